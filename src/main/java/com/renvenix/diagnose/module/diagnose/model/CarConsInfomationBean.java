/*
 * Serializable holder for one data item with its pid, name, unit and value. It also carries
 * strings for fuel status, fuel consumption, fault-code count and fault-lamp status. Plain
 * accessors read and write each field, and toString prints all of them.
 */
package com.renvenix.diagnose.module.diagnose.model;

import java.io.Serializable;

public class CarConsInfomationBean implements Serializable {
    /**
     * A fixed value stops Java serialization from deriving one from the class shape. This lets
     * instances written earlier still deserialize after compatible field changes.
     */
    private static final long serialVersionUID = 5645365942220487627L;

    /**
     * An int, so it reads 0 until setPid is called.
     */
    private int pid;
    /**
     * CarconsName and DataUnit have no initializer, so their getters return null until set.
     */
    private String CarconsName;
    private String DataUnit;
    /**
     * carData and the six strings below start as "", so their getters return an empty string
     * rather than null until a setter runs.
     */
    private String carData = "";

    private String fuelStatus1 = "";
    private String fuelStatus2 = "";
    private String fuelConsforkm = ""; // 每公里油耗
    private String fuelConsforh = ""; // 每小时油耗
    private String faultcodeNum = ""; //故障码个数
    private String MILStatus = ""; //故障灯状态


    public String getCarData() {
        return carData;
    }

    public String getCarconsName() {
        return CarconsName;
    }

    public String getDataUnit() {
        return DataUnit;
    }

    public String getFaultcodeNum() {
        return faultcodeNum;
    }

    public String getFuelConsforh() {
        return fuelConsforh;
    }

    public String getFuelConsforkm() {
        return fuelConsforkm;
    }

    public String getFuelStatus1() {
        return fuelStatus1;
    }

    public String getFuelStatus2() {
        return fuelStatus2;
    }

    public String getMILStatus() {
        return MILStatus;
    }

    public int getPid() {
        return pid;
    }

    public void setCarData(String carData) {
        this.carData = carData;
    }

    public void setCarconsName(String carconsName) {
        CarconsName = carconsName;
    }

    public void setDataUnit(String dataUnit) {
        DataUnit = dataUnit;
    }

    public void setFaultcodeNum(String faultcodeNum) {
        this.faultcodeNum = faultcodeNum;
    }

    public void setFuelConsforh(String fuelConsforh) {
        this.fuelConsforh = fuelConsforh;
    }

    public void setFuelConsforkm(String fuelConsforkm) {
        this.fuelConsforkm = fuelConsforkm;
    }

    public void setFuelStatus1(String fuelStatus1) {
        this.fuelStatus1 = fuelStatus1;
    }

    public void setFuelStatus2(String fuelStatus2) {
        this.fuelStatus2 = fuelStatus2;
    }

    public void setMILStatus(String MILStatus) {
        this.MILStatus = MILStatus;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null field prints as 'null'. That looks
        // the same as the text "null".
        return "CarConsInfomationBean{" +
                "pid=" + pid +
                ", CarconsName='" + CarconsName + '\'' +
                ", DataUnit='" + DataUnit + '\'' +
                ", carData='" + carData + '\'' +
                ", fuelStatus1='" + fuelStatus1 + '\'' +
                ", fuelStatus2='" + fuelStatus2 + '\'' +
                ", fuelConsforkm='" + fuelConsforkm + '\'' +
                ", fuelConsforh='" + fuelConsforh + '\'' +
                ", faultcodeNum='" + faultcodeNum + '\'' +
                ", MILStatus='" + MILStatus + '\'' +
                '}';
    }
}
