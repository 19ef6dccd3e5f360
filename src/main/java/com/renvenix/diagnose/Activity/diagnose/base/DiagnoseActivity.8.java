package com.renvenix.diagnose.Activity.diagnose.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.PersistableBundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.renvenix.diagnose.Activity.BaseActivity;
import com.renvenix.diagnose.module.diagnose.model.CarVersionInfo;
import com.renvenix.diagnose.module.diagnose.model.DiagnoseRunningInfo;
import com.renvenix.diagnose.module.diagnose.model.RemoteDiagRunningInfo;
import com.renvenix.diagnose.module.diagnose.model.RemoteServiceInfoData;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.diagnosemodule.utils.DiagnoseProcessInfoUtil;
import com.renvenix.x431.diag.R;
import com.evratix.common.utils.MLog;

import com.renvenix.framework.cache.PreferenceHelper;
import app.printer2.ToastUtils2;
import app.config2.AppConfig;
import app.config2.NetworkUtils2;
import app.config2.PathUtils;
import com.renvenix.diagnose.module.icon.CarIconManager;
import diagnose.ui.callback.DiagnoseResultListener;
import diagnose.ui.callback.DiagnoseView;
import diagnose.ui.callback.KeyCallback;
import diagnose.ui.callback.MessageView;
import diagnose.ui.callback.TabListener;
import app.diagnose.fragment.SystemScanFragment;
import app.diagnose.manager.DeviceStatusNotifier;
import app.diagnose.manager.DiagnoseManager;
import app.core.diag.ui.diagnose.manager.DraftBoxFragment;
import app.diag.ui.FixCommandBuilder;
import app.diag.datastream.AppUtils;
import app.diag.datastream.FullScanManager;
import app.dialog.BaseDialog;
import app.dialog.LoadingDialog3;
import app.dialog.MessageDialog;
import app.core.link.ConnectionManager;
import app.core.link.NetworkChecker;
import app.core.link.bluetooth.BytesUtil;
import physics.link.BaseConnection;
import app.core.link.firmware.FirmwareUpgrader;
import app.core.remote.config.DiagPacketConfig;
import app.sytevex.SyteVexManager;
import java.util.Comparator;
import java.util.Locale;
import java.util.TimerTask;

import org.jetbrains.annotations.NotNull;

@SuppressLint("HandlerLeak")
public class DiagnoseActivity extends BaseActivity
        implements DiagnoseView, TabListener {
    private RelativeLayout
            rootLayout;

    private KeyCallback callback = null;

    public static int keyboardHeight;

    /**
     * 远程诊断信息
     */
    private RemoteDiagRunningInfo remoteRunningInfo = null;
    private Context appContext;

    private DeviceStatusNotifier connectionHelper;
    private boolean diagnoseAfterMenuDisplay;
    private BaseDialog actionBar;

    private PowerManager.WakeLock wakeLock = null;
    private MessageView diagnoseManager;

    private boolean hasServiceError;
    private Messenger replyMessenger;
    private String productId;
    private String softPackageId;

    private int retryCount;
    private TextView messageView;
    private boolean isDestroyed;
    private boolean isCancelled;
    private boolean chatRoomOpen;
    private MessageDialog alertDialog;
    private Handler uiHandler;
    private DraftBoxFragment bundleReceiver;
    private FixCommandBuilder loadingDialog;

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        MLog.d("ykw", "DiagnoseActivity onKeyDown start");
        // Back is swallowed only while status is 1 and the chat room is open, so the chat room has
        // to be closed before any other back handling, including the key callback, can run.
        if (getRunningInfoLocal().getDiagnoseStatue() == 1 && chatRoomOpen
                && keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            ToastUtils2.showTip(rootLayout, this, R.string.close_chat_room_first);
            return true;
        }
        // The registered key callback gets the key next; if it consumes it, neither the exit
        // dialog nor the default handling runs.
        if (callback != null && callback.onKeyDown(keyCode, event)) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN
                && AppUtils.isAllowExit()) {
            // The exit dialog is offered only when no fragment is on the back stack; otherwise the
            // key falls through to the default handling, which pops the top fragment.
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                showRemoteDiagExitDialog();
                return true;
            }
        }
        MLog.d("ykw", "DiagnoseActivity onKeyDown");
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutMode() {
        return 1;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            if (intent.hasExtra("soft_data")) {
                this.handleLaunchIntent(intent);
            } else if (intent.hasExtra("VIN_INFO")) {
                DiagnoseManager.getInstance().restoreVin(intent.getBundleExtra("VIN_INFO"));
            } else if (intent.hasExtra("select_version")){
                DiagnoseManager.getInstance().showIconFragment(intent.getStringExtra("diagnose_flag"));
            } else {
                DiagnoseManager.getInstance().showIconFragment(intent.getStringExtra("diagnose_flag"));
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each release here pairs with the acquire in onResume, so the lock is held only while the
        // activity is in the foreground.
        wakeLock.release();
        this.setMultitaskingEnabled(false);
    }

    @Override
    public void onResume() {
        MLog.e("ykw", "diagnoseActivity onResume");
        super.onResume();
        // The wake lock is created outside onResume; if it is still null at this point, this call
        // throws.
        wakeLock.acquire();
        this.setMultitaskingEnabled(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        this.registerKeyboardListener2();
        this.registerKeyboardListener();
    }


    private void releaseResources() {
    }

    private void resetCallbacks() {
    }

    @Override
    public void onSuccess(int requestCode, Object object) {
        switch (requestCode) {
            case 20014://异步获取远程诊断服务端地址
                // A successful address lookup resets the retry counter, so a later failure starts
                // counting from zero.
                retryCount = 0;
                // The result is cached and applied only while a remote session is active. The
                // cached ip, port and domain are the values setMode reads back before it asks the
                // network again.
                if (remoteRunningInfo != null) {
                    RemoteServiceInfoData remoteServiceInfo = (RemoteServiceInfoData) object;
                    PreferenceHelper.getInstance(appContext).putString("device_remote_host_ip", remoteServiceInfo.getIp());
                    PreferenceHelper.getInstance(appContext).putInt("device_remote_host_port", remoteServiceInfo.getPort());
                    PreferenceHelper.getInstance(appContext).putString("device_remote_host_domain", remoteServiceInfo.getDomain());
                    updateServiceAddress(remoteServiceInfo.getIp(), remoteServiceInfo.getPort(), remoteServiceInfo.getDomain());
                }
                break;
            default:
                super.onSuccess(requestCode, object);
        }
    }

    /**
     * 检查设备连接状态，已连接时开始检测，否则提示连接设备
     */
    @Override
    public void prepareDiagnose(int connectStyle, String path, String language) {
        // The path and language are stored globally first, so they are already set even when one
        // of the checks below returns early.
        DiagnoseConstants.DIAGNOSE_LIB_PATH = path;
        DiagnoseConstants.DIAGNOSE_LANGUAGE = language;
        // While firmware repair runs, diagnosis is refused and the start control is disabled.
        // Nothing below runs until the repair flag clears.
        if (BaseActivity.isFirmwareRepairing) {
            BaseDialog dialog = new MessageDialog(this, R.string.dialog_title_default,
                    R.string.msg_forbid_diagnose_with_fireware_repair, false);
            dialog.setAlphaOnClickListener(R.string.btn_confirm, true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            dialog.show();
            if (diagnoseManager != null) {
                diagnoseManager.setDiagnoseEnabled(false);
            }
            return;
        }
        // TPMS software needs its gun connected before anything else. The call only starts the
        // connect and shows progress; diagnosis has to be started again once that connect
        // finishes.
        if (this.isTpmsSoftware() && !ConnectionManager.getInstance().isSyteVexConnected()) {
            String tip = String.format("%1$s: %2$s......",
                    getResources().getString(R.string.bluetooth_connected_state_check_message),
                    PreferenceHelper.getInstance(this).getString("SyteVexSerialNo"));
            loadingDialog.setMessage(tip);
            loadingDialog.show();
            SyteVexManager.getInstance(appContext).connect(appContext);
            return;
        }
        if (DiagnoseConstants.driviceConnStatus) {
            BaseConnection connection = ConnectionManager.getInstance().getConnection();
            // A connected status with no connection object is reported to the UI handler as not
            // ready (arg1 0).
            if (connection == null) {
                Message message = uiHandler.obtainMessage(20502, 0, 0);
                uiHandler.sendMessage(message);
                return;
            }
            String deviceName = connection.getDeviceName();
            String serialNo = PreferenceHelper.getInstance(this).getString("serialNo");
            int linkMode = ConnectionManager.getInstance().getLinkMode();
            // 当前连接的就是已绑定的设备时，直接检测连接状态
            if (linkMode == 0 && deviceName != null && deviceName.equals(serialNo)
                    || linkMode == 1 && NetworkChecker.getInstance().isConnected(serialNo)
                    || linkMode == 2 && PreferenceHelper.getInstance(this).getBoolean("link_mode_serialport_switch", false)) {
                String tip;
                if (linkMode == 0) {
                    tip = String.format("%1$s: %2$s......",
                            getResources().getString(R.string.bluetooth_connected_state_check_message),
                            PreferenceHelper.getInstance(this).getString("serialNo"));
                } else if (linkMode == 1) {
                    tip = String.format("%1$s: %2$s......",
                            getResources().getString(R.string.wifi_connected_state_check_message),
                            PreferenceHelper.getInstance(this).getString("serialNo"));
                } else if (linkMode == 2) {
                    tip = String.format("%1$s: %2$s......",
                            getResources().getString(R.string.serialport_connected_state_check_message),
                            PreferenceHelper.getInstance(this).getString("serialNo"));
                } else {
                    tip = "";
                }
                loadingDialog.setMessage(tip);
                // In OBD mode the tip goes to the message view. The loading dialog is shown only
                // when the run is neither OBD nor automatic.
                if (DiagnoseManager.getInstance().isObdDiagnose() && diagnoseManager != null) {
                    diagnoseManager.showMessage(tip);
                } else if (!DiagnoseManager.getInstance().isAutoDiagnose()) {
                    loadingDialog.show();
                }
                // Argument 0 marks a local check. The result comes back asynchronously as message
                // 20502.
                checkDeviceConnected(0);
                return;
            }
            // The current connection is for a different device than the bound serial number, so it
            // is stopped before a fresh connection is opened below.
            connectionHelper.stopConnection();
        }
        // The return value is dereferenced without a null check when the link mode is 0.
        BaseConnection connection = ConnectionManager.getInstance().openConnection(appContext, false);
        int linkMode = ConnectionManager.getInstance().getLinkMode();
        if (linkMode == 0) {
            String serialNo = PreferenceHelper.getInstance(this).getString("serialNo");
            // State 3 means a link is already up. An unregistered or locked device goes to the
            // remote-check path (argument 1); otherwise Bluetooth is dropped and reopened.
            if (connection.getState() == 3) {
                if (!(BytesUtil.isDeviceRegistered(appContext, serialNo) && !BytesUtil.isDeviceLocked(appContext, serialNo))) {
                    String tip = String.format("%1$s: %2$s......",
                            getResources().getString(R.string.bluetooth_connected_state_check_message), serialNo);
                    checkDeviceConnected(1);
                    loadingDialog.setMessage(tip);
                    if (diagnoseManager != null) {
                        diagnoseManager.showMessage(tip);
                    } else {
                        loadingDialog.show();
                    }
                    return;
                }
                connectionHelper.disconnectBluetooth();
                ConnectionManager.getInstance().openConnection(appContext, false);
            }
            String tip = String.format("%1$s: %2$s......",
                    getResources().getString(R.string.connect_bluetooth_tip_message), serialNo);
            loadingDialog.setMessage(tip);
            if (diagnoseManager != null) {
                diagnoseManager.showMessage(tip);
            } else {
                loadingDialog.show();
            }
            // This runs on every Bluetooth path that reaches this point, after the tip is shown.
            finishSession();
        } else if (linkMode == 3) {
            String tip = String.format("%1$s: %2$s......",
                    getResources().getString(R.string.connect_dpu_device_with_usb_tip_message),
                    PreferenceHelper.getInstance(appContext).getString("serialNo"));
            loadingDialog.setMessage(tip);
            // USB mode shows the tip only in the message view, never in the loading dialog.
            if (diagnoseManager != null) {
                diagnoseManager.showMessage(tip);
            }
        } else if (linkMode == 1) {
            String tip = String.format("%1$s: %2$s......",
                    getResources().getString(R.string.connect_dpu_device_with_wifi_tip_message),
                    PreferenceHelper.getInstance(appContext).getString("serialNo"));
            loadingDialog.setMessage(tip);
            if (diagnoseManager != null) {
                diagnoseManager.showMessage(tip);
            } else {
                loadingDialog.show();
            }
        } else if (linkMode == 2) {
            String tip = String.format("%1$s: %2$s......",
                    getResources().getString(R.string.connect_dpu_device_with_serialport_tip_message),
                    PreferenceHelper.getInstance(appContext).getString("serialNo"));
            loadingDialog.setMessage(tip);
            if (diagnoseManager != null) {
                diagnoseManager.showMessage(tip);
            } else {
                loadingDialog.show();
            }
        }
    }

    /**
     * Synchronized so that sends from the worker thread and the UI thread do not interleave. A
     * dead remote is only logged, while any other failure or a missing messenger marks a service
     * error and shows the disconnect dialog.
     */
    public synchronized void sendMessage2(Message msg) {
        Messenger messenger = diagnoseSession.getMessenger();
        if (messenger != null) {
            try {
                messenger.send(msg);
            } catch (DeadObjectException e) {
                MLog.e("Sanda", "android.os.DeadObjectException");
            } catch (Exception e) {
                e.printStackTrace();
                hasServiceError = true;
                this.showDisconnectDialog(false);
            }
        } else {
            hasServiceError = true;
            this.showDisconnectDialog(false);
        }
    }

    @Override
    public void setRunningInfo(DiagnoseRunningInfo runningInfo) {
        this.diagnoseSession.setRunningInfo(runningInfo);
    }

    public void stopRemoteDiagnose() {
        ConnectionManager.getInstance().setForceStop(true);
        sendTpmsConnectSuccess();
    }

    @Override
    public void setDataStreamListener(DiagnoseResultListener listener) {
        diagnoseSession.setDataStreamListener(listener);
    }

    public void setBaseDialog(BaseDialog dialog) {
        this.actionBar = dialog;
    }

    public void dispatchBundle(Bundle bundle) {
        if (this.bundleReceiver != null) {
            this.bundleReceiver.handleBundle(bundle);
        }
    }

    @Override
    public void sendRequest(String type, String uiType, String title, String message, int what) {
        // Setting replyTo lets the service answer this request through replyMessenger.
        Message m = Message.obtain(null, what);
        m.replyTo = replyMessenger;
        Bundle b = new Bundle();
        b.putString("type", type);
        b.putString("ui_type", uiType);
        b.putString("title", title);
        b.putString("message", message);
        m.setData(b);
        this.sendMessage2(m);
    }

    public void adjustWindowPosition(boolean margin) {
        if (this.diagnoseSession.getHostActivity() != null) {
            Window win = this.diagnoseSession.getHostActivity().getWindow();
            WindowManager.LayoutParams params = win.getAttributes();
            if (margin) {
                // The host window is moved up by the last known keyboard height, or put back at 0
                // when margin is false.
                params.y = keyboardHeight;
            } else {
                params.y = 0;
            }
            win.setAttributes(params);
        }
    }

    @Override
    public void setMode(int mode) {
        // Mode 1 is the remote mode. It records the process, uses the cached server address and
        // fetches one over the network (request 20014) only if that cached address cannot be
        // applied. Any other mode parses the local software bundle.
        if (mode == 1) {
            DiagnoseProcessInfoUtil.getInstance().startRecordProcess();
        }
        AppUtils.setDiagnosing(true);
        DiagnoseManager.getInstance().clearDiagInfo();
        DiagnoseManager.getInstance().setIdentify(mode);
        LoadingDialog3.dismissLoading(this.appContext);
        this.getRunningInfoLocal().setDiagnoseStatue(mode);
        // Stored in seconds: for example, 1700000000123 ms is stored as "1700000000".
        this.getRunningInfo().setRomote_diag_start_time(Long.toString(System.currentTimeMillis() / 1000));
        DiagnoseConstants.setDiagIdentity(mode);
        this.initConnectorCallback();
        this.selectItem(1);
        if (mode == 1) {
            //先尝试是否缓存过服务器ip地址和端口，如果没有命中，再从网络获取
            if (!this.updateServiceAddress(PreferenceHelper.getInstance(this.appContext).getString("device_remote_host_ip", ""), PreferenceHelper.getInstance(this.appContext).getInt("device_remote_host_port", 0),
                    PreferenceHelper.getInstance(this.appContext).getString("device_remote_host_domain", ""))) {
                this.requestNetwork(20014, true);
            }
        } else {
            this.parseLaunchBundle(this.getRunningInfo().getDiagSoft().getSoftBundle());
        }
    }

    public void checkDeviceConnected(final int isRemoteConnected) {
        if (MLog.isDebug)
            MLog.e("ykw", "device Connected Check isRemoteConnected=" + isRemoteConnected);
        // The readiness check runs on a background thread because it can block. It posts 20502
        // with arg1 set to 1 for ready or 0 for not ready, and arg2 carrying the caller's flag.
        new Thread() {
            @Override
            public void run() {
                if (NetworkUtils2.isDeviceReady(ConnectionManager.getInstance().getConnection(), PreferenceHelper.getInstance(DiagnoseActivity.this).getString("serialNo", ""), PathUtils.getAppPath())) {
                    Message message = DiagnoseActivity.getUiHandler(DiagnoseActivity.this).obtainMessage(20502, 0x01, isRemoteConnected);
                    DiagnoseActivity.getUiHandler(DiagnoseActivity.this).sendMessage(message);
                } else {
                    Message message = DiagnoseActivity.getUiHandler(DiagnoseActivity.this).obtainMessage(20502, 0x00, isRemoteConnected);
                    DiagnoseActivity.getUiHandler(DiagnoseActivity.this).sendMessage(message);
                }
            }
        }.start();
    }

    /**
     * Sorts versions in descending order after stripping "V", so V2.10 comes before V2.05. The
     * comparator never returns 0, and a version that is not numeric throws NumberFormatException.
     */
    public class CarVersionComparator implements Comparator<CarVersionInfo> {

        @Override
        public int compare(CarVersionInfo lhs, CarVersionInfo rhs) {
            double lvariety = Double.parseDouble(lhs.getVersion().replace("V", ""));
            double rvariety = Double.parseDouble(rhs.getVersion().replace("V", ""));
            return rvariety > lvariety ? 1 : -1;
        }
    }

    @Override
    public void writeData(String type, byte[] cmd) {
        this.diagnoseSession.sendData(type, cmd, this.replyMessenger);
    }

    /**
     * 启动诊断
     *
     * @param language 显示语言
     * @param libPath  库路径
     */
    public void startDiagnose(String libPath, String language) {
        // An empty path aborts without any message to the user.
        if (libPath == null || libPath.equals("")) {
            MLog.e("ykw", "activity diag path: " + libPath);
            return;
        }
        CarIconManager.getInstance(this).setCarInfo(this.productId, this.softPackageId);
        // Collapses doubled slashes, for example "/a//b" becomes "/a/b".
        libPath = libPath.replaceAll("//", "/");
        Bundle bundle = this.buildDiagnoseBundle();
        bundle.putString("Lib_path", libPath);
        bundle.putString("Lib_language", language);
        bundle.putString("VehicleID", String.valueOf(this.getRunningInfoLocal().getVID()));
        bundle.putString("Diagnostic_path", PathUtils.getDiagnosticPath());
        bundle.putInt("DATASTREAM_PAGE_COUNT", DiagnoseConstants.DATASTREAM_PAGE);
        bundle.putString("DiagInType", DiagnoseConstants.DIAG_INPUT_TYPE);
        bundle.putString("LicensePlate", DiagnoseConstants.LICENSEPLATE);
        bundle.putString("AutoSearchSetArgs", DiagnoseConstants.DIAG_AutoSearchSetArgs);
        bundle.putBoolean("IsWebRemote", AppUtils.isWebRemote());
        bundle.putString("TempFilePath", PathUtils.getTempFilePath());
        bundle.putBoolean("EnableHistoryDiagnose", PreferenceHelper.getInstance(this.appContext).getBoolean("enable_history_diagnose", false));
        MLog.e("ykw", "进入诊断信息:" + bundle.toString());
        DiagnoseManager.getInstance().initDiagInfo(libPath, uiHandler, diagnoseManager);
        DiagnoseConstants.IS_Diglog_bottom = true;
        AppConfig.dcFlagUnused = false;
        AppConfig.extrasBundle = null;
        if (DiagPacketConfig.needSyncName) {
            this.syncBluetoothName();
        }
        // With a device or TPMS link, the bundle goes to the service as message 6. Without one,
        // only a library path containing "DEMO" runs, as message 1 with a fixed 12 V reading; any
        // other path posts 20503 and returns.
        if (DiagnoseConstants.driviceConnStatus || this.isTpmsSoftware()) {
            if (!DiagnoseManager.getInstance().isAutoDiagnose() && !DiagnoseManager.getInstance().isObdDiagnose()) {
                this.sendRequest("100", "90", this.getString(R.string.custom_diaglog_title), this.getString(R.string.common_loading_tips), 12);
            }
            DiagnoseConstants.DIAGNOSE_LIB_PATH = libPath;
            DiagnoseConstants.DIAGNOSE_LANGUAGE = language;
            // The voltage is read only for non-AUTOSEARCH software, with the preference on and
            // firmware at least V1.22.006. The 100 ms sleep blocks the calling thread so the
            // reading can arrive; an empty reading shows no toast.
            if ((!this.getRunningInfoLocal().getCarSoftName().equalsIgnoreCase("AUTOSEARCH")) && PreferenceHelper.getInstance(this.getApplicationContext()).getBoolean("enable_vehicle_voltage", false) && FirmwareUpgrader.isVersionSupported(ConnectionManager.getInstance().getConnection(), PreferenceHelper.getInstance(this).getString("serialNo"), PathUtils.getAppPath(), "V1.22.006")) {
                this.startTask();
                try {
                    Thread.sleep(100L);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(DiagnoseConstants.CurrentVehicleVoltage)) {
                    ToastUtils2.showToast(this.appContext, this.getString(R.string.current_vehicle_voltage) + DiagnoseConstants.CurrentVehicleVoltage + "V");
                }
            }
            this.connectionHelper.sendLinkMode();
            Message m = Message.obtain(null, 6);
            m.setData(bundle);
            this.sendMessage2(m);
            LoadingDialog3.dismissLoading(this.appContext);
        } else {
            LoadingDialog3.dismissLoading(this.appContext);
            if (libPath.toUpperCase(Locale.ENGLISH).contains("DEMO")) {
                DiagnoseConstants.CurrentVehicleVoltage = "12";
                this.sendRequest("100", "90", this.getString(R.string.custom_diaglog_title), this.getString(R.string.common_loading_tips), 12);
                DiagnoseConstants.DIAGNOSE_LIB_PATH = libPath;
                DiagnoseConstants.DIAGNOSE_LANGUAGE = language;
                Message msg = Message.obtain(null, 1);
                msg.replyTo = this.replyMessenger;
                msg.setData(bundle);
                this.sendMessage2(msg);
            } else {
                this.uiHandler.sendEmptyMessage(20503);
                return;
            }
        }
        // Input type "5" turns off dialogs and starts a full system scan, except for AUTOSEARCH
        // packages.
        if (DiagnoseConstants.DIAG_INPUT_TYPE.equals("5")) {
            if (this.getDiagnoseUIDataBusiness() != null) {
                this.getDiagnoseUIDataBusiness().setbCanShowDialog(false);
            }
            if (!"AUTOSEARCH".equalsIgnoreCase(this.softPackageId)) {
                this.showFragment(new SystemScanFragment(), null, false);
                FullScanManager.getInstance().start(this);
            }
        }
    }

    public void setDiagnoseAfterMenuDisplay(boolean diagnoseFlagAfterMenuIsDisplay) {
        if (this.diagnoseAfterMenuDisplay != diagnoseFlagAfterMenuIsDisplay) {
            this.diagnoseAfterMenuDisplay = diagnoseFlagAfterMenuIsDisplay;
        }
    }

    public void setRemoteCancelConnectBluetooth(boolean remoteCancelConnectBluetooth) {
        // This flag is the one named isDestroyed.
        this.isDestroyed = remoteCancelConnectBluetooth;
    }

    @Deprecated
    private void clearDiagnoseState() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onSaveInstanceState(@NonNull @NotNull Bundle outState,
            @NonNull @NotNull PersistableBundle outPersistentState) {
    }

    @Override
    public void handleKeyCode(long keyCode) {
    }

    @Override
    public int parseData(String data) {
        return 0;
    }

    public interface ResultCallback {
        void onSuccess2(Object object);

        void onError(Object object);
    }

    public class DelayedRestoreTask extends TimerTask {
        @Override
        public void run() {
            DiagnoseActivity.setTimeoutState(DiagnoseActivity.this, true);
        }
    }
}
