package com.renvenix.diagnosemodule.bean;

/**
 * One entry of a multi-select menu: its number, diagnosis serial number and check state.
 */
public class BasicSelectMenuBean extends BasicBean {
    private String id;
    private String title;
    private int num;
    private int diagSn;
    private boolean check;

    public String getId() { return this.id; }
    public String getTitle() { return this.title; }
    public int getNum() { return this.num; }
    public int getDiagSn() { return this.diagSn; }
    public boolean isCheck() { return this.check; }
    public void setCheck(boolean check) { this.check = check; }
}
