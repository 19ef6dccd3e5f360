/*
 * Wraps the platform BLE scanner and forwards its callback events to one ScanListener. startScan
 * and stopScan pass the same scanCallback instance, which is what lets the platform match a stop
 * to its earlier start. The listener's start and stop notices fire even when the adapter returned
 * no scanner, so they do not prove that a scan is running.
 */
package bluetooth.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.os.Handler;

import java.util.List;

public class BleScannerManager {
    private BluetoothLeScanner leScanner;
    private ScanListener callback;
    private Handler handler;

    public BleScannerManager(BluetoothAdapter adapter, ScanListener callback) {
        leScanner = adapter.getBluetoothLeScanner();
        this.callback = callback;
    }

    /**
     * A null listener makes every event here a silent no-op.
     */
    private ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            // Each result in a batch gives its own onDeviceFound call, so a device can be reported
            // more than once.
            if (callback != null) {
                for (ScanResult result : results) {
                    callback.onDeviceFound(result.getDevice());
                }
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            if (callback != null) {
                callback.onScanError(errorCode);
            }
        }

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            if (callback != null) {
                callback.onDeviceFound(result.getDevice());
            }
        }
    };

    public void startScan() {
        if (leScanner != null) {
            leScanner.startScan(scanCallback);
        }
        // This runs after the scan request whether or not a scanner exists.
        if (callback != null) {
            callback.onScanStart();
        }
    }

    public void stopScan() {
        if (leScanner != null) {
            leScanner.stopScan(scanCallback);
        }
        if (callback != null) {
            callback.onScanStop();
        }
    }

    public interface ScanListener {
        void onScanStart();

        void onScanStop();

        void onScanError(int error);

        void onDeviceFound(BluetoothDevice device);
    }
}
