package com.solnelor.shouqianshou.solnelor.bean;

import java.util.List;

/**
 * 七牛图片地址 (index/qiniu): the envelope and a list with one DataEntity holding the image base
 * that stored image keys are shown under.
 */
public class QiNiuBean {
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

    public static class DataEntity {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
