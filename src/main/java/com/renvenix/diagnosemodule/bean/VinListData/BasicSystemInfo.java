/*
 * Describes one system of the vehicle's VIN list: its ids and name, how it is reached (protocol,
 * pin, connector, biteType), and the command lists for entering, leaving, reading version info and
 * clearing fault codes. It also holds the version items, fault code readings and data stream
 * menus, each carrying its own commands. Only getters are declared, and each list getter returns
 * the stored list itself.
 */
package com.renvenix.diagnosemodule.bean.VinListData;

import com.renvenix.diagnosemodule.bean.BasicBean;
import java.util.ArrayList;

/**
 * A system of the vehicle's VIN list: its ids, link settings, commands and readings.
 */
public class BasicSystemInfo extends BasicBean {
    private String systemID;
    private String systemUUID;
    private String systemName;
    private String sysType;
    private String protocolType;
    private String communicatePin;
    private String connecterType;
    private String biteType;
    private String clearDTCArithID;
    /**
     * Four GGPType ints: one for the system and one each for version info, fault code reading and
     * data stream reading; their values are not interpreted in this class.
     */
    private int GGPType;
    private int verInfoGGPType;
    private int readDTCGGPType;
    private int readDSGGPType;
    private ArrayList<BasicVinListCmdBean> arCMDEnterSys;
    private ArrayList<BasicVinListCmdBean> arCMDExitSys;
    private ArrayList<BasicVinListCmdBean> arIniVerInfo;
    /**
     * Clear commands are plain strings, unlike the command beans above; clearDTCArithID is the
     * single arithmetic id kept for them.
     */
    private ArrayList<String> arCMDClearDTC;
    private ArrayList<BasicVerInfo> arrVersonInfo;
    private ArrayList<BasicReadDTCInfoBean> arrReadDTCInfo;
    private ArrayList<BasicReadDSInfoBean> arrReadDSInfo;

    public String getSystemID() { return this.systemID; }
    public String getSystemUUID() { return this.systemUUID; }
    public String getSystemName() { return this.systemName; }
    public String getSysType() { return this.sysType; }
    public String getProtocolType() { return this.protocolType; }
    public String getCommunicatePin() { return this.communicatePin; }
    public String getConnecterType() { return this.connecterType; }
    public String getBiteType() { return this.biteType; }
    public String getClearDTCArithID() { return this.clearDTCArithID; }
    public int getGGPType() { return this.GGPType; }
    public int getVerInfoGGPType() { return this.verInfoGGPType; }
    public int getReadDTCGGPType() { return this.readDTCGGPType; }
    public int getReadDSGGPType() { return this.readDSGGPType; }
    public ArrayList<BasicVinListCmdBean> getArCMDEnterSys() { return this.arCMDEnterSys; }
    public ArrayList<BasicVinListCmdBean> getArCMDExitSys() { return this.arCMDExitSys; }
    public ArrayList<BasicVinListCmdBean> getArIniVerInfo() { return this.arIniVerInfo; }
    public ArrayList<String> getArCMDClearDTC() { return this.arCMDClearDTC; }
    public ArrayList<BasicVerInfo> getArrVersonInfo() { return this.arrVersonInfo; }
    public ArrayList<BasicReadDTCInfoBean> getArrReadDTCInfo() { return this.arrReadDTCInfo; }
    public ArrayList<BasicReadDSInfoBean> getArrReadDSInfo() { return this.arrReadDSInfo; }
}
