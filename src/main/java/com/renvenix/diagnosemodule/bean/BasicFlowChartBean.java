/*
 * Holds a flow chart as two lists of one item type, points and buttons; each getter returns the
 * stored list itself.
 */
package com.renvenix.diagnosemodule.bean;

import java.util.ArrayList;

/**
 * A flow chart: its points and buttons.
 */
public class BasicFlowChartBean extends BasicBean {
    private ArrayList<BasicFlowChartData> arrFlowPoint;
    private ArrayList<BasicFlowChartData> arrBtn;

    public ArrayList<BasicFlowChartData> getArrFlowPoint() { return this.arrFlowPoint; }
    public ArrayList<BasicFlowChartData> getArrBtn() { return this.arrBtn; }
}
