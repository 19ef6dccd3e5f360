// Stand-in for the Bluetooth SPP module SDK (com.brinovia.controler, not served) that scans for, connects to and
// sends an OTA image to the connector's Bluetooth module. There is no radio here: a scan ends with no device found
// (reported after startScan returns, on the main thread, as the radio's end of scan is), nothing connects, and an OTA
// transfer fails.
package com.brinovia.controler;

import android.os.Handler;
import android.os.Looper;

public class FscSppApiImp {
    private FscSppCallbacksImp callbacks = new FscSppCallbacksImp();

    public void setCallbacks(FscSppCallbacksImp callbacks) {
        this.callbacks = callbacks;
    }

    public void startScan(int timeoutMillis) {
        new Handler(Looper.getMainLooper()).post(callbacks::stopScan);
    }

    public void stopScan() {
    }

    public void connect(String address) {
    }

    public boolean isConnected() {
        return false;
    }

    public boolean startOTA(byte[] image, boolean resume) {
        return false;
    }

    public void disconnect() {
    }
}
