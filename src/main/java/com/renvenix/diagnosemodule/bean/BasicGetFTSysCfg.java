package com.renvenix.diagnosemodule.bean;

/**
 * The system configuration the software asks for: mode and rom number.
 */
public class BasicGetFTSysCfg extends BasicBean {
    private int mode;
    private int romNum;

    public int getMode() { return this.mode; }
    public int getRomNum() { return this.romNum; }
}
