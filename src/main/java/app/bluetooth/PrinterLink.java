/*
 * Abstracts the byte link that CommandSender and BatteryTester talk through; each operation
 * reports success as a boolean, and asynchronous writes hand their results to an Android Handler.
 */
package app.bluetooth;

import android.os.Handler;

public interface PrinterLink {
    boolean connect();

    boolean closeConnection();

    boolean isConnected();

    boolean waitForReady(int maxPollCount);

    boolean writeData(byte[] data, int offset, int length);

    boolean readData(byte[] outputBuffer, int startIndex, int length, int timeoutMs);

    boolean writeAsync(byte[] data, int offset, int length, int commandId, Handler handler, long userData);

    boolean readWithTimestamp(byte[] buffer, byte[] timestamp, long[] userData, int timestampLength);
}
