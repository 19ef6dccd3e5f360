package com.renvenix.data.beans;

import java.util.List;

/** A reply whose data is a list: code 0 is success, msg the server's text. */
public class BaseArrayResult<T> {
    private int code;
    private String msg;
    private List<T> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<T> getData() {
        return data;
    }
}
