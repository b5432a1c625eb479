/*
 * Stand-in for the maker's sharing module (solnelor.com.share.qqshared, not served): a web page
 * shared to QQ or Qzone. QQ is not here: a share to a friend is answered as QQ answers a done
 * share, through QQUiListener on the main thread; a Qzone share opens the QQ app's stand-in screen
 * for a result, which the activity's onActivityResult hands to Tencent. No share leaves this machine.
 */
package solnelor.com.share.qqshared;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.tauth.AuthActivity;
import com.tencent.tauth.Tencent;

public class QQShared {
    private final Activity mActivity;

    private QQShared(Activity activity) {
        mActivity = activity;
    }

    public static QQShared getInteance(Activity activity) {
        return new QQShared(activity);
    }

    public void shareToQq(String title, String content, String img, String url, IQQCallBack callBack) {
        Log.i("QQShared", "share to QQ: " + title + " " + url);
        final QQUiListener listener = new QQUiListener(mActivity, callBack);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(null);
            }
        });
    }

    public void shareToQzone(String title, String content, String img, String url) {
        Log.i("QQShared", "share to Qzone: " + title + " " + url);
        mActivity.startActivityForResult(new Intent(mActivity, AuthActivity.class), Tencent.REQUEST_QZONE_SHARE);
    }
}
