/*
 * Holds a log tag, an empty string and 115200 baud.
 */
package app.serialport.config;

/**
 * 串口设置
 */
public class SerialPortSettings {
    public static final String TAG = "serial_port";
    public static final String EMPTY_TEXT = "";
    public static final int BAUD_RATE = 115200;
}
