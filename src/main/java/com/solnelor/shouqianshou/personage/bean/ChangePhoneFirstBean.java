/*
 * Holds only the answer envelope (status, success and msg) in a class of its own with the same
 * fields as BaseBean. Its getters and setters only store and return these values.
 */
package com.solnelor.shouqianshou.personage.bean;

/**
 * 更换手机 (user/dochangemobile, user/dochangemobile2): the envelope; msg "验证成功" when the step
 * passed.
 */
public class ChangePhoneFirstBean {

    private String status;
    private boolean success;
    private String msg;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
