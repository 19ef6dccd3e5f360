/*
 * Groups selectable data stream items under one class name; the items use the multi-select menu
 * entry type, and the getters return the stored name and list.
 */
package com.renvenix.diagnosemodule.bean.SDefDSData;

import com.renvenix.diagnosemodule.bean.BasicBean;
import com.renvenix.diagnosemodule.bean.BasicSelectMenuBean;
import java.util.ArrayList;

/**
 * Data stream items to select, under a class name.
 */
public class BasicSelectDSWithClsBean extends BasicBean {
    private String clsName;
    private ArrayList<BasicSelectMenuBean> arrayListSelect;

    public String getClsName() { return this.clsName; }
    public ArrayList<BasicSelectMenuBean> getArrayListSelect() { return this.arrayListSelect; }
}
