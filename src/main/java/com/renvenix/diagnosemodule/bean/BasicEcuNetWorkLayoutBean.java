package com.renvenix.diagnosemodule.bean;

import java.util.ArrayList;

/**
 * An ECU of a network layout: title, help, colours, position on its line and the line type sent back.
 */
public class BasicEcuNetWorkLayoutBean extends BasicBean {
    private String title;
    private String help;
    private int bgColor;
    private int textColor;
    private ArrayList<Integer> arSubColor;
    private int pos;
    private int retOpType;

    public String getTitle() { return this.title; }
    public String getHelp() { return this.help; }
    public int getBgColor() { return this.bgColor; }
    public int getTextColor() { return this.textColor; }
    public ArrayList<Integer> getArSubColor() { return this.arSubColor; }
    public int getPos() { return this.pos; }
    public int getRetOpType() { return this.retOpType; }
}
