package com.renvenix.data.beans;

import java.io.Serializable;

/**
 * Member expiry of a device: expiration_time in seconds, 0 when no membership was ever opened.
 */
public class VipTimeBean implements Serializable {
    private long expiration_time;

    public long getExpiration_time() {
        return expiration_time;
    }
}
