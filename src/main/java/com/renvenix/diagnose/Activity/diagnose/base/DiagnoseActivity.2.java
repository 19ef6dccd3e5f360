package com.renvenix.diagnose.Activity.diagnose.base;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvenix.common.tools.model.ResultFromAutoSearch;
import com.renvenix.diagnose.Activity.BaseActivity;
import com.renvenix.diagnose.Activity.Bluetooth.BluetoothActivity;
import com.renvenix.diagnose.module.diagnose.model.CarVersionInfo;
import com.renvenix.diagnose.module.diagnose.model.DiagnoseRunningInfo;
import com.renvenix.diagnose.module.diagnose.model.RemoteDiagRunningInfo;
import com.renvenix.diagnose.utils.DiagnoseLogInfoSearchUtil;
import com.renvenix.diagnosemodule.DiagnoseEdgeParameters;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.x431.diag.R;
import com.evratix.common.utils.MLog;

import com.renvenix.framework.cache.PreferenceHelper;
import app.lib.base.utils.ToastUtils;
import com.renvenix.framework.utils.language.LanguageUtils;
import app.config2.AppConfig;
import app.config2.ConfigStore;
import app.config2.DiagnoseUtils;
import app.lib.diag.common.FileUtils;
import app.config2.PathUtils;
import com.evratix.common.utils.StringUtils;
import app.lib.diag.helper.ActivationChecker;
import app.diag.datastream.AppUtils;
import app.diag.datastream.LicenseManager;
import app.diagnose.edge.DiagnoseEdgeLogic;
import com.renvenix.diagnose.module.icon.CarIconManager;
import app.lib.diag.module.report.DiagnoseReporter;
import diagnose.ui.callback.DiagnoseView;
import app.lib.diag.ui.diagnose.callback.NotificationFieldHolder;
import app.lib.diag.ui.diagnose.callback.RemoteDownloadListener;
import app.lib.diag.ui.diagnose.callback.ReportCallback;
import diagnose.ui.callback.TabListener;
import app.lib.diag.ui.diagnose.callback.VinDiagnoseListener;
import app.lib.diag.ui.diagnose.fragment.VinInputFragment;
import app.diagnose.manager.DiagnoseManager;
import app.lib.diag.ui.diagnose.manager.DiagnoseStarter;
import app.lib.diag.ui.diagnose.manager.LogicChainManager;
import app.lib.diag.ui.diagnose.util.SerialNoHelper;
import app.dialog.BaseDialog;
import app.lib.diag.widget.dialog.CarListDialog;
import app.lib.diag.widget.dialog.LoadingDialog;
import app.dialog.MessageDialog;
import app.lib.diag.widget.dialog.NoticeDialog;
import app.core.link.ConnectionManager;
import app.lib.link.SettingsStore;
import physics.link.BaseConnection;
import app.lib.link.device.BluetoothConnection;
import app.lib.link.device.SyteVexDevice;
import app.lib.link.firmware.FirmwareUpgrader;
import app.lib.link.info.DeviceInfo;
import app.lib.link.info.SoftDownloadInfo;
import app.lib.link.status.DeviceStatusCallback;
import app.lib.link.store.DeviceInfoStore;
import app.lib.remote.WebRemoteClient;
import app.lib.remote.config.WebRemoteConfig;
import app.lib.scan.parser.AutoSearchParser;
import app.lib.session.SessionClient;
import app.sytevex.SyteVexManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.TimerTask;
import java.util.Vector;

@SuppressLint("HandlerLeak")
public class DiagnoseActivity extends BaseActivity implements DiagnoseView, TabListener {
    public static boolean diagnosing;
    public NoticeDialog noticeDialog;
    private MessageDialog alertDialog;
    private ReportCallback reportCallback;
    private VinDiagnoseListener vinDiagnoseListener;
    private RemoteDownloadListener remoteDownloadListener;
    private PathUtils pathUtils;
    private CarIconManager carIconManager;
    private ArrayList<CarVersionInfo> versionList;
    private DiagnoseStarter diagnoseStarter;
    private CarListDialog carListDialog;
    private TextView titleText;
    private boolean diagnoseAfterMenuDisplay;
    private Context appContext;
    private ResultFromAutoSearch autoSearchResult;
    private RelativeLayout rootLayout;
    private BaseDialog baseDialog;
    private LogicChainManager logicChainManager;
    public DiagnoseEdgeParameters edgeParameters;
    private TextView messageText;
    private Window window;
    private SoundPool soundPool;
    private int soundId;

    private PowerManager.WakeLock wakeLock = null;
    private final int defaultDelay = 200;
    private final int linkModeBluetooth = 0;
    private final int linkModeWifi = 1;
    private final int linkModeSerialPort = 2;
    private boolean isExiting = false;
    private boolean isCancelled = false;
    private String lastMessage = "";
    private final int msgDiagnoseStart = 4352;
    private final int msgShowVehicleSelect = 20501;
    private final int msgConnectResult = 20502;
    private final int msgCheckService = 20505;
    private final int msgDisconnect = 20503;
    private final int msgDiagUnconnected = 20504;
    private final int msgWakeLock = 274;
    private final int msgWakeUnlock = 275;
    private final int msgConnectFail = 20512;
    private final int msgRemoteData = 20528;
    private final int msgStartEobd = 20545;
    private String carName = "";
    private String softPackageId = "";
    private String softLanguage = "";
    private String carModelName = "";
    private String productId = "";
    private String areaId = "";
    private int serial = 0;
    private NotificationFieldHolder dataStream = null;
    private int selectedIndex = 0;
    private boolean connectedFail = false;
    private boolean intoFragment = false;
    private boolean readVin = false;
    private boolean writeMode = false;
    public boolean isBluetoothReconnecting = false;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener = null;

    private Messenger replyMessenger = new Messenger(new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String currentMenu = "";
            boolean notQuitCar = false;
            switch (msg.what) {
                case 50: {
                    if (!AppUtils.isAppActive()) {
                        return;
                    }
                    DiagnoseManager.getInstance().setReceiveMsgFromDiag(true);
                    String data;
                    if (msg.getData().getBoolean("isFromFile", false)) {
                        String filePath = msg.getData().getString("filePath");
                        data = FileUtils.readFileText(filePath);
                        FileUtils.deleteFile(filePath);
                    } else {
                        data = msg.getData().getString("data");
                    }
                    DiagnoseActivity.this.getDiagnoseUIDataBusiness().stdJsonToUI(data);
                    if (WebRemoteConfig.mode == 1) {
                        WebRemoteClient.getInstance().send(data);
                    }
                    DiagnoseActivity activity = DiagnoseActivity.this;
                    activity.setDiagnoseAfterMenuDisplay(activity.getDiagnoseUIDataBusiness().getIsDiagnoseFlagAfterMenuIsDisplay());
                    if (DiagnoseActivity.getConnectorCallback(DiagnoseActivity.this) != null) {
                        DiagnoseActivity.getConnectorCallback(DiagnoseActivity.this).obtainMessage(105).sendToTarget();
                        if (DiagnoseActivity.this.getRunningInfoLocal().getDiagnoseStatue() < 2) {
                            DiagnoseActivity.getConnectorCallback(DiagnoseActivity.this).obtainMessage(108).sendToTarget();
                        }
                    }
                    if (DiagnoseActivity.this.getRunningInfoLocal().getDiagnoseStatue() >= 2) {
                        String menuPath = !StringUtils.isEmpty(DiagnoseConstants.DIAGNOSE_CURRENT_PATH)
                                ? DiagnoseConstants.DIAGNOSE_CURRENT_PATH + " > " : currentMenu;
                        DiagnoseReporter.getInstance().reportState(data, menuPath);
                    }
                    break;
                }
                case 51: {
                    int step = msg.arg1;
                    DiagnoseActivity.this.getDiagnoseUIDataBusiness().setCurrentVer(msg.arg2);
                    if (DiagnoseActivity.getRemoteRunningInfo(DiagnoseActivity.this) != null) {
                        DiagnoseActivity.getRemoteRunningInfo(DiagnoseActivity.this).setOtherVer(msg.arg2);
                    }
                    DiagnoseActivity.getConnectorCallback(DiagnoseActivity.this).setStep(step);
                    DiagnoseActivity.getConnectorCallback(DiagnoseActivity.this).obtainMessage(step).sendToTarget();
                    break;
                }
                case 53: {
                    Bundle data = msg.getData();
                    if (data != null) {
                        int type = data.getInt("type", 0);
                        if (type == 0) {
                            String message = data.getString("data", "");
                            ToastUtils.showGravity(DiagnoseActivity.getAppContext(DiagnoseActivity.this), message, 17);
                        } else if (type == 1) {
                            String fullFilePath = data.getString("data", "");
                            MLog.e("DiagLog",
                                    "\u5feb\u901f\u53cd\u9988\u8bca\u65ad\u65e5\u5fd7\u8def\u5f84" + fullFilePath);
                            DiagnoseActivity.setTimeoutState(DiagnoseActivity.this, false);
                            Vector<DiagnoseLogInfoSearchUtil.DiagnoseLogFileInfo> vector =
                                    DiagnoseLogInfoSearchUtil.searchLogFiles(fullFilePath, 0);
                            if (vector != null && vector.size() > 0) {
                                DiagnoseLogInfoSearchUtil.uploadLogFiles(DiagnoseActivity.getAppContext(DiagnoseActivity.this),
                                        vector, true,
                                        DiagnoseActivity.this.getRunningInfoLocal().getSerialNum(),
                                        DiagnoseActivity.this.getRunningInfoLocal().getSoftPackageid());
                            } else {
                                ToastUtils.showMessage(DiagnoseActivity.getRootLayout(DiagnoseActivity.this),
                                        String.format(DiagnoseActivity.this.getString(R.string.failed_get_diagnose_log),
                                                DiagnoseActivity.getProtocolName(DiagnoseActivity.this)));
                            }
                        } else if (type == 2) {
                            MLog.e("DiagLog",
                                    "\u7279\u6b8a\u529f\u80fd\u8bca\u65ad\u65e5\u5fd7\u8def\u5f84" + data.getString("data", ""));
                            AppUtils.getLogUploader(DiagnoseActivity.getAppContext(DiagnoseActivity.this)).upload();
                        }
                    }
                    break;
                }
                case 54: {
                    String order = msg.getData().getString("cmd");
                    if (DiagnoseActivity.getConnectorCallback(DiagnoseActivity.this) != null) {
                        DiagnoseActivity.getConnectorCallback(DiagnoseActivity.this).obtainMessage(105).sendToTarget();
                        if (DiagnoseActivity.this.getRunningInfoLocal().getDiagnoseStatue() < 2) {
                            DiagnoseActivity.getConnectorCallback(DiagnoseActivity.this).obtainMessage(108).sendToTarget();
                        }
                    }
                    DiagnoseActivity.this.getDeviceInfo().sendCommand(order);
                    break;
                }
                case 55:
                case 59: {
                    String config = msg.getData().getString("config");
                    if (DiagnoseActivity.this.getRunningInfoLocal().getDiagnoseStatue() != 0) {
                        ConfigStore.saveConfig(config);
                    }
                    break;
                }
                case 56: {
                    int position = msg.getData().getInt("position");
                    if (DiagnoseActivity.getConnectorCallback(DiagnoseActivity.this) != null) {
                        DiagnoseActivity.getConnectorCallback(DiagnoseActivity.this).obtainMessage(105).sendToTarget();
                        if (DiagnoseActivity.this.getRunningInfoLocal().getDiagnoseStatue() < 2) {
                            DiagnoseActivity.getConnectorCallback(DiagnoseActivity.this).obtainMessage(108).sendToTarget();
                        }
                    }
                    DiagnoseActivity.this.getDeviceInfo().selectPosition(position);
                    break;
                }
                case 57: {
                    Bundle bundleInfo = msg.getData();
                    String type = currentMenu;
                    if (bundleInfo != null) {
                        type = bundleInfo.getString("device_information_key", "");
                    }
                    if (type.equals("device_information_status")) {
                        MLog.d("DiagLog", "GET SERVICE WANT STATUS INFORMATION");
                    } else if (type.equals("device_information_reset")) {
                        MLog.d("DiagLog", "GET SERVICE RESET INFORMATION");
                        ConnectionManager.getInstance().setResetState(true);
                    } else if (type.equals("device_information_change_device")) {
                        MLog.d("DiagLog", "GET SERVICE CHANGE DEVICE INFORMATION");
                        DiagnoseActivity.triggerConnectionCheck(DiagnoseActivity.this);
                    } else if (type.equals("device_information_reconnect")) {
                        MLog.d("DiagLog", "DEVICE INFORMATION RECONNECT");
                        ConnectionManager.getInstance().setReconnectFlag(true);
                        DiagnoseActivity.triggerEobd2Check(DiagnoseActivity.this);
                    }
                    break;
                }
                case 58: {
                    Bundle carInfo = msg.getData();
                    if (carInfo != null) {
                        notQuitCar = carInfo.getBoolean("device_not_quit_car_key", false);
                    }
                    MLog.d("DiagLog", "SERVICE_DEVICE_INFORMATION_NOT_QUIT_CAR" + notQuitCar);
                    ConnectionManager.getInstance().setNotQuitCarFlag(notQuitCar);
                    break;
                }
                case 102: {
                    String msgInfo = msg.getData().getString("vehicle_info");
                    MLog.e("RemoteDiag",
                            "\u6536\u5230\u670d\u52a1\u5668\u7aef\u53d1\u8fc7\u6765\u7684\u8f66\u8f86\u4fe1\u606f:" + msgInfo);
                    DiagnoseManager.getInstance().restoreDiagCarInfo(msgInfo);
                    break;
                }
                case 104: {
                    String otherMsg = msg.getData().getString("remote_other_message");
                    MLog.e("RemoteDiag",
                            "\u6536\u5230\u670d\u52a1\u5668\u7aef\u53d1\u8fc7\u6765\u7684\u5176\u4ed6\u4fe1\u606f:" + otherMsg);
                    if ("remote_start_downloading".equals(otherMsg)) {
                        MLog.e("RemoteDiag", "\u6280\u5e08\u7aef\u5f00\u59cb\u4e0b\u8f7d:" + otherMsg);
                        if (DiagnoseActivity.getEventListener(DiagnoseActivity.this) != null) {
                            DiagnoseActivity.getEventListener(DiagnoseActivity.this).onTechnicianStartDownload();
                        }
                    } else if ("remote_download_finished".equals(otherMsg)) {
                        MLog.e("RemoteDiag", "\u7528\u6237\u7aef\u4e0b\u8f7d\u5b8c\u6210:" + otherMsg);
                        if (DiagnoseActivity.getEventListener(DiagnoseActivity.this) != null) {
                            DiagnoseActivity.getEventListener(DiagnoseActivity.this).onDownloadFinished();
                        }
                    } else if ("remote_download_failed".equals(otherMsg)) {
                        MLog.e("RemoteDiag", "\u7528\u6237\u7aef\u4e0b\u8f7d\u5931\u8d25:" + otherMsg);
                        if (DiagnoseActivity.getEventListener(DiagnoseActivity.this) != null) {
                            DiagnoseActivity.getEventListener(DiagnoseActivity.this).onDownloadFailed();
                        }
                    } else if ("remote_start_downloading".equals(otherMsg)) {
                        MLog.e("RemoteDiag", "\u7528\u6237\u7aef\u6b63\u5728\u4e0b\u8f7d:" + otherMsg);
                        if (DiagnoseActivity.getEventListener(DiagnoseActivity.this) != null) {
                            DiagnoseActivity.getEventListener(DiagnoseActivity.this).onDownloading();
                        }
                    } else if ("remote_download_finished_confirm".equals(otherMsg)) {
                        MLog.e("RemoteDiag",
                                "\u6280\u5e08\u70b9\u51fb\u4e0b\u8f7d\u5b8c\u6210\u540e\u70b9\u51fb\u786e\u5b9a:" + otherMsg);
                        if (DiagnoseActivity.getEventListener(DiagnoseActivity.this) != null) {
                            DiagnoseActivity.getEventListener(DiagnoseActivity.this).onDownloadFinishConfirm();
                        }
                    } else if ("remote_download_cancel".equals(otherMsg)) {
                        MLog.e("RemoteDiag", "\u6280\u5e08\u70b9\u51fb\u53d6\u6d88\u4e0b\u8f7d:" + otherMsg);
                        if (DiagnoseActivity.getEventListener(DiagnoseActivity.this) != null) {
                            DiagnoseActivity.getEventListener(DiagnoseActivity.this).onDownloadCancel();
                        }
                    }
                    break;
                }
                case 106: {
                    Bundle data = msg.getData();
                    if (data != null && data.getInt("type", 2) == 2) {
                        MLog.d("DiagLog", "MessagerInfo.SERVICE_DIAGNOSE_ERROR_STATE_TYPE_DISCONNECT_STATUS");
                    }
                    break;
                }
                case 107: {
                    String strData = msg.getData().getString("sendData");
                    MLog.e("WebRemote", "WEB\u6280\u5e08\u53d1\u9001\u547d\u4ee4:" + strData);
                    WebRemoteClient.getInstance().send(strData);
                    break;
                }
                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    });

    public boolean exitRequested = false;
    private boolean hasServiceError = false;
    private int retryCount = 0;
    private boolean autoReconnect = false;

    private final BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            MLog.d("DiagLog", "mReceiver action=" + action);
            if (action.equals("android.intent.action.LOCALE_CHANGED")) {
                DiagnoseActivity.this.unbindDiagnoseServer();
                DiagnoseActivity.this.finish();
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
                return;
            }
            SyteVexDevice syteVexDevice = null;
            BluetoothConnection bluetoothConnection = null;
            if (action.equals("com.renvenix.pro.InitClientMessager")) {
                Message message = Message.obtain(null, 0);
                message.replyTo = DiagnoseActivity.getMessenger(DiagnoseActivity.this);
                DiagnoseActivity.this.sendServiceMessage(message);
                return;
            }
            if (action.equals("com.renvenix.diagnose.exit")) {
                DiagnoseManager.getInstance().setReceiveMsgFromDiag(false);
                boolean isNeedPlaySound = intent.getBooleanExtra("isNeedPlaySound", true);
                if (DiagnoseActivity.this.getRunningInfoLocal().getDiagnoseStatue() < 2) {
                    DiagnoseActivity.getConnectorCallback(DiagnoseActivity.this).dispatchStep(109);
                } else {
                    if (DiagnoseUtils.checkNeedLicense(DiagnoseActivity.getAppContext(DiagnoseActivity.this))
                            && !AppConfig.licenseChecked) {
                        DiagnoseActivity.checkNeedLicenseHelper(DiagnoseActivity.this);
                        AppConfig.licenseNeeded = false;
                    }
                    LoadingDialog.dismissLoading(DiagnoseActivity.getAppContext(DiagnoseActivity.this));
                    DiagnoseActivity.triggerResume(DiagnoseActivity.this);
                    String flag = intent.getStringExtra("diagnose_flag");
                    MLog.d("DiagLog", "arg=" + flag);
                    DiagnoseActivity.this.exitDiagnose(flag);
                    DiagnoseActivity.this.disconnectAndReset();
                    if (isNeedPlaySound) {
                        DiagnoseActivity.triggerStatusCheck(DiagnoseActivity.this);
                    }
                }
                if (DiagnoseActivity.this.getDiagnoseUIDataBusiness() != null) {
                    DiagnoseActivity.this.getDiagnoseUIDataBusiness().closeAlertDialog("100", true);
                }
                return;
            }
            if (action.equals("com.renvenix.diagnose.err")) {
                if (DiagnoseActivity.this.getDiagnoseUIDataBusiness() != null) {
                    DiagnoseActivity.this.getDiagnoseUIDataBusiness().closeAlertDialog("100", true);
                }
                // only unbind while the service is bound
                if (DiagnoseActivity.this.getRunningInfoLocal().isBinding()) {
                    if (intent.hasExtra("errFromDiagnoseService")) {
                        DiagnoseActivity.setRemoteReady(DiagnoseActivity.this, true);
                    }
                    DiagnoseActivity.triggerServiceRemainCheck(DiagnoseActivity.this, false);
                }
                DiagnoseActivity.triggerResume(DiagnoseActivity.this);
                DiagnoseActivity.this.disconnectAndReset();
                return;
            }
            String softId = "";
            if (action.equals("android.hardware.usb.action.USB_DEVICE_ATTACHED")
                    && ConnectionManager.getInstance().handleUsbAttached(DiagnoseActivity.getAppContext(DiagnoseActivity.this), intent)) {
                MLog.d("DiagLog", "ACTION_USB_DEVICE_ATTACHED");
                if (AppUtils.isAppActive()) {
                    if (DiagnoseActivity.this.isMenuDisplayed()) {
                        if (!ConnectionManager.getInstance().isNeedChangeLinkMode()) {
                            int linkMode = ConnectionManager.getInstance().getLinkMode();
                            if (linkMode == 3) {
                                if (!ConnectionManager.getInstance().isUsbLinked()) {
                                    DiagnoseActivity.disconnectDevice(DiagnoseActivity.this);
                                }
                            } else {
                                ConnectionManager.getInstance().disconnectLink();
                                String tip = "";
                                if (linkMode == 1) {
                                    tip = DiagnoseActivity.this.getResources()
                                            .getString(R.string.connect_auto_change_wifi_to_usb_tip_message);
                                } else if (linkMode == 0) {
                                    tip = DiagnoseActivity.this.getResources()
                                            .getString(R.string.connect_auto_change_bluetooth_to_usb_tip_message);
                                } else if (linkMode == 2) {
                                    tip = DiagnoseActivity.this.getResources()
                                            .getString(R.string.connect_auto_change_serialport_to_usb_tip_message);
                                }
                                DiagnoseActivity.getDiagnoseView(DiagnoseActivity.this).setMessage(tip);
                                if (ConnectionManager.getInstance().shouldDelayEthernet(DiagnoseActivity.getAppContext(DiagnoseActivity.this))) {
                                    MLog.d("DiagLog", "\u5ef6\u8fdf3\u79d2\u5f00\u59cb\u8fde\u63a5\u4ee5\u592a\u7f51");
                                    DiagnoseActivity.getUiHandler(DiagnoseActivity.this).postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            ConnectionManager.getInstance().connect(DiagnoseActivity.getAppContext(DiagnoseActivity.this), false);
                                        }
                                    }, 3000L);
                                } else {
                                    ConnectionManager.getInstance().connect(DiagnoseActivity.getAppContext(DiagnoseActivity.this), false);
                                }
                            }
                        }
                    } else {
                        int linkMode = ConnectionManager.getInstance().getLinkMode();
                        if (linkMode != -1 && linkMode != 3) {
                            DiagnoseActivity.disconnectDevice(DiagnoseActivity.this);
                            DiagnoseActivity.getLogicChainManager(DiagnoseActivity.this).onUsbAttached();
                        }
                    }
                } else {
                    BaseConnection connection = ConnectionManager.getInstance().getCurrentConnection();
                    if (connection != null && connection.getState() == 2) {
                        DiagnoseActivity.disconnectDevice(DiagnoseActivity.this);
                    }
                    DiagnoseActivity.getLogicChainManager(DiagnoseActivity.this).onUsbAttached();
                }
                return;
            }
            if (action.equals("android.bluetooth.device.action.ACL_DISCONNECTED") || (Build.VERSION.SDK_INT >= 23
                    && action.equals("android.bluetooth.adapter.action.STATE_CHANGED")
                    && intent.getIntExtra("android.bluetooth.adapter.extra.STATE", 10) == 10)) {
                BluetoothDevice bluetoothDevice = (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                String serialNo = PreferenceHelper.getInstance(DiagnoseActivity.this).getString("serialNo", "");
                if (action.equals("android.bluetooth.adapter.action.STATE_CHANGED") || bluetoothDevice != null
                        && bluetoothDevice.getName() != null && bluetoothDevice.getName().equals(serialNo)) {
                    if (ConnectionManager.getInstance().getLinkMode() == 1) {
                        return;
                    }
                    if (AppUtils.isAppActive()) {
                        if (DiagnoseActivity.this.isMenuDisplayed()) {
                            if (DiagnoseActivity.this.getRunningInfoLocal().getDiagnoseStatue() == 1) {
                                return;
                            }
                            if (!ConnectionManager.getInstance().isNeedChangeLinkMode()
                                    && ConnectionManager.getInstance().getLinkMode() != 3
                                    && !ConnectionManager.getInstance().isUsbLinked()) {
                                MLog.d("DiagLog", "current link mode is LINK_MODE_Bluetooth");
                                BaseConnection connection = ConnectionManager.getInstance().getCurrentConnection();
                                if (connection != null && connection.getState() != 2
                                        && !DiagnoseActivity.isDriverConnected(DiagnoseActivity.this)) {
                                    DiagnoseActivity.disconnectDevice(DiagnoseActivity.this);
                                    DiagnoseActivity.getLogicChainManager(DiagnoseActivity.this).onDeviceDisconnected();
                                } else if (PathUtils.hasFeature(DiagnoseConstants.DIAGNOSE_LIB_PATH, "BT_INT")) {
                                    DiagnoseActivity.getLogicChainManager(DiagnoseActivity.this).reconnect(true);
                                }
                            }
                        }
                    } else if (DiagnoseConstants.driviceConnStatus && ConnectionManager.getInstance().getLinkMode() != 3) {
                        DiagnoseActivity.getLogicChainManager(DiagnoseActivity.this).onDeviceDisconnected();
                    }
                }
                // the lost device may be the TPMS gun, which reconnects on its own
                if (DiagnoseActivity.this.isTpmsSoftware() && AppUtils.isAppActive()) {
                    String syteVexSerialNo = PreferenceHelper.getInstance(DiagnoseActivity.this).getString("SyteVexSerialNo", "");
                    if (bluetoothDevice != null && bluetoothDevice.getName() != null
                            && bluetoothDevice.getName().equals(syteVexSerialNo)) {
                        MLog.e("DiagLog",
                                "\u84dd\u7259\u8fde\u63a5\u4e2d\u65ad\uff0c\u80ce\u538b\u67aa\u5e8f\u5217\u53f7\uff1a"
                                + syteVexSerialNo + ",btDevice:" + bluetoothDevice.getName());
                        BaseConnection connection = SyteVexManager.getInstance(DiagnoseActivity.getAppContext(DiagnoseActivity.this)).getConnection();
                        if (connection != null && connection.getState() != 2) {
                            SyteVexManager.getInstance(DiagnoseActivity.getAppContext(DiagnoseActivity.this)).reconnectSyteVex(DiagnoseActivity.this);
                        }
                    }
                }
                return;
            }
            if (action.equals("DPUDeviceConnectDisconnected")) {
                if (intent.getBooleanExtra("isFix", false)) {
                    return;
                }
                if (AppUtils.isAppActive()) {
                    if (!DiagnoseActivity.this.isMenuDisplayed()) {
                        if (DiagnoseActivity.this.getDiagnoseUIDataBusiness() != null) {
                            DiagnoseActivity.this.getDiagnoseUIDataBusiness().closeAlertDialog("100", true);
                        }
                        if (!ConnectionManager.getInstance().isWaiting() && !ConnectionManager.getInstance().isNeedChangeLinkMode()) {
                            DiagnoseActivity.disconnectDevice(DiagnoseActivity.this);
                        } else {
                            MLog.d("DiagLog", "RESET STATE OR NeedChangeLinkMode");
                        }
                    } else {
                        if (DiagnoseActivity.this.getRunningInfoLocal().getDiagnoseStatue() == 1) {
                            return;
                        }
                        if (!ConnectionManager.getInstance().isNeedChangeLinkMode()) {
                            int linkMode = ConnectionManager.getInstance().getLinkMode();
                            if (linkMode == 1) {
                                DiagnoseActivity.disconnectDevice(DiagnoseActivity.this);
                                DiagnoseActivity.getLogicChainManager(DiagnoseActivity.this).onDeviceDisconnected();
                                return;
                            }
                            if (linkMode == 2) {
                                DiagnoseActivity.disconnectDevice(DiagnoseActivity.this);
                                DiagnoseActivity.getLogicChainManager(DiagnoseActivity.this).onDeviceDisconnected();
                                return;
                            }
                            BaseConnection connection = ConnectionManager.getInstance().connect(DiagnoseActivity.getAppContext(DiagnoseActivity.this), false);
                            int newLinkMode = ConnectionManager.getInstance().getLinkMode();
                            if (newLinkMode == 0) {
                                String tip = DiagnoseActivity.this.getResources()
                                        .getString(R.string.connect_auto_change_usb_to_bluetooth_tip_message);
                                DiagnoseActivity.getDiagnoseView(DiagnoseActivity.this).setMessage(tip);
                                DiagnoseActivity.getDiagnoseView(DiagnoseActivity.this).show();
                                if (connection instanceof BluetoothConnection) {
                                    bluetoothConnection = (BluetoothConnection) connection;
                                }
                                if (bluetoothConnection != null) {
                                    final BluetoothConnection reconnectTarget = bluetoothConnection;
                                    new Thread() {
                                        @Override
                                        public void run() {
                                            DiagnoseActivity.setDriverConnected(DiagnoseActivity.this, true);
                                            try {
                                                Thread.sleep(3000L);
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                            DiagnoseActivity.setDriverConnected(DiagnoseActivity.this, false);
                                            String serial = PreferenceHelper.getInstance(DiagnoseActivity.this).getValue("serialNo");
                                            String btMac = serial.equals(PreferenceHelper.getInstance(DiagnoseActivity.this)
                                                    .getValue("bluetooth_name"))
                                                    ? PreferenceHelper.getInstance(DiagnoseActivity.this)
                                                    .getValue("bluetooth_address") : "";
                                            reconnectTarget.resumeConnection(serial, btMac);
                                        }
                                    }.start();
                                }
                            } else if (newLinkMode == 1) {
                                String tip = DiagnoseActivity.this.getResources()
                                        .getString(R.string.connect_auto_change_usb_to_wifi_tip_message);
                                DiagnoseActivity.getDiagnoseView(DiagnoseActivity.this).setMessage(tip);
                                DiagnoseActivity.getDiagnoseView(DiagnoseActivity.this).show();
                            } else if (newLinkMode == 2) {
                                String tip = DiagnoseActivity.this.getResources()
                                        .getString(R.string.connect_auto_change_usb_to_serialport_tip_message);
                                DiagnoseActivity.getDiagnoseView(DiagnoseActivity.this).setMessage(tip);
                                DiagnoseActivity.getDiagnoseView(DiagnoseActivity.this).show();
                            }
                        }
                    }
                } else if (DiagnoseConstants.driviceConnStatus) {
                    DiagnoseActivity.getLogicChainManager(DiagnoseActivity.this).onDeviceDisconnected();
                }
                return;
            }
            if (action.equals("LaunchRemoteDiag")) {
                if (DiagnoseActivity.diagnosing) {
                    ToastUtils.showMessageRes(DiagnoseActivity.getRootLayout(DiagnoseActivity.this),
                            DiagnoseActivity.getAppContext(DiagnoseActivity.this), R.string.remotediagnoseconnected);
                    return;
                }
                DiagnoseActivity.diagnosing = true;
                DiagnoseActivity.this.setCurrentTab(8);
                DiagnoseActivity.setRemoteRunningInfo(DiagnoseActivity.this,
                        (RemoteDiagRunningInfo) intent.getSerializableExtra("RemoteDiagInfo"));
                DiagnoseActivity.getRemoteRunningInfo(DiagnoseActivity.this).setLan(LanguageUtils.getLanguage());
                DiagnoseActivity.getRemoteRunningInfo(DiagnoseActivity.this)
                        .setUserID(PreferenceHelper.getInstance(DiagnoseActivity.getAppContext(DiagnoseActivity.this)).getValue("user_id"));
                DiagnoseActivity activity = DiagnoseActivity.this;
                activity.setMode(DiagnoseActivity.getRemoteRunningInfo(activity).getIndetify());
                return;
            }
            if (action.equalsIgnoreCase("com.renvenix.cloudreport.action.result")) {
                boolean success = intent.getBooleanExtra("upload_result", false);
                String url = intent.getStringExtra("upload_result_url");
                String remoteType = intent.getStringExtra("remote_type");
                if ("X2".equalsIgnoreCase(remoteType)) {
                    DiagnoseActivity.getPreferenceStore(DiagnoseActivity.this).putString("remote_report_url", url);
                    if (DiagnoseActivity.getDiagnoseListener(DiagnoseActivity.this) != null) {
                        DiagnoseActivity.getDiagnoseListener(DiagnoseActivity.this).onReportUrl(url);
                    }
                    return;
                }
                MLog.e("DiagLog",
                        "\u6536\u5230\u62a5\u544a\u4e0a\u4f20\u7ed3\u679c:" + success + " url:"
                        + url + " remote_type:" + remoteType);
                if (DiagnoseActivity.getDiagnoseHelper(DiagnoseActivity.this) != null && "D".equalsIgnoreCase(remoteType)) {
                    DiagnoseActivity.getDiagnoseHelper(DiagnoseActivity.this).onReportUploaded(url);
                }
                return;
            }
            if (action.equalsIgnoreCase("SPT_SET_VIN")) {
                DiagnoseManager.getInstance().onVinBroadcast(intent.getStringExtra("SPT_SET_VIN"));
                return;
            }
            if (action.equalsIgnoreCase("remote_message_tip")) {
                if (DiagnoseActivity.getTitleView(DiagnoseActivity.this) != null) {
                    DiagnoseActivity.getTitleView(DiagnoseActivity.this).setVisibility(View.VISIBLE);
                }
                return;
            }
            if (action.equalsIgnoreCase("GET_OTO")) {
                DiagnoseManager.getInstance().onMileageBroadcast(intent.getStringExtra("OTO"));
                return;
            }
            if (action.equalsIgnoreCase("LaunchCloudDiag")) {
                DiagnoseManager.getInstance().handleIntentVin(intent);
                return;
            }
            if (action.equalsIgnoreCase("LaunchWebRemoteDiag")) {
                if (intent.hasExtra("package_id")) {
                    DiagnoseManager.getInstance().handleIntentPackage(intent);
                } else {
                    MLog.e("WebRemote", "WEB\u8fdc\u7a0b\u534f\u8bae\u6280\u5e08\u7aef");
                    AppUtils.setRemoteMode(false);
                    DiagnoseActivity.triggerStartDiagnose(DiagnoseActivity.this);
                }
                return;
            }
            if (action.equals("CancelConnectBuletooth")) {
                DiagnoseActivity.onConnectFailed(DiagnoseActivity.this);
                return;
            }
            if (action.equals("StopRemotoDiagnose")) {
                if (DiagnoseActivity.this.getRunningInfoLocal().getDiagnoseStatue() < 2
                        && DiagnoseActivity.getConnectorCallback(DiagnoseActivity.this).getRetryCount() < 6) {
                    DiagnoseActivity.getConnectorCallback(DiagnoseActivity.this).cancelRetry();
                    Message message = Message.obtain(null, 52);
                    DiagnoseActivity.this.sendServiceMessage(message);
                    DiagnoseActivity.this.setStatus(1);
                }
                return;
            }
            if (action.equals("DPUDeviceConnectSuccess")) {
                if (!intent.getBooleanExtra("isFix", false)) {
                    String libPath = DiagnoseConstants.DIAGNOSE_LIB_PATH;
                    if (libPath != null && libPath.length() >= 1) {
                        if (DiagnoseActivity.this.isTpmsSoftware() && !ConnectionManager.getInstance().isTpmsLinked()) {
                            SyteVexManager syteVexManager = SyteVexManager.getInstance(DiagnoseActivity.getAppContext(DiagnoseActivity.this));
                            BaseConnection connection = syteVexManager.getConnection();
                            if (connection instanceof SyteVexDevice) {
                                syteVexDevice = (SyteVexDevice) connection;
                            }
                            if (syteVexDevice != null) {
                                if (ConnectionManager.getInstance().getTpmsDevices().size() != 0) {
                                    return;
                                }
                                ConnectionManager.getInstance().getTpmsDevices().add(syteVexDevice);
                                String tempSerialNo = syteVexDevice.getSerialNo();
                                String currentSerialNo = PreferenceHelper.getInstance(DiagnoseActivity.this).getValue("SyteVexSerialNo");
                                MLog.e("DiagLog",
                                        "\u5f53\u524d\u8fde\u63a5\u7684\u80ce\u538b\u67aa\u84dd\u7259\u8bbe\u5907\uff1a"
                                        + tempSerialNo
                                        + ",\u4fdd\u5b58\u7684\u80ce\u538b\u67aa\u84dd\u7259\u8bbe\u5907currentSerialNo:"
                                        + currentSerialNo);
                                if (!StringUtils.isEmpty(tempSerialNo) && !tempSerialNo.equals(currentSerialNo)) {
                                    PreferenceHelper.getInstance(DiagnoseActivity.this).putString("SyteVexSerialNo", tempSerialNo);
                                } else {
                                    tempSerialNo = currentSerialNo;
                                }
                                if (syteVexManager.isReconnecting()) {
                                    MLog.e("DiagLog", "\u80ce\u538b\u67aa\u84dd\u7259\u56de\u8fde\u6210\u529f");
                                    ToastUtils.showMessage(DiagnoseActivity.getRootLayout(DiagnoseActivity.this),
                                            DiagnoseActivity.getAppContext(DiagnoseActivity.this)
                                            .getString(R.string.bluetooth_connect_success));
                                    syteVexManager.dismissReconnectDialog();
                                    syteVexManager.setReconnecting(false);
                                    DiagnoseActivity.this.sendBroadcast(new Intent("ReconnectedSytevexSuccess"));
                                    return;
                                }
                                SettingsStore settingsStore = SettingsStore.getInstance(PathUtils.getDataRoot());
                                if (TextUtils.isEmpty(settingsStore.getSerialValue(tempSerialNo))) {
                                    SoftDownloadInfo downloadInfo = FirmwareUpgrader.queryDownloadInfo(syteVexDevice);
                                    if (downloadInfo != null) {
                                        settingsStore.saveValue(tempSerialNo, downloadInfo.getDownloadPath());
                                    }
                                }
                            }
                            if (DiagnoseActivity.getDiagnoseView(DiagnoseActivity.this) != null) {
                                DiagnoseActivity.getDiagnoseView(DiagnoseActivity.this).dismiss();
                            }
                            DiagnoseActivity.this.updateInfo(DiagnoseConstants.DIAGNOSE_LIB_PATH,
                                    DiagnoseConstants.DIAGNOSE_LANGUAGE);
                            return;
                        }
                        DiagnoseConstants.driviceConnStatus = true;
                        if (ConnectionManager.getInstance().isUsbLinked()) {
                            if (ConnectionManager.getInstance().isNeedChangeLinkMode()) {
                                DiagnoseActivity activity = DiagnoseActivity.this;
                                activity.sendRequest("100", "90", activity.getString(R.string.custom_diaglog_title),
                                        DiagnoseActivity.this.getString(R.string.common_loading_tips), 12);
                                if (ConnectionManager.getInstance().isWaiting()) {
                                    ConnectionManager.getInstance().setDialogShowing(false);
                                    Dialog waitDialog = ConnectionManager.getInstance().getWaitDialog();
                                    if (waitDialog != null) {
                                        waitDialog.dismiss();
                                        ConnectionManager.getInstance().setWaitDialog(null);
                                    }
                                }
                            }
                            DiagnoseActivity.getLogicChainManager(DiagnoseActivity.this).clearState();
                            DiagnoseActivity.getLogicChainManager(DiagnoseActivity.this).onConnected();
                            if (ConnectionManager.getInstance().isNeedChangeLinkMode()) {
                                ConnectionManager.getInstance().setResetState(false);
                            }
                            DiagnoseActivity.getDiagnoseView(DiagnoseActivity.this).dismiss();
                        } else if (!ConnectionManager.getInstance().isWaiting()
                                && !ConnectionManager.getInstance().isNeedChangeLinkMode()
                                && !ConnectionManager.getInstance().isPendingConnect()) {
                            if (AppUtils.isAppActive()) {
                                if (DiagnoseActivity.this.isMenuDisplayed()) {
                                    DiagnoseActivity.getLogicChainManager(DiagnoseActivity.this).clearState();
                                    DiagnoseActivity.getLogicChainManager(DiagnoseActivity.this).reconnect(false);
                                    DiagnoseActivity.setConnectFailed(DiagnoseActivity.this, false);
                                }
                                DiagnoseActivity.getDiagnoseView(DiagnoseActivity.this).dismiss();
                                ToastUtils.showMessage(DiagnoseActivity.getRootLayout(DiagnoseActivity.this),
                                        intent.getStringExtra("message"));
                            } else {
                                if (ConnectionManager.getInstance().getLinkMode() == 3) {
                                    DiagnoseActivity.getDiagnoseView(DiagnoseActivity.this).show();
                                }
                                if (!DiagnoseActivity.getDiagnoseView(DiagnoseActivity.this).isShowing()) {
                                    DiagnoseActivity.getDiagnoseView(DiagnoseActivity.this)
                                            .setMessage(DiagnoseActivity.this.getString(R.string.connector_reset_processing_tips));
                                    if (!DiagnoseManager.getInstance().isInDiagMode() && !DiagnoseManager.getInstance().isObdDiagnose()) {
                                        DiagnoseActivity.getDiagnoseView(DiagnoseActivity.this).show();
                                    }
                                }
                                DiagnoseActivity.getDiagnoseView(DiagnoseActivity.this)
                                        .showDialog(DiagnoseActivity.getSoftPackageId(DiagnoseActivity.this));
                            }
                        } else {
                            if (DiagnoseActivity.this.isTpmsSoftware() && DiagnoseActivity.getBaseDialogHolder(DiagnoseActivity.this) != null) {
                                DiagnoseEdgeLogic edgeLogic = new DiagnoseEdgeLogic();
                                DiagnoseActivity activity = DiagnoseActivity.this;
                                edgeLogic.diagnoseInit(activity, DiagnoseActivity.getDiagnosePath(activity), DiagnoseActivity.this.getRunningInfoLocal(),
                                        new DiagnoseEdgeLogic.AuthCallback() {
                                    @Override
                                    public void onDialogConfirm() {
                                        DiagnoseActivity.this.finish();
                                    }

                                    @Override
                                    public void onLicenseReady() {
                                        if (!DiagnoseActivity.this.isFinishing()
                                                && !DiagnoseActivity.this.isDestroyed()) {
                                            DiagnoseActivity activity = DiagnoseActivity.this;
                                            if (activity.diagnoseSession != null) {
                                                activity.releaseDiagnoseResources();
                                            }
                                        }
                                    }
                                });
                                edgeLogic.startDiagnose();
                            } else {
                                DiagnoseActivity.this.releaseDiagnoseResources();
                            }
                            DiagnoseActivity activity = DiagnoseActivity.this;
                            activity.sendRequest("100", "90", activity.getString(R.string.custom_diaglog_title),
                                    DiagnoseActivity.this.getString(R.string.common_loading_tips), 12);
                            if (ConnectionManager.getInstance().isWaiting()) {
                                ConnectionManager.getInstance().setDialogShowing(false);
                                Dialog waitDialog = ConnectionManager.getInstance().getWaitDialog();
                                if (waitDialog != null) {
                                    waitDialog.dismiss();
                                    ConnectionManager.getInstance().setWaitDialog(null);
                                }
                            }
                            DiagnoseActivity.getLogicChainManager(DiagnoseActivity.this).clearState();
                            DiagnoseActivity.getLogicChainManager(DiagnoseActivity.this).onConnected();
                            if (ConnectionManager.getInstance().isNeedChangeLinkMode()) {
                                ConnectionManager.getInstance().setResetState(false);
                            }
                            if (ConnectionManager.getInstance().isPendingConnect()) {
                                ConnectionManager.getInstance().setReconnectFlag(false);
                            }
                            DiagnoseActivity.getDiagnoseView(DiagnoseActivity.this).dismiss();
                        }
                    }
                }
                return;
            }
            if (action.equals("action.bt.device.con.coning")) {
                if (intent.getBooleanExtra("isFix", false)) {
                    return;
                }
                BaseConnection connection = ConnectionManager.getInstance().getCurrentConnection();
                if (connection instanceof BluetoothConnection) {
                    bluetoothConnection = (BluetoothConnection) connection;
                }
                if (bluetoothConnection != null && bluetoothConnection.isReconnecting()) {
                    Bundle bundleExtra = intent.getBundleExtra("customBluetoothBroadcastIntentExtraBundle");
                    if (bundleExtra != null) {
                        bundleExtra.getInt("auto_reconnect_count");
                    }
                }
                return;
            }
            if (action.equals("DPUDeviceConnectFail")) {
                LoadingDialog.dismissLoading(DiagnoseActivity.getAppContext(DiagnoseActivity.this));
                if (intent.getBooleanExtra("isFix", false)) {
                    return;
                }
                DiagnoseActivity.getDiagnoseView(DiagnoseActivity.this).dismiss();
                if (DiagnoseActivity.this.isTpmsSoftware() && !ConnectionManager.getInstance().isTpmsLinked()) {
                    if (intent.hasExtra("deviceName")) {
                        MLog.e("DiagLog",
                                "-----------\u80ce\u538b\u67aa\u84dd\u7259\u8fde\u63a5\u5931\u8d25\uff1a"
                                + intent.getStringExtra("deviceName"));
                    }
                    SyteVexManager.getInstance(DiagnoseActivity.getAppContext(DiagnoseActivity.this))
                            .launchSyteVexActivity(intent, DiagnoseActivity.this);
                    return;
                }
                if (AppUtils.isAppActive() && !ConnectionManager.getInstance().isTpmsLinked()) {
                    if (DiagnoseActivity.this.isMenuDisplayed() && !ConnectionManager.getInstance().isUsbLinked()) {
                        ToastUtils.showMessage(DiagnoseActivity.getRootLayout(DiagnoseActivity.this),
                                intent.getStringExtra("message"));
                        DiagnoseActivity.disconnectDevice(DiagnoseActivity.this);
                    }
                    if (ConnectionManager.getInstance().isWaiting() || ConnectionManager.getInstance().isNeedChangeLinkMode()) {
                        ToastUtils.showMessage(DiagnoseActivity.getRootLayout(DiagnoseActivity.this),
                                intent.getStringExtra("message"));
                        DiagnoseActivity.disconnectDevice(DiagnoseActivity.this);
                    }
                } else {
                    int linkMode = ConnectionManager.getInstance().getLinkMode();
                    if (linkMode == 0) {
                        BaseConnection connection = ConnectionManager.getInstance().getCurrentConnection();
                        if (connection instanceof BluetoothConnection) {
                            bluetoothConnection = (BluetoothConnection) connection;
                        }
                        if (bluetoothConnection != null && bluetoothConnection.isReconnecting()) {
                            Intent bluetoothIntent = new Intent();
                            bluetoothIntent.setClass(DiagnoseActivity.getAppContext(DiagnoseActivity.this),
                                    BluetoothActivity.class);
                            bluetoothIntent.putExtra("isDiagModel", true);
                            bluetoothIntent.putExtra("Lib_path", DiagnoseConstants.DIAGNOSE_LIB_PATH);
                            bluetoothIntent.putExtra("Lib_language", DiagnoseConstants.DIAGNOSE_LANGUAGE);
                            bluetoothIntent.putExtra("is_connect_fail", intent.getBooleanExtra("is_connect_fail", true));
                            if (DiagnoseActivity.this.isTpmsSoftware()) {
                                bluetoothIntent.putExtra("isTpms", true);
                            }
                            DiagnoseActivity.getAppContext(DiagnoseActivity.this).startActivity(bluetoothIntent);
                        }
                    } else if (linkMode == 1) {
                        BaseDialog baseDialog = new MessageDialog(DiagnoseActivity.getAppContext(DiagnoseActivity.this),
                                DiagnoseActivity.this.getResources().getString(R.string.dialog_title_default),
                                intent.getStringExtra("message"), false);
                        baseDialog.setAlphaOnClickListener(R.string.btn_confirm, true, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                        baseDialog.show();
                        DiagnoseActivity.onConnectFailed(DiagnoseActivity.this);
                    } else if (linkMode == 2) {
                        BaseDialog baseDialog = new MessageDialog(DiagnoseActivity.getAppContext(DiagnoseActivity.this),
                                DiagnoseActivity.this.getResources().getString(R.string.dialog_title_default),
                                intent.getStringExtra("message"), false);
                        baseDialog.setAlphaOnClickListener(R.string.btn_confirm, true, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                        baseDialog.show();
                        DiagnoseActivity.onConnectFailed(DiagnoseActivity.this);
                    } else if (linkMode == 3) {
                        DiagnoseActivity.onConnectFailed(DiagnoseActivity.this);
                        ToastUtils.showMessage(DiagnoseActivity.getRootLayout(DiagnoseActivity.this),
                                intent.getStringExtra("message"));
                    }
                }
                return;
            }
            if (action.equals("screen_change")) {
                DiagnoseActivity.onScreenChange(DiagnoseActivity.this);
                return;
            }
            if (action.equals("JumpDownloadBin")) {
                if (PreferenceHelper.getInstance(DiagnoseActivity.getAppContext(DiagnoseActivity.this))
                        .getBoolean("tcar_isneed_check_license", false)) {
                    MLog.e("DiagLog",
                            "\u8fdb\u884c\u52a0\u5bc6\u6821\u9a8c \u8f6f\u4ef6\u5305id:"
                            + DiagnoseActivity.getSoftPackageId(DiagnoseActivity.this) + ",\u8bca\u65ad\u8def\u5f84:"
                            + DiagnoseConstants.DIAGNOSE_LIB_PATH);
                    if (!StringUtils.isEmpty(DiagnoseActivity.getSoftPackageId(DiagnoseActivity.this))
                            && !StringUtils.isEmpty(DiagnoseConstants.DIAGNOSE_LIB_PATH)) {
                        LicenseManager.getInstance(DiagnoseActivity.getAppContext(DiagnoseActivity.this))
                                .start(DiagnoseActivity.getSoftPackageId(DiagnoseActivity.this),
                                        DiagnoseConstants.DIAGNOSE_LIB_PATH, DiagnoseActivity.getUiHandler(DiagnoseActivity.this));
                    } else {
                        DiagnoseActivity.getUiHandler(DiagnoseActivity.this).sendEmptyMessage(9);
                    }
                } else {
                    DiagnoseActivity.this.updateInfo(DiagnoseConstants.DIAGNOSE_LIB_PATH,
                            DiagnoseConstants.DIAGNOSE_LANGUAGE);
                }
                return;
            }
            if (action.equals("DownloadBin_DisConnBluetooth")) {
                if (AppUtils.isSpecialMode()) {
                    DiagnoseActivity.this.setStatus(4);
                } else {
                    DiagnoseActivity.this.setStatus(3);
                }
                DiagnoseActivity.getLogicChainManager(DiagnoseActivity.this).onDeviceDisconnected();
                return;
            }
            if (action.equals("NativeMethodNoFind")) {
                if (DiagnoseActivity.this.getDiagnoseUIDataBusiness() != null) {
                    DiagnoseActivity.this.getDiagnoseUIDataBusiness().closeAlertDialog("100", true);
                }
                String errType = intent.getType();
                if (errType != null && errType.equals("HadSoFileNotCopy")) {
                    ToastUtils.showShort(DiagnoseActivity.getAppContext(DiagnoseActivity.this), "Had .so File Not Copy");
                }
                if (DiagnoseActivity.this.getRunningInfoLocal().getDiagnoseStatue() < 2) {
                    DiagnoseActivity.getConnectorCallback(DiagnoseActivity.this).cancelRetry();
                    Message message = Message.obtain(null, 52);
                    DiagnoseActivity.this.sendServiceMessage(message);
                    DiagnoseActivity.this.setStatus(1);
                } else {
                    if (DiagnoseUtils.checkNeedLicense(context) && !AppConfig.licenseChecked) {
                        DiagnoseActivity.checkNeedLicenseHelper(DiagnoseActivity.this);
                        AppConfig.licenseNeeded = false;
                    }
                    DiagnoseActivity.this.disconnectAndReset();
                    DiagnoseActivity.this.exitDiagnose(null);
                }
                return;
            }
            if (action.equals("ExitDiagnoseWithHomeBtn")) {
                DiagnoseActivity.this.setStatus(0);
                return;
            }
            if (action.equals("startDiagnoseWithoutSelectVersion")) {
                MLog.e("DiagLog",
                        "startDiagnoseWithoutSelectVersion \u8df3\u8fc7SelectSoftVersionFragment\uff0c\u76f4\u63a5\u8fdb\u5165\u8bca\u65ad");
                DiagnoseActivity.prepareDiagnose(DiagnoseActivity.this);
                try {
                    Bundle extras = intent.getExtras();
                    DiagnoseActivity.loadArguments(DiagnoseActivity.this, extras);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            }
            if (action.equals("AUTOSEARCH2EOBD")) {
                LoadingDialog.showLoading(DiagnoseActivity.getAppContext(DiagnoseActivity.this));
                DiagnoseActivity.setWriteMode(DiagnoseActivity.this, false);
                if (DiagnoseActivity.this.getDiagnoseUIDataBusiness() != null) {
                    DiagnoseActivity.this.getDiagnoseUIDataBusiness().closeAlertDialog("100", true);
                }
                DiagnoseActivity.this.unbindDiagnoseServer();
                DiagnoseManager.deleteLibFiles(DiagnoseActivity.this);
                DiagnoseActivity.getUiHandler(DiagnoseActivity.this).sendEmptyMessageDelayed(20545, 500L);
                return;
            }
            if (action.equals("VIN_CAR_ARRAY")) {
                LoadingDialog.showLoading(DiagnoseActivity.getAppContext(DiagnoseActivity.this));
                DiagnoseActivity.setWriteMode(DiagnoseActivity.this, false);
                if (DiagnoseActivity.this.getDiagnoseUIDataBusiness() != null) {
                    DiagnoseActivity.this.getDiagnoseUIDataBusiness().closeAlertDialog("100", true);
                }
                DiagnoseActivity.this.unbindDiagnoseServer();
                DiagnoseManager.deleteLibFiles(DiagnoseActivity.this);
                DiagnoseActivity.setVehicleArray(DiagnoseActivity.this, intent.getStringArrayExtra("VinArray"));
                DiagnoseConstants.VIN_CODE = intent.getStringExtra("cur_vin_code");
                if (DiagnoseActivity.getDiagnoseManager(DiagnoseActivity.this) != null) {
                    String vehicleList = "";
                    if (DiagnoseActivity.getVehicleArray(DiagnoseActivity.this) != null
                            && DiagnoseActivity.getVehicleArray(DiagnoseActivity.this).length > 0) {
                        for (int index = 0; index < DiagnoseActivity.getVehicleArray(DiagnoseActivity.this).length; index++) {
                            if (index == DiagnoseActivity.getVehicleArray(DiagnoseActivity.this).length - 1) {
                                vehicleList = vehicleList + DiagnoseActivity.getVehicleArray(DiagnoseActivity.this)[index];
                            } else {
                                vehicleList = vehicleList + DiagnoseActivity.getVehicleArray(DiagnoseActivity.this)[index] + ",";
                            }
                        }
                    }
                    DiagnoseActivity.getDiagnoseManager(DiagnoseActivity.this).startVinDiagnose(DiagnoseConstants.VIN_CODE, "", vehicleList);
                    return;
                }
                if (DiagnoseActivity.getVehicleArray(DiagnoseActivity.this) != null) {
                    DiagnoseActivity.getUiHandler(DiagnoseActivity.this).sendEmptyMessageDelayed(20501, 500L);
                } else {
                    DiagnoseConstants.VIN_CODE = "";
                    ToastUtils.showMessageRes(DiagnoseActivity.getRootLayout(DiagnoseActivity.this),
                            DiagnoseActivity.getAppContext(DiagnoseActivity.this), R.string.vin_cararray_fail);
                    LoadingDialog.dismissLoading(DiagnoseActivity.getAppContext(DiagnoseActivity.this));
                    DiagnoseActivity.this.disconnectAndReset();
                    DiagnoseActivity.finishVinSearch(DiagnoseActivity.this);
                }
                return;
            }
            if (action.equals("CT_HEAD_RET_READVINCVN")) {
                if (intent.hasExtra("RET_AutoSearchSetArgs")) {
                    String ret = intent.getStringExtra("RET_AutoSearchSetArgs");
                    MLog.e("RemoteDiag", "RET_AutoSearchSetArgs ret:" + ret);
                    if (DiagnoseManager.getInstance().isDiagType(DiagnoseManager.aiDiagFragmentName)) {
                        if (ret == null || ret.contains("Status=0")) {
                            DiagnoseActivity.this.unbindDiagnoseServer();
                            DiagnoseManager.deleteLibFiles(DiagnoseActivity.getAppContext(DiagnoseActivity.this));
                            if (DiagnoseActivity.getDiagnoseManager(DiagnoseActivity.this) != null) {
                                DiagnoseActivity.getDiagnoseManager(DiagnoseActivity.this).startAutoSearchDiagnose("", "", "", false);
                            }
                        }
                    } else if (DiagnoseActivity.getDiagnoseManager(DiagnoseActivity.this) != null) {
                        DiagnoseActivity.this.unbindDiagnoseServer();
                        DiagnoseManager.deleteLibFiles(DiagnoseActivity.getAppContext(DiagnoseActivity.this));
                        DiagnoseActivity.getDiagnoseManager(DiagnoseActivity.this).onAutoSearchArgs(ret);
                    } else {
                        MLog.e("RemoteDiag", "\u975e\u667a\u80fd\u8bca\u65ad\u6a21\u5f0f:" + ret);
                        DiagnoseActivity.setAutoSearchResult(DiagnoseActivity.this, AutoSearchParser.parse(ret));
                        DiagnoseConstants.VIN_CODE = DiagnoseActivity.getAutoSearchResult(DiagnoseActivity.this).getVin();
                        String packageId = DiagnoseActivity.getAutoSearchResult(DiagnoseActivity.this).getSoftIds();
                        String resolvedPackageId = DiagnoseManager.getInstance().resolvePackageId(DiagnoseActivity.getAppContext(DiagnoseActivity.this), packageId);
                        if (resolvedPackageId.contains(",")) {
                            DiagnoseActivity.getAutoSearchResult(DiagnoseActivity.this).setSoftArray(resolvedPackageId.split(","));
                        }
                        Intent vinIntent = new Intent("VIN_CAR_ARRAY");
                        vinIntent.putExtra("VinArray", DiagnoseActivity.getAutoSearchResult(DiagnoseActivity.this).getSoftArray());
                        vinIntent.putExtra("cur_vin_code", DiagnoseActivity.getAutoSearchResult(DiagnoseActivity.this).getVin());
                        DiagnoseActivity.getAppContext(DiagnoseActivity.this).sendBroadcast(vinIntent);
                    }
                    return;
                }
                String str = intent.getStringExtra("VINCVN");
                MLog.e("RemoteDiag", "CT_HEAD_RET:" + str);
                if (str.contains("VIN:")) {
                    DiagnoseConstants.VIN_CODE = str.substring(str.indexOf("VIN:") + 4, str.indexOf("}"));
                }
                String cvnCode;
                if (str.contains("CVN:")) {
                    int start = str.indexOf("CVN:") + 4;
                    cvnCode = str.substring(start, str.indexOf("}", start));
                    DiagnoseConstants.RECORD_CVN = cvnCode;
                } else {
                    cvnCode = "";
                }
                if (str.contains("SoftID:")) {
                    int start = str.indexOf("SoftID:") + 7;
                    softId = str.substring(start, str.indexOf("}", start));
                }
                if (str.contains("EngSpd:")) {
                    int start = str.indexOf("EngSpd:") + 7;
                    DiagnoseConstants.RECORD_ENGINESPEED = str.substring(start, str.indexOf("}", start));
                }
                if (DiagnoseManager.getInstance().isDiagType(DiagnoseManager.aiDiagFragmentName)) {
                    if (DiagnoseActivity.getDiagnoseManager(DiagnoseActivity.this) != null) {
                        DiagnoseActivity.getDiagnoseManager(DiagnoseActivity.this).startAutoSearchDiagnose(DiagnoseConstants.VIN_CODE, cvnCode, softId, true);
                    }
                    return;
                }
                DiagnoseActivity.setSavedVin(DiagnoseActivity.this, DiagnoseConstants.VIN_CODE);
                DiagnoseActivity.this.unbindDiagnoseServer();
                DiagnoseManager.deleteLibFiles(DiagnoseActivity.getAppContext(DiagnoseActivity.this));
                DiagnoseConstants.VIN_CODE = DiagnoseActivity.getSavedVin(DiagnoseActivity.this);
                if (DiagnoseActivity.getDiagnoseManager(DiagnoseActivity.this) != null) {
                    DiagnoseActivity.getDiagnoseManager(DiagnoseActivity.this).startVinDiagnose(DiagnoseConstants.VIN_CODE, cvnCode, softId);
                }
                return;
            }
            if (action.equals("DPUDeviceConnectSuccessBackground")) {
                if (AppUtils.isAppActive() && DiagnoseActivity.this.isMenuDisplayed()) {
                    DiagnoseRunningInfo localRunningInfo = DiagnoseActivity.this.getRunningInfoLocal();
                    if (localRunningInfo != null && intent.getStringExtra("deviceName").equals(localRunningInfo.getSerialNum())) {
                        DiagnoseActivity.getLogicChainManager(DiagnoseActivity.this).reconnect(false);
                        int linkMode = ConnectionManager.getInstance().getLinkMode();
                        if ((linkMode == 0 || linkMode == -1) && DiagnoseActivity.isWaitingReconnect(DiagnoseActivity.this)
                                && DiagnoseActivity.getCarListDialog(DiagnoseActivity.this) != null
                                && DiagnoseActivity.getCarListDialog(DiagnoseActivity.this).isShowing()) {
                            DiagnoseActivity.getCarListDialog(DiagnoseActivity.this).dismiss();
                            DiagnoseActivity.setWaitingReconnect(DiagnoseActivity.this, false);
                            DiagnoseActivity.setConnectFailed(DiagnoseActivity.this, false);
                            DiagnoseActivity.setNotAllowed(DiagnoseActivity.this, false);
                        }
                    }
                }
                return;
            }
            if (action.equals("VIN_START_DIAG")) {
                DiagnoseActivity.prepareDiagnose(DiagnoseActivity.this);
                if (DiagnoseUtils.isNewVinMode(DiagnoseActivity.getAppContext(DiagnoseActivity.this))) {
                    DiagnoseConstants.DIAG_INPUT_TYPE = "9";
                } else {
                    DiagnoseConstants.DIAG_INPUT_TYPE = "5";
                }
                if (intent.getExtras().containsKey("diagModel")) {
                    DiagnoseConstants.DIAG_INPUT_TYPE = "" + intent.getExtras().getInt("diagModel");
                }
                DiagnoseActivity.setSoftPackageId(DiagnoseActivity.this, intent.getStringExtra("softPackageid"));
                DiagnoseManager.getInstance().setFullSystemDiagnose(true);
                MLog.e("DiagLog",
                        "VIN_START_DIAG \u6700\u7ec8\u8fdb\u5165\u65b9\u5f0f\u662f:"
                        + DiagnoseConstants.DIAG_INPUT_TYPE);
                DiagnoseActivity.this.getRunningInfoLocal().setCarSoftName(intent.getStringExtra("carName"));
                DiagnoseActivity.this.getRunningInfoLocal().setSerialNum(intent.getStringExtra("serialNo"));
                DiagnoseActivity.this.getRunningInfoLocal().setSoftPackageid(intent.getStringExtra("softPackageid"));
                DiagnoseActivity.this.getRunningInfoLocal().setSoftVersion(intent.getStringExtra("softVersion"));
                DiagnoseActivity.this.getRunningInfoLocal().setSoftLan(intent.getStringExtra("softLan"));
                if (DiagnoseActivity.isWriteMode(DiagnoseActivity.this)) {
                    DiagnoseActivity.this.getRunningInfoLocal().setVin(DiagnoseActivity.getSavedVin(DiagnoseActivity.this));
                }
                if (DiagnoseManager.getInstance().isCloudDiagMode()) {
                    DiagnoseActivity.runDiagnoseTask(DiagnoseActivity.this, intent.getStringExtra("carName"),
                            intent.getStringExtra("path"), intent.getStringExtra("language"), true);
                    return;
                }
                // reconnect unless the connected device is known to match the requested serial number
                boolean shouldReconnect = true;
                if (DiagnoseConstants.driviceConnStatus) {
                    BaseConnection connection = ConnectionManager.getInstance().getCurrentConnection();
                    if (connection != null) {
                        String deviceName = connection.getDeviceName();
                        MLog.e("DiagLog",
                                "deviceSerialNo:" + deviceName + "sn:" + intent.getStringExtra("serialNo"));
                        shouldReconnect = !TextUtils.isEmpty(deviceName)
                                && !deviceName.equalsIgnoreCase(intent.getStringExtra("serialNo"));
                    }
                }
                DiagnoseActivity.runDiagnoseTask(DiagnoseActivity.this, intent.getStringExtra("carName"),
                        intent.getStringExtra("path"), intent.getStringExtra("language"), shouldReconnect);
                return;
            }
            if (action.equals("InputVinFragment")) {
                VinInputFragment vinInputFragment = new VinInputFragment();
                DiagnoseActivity.this.showFragment(vinInputFragment, VinInputFragment.class.getName(), false);
                return;
            }
            if (action.equals("DownloadBin_DisConnBluetooth")) {
                DiagnoseActivity.this.disconnectAndReset();
                return;
            }
            if (action.equals("HISTORY_DIAG")) {
                DiagnoseActivity.this.getRunningInfoLocal().setCarSoftName(intent.getStringExtra("carName"));
                DiagnoseActivity.this.getRunningInfoLocal().setSerialNum(intent.getStringExtra("serialNo"));
                DiagnoseActivity.this.getRunningInfoLocal().setSoftPackageid(intent.getStringExtra("softPackageid"));
                DiagnoseActivity.this.getRunningInfoLocal().setSoftVersion(intent.getStringExtra("softVersion"));
                DiagnoseActivity.this.getRunningInfoLocal().setSoftLan(intent.getStringExtra("softLan"));
                DiagnoseActivity.this.getRunningInfoLocal().setVID(intent.getIntExtra("VID", -1));
                DiagnoseActivity.setSoftPackageId(DiagnoseActivity.this, intent.getStringExtra("softPackageid"));
                if (intent.hasExtra("vin")) {
                    DiagnoseActivity.this.getRunningInfoLocal().setVin(intent.getStringExtra("vin"));
                    DiagnoseConstants.VIN_CODE = intent.getStringExtra("vin");
                }
                if (intent.getIntExtra("rediag", 0) == 1) {
                    DiagnoseConstants.DIAG_INPUT_TYPE = "0";
                } else {
                    DiagnoseConstants.DIAG_INPUT_TYPE = "2";
                }
                if (DiagnoseActivity.getVersionList(DiagnoseActivity.this) == null) {
                    DiagnoseActivity.setVersionList(DiagnoseActivity.this, new ArrayList<>());
                }
                DiagnoseActivity.getVersionList(DiagnoseActivity.this).clear();
                CarVersionInfo carVersionInfo = new CarVersionInfo();
                carVersionInfo.setVersion(intent.getStringExtra("softVersion"));
                carVersionInfo.setLanguage(intent.getStringExtra("softLan"));
                DiagnoseActivity.getVersionList(DiagnoseActivity.this).add(carVersionInfo);
                DiagnoseActivity.setStatusCode(DiagnoseActivity.this, 0);
                DiagnoseActivity.runDiagnoseTask(DiagnoseActivity.this, intent.getStringExtra("carName"),
                        intent.getStringExtra("path"), intent.getStringExtra("language"), true);
            }
            if (action.equals("NativeSoNotFind")) {
                String serialNum = DiagnoseActivity.this.getRunningInfoLocal().getSerialNum();
                String softPackageId = DiagnoseActivity.this.getRunningInfoLocal().getSoftPackageid();
                String softVersion = DiagnoseActivity.this.getRunningInfoLocal().getSoftVersion();
                String softPath = intent.getStringExtra("softPath");
                DiagnoseActivity.getCarInfoHelper(DiagnoseActivity.this).reportMissingSo(serialNum, softPackageId, softPath, softVersion);
                ToastUtils.showShort(DiagnoseActivity.getAppContext(DiagnoseActivity.this),
                        DiagnoseActivity.this.getResources().getString(R.string.no_this_carversion));
                DiagnoseUtils.showDownloadDialog(DiagnoseActivity.this, softPackageId);
            }
            if (action.equals("UpdateDatastreamCount")) {
                DiagnoseActivity.this.getRunningInfoLocal().setDataStreamCount(intent.getIntExtra("count", 0));
                return;
            }
            if (action.equals("NEED_DOWN_LOAD_VEHICLES")) {
                DiagnoseUtils.showDownloadDialog(DiagnoseActivity.this, intent.getStringExtra("vehicles"));
                return;
            }
            if (action.equals("com.renvenix.intent.action.DIAG_UNCONNECTED")) {
                DiagnoseActivity.getUiHandler(DiagnoseActivity.this).sendEmptyMessage(20504);
            }
        }
    };

    private boolean chatRoomOpen = false;
    private MessageDialog errorDialog = null;
    private boolean needClose = false;
    private boolean remoteReady = false;
    public int serviceCheckCount = 0;

    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (DiagnoseActivity.getLogTimerTask(DiagnoseActivity.this) != null
                            && DiagnoseActivity.getLogTimer(DiagnoseActivity.this) != null) {
                        DiagnoseActivity.getLogTimer(DiagnoseActivity.this).cancel();
                    }
                    if (msg.getData().getBoolean("OUTTIME")) {
                        ToastUtils.showMessage(DiagnoseActivity.getRootLayout(DiagnoseActivity.this),
                                String.format(DiagnoseActivity.this.getString(R.string.failed_get_diagnose_log_with_timeout),
                                        DiagnoseActivity.getProtocolName(DiagnoseActivity.this)));
                    }
                    LoadingDialog.dismissLoading(DiagnoseActivity.this);
                    break;
                case 2:
                    DiagnoseActivity.getCarListDialog(DiagnoseActivity.this).cancel();
                    DiagnoseActivity.getCarListDialog(DiagnoseActivity.this).dismiss();
                    DiagnoseActivity.setCarListDialog(DiagnoseActivity.this, null);
                    DiagnoseActivity.this.exitDiagnose(null);
                    DiagnoseActivity.triggerStatusCheck(DiagnoseActivity.this);
                    break;
                case 3:
                    MLog.e("ConnLog", "DiagnoseActivity.setAutoConnBluetooth();\u5ef6\u65f6\u7ed3\u675f");
                    DiagnoseActivity.this.setAutoConnBluetooth();
                    break;
                case 4:
                    MLog.e("DiagLog",
                            "DiagnoseActivity.mBluetoothConnectWaitDialog.getDownloadBinVersion();\u5ef6\u65f6\u7ed3\u675f");
                    PreferenceHelper.getInstance(DiagnoseActivity.getAppContext(DiagnoseActivity.this))
                            .putBoolean("is_pairing_heavyduty_device", false);
                    DiagnoseActivity.getDiagnoseView(DiagnoseActivity.this).showDialog(DiagnoseActivity.getSoftPackageId(DiagnoseActivity.this));
                    break;
                case 8:
                    MLog.e("DiagLog", "\u6821\u9a8c\u6210\u529f\u540e\u8fdb\u5165\u8bca\u65ad");
                    DiagnoseActivity.this.updateInfo(DiagnoseConstants.DIAGNOSE_LIB_PATH,
                            DiagnoseConstants.DIAGNOSE_LANGUAGE);
                    break;
                case 9:
                    MLog.e("DiagLog", "\u6821\u9a8c\u5931\u8d25\u9000\u51fa\u8bca\u65ad");
                    AppConfig.extrasBundle = null;
                    DiagnoseActivity.this.setStatus(5);
                    break;
                case 12309:
                    MLog.e("WebRemote", "WEB\u7aef\u8fdc\u7a0b\u4f20\u8f93:" + msg.obj.toString());
                    DiagnoseActivity.this.onWebRemoteData(msg.obj.toString());
                    break;
                case 20512:
                    DiagnoseActivity.this.onConnectFinished(-1, DiagnoseConstants.DIAGNOSE_LIB_PATH,
                            DiagnoseConstants.DIAGNOSE_LANGUAGE);
                    break;
                case 20545:
                    DiagnoseActivity.startEobdDiagnose(DiagnoseActivity.this);
                    break;
                case 20501:
                    DiagnoseActivity.showVehicleSelect(DiagnoseActivity.this);
                    break;
                case 20502:
                    if (msg.arg1 > 0) {
                        DiagnoseConstants.driviceConnStatus = true;
                        String serialNo = PreferenceHelper.getInstance(DiagnoseActivity.getAppContext(DiagnoseActivity.this))
                                .getValue("serialNo");
                        SettingsStore.getInstance(PathUtils.getDataRoot()).getSerialValue(serialNo);
                        SerialNoHelper.checkSerialNo(DiagnoseActivity.getAppContext(DiagnoseActivity.this), serialNo);
                        DeviceInfo deviceInfo = DeviceInfoStore.getInstance().query(serialNo, PathUtils.getDataRoot());
                        if (deviceInfo != null && deviceInfo.getCode() != null
                                && deviceInfo.getCode().equalsIgnoreCase("123456789abc")
                                && ActivationChecker.needsActivation(DiagnoseActivity.getAppContext(DiagnoseActivity.this), serialNo)) {
                            DiagnoseActivity.getDiagnoseView(DiagnoseActivity.this).dismiss();
                            DiagnoseActivity.this.setStatus(2);
                            return;
                        }
                        DiagnoseActivity.this.updateInfo(DiagnoseConstants.DIAGNOSE_LIB_PATH,
                                DiagnoseConstants.DIAGNOSE_LANGUAGE);
                        DiagnoseActivity.getDiagnoseView(DiagnoseActivity.this).dismiss();
                        break;
                    }
                    DiagnoseActivity.getLogicChainManager(DiagnoseActivity.this).onUsbAttached();
                    DiagnoseActivity.this.onConnectFinished(-1, DiagnoseConstants.DIAGNOSE_LIB_PATH,
                            DiagnoseConstants.DIAGNOSE_LANGUAGE);
                    break;
                case 20503:
                    DiagnoseActivity.disconnectDevice(DiagnoseActivity.this);
                    break;
                case 20504:
                    if (DiagnoseConstants.driviceConnStatus) {
                        ConnectionManager.getInstance().resetConnection(DiagnoseActivity.getAppContext(DiagnoseActivity.this));
                    }
                    break;
                case 20505:
                    // poll the diagnose service; report an error after ten failed checks while bound
                    if (msg.arg1 == 1) {
                        DiagnoseActivity activity = DiagnoseActivity.this;
                        if (activity.isServiceRunning(activity.getApplicationContext(),
                                "com.renvenix.diagnosemodule.service.DiagnoseService")) {
                            DiagnoseActivity.this.serviceCheckCount = 0;
                            Message message = DiagnoseActivity.getUiHandler(DiagnoseActivity.this)
                                    .obtainMessage(20505, 1, 0);
                            DiagnoseActivity.getUiHandler(DiagnoseActivity.this).sendMessageDelayed(message, 1000L);
                            break;
                        }
                        if (DiagnoseActivity.this.getRunningInfoLocal().isBinding()) {
                            if (++DiagnoseActivity.this.serviceCheckCount < 10) {
                                Message message = DiagnoseActivity.getUiHandler(DiagnoseActivity.this)
                                        .obtainMessage(20505, 1, 0);
                                DiagnoseActivity.getUiHandler(DiagnoseActivity.this).sendMessageDelayed(message, 500L);
                                break;
                            }
                            Intent errIntent = new Intent("com.renvenix.diagnose.err");
                            errIntent.putExtra("errFromDiagnoseService", "1");
                            DiagnoseActivity.this.sendBroadcast(errIntent);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public SessionClient sessionClient = null;

    public DeviceStatusCallback voltageCallback = new DeviceStatusCallback() {
        @Override
        public void onStatus(int state, String version) {
            // state 18 reports the vehicle voltage in millivolts as hex
            if (state == 18) {
                float voltage = Integer.parseInt(version, 16) / 1000.0F;
                DiagnoseConstants.CurrentVehicleVoltage = Float.toString(new BigDecimal(voltage).setScale(3, 4)
                        .floatValue());
            }
        }

        @Override
        public void onData(String data) {
        }

        @Override
        public void onProgress(int state, long progress, long length) {
        }
    };

    public class LogTimeoutTask extends TimerTask {
        @Override
        public void run() {
            DiagnoseActivity.setTimeoutState(DiagnoseActivity.this, true);
        }
    }

    public class VersionComparator implements Comparator<CarVersionInfo> {
        @Override
        public int compare(CarVersionInfo lhs, CarVersionInfo rhs) {
            double lhsVersion = Double.parseDouble(lhs.getVersion().replace("V", ""));
            return Double.parseDouble(rhs.getVersion().replace("V", "")) > lhsVersion ? 1 : -1;
        }
    }

    public interface ResultCallback {
        void onResult(Object data);

        void onError(Object data);
    }
}
