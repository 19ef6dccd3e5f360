package com.evratix.baseproject.statistics;

/** Details recorded with a statistics click: what was done, its status or error, and the car's VIN. */
public class MessageBean {
    private String name;
    private String status;
    private String errorMsg;
    private String vin;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
