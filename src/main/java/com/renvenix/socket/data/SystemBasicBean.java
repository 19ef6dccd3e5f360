/*
 * Data holder for one system's basic record: string identifiers, two integer fields and four lists
 * of related beans and strings. Every field has a non-null starting value, so a fresh instance's
 * getters return empty strings, zeros and empty lists. Each setter stores the given reference as
 * is, so a later setter call with null makes the matching getter return null.
 */
package com.renvenix.socket.data;

import com.renvenix.diagnose.module.base.BaseModel;

import java.util.ArrayList;

public class SystemBasicBean extends BaseModel {
    /**
     * Fixed at 1; Java serialization compares this value when reading objects back.
     */
    private static final long serialVersionUID = 1L;
    private String systemId = "";// 系统ID
    private String systemName = "";
    private String systemUUID = "";// 系统UUID
    private int display_no = 0;// 显示号
    private int isNew = 0;// 是否为新增功能
    /**
     * The four lists start empty, so callers can add items without setting them first.
     */
    private ArrayList<DataStreamBean> DataStreamInfoList = new ArrayList<DataStreamBean>();// 数据流信息列表
    private ArrayList<FaultCodeBean> faultCodesList = new ArrayList<FaultCodeBean>();// 故障码信息列表
    private ArrayList<ECUBean> ECUInfoList = new ArrayList<ECUBean>();// ECU信息列表
    private ArrayList<String> systemInfoList = new ArrayList<String>();
    /**
     * Returns the stored list itself, so changes the caller makes alter this object's contents.
     */
    public ArrayList<DataStreamBean> getDataStreamInfoList() {
        return DataStreamInfoList;
    }
    public int getDisplayNo() {
        return display_no;
    }
    public ArrayList<ECUBean> getECUInfoList() {
        return ECUInfoList;
    }
    public ArrayList<FaultCodeBean> getFaultCodesList() {
        return faultCodesList;
    }
    public int getIsNew() {
        return isNew;
    }

    public String getSystemId() {
        return systemId;
    }
    public ArrayList<String> getSystemInfoList() {
        return systemInfoList;
    }
    public String getSystemName() {
        return systemName;
    }
    public String getSystemUUID() {
        return systemUUID;
    }
    /**
     * Keeps the caller's list without copying it, so the caller's later edits show through here.
     */
    public void setDataStreamInfoList(ArrayList<DataStreamBean> dataStreamInfoList) {
        DataStreamInfoList = dataStreamInfoList;
    }

    public void setDisplayNo(int display_no) {
        this.display_no = display_no;
    }

    public void setECUInfoList(ArrayList<ECUBean> eCUInfoList) {
        ECUInfoList = eCUInfoList;
    }

    public void setFaultCodesList(ArrayList<FaultCodeBean> faultCodesList) {
        this.faultCodesList = faultCodesList;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public void setSystemId(String systemId) {
        this.systemId = systemId;
    }

    public void setSystemInfoList(ArrayList<String> systemInfoList) {
        this.systemInfoList = systemInfoList;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    public void setSystemUUID(String systemUUID) {
        this.systemUUID = systemUUID;
    }

    /**
     * Static access to the constant, so no instance is needed.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
