/*
 * Holds a nested response of a status string, a success flag, a message and a list of records,
 * each pairing a user entry that carries only a discount with a list of line items. Each line item
 * holds one goods entry and a list of grouped sub-goods. Besides plain storage, the goods entry
 * has hejiMoney and isCheck, which a caller can set to keep a per-item amount and a selection flag
 * on the same object. Setters store references as given and getters return them, so shared lists
 * stay live.
 */
package com.solnelor.shouqianshou.cart.bean;

import java.util.List;

/**
 * Same envelope shape as CartAffirmBean but a different class, so neither can be assigned to the
 * other.
 */
public class ShopCartBean {
    private String status;
    private boolean success;
    private String msg;
    /**
     * Stays null until setData runs; code iterating it has to allow for both null and an empty
     * list.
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
        private UserEntity user;
        private List<ListEntity> list;

        public void setUser(UserEntity user) {
            this.user = user;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public UserEntity getUser() {
            return user;
        }

        public List<ListEntity> getList() {
            return list;
        }

        /**
         * Only discount is kept, as a double defaulting to 0.0; no range is checked, so any value
         * is stored as given.
         */
        public static class UserEntity {
            private double discount;

            public void setDiscount(double discount) {
                this.discount = discount;
            }

            public double getDiscount() {
                return discount;
            }
        }

        /**
         * One line; here the grouped sub-goods list sits beside goods_info rather than inside it,
         * unlike CartAffirmBean.
         */
        public static class ListEntity {
            private GoodsInfoEntity goods_info;
            private List<GroupGoodsEntity> group_goods;

            public void setGoods_info(GoodsInfoEntity goods_info) {
                this.goods_info = goods_info;
            }

            public void setGroup_goods(List<GroupGoodsEntity> group_goods) {
                this.group_goods = group_goods;
            }

            public GoodsInfoEntity getGoods_info() {
                return goods_info;
            }

            public List<GroupGoodsEntity> getGroup_goods() {
                return group_goods;
            }


            public static class GoodsInfoEntity {
                private int id;
                private int goods_id;
                private String goods_name;
                private String goods_img;
                /**
                 * num and store_num are separate ints; nothing keeps num within store_num, e.g.
                 * num 5 with store_num 3 is stored as is.
                 */
                private int num;
                private boolean state;
                private int store_num;
                private double sell_price;
                private int spec_id;
                private String spec;
                /**
                 * Not derived from sell_price and num; it holds only what setHejiMoney last
                 * stored, so after num goes from 2 to 3 it still reads the amount set for 2 until
                 * it is set again.
                 */
                private double hejiMoney;
                /**
                 * Starts false, so a new item is unselected; the accessors isCheck and setIsCheck
                 * map to different bean property names, check and isCheck, so name-based tools may
                 * not treat them as one read-write property.
                 */
                private boolean isCheck=false;

                public double getHejiMoney() {
                    return hejiMoney;
                }

                public void setHejiMoney(double hejiMoney) {
                    this.hejiMoney = hejiMoney;
                }

                public boolean isCheck() {
                    return isCheck;
                }

                public void setIsCheck(boolean isCheck) {
                    this.isCheck = isCheck;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setGoods_id(int goods_id) {
                    this.goods_id = goods_id;
                }

                public void setGoods_name(String goods_name) {
                    this.goods_name = goods_name;
                }

                public void setGoods_img(String goods_img) {
                    this.goods_img = goods_img;
                }

                public void setNum(int num) {
                    this.num = num;
                }

                public void setState(boolean state) {
                    this.state = state;
                }

                public void setStore_num(int store_num) {
                    this.store_num = store_num;
                }

                public void setSell_price(double sell_price) {
                    this.sell_price = sell_price;
                }

                public void setSpec_id(int spec_id) {
                    this.spec_id = spec_id;
                }

                public void setSpec(String spec) {
                    this.spec = spec;
                }

                public int getId() {
                    return id;
                }

                public int getGoods_id() {
                    return goods_id;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public String getGoods_img() {
                    return goods_img;
                }

                public int getNum() {
                    return num;
                }

                public boolean isState() {
                    return state;
                }

                public int getStore_num() {
                    return store_num;
                }

                public double getSell_price() {
                    return sell_price;
                }

                public int getSpec_id() {
                    return spec_id;
                }

                public String getSpec() {
                    return spec;
                }
            }

            /**
             * Field-for-field copy of CartAffirmBean's grouped-goods class, again with sell_price
             * as a String, so numeric use needs parsing and a null or non-numeric value makes
             * Double.parseDouble throw.
             */
            public static class GroupGoodsEntity {
                private boolean state;
                private int group_goods_id;
                private String group_goods_name;
                private String group_goods_img;
                private String sell_price;
                private int goods_group_spec_id;
                private String goods_group_spec;
                private int group_goods_weight;

                public void setState(boolean state) {
                    this.state = state;
                }

                public void setGroup_goods_weight(int group_goods_weight) {
                    this.group_goods_weight = group_goods_weight;
                }

                public void setGroup_goods_id(int group_goods_id) {
                    this.group_goods_id = group_goods_id;
                }

                public void setGroup_goods_name(String group_goods_name) {
                    this.group_goods_name = group_goods_name;
                }

                public void setGroup_goods_img(String group_goods_img) {
                    this.group_goods_img = group_goods_img;
                }

                public void setSell_price(String sell_price) {
                    this.sell_price = sell_price;
                }

                public void setGoods_group_spec_id(int goods_group_spec_id) {
                    this.goods_group_spec_id = goods_group_spec_id;
                }

                public void setGoods_group_spec(String goods_group_spec) {
                    this.goods_group_spec = goods_group_spec;
                }

                public boolean isState() {
                    return state;
                }

                public int getGroup_goods_weight() {
                    return group_goods_weight;
                }

                public int getGroup_goods_id() {
                    return group_goods_id;
                }

                public String getGroup_goods_name() {
                    return group_goods_name;
                }

                public String getGroup_goods_img() {
                    return group_goods_img;
                }

                public String getSell_price() {
                    return sell_price;
                }

                public int getGoods_group_spec_id() {
                    return goods_group_spec_id;
                }

                public String getGoods_group_spec() {
                    return goods_group_spec;
                }

            }
        }

    }
}
