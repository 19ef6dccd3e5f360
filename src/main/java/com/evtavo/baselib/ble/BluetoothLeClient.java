/*
 * Implements a singleton Bluetooth Low Energy client that scans for devices, connects to one
 * peripheral, binds a fixed write and notify characteristic pair, and exchanges bytes with it
 * through blocking calls. Callers block in openConnection, write and the read methods. These poll
 * shared fields with short sleeps while gattCallback updates those fields on another thread.
 * connectionState becomes STATE_CONNECTED only once service discovery has bound both
 * characteristics, writeComplete is set again by each write acknowledgement, and each notification
 * is appended to ReceiveBuffer. The reads then drain that buffer as fixed-length data, as a frame
 * with a length byte, or as two blocks. State changes go to an optional StateListener and raw
 * notifications to an optional Handler, and both are posted through the static sHandler.
 */
package com.evtavo.baselib.ble;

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

import com.evtavo.baselib.common.CommonUtils;
import com.evtavo.baselib.common.DebugLog;
import com.evtavo.baselib.common.LogUtil2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * Holds one current BluetoothGatt and one target address at a time. The public blocking methods
 * sleep on the calling thread and rely on the GATT callback, which Android runs elsewhere, to
 * change the fields they poll.
 */
@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
public class BluetoothLeClient implements BleApi {
    /**
     * 最小超时时间
     */
    public static final int MIN_TIMEOUT_MS = 200;
    /**
     * 最大超时时间
     */
    public static final int MAX_TIMEOUT_MS = 50000;
    /**
     * 默认MTU大小
     */
    public static final int DEFAULT_MTU = 20;

    private static final String TAG = "a";
    /**
     * Created lazily by getInstance. It is volatile so that the double-checked locking there
     * publishes a fully constructed client.
     */
    private static volatile BluetoothLeClient sInstance;
    /**
     * 蓝牙适配器是否可用
     */
    private boolean adapterAvailable;
    /**
     * 蓝牙适配器对象
     */
    private BluetoothAdapter bluetoothAdapter;
    /**
     * 远程蓝牙设备对象
     */
    private BluetoothDevice remoteDevice;
    /**
     * 已连接的蓝牙地址
     */
    private String connectedAddress;
    /**
     * GATT
     */
    private BluetoothGatt gatt;
    /**
     * ServiceFinder对象
     */
    private GattServiceFinder gattServiceFinder = new GattServiceFinder();
    /**
     * 发送消息what
     */
    private int messageWhat;
    /**
     * 接收缓冲区
     */
    private ReceiveBuffer receiveBuffer = new ReceiveBuffer();
    /**
     * Application Context
     */
    private Context appContext;
    /**
     * 接收handler
     */
    private static Handler sHandler;

    /**
     * 连接状态
     */
    private int connectionState;
    /**
     * 蓝牙适配器关闭状态
     **/
    public static final int STATE_OFF = BluetoothAdapter.STATE_OFF;
    /**
     * 连接断开
     **/
    public static final int STATE_DISCONNECTED = 200;
    /**
     * 连接中
     **/
    public static final int STATE_CONNECTING = 202;
    /**
     * 已连接
     **/
    public static final int STATE_CONNECTED = 203;
    /**
     * 写数据是否完整
     */
    private boolean writeComplete = true;
    /**
     * 状态监听对象
     */
    private StateListener stateListener;

    /**
     * Linear, not circular, byte store for notification data. write appends at writeIndex, the
     * reads consume from readIndex, and unread bytes are moved to the front only when an append
     * would overflow the 2048-byte array. In this class gattCallback is its only writer and the
     * blocking reads are its readers.
     */
    class ReceiveBuffer {

        public static final int BUFFER_SIZE = 2048;
        private final static String TAG = "BlBuffer";

        /**
         * Also serves as the lock for every method that moves the indices.
         */
        public byte[] data = new byte[BUFFER_SIZE];

        /**
         * The methods below keep readIndex <= writeIndex, and available() is their difference.
         */
        private volatile int writeIndex = 0;
        private volatile int readIndex = 0;

        /**
         * Returns writeLen on success, or -1 when the bytes do not fit even after compaction, in
         * which case nothing is copied. Example: writeIndex 2000, readIndex 1500 and writeLen 100
         * give 2100 > 2048, so the 500 unread bytes move to index 0, writeIndex becomes 500, and
         * the copy leaves it at 600.
         */
        int write(byte[] buffer, int offset, int writeLen) {
            synchronized (data) {
                if (writeIndex + writeLen > BUFFER_SIZE && readIndex > 0) {
                    System.arraycopy(data, readIndex, data, 0, writeIndex - readIndex);
                    writeIndex -= readIndex;
                    readIndex = 0;
                }
                // The buffer is still over capacity after compaction, or nothing had been consumed
                // yet. For example, 1990 unread bytes plus a 100-byte append exceed 2048, so the
                // incoming chunk is not stored.
                if (writeIndex + writeLen > BUFFER_SIZE) {
                    LogUtil2.error(TAG, "the sum of ret and length can't larger than 2048");
                    return -1;
                }
                System.arraycopy(buffer, offset, data, writeIndex, writeLen);
                writeIndex += writeLen;

                return writeLen;
            }
        }

        /**
         * All or nothing: copies exactly len bytes and advances readIndex, or returns -1 without
         * consuming anything when fewer than len bytes are buffered.
         */
        int read(byte[] retBuffer, int offset, int len) {
            if (available() < len) {
                LogUtil2.error(TAG, "read length must smaller than length can read");
                return -1;
            }
            synchronized (data) {
                System.arraycopy(data, readIndex, retBuffer, offset, len);
                readIndex += len;
                return len;
            }
        }

        /**
         * Returns the next byte as 0..255 so that -1 can mean empty. Masking with 0xFF keeps a
         * data byte of 0xFF from reading as that marker.
         */
        int readByte() {
            synchronized (data) {
                if (readIndex < writeIndex) {
                    return data[readIndex++] & 0xFF;
                } else {
                    return -1;
                }
            }
        }

        public int available() {
            return writeIndex - readIndex;
        }

        /**
         * Drops all buffered bytes by resetting both indices. The array contents stay in place and
         * are overwritten by later appends.
         */
        void clear() {
            synchronized (data) {
                writeIndex = 0;
                readIndex = 0;
            }
        }
    }

    /**
     * MTU大小
     */
    private int mtu = DEFAULT_MTU;

    // 构造对象
    BluetoothLeClient(Context context) {
        // Bound to the constructing thread's Looper, so that thread needs one. notifyState posts
        // go here until writeWithHandler replaces the handler.
        sHandler = new Handler();
        // Keeping only the application context means the long-lived singleton holds no reference
        // to the Activity or Service passed in.
        appContext = context.getApplicationContext();
        BluetoothManager btService = (BluetoothManager) context.getSystemService(
                Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = btService.getAdapter();
        // A device without Bluetooth gives a null adapter, and adapterAvailable records that for
        // callers.
        if (bluetoothAdapter == null) {
            adapterAvailable = false;
        } else {
            adapterAvailable = true;
        }
        // Starts at STATE_DISCONNECTED (200), which is one of the client's own codes rather than a
        // BluetoothProfile value.
        setConnectionState(STATE_DISCONNECTED);
    }

    // 获取BluetoothLeClient实例
    public static BluetoothLeClient getInstance(@NonNull Context context) {
        // The unsynchronized check keeps later calls lock-free, and the second check under the
        // class lock stops two first callers from both constructing a client. The context from the
        // first call is used; contexts passed later are ignored.
        if (sInstance == null) {
            synchronized (BluetoothLeClient.class) {
                if (sInstance == null) {
                    sInstance = new BluetoothLeClient(context);
                }
            }
        }
        return sInstance;
    }

    public boolean isAdapterAvailable() {
        return adapterAvailable;
    }

    /**
     * 获取本地蓝牙地址
     *
     * @return 本地蓝牙地址
     */
    public String getAddress() {
        if (bluetoothAdapter != null) {
            return bluetoothAdapter.getAddress();
        } else {
            return null;
        }
    }

    /**
     * 获取本地蓝牙名称
     *
     * @return 本地蓝牙名称
     */
    public String getAdapterName() {
        if (bluetoothAdapter != null) {
            return bluetoothAdapter.getName();
        } else {
            return null;
        }
    }

    /**
     * 获取当前蓝牙连接适配器状态
     *
     * @return 蓝牙连接适配器状态
     */
    public int getAdapterState() {
        // Passes through the adapter's own state constants, and reports STATE_OFF when there is no
        // adapter so callers need no null handling.
        if (bluetoothAdapter != null) {
            return bluetoothAdapter.getState();
        } else {
            return STATE_OFF;
        }
    }

    /**
     * 当前蓝牙是否开启
     *
     * @return 蓝牙是否开启
     */
    public boolean isBluetoothEnabled() {
        return (bluetoothAdapter != null)
                && bluetoothAdapter.isEnabled();
    }

    /**
     * 设置当前连接状态
     *
     * @param state 连接状态
     */
    private void setConnectionState(int state) {
        // The only writer of connectionState. Its callers include openConnection and
        // closeConnection on the caller's thread and the GATT callback and bindCharacteristics on
        // the callback thread, so the field is shared across threads without a lock.
        connectionState = state;
    }

    /**
     * 获取当前连接状态
     *
     * @return 连接状态
     */
    public int getConnectionState() {
        return connectionState;
    }

    /**
     * 打开Android系统蓝牙服务
     *
     * @return Android系统蓝牙状态
     */
    public boolean enableBluetooth() {
        try {
            // Returns true only when an enable request was issued. false means there is no
            // adapter, it is already enabled, or the call threw. enable() is asynchronous, so true
            // does not mean the adapter is on yet.
            if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled()) {
                bluetoothAdapter.enable();
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil2.error(TAG, "open bluetooth exception: " + e.getMessage());
            return false;
        }
    }

    /**
     * 关闭Android系统蓝牙服务
     *
     * @return Android系统蓝牙状态
     */
    public boolean disableBluetooth() {
        try {
            // Unlike enableBluetooth, this returns true when there is nothing to disable as well.
            // Only a thrown exception gives false.
            if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
                bluetoothAdapter.disable();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil2.error(TAG, "close bluetooth exception: " + e.getMessage());
            return false;
        }
    }

    /**
     * 设置蓝牙可被其它模块查询
     *
     * @param time 查询时长
     * @return 蓝牙状态
     */
    public boolean setDiscoverable(int time) {
        // Accepts durations of 1 to 300 seconds; 0, negatives and longer values are rejected
        // before any intent is built. Example: setDiscoverable(120) asks the system to show its
        // discoverable prompt for 120 s.
        if (time > 0 && time <= 300) {
            if (bluetoothAdapter != null) {
                Intent discoverableIntent = new Intent(
                        BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);
                discoverableIntent.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION,
                        time);
                // Needed because appContext is an application context, not an Activity, and
                // starting an activity from it without a new-task flag throws.
                discoverableIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                appContext.startActivity(discoverableIntent);
                return true;
            } else {
                return false;
            }
        } else {
            LogUtil2.error(TAG, "setDiscoverable error time:" + time);
            return false;
        }
    }

    //超时监测&通知状态
    private class LeScanWatchdog {

        /**
         * Created during the client's construction, so it runs its timeout on the same thread as
         * sHandler's initial Looper.
         */
        private Handler handler = new Handler();

        /**
         * Ends a scan still running 10 s after startWatchdog. A null userScanCallback means the
         * scan was already stopped, so nothing is done.
         */
        private Runnable timeoutRunnable = new Runnable() {

            @Override
            public void run() {
                LogUtil2.debug(TAG, "LeScanWatchdog leScan timeout 10s, force stop");
                if (userScanCallback != null) {
                    stopLeScan();
                }
            }
        };

        /**
         * Cancels any pending timeout first, so a restarted scan gets a fresh 10 s instead of
         * firing on the older schedule.
         */
        public void startWatchdog() {
            stopWatchdog(false);
            LogUtil2.debug(TAG, "LeScanWatchdog wang wang");
            handler.postDelayed(timeoutRunnable, 10 * 1000);
        }

        /**
         * With broadcast true, the listener is also told STATE_DISCONNECTED, but only while no
         * connection is up. Stopping a scan after connecting therefore reports no disconnect.
         */
        public void stopWatchdog(boolean broadcast) {
            LogUtil2.debug(TAG, "LeScanWatchdog exit");
            handler.removeCallbacks(timeoutRunnable);
            if (broadcast && !BluetoothLeClient.this.isConnected()) {
                notifyState(StateListener.STATE_DISCONNECTED);
            }
        }
    }

    /**
     * 启动蓝牙扫描
     *
     * @param serviceUuids 扫描的Service数组
     * @param callback     扫描蓝牙用户回调
     * @return 启动蓝牙扫描结果
     */
    public boolean startLeScanFiltered(UUID[] serviceUuids, BluetoothAdapter.LeScanCallback callback) {
        // Bluetooth已经关闭就不再扫描连接
        if (bluetoothAdapter == null || bluetoothAdapter.getState() != BluetoothAdapter.STATE_ON) {
            return false;
        }
        // stopLeScan broadcasts, so a filtered restart while unconnected reports
        // STATE_DISCONNECTED first. startLeScan instead stops silently and reports STATE_IDLE.
        stopLeScan();
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // The callback is stored before the scan starts so the proxy forwards even the first
        // result. serviceUuids limits results to devices advertising those services.
        userScanCallback = callback;
        scanWatchdog.startWatchdog();
        bluetoothAdapter.startLeScan(serviceUuids, scanCallbackProxy);
        return true;
    }

    /**
     * 启动蓝牙扫描
     *
     * @param callback 扫描蓝牙用户回调
     * @return 启动蓝牙扫描结果
     */
    public boolean startLeScan(BluetoothAdapter.LeScanCallback callback) {
        // Bluetooth已经关闭就不再扫描连接
        if (bluetoothAdapter == null || bluetoothAdapter.getState() != BluetoothAdapter.STATE_ON) {
            return false;
        }
        // Stops any earlier scan without broadcasting and then reports STATE_IDLE, so the listener
        // sees idle rather than disconnected when a new scan begins.
        stopLeScanAndNotify(false);
        this.notifyState(StateListener.STATE_IDLE);
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        userScanCallback = callback;
        scanWatchdog.startWatchdog();
        bluetoothAdapter.startLeScan(scanCallbackProxy);
        return true;
    }

    public void stopLeScan() {
        stopLeScanAndNotify(true);
    }

    public void stopLeScanAndNotify(boolean broadcast) {
        // Clearing the callback first makes the proxy drop any result delivered after this point.
        // bluetoothAdapter is used without a null check here, so this needs a device that has an
        // adapter.
        userScanCallback = null;
        bluetoothAdapter.stopLeScan(scanCallbackProxy);
        this.scanWatchdog.stopWatchdog(broadcast);
    }

    // leScan callback
    private BluetoothAdapter.LeScanCallback userScanCallback;
    private LeScanWatchdog scanWatchdog = new LeScanWatchdog();
    /**
     * The same proxy instance goes to both startLeScan and stopLeScan so the adapter can match the
     * stop to the running scan. User callbacks are swapped behind it without touching the adapter.
     */
    private BluetoothAdapter.LeScanCallback scanCallbackProxy = new BluetoothAdapter.LeScanCallback() {

        @Override
        public void onLeScan(BluetoothDevice d, int s, byte[] b) {
            if (userScanCallback != null) {
                userScanCallback.onLeScan(d, s, b);
            }
        }
    };

    /**
     * 根据地址返回远程蓝牙设备
     *
     * @param address 远程蓝牙设备的地址
     * @return 远程蓝牙设备
     */
    public BluetoothDevice getRemoteDevice(String address) {
        // Has no null check on the adapter. BluetoothAdapter.getRemoteDevice throws for a
        // malformed address and otherwise returns a device object even if nothing is in range.
        return bluetoothAdapter.getRemoteDevice(address);
    }

    public boolean connect(String address) {
        return openConnection(address);
    }

    /**
     * 连接蓝牙
     *
     * @param address 连接蓝牙地址
     * @return 连接结果
     */
    public boolean openConnection(String address) {
        if (bluetoothAdapter == null) {
            return false;
        }

        // Rejecting a malformed address here also keeps getRemoteDevice below from throwing.
        if (!BluetoothAdapter.checkBluetoothAddress(address)) {
            LogUtil2.error(TAG, "bad mac address");
            return false;
        }

        remoteDevice = bluetoothAdapter.getRemoteDevice(address);
        // 连接前清除过期GATT Service
        if (!(isConnected() && address.equals(connectedAddress))) {
            // Any GATT object except one already fully connected to this same address is closed
            // before connecting, which costs the 1 s pause in closeGatt.
            closeGatt();
        }

        try {
            // 已经连接
            if (isConnected()) {
                // 连接的设备相同不用重新连接
                if (address.equals(connectedAddress)) {
                    // Already connected to the requested address, so this returns at once without
                    // touching the link.
                    LogUtil2.debug(TAG, "already connected");
                    return true;
                } else {
                    // A different device is connected. disconnect drops it and sets
                    // STATE_DISCONNECTED, so the connecting branch below is skipped.
                    disconnect();
                    // 主动断开连接后延时一段时间
                    Thread.sleep(50);
                }
            }

            // A connect to the same address is already in progress. This polls every 10 ms for up
            // to 5 s for STATE_CONNECTED and returns false after that.
            if (isConnecting()) { // 正在连接
                if (address.equals(connectedAddress)) {
                    LogUtil2.debug(TAG, "connecting just wait");
                    long ts = SystemClock.elapsedRealtime();
                    while (!isConnected()) {
                        if (SystemClock.elapsedRealtime()
                                - ts > 5 * 1000) {
                            LogUtil2.logError(TAG, "connecting timeout");
                            return false;
                        }
                        Thread.sleep(10);
                    }
                    LogUtil2.debug(TAG, "old connecting to connected");
                    return true;
                } else {
                    // An attempt for another address is in progress, so it is abandoned before the
                    // new connect starts.
                    disconnect();
                    // 主动断开连接后延时一段时间
                    Thread.sleep(50);
                }
            }

            // 连接指定的设备
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {//5.0以下
                // Before Android 5.0 only the three-argument connectGatt exists. autoConnect false
                // asks for a direct connection.
                gatt = remoteDevice.connectGatt(appContext, false, gattCallback);
            } else {
                //5.0以上
                try {
                    //发起连接
                    Method connect = BluetoothDevice.class.
                            getMethod("connectGatt", Context.class, boolean.class,
                                    BluetoothGattCallback.class, int.class);
                    if (connect != null) {
                        try {
                            // Calls the four-argument connectGatt through reflection. The last
                            // argument 2 is BluetoothDevice.TRANSPORT_LE, which requests an LE
                            // link on dual-mode devices. If lookup or invocation fails, the
                            // exception is printed and gatt is left unchanged.
                            gatt = (BluetoothGatt) connect.invoke(remoteDevice, appContext,
                                    false, gattCallback, 2);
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

            // The target address and STATE_CONNECTING are recorded after the connect is issued.
            // gattCallback moves the state on from there, and reconnect reuses this address.
            this.connectedAddress = address;
            setConnectionState(STATE_CONNECTING);
            // 等待连接
            long ts = SystemClock.elapsedRealtime();
            // Blocks for up to 10 s, polling every 20 ms, then pauses another 100 ms.
            // STATE_CONNECTED is set only by bindCharacteristics after discovery finds both
            // characteristics, so true means the link is ready for write and read, not just that
            // the radio link is up.
            while (!isConnected()) {
                if (SystemClock.elapsedRealtime()
                        - ts > 10 * 1000) {
                    LogUtil2.logError(TAG, "check connect timeout, connect failed");
                    return false;
                }
                Thread.sleep(20);
            }
            // 连接稍等一下
            Thread.sleep(100);
            LogUtil2.debug(TAG, "new connecting to connected");
        } catch (Exception e) {
            // InterruptedException from any of the sleeps, or a runtime error from the adapter,
            // ends here as a failed connect. connectionState is not reset.
            e.printStackTrace();
            LogUtil2.error(TAG, "openConnection exception " + e.getMessage());
            return false;
        }

        return true;
    }

    /**
     * 请求设置MTU
     *
     * @return 设置MTU
     */
    private boolean requestMtu() {
        // requestMtu exists from API 21. It asks for the mtu field, which stays at DEFAULT_MTU
        // (20), and the outcome arrives later in onMtuChanged.
        if (gatt != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return gatt.requestMtu(mtu);
        } else {
            return false;
        }
    }

    /**
     * 是否正在连接
     *
     * @return 是否正在连接
     */
    private boolean isConnecting() {
        return (connectionState == STATE_CONNECTING);
    }

    /**
     * 是否当前已经开启连接
     *
     * @return 是否建立连接
     */
    @Override
    public boolean isConnected() {
        // STATE_CONNECTED is entered only after both characteristics are bound, so a true result
        // means they were set when the state was entered.
        return (connectionState == STATE_CONNECTED);
    }

    /**
     * 强制刷新GATT服务缓存
     */
    private boolean refreshGattCache(BluetoothGatt gatt) {
        try {
            if (gatt != null) {
                // refresh is a hidden BluetoothGatt method that clears the stack's cached service
                // list for the device, so it is reached by reflection. Any failure, including its
                // absence, ends in the catch and returns false.
                Method refresh = gatt.getClass().getMethod("refresh");
                if (refresh != null) {
                    return (Boolean) refresh.invoke(gatt);
                } else {
                    LogUtil2.debug(TAG, "clear gatt cache");
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil2.error(TAG, "An exception occurred while refreshing device");
        }
        return false;
    }

    /**
     * 关闭GATT
     */
    private void closeGatt() {
        // Disconnects and closes the current object, waits 1 s, and only then clears the field,
        // without changing connectionState. openConnection calls this so a new connect starts from
        // a fresh GATT object.
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();

            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            gatt = null;
        }
    }

    /**
     * 断开当前蓝牙连接
     *
     * @return 断开当前蓝牙连接结果
     */
    @Override
    public boolean disconnect() {
        // Returns true in every case, since closeConnection does. Clearing the field afterwards
        // makes later callbacks for the old object fail the gatt.equals checks in gattCallback.
        boolean b = closeConnection(gatt);
        gatt = null;
        return b;
    }

    /**
     * 关闭连接
     *
     * @return 关闭连接
     */
    private boolean closeConnection(BluetoothGatt gatt) {
        // The branch follows connectionState. A live link is disconnected and then closed, an
        // attempt still connecting gets 1 s before the same, and otherwise close alone releases
        // the object. Whatever happens, including an exception, the state ends at
        // STATE_DISCONNECTED and true is returned.
        try {
            if (gatt == null) {
                LogUtil2.debug(TAG, "close and Gatt is null ");
            } else {
                if (isConnected()) {
                    gatt.disconnect();
                    gatt.close();
                } else if (isConnecting()) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (gatt != null) {
                        gatt.disconnect();
                        gatt.close();
                    }
                } else {
                    gatt.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil2.error(TAG, "exception when closeConnection ," +
                    "exception=" + e.getMessage());
        }
        setConnectionState(STATE_DISCONNECTED);
        return true;
    }

    /**
     * 重新连接
     *
     * @param delayMs 延迟时间
     * @return 重新连接结果
     */
    @Override
    public boolean reconnect(int delayMs) {
        // Drops the current link, pauses 100 ms, and reconnects to the last address recorded by
        // openConnection. The result is that of the full blocking openConnection.
        disconnect();
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return openConnection(connectedAddress);
    }

    /**
     * 清空接收Receive Buffer中的数据
     *
     * @return 清空接收Receive Buffer中的数据
     */
    @Override
    public boolean clearReceiveBuffer() {
        // Discards unread notification bytes, so the next read starts with whatever arrives
        // afterwards.
        receiveBuffer.clear();
        return true;
    }

    /**
     * @param writeBuffer 写入数据缓冲区
     * @param offset      缓冲区偏移量
     * @param length      写入数据缓冲区数据大小
     * @param what        message what
     * @param handler     message handler
     * @param timeout     超时时间
     * @return 写入结果
     */
    @Override
    public boolean writeWithHandler(byte[] writeBuffer, int offset, int length,
                                    int what, Handler handler, long timeout) {
        // Both values outlive this call. Every later notification is sent to this handler with
        // this what code, and because sHandler is shared, notifyState posts to it too.
        messageWhat = what;
        sHandler = handler;
        return write(writeBuffer, offset, length);
    }


    /**
     * 蓝牙写入方法
     *
     * @param bytes  写入数据缓冲区
     * @param offset 写入数据缓冲区偏移量
     * @param count  写入数据长度
     * @return 写入结果
     */
    @Override
    public boolean write(byte[] bytes, int offset, int count) {
        // Requires a bound write characteristic, which GattServiceFinder sets together with
        // STATE_CONNECTED.
        if (!isConnected() || gattServiceFinder.writeCharacteristic == null) {
            LogUtil2.error(TAG, "disconnected");
            return false;
        }
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        LogUtil2.debugBytes(TAG, "writeBuffer", bytes);
        byte[] data;
        // Copies only when a sub-range is requested; otherwise the caller's array is sent
        // directly.
        if (offset != 0 || count != bytes.length) {
            data = new byte[count];
            System.arraycopy(bytes, offset, data, 0, count);
        } else {
            data = bytes;
        }
        // A payload over 20 bytes goes out as 20-byte packets followed by one final packet of 1 to
        // 20 bytes. Each packet waits until the previous one was acknowledged. Example: 45 bytes
        // give packets 0..19 and 20..39 in the loop (remaining goes 45, 25, 5) and then a 5-byte
        // tail. 40 bytes give one loop packet and a 20-byte tail.
        if (data.length > 20) {
            byte[] packet = new byte[20];
            int i = 0;
            int start = 0;
            int remaining = data.length;
            while (remaining > 20) {
                if (!awaitWriteReady()) {
                    LogUtil2.error(TAG, "write packet timeout current packet index=" + i);
                    return false;
                }
                // Cleared before each packet and set again by onCharacteristicWrite, which is what
                // awaitWriteReady waits for before the next packet.
                writeComplete = false;
                System.arraycopy(data, start, packet, 0, 20);
                gattServiceFinder.writeCharacteristic.setValue(packet);
                start = start + 20;
                remaining = remaining - 20;
                gattServiceFinder.writeCharacteristic.setValue(packet);
                if (this.gatt.writeCharacteristic(gattServiceFinder.writeCharacteristic)) {
                    ++i;
                    LogUtil2.debug(TAG, "write packet");
                } else {
                    LogUtil2.logError(TAG, "write packet failed " +
                            "current packet index=" + i);
                    return false;
                }
            }
            if (!awaitWriteReady()) {
                LogUtil2.error(TAG, "write packet timeout current packet index=" + i);
                return false;
            }
            writeComplete = false;
            if (remaining <= 0) {
                remaining = data.length % 20;
            }
            if (remaining > 0) {
                byte[] _data = new byte[remaining];
                System.arraycopy(data, start, _data, 0, remaining);
                gattServiceFinder.writeCharacteristic.setValue(_data);
                if (this.gatt.writeCharacteristic(gattServiceFinder.writeCharacteristic)) {
                    i++;
                }
            }
            LogUtil2.debug(TAG, "write finished total packets = " + i);
            return true;
        } else {
            // A payload of 20 bytes or fewer waits for any pending acknowledgement and then goes
            // out as one write. The result says whether the stack accepted it.
            if (!awaitWriteReady()) {
                LogUtil2.error(TAG, "write packet timeout");
                return false;
            }
            gattServiceFinder.writeCharacteristic.setValue(data);
            return gatt.writeCharacteristic(gattServiceFinder.writeCharacteristic);
        }
    }

    /** Waits up to 3 s for the last write to be acknowledged (writeComplete); false on timeout. */
    private boolean awaitWriteReady() {
        long ts = SystemClock.elapsedRealtime();
        while (!writeComplete) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // The 3 s limit is checked after each 20 ms sleep, so a timeout is reported after
            // about 3.0 to 3.02 s.
            if (SystemClock.elapsedRealtime() - ts > 3000) {
                return false;
            }
        }
        return true;
    }


    /**
     * 蓝牙读数据方法
     *
     * @param buffer       保存读取数据缓冲区
     * @param headLocation 大于等于0: 固定长度读取
     *                     小于0：读取数据需要根据第~headLocation个字节信息计算读取数据长度
     * @param length       读取数据长度
     * @param timeout      超时时间
     * @return 读取数据是否成功
     */

    @Override
    public boolean read(byte[] buffer, int headLocation, int length, int timeout) {
        // Marks writes as acknowledged, so the next write does not wait on an acknowledgement
        // still outstanding from an earlier one.
        writeComplete = true;
        // 未连接
        if (!isConnected()) {
            return false;
        }

        // 没有注册读取通知
        if (gattServiceFinder.readCharacteristic == null) {
            return false;
        }

        // Clamps timeout to MIN_TIMEOUT_MS..MAX_TIMEOUT_MS, 200 to 50000 ms; for example 50
        // becomes 200 and 60000 becomes 50000.
        if (timeout < MIN_TIMEOUT_MS) {
            timeout = MIN_TIMEOUT_MS;
        }

        if (timeout > MAX_TIMEOUT_MS) {
            timeout = MAX_TIMEOUT_MS;
        }

        // 请求读取数据
        this.gatt.readCharacteristic(gattServiceFinder.readCharacteristic);

        // headLocation selects the mode. Zero or more means fill length bytes starting at
        // buffer[headLocation]. A negative value is the bitwise complement of the index of a
        // length byte, so -3, which is ~2, means the byte at index 2 carries the length and length
        // is ignored.
        if (headLocation >= 0) {
            return readFixLength(buffer, headLocation, length, timeout);
        } else {
            return readVariableLength(buffer, ~headLocation, timeout);
        }
    }

    /**
     * 固定长度方式读取数据
     *
     * @param buffer       保存读取数据缓冲区
     * @param headLocation 偏移量，与length一起决定单次读取的截止位置
     * @param length       读取数据长度
     * @param timeout      超时时间
     * @return 读取是否成功
     */
    private boolean readFixLength(byte[] buffer, int headLocation, int length, int timeout) {
        // Polls receiveBuffer every 20 ms and copies bytes into buffer from index headLocation
        // until length bytes have arrived. The timeout is an idle limit: ts is reset whenever data
        // is taken, so a reply arriving slowly can take longer than timeout in total. Example:
        // headLocation 4 and length 6 fill buffer[4..9] and return true.
        try {
            long ts = SystemClock.elapsedRealtime();
            int index = headLocation;
            int remaining = length;
            while (true) {
                int available = receiveBuffer.available();
                if (available > 0) {
                    int value;
                    int readCount = 0;
                    while (true) {
                        value = receiveBuffer.readByte();
                        if (value == -1) {
                            break;
                        }
                        buffer[index++] = (byte) value;
                        readCount++;

                        // Stops at the end of the requested window even if more bytes are
                        // buffered; they remain for the next read.
                        if (index >= headLocation + length) {
                            LogUtil2.debug("readFixLengthBytes",
                                    "index = " + index + "_length = " + length +
                                            " break this read while");
                            break;
                        }
                        // Takes no more than the count seen at the start of this pass, so bytes
                        // arriving meanwhile are handled by the next pass.
                        if (readCount >= available) {
                            LogUtil2.debug("readFixLengthBytes",
                                    "available = " + available + "_read = " +
                                            readCount + " break this read while");
                            break;
                        }
                    }
                    remaining -= readCount;
                    ts = SystemClock.elapsedRealtime();
                }

                if (remaining <= 0) {
                    break;
                }

                if (SystemClock.elapsedRealtime()
                        - ts > timeout) {
                    LogUtil2.debugBytes("readFixLengthBytes", "read", buffer);
                    return false;
                }

                Thread.sleep(20);
            }

            LogUtil2.debugBytes("readFixLengthBytes", "read", buffer);
        } catch (Exception e) {
            LogUtil2.error(TAG, "read exception " + e.getMessage());
            // An exception here, such as buffer being shorter than headLocation + length,
            // disconnects the link before returning false.
            disconnect();
            return false;
        }
        return true;
    }

    /**
     * 可变长度读取数据
     *
     * @param buf     保存读取数据缓冲区
     * @param offset  读取数据需要根据第offset个字节动态计算读取数据长度
     * @param timeout 超时时间
     * @return 读取是否成功
     */
    private boolean readVariableLength(byte[] buf, int offset, int timeout) {
        // Reads a frame whose byte at index offset gives how many bytes follow it, storing the
        // frame from buf[0]; the frame is offset + 1 + that value bytes long. compareLen counts
        // down from offset + 1 to the length byte and is then replaced by that byte's value.
        // Example: offset 2 with a length byte of 3 reads indices 0 to 5, six bytes; a length byte
        // of 0 ends the frame at index 2.
        boolean done = false;
        try {
            long ts = SystemClock.elapsedRealtime();
            int i = 0;
            int compareLen = offset + 1;
            int value = 0;
            while (true) {
                int available = receiveBuffer.available();
                if (available > 0) {
                    while (true) {
                        value = receiveBuffer.readByte();
                        if (value == -1) {
                            break;
                        }
                        buf[i] = (byte) value;
                        compareLen--;
                        if (i == offset) {
                            compareLen = buf[i];
                        }
                        if (compareLen == 0) {
                            done = true;
                            break;
                        }
                        i++;
                    }
                    // Each pass that saw data restarts the idle timeout, as in readFixLength.
                    ts = SystemClock.elapsedRealtime();
                }

                if (done) {
                    break;
                }

                if (SystemClock.elapsedRealtime()
                        - ts > timeout) {
                    LogUtil2.error(TAG, "readVariableLengthBytes timeout");
                    break;
                }

                Thread.sleep(20);
            }
            LogUtil2.debugBytes("readVariableLengthBytes", "read", buf);
        } catch (Exception e) {
            LogUtil2.error(TAG, "read exception " + e.getMessage());
            disconnect();
            return false;
        }
        // true only when a whole frame was read. On a timeout, false is returned and the partial
        // frame stays in buf.
        return done;
    }


    /**
     * 读取单个缓冲区之后再读取第二个缓冲区
     *
     * @param buffer1  缓冲区1
     * @param buffer2  缓冲区2
     * @param tstamps  读取时间
     * @param timeout  超时时间
     * @return 读取结果
     */
    @Override
    public boolean readBuffers(byte[] buffer1, byte[] buffer2, long[] tstamps, int timeout) {
        writeComplete = true;
        if (!isConnected() || gattServiceFinder.readCharacteristic == null) {
            LogUtil2.error(TAG, "disconnected");
            return false;
        }
        if (timeout < MIN_TIMEOUT_MS) {
            timeout = MIN_TIMEOUT_MS;
        }

        if (timeout > MAX_TIMEOUT_MS) {
            timeout = MAX_TIMEOUT_MS;
        }

        // Unlike the other reads, no read request is sent, and the timeout runs from here across
        // both blocks without being reset by arriving data. Each block is taken only once it is
        // complete, and the wall-clock time it was taken is stored in tstamps[0] or tstamps[1].
        // Example: with 8- and 4-byte buffers, it waits for 8 buffered bytes, then for 4 more.
        long ts = SystemClock.elapsedRealtime();
        int len0 = buffer1.length;
        int len1 = buffer2.length;
        int readBufIndex = 0;
        while (true) {
            try {
                if (readBufIndex == 0) {
                    // 第一个读取块
                    if (receiveBuffer.available() >= len0) {
                        tstamps[0] = System.currentTimeMillis();
                        receiveBuffer.read(buffer1, 0, len0);
                        LogUtil2.debugBytes(TAG, "read buffer1 ", buffer1);
                        readBufIndex = 1;
                    }
                } else {
                    if (receiveBuffer.available() >= len1) {
                        tstamps[1] = System.currentTimeMillis();
                        receiveBuffer.read(buffer2, 0, len1);
                        LogUtil2.debugBytes(TAG, "read buffer2 ", buffer2);
                        return true;
                    }

                }
                if (SystemClock.elapsedRealtime()
                        - ts > timeout) {
                    LogUtil2.error(TAG, "readBuffer timeout " + timeout);
                    return false;
                }
                Thread.sleep(20);
            } catch (Exception e) {
                // An exception is logged and the loop goes on, so only success or the timeout ends
                // the wait.
                e.printStackTrace();
                LogUtil2.error(TAG, "readBuffer exception " + e.getMessage());
            }
        }
    }

    //发送蓝牙连接状态
    private void notifyState(int state) {
        // Nothing is sent while Bluetooth is off or no listener is set. Otherwise the listener
        // runs on sHandler's thread, which is the thread that built the client unless
        // writeWithHandler supplied another handler.
        if (stateListener != null && isBluetoothEnabled()) {
            sHandler.post(() -> stateListener.onStateChanged(state));
        }
    }

    /**
     * 设置蓝牙状态监听
     *
     * @param l state listener
     */
    public void setStateListener(StateListener l) {
        stateListener = l;
    }

    /**
     * 蓝牙连接状态回调
     */
    public interface StateListener {
        /**
         * 闲置
         */
        int STATE_IDLE = 0;
        /**
         * 连接断开
         */
        int STATE_DISCONNECTED = 1;
        /**
         * 准备好
         */
        int STATE_READY = 2;

        /**
         * Receives the StateListener codes 0, 1 and 2 declared here, not the client's own STATE_
         * codes such as 200 or 203.
         */
        void onStateChanged(int state);
    }

    /**
     * Finds the first configured service that has both its write and notify characteristics, binds
     * them for the client, and marks the connection ready. write, read and readBuffers read its
     * public fields, which are cleared before each discovery.
     */
    private class GattServiceFinder {

        private static final String SERVICE_UUID = "0000fff0-0000-1000-8000-00805f9b34fb";
        private static final String NOTIFY_CHAR_UUID = "0000fff1-0000-1000-8000-00805f9b34fb";
        private static final String WRITE_CHAR_UUID = "0000fff2-0000-1000-8000-00805f9b34fb";

        /**
         * Configs are tried in list order, and one is defined here. Its descriptor 00002902 is the
         * standard Client Characteristic Configuration descriptor, used to turn notifications on
         * at the peripheral.
         */
        public final List<ServiceConfig> serviceConfigs = Arrays.asList(
                new ServiceConfig(SERVICE_UUID,
                        NOTIFY_CHAR_UUID,
                        WRITE_CHAR_UUID,
                        "00002902-0000-1000-8000-00805f9b34fb")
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
         * A config whose service exists but lacks a characteristic is skipped and the next config
         * is tried. If none binds, the link is torn down through disconnect, so openConnection's
         * wait ends by timeout.
         */
        public void discoverServices(BluetoothGatt gatt) {
            for (ServiceConfig config : serviceConfigs) {
                BluetoothGattService _service = gatt.getService(
                        UUID.fromString(config.serviceUuid));
                if (_service != null && bindCharacteristics(_service, config)) {
                    break;
                }
            }
            if (service == null) {
                reset();
                LogUtil2.error(TAG, "don't find available characteristic, close connection");
                disconnect();
            }
        }

        /**
         * Uses the client's current gatt field, not the object passed to discoverServices;
         * onServicesDiscovered calls in only when the two are the same. Notifications are enabled
         * locally and then on the peripheral through the descriptor. Only after that is
         * STATE_CONNECTED set, which releases openConnection's wait, and STATE_READY reported.
         */
        private boolean bindCharacteristics(BluetoothGattService _service,
                                            ServiceConfig config) {
            BluetoothGattCharacteristic write =
                    _service.getCharacteristic(UUID.fromString(config.writeUuid));
            BluetoothGattCharacteristic notify =
                    _service.getCharacteristic(UUID.fromString(config.notifyUuid));
            if (write != null && notify != null) {
                LogUtil2.debug(TAG, "found characteristics");
                service = _service;
                writeCharacteristic = write;
                readCharacteristic = notify;
                readCharacteristic.setWriteType(
                        BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
                gatt.setCharacteristicNotification(readCharacteristic, true);
                if (config.descriptorUuid != null) {
                    BluetoothGattDescriptor descriptor =
                            readCharacteristic.getDescriptor(
                                    UUID.fromString(config.descriptorUuid));
                    if (descriptor != null) {
                        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                        gatt.writeDescriptor(descriptor);
                        LogUtil2.info(TAG, "setDescriptor:" + config.descriptorUuid);
                    }
                }
                setConnectionState(STATE_CONNECTED);
                notifyState(StateListener.STATE_READY);
                return true;
            }
            return false;
        }

        /**
         * Plain holder of UUID strings. A null descriptorUuid skips the descriptor write.
         */
        private class ServiceConfig {
            public String serviceUuid;
            public String notifyUuid;
            public String writeUuid;
            public String descriptorUuid;

            public ServiceConfig(String serviceUuid, String notifyUuid, String writeUuid,
                                 String descriptorUuid) {
                this.serviceUuid = serviceUuid;
                this.notifyUuid = notifyUuid;
                this.writeUuid = writeUuid;
                this.descriptorUuid = descriptorUuid;
            }
        }
    }

    /**
     * Android calls these methods on its own binder thread. Any sleep here delays the next
     * callback, and the fields changed here are the ones the callers' polling loops watch.
     */
    private BluetoothGattCallback gattCallback = new BluetoothGattCallback() {

        @Override
        public void onConnectionStateChange(BluetoothGatt _gatt, int status, int newState) {
            // Events are acted on only for the GATT object the client currently holds. Any other
            // object that reaches the end of this method is closed.
            if (gatt != null && gatt.equals(_gatt) &&
                    (newState == BluetoothProfile.STATE_CONNECTED)) {
                // The radio link is up, but the state stays STATE_CONNECTING until discovery binds
                // the characteristics. A 200 ms pause comes before discoverServices.
                setConnectionState(STATE_CONNECTING);
                LogUtil2.debug(TAG, "connect to GATT service.");
                //发现Service
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                gatt.discoverServices();
                return;
            } else if (gatt != null && gatt.equals(_gatt) &&
                    (newState == BluetoothProfile.STATE_DISCONNECTED)) {
                // The current link dropped. The state and listener are updated, but the object is
                // kept and is closed by the next openConnection.
                setConnectionState(STATE_DISCONNECTED);
                LogUtil2.debug(TAG, "disconnect to GATT service.");
                notifyState(StateListener.STATE_DISCONNECTED);
                return;
            } else if (newState == BluetoothProfile.STATE_CONNECTED ||
                    newState == BluetoothProfile.STATE_DISCONNECTED) {
                // 正常途径
                LogUtil2.debug(TAG, "close last gatt not closed");
            } else {
                //这个状态不属于蓝牙状态，紧急关闭，直接刷新缓存！
                LogUtil2.error(TAG, "force stop when otherState = " + newState);
                // A state outside connected and disconnected triggers a cache refresh before the
                // object is closed below.
                refreshGattCache(_gatt);
            }
            // closeConnection chooses its branch from the client's connectionState and sets it to
            // STATE_DISCONNECTED afterwards, whichever object the event came from.
            closeConnection(_gatt);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt _gatt, int status) {
            LogUtil2.error(TAG, "onServicesDiscovered received: " + status);
            // Discovery for another object, or discovery that failed, is ignored, and
            // openConnection's wait then runs to its timeout.
            if (gatt != null && gatt.equals(_gatt) && (status == BluetoothGatt.GATT_SUCCESS)) {
                LogUtil2.error(TAG, "onServicesDiscovered BluetoothGatt.GATT_SUCCESS ");
                gattServiceFinder.reset();
                gattServiceFinder.discoverServices(_gatt);
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            super.onMtuChanged(gatt, mtu, status);
            // Only logs the result. The mtu field is not updated, and write keeps splitting at 20
            // bytes.
            LogUtil2.error("dev", " onMtuChanged");
            LogUtil2.error("dev", status == BluetoothGatt.GATT_SUCCESS ?
                    "onMtuChanged success MTU = " + mtu : "onMtuChanged fail ");
        }


        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt,
                                            BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            // 当指定的特征字符值要变化时调用
            byte[] values = characteristic.getValue();
            // Each notification is appended to receiveBuffer for the blocking reads. If it does
            // not fit, ReceiveBuffer.write returns -1 and these bytes are not stored.
            receiveBuffer.write(values, 0, values.length);
            // Separately, a hex string of the same bytes goes to sHandler with messageWhat, so a
            // handler set by writeWithHandler sees each notification even when nobody reads the
            // buffer.
            if (sHandler != null) {
                Message message = sHandler.obtainMessage();
                message.obj = CommonUtils.bytesToHex(characteristic.getValue());
                message.what = messageWhat;
                sHandler.sendMessage(message);
            }
            DebugLog.debug(TAG,
                    "onCharacteristicChanged:>>>>>>  notifyChanged:" + CommonUtils
                            .bytesToHex(characteristic.getValue()));

        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt,
                                          BluetoothGattCharacteristic characteristic, int status) {
            // Acknowledgements arriving after the client dropped its gatt are ignored. Any status,
            // success or failure, sets writeComplete and lets the next packet go.
            if (BluetoothLeClient.this.gatt == null) return;
            super.onCharacteristicWrite(gatt, characteristic, status);
            writeComplete = true;
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt,
                                         BluetoothGattCharacteristic characteristic, int status) {
            // The reply to read's request is only logged here. The blocking reads take their data
            // from notifications in receiveBuffer.
            super.onCharacteristicRead(gatt, characteristic, status);
            LogUtil2.debugBytes(TAG, "onCharacteristicRead", characteristic.getValue());
        }
    };
}
