/*
 * Holds the parsed answer to an order submission: status, success and msg around a list of
 * entries, each with an order number and an amount.
 */
package com.solnelor.shouqianshou.cart.bean;

import java.util.List;

/**
 * 提交订单 (order/pay) 的返回: the new order's number and the amount to pay online.
 */
public class OrderCommitBean {
    private String status;
    private boolean success;
    private String msg;
    /**
     * Each entry pairs an order number with its amount; entries are read from this list, and there
     * is no single data object.
     */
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

    public static class DataEntity {
        /** 订单号 */
        private String snid;
        /** 需支付金额 */
        private double money;

        /**
         * The order number is the value that W_RequestParams.weiXinPay and getBalance send as
         * snid.
         */
        public String getSnid() {
            return snid;
        }

        public void setSnid(String snid) {
            this.snid = snid;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }
    }
}
