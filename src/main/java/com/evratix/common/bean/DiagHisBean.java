/*
 * Carries a response made of a code, a message and a list of history records, each record being a
 * ResultBean. Values go in through the setters and come back out through the getters unchanged,
 * with no defaults, checks or conversions. The outer object and the records share no state beyond
 * the list reference the outer one holds.
 */
package com.evratix.common.bean;

import java.util.List;

public class DiagHisBean {

    private String appCode;
    private String appMesg;
    private List<ResultBean> result;

    public String getAppCode() {
        return appCode;
    }

    public String getAppMesg() {
        return appMesg;
    }

    /**
     * Returns the stored list itself, which is null until setResult is called; callers must check
     * for null before iterating.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public void setAppMesg(String appMesg) {
        this.appMesg = appMesg;
    }

    /**
     * Keeps the caller's list reference as given, so later changes made to that list through
     * another reference show up here too.
     */
    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One history record: plain fields with a getter and setter each, where a getter returns
     * exactly what its setter last stored.
     */
    public static class ResultBean {

        /**
         * Held as a long, so a value wider than an int fits here unlike the int fields below.
         */
        private long createTime;
        private String description;
        private String filePath;
        private int id;
        private String lang;
        private int logType;
        private String model;
        private int readed;
        private String remark;
        private String serialNo;
        private int state;
        private String subLogType;
        /**
         * Typed as Object, so it keeps whatever value was set with no conversion; a caller must
         * check the runtime type before casting it.
         */
        private Object updateTime;
        private String vehicleType;
        private String vin;
        /**
         * Kept as a String rather than a number, so getYear returns the text as given and no
         * numeric range is enforced.
         */
        private String year;

        public long getCreateTime() {
            return createTime;
        }

        public String getDescription() {
            return description;
        }

        public String getFilePath() {
            return filePath;
        }

        public int getId() {
            return id;
        }

        public String getLang() {
            return lang;
        }

        public int getLogType() {
            return logType;
        }

        public String getModel() {
            return model;
        }

        public int getReaded() {
            return readed;
        }

        public String getRemark() {
            return remark;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public int getState() {
            return state;
        }

        public String getSubLogType() {
            return subLogType;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public String getVehicleType() {
            return vehicleType;
        }

        public String getVin() {
            return vin;
        }

        public String getYear() {
            return year;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLang(String lang) {
            this.lang = lang;
        }

        public void setLogType(int logType) {
            this.logType = logType;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setReaded(int readed) {
            this.readed = readed;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSerialNo(String serialNo) {
            this.serialNo = serialNo;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setSubLogType(String subLogType) {
            this.subLogType = subLogType;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public void setVehicleType(String vehicleType) {
            this.vehicleType = vehicleType;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public void setYear(String year) {
            this.year = year;
        }
    }
}
