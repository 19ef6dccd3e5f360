/*
 * Holds one device entry as a plain Serializable value object, since every field is a String or an
 * int. Each value is written through its setter and read back through its getter, with no other
 * logic beyond turning a missing serial into an empty string.
 */
package com.evratix.common.bean;

import java.io.Serializable;

public class DeviceListBean implements Serializable {

    private String device_name;
    private String device_sn;
    private int is_new_blue;
    private int sn_type;
    private int new_product;
    private String real_device_sn;
    private int xk_type;

    public String getDevice_name() {
        return device_name;
    }

    /**
     * Returns "" rather than null when no serial was set, so callers can call string methods on
     * the result directly; getReal_device_sn does the same for its own field.
     */
    public String getDevice_sn() {
        return device_sn == null ? "" : device_sn;
    }

    public int getIs_new_blue() {
        return is_new_blue;
    }

    public int getNew_product() {
        return new_product;
    }

    public String getReal_device_sn() {
        return real_device_sn == null ? "" : real_device_sn;
    }

    public int getXk_type() {
        return xk_type;
    }

    public int getSn_type() {
        return sn_type;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public void setDevice_sn(String device_sn) {
        this.device_sn = device_sn;
    }

    public void setIs_new_blue(int is_new_blue) {
        this.is_new_blue = is_new_blue;
    }

    public void setNew_product(int new_product) {
        this.new_product = new_product;
    }

    public void setReal_device_sn(String real_device_sn) {
        this.real_device_sn = real_device_sn;
    }

    public void setSn_type(int sn_type) {
        this.sn_type = sn_type;
    }


}
