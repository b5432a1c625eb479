/*
 * Stand-in for the maker's sharing module (solnelor.com.share.qqshared, not served): the answer of
 * a QQ share.
 */
package solnelor.com.share.qqshared;

public interface IQQCallBack {
    enum CallBackType {
        success, cancel, error
    }

    void qqCallBack(CallBackType callBackType);
}
