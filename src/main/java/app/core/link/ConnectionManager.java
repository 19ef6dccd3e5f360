package app.core.link;

import android.content.Context;

import app.core.link.bluetooth.BluetoothConnection;
import physics.link.BaseConnection;

/**
 * Keeps the state of the link to the vehicle interface (one per app).
 */
public class ConnectionManager {
    private static ConnectionManager instance;

    /** Old (classic) Bluetooth mode of the 98926/98914/98915 interfaces, and the device it was set for. */
    private boolean oldBleMode;
    private String bleDeviceName;

    /** The link the app talks through; null while no interface is connected. */
    private BaseConnection connection;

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

    public BaseConnection getConnection() {
        return connection;
    }

    /**
     * The link to the interface called deviceName: the current one, or a new Bluetooth link when
     * bluetooth is asked for and none is open.
     */
    public BaseConnection getConnection(Context context, boolean bluetooth, String deviceName) {
        if (connection == null && bluetooth) {
            connection = new BluetoothConnection(context, deviceName);
        }
        return connection;
    }

    /** Whether the interface works in the old (classic) Bluetooth mode set by setOldBleMode. */
    public boolean isCompatMode() {
        return oldBleMode;
    }

    /** Stops waiting for replies on the current link; the link stays open. */
    public void stopCommunication() {
        if (connection != null) {
            connection.setCommand_wait(false);
        }
    }

    /** Closes the current link and forgets it. */
    public void closeConnection() {
        if (connection != null) {
            connection.closeDevice();
        }
        connection = null;
    }

    /** Forgets a lost link without closing it, so the next connect starts anew. */
    public void resetConnection() {
        connection = null;
    }

    /** Closes the current link (the user switches to another interface). */
    public void disconnect() {
        closeConnection();
    }

    /** Drops the link state: the next getInstance starts with no link and the default mode. */
    public void release() {
        instance = null;
    }
}
