/*
 * Holds a titled layout around a gateway ECU: the other ECUs in nested lists, line colours and the
 * page's buttons, all read through getters.
 */
package com.renvenix.diagnosemodule.bean;

import java.util.ArrayList;

/**
 * A network layout around a central gateway.
 */
public class BasicCentralGateWayNetWorkLayoutBean extends BasicBean {
    private String title;
    private String help;
    private BasicEcuNetWorkLayoutBean centralGateWayeEcu;
    /**
     * The outer list holds groups, and each inner list holds one group's ECUs.
     */
    private ArrayList<ArrayList<BasicEcuNetWorkLayoutBean>> arrEcuData;
    private ArrayList<Integer> arLayoutLineColor;
    /**
     * The same bean type that DynamicButtonGroup.setButtons takes.
     */
    private ArrayList<BasicButtonBean> arBtn;

    public String getTitle() { return this.title; }
    public String getHelp() { return this.help; }
    public BasicEcuNetWorkLayoutBean getCentralGateWayeEcu() { return this.centralGateWayeEcu; }
    public ArrayList<ArrayList<BasicEcuNetWorkLayoutBean>> getArrEcuData() { return this.arrEcuData; }
    public ArrayList<Integer> getArLayoutLineColor() { return this.arLayoutLineColor; }
    public ArrayList<BasicButtonBean> getArBtn() { return this.arBtn; }
}
