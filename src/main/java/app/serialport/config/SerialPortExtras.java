/*
 * Holds a log tag, empty text and path strings, and 115200 baud.
 */
package app.serialport.config;

/**
 * 串口扩展配置
 */
public class SerialPortExtras {
    public static final String TAG = "serial_port";
    
    // 空字符串常量
    public static final String EMPTY_TEXT = "";
    public static final String EMPTY_PATH = "";
    
    // 波特率常量
    public static final int BAUD_RATE = 115200;
}
