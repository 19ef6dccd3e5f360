/*
 * A Serializable holder with a getter and a setter for each of its fourteen text fields and no
 * logic, so an instance can go through Java serialization whole. Nothing checks or normalises a
 * value: an item never set stays null, and the VIN is neither validated nor changed here.
 */
package com.renvenix.diagnose.module.cloud.model;

import java.io.Serializable;

/**
 * Vehicle found for a VIN (in the cloud or the local VIN store): VIN, plate, brand, maker, model and
 * the model the diagnosis uses, year, engine, displacement, cylinders, camshaft, transmission, the
 * software package to diagnose it with, and the raw remark JSON.
 */
public class CloudVINInfo implements Serializable {
    private String vin;
    private String year;
    /**
     * model and diagnose_model are separate fields that nothing in the class ties together;
     * setting one leaves the other as it was.
     */
    private String model;
    private String diagnose_model;
    private String plate;
    private String car_brand;
    private String vender;
    private String trans;
    private String displacement;
    /**
     * Engine data are text, so displacement or cylinders must be parsed before they can be used as
     * numbers.
     */
    private String engine;
    private String cylinders;
    private String camshaft;
    /**
     * The software package to diagnose with; null when none was set.
     */
    private String package_id;
    /**
     * Raw JSON text, stored unparsed; readers must parse it themselves.
     */
    private String remark_json;

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getDiagnose_model() {
        return diagnose_model;
    }

    public void setDiagnose_model(String diagnose_model) {
        this.diagnose_model = diagnose_model;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getCar_brand() {
        return car_brand;
    }

    public void setCar_brand(String car_brand) {
        this.car_brand = car_brand;
    }

    public String getVender() {
        return vender;
    }

    public void setVender(String vender) {
        this.vender = vender;
    }

    public String getTrans() {
        return trans;
    }

    public void setTrans(String trans) {
        this.trans = trans;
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

    public String getPackage_id() {
        return package_id;
    }

    public void setPackage_id(String package_id) {
        this.package_id = package_id;
    }

    public String getRemark_json() {
        return remark_json;
    }

    public void setRemark_json(String remark_json) {
        this.remark_json = remark_json;
    }
}
