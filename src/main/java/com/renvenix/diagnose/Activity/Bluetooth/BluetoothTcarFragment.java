/*
 * Shows a list of nearby Bluetooth devices, keeping only those whose name is exactly 12
 * characters, and connects to the one the user taps. It also connects by itself when a refresh
 * leaves exactly one device. The scanner's callbacks and the background connection check post
 * numeric message codes to one Handler, which refreshes the shared device list, updates the scan
 * button and runs the connect step. A state receiver is registered in onCreate, before initView
 * may switch Bluetooth on, so a later STATE_ON broadcast starts the search; it is unregistered in
 * onDestroy. A successful connect saves the device's name and address in preferences.
 */
package com.renvenix.diagnose.Activity.Bluetooth;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.annotation.Nullable;

import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.x431.diag.R;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.eventbus.CommonEvent;
import com.evratix.common.utils.MLog;

import com.renvenix.framework.cache.PreferenceHelper;
import app.printer2.ToastUtils2;
import app.config2.DiagnoseUtils;
import app.diag.datastream.AppUtils;
import app.config2.PathUtils;
import diag.ui.adapter.DeviceListAdapter;
import app.dialog.PermissionDialog;
import app.core.link.ConnectionManager;
import app.core.link.bluetooth.BluetoothConnection;
import app.core.link.bluetooth.BluetoothSearcher;
import physics.callback.ScanCallback2;
import app.core.link.model.BluetoothDeviceDto;
import physics.link.BaseConnection;
import app.core.link.util.BytesUtil;

import java.util.ArrayList;
import java.util.Iterator;

import org.simple.eventbus.EventBus;

public class BluetoothTcarFragment extends TSFragment {
    private BluetoothStateReceiver stateReceiver;
    private BluetoothSearcher bluetoothScanner;
    private DeviceListAdapter listAdapter = null;
    /**
     * The same list object is handed to the adapter in initView; filterValidDevices edits it in
     * place and returns it, so the adapter keeps pointing at the current contents.
     */
    private ArrayList<BluetoothDeviceDto> deviceList = null;
    @BindView(R.id.listview_show)
    public ListView listview_show;
    @BindView(R.id.btn_scan)
    public Button mBtnScan;
    private BluetoothAdapter bluetoothAdapter;
    private final int connectWhat = 0x5016;
    /**
     * Reset in initView, set from the permission request result and read in onResume to decide
     * whether to open the location settings.
     */
    private boolean permissionGranted = false;

    /**
     * With a null bundle no arguments are set at all.
     */
    public static BluetoothTcarFragment newInstance(Bundle bundle) {
        BluetoothTcarFragment bluetoothFragment = new BluetoothTcarFragment();
        if (bundle != null) {
            bluetoothFragment.setArguments(bundle);
        }
        return bluetoothFragment;
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_bluetooth_connect;
    }

    /**
     * Posts a successful CommonEvent on the default EventBus, with the given code as its event
     * type; the back key and the left title button both send 51 before closing.
     */
    private void postCommonEvent(int isShow) {
        MLog.e("ykw", "bluetooth 将事件发送给监听者:" + isShow);
        CommonEvent event = new CommonEvent();
        event.setEventType(isShow);
        event.setSuccessful(true);
        EventBus.getDefault().post(event);
    }

    /**
     * Listens only for adapter state changes; onDestroy unregisters the receiver if it was
     * created.
     */
    private void registerStateReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        stateReceiver = new BluetoothStateReceiver();
        getActivity().registerReceiver(stateReceiver, filter);
    }

    @Override
    public void setLeftClick() {
        postCommonEvent(51);
        getActivity().finish();
    }

    /**
     * Removes entries in place through the iterator, so the caller's list and the returned list
     * are the same object. For example, a 12-character name such as "ABCDEFGHIJKL" is kept, while
     * "Phone" or a null name is dropped. A null or empty list comes back unchanged.
     */
    private ArrayList<BluetoothDeviceDto> filterValidDevices(ArrayList<BluetoothDeviceDto> deviceList) {

        if ((deviceList != null) && (deviceList.size() > 0)) {
            Iterator<BluetoothDeviceDto> iterator = deviceList.iterator();
            while (iterator.hasNext()) {
                String tcar = iterator.next().getName();
                if (!(tcar != null && (tcar.length() == 12))) {
                    iterator.remove();
                }
            }
        }
        return deviceList;
    }

    /**
     * 蓝牙搜索
     */
    public ScanCallback2 searchListener = new ScanCallback2() {

        @Override
        public void onDeviceFound(BluetoothAdapter mAdapter, int mode, ArrayList<BluetoothDeviceDto> bluetoothDeviceArrayList, Object backValue) {
            // Mode 180 is sent as what 180 and any other mode as what 110, with the mode in obj;
            // the handler treats both codes the same way.
            if (mode != 180) {
                Message msg = handler.obtainMessage(110, mode);
                handler.sendMessage(msg);
            } else {
                Message msg = handler.obtainMessage(180, mode);
                handler.sendMessage(msg);
            }
        }

        @Override
        public void onError(String errorTag) {
            if (bluetoothScanner != null) {
                bluetoothScanner.stopScan();
            }
            isAutoConnectDevice = false;
            MLog.e("ykw", "蓝牙连接成功");
            Intent intent = new Intent("device_bluetooth_connect_success");
            if (getActivity() != null && !getActivity().isFinishing()) {
                getActivity().sendBroadcast(intent);
                getActivity().finish();
            }
        }

        @Override
        public void onComplete() {
            handler.sendEmptyMessage(170);
        }

        @Override
        public void onCancel() {
            handler.sendEmptyMessage(160);
        }
    };

    /**
     * The no-argument Handler binds to the Looper of the thread that builds this fragment.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            try {
                switch (msg.what) {
                    // find the new devices
                    case 110:
                        // Clears the list and refills it from the scanner, so each refresh
                        // replaces the contents instead of appending duplicates. Every refresh
                        // also posts its own three-second auto-connect check.
                        deviceList.clear();
                        deviceList.addAll(bluetoothScanner.getDeviceList());
                        // find the real tcar devices
                        deviceList = filterValidDevices(deviceList);
                        listAdapter.setDevices(deviceList);
                        scheduleAutoConnectCheck();
                        break;
                    case 180:
                        deviceList.clear();
                        deviceList.addAll(bluetoothScanner.getDeviceList());
                        // find the real tcar devices
                        deviceList = filterValidDevices(deviceList);
                        listAdapter.setDevices(deviceList);
                        scheduleAutoConnectCheck();
                        break;

                    case 160:
                        // start to search
                        if (mBtnScan != null) {
                            mBtnScan.setEnabled(false);
                            mBtnScan.setText(R.string.bluetooth_scaning);
                        }
                        break;
                    // The scan button is enabled again only when no connection attempt is running,
                    // so a finishing scan cannot unlock it during a connect; the label is reset in
                    // both cases.
                    case 170:
                        if (mBtnScan != null) {
                            if (!isAutoConnectDevice) {
                                mBtnScan.setEnabled(true);
                            }
                            mBtnScan.setText(R.string.bluetooth_scan_start);
                        }
                        break;
                    // Arrives from checkConnectedThenConnect with arg1 set to 1 when the connected
                    // check passed and 0 when it did not. On 0 the current connection is closed
                    // first. The existing connection is reused, or one is created for the device
                    // name, and a non-Bluetooth connection becomes null, which connectAndSave
                    // reports with a toast.
                    case WHAT_RECV_MESSAGE:
                        BluetoothDeviceDto tcarDevice = (BluetoothDeviceDto) msg.obj;
                        int connectionStatus = msg.arg1;
                        if (connectionStatus <= 0) {
                            disconnectDevice();
                        }
                        if (tcarDevice != null) {
                            BaseConnection connection = ConnectionManager.getInstance().getConnection();
                            if (connection == null) {
                                connection = ConnectionManager.getInstance().getConnection(getActivity(), true, tcarDevice.getDevice().getName());
                            }
                            BluetoothConnection cnnT = null;
                            if (connection instanceof BluetoothConnection) {
                                cnnT = (BluetoothConnection) connection;
                            }
                            connectAndSave(cnnT, tcarDevice);

                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * 执行连接
     */
    public void connectAndSave(BluetoothConnection cnn, BluetoothDeviceDto deviceDto) {
        if (cnn != null) {
            cnn.connect(deviceDto.getDevice());
            listview_show.setEnabled(false);
            if (mBtnScan != null) {
                mBtnScan.setEnabled(false);
            }
            String name = deviceDto.getName();
            String address = deviceDto.getAddress();
            PreferenceHelper pref = PreferenceHelper.getInstance(getActivity());
            pref.putString("bluetooth_address", address);
            pref.putString("bluetooth_name", name);
        } else {
            MLog.d("BluetoothActivity", "当前不是蓝牙连接模式 需关闭当前设备");
            ToastUtils2.showToast(getActivity(), "Communication mode error!");
        }
    }

    /**
     * Set to true when a tap or the auto-connect starts an attempt and cleared in onError. While
     * it is true, no auto-connect runs and a finished scan leaves the scan button disabled.
     */
    private boolean isAutoConnectDevice;

    /**
     * Closes the activity at once if DiagnoseConstants already reports a connected device. If
     * getState() returns 3 and BytesUtil reports the name as saved but not connected, the
     * connection is closed, fetched again and reconnected. With state 3 in any other case, the
     * connected check runs on a background thread. Any other state connects directly.
     */
    private void connectDevice(BluetoothDeviceDto deviceDto) {
        if (deviceDto != null) {
            //当前设备已连接
            if (DiagnoseConstants.driviceConnStatus) {
                getActivity().finish();
                return;
            }
            String filteredName = deviceDto.getDevice().getName();
            BaseConnection connection = ConnectionManager.getInstance().getConnection(getActivity(), true, filteredName);
            BluetoothConnection cnnT = null;
            if (connection instanceof BluetoothConnection) {
                cnnT = (BluetoothConnection) connection;
            }
            if (cnnT != null) {
                //the current connection is bluetooth
                int state = cnnT.getState();
                if (state == 3) {// 当前要连接蓝牙设备 已经连接
                    if (BytesUtil.isDeviceSaved(getActivity(), filteredName) && !BytesUtil.isDeviceConnected(getActivity(), filteredName)) {
                        disconnectDevice();
                        connection = ConnectionManager.getInstance().getConnection(getActivity(), true, filteredName);
                        if (connection instanceof BluetoothConnection) {
                            cnnT = (BluetoothConnection) connection;
                        } else {
                            cnnT = null;
                        }
                        connectAndSave(cnnT, deviceDto);
                    } else {
                        checkConnectedThenConnect(1, deviceDto);
                    }
                } else {
                    connectAndSave(cnnT, deviceDto);
                }
            } else {
                MLog.d("BluetoothActivity", "当前不是蓝牙连接模式 需关闭当前设备");
                ToastUtils2.showToast(getActivity(), "Communication mode error!");
            }
        }
    }

    private void disconnectDevice() {
        ConnectionManager.getInstance().closeConnection();
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // clear the permission result
        permissionGranted = false;
        deviceList = new ArrayList<>();
        deviceList.clear();
        listAdapter = new DeviceListAdapter(deviceList, getActivity());
        listview_show.addFooterView(new ViewStub(getActivity()));
        listview_show.setAdapter(listAdapter);
        listview_show.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps are ignored while AppUtils reports busy. Otherwise any running
                // communication is stopped before the connect.
                if (AppUtils.isBusy()) {
                    return;
                }
                ConnectionManager.getInstance().stopCommunication();
                if (listAdapter.getItem(position) != null) {
                    isAutoConnectDevice = true;
                    BluetoothDeviceDto item = (BluetoothDeviceDto) listAdapter.getItem(position);
                    connectDevice(item);
                }
            }
        });

        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        //if Bluetooth adaper disabled
        if (!bluetoothAdapter.isEnabled()) {
            bluetoothAdapter.enable();
        } else {
            startSearch();
        }

        // True here means at least one required permission is missing. If the request is granted,
        // scanning starts on the scanner, if one exists. If it is denied, the activity closes
        // unless DiagnoseUtils marks the permission as optional. Cancelling the dialog does
        // nothing.
        if (hasRequiredPermissions()) {
            new PermissionDialog(getContext(), 1, new PermissionDialog.PermissionCallback() {
                @Override
                public void onConfirm() {
                    mRxPermissions
                            .request(requiredPermissions())
                            .subscribe(aBoolean -> {
                                if (aBoolean) {
                                    permissionGranted = true;
                                    if (bluetoothScanner != null) {
                                        bluetoothScanner.startScan();
                                    }
                                } else {
                                    permissionGranted = false;
                                    if (!DiagnoseUtils.isPermissionOptional(getActivity())) {
                                        getActivity().finish();
                                    }
                                }
                            });
                }

                @Override
                public void cancel() {

                }
            }).show();
        }
    }

    @Override
    public void setPresenter(Object presenter) {

    }


    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * 权限申请
     */
    @Override
    public boolean usePermisson() {
        return true;
    }

    /**
     * The scan button unlocks the list and starts a scan on the existing scanner. The confirm
     * button only unlocks the list and the scan button.
     */
    @OnClick({R.id.btn_scan, R.id.btn_confirm})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_scan) {
            this.listview_show.setEnabled(true);
            if (bluetoothScanner != null) {
                bluetoothScanner.startScan();
            }
        } else if (id == R.id.btn_confirm) {
            if (listview_show != null) {
                listview_show.setEnabled(true);
            }
            if (mBtnScan != null) {
                mBtnScan.setEnabled(true);
            }
        }
    }

    @Override
    public String setCenterTitle() {
        return getString(R.string.tv_bluetoothlist_title);
    }

    /**
     * Returns true when either permission of the pair is not granted: BLUETOOTH_CONNECT and
     * BLUETOOTH_SCAN from Android 12 (API S) up, the coarse and fine location permissions below
     * it. It must test the same pair that requiredPermissions requests.
     */
    public boolean hasRequiredPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return !mRxPermissions.isGranted(Manifest.permission.BLUETOOTH_CONNECT)
                    || !mRxPermissions.isGranted(Manifest.permission.BLUETOOTH_SCAN);
        } else {
            return !mRxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
                    || !mRxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    private String[] requiredPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return new String[]{
                    Manifest.permission.BLUETOOTH_CONNECT
                    , Manifest.permission.BLUETOOTH_SCAN
            };
        } else {
            return new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION
                    , Manifest.permission.ACCESS_FINE_LOCATION
            };
        }
    }

    public class BluetoothStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (decode(intent)) {
                startSearch();
            }
        }

        /**
         * Returns true only for ACTION_STATE_CHANGED carrying STATE_ON. A missing EXTRA_STATE
         * falls back to ERROR and yields false, as do the transitional and off states.
         */
        private boolean decode(Intent intent) {
            if (!intent.getAction().equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                return false; // Wrong action.
            }
            int newState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE,
                    BluetoothAdapter.ERROR);
            switch (newState) {
                case BluetoothAdapter.STATE_ON: // Bluetooth is on
                    return true;
                case BluetoothAdapter.STATE_TURNING_ON:
                case BluetoothAdapter.STATE_TURNING_OFF:
                case BluetoothAdapter.STATE_OFF:
                case BluetoothAdapter.ERROR:
                default:
                    return false;
            }
        }

    }

    /**
     * Makes a new scanner on each call, using the compat constructor when ConnectionManager is in
     * compat mode, and attaches the callback. It seeds the list from the scanner's current
     * devices, filtered. It does not start scanning itself; that happens on permission grant or on
     * the scan button.
     */
    private void startSearch() {
        // creat a scanner
        if (!ConnectionManager.getInstance().isCompatMode()) {

            bluetoothScanner = new BluetoothSearcher(getActivity().getApplicationContext());
        } else {
            bluetoothScanner = new BluetoothSearcher(getActivity().getApplicationContext(), true);
        }
        bluetoothScanner.setScanCallback(searchListener);
        //first add the bond device
        deviceList.addAll(bluetoothScanner.getDeviceList());
        deviceList = filterValidDevices(deviceList);
        MLog.e("ykw", "start search bt mBluetoothListAdapterArrayList:" + deviceList.size());
    }

    /**
     * 3秒后若列表中只有一个设备且未自动连接，则自动连接该设备
     */

    private void scheduleAutoConnectCheck() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                MLog.e("ykw", "BT_DEVICE_LIST_REFERSH mBluetoothListAdapterArrayList:" + deviceList.size() + ",isAutoConnectDevice:" + isAutoConnectDevice);
                if (deviceList.size() == 1 && !isAutoConnectDevice && !AppUtils.isBusy()) {
                    if (getActivity() != null) {
                        isAutoConnectDevice = true;
                        BluetoothDeviceDto deviceDto = deviceList.get(0);
                        connectDevice(deviceDto);
                    }
                }
            }
        }, 3000);
    }

    private static final int WHAT_RECV_MESSAGE = 0x5016;

    /**
     * Runs the connected check off the handler's thread and posts the result back as
     * WHAT_RECV_MESSAGE, with 1 or 0 in arg1, mode in arg2 and the device in obj.
     */
    public void checkConnectedThenConnect(final int mode,
                                          final BluetoothDeviceDto deviceDto) {
        new Thread() {
            public void run() {
                MLog.d(
                        "BluetoothActivity", "device Connected Check");
                if (BytesUtil.isDeviceConnected(ConnectionManager.getInstance().getConnection(), deviceDto.getDevice().getName(), PathUtils.getSerialNoList())) {
                    Message msg = handler.obtainMessage(
                            WHAT_RECV_MESSAGE, 1, mode, deviceDto);
                    handler.sendMessage(msg);
                } else {
                    Message msg = handler.obtainMessage(
                            WHAT_RECV_MESSAGE, 0, mode, deviceDto);
                    handler.sendMessage(msg);
                }
            }
        }.start();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerStateReceiver();
    }


    /**
     * Scanning is stopped only when the adapter was created and Bluetooth is still enabled; the
     * receiver is unregistered in every case where it exists.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if ((listAdapter != null) && bluetoothAdapter.isEnabled()) {
            if (bluetoothScanner != null) {
                bluetoothScanner.stopScan();
                bluetoothScanner = null;
            }
        }
        if (stateReceiver != null) {
            getActivity().unregisterReceiver(stateReceiver);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if (getActivity() != null) {
                getActivity().finish();
                postCommonEvent(51);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (permissionGranted && !DiagnoseUtils.isLocationEnabled(getActivity())) {
            DiagnoseUtils.openLocationSettings(getActivity());
        }
    }


}
