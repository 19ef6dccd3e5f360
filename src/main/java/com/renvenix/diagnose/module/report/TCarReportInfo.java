/*
 * Holds one vehicle diagnostic report as a plain mutable record: identifiers for the report,
 * device and vehicle, the car's brand, series and year, fault codes, supported and unsupported
 * systems, and counters. Values go in either all at once through the full constructor or one by
 * one through the setters. They come out through the getters or the toString summary. No field is
 * checked or derived from another, so callers must keep counts and lists consistent themselves.
 */
package com.renvenix.diagnose.module.report;

import com.renvenix.diagnose.module.base.BaseModel;

/**
 * 诊断报告信息
 */
public class TCarReportInfo extends BaseModel {
    /**
     * Fixed serialization version id; changing it would stop instances serialized earlier from
     * deserializing.
     */
    private static final long serialVersionUID = -6485328030384190852L;
    /**
     * The full constructor does not set the two int sums, so they stay 0 until their setters are
     * called.
     */
    private int data_stream_sum;//系统内数据流总数
    private int support_system_sum;//系统的总诊断数
    private String report_id;
    private String device_sn;
    private String vin;
    private String car_brand;//车品牌
    private String car_style;//车系
    private String car_year;//车型年份
    private String fault_codes;//所有故障码
    /**
     * Kept as text, unlike the int counters, and stored as given with no check that it matches the
     * number of entries in fault_codes.
     */
    private String fault_count;//故障码数量
    private String create_time;
    private String url; //报告地址
    private String sub_report_type;//子报告类型
    private String support_system;//已支持系统
    private String un_support_system;//不支持系统
    /**
     * No unit is fixed here; the value is passed through unchanged.
     */
    private int diag_time;//诊断时长

    /**
     * Leaves every String null and every int 0, so the object can be filled field by field through
     * setters.
     */
    public TCarReportInfo() {
    }

    /**
     * Copies fourteen arguments straight into fields in declaration order. Every argument except
     * diag_time is a String, so swapping two adjacent arguments compiles without error and
     * silently stores values in the wrong fields.
     */
    public TCarReportInfo(String report_id, String device_sn, String vin, String car_brand, String car_style, String car_year,
                          String fault_codes, String fault_count, String create_time, String url, String sub_report_type,
                          String support_system, String un_support_system, int diag_time) {
        this.report_id = report_id;
        this.device_sn = device_sn;
        this.vin = vin;
        this.car_brand = car_brand;
        this.car_style = car_style;
        this.car_year = car_year;
        this.fault_codes = fault_codes;
        this.fault_count = fault_count;
        this.create_time = create_time;
        this.url = url;
        this.sub_report_type = sub_report_type;
        this.support_system = support_system;
        this.un_support_system = un_support_system;
        this.diag_time = diag_time;
    }

    public String getReport_id() {
        return report_id;
    }

    public void setReport_id(String report_id) {
        this.report_id = report_id;
    }

    public String getDevice_sn() {
        return device_sn;
    }

    public void setDevice_sn(String device_sn) {
        this.device_sn = device_sn;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getCar_brand() {
        return car_brand;
    }

    public void setCar_brand(String car_brand) {
        this.car_brand = car_brand;
    }

    public String getCar_style() {
        return car_style;
    }

    public void setCar_style(String car_style) {
        this.car_style = car_style;
    }

    public String getCar_year() {
        return car_year;
    }

    public void setCar_year(String car_year) {
        this.car_year = car_year;
    }

    public String getFault_codes() {
        return fault_codes;
    }

    public void setFault_codes(String fault_codes) {
        this.fault_codes = fault_codes;
    }

    public String getFault_count() {
        return fault_count;
    }

    public void setFault_count(String fault_count) {
        this.fault_count = fault_count;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSub_report_type() {
        return sub_report_type;
    }

    public void setSub_report_type(String sub_report_type) {
        this.sub_report_type = sub_report_type;
    }

    public String getSupport_system() {
        return support_system;
    }

    public void setSupport_system(String support_system) {
        this.support_system = support_system;
    }

    public String getUn_support_system() {
        return un_support_system;
    }

    public void setUn_support_system(String un_support_system) {
        this.un_support_system = un_support_system;
    }

    public int getDiag_time() {
        return diag_time;
    }

    public void setDiag_time(int diag_time) {
        this.diag_time = diag_time;
    }

    /**
     * Neither sum is range-checked, so negative values are accepted and returned as given.
     */
    public int getSupport_system_sum() {
        return support_system_sum;
    }

    public void setSupport_system_sum(int support_system_sum) {
        this.support_system_sum = support_system_sum;
    }

    public int getData_stream_sum() {
        return data_stream_sum;
    }

    public void setData_stream_sum(int data_stream_sum) {
        this.data_stream_sum = data_stream_sum;
    }

    @Override
    public String toString() {
        // Builds a one-line summary. String fields are wrapped in single quotes, so a null field
        // prints as 'null' and can be told apart from a stored value; int fields print bare. The
        // two sums come after un_support_system rather than in declaration order.
        return "TCarReportInfo{" +
                "report_id='" + report_id + '\'' +
                ", device_sn='" + device_sn + '\'' +
                ", vin='" + vin + '\'' +
                ", car_brand='" + car_brand + '\'' +
                ", car_style='" + car_style + '\'' +
                ", car_year='" + car_year + '\'' +
                ", fault_codes='" + fault_codes + '\'' +
                ", fault_count='" + fault_count + '\'' +
                ", create_time='" + create_time + '\'' +
                ", url='" + url + '\'' +
                ", sub_report_type='" + sub_report_type + '\'' +
                ", support_system='" + support_system + '\'' +
                ", un_support_system='" + un_support_system + '\'' +
                ", support_system_sum=" + support_system_sum +
                ", data_stream_sum=" + data_stream_sum +
                ", diag_time=" + diag_time +
                '}';
    }
}
