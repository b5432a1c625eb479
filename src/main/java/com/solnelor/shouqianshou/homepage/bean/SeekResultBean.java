/*
 * Holds the parsed search result answer: status, success and msg around a list of entries, each
 * with a goods list named goods rather than list.
 */
package com.solnelor.shouqianshou.homepage.bean;

import java.util.List;

/**
 * 搜索结果 (search/searchresult).
 */
public class SeekResultBean {
    private String status;
    private boolean success;
    private String msg;
    private List<DataEntity> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity {
        /**
         * The matching goods; the field is named goods, so it is read through getGoods.
         */
        private List<GoodsEntity> goods;

        public List<GoodsEntity> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsEntity> goods) {
            this.goods = goods;
        }

        /**
         * Has the same id, name, sell_price and list_img as the brand and category goods, but is
         * its own class.
         */
        public static class GoodsEntity {
            private int id;
            private String name;
            /**
             * A String price, shown as it is; it must be parsed before comparing or adding.
             */
            private String sell_price;
            private String list_img;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSell_price() {
                return sell_price;
            }

            public void setSell_price(String sell_price) {
                this.sell_price = sell_price;
            }

            public String getList_img() {
                return list_img;
            }

            public void setList_img(String list_img) {
                this.list_img = list_img;
            }
        }
    }
}
