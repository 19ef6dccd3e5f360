package com.renvenix.diagnosemodule.bean;

import java.util.ArrayList;

/**
 * A data stream item that holds sub items of its own.
 */
public class BasicDataStreamWithSubItemBean extends BasicDataStreamBean {
    private ArrayList<BasicDataStreamBean> arrSubItemDataStream = new ArrayList<>();

    public ArrayList<BasicDataStreamBean> getArrSubItemDataStream() { return this.arrSubItemDataStream; }
}
