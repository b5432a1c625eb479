package com.solnelor.shouqianshou.personage.bean;

import java.util.List;

/**
 * 物流信息 (user/parcel): the parcels of one order, a page at a time.
 */
public class LogisticBean {
    private String status;
    private boolean success;
    private String msg;
    private List<DataEntity> data;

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
     * One parcel: the delivery way, the waybill number, the express company the tracking comes
     * from, and the goods in it.
     */
    public static class DataEntity {
        private String delivery_name;
        private String express_account;
        private String express_name;
        private String goods_name;

        public String getDelivery_name() {
            return delivery_name;
        }

        public String getExpress_account() {
            return express_account;
        }

        public String getExpress_name() {
            return express_name;
        }

        public String getGoods_name() {
            return goods_name;
        }
    }
}
