package app.core.physics.serial;

import android.text.TextUtils;

import java.util.List;

/**
 * Reads the serial number out of the version information a connector gives
 * (FirmwareUpgrader.queryVersionInfo: [0] serial number, [1] firmware version, [2] link name).
 */
public class SerialNoParser {
    private final List<String> info;

    public SerialNoParser(List<String> info) {
        this.info = info;
    }

    /** The serial number, null when the connector gave none. */
    public String getSerialNo() {
        if (info == null || info.isEmpty() || TextUtils.isEmpty(info.get(0))) {
            return null;
        }
        return info.get(0).trim();
    }
}
