/*
 * Takes a diagnostic interface from Bluetooth connection to activation and reports each stage as a
 * CommonEvent on the default EventBus. One shared instance registers a broadcast receiver when it
 * is built. The custom connect-success broadcast, or setDiagTypeAndModel on a live link, schedules
 * detectAndSwitchMode, which reads the interface mode, saves serial data and calls
 * checkActivationAndSwitch. That step reuses an activation cached in preferences or starts request
 * 100 through DownloadTaskManager; doInBackground registers the product, and onSuccess and
 * onFailure both end in onActivationResult. diagType and diagModel should be set before a
 * connection succeeds, because the receiver branches on diagType and every event carries both.
 */
package app.diag.datastream;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import com.renvenix.diagnose.module.base.CommonResponse;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.framework.network.http.HttpException;
import com.evratix.baseproject.eventbus.CommonEvent;
import com.evratix.common.utils.MLog;
import com.evratix.thinksnsplus.data.beans.statistical.AppStatisticalBean;

import com.renvenix.framework.cache.PreferenceHelper;
import app.core.link.ConnectionManager;
import app.download.task.DownloadListener2;
import app.download.task.DownloadTaskManager;
import app.config2.StringUtils2;
import app.diagnose.registration.PadProductRegistrar;
import com.renvenix.diagnose.utils.BluetoothLauncher;

import org.simple.eventbus.EventBus;

/**
 * @describe Diag连接处理类
 */
public class DiagConnectManager implements DownloadListener2 {
    /**
     * Set lazily by getInstance and cleared by release, so a later getInstance builds a fresh
     * manager and registers a new receiver.
     */
    private static DiagConnectManager instance;

    private Context context;
    private DownloadTaskManager requestManager;

    /**
     * serialNo and imei are filled from preferences by checkActivationAndSwitch and read later by
     * doInBackground and onActivationResult, so they belong to the device of the latest check.
     */
    private String serialNo;
    private String imei;
    /**
     * Starts empty, so the receiver's switch takes its default branch until a type is set.
     * "blackbox" and "Tcar_status" skip mode detection, and "eobd2" changes how serial data is
     * read.
     */
    private String diagType = "";
    private String diagModel;

    /**
     * Both loss paths, ACL disconnect and the adapter turning off, clear the shared connection
     * flag before stopping communication and closing the ConnectionManager link.
     */
    private final BroadcastReceiver bluetoothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            MLog.e("avery", "action====" + action);
            if (action == null) {
                return;
            }
            switch (action) {
                //蓝牙连接成功
                case "device_bluetooth_connect_success":
                    MLog.e("avery", "蓝牙连接成功====");
                    DiagnoseConstants.driviceConnStatus = true;
                    //根据诊断类型处理
                    String diagType = DiagConnectManager.this.diagType;
                    switch (diagType) {
                        case "blackbox":
                            MLog.e("avery", "黑匣子模式====");
                            postModeEvent(50);
                            break;
                        case "Tcar_status":
                            MLog.e("avery", "车况模式====");
                            postModeEvent(56);
                            break;
                        default:
                            MLog.e("avery", "开始211c指令读取接头vin码序列号等信息");
                            scheduleModeSwitch();
                            break;
                    }
                    break;
                case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                    DiagnoseConstants.driviceConnStatus = false;
                    ConnectionManager.getInstance().stopCommunication();
                    ConnectionManager.getInstance().closeConnection();
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    MLog.e("avery", device.getName() + "蓝牙连接监听 ACTION_ACL_DISCONNECTED");
                    break;
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // Defaults to 0 when the extra is missing; 0 matches neither case, so such a
                    // broadcast is ignored, as is the adapter turning on.
                    int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    MLog.e("avery", "蓝牙开关监听 ACTION_STATE_CHANGED");
                    switch (blueState) {
                        case BluetoothAdapter.STATE_ON:
                            break;
                        case BluetoothAdapter.STATE_OFF:
                            DiagnoseConstants.driviceConnStatus = false;
                            ConnectionManager.getInstance().stopCommunication();
                            ConnectionManager.getInstance().closeConnection();
                            break;
                    }
                    break;
            }
        }
    };

    /**
     * Private, so getInstance is the only way to get an instance; the receiver registered here
     * stays registered until release.
     */
    private DiagConnectManager(Context context) {
        this.context = context.getApplicationContext();
        this.requestManager = DownloadTaskManager.getInstance(context);
        registerBluetoothReceiver();
    }

    private void scheduleModeSwitch() {
        // Hands detection to a TaskScheduler obtained with this class's name instead of running it
        // inline in the receiver or setter; detection can block for 500 ms in waitForModeReady.
        String classNameAddr = this.getClass().getName();
        TaskScheduler scheduler = TaskScheduler.getInstance(classNameAddr);
        scheduler.submit(this::detectAndSwitchMode);
    }

    public static DiagConnectManager getInstance(Context context) {
        // The outer test skips the lock once the instance exists, and the inner test keeps two
        // racing callers from each building a manager with its own receiver. The context argument
        // matters only on the first call.
        if (instance == null) {
            synchronized (DiagConnectManager.class) {
                if (instance == null) {
                    instance = new DiagConnectManager(context);
                }
            }
        }
        return instance;
    }

    private void detectAndSwitchMode() {
        MLog.e("avery", "开始判断并切换接头模式");
        // A null mode, from an unreadable or rejected response, posts event 54 and stops before
        // any serial data is read.
        String currentMode = readConnectorMode();
        if (StringUtils2.isEmpty(currentMode)) {
            postModeEvent(54);
            return;
        }
        MLog.e("avery", "当前接头所处模式:" + currentMode);
        //获取序列号和imei
        if (diagType.equals("eobd2")) {
            if (VehicleCommands.saveSerialAndImei(ConnectionManager.getInstance().getConnection(), context)) {
                if (currentMode.equals("01")) {
                    // checkActivationAndSwitch(false) always returns true, so its result needs no
                    // check on this path.
                    checkActivationAndSwitch(false);
                    return;
                } else if (currentMode.equals("05")) {
                    // false means the interface never reported ready for mode "01", so event 54 is
                    // posted.
                    if (!checkActivationAndSwitch(true)) {
                        postModeEvent(54);
                    }
                    return;
                }
            }
        } else {
            if (currentMode.equals("01")) {
                if (VehicleCommands.saveSerialInfo(ConnectionManager.getInstance().getConnection(), context)) {
                    checkActivationAndSwitch(false);
                    return;
                }
            } else if (currentMode.equals("05")) {
                if (VehicleCommands.saveSerialInfoAlt(ConnectionManager.getInstance().getConnection(), context)) {
                    if (!checkActivationAndSwitch(true)) {
                        postModeEvent(54);
                    }
                    return;
                }
            }
        }
        // 模式读取或切换失败
        postModeEvent(54);
    }

    private void postModeEvent(int eventType) {
        // Every event is marked successful and carries diagModel and diagType in its Bundle;
        // listeners tell outcomes apart only by the event type, such as 54 on the failure paths or
        // 48 and 49 after activation.
        MLog.e("avery", "wait util 将事件发送给监听者:" + eventType);
        CommonEvent<Bundle> commonEvent = new CommonEvent<>();
        commonEvent.setEventType(eventType);
        commonEvent.setSuccessful(true);
        Bundle data = new Bundle();
        data.putString("diagModel", diagModel);
        data.putString("diagType", diagType);
        commonEvent.setData(data);
        EventBus.getDefault().post(commonEvent);
    }

    private void registerBluetoothReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("device_bluetooth_connect_success");
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        // Registered on the application context, which is also the one release unregisters from.
        context.registerReceiver(bluetoothReceiver, filter);
    }

    private boolean checkActivationAndSwitch(boolean needSwitch) {
        // Read after the save calls in detectAndSwitchMode, so the registration request uses the
        // values stored for this device.
        serialNo = PreferenceHelper.getInstance(context).getString("serialNo");
        imei = PreferenceHelper.getInstance(context).getString("current_imei");
        // The cache holds the serial followed by "true" or "false". Example: serial "A1" activated
        // earlier is stored as "A1true"; a different serial, or "A1false", does not match and a
        // new registration request is started.
        String activationStatus = PreferenceHelper.getInstance(context).getString(
                "device_serialnum_activation");
        // 有需要切换模式则切换
        if (needSwitch) {
            // The cache is consulted only after the interface reports ready for mode "01"; if it
            // never does, nothing is posted here and the false return makes the caller post event
            // 54.
            if (waitForModeReady("01")) {
                if (!StringUtils2.isEmpty(activationStatus)) {
                    if (activationStatus.equals(serialNo + "true")) {
                        postModeEvent(48);
                        return true;
                    }
                }
                // Starts request 100. Its result arrives later through onSuccess or onFailure, so
                // true here only means the request was started.
                requestData(100);
                return true;
            }
            return false;
        } else {
            if (!StringUtils2.isEmpty(activationStatus)) {
                if (activationStatus.equals(serialNo + "true")) {
                    postModeEvent(48);
                    return true;
                }
            }
            requestData(100);
            return true;
        }
    }

    private void reloadAppState() {
        // setDiagType always ends here, and setDiagTypeAndModel ends here when no live connection
        // exists.
        BluetoothLauncher.startBluetoothActivity(context);
    }

    public boolean waitForModeReady(String mode) {
        // Ready means the response has at least two fields and the second is "00". The 500 ms
        // sleep then blocks the calling thread; an interrupt is only printed and true is still
        // returned.
        String[] modeData = VehicleCommands.readModeData(ConnectionManager.getInstance().getConnection(), mode);
        if (modeData != null && modeData.length > 1 && modeData[1].equals("00")) {
            try {
                Thread.sleep(500); // 等待模式可用
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return true;
        }
        return false;
    }

    // Interface methods
    @Override
    public Object doInBackground(int requestCode) throws HttpException {
        // Registration runs only for request 100 with both serialNo and imei non-empty; otherwise
        // null is returned, and a null result reaching onActivationResult is recorded as a failed
        // activation.
        if (requestCode == 100) {
            PadProductRegistrar registrar = new PadProductRegistrar(context);
            if (!StringUtils2.isEmpty(serialNo) && !StringUtils2.isEmpty(imei)) {
                return registrar.registerProduct(serialNo, "86X", imei);
            }
        }
        return null;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        if (requestCode == 100) {
            onActivationResult(result);
        }
    }

    @Override
    public void onFailure(int requestCode, int error, Object message) {
        // Failures pass their message object to the same handler, so only a CommonResponse carried
        // in it can still count as success.
        if (requestCode == 100) {
            onActivationResult(message);
        }
    }

    private void onActivationResult(Object result) {
        if (result != null) {
            MLog.e("avery", result.toString());
        }
        if (result instanceof CommonResponse) {
            CommonResponse response = (CommonResponse) result;
            MLog.e("avery", "激活 <code>:" + response.getCode() + ",<message>:" + response.getMessage());
            // Codes 0 and 651 both store the serial plus "true" and post event 48, but only code 0
            // sends a success statistic. Any other code, and any result that is not a
            // CommonResponse, including null, stores the serial plus "false" and posts event 49.
            if (response.getCode() == 0 || response.getCode() == 651) {
                MLog.e("avery", "激活 <active success2>");
                PreferenceHelper.getInstance(context).putString(
                        "device_serialnum_activation", serialNo + "true");
                postModeEvent(48);
                if (response.getCode() == 0) {
                    if (!TextUtils.isEmpty(serialNo)) {
                        postStatistics(serialNo, 2, true);
                    }
                }
            } else {
                PreferenceHelper.getInstance(context).putString(
                        "device_serialnum_activation", serialNo + "false");
                postModeEvent(49);
                if (!TextUtils.isEmpty(serialNo)) {
                    postStatistics(serialNo, 2, false);
                }
            }
        } else {
            PreferenceHelper.getInstance(context).putString(
                    "device_serialnum_activation", serialNo + "false");
            postModeEvent(49);
            if (!TextUtils.isEmpty(serialNo)) {
                postStatistics(serialNo, 2, false);
            }
        }
    }

    /**
     * 埋点统计
     */
    public void postStatistics(String serialNo, int operationType, boolean actStatus) {
        AppStatisticalBean appStatisticalBean = new AppStatisticalBean();
        appStatisticalBean.setDevice_sn(serialNo);
        appStatisticalBean.setOperation_type(operationType);
        if (actStatus) {
            appStatisticalBean.setStatus(1);
        } else {
            appStatisticalBean.setStatus(0);
        }
        // Sent as a tagged EventBus post, so it reaches only subscribers registered for that tag.
        EventBus.getDefault().post(appStatisticalBean, "event_add_app_statistical");
    }

    public String readConnectorMode() {
        // Query "00" yields the current mode in the first field when the second field is "00"; any
        // other or shorter response gives null, which detectAndSwitchMode treats as failure.
        String[] modeData = VehicleCommands.readModeData(ConnectionManager.getInstance().getConnection(), "00");
        if (modeData != null && modeData.length > 1 && modeData[1].equals("00")) {
            return modeData[0];
        }
        return null;
    }

    // 执行任务
    public void requestData(int requestCode) {
        // Passes this object as listener, so the work and its outcome come back through
        // doInBackground, onSuccess and onFailure.
        requestManager.downloadWithCheck(requestCode, true, this);
    }

    public void setDiagType(String type) {
        // Changes only the type; diagModel keeps its previous value, and the Bluetooth activity is
        // started even if a connection already exists.
        diagType = type;
        reloadAppState();
    }

    public void setDiagTypeAndModel(String type, String model) {
        this.diagType = type;
        this.diagModel = model;
        // The connected flag is trusted only while ConnectionManager still holds a connection; a
        // stale flag is cleared and the connection reset before falling back to the Bluetooth
        // activity.
        if (DiagnoseConstants.driviceConnStatus) {
            if (ConnectionManager.getInstance().getConnection() != null) {
                this.scheduleModeSwitch();
                return;
            } else {
                DiagnoseConstants.driviceConnStatus = false;
                ConnectionManager.getInstance().resetConnection();
            }
        }
        this.reloadAppState();
    }

    public void release() {
        // Unregisters first and clears the singleton last, so the next getInstance builds a new
        // manager with its own receiver.
        context.unregisterReceiver(bluetoothReceiver);
        DiagnoseConstants.driviceConnStatus = false;
        ConnectionManager.getInstance().release();
        instance = null;
    }
}
