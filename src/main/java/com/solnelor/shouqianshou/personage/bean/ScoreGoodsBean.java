/*
 * Maps the jifenshop/details answer: the envelope fields status, success and msg around a list
 * whose first DataEntity is the points goods. Only DataEntity and the nested SpecEntity implement
 * Serializable, not the outer bean, so the entity is what can be put into a Bundle or Intent.
 * ScoreDetailsFragment reads the first entry's content and shows it as HTML.
 */
package com.solnelor.shouqianshou.personage.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 积分商品详情 (jifenshop/details): the points goods, handed on whole to its goods page.
 */
public class ScoreGoodsBean {

    private String status;
    private boolean success;
    private String msg;
    /**
     * Null until setData runs. ScoreDetailsFragment calls get(0) on it after a successful answer,
     * so a successful answer must carry at least one entry.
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

    public static class DataEntity implements Serializable {

        private String name;
        private String img;
        /** The pictures, separated by ";". */
        private String images;
        /**
         * An int, so this figure has no fractional part.
         */
        private int integral;
        private int store_num;
        private String memo;
        /** The details page (HTML). */
        private String content;
        /** One list of the spec groups. */
        private List<List<SpecEntity>> spec;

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

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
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

        public List<List<SpecEntity>> getSpec() {
            return spec;
        }

        public void setSpec(List<List<SpecEntity>> spec) {
            this.spec = spec;
        }

        /**
         * One entry of a spec group: name labels the spec and value lists its choices. For
         * example, spec = [[{name "颜色", value ["红","蓝"]}]] gives
         * getSpec().get(0).get(0).getValue().size() == 2.
         */
        public static class SpecEntity implements Serializable {

            private String name;
            /**
             * The choices as separate strings, unlike GoodsBean.SpecEntity, whose value is one
             * ","-joined string.
             */
            private List<String> value;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<String> getValue() {
                return value;
            }

            public void setValue(List<String> value) {
                this.value = value;
            }
        }
    }
}
