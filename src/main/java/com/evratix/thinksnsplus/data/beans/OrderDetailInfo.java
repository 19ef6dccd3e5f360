package com.evratix.thinksnsplus.data.beans;

/** An order's detail: the parcel's express number and carrier (shipment enterprise id). */
public class OrderDetailInfo {
    private String express_no;
    private int shipment_enterprise;

    public String getExpress_no() {
        return express_no;
    }

    public int getShipment_enterprise() {
        return shipment_enterprise;
    }
}
