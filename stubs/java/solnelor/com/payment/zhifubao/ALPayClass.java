/*
 * Stand-in for the maker's Alipay module (Alipay is not rebuilt here): no payment is made; the
 * app's callback hears "not paid" (1, failed) on the main thread, as the real SDK answers later.
 */
package solnelor.com.payment.zhifubao;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ALPayClass {
    private static final ALPayClass INSTANCE = new ALPayClass();

    public static ALPayClass getInstance() {
        return INSTANCE;
    }

    public void pay(Context context, final PayCallBack callBack, String orderNo, String notifyUrl,
                    String name, String details, String price) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callBack.payCallBack(1);
            }
        });
    }
}
