package com.renvenix.diagnosemodule.bean;

/**
 * A button the diagnosis software offers on a screen.
 */
public class BasicButtonBean extends BasicBean {
    private String title;

    public String getTitle() { return this.title; }
}
