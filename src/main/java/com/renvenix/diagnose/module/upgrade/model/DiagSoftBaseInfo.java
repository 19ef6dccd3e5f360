/*
 * Serializable holder for five string values: icon URL, applicable area id, software id, software
 * name and package id. The accessors store and return values with no validation, and toString
 * prints every field in single quotes.
 */
package com.renvenix.diagnose.module.upgrade.model;

import java.io.Serializable;

/**
 * 软件基础信息
 */
public class DiagSoftBaseInfo implements Serializable {
    /**
     * A fixed serial version id lets serialized instances be read back across builds as long as
     * the fields stay compatible; changing it makes earlier serialized data fail with an
     * InvalidClassException on reading.
     */
    private static final long serialVersionUID = 6706044786739517801L;

    /**
     * icon图标url
     */
    private String iconUrl;

    /**
     * 适用区域id
     */
    private String softApplicableAreaId;

    /**
     * Software id, held next to the separate package id; neither value is checked or derived from
     * the other anywhere in this class.
     */
    private String softId;

    /**
     * 软件名称
     */
    private String softName;

    /**
     * 诊断软件包编码
     */
    private String softPackageId;

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getSoftApplicableAreaId() {
        return softApplicableAreaId;
    }

    public void setSoftApplicableAreaId(String softApplicableAreaId) {
        this.softApplicableAreaId = softApplicableAreaId;
    }

    public String getSoftId() {
        return softId;
    }

    public void setSoftId(String softId) {
        this.softId = softId;
    }

    public String getSoftName() {
        return softName;
    }

    public void setSoftName(String softName) {
        this.softName = softName;
    }

    public String getSoftPackageId() {
        return softPackageId;
    }

    public void setSoftPackageId(String softPackageId) {
        this.softPackageId = softPackageId;
    }

    @Override
    public String toString() {
        return "DiagSoftBaseInfo{" +
                "iconUrl='" + iconUrl + '\'' +
                ", softApplicableAreaId='" + softApplicableAreaId + '\'' +
                ", softId='" + softId + '\'' +
                ", softName='" + softName + '\'' +
                ", softPackageId='" + softPackageId + '\'' +
                '}';
    }
}
