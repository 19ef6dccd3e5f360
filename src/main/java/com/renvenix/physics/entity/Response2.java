package com.renvenix.physics.entity;

/**
 * A parsed device reply: whether the device answered success, and the data area of the reply.
 */
public class Response2 {
    private boolean success;
    private byte[] data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
