/*
 * Maps the goods/detail answer into nested Serializable types. The envelope holds a list whose
 * first DataEntity carries the goods' InfoEntity, the server time, the collect flag, the banner
 * images, the specs and the bundle goods. A field added to any nested class must itself be
 * Serializable, or serializing the bean throws NotSerializableException. Prices arrive in mixed
 * types: market_price is a double, sell_price a list of doubles, and buy_price and
 * GroupGoodsEntity.price are strings, so each needs its own parsing or formatting.
 */
package com.solnelor.shouqianshou.shop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of goods/detail: the goods (info), server time, collect state, banner images, specs and
 * bundle goods. Serializable throughout: GoodsFragment receives it as the "bean" argument.
 */
public class GoodsBean implements Serializable {

    private String status;
    private boolean success;
    private String msg;
    /**
     * The goods entries; null until setData runs, so check it before reading the first entry.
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

    /**
     * The entry that holds the goods. Every type it refers to is Serializable too, so the whole
     * object graph serializes with the bean.
     */
    public static class DataEntity implements Serializable {
        /**
         * The goods itself; null when the answer leaves it out, so check it before reading its
         * fields.
         */
        private InfoEntity info;
        /** Server time, in the unit of buy_end_time. */
        private long time;
        /** 1 = collected by the user. */
        private int shoucang;
        /**
         * The banner pictures in the order the server sent them, each one an ImgsEntity with a
         * list_img.
         */
        private List<ImgsEntity> imgs;
        /**
         * The goods' specs, each one with all of its choices joined into a single value string.
         */
        private List<SpecEntity> spec;
        /**
         * The goods offered in bundles with this one; the list may be empty or null.
         */
        private List<GroupGoodsEntity> group_goods;

        public InfoEntity getInfo() {
            return info;
        }

        public void setInfo(InfoEntity info) {
            this.info = info;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public int getShoucang() {
            return shoucang;
        }

        public void setShoucang(int shoucang) {
            this.shoucang = shoucang;
        }

        public List<ImgsEntity> getImgs() {
            return imgs;
        }

        public void setImgs(List<ImgsEntity> imgs) {
            this.imgs = imgs;
        }

        public List<SpecEntity> getSpec() {
            return spec;
        }

        public void setSpec(List<SpecEntity> spec) {
            this.spec = spec;
        }

        public List<GroupGoodsEntity> getGroup_goods() {
            return group_goods;
        }

        public void setGroup_goods(List<GroupGoodsEntity> group_goods) {
            this.group_goods = group_goods;
        }

        /**
         * Besides the plain goods fields, buy_type, buy_price and buy_end_time belong together and
         * describe a flash sale.
         */
        public static class InfoEntity implements Serializable {
            private int id;
            private String name;
            private String img;
            private String list_img;
            /**
             * A double. For display, format it to two decimals, e.g. String.format("%.2f", 99.0)
             * gives "99.00".
             */
            private double market_price;
            /** Lowest and highest price of the goods' spec combinations. */
            private List<Double> sell_price;
            private int store_num;
            private String memo;
            /** The details tab's text (HTML). */
            private String content;
            /** 2 = flash sale, at buy_price until buy_end_time. */
            private int buy_type;
            /**
             * A string, not a number, so it must be parsed before any arithmetic, e.g.
             * Double.parseDouble("59.90") gives 59.9. parseDouble throws on a string that is not
             * numeric.
             */
            private String buy_price;
            /**
             * Uses the same unit as DataEntity.time, so the time left in a sale is buy_end_time
             * minus time, e.g. 5000 − 3200 = 1800 units. Both values come from the server, so the
             * difference does not depend on the device clock.
             */
            private long buy_end_time;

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

            public String getList_img() {
                return list_img;
            }

            public void setList_img(String list_img) {
                this.list_img = list_img;
            }

            public double getMarket_price() {
                return market_price;
            }

            public void setMarket_price(double market_price) {
                this.market_price = market_price;
            }

            public List<Double> getSell_price() {
                return sell_price;
            }

            public void setSell_price(List<Double> sell_price) {
                this.sell_price = sell_price;
            }

            public int getStore_num() {
                return store_num;
            }

            public void setStore_num(int store_num) {
                this.store_num = store_num;
            }

            public String getMemo() {
                return memo;
            }

            public void setMemo(String memo) {
                this.memo = memo;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getBuy_type() {
                return buy_type;
            }

            public void setBuy_type(int buy_type) {
                this.buy_type = buy_type;
            }

            public String getBuy_price() {
                return buy_price;
            }

            public void setBuy_price(String buy_price) {
                this.buy_price = buy_price;
            }

            public long getBuy_end_time() {
                return buy_end_time;
            }

            public void setBuy_end_time(long buy_end_time) {
                this.buy_end_time = buy_end_time;
            }
        }

        /**
         * Has list_img as its only field, so the imgs list maps an array of objects, not an array
         * of strings.
         */
        public static class ImgsEntity implements Serializable {
            private String list_img;

            public String getList_img() {
                return list_img;
            }

            public void setList_img(String list_img) {
                this.list_img = list_img;
            }
        }

        /** One spec of the goods; value holds its choices joined by ",". */
        public static class SpecEntity implements Serializable {
            /**
             * The spec's id is a string, unlike the int ids of InfoEntity and GroupGoodsEntity.
             */
            private String id;
            private String name;
            private String type;
            /**
             * Split on "," to get the choices, e.g. "红,蓝,白".split(",") gives three. An empty
             * string splits into one empty choice, not into none.
             */
            private String value;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        /** A goods sold in a bundle with this one, at the bundle price. */
        public static class GroupGoodsEntity implements Serializable {
            private int id;
            private int group_id;
            private String name;
            private String list_img;
            /**
             * The bundled goods' own stock, kept apart from the main goods' store_num.
             */
            private int store_num;
            /**
             * The bundle price as a string, like buy_price, so parse it before adding prices, e.g.
             * "12.5" and "7.5" as doubles sum to 20.0.
             */
            private String price;
            /**
             * The bundled goods' own specs, in the same SpecEntity form as the main goods' spec,
             * so the same ","-split applies to each value.
             */
            private List<SpecEntity> group_spec;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getGroup_id() {
                return group_id;
            }

            public void setGroup_id(int group_id) {
                this.group_id = group_id;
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

            public List<SpecEntity> getGroup_spec() {
                return group_spec;
            }

            public void setGroup_spec(List<SpecEntity> group_spec) {
                this.group_spec = group_spec;
            }
        }
    }
}
