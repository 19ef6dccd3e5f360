/*
 * Serial port settings labelled TPMS, using /dev/ttyMT1 at 115200 baud.
 */
package com.renvenix.physics.serialport.settings;

public class TpmsSerialPortConfig {
	public static final String PORT_TYPE = "serial_port";
	public static final String DEVICE_NAME = "TPMS";
	public static final String PORT_PATH = "/dev/ttyMT1";
	public static final int BAUD_RATE = 115200;
}
