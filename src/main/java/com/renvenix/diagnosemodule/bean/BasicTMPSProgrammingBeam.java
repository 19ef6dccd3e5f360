/*
 * Holds a tyre sensor programming screen: a title, the ints defultTab and defultPos, a tab list, a
 * button list and the tyre items. Only getters are declared, and each list getter returns the
 * stored list itself.
 */
package com.renvenix.diagnosemodule.bean;

import java.util.ArrayList;

/**
 * A tyre sensor programming screen.
 */
public class BasicTMPSProgrammingBeam extends BasicBean {
    private String title;
    private int defultTab;
    private int defultPos;
    private ArrayList<BasicButtonBean> TMPSTab;
    private ArrayList<BasicButtonBean> TMPSBtn;
    private ArrayList<BasicTMPSItemBean> TMPSItem;

    public String getTitle() { return this.title; }
    public int getDefultTab() { return this.defultTab; }
    public int getDefultPos() { return this.defultPos; }
    public ArrayList<BasicButtonBean> getTMPSTab() { return this.TMPSTab; }
    public ArrayList<BasicButtonBean> getTMPSBtn() { return this.TMPSBtn; }
    public ArrayList<BasicTMPSItemBean> getTMPSItem() { return this.TMPSItem; }
}
