/*
 * Holds a log tag, an empty string, 115200 baud and the sysfs path of a GPIO keys mes_status file.
 */
package app.serialport.config;

public class MesStatusSerialConfig {
    public static final String TAG = "serial_port";
    public static final String EMPTY_TEXT = "";
    public static final int BAUD_RATE = 115200;
    public static final String MES_STATUS_PATH = "/sys/devices/platform/soc/soc:gpio_keys/mes_status";
}
