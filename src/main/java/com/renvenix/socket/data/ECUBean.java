package com.renvenix.socket.data;

import com.renvenix.diagnose.module.base.BaseModel;

/** One ECU information line of a system: title and value. */
public class ECUBean extends BaseModel {
    private static final long serialVersionUID = 1L;
    private String title = "";
    private String value = "";

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
