/*
 * Keeps one BLE link to a peer over Android GATT: it scans with a 10 s watchdog, connects by MAC
 * address, binds a write characteristic and a notify characteristic, and moves bytes both ways.
 * GATT callbacks advance connectState, and the blocking methods connect, writeData and readData
 * poll it with short sleeps. Each notification is appended to ReceiveBuffer, and the read methods
 * drain from there. Outgoing data is cut into 20-byte packets, and each packet is sent only after
 * onCharacteristicWrite has set writeReady from the one before. connect(mac) has to reach
 * STATE_CONNECTED before writes or reads do anything.
 */
package app.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import app.printer.codec.ByteUtils;

import com.evratix.common.utils.MLog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 *
 *          BLE_CONNECT_STEPS
 * 1 BluetoothAdapter.startLeScan(BluetoothAdapter.LeScanCallback callback)  扫描
 * 2 BluetoothAdapter.getRemoteDevice(String address)                        得到远程节点
 * 3 BluetoothDevice.connectGatt()                                           连接设备
 *
 * */


@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
public class BleConnection implements PrinterLink {
    private static final String TAG = "b";

    /**
     * Receives coarse link events, posted through the handler. STATE_SCAN_TIMEOUT is also sent
     * when the current GATT link disconnects, not only when a scan times out.
     */
    public interface BleStateListener {
        int STATE_IDLE = 0;
        int STATE_SCAN_TIMEOUT = 1;
        int STATE_CONNECTED_READY = 2;

        void onStateChanged(int state);
    }


    /** Bluetooth */
    private BluetoothAdapter.LeScanCallback scanCallback, leScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice bluetoothDevice, int rssi, byte[] scanRecord) {
            // scanCallback is null whenever no scan is active, so results that arrive after
            // stopScan are dropped here.
            if (scanCallback != null) {
                scanCallback.onLeScan(bluetoothDevice, rssi, scanRecord);
            }
        }
    };//leScanCallback
    private boolean bluetoothSupported;
    private BluetoothAdapter bluetoothAdapter;
    private Context context;
    private String macAddress;
    private BluetoothDevice remoteDevice;
    /**
     * The current GATT client. The callbacks compare against it so events from an earlier,
     * replaced client are handled apart.
     */
    private BluetoothGatt gatt;
    public static final int STATE_OFF = BluetoothAdapter.STATE_OFF;
    /**
     * connectState holds one of the three values below. STATE_CONNECTED is set only once
     * characteristics are bound, not when the radio link comes up.
     */
    public static final int STATE_DISCONNECTED = 200;
    public static final int STATE_CONNECTING = 202;
    public static final int STATE_CONNECTED = 203;
    private BleStateListener listener;
    private int connectState;
    private GattProfile gattProfile = new GattProfile();
    /**
     * Static and reassigned by the constructor and by every writeAsync. Listener posts and
     * notification messages therefore go to whichever handler was stored last, shared by all
     * instances.
     */
    private static Handler handler;
    /**
     * The what code from the last writeAsync, stamped onto each notification message sent to the
     * handler.
     */
    private int writeType;
    /**
     * Cleared before each multi-packet chunk is written and set again by onCharacteristicWrite.
     * readData and readWithTimestamp force it to true.
     */
    private boolean writeReady = true;// 对端是否准备好接收数据
    private ReceiveBuffer receiveBuffer = new ReceiveBuffer();

    /**
     * Stops a running scan 10 s after start() unless start() or stop() is called again first.
     */
    public class ScanWatchdog {
        /**
         * The no-argument Handler binds to the Looper of the thread that builds BleConnection, so
         * that thread must have one.
         */
        private Handler handler = new Handler();
        private Runnable timeoutTask = new Runnable() {
            @Override
            public void run() {
                MLog.d(TAG, "LeScanWatchdog leScan timeout 10s, force stop");
                // scanCallback is still set only while the scan is running, so a scan already
                // stopped is not stopped twice.
                if (scanCallback != null) {
                    // stopLeScan stops with notify=true, so the listener gets STATE_SCAN_TIMEOUT
                    // unless a link is connected.
                    stopLeScan();
                }
            }
        };

        private ScanWatchdog() {
        }

        public void start() {
            // Removes any pending timeout first, so a restart pushes the deadline back instead of
            // queuing a second task.
            stop(false);
            MLog.d(TAG, "LeScanWatchdog wang wang");
            handler.postDelayed(timeoutTask, 10000);
        }

        /**
         * With notify true, STATE_SCAN_TIMEOUT is reported only when no link is connected; a scan
         * that ended in a connection stays silent.
         */
        public void stop(boolean notify) {
            MLog.d(TAG, "LeScanWatchdog exit");
            handler.removeCallbacks(timeoutTask);
            if (notify) {
                if (!BleConnection.this.isConnected()) {
                    notifyStateChanged(BleStateListener.STATE_SCAN_TIMEOUT);
                }
            }
        }
    }//ScanWatchdog

    private ScanWatchdog scanWatchdog = new ScanWatchdog();

    /**
     * Tries each UuidConfig in list order and keeps the first service that holds both
     * characteristics. The public fields stay null until binding succeeds.
     */
    public class GattProfile {
        public class UuidConfig {
            public String serviceUuid;
            public String notifyUuid;
            public String writeUuid;
            public String descriptorUuid;

            public UuidConfig(String serviceUuid, String notifyUuid, String writeUuid, String descriptorUuid) {
                this.serviceUuid = serviceUuid;
                this.notifyUuid = notifyUuid;
                this.writeUuid = writeUuid;
                this.descriptorUuid = descriptorUuid;
            }
        }

        private final static String SERVICE_UUID = "0000fff0-0000-1000-8000-00805f9b34fb";
        private final static String NOTIFY_UUID = "0000fff1-0000-1000-8000-00805f9b34fb";
        private final static String WRITE_UUID = "0000fff2-0000-1000-8000-00805f9b34fb";
        /**
         * Holds one entry. Entries are tried in order, so earlier entries win when a peer offers
         * several services.
         */
        public final List<UuidConfig> uuidConfigs = Arrays.asList(
                new UuidConfig(SERVICE_UUID, NOTIFY_UUID, WRITE_UUID, "00002902-0000-1000-8000-00805f9b34fb")
        );
        public BluetoothGattService service;
        public BluetoothGattCharacteristic readCharacteristic;
        public BluetoothGattCharacteristic writeCharacteristic;

        public void reset() {
            service = null;
            readCharacteristic = null;
            writeCharacteristic = null;
        }

        /**
         * Binds only when both characteristics exist. It turns on notifications locally and writes
         * ENABLE_NOTIFICATION_VALUE to the config's descriptor when that descriptor is present. It
         * then sets STATE_CONNECTED, which is what connect(mac) polls for, and posts
         * STATE_CONNECTED_READY.
         */
        private boolean bindCharacteristics(BluetoothGattService service, UuidConfig uuidConfig) {
            BluetoothGattCharacteristic writeCharacteristic = service.getCharacteristic(UUID.fromString(uuidConfig.writeUuid));
            BluetoothGattCharacteristic readCharacteristic = service.getCharacteristic(UUID.fromString(uuidConfig.notifyUuid));
            if (writeCharacteristic != null && readCharacteristic != null) {
                MLog.d(TAG, "found characteristics");
                this.service = service;
                this.writeCharacteristic = writeCharacteristic;
                this.readCharacteristic = readCharacteristic;
                this.readCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
                // This only enables delivery on the Android side. The descriptor write below is
                // what asks the peer to send notifications.
                gatt.setCharacteristicNotification(this.readCharacteristic, true);
                if (uuidConfig.descriptorUuid != null) {
                    BluetoothGattDescriptor descriptor = this.readCharacteristic.getDescriptor(UUID.fromString(uuidConfig.descriptorUuid));
                    if (descriptor != null) {
                        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                        gatt.writeDescriptor(descriptor);
                        MLog.i(TAG, "setDescriptor:" + uuidConfig.descriptorUuid);
                    }
                }
                // No other shown code sets STATE_CONNECTED, so every successful connect passes
                // through here.
                setConnectState(STATE_CONNECTED);
                notifyStateChanged(BleStateListener.STATE_CONNECTED_READY);
                return true;
            }
            return false;
        }

        /**
         * Called after reset(), so the null check on the service field below sees only what this
         * pass bound.
         */
        public void discoverCharacteristics(BluetoothGatt gatt) {
            for (UuidConfig uuidConfig : uuidConfigs) {
                BluetoothGattService service = gatt.getService(UUID.fromString(uuidConfig.serviceUuid));
                if (service != null && bindCharacteristics(service, uuidConfig)) {
                    break;
                }
            }
            if (service == null) {
                reset();
                MLog.e(TAG, "don't find available characteristic, close connection");
                // closeConnection leaves connectState at STATE_DISCONNECTED, so a connect(mac)
                // that is waiting keeps polling until its 10 s limit and then returns false.
                closeConnection();
            }
        }
    }//GattProfile

    /**
     * A linear buffer, not a ring. Unread bytes are moved to the front when a write would pass the
     * end, so writes fail with -1 only once the unread bytes would exceed 2048.
     */
    public class ReceiveBuffer {
        private static final String TAG = "BlBuffer";
        public static final int CAPACITY = 2048;
        public byte[] data = new byte[CAPACITY];
        /**
         * The positions are volatile so available() can read them without taking the lock. Its
         * answer may already be stale by the time it is used.
         */
        private volatile int writePos = 0, readPos = 0;

        public int available() {
            return writePos - readPos;
        }

        public void clear() {
            synchronized (data) {
                writePos = readPos = 0;
            }
        }

        /**
         * Returns one byte as 0–255, or -1 when no unread byte remains.
         */
        public int read() {
            synchronized (data) {
                if (readPos >= writePos) {
                    return -1;
                }
                return data[readPos++] & 0xFF;
            }
        }

        /**
         * All or nothing: with 3 bytes unread and length 4 it returns -1 and consumes nothing.
         */
        public int readInto(byte[] buffer, int start, int length) {
            if (available() < length) {
                MLog.e(TAG, "read length must smaller than length can read");
                return -1;
            }
            synchronized (data) {
                System.arraycopy(data, readPos, buffer, start, length);
                readPos += length;
                return length;
            }
        }

        /**
         * Example: writePos 2000, readPos 1500, length 100. Since 2100 > 2048 and readPos > 0, the
         * 500 unread bytes move to the front (writePos 500, readPos 0) and the write ends at 600.
         * With 2000 bytes unread, compaction cannot help and -1 is returned with nothing stored.
         */
        public int write(byte[] buffer, int start, int length) {
            synchronized (data) {
                if (writePos + length > CAPACITY && readPos > 0) {
                    System.arraycopy(data, readPos, data, 0, writePos - readPos);
                    writePos -= readPos;
                    readPos = 0;
                }
                if (writePos + length > CAPACITY) {
                    MLog.e(TAG, "the sum of ret and length can't larger than 2048");
                    return -1;
                }
                System.arraycopy(buffer, start, data, writePos, length);
                writePos += length;
                return length;
            }
        }

    }//ReceiveBuffer

    //BluetoothGattCallback变量对象
    private BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // The current client has linked up, so the state becomes CONNECTING. After a 200 ms
            // pause on the callback thread, service discovery starts, and discovery leads to
            // onServicesDiscovered.
            if (null != BleConnection.this.gatt && BleConnection.this.gatt.equals(gatt) && newState == BluetoothProfile.STATE_CONNECTED) {
                setConnectState(STATE_CONNECTING);
                MLog.d(TAG, "connect to GATT service.");

                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                BleConnection.this.gatt.discoverServices();
            } else if (null != BleConnection.this.gatt && BleConnection.this.gatt.equals(gatt) && newState == BluetoothProfile.STATE_DISCONNECTED) {
                setConnectState(STATE_DISCONNECTED);
                MLog.d(TAG, "disconnect to GATT service.");
                notifyStateChanged(BleStateListener.STATE_SCAN_TIMEOUT);
            } else {
                if (newState == BluetoothProfile.STATE_CONNECTED
                        || newState == BluetoothProfile.STATE_DISCONNECTED) {
                    MLog.d(TAG, "close last gatt not closed");
                } else {
                    MLog.e(TAG, "force stop when otherState = " + newState);
                    refreshGattCache(gatt);
                }
                closeGatt(gatt);
            }
        }

        /**
         * services被discovered后调用，成功时绑定读写特征
         */
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            MLog.e(TAG, "onServicesDiscovered received: " + status);
            // Acts only on successful discovery for the current client. A failed status does
            // nothing here, so a waiting connect runs to its timeout.
            if (null != BleConnection.this.gatt && BleConnection.this.gatt.equals(gatt) && status == BluetoothGatt.GATT_SUCCESS) {
                MLog.e(TAG, "onServicesDiscovered BluetoothGatt.GATT_SUCCESS ");
                BleConnection.this.gattProfile.reset();
                BleConnection.this.gattProfile.discoverCharacteristics(gatt);
            }
        }

        /**
         * 读取特征值完成后调用
         */
        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // A read triggered by readData ends here, and its value is only logged. Read methods
            // get their data from notifications.
            super.onCharacteristicRead(gatt, characteristic, status);
            MLog.d_bytes(TAG, "onCharacteristicRead", characteristic.getValue());
        }

        /**
         * 调用完 setCharacteristicNotification(),
         * 远程设备的GATT特征已经 改变 后会调用这个函数
         */
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            // Every notification is appended to receiveBuffer, where the read methods pick it up.
            // The write result is not checked, so a full buffer drops the packet.
            byte[] data = characteristic.getValue();
            receiveBuffer.write(data, 0, data.length);

            // The same bytes are also sent as a ByteUtils string to the stored handler, tagged
            // with writeType from the last writeAsync.
            if (handler != null) {
                Message msg = handler.obtainMessage();
                msg.obj = ByteUtils.bytesToString(characteristic.getValue());
                msg.what = writeType;
                handler.sendMessage(msg);
            }
            MLog.d(TAG, "onCharacteristicChanged:>>>>>>  notifyChanged:" + ByteUtils.bytesToString(characteristic.getValue()));
        }

        /**
         * 特征值写入完成后调用，标记可继续发送下一包
         */
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // No client means the link was already closed, and the ack is ignored.
            if (null == BleConnection.this.gatt) {
                return;
            }
            super.onCharacteristicWrite(gatt, characteristic, status);
            // Set whatever the status is, so a failed packet still releases awaitWriteReady.
            writeReady = true;
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            // Only logs the result; the mtu field and the 20-byte packet size stay unchanged.
            super.onMtuChanged(gatt, mtu, status);
            MLog.e("liu", " onMtuChanged"); //0 : 修改成功
            if (status == BluetoothGatt.GATT_SUCCESS) {
                MLog.e("liu", "onMtuChanged success MTU = " + mtu);
            } else {
                MLog.e("liu", "onMtuChanged fail ");
            }
        }
    };

    //默认BLE支持20个字节(BLE 协议的限制）
    private int mtu = 20;
    /**
     * Timeouts are in milliseconds. readData and readWithTimestamp clamp into 200–50000.
     */
    public static final int MAX_TIMEOUT = 50000;
    public static final int MIN_TIMEOUT = 200;
    public static final int DEFAULT_MTU = 20;

    /**
     * volatile so the double-checked lock in getInstance never hands out a half-built object. The
     * constructor is public, so other instances can still exist.
     */
    private static volatile BleConnection instance = null;

    public static BleConnection getInstance(@NonNull Context context) {//双重检查锁定
        if (instance == null) {
            synchronized (BleConnection.class) {
                if (instance == null) {
                    instance = new BleConnection(context);
                }
            }
        }
        return instance;
    }

    public String getLocalName() {
        if (bluetoothAdapter != null) {
            return bluetoothAdapter.getName();
        }
        return null;
    }//getLocalName

    public BluetoothDevice getRemoteDevice(String address) {
        // Throws NullPointerException when the device has no adapter.
        return bluetoothAdapter.getRemoteDevice(address);
    }//getRemoteDevice

    /**
     * Keeps only the application context, so an Activity passed in is not held. Must run on a
     * thread with a Looper, because of the Handler.
     */
    public BleConnection(Context context) {
        handler = new Handler();
        this.context = context.getApplicationContext();
        bluetoothAdapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        bluetoothSupported = bluetoothAdapter == null ? false : true;
        setConnectState(STATE_DISCONNECTED);
    }//BleConnection

    /*----------------------------------private 集中函数-----------------------------------------*/
    private boolean isConnecting() {
        return connectState == STATE_CONNECTING;
    }//isConnecting

    private void notifyListener(int state) {
        listener.onStateChanged(state);
    }

    /**
     * The post runs the listener on the handler's thread. Events are dropped while Bluetooth is
     * off or no listener is set.
     */
    private void notifyStateChanged(final int state) {
        if (listener != null && isBluetoothEnabled()) {
            handler.post(() -> notifyListener(state));
        }
    }

    /**
     * Polls the receive buffer every 20 ms until length bytes have been taken or no new data
     * arrives for timeout ms. The index starts at start. The inner loop stops when index
     * reaches start + length, or after as many bytes as were available when this pass began.
     */
    private boolean readFixedLength(byte[] buffer, int start, int length, int timeout) {
        try {

            // readTick resets whenever bytes arrive, so timeout measures silence, not total time.
            long readTick = SystemClock.elapsedRealtime();
            int left = length;
            int index = start;
            while (true) {
                int available = receiveBuffer.available();
                if (available > 0) {
                    int i = 0;
                    while (true) {
                        int value = receiveBuffer.read();
                        if (value == -1) break;
                        buffer[index] = (byte) value;
                        index++;
                        ++i;
                        if (index >= start + length) {
                            MLog.d("readFixLengthBytes", "index = " + index + "_length = " + length + " break this read while");
                            break;
                        }
                        if (i >= available) {
                            MLog.d("readFixLengthBytes", "available = " + available + "_read = " + i + " break this read while");
                            break;
                        }
                    }//while
                    // Example: start 2, length 5, 3 bytes available. They fill indexes 2–4 and
                    // left becomes 2. A later pass fills 5–6, left reaches 0, and the method
                    // returns true.
                    left -= i;
                    readTick = SystemClock.elapsedRealtime();
                }
                if (left <= 0) {
                    MLog.d_bytes("readFixLengthBytes", "read", buffer);
                    return true;
                }
                if (SystemClock.elapsedRealtime() - readTick > timeout) {//超时
                    MLog.d_bytes("readFixLengthBytes", "read", buffer);
                    return false;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            MLog.e(TAG, "read exception " + e.getMessage());
            closeConnection();
            return false;
        }
    }//readFixedLength

    /**
     * Stores bytes from index 0 until the byte at lengthAt arrives. That byte's value is the
     * number of bytes still to come. Example with lengthAt 1 and a length byte of 3: bytes 0–4 are
     * stored and it returns true. A length byte of 0 returns true right after it.
     */
    private boolean readVariableLength(byte[] buffer, int lengthAt, int timeout) {
        try {

            int left = lengthAt + 1;
            long readTick = SystemClock.elapsedRealtime();
            for (int index = 0; true; ) {
                int available = receiveBuffer.available();
                if (available > 0) {
                    while (true) {
                        int value = receiveBuffer.read();

                        if (value == -1) break;
                        buffer[index] = (byte) value;

                        left--;
                        // 读到长度字节后，剩余字节数取该字节的值
                        if (index == lengthAt) {
                            left = buffer[index];
                            // The byte is signed, so values 128–255 count as negative and fail.
                            // The frame must also fit: with index 1 and left 3, buffer.length must
                            // be at least 5.
                            if (left < 0 || index + left >= buffer.length) {
                                MLog.e(TAG, "readVariableLengthBytes invalid length " + left);
                                return false;
                            }
                        }
                        if (left == 0) {
                            MLog.d_bytes("readVariableLengthBytes", "read", buffer);
                            return true;
                        }
                        ++index;
                    }//while
                    // As in readFixedLength, the timeout counts only from the last arrival.
                    readTick = SystemClock.elapsedRealtime();
                }//if
                if (SystemClock.elapsedRealtime() - readTick > timeout) {
                    MLog.e(TAG, "readVariableLengthBytes timeout");
                    MLog.d_bytes("readVariableLengthBytes", "read", buffer);
                    return false;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            MLog.e(TAG, "read exception " + e.getMessage());
            closeConnection();
            return false;
        }
    }//readVariableLength


    /**
     * Needs API 21. The answer comes later through onMtuChanged, and true means only that the
     * request was issued.
     */
    private boolean requestMtu() {
        if (gatt != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                boolean s1 = gatt.requestMtu(mtu);
                return s1;
            }
        }
        return false;
    }

    private void setConnectState(int state) {
        connectState = state;
    }//setConnectState

    /*------------------------------约定----------------------------------------------------------*/
    public boolean isBluetoothEnabled() {
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    public boolean isBluetoothSupported() {
        return bluetoothSupported;
    }

    /**
     * Returns true only when an enable request was issued for an adapter that was off. An adapter
     * already on returns false. Enabling finishes asynchronously.
     */
    public boolean openBluetooth() {
        try {
            if (bluetoothAdapter == null) {
                return false;
            } else if (!bluetoothAdapter.isEnabled()) {
                bluetoothAdapter.enable();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            MLog.e(TAG, "open bluetooth exception: " + e.getMessage());
        }
        return false;
    }//openBluetooth

    /**
     * Also returns true when the adapter was already off or is missing; false only when disable
     * throws.
     */
    public boolean closeBluetooth() {
        boolean isClose;
        try {
            if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
                bluetoothAdapter.disable();
            }
            isClose = true;
        } catch (Exception e) {
            e.printStackTrace();
            MLog.e(TAG, "close bluetooth exception: " + e.getMessage());
            isClose = false;
        }
        return isClose;
    }//closeBluetooth

    public String getLocalAddress() {
        return bluetoothAdapter != null ? bluetoothAdapter.getAddress() : null;
    }

    public int getBluetoothState() {
        return bluetoothAdapter != null ? bluetoothAdapter.getState() : STATE_OFF;
    }

    public int getConnectState() {
        return connectState;
    }

    /**
     * Calls the hidden BluetoothGatt.refresh by reflection. getMethod throws instead of returning
     * null when the method is absent, so that case lands in the catch and returns false.
     */
    private boolean refreshGattCache(BluetoothGatt gatt) {
        //反射
        if (gatt != null) {
            try {
                Method localMethod = gatt.getClass().getMethod("refresh");
                if (localMethod != null) {
                    return ((Boolean) localMethod.invoke(gatt)).booleanValue();
                }
                MLog.d(TAG, "clear gatt cache");
            } catch (Exception localException) {
                localException.printStackTrace();
                MLog.e(TAG, "An exception occurred while refreshing device");
            }
        }
        return false;
    }//refreshGattCache

    /**
     * Disconnects, closes and then blocks for 1 s before dropping the reference. connectState is
     * left unchanged.
     */
    private void releaseGatt() {
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
            try {//等待底层清理
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            gatt = null;
        }
    }//releaseGatt

    /**
     * Always ends in STATE_DISCONNECTED and returns true. A gatt that is neither connected nor
     * connecting is closed without a disconnect.
     */
    private boolean closeGatt(BluetoothGatt gatt) {
        try {
            if (gatt == null) {
                MLog.d(TAG, "close and Gatt is null ");
            } else if (isConnected()) {//正常关闭
                gatt.disconnect();
                gatt.close();
            } else if (isConnecting()) {
                try {//等待底层清理
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                gatt.disconnect();
                gatt.close();
            } else {
                gatt.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            MLog.e(TAG, "exception when closeConnection ,exception=" + e.getMessage());
        }
        setConnectState(STATE_DISCONNECTED);
        return true;
    }//closeGatt

    /**
     * Blocks the caller: up to about 1 s in releaseGatt, up to 5 s waiting on an earlier attempt
     * to the same MAC, or up to 10 s for a new link. It returns true only once characteristics are
     * bound.
     */
    public boolean connect(String mac) {
        if (bluetoothAdapter == null) {
            return false;
        } else if (!bluetoothAdapter.checkBluetoothAddress(mac)) {
            MLog.e(TAG, "bad mac address");
            return false;
        }
        // Throws IllegalArgumentException for a malformed address, but the checkBluetoothAddress
        // test above already rejects those.
        remoteDevice = bluetoothAdapter.getRemoteDevice(mac);
        // 连接前释放旧的gatt
        if (!(isConnected() && mac.equals(macAddress))) {
            releaseGatt();
        }
        try {
            if (isConnected()) {
                if (mac.equals(macAddress)) {
                    MLog.d(TAG, "already connected");
                    return true;
                }
                closeConnection();
                Thread.sleep(50);
            }
            // An earlier attempt is still in progress. For the same MAC it waits up to 5 s for
            // STATE_CONNECTED; for another MAC it is torn down.
            if (isConnecting()) {
                if (mac.equals(macAddress)) {
                    MLog.d(TAG, "connecting just wait");
                    long timeout = SystemClock.elapsedRealtime();
                    while (!isConnected()) {
                        if (SystemClock.elapsedRealtime() - timeout > 5000) {
                            MLog.e(TAG, "connecting timeout");
                            return false;
                        }
                        Thread.sleep(10);
                    }
                    MLog.e(TAG, "old connecting to connected");
                    return true;
                }
                closeConnection();
                Thread.sleep(50);
            }
            // 5.0以下直接连接，5.0及以上通过反射调用带transport参数的connectGatt
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                gatt = remoteDevice.connectGatt(context, false, gattCallback);//远程设备
            } else {
                // transport: 2 = BluetoothDevice.TRANSPORT_LE，强制使用BLE
                try {//反射
                    Method connectMethod = BluetoothDevice.class.getMethod("connectGatt"
                            , Context.class, boolean.class, BluetoothGattCallback.class, int.class);
                    if (connectMethod != null) {
                        try {
                            // Invocation failures are only logged. gatt then stays null, nothing
                            // reaches STATE_CONNECTED, and the wait below returns false after 10
                            // s.
                            gatt = (BluetoothGatt) (connectMethod.invoke(remoteDevice, context, false, gattCallback, 2));
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                }
            }

            macAddress = mac;
            setConnectState(STATE_CONNECTING);
            long timeout = SystemClock.elapsedRealtime();
            // STATE_CONNECTED is set only in bindCharacteristics, so this wait covers link-up, the
            // 200 ms pause, service discovery and binding.
            while (!isConnected()) {//timeout 限制
                if (SystemClock.elapsedRealtime() - timeout > 10000) {
                    MLog.e(TAG, "check connect timeout, connect failed");
                    return false;
                }
                Thread.sleep(20);
            }
            Thread.sleep(100);
            MLog.d(TAG, "new connecting to connected");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            MLog.e(TAG, "openConnection exception " + e.getMessage());
        }
        return false;
    }//connect

    /**
     * Accepts 1–300 seconds. NEW_TASK is required because the stored context is the application
     * context. true means the system prompt was started, not that the user agreed.
     */
    public boolean requestDiscoverable(int discoverable) {


        if (discoverable <= 0 || discoverable > 300) {
            MLog.e(TAG, "setDiscoverable error time:" + discoverable);
            return false;
        }
        boolean isSetSuc = false;
        if (bluetoothAdapter != null) {
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);
            intent.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, discoverable);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            isSetSuc = true;
        }
        return isSetSuc;
    }//requestDiscoverable

    public void setListener(BleStateListener listener) {
        this.listener = listener;
    }//setListener

    public boolean connectDevice(String mac) {
        return this.connect(mac);
    }//connectDevice

    /**
     * Needs the adapter in STATE_ON. It first stops any scan without a timeout event and posts
     * STATE_IDLE, then waits 20 ms, installs the caller's callback and arms the 10 s watchdog
     * before scanning.
     */
    public boolean startLeScan(BluetoothAdapter.LeScanCallback callback) {
        if (bluetoothAdapter == null || bluetoothAdapter.getState() != BluetoothAdapter.STATE_ON) {
            return false;
        }
        stopScan(false);
        notifyStateChanged(BleStateListener.STATE_IDLE);
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        scanCallback = callback;
        scanWatchdog.start();
        bluetoothAdapter.startLeScan(leScanCallback);
        return true;
    }//startLeScan

    /**
     * Unlike startLeScan, the prior scan is stopped with notify=true, so STATE_SCAN_TIMEOUT may be
     * posted while no link is connected. STATE_IDLE is not sent.
     */
    public boolean startLeScanByUuids(UUID[] uuids, BluetoothAdapter.LeScanCallback callback) {
        if (bluetoothAdapter == null || bluetoothAdapter.getState() != BluetoothAdapter.STATE_ON) {
            return false;
        }
        stopLeScan();
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        scanCallback = callback;
        scanWatchdog.start();
        bluetoothAdapter.startLeScan(uuids, leScanCallback);
        return true;
    }//startLeScanByUuids

    public void stopLeScan() {
        stopScan(true);
    }//stopLeScan

    public void stopScan(boolean notify) {
        // scanCallback is cleared before the adapter stops, so results still in flight are dropped
        // by leScanCallback.
        scanCallback = null;
        bluetoothAdapter.stopLeScan(leScanCallback);
        scanWatchdog.stop(notify);
    }//stopScan

    /*------------------------------约定类----------------------------------------------------------*/
    @Override
    public boolean connect() {
        receiveBuffer.clear();
        return true;
    }//connect

    @Override
    public boolean closeConnection() {
        boolean ret = closeGatt(gatt);
        gatt = null;
        return ret;
    }

    @Override
    public boolean writeAsync(byte[] data, int start, int length, int what, Handler handler, long writeTimeout) {
        this.writeType = what;
        this.handler = handler;
        return writeData(data, start, length);
    }//writeAsync

    @Override
    public boolean waitForReady(int timeout) {
        closeConnection();
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return connect(macAddress);
    }

    @Override
    public boolean writeData(byte[] data, int offset, int lengthRemaining) {

        if (false == isConnected() || null == gattProfile.writeCharacteristic) {
            MLog.e(TAG, "disconnected");
            return false;
        }
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        MLog.d_bytes(TAG, "writeBuffer", data);
        if (offset != 0 || lengthRemaining != data.length) {
            byte[] tmpData = new byte[lengthRemaining];
            System.arraycopy(data, offset, tmpData, 0, lengthRemaining);
            data = tmpData;
        }
        // Example with 45 bytes: the loop sends bytes 0–19 and 20–39, leaving 5, and the tail
        // sends bytes 40–44. With 40 bytes the loop stops at 20 remaining, and the tail sends
        // bytes 20–39.
        if (data.length > DEFAULT_MTU) {
            byte[] tmpData = new byte[DEFAULT_MTU];
            int i = 0, j = 0;
            for (; lengthRemaining > DEFAULT_MTU; ++i) {
                // Each packet waits for the ack of the one before, because onCharacteristicWrite
                // sets writeReady.
                if (!awaitWriteReady()) {
                    MLog.e(TAG, "write packet timeout current packet index=" + i);
                    return false;
                }
                writeReady = false;

                System.arraycopy(data, j, tmpData/*dest*/, 0, DEFAULT_MTU);
                gattProfile.writeCharacteristic.setValue(tmpData);
                j += DEFAULT_MTU;
                lengthRemaining -= DEFAULT_MTU;
                gattProfile.writeCharacteristic.setValue(tmpData);
                if (gatt.writeCharacteristic(gattProfile.writeCharacteristic) == false) {
                    MLog.d(TAG, "write packet failed current packet index=" + i);
                    return false;
                }//writeCharacteristic
                MLog.d(TAG, "write packet");
            }//for
            if (!awaitWriteReady()) {
                MLog.e(TAG, "write packet timeout current packet index=" + i);
                return false;
            }
            writeReady = false;
            // After the loop lengthRemaining is between 1 and 20. A full 20 is kept; any other
            // value is recomputed as data.length % 20, the size of the last short packet.
            tmpData = new byte[lengthRemaining != DEFAULT_MTU ? (lengthRemaining = data.length % DEFAULT_MTU) : lengthRemaining];
            if (lengthRemaining > 0) {
                System.arraycopy(data, j, tmpData, 0, tmpData.length);
                gattProfile.writeCharacteristic.setValue(tmpData);
                if (gatt.writeCharacteristic(gattProfile.writeCharacteristic)) {
                    i += 1;
                }
            }
            // The final packet's ack is not awaited here; the next writeData call waits for it
            // before its first packet.
            MLog.d(TAG, "write finished total packets = " + i);
            return true;
        } else {
            // Data of up to 20 bytes goes out as a single write once the previous ack has arrived,
            // and the result of writeCharacteristic is returned.
            if (!awaitWriteReady()) {
                MLog.e(TAG, "write packet timeout");
                return false;
            }
            gattProfile.writeCharacteristic.setValue(data);
            return gatt.writeCharacteristic(gattProfile.writeCharacteristic);
        }
    }//writeData

    /** Waits up to 3 s for onCharacteristicWrite to set writeReady; false on timeout. */
    private boolean awaitWriteReady() {
        long timeMark = SystemClock.elapsedRealtime();
        while (!writeReady) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (SystemClock.elapsedRealtime() - timeMark > 3000) {//超时
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isConnected() {
        return connectState == STATE_CONNECTED;
    }

    @Override
    public boolean readData(byte[] buffer, int start, int length, int timeout) {
        boolean readSuccess = false;
        writeReady = true;
        if (!isConnected() || gattProfile.readCharacteristic == null) {
            return readSuccess;
        }
        if (timeout < MIN_TIMEOUT) {
            timeout = MIN_TIMEOUT;
        }
        if (timeout > MAX_TIMEOUT) {
            timeout = MAX_TIMEOUT;
        }
        gatt.readCharacteristic(gattProfile.readCharacteristic);//触发read操作
        if (start >= 0) {// 固定长度
            readSuccess = readFixedLength(buffer, start, length, timeout);
        } else {// 可变长度，~start 为长度字节所在下标
            readSuccess = readVariableLength(buffer, ~start, timeout);
        }
        return readSuccess;
    }//readData


    @Override
    public boolean readWithTimestamp(byte[] stampHeader, byte[] data, long[] stamps, int timeout) {
        boolean success = false;
        writeReady = true;
        if (!isConnected() || gattProfile.readCharacteristic == null) {
            MLog.e(TAG, "disconnected");
            return success;
        }
        if (timeout < MIN_TIMEOUT) {
            timeout = MIN_TIMEOUT;
        }
        if (timeout > MAX_TIMEOUT) {
            timeout = MAX_TIMEOUT;
        }
        long tick = SystemClock.elapsedRealtime();
        int headerLength = stampHeader.length;
        int dataLength = data.length;
        // 先读取头，再读取数据
        for (int stage = 0; true; ) {
            try {
                if (stage == 0) {
                    // A header longer than 2048 bytes can never be available, so such a call
                    // always times out.
                    if (receiveBuffer.available() >= stampHeader.length) {
                        stamps[0] = System.currentTimeMillis();
                        receiveBuffer.readInto(stampHeader, 0, stampHeader.length);
                        MLog.d_bytes(TAG, "read buffer1 ", stampHeader);
                        stage++;
                    }
                } else if (receiveBuffer.available() >= data.length) {
                    stamps[1] = System.currentTimeMillis();
                    receiveBuffer.readInto(data, 0, data.length);
                    MLog.d_bytes(TAG, "read buffer2 ", data);
                    success = true;
                    break;
                }
                if (SystemClock.elapsedRealtime() - tick > timeout) {
                    MLog.e(TAG, "readBuffer timeout " + timeout);
                    break;
                }
                Thread.sleep(20);
            } catch (Exception e) {
                e.printStackTrace();
                MLog.e(TAG, "readBuffer exception " + e.getMessage());
            }
        }//for

        return success;
    }//readWithTimestamp
}
