package com.evtavo.baselib.ble;

import android.os.Handler;

/** The link to the battery tester: a BLE connection that writes frames and reads the notified bytes. */
public interface BleApi {
    boolean isConnected();

    boolean disconnect();

    boolean reconnect(int delayMs);

    boolean clearReceiveBuffer();

    boolean writeWithHandler(byte[] writeBuffer, int offset, int length, int what, Handler handler, long timeout);

    boolean write(byte[] bytes, int offset, int count);

    boolean read(byte[] buffer, int headLocation, int length, int timeout);

    boolean readBuffers(byte[] buffer1, byte[] buffer2, long[] tstamps, int timeout);
}
