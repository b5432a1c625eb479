/*
 * Holds the user/userinfo answer as plain fields, filled through the setters and read through the
 * getters, with the details in the first DataEntity of data. Nothing here checks success or
 * whether data is empty, so a reader must test both before calling getData().get(0).
 */
package com.solnelor.shouqianshou.personage.bean;

import java.util.List;

/**
 * 个人资料 (user/userinfo): the envelope and a list with one DataEntity, the user's details.
 */
public class PersonalDetailsBean {

    /**
     * The answer's status as a string, kept apart from the boolean success flag.
     */
    private String status;
    private boolean success;
    private String msg;
    /**
     * Null until setData runs; the class comment says it carries one entry.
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

    /**
     * img the avatar (an image key or address), sex 1 男 / 2 女 / else 保密, birthday in seconds.
     */
    public static class DataEntity {

        private String img;
        private String mobile;
        private String nickname;
        private int sex;
        /**
         * A long, so counts of seconds beyond the int range still fit. java.util.Date takes
         * milliseconds, so multiply by 1000 first, e.g. 1000 seconds becomes 1,000,000 ms.
         */
        private long birthday;
        private String email;

        public void setImg(String img) {
            this.img = img;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setBirthday(long birthday) {
            this.birthday = birthday;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getImg() {
            return img;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNickname() {
            return nickname;
        }

        public int getSex() {
            return sex;
        }

        public long getBirthday() {
            return birthday;
        }

        public String getEmail() {
            return email;
        }
    }
}
