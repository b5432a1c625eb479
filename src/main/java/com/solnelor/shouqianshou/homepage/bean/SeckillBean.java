/*
 * Holds the parsed seckill answer: status, success and msg around a list of entries, each with
 * banner slides and a miaosha goods list. The banner slides have the same fields as BrandBean's
 * but are a class of their own. Each seckill goods adds a second price and two counts to the usual
 * id, name, image and sell price.
 */
package com.solnelor.shouqianshou.homepage.bean;

import java.util.List;

/**
 * 秒杀 (index/miaosha): banner and seckill goods; pre_num is sold, store_num is left.
 */
public class SeckillBean {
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
        private List<BannerEntity> banner;
        /**
         * The seckill goods are read through getMiaosha, not through getList as on the other goods
         * answers.
         */
        private List<MiaoshaEntity> miaosha;

        public List<BannerEntity> getBanner() {
            return banner;
        }

        public void setBanner(List<BannerEntity> banner) {
            this.banner = banner;
        }

        public List<MiaoshaEntity> getMiaosha() {
            return miaosha;
        }

        public void setMiaosha(List<MiaoshaEntity> miaosha) {
            this.miaosha = miaosha;
        }

        /**
         * Same img, type and url fields as BrandBean.DataEntity.BannerEntity, declared again as a
         * separate type.
         */
        public static class BannerEntity {
            private String img;
            private int type;
            private String url;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * One seckill goods; its prices are Strings, while both counts are ints.
         */
        public static class MiaoshaEntity {
            private int id;
            private String name;
            private String list_img;
            /**
             * A second price beside sell_price. Both are Strings, so comparing them needs a parse
             * first: compared as text, "10" sorts before "9.9".
             */
            private String buy_price;
            private String sell_price;
            /**
             * The count sold; added to store_num it gives the whole quantity, so 30 sold and 70
             * left make 100.
             */
            private int pre_num;
            private int store_num;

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

            public String getList_img() {
                return list_img;
            }

            public void setList_img(String list_img) {
                this.list_img = list_img;
            }

            public String getBuy_price() {
                return buy_price;
            }

            public void setBuy_price(String buy_price) {
                this.buy_price = buy_price;
            }

            public String getSell_price() {
                return sell_price;
            }

            public void setSell_price(String sell_price) {
                this.sell_price = sell_price;
            }

            public int getPre_num() {
                return pre_num;
            }

            public void setPre_num(int pre_num) {
                this.pre_num = pre_num;
            }

            public int getStore_num() {
                return store_num;
            }

            public void setStore_num(int store_num) {
                this.store_num = store_num;
            }
        }
    }
}
