/*
 * Maps the reply of the third-party app login: the status, success and message envelope and a data
 * list of DataEntity, each with the user's id and chat token. Unlike LoginBean, its entry names
 * the id field id rather than user_id and carries no icon.
 */
package com.solnelor.shouqianshou.login.bean;

import java.util.List;

/**
 * 微信/QQ登录 (login/app_login): the envelope and, on success, one entry with the user's id and chat token.
 */
public class WeiXinLoginSuccessBean {

    private String status;
    private boolean success;
    private String msg;
    /**
     * Null until setData runs.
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
         * Zero until set.
         */
        private int id;
        private String token;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
