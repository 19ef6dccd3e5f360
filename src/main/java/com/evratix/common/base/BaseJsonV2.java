package com.evratix.common.base;

import java.io.Serializable;
import java.util.List;

/** The v2 API's answer: the messages the server sends back and the data it carries. */
public class BaseJsonV2<T> implements Serializable {
    private List<String> message;
    private T data;

    public List<String> getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
