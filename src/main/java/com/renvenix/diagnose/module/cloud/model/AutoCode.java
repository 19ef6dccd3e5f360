package com.renvenix.diagnose.module.cloud.model;

import com.renvenix.diagnose.module.base.BaseResponse;

import java.util.List;

/** The vehicle found for a VIN: its auto code and car data, the matching models, and the raw reply. */
public class AutoCode extends BaseResponse {
    private String error;
    private String entranceId;
    private String jsonData;
    private String autoCode;
    private String diagCarModel;
    private String carModel;
    private String year;
    private String displacement;
    private String engine;
    private String gearBox;
    private String carVender;
    private String carBrand;
    private String camshaft;
    private String cylinders;
    private List<AutoCodeBean> modelInfos;

    public String getError() {
        return error;
    }

    public String getEntranceId() {
        return entranceId;
    }

    public String getJsonData() {
        return jsonData;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }

    public String getAutoCode() {
        return autoCode;
    }

    public String getDiagCarModel() {
        return diagCarModel;
    }

    public String getCarModel() {
        return carModel;
    }

    public String getYear() {
        return year;
    }

    public String getDisplacement() {
        return displacement;
    }

    public String getEngine() {
        return engine;
    }

    public String getGearBox() {
        return gearBox;
    }

    public String getCarVender() {
        return carVender;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public String getCamshaft() {
        return camshaft;
    }

    public String getCylinders() {
        return cylinders;
    }

    public List<AutoCodeBean> getModelInfos() {
        return modelInfos;
    }
}
