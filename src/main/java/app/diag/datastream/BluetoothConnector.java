/*
 * Finds a Bluetooth device by name through a scanner and connects to it, or connects directly to a
 * given name and address. connectByName and connect reset the state, read the saved serial number
 * and start a ten-second scan. Scanner callbacks post codes to a handler, which refreshes the
 * device list and calls connectMatchedDevice on each update. A match goes to connectToDevice,
 * which uses the ConnectionManager's current connection to decide whether to reuse it, close it or
 * open a fresh one, and then calls connectWithDevice. Results reach one shared CarYearListener:
 * onValueSelected with an address, onItemSelected with 1 when a scan ends unmatched, or -1 for an
 * empty name or address.
 */
package app.diag.datastream;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.x431.diag.R;
import com.evratix.common.utils.MLog;

import com.renvenix.framework.cache.PreferenceHelper;
import app.printer2.ToastUtils2;
import app.callback.CarYearListener;
import app.config2.StringUtils2;
import app.core.link.ConnectionManager;
import physics.link.BaseConnection;
import app.core.link.bluetooth.BluetoothConnection;
import app.core.link.bluetooth.BluetoothSearcher;
import physics.callback.ScanCallback2;
import app.core.link.model.BluetoothDeviceDto;
import app.core.link.util.BytesUtil;

import java.util.ArrayList;

public class BluetoothConnector {

    /**
     * Set by getInstance and cleared by release; the object keeps the first Context it was given.
     */
    private static BluetoothConnector instance;
    public BluetoothAdapter adapter;
    private  BluetoothSearcher scanner;
    /**
     * 所有已发现的设备列表
     */
    private  ArrayList<BluetoothDeviceDto> deviceList = null;
    private Context context;

    private String serialNo;
    private String targetName;

    /**
     * Message code for the connection check; the handler's case for it and checkDeviceConnected
     * both depend on this value.
     */
    private final int checkMessageId = 20502;
    /**
     * Counts scan timeouts since connectByName reset it to 0. Starting at 3, a timeout that
     * arrives before any connectByName stops the scan without rescanning.
     */
    private int retryCount = 3;
    /**
     * Set to true as soon as a name matches, before connecting, so later list refreshes skip
     * matching and a finished scan does not report code 1.
     */
    public boolean connected = false;
    /**
     * When false, a match is reported to the callback by address instead of being connected; only
     * connect changes it.
     */
    public boolean autoConnect = true;

    /**
     * Built with the no-argument constructor, so it uses the Looper of the thread that first calls
     * getInstance. Every case below runs there, including the check posted from a worker thread.
     * Any exception from a case is printed and swallowed.
     */
    private  final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case 110:
                        Log.d("btlog", "hanlderMessage BluetoothManager.BT_DEVICE_LIST_REFERSH");
                        // Device list updates from onDeviceFound arrive here; each update re-reads
                        // the scanner list and tries to match again.
                        refreshDevices();
                        break;
                    case 180:
                        Log.d("btlog", "hanlderMessage BluetoothManager.BT_DEVICE_MORE_CON_FAIL");
                        refreshDevices();
                        break;
                    case 170://BT_DEVICE_SCAN_FINISH
                        Log.d("btlog", "hanlderMessage BluetoothManager.BT_DEVICE_SCAN_FINISH");
                        refreshDevices();
                        // A finished scan with no match reports 1 through onItemSelected; after a
                        // match, nothing is reported here.
                        if(!connected) {
                            invokeCallbackCode(1);
                        }
                        break;
                    case 160://BT_DEVICE_SCAN
                        Log.d("btlog", "hanlderMessage BluetoothManager.BT_DEVICE_SCAN");
                        break;
                    case 20502:
                        Log.d("btlog", "hanlderMessage BluetoothManager.MESSAGE_DEVICE_CONNECTED_CHECK_ID");
                        BluetoothDeviceDto device = (BluetoothDeviceDto) msg.obj;
                        // checkDeviceConnected sends the caller's value in arg2; 1 keeps the
                        // current connection.
                        if (msg.arg2 <= 0) {
                            clearDeviceManager();
                        }

                        if (device != null) {
                            // Reuses the manager's current connection and creates one for the
                            // device's name only when there is none. A non-Bluetooth connection
                            // leaves connection null, which connectWithDevice answers with an
                            // error toast.
                            BaseConnection c = ConnectionManager.getInstance().getConnection();
                            if (c == null) {
                                c = ConnectionManager.getInstance().getConnection(context, true, device.getDevice().getName());
                            }
                            BluetoothConnection connection = null;
                            if (c instanceof BluetoothConnection) {
                                connection = (BluetoothConnection) c;
                            }
                            connectWithDevice(connection, device);
                        }
                        break;
                    case 1:
                        // 搜索超时：停止搜索，重试次数未用完时重新搜索
                        retryCount++;
                        if(scanner != null) {
                            scanner.stopScan();
                            // Trace after connectByName: the first timeout makes 1 and the second
                            // makes 2, and both restart the scan. The third makes 3 and the scan
                            // stays stopped, so at most three ten-second scans run.
                            if(retryCount <= 2){
                                startScanTimeout();
                            }
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * 蓝牙回调接口
     */
    public ScanCallback2 btListener = new ScanCallback2() {
        @Override
        public void onDeviceFound(BluetoothAdapter mAdapter, int resultCode, ArrayList<BluetoothDeviceDto> data, Object extra) {
            Log.e("btlog", "onBluetoothListener onBluetooth callback");
            // Code 180 and all other codes go out under separate message codes, but both handler
            // cases refresh the list the same way; the code rides along as msg.obj.
            if (resultCode != 180) {
                Message message = handler.obtainMessage(110, resultCode);
                handler.sendMessage(message);
            } else {
                Message message = handler.obtainMessage(180, resultCode);
                handler.sendMessage(message);
            }

        }


        @Override
        public void onError(String message) {
            Log.e("btlog", "onBluetoothConnSuccess()");
            if(scanner != null){
                scanner.stopScan();
            }
            MLog.e("btlog", "蓝牙连接成功");
        }

        @Override
        public void onComplete() {
            Log.e("btlog", "onBluetoothScanFinish()");
            // The end of a scan goes through the handler, so the final refresh and the failure
            // report run on the handler's thread.
            handler.sendEmptyMessage(170);
        }

        @Override
        public void onCancel() {
            Log.e("btlog", "onBluetoothScanStart()");
            handler.sendEmptyMessage(160);
        }

    };


    /**
     * Takes the first entry whose name equals targetName or serialNo, then stops the scanner and
     * drops the pending timeout so no rescan follows. Entries with a null name are skipped, and
     * with no match nothing changes.
     */
    private void connectMatchedDevice(){
        if(connected){
            return;
        }
        if(deviceList != null){
            for (int i = 0; i < deviceList.size(); i++) {
                BluetoothDeviceDto item =  deviceList.get(i);
                String scanName = item.getName();
                if(scanName != null) {
                    Log.d("btlog","item.name="+item.getName());
                    if(scanName.equals(targetName) || scanName.equals(serialNo)){
                        connected = true;
                        if(autoConnect) {
                            connectToDevice(item);
                        } else {
                            if(callback != null) {
                                callback.onValueSelected(item.getAddress());
                            }
                        }
                        if(scanner != null){
                            scanner.stopScan();
                        }
                        // Removing message 1 cancels the ten-second timeout queued by
                        // startScanTimeout.
                        handler.removeMessages(1);
                        break;
                    }
                }
            }
        }

    }

    /**
     * Resets the retry count and the connected flag and replaces the shared callback before
     * searching. If Bluetooth is off, it returns without calling any callback.
     */
    public void connectByName(String name, CarYearListener callback){
        // Reading the serial number lets a device named after it match as well; both comparisons
        // use equals, so they are exact and case-sensitive.
        serialNo = PreferenceHelper.getInstance(context).getString("serialNo");
        this.targetName = name;
        this.callback = callback;
        retryCount = 0;
        connected = false;
        adapter = BluetoothAdapter.getDefaultAdapter();
        if (!adapter.isEnabled()) {
            return;
        }
        beginSearch();
    }

    /**
     * Compat mode picks the two-argument scanner constructor. Either way, btListener is registered
     * before any scan starts.
     */
    private BluetoothConnector(Context context){
        this.context = context;
        if (!ConnectionManager.getInstance().isCompatMode()){
            scanner = new BluetoothSearcher(this.context.getApplicationContext());
        }else{
            scanner = new BluetoothSearcher(this.context.getApplicationContext(), true);
        }
        //注册蓝牙回调
        scanner.setScanCallback(btListener);
        deviceList = new ArrayList<>();
    }

    /**
     * Double-checked creation; later calls return the same object and ignore their context.
     */
    public static BluetoothConnector getInstance(Context context){
        if(instance == null){
            synchronized (BluetoothConnector.class) {
                if (instance == null) {
                    instance = new BluetoothConnector(context);
                }
            }
        }
        return instance;
    }

    /**
     * Each scan gets a ten-second timeout message 1; the handler's case 1 stops the scan and may
     * call this method again.
     */
    private void startScanTimeout() {
        if(scanner != null){
            scanner.startScan();
            handler.sendEmptyMessageDelayed(1, 10 * 1000);
        }
    }

    /**
     * 开始搜索
     */
    private void beginSearch() {
        // Appends the scanner's current list without clearing it, so entries from earlier searches
        // stay until the next refreshDevices clears them. Matching starts only at the first
        // refresh.
        deviceList.addAll(scanner.getDeviceList());
        MLog.e("btlog", "start search bt mBluetoothListAdapterArrayList:"
                + deviceList.size());
        startScanTimeout();
    }

    /**
     * 连接到指定蓝牙设备
     */
    private void connectToDevice(BluetoothDeviceDto item) {
        if (item == null) {
            return;
        }

        // When the shared status flag says a device is already connected, no new connection is
        // made, but the caller still receives the address through onValueSelected.
        if (DiagnoseConstants.driviceConnStatus) {
            ToastUtils2.showToast(context, R.string.bluetooth_search_with_connected_state_message);
            if(callback != null) {
                callback.onValueSelected(item.getAddress());
            }
            return;
        }

        String name = item.getDevice().getName();
        BluetoothConnection connection = null;
        // Unlike the handler's check, this always asks the manager for a connection for this name,
        // which is created if needed.
        BaseConnection c = ConnectionManager.getInstance().getConnection(context,true, name);
        if (c instanceof BluetoothConnection) {
            connection = (BluetoothConnection) c;
        }

        if (connection != null) {
            // With state 3 and an unsaved or already-connected device, the work goes through
            // checkDeviceConnected, which keeps the connection on the handler thread. Otherwise
            // everything is disconnected here and a fresh connection is made at once.
            if (connection.getState() == 3) {
                if (!BytesUtil.isDeviceSaved(context, name) || BytesUtil.isDeviceConnected(context, name)) {
                    checkDeviceConnected(1, item);
                    return;
                } else {
                    // Closing first means the following getConnection builds a new connection for
                    // the name.
                    clearDeviceManager();
                    c = ConnectionManager.getInstance().getConnection(context, true, name);
                    connection = null;
                    if (c instanceof BluetoothConnection) {
                        connection = (BluetoothConnection) c;
                    }
                    connectWithDevice(connection, item);
                    return;
                }

            } else {
                connectWithDevice(connection, item);
            }
        } else {
            // Reached when the manager's connection is not a Bluetooth one.
            MLog.d("btlog","当前不是蓝牙连接模式 需关闭当前设备");
            ToastUtils2.showToast(context, "Communication mode error!");
        }
    }

    /**
     * 通知当前回调
     */
    private void invokeCallbackCode(final int which) {
        // Code 1 means a scan ended without a match; connectDevice sends -1 directly rather than
        // through here.
        if (callback != null) {
            callback.onItemSelected(which);
        }
    }

    /**
     * 清除连接管理器
     */
    private void clearDeviceManager() {
        ConnectionManager.getInstance().closeConnection();
    }

    /**
     * 刷新蓝牙设备到列表
     */
    private void refreshDevices() {
        // Replaces the list with the scanner's current one before matching, so devices no longer
        // reported drop out.
        deviceList.clear();
        deviceList.addAll(scanner.getDeviceList());
        connectMatchedDevice();
    }

    private CarYearListener callback;
    /**
     * 连接到指定名称和地址的设备
     */
    public void connectDevice(String deviceName, String deviceAddress, CarYearListener callback) {
        // A null callback returns at once and does nothing. With Bluetooth off it also returns
        // silently and leaves the earlier callback in place.
        if (callback == null) {
            return;
        }

        adapter = BluetoothAdapter.getDefaultAdapter();
        if (!adapter.isEnabled()) {
            return;
        }


        this.callback = callback;
        // An empty name or address is reported as -1 and no connection is attempted.
        if (StringUtils2.isEmpty(deviceName) || StringUtils2.isEmpty(deviceAddress)) {
            callback.onItemSelected(-1);
        } else {
            BluetoothDevice btDevice = adapter.getRemoteDevice(deviceAddress);//根据蓝牙地址生成远程BT设备
            // Filled by hand because it did not come from a scan; connectToDevice takes the name
            // from the remote device's getName, not from deviceName.
            BluetoothDeviceDto device = new BluetoothDeviceDto();
            device.setAddress(deviceAddress);
            device.setName(deviceName);
            device.setDevice(btDevice);
            connectToDevice(device);

        }
    }

    /**
     * Connects, sets the shared status flag, saves the address and name under bluetooth_address
     * and bluetooth_name, then reports the address. The flag is set right after connect is called,
     * not after a result comes back.
     */
    public void connectWithDevice(BluetoothConnection connection, BluetoothDeviceDto item){
        if (connection != null) {
            connection.connect(item.getDevice());
            DiagnoseConstants.driviceConnStatus = true;
            String name = item.getName();
            String addr = item.getAddress();
            PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(context);
            preferenceHelper.putString("bluetooth_address", addr);
            preferenceHelper.putString("bluetooth_name", name);
            if(callback != null) {
                callback.onValueSelected(item.getAddress());
            }
        } else {
            MLog.d("btlog","当前不是蓝牙连接模式 需关闭当前设备");
            ToastUtils2.showToast(context, "Communication mode error!");
        }

    }

    /**
     * 连接检查
     */
    public void checkDeviceConnected(final int message, final BluetoothDeviceDto device) {
        // The thread only posts the message; the work still runs on the handler's thread. The
        // caller's value goes in arg2.
        new Thread() {
            @Override
            public void run() {
                MLog.d("btlog","device Connected Check");
                Message message1 = handler.obtainMessage(checkMessageId, 0, message, device);
                handler.sendMessage(message1);
            }
        }.start();
    }

    /**
     * Assumes the stored context is an Activity; any other Context type makes the cast throw.
     */
    public boolean isContextInvalid(){
        return context == null || ((Activity)context).isFinishing();
    }

    /**
     * Stops the scan, drops the list and clears the singleton, so the next getInstance builds a
     * new connector with a fresh scanner.
     */
    public void release(){
        if(scanner != null) {
            scanner.stopScan();
        }
        if(deviceList != null) {
            deviceList.clear();
            deviceList = null;
        }
        instance = null;
    }

    /**
     * The only method that sets autoConnect; connectByName alone keeps the value the last connect
     * left, which is true at start.
     */
    public void connect(String targetName, boolean autoConnect, CarYearListener callback){
        this.autoConnect = autoConnect;
        connectByName(targetName, callback);
    }

}
