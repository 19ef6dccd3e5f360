/*
 * Getters only, so the values come from the enclosing reply (RemoteServiceInfoResponse); an absent
 * port reads 0, ip and domain null.
 */
package com.renvenix.diagnose.module.diagnose.model;

/**
 * The address of the remote diagnosis service.
 */
public class RemoteServiceInfoData {
    private String ip;
    private int port;
    private String domain;

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }

    public String getDomain() {
        return domain;
    }
}
