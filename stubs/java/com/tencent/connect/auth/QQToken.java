/*
 * Stand-in for the QQ Connect SDK's com.tencent.connect.auth.QQToken (not served): the signed-in
 * QQ account's openid and access token.
 */
package com.tencent.connect.auth;

public class QQToken {
    private String mAccessToken;
    private String mOpenId;

    public void setAccessToken(String accessToken, String expiresIn) {
        mAccessToken = accessToken;
    }

    public void setOpenId(String openId) {
        mOpenId = openId;
    }

    public String getAccessToken() {
        return mAccessToken;
    }

    public String getOpenId() {
        return mOpenId;
    }
}
