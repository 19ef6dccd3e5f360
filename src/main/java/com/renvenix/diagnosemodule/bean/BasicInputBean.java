package com.renvenix.diagnosemodule.bean;

import java.util.ArrayList;

/**
 * One input field the software asks for: title, hint (prefix), input type ("0" = typed text) and the choices of a list.
 */
public class BasicInputBean extends BasicBean {
    private String title;
    private String prefix;
    private String inputType;
    private boolean canEdit;
    private ArrayList<String> choiceData;

    public String getTitle() { return this.title; }
    public String getPrefix() { return this.prefix; }
    public String getInputType() { return this.inputType; }
    public boolean getCanEdit() { return this.canEdit; }
    public ArrayList<String> getChoiceData() { return this.choiceData; }
}
