package com.renvenix.diagnose.module.diagnose.model;

import java.io.Serializable;

/**
 * A product (device) registered to the user: serial number, registration time and product type.
 */
public class ProductDTO implements Serializable {
    private String serialNo;
    private String regTime;
    private String pdtType;

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getRegTime() {
        return regTime;
    }

    public void setRegTime(String regTime) {
        this.regTime = regTime;
    }

    public String getPdtType() {
        return pdtType;
    }

    public void setPdtType(String pdtType) {
        this.pdtType = pdtType;
    }
}
