package com.renvenix.diagnosemodule.bean.VinListData;

import com.renvenix.diagnosemodule.bean.BasicBean;
import java.util.ArrayList;

/**
 * A fault code reading of a system's VIN list: its menu, type, arithmetic id and commands.
 */
public class BasicReadDTCInfoBean extends BasicBean {
    private String menuID;
    private String menuName;
    private String dataType;
    private String arithID;
    private ArrayList<String> arrCmd;

    public String getMenuID() { return this.menuID; }
    public String getMenuName() { return this.menuName; }
    public String getDataType() { return this.dataType; }
    public String getArithID() { return this.arithID; }
    public ArrayList<String> getArrCmd() { return this.arrCmd; }
}
