package com.solnelor.shouqianshou.personage.bean;

/**
 * EventBus event to the order screens: the address picked (AddAdressActivity) or the coupon
 * picked with its type (CouponActivity; id -1 = 取消使用). The part not given keeps its default.
 */
public class AdressEventBean {
    private String adress_id = "";
    private int coupon_id;
    private String type = "";

    public AdressEventBean(String adress_id) {
        this.adress_id = adress_id;
    }

    public AdressEventBean(int coupon_id, String type) {
        this.coupon_id = coupon_id;
        this.type = type;
    }

    public String getAdress_id() {
        return adress_id;
    }

    public int getCoupon_id() {
        return coupon_id;
    }

    public String getType() {
        return type;
    }
}
