package com.renvenix.diagnosemodule.bean;

/**
 * One item of a special function list, which the user may check.
 */
public class BasicSpeciaFunctionBean extends BasicBean {
    private String title;
    private boolean check;

    public String getTitle() { return this.title; }
    public boolean isCheck() { return this.check; }
    public void setCheck(boolean check) { this.check = check; }
}
