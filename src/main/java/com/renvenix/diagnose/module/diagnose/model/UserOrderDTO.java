package com.renvenix.diagnose.module.diagnose.model;

import com.renvenix.diagnose.module.base.BaseModel;

/**
 * A software order of the user: its id, number, name, device serial number, total price, time and status (0 unpaid, 1 paid).
 */
public class UserOrderDTO extends BaseModel {
    private long orderid;
    private String ordersn;
    private String ordername;
    private String serialno;
    private String totalprice;
    private String ordertime;
    private int status;

    public long getOrderid() {
        return orderid;
    }

    public String getOrdersn() {
        return ordersn;
    }

    public String getOrdername() {
        return ordername;
    }

    public String getSerialno() {
        return serialno;
    }

    public String getTotalprice() {
        return totalprice;
    }

    public String getOrdertime() {
        return ordertime;
    }

    public int getStatus() {
        return status;
    }
}
