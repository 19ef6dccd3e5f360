package com.renvenix.diagnosemodule.bean;

/**
 * One line of a tyre sensor's active information.
 */
public class BasicTMPSActiveInfo extends BasicBean {
    private String title;

    public String getTitle() { return this.title; }
}
