package app.core.remote.config;

/**
 * Settings of the diagnosis packets: whether the Bluetooth name is sent along when a diagnosis
 * starts.
 */
public class DiagPacketConfig {
    public static boolean needSyncName;
}
