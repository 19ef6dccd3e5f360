/*
 * Describes one system during a full scan: its name, id and type, the fault codes read from it,
 * codes to look up online, and progress as currentNum out of totleCount. Name, id, type, fault
 * codes, progress and isNew have setters; the online code list and its flag have only getters, and
 * isAdd has only a setter.
 */
package com.renvenix.diagnosemodule.bean;

import java.util.ArrayList;

/**
 * A system of a full scan: its name, id, type, fault codes and scan progress (currentNum of totleCount).
 */
public class BasicSystemStatusBean extends BasicBean {
    private String systemName;
    private String systemID;
    private String systemType;
    private ArrayList<BasicFaultCodeBean> systemFaultCodeBean;
    private ArrayList<BasicOnlineCodeLib> onlineFaultCodeList;
    /**
     * Flag kept beside the online code list; nothing in this class sets either of them.
     */
    private boolean faultCodeOnline;
    /**
     * Progress pair: currentNum 3 with totleCount 12 reads as 3 of 12; neither setter checks that
     * one stays within the other.
     */
    private int currentNum;
    private int totleCount;
    /**
     * Int rather than boolean; its values carry no meaning defined in this class.
     */
    private int isNew;
    private boolean isAdd;

    public String getSystemName() { return this.systemName; }
    public void setSystemName(String systemName) { this.systemName = systemName; }
    public String getSystemID() { return this.systemID; }
    public void setSystemID(String systemID) { this.systemID = systemID; }
    public String getSystemType() { return this.systemType; }
    public void setSystemType(String systemType) { this.systemType = systemType; }
    public ArrayList<BasicFaultCodeBean> getSystemFaultCodeBean() { return this.systemFaultCodeBean; }
    public void setSystemFaultCodeBean(ArrayList<BasicFaultCodeBean> systemFaultCodeBean) { this.systemFaultCodeBean = systemFaultCodeBean; }
    public ArrayList<BasicOnlineCodeLib> getOnlineFaultCodeList() { return this.onlineFaultCodeList; }
    public boolean isFaultCodeOnline() { return this.faultCodeOnline; }
    public int getCurrentNum() { return this.currentNum; }
    public void setCurrentNum(int currentNum) { this.currentNum = currentNum; }
    public int getTotleCount() { return this.totleCount; }
    public void setTotleCount(int totleCount) { this.totleCount = totleCount; }
    public int getIsNew() { return this.isNew; }
    public void setIsNew(int isNew) { this.isNew = isNew; }
    public void setIsAdd(boolean isAdd) { this.isAdd = isAdd; }
}
