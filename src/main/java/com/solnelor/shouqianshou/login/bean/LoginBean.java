/*
 * Maps the login reply: the status, success and message envelope plus a data list whose DataEntity
 * entries each carry the user's numeric id, chat token and icon. A parser fills it through the
 * setters. RegisterBean extends this class, so the registration reply is read with exactly these
 * fields.
 */
package com.solnelor.shouqianshou.login.bean;

import java.util.List;

/**
 * 登录 (login/dologin): the envelope and, on success, one entry with the user's id, chat token and icon.
 */
public class LoginBean {

    private String status;
    private boolean success;
    private String msg;
    /**
     * Stays null until setData is called, so a reply that never sets it gives null rather than an
     * empty list.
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
     * The signed-in user.
     */
    public static class DataEntity {
        /**
         * An int, so it reads 0 until set.
         */
        private int user_id;
        private String token;
        private String img;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
