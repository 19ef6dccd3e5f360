package com.renvenix.diagnose.module.cloud.model;

import java.io.Serializable;
import java.util.List;

/**
 * Result of a VIN query in the vehicle cloud (ctAutoCodeResult): code and error, the software package
 * (autoCode) and the vehicle data found, the entrance id, the candidate models when the VIN matches
 * several, and the whole reply text (jsonData, kept as the remark of the VIN record).
 */
public class AutoCode implements Serializable {
    private int code;
    private String error;
    private String autoCode;
    private String diagCarModel;
    private String carModel;
    private String carVender;
    private String carBrand;
    private String year;
    private String displacement;
    private String engine;
    private String cylinders;
    private String camshaft;
    private String gearBox;
    private String entranceId;
    private List<AutoCodeBean> modelInfos;
    /** Not in the reply: set to the whole reply text by the service. */
    private String jsonData;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getAutoCode() {
        return autoCode;
    }

    public void setAutoCode(String autoCode) {
        this.autoCode = autoCode;
    }

    public String getDiagCarModel() {
        return diagCarModel;
    }

    public void setDiagCarModel(String diagCarModel) {
        this.diagCarModel = diagCarModel;
    }

    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public String getCarVender() {
        return carVender;
    }

    public void setCarVender(String carVender) {
        this.carVender = carVender;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getDisplacement() {
        return displacement;
    }

    public void setDisplacement(String displacement) {
        this.displacement = displacement;
    }

    public String getEngine() {
        return engine;
    }

    public void setEngine(String engine) {
        this.engine = engine;
    }

    public String getCylinders() {
        return cylinders;
    }

    public void setCylinders(String cylinders) {
        this.cylinders = cylinders;
    }

    public String getCamshaft() {
        return camshaft;
    }

    public void setCamshaft(String camshaft) {
        this.camshaft = camshaft;
    }

    public String getGearBox() {
        return gearBox;
    }

    public void setGearBox(String gearBox) {
        this.gearBox = gearBox;
    }

    public String getEntranceId() {
        return entranceId;
    }

    public void setEntranceId(String entranceId) {
        this.entranceId = entranceId;
    }

    public List<AutoCodeBean> getModelInfos() {
        return modelInfos;
    }

    public void setModelInfos(List<AutoCodeBean> modelInfos) {
        this.modelInfos = modelInfos;
    }

    public String getJsonData() {
        return jsonData;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }
}
