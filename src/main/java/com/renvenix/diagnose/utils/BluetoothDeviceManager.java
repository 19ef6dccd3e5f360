/*
 * Finds a Bluetooth device whose name equals a requested label or the stored serial number, and
 * connects to it through the command sender that DeviceManager creates. searchAndConnect seeds a
 * device list from the scanner, starts a scan and posts a rescan timeout. Scanner callbacks arrive
 * in bluetoothListener, which posts messages to handler, and each list, failure or scan-finish
 * message leads to refreshDeviceList and findTargetDevice. Depending on autoConnect, a match
 * either connects through connectDevice and onDeviceConnected or only reports its address. The
 * caller hears back through connectCallback, where setLabel carries a device address and setIndex
 * an error code, and the connected flag, deviceList and connectCallback are shared by these steps
 * and persist on the single instance between calls.
 */
package com.renvenix.diagnose.utils;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import app.config2.StringUtils2;
import com.renvenix.diagnose.listener.ValueListener;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.framework.printing.Logger;
import app.printer2.ToastUtils2;
import com.renvenix.physics.DeviceManager;
import com.renvenix.physics.bluetooth.BluetoothConnection;
import com.renvenix.physics.bluetooth.BluetoothScanManager;
import com.renvenix.physics.entity.BluetoothDeviceInfo;
import com.renvenix.physics.device.CommandSender;
import com.renvenix.physics.listener.BluetoothListener;
import com.renvenix.physics.utils.ConnectionChecker;
import com.renvenix.physics.utils.LogUtils;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 封装蓝牙管理类
 */
public class BluetoothDeviceManager {

    /**
     * Holds the listener from the latest searchAndConnect or connectByAddress call; each later
     * call replaces it, so only the newest caller receives setLabel or setIndex.
     */
    private ValueListener connectCallback;
    private BluetoothScanManager bluetoothController;
    /**
     * Created by getInstance and cleared by release; until release, every getInstance call returns
     * this object whatever context it is given.
     */
    private static BluetoothDeviceManager instance;
    private String targetDeviceName; //要连接目标蓝牙设备名称
    /**
     * Read from the "serialNo" preference on each searchAndConnect; a device whose name equals it
     * matches just as targetDeviceName does.
     */
    private String serialNumber; // 序列号

    BluetoothAdapter bluetoothAdapter;
    private Context context;
    /**
     * startSearch appends paired devices to it, refreshDeviceList rebuilds it from scratch, and
     * release sets it to null.
     */
    private ArrayList<BluetoothDeviceInfo> deviceList = null;// 搜索到的设备列表
    /**
     * Message code for the connection check that checkConnected posts; because it is a
     * compile-time constant it can serve as a switch case in handler.
     */
    private final int connectedCheckWhat = 20502; //标包：连接验证
    /**
     * searchAndConnect resets this to 0 and each BT_DEVICE_SCAN_DELAY message adds one; a rescan
     * happens only while the count stays at 2 or below.
     */
    private int retryCount = 3;// 扫描设备重试次数

    /**
     * Set true as soon as findTargetDevice matches a name, before any connection completes; it
     * stops further matching and suppresses the scan-finish error.
     */
    boolean connected = false;//是否已连接

    // 是否自动连接,
    // true:设备搜索到后自动连接上；
    // false：手动连接
    boolean autoConnect = true;

    /**
     * Chooses the scanner variant from DeviceManager's BLE mode and builds it on the application
     * context. bluetoothListener is already non-null when it is passed to setListener, because
     * instance field initializers, handler included, run before the constructor body. handler is
     * created with the no-argument Handler constructor, so it binds to the constructing thread's
     * Looper, and the first getInstance call must come from a thread that has one, such as the
     * main thread.
     */
    private BluetoothDeviceManager(Context context) {
        this.context = context;
        if (!DeviceManager.getInstance().isBleMode()) {
            bluetoothController = new BluetoothScanManager(this.context.getApplicationContext());
        } else {
            bluetoothController = new BluetoothScanManager(this.context.getApplicationContext(), true);
        }
        bluetoothController.setListener(bluetoothListener);
        deviceList = new ArrayList<>();
    }

    /**
     * 单一实例
     *
     * @param context
     * @return
     */
    public static BluetoothDeviceManager getInstance(Context context) {
        // Double-checked locking; the context argument is used only when the instance is first
        // created, so later callers get a manager bound to the first context.
        if (instance == null) {
            synchronized (BluetoothDeviceManager.class) {
                if (instance == null) {
                    instance = new BluetoothDeviceManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 参数：自动连接
     *
     * @param labelName    要连接设备名
     * @param connCallback
     */
    public void searchAndConnect(String labelName, boolean autoConnect, final ValueListener connCallback) {
        // The flag is stored on the singleton, so it also governs later calls to the two-argument
        // overload until it is changed again.
        this.autoConnect = autoConnect;
        searchAndConnect(labelName, connCallback);
    }

    /**
     * 搜索设备并连接
     *
     * @param labelName    要连接设备名
     * @param connCallback
     */
    public void searchAndConnect(String labelName, final ValueListener connCallback) {
        serialNumber = PreferenceHelper.getInstance(context).getString("serialNo");
        targetDeviceName = labelName;
        connectCallback = connCallback;

        // Resetting these lets a new search run three scans and match again, even after an earlier
        // search set connected to true.
        retryCount = 0;
        connected = false;
        // 获得本地蓝牙适配器--客户端
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        // 判断蓝牙是否打开
        if (!bluetoothAdapter.isEnabled()) {
            // With Bluetooth off the method returns without touching connectCallback, so the
            // caller receives neither a label nor an error index.
            return;
        }
        startSearch();
    }

    // 开始搜索
    private void startSearch() {
        // 查询已配对设备
        List<BluetoothDeviceInfo> devices = bluetoothController.getDevices();
        // Paired devices are appended without clearing, and no matching happens here;
        // findTargetDevice runs only after a scanner callback makes the handler call
        // refreshDeviceList.
        deviceList.addAll(devices);
        LogUtils.log("weige", "start search bt mBluetoothListAdapterArrayList:" + deviceList.size());
        startScan();
    }

    /**
     * 搜索设备
     */
    private void startScan() {
        if (bluetoothController != null) {
            bluetoothController.scanDevices();
            // Each scan posts a 10-second timeout. If no match cancels it first, the handler
            // closes the scanner and rescans while retryCount is at most 2. Starting from 0, the
            // first two timeouts raise the count to 1 and 2 with a rescan each, and the third
            // timeout, at 3, only closes the scanner, so there are three scans in all.
            handler.sendEmptyMessageDelayed(BT_DEVICE_SCAN_DELAY, 10000);// 10秒后重试
        }
    }


    /**
     * 刷新界面
     */
    private void refreshDeviceList() {
        // Replaces the list with the scanner's current devices and then searches it, so each
        // refresh re-checks every known device, not only newly found ones.
        deviceList.clear();
        final List<BluetoothDeviceInfo> devices = bluetoothController.getDevices();
        deviceList.addAll(devices);
        findTargetDevice();
    }

    // 连接设备
    private void connectDevice(BluetoothDeviceInfo item) {
        if (null != item) {
            // When the shared connection flag is already set, no new connection is made; after a
            // toast, the caller still gets the device's address through setLabel.
            if (DiagnoseConstants.driviceConnStatus) {
                ToastUtils2.showToast(context, R.string.bluetooth_search_with_connected_state_message);
                if (connectCallback != null) {
                    connectCallback.setLabel(item.getAddress());
                }
                return;
            } else {
                String deviceName = item.getDevice().getName();
                // Only a BluetoothConnection sender can be used here; any other sender type ends
                // in the "Communication mode error!" toast below.
                CommandSender commandSender = DeviceManager.getInstance().createCommandSender(context, true, deviceName);
                BluetoothConnection connection = null;
                if (commandSender instanceof BluetoothConnection) {
                    connection = (BluetoothConnection) commandSender;
                }
                if (null != connection) {// 蓝牙模式
                    // A getState() value of 3 selects the branch that checks the system's pairing
                    // and connection state before connecting; any other state connects directly
                    // with this sender.
                    if (connection.getState() == 3) {
                        // For a device that is bonded but not reported as connected, every
                        // connection is dropped first, and a fresh sender created after
                        // disconnectAll is used to connect.
                        if (ConnectionChecker.isBonded(context, deviceName)
                                && !ConnectionChecker.isConnected(context, deviceName)) {
                            // 已配对设备但没有连接、执行重连
                            disconnect();

                            CommandSender commandSender2 = DeviceManager.getInstance().createCommandSender(context, true, deviceName);
                            BluetoothConnection connection2 = null;
                            if (commandSender2 instanceof BluetoothConnection) {
                                connection2 = (BluetoothConnection) commandSender2;
                            }
                            onDeviceConnected(connection2, item);
                        } else {
                            // Otherwise the connection is deferred to the handler through
                            // checkConnected with index 1, which keeps the handler from calling
                            // disconnect before it connects.
                            checkConnected(1, item);
                        }
                    } else {
                        onDeviceConnected(connection, item);
                    }
                } else { // 当前不是蓝牙模式
                    Logger.log("weige", "当前不是蓝牙连接模式 需关闭当前设备");
                    ToastUtils2.showToast(context, "Communication mode error!");
                }

            }
        }
    }

    // 断开蓝牙连接
    private void disconnect() {
        // Drops every connection that DeviceManager holds, not only one opened by this class.
        DeviceManager.getInstance().disconnectAll();
    }

    /**
     * 连接设备并保存当前的蓝牙地址
     *
     * @param connection
     * @param item
     */
    void onDeviceConnected(BluetoothConnection connection, BluetoothDeviceInfo item) {
        // A null connection, which can come from the bonded branch of connectDevice when the fresh
        // sender is not a BluetoothConnection, ends in the mode-error toast.
        if (null != connection) {
            connection.connect(item.getDevice());//蓝牙连接
            // The flag and both preferences are written right after connect() returns, and the
            // address goes to the caller at once; this method does not itself wait for the link to
            // come up.
            DiagnoseConstants.driviceConnStatus = true;
            //保存当前的蓝牙地址
            String name = item.getName();
            String address = item.getAddress();
            PreferenceHelper.getInstance(context).putString("bluetooth_address", address);
            PreferenceHelper.getInstance(context).putString("bluetooth_name", name);

            if (connectCallback != null) {
                connectCallback.setLabel(item.getAddress());
            }
        } else {
            Logger.log("weige", "当前不是蓝牙连接模式 需关闭当前设备");
            ToastUtils2.showToast(context, "Communication mode error!");
        }
    }

    // 连接验证
    void checkConnected(final int index, final BluetoothDeviceInfo deviceInfo) {
        // The thread only posts a message with arg1 0, arg2 set to index and the device as obj, so
        // the check itself runs on the handler's thread.
        new Thread() {
            public void run() {
                Logger.log("weige", "device Connected Check");
                Message m = handler.obtainMessage(connectedCheckWhat, 0, index, deviceInfo);
                handler.sendMessage(m);
            }
        }.start();
    }

    // 查找目标蓝牙设备
    private void findTargetDevice() {
        // Once a device has matched, later list refreshes in the same search do nothing.
        if (connected) {
            return;
        }
        if (null != deviceList) {
            for (int i = 0; i < deviceList.size(); i++) {
                BluetoothDeviceInfo item = deviceList.get(i);
                if (null != item.getName()) {
                    Log.d("weige", "item.name=" + item.getName());
                    // The comparison is exact and case-sensitive; the first device in list order
                    // whose name equals either the label or the serial number wins.
                    if (item.getName().equals(targetDeviceName) ||
                            item.getName().equals(serialNumber)) {
                        connected = true;
                        if (autoConnect) {// 自动连接
                            connectDevice(item);
                        } else {
                            if (connectCallback != null) {
                                connectCallback.setLabel(item.getAddress());
                            }
                        }
                        if (bluetoothController != null) {
                            // Closing the scanner and removing the pending timeout ends the retry
                            // cycle as soon as a match is handled, in either mode.
                            bluetoothController.close();
                        }
                        handler.removeMessages(BT_DEVICE_SCAN_DELAY);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Scanner callbacks only post messages, so list handling and connecting run on the handler's
     * Looper thread, whatever thread the scanner calls from.
     */
    BluetoothListener bluetoothListener = new BluetoothListener() {

        @Override
        public void onBluetoothScanStart() {
            Log.e("weige", "onBluetoothScanStart()");
            handler.sendEmptyMessage(BT_DEVICE_SCAN);
        }

        @Override
        public void onBluetoothScanFinish() {
            Log.e("weige", "onBluetoothScanFinish()");
            handler.sendEmptyMessage(BT_DEVICE_SCAN_FINISH);
        }

        @Override
        public void onBluetoothConnSuccess(String result) {
            Log.e("weige", "onBluetoothConnSuccess()");
            if (bluetoothController != null) {
                bluetoothController.close();
            }
            LogUtils.log("weige", "蓝牙连接成功");
        }

        @Override
        public void onBluetooth(BluetoothAdapter mAdapter, int result, ArrayList<BluetoothDeviceInfo> mArrayList, Object obj) {
            Log.e("weige", "onBluetoothListener onBluetooth callback");
            Message m;
            // Any result other than the failure code becomes a list refresh; both message types
            // end in refreshDeviceList and differ only in their log line.
            if (result != BT_DEVICE_MORE_CON_FAIL) {
                m = handler.obtainMessage(BT_DEVICE_LIST_REFERSH, result);

            } else {
                m = handler.obtainMessage(BT_DEVICE_MORE_CON_FAIL, result);
            }
            handler.sendMessage(m);
        }
    };


    /**
     * Message codes for handler; BT_DEVICE_SCAN_DELAY has to stay distinct from the others and
     * from connectedCheckWhat, since removeMessages cancels the timeout by this code.
     */
    private final static int BT_DEVICE_LIST_REFERSH = 110;// 蓝牙设备列表刷新
    private final static int BT_DEVICE_SCAN = 160;// 蓝牙设备扫描开始
    private final static int BT_DEVICE_SCAN_FINISH = 170;// 蓝牙设备扫描完毕
    private final static int BT_DEVICE_MORE_CON_FAIL = 180;// 蓝牙设备连接失败提示
    private static final int BT_DEVICE_SCAN_DELAY = 1; // 蓝牙设备重新扫描

    /**
     * 处理反馈出来的蓝牙对象
     */
    private final Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Any exception thrown while a message is handled is printed and swallowed, so one
            // failing step does not stop later messages.
            try {
                switch (msg.what) {
                    case BT_DEVICE_SCAN_DELAY:// 蓝牙设备重新扫描
                        retryCount++;
                        if (bluetoothController != null) {
                            bluetoothController.close();
                            // The scanner is closed on every timeout; only the rescan depends on
                            // the count.
                            if (retryCount <= 2) {
                                startScan();
                            }
                        }
                        break;
                    case BT_DEVICE_LIST_REFERSH:// 蓝牙设备列表刷新
                        Log.d("weige", "hanlderMessage BluetoothManager.BT_DEVICE_LIST_REFERSH");
                        refreshDeviceList();
                        break;
                    case BT_DEVICE_SCAN:// 蓝牙设备扫描开始
                        Log.d("weige", "hanlderMessage BluetoothManager.BT_DEVICE_SCAN");
                        break;
                    case BT_DEVICE_SCAN_FINISH:// 蓝牙设备扫描完毕
                        Log.d("weige", "hanlderMessage BluetoothManager.BT_DEVICE_SCAN_FINISH");
                        refreshDeviceList();
                        // 扫描完毕仍未连接上，判定为无法连接
                        if (!connected) {
                            // A scan that finishes without a match reports error index 1 after the
                            // final refresh.
                            notifyError(1);
                        }
                        break;
                    case BT_DEVICE_MORE_CON_FAIL:// 蓝牙设备连接失败
                        Log.d("weige", "hanlderMessage BluetoothManager.BT_DEVICE_MORE_CON_FAIL");
                        refreshDeviceList();
                        break;
                    case connectedCheckWhat://设备连接验证
                        Log.d("weige", "hanlderMessage BluetoothManager.MESSAGE_DEVICE_CONNECTED_CHECK_ID");
                        BluetoothDeviceInfo targetDevice = (BluetoothDeviceInfo) msg.obj;
                        // arg2 carries the index from checkConnected; a value of 0 or less drops
                        // all connections first, while the index 1 that connectDevice uses skips
                        // this step.
                        if (msg.arg2 <= 0) {
                            disconnect();
                        }

                        if (targetDevice != null) {
                            // The current sender is reused when DeviceManager holds one; a new
                            // sender is built from the device name only when it holds none.
                            CommandSender commandSender = DeviceManager.getInstance().getCommandSender();
                            if (null == commandSender) {
                                commandSender = DeviceManager.getInstance().createCommandSender(context, true, targetDevice.getDevice().getName());
                            }
                            BluetoothConnection connection = null;
                            if (commandSender instanceof BluetoothConnection) {
                                connection = (BluetoothConnection) commandSender;
                            }
                            onDeviceConnected(connection, targetDevice);
                        }
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };


    /**
     * 回调函数
     *
     * @param type 错误类型，在回调函数中当ValueListener的index
     */
    private void notifyError(int type) {
        // The error codes this class sends are 1 for a scan that finished without a match and -1
        // for an empty name or address in connectByAddress.
        if (connectCallback != null) {
            connectCallback.setIndex(type);
        }
    }

    /**
     * 上下文的对象是否不存在了
     *
     * @return
     */
    public boolean isContextInvalid() {
        // The cast requires the stored context to be an Activity; any other Context type throws
        // ClassCastException here.
        if (this.context == null || ((Activity) this.context).isFinishing()) {
            return true;
        }
        return false;
    }

    /**
     * 资源的释放
     */
    public void release() {
        // Dropping the singleton makes the next getInstance build a new manager, scanner and list
        // with the context it is then given.
        if (bluetoothController != null) {
            bluetoothController.close();
        }
        if (null != deviceList) {
            deviceList.clear();
            deviceList = null;
        }
        instance = null;
    }

    /**
     * 根据蓝牙地址连接设备
     *
     * @param address       地址
     * @param name          设备名称
     * @param connectLister 连接回调
     */
    public void connectByAddress(String name, String address, final ValueListener connectLister) {
        // A null listener returns at once, and with Bluetooth off the method returns without any
        // callback, as searchAndConnect does.
        if (connectLister == null) {
            return;
        }
        // 获得本地蓝牙适配器--客户端
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        // 判断蓝牙是否打开
        if (!bluetoothAdapter.isEnabled()) {
            return;
        }

        this.connectCallback = connectLister;
        // Both strings must be non-empty; getRemoteDevice then throws IllegalArgumentException for
        // a string that is not a valid Bluetooth address, and that exception reaches the caller.
        if (!StringUtils2.isEmpty(name) && !StringUtils2.isEmpty(address)) {
            //建立连接
            BluetoothDevice remoteDevice = bluetoothAdapter.getRemoteDevice(address);
            BluetoothDeviceInfo bluetoothDeviceInfo;
            bluetoothDeviceInfo = new BluetoothDeviceInfo();
            bluetoothDeviceInfo.setAddress(address);
            bluetoothDeviceInfo.setName(name);
            bluetoothDeviceInfo.setDevice(remoteDevice);
            // Goes through the same checks as a scanned match, but skips scanning and leaves
            // connected and retryCount untouched.
            connectDevice(bluetoothDeviceInfo);
        } else {
            connectLister.setIndex(-1); // 参数错误
        }
    }
}
