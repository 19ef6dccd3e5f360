package com.renvenix.diagnosemodule.bean;

/**
 * One entry of a diagnosis menu; hadChoiced and hasHelp are "1" or "0".
 */
public class BasicMenuBean extends BasicBean {
    private String id;
    private String title;
    private String hadChoiced;
    private String hasHelp;

    public String getId() { return this.id; }
    public String getTitle() { return this.title; }
    public void setTitle(String title) { this.title = title; }
    public String getHadChoiced() { return this.hadChoiced; }
    public String getHasHelp() { return this.hasHelp; }
}
