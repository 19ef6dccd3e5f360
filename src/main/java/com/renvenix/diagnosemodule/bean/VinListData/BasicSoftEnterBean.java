/*
 * Carries six independent string values that are stored and read back unchanged through paired
 * accessors, with no validation or conversion.
 */
package com.renvenix.diagnosemodule.bean.VinListData;

import com.renvenix.diagnosemodule.bean.BasicBean;

/**
 * Adds only these fields to BasicBean and neither overrides nor calls any of its members.
 */
public class BasicSoftEnterBean extends BasicBean {
    /**
     * Every field starts as null until its setter runs, so readers must allow for null.
     */
    private String GGPName1;
    private String GGPName2;
    private String language;
    private String reserve;
    private String softId;
    private String versionNo;

    public String getGGPName1() { return this.GGPName1; }

    public String getGGPName2() { return this.GGPName2; }

    public String getLanguage() { return this.language; }

    public String getReserve() { return this.reserve; }

    public String getSoftId() { return this.softId; }

    public String getVersionNo() { return this.versionNo; }

    /**
     * Each setter keeps the given reference as is, including null or empty, and replaces any
     * earlier value.
     */
    public void setGGPName1(String GGPName1) { this.GGPName1 = GGPName1; }

    public void setGGPName2(String GGPName2) { this.GGPName2 = GGPName2; }

    public void setLanguage(String language) { this.language = language; }

    public void setReserve(String reserve) { this.reserve = reserve; }

    public void setSoftId(String softId) { this.softId = softId; }

    public void setVersionNo(String versionNo) { this.versionNo = versionNo; }
}
