/*
 * Plain entity for one car division row handled through CarDivisionDao: its two soft package IDs,
 * the highest version and version list as text, whether it has been downloaded, the vehicle path
 * and the serial number. All fields use wrapper or reference types, so any of them, including id
 * and download, can be null.
 */
package app.vin.store;

public class CarDivision {
    /**
     * Boxed Long, so an unset id is null rather than zero.
     */
    private Long id;
    private String divisionSoftPackageId;
    private String baseSoftPackageId;
    private String maxVersion;
    private String versionList;
    private Boolean download; // 是否已下载
    private String vehiclePath; // 车系路径
    private String serialNo; // 车系序列号

    public CarDivision() {
    }

    public String getBaseSoftPackageId() {
        return baseSoftPackageId;
    }

    public String getDivisionSoftPackageId() {
        return divisionSoftPackageId;
    }

    /**
     * Returns the Boolean as stored; unboxing it without a null check throws NullPointerException
     * when no download state was set.
     */
    public Boolean getDownload() {
        return download;
    }

    public Long getId() {
        return id;
    }

    public String getMaxVersion() {
        return maxVersion;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getVehiclePath() {
        return vehiclePath;
    }

    public String getVersionList() {
        return versionList;
    }

    public void setBaseSoftPackageId(String baseSoftPackageId) {
        this.baseSoftPackageId = baseSoftPackageId;
    }

    public void setDivisionSoftPackageId(String divisionSoftPackageId) {
        this.divisionSoftPackageId = divisionSoftPackageId;
    }

    public void setDownload(Boolean download) {
        this.download = download;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMaxVersion(String maxVersion) {
        this.maxVersion = maxVersion;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setVehiclePath(String vehiclePath) {
        this.vehiclePath = vehiclePath;
    }

    public void setVersionList(String versionList) {
        this.versionList = versionList;
    }

    @Override
    public String toString() {
        // The printed labels maxversion, versionlist and isDownload do not match the field names
        // maxVersion, versionList and download.
        return "CarDivision{" + "id=" + id + ", divisionSoftPackageId='" + divisionSoftPackageId + '\'' + ", baseSoftPackageId='" + baseSoftPackageId + '\'' + ", maxversion='" + maxVersion + '\'' + ", versionlist='" + versionList + '\'' + ", isDownload=" + download + ", vehiclePath='" + vehiclePath + '\'' + ", serialNo='" + serialNo + '\'' + '}';
    }

    public CarDivision(Long id) {
        this.id = id;
    }

    /**
     * Arguments are taken by position in this order, so swapping the two package IDs or the two
     * version strings compiles but stores them in the wrong fields.
     */
    public CarDivision(Long id, String divisionSoftPackageId, String baseSoftPackageId, String maxversion, String versionlist, Boolean isDownload, String vehiclePath, String serialNo) {
        this.id = id;
        this.divisionSoftPackageId = divisionSoftPackageId;
        this.baseSoftPackageId = baseSoftPackageId;
        this.maxVersion = maxversion;
        this.versionList = versionlist;
        this.download = isDownload;
        this.vehiclePath = vehiclePath;
        this.serialNo = serialNo;
    }

}
