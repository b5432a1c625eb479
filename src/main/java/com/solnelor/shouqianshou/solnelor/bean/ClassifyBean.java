/*
 * Holds a category response: a status, a success flag, a message and a list of top-level entries.
 * Each DataEntity has its own id, name, image and image colour plus list1, the second level. Each
 * List1Entity holds list2, the third level, whose entries carry only an id and a name. Every class
 * has a getter and a setter for each field and no explicit constructor.
 */
package com.solnelor.shouqianshou.solnelor.bean;

import java.util.List;

/**
 * 分类 (goods/goodscategory): top-level entries, each with its second and third levels.
 */
public class ClassifyBean {
    /**
     * Text, while success is a separate boolean.
     */
    private String status;
    private boolean success;
    private String msg;
    /**
     * Null until setData is called, so callers must check it before iterating.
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
     * Static, so an entry exists without a ClassifyBean instance.
     */
    public static class DataEntity {
        private int id;
        private String name;
        private String img;
        private String img_color;
        /**
         * The second level; like data, null until it is set.
         */
        private List<List1Entity> list1;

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

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getImg_color() {
            return img_color;
        }

        public void setImg_color(String img_color) {
            this.img_color = img_color;
        }

        public List<List1Entity> getList1() {
            return list1;
        }

        public void setList1(List<List1Entity> list1) {
            this.list1 = list1;
        }

        /**
         * Second-level entry; its list2 holds the third level.
         */
        public static class List1Entity {
            private int id;
            private String name;
            private List<List2Entity> list2;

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

            public List<List2Entity> getList2() {
                return list2;
            }

            public void setList2(List<List2Entity> list2) {
                this.list2 = list2;
            }

            /**
             * Third-level leaf with no further list below it.
             */
            public static class List2Entity {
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
}
