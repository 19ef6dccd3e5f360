/*
 * Carries three strings, a device serial, a VIN and a car style, and can be passed between Android
 * components as a Parcelable. writeToParcel flattens the fields, and CREATOR rebuilds an object
 * through the Parcel constructor. Both must keep the same field order, because a Parcel is read
 * back strictly in the order it was written.
 */
package com.evratix.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LogParamsBean implements Parcelable {

    private String device_sn;
    private String vin;
    private String car_style;

    public String getCar_style() {
        return car_style;
    }

    public String getDevice_sn() {
        return device_sn;
    }

    public String getVin() {
        return vin;
    }

    public void setCar_style(String car_style) {
        this.car_style = car_style;
    }

    public void setDevice_sn(String device_sn) {
        this.device_sn = device_sn;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public LogParamsBean() {
    }

    @Override
    public int describeContents() {
        // Zero declares that the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the order device_sn, vin, car_style; the Parcel constructor reads them back in
        // the same order. Reordering either side alone would put values into the wrong fields.
        dest.writeString(device_sn);
        dest.writeString(vin);
        dest.writeString(car_style);
    }

    public LogParamsBean(String device_sn, String vin, String car_style) {
        this.device_sn = device_sn;
        this.vin = vin;
        this.car_style = car_style;
    }

    public LogParamsBean(Parcel in) {
        device_sn = in.readString();
        vin = in.readString();
        car_style = in.readString();
    }

    /**
     * The Parcelable contract requires this public static CREATOR field; Android looks it up when
     * unparcelling this type.
     */
    public static final Parcelable.Creator<LogParamsBean> CREATOR = new Parcelable.Creator<LogParamsBean>() {
        // 实现从 source 中创建出 类的实例的功能
        @Override
        public LogParamsBean createFromParcel(Parcel in) {
            return new LogParamsBean(in);
        }

        // 创建指定长度的原始对象数组
        @Override
        public LogParamsBean[] newArray(int size) {
            return new LogParamsBean[size];
        }
    };
}
