/*
 * Settings for serial port /dev/ttyS2 at 115200 baud, with /dev/ttyMT0 as an alternative path and
 * a version file path.
 */
package com.renvenix.physics.serialport.settings;

public class SerialPortS2Config {
	public static final String PORT_TYPE = "serial_port";
	public static final String PORT_PATH = "/dev/ttyS2";
	public static final String ALT_PORT_PATH = "/dev/ttyMT0";
	public static final String VERSION_FILE_PATH = "/usr/ver.txt";
	public static final int BAUD_RATE = 115200;
}
