/*
 * Carries one fault code as text fields for code, title, description, status, help, system and sub
 * code, plus an int status and a freeze frame flag. Every field has a setter, so callers can fill
 * or rewrite it after creation, but sys and samllCode have no getter and cannot be read back
 * through this class.
 */
package com.renvenix.diagnosemodule.bean;

/**
 * A fault code: its code (id), title, context (description), status, help, system and freeze frame flag.
 */
public class BasicFaultCodeBean extends BasicBean {
    private String id;
    private String title;
    private String context;
    private String status;
    private String help;
    private String sys;
    /**
     * Int status kept beside the status string; nothing here keeps the two in step.
     */
    private int staus_forCompare;
    private boolean hasFreeze;
    private String samllCode;

    public String getId() { return this.id; }
    public void setId(String id) { this.id = id; }
    public String getTitle() { return this.title; }
    public void setTitle(String title) { this.title = title; }
    public String getContext() { return this.context; }
    public void setContext(String context) { this.context = context; }
    public String getStatus() { return this.status; }
    public void setStatus(String status) { this.status = status; }
    /** The text of the code's sub code (an online fault code's). */
    public void setSamllCode(String samllCode) { this.samllCode = samllCode; }
    public String getHelp() { return this.help; }
    public void setHelp(String help) { this.help = help; }
    public void setSys(String sys) { this.sys = sys; }
    public int getstaus_forCompare() { return this.staus_forCompare; }
    public void setstaus_forCompare(int staus_forCompare) { this.staus_forCompare = staus_forCompare; }

    /**
     * Getter for the freeze frame flag, named without an is or get prefix.
     */
    public boolean hasFreeze() { return this.hasFreeze; }

    public void setHasFreeze(boolean hasFreeze) { this.hasFreeze = hasFreeze; }
}
