package com.renvenix.data.beans;

/** A device's membership end (member/getMemberExpiryDate), in seconds; 0 when never opened. */
public class VipTimeBean {
    private long expiration_time;

    public long getExpiration_time() {
        return expiration_time;
    }
}
