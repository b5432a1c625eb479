/*
 * Holds a response whose data list carries DataEntity records, each with one UserLevelEntity, a
 * list of ListEntity rows and a list of LevelEntity tiers. Every class just stores and returns
 * fields: no level is looked up, no range is checked and no progress is computed, so unset fields
 * keep Java defaults.
 */
package com.solnelor.shouqianshou.personage.bean;

import java.util.List;

public class VIPBean {

    private String status;
    private boolean success;
    private String msg;
    /**
     * data is null until setData runs, and isSuccess reads false when success was never set.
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

        private UserLevelEntity user_level;
        private List<ListEntity> list;
        /**
         * level and list may each be null or empty independently; the getters return the stored
         * lists themselves.
         */
        private List<LevelEntity> level;

        public void setUser_level(UserLevelEntity user_level) {
            this.user_level = user_level;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public void setLevel(List<LevelEntity> level) {
            this.level = level;
        }

        public UserLevelEntity getUser_level() {
            return user_level;
        }

        public List<ListEntity> getList() {
            return list;
        }

        public List<LevelEntity> getLevel() {
            return level;
        }

        /**
         * A tier row with level, min_growth and max_growth as ints. Nothing checks that min_growth
         * is at most max_growth, or that the ranges of different tiers do not overlap.
         */
        public static class LevelEntity {
            private int level;
            private int min_growth;
            private int max_growth;

            public void setLevel(int level) {
                this.level = level;
            }

            public void setMin_growth(int min_growth) {
                this.min_growth = min_growth;
            }

            public void setMax_growth(int max_growth) {
                this.max_growth = max_growth;
            }

            public int getLevel() {
                return level;
            }

            public int getMin_growth() {
                return min_growth;
            }

            public int getMax_growth() {
                return max_growth;
            }
        }

        public static class UserLevelEntity {

            private int level;
            private int max_growth;
            /**
             * user_growth is a double while max_growth is an int, so a ratio such as 250.0 / 1000
             * gives 0.25 in double. With max_growth 0, Java's double division yields Infinity or
             * NaN rather than throwing. No such ratio is formed here.
             */
            private double user_growth;

            public void setLevel(int level) {
                this.level = level;
            }

            public void setMax_growth(int max_growth) {
                this.max_growth = max_growth;
            }

            public void setUser_growth(double user_growth) {
                this.user_growth = user_growth;
            }

            public int getLevel() {
                return level;
            }

            public int getMax_growth() {
                return max_growth;
            }

            public double getUser_growth() {
                return user_growth;
            }
        }

        public static class ListEntity {

            private int id;
            private String snid;
            private String created_at;
            /**
             * Each row's growth is a double, unlike the int growth in PersonalBean and
             * QianBaoBean; rows are not summed into user_growth here.
             */
            private double growth;

            public void setId(int id) {
                this.id = id;
            }

            public void setSnid(String snid) {
                this.snid = snid;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public void setGrowth(double growth) {
                this.growth = growth;
            }

            public int getId() {
                return id;
            }

            public String getSnid() {
                return snid;
            }

            public String getCreated_at() {
                return created_at;
            }

            public double getGrowth() {
                return growth;
            }
        }
    }
}
