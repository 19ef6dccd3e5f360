package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/** A user's avatar image as the API gives it. */
public class Avatar implements Serializable {
    private static final long serialVersionUID = 1L;

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
