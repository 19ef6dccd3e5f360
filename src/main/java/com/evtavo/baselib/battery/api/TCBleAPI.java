/*
 * Puts one shared BluetoothLeClient behind both link interfaces the tester code uses, PrinterLink
 * and BleApi. It also adds the adapter, scan and connect calls that the screens need. Every method
 * passes straight to the client, so the connection state and the receive buffer live there and are
 * shared by all callers.
 */
package com.evtavo.baselib.battery.api;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Handler;

import com.evtavo.baselib.ble.BleApi;
import com.evtavo.baselib.ble.BluetoothLeClient;

import app.bluetooth.PrinterLink;

/** The battery tester's BLE link as the test commands use it: adapter, scan, connect and frames. */
public class TCBleAPI implements PrinterLink, BleApi {
    /**
     * Created on the first getDefault call, under that method's lock.
     */
    private static TCBleAPI sDefault;
    private final BluetoothLeClient client;

    private TCBleAPI(BluetoothLeClient client) {
        this.client = client;
    }

    public static synchronized TCBleAPI getDefault(Context context) {
        // The context is used only on the first call; later callers get the same instance,
        // whatever context they pass.
        if (sDefault == null) sDefault = new TCBleAPI(BluetoothLeClient.getInstance(context));
        return sDefault;
    }

    public interface BleStateListener {
        void onStateChanged(int state);
    }

    public void setListener(BleStateListener listener) {
        // Converts the listener into the client's listener type with a method reference; null
        // clears the client's listener.
        client.setStateListener(listener == null ? null : listener::onStateChanged);
    }

    public boolean isBluetoothSupported() {
        return client.isAdapterAvailable();
    }

    public boolean isBluetoothEnabled() {
        return client.isBluetoothEnabled();
    }

    public boolean openBluetooth() {
        return client.enableBluetooth();
    }

    public boolean closeBluetooth() {
        return client.disableBluetooth();
    }

    public boolean startLeScan(BluetoothAdapter.LeScanCallback callback) {
        return client.startLeScan(callback);
    }

    public void stopScan(boolean broadcast) {
        client.stopLeScanAndNotify(broadcast);
    }

    public boolean connectDevice(String address) {
        return client.connect(address);
    }

    @Override
    public boolean connect() {
        // Being connected already counts as success; otherwise a reconnect with no delay is tried.
        return client.isConnected() || client.reconnect(0);
    }

    @Override
    public boolean closeConnection() {
        // closeConnection and disconnect end the same client connection.
        return client.disconnect();
    }

    @Override
    public boolean isConnected() {
        return client.isConnected();
    }

    @Override
    public boolean waitForReady(int maxPollCount) {
        // Readiness is the current connection state, checked once.
        return client.isConnected();
    }

    @Override
    public boolean writeData(byte[] data, int offset, int length) {
        // PrinterLink's writeData and readData reach the same client calls as BleApi's write and
        // read.
        return client.write(data, offset, length);
    }

    @Override
    public boolean readData(byte[] outputBuffer, int startIndex, int length, int timeoutMs) {
        return client.read(outputBuffer, startIndex, length, timeoutMs);
    }

    @Override
    public boolean writeAsync(byte[] data, int offset, int length, int commandId, Handler handler, long userData) {
        return client.writeWithHandler(data, offset, length, commandId, handler, userData);
    }

    @Override
    public boolean disconnect() {
        return client.disconnect();
    }

    @Override
    public boolean reconnect(int delayMs) {
        return client.reconnect(delayMs);
    }

    @Override
    public boolean clearReceiveBuffer() {
        return client.clearReceiveBuffer();
    }

    @Override
    public boolean writeWithHandler(byte[] writeBuffer, int offset, int length, int what, Handler handler, long timeout) {
        return client.writeWithHandler(writeBuffer, offset, length, what, handler, timeout);
    }

    @Override
    public boolean write(byte[] bytes, int offset, int count) {
        return client.write(bytes, offset, count);
    }

    @Override
    public boolean read(byte[] buffer, int headLocation, int length, int timeout) {
        return client.read(buffer, headLocation, length, timeout);
    }

    @Override
    public boolean readBuffers(byte[] buffer1, byte[] buffer2, long[] tstamps, int timeout) {
        return client.readBuffers(buffer1, buffer2, tstamps, timeout);
    }

    @Override
    public boolean readWithTimestamp(byte[] buffer, byte[] timestamp, long[] userData, int timestampLength) {
        return client.readBuffers(buffer, timestamp, userData, timestampLength);
    }
}
