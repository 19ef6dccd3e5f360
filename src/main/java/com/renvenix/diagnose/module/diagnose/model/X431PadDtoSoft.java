/*
 * Holds one software package entry as plain state: nearly every member is a getter or setter over
 * a private field, and the only conversion is setFileSize(String), which turns text into the long
 * byte count. Fields with only a getter keep their Java default (null, 0, false) unless something
 * writes the field itself, and those with only a setter cannot be read through this class; the
 * cart fields are public and are read or written directly.
 */
package com.renvenix.diagnose.module.diagnose.model;

import com.renvenix.diagnose.module.base.BaseModel;

/**
 * A diagnosis software package of the shop and the upgrade lists: its ids, version, language, price, purchase and free flags, the download it points at and its download state and progress; shopType/shopnum/orPrice are the cart's fields.
 */
public class X431PadDtoSoft extends BaseModel {
    private String softId;
    private String softName;
    private String softPackageID;
    private String versionNo;
    private String versionDetailId;
    private String maxOldVersion;
    private String lanId;
    private String url;
    private String downloadLink;
    private String fileName;
    /**
     * Byte count as a long; both setters write it, the text one after parsing.
     */
    private long fileSize;
    /**
     * Price as a double with its currency in currencyId; orPrice below is a separate value with no
     * accessor.
     */
    private double price;
    private int currencyId;
    private String sku;
    /**
     * orderSn and downloadLink have getters but no setters here, so they stay null unless the
     * field itself is written.
     */
    private String orderSn;
    private String softApplicableArea;
    private String softUpdateTime;
    private String serverCurrentTime;
    private String freeUseEndTime;
    private String diagVehicleType;
    private String zyVersion;
    private int soft_type;
    private int type;
    /**
     * state has both accessors, while progress can only be set through this class and not read
     * back.
     */
    private int state;
    private int progress;
    private boolean checked;
    private boolean must;
    /**
     * isFree and is_free below are two independent fields, each with its own getter; nothing here
     * keeps them equal.
     */
    private int isFree;
    private boolean isNewPath;
    private int isSelect;
    private int isSend;
    private int is_free;
    private int is_self_set;
    private int is_son;
    private int purchased;
    private int hotModel;
    /**
     * Public fields without accessors: the cart reads and writes them directly.
     */
    public String icon;
    public double orPrice;
    public int shopType;
    public int shopnum;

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

    public String getSoftPackageID() {
        return softPackageID;
    }

    public void setSoftPackageID(String softPackageID) {
        this.softPackageID = softPackageID;
    }

    public String getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }

    public String getVersionDetailId() {
        return versionDetailId;
    }

    public void setVersionDetailId(String versionDetailId) {
        this.versionDetailId = versionDetailId;
    }

    /**
     * maxOldVersion, softUpdateTime, diagVehicleType and must can be set, but this class has no
     * getter for them.
     */
    public void setMaxOldVersion(String maxOldVersion) {
        this.maxOldVersion = maxOldVersion;
    }

    public String getLanId() {
        return lanId;
    }

    public void setLanId(String lanId) {
        this.lanId = lanId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDownloadLink() {
        return downloadLink;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    /** The size as the car icons keep it (text of a byte count). */
    public void setFileSize(String fileSize) {
        // Long.parseLong needs plain decimal digits with an optional sign: "1048576" becomes
        // 1048576, while null, an empty string, spaces or text such as "1.5M" throw
        // NumberFormatException and leave the old size in place.
        this.fileSize = Long.parseLong(fileSize);
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(int currencyId) {
        this.currencyId = currencyId;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getSoftApplicableArea() {
        return softApplicableArea;
    }

    public void setSoftApplicableArea(String softApplicableArea) {
        this.softApplicableArea = softApplicableArea;
    }

    public void setSoftUpdateTime(String softUpdateTime) {
        this.softUpdateTime = softUpdateTime;
    }

    public String getServerCurrentTime() {
        return serverCurrentTime;
    }

    public void setServerCurrentTime(String serverCurrentTime) {
        this.serverCurrentTime = serverCurrentTime;
    }

    public String getFreeUseEndTime() {
        return freeUseEndTime;
    }

    public void setFreeUseEndTime(String freeUseEndTime) {
        this.freeUseEndTime = freeUseEndTime;
    }

    public void setDiagVehicleType(String diagVehicleType) {
        this.diagVehicleType = diagVehicleType;
    }

    public String getZyVersion() {
        return zyVersion;
    }

    /**
     * soft_type is an int apart from type, which has both accessors; soft_type has no setter.
     */
    public int getSoft_type() {
        return soft_type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    /**
     * checked is the list's tick state and, unlike the cart fields, goes through accessors.
     */
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setMust(boolean must) {
        this.must = must;
    }

    public int getIsFree() {
        return isFree;
    }

    public boolean getIsNewPath() {
        return isNewPath;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public int getIsSend() {
        return isSend;
    }

    public int getIs_free() {
        return is_free;
    }

    public int getIs_self_set() {
        return is_self_set;
    }

    public int getIs_son() {
        return is_son;
    }

    public int getPurchased() {
        return purchased;
    }

    public int getHotModel() {
        return hotModel;
    }
}
