package com.renvenix.diagnosemodule.bean;

/**
 * A fault code to look up online: its code, help id, small code and help type (1 = has freeze frame).
 */
public class BasicOnlineCodeLib extends BasicBean {
    private String codeID;
    private String helpID;
    private String smallCode;
    private int helpType;

    public String getCodeID() { return this.codeID; }
    public String getHelpID() { return this.helpID; }
    public String getSmallCode() { return this.smallCode; }
    public int getHelpType() { return this.helpType; }
}
