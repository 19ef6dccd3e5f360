package com.renvenix.diagnosemodule.bean;

/**
 * One readiness (I/M) item: its title, the value the software sends and the value shown, with the current number.
 */
public class BasicAITHDIMData extends BasicBean {
    private String currNo;
    private String title;
    private String value;
    private String useValue;

    public String getCurrNo() { return this.currNo; }
    public void setCurrNo(String currNo) { this.currNo = currNo; }
    public String getTitle() { return this.title; }
    public void setTitle(String title) { this.title = title; }
    public String getValue() { return this.value; }
    public void setValue(String value) { this.value = value; }
    public String getUseValue() { return this.useValue; }
    public void setUseValue(String useValue) { this.useValue = useValue; }
}
