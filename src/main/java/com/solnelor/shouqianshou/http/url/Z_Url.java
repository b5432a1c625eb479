/*
 * Holds a second set of endpoint addresses on the same host, as compile-time String constants with
 * no methods or state. Two of them match addresses in W_Url, and others with similar names there
 * differ, so check both classes before changing an address.
 */
package com.solnelor.shouqianshou.http.url;

public class Z_Url {
    /**
     * Holds the same address as W_Url.URL_HOME_GETQINIU.
     */
    public static final String URL_QINIU = "http://shop-api.example/api/index/qiniu";
    public static final String URL_REGISTER = "http://shop-api.example/api/regist/doregist";
    public static final String URL_LOGIN = "http://shop-api.example/api/login/dologin";
    public static final String URL_FORTER_PASSWORD = "http://shop-api.example/api/regist/dolostpwd";
    public static final String URL_HOME_PAGER = "http://shop-api.example/api/index/index";
    public static final String URL_HOME_GET_HONGBAO = "http://shop-api.example/api/index/new_coupon";
    /**
     * Holds the same address as W_Url.URL_SEND_CODE, so a change to that endpoint must be made in
     * both classes.
     */
    public static final String URL_SEND_CODE = "http://shop-api.example/api/sms/send";
    public static final String URL_SECKILL = "http://shop-api.example/api/index/miaosha";
    public static final String URL_SEEK = "http://shop-api.example/api/search/index";
    public static final String URL_SEEK_LIST = "http://shop-api.example/api/search/searchresult";
    public static final String URL_CLASSIFY = "http://shop-api.example/api/goods/goodscategory";
    public static final String URL_BRAND= "http://shop-api.example/api/index/brand";
    public static final String URL_AD= "http://shop-api.example/api/goods/adgoods";
    public static final String URL_GOODS= "http://shop-api.example/api/goods/detail";
    /**
     * URL_MAIN_GOODS_GROUP_SPEC and URL_GOODS_GROUP_SPEC reach different paths in the goods
     * module.
     */
    public static final String URL_MAIN_GOODS_GROUP_SPEC= "http://shop-api.example/api/goods/goodsspec";
    public static final String URL_GOODS_GROUP_SPEC= "http://shop-api.example/api/goods/goodsgroupspec";
    public static final String URL_ADD_SHOP_CART= "http://shop-api.example/api/goods/cartadd";
    public static final String URL_GOODS_EVALUATE= "http://shop-api.example/api/goods/evaluate";
    public static final String URL_CLASSIFY_GOODS_LIST= "http://shop-api.example/api/goods/index";
    public static final String URL_CANCEL_HISTORY= "http://shop-api.example/api/search/clearresult";
    /**
     * These two score constants are in the jifenshop module, the same module used by the jifen
     * constants in W_Url.
     */
    public static final String URL_SCORE_GOODS= "http://shop-api.example/api/jifenshop/details";
    public static final String URL_SCORE_GOODS_EVALUATE= "http://shop-api.example/api/jifenshop/evaluate";
    public static final String URL_ZHU_TI= "http://shop-api.example/api/goods/zhutigoods";
    public static final String URL_DUI_ZHEN= "http://shop-api.example/api/medicine/index";
    public static final String URL_DUI_ZHEN_DETAILS= "http://shop-api.example/api/medicine/goodslist";
    public static final String URL_NOW_COUPONS= "http://shop-api.example/api/user/rob_coupon";
}
