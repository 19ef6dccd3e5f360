package app.lib.link.info;

/**
 * What is stored of a device: its registration code.
 */
public class DeviceInfo {
    private final String code;

    public DeviceInfo(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
