package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/** Answer to whether a device has bought a car's software: message is the result code ("100" = offer to buy), with the days and the text of the offer. */
public class IfBuyBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String message;
    private int days;
    private String content;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getDays() {
        return days;
    }

    public String getContent() {
        return content;
    }
}
