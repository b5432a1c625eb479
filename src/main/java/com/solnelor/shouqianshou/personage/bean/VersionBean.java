/*
 * Holds a version-check response whose data is a single DataEntity of three String fields, not a
 * list as in the sibling beans. Fields are stored and returned unchanged with no validation.
 */
package com.solnelor.shouqianshou.personage.bean;

public class VersionBean {

    private String status;
    /**
     * Primitive boolean, so it reads false when never set.
     */
    private boolean success;
    /**
     * A single object rather than a list, so getData returns null until setData is called, and
     * callers must check for that before reading its fields.
     */
    private DataEntity data;
    private String msg;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return success;
    }

    public DataEntity getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataEntity {

        /**
         * These field names start with a capital letter, as the server's keys do. All three are raw
         * Strings, with no parsing or version comparison done here.
         */
        private String Androidversion;
        private String Androidurl;
        private String Androiddiscribe;

        public void setAndroidversion(String Androidversion) {
            this.Androidversion = Androidversion;
        }

        public void setAndroidurl(String Androidurl) {
            this.Androidurl = Androidurl;
        }

        public void setAndroiddiscribe(String Androiddiscribe) {
            this.Androiddiscribe = Androiddiscribe;
        }

        public String getAndroidversion() {
            return Androidversion;
        }

        public String getAndroidurl() {
            return Androidurl;
        }

        public String getAndroiddiscribe() {
            return Androiddiscribe;
        }
    }
}
