/*
 * Holds the points-shop answer: the status, success and msg envelope plus data, a list of entries.
 * Each entry carries the user's points, a banner list and a goods list, all through plain getters
 * and setters.
 */
package com.solnelor.shouqianshou.personage.bean;

import java.util.List;

/**
 * 积分商城 (jifenshop/index): one entry per goods of the page, each with the banner, the user's
 * points and the goods shown so far (the grid reads entry i's jifenGoods at i).
 */
public class JifenShopBean {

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
         * Points as a double here, while each goods' integral is an int.
         */
        private double jifen;
        private List<BannerEntity> banner;
        /**
         * Example: with three entries, row 0 shows entry 0's jifenGoods.get(0), row 1 shows entry
         * 1's get(1) and row 2 shows entry 2's get(2). So entry i needs at least i+1 goods.
         */
        private List<JifenGoodsEntity> jifenGoods;

        public double getJifen() {
            return jifen;
        }

        public void setJifen(double jifen) {
            this.jifen = jifen;
        }

        public List<BannerEntity> getBanner() {
            return banner;
        }

        public void setBanner(List<BannerEntity> banner) {
            this.banner = banner;
        }

        public List<JifenGoodsEntity> getJifenGoods() {
            return jifenGoods;
        }

        public void setJifenGoods(List<JifenGoodsEntity> jifenGoods) {
            this.jifenGoods = jifenGoods;
        }

        /**
         * A banner entry that holds only an image string.
         */
        public static class BannerEntity {

            private String img;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }

        /**
         * One goods in the shop: an int id, a name, an image, and integral, the points price as an
         * int.
         */
        public static class JifenGoodsEntity {

            private int id;
            private String name;
            private String img;
            private int integral;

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

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public int getIntegral() {
                return integral;
            }

            public void setIntegral(int integral) {
                this.integral = integral;
            }
        }
    }
}
