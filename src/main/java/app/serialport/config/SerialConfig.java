/*
 * Holds a log tag, three empty strings for text, note and path, and 115200 baud.
 */
package app.serialport.config;

/**
 * 串口配置
 */
public class SerialConfig {
    public static final String TAG = "serial_port";
    public static final String EMPTY_TEXT = "";
    public static final String EMPTY_NOTE = "";
    public static final String EMPTY_PATH = "";
    public static final int BAUD_RATE = 115200;
}
