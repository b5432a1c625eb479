/*
 * Maps the prepay reply for a WeChat order: the status, success and message envelope and a data
 * list of DataEntity entries, each holding one prepay_id string, in the same envelope shape as the
 * other reply beans.
 */
package com.solnelor.shouqianshou.login.bean;

import java.util.List;

/**
 * 微信预支付 (weixin/index): the prepay id of an order.
 */
public class WeiXinPayBean {
    private String status;
    private boolean success;
    private String msg;
    private List<DataEntity> data;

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

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /**
     * The prepay entry of the order.
     */
    public static class DataEntity {
        private String prepay_id;

        public String getPrepay_id() {
            return prepay_id;
        }

        public void setPrepay_id(String prepay_id) {
            this.prepay_id = prepay_id;
        }
    }
}
