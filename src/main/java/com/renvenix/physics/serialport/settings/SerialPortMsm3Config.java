/*
 * Settings for serial port /dev/ttyMSM3 at 115200 baud, plus a sysfs path under gpio_keys named
 * mes_status.
 */
package com.renvenix.physics.serialport.settings;

public class SerialPortMsm3Config {
	public static final String PORT_TYPE = "serial_port";
	public static final String PORT_PATH = "/dev/ttyMSM3";
	public static final String MES_STATUS_PATH = "/sys/devices/platform/soc/soc:gpio_keys/mes_status";
	public static final int BAUD_RATE = 115200;
}
