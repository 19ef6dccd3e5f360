/*
 * Single shared entry point for a serial Bluetooth link. Callers set a state callback, then scan,
 * connect and write hex frames through one BluetoothServiceManager. initBluDevice builds that
 * manager with a listener that turns its numeric states into connectSuc, connectionFail and
 * connectionLost and forwards byte reads, while text reads and write results are dropped. The
 * callback can be set or replaced at any time, since every forward checks it for null.
 */
package com.evratix.baseproject.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Handler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The Bluetooth link to the OBD900 reader, over the serial link BluetoothServiceManager: the reader
 * sends its packets as bytes (read), the screen is told when the link opens, fails or drops.
 * Like ELMBluetoothController, initBluDevice must run before the other calls.
 */
public class BluetoothController {
    /**
     * State codes compared with the values the manager reports.
     */
    public static final int STATE_CONNECTED = 3;
    public static final int STATE_LOST = 4;
    public static final int STATE_FAILED = 5;

    public interface OnBluetoothStateCallback {
        void connectSuc();

        void connectionFail();

        void connectionLost();

        void read(byte[] buffer);
    }

    private static final BluetoothController INSTANCE = new BluetoothController();

    /**
     * Null until initBluDevice. Of the methods that use it, writeHex is the only one that checks
     * for null.
     */
    private BluetoothServiceManager mBluzConnectorDevice;
    private OnBluetoothStateCallback stateCallback;

    private BluetoothController() {
    }

    public static BluetoothController getInstance() {
        return INSTANCE;
    }

    /**
     * Each call replaces the manager with a new one and does not stop the previous one.
     */
    public void initBluDevice(Context context) {
        mBluzConnectorDevice = new BluetoothServiceManager(context, new BluetoothServiceManager.BluetoothCallback() {
            @Override
            public void connectionLost() {
                if (stateCallback != null) {
                    stateCallback.connectionLost();
                }
            }

            @Override
            public void connectState(int state) {
                if (stateCallback == null) {
                    return;
                }
                // State 3 leads to connectSuc, 4 to connectionLost, and 5 or the manager's
                // STATE_NONE to connectionFail. Any other value is ignored.
                if (state == STATE_CONNECTED) {
                    stateCallback.connectSuc();
                } else if (state == STATE_LOST) {
                    stateCallback.connectionLost();
                } else if (state == STATE_FAILED || state == BluetoothServiceManager.STATE_NONE) {
                    stateCallback.connectionFail();
                }
            }

            @Override
            public void write(boolean success) {
            }

            @Override
            public void read(String msg) {
            }

            @Override
            public void read(byte[] msg) {
                if (stateCallback != null) {
                    stateCallback.read(msg);
                }
            }
        });
    }

    public BleBroadcastReceiver registerBroadcastReceiver(Context context, Function1<BluetoothDevice, Unit> callable) {
        BleBroadcastReceiver receiver = mBluzConnectorDevice.registerBroadcastReceiver(context);
        // The callback is attached after the manager hands back the receiver, so a device found in
        // between is dropped by the receiver's null check.
        receiver.setCallback(callable);
        return receiver;
    }

    public void setOnBluetoothStateCallback(OnBluetoothStateCallback callback) {
        this.stateCallback = callback;
    }

    /** Scanning starts after 1 s, as the ELM controller's does (a Looper thread is needed). */
    public void scan() {
        new Handler().postDelayed(() -> mBluzConnectorDevice.scanBluetooth(), 1000);
    }

    public boolean cancel() {
        return mBluzConnectorDevice.cancelScanBluetooth();
    }

    public void connectDevice(Context context, BluetoothDevice device) {
        // Any running scan is cancelled before connecting, and the result of the cancel is
        // ignored.
        cancel();
        mBluzConnectorDevice.connect(device);
    }

    /** Writes a frame given as hex text; false when there is no open link to write to. */
    public boolean writeHex(String hex) {
        // Returns false unless the manager reports exactly STATE_CONNECTED.
        if (mBluzConnectorDevice == null || mBluzConnectorDevice.getState() != STATE_CONNECTED) {
            return false;
        }
        mBluzConnectorDevice.write(com.renvenix.diagnosemodule.utils.ByteHexHelper.hexStringToBytes(hex));
        return true;
    }

    public void stop() {
        mBluzConnectorDevice.stop();
    }

    /**
     * The receiver passed in is normally the one registerBroadcastReceiver returned.
     */
    public void unregister(Context context, BroadcastReceiver receiver) {
        mBluzConnectorDevice.unregister(context, receiver);
    }
}
