/*
 * Holds one data stream of a VIN list menu: id, name, unit, value and arithmetic id as strings,
 * plus the commands that read it. Unlike the menu's init commands, these commands are plain
 * strings rather than command beans.
 */
package com.renvenix.diagnosemodule.bean.VinListData;

import com.renvenix.diagnosemodule.bean.BasicBean;
import java.util.ArrayList;

/**
 * A data stream of a system's VIN list, with the commands that read it.
 */
public class BasicVinListDSBean extends BasicBean {
    private String dsID;
    private String dsName;
    private String dsUnit;
    private String dsValue;
    private String arithID;
    private ArrayList<String> arrCMD;

    public String getDsID() { return this.dsID; }
    public String getDsName() { return this.dsName; }
    public String getDsUnit() { return this.dsUnit; }
    public String getDsValue() { return this.dsValue; }
    public String getArithID() { return this.arithID; }
    public ArrayList<String> getArrCMD() { return this.arrCMD; }
}
