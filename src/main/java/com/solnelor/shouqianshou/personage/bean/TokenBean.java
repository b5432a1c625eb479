/*
 * Maps the index/qntoken answer: the envelope fields plus a list whose first DataEntity holds the
 * upload token. Fields are only set and read through accessors. None of them checks that data is
 * non-null or non-empty, so callers test success and the list before get(0).
 */
package com.solnelor.shouqianshou.personage.bean;

import java.util.List;

/**
 * 七牛上传凭证 (index/qntoken): the envelope and a list with one DataEntity holding the token.
 */
public class TokenBean {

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

        /**
         * The token as one string, stored exactly as it was received.
         */
        private String token;

        public void setToken(String token) {
            this.token = token;
        }

        public String getToken() {
            return token;
        }
    }
}
