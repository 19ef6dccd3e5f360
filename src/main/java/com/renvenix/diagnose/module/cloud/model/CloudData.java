package com.renvenix.diagnose.module.cloud.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One cloud diagnosis record to upload: the car (as JSON: car_series, car_model, car_producing_year, sys_num,
 * vin), when and with which device it was made, how long the diagnosis took, and its state (1: a car-info
 * only record). It travels in the upload result's bundle as "info".
 */
public class CloudData implements Parcelable {
    private String carInfo;
    private String createDate;
    private String serialNo;
    private int diagTime;
    private int state;

    public CloudData() {
    }

    protected CloudData(Parcel in) {
        carInfo = in.readString();
        createDate = in.readString();
        serialNo = in.readString();
        diagTime = in.readInt();
        state = in.readInt();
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(carInfo);
        dest.writeString(createDate);
        dest.writeString(serialNo);
        dest.writeInt(diagTime);
        dest.writeInt(state);
    }

    @Override
    public int describeContents() {
        return 0;
    }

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
