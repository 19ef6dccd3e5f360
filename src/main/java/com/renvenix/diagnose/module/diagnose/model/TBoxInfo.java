/*
 * Holds a set of device and vehicle identifiers (VIN, ICCID, IMSI, MDN, part and version details)
 * as fifteen String fields. Values come in through the all-arguments constructor, or through
 * setters after the empty one, and are read back through matching getters. Nothing is checked or
 * converted, so every value, null included, is returned exactly as stored. toString is the only
 * other behaviour.
 */
package com.renvenix.diagnose.module.diagnose.model;

import com.renvenix.diagnose.module.base.BaseModel;

/**
 * Adds no fields or methods to BaseModel beyond those declared here, and overrides only toString.
 */
public class TBoxInfo extends BaseModel {
    private String vin; //Vin
    /**
     * Kept as plain text, so no date format is parsed or enforced; whatever string the caller
     * supplies comes back unchanged.
     */
    private String tuDeliveryDate;//	TU出厂日期：
    private String theTypeOfVehicle;//	车型
    private String serialNumber;//	SerialNumber
    private String mdn;//	MDN
    private String iccid; //	ICCID
    private String hardwareVersion;//硬件版本
    private String softwareVersion;//	软件版本
    private String manufacturer; //	制造商
    private String partName;// Part NAME
    private String partNum;//	Part NUM
    private String imsi;//	IMSI
    private String systemName;//System NAME
    private String vehicleConfig;//	车型配置
    /**
     * Stored, returned and printed by toString in the same way as every other field, with no
     * masking applied.
     */
    private String defaultKey;//	默认密钥

    /**
     * Leaves all fifteen fields null until setters run, so readers must expect null from any
     * getter on a partly filled instance.
     */
    public TBoxInfo() {
    }

    /**
     * Every parameter is a String, so two swapped arguments still compile and land in the wrong
     * fields; the order follows the field declarations, vin first and defaultKey last.
     */
    public TBoxInfo(String vin, String tuDeliveryDate, String theTypeOfVehicle, String serialNumber, String mdn, String iccid
            , String hardwareVersion, String softwareVersion, String manufacturer, String partName, String partNum
            , String imsi, String systemName, String vehicleConfig, String defaultKey) {
        this.vin = vin;
        this.tuDeliveryDate = tuDeliveryDate;
        this.theTypeOfVehicle = theTypeOfVehicle;
        this.serialNumber = serialNumber;
        this.mdn = mdn;
        this.iccid = iccid;
        this.hardwareVersion = hardwareVersion;
        this.softwareVersion = softwareVersion;
        this.manufacturer = manufacturer;
        this.partName = partName;
        this.partNum = partNum;
        this.imsi = imsi;
        this.systemName = systemName;
        this.vehicleConfig = vehicleConfig;
        this.defaultKey = defaultKey;
    }

    /**
     * Each getter and setter pair follows the JavaBean naming pattern with no validation, so code
     * that maps properties by name can read and write every field directly.
     */
    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getTuDeliveryDate() {
        return tuDeliveryDate;
    }

    public void setTuDeliveryDate(String tuDeliveryDate) {
        this.tuDeliveryDate = tuDeliveryDate;
    }

    public String getTheTypeOfVehicle() {
        return theTypeOfVehicle;
    }

    public void setTheTypeOfVehicle(String theTypeOfVehicle) {
        this.theTypeOfVehicle = theTypeOfVehicle;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getMdn() {
        return mdn;
    }

    public void setMdn(String mdn) {
        this.mdn = mdn;
    }

    public String getIccid() {
        return iccid;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public String getHardwareVersion() {
        return hardwareVersion;
    }

    public void setHardwareVersion(String hardwareVersion) {
        this.hardwareVersion = hardwareVersion;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public String getPartNum() {
        return partNum;
    }

    public void setPartNum(String partNum) {
        this.partNum = partNum;
    }

    public String getImsi() {
        return imsi;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public String getSystemName() {
        return systemName;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    public String getVehicleConfig() {
        return vehicleConfig;
    }

    public void setVehicleConfig(String vehicleConfig) {
        this.vehicleConfig = vehicleConfig;
    }

    public String getDefaultKey() {
        return defaultKey;
    }

    public void setDefaultKey(String defaultKey) {
        this.defaultKey = defaultKey;
    }

    @Override
    public String toString() {
        // Joins all fields in declaration order, each value in single quotes. A null field prints
        // as the text null inside the quotes, so a new empty instance gives TBoxInfo{vin='null',
        // tuDeliveryDate='null', ... defaultKey='null'}.
        return "TBoxInfo{" +
                "vin='" + vin + '\'' +
                ", tuDeliveryDate='" + tuDeliveryDate + '\'' +
                ", theTypeOfVehicle='" + theTypeOfVehicle + '\'' +
                ", serialNumber='" + serialNumber + '\'' +
                ", mdn='" + mdn + '\'' +
                ", iccid='" + iccid + '\'' +
                ", hardwareVersion='" + hardwareVersion + '\'' +
                ", softwareVersion='" + softwareVersion + '\'' +
                ", manufacturer='" + manufacturer + '\'' +
                ", partName='" + partName + '\'' +
                ", partNum='" + partNum + '\'' +
                ", imsi='" + imsi + '\'' +
                ", systemName='" + systemName + '\'' +
                ", vehicleConfig='" + vehicleConfig + '\'' +
                ", defaultKey='" + defaultKey + '\'' +
                '}';
    }
}
