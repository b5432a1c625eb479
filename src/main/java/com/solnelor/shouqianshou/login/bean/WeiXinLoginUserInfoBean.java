/*
 * Holds the WeChat user-profile step: openid, nickname, sex code and head image address, plus
 * errcode and errmsg for a failed call, as fields with plain accessors.
 */
package com.solnelor.shouqianshou.login.bean;

/**
 * 微信登录第三步 (sns/userinfo): the profile (sex 1 male, 2 female); errcode and errmsg only on an error.
 */
public class WeiXinLoginUserInfoBean {

    private String openid;
    private String nickname;
    /**
     * A primitive int that reads 0 until set, and 0 is neither of the two codes named for male and
     * female.
     */
    private int sex;
    private String headimgurl;
    /**
     * Also 0 until set.
     */
    private int errcode;
    private String errmsg;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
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
