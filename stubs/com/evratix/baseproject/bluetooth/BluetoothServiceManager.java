package com.evratix.baseproject.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/**
 * Stand-in for the Bluetooth serial (SPP) link to a plug-in OBD adapter (ELM327 / OBD900): the
 * adapter is a device outside this machine, so the link finds no device and never connects.
 * A scan ends at once with nothing found; connect reports the link down (STATE_NONE), so the
 * controller's retries end in its failed state; nothing is written or read.
 */
public class BluetoothServiceManager {
    /**
     * How the OBD reader screen was entered: the tools screen sets 1 before it opens the ELM327
     * reader and puts 0 back when the user returns.
     */
    public static int ENTER_TYPE;

    public static final int STATE_NONE = 0;

    public interface BluetoothCallback {
        void connectionLost();

        void connectState(int state);

        void write(boolean success);

        void read(String msg);

        void read(byte[] msg);
    }

    private final BluetoothCallback callback;
    /** True while a scan runs. */
    public boolean startBluetooth;

    public BluetoothServiceManager(Context context, BluetoothCallback callback) {
        this.callback = callback;
    }

    public BleBroadcastReceiver registerBroadcastReceiver(Context context) {
        BleBroadcastReceiver receiver = new BleBroadcastReceiver();
        context.registerReceiver(receiver, new IntentFilter(BluetoothDevice.ACTION_FOUND));
        return receiver;
    }

    public void unregister(Context context, BroadcastReceiver receiver) {
        context.unregisterReceiver(receiver);
    }

    /** No adapter is reachable: the scan finds nothing and is over at once. */
    public void scanBluetooth() {
        startBluetooth = false;
    }

    public boolean cancelScanBluetooth() {
        startBluetooth = false;
        return true;
    }

    /** The link never opens: the state stays STATE_NONE. */
    public void connect(BluetoothDevice device) {
        callback.connectState(STATE_NONE);
    }

    public int getState() {
        return STATE_NONE;
    }

    /** Nothing is connected, so nothing is sent. */
    public void write(byte[] bytes) {
        callback.write(false);
    }

    public void stop() {
        startBluetooth = false;
    }
}
