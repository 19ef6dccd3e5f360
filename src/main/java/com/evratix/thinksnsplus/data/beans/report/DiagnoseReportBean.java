/*
 * Holds one diagnostic report record, with vehicle, device, fault and timestamp fields, that can
 * be kept through Java serialization and passed between Android components as a Parcel.
 * writeToParcel flattens the fields in a fixed sequence, and the Parcel constructor reads them
 * back step for step. CREATOR builds instances through that constructor. The getters for car_year
 * and device_sn turn a null field into an empty string, while the other getters return fields
 * unchanged.
 */
package com.evratix.thinksnsplus.data.beans.report;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.evratix.baseproject.base.BaseListBean;

import java.io.Serializable;
import java.util.Date;

/**
 * Suppresses the lint check on this class's Parcelable creator; CREATOR is still declared at the
 * end of the class.
 */
@SuppressLint("ParcelCreator")
public class DiagnoseReportBean  extends BaseListBean implements Serializable {

    /**
     * Kept fixed so serialized instances stay readable after compatible class changes; createDate
     * is a java.util.Date, which is itself Serializable.
     */
    private static final long serialVersionUID = -6644496707464400961L;

    private int id;
    private int user_id;
    private int report_type;
    private String report_id;
    private String device_sn;
    private String vin;
    private String car_brand;
    private String car_style;
    private String car_year;
    private int fault_count;
    private String fault_codes;
    private String created_at;
    private String updated_at;
    private String url;
    private int color_type;
    private int support_system_sum;
    //设备名称
    private String device_name;
    //时间戳
    private Date createDate;

    public DiagnoseReportBean() {
    }

    public String getCar_brand() {
        return car_brand;
    }

    public String getCar_style() {
        return car_style;
    }

    /**
     * Returns "" for a null car_year so callers can show or concatenate it without a null check; a
     * stored value is returned as it is.
     */
    public String getCar_year() {
        return car_year == null ? "" : car_year;
    }

    public int getColor_type () {
        return color_type;
    }

    public Date getCreateDate () {
        return createDate;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getDevice_name () {
        return device_name;
    }

    /**
     * Same null-to-empty rule as getCar_year, applied to device_sn.
     */
    public String getDevice_sn() {
        return device_sn == null ? "" : device_sn;
    }

    public String getFault_codes() {
        return fault_codes;
    }

    public int getFault_count() {
        return fault_count;
    }

    public int getId() {
        return id;
    }

    public String getReport_id() {
        return report_id;
    }

    public int getReport_type() {
        return report_type;
    }

    public int getSupport_system_sum () {
        return support_system_sum;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getUrl () {
        return url;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getVin() {
        return vin;
    }

    public void setCar_brand(String car_brand) {
        this.car_brand = car_brand;
    }

    public void setCar_style(String car_style) {
        this.car_style = car_style;
    }

    public void setCar_year(String car_year) {
        this.car_year = car_year;
    }

    public void setColor_type (int color_type) {
        this.color_type = color_type;
    }

    public void setCreateDate (Date createDate) {
        this.createDate = createDate;
    }

    public void setCreated_at(String created_at) {

        this.created_at = created_at;
    }

    public void setDevice_name (String device_name) {
        this.device_name = device_name;
    }

    public void setDevice_sn(String device_sn) {
        this.device_sn = device_sn;

    }

    public void setFault_codes(String fault_codes) {
        this.fault_codes = fault_codes;
    }

    public void setFault_count(int fault_count) {
        this.fault_count = fault_count;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setReport_id(String report_id) {
        this.report_id = report_id;
    }

    public void setReport_type(int report_type) {
        this.report_type = report_type;
    }

    public void setSupport_system_sum (int support_system_sum) {
        this.support_system_sum = support_system_sum;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setUrl (String url) {
        this.url = url;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    @Override
    public String toString() {
        // Prints fourteen of the eighteen fields (url, device_name, createDate and color_type are
        // not included), and report_id appears without quotes.
        return "DiagnoseReportBean{" +
                "id=" + id +
                ", user_id=" + user_id +
                ", report_type=" + report_type +
                ", report_id=" + report_id +
                ", device_sn='" + device_sn + '\'' +
                ", vin='" + vin + '\'' +
                ", car_brand='" + car_brand + '\'' +
                ", car_style='" + car_style + '\'' +
                ", car_year='" + car_year + '\'' +
                ", fault_count=" + fault_count +
                ", fault_codes='" + fault_codes + '\'' +
                ", created_at='" + created_at + '\'' +
                ", updated_at='" + updated_at + '\'' +
                ", support_system_sum=" + support_system_sum +
                '}';
    }

    /**
     * Writes eighteen values in a fixed order that the Parcel constructor mirrors. Here url is
     * followed by createDate, then support_system_sum, device_name and color_type, which differs
     * from the declaration order. Any change must be made on both sides.
     */
    @Override
    public void writeToParcel (Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.user_id);
        dest.writeInt(this.report_type);
        dest.writeString(this.report_id);
        dest.writeString(this.device_sn);
        dest.writeString(this.vin);
        dest.writeString(this.car_brand);
        dest.writeString(this.car_style);
        dest.writeString(this.car_year);
        dest.writeInt(this.fault_count);
        dest.writeString(this.fault_codes);
        dest.writeString(this.created_at);
        dest.writeString(this.updated_at);
        dest.writeString(this.url);
        // createDate must be set before parceling, since getTime() is called on it. The date
        // travels as milliseconds since the epoch, so a Date holding 1000 ms is written as the
        // long 1000.
        dest.writeLong(this.createDate.getTime());
        dest.writeInt(this.support_system_sum);
        dest.writeString(this.device_name);
        dest.writeInt(this.color_type);
    }

    public DiagnoseReportBean (Parcel in) {
        this.id = in.readInt();
        this.user_id = in.readInt();
        this.report_type = in.readInt();
        this.report_id = in.readString();
        this.device_sn = in.readString();
        this.vin = in.readString();
        this.car_brand = in.readString();
        this.car_style = in.readString();
        this.car_year = in.readString();
        this.fault_count = in.readInt();
        this.fault_codes = in.readString();
        this.created_at = in.readString();
        this.updated_at = in.readString();
        this.url = in.readString();
        // Rebuilds the Date from that millisecond long, giving a new Date instance that equals the
        // written one.
        this.createDate = new Date(in.readLong());
        this.support_system_sum = in.readInt();
        this.device_name = in.readString();
        this.color_type = in.readInt();
    }

    /**
     * Android finds this static field by name when unparceling; createFromParcel delegates to the
     * Parcel constructor, and newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<DiagnoseReportBean> CREATOR = new Parcelable.Creator<DiagnoseReportBean>() {
        @Override
        public DiagnoseReportBean createFromParcel (Parcel source) {return new DiagnoseReportBean(source);}

        @Override
        public DiagnoseReportBean[] newArray (int size) {return new DiagnoseReportBean[size];}
    };
}
