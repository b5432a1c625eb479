/*
 * Holds a response whose data list carries DataEntity records, each pairing one UserEntity of
 * three fields with a list of ListEntity rows. Every class stores values through plain setters and
 * returns them unchanged through getters, with no validation or computation, and unset fields keep
 * Java defaults.
 */
package com.solnelor.shouqianshou.personage.bean;

import java.util.List;

public class QianBaoBean {

    private String status;
    private boolean success;
    private String msg;
    /**
     * Null until setData is called; the getter returns the stored list itself rather than a copy.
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

    public static class DataEntity {

        private UserEntity user;
        /**
         * Rows may be null or empty, and nothing here orders them or links them to the user entry.
         */
        private List<ListEntity> list;

        public void setUser(UserEntity user) {
            this.user = user;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public UserEntity getUser() {
            return user;
        }

        public List<ListEntity> getList() {
            return list;
        }

        public static class UserEntity {

            private String invite_code;
            private int growth;
            /**
             * account is an int here but a double in ListEntity, so the same name carries
             * different types; a value such as 12.5 fits only the ListEntity field.
             */
            private int account;

            public void setInvite_code(String invite_code) {
                this.invite_code = invite_code;
            }

            public void setGrowth(int growth) {
                this.growth = growth;
            }

            public void setAccount(int account) {
                this.account = account;
            }

            public String getInvite_code() {
                return invite_code;
            }

            public int getGrowth() {
                return growth;
            }

            public int getAccount() {
                return account;
            }
        }

        public static class ListEntity {
            private int id;
            private String snid;
            /**
             * type is an int with no constants or checks here; any value, including 0 when unset,
             * is stored unchanged.
             */
            private int type;
            private String memo;
            private String created_at;
            /**
             * money and account are doubles, so sums follow binary floating-point rounding; for
             * example 0.1 + 0.2 gives 0.30000000000000004. No sum is taken in this class.
             */
            private double money;
            private double account;

            public void setId(int id) {
                this.id = id;
            }

            public void setSnid(String snid) {
                this.snid = snid;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setMemo(String memo) {
                this.memo = memo;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public void setMoney(double money) {
                this.money = money;
            }

            public void setAccount(double account) {
                this.account = account;
            }

            public int getId() {
                return id;
            }

            public String getSnid() {
                return snid;
            }

            public int getType() {
                return type;
            }

            public String getMemo() {
                return memo;
            }

            public String getCreated_at() {
                return created_at;
            }

            public double getMoney() {
                return money;
            }

            public double getAccount() {
                return account;
            }
        }
    }
}
