package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/** Answer to an order check: message is the result code ("1" bought, "1000" authorised until expire_time). */
public class MessageResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private String message;
    private String expire_time;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getExpire_time() {
        return expire_time;
    }
}
