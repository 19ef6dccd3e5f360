package com.renvenix.diagnose.Activity.diagnose.base;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Messenger;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvenix.common.tools.model.ResultFromAutoSearch;
import com.renvenix.diagnose.Activity.BaseActivity;
import com.renvenix.diagnose.Activity.downloadsoft.DiagSoftDownloadActvitiy;
import com.renvenix.diagnose.Activity.diagnose.callback.DiagnoseController;
import com.renvenix.diagnose.Activity.diagnose.listener.DiagnoseDataListener;
import com.renvenix.diagnose.Activity.diagnose.listener.KeyEventListener;
import com.renvenix.diagnose.Activity.diagnose.listener.StatusListener;
import com.renvenix.diagnose.module.diagnose.model.CarVersionInfo;
import com.renvenix.diagnose.module.diagnose.model.RemoteDiagRunningInfo;
import com.renvenix.diagnosemodule.DiagnoseEdgeParameters;

import diagnose.ui.callback.DiagnoseView;
import diagnose.ui.callback.KeyActivityHandler;
import diagnose.ui.callback.KeyCallback;
import diagnose.ui.callback.MessageView;
import core.diag.app.activity.diagnose.callback.NotificationFieldHolder;
import diagnose.ui.callback.TabListener;
import diagnose.ui.callback.TextCallback;
import diagnose.ui.callback.TitleListener;
import core.diag.app.activity.diagnose.common.DiagnoseAssistant;
import core.diag.app.activity.diagnose.common.DiagnoseDelegate;
import core.diag.app.activity.diagnose.helper.FlowHelper;
import core.diag.app.activity.diagnose.helper.StateHelper;
import core.diag.app.base.DeviceManager;
import com.renvenix.diagnose.module.icon.CarIconManager;
import app.dialog.BaseDialog;
import com.renvenix.diagnose.widget.dialog.ConfirmDialog;
import app.dialog.MessageDialog;
import app.dialog.VinSelectDialog;
import core.diag.net.sync.SyncClient;
import core.diag.service.DiagnoseObserver;
import com.renvenix.framework.cache.PreferenceHelper;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;
import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import com.renvenix.diagnose.Activity.Bluetooth.BluetoothTcarActivity;
import com.renvenix.diagnose.module.diagnose.model.DiagnoseRunningInfo;
import com.renvenix.diagnose.utils.DiagnoseLogInfoSearchUtil;
import com.renvenix.diagnose.utils.SpecialLogUploader;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.x431.diag.R;
import com.evratix.common.utils.MLog;
import com.evratix.common.utils.ToastUtils;
import com.renvenix.framework.utils.language.LanguageUtils;
import app.config2.AppConfig;
import app.config2.ConfigStore;
import app.config2.DiagnoseUtils;
import com.renvenix.diagnose.Common.FileUtils;
import app.config2.PathUtils;
import com.evratix.common.utils.StringUtils;
import app.lib.diag.helper.ActivationChecker;
import app.diag.datastream.AppUtils;
import app.diag.datastream.LicenseManager;
import app.diagnose.edge.DiagnoseEdgeLogic;
import app.lib.diag.module.report.DiagnoseReporter;
import app.lib.diag.ui.diagnose.callback.RemoteDownloadListener;
import app.lib.diag.ui.diagnose.callback.ReportCallback;
import app.lib.diag.ui.diagnose.callback.VinDiagnoseListener;
import app.lib.diag.ui.diagnose.fragment.VinInputFragment;
import app.diagnose.manager.DiagnoseManager;
import app.lib.diag.ui.diagnose.manager.DiagnoseStarter;
import app.lib.diag.ui.diagnose.manager.LogicChainManager;
import com.renvenix.diagnose.widget.dialog.LoadingDialog;
import app.lib.diag.widget.dialog.NoticeDialog;
import app.core.link.ConnectionManager;
import app.lib.link.SettingsStore;
import physics.link.BaseConnection;
import app.core.link.bluetooth.BluetoothConnection;
import app.core.link.bluetooth.TpmsGunDevice;
import app.lib.link.firmware.FirmwareUpgrader;
import app.lib.link.info.DeviceInfo;
import app.lib.link.info.SoftDownloadInfo;
import app.lib.link.status.DeviceStatusCallback;
import app.lib.link.store.DeviceInfoStore;
import com.renvenix.diagnosemodule.DiagnoseBusiness;
import com.renvenix.common.tools.LaunchUtils;
import app.lib.session.SessionClient;
import app.sytevex.SyteVexManager;
import java.math.BigDecimal;
import java.util.Comparator;
import java.util.Vector;
import com.renvenix.diagnose.utils.ndk.getDecryptData;
import com.evratix.common.config.ApplicationConfig;
import app.printer2.lang.LanguageUtils2;
import com.renvenix.diagnose.module.icon.CarVersion;
import app.diagnose.fragment.LoadingConnectFragment;
import app.diagnose.manager.DeviceStatusNotifier;
import app.diag.ui.FixCommandBuilder;
import app.config2.FileUtils2;
import app.dialog.LoadingDialog3;
import java.util.Collections;
import java.util.List;
import android.util.Log;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.renvenix.diagnose.module.icon.CarIcon;
import app.printer2.ToastUtils2;
import lib.core.diag.tools.DiagTimeRecord;
import lib.core.diag.ui.diagnose.callback.DiagnoseStateListener;
import lib.core.diag.ui.diagnose.manager.DraftBoxFragment;
import app.diag.ui.RemoteDiagHandler;
import lib.core.link.FileOperationUtil;
import physics.callback.StatusCallback;
import app.diagnose.remote2.DiagnoseUiDispatcher;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import android.content.IntentFilter;
import androidx.fragment.app.FragmentManager;
import com.renvenix.diagnosemodule.utils.DiagnoseProcessInfoUtil;
import com.evratix.baseproject.eventbus.CommonEvent;
import com.evratix.common.utils.SoftKeyboardUtils;
import app.callback.CarYearListener;
import app.main.diag.ui.diagnose.callback.DataStreamCallback;
import app.diag.datastream.BluetoothConnector;
import app.main.remote.DataRecorder;
import app.diag.packet.EventDispatcher;
import java.nio.ByteBuffer;
import org.simple.eventbus.EventBus;
import android.app.Activity;
import android.app.ActivityManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import com.renvenix.diagnose.module.history.model.VehicleInfo;
import com.renvenix.diagnosemodule.DiagnoseUIDataBusiness;
import com.renvenix.diagnosemodule.utils.DiagnoseInfo;
import com.evratix.baseproject.statistics.MessageBean;
import com.evratix.baseproject.statistics.StatisticsUtils;
import app.diagnose.util.ScannerUtils;
import com.evratix.baseproject.model.widget.PreferencesManager;
import com.renvenix.framework.cache.ViewRecycler;
import app.diagnose.display.DatastreamConfig;
import app.core.diag.data.history.db.HistoryDbManager;
import app.core.diag.data.report.ReportRecorder;
import app.core.diag.ui.diagnose.callback.IRemoteDownloadListener;
import app.core.diag.ui.diagnose.manager.BundleReceiver;
import app.diagnose.manager.DiagnoseDataBusiness;
import app.dialog.LoadingDialog2;
import app.diag.datastream.FullScanManager;
import app.diag.datastream.SerialNoManager;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.view.WindowManager;
import com.renvenix.diagnosemodule.utils.ByteHexHelper;
import com.renvenix.diagnosemodule.utils.DiagnoseLogUtil;
import com.renvenix.diagnosemodule.utils.DialogContentPrintUtil;
import com.renvenix.diagnosemodule.utils.JsonUtils;
import com.renvenix.framework.network.http.HttpException;
import com.google.gson.Gson;
import com.lzy.okserver.OkDownload;
import com.renvenix.common.tools.LaunchUtils;
import com.evratix.baseproject.utils.DiagLogUtils;
import com.evratix.common.bean.EventInfo;
import com.evratix.common.bean.LogInfo;
import com.evratix.common.bean.LogParamsBean;
import app.diag.ui.DrawerManager;
import app.diagnose.connect.RemoteDiagnoseController;
import app.diagnose.display.RemoteServiceClient;
import org.json.JSONObject;
import android.os.DeadObjectException;
import android.os.PersistableBundle;
import android.view.KeyEvent;
import androidx.annotation.NonNull;
import com.renvenix.diagnose.module.diagnose.model.RemoteServiceInfoData;
import app.config2.NetworkUtils2;
import diagnose.ui.callback.DiagnoseResultListener;
import app.diagnose.fragment.SystemScanFragment;
import app.core.link.NetworkChecker;
import app.core.link.util.BytesUtil;
import app.core.remote.config.DiagPacketConfig;
import org.jetbrains.annotations.NotNull;

/**
 * 诊断流程基类
 * 诊断业务类，负责和server连接和收发诊断table
 */
@SuppressLint("HandlerLeak")
public class DiagnoseActivity extends BaseActivity implements DiagnoseView, TabListener, DiagnoseController {

	/**
	 * 定时任务：到时后刷新按键状态
     * Fires once per schedule; startTimeoutTimer cancels any pending instance before arming a new
     * one, so at most one restore task is outstanding per timer.
     * Runs on the Timer thread, not the UI thread, so setTimeoutState must tolerate being called
     * from there.
	 */
	public class DelayedRestoreTask extends TimerTask {

		@Override
		public void run() {
			// Passing true makes sendTimeoutMessage post what=1 with OUTTIME set. uiHandler case 1
			// then cancels the Timer, shows the log-timeout toast naming carName and dismisses the
			// loading dialog. The task only fires if no type-1 log reply cancelled the timer
			// before the two minutes passed.
			DiagnoseActivity.setTimeoutState(DiagnoseActivity.this, true);
		}
	}

	/**
	 * 按钮回调接口.
	 * Implemented by callers of setResultCallback. It receives the result data for request 274, on
	 * success or otherwise.
	 */
	public interface ResultCallback {

		/**
		 * Called from onActivityResult with the returned Intent when request 274 ends with
		 * RESULT_OK. callback2 is set to null right after, so one registration sees at most one
		 * result.
		 */
		void onSuccess2(Object param);

		/**
		 * Called for request 274 with any result code other than RESULT_OK, a cancel included, so
		 * the Intent may be null. callback2 is cleared after this call as well.
		 */
		void onError(Object param);
	}

	/**
	 * Same action string as KEY_BROADCAST_DISMISS. showReconnectDialog and showDisconnectDialog
	 * send it over LocalBroadcastManager before building their own dialog.
	 */
	private static final String DIALOG_DISMISS_ACTION = "android.intent.action.DIALOG_DISMISS";
	public static final String SIGN_KEY = "ykw";
    /**
     * Static, so it spans every instance of the activity. LaunchRemoteDiag refuses a second
     * session while it is true and sets it before storing the remote info. cleanupDiagnose and
     * exitDiagnose clear it.
     */
    public static boolean diagnosing = false;
	/**
	 * Static soft-keyboard height in pixels. It is measured once by registerKeyboardListener,
	 * which returns early once the value is above zero, and adjustWindowPosition uses it as the
	 * window's y offset while the keyboard shows.
	 */
	public static int keyboardHeight;
    private String carModelName = "";
	private String[] params;
	public ConfirmDialog confirmDialog;
	private MessageDialog messageDialog;
	private MessageView messageCallback;
	private TextCallback textCallback;
	private TitleListener titleListener;
	private DeviceManager deviceManager;
	private CarIconManager carIconManager;
	private ArrayList<CarVersionInfo> carVersionList;
	private DiagnoseDelegate diagnoseDelegate;
	private VinSelectDialog carListDialog;
	private ResultCallback resultCallback;
	private View contentView;
	private boolean isPno;
	private TextView messageView;
    /**
     * When true, the next handleDisconnectedAction in Bluetooth mode skips the reconnect dialog
     * and clears the flag, so the skip applies to one disconnect only.
     */
    private boolean isCancelled = false;
	/**
	 * Context instance
	 */
	private Context appContext;
	private Long timeStart;
	private ResultFromAutoSearch autoSearchResult;
	private Long timeEnd;
	/**
	 * Root layout instance
	 */
	private RelativeLayout rootLayout;
	private Long timeLast;
	private BaseDialog actionDialog;
	private FlowHelper flowHelper;
	private DiagnoseAssistant diagnoseAssistant;
	public DiagnoseEdgeParameters edgeParameters;
    private MessageDialog errorDialog = null;
	private Button confirmButton;
	private FrameLayout contentFrame;
	private TextView titleView;
	private Window window;
	private ImageView logoImage;
	private PreferenceHelper preferenceHelper;
	/**
	 * Timer instance
	 */
	private Timer timer;
	/**
	 * The pending DelayedRestoreTask. uiHandler case 1 cancels the whole Timer only when both this
	 * field and timer are non-null.
	 */
	private DelayedRestoreTask refreshTask;
	private SoundPool soundPool;
	private int soundId;
	/**
	 * Holds the path argument of the last launchDiagnoseSession call. getDiagnosePath returns it,
	 * and the TPMS branch of DPUDeviceConnectSuccess hands it to DiagnoseEdgeLogic.
	 */
	private String softLanguage = "";//软件地址
	private PowerManager powerManager = null;
	private RemoteDiagRunningInfo remoteDiagInfo = null;
	/**
	 * Screen-bright wake lock created in onCreate. onResume acquires it and onPause releases it,
	 * so those two calls must stay paired for the lock's reference count to balance.
	 */
	private PowerManager.WakeLock wakeLock = null;
	private KeyCallback keyCallback = null;
	private StateHelper stateHelper = null;
	/**
	 * Written by checkOfflineConfigExpiry. It is false on entry, on a missing file, an early
	 * return or an exception, and true only when the decrypted expiry time is not yet past.
	 * isDiagnoseConnected returns it.
	 */
	private boolean connectedFlag = false;
	private KeyActivityHandler keyActivityHandler = null;
	/**
	 * Guards onBluetoothDisconnected so it runs once per exit. The default branch of setStatus
	 * resets it before showing the exit confirmation.
	 */
	public boolean isExiting = false;
	private int maxRetries;
    /**
     * The link-mode values the code compares ConnectionManager.getLinkMode against are 0
     * Bluetooth, 1 Wi-Fi, 2 serial port and 3 USB, and -1 is also tested. The checks in this class
     * use the literals rather than these fields.
     */
    private final int linkModeBluetooth = 0;
	private int linkModeSerial;
    private final int linkModeWifi = 1;
	private boolean hasVin;
	private boolean canRemoteDiag;
	private String carVersion;
	private int errorCodeOne;
	private int errorCodeThree;
	private int errorCodeFour;
	private int errorCodeFive;
	private int errorCodeSix;
	private int errorCodeSeven;
	private int errorCodeEight;
	private int errorCodeNine;
	private int errorCodeEleven;

	private int diagType;
	private int connectTimeoutMs;
    private String softPackageId = "";
    private String areaId = "";//大区地区ID
    private String productId = "";//序列号
    private String carName = "";
	private String diagnoseRootCatalog;
	private String serialNumber;
	private int softwareVersionNum;
	private NotificationFieldHolder notificationHolder;
    private int selectedIndex = 0;
	/**
	 * True while the dialog from showReconnectDialog is up. Both of its buttons set it back to
	 * false.
	 */
	private boolean diagnoseFlagAfterMenu;
    /**
     * Set by sendMessage2 when the service messenger is missing or a send throws.
     * showDisconnectDialog then leaves out the remain-in-diagnosis choice, shows the service-error
     * text and clears the flag again.
     */
    private boolean hasServiceError = false;
	private boolean hasRemoteDiagService;
	private boolean isFormValidated;
    /**
     * registerKeyboardListener reads and writes this as the keyboard visibility seen at the
     * previous layout pass, so the keyboard height is measured only on a change from hidden to
     * shown.
     */
    public boolean isBluetoothReconnecting = false;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener = null;

    /**
     * Receives replies from the diagnose service; outgoing messages carry it in replyTo. The
     * Handler is built while the activity is constructed on the main thread, so every case runs on
     * the main looper and may touch views.
     */
    private Messenger replyMessenger = new Messenger(new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Empty default reused below: as the menu-path text when DIAGNOSE_CURRENT_PATH is
            // empty, and as the device-information key when the bundle is null.
            String currentMenu = "";
            boolean notQuitCar = false;
            switch (msg.what) {
                // Code 50 carries a page of UI data from the diagnose service. It arrives either
                // as a string or, when isFromFile is set, as the path of a temporary file.
                case 50: {
                    // Pages that arrive while the app is not in the foreground are dropped before
                    // being marked as received.
                    if (!AppUtils.isAppActive()) {
                        return;
                    }
                    DiagnoseManager.getInstance().setReceiveMsgFromDiag(true);
                    String data;
                    // Large payloads come as a file, which is read and then deleted, so each file
                    // is consumed once.
                    if (msg.getData().getBoolean("isFromFile", false)) {
                        String filePath = msg.getData().getString("filePath");
                        data = FileUtils.readFile(filePath);
                        FileUtils.deleteFile(filePath);
                    } else {
                        data = msg.getData().getString("data");
                    }
                    // Renders the page. With web remote on, the same JSON is also sent to the
                    // remote side.
                    DiagnoseActivity.this.getDiagnoseUIDataBusiness().stdJsonToUI(data);
                    if (AppUtils.isWebRemote()) {
                        DiagnoseBusiness.getInstance(DiagnoseActivity.this).sendUIDataRemote(data);
                    }
                    DiagnoseActivity activity = DiagnoseActivity.this;
                    // Copies the data business's after-menu flag into diagnoseAfterMenuDisplay,
                    // which isMenuDisplayed returns and many broadcast branches test.
                    activity.setDiagnoseAfterMenuDisplay(activity.getDiagnoseUIDataBusiness().getIsDiagnoseFlagAfterMenuIsDisplay());
                    // The remote handler first gets 105, and while the status is below 2 it also
                    // gets 108. Codes 54 and 56 below send the same pair before their own action.
                    if (DiagnoseActivity.getConnectorCallback(DiagnoseActivity.this) != null) {
                        DiagnoseActivity.getConnectorCallback(DiagnoseActivity.this).obtainMessage(105).sendToTarget();
                        if (DiagnoseActivity.this.getRunningInfoLocal().getDiagnoseStatue() < 2) {
                            DiagnoseActivity.getConnectorCallback(DiagnoseActivity.this).obtainMessage(108).sendToTarget();
                        }
                    }
                    // The page is reported only at status 2 or above. The path gets a " > " suffix
                    // when known: DIAGNOSE_CURRENT_PATH "Engine" gives "Engine > ", and an empty
                    // path gives "".
                    if (DiagnoseActivity.this.getRunningInfoLocal().getDiagnoseStatue() >= 2) {
                        String menuPath = !StringUtils.isEmpty(DiagnoseConstants.DIAGNOSE_CURRENT_PATH)
                                ? DiagnoseConstants.DIAGNOSE_CURRENT_PATH + " > " : currentMenu;
                        DiagnoseReporter.getInstance().reportState(data, menuPath);
                    }
                    break;
                }
                // Code 51: arg2 is the peer version, stored in the UI data business and, when
                // present, in the remote running info. arg1 is a step that becomes the remote
                // handler's status and is also sent to it as a message. connectorCallback is used
                // here without a null check, so initRemoteDiagHandler must have run.
                case 51: {
                    int step = msg.arg1;
                    DiagnoseActivity.this.getDiagnoseUIDataBusiness().setCurrentVer(msg.arg2);
                    if (DiagnoseActivity.getRemoteRunningInfo(DiagnoseActivity.this) != null) {
                        DiagnoseActivity.getRemoteRunningInfo(DiagnoseActivity.this).setOtherVer(msg.arg2);
                    }
                    DiagnoseActivity.getConnectorCallback(DiagnoseActivity.this).setStatus(step);
                    DiagnoseActivity.getConnectorCallback(DiagnoseActivity.this).obtainMessage(step).sendToTarget();
                    break;
                }
                // Code 53 is keyed by the bundle's type. Type 0 shows its text as a toast, type 1
                // is a quick-feedback log path to upload, and type 2 starts the special-function
                // log upload.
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
                            // Passing false posts uiHandler case 1 without OUTTIME. That cancels
                            // the two-minute timer armed by sendLogToServer and dismisses the
                            // loading dialog without the timeout toast.
                            DiagnoseActivity.setTimeoutState(DiagnoseActivity.this, false);
                            // Looks up log files at the given path. A null or empty result shows
                            // the failed-log toast with carName instead of uploading.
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
                            SpecialLogUploader.getInstance(DiagnoseActivity.getAppContext(DiagnoseActivity.this)).uploadSpecialDiagnoseLog();
                        }
                    }
                    break;
                }
                // Code 54 is a command string for the UI dispatcher returned by getDeviceInfo,
                // which creates the dispatcher on first use.
                case 54: {
                    String order = msg.getData().getString("cmd");
                    if (DiagnoseActivity.getConnectorCallback(DiagnoseActivity.this) != null) {
                        DiagnoseActivity.getConnectorCallback(DiagnoseActivity.this).obtainMessage(105).sendToTarget();
                        if (DiagnoseActivity.this.getRunningInfoLocal().getDiagnoseStatue() < 2) {
                            DiagnoseActivity.getConnectorCallback(DiagnoseActivity.this).obtainMessage(108).sendToTarget();
                        }
                    }
                    DiagnoseActivity.this.getDeviceInfo().dispatch(order);
                    break;
                }
                // Codes 55 and 59 both carry a configuration string. It is saved only while the
                // diagnose status is not 0.
                case 55:
                case 59: {
                    String config = msg.getData().getString("config");
                    if (DiagnoseActivity.this.getRunningInfoLocal().getDiagnoseStatue() != 0) {
                        ConfigStore.saveConfig(config);
                    }
                    break;
                }
                // Code 56 is a page position for the UI dispatcher to scroll to, sent after the
                // same 105/108 notices as code 50.
                case 56: {
                    int position = msg.getData().getInt("position");
                    if (DiagnoseActivity.getConnectorCallback(DiagnoseActivity.this) != null) {
                        DiagnoseActivity.getConnectorCallback(DiagnoseActivity.this).obtainMessage(105).sendToTarget();
                        if (DiagnoseActivity.this.getRunningInfoLocal().getDiagnoseStatue() < 2) {
                            DiagnoseActivity.getConnectorCallback(DiagnoseActivity.this).obtainMessage(108).sendToTarget();
                        }
                    }
                    DiagnoseActivity.this.getDeviceInfo().notifyScrollPage(position);
                    break;
                }
                // Code 57 names a device event. Status is only logged; reset sets the connection
                // reset state; change device starts autoConnectBluetooth; reconnect sets the
                // reconnect flag and runs tryConnectBluetooth. Unknown keys do nothing.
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
                // Code 58 is the not-quit-car flag, false when the bundle or key is missing, and
                // is handed to ConnectionManager.
                case 58: {
                    Bundle carInfo = msg.getData();
                    if (carInfo != null) {
                        notQuitCar = carInfo.getBoolean("device_not_quit_car_key", false);
                    }
                    MLog.d("DiagLog", "SERVICE_DEVICE_INFORMATION_NOT_QUIT_CAR" + notQuitCar);
                    ConnectionManager.getInstance().setNotQuitCarFlag(notQuitCar);
                    break;
                }
                // Code 102 is vehicle information sent by the server, passed on to
                // DiagnoseManager.
                case 102: {
                    String msgInfo = msg.getData().getString("vehicle_info");
                    MLog.e("RemoteDiag",
                            "\u6536\u5230\u670d\u52a1\u5668\u7aef\u53d1\u8fc7\u6765\u7684\u8f66\u8f86\u4fe1\u606f:" + msgInfo);
                    DiagnoseManager.getInstance().onRemoteVehicleInfo(msgInfo);
                    break;
                }
                // Code 104: each download-state string maps to one IRemoteDownloadListener
                // callback. The listener is set only through setRemoteDownloadListener, so each
                // call is null-checked.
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
                // Code 106 only logs, and only when type is 2. A missing type also reads as 2.
                case 106: {
                    Bundle data = msg.getData();
                    if (data != null && data.getInt("type", 2) == 2) {
                        MLog.d("DiagLog", "MessagerInfo.SERVICE_DIAGNOSE_ERROR_STATE_TYPE_DISCONNECT_STATUS");
                    }
                    break;
                }
                // Code 107 is command data from a web technician, forwarded with sendUIDataRemote.
                case 107: {
                    String strData = msg.getData().getString("sendData");
                    MLog.e("WebRemote", "WEB\u6280\u5e08\u53d1\u9001\u547d\u4ee4:" + strData);
                    DiagnoseBusiness.getInstance(DiagnoseActivity.this).sendUIDataRemote(strData);
                    break;
                }
                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    });
	/**
	 * While this is true and the status is 1, onKeyDown consumes the back key and shows a toast
	 * asking to close the chat room first.
	 */
	public boolean chatRoomOpen;
    /**
     * The VIN from the launch bundle's vin_scan key, or empty; hasVin records which.
     * startCarDiagnose builds the write-VIN argument from it, and updateRunningInfo stores it.
     */
    private String lastMessage = "";
	/**
	 * Stream id from SoundPool.play for the looping warning tone. A value above zero means a tone
	 * may be playing, which onDiagnoseResumed and the next showExitDialog pause. play returns 0 on
	 * failure, which leaves nothing to pause.
	 */
	private int lastErrorCode;
	private boolean hasStoragePermission;
	private BroadcastReceiver dialogDismissReceiver;
    /**
     * Set true once showExitDialog shows its dialog. DPUDeviceConnectSuccessBackground tests it
     * before dismissing the car list dialog, and onDiagnoseResumed clears it.
     */
    private boolean autoReconnect = false;
	/**
	 * Dialog instance use for displaying.
	 */
	private MessageDialog alertDialog;
	private boolean isImperiaModel;
	private boolean diagnoseStarted;
	public int diagnoseStep;

    /**
     * Main-thread handler for the activity's own steps. It receives delayed posts from broadcast
     * branches, results from checkDeviceConnected's worker thread and the timer, and the
     * LicenseManager run started by JumpDownloadBin.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Case 1 ends a log request. The whole Timer is cancelled and dropped because a
                // cancelled Timer cannot schedule again; startTimeoutTimer creates a new one next
                // time.
                case 1:
                    if (DiagnoseActivity.getLogTimerTask(DiagnoseActivity.this) != null
                            && DiagnoseActivity.getLogTimer(DiagnoseActivity.this) != null) {
                        DiagnoseActivity.getLogTimer(DiagnoseActivity.this).cancel();
                        DiagnoseActivity.this.timer = null;
                    }
                    // OUTTIME is true only when the timer task fired. The reply path in code 53
                    // passes false and gets no toast.
                    if (msg.getData().getBoolean("OUTTIME")) {
                        ToastUtils.showMessage(DiagnoseActivity.getRootLayout(DiagnoseActivity.this),
                                String.format(DiagnoseActivity.this.getString(R.string.failed_get_diagnose_log_with_timeout),
                                        DiagnoseActivity.getProtocolName(DiagnoseActivity.this)));
                    }
                    LoadingDialog.dismissLoading(DiagnoseActivity.this);
                    break;
                // Case 2 closes the VIN car list dialog, which must still exist here. It then
                // exits the diagnosis and posts the report event if it applies.
                case 2:
                    DiagnoseActivity.getCarListDialog(DiagnoseActivity.this).cancel();
                    DiagnoseActivity.getCarListDialog(DiagnoseActivity.this).dismiss();
                    DiagnoseActivity.this.carListDialog = null;
                    DiagnoseActivity.this.exitDiagnose(null);
                    DiagnoseActivity.triggerStatusCheck(DiagnoseActivity.this);
                    break;
                // Case 3 runs autoConnectBluetooth with the saved Bluetooth name and address.
                case 3:
                    MLog.e("ConnLog", "DiagnoseActivity.setAutoConnBluetooth();\u5ef6\u65f6\u7ed3\u675f");
                    DiagnoseActivity.this.autoConnectBluetooth();
                    break;
                // Case 4 clears the heavy-duty pairing preference and shows the loading view's
                // package dialog for softPackageId.
                case 4:
                    MLog.e("DiagLog",
                            "DiagnoseActivity.mBluetoothConnectWaitDialog.getDownloadBinVersion();\u5ef6\u65f6\u7ed3\u675f");
                    PreferenceHelper.getInstance(DiagnoseActivity.getAppContext(DiagnoseActivity.this))
                            .putBoolean("is_pairing_heavyduty_device", false);
                    DiagnoseActivity.getDiagnoseView(DiagnoseActivity.this).showDialog(DiagnoseActivity.getSoftPackageId(DiagnoseActivity.this));
                    break;
                // Cases 8 and 9 continue or abort a start. Case 8 loads the library from the
                // current DIAGNOSE_LIB_PATH and language. Case 9 drops the extras bundle and shows
                // the connector-check-failed dialog through setStatus(5); JumpDownloadBin posts 9
                // itself when an id is missing.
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
                // Case 12309 forwards the message object's text to the service as JSON code 99.
                // msg.obj must be non-null.
                case 12309:
                    MLog.e("WebRemote", "WEB\u7aef\u8fdc\u7a0b\u4f20\u8f93:" + msg.obj.toString());
                    DiagnoseActivity.this.sendJsonMessage(msg.obj.toString());
                    break;
                // Case 20512 goes through onConnectFinished with -1, which runs the
                // connect-failure handling.
                case 20512:
                    DiagnoseActivity.this.onConnectFinished(-1, DiagnoseConstants.DIAGNOSE_LIB_PATH,
                            DiagnoseConstants.DIAGNOSE_LANGUAGE);
                    break;
                // Case 20545 follows AUTOSEARCH2EOBD by 500 ms, after the service has been unbound
                // and the library cache deleted.
                case 20545:
                    DiagnoseActivity.startEobdDiagnose(DiagnoseActivity.this);
                    break;
                // Case 20501 follows VIN_CAR_ARRAY by 500 ms and is posted only when the vehicle
                // array is non-null, which selectVehicle relies on.
                case 20501:
                    DiagnoseActivity.showVehicleSelect(DiagnoseActivity.this);
                    break;
                // Case 20502 is the device check result, where arg1 above 0 means the device
                // answered. checkDeviceConnected posts it from its worker thread, and
                // prepareDiagnose posts it with arg1 0 when the connection object is missing.
                case 20502:
                    if (msg.arg1 > 0) {
                        DiagnoseConstants.driviceConnStatus = true;
                        String serialNo = PreferenceHelper.getInstance(DiagnoseActivity.getAppContext(DiagnoseActivity.this))
                                .getString("serialNo");
                        SettingsStore.getInstance(PathUtils.getRootPath()).getSerialValue(serialNo);
                        DiagnoseUtils.isValidSerialNo(serialNo, DiagnoseActivity.getAppContext(DiagnoseActivity.this));
                        DeviceInfo deviceInfo = DeviceInfoStore.getInstance().query(serialNo, PathUtils.getRootPath());
                        // A device record with this fixed code that also needs activation stops
                        // here. The view is dismissed and setStatus(2) shows the start-failure
                        // dialog instead of loading the library.
                        if (deviceInfo != null && deviceInfo.getCode() != null
                                && deviceInfo.getCode().equalsIgnoreCase("123456789abc")
                                && ActivationChecker.needsActivation(DiagnoseActivity.getAppContext(DiagnoseActivity.this), serialNo)) {
                            DiagnoseActivity.getDiagnoseView(DiagnoseActivity.this).dismiss();
                            DiagnoseActivity.this.setStatus(2);
                            return;
                        }
                        // Otherwise the device is ready and the library at DIAGNOSE_LIB_PATH is
                        // loaded.
                        DiagnoseActivity.this.updateInfo(DiagnoseConstants.DIAGNOSE_LIB_PATH,
                                DiagnoseConstants.DIAGNOSE_LANGUAGE);
                        DiagnoseActivity.getDiagnoseView(DiagnoseActivity.this).dismiss();
                        break;
                    }
                    // With arg1 0, the logic chain is notified as it would be on a USB attach, and
                    // then the connect-failure handling runs.
                    DiagnoseActivity.getLogicChainManager(DiagnoseActivity.this).onUsbAttached();
                    DiagnoseActivity.this.onConnectFinished(-1, DiagnoseConstants.DIAGNOSE_LIB_PATH,
                            DiagnoseConstants.DIAGNOSE_LANGUAGE);
                    break;
                // Case 20503 runs handleDisconnectedAction. startDiagnose posts it when no device
                // is connected and the library path is not a demo.
                case 20503:
                    DiagnoseActivity.disconnectDevice(DiagnoseActivity.this);
                    break;
                // Case 20504, posted by the DIAG_UNCONNECTED broadcast, resets the link only if
                // one is marked connected.
                case 20504:
                    if (DiagnoseConstants.driviceConnStatus) {
                        ConnectionManager.getInstance().resetConnection();
                    }
                    break;
                case 20505:
                    // poll the diagnose service; report an error after ten failed checks while bound
                    if (msg.arg1 == 1) {
                        DiagnoseActivity activity = DiagnoseActivity.this;
                        // If the service is running, the miss count is reset and the check repeats
                        // in 1000 ms. If it is not running but still bound, the check repeats in
                        // 500 ms while ++serviceCheckCount stays below 10. After nine quick
                        // retries, the tenth miss broadcasts the error with
                        // errFromDiagnoseService. If it is not bound, polling stops with no
                        // message.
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
	public DiagnoseObserver diagnoseObserver;
	public SyncClient syncClient;
    public NoticeDialog noticeDialog;
    private ReportCallback reportCallback;
    private VinDiagnoseListener vinDiagnoseListener;
    private RemoteDownloadListener remoteDownloadListener;
    private PathUtils pathUtils;
    private ArrayList<CarVersionInfo> versionList;
    private DiagnoseStarter diagnoseStarter;
    private TextView titleText;
    private boolean diagnoseAfterMenuDisplay;
    private BaseDialog baseDialog;
    private LogicChainManager logicChainManager;
    private TextView messageText;
    /**
     * Named copies of codes the handlers test as literals. 20501 to 20545 match uiHandler cases,
     * and 274 and 275 are the request codes onActivityResult checks.
     */
    private final int defaultDelay = 200;
    private final int linkModeSerialPort = 2;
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
    private int serial = 0;
    private IRemoteDownloadListener dataStream;
    private boolean connectedFail = false;
    private boolean intoFragment = false;
    private boolean readVin = false;
    private boolean writeMode = false;

    public boolean exitRequested = false;

	private int retryCount = 0; // retry count of the service info request

    /**
     * One receiver for every action registerActionReceiver adds. The branches are tested in turn
     * and most end with return; broadcasts with the isFix extra are ignored by several branches.
     */
    private final BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            MLog.d("DiagLog", "mReceiver action=" + action);
            // A locale change unbinds the service, finishes the activity and ends the whole
            // process, so no screen keeps strings in the old language.
            if (action.equals("android.intent.action.LOCALE_CHANGED")) {
                DiagnoseActivity.this.unbindDiagnoseServer();
                DiagnoseActivity.this.finish();
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
                return;
            }
            TpmsGunDevice syteVexDevice = null;
            BluetoothConnection bluetoothConnection = null;
            // Sends the service this activity's reply messenger in a code 0 message, so that later
            // replies reach replyMessenger.
            if (action.equals("com.renvenix.pro.InitClientMessager")) {
                Message message = Message.obtain(null, 0);
                message.replyTo = DiagnoseActivity.getMessenger(DiagnoseActivity.this);
                DiagnoseActivity.this.sendMessage2(message);
                return;
            }
            // Service exit. Receiving stops first. Below status 2 the remote handler runs its exit
            // step 109. Otherwise the trial time is recorded, the session is exited with the
            // intent's diagnose_flag, and the report event is posted unless isNeedPlaySound is
            // false.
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
                    // A non-empty flag makes exitDiagnose finish the activity; null or empty only
                    // ends the diagnosis view.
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
            // Service error. The remote-ready mark and the disconnect dialog apply only while the
            // service is bound; the UI reset and the device disconnect happen in every case.
            if (action.equals("com.renvenix.diagnose.err")) {
                if (DiagnoseActivity.this.getDiagnoseUIDataBusiness() != null) {
                    DiagnoseActivity.this.getDiagnoseUIDataBusiness().closeAlertDialog("100", true);
                }
                // only unbind while the service is bound
                if (DiagnoseActivity.this.getRunningInfoLocal().isBinding()) {
                    if (intent.hasExtra("errFromDiagnoseService")) {
                        DiagnoseActivity.this.remoteReady = true;
                    }
                    DiagnoseActivity.triggerServiceRemainCheck(DiagnoseActivity.this, false);
                }
                DiagnoseActivity.triggerResume(DiagnoseActivity.this);
                DiagnoseActivity.this.disconnectAndReset();
                return;
            }
            // Filled only by the CT_HEAD_RET_READVINCVN branch, from its SoftID field.
            String softId = "";
            // USB attach, handled only when ConnectionManager accepts the device. If the app is
            // active and the diagnosis menu shows, an existing USB link is kept unless it is down,
            // and any other link is dropped and reconnected over USB with a switch tip. If the app
            // is active without the menu, a non-USB link is disconnected. In the background, a
            // link in state 2 is disconnected.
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
                                // When the Ethernet link needs a delay, the connect is posted to
                                // uiHandler to run after 3 seconds instead of running at once.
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
                    BaseConnection connection = ConnectionManager.getInstance().getConnection();
                    if (connection != null && connection.getState() == 2) {
                        DiagnoseActivity.disconnectDevice(DiagnoseActivity.this);
                    }
                    DiagnoseActivity.getLogicChainManager(DiagnoseActivity.this).onUsbAttached();
                }
                return;
            }
            // Bluetooth loss means an ACL disconnect, or, from API 23, an adapter state change to
            // 10, which is BluetoothAdapter.STATE_OFF. A missing state extra also reads as 10.
            if (action.equals("android.bluetooth.device.action.ACL_DISCONNECTED") || (Build.VERSION.SDK_INT >= 23
                    && action.equals("android.bluetooth.adapter.action.STATE_CHANGED")
                    && intent.getIntExtra("android.bluetooth.adapter.extra.STATE", 10) == 10)) {
                BluetoothDevice bluetoothDevice = (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                String serialNo = PreferenceHelper.getInstance(DiagnoseActivity.this).getString("serialNo", "");
                // An adapter change always counts. An ACL disconnect counts only for the device
                // named as the saved serialNo. Wi-Fi sessions ignore both.
                if (action.equals("android.bluetooth.adapter.action.STATE_CHANGED") || bluetoothDevice != null
                        && bluetoothDevice.getName() != null && bluetoothDevice.getName().equals(serialNo)) {
                    if (ConnectionManager.getInstance().getLinkMode() == 1) {
                        return;
                    }
                    if (AppUtils.isAppActive()) {
                        if (DiagnoseActivity.this.isMenuDisplayed()) {
                            // Status 1 sessions ignore the loss here.
                            if (DiagnoseActivity.this.getRunningInfoLocal().getDiagnoseStatue() == 1) {
                                return;
                            }
                            if (!ConnectionManager.getInstance().isNeedChangeLinkMode()
                                    && ConnectionManager.getInstance().getLinkMode() != 3
                                    && !ConnectionManager.getInstance().isUsbLinked()) {
                                MLog.d("DiagLog", "current link mode is LINK_MODE_Bluetooth");
                                BaseConnection connection = ConnectionManager.getInstance().getConnection();
                                // A link not in state 2 is handled as a disconnect, except during
                                // the 3-second wait of the USB-to-Bluetooth switch thread, when
                                // isDriverConnected is true. Otherwise a BT_INT flag file in the
                                // library asks the chain to reconnect.
                                if (connection != null && connection.getState() != 2
                                        && !DiagnoseActivity.this.isDriverConnected) {
                                    DiagnoseActivity.disconnectDevice(DiagnoseActivity.this);
                                    DiagnoseActivity.getLogicChainManager(DiagnoseActivity.this).onDeviceDisconnected();
                                } else if (PathUtils.checkFlagFile(DiagnoseConstants.DIAGNOSE_LIB_PATH, "BT_INT")) {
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
                        BaseConnection connection = SyteVexManager.getInstance(DiagnoseActivity.getAppContext(DiagnoseActivity.this)).getDevice();
                        if (connection != null && connection.getState() != 2) {
                            SyteVexManager.getInstance(DiagnoseActivity.getAppContext(DiagnoseActivity.this)).reconnectSyteVex(DiagnoseActivity.this);
                        }
                    }
                }
                return;
            }
            // Device disconnected. In the foreground without the menu, the device is dropped
            // unless a reset wait or link change is under way. With the menu showing and status
            // not 1, Wi-Fi and serial links are dropped, while USB and Bluetooth call connect()
            // again and show a tip for the mode it ends up in.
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
                            // connect() may change the link mode, so the mode is read again
                            // afterwards to pick the tip.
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
                                    // Runs off the main thread because of the 3-second sleep.
                                    // isDriverConnected stays true during the sleep, which makes
                                    // the ACL branch above skip its disconnect handling. The saved
                                    // address is passed only when the saved Bluetooth name equals
                                    // serialNo; otherwise an empty address is used.
                                    new Thread() {
                                        @Override
                                        public void run() {
                                            DiagnoseActivity.this.isDriverConnected = true;
                                            try {
                                                Thread.sleep(3000L);
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                            DiagnoseActivity.this.isDriverConnected = false;
                                            String serial = PreferenceHelper.getInstance(DiagnoseActivity.this).getString("serialNo");
                                            String btMac = serial.equals(PreferenceHelper.getInstance(DiagnoseActivity.this)
                                                    .getString("bluetooth_name"))
                                                    ? PreferenceHelper.getInstance(DiagnoseActivity.this)
                                                    .getString("bluetooth_address") : "";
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
            // Remote diagnosis launch, refused with a toast while the static diagnosing flag is
            // set. The remote info from the intent gets the current language and user id, and then
            // setMode starts the session with its identity.
            if (action.equals("LaunchRemoteDiag")) {
                if (DiagnoseActivity.diagnosing) {
                    ToastUtils.showMessageRes(DiagnoseActivity.getRootLayout(DiagnoseActivity.this),
                            DiagnoseActivity.getAppContext(DiagnoseActivity.this), R.string.remotediagnoseconnected);
                    return;
                }
                DiagnoseActivity.diagnosing = true;
                DiagnoseActivity.this.setHeadVisibility(8);
                DiagnoseActivity.this.remoteRunningInfo =
                        (RemoteDiagRunningInfo) intent.getSerializableExtra("RemoteDiagInfo");
                DiagnoseActivity.getRemoteRunningInfo(DiagnoseActivity.this).setLan(LanguageUtils.getLanguage());
                DiagnoseActivity.getRemoteRunningInfo(DiagnoseActivity.this)
                        .setUserID(PreferenceHelper.getInstance(DiagnoseActivity.getAppContext(DiagnoseActivity.this)).getString("user_id"));
                DiagnoseActivity activity = DiagnoseActivity.this;
                activity.setMode(DiagnoseActivity.getRemoteRunningInfo(activity).getIndetify());
                return;
            }
            // Cloud report result. Type X2 stores the URL and tells the title listener; type D
            // tells the text callback; other types are only logged.
            if (action.equalsIgnoreCase("com.renvenix.cloudreport.action.result")) {
                boolean success = intent.getBooleanExtra("upload_result", false);
                String url = intent.getStringExtra("upload_result_url");
                String remoteType = intent.getStringExtra("remote_type");
                if ("X2".equalsIgnoreCase(remoteType)) {
                    DiagnoseActivity.getPreferenceStore(DiagnoseActivity.this).putString("remote_report_url", url);
                    if (DiagnoseActivity.this.diagnoseListener != null) {
                        DiagnoseActivity.this.diagnoseListener.onReportUrl(url);
                    }
                    return;
                }
                MLog.e("DiagLog",
                        "\u6536\u5230\u62a5\u544a\u4e0a\u4f20\u7ed3\u679c:" + success + " url:"
                        + url + " remote_type:" + remoteType);
                if (DiagnoseActivity.this.diagnoseHelper != null && "D".equalsIgnoreCase(remoteType)) {
                    DiagnoseActivity.this.diagnoseHelper.onReportUploaded(url);
                }
                return;
            }
            if (action.equalsIgnoreCase("SPT_SET_VIN")) {
                DiagnoseManager.getInstance().onVinBroadcast(intent.getStringExtra("SPT_SET_VIN"));
                return;
            }
            if (action.equalsIgnoreCase("remote_message_tip")) {
                if (DiagnoseActivity.this.titleView != null) {
                    DiagnoseActivity.this.titleView.setVisibility(View.VISIBLE);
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
            // A cancelled Bluetooth connect gets the same handling as a failed connect.
            if (action.equals("CancelConnectBuletooth")) {
                DiagnoseActivity.onConnectFailed(DiagnoseActivity.this);
                return;
            }
            // Stops a remote session only while the status is below 2 and the remote handler's
            // status is below 6. Its timeout is cancelled, code 52 goes to the service, and
            // setStatus(1) finishes the session.
            if (action.equals("StopRemotoDiagnose")) {
                if (DiagnoseActivity.this.getRunningInfoLocal().getDiagnoseStatue() < 2
                        && DiagnoseActivity.getConnectorCallback(DiagnoseActivity.this).getStatus() < 6) {
                    DiagnoseActivity.getConnectorCallback(DiagnoseActivity.this).cancelTimeout();
                    Message message = Message.obtain(null, 52);
                    DiagnoseActivity.this.sendMessage2(message);
                    DiagnoseActivity.this.setStatus(1);
                }
                return;
            }
            // Device connected; ignored for isFix and when no library path is set. A TPMS package
            // whose TPMS link is not up takes its own path. Otherwise the device is marked
            // connected, and the USB, waiting and normal cases follow.
            if (action.equals("DPUDeviceConnectSuccess")) {
                if (!intent.getBooleanExtra("isFix", false)) {
                    String libPath = DiagnoseConstants.DIAGNOSE_LIB_PATH;
                    if (libPath != null && libPath.length() >= 1) {
                        if (DiagnoseActivity.this.isTpmsSoftware() && !ConnectionManager.getInstance().isTpmsLinked()) {
                            SyteVexManager syteVexManager = SyteVexManager.getInstance(DiagnoseActivity.getAppContext(DiagnoseActivity.this));
                            BaseConnection connection = syteVexManager.getDevice();
                            if (connection instanceof TpmsGunDevice) {
                                syteVexDevice = (TpmsGunDevice) connection;
                            }
                            if (syteVexDevice != null) {
                                // Only the first gun is recorded: if any TPMS device is already in
                                // the list, nothing more happens.
                                if (ConnectionManager.getInstance().getTpmsDevices().size() != 0) {
                                    return;
                                }
                                ConnectionManager.getInstance().getTpmsDevices().add(syteVexDevice);
                                String tempSerialNo = syteVexDevice.getDeviceName();
                                String currentSerialNo = PreferenceHelper.getInstance(DiagnoseActivity.this).getString("SyteVexSerialNo");
                                MLog.e("DiagLog",
                                        "\u5f53\u524d\u8fde\u63a5\u7684\u80ce\u538b\u67aa\u84dd\u7259\u8bbe\u5907\uff1a"
                                        + tempSerialNo
                                        + ",\u4fdd\u5b58\u7684\u80ce\u538b\u67aa\u84dd\u7259\u8bbe\u5907currentSerialNo:"
                                        + currentSerialNo);
                                // A new non-empty gun name replaces the saved SyteVexSerialNo; an
                                // empty or unchanged name keeps the saved one.
                                if (!StringUtils.isEmpty(tempSerialNo) && !tempSerialNo.equals(currentSerialNo)) {
                                    PreferenceHelper.getInstance(DiagnoseActivity.this).putString("SyteVexSerialNo", tempSerialNo);
                                } else {
                                    tempSerialNo = currentSerialNo;
                                }
                                // A reconnect in progress ends here with a toast and a
                                // ReconnectedSytevexSuccess broadcast, without reloading the
                                // library.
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
                                // When no download path is stored for this gun yet, it is queried
                                // from the device and saved.
                                SettingsStore settingsStore = SettingsStore.getInstance(PathUtils.getRootPath());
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
                        // USB: with a link change pending, a loading request goes to the service
                        // and any wait dialog is closed. The chain is then cleared and told of the
                        // connection.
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
                            // Neither waiting, changing link nor a pending connect. In the
                            // foreground with the menu showing, the chain reconnects and the
                            // connect-failed flag clears; the intent's message is shown as a
                            // toast.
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
                                // In the background, the view is shown for USB, or, if it is not
                                // yet visible, with the reset text unless a diag or OBD diagnosis
                                // runs. The package dialog follows.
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
                            // Remaining case, meaning a wait, link change or pending connect.
                            // Resources are released; for TPMS this happens only after
                            // DiagnoseEdgeLogic reports the license ready while the activity is
                            // still alive.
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
                BaseConnection connection = ConnectionManager.getInstance().getConnection();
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
            // Connect failure. The loading dialog closes even for isFix broadcasts. For a TPMS
            // package without a TPMS link the gun activity takes over. In the foreground, a toast
            // and a disconnect follow when the menu shows on a non-USB link, or when a wait or
            // link change is under way.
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
                    // Bluetooth in the background: only a reconnect in progress opens
                    // BluetoothTcarActivity with the library path, language and failure flag.
                    if (linkMode == 0) {
                        BaseConnection connection = ConnectionManager.getInstance().getConnection();
                        if (connection instanceof BluetoothConnection) {
                            bluetoothConnection = (BluetoothConnection) connection;
                        }
                        if (bluetoothConnection != null && bluetoothConnection.isReconnecting()) {
                            Intent bluetoothIntent = new Intent();
                            bluetoothIntent.setClass(DiagnoseActivity.getAppContext(DiagnoseActivity.this),
                                    BluetoothTcarActivity.class);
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
                        // Wi-Fi and serial port show a message dialog whose confirm button only
                        // closes it, then run the connect-failure handling.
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
            // Download finished. With the license-check preference on, LicenseManager checks the
            // package and path and receives uiHandler; if either is missing, case 9 aborts.
            // Without the check, the library loads at once.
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
            // Type 4, used in special mode, also closes the alert dialog. Both types disconnect
            // and exit before the chain is told of the disconnect.
            if (action.equals("DownloadBin_DisConnBluetooth")) {
                if (AppUtils.isSpecialMode()) {
                    DiagnoseActivity.this.setStatus(4);
                } else {
                    DiagnoseActivity.this.setStatus(3);
                }
                DiagnoseActivity.getLogicChainManager(DiagnoseActivity.this).onDeviceDisconnected();
                return;
            }
            // Native method missing. Below status 2 the remote session stops as in
            // StopRemotoDiagnose; otherwise trial time is recorded and the local session is
            // disconnected and exited.
            if (action.equals("NativeMethodNoFind")) {
                if (DiagnoseActivity.this.getDiagnoseUIDataBusiness() != null) {
                    DiagnoseActivity.this.getDiagnoseUIDataBusiness().closeAlertDialog("100", true);
                }
                String errType = intent.getType();
                if (errType != null && errType.equals("HadSoFileNotCopy")) {
                    ToastUtils.showShort(DiagnoseActivity.getAppContext(DiagnoseActivity.this), "Had .so File Not Copy");
                }
                if (DiagnoseActivity.this.getRunningInfoLocal().getDiagnoseStatue() < 2) {
                    DiagnoseActivity.getConnectorCallback(DiagnoseActivity.this).cancelTimeout();
                    Message message = Message.obtain(null, 52);
                    DiagnoseActivity.this.sendMessage2(message);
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
            // setStatus(0) falls to its default branch, which asks the user to confirm leaving.
            if (action.equals("ExitDiagnoseWithHomeBtn")) {
                DiagnoseActivity.this.setStatus(0);
                return;
            }
            // Starts with the first installed version. DiagnoseManager is initialised, then the
            // intent's extras go through parseLaunchBundle; any exception there is only printed.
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
            // The VIN search fell back to EOBD. The service is unbound and the library cache
            // removed before case 20545 selects EOBD2 500 ms later.
            if (action.equals("AUTOSEARCH2EOBD")) {
                LoadingDialog.showLoading(DiagnoseActivity.getAppContext(DiagnoseActivity.this));
                DiagnoseActivity.this.writeMode = false;
                if (DiagnoseActivity.this.getDiagnoseUIDataBusiness() != null) {
                    DiagnoseActivity.this.getDiagnoseUIDataBusiness().closeAlertDialog("100", true);
                }
                DiagnoseActivity.this.unbindDiagnoseServer();
                DiagnoseManager.deleteLibCache(DiagnoseActivity.this);
                DiagnoseActivity.getUiHandler(DiagnoseActivity.this).sendEmptyMessageDelayed(20545, 500L);
                return;
            }
            // The VIN search returned vehicles. With a MessageView attached, the ids go to it as a
            // comma list, so {BENZ, BMW} gives "BENZ,BMW". Without one, a non-null array posts
            // 20501 after 500 ms, and a null array ends the search with a toast.
            if (action.equals("VIN_CAR_ARRAY")) {
                LoadingDialog.showLoading(DiagnoseActivity.getAppContext(DiagnoseActivity.this));
                DiagnoseActivity.this.writeMode = false;
                if (DiagnoseActivity.this.getDiagnoseUIDataBusiness() != null) {
                    DiagnoseActivity.this.getDiagnoseUIDataBusiness().closeAlertDialog("100", true);
                }
                DiagnoseActivity.this.unbindDiagnoseServer();
                DiagnoseManager.deleteLibCache(DiagnoseActivity.this);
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
                    DiagnoseActivity.getDiagnoseManager(DiagnoseActivity.this).showDialog(DiagnoseConstants.VIN_CODE, "", vehicleList);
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
            // VIN/CVN reply. With RET_AutoSearchSetArgs the auto-search result is handled;
            // otherwise the VINCVN extra, which must be present, is parsed.
            if (action.equals("CT_HEAD_RET_READVINCVN")) {
                if (intent.hasExtra("RET_AutoSearchSetArgs")) {
                    String ret = intent.getStringExtra("RET_AutoSearchSetArgs");
                    MLog.e("RemoteDiag", "RET_AutoSearchSetArgs ret:" + ret);
                    if (DiagnoseManager.getInstance().isDiagType(DiagnoseManager.aiDiagFragmentName)) {
                        // In AI diagnosis mode, a null result or one containing Status=0 ends the
                        // search and asks the MessageView to confirm with empty values. Other
                        // results are ignored.
                        if (ret == null || ret.contains("Status=0")) {
                            DiagnoseActivity.this.unbindDiagnoseServer();
                            DiagnoseManager.deleteLibCache(DiagnoseActivity.getAppContext(DiagnoseActivity.this));
                            if (DiagnoseActivity.getDiagnoseManager(DiagnoseActivity.this) != null) {
                                DiagnoseActivity.getDiagnoseManager(DiagnoseActivity.this).showConfirm("", "", "", false);
                            }
                        }
                    } else if (DiagnoseActivity.getDiagnoseManager(DiagnoseActivity.this) != null) {
                        DiagnoseActivity.this.unbindDiagnoseServer();
                        DiagnoseManager.deleteLibCache(DiagnoseActivity.getAppContext(DiagnoseActivity.this));
                        DiagnoseActivity.getDiagnoseManager(DiagnoseActivity.this).showTitle(ret);
                    } else {
                        MLog.e("RemoteDiag", "\u975e\u667a\u80fd\u8bca\u65ad\u6a21\u5f0f:" + ret);
                        // Without a MessageView the result is parsed here. A comma-separated
                        // resolved id list becomes the soft array, so "A,B" gives {A, B}. The
                        // array is then rebroadcast as VIN_CAR_ARRAY, which this same receiver
                        // handles.
                        DiagnoseActivity.this.autoSearchResult = LaunchUtils.parseAutoSearchResult(ret);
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
                String vinCvnReply = intent.getStringExtra("VINCVN");
                MLog.e("RemoteDiag", "CT_HEAD_RET:" + vinCvnReply);
                // Each field runs from "NAME:" up to the next "}". For example,
                // "{VIN:ABC123}{CVN:9F}" gives VIN_CODE "ABC123" and cvnCode "9F". A field with no
                // closing brace after it makes substring throw.
                if (vinCvnReply.contains("VIN:")) {
                    int vinStart = vinCvnReply.indexOf("VIN:") + 4;
                    DiagnoseConstants.VIN_CODE = vinCvnReply.substring(vinStart, vinCvnReply.indexOf("}", vinStart));
                }
                String cvnCode;
                if (vinCvnReply.contains("CVN:")) {
                    int start = vinCvnReply.indexOf("CVN:") + 4;
                    cvnCode = vinCvnReply.substring(start, vinCvnReply.indexOf("}", start));
                    DiagnoseConstants.RECORD_CVN = cvnCode;
                } else {
                    cvnCode = "";
                }
                if (vinCvnReply.contains("SoftID:")) {
                    int start = vinCvnReply.indexOf("SoftID:") + 7;
                    softId = vinCvnReply.substring(start, vinCvnReply.indexOf("}", start));
                }
                if (vinCvnReply.contains("EngSpd:")) {
                    int start = vinCvnReply.indexOf("EngSpd:") + 7;
                    DiagnoseConstants.RECORD_ENGINESPEED = vinCvnReply.substring(start, vinCvnReply.indexOf("}", start));
                }
                if (DiagnoseManager.getInstance().isDiagType(DiagnoseManager.aiDiagFragmentName)) {
                    if (DiagnoseActivity.getDiagnoseManager(DiagnoseActivity.this) != null) {
                        DiagnoseActivity.getDiagnoseManager(DiagnoseActivity.this).showConfirm(DiagnoseConstants.VIN_CODE, cvnCode, softId, true);
                    }
                    return;
                }
                // The VIN is held in extraValue across unbindDiagnoseServer and the cache
                // deletion, then written back to VIN_CODE.
                DiagnoseActivity.setSavedVin(DiagnoseActivity.this, DiagnoseConstants.VIN_CODE);
                DiagnoseActivity.this.unbindDiagnoseServer();
                DiagnoseManager.deleteLibCache(DiagnoseActivity.getAppContext(DiagnoseActivity.this));
                DiagnoseConstants.VIN_CODE = DiagnoseActivity.getSavedVin(DiagnoseActivity.this);
                if (DiagnoseActivity.getDiagnoseManager(DiagnoseActivity.this) != null) {
                    DiagnoseActivity.getDiagnoseManager(DiagnoseActivity.this).showDialog(DiagnoseConstants.VIN_CODE, cvnCode, softId);
                }
                return;
            }
            // Background reconnect success, acted on only in the foreground with the menu showing
            // and for the running serial number; the deviceName extra must be present. In
            // Bluetooth or unknown mode, with auto-reconnect pending and the car list dialog
            // showing, that dialog closes and the wait, failure and block flags clear.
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
            // VIN-started diagnosis. The input type is 9 in the new VIN mode and 5 otherwise; a
            // diagModel extra overrides it, so 3 gives "3". The running info comes from the
            // extras, and the saved VIN is used only in write mode.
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
                if (DiagnoseActivity.this.writeMode) {
                    DiagnoseActivity.this.getRunningInfoLocal().setVin(DiagnoseActivity.getSavedVin(DiagnoseActivity.this));
                }
                // Cloud diagnosis always asks launchDiagnoseSession to connect the device.
                if (DiagnoseManager.getInstance().isCloudDiagMode()) {
                    DiagnoseActivity.runDiagnoseTask(DiagnoseActivity.this, intent.getStringExtra("carName"),
                            intent.getStringExtra("path"), intent.getStringExtra("language"), true);
                    return;
                }
                // reconnect unless the connected device is known to match the requested serial number
                boolean shouldReconnect = true;
                if (DiagnoseConstants.driviceConnStatus) {
                    BaseConnection connection = ConnectionManager.getInstance().getConnection();
                    if (connection != null) {
                        String deviceName = connection.getDeviceName();
                        MLog.e("DiagLog",
                                "deviceSerialNo:" + deviceName + "sn:" + intent.getStringExtra("serialNo"));
                        // Traced cases: not connected, or no connection object, gives true.
                        // Connected to "A1" with serialNo "a1" gives false; connected to "B2"
                        // gives true; an empty device name gives false. False with a connected
                        // device lets launchDiagnoseSession load the package without reconnecting.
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
            // History diagnosis. rediag 1 enters with type 0, otherwise type 2. The version list
            // is reset to the single intent version at index 0, and the device is always
            // reconnected.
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
                if (DiagnoseActivity.this.versionList == null) {
                    DiagnoseActivity.this.versionList = new ArrayList<>();
                }
                DiagnoseActivity.this.versionList.clear();
                CarVersionInfo carVersionInfo = new CarVersionInfo();
                carVersionInfo.setVersion(intent.getStringExtra("softVersion"));
                carVersionInfo.setLanguage(intent.getStringExtra("softLan"));
                DiagnoseActivity.this.versionList.add(carVersionInfo);
                DiagnoseActivity.setStatusCode(DiagnoseActivity.this, 0);
                DiagnoseActivity.runDiagnoseTask(DiagnoseActivity.this, intent.getStringExtra("carName"),
                        intent.getStringExtra("path"), intent.getStringExtra("language"), true);
            }
            // Library file missing: the version record is deleted and the download dialog is
            // offered for the package.
            if (action.equals("NativeSoNotFind")) {
                String serialNum = DiagnoseActivity.this.getRunningInfoLocal().getSerialNum();
                String softPackageId = DiagnoseActivity.this.getRunningInfoLocal().getSoftPackageid();
                String softVersion = DiagnoseActivity.this.getRunningInfoLocal().getSoftVersion();
                String softPath = intent.getStringExtra("softPath");
                DiagnoseActivity.this.carInfoHelper.deleteCarVersion(serialNum, softPackageId, softPath, softVersion);
                ToastUtils.showShort(DiagnoseActivity.getAppContext(DiagnoseActivity.this),
                        DiagnoseActivity.this.getResources().getString(R.string.no_this_carversion));
                DiagnoseActivity.this.showDownloadDialog(softPackageId);
            }
            if (action.equals("UpdateDatastreamCount")) {
                DiagnoseActivity.this.getRunningInfoLocal().setDataStreamCount(intent.getIntExtra("count", 0));
                return;
            }
            if (action.equals("NEED_DOWN_LOAD_VEHICLES")) {
                DiagnoseActivity.this.showDownloadDialog(intent.getStringExtra("vehicles"));
                return;
            }
            // Posts 20504, which resets the link only while one is marked connected.
            if (action.equals("com.renvenix.intent.action.DIAG_UNCONNECTED")) {
                DiagnoseActivity.getUiHandler(DiagnoseActivity.this).sendEmptyMessage(20504);
            }
        }
    };
    private boolean needClose = false;
    /**
     * Set by a service-error broadcast carrying errFromDiagnoseService while the service is bound.
     */
    private boolean remoteReady = false;
    /**
     * Counts consecutive misses of the 20505 poll while bound; reset whenever the service is found
     * running.
     */
    public int serviceCheckCount = 0;

    public SessionClient sessionClient = null;

    public DeviceStatusCallback voltageCallback = new DeviceStatusCallback() {
        @Override
        public void onStatus(int state, String version) {
            // state 18 reports the vehicle voltage in millivolts as hex
            if (state == 18) {
                // The value is parsed as hex and divided by 1000, so "2F1C" is 12060 and gives
                // 12.06. BigDecimal rounds the float to three places half up (mode 4), which keeps
                // binary float noise out of the string, so it reads "12.06".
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

    /**
     * Same action as DelayedRestoreTask; startTimeoutTimer schedules that class, not this one.
     */
    public class LogTimeoutTask extends TimerTask {
        @Override
        public void run() {
            DiagnoseActivity.setTimeoutState(DiagnoseActivity.this, true);
        }
    }

    /**
     * Sorts newest first: "V1.20" and "V1.05" parse to 1.20 and 1.05, and the greater goes first.
     * Each version must parse as a number once "V" is removed, so "V1.2.3" throws. Equal versions
     * return -1.
     */
    public class VersionComparator implements Comparator<CarVersionInfo> {
        @Override
        public int compare(CarVersionInfo lhs, CarVersionInfo rhs) {
            double lhsVersion = Double.parseDouble(lhs.getVersion().replace("V", ""));
            return Double.parseDouble(rhs.getVersion().replace("V", "")) > lhsVersion ? 1 : -1;
        }
    }
	/**
	 * The page's MessageView, set through setMessageView. When it is null, connect tips go to the
	 * loading dialog and handleConnectFailure ends the session.
	 */
	private MessageView diagnoseManager;
	private CarIconManager carInfoHelper;
	/**
	 * Device notify manager instance
	 */
	private DeviceStatusNotifier connectionHelper;
	/**
	 * Loading dialog built in onCreate and returned by getDiagnoseView. Its message and visibility
	 * show connection progress.
	 */
	private FixCommandBuilder loadingDialog;
	/**
	 * Shared slot for the reconnect, disconnect and exit dialogs. The first two return early while
	 * it is showing; showExitDialog replaces it.
	 */
	private MessageDialog alertDialog2;

	private int codeConnect;
	private int codeDisconnect;
	private int codeTimeout;
	private int codeError;
	private boolean isConnected;
	public boolean isExiting2;

	private BroadcastReceiver broadcastReceiver;

	/**
	 * Same ordering as VersionComparator. parseLaunchBundle sorts with it, so index 0, which
	 * startCarDiagnose receives first, is the newest version.
	 */
	public class CarVersionComparator implements Comparator<CarVersionInfo> {
		@Override
		public int compare(CarVersionInfo lhs, CarVersionInfo rhs) {
			double js1 = Double.parseDouble(lhs.getVersion().replace("V", ""));
			double js2 = Double.parseDouble(rhs.getVersion().replace("V", ""));
			if (js2 > js1) {
				return 1;
			} else {
				return -1;
			}
		}
	}

	public static void onConnectFailed(DiagnoseActivity diagnoseActivity) {
		diagnoseActivity.handleConnectFailure();
	}

    /**
     * Reads the launch bundle; nothing happens when it is null. softPackageId, areaId and the VIN
     * come from the bundle and the serial number from preferences. The input type defaults to "0".
     */
    private void parseLaunchBundle(Bundle bundle) {
        if (bundle == null) {
            return;
        }

        if (LanguageUtils2.getLanguage().equalsIgnoreCase("zh")) {
            carName = bundle.getString("carname");
            if (TextUtils.isEmpty(carName)) {
                carName = bundle.getString("carname");
            }
        } else {
            carName = bundle.getString("carname");
        }
        areaId = bundle.getString("areaId");
        softPackageId = bundle.getString("softpackageid");
        productId = PreferenceHelper.getInstance(this)
                .getString("serialNo");
        selectedIndex = 0;
        if (bundle.getString("vin_scan") != null) {
            lastMessage = bundle.getString("vin_scan");
            hasVin = true;
        } else {
            lastMessage = "";
            hasVin = false;
        }

        if (bundle.getString("model") != null) {
            DiagnoseConstants.DIAG_INPUT_TYPE = bundle.getString("model");
        } else {
            DiagnoseConstants.DIAG_INPUT_TYPE = "0";
        }

        // An empty but non-null list is still sorted and passed on, and startCarDiagnose then
        // returns because index 0 is out of range. Only a null list reaches the no-version
        // message.
        List<CarVersion> carVersions = carInfoHelper.getCarVersions(productId, softPackageId);
        carVersionList = carInfoHelper.toCarVersionInfoList(carVersions);
        if (carVersionList != null) {
            Collections.sort(carVersionList, new CarVersionComparator());
            startCarDiagnose(selectedIndex);
        } else {
            if (diagnoseManager != null && "AUTOSEARCH".equalsIgnoreCase(softPackageId)) {
                MLog.e("XEE", "xee autosearch not down load");
                diagnoseManager.setLoading(false);
            }
            DiagnoseUtils.showNoCarVersion(this, softPackageId);
        }
    }

	/**
	 * The static accessors and forwarders in this group let the anonymous handlers, the receiver
	 * and the callbacks reach private members. This one returns productId, the serial number read
	 * from preferences.
	 */
	public static String getSerialNo(DiagnoseActivity diagnoseActivity) {
		return diagnoseActivity.productId;
	}

	/**
	 * Returns softLanguage, which holds the library path last given to launchDiagnoseSession.
	 */
	public static String getDiagnosePath(DiagnoseActivity diagnoseActivity) {
		return diagnoseActivity.softLanguage;
	}

	public static String getSoftPackageId(DiagnoseActivity diagnoseActivity) {
		return diagnoseActivity.softPackageId;
	}

	public static Context getAppContext(DiagnoseActivity diagnoseActivity) {
		return diagnoseActivity.appContext;
	}

	public static ResultFromAutoSearch getAutoSearchResult(DiagnoseActivity diagnoseActivity) {
		return diagnoseActivity.autoSearchResult;
	}

	public static VinSelectDialog getCarListDialog(DiagnoseActivity diagnoseActivity) {
		return diagnoseActivity.carListDialog;
	}

	public static RemoteDiagHandler getConnectorCallback(DiagnoseActivity diagnoseActivity) {
		return diagnoseActivity.connectorCallback;
	}

	public static LogicChainManager getLogicChainManager(DiagnoseActivity diagnoseActivity) {
		return diagnoseActivity.logicChainManager;
	}

	public static RemoteDiagRunningInfo getRemoteRunningInfo(DiagnoseActivity diagnoseActivity) {
		return diagnoseActivity.remoteRunningInfo;
	}

	public static RelativeLayout getRootLayout(DiagnoseActivity diagnoseActivity) {
		return diagnoseActivity.rootLayout;
	}

	public static Handler getUiHandler(DiagnoseActivity diagnoseActivity) {
		return diagnoseActivity.uiHandler;
	}

	/**
	 * Returns the loading dialog built in onCreate.
	 */
	public static FixCommandBuilder getDiagnoseView(DiagnoseActivity diagnoseActivity) {
		return diagnoseActivity.loadingDialog;
	}

	public static IRemoteDownloadListener getEventListener(DiagnoseActivity diagnoseActivity) {
		return diagnoseActivity.dataStream;
	}

	public static void disconnectDevice(DiagnoseActivity diagnoseActivity) {
		diagnoseActivity.handleDisconnectedAction();
	}

	public static String[] getVehicleArray(DiagnoseActivity diagnoseActivity) {
		return diagnoseActivity.menuItems;
	}

	public static void setVehicleArray(DiagnoseActivity diagnoseActivity, String[] menuItems) {
		diagnoseActivity.menuItems = menuItems;
	}

	public static void runDiagnoseTask(DiagnoseActivity diagnoseActivity, String name, String path, String language, boolean needConnectDriver) {
		diagnoseActivity.launchDiagnoseSession(name, path, language, needConnectDriver);
	}

	public static void triggerStatusCheck(DiagnoseActivity diagnoseActivity) {
		diagnoseActivity.sendReportResult();
	}

	public static void triggerResume(DiagnoseActivity diagnoseActivity) {
		diagnoseActivity.onDiagnoseResumed();
	}

	public static void setConnectFailed(DiagnoseActivity diagnoseActivity, boolean connectedFail) {
		diagnoseActivity.connectedFail = connectedFail;
	}

	public static void onRemoteDiagEnded(DiagnoseActivity diagnoseActivity) {
		diagnoseActivity.showFirstPage();
	}

	/**
	 * Backed by extraValue, which holds the VIN across the unbind in the VINCVN branch.
	 */
	public static String getSavedVin(DiagnoseActivity diagnoseActivity) {
		return diagnoseActivity.extraValue;
	}

	public static void setSavedVin(DiagnoseActivity diagnoseActivity, String vin) {
		diagnoseActivity.extraValue = vin;
	}

	/**
	 * Returns carName, which the log-failure toasts show.
	 */
	public static String getProtocolName(DiagnoseActivity diagnoseActivity) {
		return diagnoseActivity.carName;
	}

	public static Timer getLogTimer(DiagnoseActivity diagnoseActivity) {
		return diagnoseActivity.timer;
	}

	public static TimerTask getLogTimerTask(DiagnoseActivity diagnoseActivity) {
		return diagnoseActivity.refreshTask;
	}

	public static void checkNeedLicenseHelper(DiagnoseActivity diagnoseActivity) {
		diagnoseActivity.checkTrialTime();
	}

	public static void triggerStartDiagnose(DiagnoseActivity diagnoseActivity) {
		diagnoseActivity.startDiagnose();
	}

	public static void triggerServiceRemainCheck(DiagnoseActivity diagnoseActivity, boolean isNeedRemainDiagnoseServices) {
		diagnoseActivity.showDisconnectDialog(isNeedRemainDiagnoseServices);
	}

	public static void triggerResetExitDialog(DiagnoseActivity diagnoseActivity) {
		diagnoseActivity.resetExitDialog();
	}

	public static void triggerEobd2Check(DiagnoseActivity diagnoseActivity) {
		diagnoseActivity.tryConnectBluetooth();
	}

	public static void triggerConnectionCheck(DiagnoseActivity diagnoseActivity) {
		diagnoseActivity.autoConnectBluetooth();
	}

	public static void triggerBluetoothDisconnected(DiagnoseActivity diagnoseActivity, boolean needPlaySound) {
		diagnoseActivity.onBluetoothDisconnected(needPlaySound);
	}

	public static void startEobdDiagnose(DiagnoseActivity diagnoseActivity) {
		diagnoseActivity.setupEobd2Diagnose();
	}

	public static void showVehicleSelect(DiagnoseActivity diagnoseActivity) {
		diagnoseActivity.selectVehicle();
	}

	public static boolean isWaitingReconnect(DiagnoseActivity diagnoseActivity) {
		return diagnoseActivity.autoReconnect;
	}

	public static void setWaitingReconnect(DiagnoseActivity diagnoseActivity, boolean autoReconnect) {
		diagnoseActivity.autoReconnect = autoReconnect;
	}

	/**
	 * Sets selectedIndex, the version position passed to startCarDiagnose.
	 */
	public static void setStatusCode(DiagnoseActivity diagnoseActivity, int selectedIndex) {
		diagnoseActivity.selectedIndex = selectedIndex;
	}

	public static void setRemoteDiagnosing(DiagnoseActivity diagnoseActivity, boolean hasRemoteDiagService) {
		diagnoseActivity.hasRemoteDiagService = hasRemoteDiagService;
	}

	public static void setNotAllowed(DiagnoseActivity diagnoseActivity, boolean notAllow) {
		diagnoseActivity.setReconnectDialogBlocked(notAllow);
	}

	public static void setDiagnoseFlagAfterMenu(DiagnoseActivity diagnoseActivity, boolean diagnoseFlagAfterMenu) {
		diagnoseActivity.diagnoseFlagAfterMenu = diagnoseFlagAfterMenu;
	}

	/**
	 * Sets isConnected. When it is true, showLogicChain loads the library without the
	 * DiagnoseEdgeLogic step.
	 */
	public static void setLogicChainShown(DiagnoseActivity diagnoseActivity, boolean isConnected) {
		diagnoseActivity.isConnected = isConnected;
	}

	public static void resetDiagnoseState2(DiagnoseActivity diagnoseActivity) {
		diagnoseActivity.clearDiagnoseState();
	}

	public static void triggerBackPressed(DiagnoseActivity diagnoseActivity) {
		diagnoseActivity.handleBackPressed();
	}

	public static void onScreenChange(DiagnoseActivity diagnoseActivity) {
		diagnoseActivity.refreshLayout();
	}

	public static void finishVinSearch(DiagnoseActivity diagnoseActivity) {
		diagnoseActivity.releaseDiagnoseSession();
	}

	/**
	 * Returns bluetoothHelper, the PreferenceHelper taken in onCreate.
	 */
	public static PreferenceHelper getPreferenceStore(DiagnoseActivity diagnoseActivity) {
		return diagnoseActivity.bluetoothHelper;
	}

	public static Messenger getMessenger(DiagnoseActivity diagnoseActivity) {
		return diagnoseActivity.replyMessenger;
	}

	public static Messenger getReplyMessenger(DiagnoseActivity diagnoseActivity) {
		return diagnoseActivity.replyMessenger;
	}

	public static BaseDialog getBaseDialogHolder(DiagnoseActivity diagnoseActivity) {
		return diagnoseActivity.baseDialog;
	}

	public static MessageView getDiagnoseManager(DiagnoseActivity diagnoseActivity) {
		return diagnoseActivity.diagnoseManager;
	}

	/**
	 * Initialises DiagnoseManager. It is separate from the instance prepareDiagnose(int, String,
	 * String), which connects the device.
	 */
	public static void prepareDiagnose(DiagnoseActivity diagnoseActivity) {
		diagnoseActivity.initDiagnoseManager();
	}

	/**
	 * Called for any device loss, and the link status is sent first. In Bluetooth mode with the
	 * menu showing and a BT_INT flag file, the reconnect dialog is offered instead, unless
	 * isCancelled asks to skip it once.
	 */
	private void handleDisconnectedAction() {
		connectionHelper.sendDisconnect(true);

		if (AppUtils.isBluetoothMode() && isMenuDisplayed() && PathUtils.checkFlagFile(DiagnoseConstants.DIAGNOSE_LIB_PATH, "BT_INT")) {
			MLog.d("jqd", "BT_INT = 1");
			if (!isCancelled) {
				showReconnectDialog();
				return;
			} else {
				isCancelled = false;
			}
		}

		if (getDiagnoseUIDataBusiness() != null) {
			getDiagnoseUIDataBusiness().closeAlertDialog("100", true);
		}
		// Status 1 sessions stop here. Others get the disconnect dialog, with a remain choice when
		// the is_need_remain_diagnose_services_with_disconnect preference is true.
		if (getRunningInfoLocal().getDiagnoseStatue() == 1) {
			return;
		}
		if (MLog.isDebug) {
			MLog.d("jqd", "-------doDisconnectedActionInDiagnoseStatus-------------");
		}
        if (PreferenceHelper.getInstance(appContext).getBoolean(
                "is_need_remain_diagnose_services_with_disconnect", false)) {
            showDisconnectDialog(true);
        } else {
            showDisconnectDialog(false);
        }
	}

	/**
	 * Ends the session and finishes the activity, except in auto and AI diagnosis, where the
	 * activity stays open.
	 */
	private void releaseDiagnoseSession() {
		if (!DiagnoseManager.getInstance().isDiagType(DiagnoseManager
				.autoDiagnoseFragmentName) && !DiagnoseManager.getInstance()
				.isDiagType(DiagnoseManager.aiDiagFragmentName)) {
			DiagnoseManager.getInstance().clearDiagInfo();
			finish();
		}
	}

	public static String setSoftPackageId(DiagnoseActivity diagnoseActivity, String softPackageId) {
		diagnoseActivity.softPackageId = softPackageId;
		return softPackageId;
	}

	/**
	 * Routes a soft_data shortcut by diagnose_id. Each fragment route is skipped when
	 * LoadingConnectFragment is already running. Each route except TPMS stores a
	 * diagnose_evtavo_type from "1" to "4", which setStatus sets back to "0".
	 */
	private void handleLaunchIntent(Intent intent) {
		if (intent.getExtras() == null) {
			return;
		}
		Bundle evtaVoBundle  = intent.getExtras().getBundle("soft_data");
		if (evtaVoBundle != null) {
			String diagnose_id = evtaVoBundle.getString("diagnose_id");
			MLog.e("jqd", "diagnose_id:" + diagnose_id);
			if(diagnose_id != null) {
				if (diagnose_id.equalsIgnoreCase("evtavo_fullscan")) {
					MLog.e("jqd", "跳转至智能诊断");
					if (!DiagnoseManager.getInstance().checkDiagRunning(LoadingConnectFragment.class.getName())) {
						PreferenceHelper.getInstance(appContext).putString("diagnose_evtavo_type", "1");
						DiagnoseManager.getInstance().showGuardFragment(LoadingConnectFragment.class.getName(), "fullscan_diag", evtaVoBundle);
					}
				} else if (diagnose_id.equalsIgnoreCase("evtavo_obd")) {
					MLog.e("jqd", "跳转至EOBD");
					if (!DiagnoseManager.getInstance().checkDiagRunning(LoadingConnectFragment.class.getName())) {
						PreferenceHelper.getInstance(appContext).putString("diagnose_evtavo_type", "2");
						DiagnoseManager.getInstance().showGuardFragment(LoadingConnectFragment.class.getName(), "obd_diag", evtaVoBundle);
					}
				} else if (diagnose_id.equalsIgnoreCase("LaunchWebRemoteDiag")) {
					MLog.e("jqd", "LaunchWebRemoteDiag");
					PreferenceHelper.getInstance(appContext).putString("diagnose_evtavo_type", "3");
					if (intent.hasExtra("package_id")) {
						DiagnoseManager.getInstance().handleIntentPackage(intent);
					} else {
						MLog.e("yunfei", "WEB远程协议技师端");
						AppUtils.setOfflineMode(false);
						startDiagnose();
					}
				} else if (diagnose_id.equalsIgnoreCase("car_diag")) {
					MLog.e("jqd", "跳转至传统诊断");
					if (!DiagnoseManager.getInstance().checkDiagRunning(LoadingConnectFragment.class.getName())) {
						PreferenceHelper.getInstance(appContext).putString("diagnose_evtavo_type", "4");
						DiagnoseManager.getInstance().showGuardFragment(LoadingConnectFragment.class.getName(), "car_diag", evtaVoBundle);
					}
				} else if (diagnose_id.equalsIgnoreCase("evtavo_tpms")) {
					MLog.e("hrv", "tpms快捷方式");
					if (!DiagnoseManager.getInstance().checkDiagRunning(LoadingConnectFragment.class.getName())) {
						DiagnoseManager.getInstance().showGuardFragment(LoadingConnectFragment.class.getName(), "tpms_diag", null);
					}
				}
			}
		}
	}

	/**
	 * 远程诊断退出提示对话框
	 */
	private void showRemoteDiagExitDialog() {
		// Only one instance shows at a time. Confirm dismisses the loading dialog and finishes
		// through setStatus(1); cancel has no action.
		if (errorDialog != null && errorDialog.isShowing())
			return;
		errorDialog = new MessageDialog( appContext, R.string.dialog_remotediag_handler_title,
				R.string.dialog_remotediag_handler_MSG_ExitTip, false);
		int rid = R.string.btn_confirm;
		errorDialog.setAlphaOnClickListener(rid, true, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LoadingDialog3.dismissLoading(DiagnoseActivity.getAppContext(DiagnoseActivity.this));
				DiagnoseActivity.this.setStatus(1);
			}
		});
		rid = R.string.btn_canlce;
		errorDialog.setBetaOnClickListener(rid, true, null);
		errorDialog.show();
	}

	public static void triggerReleaseResources(DiagnoseActivity diagnoseActivity) {
		diagnoseActivity.releaseResources();
	}

	public static void triggerInitConnectorManager(DiagnoseActivity diagnoseActivity) {
		diagnoseActivity.initRemoteDiagHandler();
	}

	/**
	 * 检查离线配置文件 OnLineCfg.BIN 是否过期：过期则删除该文件，未过期则置 connectedFlag 为 true
	 */
	private void checkOfflineConfigExpiry() {
		connectedFlag = false;
		CarIconManager carIconManager = carInfoHelper;
		String sSoftPathDir = carIconManager.getConfigDir(getRunningInfoLocal().getSerialNum(), getRunningInfoLocal().getSoftPackageid());//软件所在路径
		// An empty directory, or API level 19 or below, returns with connectedFlag false and no
		// file read.
		if (sSoftPathDir.isEmpty() || Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT)
			return;

		String str = sSoftPathDir + "OnLineCfg.BIN";
		byte[] fbuf = FileUtils2.readFileBytes(str);
		if (fbuf == null)
			return;                //没有找到该文件

		try {
			getDecryptData desc = new getDecryptData();
			String encryptFile = DiagnoseUtils.getOfflineConfigPath(appContext, getRunningInfoLocal().getSerialNum(), getRunningInfoLocal().getSoftPackageid());
			byte[] bytes = desc.getDecryptData(encryptFile, getRunningInfoLocal().getSerialNum(), fbuf, fbuf.length);
			// Bytes 4 to 7 of the decrypted data hold the expiry in seconds, read unsigned, so 65
			// 00 00 00 gives 1694498816. An expiry at or after the current second keeps the file.
			long v = readUnsignedInt(bytes, 4);
			long seconds = System.currentTimeMillis() / 1000;//格林尼治时间(总秒数)
			if (seconds > v) {
				FileUtils2.deleteFile(str);	//过期后删除文件
			} else {
				connectedFlag = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void showReconnectDialog() {
		// Other dialogs that listen for the dismiss action close first, before the check for this
		// one.
		Intent intent = new Intent("android.intent.action.DIALOG_DISMISS");
		// 发送广播
		androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);

		if (alertDialog2 != null && alertDialog2.isShowing()) {
			return;
		} else if (alertDialog2 != null && alertDialog2.isShowing()) {
			return;
		} else {
			// Marks the reconnect dialog as up and blocks the UI data business's own reconnect
			// dialog until a button is pressed.
			diagnoseFlagAfterMenu = true;
			setReconnectDialogBlocked(true);
			alertDialog2 = new MessageDialog(appContext);
			alertDialog2.setCancelable(false);
			String message = getString(R.string.reconnect_tips_message);

			int rid = R.string.reconnect_diagnose_button;
			alertDialog2.setAlphaOnClickListener(rid, true, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Reconnect clears the flags, then shows a connecting tip for the current link
					// mode. Only Bluetooth starts a connect, on a worker thread, using the saved
					// address when the saved Bluetooth name equals serialNo.
					setConnectFailed(DiagnoseActivity.this, true);
					setDiagnoseFlagAfterMenu(DiagnoseActivity.this, false);
					setNotAllowed(DiagnoseActivity.this, false);
					BaseConnection mConnetor = ConnectionManager.getInstance().getConnection();
					int connectType = ConnectionManager.getInstance().getLinkMode();
					String message = "";
					if (connectType == 0) {//蓝牙
						message = String.format("%1$s: %2$s......",
								getResources().getString(R.string.connect_bluetooth_tip_message)
								, PreferenceHelper.getInstance(DiagnoseActivity.this).getString("serialNo"));
						getDiagnoseView(DiagnoseActivity.this).setMessage(message);
						getDiagnoseView(DiagnoseActivity.this).show();
						if (mConnetor instanceof BluetoothConnection) {
							final BluetoothConnection bluetoothConnection = (BluetoothConnection) mConnetor;
							new Thread() {
								@Override
								public void run() {
									String serialNo = PreferenceHelper.getInstance(DiagnoseActivity.this).getString("serialNo");
									String bluetoothAddress = "";
									if (serialNo.equals(PreferenceHelper.getInstance(DiagnoseActivity.this).getString("bluetooth_name"))) {
										bluetoothAddress = PreferenceHelper.getInstance(DiagnoseActivity.this).getString("bluetooth_address");
									}
									bluetoothConnection.connect(serialNo, bluetoothAddress);
								}
							}.start();
						}
					} else if (connectType == 3) {//USB
						message = String.format("%1$s: %2$s......",
								getResources().getString(R.string.connect_dpu_device_with_usb_tip_message)
								, PreferenceHelper.getInstance(getAppContext(DiagnoseActivity.this)).getString("serialNo"));
						getDiagnoseView(DiagnoseActivity.this).setMessage(message);
						getDiagnoseView(DiagnoseActivity.this).show();

					} else if (connectType == 1) {//WIFI
						message = String.format("%1$s: %2$s......",
								getResources().getString(R.string.connect_dpu_device_with_wifi_tip_message)
								, PreferenceHelper.getInstance(getAppContext(DiagnoseActivity.this)).getString("serialNo"));
						getDiagnoseView(DiagnoseActivity.this).setMessage(message);
						getDiagnoseView(DiagnoseActivity.this).show();
					} else if (connectType == 2) {//串口
						message = String.format("%1$s: %2$s......",
								getResources().getString(R.string.connect_dpu_device_with_serialport_tip_message)
								, PreferenceHelper.getInstance(getAppContext(DiagnoseActivity.this)).getString("serialNo"));
						getDiagnoseView(DiagnoseActivity.this).setMessage(message);
						getDiagnoseView(DiagnoseActivity.this).show();
					}
				}
			});

			rid = R.string.connector_disconnect_exit_action;
			alertDialog2.setBetaOnClickListener(rid, true, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Exit lifts the block and closes the alert. Unless isExiting2 is set, the
					// activity backs out, unbinds the service and disconnects.
					setNotAllowed(DiagnoseActivity.this, false);
					if (getDiagnoseUIDataBusiness() != null) {
						getDiagnoseUIDataBusiness().closeAlertDialog("100", true);
					}

					resetDiagnoseState2(DiagnoseActivity.this);
					if (!isExiting2) {
						triggerBackPressed(DiagnoseActivity.this);
						unbindDiagnoseServer();
						disconnectAndReset();
					}
					setDiagnoseFlagAfterMenu(DiagnoseActivity.this, false);
				}
			});
			alertDialog2.setMessage(message);
			alertDialog2.show();
		}
	}

	public static void setTimeoutState(DiagnoseActivity diagnoseActivity, boolean timeout) {
		diagnoseActivity.sendTimeoutMessage(timeout);
	}

	/**
	 * A ready device is first marked not ready and the link status reported. Without a MessageView
	 * the session ends, except for a roxie_report_diag launch. In SYTEVEX_DIAG mode the loading
	 * dialog closes, and a TPMS gun reconnect in progress turns into the disconnect dialog.
	 */
	private void handleConnectFailure() {
		MLog.e("jqd","设备连接失败处理逻辑:"+diagnoseManager);
		if (ConnectionManager.getInstance().isDeviceReady()) {
			ConnectionManager.getInstance().setDeviceReady(false);
			connectionHelper.sendLinkMode();
			connectionHelper.sendStatus(1);
		}
		if (diagnoseManager == null) {
			if (getIntent() != null && getIntent().hasExtra("roxie_report_diag")) {
				return;
			}
			releaseDiagnoseSession();
		}
		//tpms特殊处理
		if (DiagnoseManager.getInstance().isDiagType("SYTEVEX_DIAG")) {
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
			if (isTpmsSoftware() && SyteVexManager.getInstance(appContext).isReconnecting()) {
				SyteVexManager.getInstance(appContext).setReconnecting(false);
				showDisconnectDialog(false);
			}
		}
		if (diagnoseManager != null)
			diagnoseManager.setLoading(false);
	}

	/**
	 * Chooses how to start. For a real package with a device connected and no reconnect asked, the
	 * package loads over the current link; otherwise onResult(-1) goes through prepareDiagnose.
	 * Demo names and HD_DEMO skip the device: the trial start time is recorded, and at status 2 or
	 * above, outside offline mode, on a non-demo device, the link is dropped first.
	 */
	private void launchDiagnoseSession(String name, final String path, final String language, boolean needConnectDriver) {
		MLog.e("jqd","packageId=" + softPackageId
				+ ",name=" + name);
		softLanguage = path;
		if (!name.equalsIgnoreCase("Demo")
				&& !name.equalsIgnoreCase("演示程序") && !name.equalsIgnoreCase("演示程式") && !"HD_DEMO".equals(softPackageId)) {
			if (!needConnectDriver && DiagnoseConstants.driviceConnStatus) {
				DiagnoseConstants.DIAGNOSE_LIB_PATH = path;
				DiagnoseConstants.DIAGNOSE_LANGUAGE = language;
				loadingDialog.loadSoftPackage(softPackageId);
			} else {
				onResult(-1, path, language);
			}
		} else {
			if( PreferenceHelper.getInstance(appContext).getBoolean("tryFlag", false) && !AppConfig.demoTimeDisabled){
				Long diagStartTime = System.currentTimeMillis();
				PreferenceHelper.getInstance(appContext).putLong("diagStartTime", diagStartTime);
				AppConfig.demoTimeRecorded = true;
			}
			if (getRunningInfoLocal().getDiagnoseStatue() >= 2
					&& !AppUtils.isOfflineMode()
					&& !DiagnoseUtils.isDemoDevice(appContext)) {
				// History entries (type "2") just disconnect and load. On a serial other than the
				// demo device's, the user chooses; on the demo device, the link is dropped and
				// reconnected without asking.
				if (DiagnoseConstants.DIAG_INPUT_TYPE.equals("2")) {
					disconnectAndReset();
					updateInfo(path, language);
				} else if(!ApplicationConfig.mDemo.getDevice_sn().equals(PreferenceHelper.getInstance(this).getString("serialNo"))){
					new ConfirmDialog() {
						@Override
						public void onCancel() {
							// Keeping the connection loads the demo directly through onResult with
							// 0.
							DiagnoseActivity.this.onResult(0, path, language);
						}

						@Override
						public void onConfirm() {
							// Sets isConnected so that showLogicChain skips the license step,
							// closes a Bluetooth link, reconnects unless firmware repair is
							// running, then loads the demo.
							setLogicChainShown(DiagnoseActivity.this, true);
							DiagnoseActivity.this.disconnectAndReset();
							if (ConnectionManager.getInstance().getLinkMode() == 0
									&& DiagnoseConstants.driviceConnStatus) {
								DiagnoseConstants.driviceConnStatus = false;
								ConnectionManager.getInstance().closeConnection();
							}
							if (!BaseActivity.fixing) {
								ConnectionManager.getInstance().reconnect();
							}
							DiagnoseActivity.this.updateInfo(path, language);
						}
					}.showMessageWithButtons(this,R.string.dialog_title_default, R.string.if_connect_bluetooth_message,
							R.string.if_connect_bluetooth_left_btn, R.string.if_connect_bluetooth_right_btn,
							false);
				} else {
					isConnected = true;
					disconnectAndReset();
					if (ConnectionManager.getInstance().getLinkMode() == 0
							&& DiagnoseConstants.driviceConnStatus) {
						DiagnoseConstants.driviceConnStatus = false;
						ConnectionManager.getInstance().closeConnection();
					}
					if (!BaseActivity.fixing) {
						ConnectionManager.getInstance().reconnect();
					}
					updateInfo(path, language);
				}
			} else {
				updateInfo(path, language);
			}
		}

	}

	public static void loadArguments(DiagnoseActivity diagnoseActivity, Bundle launch_bundle) {
		diagnoseActivity.parseLaunchBundle(launch_bundle);
	}
    private static final String TAG1 = "DiagnoseActivity";
    private static final String TAG2 = "DiagTrace";
    private static final String AUTO_SEARCH_SEND = "AUTOSEARCH";
    private static final String KEY_BROADCAST_DISMISS = "android.intent.action.DIALOG_DISMISS";
    private static final String KEY_DIAGNOSE_LOG_SWITCH = "diagnoseLogSwitch";
    private static final String KEY_DIAGNOSE_LOG_PATH = "diagnoseLogPath";
    private static final String KEY_SPECIFIC_LOG_PATH = "specificLogsPath";
    /**
     * Vehicle ids from the last VIN search; selectVehicle picks from them and queryIndex looks
     * them up.
     */
    private String[] menuItems;
    /**
     * 远程诊断信息
     */
    private RemoteDiagRunningInfo remoteRunningInfo = null;
    public DiagnoseUiDispatcher licenseInfo;
    /**
	 * Title listener instance
	 */
    private TitleListener diagnoseListener;
    private PathUtils diagnoseHandler;
    private DraftBoxFragment bundleReceiver;
    private TextCallback diagnoseHelper;
    private DiagnoseStateListener diagnoseStateListener;
    private RemoteDiagHandler connectorCallback = null;
    private Long currentTime;
    private Long diagDuration;
    private TextView infoTextView;
    public StatusCallback softwareInfo;

    /**
     * 显示接头断开提示框
     */
    private void showDisconnectDialog(boolean isNeedRemainDiagnoseServices) {

        // 取消已有对话框
        Intent alertDismiss = new Intent(KEY_BROADCAST_DISMISS);
        // If this slot already shows a dialog, the method returns, so the session hears of the
        // disconnect once per dialog.
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(alertDismiss);
        if (alertDialog2 != null && alertDialog2.isShowing() ) {
            return;
        }
        diagnoseSession.onConnectorDisconnected();

        // 显示断开原因
        if (alertDialog2 == null || !alertDialog2.isShowing()) {
            alertDialog2 = new MessageDialog(appContext);
            alertDialog2.setCancelable(false);
            String message = getString(R.string.connector_disconnect_tips_message);
            // The remain choice needs both the request and no service error. Its button only
            // closes the dialog, and the session stays.
            if (isNeedRemainDiagnoseServices && !hasServiceError) {//保留选择框
                alertDialog2.setAlphaOnClickListener(R.string.connector_disconnect_remain_diagnose_action, true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                alertDialog2.setBetaOnClickListener(R.string.connector_disconnect_exit_action, true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        resetDiagnoseState2(DiagnoseActivity.this);
                        if (!isExiting2) {
                            triggerBackPressed(DiagnoseActivity.this);
                            unbindDiagnoseServer();
                            disconnectAndReset();
                        }
                    }
                });
            } else {
                // A pending service error replaces the text and is cleared, so the next dialog
                // shows the normal text.
                if (hasServiceError) {
                    message = getString(R.string.toast_diagnoseservice_error);
                    hasServiceError = false;
                }
                alertDialog2.setAlphaOnClickListener(android.R.string.ok, true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        resetDiagnoseState2(DiagnoseActivity.this);
                        if (!isExiting2) {
                            triggerBackPressed(DiagnoseActivity.this);
                        }
                        unbindDiagnoseServer();
                        disconnectAndReset();
                    }
                });
            }
            alertDialog2.setMessage(message);
            alertDialog2.show();
        }
    }

    /**
     * Records trial diagnosis time for trial versions unless timing is skipped; isExiting2 is
     * cleared in every case.
     */
    private void checkTrialTime() {
        // 试用版记录诊断时间
        if (DiagnoseUtils.isTrialVersion(appContext) && !AppConfig.skipTrialTiming) {
            recordDiagnoseTime();
            AppConfig.diagTimingStarted = false;
        }
        isExiting2 = false;
    }

    /**
     * Starts a firmware upgrade on the current connection, with progress going to softwareInfo.
     */
    public void startFirmwareUpgrade() {
        BaseConnection connection = ConnectionManager.getInstance().getConnection();
        new FirmwareUpgrader(softwareInfo, connection).start();
    }

    /**
     * 软件选择界面
     */
    private void selectVehicle() {
        AppUtils.setVinScanFlag(false);
        setDiagnoseAfterMenuDisplay(false);
        if (menuItems.length == 1 && !"null".equalsIgnoreCase(menuItems[0]) && !TextUtils.isEmpty(menuItems[0])) {
            softPackageId = menuItems[0].toUpperCase();
            DiagnoseManager.getInstance().saveAutoSearchVinInfo(autoSearchResult, softPackageId);
            //设置已经选择的车型,保存车型信息
            DiagnoseUtils.saveSelectedVehicle(this, PreferenceHelper.getInstance(appContext).getString("serialNo"), softPackageId);
        } else if (menuItems != null && menuItems.length > 1) {
            showVehicleSelectDialog(menuItems, new VinSelectDialog.OnCarSelectListener() {
                @Override
                public void onCarSelected(CarIcon data) {

                    if (carListDialog != null) {
                        carListDialog.dismiss();
                    }

                    softPackageId = data.getSoftPackageId();
                    DiagnoseManager.getInstance().saveAutoSearchVinInfo(autoSearchResult, softPackageId);
                    //设置已经选择的车型,保存车型信息
                    DiagnoseUtils.saveSelectedVehicle(DiagnoseActivity.this, data.getSerialNo(), softPackageId);
                }

            });
            LoadingDialog3.dismissLoading(appContext);
        } else {
            DiagnoseConstants.VIN_CODE = "";
            disconnectAndReset();
            ToastUtils2.showToast(appContext, R.string.vin_cararray_fail);
            LoadingDialog3.dismissLoading(appContext);
            releaseDiagnoseSession();
        }
    }

    /**
     * Starts the version at index in carVersionList. Nothing happens without the path helper, the
     * list or the serial, or when index is past the end.
     */
    private void startCarDiagnose(int index) {

        MLog.e(TAG2, "startCarDiagnose 拆分版本号" + softPackageId);
        if (diagnoseHandler != null && carVersionList != null && productId != null) {
            if (index >= carVersionList.size()) return;
            String version = carVersionList.get(index).getVersion();
            // Both paths come from the same call with the same arguments, so the package path and
            // the library path are equal.
            String packetFullPath = diagnoseHandler.getVehicleSoftPath(appContext, productId, softPackageId, version);
            String softLibPath = diagnoseHandler.getVehicleSoftPath(appContext, productId, softPackageId, version);

            // For AUTOSEARCH the entry argument is chosen here, and AI mode uses FunType=7.
            // Otherwise it depends on the VIN, the product duty and a flag in FunPara.so: light
            // duty with a VIN and WRITE_INFO gives "{FunType=2}{VIN=...}", heavy duty without a
            // VIN and HD_READ_INFO gives "{FunType=3}". If no case matches, the previous value
            // stays.
            if (AUTO_SEARCH_SEND.equalsIgnoreCase(softPackageId)) {
                if (DiagnoseManager.getInstance().isDiagType(DiagnoseManager.aiDiagFragmentName)) {
                    DiagnoseConstants.DIAG_AutoSearchSetArgs = "{FunType=7}";
                } else {
                    String LibPath = softLibPath + File.separator + "FunPara.so";
                    if (hasVin) {
                        if (DiagnoseUtils.isLightDutyProduct(productId, appContext))
                        {
                            if (PathUtils.checkFlagFile(LibPath, "WRITE_INFO"))
                            {
                                DiagnoseConstants.DIAG_AutoSearchSetArgs = "{FunType=2}{VIN=" + lastMessage + "}";
                            }
                        } else if (DiagnoseUtils.isHeavyDutyProduct(productId, appContext))
                        {
                            if (PathUtils.checkFlagFile(LibPath, "HD_WRITE_INFO"))
                            {
                                DiagnoseConstants.DIAG_AutoSearchSetArgs = "{FunType=4}{VIN=" + lastMessage + "}";
                            }
                        }
                    } else {
                        if (DiagnoseUtils.isLightDutyProduct(productId, appContext))
                        {
                            if (PathUtils.checkFlagFile(LibPath, "READ_INFO"))
                            {
                                DiagnoseConstants.DIAG_AutoSearchSetArgs = "{FunType=1}";
                            }
                        } else if (DiagnoseUtils.isHeavyDutyProduct(productId, appContext))
                        {
                            if (PathUtils.checkFlagFile(LibPath, "HD_READ_INFO"))
                            {
                                DiagnoseConstants.DIAG_AutoSearchSetArgs = "{FunType=3}";
                            }
                        }
                    }
                }
                MLog.e(TAG2, "最终AUTOSEARCH进入方式:" + DiagnoseConstants.DIAG_AutoSearchSetArgs);
            }

            // An empty package path shows the vehicle-data failure dialog and stops.
            if (packetFullPath == null || packetFullPath.length() == 0) {
                BaseDialog dialog = new MessageDialog(appContext,
                        R.string.dialog_title_default,
                        R.string.msg_get_vehicle_data_failed_with_connector_changed, false);
                dialog.setAlphaOnClickListener(R.string.btn_confirm, true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                dialog.show();
                return;
            }
            try {
                // The running info is filled before the start. The start passes false, so a
                // connected device is not reconnected; exceptions are only printed.
                updateRunningInfo(index);
                MLog.e(TAG2, "path=" + packetFullPath);
                launchDiagnoseSession(carName, packetFullPath, carVersionList.get(index).getLanguage(), false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * The address is accepted only when ip and domain are non-empty and port is non-zero, so a
     * stored port of 0 returns false and setMode falls back to request 20014. The service is bound
     * with 1 only when not yet bound.
     */
    private boolean updateServiceAddress(String ip, int port, String domain) {
        if (TextUtils.isEmpty(ip) || port == 0 || TextUtils.isEmpty(domain)) {
            return false;
        }

        remoteRunningInfo.setService_ip(ip);
        remoteRunningInfo.setService_port(port);
        remoteRunningInfo.setService_domain(domain);
        if (!getRunningInfoLocal().isBinding()) {
            diagnoseSession.bindDiagService(1);
        }

        return true;
    }

    private void startTimeoutTimer() {
        // Re-arms the single timeout: a pending task is cancelled, or a new Timer is created after
        // case 1 dropped the old one. The new task fires after 120000 ms, which is two minutes.
        if (timer != null) {
            if (refreshTask != null) {
                refreshTask.cancel();
            }
        } else {
            timer = new Timer();
        }
        refreshTask = new DelayedRestoreTask();
        timer.schedule(refreshTask, 120000L);
    }

    /**
     * 发送诊断超时消息
     */
    private void sendTimeoutMessage(boolean isOutTime) {
        // Delivers to uiHandler case 1 on the main thread, whichever thread calls it, the Timer
        // thread included.
        Bundle bundle = new Bundle();
        bundle.putBoolean("OUTTIME", isOutTime);
        Message message = new Message();
        message.setData(bundle);
        message.what = 1;
        uiHandler.sendMessage(message);
    }

    private Bundle buildDiagnoseBundle() {
        // Stores the uppercased package id in carVersion and builds the base bundle the service
        // gets on start. A missing bin version is read from the device files and saved in the
        // running info before use.
        carVersion = getRunningInfoLocal().getSoftPackageid().toUpperCase(Locale.getDefault());
        // 日志开关
        String diagnoseLogPath;
        boolean diagnoseLogSwitch;
        Bundle params = new Bundle();
        params.putString("serialNum", getRunningInfoLocal().getSerialNum());
        params.putString("appVer", getRunningInfoLocal().getAppVersion());
        params.putString("carName", getRunningInfoLocal().getSoftPackageid().toUpperCase(Locale.getDefault()));
        params.putString("softVer", getRunningInfoLocal().getSoftVersion());
        params.putString("softLan", getRunningInfoLocal().getSoftLan());
        // 添加downloadVersion
        if (TextUtils.isEmpty(getRunningInfoLocal().getBinVersion())) {
            FileOperationUtil fileUtils = FileOperationUtil.getInstance(PathUtils.getRootPath());
            String downloadVersion = fileUtils.readBinVersion(getRunningInfoLocal().getSerialNum());
            if (!TextUtils.isEmpty(downloadVersion)) {
                getRunningInfoLocal().setBinVersion(downloadVersion);
            }
        }
        MLog.d(TAG2, "downloadVersion=" + getRunningInfoLocal().getBinVersion());
        params.putString("binVer", getRunningInfoLocal().getBinVersion());
        // vin_scan is added only when the launch bundle brought a VIN.
        if (hasVin) {
            params.putString("vin_scan", getRunningInfoLocal().getVin());
        }

        // 添加日志开关logSwitch， 日志路径diagnoseLogPath
        diagnoseLogSwitch = PreferenceHelper.getInstance(appContext).getBoolean("diagnose_log_switch", false);
        params.putBoolean(KEY_DIAGNOSE_LOG_SWITCH, diagnoseLogSwitch);
        diagnoseLogPath = PathUtils.getDiagnoseLogPath();
        params.putString(KEY_DIAGNOSE_LOG_PATH, diagnoseLogPath);
        params.putString(KEY_SPECIFIC_LOG_PATH, PathUtils.getSpecificLogsPath());
        MLog.e(TAG1, "diagnoseLogSwitch=" + diagnoseLogSwitch
                + " diagnoseLogPath = " + diagnoseLogPath);
        return params;

    }

    private void recordDiagnoseTime() {
        String currentTimeStr;
        long totalTime;
        // Applies only to trial users with timing started. The time since diagStartTime is added
        // to totalDiagTime; for example, 1000000 to 1060000 ms adds 60000. The total and a
        // minute-resolution date are then saved to preferences and to a DiagTimeRecord for the
        // serial.
        if (PreferenceHelper.getInstance(appContext).getBoolean("tryFlag", false) && (AppConfig.diagTimingStarted && !AppConfig.skipTrialTiming)) {
            currentTime = System.currentTimeMillis();
            diagDuration = currentTime - PreferenceHelper.getInstance(appContext).getLong("diagStartTime", 0L);
            totalTime = PreferenceHelper.getInstance(appContext).getLong("totalDiagTime", 0L);
            totalTime = totalTime + diagDuration;
            currentTimeStr = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date());
            PreferenceHelper.getInstance(appContext).putLong("totalDiagTime", totalTime);
            PreferenceHelper.getInstance(appContext).putString("diagTime_date", currentTimeStr);
            DiagTimeRecord diagTimeRecord = new DiagTimeRecord(appContext, getRunningInfoLocal().getSerialNum());
            diagTimeRecord.setTotalDiagTime(totalTime);
            diagTimeRecord.setDiagTimeDate(currentTimeStr);
            diagTimeRecord.save(getRunningInfoLocal().getSerialNum());
        }
    }

    private void initDiagnoseManager() {
        DiagnoseManager.getInstance().init(this, appContext);
    }

    /**
     * 远程诊断状态回调
     */
    private void initRemoteDiagHandler() {
        // Any earlier handler's dialogs close before it is replaced; the new handler starts at
        // status 0.
        if (connectorCallback != null) {
            connectorCallback.dismissAll();
        }
        connectorCallback = new RemoteDiagHandler(this) {
            @Override
            public void dispatchStep(int statue) {
                switch (statue) {
                    // At step 101, peers below version 3 stop. At status 1 the service gets code
                    // 20 with the diagnosing configuration; at status 0 it gets the idle
                    // configuration, and the library at DIAGNOSE_LIB_PATH starts.
                    case 101:
                        if (DiagnoseActivity.this.getDiagnoseUIDataBusiness().getCurrentVer() < 3) {
                            Log.i("RemoteDiag", "对方版本低于三 ,无法继续进行");
                            return;
                        }
                        LoadingDialog3.dismissLoading(DiagnoseActivity.getAppContext(DiagnoseActivity.this));
                        ConfigStore.reset();
                        if (DiagnoseActivity.this.getRunningInfoLocal().getDiagnoseStatue() == 1) {
                            Message message = Message.obtain(null, 20);
                            message.replyTo = DiagnoseActivity.getReplyMessenger(DiagnoseActivity.this);
                            Bundle bundle = new Bundle();
                            bundle.putString("config", ConfigStore.getDiagnosingConfig());
                            message.setData(bundle);
                            DiagnoseActivity.this.sendMessage2(message);
                        } else if (DiagnoseActivity.this.getRunningInfoLocal().getDiagnoseStatue() == 0) {
                            Message message = Message.obtain(null, 20);
                            message.replyTo = DiagnoseActivity.getReplyMessenger(DiagnoseActivity.this);
                            Bundle bundle = new Bundle();
                            bundle.putString("config", ConfigStore.getIdleConfig());
                            message.setData(bundle);
                            DiagnoseActivity.this.sendMessage2(message);
                            DiagnoseActivity.this.startDiagnose(DiagnoseConstants.DIAGNOSE_LIB_PATH,
                                    DiagnoseConstants.DIAGNOSE_LANGUAGE);
                        }
                        break;
                    // Step 109 leaves the remote session: the first page shows, an exiting notice
                    // appears, code 52 goes to the service and the handler's timeout starts.
                    case 109: {
                        dismissAll();
                        DiagnoseActivity.onRemoteDiagEnded(DiagnoseActivity.this);
                        LoadingDialog3.showLoadingMsg(DiagnoseActivity.getAppContext(DiagnoseActivity.this), R.string.tip_exiting_remotediag);
                        Message message = Message.obtain(null, 52);
                        DiagnoseActivity.this.sendMessage2(message);
                        if (DiagnoseActivity.this.getDiagnoseUIDataBusiness() != null) {
                            DiagnoseActivity.this.getDiagnoseUIDataBusiness().closeAlertDialog("100", true);
                        }
                        startTimeout(DiagnoseActivity.getAppContext(DiagnoseActivity.this));
                        break;
                    }
                    // Steps 100 and 103 end the remote session through the session object. At
                    // status 1, the whole back stack is popped (flag 1 is
                    // POP_BACK_STACK_INCLUSIVE) and remote diagnosing is turned off; at status 0,
                    // the diagnosis exits.
                    case 100:
                    case 103:
                        dismissAll();
                        DiagnoseActivity.this.diagnoseSession.onRemoteDiagExit();
                        if (DiagnoseActivity.this.getDiagnoseUIDataBusiness() != null) {
                            DiagnoseActivity.this.getDiagnoseUIDataBusiness().closeAlertDialog("100", true);
                        }
                        if (DiagnoseActivity.this.getRunningInfoLocal().getDiagnoseStatue() == 1) {
                            DiagnoseActivity.onRemoteDiagEnded(DiagnoseActivity.this);
                            if (DiagnoseActivity.this.getDiagnoseUIDataBusiness().getCurrentVer() >= 6 && DiagnoseActivity.this.remoteRunningInfo != null) {
                                DiagnoseActivity.this.remoteRunningInfo.getOtherUseID();
                            }
                            if (DiagnoseActivity.this.getSupportFragmentManager().getBackStackEntryCount() > 0) {
                                DiagnoseActivity.this.getSupportFragmentManager().popBackStack(null, 1);
                            }
                            DiagnoseActivity.this.setHeadVisibility(8);
                            DiagnoseActivity.setRemoteDiagnosing(DiagnoseActivity.this, false);
                        } else if (DiagnoseActivity.this.getRunningInfoLocal().getDiagnoseStatue() == 0) {
                            DiagnoseActivity.this.exitDiagnose(null);
                        }
                        break;
                    default:
                        break;
                }
            }
        };
        connectorCallback.setStatus(0);
    }
    /**
     * Set while the exit confirmation is up at status 2 or above, and setStatus's default branch
     * returns early while it is set. resetExitDialog, the dialog's confirm button and
     * onDiagnoseResumed clear it.
     */
    public boolean isSelected = false;
    private boolean autoResetMode;

    /**
	 * Sliding container view.
	 */
    private View contentView2;

    private BaseDialog actionBar;
    private android.app.Dialog dialogCallback;
    private boolean isDestroyed;
    private PreferenceHelper bluetoothHelper;

    private boolean isDriverConnected;
    private ResultCallback callback2;
    private int requestCode;
    private String extraValue;
    private DataStreamCallback dataStreamCallback;
    private boolean isDiagLaunched;

    /**
     * Selects EOBD2 after a VIN search fell back to EOBD, and saves it as the selected vehicle for
     * the current serial.
     */
    private void setupEobd2Diagnose() {
        AppUtils.setAppBusy(false);
        setDiagnoseAfterMenuDisplay(false);
        softPackageId = "EOBD2";
        DiagnoseUtils.saveSelectedVehicle(this, PreferenceHelper.getInstance(appContext).getString("serialNo"), softPackageId);
    }

    /**
     * Starts a remote session with identity 1. System data and diag info are cleared, the status
     * is set to 1 and a new remote info is made before request 40033 and a new remote handler.
     * uiHandler is then handed to EventDispatcher.
     */
    private void startDiagnose() {
        DiagnoseProcessInfoUtil.getInstance().clearAllSystemData();
        AppUtils.setDiagnoseActive(true);
        DiagnoseManager.getInstance().clearDiagInfo();
        DiagnoseManager.getInstance().setIdentify(1);
        getRunningInfoLocal().setDiagnoseStatue(1);
        DiagnoseConstants.setDiagIdentity(1);

        remoteRunningInfo = new RemoteDiagRunningInfo();
        remoteRunningInfo.setLan(LanguageUtils2.getLanguage());
        remoteRunningInfo.setUserID(PreferenceHelper.getInstance(appContext).getString("user_id"));
        requestData(40033, true);
        initRemoteDiagHandler();
        EventDispatcher.getInstance().setHandler(uiHandler);
    }

    /**
     * Resets after the exit dialog or a resume: dialogs are allowed again, a looping warning tone
     * is paused and autoReconnect is cleared.
     */
    private void onDiagnoseResumed() {

        isSelected = false;
        if (getDiagnoseUIDataBusiness() != null) {
            getDiagnoseUIDataBusiness().setbCanShowDialog(true);
        }
        if (lastErrorCode > 0) {
            soundPool.pause(lastErrorCode);
            lastErrorCode = 0;
        }
        autoReconnect = false;
    }

    /**
     * Above status 1, the local session is cleaned, the whole back stack popped and the view
     * hidden, and an open VIN input page name is replaced by the traditional one. At status 0 or
     * 1, the remote handler runs step 109.
     */
    private void handleBackPressed() {
        if (getRunningInfoLocal().getDiagnoseStatue() > 1) {
            cleanupDiagnose();

            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                try {
                    getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (VinInputFragment.class.getName().equals(DiagnoseManager.getInstance().getCurrentFragmentName())) {
                DiagnoseManager.getInstance().setCurrentFragmentName(DiagnoseManager.traditionalDiagName);
            }
            finishDiagnose();
        } else {
            connectorCallback.dispatchStep(109);
        }
    }

    /**
     * Handles cancel of the exit confirmation. In full-scan input type "5", dialogs stay disabled,
     * as startDiagnose left them.
     */
    private void resetExitDialog() {
        DiagnoseConstants.SHOW_EXIT_DIALOG = false;
        isSelected = false;
        if (!DiagnoseConstants.DIAG_INPUT_TYPE.equals("5")) {
            if (getDiagnoseUIDataBusiness() != null) {
                getDiagnoseUIDataBusiness().setbCanShowDialog(true);
            }
        }
    }

    /**
     * Runs once per exit because of isExiting. Below status 2 the remote handler exits.
     */
    private void onBluetoothDisconnected(boolean needPlaySound) {
        if (isExiting) {
            return;
        }

        isExiting = true;

        if (getDiagnoseUIDataBusiness() != null) {
            getDiagnoseUIDataBusiness().setbCanShowDialog(false);
            getDiagnoseUIDataBusiness().closeAlertDialog("100", true);
        }

        if (getRunningInfoLocal().getDiagnoseStatue() < 2) {
            connectorCallback.dispatchStep(109);
        } else {
            if (DiagnoseUtils.isDriverMode(appContext) && !AppConfig.skipTimeRecord) {
                recordDiagnoseTime();
                AppConfig.timeRecording = false;
            }

            // The menu flag is read before disconnectAndReset clears it, and that value becomes
            // showExitDialog's sound flag.
            boolean needSelect = diagnoseAfterMenuDisplay;
            disconnectAndReset();
            exitDiagnose(null);

            MLog.e("ykw", "是否显示拔接头警告：" + needPlaySound);
            if (needPlaySound) {
                showExitDialog(needSelect);
            }
            ConnectionManager.getInstance().setAutoReconnect(false);
        }

        DiagnoseConstants.SHOW_EXIT_DIALOG = false;
    }

    /**
     * Posts a successful CommonEvent on the default EventBus. This class sends type 72 with the
     * report bundle and type 52 on exit.
     */
    private void postCommonEvent(int what, Bundle data) {
        CommonEvent event = new CommonEvent<>();
        event.setEventType(what);
        event.setSuccessful(true);
        event.setData(data);
        EventBus.getDefault().post(event);
    }

    /**
     * Clears the session flags and hides the sliding container; the device link is left alone.
     */
    public void cleanupDiagnose() {
        if (connectorCallback != null) {
            connectorCallback.dismissAll();
        }
        AppUtils.setAppBusy(false);
        diagnosing = false;
        diagnoseFlagAfterMenu = false;
        setReconnectDialogBlocked(false);
        if (contentView2 != null) {
            contentView2.setVisibility(View.GONE);
        }
        ConfigStore.reset(appContext);
    }

    private void registerActionReceiver() {
        // Every action the receiver tests must be added to this filter to be delivered.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.renvenix.pro.InitClientMessager");
        filter.addAction("com.renvenix.diagnose.err");
        filter.addAction("com.renvenix.diagnose.exit");
        filter.addAction("BingServiceIsReady");
        filter.addAction("LaunchRemoteDiag");
        filter.addAction("com.renvenix.cloudreport.action.result");
        filter.addAction("StopRemotoDiagnose");
        filter.addAction("GET_OTO");
        filter.addAction("CancelConnectBuletooth");
        filter.addAction("DPUDeviceConnectSuccess");
        filter.addAction("DPUDeviceConnectFail");
        filter.addAction("DPUDeviceConnectDisconnected");
        filter.addAction("DPUDeviceConnectSuccessBackground");
        filter.addAction("android.hardware.usb.action.USB_DEVICE_ATTACHED");
        filter.addAction("JumpDownloadBin");
        filter.addAction("DownloadBin_DisConnBluetooth");
        filter.addAction("DeviceConnectLost");
        filter.addAction("NativeMethodNoFind");
        filter.addAction("android.bluetooth.device.action.ACL_DISCONNECTED");
        filter.addAction("screen_change");
        filter.addAction("ExitDiagnoseWithHomeBtn");
        filter.addAction("android.intent.action.LOCALE_CHANGED");
        filter.addAction("startDiagnoseWithoutSelectVersion");
        filter.addAction("action.bt.device.con.coning");
        filter.addAction("HISTORY_DIAG");
        filter.addAction("VIN_CAR_ARRAY");
        filter.addAction("AUTOSEARCH2EOBD");
        filter.addAction("VIN_START_DIAG");
        filter.addAction("InputVinFragment");
        filter.addAction("NativeSoNotFind");
        filter.addAction("UpdateDatastreamCount");
        filter.addAction("READ_VIN_BY_OBD");
        filter.addAction("NEED_DOWN_LOAD_VEHICLES");
        filter.addAction("com.renvenix.intent.action.DIAG_UNCONNECTED");
        filter.addAction("CT_HEAD_RET_READVINCVN");
        filter.addAction("LaunchCloudDiag");
        filter.addAction("LaunchWebRemoteDiag");
        filter.addAction("SPT_SET_VIN");
        filter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");

        //远程诊断提示语
        filter.addAction("remote_message_tip");

        // From API 33 the receiver is registered as not exported, so broadcasts from other apps
        // are not delivered, while system broadcasts such as USB attach and locale change still
        // arrive.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(actionReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(actionReceiver, filter);
        }
    }

    /**
     * Connects to the saved Bluetooth name and address. The success callback only marks the device
     * connected.
     */
    private void autoConnectBluetooth() {
        String btName = PreferenceHelper.getInstance(appContext).getString("bluetooth_name");
        String address = PreferenceHelper.getInstance(appContext).getString("bluetooth_address");
        MLog.e("weige", "start AutoConnect mBtName=" + btName + " ,address=" + address);
        BluetoothConnector.getInstance(appContext).connectDevice(btName, address, new CarYearListener() {
            @Override
            public void onValueSelected(String address) {
                MLog.e("weige", "onSucc address=" + address);
                DiagnoseConstants.driviceConnStatus = true;
            }

            @Override
            public void onItemSelected(int code) {

            }
        });
    }

    // Reads 4 bytes as a big-endian unsigned 32-bit value.
    private long readUnsignedInt(byte[] data, int startIndex) {
        // Four zero bytes and then data[startIndex..startIndex+3] fill the 8-byte buffer, so
        // getLong, big-endian by default, gives a non-negative value. For example, 80 00 00 01
        // gives 2147483649, where an int would be negative. data needs at least startIndex+4
        // bytes.
        ByteBuffer buffer = ByteBuffer.allocate(8);

        for (int i = 0; i < 4; i++) {
            buffer.put((byte) 0);
        }

        int endIndex = startIndex + 4;

        for (int i = startIndex; i < endIndex; i++) {
            buffer.put(data[i]);
        }
        buffer.flip();
        long value = buffer.getLong();

        return value;
    }

    /**
     * Hands the exit to DiagnoseManager and hides the root mask layout.
     */
    private void finishDiagnose() {
        DiagnoseManager.getInstance().onDiagnoseExit();

        setContentVisible(false);
    }

    /**
     * Posts the full-scan report event 72 only for input type "5" with dcFlagUnused false and a
     * bundle present.
     */
    private void sendReportResult() {
        MLog.e("ykw","退出诊断 send result: "+AppConfig.dcFlagUnused+",Constants.ALLSCAN_REPORT_BUNDLE:"+AppConfig.extrasBundle);
        if (DiagnoseConstants.DIAG_INPUT_TYPE.equals("5") && !AppConfig.dcFlagUnused) {
            if (AppConfig.extrasBundle != null) {
                postCommonEvent(72, AppConfig.extrasBundle);
            }
        }
    }

    private void sendTpmsConnectFailed() {
        if (MLog.isDebug)
            MLog.d("ykw", " connectDriverFailedForTPMSDiagnose ");
        writeData("82", new byte[]{0x00, 0x00, 0x01, 0x00});
    }

    private void syncBluetoothName() {
        String bluetoothName = ConfigStore.getBluetoothName();
        DataRecorder.getInstance().recordBluetoothName(bluetoothName);
    }

    private void sendTpmsConnectSuccess() {
        if (MLog.isDebug)
            MLog.d("ykw", " connectDriverSuccessfulForTPMSDiagnose ");
        writeData("82", new byte[]{0x00, 0x00, 0x01, 0x01});
    }

    /**
     * The dialog is rebuilt each time. When DiagnoseManager reports no sound needed, the flag is
     * set back to true and nothing shows, so that exit shows no dialog and the next one does.
     * After the dialog shows, autoReconnect becomes true.
     */
    private void showExitDialog(boolean bHasSound) {
        if (!isSelected) {
            isSelected = true;
        }

        Dialog previousDialog = alertDialog2;
        if (previousDialog != null && previousDialog.isShowing()) {
            alertDialog2.dismiss();
        }

        alertDialog2 = null;
        alertDialog2 = new MessageDialog(appContext);
        alertDialog2.setIconIndicator(R.drawable.warning);
        alertDialog2.setCancelable(false);
        alertDialog2.setMessage(R.string.exit_hint);
        alertDialog2.setAlphaOnClickListener(android.R.string.ok, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDiagnoseResumed();
                alertDialog2 = null;
            }
        });
        if (!DiagnoseManager.getInstance().needSound()) {
            DiagnoseManager.getInstance().setNeedSound(true);
            return;
        }
        alertDialog2.show();
        autoReconnect = true;
        if (!bHasSound) {
            return;
        }

        // The pool is created once. The first tone plays when loading completes, later ones play
        // at once. Loop -1 repeats until paused, and nothing plays while sound is muted.
        if (soundPool == null) {
            soundPool = new SoundPool(3, 1, 5);
            soundId = soundPool.load(DiagnoseActivity.this, R.raw.warning, 0);

            soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                    if (lastErrorCode > 0) {
                        soundPool.pause(lastErrorCode);
                    }
                    if (!DiagnoseUtils.isSoundMuted(appContext)) {
                        lastErrorCode = soundPool.play(soundId, 1, 1, 0, -1, 1);
                    }
                }
            });
        } else {
            if (lastErrorCode > 0) {
                soundPool.pause(lastErrorCode);
            }
            // Check mute setting before playing sound
            if (!DiagnoseUtils.isSoundMuted(appContext)) {
                lastErrorCode = soundPool.play(soundId, 1, 1, 0, -1, 1);
            }
        }
    }

    /**
     * Copies the chosen package and the version at position into the running info; the language is
     * the locale's country code, such as "US". The VIN is set only when one came in.
     */
    private void updateRunningInfo(int position) {
        DiagnoseRunningInfo runningInfo = getRunningInfoLocal();
        runningInfo.setCarSoftName(carName);
        runningInfo.setSerialNum(productId);
        runningInfo.setSoftPackageid(softPackageId);
        runningInfo.setAreaID(areaId);
        runningInfo.setSoftVersion(carVersionList.get(position).getVersion());
        runningInfo.setSoftLan(Locale.getDefault().getCountry());

        if (hasVin) {
            runningInfo.setVin(lastMessage);
        }

        setRunningInfo(runningInfo);
    }

    /**
     * With isConnected set, the library loads at once. Otherwise DiagnoseEdgeLogic checks
     * authorisation first: confirming its dialog finishes the activity, and the library loads once
     * the license is ready.
     */
    private void showLogicChain(final String remoteTips, final String remoteContent) {
        long startTime = System.currentTimeMillis();
        List diagnoseEdgeLogicChainList = connectionHelper.getEdgeLogicClasses(appContext);
        if (MLog.isDebug)
            MLog.d("ykw", "find diagnoseEdgeLogicChainList use " + (System.currentTimeMillis() - startTime) + " ms");
        MLog.d("ykw", "diagnoseEdgeLogicChainList.size(): " + diagnoseEdgeLogicChainList.size());
        if (isConnected) {
            diagnoseSession.initDiagnoseLib(remoteTips, remoteContent);
        } else {
            DiagnoseEdgeLogic diagnoseEdgeLogic = new DiagnoseEdgeLogic();
            diagnoseEdgeLogic.diagnoseInit(DiagnoseActivity.this, remoteTips, getRunningInfoLocal(), new DiagnoseEdgeLogic.AuthCallback() {
                @Override
                public void onDialogConfirm() {
                    finish();
                }

                @Override
                public void onLicenseReady() {
                    diagnoseSession.initDiagnoseLib(remoteTips, remoteContent);
                }
            });
            diagnoseEdgeLogic.startDiagnose();
        }
    }

    /**
     * setStatus(0) takes the default branch, which is the exit confirmation.
     */
    private void showFirstPage() {
        setStatus(0);
    }

    /** Offers to download the vehicle software of the package on the download screen. */
    private void showDownloadDialog(final String softPackageId) {
        MessageDialog dialog = new MessageDialog(this, R.string.dialog_title_default, R.string.no_this_carversion);
        dialog.setAlphaOnClickListener(R.string.btn_confirm, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the download screen for that package; cancel only closes the dialog.
                startActivity(new Intent(DiagnoseActivity.this, DiagSoftDownloadActvitiy.class)
                        .putExtra("softPackageID", softPackageId));
            }
        });
        dialog.setBetaOnClickListener(R.string.btn_canlce, true, null);
        dialog.show();
    }

    /**
     * [功能描述]监听键盘状态
     */
    private void registerKeyboardListener2() {
        // Runs on every layout pass of the content view and moves the host window by
        // keyboardHeight while the keyboard shows.
        final View container = getWindow().getDecorView().findViewById(android.R.id.content);
        container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                if (SoftKeyboardUtils.isKeyboardShown(container)) {
                    adjustWindowPosition(true);
                } else {
                    adjustWindowPosition(false);
                }
            }
        });
    }
    public ConfirmDialog confirmCallback;
	private KeyActivityHandler activityResultListener = null;
    private int firstCode;
    private int secondCode;
    private int thirdCode;
    private int fourthCode;

    /**
     * Connects with the current link, and only state 0 continues. It then shows a tip and, for
     * Bluetooth, connects on a worker thread, using the saved address when the saved Bluetooth
     * name equals serialNo.
     */
    @Deprecated
    private void tryConnectBluetooth() {
        BaseConnection fireBirdController = ConnectionManager.getInstance().connect(appContext, false);
        if (fireBirdController.getState() == 0) {
            String msg = String.format("%1$s %2$s......", getResources().getString(R.string.try_to_connect_bluetooth),
                    PreferencesManager.getInstance(this).get("serialNo"));
            loadingDialog.setMessage(msg);
            if (diagnoseManager != null) {
                diagnoseManager.showMessage(msg);
            } else {
                loadingDialog.show();
            }
            BluetoothConnection bluetoothFirebirdController = null;
            if (fireBirdController instanceof BluetoothConnection) {
                bluetoothFirebirdController = (BluetoothConnection) fireBirdController;
            }
            if (bluetoothFirebirdController != null) {
                final BluetoothConnection mFirebirdController = bluetoothFirebirdController;
                Thread thread = new Thread() {
                    @Override
                    public void run() {
                        String sn = PreferencesManager.getInstance(DiagnoseActivity.this).get("serialNo");

                        String pairedSerialNumber = PreferencesManager.getInstance(DiagnoseActivity.this).get("bluetooth_name");
                        String mac = "";
                        if (sn.equals(pairedSerialNumber)) {
                            mac = PreferencesManager.getInstance(DiagnoseActivity.this).get("bluetooth_address");
                        }
                        mFirebirdController.connect(sn, mac);
                    }
                };
                thread.start();
            }
        }
    }

    private void setReconnectDialogBlocked(boolean notAllow) {
        // Has no effect before the session has a data business.
        DiagnoseUIDataBusiness ui = getDiagnoseUIDataBusiness();
        if (ui != null) {
            ui.setNotAllowShowReconnectDialog(notAllow);

        }
    }

    public void setContentVisible(boolean isShow) {
        if (rootLayout != null) {
            rootLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    public void disconnectAndReset() {
        // Closes the device before the connection and clears the running and menu flags. Errors
        // from the loading dialog are only printed.
        if (ConnectionManager.getInstance().getConnection() != null) {
            ConnectionManager.getInstance().getConnection().closeDevice();
        }
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.setDiagnoseRunning(false);
        setDiagnoseAfterMenuDisplay(false);
        DiagnoseConstants.driviceConnStatus = false;
        ConnectionManager.getInstance().closeConnection();
    }

    public void sendConnectRequest() {
        // Sends the service code 103 with replyMessenger for the answer.
        Message msg = Message.obtain(null, 103);
        msg.replyTo = replyMessenger;
        sendMessage2(msg);
    }

    public void setRemoteDownloadListener(IRemoteDownloadListener mIRemoteDownloadListener) {
        dataStream = mIRemoteDownloadListener;
    }

    @Override
    public void showError(String mainTitle) {
        setTitleText(mainTitle);
    }

    public void exitDiagnose(String fragmentName) {
        // Full exit: disconnects, clears report data and lists, unbinds, and clears the running
        // and remote info. A null or empty fragment name leaves the activity open through
        // finishDiagnose; any other name detaches the UI callback and finishes the activity. Both
        // paths post the exit broadcast and event 52.
        MLog.e("tqm", "doOnExitDiagnose fragmentName:" + fragmentName);
        disconnectAndReset();
        DiagnoseManager.getInstance().clearReportPreferences();
        DiagnoseManager.getInstance().clearSystemLists();
        if (connectorCallback != null) {
            connectorCallback.dismissIfDismissible();
        }
        diagnosing = false;
        setLeftTitleVisibility(View.VISIBLE);
        unbindDiagnoseServer();
        diagnoseSession.clearRunningInfo();
        remoteRunningInfo = null;
        diagnoseStarted = false;
        FullScanManager.getInstance().reset();

        if (getDiagnoseUIDataBusiness() != null) {
            getDiagnoseUIDataBusiness().setbCanShowDialog(true);
        }
        if (TextUtils.isEmpty(fragmentName)) {
            finishDiagnose();
        } else {
            if (getDiagnoseUIDataBusiness() != null) {
                getDiagnoseUIDataBusiness().setCallbackListener(null);
            }
            finish();
        }
        setContentVisible(false);
        sendBroadcast(new Intent("tcar_remote_diagnose_exit"));
        postCommonEvent(52, null);
    }

    public void notifyBusiness(Object data) {
        BundleReceiver diagnoseClient = bundleReceiver;
        if (diagnoseClient != null) {
            diagnoseClient.postData(data);
        }
    }

    @Override
    public void sendBytes(byte[] data) {
        // Code 30 carries raw command bytes.
        Message msg = Message.obtain(null, 30);
        msg.replyTo = getReplyMessenger();
        Bundle bundle = new Bundle();
        bundle.putByteArray("cmd", data);
        msg.setData(bundle);
        sendMessage2(msg);
    }

    @Override
    public void setProgress(boolean flag, int size) {
        // size is used as the message code, with the record flag in the bundle.
        Message msg = Message.obtain(null, size);
        msg.replyTo = replyMessenger;
        Bundle bundle = new Bundle();
        bundle.putBoolean("datastream_record", flag);
        msg.setData(bundle);
        sendMessage2(msg);
    }

    public void showVehicleSelectDialog(String[] vehiclesArray, VinSelectDialog.OnCarSelectListener listener) {
        // Builds the list in array order. Empty ids are skipped, and an id with no installed icon
        // gets a placeholder named after the id and marked not downloaded. The dialog cannot be
        // cancelled; a selection closes it.
        if (vehiclesArray == null) {
            return;
        }
        List<CarIcon> carItems = new ArrayList<CarIcon>();

        String curSerialNo = PreferencesManager.getInstance(appContext).get("serialNo");
        for (String softPackageId : vehiclesArray) {
            if (TextUtils.isEmpty(softPackageId)) {
                continue;
            }
            String upperPackageId = softPackageId.toUpperCase();
            CarIconManager.getInstance(appContext);
            CarIcon carIcon = CarIconManager.getInstance(appContext).getCarIcon(curSerialNo, upperPackageId);
            if (carIcon != null) {
                carItems.add(carIcon);
            } else {
                CarIcon icon = new CarIcon();
                icon.setIsDownload(false);
                icon.setSoftPackageId(softPackageId);
                icon.setName(softPackageId);
                icon.setName_zh(softPackageId);
                carItems.add(icon);
            }
        }
        carListDialog = new VinSelectDialog(appContext, carItems, listener);
        carListDialog.setCancelable(false);
        carListDialog.show();
    }

    public void showMessageToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils2.showToast(appContext, msg);
        }
    }

    @Override
    public void setStatus(int type) {
        // The evtavo type preference is reset to "0" for every status type, before branching.
        PreferencesManager.getInstance(appContext).put("diagnose_evtavo_type", "0");
        if (type == 1) {
            // finish diag
            if (getRunningInfoLocal().getDiagnoseStatue() == 0) {
                DiagnoseManager.getInstance().finishDiagInfo();
                DiagnoseManager.getInstance().uploadVehicleInfo();
            }
            getRunningInfoLocal().setDiagnoseStatue(DatastreamConfig.getRefreshCount());
            DiagnoseConstants.setDiagIdentity(getRunningInfoLocal().getDiagnoseStatue());

            cleanupDiagnose();

            // Code 52 is skipped once when setRemoteCancelConnectBluetooth set isDestroyed; the
            // flag is cleared right after.
            Message msg = Message.obtain(null, 52);
            if (!isDestroyed) {
                sendMessage2(msg);
            }
            isDestroyed = false;
            if (getDiagnoseUIDataBusiness() != null) {
                getDiagnoseUIDataBusiness().closeAlertDialog("100", true);
            }
            AppUtils.setDiagnoseFinishing(false);
            disconnectAndReset();//断开应用到蓝牙链接, 释放相关资源;
            diagnoseStarted = true;
            exitDiagnose(null);
            // When the top task's top activity is the Bluetooth activity, BluetoothTcarActivity
            // instances are finished. getRunningTasks must return at least one task.
            ActivityManager mActivityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            if (mActivityManager != null) {
                String runningActivity = mActivityManager.getRunningTasks(1).get(0).topActivity.getShortClassName();
                if (runningActivity.equals("com.renvenix.x431pro.activity.bluetooth.BluetoothActivity")) {
                    ViewRecycler.finishActivities(BluetoothTcarActivity.class);
                }
            }
        } else if (type == 2) {
            // diag failed
            MessageBean bean = new MessageBean();
            // Type 2 logs statistics, including the collected device commands once, then shows a
            // dialog whose confirm disconnects and exits. The text differs for a blacklisted
            // serial.
            bean.setErrorMsg("蓝牙读取下位机信息失败时退出诊断");
            StatisticsUtils.click("key_diagnose_bin_beasy", bean);
            if (ApplicationConfig.commandSb != null) {
                MessageBean beann = new MessageBean();
                beann.setErrorMsg("启动诊断失败 下位机命令打印" + ApplicationConfig.commandSb.toString());
                StatisticsUtils.click("command_error", beann);
            }
            ApplicationConfig.commandSb = null;
            // Built from the title string, the digit 2, a newline and the license tip.
            String message = (getResources().getString(R.string.vci_fix_war_till_tip_tile) + "2") + "\n" + getResources().getString(R.string.vci_license_fix_tip);
            boolean state = SerialNoManager.isInBlackList(appContext, PreferencesManager.getInstance(appContext).get("serialNo"));
            if (state) {
                if (MLog.isDebug) {
                    MLog.d("tqm", "SerialNoUtils.isInBlackList currentSerialNo=" + PreferencesManager.getInstance(appContext).get("serialNo") + " state=" + state);
                }
                message = getResources().getString(R.string.connector_in_back_list_process_tips);
            }

            // Stops only when the activity is both finishing and destroyed; a finishing activity
            // that is not yet destroyed still gets the dialog.
            if (isFinishing() && isDestroyed()) {
                return;
            }
            MessageDialog d = new MessageDialog(this) {

                @Override
                public void doningAlphaClick(View view, int id) {
                    DiagnoseActivity.this.disconnectAndReset();
                    DiagnoseActivity.this.exitDiagnose(null);
                    dismiss();
                }
            };
            d.showCancelable(getResources().getString(R.string.dialog_title_default), message, false);

        } else if (type == 3) {
            disconnectAndReset();
            exitDiagnose(null);

        } else if (type == 4) {
            if (getDiagnoseUIDataBusiness() != null) {
                getDiagnoseUIDataBusiness().closeAlertDialog("100", true);
            }
            disconnectAndReset();
            exitDiagnose(null);
        } else if (type == 5) {
            // Type 5 shows nothing once the activity is finishing.
            if (isFinishing()) {
                return;
            }
            String message = getString(R.string.tcar_connector_check_failed);
            MessageDialog d = new MessageDialog(this) {

                @Override
                public void doningAlphaClick(View view, int id) {
                    DiagnoseActivity.this.disconnectAndReset();
                    DiagnoseActivity.this.exitDiagnose(null);
                    dismiss();
                }
            };
            d.showCancelable(getResources().getString(R.string.dialog_title_default), message, false);
        } else {
            //Close Dialog
            if (getDiagnoseUIDataBusiness() != null) {
                // Default branch: the alert closes, then a repeat request returns while isSelected
                // is set. Only at status 2 or above does the dialog set isSelected. Confirm runs
                // onBluetoothDisconnected without sound; cancel re-enables dialogs.
                getDiagnoseUIDataBusiness().closeAlertDialog("", true);
            }
            if (isSelected) {
                return;
            }
            if (getRunningInfoLocal().getDiagnoseStatue() >= 2) {
                isSelected = true;
            }
            isExiting = false;
            confirmCallback = new ConfirmDialog() {

                @Override
                public void onCancel() {
                    DiagnoseActivity.triggerResetExitDialog(DiagnoseActivity.this);
                }

                @Override
                public void onConfirm() {
                    DiagnoseActivity.triggerBluetoothDisconnected(DiagnoseActivity.this, false);
                    DiagnoseActivity.this.isSelected = false;
                }
            };
            confirmCallback.showTrackedMessage(this,
                    R.string.dialog_title_default, R.string.dialog_diagnose_exit, false);
        }

    }

    @Override
    public void setMessageView(MessageView l) {
        this.diagnoseManager = l;
    }

    public Messenger getReplyMessenger() {
        return replyMessenger;
    }

    public void scheduleStatusMessage() {
        // Starts the 20505 service poll after one second.
        Message msg = uiHandler.obtainMessage(20505, 1, 0);
        uiHandler.sendMessageDelayed(msg, 1000L);
    }

    public DiagnoseDataBusiness getDiagnoseManager() {
        // Returns the session object, not the MessageView that the static getDiagnoseManager
        // returns.
        return diagnoseSession;
    }

    @Override
    public void showFragment(Fragment newFragment, String name, boolean flag) {
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        // Replaces the fragment in the container. Only with flag set is the name added to the back
        // stack, which handleBackPressed pops.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.layout_fragment_contanier, newFragment);
        if (flag) {
            transaction.addToBackStack(name);
        }
        transaction.commit();
        Log.v("rbn", newFragment.getClass().getName());
    }

    /** Shows a new fragment of the named class with bundle as its arguments. */
    public void showFragmentByClass(String className, Bundle bundle, boolean flag) {
        // Builds the fragment through Fragment.instantiate, which needs a public no-argument
        // constructor.
        showFragment(Fragment.instantiate(this, className, bundle), className, flag);
    }

    public DiagnoseUIDataBusiness getDiagnoseUIDataBusiness() {
        // Null until onCreate creates diagnoseSession, so callers check the result.
        DiagnoseDataBusiness session = this.diagnoseSession;
        if (session != null) {
            return session.getDataBusiness();
        } else {
            return null;
        }
    }

    public boolean isMenuDisplayed() {
        return diagnoseAfterMenuDisplay;
    }

    public void releaseDiagnoseResources() {
        // Sends the loading request to the service and stops a Bluetooth search and its dialog. It
        // then clears the reconnect and label flags before hiding the loading dialog.
        sendRequest("100", "90", getString(R.string.custom_diaglog_title),
                getString(R.string.common_loading_tips), 12);
        if (ConnectionManager.getInstance().isBluetoothSeeking()) {
            ConnectionManager.getInstance().setBluetoothSeeking(false);
            Dialog blueToothSeekerDialog = ConnectionManager
                    .getInstance().getBluetoothSeekerDialog();
            if (blueToothSeekerDialog != null) {
                blueToothSeekerDialog.dismiss();
                ConnectionManager.getInstance()
                        .setBluetoothSeekerDialog(null);
            }
        }
        // The link is closed first, then its state is reset.
        connectionHelper.disconnect();
        connectionHelper.resetConnection();
        if (ConnectionManager.getInstance().isReconnecting()) {
            ConnectionManager.getInstance().setReconnecting(false);
        }
        if (ConnectionManager.getInstance().isLabelConnecting()) {
            ConnectionManager.getInstance().setLabelConnecting(false);
        }
        loadingDialog.dismiss();
    }

    @Override
    public void sendCommand(int dataType, byte[] data) {
        // Code 29 carries the data type and the command bytes.
        Message msg = Message.obtain(null, 29);
        msg.replyTo = getReplyMessenger();
        Bundle bundle = new Bundle();
        bundle.putInt("type", dataType);
        bundle.putByteArray("cmd", data);
        msg.setData(bundle);
        sendMessage2(msg);
    }

    public void requestWithNetwork(int requestCode) {
        requestData(requestCode, true);
    }

    @Override
    public RemoteDiagRunningInfo getRunningInfo() {
        return remoteRunningInfo;
    }

    /**
     * 请求数据。
     *
     * @param bNeedNetwork 联网请求标志
     */
    public void requestData(int requsetCode, boolean bNeedNetwork) {
        // Without bundleReceiver the request is dropped. Code 20014 is also the id that
        // doInBackground, onSuccess and onFailure handle.
        if (bundleReceiver != null) {
            bundleReceiver.request(requsetCode, bNeedNetwork);
        }
    }

    public boolean isDiagnoseConnected() {
        return connectedFlag;
    }

    public void unbindDiagnoseServer() {
        MLog.d("tqm", "unbindDiagnoseServer ");
        // The action dialog and the online dialog close first. Identities other than 1 finish the
        // diag info and upload cloud data.
        if (actionBar != null) {
            if (actionBar.isShowing()) {
                MLog.d("tqm", "currentDialog.dismiss");
                actionBar.finish();
            }
        }
        if (dialogCallback != null) {
            dialogCallback.dismiss();
        }
        if (DiagnoseManager.getInstance().getIdentify() != 1) {
            DiagnoseManager.getInstance().finishDiagInfo();
            DiagnoseManager.getInstance().uploadCloudData();
        }
        // The report is saved with DiagnoseInfo's VIN, or VIN_CODE when that is empty, before the
        // state is reset and the service released.
        ReportRecorder.getInstance()
                .setVin(TextUtils.isEmpty(DiagnoseInfo.getInstance().getVin()) ? DiagnoseConstants.VIN_CODE : DiagnoseInfo.getInstance().getVin());
        ReportRecorder.getInstance().setOdo(DiagnoseConstants.DIAG_ODO_DATA);
        ReportRecorder.getInstance().setModel(DiagnoseInfo.getInstance().getModel());
        ReportRecorder.getInstance().setYear(DiagnoseInfo.getInstance().getYear());
        ReportRecorder.getInstance().save();
        DiagnoseManager.getInstance().resetDiagState();
        DiagnoseManager.getInstance().clearReportPreferences();
        DiagnoseDataBusiness.fragmentShowing = false;
        AppConfig.basicSelectMenuBeans = null;
        AppUtils.setDiagnoseRunning(false);
        diagnoseSession.releaseDiagnose();
        FullScanManager.getInstance().reset();
        setDiagnoseAfterMenuDisplay(false);
        ConnectionManager.getInstance().setBluetoothSeeking(false);
        ConnectionManager.getInstance().setReconnecting(false);
        PreferencesManager.getInstance(appContext).put("is_start_diagnoseactivity", false);
        ConnectionManager.getInstance().setLabelConnecting(false);
        if (isTpmsSoftware()) {
            SyteVexManager.getInstance(appContext).resetState();
        }
    }

    public void sendJsonMessage(String json) {
        // Code 99. The json key is set only for non-null text, so null sends the code alone.
        if (json == null) {
            Message msg = Message.obtain(null, 99);
            msg.replyTo = replyMessenger;
            sendMessage2(msg);
        } else {
            Message msg = Message.obtain(null, 99);
            msg.replyTo = replyMessenger;
            Bundle bundle = new Bundle();
            bundle.putString("json", json);
            msg.setData(bundle);
            sendMessage2(msg);
        }
    }

    public RemoteDiagRunningInfo getRemoteDiagRunningInfo() {

        return remoteRunningInfo;
    }

    private final com.renvenix.remotediag.RemoteEventDispatcher remoteHandler = new com.renvenix.remotediag.RemoteEventDispatcher();

    /** The remote diagnosis' graph and page events, routed to the page that listens. */
    public com.renvenix.remotediag.RemoteEventDispatcher getRemoteHandler() {
        return remoteHandler;
    }

    /** The engine refreshes only the streams a page shows (DiagnoseProcessInfoUtil.getRefDsRet reads the visible range). */
    public boolean isVisiblePositionEnabled() {
        return true;
    }

    @Override
    public void setTextCallback(TextCallback l) {
        this.diagnoseHelper = l;
    }

    public void requestSoftPackage(String type, String dataid, String dataversion,
                                   String softID, String language) {
        if (bundleReceiver != null) {
            bundleReceiver.requestSoftPackage(type, dataid, dataversion, softID, language);
        }
    }

    public IRemoteDownloadListener getRemoteDownloadListener() {
        return dataStream;
    }

    public void selectVehicleFromHistory(Activity activity, VehicleInfo vi, boolean isCloudHistory) {
        if (vi == null) {
            return;
        }
        String cars[] = CarIconManager.getInstance(activity).getSoftVersionInfo(
                vi.getSN(), vi.getVehicleUID());
        // The version lookup returns the version at index 0 and the language at index 1.
        String version = cars[0];
        if (TextUtils.isEmpty(version)) {
            DiagnoseUtils.showNoCarVersion(activity, vi.getVehicleUID());
        }
        //防快速点击。
        if (ScannerUtils.checkClickInterval(3000L, 291) || AppUtils.isBusy()) {
            return;
        }

        int vehicleID = vi.getVehicleId();
        // A cloud history entry is first saved locally, and the new row id becomes the vehicle id.
        if (isCloudHistory) {
            vehicleID = (int) (HistoryDbManager.getInstance(activity).saveVehicleInfo(vi));
        }

        //设置数据库取出的路径
        PathUtils po = new PathUtils(activity);
        String downloadPath = po.getVehicleSoftPath(activity, vi.getSN(), vi.getVehicleUID(), version);
        DiagnoseInfo.getInstance().clear();
        DiagnoseInfo.getInstance().setMake(vi.getMark());
        DiagnoseInfo.getInstance().setModel(vi.getModel());
        DiagnoseInfo.getInstance().setYear(vi.getYear());
        DiagnoseInfo.getInstance().setEngine(vi.getEngine());
        DiagnoseInfo.getInstance().setVin(vi.getVIN());

        this.getRunningInfoLocal().setCarSoftName(DiagnoseUtils.getCarSoftName(activity, vi.getVehicleUID()));
        this.getRunningInfoLocal().setSerialNum(vi.getSN());
        this.getRunningInfoLocal().setSoftPackageid(vi.getVehicleUID());
        getRunningInfoLocal().setSoftVersion(version);
        getRunningInfoLocal().setSoftLan(DiagnoseUtils.getSoftLanguage(activity));
        getRunningInfoLocal().setVID(vehicleID);
        softPackageId = vi.getVehicleUID();
        getRunningInfoLocal().setVin(vi.getVIN());
        DiagnoseConstants.VIN_CODE = vi.getVIN();
        // History entries use input type "2", which launchDiagnoseSession checks for demo
        // packages. The version list is reset to this single version at index 0.
        DiagnoseConstants.DIAG_INPUT_TYPE = "2";
        if (carVersionList == null) {
            carVersionList = new ArrayList<>();
        }
        carVersionList.clear();
        CarVersionInfo info = new CarVersionInfo();
        info.setVersion(version);
        info.setLanguage(DiagnoseUtils.getSoftLanguage(activity));
        carVersionList.add(info);
        selectedIndex = 0;
        launchDiagnoseSession(DiagnoseUtils.getCarSoftName(activity, vi.getVehicleUID()), downloadPath, cars[1], true);
    }

	/**
	 * Record start diagnose time
	 */
	private Long diagStartTime;

	/**
	 * key call back instance
	 */
	private KeyCallback callback = null;
	private TextView chatWindowName;

	private boolean isLoaded = false;
	private Messenger gMsgHandler;
	private KeyEventListener keyListener;
	private StatusListener statusListener;
	private DiagnoseDataListener dataListener;

	@Override
	public void startSession(String ecuId, String writeBuf, int blockSize) {
		// Block size 5 first writes a type-1 log event with content type "5".
		if (blockSize == 5) {
			LogInfo logInfo = new LogInfo();
			logInfo.setType(1);
			EventInfo content = new EventInfo();
			content.setType("5");
			logInfo.setContent(new Gson().toJson(content));
			DiagLogUtils.getInstance().writeLogFile(logInfo, null);
		}
		diagnoseSession.sendCmdMessageTo(ecuId, writeBuf, blockSize, gMsgHandler);
	}

	/**
	 * Complete the diagnostic session
	 */
	@Override
	public void finishSession() {
		// Removes the library cache, then reconnects Bluetooth on a worker thread, passing the
		// saved address only when the saved Bluetooth name equals serialNo. Other link types are
		// not touched.
		DiagnoseManager.deleteLibCache(this);
		/**
		 * Pass the serial number and Bluetooth address to the Bluetooth connection
		 */
		new Thread() {
			public void run() {
				String serialNo = PreferenceHelper.getInstance(DiagnoseActivity.this).getString("serialNo");
				String serialNo2 = PreferenceHelper.getInstance(DiagnoseActivity.this).getString("bluetooth_name");
				String address = "";
				if (serialNo.equals(serialNo2))
					address = PreferenceHelper.getInstance(DiagnoseActivity.this).getString("bluetooth_address");
				BaseConnection connection = ConnectionManager.getInstance().getConnection();
				BluetoothConnection connection2 = null;
				if (connection instanceof BluetoothConnection)
					connection2 = (BluetoothConnection) connection;
				if (connection2 != null)
					connection2.connect(serialNo, address);
			}
		}.start();
	}

	public boolean disconnectIfOtherDevice(String newSn) {
		// Returns true and closes the link only when a device is marked connected under another
		// name. Connected to "A1" with newSn "B2" gives true; the same name, or no connection,
		// gives false. The comparison is case-sensitive.
		boolean isDiff = false;
		if (DiagnoseConstants.driviceConnStatus) {
			BaseConnection connection = ConnectionManager.getInstance().getConnection();
			if ((connection != null) && (!newSn.equals(connection.getDeviceName()))) {
				DiagnoseConstants.driviceConnStatus = false;
				ConnectionManager.getInstance().closeConnection();
				isDiff = true;
			}
		}
		return isDiff;
	}

	@Override
	public void requestData(String ecuId, String writeBuf, int readBufLen, int blockSize) {
		diagnoseSession.sendPagedMessage(ecuId, writeBuf, readBufLen, blockSize, gMsgHandler);
	}

	/**
	 * Check service information  to see if a service is currently running
	 * @param mContext application context
	 * @param className Target checked class's name
	 * @return A boolean value indicating whether the service is running
	 */
	public boolean isServiceRunning(Context mContext, String className) {
		// Returns true at the first running service with exactly that class name, logging each
		// name it checks.
		boolean isRunning = false;
		ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(Integer.MAX_VALUE);
		for (ActivityManager.RunningServiceInfo info : serviceList) {
			MLog.e("service", info.service.getClassName());
			if (className.equals(info.service.getClassName())) {
				isRunning = true;
				return isRunning;
			}
		}
		return isRunning;
	}

	@Override
	public DiagnoseUiDispatcher getDeviceInfo() {
		// Created on first use and kept.
		if (licenseInfo == null) {
			licenseInfo = new DiagnoseUiDispatcher();
		}
		return licenseInfo;
	}

	public boolean isTpmsSoftware() {
		DiagnoseRunningInfo diagInfo = getRunningInfoLocal();
		if (diagInfo == null) {
			return false;
		}
		// Locale.ENGLISH keeps the uppercasing independent of the device language. The running
		// info's package id must be non-null.
		return diagInfo.getSoftPackageid().toUpperCase(Locale.ENGLISH).equals("TPMS");
	}



	@Override
	public void addCallback(KeyCallback activityCallback) {
		callback = activityCallback;
	}

	/**
	 * Restart the diagnostic procedure
	 */
	public void resetDiagnose() {
		disconnectAndReset();
		exitDiagnose(null);
	}

	@Override
	public void refresh() {
		// Clears the session callback and the key callback, so onKeyDown stops forwarding keys.
		diagnoseSession.clearCallback();
		callback = null;
	}

	@Override
	public void setTabContent(KeyActivityHandler listener) {
		activityResultListener = listener;
	}

	/**
	 * Asks the diagnose service to upload the log
	 */
	public void sendLogToServer() {
		try {
			DiagnoseRunningInfo info = getRunningInfoLocal();
			// Log upload works only at status 2 or above and not for manager accounts. Code 16
			// with type 1 asks the service, and its reply comes back as code 53 type 1, which
			// stops the two-minute timer armed here.
			if (info.getDiagnoseStatue() < 2) {
				ToastUtils2.showToast(this, R.string.no_suport_in_remote);
				return;
			}
			if (DiagnoseUtils.isManagerAllowed(appContext)) {
				ToastUtils2.showToast(appContext, R.string.manager_can_use);
				return;
			}
			Message msg = Message.obtain(null, 16);
			Bundle data = new Bundle();
			data.putInt("type", 1);
			msg.setData(data);
			sendMessage2(msg);
			LoadingDialog3.showLoading(DiagnoseActivity.this);
			startTimeoutTimer();
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("feekback", "send server CLIENT_DIAGNOSE_LOG_DATA failed!");
		}
	}

	@Override
	public Object doInBackground(int id) throws HttpException {
		switch (id) {
			// Id 20014 fetches the remote service address for the peer user in remoteRunningInfo,
			// which must be set.
			case 20014:
				RemoteServiceClient client = new RemoteServiceClient(this);
				return client.fetchRemoteServiceInfo(remoteRunningInfo.getOtherUseID()).getData();
			default:
				return super.doInBackground(id);
		}
	}



	@Override
	public void selectItem(int position) {
		// Acts only below status 2 and with a remote handler: position 0 sends 105, position 1
		// sends 106, others send nothing.
		if (connectorCallback == null) {
			return;
		}
		DiagnoseRunningInfo diagInfo = getRunningInfoLocal();
		if (diagInfo.getDiagnoseStatue() < 2) {
			if (position == 0) {
				Message msg = connectorCallback.obtainMessage(105);
				msg.sendToTarget();
			} else if (position == 1) {
				Message msg = connectorCallback.obtainMessage(106);
				msg.sendToTarget();
			}
		}

		return;
	}

	@Override
	public boolean isReady() {
		return isLoaded;
	}

	@Override
	public void updateInfo(final String path, final String language) {
		// Logs the load of path first. For trial users not yet started, the time since
		// tryFlagStartTime must be at least totalDiagTime; for example, 600000 ms elapsed against
		// a 900000 ms total shows the illegal-operation toast and finishes.
		LogInfo logInfo = new LogInfo();
		logInfo.setType(0);
		EventInfo content = new EventInfo();
		content.setType("-1");
		content.setContent(path);
		logInfo.setContent(new Gson().toJson(content));
		LogParamsBean logParamsBean=new LogParamsBean(productId,null,softPackageId);
		DiagLogUtils.getInstance().writeLogFile(logInfo, logParamsBean);

		if (PreferenceHelper.getInstance(appContext).getBoolean("tryFlag", false)) {
			if (!AppConfig.isEnabledA) {
				diagStartTime = System.currentTimeMillis();
				long diff = diagStartTime - PreferenceHelper.getInstance(appContext).getLong("tryFlagStartTime", 0);
				long totalDiagTime = PreferenceHelper.getInstance(appContext).getLong("totalDiagTime", 0);
				if (diff >= totalDiagTime) {
					PreferenceHelper.getInstance(appContext).putLong("diagStartTime", diagStartTime);
					AppConfig.isEnabledB = true;
				} else {
					ToastUtils2.showToast(appContext, getResources().getString(R.string.tryflag_illegal_operation));
					AppConfig.isEnabledB = false;
					finish();
				}
			}
		}
		// A TPMS package loads directly unless a connect is still running. Other packages go
		// through showLogicChain when a device is connected.
		if (isTpmsSoftware()) {
			if (ConnectionManager.getInstance().isConnecting()) {
				return;
			}
			diagnoseSession.initDiagnoseLib(path, language);
		} else {
			if (DiagnoseConstants.driviceConnStatus) {
				showLogicChain(path, language);
			} else {
				diagnoseSession.initDiagnoseLib(path, language);
			}
		}
	}

	@Override
	public void setTitleListener(TitleListener titleListener) {
		diagnoseListener = titleListener;
	}

	@Override
	public DiagnoseRunningInfo getRunningInfoLocal() {
		if (diagnoseSession != null) {
			return diagnoseSession.getRunningInfo();
		} else {
			return null;
		}
	}

	public void setResultCallback(Context context, ResultCallback callBack) {
		// Only the callback is kept; context is not used. The result comes through
		// onActivityResult for request 274.
		callback2 = callBack;
	}
	public void registerKeyboardListener() {
		// keyboardHeight is static, so once it has been measured no instance registers again.
		if (keyboardHeight > 0) {
			return;
		}
		final View decorView = getWindow().getDecorView();
		layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				Rect rect = new Rect();
				decorView.getWindowVisibleDisplayFrame(rect);
				int displayHight = rect.bottom - rect.top;
				int hight = decorView.getHeight();
				// The keyboard counts as shown when under 80% of the decor height is visible:
				// decor 2000 with 1200 visible gives 0.6. The height is then 2000 - 1200 - the
				// status bar top, for example 60, giving 740, measured only on a change from
				// hidden.
				boolean visible = (double) displayHight / hight < 0.8;
				int statusBarHeight = 0;
				try {
					Rect frame = new Rect();
					getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
					statusBarHeight = frame.top;
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (visible) {
					if (visible != isBluetoothReconnecting) {
						keyboardHeight = (hight - displayHight - statusBarHeight);
						Log.i("keyboardHeight==1213==", keyboardHeight + "");
					}
				}
				isBluetoothReconnecting = visible;
			}
		};
		decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
	}

	public void startScanCode(Context activity2) {
		// Request code 275; onActivityResult sends the scanned text on to the ECU.
		LaunchUtils.startScanner(this, 275, 1);
	}
	@Override
	public void showOptions(String choiceStr, ArrayList<String> optionStrs, int selectMode) {

		diagnoseSession.sendMaskList(choiceStr, optionStrs, selectMode, gMsgHandler);
	}

	/**
	 * Stop obtaining data stream
	 */
	public void requestDataStreamStop() {
		if (connectorCallback != null) {
			connectorCallback.sendEmptyMessage(101);
		}
	}

	/**
	 * send server 104
	 * @param data json
	 */
	public void sendRemoteOtherMessage(String data) {
		// Remote mode sends code 104 with the formatted text, and local mode appends it to
		// DataRecorder. In neither mode the text is dropped.
		Message msg = Message.obtain(null, 104);
		msg.replyTo = gMsgHandler;
		JSONObject json = new JSONObject();
		Bundle b = new Bundle();
		String message = JsonUtils.specialRemoteOtherJsonUser(json, data);
		if (AppUtils.isRemoteMode()) {
			b.putString("remote_other_message", message);
			msg.setData(b);
			sendMessage2(msg);
		} else if (AppUtils.isLocalMode()) {
			DataRecorder.getInstance().append(message);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		MLog.e("ykw", "onActivityResult onActivityResultListenter is null="
				+ activityResultListener);
		// Request 274 goes to callback2 only when one is set; otherwise it falls through to the
		// listener or to super.
		if (requestCode == 274) {
			if (callback2 != null) {
				if (resultCode == RESULT_OK) {
					callback2.onSuccess2(data);
					callback2 = null;
				} else {
					callback2.onError(data);
					callback2 = null;
				}
				return;
			}
		}
		if (requestCode == 275) {
			if (resultCode == RESULT_OK) {
				// Scanned text is hex-encoded and wrapped, so "AB" gives bytes 41 42 and the
				// string "01414200". A cancelled scan sends "00". Both go to ECU "93" with block
				// size 3.
				String sn = data.getStringExtra("strRet");
				sn = ByteHexHelper.bytesToHexString(sn.getBytes());
				sn = "01" + sn + "00";
				startSession("93", sn, 3);
			} else {
				String sn = "00";
				startSession("93", sn, 3);
			}
		} else if (activityResultListener != null) {
			activityResultListener.onActivityResult(requestCode, resultCode, data);
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Keeps the screen on until onDestroy clears the flag.
		window = getWindow();
		window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		ApplicationConfig.commandSb = new StringBuilder();
		new Thread(){
			@Override
			public void run() {
				FileUtils2.initFiles(DiagnoseActivity.this);
			}
		}.start();
		// Saved state is dropped before super.onCreate, so no fragments are restored and the later
		// null checks on it always pass.
		if (savedInstanceState != null) {
			savedInstanceState = null;
		}
		super.onCreate(savedInstanceState);
		bluetoothHelper = PreferenceHelper.getInstance(this);
		DrawerManager instance = DrawerManager.getInstance();
		instance.initDrawer(this,false);
		setTitleAndBodyRes(0, 0, R.layout.activity_main_remotediag);
		// The session must exist before getRunningInfoLocal is used below for the app version.
		diagnoseSession = new DiagnoseDataBusiness(this);
		bundleReceiver = new DraftBoxFragment(this);
		alertDialog2 = null;
		appContext = this;
		AppConfig.isEnabledC = false;



		rootLayout = (RelativeLayout) findViewById(R.id.layout_remote_mask);
		// Initialize DiagnoseManager
		DiagnoseManager.getInstance().init(this, appContext);
		DiagnoseManager.getInstance().clearReportPreferences();

		registerActionReceiver();

		powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
		wakeLock = this.powerManager.newWakeLock(
				PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "My Lock");

		try {
			// ---get the package info---
			PackageInfo pi = getPackageManager().getPackageInfo(
					getPackageName(), 0);
			// The app version gets a "V" prefix when missing, so "2.1.0" becomes "V2.1.0".
			StringBuffer sb = new StringBuffer(pi.versionName);

			// Process the soft version prefix
			if (sb.charAt(0) != 'V' && sb.charAt(0) != 'v')
				sb.insert(0, 'V');

			getRunningInfoLocal().setAppVersion(sb.toString());
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		// The loading dialog is created before the intent is read, because
		// selectVehicleFromHistory may load a package through it.
		loadingDialog = new FixCommandBuilder(appContext, true,
				getResources().getString(R.string.common_title_tips), "", this);
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.setCancelable(false);
		bundleReceiver.setDialog(loadingDialog);

		if ((savedInstanceState == null) && (getIntent() != null)) {
			Intent setupIntent = getIntent();
			// the vehicle info
			VehicleInfo vi = (VehicleInfo) setupIntent
					.getSerializableExtra("vehicleInfo");
			if (vi != null) {
				selectVehicleFromHistory(this, vi, false);
			}

			// Only one start route runs: the soft_data shortcut, a restored VIN, the write-VIN
			// page, or the icon page for diagnose_flag.
			if (setupIntent.hasExtra("soft_data")) {
				handleLaunchIntent(setupIntent);
			} else if (setupIntent.hasExtra("VIN_INFO")) {
				DiagnoseManager.getInstance().restoreVin(setupIntent.getBundleExtra("VIN_INFO"));
			} else if (setupIntent.hasExtra("write_vin")) {
				DiagnoseManager.getInstance().gotoAutoWriteVinFragment(setupIntent.getBundleExtra("write_vin"));
			} else {
				String mode = setupIntent.getStringExtra("diagnose_flag");
				DiagnoseManager.getInstance().showIconFragment(mode);
			}
		}


		if (savedInstanceState == null) {
			contentView2 = findViewById(R.id.sliding_contanier);
		}


		// realSn falls back to the serialNo preference when real_sn is empty.
		ApplicationConfig.realSn = PreferenceHelper.getInstance(appContext).getString("real_sn", "");
		if (TextUtils.isEmpty(ApplicationConfig.realSn)) {
			ApplicationConfig.realSn = PreferenceHelper.getInstance(DiagnoseActivity.this).getString("serialNo");
		}

		/* Consume clicks on the mask layout */
		rootLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}

		});

		chatWindowName = (TextView) findViewById(R.id.chatwindow_name);
		diagnoseHandler = new PathUtils(appContext);
		carInfoHelper = CarIconManager.getInstance(appContext);

		PreferenceHelper.getInstance(appContext).putBoolean(
				"launch_datastream_show_fragment", true);

		diagnoseAfterMenuDisplay = false;

		isDriverConnected = false;

		RemoteDiagnoseController.getInstance().setCallback(this);

		if (DialogContentPrintUtil.enable(DiagnoseActivity.this)) {
			DialogContentPrintUtil.setOnClickPrintListener(new DialogContentPrintUtil.OnClickPrintListener() {
				@Override
				public void onClick(String data) {
					queryIndex(data);
				}
			});
		}

		// Created last, so the helpers that use it must not run before onCreate returns.
		connectionHelper = new DeviceStatusNotifier(DiagnoseActivity.this);
		edgeParameters = null;
	}

	@Override
	public void onDestroy() {
		window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		try {
			DiagnoseLogUtil.getInstance().stopRecord();
			EventBus.getDefault().post("", "diag_log_upload");
			unregisterReceiver(actionReceiver);
			DiagnoseManager.getInstance().clearDiagInfo();
			OkDownload.getInstance().clearListener();
			unbindDiagnoseServer();
			DiagnoseConstants.driviceConnStatus = false;
			ApplicationConfig.IS_AIT = false;
			// ConnectionManager is released and then initialised again, which leaves the singleton
			// fresh for the next screen.
			ConnectionManager.getInstance().release();
			ConnectionManager.getInstance().init(appContext);
			ConnectionManager.getInstance().setAutoReconnect(false);
			ApplicationConfig.currentPre = 0;
			ApplicationConfig.currentTemp = 0;
			ApplicationConfig.commandSb = null;
			// Cancels any pending log timeout.
			if (timer != null)
				timer.cancel();
			if (loadingDialog != null) {
				loadingDialog.dismiss();
			}
			super.onDestroy();
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			/**
			 * 释放sound
			 */
			if (soundPool != null)
				soundPool.release();
		} catch (Exception e) {
			e.printStackTrace();
		}

		DialogContentPrintUtil.removeOnClickPrintListener();
	}

	@Override
	public void onFailure(int future, int code, Object err) {
		// Request 20014 is retried once. The first failure raises retryCount to 1 and retries; the
		// second resets it to 0 and shows a dialog to retry or exit through setStatus(1).
		switch (future) {
			case 20014:
				if (retryCount < 1) { //retry once
					retryCount++;
					requestWithNetwork(20014);
				} else { //retry failed
					retryCount = 0;
					if (connectorCallback != null) {
						connectorCallback.dismissIfDismissible();
					}
					if (alertDialog != null && alertDialog.isShowing()) {
						alertDialog.dismiss();
					}
					alertDialog = new MessageDialog(
							appContext, R.string.remote_dialog_title, R.string.fail_to_request_address, false);
					alertDialog.setAlphaOnClickListener(R.string.retry, true, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							requestWithNetwork(20014);
						}
					});
					alertDialog.setBetaOnClickListener(R.string.exitbtn, true, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							setStatus(1);
						}
					});
					alertDialog.show();
				}
				break;
			default:
				super.onFailure(future, code, err);
				break;
		}
	}

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The checks run in order: the chat-room block, then the key callback, then the back-key
        // exit dialog when no fragment is on the back stack and exit is allowed. Anything left
        // goes to super.
        MLog.d("ykw", "DiagnoseActivity onKeyDown start");
        if (getRunningInfoLocal().getDiagnoseStatue() == 1 && chatRoomOpen
                && keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            ToastUtils2.showToast(this, R.string.close_chat_room_first);
            return true;
        }
        if (callback != null && callback.onKeyDown(keyCode, event)) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN
                && AppUtils.isAllowExit()) {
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
        // A new intent with select_version and one without it both show the icon page for
        // diagnose_flag.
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
        // Pairs with the acquire in onResume.
        wakeLock.release();
        AppUtils.setDiagnoseActive(false);
    }

    @Override
    public void onResume() {
        MLog.e("ykw", "diagnoseActivity onResume");
        super.onResume();
        wakeLock.acquire();
        AppUtils.setDiagnoseActive(true);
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
                // Success clears the retry count. The address is cached in preferences, where
                // setMode looks first next time, and then applied.
                retryCount = 0;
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
    public void prepareDiagnose(int connectStyle, String path, String language) {
        // Stores the path and language for later steps, then branches. Firmware repair refuses; a
        // TPMS package without its gun connects the gun; a connected device with the saved serial
        // is checked on a worker thread; anything else connects again.
        DiagnoseConstants.DIAGNOSE_LIB_PATH = path;
        DiagnoseConstants.DIAGNOSE_LANGUAGE = language;
        if (BaseActivity.fixing) {
            BaseDialog dialog = new MessageDialog(this, R.string.dialog_title_default,
                    R.string.msg_forbid_diagnose_with_fireware_repair, false);
            dialog.setAlphaOnClickListener(R.string.btn_confirm, true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            dialog.show();
            if (diagnoseManager != null) {
                diagnoseManager.setLoading(false);
            }
            return;
        }
        if (this.isTpmsSoftware() && !ConnectionManager.getInstance().isSyteVexConnected()) {
            String tip = String.format("%1$s: %2$s......",
                    getResources().getString(R.string.bluetooth_connected_state_check_message),
                    PreferenceHelper.getInstance(this).getString("SyteVexSerialNo"));
            loadingDialog.setMessage(tip);
            loadingDialog.show();
            SyteVexManager.getInstance(appContext).connectSyteVex(appContext);
            return;
        }
        if (DiagnoseConstants.driviceConnStatus) {
            BaseConnection connection = ConnectionManager.getInstance().getConnection();
            // A connected flag with no connection object posts 20502 with arg1 0, the failure
            // path.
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
                // The tip goes to the MessageView in OBD diagnosis, and to the loading dialog
                // unless auto diagnosis runs.
                if (DiagnoseManager.getInstance().isObdDiagnose() && diagnoseManager != null) {
                    diagnoseManager.showMessage(tip);
                } else if (!DiagnoseManager.getInstance().isAutoDiagnose()) {
                    loadingDialog.show();
                }
                checkDeviceConnected(0);
                return;
            }
            // Another device is connected: the link is dropped and a new one made below.
            connectionHelper.disconnect();
        }
        BaseConnection connection = ConnectionManager.getInstance().connect(appContext, false);
        int linkMode = ConnectionManager.getInstance().getLinkMode();
        if (linkMode == 0) {
            String serialNo = PreferenceHelper.getInstance(this).getString("serialNo");
            // Bluetooth in state 3 is checked as it is, unless the device is saved but not
            // connected; that case drops the link and connects again.
            if (connection.getState() == 3) {
                if (!(BytesUtil.isDeviceSaved(appContext, serialNo) && !BytesUtil.isDeviceConnected(appContext, serialNo))) {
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
                connectionHelper.disconnect();
                ConnectionManager.getInstance().connect(appContext, false);
            }
            String tip = String.format("%1$s: %2$s......",
                    getResources().getString(R.string.connect_bluetooth_tip_message), serialNo);
            loadingDialog.setMessage(tip);
            if (diagnoseManager != null) {
                diagnoseManager.showMessage(tip);
            } else {
                loadingDialog.show();
            }
            // Reconnects Bluetooth on a worker thread.
            finishSession();
        } else if (linkMode == 3) {
            // USB shows its tip only in the MessageView.
            String tip = String.format("%1$s: %2$s......",
                    getResources().getString(R.string.connect_dpu_device_with_usb_tip_message),
                    PreferenceHelper.getInstance(appContext).getString("serialNo"));
            loadingDialog.setMessage(tip);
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

    public synchronized void sendMessage2(Message msg) {
        // Synchronized so that worker threads and the main thread send one message at a time.
        // DeadObjectException is only logged; any other failure, or no messenger at all, marks a
        // service error and shows the disconnect dialog.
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

    // The vehicle voltage read (answered to voltageCallback, state 18) has no device command in
    // this tree: nothing is sent, so no reading comes and no voltage toast shows.
    private void startTask() {
    }

    public void stopRemoteDiagnose() {
        // Sets the force-stop flag, then writes the same type 82 payload that
        // sendTpmsConnectSuccess sends.
        ConnectionManager.getInstance().setForceStop(true);
        sendTpmsConnectSuccess();
    }

    @Override
    public void setDataStreamListener(DiagnoseResultListener listener) {
        diagnoseSession.setCallback(listener);
    }

    public void setBaseDialog(BaseDialog dialog) {
        this.actionBar = dialog;
    }

    /** Keeps the dialog an online request shows (DiagnoseOnlineDataHandler), so that leaving the diagnosis closes it. */
    public void setDialogCallback(android.app.Dialog dialog) {
        this.dialogCallback = dialog;
    }

    public void dispatchBundle(Bundle bundle) {
        if (this.bundleReceiver != null) {
            this.bundleReceiver.handleBundle(bundle);
        }
    }

    @Override
    public void sendRequest(String type, String uiType, String title, String message, int what) {
        // The code becomes the message's what. Callers use 12 with type "100" and ui_type "90" for
        // the loading dialog, and "100" is also the type the closeAlertDialog calls pass.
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
        // Moves the host window up by keyboardHeight while the keyboard shows, and back to 0
        // otherwise.
        if (this.diagnoseSession.getHostActivity() != null) {
            Window win = this.diagnoseSession.getHostActivity().getWindow();
            WindowManager.LayoutParams params = win.getAttributes();
            int y = params.y;
            if (margin) {
                params.y = keyboardHeight;
            } else {
                params.y = 0;
            }
            // set only on a change: setAttributes lays the window out again, which calls the layout listener again
            if (params.y != y) win.setAttributes(params);
        }
    }

    @Override
    public void setMode(int mode) {
        // Mode 1 clears system data and looks up the service address; other modes read the soft
        // bundle from the remote info.
        if (mode == 1) {
            DiagnoseProcessInfoUtil.getInstance().clearAllSystemData();
        }
        AppUtils.setDiagnosing(true);
        DiagnoseManager.getInstance().clearDiagInfo();
        DiagnoseManager.getInstance().setIdentify(mode);
        LoadingDialog3.dismissLoading(this.appContext);
        this.getRunningInfoLocal().setDiagnoseStatue(mode);
        // The start time is stored in whole seconds.
        this.getRunningInfo().setRomote_diag_start_time(Long.toString(System.currentTimeMillis() / 1000));
        DiagnoseConstants.setDiagIdentity(mode);
        this.initRemoteDiagHandler();
        // The status now equals mode, so for modes 0 and 1 this sends 106 to the new remote
        // handler.
        this.selectItem(1);
        if (mode == 1) {
            //先尝试是否缓存过服务器ip地址和端口，如果没有命中，再从网络获取
            if (!this.updateServiceAddress(PreferenceHelper.getInstance(this.appContext).getString("device_remote_host_ip", ""), PreferenceHelper.getInstance(this.appContext).getInt("device_remote_host_port", 0),
                    PreferenceHelper.getInstance(this.appContext).getString("device_remote_host_domain", ""))) {
                this.requestData(20014, true);
            }
        } else {
            this.parseLaunchBundle(this.getRunningInfo().getDiagSoft().getSoftBundle());
        }
    }

    public void checkDeviceConnected(final int isRemoteConnected) {
        if (MLog.isDebug)
            MLog.e("ykw", "device Connected Check isRemoteConnected=" + isRemoteConnected);
        new Thread() {
            @Override
            public void run() {
                // Runs the device check off the main thread and posts 20502: arg1 is 1 when ready
                // and 0 when not, and arg2 passes isRemoteConnected through.
                if (NetworkUtils2.isDeviceReady(ConnectionManager.getInstance().getConnection(), PreferenceHelper.getInstance(DiagnoseActivity.this).getString("serialNo", ""), PathUtils.getRootPath())) {
                    Message message = DiagnoseActivity.getUiHandler(DiagnoseActivity.this).obtainMessage(20502, 0x01, isRemoteConnected);
                    DiagnoseActivity.getUiHandler(DiagnoseActivity.this).sendMessage(message);
                } else {
                    Message message = DiagnoseActivity.getUiHandler(DiagnoseActivity.this).obtainMessage(20502, 0x00, isRemoteConnected);
                    DiagnoseActivity.getUiHandler(DiagnoseActivity.this).sendMessage(message);
                }
            }
        }.start();
    }

    @Override
    public void writeData(String type, byte[] cmd) {
        this.diagnoseSession.sendMessage(type, cmd, this.replyMessenger);
    }

    /**
     * 启动诊断
     *
     * @param language 显示语言
     * @param libPath  库路径
     */
    public void startDiagnose(String libPath, String language) {
        // A null or empty path returns without starting.
        if (libPath == null || libPath.equals("")) {
            MLog.e("ykw", "activity diag path: " + libPath);
            return;
        }
        CarIconManager.getInstance(this).setCarInfo(this.productId, this.softPackageId);
        // Doubled slashes are collapsed, so "/a//b" becomes "/a/b".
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
        bundle.putString("TempFilePath", PathUtils.getTempDir());
        bundle.putBoolean("EnableHistoryDiagnose", PreferenceHelper.getInstance(this.appContext).getBoolean("enable_history_diagnose", false));
        MLog.e("ykw", "进入诊断信息:" + bundle.toString());
        DiagnoseManager.getInstance().initDiagInfo(libPath, uiHandler, diagnoseManager);
        DiagnoseConstants.IS_Diglog_bottom = true;
        AppConfig.dcFlagUnused = false;
        AppConfig.extrasBundle = null;
        if (DiagPacketConfig.needSyncName) {
            this.syncBluetoothName();
        }
        // With a device, or for TPMS, the link mode is sent and then code 6 with the bundle starts
        // the library. Without a device, a DEMO path starts with code 1 and a fixed voltage of 12;
        // any other path posts 20503 and returns.
        if (DiagnoseConstants.driviceConnStatus || this.isTpmsSoftware()) {
            if (!DiagnoseManager.getInstance().isAutoDiagnose() && !DiagnoseManager.getInstance().isObdDiagnose()) {
                this.sendRequest("100", "90", this.getString(R.string.custom_diaglog_title), this.getString(R.string.common_loading_tips), 12);
            }
            DiagnoseConstants.DIAGNOSE_LIB_PATH = libPath;
            DiagnoseConstants.DIAGNOSE_LANGUAGE = language;
            // The voltage toast is shown only for non-AUTOSEARCH packages, with the voltage
            // preference on, and when the firmware check passes for V1.22.006.
            if ((!this.getRunningInfoLocal().getCarSoftName().equalsIgnoreCase("AUTOSEARCH")) && PreferenceHelper.getInstance(this.getApplicationContext()).getBoolean("enable_vehicle_voltage", false) && FirmwareUpgrader.isVersionSupported(ConnectionManager.getInstance().getConnection(), PreferenceHelper.getInstance(this).getString("serialNo"), PathUtils.getRootPath(), "V1.22.006")) {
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
        // Full-scan type "5" disables dialogs and, except for AUTOSEARCH, opens the system scan
        // page and starts the full scan.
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

    /** Set by each resumed page: true while the auto or reset diagnosis page is showing. */
    public void setAutoResetMode(boolean autoResetMode) {
        this.autoResetMode = autoResetMode;
    }

    public void setRemoteCancelConnectBluetooth(boolean remoteCancelConnectBluetooth) {
        // Stored in isDestroyed, which makes the next setStatus(1) skip code 52 once.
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

    public void handleKeyCode(long keyCode) {
    }

    @Override
    public void setDuration(long duration) {
        // Overwrites the same field that recordDiagnoseTime writes.
        diagDuration = duration;
    }

    @Override
    public void setKeyListener(KeyEventListener listener) {
        this.keyListener = listener;
    }

    @Override
    public void setStatusListener(StatusListener listener) {
        this.statusListener = listener;
    }

    @Override
    public void setDataListener(DiagnoseDataListener listener) {
        this.dataListener = listener;
    }

    @Override
    public void setVisibility2(int state) {
        setHeadVisibility(state);
    }

    @Override
    public void showPage(int page) {
        setStatus(page);
    }

    /**
     * Result of loading the vehicle software: -1 means the device is not connected yet and is
     * connected first; otherwise the software starts over the current connection.
     */
    @Override
    public void onResult(int result, String path, String language) {
        if (result == -1) {
            prepareDiagnose(0, path, language);
        } else {
            updateInfo(path, language);
        }
    }

    public void onConnectFinished(int result, String path, String language) {
        // Here -1 is a failed connect, unlike onResult, where -1 means connect first.
        if (result == -1) {
            handleConnectFailure();
        } else {
            updateInfo(path, language);
        }
    }

    /** The position of the vehicle in the vehicle list of the VIN search, or -1. */
    @Override
    public int queryIndex(String enter) {
        // For example, menuItems {BENZ, BMW} with "BMW" gives 1.
        return menuItems == null ? -1 : Arrays.asList(menuItems).indexOf(enter);
    }

    public int parseData(String data) {
        return 0;
    }
}
