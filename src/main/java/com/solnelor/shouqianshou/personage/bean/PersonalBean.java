/*
 * Holds a personal-profile response as plain mutable objects: status, success flag and message
 * wrap a list of DataEntity records. Each record joins one UserEntity, one OrderEntity of five
 * integer counters and an int kefu. Every nested class is static and exposes only matched setters
 * and getters, so values pass through unchanged in any call order, and unset fields keep Java
 * defaults of null, 0, 0.0 or false.
 */
package com.solnelor.shouqianshou.personage.bean;

import java.util.List;

public class PersonalBean {

    /**
     * The String status here is separate from the boolean success, and nothing in the class keeps
     * the two consistent.
     */
    private String status;
    private boolean success;
    private String msg;
    /**
     * Null until setData runs. getData returns the very list that was set, so changes made through
     * either reference are shared.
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
     * Static nested record with no reference to the enclosing bean, so it can be built on its own.
     */
    public static class DataEntity {

        private UserEntity user;
        private OrderEntity order;
        /**
         * kefu is a plain int defaulting to 0 when unset; this class attaches no meaning to its
         * values.
         */
        private int kefu;

        public void setUser(UserEntity user) {
            this.user = user;
        }

        public void setOrder(OrderEntity order) {
            this.order = order;
        }

        public void setKefu(int kefu) {
            this.kefu = kefu;
        }

        public UserEntity getUser() {
            return user;
        }

        public OrderEntity getOrder() {
            return order;
        }

        public int getKefu() {
            return kefu;
        }

        public static class UserEntity {

            /**
             * token, invite_code and email are typed Object, so they can hold a String, a number,
             * a map or null, and callers must check the runtime type before casting. QianBaoBean
             * types its own invite_code as String, so the two are not interchangeable.
             */
            private Object token;
            private Object invite_code;
            private int id;
            private int jifen;
            private int growth;
            private int level;
            private int coupon_number;
            /**
             * discount is the one double in UserEntity. Its neighbouring counters, such as jifen,
             * growth and level, are ints and cannot hold fractions.
             */
            private double discount;
            private String img;
            private int consume;
            private String name;
            private String mobile;
            private String nickname;
            private int type;
            private int user_type;
            private int coupon_id;
            /**
             * birthday is an int, not a String or date type, so no date parsing or validation
             * happens here.
             */
            private int birthday;
            private String account;
            private int sex;
            private Object email;
            /**
             * yqm is a String field separate from invite_code; the class neither derives one from
             * the other nor checks that they match.
             */
            private String yqm;

            /**
             * These user_type accessors sit ahead of the rest but behave the same as every other
             * getter and setter pair.
             */
            public int getUser_type() {
                return user_type;
            }

            public void setUser_type(int user_type) {
                this.user_type = user_type;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setConsume(int consume) {
                this.consume = consume;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setBirthday(int birthday) {
                this.birthday = birthday;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public void setGrowth(int growth) {
                this.growth = growth;
            }

            public void setJifen(int jifen) {
                this.jifen = jifen;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setEmail(Object email) {
                this.email = email;
            }

            public void setToken(Object token) {
                this.token = token;
            }

            public void setInvite_code(Object invite_code) {
                this.invite_code = invite_code;
            }

            public void setCoupon_number(int coupon_number) {
                this.coupon_number = coupon_number;
            }

            public void setCoupon_id(int coupon_id) {
                this.coupon_id = coupon_id;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setDiscount(double discount) {
                this.discount = discount;
            }

            public void setYqm(String yqm) {
                this.yqm = yqm;
            }

            public int getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public int getConsume() {
                return consume;
            }

            public String getName() {
                return name;
            }

            public String getMobile() {
                return mobile;
            }

            public String getNickname() {
                return nickname;
            }

            public int getType() {
                return type;
            }

            public int getBirthday() {
                return birthday;
            }

            public String getAccount() {
                return account;
            }

            public int getGrowth() {
                return growth;
            }

            public int getJifen() {
                return jifen;
            }

            public int getSex() {
                return sex;
            }

            public Object getEmail() {
                return email;
            }

            public Object getToken() {
                return token;
            }

            public Object getInvite_code() {
                return invite_code;
            }

            public int getCoupon_number() {
                return coupon_number;
            }

            public int getCoupon_id() {
                return coupon_id;
            }

            public int getLevel() {
                return level;
            }

            public double getDiscount() {
                return discount;
            }

            public String getYqm() {
                return yqm;
            }
        }

        /**
         * OrderEntity holds five independent int counters that are not summed or checked against
         * each other. A total across them, such as 2 + 1 + 0 + 3 + 0 = 6, is left to callers.
         */
        public static class OrderEntity {

            /**
             * Each counter defaults to 0 when unset and accepts any int, including negatives.
             */
            private int unpay;
            private int pay;
            private int shouhuo;
            private int pingjia;
            private int shouhou;

            public void setUnpay(int unpay) {
                this.unpay = unpay;
            }

            public void setPay(int pay) {
                this.pay = pay;
            }

            public void setShouhuo(int shouhuo) {
                this.shouhuo = shouhuo;
            }

            public void setPingjia(int pingjia) {
                this.pingjia = pingjia;
            }

            public void setShouhou(int shouhou) {
                this.shouhou = shouhou;
            }

            public int getUnpay() {
                return unpay;
            }

            public int getPay() {
                return pay;
            }

            public int getShouhuo() {
                return shouhuo;
            }

            public int getPingjia() {
                return pingjia;
            }

            public int getShouhou() {
                return shouhou;
            }
        }
    }
}
