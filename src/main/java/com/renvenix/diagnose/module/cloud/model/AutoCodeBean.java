/*
 * Carries vehicle description strings between Android components through Parcel. writeToParcel
 * writes eight of the eleven fields in a fixed order, and CREATOR reads them back in that same
 * order through the setters. Engine, camshaft and cylinders are not written, so they are null in
 * any copy rebuilt from a Parcel. toString likewise prints only the eight parceled fields.
 */
package com.renvenix.diagnose.module.cloud.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.renvenix.diagnose.module.base.BaseModel;

public class AutoCodeBean extends BaseModel implements Parcelable {

    /**
     * Parcel strings carry no names and are read back by position, so this order must match
     * createFromParcel exactly; swapping two writes, for example year and carModel, would store
     * each value in the other field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(autoCode);
        dest.writeString(diagCarModel);
        dest.writeString(carModel);
        dest.writeString(year);
        dest.writeString(displacement);
        dest.writeString(gearBox);
        dest.writeString(carVender);
        dest.writeString(carBrand);

    }

    private String autoCode;
    private String diagCarModel;
    private String carModel;
    private String year;
    private String displacement;
    /**
     * Set and read only through its accessors here; a Parcel round trip loses it, as it does
     * camshaft and cylinders.
     */
    private String engine;
    private String gearBox;
    private String carVender;
    private String carBrand;
    private String camshaft;
    private String cylinders;

    public String getAutoCode() {
        return autoCode;
    }

    public String getCamshaft() {
        return camshaft;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public String getCarModel() {
        return carModel;
    }

    public String getCarVender() {
        return carVender;
    }

    public String getCylinders() {
        return cylinders;
    }

    public String getDiagCarModel() {
        return diagCarModel;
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

    public String getYear() {
        return year;
    }

    public void setAutoCode(String autoCode) {
        this.autoCode = autoCode;
    }

    public void setCamshaft(String camshaft) {
        this.camshaft = camshaft;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public void setCarVender(String carVender) {
        this.carVender = carVender;
    }

    public void setCylinders(String cylinders) {
        this.cylinders = cylinders;
    }

    public void setDiagCarModel(String diagCarModel) {
        this.diagCarModel = diagCarModel;
    }

    public void setDisplacement(String displacement) {
        this.displacement = displacement;
    }

    public void setEngine(String engine) {
        this.engine = engine;
    }

    public void setGearBox(String gearBox) {
        this.gearBox = gearBox;
    }

    public void setYear(String year) {
        this.year = year;
    }

    @Override
    public String toString() {
        return "AutoCodeBean{" +
                "autoCode='" + autoCode + '\'' +
                ", diagCarModel='" + diagCarModel + '\'' +
                ", carModel='" + carModel + '\'' +
                ", year='" + year + '\'' +
                ", displacement='" + displacement + '\'' +
                ", gearBox='" + gearBox + '\'' +
                ", carVender='" + carVender + '\'' +
                ", carBrand='" + carBrand + '\'' +
                '}';
    }

    /**
     * Zero signals that the parceled contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static field named CREATOR by reflection to rebuild instances, so
     * the name and modifiers must stay as they are.
     */
    public static final Creator<AutoCodeBean> CREATOR = new Creator<AutoCodeBean>() {
        @Override
        public AutoCodeBean createFromParcel(Parcel source) {
            // Starts from the implicit no-argument constructor, so fields not read below keep
            // their default null.
            AutoCodeBean autoCodeBean = new AutoCodeBean();
            autoCodeBean.setAutoCode(source.readString());
            autoCodeBean.setDiagCarModel(source.readString());
            autoCodeBean.setCarModel(source.readString());
            autoCodeBean.setYear(source.readString());
            autoCodeBean.setDisplacement(source.readString());
            autoCodeBean.setGearBox(source.readString());
            autoCodeBean.setCarVender(source.readString());
            autoCodeBean.setCarBrand(source.readString());
            return autoCodeBean;
        }

        @Override
        public AutoCodeBean[] newArray(int size) {
            return new AutoCodeBean[size];
        }
    };
}
