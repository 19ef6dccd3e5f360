package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/** A remote-diagnosis code the server made for one car, with the server's message. */
public class RemoteCode implements Serializable {
    private static final long serialVersionUID = 1L;

    private String message;
    private Integer remote_code;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getRemote_code() {
        return remote_code;
    }
}
