/*
 * Maps the goods/cartadd answer: the envelope fields plus one DataEntity object, not a list as in
 * the other answers, holding the new cart line's id. data can be null when the answer carries
 * none, so check success and data before calling getId.
 */
package com.solnelor.shouqianshou.shop.bean;

/**
 * Answer of goods/cartadd: data holds the id of the cart line.
 */
public class AddShopCartResultBean {

    private String status;
    private boolean success;
    private String msg;
    private DataEntity data;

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

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        /**
         * An int, and 0 until it is set.
         */
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
