/*
 * Serializable holder for four string values: file size, a force-upgrade flag, a version detail id
 * and a version number. Every value is a String, stored and returned by plain accessors with no
 * checks, so null or empty values pass through unchanged. toString prints all four for logging.
 */
package com.renvenix.diagnose.module.upgrade.model;

import java.io.Serializable;

/**
 * 蓝牙软件信息
 */
public class BtSoftwareInfo implements Serializable {

    /**
     * 文件大小
     */
    private String fileSize;

    /**
     * 是否强制升级
     */
    private String forceUpgrade;

    /**
     * 文件版本id
     */
    private String versionDetailId;

    /**
     * 版本号
     */
    private String versionNo;

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getForceUpgrade() {
        return forceUpgrade;
    }

    public void setForceUpgrade(String forceUpgrade) {
        this.forceUpgrade = forceUpgrade;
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

    @Override
    public String toString() {
        // Only fileSize is printed without quotes and the other three are wrapped in single
        // quotes, so a null fileSize prints as null while a null versionNo prints as 'null'.
        return "BtSoftwareInfo{" +
                "fileSize=" + fileSize +
                ", forceUpgrade='" + forceUpgrade + '\'' +
                ", versionDetailId='" + versionDetailId + '\'' +
                ", versionNo='" + versionNo + '\'' +
                '}';
    }
}
