/*
 * Carries three string identifiers, goods_group_id, goods_id and spec_md5, as one Serializable
 * value; the constructor fills all three and each setter replaces one, with no null or empty
 * checks.
 */
package com.solnelor.shouqianshou.shop.bean;

import java.io.Serializable;

public class AddShopCartBean implements Serializable {

    private String goods_group_id;
    private String goods_id;
    private String spec_md5;

    /**
     * All three parameters are Strings, so swapped arguments still compile and are stored as
     * given.
     */
    public AddShopCartBean(String goods_group_id, String goods_id, String spec_md5) {
        this.goods_group_id = goods_group_id;
        this.goods_id = goods_id;
        this.spec_md5 = spec_md5;
    }

    public String getGoods_group_id() {
        return goods_group_id;
    }

    public void setGoods_group_id(String goods_group_id) {
        this.goods_group_id = goods_group_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getSpec_md5() {
        return spec_md5;
    }

    public void setSpec_md5(String spec_md5) {
        this.spec_md5 = spec_md5;
    }
}
