package com.renvenix.diagnosemodule.bean.VinListData;

import com.renvenix.diagnosemodule.bean.BasicBean;

/**
 * A command of a system's VIN list: its data, type, attribute and arithmetic id.
 */
public class BasicVinListCmdBean extends BasicBean {
    private String cmdData;
    private String cmdType;
    private String cmdAtt;
    private String arithID;

    public String getCmdData() { return this.cmdData; }
    public String getCmdType() { return this.cmdType; }
    public String getCmdAtt() { return this.cmdAtt; }
    public String getArithID() { return this.arithID; }
}
