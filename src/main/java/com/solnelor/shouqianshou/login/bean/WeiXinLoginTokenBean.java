/*
 * Holds the access-token step of the WeChat login: access_token and openid on success, errcode and
 * errmsg on failure, each with a plain getter and setter.
 */
package com.solnelor.shouqianshou.login.bean;

/**
 * 微信登录第二步 (sns/oauth2/access_token): the token and openid; errcode and errmsg only on an error.
 */
public class WeiXinLoginTokenBean {

    private String access_token;
    private String openid;
    /**
     * A primitive int, so it reads 0 until set.
     */
    private int errcode;
    private String errmsg;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }
}
