package com.renvenix.diagnose.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import app.config2.StringUtils2;
import com.renvenix.diagnose.module.base.CommonResponse;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.framework.network.async.HttpRequestManager;
import com.renvenix.framework.network.async.RequestCallback;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.diagnose.module.diagnose.service.ActivationRequest;
import com.renvenix.physics.DeviceManager;
import com.renvenix.physics.utils.LogUtils;
import com.evratix.baseproject.eventbus.CommonEvent;
import com.evratix.thinksnsplus.data.beans.statistical.AppStatisticalBean;

import org.simple.eventbus.EventBus;

/**
 * Bluetooth diagnose manager
 * Handles the diagnose flow: bluetooth connection → connector mode check → activation → event dispatch
 */
public class BluetoothDiagnoseManager implements RequestCallback {

    /**
     * Lazily created by getInstance and cleared by release, so a later getInstance builds a new
     * manager and registers the receiver again.
     */
    private static BluetoothDiagnoseManager instance;
    private Context appContext;
    private HttpRequestManager httpManager;
    private String diagType = "";
    private String diagModel;
    private String serialNumber;
    private String imei;

    private BluetoothDiagnoseManager(Context context) {
        // The application context is kept so the singleton and its registered receiver do not hold
        // an Activity alive.
        this.appContext = context.getApplicationContext();
        httpManager = HttpRequestManager.getInstance(context);
        // Registration happens once per instance; release must run before the instance is dropped,
        // or the receiver stays registered.
        registerReceiver();
    }

    public static BluetoothDiagnoseManager getInstance(Context context) {
        // Double-checked creation; the field is not volatile, so the outer check alone does not
        // guarantee a fully built instance on other threads.
        if (instance == null) {
            synchronized (BluetoothDiagnoseManager.class) {
                if (instance == null) {
                    instance = new BluetoothDiagnoseManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Start diagnose flow — checks the connection, connector mode, then activates device
     *
     * @param diagnoseType e.g. "blackbox", "eobd2", etc.
     * @param vehicleModel e.g. car model name
     */
    public void startDiagnose(String diagnoseType, String vehicleModel) {
        // Both values are stored before any branch because later events and the activation result
        // read them from these fields.
        this.diagType = diagnoseType;
        this.diagModel = vehicleModel;

        // A true flag with no current device is treated as stale: the flag is cleared and a
        // reconnect is requested before the bluetooth screen opens.
        if (DiagnoseConstants.driviceConnStatus) {
            // Device already connected
            if (DeviceManager.getInstance().getCurrentDevice() != null) {
                // Proceed to check connector mode
                checkModeAndSwitch();
                return;
            }
            // Marked as connected but no current device, reconnect
            DiagnoseConstants.driviceConnStatus = false;
            DeviceManager.getInstance().reconnect();
        }
        startBluetoothService();
    }

    /**
     * Select diagnose type only, then start the bluetooth connection
     *
     * @param diagnoseType e.g. "Tcar_status", etc.
     */
    public void selectDiagType(String diagnoseType) {
        // Only the type changes here; diagModel keeps its previous value and is still sent with
        // later events.
        this.diagType = diagnoseType;
        startBluetoothService();
    }

    private void startBluetoothService() {
        BluetoothLauncher.startBluetoothActivity(appContext);
    }

    /**
     * Handles adapter power, link loss and the app's own connect-success broadcast, and drives the
     * flow once a connection is up.
     */
    private final BroadcastReceiver connectReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            LogUtils.log("dxr", "action====" + action);
            if (action == null) {
                return;
            }
            switch (action) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // Bluetooth adapter state changed
                    int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    LogUtils.log("dxr", "蓝牙开关监听 ACTION_STATE_CHANGED");
                    switch (state) {
                        case BluetoothAdapter.STATE_OFF:
                            DiagnoseConstants.driviceConnStatus = false;
                            DeviceManager.getInstance().disconnect();
                            DeviceManager.getInstance().clearConnection();
                            break;
                        default:
                            break;
                    }
                    break;
                case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                    DiagnoseConstants.driviceConnStatus = false;
                    DeviceManager.getInstance().disconnect();
                    DeviceManager.getInstance().clearConnection();
                    // The extra is dereferenced without a null check in the log line below.
                    BluetoothDevice devicedisconnect = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    LogUtils.log("dxr", devicedisconnect.getName() + "蓝牙连接监听 ACTION_ACL_DISCONNECTED");
                    break;
                case "device_bluetooth_connect_success":
                    LogUtils.log("dxr", "蓝牙连接成功====");
                    DiagnoseConstants.driviceConnStatus = true;

                    // Based on diagType, determine diagnose mode
                    int diagModeValue = -1;
                    // diagType starts as "" and the switch throws on null, so callers must never
                    // pass a null type to startDiagnose or selectDiagType.
                    switch (diagType) {
                        case "blackbox":
                            // Black box mode
                            diagModeValue = 0;
                            break;
                        case "Tcar_status":
                            // Car status mode
                            diagModeValue = 1;
                            break;
                        default:
                            // Other diag types keep -1
                            break;
                    }

                    // Check which mode to enter based on diagMode
                    switch (diagModeValue) {
                        case 0:  // Black box mode
                            LogUtils.log("dxr", "黑匣子模式====");
                            postEventToListeners(50);
                            break;

                        case 1:  // Car status mode
                            LogUtils.log("dxr", "车况模式====");
                            postEventToListeners(56);
                            break;

                        default:
                            // Other diag types: read connector info, check the mode and activate
                            LogUtils.log("dxr", "开始211c指令读取接头vin码序列号等信息");
                            checkModeAndSwitch();

                            break;
                    }
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Release resources and reset instance
     */
    public void release() {
        // Unregistering a receiver that is not registered throws IllegalArgumentException, so
        // release must be called only once per instance.
        appContext.unregisterReceiver(connectReceiver);
        DiagnoseConstants.driviceConnStatus = false;
        DeviceManager.getInstance().release(appContext);
        // Clearing the singleton lets the next getInstance register a fresh receiver.
        instance = null;
    }

    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("device_bluetooth_connect_success");
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);//监听蓝牙连接状态
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        appContext.registerReceiver(connectReceiver,filter);
    }

    /**
     * Read connector mode by sending command "00"
     * Response data[1]="00" means success, data[0]=mode
     *
     * @return mode string (e.g. "01", "05"), or null on failure
     */
    public String readConnectorMode() {
        // Blocks on device I/O, so it is called from the task pool rather than the main thread.
        String[] receive = DiagnoseCommands.queryFrames(DeviceManager.getInstance().getCurrentDevice(), "00");
        // Check response: result code and data[0] (mode)
        if (receive != null && receive.length > 1) {
            // Success needs at least two frames with frame 1 equal to "00"; a short array, null,
            // or any other code gives null.
            if (receive[1].equals("00")) {
                // Success - return data[0] as mode
                return receive[0];
            }
        }
        // Failure - return null
        return null;
    }

    /**
     * Send diagnostic command and wait for response
     *
     * @param command the command to send
     * @return true if the device answered with success, false otherwise
     */
    public boolean sendCommandAndWait(String command) {
        // Same response rule as readConnectorMode: frame 1 must be "00".
        String[] receive = DiagnoseCommands.queryFrames(DeviceManager.getInstance().getCurrentDevice(), command);
        // Check response: result code in data[1]
        if (receive != null && receive.length > 1) {
            if (receive[1].equals("00")) {
                // Success - wait a moment before continuing
                try {
                    // The 500 ms pause runs only after a successful reply, before the next step;
                    // an interrupt is logged and still returns true.
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return true;
            }
        }
        // Failure
        return false;
    }

    /**
     * Check and switch connector mode, then proceed to activation
     */
    private void checkModeAndSwitch() {
        // Runs off the main thread because mode reads, serial reads and the mode command all block
        // on the device.
        CancellableTaskPool.getInstance(this.getClass().getName()).submit(()->{
            // Step 1: Read current connector mode
            LogUtils.log("dxr", "开始判断并切换接头模式");
            String currentMode = readConnectorMode();
            // An empty or unreadable mode ends the flow with event 54.
            if (StringUtils2.isEmpty(currentMode)) {
                // Failed to read mode - send event to notify UI
                postEventToListeners(54);
                return;
            }
            LogUtils.log("dxr", "当前接头所处模式:" +currentMode);

            // Step 2: Read connector info and activate depending on diagType and mode
            boolean needActivation = false;
            // For "eobd2" the serial/VIN read comes before the mode branch and uses
            // readSerialAndVinForV211; other types check the mode first and pick
            // readSerialAndVinAlt for "01" or readSerialAndVin for "05".
            if (diagType.equals("eobd2")) {
                if (DiagnoseCommands.readSerialAndVinForV211(DeviceManager.getInstance().getCurrentDevice(), appContext)) {

                    // Mode "01" goes straight to activation; mode "05" first sends command "01"
                    // through activate(true).
                    if (currentMode.equals("01")) {
                        // Proceed directly to activation
                        activate(false);
                        return;
                    } else if (currentMode.equals("05")) {
                        // Send command "01" before activation
                        needActivation = activate(true);
                        if(!needActivation) {
                            // Command failed - send error event
                            postEventToListeners(54);
                        }
                        return;
                    }
                }
            } else {
                if (currentMode.equals("01")) {
                    if (DiagnoseCommands.readSerialAndVinAlt(DeviceManager.getInstance().getCurrentDevice(), appContext)) {
                        // Proceed directly to activation
                        activate(false);
                        return;
                    }
                } else if (currentMode.equals("05")) {
                    // Send command "01" before activation
                    if (DiagnoseCommands.readSerialAndVin(DeviceManager.getInstance().getCurrentDevice(), appContext)) {
                        needActivation = activate(true);
                        if(!needActivation) {
                            // Command failed - send error event
                            postEventToListeners(54);
                        }
                        return;
                    }
                }
            }
            // Reached when the serial/VIN read fails or the mode is neither "01" nor "05"; the UI
            // gets event 54.
            postEventToListeners(54);

        });
    }

    /**
     * Returns false only when isSntRequest is set and command "01" fails; otherwise it either
     * starts request 100 or posts event 48 and returns true.
     */
    private boolean activate(boolean isSntRequest){
        serialNumber = PreferenceHelper.getInstance(appContext).getString("serialNo");
        imei = PreferenceHelper.getInstance(appContext).getString("current_imei");
        // The stored value is the serial number followed by "true" or "false", written by
        // handleActivationResult; e.g. serial "ABC" activated gives "ABCtrue".
        String serialActivation = PreferenceHelper.getInstance(appContext).getString("device_serialnum_activation");

        if(isSntRequest) {
            // Send command "01" first
            if (sendCommandAndWait("01")) {
                // Now proceed with activation
                if (StringUtils2.isEmpty(serialActivation) || !serialActivation.equals(serialNumber + "true")) {
                    sendRequest(100);
                } else {
                    // Device already activated, proceed directly to diagnose
                    postEventToListeners(48);
                }
                return true;
            }
            return false;
        }else {
            // Proceed directly to activation
            if (StringUtils2.isEmpty(serialActivation) || !serialActivation.equals(serialNumber + "true")) {
                sendRequest(100);
            } else {
                // Device already activated, proceed directly to diagnose
                postEventToListeners(48);
            }
            return true;
        }
    }

    /**
     * Send a request to the server; code 100 is the activation request
     */
    public void sendRequest(int code) {
        // Code 100 is routed back through doInBackground and then onSuccess or onFailure on this
        // object.
        httpManager.request(code, true, this);
    }

    // ===== RequestCallback implementation =====
    @Override
    public Object doInBackground(int code) throws HttpException {
        switch (code) {
            case 100:
                ActivationRequest request = new ActivationRequest(appContext);
                // With a missing serial or IMEI no request is made and null is returned, which
                // handleActivationResult treats as failure.
                if (!StringUtils2.isEmpty(serialNumber) && !StringUtils2.isEmpty(imei)) {
                    return request.activateDevice(serialNumber, "86X", imei);
                }
                break;
        }
        return null;
    }

    @Override
    public void onSuccess(int code, Object infor) {
        switch (code) {
            case 100:
                handleActivationResult(infor);
                break;
        }
    }

    @Override
    public void onFailure(int code, int state, Object infor) {
        switch (code) {
            case 100:
                // Failure passes through the same handler; anything that is not a CommonResponse
                // with code 0 or 651 records "false" and posts 49.
                handleActivationResult(infor);
                break;
        }
    }

    // ===== Internal methods =====

    private void handleActivationResult(Object infor) {
        if (infor != null) {
            LogUtils.log("dxr", infor.toString());
        }
        if (infor instanceof CommonResponse) {
            CommonResponse response = (CommonResponse) infor;
            LogUtils.log("dxr", "激活 <code>:" + response.getCode() + ",<message>:" + response.getMessage());
            // Codes 0 and 651 both count as activated and are stored; only code 0 also posts a
            // success statistic.
            if (response.getCode() == 0 || response.getCode() == 651) {
                // Activation success
                LogUtils.log("dxr", "激活 <active success2>");
                PreferenceHelper.getInstance(appContext).putString("device_serialnum_activation", serialNumber + "true");
                postEventToListeners(48);
                if (response.getCode() == 0) {
                    if (!TextUtils.isEmpty(serialNumber))
                        postStatistics(serialNumber, 2, true);
                }
                return;
            }
        }
        // Stores serial plus "false", so the next attempt asks the server again; a null serial is
        // stored as "nullfalse".
        PreferenceHelper.getInstance(appContext).putString("device_serialnum_activation", serialNumber + "false");
        postEventToListeners(49);
        if (TextUtils.isEmpty(serialNumber))
            return;
        postStatistics(serialNumber, 2, false);
    }

    /**
     * Posted under the tag "event_add_app_statistical"; status is 1 for success and 0 for failure.
     */
    void postStatistics(String snNo, int event_id, boolean success) {
        AppStatisticalBean mDiaStatisticalBean = new AppStatisticalBean();
        mDiaStatisticalBean.setDevice_sn(snNo);
        mDiaStatisticalBean.setOperation_type(event_id);
        mDiaStatisticalBean.setStatus(success ? 1 : 0);
        EventBus.getDefault().post(mDiaStatisticalBean, "event_add_app_statistical");
    }


    private void postEventToListeners(int event) {
        LogUtils.log("dxr", "wait util 将事件发送给监听者:" + event);

        CommonEvent<Object> mCommonEvent = new CommonEvent<>();
        mCommonEvent.setEventType(event);
        // Marked successful for every event type, including error events 49 and 54; listeners must
        // tell them apart by event type.
        mCommonEvent.setSuccessful(true);
        Bundle mBundle = new Bundle();
        // Both values go in each event; diagModel may be null if only selectDiagType was called.
        mBundle.putString("diagModel", diagModel);
        mBundle.putString("diagType", diagType);
        mCommonEvent.setData(mBundle);
        EventBus.getDefault().post(mCommonEvent);
    }
}
