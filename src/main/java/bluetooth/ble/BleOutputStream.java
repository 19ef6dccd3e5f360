/*
 * Sends bytes from a stream API to a BLE connection. The single-byte and whole-array writes both
 * funnel into the ranged write, which checks the range and then hands the bytes to the connection,
 * either as given or after the inherited wrapper has transformed them. Closing the stream
 * disconnects the connection, and flushing does nothing.
 */
package bluetooth.ble;

import com.evratix.common.utils.MLog;

import app.hardware.link.OutputBufferWrapper;
import physics.stream.PhysicsOutputStream;

import java.io.IOException;
import java.util.Objects;

public final class BleOutputStream extends PhysicsOutputStream {

    private BleConnection connection;

    public BleOutputStream(BleConnection connection, OutputBufferWrapper out) {
        super(out);
        this.connection = connection;
    }

    @Override
    public void close() throws IOException {
        // Closing has one effect: it ends the BLE link.
        this.connection.disconnect();
    }

    @Override
    public void write(int i) throws IOException {
        // Only the low 8 bits are kept, so 0x1FF is sent as 0xFF.
        this.write(new byte[]{(byte) i}, 0, 1);
    }

    @Override
    public void write(byte[] b) throws IOException {
        this.write(b, 0, b.length);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        Objects.requireNonNull(b, "wrapperBuffer is null");
        // With b.length 10, off 4 and len 7, 7 > 6 throws, because only six bytes follow the
        // offset.
        if (len < 0 || len > b.length - off) {
            throw new IndexOutOfBoundsException("invalid offset or length");
        }
        if (MLog.isDebug) {
            MLog.d("BluetoothBLEManager", "BluetoothBLEManager.write start");
        }
        // An enabled wrapper transforms the data before it is sent
        if (this.wrapper != null && this.wrapper.isEnabled()){
            // The wrapped array replaces the range, so it is then sent whole from index 0.
            b = this.wrapper.wrap(b, off, len);
            Objects.requireNonNull(b, "wrapperBuffer is null");
            connection.writeBytes(b, 0, b.length);
        }else{
        connection.writeBytes(b, off, len);
        }
        if (MLog.isDebug) {
            MLog.d("BluetoothBLEManager", "BluetoothBLEManager.write end");
        }
    }

    /**
     * Writes go straight to the connection, so there is nothing buffered here to push out.
     */
    @Override
    public void flush() throws IOException {

    }
}
