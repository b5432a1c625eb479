/*
 * Holds the parsed brand page answer: status, success and msg around a list of data entries, each
 * with banners and goods. AdBean extends it without adding fields, so both answers are read
 * through these same getters.
 */
package com.solnelor.shouqianshou.homepage.bean;

import java.util.List;

/**
 * 品牌 (index/brand): the brand's banner and one page of its goods.
 */
public class BrandBean {
    private String status;
    private boolean success;
    private String msg;
    /**
     * A list of entries rather than one object, unlike medicineBean's data.
     */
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
         * Goods of the brand, held in a class separate from ClassifyBean's ListEntity even though
         * the fields match, so neither type can be assigned to the other.
         */
        private List<ListEntity> list;

        public List<BannerEntity> getBanner() {
            return banner;
        }

        public void setBanner(List<BannerEntity> banner) {
            this.banner = banner;
        }

        public List<ListEntity> getList() {
            return list;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        /**
         * One banner slide with its image, an int type and a url.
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
         * One goods tile; id is an int, while the price and the image are Strings.
         */
        public static class ListEntity {
            private int id;
            private String name;
            /**
             * Kept as a String, so any arithmetic needs a parse first, as CartLogicHelper does
             * with ConvertDoubleUtils for bundle prices.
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
