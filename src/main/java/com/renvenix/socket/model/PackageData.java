package com.renvenix.socket.model;

/** One package of the diagnosis socket: its business id and encoded bytes. */
public class PackageData {
    private int businessID;
    private byte[] data;

    public int getBusinessID() {
        return businessID;
    }

    public void setBusinessID(int businessID) {
        this.businessID = businessID;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
