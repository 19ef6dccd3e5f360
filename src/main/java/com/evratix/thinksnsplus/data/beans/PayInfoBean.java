package com.evratix.thinksnsplus.data.beans;

/** A created or paid order's payment page (opened in CustomWEBActivity). */
public class PayInfoBean {
    private String pay_url;

    public String getPay_url() {
        return pay_url;
    }
}
