package com.evratix.thinksnsplus.data.beans;

/** A third-party sign-in: provider and its access token. */
public class ThridInfoBean {
    private String provider;
    private String access_token;

    public String getProvider() {
        return provider;
    }

    public String getAccess_token() {
        return access_token;
    }
}

