/*
 * Serializable holder for a version detail id, a version number, description text and an integer
 * force-upgrade value, with a public no-argument constructor and plain accessors, so fields start
 * as null or 0 until set.
 */
package com.renvenix.diagnose.module.upgrade.model;

import java.io.Serializable;

/**
 * 软件最新版本信息
 */
public class SoftMaxVersionDTO implements Serializable {
    private String versionDetailId;
    private String versionNo;
    private String softDescription;
    /**
     * Unlike the String force-upgrade value in BtSoftwareInfo, this one is an int and reads 0 when
     * never set.
     */
    private int forceUpgrade;

    public SoftMaxVersionDTO() {
    }

    public String getVersionDetailId() {
        return versionDetailId;
    }

    public void setVersionDetailId(String versionDetailId) {
        this.versionDetailId = versionDetailId;
    }

    public String getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }

    public String getSoftDescription() {
        return softDescription;
    }

    public void setSoftDescription(String softDescription) {
        this.softDescription = softDescription;
    }

    public int getForceUpgrade() {
        return forceUpgrade;
    }

    public void setForceUpgrade(int forceUpgrade) {
        this.forceUpgrade = forceUpgrade;
    }

    @Override
    public String toString() {
        // versionDetailId is printed without quotes, while the other strings are quoted.
        return "SoftMaxVersionDTO{" +
                "versionDetailId=" + versionDetailId +
                ", versionNo='" + versionNo + '\'' +
                ", softDescription='" + softDescription + '\'' +
                ", forceUpgrade=" + forceUpgrade +
                '}';
    }
}
