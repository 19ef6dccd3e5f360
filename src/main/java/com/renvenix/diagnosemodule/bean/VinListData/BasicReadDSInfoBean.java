package com.renvenix.diagnosemodule.bean.VinListData;

import com.renvenix.diagnosemodule.bean.BasicBean;
import java.util.ArrayList;

/**
 * A data stream menu of a system's VIN list: its init commands and data streams.
 */
public class BasicReadDSInfoBean extends BasicBean {
    private String menuId;
    private String menuName;
    private ArrayList<BasicVinListCmdBean> arrIniCmd;
    private ArrayList<BasicVinListDSBean> arrDsData;

    public String getMenuId() { return this.menuId; }
    public String getMenuName() { return this.menuName; }
    public ArrayList<BasicVinListCmdBean> getArrIniCmd() { return this.arrIniCmd; }
    public ArrayList<BasicVinListDSBean> getArrDsData() { return this.arrDsData; }
}
