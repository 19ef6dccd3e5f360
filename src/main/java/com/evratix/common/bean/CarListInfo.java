package com.evratix.common.bean;

/**
 * Request body of the cloud software-list query: the device serial number, the language id and the
 * cloud app type (sent as JSON).
 */
public class CarListInfo {
    private String sn;
    private String lanType;
    private int appType;

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setLanType(String lanType) {
        this.lanType = lanType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }
}
