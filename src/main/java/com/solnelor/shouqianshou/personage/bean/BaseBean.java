package com.solnelor.shouqianshou.personage.bean;

/**
 * The envelope every answer shares: status, success, msg. Beans with data mirror these fields.
 */
public class BaseBean {

    private String status;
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
