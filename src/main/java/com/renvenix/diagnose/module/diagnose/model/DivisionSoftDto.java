/*
 * Plain holder for one sub-package record, filled field by field through setters with no
 * constructor arguments and no checks. Only the name description, version number and description
 * have getters here; the other fields are written through setters.
 */
package com.renvenix.diagnose.module.diagnose.model;

/**
 * One sub-package ("division") of a diagnosis software package, as the cloud's sub-package query
 * lists it: its name and description, ids, version number, file size and download key.
 */
public class DivisionSoftDto {
    private String spfNameDesc;
    private String spfId;
    private String softId;
    private String softDesc;
    private String vNum;
    /**
     * Primitive long, so an unset size reads as 0 rather than null, unlike the String fields.
     */
    private long fileSize;
    private String spfDesc;
    private String softPackageId;
    private String softSubPackKey;

    public String getSpfNameDesc() {
        return spfNameDesc;
    }

    public void setSpfNameDesc(String spfNameDesc) {
        this.spfNameDesc = spfNameDesc;
    }

    public void setSpfId(String spfId) {
        this.spfId = spfId;
    }

    public void setSoftId(String softId) {
        this.softId = softId;
    }

    public void setSoftDesc(String softDesc) {
        this.softDesc = softDesc;
    }

    /**
     * The getter and setter keep the field's lowercase v, as getvNum and setvNum.
     */
    public String getvNum() {
        return vNum;
    }

    public void setvNum(String vNum) {
        this.vNum = vNum;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getSpfDesc() {
        return spfDesc;
    }

    public void setSpfDesc(String spfDesc) {
        this.spfDesc = spfDesc;
    }

    public void setSoftPackageId(String softPackageId) {
        this.softPackageId = softPackageId;
    }

    public void setSoftSubPackKey(String softSubPackKey) {
        this.softSubPackKey = softSubPackKey;
    }
}
