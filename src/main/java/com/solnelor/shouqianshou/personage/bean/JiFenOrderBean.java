/*
 * Holds a status string, a success flag, a message and a list of DataEntity records. Each record
 * has ids, names, counts, status codes, amounts and three Object-typed fields. Every member is a
 * plain field with a setter and a getter, with no checks, copying or derived values. Unset numbers
 * read as 0 and unset references as null.
 */
package com.solnelor.shouqianshou.personage.bean;

import java.util.List;

public class JiFenOrderBean {

    private String status;
    private boolean success;
    private String msg;
    /**
     * Null until setData runs; getData returns the stored list itself, so changes made through it
     * affect this bean.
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

    public static class DataEntity {

        private int id;
        private String snid;
        private int goods_id;
        private String goods_name;
        private String img;
        private String spec;
        /**
         * comment_status and order_status are int codes, while status below is a String; no
         * allowed values are checked.
         */
        private int comment_status;
        private int num;
        /**
         * An int here, while price_jifen is a double, so only whole values fit in this field.
         */
        private int jifen;
        private int order_status;
        private double price_jifen;
        /**
         * kuaidi_no, kuaidi_name and delivery_time are Object, so they accept null or any type;
         * callers must check the type before casting.
         */
        private Object kuaidi_no;
        private Object kuaidi_name;
        private Object delivery_time;
        /**
         * Text, unlike the int status codes above.
         */
        private String status;

        public void setId(int id) {
            this.id = id;
        }

        public void setSnid(String snid) {
            this.snid = snid;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public void setComment_status(int comment_status) {
            this.comment_status = comment_status;
        }

        public void setNum(int num) {
            this.num = num;
        }

        /**
         * Takes an int only; a fractional amount would need price_jifen instead.
         */
        public void setJifen(int jifen) {
            this.jifen = jifen;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        public void setPrice_jifen(double price_jifen) {
            this.price_jifen = price_jifen;
        }

        public void setKuaidi_no(Object kuaidi_no) {
            this.kuaidi_no = kuaidi_no;
        }

        public void setKuaidi_name(Object kuaidi_name) {
            this.kuaidi_name = kuaidi_name;
        }

        public void setDelivery_time(Object delivery_time) {
            this.delivery_time = delivery_time;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getId() {
            return id;
        }

        public String getSnid() {
            return snid;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getImg() {
            return img;
        }

        public String getSpec() {
            return spec;
        }

        public int getComment_status() {
            return comment_status;
        }

        public int getNum() {
            return num;
        }

        public int getJifen() {
            return jifen;
        }

        public int getOrder_status() {
            return order_status;
        }

        public double getPrice_jifen() {
            return price_jifen;
        }

        /**
         * Returns the stored Object unchanged; its runtime type is whatever was set.
         */
        public Object getKuaidi_no() {
            return kuaidi_no;
        }

        public Object getKuaidi_name() {
            return kuaidi_name;
        }

        public Object getDelivery_time() {
            return delivery_time;
        }

        public String getStatus() {
            return status;
        }
    }
}
