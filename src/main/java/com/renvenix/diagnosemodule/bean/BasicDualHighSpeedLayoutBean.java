/*
 * Holds a network layout screen: title, help text, per-line titles, colours and ECU lists, a
 * separate list of public ECUs, and buttons. Only getters are declared, and each list getter
 * returns the stored list itself, or null if none was assigned.
 */
package com.renvenix.diagnosemodule.bean;

import java.util.ArrayList;

/**
 * A network layout of several lines with public ECUs.
 */
public class BasicDualHighSpeedLayoutBean extends BasicBean {
    private String title;
    private String help;
    private ArrayList<String> arLayoutLineTitle;
    private ArrayList<Integer> arLayoutLineColor;
    /**
     * Nested list, one inner list of ECUs per outer entry; nothing here checks its size against
     * the title and colour lists.
     */
    private ArrayList<ArrayList<BasicEcuNetWorkLayoutBean>> arLayoutLineECUs;
    private ArrayList<BasicEcuNetWorkLayoutBean> arPublicECUs;
    private ArrayList<BasicButtonBean> arBtn;

    public String getTitle() { return this.title; }
    public String getHelp() { return this.help; }
    public ArrayList<String> getArLayoutLineTitle() { return this.arLayoutLineTitle; }
    public ArrayList<Integer> getArLayoutLineColor() { return this.arLayoutLineColor; }
    public ArrayList<ArrayList<BasicEcuNetWorkLayoutBean>> getArLayoutLineECUs() { return this.arLayoutLineECUs; }
    public ArrayList<BasicEcuNetWorkLayoutBean> getArPublicECUs() { return this.arPublicECUs; }
    public ArrayList<BasicButtonBean> getArBtn() { return this.arBtn; }
}
