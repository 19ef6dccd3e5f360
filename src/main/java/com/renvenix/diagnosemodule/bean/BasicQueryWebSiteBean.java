package com.renvenix.diagnosemodule.bean;

/**
 * A title and value pair of a web-site query.
 */
public class BasicQueryWebSiteBean extends BasicBean {
    private String title;
    private String value;

    public String getTitle() { return this.title; }
    public String getValue() { return this.value; }
}
