/*
 * Plain Serializable record of a history vehicle, with paired accessors except for language and
 * sysInfo, which have only setters. Java serialization of it succeeds only if every
 * CloudSystemInfo in sysInfo is serializable too; otherwise it throws NotSerializableException.
 */
package com.renvenix.diagnose.module.history.model;

import com.renvenix.diagnose.module.cloud.model.CloudSystemInfo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A vehicle of the diagnosis history: the device and software it was diagnosed with and what is
 * known of the car.
 */
public class VehicleInfo implements Serializable {
    /**
     * vehicleId is 0 until setVehicleId is called.
     */
    private int vehicleId;
    /**
     * SN and VIN keep upper-case names, so their accessors are getSN/setSN and getVIN/setVIN.
     */
    private String SN;
    private String vehicleUID;
    private String car_name;
    private String mark;
    private String model;
    private String year;
    private String engine;
    private String VIN;
    /**
     * timeStamp is a long with no unit fixed here; it is 0 until setTimeStamp.
     */
    private long timeStamp;
    private String language;
    /**
     * setSysInfo stores the caller's list itself, so later changes the caller makes to that list
     * show here.
     */
    private ArrayList<CloudSystemInfo> sysInfo;

    public int getVehicleId() {
        return vehicleId;
    }

    public String getSN() {
        return SN;
    }

    public String getVehicleUID() {
        return vehicleUID;
    }

    public String getCar_name() {
        return car_name;
    }

    public String getMark() {
        return mark;
    }

    public String getModel() {
        return model;
    }

    public String getYear() {
        return year;
    }

    public String getEngine() {
        return engine;
    }

    public String getVIN() {
        return VIN;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setVehicleUID(String vehicleUID) {
        this.vehicleUID = vehicleUID;
    }

    public void setVIN(String VIN) {
        this.VIN = VIN;
    }

    public void setSN(String SN) {
        this.SN = SN;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setSysInfo(ArrayList<CloudSystemInfo> sysInfo) {
        this.sysInfo = sysInfo;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setCar_name(String car_name) {
        this.car_name = car_name;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setEngine(String engine) {
        this.engine = engine;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
