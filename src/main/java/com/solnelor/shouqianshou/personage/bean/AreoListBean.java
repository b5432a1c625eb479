/*
 * Holds an address-list answer: the status, success and msg envelope that BaseBean also has, plus
 * data, a list of addresses. There are only plain getters and setters, with no checks.
 */
package com.solnelor.shouqianshou.personage.bean;

import java.util.List;

/**
 * 收货地址 (user/address, user/editAddress, user/addressModify): status 1 = 默认地址.
 */
public class AreoListBean {
    /**
     * A string here, while each entry's status is an int. The two are separate values.
     */
    private String status;
    private boolean success;
    private String msg;
    /**
     * Stays null until set. Nothing here replaces a missing list with an empty one.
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
     * One address: the recipient's username and mobile, the region as three id and name pairs, and
     * the detail below area level.
     */
    public static class DataEntity {
        private int id;
        private int status;
        private String username;
        private String mobile;
        /**
         * The id and the name are separate fields, and nothing here ties them together. Setting
         * one leaves the other as it was.
         */
        private int province_id;
        private String province;
        private int city_id;
        private String city;
        private int area_id;
        private String area;
        private String detail;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getProvince_id() {
            return province_id;
        }

        public void setProvince_id(int province_id) {
            this.province_id = province_id;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public int getCity_id() {
            return city_id;
        }

        public void setCity_id(int city_id) {
            this.city_id = city_id;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public int getArea_id() {
            return area_id;
        }

        public void setArea_id(int area_id) {
            this.area_id = area_id;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }
    }
}
