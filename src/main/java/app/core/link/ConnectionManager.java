package app.core.link;

/**
 * Keeps the state of the link to the vehicle interface (one per app).
 */
public class ConnectionManager {
    private static ConnectionManager instance;

    /** Old (classic) Bluetooth mode of the 98926/98914/98915 interfaces, and the device it was set for. */
    private boolean oldBleMode;
    private String bleDeviceName;

    public static synchronized ConnectionManager getInstance() {
        if (instance == null) {
            instance = new ConnectionManager();
        }
        return instance;
    }

    public void setOldBleMode(boolean oldBleMode, String deviceName) {
        this.oldBleMode = oldBleMode;
        this.bleDeviceName = deviceName;
    }
}
