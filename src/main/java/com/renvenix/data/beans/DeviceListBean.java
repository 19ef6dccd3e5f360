/*
 * Holds one device entry: name, serial number, creation time as text, product type and three int
 * flags, each read and written through a plain getter and setter with no checks. It adds these
 * fields to BaseListBean; unset strings read as null and unset ints as 0.
 */
package com.renvenix.data.beans;

import com.evratix.baseproject.base.BaseListBean;

public class DeviceListBean extends BaseListBean {
    /**
     * Kept as the raw string; no parsing or format check happens here.
     */
    private String create_time;
    private int defaultFlag;
    private String device_name;
    private String device_sn;
    private int is_new_blue;
    private String pdtType;
    private int xk_type;

    public String getDevice_name() {
        return this.device_name;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public String getDevice_sn() {
        return this.device_sn;
    }

    public void setDevice_sn(String device_sn) {
        this.device_sn = device_sn;
    }

    public String getCreate_time() {
        return this.create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getDefaultFlag() {
        return this.defaultFlag;
    }

    public void setDefaultFlag(int defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public String getPdtType() {
        return this.pdtType;
    }

    public void setPdtType(String pdtType) {
        this.pdtType = pdtType;
    }

    public int getIs_new_blue() {
        return this.is_new_blue;
    }

    public void setIs_new_blue(int is_new_blue) {
        this.is_new_blue = is_new_blue;
    }

    public int getXk_type() {
        return this.xk_type;
    }

    public void setXk_type(int xk_type) {
        this.xk_type = xk_type;
    }
}
