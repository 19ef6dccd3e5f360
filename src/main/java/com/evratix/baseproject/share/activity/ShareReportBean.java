/*
 * Carries one diagnostic report's identity, vehicle details and fault summary, and moves it
 * between components as a Parcelable. Fields are read and written through plain getters and
 * setters. The four vehicle text getters (brand, style, year, VIN) turn null into an empty string,
 * while the other String getters can return null. writeToParcel and the Parcel constructor must
 * list the fields in the same order and with the same types, because a Parcel stores values
 * without names. CREATOR is the hook Android uses to call that constructor when unparcelling.
 */
package com.evratix.baseproject.share.activity;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareReportBean implements Parcelable {

    /**
     * id
     */
    private int id;
    /**
     * user_id 用户id
     */
    private int user_id;
    /**
     * report_type 报告类型
     */
    private int report_type;
    /**
     * report_id 报告id
     */
    private int report_id;
    /**
     * report_tag 报告标签
     */
    private int report_tag;
    /**
     * device_sn 设备sn
     */
    private String device_sn;
    /**
     * vin 车vin
     */
    private String vin;
    /**
     * car_brand 车品牌
     */
    private String car_brand;
    /**
     * car_style 车型
     */
    private String car_style;
    /**
     * car_year 车年款
     */
    private String car_year;
    /**
     * fault_count 故障数量
     */
    private int fault_count;
    /**
     * fault_codes 故障码
     */
    private String fault_codes;
    /**
     * created_at 创建时间
     */
    private String created_at;
    /**
     * updated_at 更新时间
     */
    private String updated_at;
    /**
     * url 访问地址
     */
    private String url;


    /**
     * Leaves every int at 0 and every String at null; callers fill it through setters, as the
     * share screen does before posting it.
     */
    public ShareReportBean() {

    }

    /**
     * Null-safe, so display code can use the result directly; the same holds for style, year and
     * VIN.
     */
    public String getCar_brand() {
        return car_brand == null ? "" : car_brand;
    }

    public String getCar_style() {
        return car_style == null ? "" : car_style;
    }

    public String getCar_year() {
        return car_year == null ? "" : car_year;
    }

    /**
     * Unlike the vehicle getters, this one and the other remaining String getters pass null
     * through unchanged.
     */
    public String getCreated_at() {
        return created_at;
    }

    public String getDevice_sn() {
        return device_sn;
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

    public int getReport_id() {
        return report_id;
    }

    public int getReport_tag() {
        return report_tag;
    }

    public int getReport_type() {
        return report_type;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getUrl() {
        return url;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getVin() {
        return vin == null ? "" : vin;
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

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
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

    public void setReport_id(int report_id) {
        this.report_id = report_id;
    }

    public void setReport_tag(int report_tag) {
        this.report_tag = report_tag;
    }

    public void setReport_type(int report_type) {
        this.report_type = report_type;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * Prints the raw fields, so a missing value shows as "null" here even where its getter would
     * return "".
     */
    @Override
    public String toString() {
        return "ShareReportBean{" +
                "id=" + id +
                ", user_id=" + user_id +
                ", report_type=" + report_type +
                ", report_id=" + report_id +
                ", report_tag=" + report_tag +
                ", device_sn='" + device_sn + '\'' +
                ", vin='" + vin + '\'' +
                ", car_brand='" + car_brand + '\'' +
                ", car_style='" + car_style + '\'' +
                ", car_year='" + car_year + '\'' +
                ", fault_count=" + fault_count +
                ", fault_codes='" + fault_codes + '\'' +
                ", created_at='" + created_at + '\'' +
                ", updated_at='" + updated_at + '\'' +
                ", url='" + url + '\'' +
                '}';
    }

    /**
     * 0 because the bean holds only ints and Strings, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order is five ints (id through report_tag), five Strings (device_sn through car_year),
     * the fault_count int, then four Strings. A new field must be added at the same spot here and
     * in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.user_id);
        dest.writeInt(this.report_type);
        dest.writeInt(this.report_id);
        dest.writeInt(this.report_tag);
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
    }

    /**
     * Reads back in exactly the order writeToParcel wrote. Swapping any two reads of the same type
     * would silently put values into the wrong fields, and swapping an int with a String would
     * misread the stream.
     */
    public ShareReportBean(Parcel in) {
        this.id = in.readInt();
        this.user_id = in.readInt();
        this.report_type = in.readInt();
        this.report_id = in.readInt();
        this.report_tag = in.readInt();
        this.device_sn = in.readString();
        this.vin = in.readString();
        this.car_brand = in.readString();
        this.car_style = in.readString();
        this.car_year = in.readString();
        // fault_count sits between Strings in the stream, so it must be read after car_year and
        // not grouped with the other ints.
        this.fault_count = in.readInt();
        this.fault_codes = in.readString();
        this.created_at = in.readString();
        this.updated_at = in.readString();
        this.url = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR. newArray only sizes the array;
     * the elements stay null until they are read.
     */
    public static final Parcelable.Creator<ShareReportBean> CREATOR = new Parcelable.Creator<ShareReportBean>() {
        @Override
        public ShareReportBean createFromParcel(Parcel source) {
            return new ShareReportBean(source);
        }

        @Override
        public ShareReportBean[] newArray(int size) {
            return new ShareReportBean[size];
        }
    };
}
