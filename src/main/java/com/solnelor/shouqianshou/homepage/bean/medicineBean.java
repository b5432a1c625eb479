/*
 * Holds the parsed symptom page answer: status, success and msg around a single data object with a
 * background image and a list of symptom entries.
 */
package com.solnelor.shouqianshou.homepage.bean;

import java.util.List;

/**
 * 对症用药 (medicine/index): background picture and the symptoms.
 */
public class medicineBean {
    private String status;
    private boolean success;
    private String msg;
    /**
     * A single object, not a list as in the other answers here, so getData returns the entry
     * directly.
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
        private String background;
        private List<ListEntity> list;

        public String getBackground() {
            return background;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public List<ListEntity> getList() {
            return list;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        /**
         * One symptom, with its int id and its name. The id is the kind of id that
         * W_RequestParams.duizheng sends to medicine/goodslist, whose answer ShopMedicneBean
         * holds.
         */
        public static class ListEntity {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
