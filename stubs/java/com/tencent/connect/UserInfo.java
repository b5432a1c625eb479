/*
 * Stand-in for the QQ Connect SDK's com.tencent.connect.UserInfo (not served): answers, off the
 * main thread as the SDK's request does, the profile of the signed-in stand-in QQ account
 * (nickname, gender, figureurl_qq_2), or an error when the token holds no account.
 */
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    private final QQToken mToken;

    public UserInfo(Context context, QQToken token) {
        mToken = token;
    }

    public void getUserInfo(final IUiListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (mToken.getOpenId() == null || mToken.getAccessToken() == null) {
                    listener.onError(new UiError(100030, "not signed in", null));
                    return;
                }
                JSONObject profile = new JSONObject();
                try {
                    profile.put("ret", 0);
                    profile.put("msg", "");
                    profile.put("nickname", "QQ用户");
                    profile.put("gender", "男");
                    profile.put("figureurl_qq_2", "");
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                listener.onComplete(profile);
            }
        }, "qq-userinfo").start();
    }
}
