/*
 * Holds the message-list answer: the status, success and msg envelope plus data. Here data is a
 * single object rather than a list, and it holds the list of messages. Reaching a message takes
 * getData().getList().
 */
package com.solnelor.shouqianshou.personage.bean;

import java.util.List;

/**
 * 我的消息 (user/message): data holds one page of the user's messages.
 */
public class MessageBean {

    private String status;
    private boolean success;
    private String msg;
    /**
     * One object, unlike the list-typed data in the other answers. It stays null until set.
     */
    private DataEntity data;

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

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        /**
         * Stays null until set. Nothing here substitutes an empty list.
         */
        private List<ListEntity> list;

        public List<ListEntity> getList() {
            return list;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        /**
         * One message; status "1" is read.
         */
        public static class ListEntity {

            private int id;
            private String title;
            /**
             * Kept as the raw text sent, with no parsing here.
             */
            private String created_at;
            /**
             * A string, so compare it with "1" as text. An Integer 1 passed to equals would not
             * match.
             */
            private String status;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
