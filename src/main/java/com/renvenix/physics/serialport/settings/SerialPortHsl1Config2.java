/*
 * Names /dev/ttyHSL1 as a serial port with a 115200 baud rate.
 */
package com.renvenix.physics.serialport.settings;

public class SerialPortHsl1Config2 {
	public static final String PORT_TYPE = "serial_port";
	public static final String PORT_PATH = "/dev/ttyHSL1";
	public static final int BAUD_RATE = 115200;
}
