/*
 * Holds a status string, a success flag, a message and a list of DataEntity records. Each
 * DataEntity carries about thirty values: ids, names, amounts, status codes, text fields and
 * several fields typed as Object. Every member is a plain field with a setter and a getter, with
 * no checks, copying or derived values. Unset ints and doubles read as 0 and unset references as
 * null.
 */
package com.solnelor.shouqianshou.personage.bean;

import java.util.List;

public class JiFenDetailsBean {

    /**
     * A String, while the boolean success is kept separately.
     */
    private String status;
    private boolean success;
    private String msg;
    /**
     * Null until setData runs; getData hands back this same list, not a copy.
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

        /**
         * Defaults to 0 until set, so a missing value looks the same as an explicit 0.
         */
        private int id;
        private String snid;
        /**
         * user_id is an int, while user_name beside it is text.
         */
        private int user_id;
        private String user_name;
        private int goods_id;
        private String goods_name;
        private String img;
        private String spec;
        /**
         * An int, so only whole counts fit.
         */
        private int num;
        /**
         * jifen and price_jifen are doubles, while money between them is an int, so money cannot
         * hold a value such as 9.5.
         */
        private double jifen;
        private int money;
        private double price_jifen;
        /**
         * Like the other int status codes here, unset reads as 0, so the default cannot be told
         * apart from a real 0.
         */
        private int pay_status;
        /**
         * An int, so it cannot hold a value above 2147483647.
         */
        private int pay_time;
        /**
         * Held as text, so no arithmetic applies to it.
         */
        private String trade_no;
        private int order_status;
        private int comment_status;
        private String accept_name;
        private String phone;
        /**
         * Declared as Object, so any value, including null, is held; callers must check its
         * runtime type before casting.
         */
        private Object telephone;
        private String accept_address;
        private String remark;
        /**
         * courier through kuaidi_no are all Object; each needs an instanceof check before it is
         * cast to a concrete type.
         */
        private Object courier;
        private Object courier_mobile;
        private Object kuaidi_com;
        private Object kuaidi_name;
        private Object kuaidi_no;
        /**
         * created_at and updated_at are kept as raw strings and never parsed.
         */
        private String created_at;
        private String updated_at;
        private String pay_type;
        /**
         * Also an Object, so it needs the same runtime type check as the fields above it.
         */
        private Object delivery_time;
        /**
         * A String, while pay_status, order_status and comment_status are ints.
         */
        private String status;

        public void setId(int id) {
            this.id = id;
        }

        public void setSnid(String snid) {
            this.snid = snid;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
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

        public void setNum(int num) {
            this.num = num;
        }

        public void setJifen(double jifen) {
            this.jifen = jifen;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public void setPrice_jifen(double price_jifen) {
            this.price_jifen = price_jifen;
        }

        public void setPay_status(int pay_status) {
            this.pay_status = pay_status;
        }

        public void setPay_time(int pay_time) {
            this.pay_time = pay_time;
        }

        public void setTrade_no(String trade_no) {
            this.trade_no = trade_no;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        public void setComment_status(int comment_status) {
            this.comment_status = comment_status;
        }

        public void setAccept_name(String accept_name) {
            this.accept_name = accept_name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        /**
         * Accepts any object; no type is enforced on the way in.
         */
        public void setTelephone(Object telephone) {
            this.telephone = telephone;
        }

        public void setAccept_address(String accept_address) {
            this.accept_address = accept_address;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setCourier(Object courier) {
            this.courier = courier;
        }

        public void setCourier_mobile(Object courier_mobile) {
            this.courier_mobile = courier_mobile;
        }

        public void setKuaidi_com(Object kuaidi_com) {
            this.kuaidi_com = kuaidi_com;
        }

        public void setKuaidi_name(Object kuaidi_name) {
            this.kuaidi_name = kuaidi_name;
        }

        public void setKuaidi_no(Object kuaidi_no) {
            this.kuaidi_no = kuaidi_no;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public void setDelivery_time(Object delivery_time) {
            this.delivery_time = delivery_time;
        }

        /**
         * Stores the text as given; no format or set of allowed values is checked.
         */
        public void setStatus(String status) {
            this.status = status;
        }

        public int getId() {
            return id;
        }

        public String getSnid() {
            return snid;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            return user_name;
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

        public int getNum() {
            return num;
        }

        public double getJifen() {
            return jifen;
        }

        public int getMoney() {
            return money;
        }

        public double getPrice_jifen() {
            return price_jifen;
        }

        public int getPay_status() {
            return pay_status;
        }

        public int getPay_time() {
            return pay_time;
        }

        public String getTrade_no() {
            return trade_no;
        }

        public int getOrder_status() {
            return order_status;
        }

        public int getComment_status() {
            return comment_status;
        }

        public String getAccept_name() {
            return accept_name;
        }

        public String getPhone() {
            return phone;
        }

        /**
         * Returns the stored Object as is; the caller decides how to read it.
         */
        public Object getTelephone() {
            return telephone;
        }

        public String getAccept_address() {
            return accept_address;
        }

        public String getRemark() {
            return remark;
        }

        public Object getCourier() {
            return courier;
        }

        public Object getCourier_mobile() {
            return courier_mobile;
        }

        public Object getKuaidi_com() {
            return kuaidi_com;
        }

        public Object getKuaidi_name() {
            return kuaidi_name;
        }

        public Object getKuaidi_no() {
            return kuaidi_no;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public String getPay_type() {
            return pay_type;
        }

        /**
         * May return null or any object type, depending on what was set.
         */
        public Object getDelivery_time() {
            return delivery_time;
        }

        public String getStatus() {
            return status;
        }
    }
}
