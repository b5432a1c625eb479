/*
 * Holds the home page reply: status, success flag, msg and a list of DataEntity, each of which
 * groups the page's sections as lists of small nested types plus a few text values. Each nested
 * type only stores and returns its fields, with no checks or conversions. Every getter returns the
 * stored object itself, so a list read from here and then changed is changed for every holder.
 * Unset references read null and unset ints read 0, so a caller must check before walking a
 * section.
 */
package com.solnelor.shouqianshou.solnelor.bean;

import java.util.List;

/**
 * 首页 (index/index): banner, seckill, brands, topics, hot goods, ads and the new-user red packet amount.
 */
public class HomePagerBean {
    private String status;
    private boolean success;
    private String msg;
    /**
     * A list rather than one object: reaching any section means checking that data is non-null and
     * non-empty before reading an element.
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

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /**
     * One page entry holding every section together; each section list may be null or empty on its
     * own.
     */
    public static class DataEntity {
        /**
         * date is kept as text and is not parsed here.
         */
        private String date;
        private String medicine;
        /**
         * The new-user red packet amount, kept as text: arithmetic or comparison needs parsing
         * first, and a missing value reads null, not "0".
         */
        private String coupon_price;
        /**
         * Section lists are set independently, so showing one section never depends on another
         * being present.
         */
        private List<BannerEntity> banner;
        private List<MiaoshaEntity> miaosha;
        private List<BrandEntity> brand;
        private List<ZhutiEntity> zhuti;
        private List<HosGoodsEntity> hos_goods;
        private List<BikanEntity> bikan;
        private List<BottomEntity> bottom;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getMedicine() {
            return medicine;
        }

        public void setMedicine(String medicine) {
            this.medicine = medicine;
        }

        public String getCoupon_price() {
            return coupon_price;
        }

        public void setCoupon_price(String coupon_price) {
            this.coupon_price = coupon_price;
        }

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

        public List<BrandEntity> getBrand() {
            return brand;
        }

        public void setBrand(List<BrandEntity> brand) {
            this.brand = brand;
        }

        public List<ZhutiEntity> getZhuti() {
            return zhuti;
        }

        public void setZhuti(List<ZhutiEntity> zhuti) {
            this.zhuti = zhuti;
        }

        public List<HosGoodsEntity> getHos_goods() {
            return hos_goods;
        }

        public void setHos_goods(List<HosGoodsEntity> hos_goods) {
            this.hos_goods = hos_goods;
        }

        public List<BikanEntity> getBikan() {
            return bikan;
        }

        public void setBikan(List<BikanEntity> bikan) {
            this.bikan = bikan;
        }

        public List<BottomEntity> getBottom() {
            return bottom;
        }

        public void setBottom(List<BottomEntity> bottom) {
            this.bottom = bottom;
        }

        /**
         * A banner: img to show, url to open, and a type that a caller reads to decide how to
         * handle the url.
         */
        public static class BannerEntity {
            private String img;
            /**
             * An int, so a banner without a type reads 0 and looks like a real type 0.
             */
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
         * A seckill item with its id, list image and two prices.
         */
        public static class MiaoshaEntity {
            /**
             * int ids read 0 when unset, which cannot be told apart from a real id 0.
             */
            private int id;
            private String list_img;
            /**
             * Both prices are strings, so comparing them as text goes wrong: "9.9" sorts after
             * "10" because '9' > '1', though 9.9 < 10. Parse both first.
             */
            private String buy_price;
            private String sell_price;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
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
        }

        /**
         * A brand: id, name and image, with no url, so opening it has to go by id.
         */
        public static class BrandEntity {
            private int id;
            private String name;
            private String img;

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
        }

        /**
         * A topic: id, name, image and a url to open, so it can be reached either way.
         */
        public static class ZhutiEntity {
            private int id;
            private String name;
            private String img;
            private String url;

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

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * A hot goods item: id, name, one sell price as text and its list image.
         */
        public static class HosGoodsEntity {
            private int id;
            private String name;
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

        /**
         * A must-read entry: name, image and url, with no id, so only the url can lead anywhere
         * from it.
         */
        public static class BikanEntity {
            private String name;
            private String img;
            private String url;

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

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * A bottom ad: just a type and a url, with no image field of its own.
         */
        public static class BottomEntity {
            /**
             * Reads 0 when unset, like the other int type fields here.
             */
            private int type;
            private String url;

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
    }
}
