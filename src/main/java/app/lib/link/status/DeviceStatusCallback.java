package app.lib.link.status;

/**
 * Reports of the vehicle interface: a status code with its value, raw data, and the progress of
 * a transfer.
 */
public interface DeviceStatusCallback {

    void onStatus(int state, String version);

    void onData(String data);

    void onProgress(int state, long progress, long length);
}
