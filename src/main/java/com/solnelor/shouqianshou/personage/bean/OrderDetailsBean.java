/*
 * Holds an order-details response as plain mutable objects: a top-level status, success flag and
 * message wrap a list of DataEntity records, and each record pairs one OrderInfoEntity with a list
 * of OrderGoodsEntity lines. Every class only stores and returns values through matched setters
 * and getters. None of them validates, converts or derives a field, so calls may come in any
 * order, and an unset field keeps Java's default of null, 0, 0.0 or false. Lists are held by
 * reference, so a caller that changes a list returned by a getter also changes the bean's
 * contents.
 */
package com.solnelor.shouqianshou.personage.bean;

import java.util.List;

public class OrderDetailsBean {

    /**
     * The top-level status is a String, unlike the int status inside OrderInfoEntity; the two are
     * separate fields and nothing here relates them.
     */
    private String status;
    /**
     * A primitive boolean, so a response that never sets it reads back as false rather than null.
     */
    private boolean success;
    private String msg;
    /**
     * Null until setData is called. An empty list and a null list are both possible and callers
     * must handle each, since getData hands back the stored reference unchanged.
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
     * Declared static, so instances can be created without an enclosing OrderDetailsBean; one
     * record ties a single order header to its goods lines.
     */
    public static class DataEntity {
        private OrderInfoEntity order_info;
        /**
         * Order lines for this record. No check ties each OrderGoodsEntity back to order_info, and
         * the list may be null or empty.
         */
        private List<OrderGoodsEntity> order_goods;

        public void setOrder_info(OrderInfoEntity order_info) {
            this.order_info = order_info;
        }

        public void setOrder_goods(List<OrderGoodsEntity> order_goods) {
            this.order_goods = order_goods;
        }

        public OrderInfoEntity getOrder_info() {
            return order_info;
        }

        public List<OrderGoodsEntity> getOrder_goods() {
            return order_goods;
        }

        public static class OrderInfoEntity {

            private int id;
            private String snid;
            private String created_at;
            private String pay_type;
            private String invoice_title;
            /**
             * Integer order state with no constants or range check here; any int, including 0 when
             * unset, is stored as is.
             */
            private int status;
            /**
             * Price fields mix types: total_price and online_price are double while postage_price
             * and coupon_price are int. Arithmetic that combines them, such as 99.5 + 10, is
             * therefore done in double and yields 109.5; no such total is formed in this class.
             */
            private double total_price;
            private int postage_price;
            private double online_price;
            /**
             * Whole-number counter stored without bounds, so negative values are accepted.
             */
            private int integral;
            private int coupon_price;
            private int comment_status;
            private String memo;
            private String accept_name;
            private String accept_address;
            private String phone;
            /**
             * Kept as a String along with snid, phone and the other text fields; empty strings and
             * null are both stored unchanged.
             */
            private String trade_no;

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

            public void setInvoice_title(String invoice_title) {
                this.invoice_title = invoice_title;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTotal_price(double total_price) {
                this.total_price = total_price;
            }

            public void setPostage_price(int postage_price) {
                this.postage_price = postage_price;
            }

            public void setOnline_price(double online_price) {
                this.online_price = online_price;
            }

            public void setIntegral(int integral) {
                this.integral = integral;
            }

            public void setCoupon_price(int coupon_price) {
                this.coupon_price = coupon_price;
            }

            public void setComment_status(int comment_status) {
                this.comment_status = comment_status;
            }

            public void setMemo(String memo) {
                this.memo = memo;
            }

            public void setAccept_name(String accept_name) {
                this.accept_name = accept_name;
            }

            public void setAccept_address(String accept_address) {
                this.accept_address = accept_address;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setTrade_no(String trade_no) {
                this.trade_no = trade_no;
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

            public String getInvoice_title() {
                return invoice_title;
            }

            public int getStatus() {
                return status;
            }

            public double getTotal_price() {
                return total_price;
            }

            public int getPostage_price() {
                return postage_price;
            }

            public double getOnline_price() {
                return online_price;
            }

            public int getIntegral() {
                return integral;
            }

            public int getCoupon_price() {
                return coupon_price;
            }

            public int getComment_status() {
                return comment_status;
            }

            public String getMemo() {
                return memo;
            }

            public String getAccept_name() {
                return accept_name;
            }

            public String getAccept_address() {
                return accept_address;
            }

            public String getPhone() {
                return phone;
            }

            public String getTrade_no() {
                return trade_no;
            }
        }

        /**
         * One goods line of the order; like the other entities it is static and has only field
         * accessors.
         */
        public static class OrderGoodsEntity {

            private int id;
            private int goods_id;
            private String goods_img;
            private String goods_name;
            /**
             * goods_price is a double like total_price, so a per-item price may carry a fraction.
             * Any line total such as goods_price × goods_num (15 × 3 = 45) is left to
             * callers; none is computed here.
             */
            private double goods_price;
            private int goods_num;
            /**
             * Held as one raw String; this class does not split or parse it into separate spec
             * entries.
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

            /**
             * goods_num is an int with no lower bound, so 0 or a negative count is stored
             * unchanged.
             */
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

            public double getGoods_price() {
                return goods_price;
            }

            public int getGoods_num() {
                return goods_num;
            }

            public String getSpec_array() {
                return spec_array;
            }
        }
    }
}
