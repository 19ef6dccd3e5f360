package com.renvenix.diagnosemodule.bean;

/**
 * One line of a combined menu: a title with its value.
 */
public class BasicCombineMenuBean extends BasicBean {
    private String title;
    private String value;

    public String getTitle() { return this.title; }
    public String getValue() { return this.value; }
}
