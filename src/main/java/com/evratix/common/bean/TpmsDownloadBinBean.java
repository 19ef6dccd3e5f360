/*
 * Holds the strings describing one downloadable binary package: file size, software name, package
 * ID, version detail ID and version number. Every getter returns "" instead of null, so callers
 * never have to null-check a field that was never set. The setters store values as given,
 * including null.
 */
package com.evratix.common.bean;

public class TpmsDownloadBinBean {

    private String fileSize;
    private String softName;
    private String softPackageID;
    private String versionDetailId;
    /**
     * The field name starts with a capital letter, unlike the others; its accessors are
     * getVersionNO and setVersionNO.
     */
    private String VersionNO;

    public String getFileSize() {
        // Unlike ResetPackageBean's file size, a missing size here becomes "" rather than "0", so
        // it is not safe to parse as a number without a check.
        return fileSize == null ? "" : fileSize;
    }

    public String getSoftName() {
        return softName == null ? "" : softName;
    }

    public String getSoftPackageID() {
        return softPackageID == null ? "" : softPackageID;
    }

    public String getVersionDetailId() {
        return versionDetailId == null ? "" : versionDetailId;
    }

    public String getVersionNO() {
        return VersionNO == null ? "" : VersionNO;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setSoftName(String softName) {
        this.softName = softName;
    }

    public void setSoftPackageID(String softPackageID) {
        this.softPackageID = softPackageID;
    }

    public void setVersionDetailId(String versionDetailId) {
        this.versionDetailId = versionDetailId;
    }

    public void setVersionNO(String VersionNO) {
        this.VersionNO = VersionNO;
    }
}
