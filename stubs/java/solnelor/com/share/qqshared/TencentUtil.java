/*
 * Stand-in for the maker's sharing module (solnelor.com.share.qqshared, not served): the app's
 * QQ SDK instance.
 */
package solnelor.com.share.qqshared;

import android.content.Context;

import com.tencent.tauth.Tencent;

public class TencentUtil {
    private static Tencent sTencent;

    public static Tencent getmTencent(Context context) {
        if (sTencent == null) {
            sTencent = Tencent.createInstance("stand-in", context.getApplicationContext());
        }
        return sTencent;
    }
}
