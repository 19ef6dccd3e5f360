/*
 * Turns Bluetooth discovery broadcasts into callback calls. Only ACTION_FOUND intents are handled,
 * and each found device goes to the function set through setCallback.
 */
package com.evratix.baseproject.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Receives the devices a Bluetooth scan finds and hands each one to the screen's callback.
 */
public class BleBroadcastReceiver extends BroadcastReceiver {
    private Function1<BluetoothDevice, Unit> callback;

    public void setCallback(Function1<BluetoothDevice, Unit> callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Intents of other actions are dropped, as are intents that arrive before a callback is
        // set. A found intent without a device extra is also ignored.
        if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction()) && callback != null) {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (device != null) {
                callback.invoke(device);
            }
        }
    }
}
