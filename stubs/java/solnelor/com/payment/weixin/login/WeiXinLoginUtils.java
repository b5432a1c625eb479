/*
 * Stand-in for the maker's WeChat sign-in module (solnelor.com.payment.weixin.login) and the
 * WeChat app it hands over to, which are not served. WeChat answers a sign-in request by starting
 * the app's <package>.wxapi.WXEntryActivity with a one-time code; this stand-in does the same with
 * a fresh code. The app then trades the code for a token and a profile on the WeChat OAuth paths,
 * which the shop server stand-in answers. No one signs in to WeChat here.
 */
package solnelor.com.payment.weixin.login;

import android.app.Activity;
import android.content.Intent;

import java.util.UUID;

public class WeiXinLoginUtils {
    /** The extra of WXEntryActivity's intent that carries the code. */
    public static final String EXTRA_CODE = "wx_auth_code";

    public void weiXinLogin(Activity activity) {
        Intent intent = new Intent();
        intent.setClassName(activity, activity.getPackageName() + ".wxapi.WXEntryActivity");
        intent.putExtra(EXTRA_CODE, "wxcode-" + UUID.randomUUID());
        activity.startActivity(intent);
    }
}
