/*
 * Models a response of status, success, msg and a list of DataEntity spec rows, each carrying ids,
 * products_no, spec and name arrays as strings, stock counts, several prices, weight, three image
 * strings, spec_md5 and two timestamps. All members are plain setter and getter pairs, so values
 * come back exactly as stored with no conversion. A new instance starts with null references,
 * false and zeros.
 */
package com.solnelor.shouqianshou.shop.bean;

import java.util.List;

public class GroupGoodsSpecBean {

    private String status;
    private boolean success;
    private String msg;
    private List<DataEntity> data;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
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

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * Shares id, goods_id, products_no, spec_array, store_num, true_num, sell_price and spec_md5
     * with the row in GetGuiGeBean, but market_price is an int, buy_price a String and img a
     * single String here, so copying between the two needs explicit conversion.
     */
    public static class DataEntity {

        private int id;
        private int goods_id;
        private String products_no;
        private String spec_array;
        private int store_num;
        private int true_num;
        /**
         * Held as int, so a fractional amount such as 19.9 cannot be kept; only whole numbers fit.
         */
        private int market_price;
        /**
         * The only price held as double; price and buy_price below are Strings, so arithmetic
         * across them needs parsing first.
         */
        private double sell_price;
        /**
         * Also an int, with the same whole-number limit as market_price.
         */
        private int cost_price;
        /**
         * An int defaulting to 0 when never set, which reads the same as a real zero.
         */
        private int weight;
        private String img;
        private String list_img;
        private String small_img;
        private String spec_md5;
        private String buy_price;
        /**
         * Like spec_array, a plain String; no code here splits it or keeps it in step with
         * spec_array.
         */
        private String name_array;
        /**
         * Both timestamps stay as raw Strings with no parsing or ordering check.
         */
        private String created_at;
        private String updated_at;
        /**
         * Independent of sell_price; setting one never updates the other.
         */
        private String price;

        public void setId(int id) {
            this.id = id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public void setProducts_no(String products_no) {
            this.products_no = products_no;
        }

        public void setSpec_array(String spec_array) {
            this.spec_array = spec_array;
        }

        public void setStore_num(int store_num) {
            this.store_num = store_num;
        }

        public void setTrue_num(int true_num) {
            this.true_num = true_num;
        }

        public void setMarket_price(int market_price) {
            this.market_price = market_price;
        }

        public void setSell_price(double sell_price) {
            this.sell_price = sell_price;
        }

        public void setCost_price(int cost_price) {
            this.cost_price = cost_price;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setList_img(String list_img) {
            this.list_img = list_img;
        }

        public void setSmall_img(String small_img) {
            this.small_img = small_img;
        }

        public void setSpec_md5(String spec_md5) {
            this.spec_md5 = spec_md5;
        }

        public void setBuy_price(String buy_price) {
            this.buy_price = buy_price;
        }

        public void setName_array(String name_array) {
            this.name_array = name_array;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getId() {
            return id;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public String getProducts_no() {
            return products_no;
        }

        public String getSpec_array() {
            return spec_array;
        }

        public int getStore_num() {
            return store_num;
        }

        public int getTrue_num() {
            return true_num;
        }

        public int getMarket_price() {
            return market_price;
        }

        public double getSell_price() {
            return sell_price;
        }

        public int getCost_price() {
            return cost_price;
        }

        public int getWeight() {
            return weight;
        }

        public String getImg() {
            return img;
        }

        public String getList_img() {
            return list_img;
        }

        public String getSmall_img() {
            return small_img;
        }

        public String getSpec_md5() {
            return spec_md5;
        }

        public String getBuy_price() {
            return buy_price;
        }

        public String getName_array() {
            return name_array;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public String getPrice() {
            return price;
        }
    }
}
