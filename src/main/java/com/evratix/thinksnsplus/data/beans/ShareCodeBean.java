package com.evratix.thinksnsplus.data.beans;

/** The user's share code; coupon_no is the code shown to share. */
public class ShareCodeBean {
    private String coupon_no;

    public String getCoupon_no() {
        return coupon_no;
    }
}

