package com.renvenix.diagnose.module.cloud.socket;

import java.io.Serializable;

/**
 * Reply of the transfer server directory: code (1 is found), the transfer server domain (info), the
 * session key, and host:port of the transfer server (msg).
 */
public class RemoteAddressResponse implements Serializable {
    private int code;
    private String info;
    private String key;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    public String getKey() {
        return key;
    }

    public String getMsg() {
        return msg;
    }
}
