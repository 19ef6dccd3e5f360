/*
 * Carries one statistics record as plain fields with getter/setter pairs. It holds an operation
 * type, a device serial, app, device and server version strings, origin, status, product and error
 * codes, and vehicle details. toString prints every field for logging. The nested class holds
 * integer constants meant for error_type, but no setter checks that the stored value is one of
 * them.
 */
package com.evratix.thinksnsplus.data.beans.statistical;

public class AppStatisticalBean {
    /**
     * Int fields start at 0 until set, so an unset operation_type, status or error code looks the
     * same as an explicit 0.
     */
    private int operation_type;
    /**
     * String fields start as null, and toString then prints them inside quotes, e.g.
     * device_sn='null'.
     */
    private String device_sn;
    private String app_version_name;
    private String app_version_number;
    private String device_version_number;
    private String server_version_number;
    private int app_from;
    private int status;
    /**
     * product_name is an int here, while PayInfo keeps its product names as strings, so values
     * cannot pass between the two classes unchanged.
     */
    private int product_name;
    private int error_type;
    private int error_code;
    private String vin;
    private String car_make;
    private String car_model;
    /**
     * car_year is kept as text, so no numeric range or format is enforced on it.
     */
    private String car_year;

    public int getOperation_type() {
        return operation_type;
    }

    public void setOperation_type(int operation_type) {
        this.operation_type = operation_type;
    }

    public String getDevice_sn() {
        return device_sn;
    }

    public void setDevice_sn(String device_sn) {
        this.device_sn = device_sn;
    }

    public String getApp_version_name() {
        return app_version_name;
    }

    public void setApp_version_name(String app_version_name) {
        this.app_version_name = app_version_name;
    }

    public String getApp_version_number() {
        return app_version_number;
    }

    public void setApp_version_number(String app_version_number) {
        this.app_version_number = app_version_number;
    }

    public String getDevice_version_number() {
        return device_version_number;
    }

    public void setDevice_version_number(String device_version_number) {
        this.device_version_number = device_version_number;
    }

    public String getServer_version_number() {
        return server_version_number;
    }

    public void setServer_version_number(String server_version_number) {
        this.server_version_number = server_version_number;
    }

    public int getApp_from() {
        return app_from;
    }

    public void setApp_from(int app_from) {
        this.app_from = app_from;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getProduct_name() {
        return product_name;
    }

    public void setProduct_name(int product_name) {
        this.product_name = product_name;
    }

    public int getError_type() {
        return error_type;
    }

    public void setError_type(int error_type) {
        this.error_type = error_type;
    }

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getCar_make() {
        return car_make;
    }

    public void setCar_make(String car_make) {
        this.car_make = car_make;
    }

    public String getCar_model() {
        return car_model;
    }

    public void setCar_model(String car_model) {
        this.car_model = car_model;
    }

    public String getCar_year() {
        return car_year;
    }

    public void setCar_year(String car_year) {
        this.car_year = car_year;
    }

    @Override
    public String toString() {
        // Strings are quoted and ints are bare, so an unset record prints like operation_type=0,
        // device_sn='null'.
        return "AppStatisticalBean{" +
                "operation_type=" + operation_type +
                ", device_sn='" + device_sn + '\'' +
                ", app_version_name='" + app_version_name + '\'' +
                ", app_version_number='" + app_version_number + '\'' +
                ", device_version_number='" + device_version_number + '\'' +
                ", server_version_number='" + server_version_number + '\'' +
                ", app_from=" + app_from +
                ", status=" + status +
                ", product_name=" + product_name +
                ", error_type=" + error_type +
                ", error_code=" + error_code +
                ", vin='" + vin + '\'' +
                ", car_make='" + car_make + '\'' +
                ", car_model='" + car_model + '\'' +
                ", car_year='" + car_year + '\'' +
                '}';
    }

    /**
     * The values fall into separate hundreds (100, 200, 400, 500, 600), so a caller can group a
     * code by dividing by 100. For example, 501 / 100 = 5, the same group as 500.
     */
    public static final class STATISTIC_ERROR_TYPE {
        public static final int DESIGN_ERROR = 600;
        /**
         * These two values differ by one, so a check on the 500 range cannot tell them apart.
         * Compare exact values when the license case matters.
         */
        public static final int SERVER_LICENSE_ERROR = 501;
        public static final int SERVER_ERROR = 500;
        public static final int APP_ERROR = 400;
        /**
         * This is the only constant here that names a success, so error_type may hold a non-error
         * value.
         */
        public static final int LINCESE_CHECK_SUCCESS = 201;
        public static final int DIAG_ERROR = 100;
    }

}
