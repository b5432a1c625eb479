/*
 * Holds the current selection state for a goods item: the goods and group ids, a map of spec
 * entries keyed by string, a selection flag, price, stock count and an md5 string, set through the
 * constructor or setters.
 */
package com.solnelor.shouqianshou.shop.bean;

import java.util.Map;

public class SpecBean {

    private int goodsId;

    private Map<String, GuiGeBean> specList;      //所有规格列表

    private boolean isRight = false;      //是否选择正确

    private double price = 0;             //当前选中的规格价格

    private int store_num = 0;          //当前选中规格数量

    private int goodsGroupId;

    private String md5 = "";

    public SpecBean() {
    }

    /**
     * Parameter order differs from field order, with store_num before price; md5 is not set here
     * and stays the empty string, and the map reference is stored as is.
     */
    public SpecBean(int goodsId, int goodsGroupId, boolean isRight, int store_num, double price, Map<String, GuiGeBean> spec) {
        this.goodsId = goodsId;
        this.isRight = isRight;
        this.goodsGroupId = goodsGroupId;
        this.price = price;
        this.store_num = store_num;
        specList = spec;
    }

    public int getGoodsGroupId() {
        return goodsGroupId;
    }

    public void setGoodsGroupId(int goodsGroupId) {
        this.goodsGroupId = goodsGroupId;
    }

    /**
     * Turns a null set through setMd5 into the empty string and stores it, so callers never get
     * null back.
     */
    public String getMd5() {
        if (md5 == null)
            md5 = "";
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getStore_num() {
        return store_num;
    }

    public void setStore_num(int store_num) {
        this.store_num = store_num;
    }

    public int getGoodsId() {
        return goodsId;
    }

    /**
     * Writes goodsId; no separate id field exists.
     */
    public void setId(int id) {
        this.goodsId = id;
    }

    public boolean isRight() {
        return isRight;
    }

    public void setIsRight(boolean isRight) {
        this.isRight = isRight;
    }


    public Map<String, GuiGeBean> getSpecList() {
        return specList;
    }

    public void setSpecList(Map<String, GuiGeBean> specList) {
        this.specList = specList;
    }


}
