/*
 * Stand-in for the maker's sharing module (solnelor.com.share.weixinshared, not served): the
 * answer of a WeChat share.
 */
package solnelor.com.share.weixinshared;

public interface IWXShared {
    enum WXCallback {
        success, cancel, fail
    }

    void sharedCallback(WXCallback callback);
}
