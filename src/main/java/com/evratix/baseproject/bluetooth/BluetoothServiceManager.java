package com.evratix.baseproject.bluetooth;

/**
 * How the OBD reader screen was entered: the tools screen sets 1 before it opens the ELM327
 * reader and puts 0 back when the user returns.
 */
public class BluetoothServiceManager {
    public static int ENTER_TYPE;
}
