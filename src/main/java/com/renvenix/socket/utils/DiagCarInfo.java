package com.renvenix.socket.utils;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * The vehicle and session facts of the running diagnosis (model, VIN, times, report fields), sent to
 * the remote side and the report as JSON under the field names.
 */
public class DiagCarInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private String packageId = "";
    private String softVersion = "";
    private String language = "";
    private String metric = "";
    private String libPath = "";
    private String serialNo = "";
    private String apkVersion = "";
    private String bin_ver = "";
    private String lon = "";
    private String lat = "";
    private String gpsType = "";
    private String flag_customized = "";
    private String report_type = "";
    private String remote_tech_id = "";
    private String remote_tech_name = "";
    private String remote_tech_advise = "";
    private String email = "";
    private String system_time = "";
    private String car_series = "";
    private String vin = "";
    private String cvn = "";
    private String model = "";
    private String diag_car_mode = "";
    private String year = "";
    private String engineNum = "";
    private String displacement = "";
    private String transmission = "";
    private String sysNum = "";
    private String mileage = "";
    private int full_scan;
    private long diag_start_time;
    private long diag_end_time;
    private String endFlag = "";
    private String camshaft = "";
    private String cylinders = "";
    private String engine = "";
    private String plate = "";
    private String remote_type = "";
    private String carVender = "";
    private String carName = "";
    private String country = "";
    private String diagnosis_path = "";
    private String im_data = "";
    private String netInfo_type = "";
    private String path = "";
    private String plate_url = "";
    private String report_customer = "";
    private String report_remark = "";
    private String report_repair_type = "";
    private String report_tester = "";
    private String service_fee = "";
    private String system_ver = "";
    private boolean updata;

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getSoftVersion() {
        return softVersion;
    }

    public String getLanguage() {
        return language;
    }

    public String getMetric() {
        return metric;
    }

    public void setMetric(String metric) {
        this.metric = metric;
    }

    public String getLibPath() {
        return libPath;
    }

    public void setLibPath(String libPath) {
        this.libPath = libPath;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getApkVersion() {
        return apkVersion;
    }

    public String getBin_ver() {
        return bin_ver;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getGpsType() {
        return gpsType;
    }

    public void setGpsType(String gpsType) {
        this.gpsType = gpsType;
    }

    public String getFlag_customized() {
        return flag_customized;
    }

    public String getReport_type() {
        return report_type;
    }

    public void setReport_type(String report_type) {
        this.report_type = report_type;
    }

    public String getRemote_tech_id() {
        return remote_tech_id;
    }

    public void setRemote_tech_id(String remote_tech_id) {
        this.remote_tech_id = remote_tech_id;
    }

    public void setRemote_tech_name(String remote_tech_name) {
        this.remote_tech_name = remote_tech_name;
    }

    public void setSoftVersion(String softVersion) {
        this.softVersion = softVersion;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setApkVersion(String apkVersion) {
        this.apkVersion = apkVersion;
    }

    public void setBin_ver(String bin_ver) {
        this.bin_ver = bin_ver;
    }

    public void setFlag_customized(String flag_customized) {
        this.flag_customized = flag_customized;
    }

    public String getRemote_tech_advise() {
        return remote_tech_advise;
    }

    public void setRemote_tech_advise(String remote_tech_advise) {
        this.remote_tech_advise = remote_tech_advise;
    }

    public String getEmail() {
        return email;
    }

    public String getSystem_time() {
        return system_time;
    }

    public String getCar_series() {
        return car_series;
    }

    public void setCar_series(String car_series) {
        this.car_series = car_series;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getCvn() {
        return cvn;
    }

    public void setCvn(String cvn) {
        this.cvn = cvn;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getDiag_car_mode() {
        return diag_car_mode;
    }

    public void setDiag_car_mode(String diag_car_mode) {
        this.diag_car_mode = diag_car_mode;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getEngineNum() {
        return engineNum;
    }

    public String getDisplacement() {
        return displacement;
    }

    public void setDisplacement(String displacement) {
        this.displacement = displacement;
    }

    public String getTransmission() {
        return transmission;
    }

    public void setTransmission(String transmission) {
        this.transmission = transmission;
    }

    public String getSysNum() {
        return sysNum;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public int getFull_scan() {
        return full_scan;
    }

    public void setFull_scan(int full_scan) {
        this.full_scan = full_scan;
    }

    public long getDiag_start_time() {
        return diag_start_time;
    }

    public void setDiag_start_time(long diag_start_time) {
        this.diag_start_time = diag_start_time;
    }

    public long getDiag_end_time() {
        return diag_end_time;
    }

    public void setDiag_end_time(long diag_end_time) {
        this.diag_end_time = diag_end_time;
    }

    public String getEndFlag() {
        return endFlag;
    }

    public String getCamshaft() {
        return camshaft;
    }

    public void setCamshaft(String camshaft) {
        this.camshaft = camshaft;
    }

    public String getCylinders() {
        return cylinders;
    }

    public void setCylinders(String cylinders) {
        this.cylinders = cylinders;
    }

    public String getEngine() {
        return engine;
    }

    public void setEngine(String engine) {
        this.engine = engine;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getRemote_type() {
        return remote_type;
    }

    public void setRemote_type(String remote_type) {
        this.remote_type = remote_type;
    }

    public String getCarVender() {
        return carVender;
    }

    public void setCarVender(String carVender) {
        this.carVender = carVender;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDiagnosis_path(String diagnosis_path) {
        this.diagnosis_path = diagnosis_path;
    }

    public void setIm_data(String im_data) {
        this.im_data = im_data;
    }

    public void setNetInfo_type(String netInfo_type) {
        this.netInfo_type = netInfo_type;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPlate_url(String plate_url) {
        this.plate_url = plate_url;
    }

    public void setReport_customer(String report_customer) {
        this.report_customer = report_customer;
    }

    public void setReport_remark(String report_remark) {
        this.report_remark = report_remark;
    }

    public void setReport_repair_type(String report_repair_type) {
        this.report_repair_type = report_repair_type;
    }

    public void setReport_tester(String report_tester) {
        this.report_tester = report_tester;
    }

    public void setService_fee(String service_fee) {
        this.service_fee = service_fee;
    }

    public void setSystem_ver(String system_ver) {
        this.system_ver = system_ver;
    }

    public boolean isUpdata() {
        return updata;
    }

    public void setUpdata(boolean updata) {
        this.updata = updata;
    }

    /** Empties every field for the next diagnosis. */
    public void clean() {
        DiagCarInfo empty = new DiagCarInfo();
        packageId = empty.packageId;
        softVersion = empty.softVersion;
        language = empty.language;
        metric = empty.metric;
        libPath = empty.libPath;
        serialNo = empty.serialNo;
        apkVersion = empty.apkVersion;
        bin_ver = empty.bin_ver;
        lon = empty.lon;
        lat = empty.lat;
        gpsType = empty.gpsType;
        flag_customized = empty.flag_customized;
        report_type = empty.report_type;
        remote_tech_id = empty.remote_tech_id;
        remote_tech_name = empty.remote_tech_name;
        remote_tech_advise = empty.remote_tech_advise;
        email = empty.email;
        system_time = empty.system_time;
        car_series = empty.car_series;
        vin = empty.vin;
        cvn = empty.cvn;
        model = empty.model;
        diag_car_mode = empty.diag_car_mode;
        year = empty.year;
        engineNum = empty.engineNum;
        displacement = empty.displacement;
        transmission = empty.transmission;
        sysNum = empty.sysNum;
        mileage = empty.mileage;
        full_scan = empty.full_scan;
        diag_start_time = empty.diag_start_time;
        diag_end_time = empty.diag_end_time;
        endFlag = empty.endFlag;
        camshaft = empty.camshaft;
        cylinders = empty.cylinders;
        engine = empty.engine;
        plate = empty.plate;
        remote_type = empty.remote_type;
        carVender = empty.carVender;
        carName = empty.carName;
        country = empty.country;
        diagnosis_path = empty.diagnosis_path;
        im_data = empty.im_data;
        netInfo_type = empty.netInfo_type;
        path = empty.path;
        plate_url = empty.plate_url;
        report_customer = empty.report_customer;
        report_remark = empty.report_remark;
        report_repair_type = empty.report_repair_type;
        report_tester = empty.report_tester;
        service_fee = empty.service_fee;
        system_ver = empty.system_ver;
        updata = empty.updata;
    }

    public JSONObject getJSONObject(DiagCarInfo info) {
        try {
            return new JSONObject(new Gson().toJson(info));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public DiagCarInfo getDiagCarInfoFromJSon(String json) {
        return new Gson().fromJson(json, DiagCarInfo.class);
    }
}
