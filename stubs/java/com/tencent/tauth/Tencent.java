/*
 * Stand-in for the QQ Connect SDK's com.tencent.tauth.Tencent (not served). As with the SDK,
 * login opens the QQ authorisation screen for a result (here AuthActivity, the stand-in of the QQ
 * app) and onActivityResultData hands its answer (openid, access_token, expires_in) to the
 * listener; a Qzone share's answer (REQUEST_QZONE_SHARE) is handed on the same way. No one signs in
 * to QQ here.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    public static final int REQUEST_LOGIN = 11101;
    public static final int REQUEST_QZONE_SHARE = 10104;

    private final String mAppId;
    private final QQToken mToken;

    private Tencent(String appId) {
        mAppId = appId;
        mToken = new QQToken();
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public int login(Fragment fragment, String scope, IUiListener listener) {
        Intent intent = new Intent(fragment.getActivity(), AuthActivity.class);
        intent.putExtra(AuthActivity.EXTRA_APP_ID, mAppId);
        fragment.startActivityForResult(intent, REQUEST_LOGIN);
        return 0;
    }

    /** Hands the answer of the QQ screen to the listener; false when the result is not QQ's. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN && requestCode != REQUEST_QZONE_SHARE) {
            return false;
        }
        if (resultCode != Activity.RESULT_OK || data == null) {
            listener.onCancel();
            return true;
        }
        try {
            listener.onComplete(new JSONObject(data.getStringExtra(AuthActivity.EXTRA_RESPONSE)));
        } catch (JSONException e) {
            listener.onError(new UiError(-4, "bad answer", e.getMessage()));
        }
        return true;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        mToken.setAccessToken(accessToken, expiresIn);
    }

    public void setOpenId(String openId) {
        mToken.setOpenId(openId);
    }

    public QQToken getQQToken() {
        return mToken;
    }
}
