/*
 * Holds a log tag, an empty string and a 19200 baud rate.
 */
package app.serialport.config;

/**
 * 低速串口配置
 */
public class LowSpeedSerialConfig {
    public static final String TAG = "serial_port";
    public static final String EMPTY_TEXT = "";
    public static final int BAUD_RATE = 19200;
}
