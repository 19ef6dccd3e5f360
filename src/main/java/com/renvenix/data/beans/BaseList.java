package com.renvenix.data.beans;

import java.util.List;

/** A page of a list reply: the "list" of a BaseResult's data. */
public class BaseList<T> {
    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
