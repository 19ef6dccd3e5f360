/*
 * Callback interface for a device scan: found devices arrive as a list together with the adapter
 * and a status, with separate notifications for an error, completion and cancellation.
 */
package physics.callback;

import android.bluetooth.BluetoothAdapter;

import app.core.link.model.BluetoothDeviceDto;

import java.util.ArrayList;

public interface ScanCallback2 {
    void onDeviceFound(BluetoothAdapter adapter, int status, ArrayList<BluetoothDeviceDto> devices, Object paras);

    void onError(String message);

    void onComplete();

    void onCancel();
}
