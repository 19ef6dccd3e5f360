package com.renvenix.diagnosemodule.bean;

/**
 * The soft id of a system the software reports.
 */
public class BasicSoftIDBean extends BasicBean {
    private String softID;

    public String getSoftID() { return this.softID; }
}
