// Stand-in for the vehicle interface (the connector plugged into the car's OBD socket) at its Bluetooth SPP
// link: a device, not rebuilt. With a vehicle file (Vehicle, -Dvehicle.file) a scan finds one connector, named
// after the file's connector.serial, and the link's streams carry 55AA frames: each request frame the app
// writes gets the connector's reply frame (55 AA F8 F0, length, the request's session id, its command word
// + 4000, data, XOR check), its data computed from the file. Only the requests the app sends are answered
// (2109 mode, 2505 reset, 2111, 211c and 2701 6000000000 identity, 2901 00/11/12/21 car status); the
// licence exchange (2701 600001/600002) is the connector's secret and gets no answer.
package vehicle;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class VehicleConnector implements Closeable {
    /** The connector's Bluetooth address. */
    public static final String ADDRESS = "00:15:83:31:7A:01";

    private final Vehicle vehicle;
    private final LinkedBlockingQueue<byte[]> replies = new LinkedBlockingQueue<>();
    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();
    private volatile boolean closed;
    /** Connector mode: 01 diagnosis, 05 car status. */
    private byte mode = 0x01;
    /** Set once the app has sent the time (2901 11): car status data is ready. */
    private boolean timeSet;

    private VehicleConnector(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    /** A scan: the connector of the vehicle file is found, and the scan ends. Without the file it ends finding nothing. */
    public static void discover(Context context) {
        Vehicle vehicle = Vehicle.get();
        if (vehicle == null) {
            context.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
            return;
        }
        String name = vehicle.text("connector.serial");
        context.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, Vehicle.device(ADDRESS, name))
                .putExtra(BluetoothDevice.EXTRA_NAME, name));
        context.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
    }

    /** The link to device when it is the vehicle file's connector, else null. */
    public static VehicleConnector linkTo(BluetoothDevice device) {
        Vehicle vehicle = Vehicle.get();
        return vehicle != null && ADDRESS.equals(device.getAddress()) ? new VehicleConnector(vehicle) : null;
    }

    /** What the connector sends: its reply frames, one after the other; -1 once the link is closed. */
    public InputStream getInputStream() {
        return new InputStream() {
            private byte[] frame = new byte[0];
            private int pos;

            @Override
            public int read() {
                byte[] one = new byte[1];
                return read(one, 0, 1) < 0 ? -1 : one[0] & 0xFF;
            }

            @Override
            public int read(byte[] b, int off, int len) {
                try {
                    while (pos >= frame.length) {
                        if (closed) {
                            return -1;
                        }
                        byte[] next = replies.poll(100, TimeUnit.MILLISECONDS);
                        if (next != null) {
                            frame = next;
                            pos = 0;
                        }
                    }
                } catch (InterruptedException e) {
                    return -1;
                }
                int n = Math.min(len, frame.length - pos);
                System.arraycopy(frame, pos, b, off, n);
                pos += n;
                return n;
            }
        };
    }

    /** Where the app writes its request frames; each whole frame is answered. */
    public OutputStream getOutputStream() {
        return new OutputStream() {
            @Override
            public void write(int b) {
                write(new byte[]{(byte) b}, 0, 1);
            }

            @Override
            public synchronized void write(byte[] b, int off, int len) {
                pending.write(b, off, len);
                byte[] bytes = pending.toByteArray();
                int start = 0;
                while (bytes.length - start >= 10) {
                    if (bytes[start] != 0x55 || bytes[start + 1] != (byte) 0xAA) {
                        start++;
                        continue;
                    }
                    int length = ((bytes[start + 4] & 0xFF) << 8 | (bytes[start + 5] & 0xFF)) + 7;
                    if (bytes.length - start < length) {
                        break;
                    }
                    byte[] reply = answer(Arrays.copyOfRange(bytes, start, start + length));
                    if (reply != null) {
                        replies.add(reply);
                    }
                    start += length;
                }
                pending.reset();
                pending.write(bytes, start, bytes.length - start);
            }
        };
    }

    @Override
    public void close() {
        closed = true;
    }

    /** The reply frame to one request frame, or null for a request this connector does not answer. */
    byte[] answer(byte[] request) {
        int command = (request[7] & 0xFF) << 8 | (request[8] & 0xFF);
        byte[] data = Arrays.copyOfRange(request, 9, request.length - 1);
        byte first = data.length > 0 ? data[0] : 0;
        byte[] reply;
        switch (command) {
            case 0x2109: // 00 asks the mode; another value switches to it
                if (first != 0) {
                    mode = first;
                }
                reply = new byte[]{mode, 0x00};
                break;
            case 0x2505: // reset
                mode = 0x01;
                timeSet = false;
                reply = new byte[]{0x00};
                break;
            case 0x2111:
                reply = new byte[]{0x00};
                break;
            case 0x211C:
                reply = identity(false);
                break;
            case 0x2701:
                reply = Arrays.equals(data, new byte[]{0x60, 0, 0, 0, 0}) ? identity(true) : null;
                break;
            case 0x2901:
                reply = carStatus(first);
                break;
            default:
                reply = null;
        }
        return reply == null ? null : frame(request, reply);
    }

    private byte[] carStatus(byte request) {
        switch (request) {
            case 0x00: // status: 00 ok, then 11 when the data is ready, 10 while it waits for the time
                return new byte[]{0x00, (byte) (timeSet ? 0x11 : 0x10)};
            case 0x11: // the time (1100 + Unix seconds)
                timeSet = true;
                return new byte[]{0x00, 0x00};
            case 0x12:
                return mode01Values();
            case 0x21:
                return identity(true);
            default:
                return null;
        }
    }

    /**
     * 24 ASCII bytes of product identification (the connector's version), a gap byte, the 12-byte serial, a gap
     * byte, the 17-byte VIN; the 2701 6000000000 / 2901 21 answer puts a status byte before it.
     */
    private byte[] identity(boolean withStatus) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (withStatus) {
            out.write(0x00);
        }
        writeAscii(out, vehicle.text("connector.version"), 24);
        out.write(0x00);
        writeAscii(out, vehicle.text("connector.serial"), 12);
        out.write(0x00);
        writeAscii(out, vehicle.text("vin"), 17);
        out.write(0x00);
        return out.toByteArray();
    }

    private static void writeAscii(ByteArrayOutputStream out, String text, int size) {
        byte[] bytes = Arrays.copyOf(text.getBytes(), size);
        for (int i = text.length(); i < size; i++) {
            bytes[i] = ' ';
        }
        out.write(bytes, 0, size);
    }

    /** 2901 12: 12, the number of values, their length (12 bits), then each value: its PID and encoded bytes. */
    private byte[] mode01Values() {
        ByteArrayOutputStream values = new ByteArrayOutputStream();
        int count = 0;
        for (int pid : new int[]{0x01, 0x05, 0x0C, 0x0D, 0x10, 0x11, 0x1F, 0x42, 0x43}) {
            int[] bytes = ElmAdapter.encode(vehicle, pid);
            if (bytes != null) {
                values.write(pid);
                // the connector sends PID 01 as its first byte only (MIL and code count)
                for (int i = 0; i < (pid == 0x01 ? 1 : bytes.length); i++) {
                    values.write(bytes[i]);
                }
                count++;
            }
        }
        byte[] body = values.toByteArray();
        byte[] reply = new byte[body.length + 4];
        reply[0] = 0x12;
        reply[1] = (byte) count;
        reply[2] = (byte) ((body.length >> 8) & 0x0F);
        reply[3] = (byte) body.length;
        System.arraycopy(body, 0, reply, 4, body.length);
        return reply;
    }

    private static byte[] frame(byte[] request, byte[] data) {
        byte[] frame = new byte[data.length + 10];
        frame[0] = 0x55;
        frame[1] = (byte) 0xAA;
        frame[2] = (byte) 0xF8;
        frame[3] = (byte) 0xF0;
        frame[4] = (byte) ((data.length + 3) >> 8);
        frame[5] = (byte) (data.length + 3);
        frame[6] = request[6];
        frame[7] = (byte) (request[7] | 0x40);
        frame[8] = request[8];
        System.arraycopy(data, 0, frame, 9, data.length);
        for (int i = 2; i < frame.length - 1; i++) {
            frame[frame.length - 1] ^= frame[i];
        }
        return frame;
    }
}
