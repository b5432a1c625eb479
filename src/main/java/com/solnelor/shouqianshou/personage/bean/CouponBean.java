/*
 * Holds a coupon answer: the status, success and msg envelope plus data. data is a list whose
 * entries each hold their own list of coupons, so reaching a coupon takes two steps: data, then
 * list.
 */
package com.solnelor.shouqianshou.personage.bean;

import java.util.List;

/**
 * 优惠券列表 (order/coupon, user/usercoupon): one page of coupons. status 1 可用, 2 已使用,
 * 3 未满足使用条件, 4 已过期, 5 未到使用时间; type 1 新人红包, otherwise 商品代金券.
 */
public class CouponBean {
    private String status;
    private boolean success;
    private String msg;
    /**
     * The outer list. Each entry wraps one list of coupons rather than being a coupon itself.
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
        private List<ListEntity> list;

        public List<ListEntity> getList() {
            return list;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public static class ListEntity {
            /**
             * An int, the same type that AdressEventBean carries as coupon_id.
             */
            private int id;
            /**
             * Both the coupon value and cost_money are kept as strings and are not parsed here.
             */
            private String money;
            private String cost_money;
            /**
             * type and status are plain ints. Nothing here limits them to the codes listed above.
             */
            private int type;
            private int status;
            /**
             * Start and stop times are raw strings, with no parsing or comparison here.
             */
            private String start_time;
            private String stop_time;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getCost_money() {
                return cost_money;
            }

            public void setCost_money(String cost_money) {
                this.cost_money = cost_money;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getStop_time() {
                return stop_time;
            }

            public void setStop_time(String stop_time) {
                this.stop_time = stop_time;
            }
        }
    }
}
