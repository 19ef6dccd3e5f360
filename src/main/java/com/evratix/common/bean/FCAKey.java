package com.evratix.common.bean;

/** The FCA key pair the server hands out (stored as fca_uuid_key / fca_uuid_value). */
public class FCAKey {
    private String fca_key;
    private String fca_value;

    public String getFca_key() {
        return fca_key;
    }

    public String getFca_value() {
        return fca_value;
    }
}
