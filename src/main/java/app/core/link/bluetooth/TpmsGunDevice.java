package app.core.link.bluetooth;

import android.content.Context;

import java.util.UUID;

/** The Bluetooth link to the TPMS gun (SyteVex), on the gun's service; its device name is its serial number. */
public class TpmsGunDevice extends BluetoothConnection {

    public TpmsGunDevice(Context context, boolean fixMode, String serialNo, String serviceUuid) {
        super(context, serialNo, UUID.fromString(serviceUuid));
    }

    public String getSerialNo() {
        return getDeviceName();
    }

    public boolean isConnected() {
        return getState() == STATE_CONNECTED;
    }
}
