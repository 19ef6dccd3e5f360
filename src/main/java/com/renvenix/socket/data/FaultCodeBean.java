package com.renvenix.socket.data;

import com.renvenix.diagnose.module.base.BaseModel;

import java.util.ArrayList;

/** One fault code of a system with its description, status and freeze frame data streams. */
public class FaultCodeBean extends BaseModel {
    private static final long serialVersionUID = 1L;
    private String id = "";
    private String title = "";
    private String context = "";
    private String status = "";
    private ArrayList<DataStreamBean> dataStreamInfoList = new ArrayList<DataStreamBean>();

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContext() {
        return context;
    }

    public String getStatus() {
        return status;
    }

    public ArrayList<DataStreamBean> getDataStreamInfoList() {
        return dataStreamInfoList;
    }
}
