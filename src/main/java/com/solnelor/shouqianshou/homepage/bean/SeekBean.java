/*
 * Holds the parsed search page answer: status, success and msg around a list of entries, each with
 * hot terms as objects and history as plain strings.
 */
package com.solnelor.shouqianshou.homepage.bean;

import java.util.List;

/**
 * 搜索 (search/index): hot terms and the user's own history.
 */
public class SeekBean {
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

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity {
        /**
         * Hot terms come as objects with one name field, so each term is read through getName.
         */
        private List<SearchListEntity> searchList;
        /**
         * History entries are bare Strings, unlike the hot terms, so the two lists need different
         * handling.
         */
        private List<String> searchRecord;

        public List<SearchListEntity> getSearchList() {
            return searchList;
        }

        public void setSearchList(List<SearchListEntity> searchList) {
            this.searchList = searchList;
        }

        public List<String> getSearchRecord() {
            return searchRecord;
        }

        public void setSearchRecord(List<String> searchRecord) {
            this.searchRecord = searchRecord;
        }

        /**
         * One hot term; name is its only field.
         */
        public static class SearchListEntity {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
