package com.renvenix.socket.data;

import com.renvenix.diagnose.module.base.BaseModel;

/** One data stream item of a system (or a freeze frame of a fault code), as the diagnosis reports it. */
public class DataStreamBean extends BaseModel {
    private static final long serialVersionUID = 1L;
    private String id = "";
    private String title = "";
    private String srcUnit = "";
    private String srcValue = "";
    private String time = "";

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSrcUnit() {
        return srcUnit;
    }

    public String getSrcValue() {
        return srcValue;
    }

    public String getTime() {
        return time;
    }
}
