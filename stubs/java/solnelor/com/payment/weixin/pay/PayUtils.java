/*
 * Stand-in for the maker's WeChat Pay module (WeChat Pay is not rebuilt here): no payment sheet
 * opens; the app's callback hears "not paid" (2, cancelled) on the main thread, as the real SDK
 * answers later.
 */
package solnelor.com.payment.weixin.pay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import solnelor.com.payment.zhifubao.PayCallBack;

public class PayUtils {
    private static final PayUtils INSTANCE = new PayUtils();

    public static PayUtils getInstance() {
        return INSTANCE;
    }

    public void startWxPay(Context context, final PayCallBack callBack, String prepayId) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callBack.payCallBack(2);
            }
        });
    }
}
