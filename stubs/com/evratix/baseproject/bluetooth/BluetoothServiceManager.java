package com.evratix.baseproject.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import vehicle.ElmAdapter;

/**
 * Stand-in for the Bluetooth serial (SPP) link to a plug-in OBD adapter (ELM327 / OBD900): the adapter is a
 * device outside this machine. Without a vehicle file (-Dvehicle.file, stubs/vehicle) the link finds no device:
 * a scan ends at once with nothing found, connect reports the link down (STATE_NONE), so the controller's
 * retries end in its failed state, and nothing is written or read. With the file, a scan finds the car's
 * ELM327 (vehicle.ElmAdapter, "OBDII"), connect brings the link up (STATE_CONNECTED), and each write is
 * answered on the link's reader thread with the adapter's reply text.
 */
public class BluetoothServiceManager {
    /**
     * How the OBD reader screen was entered: the tools screen sets 1 before it opens the ELM327
     * reader and puts 0 back when the user returns.
     */
    public static int ENTER_TYPE;

    /** An ELM327 answers a request in tens of milliseconds (the data stream polls its commands one after another). */
    private static final long REPLY_MS = 30;

    public static final int STATE_NONE = 0;
    public static final int STATE_CONNECTED = 3;

    public interface BluetoothCallback {
        void connectionLost();

        void connectState(int state);

        void write(boolean success);

        void read(String msg);

        void read(byte[] msg);
    }

    private final Context context;
    private final BluetoothCallback callback;
    /** True while a scan runs. */
    public boolean startBluetooth;
    private ElmAdapter adapter;
    private ExecutorService reader;

    public BluetoothServiceManager(Context context, BluetoothCallback callback) {
        this.context = context.getApplicationContext();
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

    /** The scan finds the vehicle's adapter, if there is a vehicle, and is over. */
    public void scanBluetooth() {
        startBluetooth = true;
        ElmAdapter inCar = ElmAdapter.inVehicle();
        if (inCar != null) {
            context.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND)
                    .putExtra(BluetoothDevice.EXTRA_DEVICE, inCar.device())
                    .putExtra(BluetoothDevice.EXTRA_NAME, ElmAdapter.NAME));
        }
        startBluetooth = false;
    }

    public boolean cancelScanBluetooth() {
        startBluetooth = false;
        return true;
    }

    /** The link opens to the vehicle's adapter; to any other device it stays down (STATE_NONE). */
    public void connect(BluetoothDevice device) {
        ElmAdapter inCar = ElmAdapter.inVehicle();
        if (inCar == null || device == null || !ElmAdapter.ADDRESS.equals(device.getAddress())) {
            callback.connectState(STATE_NONE);
            return;
        }
        stop();
        adapter = inCar;
        reader = Executors.newSingleThreadExecutor();
        callback.connectState(STATE_CONNECTED);
    }

    public int getState() {
        return adapter != null ? STATE_CONNECTED : STATE_NONE;
    }

    /** Sends a command line; the adapter's reply comes to read(String) from the link's reader thread. */
    public void write(byte[] bytes) {
        ElmAdapter linked = adapter;
        ExecutorService thread = reader;
        if (linked == null) {
            callback.write(false);
            return;
        }
        callback.write(true);
        String line = new String(bytes);
        try {
            thread.execute(() -> {
                try {
                    Thread.sleep(REPLY_MS);
                } catch (InterruptedException e) {
                    return;
                }
                callback.read(linked.answer(line));
            });
        } catch (java.util.concurrent.RejectedExecutionException e) {
            callback.write(false); // the link was stopped meanwhile
        }
    }

    public void stop() {
        startBluetooth = false;
        adapter = null;
        if (reader != null) {
            reader.shutdown();
            reader = null;
        }
    }
}
