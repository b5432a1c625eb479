/*
 * Holds one goods of a bundle as a Serializable value, so it can travel in an Intent extra: its
 * prices, stock, picture, name, three ids and a list of specs. The constructor sets everything.
 * Afterwards only the check flag, stock count and price can change, so a selection screen can
 * update those while the ids and specs stay fixed. The specs are GroupSpecEntity values, which are
 * Serializable too, so the whole object graph serializes.
 */
package com.solnelor.shouqianshou.shop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One row of the bundle strip: the main goods (row 0) or a bundled goods, with its specs.
 * Travels to SelectGroupGoodsSpecActivity as the "bean" extra.
 */
public class GroupGoodsBean implements Serializable {

    /**
     * The selection flag, read through isCheck and changed through setCheck.
     */
    private boolean check;
    /**
     * Kept as a double, while price is held as a String, so the two need converting before they
     * are compared or formatted alike.
     */
    private double market_price;
    /**
     * Stock count; one of the three fields with a setter.
     */
    private int store_num;
    private String price;
    private String name;
    private String list_img;
    private int id;
    /**
     * getGroup_spec returns this same list, so callers share it and see each other's changes.
     */
    private List<GroupSpecEntity> group_spec;
    /**
     * id, goods_id and group_id are separate values; none is derived from another.
     */
    private int goods_id;
    private int group_id;

    /**
     * Every field comes from here, and there is no no-arg constructor; Java deserialization
     * rebuilds the object without calling it.
     */
    public GroupGoodsBean(boolean check, double market_price, int store_num, String price, String name,
                          String list_img, int id, List<GroupSpecEntity> group_spec, int goods_id, int group_id) {
        this.check = check;
        this.market_price = market_price;
        this.store_num = store_num;
        this.price = price;
        this.name = name;
        this.list_img = list_img;
        this.id = id;
        this.group_spec = group_spec;
        this.goods_id = goods_id;
        this.group_id = group_id;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public double getMarket_price() {
        return market_price;
    }

    public int getStore_num() {
        return store_num;
    }

    public void setStore_num(int store_num) {
        this.store_num = store_num;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public String getList_img() {
        return list_img;
    }

    public List<GroupSpecEntity> getGroup_spec() {
        return group_spec;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public int getGroup_id() {
        return group_id;
    }

    /**
     * One spec as four strings, read-only after construction; static and Serializable so it
     * serializes inside group_spec with no reference to an outer instance.
     */
    public static class GroupSpecEntity implements Serializable {
        private String id;
        private String name;
        private String type;
        private String value;

        public GroupSpecEntity(String id, String name, String type, String value) {
            this.id = id;
            this.name = name;
            this.type = type;
            this.value = value;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getValue() {
            return value;
        }
    }
}
