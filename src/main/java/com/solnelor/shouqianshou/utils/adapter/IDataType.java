/*
 * Integer view-type codes for lists: two list kinds, plus three loading states numbered 3 to 5.
 */
package com.solnelor.shouqianshou.utils.adapter;

public interface IDataType {
    /*地址列表*/

    int TYPE_ADDRESS_LIST = 0;
    /*公共列表*/
    int TYPE_DEFAULT_LIST = 1;

    /*加载更多*/
    int TPYE_LOADING = 3;
    /*加载失败*/
    int TPYE_LOADERROR = 4;
    /*没有更多*/
    int TPYE_NOMORE = 5;

}
