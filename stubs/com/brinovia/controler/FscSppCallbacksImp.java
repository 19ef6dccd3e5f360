// Stand-in for the Bluetooth SPP module SDK's callback adapter (com.brinovia.controler, not served): every event does
// nothing until the caller overrides it.
package com.brinovia.controler;

import android.bluetooth.BluetoothDevice;

import com.brinovia.bean.BluetoothDeviceWrapper;

public class FscSppCallbacksImp {
    public void otaProgressUpdate(int progress, int state) {
    }

    public void stopScan() {
    }

    public void sppConnected(BluetoothDevice device) {
    }

    public void sppDisconnected(BluetoothDevice device) {
    }

    public void sppDeviceFound(BluetoothDeviceWrapper device, int rssi) {
    }
}
