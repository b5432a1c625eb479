/*
 * Holds one tab's article list from the information reply: the status, success and msg envelope
 * plus a list of DataEntity rows with id, title, memo, image and an is_goods marker. Fields are
 * only stored and returned; nothing is checked or converted.
 */
package com.solnelor.shouqianshou.solnelor.bean;

import java.util.List;

/**
 * 资讯 (index/zixun): one tab's articles.
 */
public class InformationBean {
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

    /**
     * Returns the stored list itself, so changes to it are seen by every holder; it is null when
     * unset.
     */
    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /**
     * One article row; title, memo and img read null when unset.
     */
    public static class DataEntity {
        private int id;
        private String title;
        private String memo;
        private String img;
        /**
         * An int flag, so a row without it reads 0; any rule for which value means goods is up to
         * the caller.
         */
        private int is_goods;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getIs_goods() {
            return is_goods;
        }

        public void setIs_goods(int is_goods) {
            this.is_goods = is_goods;
        }
    }
}
