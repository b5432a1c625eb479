/*
 * Stand-in for the QQ Connect SDK's com.tencent.connect.auth.QQToken (not served): the signed-in
 * QQ account's openid and access token.
 */
package com.tencent.connect.auth;

public class QQToken {
    private final String mAppId;
    private String mAccessToken;
    private String mOpenId;

    public QQToken(String appId) {
        mAppId = appId;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        mAccessToken = accessToken;
    }

    public void setOpenId(String openId) {
        mOpenId = openId;
    }

    public String getAppId() {
        return mAppId;
    }

    public String getAccessToken() {
        return mAccessToken;
    }

    public String getOpenId() {
        return mOpenId;
    }
}
