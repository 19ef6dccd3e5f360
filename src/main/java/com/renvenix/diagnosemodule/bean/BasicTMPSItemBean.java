/*
 * Holds one tyre of a sensor screen: its int position, its value as text and its list of active
 * information lines, all read-only here.
 */
package com.renvenix.diagnosemodule.bean;

import java.util.ArrayList;

/**
 * One tyre: its position, value and active information.
 */
public class BasicTMPSItemBean extends BasicBean {
    private int pos;
    private String value;
    private ArrayList<BasicTMPSActiveInfo> arrTMPSActiveInfo;

    public int getPos() { return this.pos; }
    public String getValue() { return this.value; }
    public ArrayList<BasicTMPSActiveInfo> getArrTMPSActiveInfo() { return this.arrTMPSActiveInfo; }
}
