/*
 * Holds the password-reset reply as the three envelope fields status, success and msg, each with a
 * plain getter and setter and no data list.
 */
package com.solnelor.shouqianshou.login.bean;

/**
 * 找回密码 (regist/dolostpwd): the envelope only; msg "密码设置成功" on success.
 */
public class ForgetPasswordBean {

    private String status;
    /**
     * A primitive, so it reads false until set.
     */
    private boolean success;
    private String msg;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
