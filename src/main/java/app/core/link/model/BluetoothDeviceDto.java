package app.core.link.model;

import android.bluetooth.BluetoothDevice;

/**
 * A Bluetooth interface found by a scan or known from the saved name and address.
 */
public class BluetoothDeviceDto {
    private String name;
    private String address;
    private BluetoothDevice device;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public void setDevice(BluetoothDevice device) {
        this.device = device;
    }
}
