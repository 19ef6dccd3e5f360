package app.lib.link.store;

import app.lib.link.SettingsStore;
import app.lib.link.info.DeviceInfo;

/**
 * Reads the stored information of a device from the settings of a data root.
 */
public class DeviceInfoStore {
    private static final DeviceInfoStore instance = new DeviceInfoStore();

    public static DeviceInfoStore getInstance() {
        return instance;
    }

    /** The device's stored code, or null when nothing is stored for the serial number. */
    public DeviceInfo query(String serialNo, String root) {
        String code = SettingsStore.getInstance(root).getSerialValue(serialNo + ".code");
        return code.isEmpty() ? null : new DeviceInfo(code);
    }
}
