/*
 * Holds only a reply's status, success flag and msg, each set and read as is; success is a
 * primitive, so a reply that never sets it reads false.
 */
package com.solnelor.shouqianshou.solnelor.bean;

/**
 * 领取新人红包 (index/new_coupon): the envelope only.
 */
public class HomeGetHongBaoBean {
    /**
     * status and success are kept apart and nothing here keeps them in step, so a caller picks
     * which one decides the outcome.
     */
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
