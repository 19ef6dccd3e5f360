package app.main.diag.connect;

/**
 * The result of connecting to a device over Bluetooth.
 */
public interface BluetoothConnectCallback {

    void onConnected(String address);

    void onFailed(int code);
}
