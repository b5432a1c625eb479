/*
 * Holds a status string, a success flag, a message and a list of order records. Each order record
 * holds amounts, codes and a list of OrderGoodsEntity lines with goods details. Every member is a
 * plain field with a setter and a getter, with no checks, copying or derived values. Unset numbers
 * read as 0, the flag as false, and references as null.
 */
package com.solnelor.shouqianshou.personage.bean;

import java.util.List;

public class MyOrderBean {

    /**
     * A String at this level, while DataEntity keeps its own status as an int.
     */
    private String status;
    private boolean success;
    private String msg;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * The getter sits among the setters; member order has no effect in Java.
     */
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through getData.
     */
    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /**
     * Declared after the methods that use it, which Java allows for fields.
     */
    private List<DataEntity> data;

    public String getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Returns the stored list itself, not a copy; it is null if setData was never called.
     */
    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {

        private int id;
        private String snid;
        private String created_at;
        private String pay_type;
        /**
         * An int code, unlike the outer String status; no allowed values are checked.
         */
        private int status;
        /**
         * total_price, online_price and postage_price are separate doubles; the bean never derives
         * one from the others.
         */
        private double total_price;
        private double online_price;
        private double postage_price;
        /**
         * Unset reads as 0, the same as an explicit 0.
         */
        private int comment_status;
        /**
         * Null until setOrder_goods runs; the getter returns this same list reference.
         */
        private List<OrderGoodsEntity> order_goods;

        public void setId(int id) {
            this.id = id;
        }

        public void setSnid(String snid) {
            this.snid = snid;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTotal_price(double total_price) {
            this.total_price = total_price;
        }

        public void setOnline_price(double online_price) {
            this.online_price = online_price;
        }

        public void setPostage_price(double postage_price) {
            this.postage_price = postage_price;
        }

        public void setComment_status(int comment_status) {
            this.comment_status = comment_status;
        }

        public void setOrder_goods(List<OrderGoodsEntity> order_goods) {
            this.order_goods = order_goods;
        }

        public int getId() {
            return id;
        }

        public String getSnid() {
            return snid;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getPay_type() {
            return pay_type;
        }

        public int getStatus() {
            return status;
        }

        public double getTotal_price() {
            return total_price;
        }

        public double getOnline_price() {
            return online_price;
        }

        public double getPostage_price() {
            return postage_price;
        }

        public int getComment_status() {
            return comment_status;
        }

        public List<OrderGoodsEntity> getOrder_goods() {
            return order_goods;
        }

        /**
         * One goods line of an order; its fields are independent and unchecked.
         */
        public static class OrderGoodsEntity {

            /**
             * id and goods_id are separate ints, both 0 until set.
             */
            private int id;
            private int goods_id;
            /**
             * Held as a plain string; nothing here loads or checks it.
             */
            private String goods_img;
            private String goods_name;
            /**
             * A double like the order totals, so a price such as 19.9 is kept.
             */
            private double goods_price;
            /**
             * An int, so only whole quantities fit.
             */
            private int goods_num;
            /**
             * A single String despite the name, not a list or array.
             */
            private String spec_array;

            public void setId(int id) {
                this.id = id;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

            public void setGoods_img(String goods_img) {
                this.goods_img = goods_img;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public void setGoods_price(double goods_price) {
                this.goods_price = goods_price;
            }

            public void setGoods_num(int goods_num) {
                this.goods_num = goods_num;
            }

            public void setSpec_array(String spec_array) {
                this.spec_array = spec_array;
            }

            public int getId() {
                return id;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public String getGoods_name() {
                return goods_name;
            }

            /**
             * Returns the stored double as is; any rounding for display is left to the caller.
             */
            public double getGoods_price() {
                return goods_price;
            }

            public int getGoods_num() {
                return goods_num;
            }

            /**
             * Returns the raw string; nothing here splits or parses it.
             */
            public String getSpec_array() {
                return spec_array;
            }
        }
    }
}
