package com.renvenix.diagnosemodule.bean;

/**
 * An entry of a special menu, with a second title under the first.
 */
public class BasicSpecMenuBean extends BasicBean {
    private String title;
    private String secondTitle;

    public String getTitle() { return this.title; }
    public String getSecondTitle() { return this.secondTitle; }
}
