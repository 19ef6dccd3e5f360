/*
 * Holds one tyre-pressure sensor reading: position, sensor ID, pressure, temperature, signal
 * strength and battery status. Every value is stored as an unparsed string, with a getter and
 * setter for each field. It implements Serializable with a fixed serialVersionUID.
 */
package com.renvenix.diagnose.Activity.diagnose.model;

import java.io.Serializable;

public class TpmsItemDataInfo implements Serializable {

	/**
	 * Keeping this number fixed lets objects serialised earlier still deserialise. Changing it
	 * makes them fail with an InvalidClassException.
	 */
	private static final long serialVersionUID = 7098986763448267804L;
	// 传感器位置
	private String pos;
	// 传感器ID号
	private String sensor_id;
	// 胎压
	private String pressure;
	// 温度
	private String temperature;
	// 信号强度
	private String rate;
	// 电池电量状态
	private String battery_status;

	public String getPos() {
		return this.pos;
	}

	public void setPos(String pos) {
		this.pos = pos;
	}

	public String getSensor_id() {
		return this.sensor_id;
	}

	public void setSensor_id(String sensor_id) {
		this.sensor_id = sensor_id;
	}

	public String getPressure() {
		return this.pressure;
	}

	public void setPressure(String pressure) {
		this.pressure = pressure;
	}

	public String getTemperature() {
		return this.temperature;
	}

	public void setTemperature(String temperature) {
		this.temperature = temperature;
	}

	public String getRate() {
		return this.rate;
	}

	public void setRate(String rate) {
		this.rate = rate;
	}

	public String getBattery_status() {
		return this.battery_status;
	}

	public void setBattery_status(String battery_status) {
		this.battery_status = battery_status;
	}

	/**
	 * Every field is printed in quotes, and a null field appears as 'null'.
	 */
	@Override
	public String toString() {
		return "TpmsItemDataInfo{pos='" + pos + '\'' + ", sensor_id='"
				+ sensor_id + '\'' + ", pressure='" + pressure + '\''
				+ ", temperature='" + temperature + '\'' + ", rate='" + rate
				+ '\'' + ", battery_status='" + battery_status + '\'' + '}';
	}
}
