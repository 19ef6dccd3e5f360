package com.renvenix.diagnosemodule.bean;

/**
 * A point or button of a flow chart, with its status.
 */
public class BasicFlowChartData extends BasicBean {
    private String title;
    private int status;

    public String getTitle() { return this.title; }
    public int getStatus() { return this.status; }
}
