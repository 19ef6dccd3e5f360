package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/** Answer of the order calls: a result code and message, whether a renewal is due, and whether and where the order is paid by T-code. */
public class MessageBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private int code;
    private String message;
    private int is_renew;
    private int is_tcode;
    private String tocde_url;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getIs_renew() {
        return is_renew;
    }

    public int getIs_tcode() {
        return is_tcode;
    }

    public String getTocde_url() {
        return tocde_url;
    }
}
