/*
 * Holds one decoded-VIN answer as a BaseResponse, so isSuccess() tests the inherited code while
 * the vehicle fields sit beside it. Every field has only a getter except jsonData, which callers
 * can set after the object exists. Nothing in the class computes or checks a value.
 */
package com.renvenix.diagnose.module.cloud.model;

import com.renvenix.diagnose.module.base.BaseResponse;
import java.util.List;

/**
 * The vehicle a VIN decodes to (getBrandByVin): make, model, year, engine data, the entrance id of the diagnosis and the candidate models.
 */
public class AutoCode extends BaseResponse {
    /**
     * A text of its own, separate from the inherited message; the class does not relate the two.
     */
    private String error;
    private String autoCode;
    private String carBrand;
    private String carVender;
    private String carModel;
    private String diagCarModel;
    private String year;
    private String engine;
    private String displacement;
    private String cylinders;
    private String camshaft;
    private String gearBox;
    private String entranceId;
    /**
     * Candidate models; stays null unless something fills it, since no constructor or setter here
     * does.
     */
    private List<AutoCodeBean> modelInfos;
    /**
     * The one writable field, so a caller can attach JSON text to a decoded result.
     */
    private String jsonData;

    public String getError() {
        return error;
    }

    public String getAutoCode() {
        return autoCode;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public String getCarVender() {
        return carVender;
    }

    public String getCarModel() {
        return carModel;
    }

    public String getDiagCarModel() {
        return diagCarModel;
    }

    public String getYear() {
        return year;
    }

    public String getEngine() {
        return engine;
    }

    public String getDisplacement() {
        return displacement;
    }

    public String getCylinders() {
        return cylinders;
    }

    public String getCamshaft() {
        return camshaft;
    }

    public String getGearBox() {
        return gearBox;
    }

    public String getEntranceId() {
        return entranceId;
    }

    public List<AutoCodeBean> getModelInfos() {
        return modelInfos;
    }

    public String getJsonData() {
        return jsonData;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }
}
