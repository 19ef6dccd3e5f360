package com.renvenix.diagnosemodule.bean;

import java.util.ArrayList;

/**
 * A dialog whose text is given in html parts.
 */
public class BasicHTMLDialogBean extends BasicBean {
    private String strTitle;
    private int btnType;
    private ArrayList<String> arrayListContext;

    public String getStrTitle() { return this.strTitle; }
    public int getBtnType() { return this.btnType; }
    public ArrayList<String> getArrayListContext() { return this.arrayListContext; }
}
