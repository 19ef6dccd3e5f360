/*
 * Holds the serial_port log tag, an empty string and 115200 baud.
 */
package app.serialport.config;

/**
 * 串口初始化配置
 */
public class SerialPortSetup {
    public static final String TAG = "serial_port";
    
    // 空字符串常量
    public static final String EMPTY_TEXT = "";
    
    // 波特率常量
    public static final int BAUD_RATE = 115200;
}
