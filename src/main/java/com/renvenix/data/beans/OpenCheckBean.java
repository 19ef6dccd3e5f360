package com.renvenix.data.beans;

/** Whether a function (the OBD900 tools, the user log) is switched on for this user: is_open 1. */
public class OpenCheckBean {
    private int is_open;

    public int getIs_open() {
        return is_open;
    }
}
