/*
 * Models an evaluation response: status, success and msg plus a list of DataEntity blocks, each
 * with classify, goods_id, impression, a praise number, an EvaluateNumberEntity of good, middle
 * and poor counts, and a list of ListEntity entries holding one user comment each. The classes are
 * plain holders; every setter stores its argument and every getter returns it unchanged, so
 * nothing here sums counts, checks praise against them or parses dates. Nested classes are static,
 * so each can be created and filled on its own.
 */
package com.solnelor.shouqianshou.shop.bean;

import java.util.List;

public class GoodsEvaluateBean {

    private String status;
    private boolean success;
    private String msg;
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

        private String classify;
        /**
         * A String here, while goods_id is an int in the spec row classes, so comparing across
         * them needs a conversion.
         */
        private String goods_id;
        private String impression;
        private EvaluateNumberEntity evaluate_number;
        /**
         * Stored as given; it is not computed from evaluate_number, so it can disagree with those
         * counts.
         */
        private double praise;
        /**
         * Null until setList is called; the getter returns the stored list reference.
         */
        private List<ListEntity> list;

        public void setClassify(String classify) {
            this.classify = classify;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public void setImpression(String impression) {
            this.impression = impression;
        }

        public void setEvaluate_number(EvaluateNumberEntity evaluate_number) {
            this.evaluate_number = evaluate_number;
        }

        public void setPraise(double praise) {
            this.praise = praise;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public String getClassify() {
            return classify;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getImpression() {
            return impression;
        }

        public EvaluateNumberEntity getEvaluate_number() {
            return evaluate_number;
        }

        public double getPraise() {
            return praise;
        }

        public List<ListEntity> getList() {
            return list;
        }

        /**
         * The three counts default to 0 and are independent; a total, for example 3 good, 1 middle
         * and 0 poor giving 4, must be summed by the caller.
         */
        public static class EvaluateNumberEntity {

            private int good;
            private int middle;
            private int poor;

            public void setGood(int good) {
                this.good = good;
            }

            public void setMiddle(int middle) {
                this.middle = middle;
            }

            public void setPoor(int poor) {
                this.poor = poor;
            }

            public int getGood() {
                return good;
            }

            public int getMiddle() {
                return middle;
            }

            public int getPoor() {
                return poor;
            }
        }

        public static class ListEntity {

            private String user_name;
            /**
             * Held as an int rather than a boolean, so any value, not just 0 or 1, is stored as
             * given.
             */
            private int is_img;
            private double goods_num;
            /**
             * A single String rather than a list, stored without splitting.
             */
            private String comment_img;
            private String content;
            /**
             * Kept as raw text; no date parsing or format check happens here.
             */
            private String created_at;

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public void setIs_img(int is_img) {
                this.is_img = is_img;
            }

            public void setGoods_num(double goods_num) {
                this.goods_num = goods_num;
            }

            public void setComment_img(String comment_img) {
                this.comment_img = comment_img;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public String getUser_name() {
                return user_name;
            }

            public int getIs_img() {
                return is_img;
            }

            public double getGoods_num() {
                return goods_num;
            }

            public String getComment_img() {
                return comment_img;
            }

            public String getContent() {
                return content;
            }

            public String getCreated_at() {
                return created_at;
            }
        }
    }
}
