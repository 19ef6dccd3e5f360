/*
 * Carries one upload record between Android components as a Parcelable. writeToParcel writes the
 * fields and the Parcel constructor reads them back in the same fixed order, and CREATOR is the
 * hook the platform uses to rebuild a record. Callers fill it through the setters. cachePath,
 * remoteType, userId, userName, cccReportFlag, previousCachePath and the two system lists have
 * getters but no setters, so they keep null or 0 unless the Parcel constructor sets them. state
 * has a setter but no getter.
 */
package com.renvenix.diagnose.module.cloud.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One cloud diagnosis record to upload: the car (as JSON: car_series, car_model, car_producing_year, sys_num,
 * vin), when and with which device it was made, how long the diagnosis took, and its state (1: a car-info
 * only record); its data type and JSON data (type 1 carries the sub_report_type), and the upload's user, remote
 * type, supported systems and cache file, as the upload task reads them. It travels in the upload result's bundle as "info".
 */
public class CloudData implements Parcelable {
    private String carInfo;
    private String createDate;
    private String serialNo;
    /**
     * Duration of the diagnosis as a whole number; this class does not fix its unit.
     */
    private int diagTime;
    private int state;
    private String cachePath;
    private String remoteType;
    private String userId;
    private String userName;
    private int cccReportFlag;
    private String previousCachePath;
    private String supportSystem;
    private String unSupportSystem;
    private String dataType;
    private String jsonData;

    public CloudData() {
    }

    /**
     * Reads the values in exactly the order writeToParcel writes them, ints with readInt and
     * strings with readString. A field added to one method but not the other, or moved in only
     * one, shifts every later read onto the wrong value.
     */
    protected CloudData(Parcel in) {
        carInfo = in.readString();
        createDate = in.readString();
        serialNo = in.readString();
        diagTime = in.readInt();
        state = in.readInt();
        cachePath = in.readString();
        remoteType = in.readString();
        userId = in.readString();
        userName = in.readString();
        cccReportFlag = in.readInt();
        previousCachePath = in.readString();
        supportSystem = in.readString();
        unSupportSystem = in.readString();
        dataType = in.readString();
        jsonData = in.readString();
    }

    public String getCarInfo() {
        return carInfo;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public int getDiagTime() {
        return diagTime;
    }

    public String getCachePath() {
        return cachePath;
    }

    public String getRemoteType() {
        return remoteType;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public int getCccReportFlag() {
        return cccReportFlag;
    }

    public String getPreviousCachePath() {
        return previousCachePath;
    }

    public String getSupportSystem() {
        return supportSystem;
    }

    public String getUnSupportSystem() {
        return unSupportSystem;
    }

    public String getDataType() {
        return dataType;
    }

    public String getJsonData() {
        return jsonData;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }

    public void setCarInfo(String carInfo) {
        this.carInfo = carInfo;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setDiagTime(int diagTime) {
        this.diagTime = diagTime;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Null strings are allowed: writeString records the null and readString returns it, so unset
     * fields arrive as null after the trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(carInfo);
        dest.writeString(createDate);
        dest.writeString(serialNo);
        dest.writeInt(diagTime);
        dest.writeInt(state);
        dest.writeString(cachePath);
        dest.writeString(remoteType);
        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeInt(cccReportFlag);
        dest.writeString(previousCachePath);
        dest.writeString(supportSystem);
        dest.writeString(unSupportSystem);
        dest.writeString(dataType);
        dest.writeString(jsonData);
    }

    /**
     * 0 means the flattened form holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by the platform to recreate records from a Parcel; newArray only allocates, leaving
     * every slot null.
     */
    public static final Creator<CloudData> CREATOR = new Creator<CloudData>() {
        @Override
        public CloudData createFromParcel(Parcel in) {
            return new CloudData(in);
        }

        @Override
        public CloudData[] newArray(int size) {
            return new CloudData[size];
        }
    };
}
