/*
 * Serializable record of one soft entry and its highest version (id, name, version id, version
 * number and detail id), plus a public selection flag. Values move only through plain getters and
 * setters, and toString prints the five stored fields.
 */
package com.renvenix.diagnose.module.diagnose.model;

import java.io.Serializable;

public class DiagSoftVersionDetailLanDTO implements Serializable {
    /**
     * The int fields start at 0 and the String fields start at null until their setters are
     * called.
     */
    private int softId;
    private String softName;
    private int maxVersionId;
    private String maxVersionNo;
    /**
     * Held as a String while maxVersionId is an int, so the two ids need converting before they
     * can be compared.
     */
    private String maxVersionDetailId;

    /**
     * Public and outside the accessors, so callers set it directly; it starts false.
     */
    public boolean isCheck;//此字段非字典字段，软件版本选择时使用

    public int getSoftId() {
        return softId;
    }

    public void setSoftId(int softId) {
        this.softId = softId;
    }

    public String getSoftName() {
        return softName;
    }

    public void setSoftName(String softName) {
        this.softName = softName;
    }

    public int getMaxVersionId() {
        return maxVersionId;
    }

    public void setMaxVersionId(int maxVersionId) {
        this.maxVersionId = maxVersionId;
    }

    public String getMaxVersionNo() {
        return maxVersionNo;
    }

    public void setMaxVersionNo(String maxVersionNo) {
        this.maxVersionNo = maxVersionNo;
    }

    public String getMaxVersionDetailId() {
        return maxVersionDetailId;
    }

    public void setMaxVersionDetailId(String maxVersionDetailId) {
        this.maxVersionDetailId = maxVersionDetailId;
    }

    /**
     * Leaves out isCheck, so two entries that differ only in selection print the same.
     */
    @Override
    public String toString() {
        return "DiagSoftVersionDetailLanDTO{" +
                "softId=" + softId +
                ", softName='" + softName + '\'' +
                ", maxVersionId=" + maxVersionId +
                ", maxVersionNo='" + maxVersionNo + '\'' +
                ", maxVersionDetailId='" + maxVersionDetailId + '\'' +
                '}';
    }
}
