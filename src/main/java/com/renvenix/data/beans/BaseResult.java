package com.renvenix.data.beans;

import java.io.Serializable;

/**
 * The envelope of the diagnosis server's JSON replies: code 0 is success, msg the server's text,
 * data the payload.
 */
public class BaseResult<T> implements Serializable {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
