/*
 * Holds one version item of a system: id, name, verInfotype, currentValue, arithInfo and the plain
 * command strings that read it. Only getters are declared, and getArrCmd returns the stored list
 * itself.
 */
package com.renvenix.diagnosemodule.bean.VinListData;

import com.renvenix.diagnosemodule.bean.BasicBean;
import java.util.ArrayList;

/**
 * A version item of a system's VIN list, with the commands that read it.
 */
public class BasicVerInfo extends BasicBean {
    private String id;
    private String name;
    private String verInfotype;
    private String currentValue;
    private String arithInfo;
    private ArrayList<String> arrCmd;

    public String getId() { return this.id; }
    public String getName() { return this.name; }
    public String getVerInfotype() { return this.verInfotype; }
    public String getCurrentValue() { return this.currentValue; }
    public String getArithInfo() { return this.arithInfo; }
    public ArrayList<String> getArrCmd() { return this.arrCmd; }
}
