package com.evratix.common.bean;

/**
 * Envelope of the V2 server answers: the payload is in data.
 */
public class BaseResultV2<T> {
    private T data;

    public T getData() {
        return data;
    }
}
