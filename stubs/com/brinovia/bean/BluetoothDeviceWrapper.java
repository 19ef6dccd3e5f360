// Stand-in for the Bluetooth SPP module SDK's found-device record (com.brinovia.bean, not served): a device's name and address.
package com.brinovia.bean;

public class BluetoothDeviceWrapper {
    private final String name;
    private final String address;

    public BluetoothDeviceWrapper(String name, String address) {
        this.name = name;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
