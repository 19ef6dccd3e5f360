/*
 * Opens a Bluetooth link to the vehicle interface, either through a VehicleConnector that the
 * device yields or through an RFCOMM socket on the service UUID, then reads on the connecting
 * thread until the stream ends. connect moves the state from none to connecting to connected and
 * broadcasts success; after an IOException or the end of the stream, closeDevice returns it to
 * none. Incoming bytes are buffered and cut into 55AA frames. Each complete frame replaces the
 * command text and clears the wait flag, which is how a sender polling getCommand_wait learns that
 * a reply arrived.
 */
package app.core.link.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;

import com.renvenix.physics.utils.HexUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

import app.frame.codec.FrameUtils;
import physics.link.BaseConnection;
import vehicle.VehicleConnector;

/**
 * Serial-port (SPP) Bluetooth link to the vehicle interface. Each whole 55AA frame the interface
 * sends is kept as hex text for getCommand and ends the sender's wait.
 */
public class BluetoothConnection implements BaseConnection {
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * NetworkChecker and BytesUtil compare getState against 3 directly, so these values must not
     * change.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_CONNECTING = 2;
    public static final int STATE_CONNECTED = 3;

    private final Context context;
    private final String deviceName;
    private final UUID serviceUuid;
    /**
     * These fields are volatile because the reader thread writes them while sender threads poll
     * them.
     */
    private volatile int state = STATE_NONE;
    private volatile String command = "";
    private volatile boolean commandWait;
    /** Set by resumeConnection until the link is up again. */
    private volatile boolean reconnecting;
    /** False while a command exchange runs on the link, true when it is free. */
    private BluetoothSocket socket;
    private VehicleConnector connector;
    private OutputStream outputStream;

    public BluetoothConnection(Context context, String deviceName) {
        this(context, deviceName, SPP_UUID);
    }

    /**
     * Lets a subclass such as TpmsGunDevice connect on its own service UUID; the application
     * context is kept so broadcasts do not depend on a screen.
     */
    protected BluetoothConnection(Context context, String deviceName, UUID serviceUuid) {
        this.context = context.getApplicationContext();
        this.deviceName = deviceName;
        this.serviceUuid = serviceUuid;
    }

    public String getDeviceName() {
        return deviceName;
    }

    /** Connects in the background; on success "action.bt.device.con.success" is broadcast. */
    public void connect(BluetoothDevice device) {
        // The state is set before the thread starts, so isConnecting reports true at once.
        state = STATE_CONNECTING;
        new Thread(() -> {
            try {
                // the connector of the vehicle file (stand-in, stubs/vehicle) gives the link's streams
                VehicleConnector inCar = VehicleConnector.linkTo(device);
                InputStream in;
                // A null connector means the device is reached through a socket instead;
                // socket.connect blocks this background thread until it links or throws.
                if (inCar == null) {
                    socket = device.createRfcommSocketToServiceRecord(serviceUuid);
                    socket.connect();
                    outputStream = socket.getOutputStream();
                    in = socket.getInputStream();
                } else {
                    connector = inCar;
                    outputStream = inCar.getOutputStream();
                    in = inCar.getInputStream();
                }
                // The state becomes connected only after the output stream is set, so
                // getOutputStream is non-null once the state is 3.
                state = STATE_CONNECTED;
                reconnecting = false;
                context.sendBroadcast(new Intent("action.bt.device.con.success"));
                // Blocks until the stream ends or throws; either way closeDevice below then resets
                // the state.
                read(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
            closeDevice();
        }).start();
    }

    /**
     * Connects to the interface at the Bluetooth address, or (no address) to the bonded device
     * named serialNo.
     */
    public void connect(String serialNo, String address) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return;
        }
        // An address that fails checkBluetoothAddress falls through to the bonded-name search; if
        // no bonded device matches, no connect starts.
        if (address != null && BluetoothAdapter.checkBluetoothAddress(address)) {
            connect(adapter.getRemoteDevice(address));
            return;
        }
        for (BluetoothDevice device : adapter.getBondedDevices()) {
            if (serialNo != null && serialNo.equals(device.getName())) {
                connect(device);
                return;
            }
        }
    }

    /** Connects again after the link was lost. */
    public void resumeConnection(String serialNo, String address) {
        // Set before connecting so isReconnecting reports true during the attempt; only a
        // successful connect clears it, so a failed attempt leaves it set.
        reconnecting = true;
        connect(serialNo, address);
    }

    public boolean isReconnecting() {
        return reconnecting;
    }

    /** Collects the incoming bytes into 55AA frames (data length + 7 bytes each). */
    private void read(InputStream in) throws IOException {
        // Holds the bytes that are not yet part of a complete frame, across reads.
        ByteArrayOutputStream pending = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int n;
        while ((n = in.read(buffer)) > 0) {
            pending.write(buffer, 0, n);
            byte[] bytes = pending.toByteArray();
            int start = 0;
            // Frames are looked for only while at least six bytes remain; fewer bytes wait for the
            // next read.
            while (bytes.length - start >= 6) {
                // Bytes before a 55 AA marker are skipped one at a time and then dropped.
                if (bytes[start] != (byte) 0x55 || bytes[start + 1] != (byte) 0xAA) {
                    start++;
                    continue;
                }
                byte[] rest = new byte[bytes.length - start];
                System.arraycopy(bytes, start, rest, 0, rest.length);
                // The frame length is the payload length that FrameUtils reads plus 7. For
                // example, a payload of 10 gives a 17-byte frame, and with only 12 bytes from the
                // marker on, the loop breaks to wait for more.
                int frameLength = FrameUtils.readPayloadLength(rest) + 7;
                if (rest.length < frameLength) {
                    break;
                }
                // Each frame overwrites command, so when several frames arrive in one read, only
                // the last remains for getCommand.
                setCommand(HexUtils.toHexString(rest, 0, frameLength), false);
                commandWait = false;
                start += frameLength;
            }
            // Only the bytes from start onward carry over to the next read.
            pending.reset();
            pending.write(bytes, start, bytes.length - start);
        }
    }

    @Override
    public String getCommand() {
        return command;
    }

    @Override
    public void setCommand(String command, boolean isSupportSelfSend) {
        this.command = command;
    }

    @Override
    public boolean getCommand_wait() {
        return commandWait;
    }

    @Override
    public void setCommand_wait(boolean wait) {
        commandWait = wait;
    }

    @Override
    public void setCommandStatus(boolean status) {
    }

    @Override
    public OutputStream getOutputStream() {
        return outputStream;
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public void closeDevice() {
        // The state is reset first so callers see the link as down. closeDevice may run twice,
        // from the reader thread and from ConnectionManager. A failure while closing the socket is
        // printed, not thrown.
        state = STATE_NONE;
        if (connector != null) {
            connector.close();
        }
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
