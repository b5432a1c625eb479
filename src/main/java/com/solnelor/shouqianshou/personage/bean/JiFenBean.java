/*
 * Holds a status string, a success flag, a message and a list of DataEntity records; each
 * DataEntity pairs one UserEntity with a list of ListEntity entries. Every member is a plain field
 * with a setter and a getter, and nothing is validated, copied or computed. Unset numbers read as
 * 0, the flag as false, and references as null.
 */
package com.solnelor.shouqianshou.personage.bean;

import java.util.List;

public class JiFenBean {

    /**
     * Stored as a String, unlike the boolean success beside it.
     */
    private String status;
    private boolean success;
    private String msg;
    /**
     * Null until setData runs; the getter returns this same list, so a caller's edits change the
     * bean.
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

    /**
     * Reads false until setSuccess(true) is called.
     */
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
         * Null until setUser is called; getUser returns the stored reference as is.
         */
        private UserEntity user;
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

            /**
             * Whole numbers only, since growth is an int.
             */
            private int growth;
            private String invite_code;
            /**
             * Both account and jifen are doubles here, so they can hold fractional values such as
             * 12.5.
             */
            private double account;
            private double jifen;

            public void setGrowth(int growth) {
                this.growth = growth;
            }

            public void setInvite_code(String invite_code) {
                this.invite_code = invite_code;
            }

            public void setAccount(double account) {
                this.account = account;
            }

            public void setJifen(double jifen) {
                this.jifen = jifen;
            }

            public int getGrowth() {
                return growth;
            }

            public String getInvite_code() {
                return invite_code;
            }

            public double getAccount() {
                return account;
            }

            public double getJifen() {
                return jifen;
            }
        }

        public static class ListEntity {

            private int id;
            /**
             * Held as text, not as a number like id.
             */
            private String snid;
            /**
             * Any int is accepted; no set of allowed values is checked.
             */
            private int type;
            private String memo;
            /**
             * Kept as a raw string and never parsed into a date object.
             */
            private String created_at;
            /**
             * An int here but a double in UserEntity, so adding the two widens the result to
             * double.
             */
            private int jifen;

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

            public void setJifen(int jifen) {
                this.jifen = jifen;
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

            public int getJifen() {
                return jifen;
            }
        }
    }
}
