/*
 * Maps one page of the user/browsegoods answer: the envelope fields plus a list of DataEntity.
 * Each entry describes one goods with its id, name, list image, selling price and market price.
 * Values are only stored and returned, with no checks or conversion.
 */
package com.solnelor.shouqianshou.personage.bean;

import java.util.List;

/**
 * 最近浏览 (user/browsegoods): one page of the goods the user opened, newest first.
 */
public class ZuiJInBean {

    private String status;
    private boolean success;
    private String msg;
    /**
     * The page's goods in the order the server sent them. May be null when the answer carries
     * none, so check it before iterating.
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

        /**
         * An int id, unlike the string id of GoodsBean.SpecEntity.
         */
        private int goods_id;
        private String name;
        private String list_img;
        /**
         * A single double here, unlike GoodsBean.InfoEntity, whose sell_price is a list holding
         * the lowest and highest price.
         */
        private double sell_price;
        /**
         * A double like sell_price. Binary floating point can show long fractions, so format it
         * for display, e.g. String.format("%.2f", 19.9) gives "19.90".
         */
        private double market_price;

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getList_img() {
            return list_img;
        }

        public void setList_img(String list_img) {
            this.list_img = list_img;
        }

        public double getSell_price() {
            return sell_price;
        }

        public void setSell_price(double sell_price) {
            this.sell_price = sell_price;
        }

        public double getMarket_price() {
            return market_price;
        }

        public void setMarket_price(double market_price) {
            this.market_price = market_price;
        }
    }
}
