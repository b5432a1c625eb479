/*
 * Holds a collection answer: the status, success and msg envelope plus data, a list of saved
 * goods, each with its id, name, image and selling price.
 */
package com.solnelor.shouqianshou.personage.bean;

import java.util.List;

/**
 * 我的收藏 (user/collect): one page of the user's saved goods.
 */
public class CollectBean {

    private String status;
    private boolean success;
    private String msg;
    /**
     * Stays null until set. Nothing here turns a missing list into an empty one.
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

    /**
     * One saved goods entry. goods_id is an int, while the price is a double.
     */
    public static class DataEntity {

        private int goods_id;
        private String goods_name;
        private String img;
        /**
         * A double, so amounts such as 0.1 are held in binary floating point and may print with
         * extra digits unless they are formatted.
         */
        private double sell_price;

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public double getSell_price() {
            return sell_price;
        }

        public void setSell_price(double sell_price) {
            this.sell_price = sell_price;
        }
    }
}
