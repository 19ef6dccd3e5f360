/*
 * Holds three strings, cc, token and device_sn, whose getters return an empty string in place of
 * null so callers need no null checks; setters store what they are given, null included.
 */
package com.evratix.common.comment;

public class DemoInfo {

    private String cc;
    private String token;
    private String device_sn;

    public String getCc() {
        if (cc == null) {
            return "";
        }
        return cc;
    }

    public void setCc(String cc) {
        this.cc = cc;
    }

    public String getToken() {
        if (token == null) {
            return "";
        }
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDevice_sn() {
        if (device_sn == null) {
            return "";
        }
        return device_sn;
    }

    public void setDevice_sn(String device_sn) {
        this.device_sn = device_sn;
    }
}
