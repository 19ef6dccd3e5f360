/*
 * Finds nearby Bluetooth devices whose names are either twelve digits or one fixed name, keeps
 * them in one list of BluetoothDeviceInfo, and reports changes to a single BluetoothListener. The
 * constructor asks for the adapter to be turned on, chooses once between classic discovery and BLE
 * scanning, and registers a broadcast receiver. Classic results arrive as system broadcasts and
 * BLE results arrive through bleScanCallback. Both paths pass through isTargetDevice and then
 * addDevice, which skips addresses already in the list. Custom connection broadcasts rewrite the
 * status text in the shared list and pass it to the listener. close unregisters the receiver,
 * stops scanning and empties the list.
 */
package com.renvenix.physics.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import com.renvenix.bluetooth.R;
import com.renvenix.physics.bluetooth.ble.BleScanner;
import com.renvenix.physics.entity.BluetoothDeviceInfo;
import com.renvenix.physics.listener.BluetoothListener;
import com.renvenix.physics.utils.LogUtils;

import java.util.ArrayList;
import java.util.Set;

public class BluetoothScanManager {
    private static final String TAG = "BluetoothScanManager";
    private BluetoothAdapter adapter;
    private BluetoothListener listener;
    /**
     * One list instance is shared by the receiver, the BLE callback and the scan methods. The same
     * object goes to the listener and out of getDevices, and it is only ever cleared in place, so
     * callers holding it see every later change.
     */
    private ArrayList<BluetoothDeviceInfo> devices;
    private Context context;
    /**
     * Lets close unregister only once per registration. It is reset before the unregister call, so
     * a second close skips the call even if the first one threw.
     */
    private boolean receiverRegistered = false;
    /**
     * Fixed at construction. It decides which actions the receiver listens for, whether bleScanner
     * exists, and which branch scanDevices and close take.
     */
    private boolean bleMode;
    private BleScanner bleScanner;
    
    public BluetoothScanManager(Context context) {
        this(context, false);
    }
    
    /**
     * The enable request does not wait for the adapter. In classic mode the later
     * ACTION_STATE_CHANGED to STATE_ON starts discovery on its own.
     */
    public BluetoothScanManager(Context context, boolean supportBle) {
        this.bleMode = supportBle;
        this.context = context;
        this.adapter = BluetoothAdapter.getDefaultAdapter();
        if (!this.adapter.isEnabled()) {
            this.adapter.enable();
        }
        
        this.devices = new ArrayList<>();
        // bleScanCallback is a field initializer, so it is already set when this line runs.
        // bleScanner stays null in classic mode, and each use of it sits behind a bleMode check.
        this.bleScanner = (bleMode? new BleScanner(adapter, bleScanCallback): null);
        // Registration happens on every construction, so each instance needs close to release its
        // receiver.
        registerReceiver();
    }

    /**
     * The current list is pushed right away with code 0, so a new listener can show devices found
     * earlier. Passing null only stops the callbacks.
     */
    public void setListener(BluetoothListener btlistener) {
        this.listener = btlistener;
        if (this.listener != null) {
            this.listener.onStatusChanged(this.adapter, 0, this.devices, null);
        }
    }

    private void registerReceiver() {
        LogUtils.i(TAG, "BluetoothScanManager register Receiver");
        IntentFilter filter = new IntentFilter();
        // In BLE mode only the custom connection actions below are registered, so the discovery,
        // state, name and bond branches of onReceive never run.
        if (!bleMode) {
            filter.addAction(BluetoothDevice.ACTION_FOUND);
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            filter.addAction(BluetoothDevice.ACTION_NAME_CHANGED);
            filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        }
        
        filter.addAction("action.bt.device.con.coning");
        filter.addAction("action.bt.device.con.success");
        filter.addAction("action.bt.device.con.fail");
        filter.addAction("action.bt.device.con.lost");
        filter.addAction("DPUDeviceConnectFail");//蓝牙连接失败广播
        
        // From API 33, RECEIVER_NOT_EXPORTED stops broadcasts sent by other apps from reaching
        // this receiver. Older versions have only the two-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(bluetoothReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(bluetoothReceiver, filter);
        }
        receiverRegistered = true;
    }


    private final BroadcastReceiver bluetoothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context mcontext, Intent intent) {
            final String action = intent.getAction();
            LogUtils.log(TAG, "action=" + action);
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {// 找到设备
                BluetoothDevice btDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (btDevice == null || !isTargetDevice(btDevice)) {
                    return;
                }
                
                // Bonded devices are skipped here because startClassicDiscovery has already added
                // them from getBondedDevices with isBonded true.
                if (btDevice.getBondState() != BluetoothDevice.BOND_BONDED) {
                    addDevice(btDevice, false);
                    LogUtils.i(TAG, "no Bonded Devices name=" + btDevice.getName() + " address="
                            + btDevice.getAddress());
                }
            } else if (BluetoothDevice.ACTION_NAME_CHANGED.equals(action)) {// 名称改变
                BluetoothDevice btDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                LogUtils.i(TAG, "ACTION_NAME_CHANGED Devices name=" + btDevice.getName() + " address="
                        + btDevice.getAddress());

                // A device whose name first arrives here can now pass the name filter. addDevice
                // ignores an address that is already listed, so the name of an existing entry is
                // not refreshed.
                if (btDevice != null && isTargetDevice(btDevice)) {
                    if (btDevice.getBondState() != BluetoothDevice.BOND_BONDED) {
                        addDevice(btDevice, false);
                    } else {
                        addDevice(btDevice, true);
                    }
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {// 扫描结束
                LogUtils.i(TAG, "BluetoothAdapter ACTION_DISCOVERY_FINISHED");
                if (listener != null) {
                    listener.onScanFinished();
                }

            } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {// 状态改变
                int BlueToothState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF);
                // Only a change into STATE_ON restarts discovery, which clears the list and adds
                // the bonded devices again.
                if (BlueToothState == BluetoothAdapter.STATE_ON) {
                    int bltstate = intent.getIntExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, BluetoothAdapter.STATE_OFF);
                    LogUtils.i(TAG, "BluetoothAdapter ACTION_STATE_CHANGED STATE_ON and EXTRA_PREVIOUS_STATE="
                            + bltstate);
                    startClassicDiscovery();
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
                LogUtils.i(TAG, "BluetoothAdapter ACTION_DISCOVERY_STARTED");
                if (listener != null) {
                    listener.onScanStarted();
                }
            } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                LogUtils.i(TAG, "BluetoothAdapter ACTION_BOND_STATE_CHANGED");
                BluetoothDevice btDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                LogUtils.i(TAG, "ACTION_BOND_STATE_CHANGED name=" + btDevice.getName() + " address="
                        + btDevice.getAddress());
            } else if ("action.bt.device.con.coning".equals(action) ||
                    "action.bt.device.con.success".equals(action) ||
                    "action.bt.device.con.fail".equals(action) ||
                    "action.bt.device.con.lost".equals(action)) {

                // The bundle carries "bluetoothDevice", "status" and "type". Without a bundle, the
                // broadcast is dropped and the listener is not told.
                Bundle b = intent
                        .getBundleExtra("customBluetoothBroadcastIntentExtraBundle");
                if (b == null) {
                    return;
                }
                // On fail the list is left as it is. On connecting, success or lost, the matching
                // entry gets the sent status and bonded true, and every other entry goes back to
                // the not-connected text.
                if (!"action.bt.device.con.fail".equals(action)) {

                    updateDevice((BluetoothDevice) b.getParcelable("bluetoothDevice"),
                            b.getString("status"), true);
                }
                if (listener != null) {
                    // Bundle.getInt returns 0 when "type" is absent, so the listener then gets
                    // code 0.
                    listener.onStatusChanged(adapter, b.getInt("type"), devices, null);
                }

                if ("action.bt.device.con.success".equals(action)) {
                    if (listener != null) {
                        listener.onConnectSuccess("");
                    }
                } else if ("action.bt.device.con.fail".equals(action)) {

                } else if ("action.bt.device.con.lost".equals(action)) {

                } else if ("action.bt.device.con.coning".equals(action)) {

                }
            } else if ("DPUDeviceConnectFail".equals(action)) {//蓝牙连接失败广播

                updateConnectResult(intent.getStringExtra("deviceName"), context.getString(R.string.bluetooth_connect_fail));
                if (listener != null) {
                    // Unlike the other calls, this one passes null in place of the device list, so
                    // the listener has to accept a null list for code 180.
                    listener.onStatusChanged(adapter, 180, null, null);
                }
            }

        }
    };

    /**
     * BLE results take the same filter and dedupe path as classic ACTION_FOUND, but every result
     * is added as not bonded.
     */
    private BleScanner.BleScanCallback bleScanCallback = new BleScanner.BleScanCallback() {
        @Override
        public void onScanFinished() {
            LogUtils.i(TAG, "BLE_SCAN_FINISHED");
            if (listener != null) {
                listener.onScanFinished();
            }
        }
        
        @Override
        public void onScanResult(BluetoothDevice btDevice) {
            LogUtils.log(TAG,"onScanResult =bluetoothDevice " + btDevice.getName());
            if (btDevice == null || !isTargetDevice(btDevice)) {
                return;
            }
            addDevice(btDevice, false);
            LogUtils.i(TAG, "no Bonded Devices name=" + btDevice.getName() + " address="
                    + btDevice.getAddress());
        }
        
        @Override
        public void onScanFailed(int error) {
            // A failure reaches the listener as an ordinary scan finish. The error code is only
            // logged.
            LogUtils.log(TAG, "BLE_SCAN_FINISHED WITH ERROR=" +error);
            if (listener != null) {
                listener.onScanFinished();
            }
        }
        
        @Override
        public void onScanStarted() {
            LogUtils.i(TAG, "BLE_SCAN_STARTED");
            if (listener != null) {
                listener.onScanStarted();
            }
        }
    };


    public ArrayList<BluetoothDeviceInfo> getDevices() {
        return this.devices;
    }

    public void startScan() {
        scanDevices();
    }

    // 注销广播，停止扫描并清空设备列表
    public void close() {
        try {
            if (receiverRegistered) {
                receiverRegistered = false;
                context.unregisterReceiver(bluetoothReceiver);
            }
        } catch (Exception e1) {
            try {
                e1.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }

        if (bleMode) {
            if (adapter != null && adapter.isEnabled()) {
                bleScanner.stopScan();
            }
        } else if(adapter.isDiscovering()) {
            adapter.cancelDiscovery();
        }
        
        getDevices().clear();
    }

    public void scanDevices() {
        if (bleMode) {
            bleScanner.startScan();
        } else {
            // enable does not block, so discovery starts at once and starts again when the
            // STATE_ON broadcast arrives.
            if (!adapter.isEnabled()) {
                adapter.enable();
            }
            startClassicDiscovery();
        }
    }

    /**
     * Rebuilds the list from scratch: it clears it, adds each bonded target device as bonded (one
     * code-100 callback for each), then starts discovery. An ongoing discovery is cancelled first
     * so that startDiscovery begins a fresh one.
     */
    private synchronized void startClassicDiscovery() {
        getDevices().clear();

        // 添加配对设备
        Set<BluetoothDevice> pairedDevices = adapter.getBondedDevices();
        if (pairedDevices != null) {
            for (BluetoothDevice device : pairedDevices) {

                
                if (device != null) {
                    if (!isTargetDevice(device)) {
                        continue;
                    }
                    LogUtils.i(TAG, "Bonded Devices name=" + device.getName());
                    addDevice(device, true);
                }
            }
        }
        LogUtils.i(TAG, "开始扫描蓝牙设备列表...");
        if (adapter.isDiscovering()) {
            adapter.cancelDiscovery();
        }
        adapter.startDiscovery();

    }



    /**
     * Dedupes by address with a linear search. A new entry always starts unconnected with the
     * not-connected text, and the listener gets code 100 with the whole list once for each device
     * added.
     */
    private void addDevice(BluetoothDevice btDevice, boolean isBonded) {
        boolean isDeviceAdd = false;
        for (int i = 0; i < devices.size(); i++) {// 判断设备是否已在列表中
            if (btDevice.getAddress().equals(devices.get(i).getAddress())) {
                isDeviceAdd = true;
                break;
            }
        }
        if (!isDeviceAdd) {// 未添加的设备加入列表并通知刷新
            BluetoothDeviceInfo bTDevice = new BluetoothDeviceInfo();
            bTDevice.setName(btDevice.getName());
            bTDevice.setAddress(btDevice.getAddress());
            bTDevice.setBonded(isBonded);
            bTDevice.setConnected(false);
            bTDevice.setDevice(btDevice);
            bTDevice.setStatus(context.getString(R.string.bluetooth_no_connected));
            devices.add(bTDevice);
            if (listener != null) {
                listener.onStatusChanged(adapter, 100, devices, null);
            }
        }
    }

    /**
     * isConnect is written into the bonded flag. Example: the list holds A and B, and a broadcast
     * arrives for B with status "s". B becomes bonded with status "s", and A is reset to the
     * not-connected text. Entries with no device also get that text.
     */
    private void updateDevice(BluetoothDevice btDevice, String connStatus,
                              boolean isConnect) {
        if (btDevice == null) {
            return;
        }

        for (int i = 0; i < devices.size(); i++) {
            BluetoothDevice listdevice = devices.get(i).getDevice();
            if (listdevice != null && listdevice.getAddress().equals(btDevice.getAddress())) {
                devices.get(i).setBonded(isConnect);
                devices.get(i).setStatus(connStatus);
            } else {// 其他设备的状态文字改为未连接
                devices.get(i).setStatus(context.getString(R.string.bluetooth_no_connected));
            }
        }
    }

    /**
     * Each entry's device address is compared with connAddress. Example: for a list A and B with B
     * matching, B becomes bonded with connStatus, and A goes back to the not-connected text.
     */
    private void updateConnectResult(String connAddress,
                                     String connStatus) {
        for (int i = 0; i < devices.size(); i++) {
            if (devices.get(i).getDevice().getAddress().equals(connAddress)) {
                devices.get(i).setBonded(true);
                devices.get(i).setStatus(connStatus);
            } else {// 其他设备的状态文字改为未连接
                devices.get(i).setStatus(context.getString(R.string.bluetooth_no_connected));
            }
        }
    }
    
    private boolean isTargetDevice(BluetoothDevice btDevice) {
        String deviceName = btDevice.getName();
        // matches needs the whole name to fit, so "123456789012" passes, while "12345678901"
        // (eleven digits) or "A123456789012" fail. A null name is always rejected.
        return (deviceName != null && deviceName.matches("([0-9]{12})")) 
                || (deviceName != null && deviceName.equals("9896300-OTA"));
    }
}
