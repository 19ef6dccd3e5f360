/*
 * Names /dev/ttyMT1 as a serial port at 115200 baud.
 */
package com.renvenix.physics.serialport.settings;

public class SerialPortMt1Default {
	public static final String PORT_TYPE = "serial_port";
	public static final String PORT_PATH = "/dev/ttyMT1";
	public static final int BAUD_RATE = 115200;
}
