/*
 * Holds the points-exchange confirmation answer: the status, success and msg envelope plus data, a
 * list of entries that each pair an address with the goods. Both parts are plain objects with
 * getters and setters. The goods carry the points cost and two spec strings, one for showing and
 * one for sending back.
 */
package com.solnelor.shouqianshou.personage.bean;

import java.util.List;

/**
 * 积分兑换确认 (jifenshop/order): the goods to exchange and the address it goes to (null when the
 * user has none).
 */
public class JiFenAffirmBean {

    private String status;
    private boolean success;
    private String msg;
    /**
     * A list, even though each entry already holds both the address and the goods. Nothing here
     * limits it to one entry.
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

    public static class DataEntity {

        /**
         * Check for null before reading any of its fields.
         */
        private AddressEntity address;
        private GoodsEntity goods;

        public AddressEntity getAddress() {
            return address;
        }

        public void setAddress(AddressEntity address) {
            this.address = address;
        }

        public GoodsEntity getGoods() {
            return goods;
        }

        public void setGoods(GoodsEntity goods) {
            this.goods = goods;
        }

        /**
         * The recipient and the place as names only. Unlike the address-list entries, province,
         * city and area carry no ids here.
         */
        public static class AddressEntity {

            private int id;
            private String username;
            /**
             * A string, so leading zeros or a plus sign stay exactly as given.
             */
            private String mobile;
            private String province;
            private String city;
            private String area;
            private String detail;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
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

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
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

        /**
         * The goods being exchanged, with its name, image, points cost and two spec strings.
         */
        public static class GoodsEntity {

            private String name;
            private String img;
            /**
             * The points cost is a double here, while the shop list's JifenGoodsEntity keeps
             * integral as an int. Nothing here converts between the two.
             */
            private double integral;
            /** The spec sent back with the exchange. */
            private String spec;
            /** The spec as shown. */
            private String pay_spec;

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

            public double getIntegral() {
                return integral;
            }

            public void setIntegral(double integral) {
                this.integral = integral;
            }

            public String getSpec() {
                return spec;
            }

            public void setSpec(String spec) {
                this.spec = spec;
            }

            public String getPay_spec() {
                return pay_spec;
            }

            public void setPay_spec(String pay_spec) {
                this.pay_spec = pay_spec;
            }
        }
    }
}
