/*
 * Stand-in for the maker's payment module (Alipay / WeChat Pay, not rebuilt here): the callback
 * the app's payment screen receives. code 0 = paid, 1 = failed, 2 = cancelled.
 */
package solnelor.com.payment.zhifubao;

public interface PayCallBack {
    void payCallBack(int code);
}
