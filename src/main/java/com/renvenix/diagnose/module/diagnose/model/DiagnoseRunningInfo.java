package com.renvenix.diagnose.module.diagnose.model;

/**
 * State of the local diagnosis run that the diagnosis host (DiagnoseController, DiagnoseView) hands
 * to its pages. Its fields join with the pages that read them.
 */
public class DiagnoseRunningInfo {
    private String appVersion;
    private String binVersion;
    private String carSoftName;
    private int diagnoseStatue;
    private String serialNum;
    private String softLan;
    /** "" until a car software runs (DiagnoseActivity's softPackageId starts so too). */
    private String softPackageid = "";
    private String softVersion;
    private int VID;
    private String vin;
    private boolean binding;
    private int dataStreamCount;
    private String areaID;
    private boolean faultCode;
    private boolean datastreamRecord;
    private String PSoftPackageId;
    private String zyVersion;
    private String versionCloud;
    private int menuSelectIndex;
    private int dataStreamJumpType;

    /** The position of the menu entry the user chose last. */
    public void setMenuSelectIndex(int menuSelectIndex) {
        this.menuSelectIndex = menuSelectIndex;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getBinVersion() {
        return binVersion;
    }

    public void setBinVersion(String binVersion) {
        this.binVersion = binVersion;
    }

    public String getCarSoftName() {
        return carSoftName;
    }

    public void setCarSoftName(String carSoftName) {
        this.carSoftName = carSoftName;
    }

    public int getDiagnoseStatue() {
        return diagnoseStatue;
    }

    public void setDiagnoseStatue(int diagnoseStatue) {
        this.diagnoseStatue = diagnoseStatue;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getSoftLan() {
        return softLan;
    }

    public void setSoftLan(String softLan) {
        this.softLan = softLan;
    }

    public String getSoftPackageid() {
        return softPackageid;
    }

    public void setSoftPackageid(String softPackageid) {
        this.softPackageid = softPackageid;
    }

    public String getSoftVersion() {
        return softVersion;
    }

    public void setSoftVersion(String softVersion) {
        this.softVersion = softVersion;
    }

    public int getVID() {
        return VID;
    }

    public void setVID(int VID) {
        this.VID = VID;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public boolean isBinding() {
        return binding;
    }

    public void setBinding(boolean binding) {
        this.binding = binding;
    }

    public void setDataStreamCount(int dataStreamCount) {
        this.dataStreamCount = dataStreamCount;
    }

    /** The data stream page the user came from: 0 the select page, 1 the graph grid, 2 the combined graph. */
    public void setDataStreamJumpType(int dataStreamJumpType) {
        this.dataStreamJumpType = dataStreamJumpType;
    }

    public void setAreaID(String areaID) {
        this.areaID = areaID;
    }

    public boolean isFaultCode() {
        return faultCode;
    }

    public void setFaultCode(boolean faultCode) {
        this.faultCode = faultCode;
    }

    public boolean isDatastreamRecord() {
        return datastreamRecord;
    }

    public String getPSoftPackageId() {
        return PSoftPackageId;
    }

    public String getZyVersion() {
        return zyVersion;
    }

    public String getVersionCloud() {
        return versionCloud;
    }

    /** The sub title of the page the diagnosis shows (e.g. the aging window). */
    private String subTitle;

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }
}
