package com.renvenix.diagnosemodule.bean.SDefDSData;

import com.renvenix.diagnosemodule.bean.BasicBean;
import java.util.ArrayList;

/**
 * The data streams of a user-defined data stream list.
 */
public class BasicDefDataStreamInfoBean extends BasicBean {
    private ArrayList<BasicDefDataStreamBean> arrDs;

    public ArrayList<BasicDefDataStreamBean> getArrDs() { return this.arrDs; }
}
