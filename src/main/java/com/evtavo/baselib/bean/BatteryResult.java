/*
 * Holds the readings and metadata of one battery test as a Serializable bean, which the greenDAO
 * classes in this package store as one table row. Most String getters turn a null field into an
 * empty string. getInputCCA, getStandard, getUnit, getStartTime and getStartVoltage return the raw
 * value instead, so callers and the DAO see two kinds of null handling. Instances come from the
 * short seven-value constructor or from the full twenty-value constructor that the DAO calls when
 * reading a row. Setters let the DAO refill an existing object.
 */
package com.evtavo.baselib.bean;

import java.io.Serializable;

public class BatteryResult implements Serializable {

    /**
     * 带载电压
     */
    private String onLoadVoltage;
    /**
     * 空载电压
     */
    private String noLoadVoltage;

    /**
     * 空载电压状态
     */
    private int noLoadVoltageState;

    /**
     * 纹波
     */
    private String ripple;

    /**
     * Paired with ripple; isRippleState and getRippleState both return this same field.
     */
    private boolean rippleState;

    /**
     * Java serialization compares this identifier when reading an instance back, so changing it
     * makes earlier serialized BatteryResult data unreadable as this class.
     */
    private static final long serialVersionUID = -536871008;
    /**
     * 电池电压
     */
    private String voltage;
    /**
     * 冷启动电流
     */
    private String cca;

    /**
     * Unlike cca, its getter returns the stored value unchanged, with no empty-string
     * substitution.
     */
    private String inputCCA;

    private String standard;

    /**
     * 单位
     */
    private String unit;

    /**
     * 内阻
     */
    private String resistance;
    /**
     * 状态
     */
    private String state;

    private String soc;

    private String soh;

    /**
     * Primary key; it stays null until the DAO inserts the row and writes the generated row id
     * back through setId.
     */
    private Long id;

    /**
     * Stored in a NOT NULL column, so it is saved as 0 when never set.
     */
    private int type;

    private String startTime;

    private String startVoltage;

    private boolean isStartVoltageLow;

    /**
     * Boxed Long; the DAO binds it only when non-null, but reading a row always yields a number,
     * so a row saved without a test time comes back as 0.
     */
    private Long testTime;

    /**
     * Leaves every field at its default: null, 0 or false.
     */
    public BatteryResult() {

    }

    /**
     * Sets only the seven given values; id, type, the load, ripple and start-voltage fields and
     * testTime keep their defaults. The parameter order here is voltage, inputCCA, cca, while the
     * full constructor takes cca before inputCCA.
     */
    public BatteryResult(String state, String voltage, String inputCCA, String cca, String resistance, String soc, String soh) {
        super();
        this.state = state;
        this.inputCCA = inputCCA;
        this.voltage = voltage;
        this.cca = cca;
        this.resistance = resistance;
        this.soc = soc;
        this.soh = soh;
    }

    /**
     * Parameter order matches the DAO's column order; BatteryResultDao.readEntity uses this
     * constructor to build an entity from one cursor row.
     */
    public BatteryResult(Long id, int type, String voltage, String cca, String inputCCA, String standard, String unit, String resistance, String state, String soc, String soh, String onLoadVoltage, String noLoadVoltage, int noLoadVoltageState, String ripple, boolean rippleState, String startTime, String startVoltage, boolean isStartVoltageLow, Long testTime) {
        this.id = id;
        this.type = type;
        this.voltage = voltage;
        this.cca = cca;
        this.inputCCA = inputCCA;
        this.standard = standard;
        this.unit = unit;
        this.resistance = resistance;
        this.state = state;
        this.soc = soc;
        this.soh = soh;
        this.onLoadVoltage = onLoadVoltage;
        this.noLoadVoltage = noLoadVoltage;
        this.noLoadVoltageState = noLoadVoltageState;
        this.ripple = ripple;
        this.rippleState = rippleState;
        this.startTime = startTime;
        this.startVoltage = startVoltage;
        this.isStartVoltageLow = isStartVoltageLow;
        this.testTime = testTime;
    }

    public String getSoc() {
        // Null becomes an empty string, so display code needs no null check; the other measurement
        // getters below do the same.
        return soc == null ? "" : soc;
    }

    public void setSoc(String soc) {
        this.soc = soc;
    }

    public String getSoh() {
        return soh == null ? "" : soh;
    }

    public void setSoh(String soh) {
        this.soh = soh;
    }

    public String getVoltage() {
        return voltage == null ? "" : voltage;
    }

    public void setVoltage(String voltage) {
        this.voltage = voltage;
    }

    public String getCca() {
        return cca == null ? "" : cca;
    }

    public void setCca(String cca) {
        this.cca = cca;
    }

    public String getResistance() {
        return resistance == null ? "" : resistance;
    }

    public void setResistance(String resistance) {
        this.resistance = resistance;
    }

    public String getState() {
        return state == null ? "" : state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getInputCCA() {
        // Returns the stored value unchanged, possibly null.
        return inputCCA;
    }

    public void setInputCCA(String inputCCA) {
        this.inputCCA = inputCCA;
    }

    public String getOnLoadVoltage() {
        return onLoadVoltage == null ? "" : onLoadVoltage;
    }

    public void setOnLoadVoltage(String onLoadVoltage) {
        this.onLoadVoltage = onLoadVoltage;
    }

    public String getNoLoadVoltage() {
        return noLoadVoltage == null ? "" : noLoadVoltage;
    }

    public void setNoLoadVoltage(String noLoadVoltage) {
        this.noLoadVoltage = noLoadVoltage;
    }

    public int getNoLoadVoltageState() {
        return noLoadVoltageState;
    }

    public void setNoLoadVoltageState(int noLoadVoltageState) {
        this.noLoadVoltageState = noLoadVoltageState;
    }

    public String getRipple() {
        return ripple == null ? "" : ripple;
    }

    public void setRipple(String ripple) {
        this.ripple = ripple;
    }

    public boolean isRippleState() {
        return rippleState;
    }

    public void setRippleState(boolean rippleState) {
        this.rippleState = rippleState;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Returns the same value as isRippleState; BatteryResultDao calls this get-prefixed form when
     * binding.
     */
    public boolean getRippleState() {
        return this.rippleState;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartVoltage() {
        return startVoltage;
    }

    public void setStartVoltage(String startVoltage) {
        this.startVoltage = startVoltage;
    }

    /**
     * Read by the DAO, which binds it to column IS_START_VOLTAGE_LOW as 1 or 0.
     */
    public boolean getIsStartVoltageLow() {
        return this.isStartVoltageLow;
    }

    public void setIsStartVoltageLow(boolean isStartVoltageLow) {
        this.isStartVoltageLow = isStartVoltageLow;
    }

    @Override
    public String toString() {
        // Prints the raw fields, so a null shows as null rather than as the getters' empty string;
        // testTime is not included.
        return "BatteryResult{" +
                "id=" + id +
                ", type=" + type +
                ", voltage='" + voltage + '\'' +
                ", cca='" + cca + '\'' +
                ", inputCCA='" + inputCCA + '\'' +
                ", standard='" + standard + '\'' +
                ", unit='" + unit + '\'' +
                ", resistance='" + resistance + '\'' +
                ", state='" + state + '\'' +
                ", soc='" + soc + '\'' +
                ", soh='" + soh + '\'' +
                ", onLoadVoltage='" + onLoadVoltage + '\'' +
                ", noLoadVoltage='" + noLoadVoltage + '\'' +
                ", noLoadVoltageState=" + noLoadVoltageState +
                ", ripple='" + ripple + '\'' +
                ", rippleState=" + rippleState +
                ", startTime='" + startTime + '\'' +
                ", startVoltage='" + startVoltage + '\'' +
                ", isStartVoltageLow=" + isStartVoltageLow +
                '}';
    }

    /**
     * Returns the boxed value as stored, so it may be null on an unsaved instance built without
     * one.
     */
    public Long getTestTime() {
        return testTime;
    }

    public void setTestTime(Long testTime) {
        this.testTime = testTime;
    }
}
