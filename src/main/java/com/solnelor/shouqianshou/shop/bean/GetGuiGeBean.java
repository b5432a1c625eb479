/*
 * Models a response with a status string, a success flag, a message and a list of spec rows, each
 * row a DataEntity with ids, stock counts, prices, spec_md5 and images. Every field is set only
 * through its setter and read back unchanged by its getter; nothing validates or derives values.
 * With no declared constructor, a fresh instance holds null for status, msg and data and false for
 * success.
 */
package com.solnelor.shouqianshou.shop.bean;

import java.util.List;

public class GetGuiGeBean {

    private String status;
    /**
     * Kept apart from status; no code here links the boolean to the status string, so callers must
     * decide which one to test.
     */
    private boolean success;
    private String msg;
    /**
     * Null until setData is called; getData hands back the same list reference, so changes to that
     * list show through this object.
     */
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
     * Static nested, so it can be built without an outer instance; its int and double fields
     * default to 0 until set.
     */
    public static class DataEntity {

        private int id;
        private int goods_id;
        private String products_no;
        private String spec_array;
        private int store_num;
        private int true_num;
        private double market_price;
        private double sell_price;
        private String spec_md5;
        private double buy_price;
        /**
         * The wildcard type means elements read back as Object and nothing but null can be added
         * through this reference.
         */
        private List<?> img;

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

        public void setMarket_price(double market_price) {
            this.market_price = market_price;
        }

        public void setSell_price(double sell_price) {
            this.sell_price = sell_price;
        }

        public void setSpec_md5(String spec_md5) {
            this.spec_md5 = spec_md5;
        }

        public void setBuy_price(double buy_price) {
            this.buy_price = buy_price;
        }

        public void setImg(List<?> img) {
            this.img = img;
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

        public double getMarket_price() {
            return market_price;
        }

        public double getSell_price() {
            return sell_price;
        }

        public String getSpec_md5() {
            return spec_md5;
        }

        public double getBuy_price() {
            return buy_price;
        }

        public List<?> getImg() {
            return img;
        }
    }
}
