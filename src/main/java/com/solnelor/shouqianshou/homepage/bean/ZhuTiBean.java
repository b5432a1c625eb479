/*
 * Holds the parsed theme-goods response: a success flag, a message and a status, plus a list of
 * data entries. Each entry carries banner image strings and a list of goods. The getters and
 * setters do no checks, so null lists pass through unchanged.
 */
package com.solnelor.shouqianshou.homepage.bean;

import java.util.List;

public class ZhuTiBean {

    private String status;
    /**
     * ZhuTiActivity branches on this flag. false shows msg as a toast, and true reads data.
     */
    private boolean success;
    private String msg;

    /**
     * The activity reads only the first entry, so on success this list needs at least one element.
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
         * Each string is handed to the banner holder as an image source and is also joined into
         * the viewer's semicolon-separated list.
         */
        private List<String> banner;

        private List<ListEntity> list;

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public void setBanner(List<String> banner) {
            this.banner = banner;
        }

        public List<ListEntity> getList() {
            return list;
        }

        public List<String> getBanner() {
            return banner;
        }

        public static class ListEntity {
            /**
             * Sent to the details screen as the goodsId extra in decimal text.
             */
            private int id;
            /**
             * The image loaded into each grid cell by ImageLoad.loadImgDefault.
             */
            private String list_img;
            /**
             * Shown as the grid cell's name text.
             */
            private String name;
            /**
             * Prices keep their cents, shown without any scaling. A value absent from the response
             * stays 0.
             */
            private double sell_price;
            private double market_price;
            private int store_num;
            private int pre_num;

            public void setId(int id) {
                this.id = id;
            }

            public void setList_img(String list_img) {
                this.list_img = list_img;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSell_price(double sell_price) {
                this.sell_price = sell_price;
            }

            public void setMarket_price(double market_price) {
                this.market_price = market_price;
            }

            public void setStore_num(int store_num) {
                this.store_num = store_num;
            }

            public void setPre_num(int pre_num) {
                this.pre_num = pre_num;
            }

            public int getId() {
                return id;
            }

            public String getList_img() {
                return list_img;
            }

            public String getName() {
                return name;
            }

            public double getSell_price() {
                return sell_price;
            }

            public double getMarket_price() {
                return market_price;
            }

            public int getStore_num() {
                return store_num;
            }

            public int getPre_num() {
                return pre_num;
            }
        }
    }
}
