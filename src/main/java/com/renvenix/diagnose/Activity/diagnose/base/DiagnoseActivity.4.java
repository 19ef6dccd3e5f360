package com.renvenix.diagnose.Activity.diagnose.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.renvenix.common.tools.model.ResultFromAutoSearch;
import com.renvenix.diagnose.Activity.BaseActivity;
import com.renvenix.diagnose.module.diagnose.model.CarVersionInfo;
import com.renvenix.diagnose.module.diagnose.model.RemoteDiagRunningInfo;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.x431.diag.R;
import com.evratix.common.utils.MLog;

import com.renvenix.framework.cache.PreferenceHelper;
import app.printer2.ToastUtils2;
import com.renvenix.diagnose.module.icon.CarIconManager;
import app.diag.datastream.AppUtils;
import lib.core.diag.tools.DiagTimeRecord;
import lib.core.diag.ui.diagnose.callback.DiagnoseStateListener;
import diagnose.ui.callback.DiagnoseView;
import diagnose.ui.callback.TabListener;
import diagnose.ui.callback.TextCallback;
import diagnose.ui.callback.TitleListener;
import app.diagnose.manager.DiagnoseManager;
import lib.core.diag.ui.diagnose.manager.DraftBoxFragment;
import app.diag.ui.FixCommandBuilder;
import app.diag.ui.RemoteDiagHandler;
import app.config2.AppConfig;
import app.config2.ConfigStore;
import app.config2.DiagnoseUtils;
import app.config2.PathUtils;
import app.dialog.BaseDialog;
import app.dialog.LoadingDialog3;
import app.dialog.MessageDialog;
import app.dialog.VinSelectDialog;
import app.core.link.ConnectionManager;
import lib.core.link.FileOperationUtil;
import physics.link.BaseConnection;
import physics.callback.StatusCallback;
import lib.core.link.upgrade.FirmwareUpgrader;
import app.diagnose.remote2.DiagnoseUiDispatcher;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("HandlerLeak")
public class DiagnoseActivity extends BaseActivity implements DiagnoseView, TabListener {
    private static final String TAG1 = "DiagnoseActivity";
    private static final String TAG2 = "DiagTrace";
    private static final String AUTO_SEARCH_SEND = "AUTOSEARCH";
    private static final String KEY_BROADCAST_DISMISS = "android.intent.action.DIALOG_DISMISS";
    private static final String KEY_DIAGNOSE_LOG_SWITCH = "diagnoseLogSwitch";
    private static final String KEY_DIAGNOSE_LOG_PATH = "diagnoseLogPath";
    private static final String KEY_SPECIFIC_LOG_PATH = "specificLogsPath";

    private Context appContext;
    public int diagnoseStep;
    private String softPackageId;
    private boolean diagnoseFlagAfterMenu;
    private ArrayList<CarVersionInfo> carVersionList;
    private String lastMessage;
    private CarIconManager carInfoHelper;
    private String carVersion;
    private String[] menuItems;
    private MessageDialog alertDialog2;
    private boolean hasServiceError;
    private Handler uiHandler;
    /**
     * Set once at construction and never reassigned afterwards.
     */
    private final int errorCodeSeven;
    private RemoteDiagRunningInfo remoteRunningInfo = null;
    private DelayedRestoreTask refreshTask;
    public DiagnoseUiDispatcher licenseInfo;
    public boolean isExiting2;
    private TitleListener diagnoseListener;
    private PathUtils diagnoseHandler;
    private DraftBoxFragment bundleReceiver;
    private TextCallback diagnoseHelper;
    private DiagnoseStateListener diagnoseStateListener;
    private Timer timer;
    private boolean connectedFlag;
    private VinSelectDialog carListDialog;
    private ResultFromAutoSearch autoSearchResult;
    private PowerManager.WakeLock wakeLock = null;
    private boolean hasVin;
    private RemoteDiagHandler connectorCallback = null;
    private Long currentTime;
    private Long diagDuration;
    private MessageDialog errorDialog;
    private Messenger replyMessenger;
    private boolean diagnoseAfterMenuDisplay;
    private FixCommandBuilder loadingDialog;
    private int selectedIndex;
    private String carModelName;
    private String areaId;
    private String productId;
    private String softLanguage;
    private String carName;
    private RelativeLayout rootLayout;
    private TextView infoTextView;
    private Window window;
    public StatusCallback softwareInfo;

    /**
     * 显示接头断开提示框
     */
    private void showDisconnectDialog(boolean isNeedRemainDiagnoseServices) {

        // 取消已有对话框
        Intent alertDismiss = new Intent(KEY_BROADCAST_DISMISS);
        // The dismiss broadcast goes out before the early return, so other listening dialogs close
        // even when this prompt is already on screen.
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(alertDismiss);
        // Only one disconnect prompt at a time; a repeated disconnect while it is visible does not
        // notify the session a second time.
        if (alertDialog2 != null && alertDialog2.isShowing() ) {
            return;
        }
        diagnoseSession.onConnectorDisconnected();

        // 显示断开原因
        if (alertDialog2 == null || !alertDialog2.isShowing()) {
            alertDialog2 = new MessageDialog(appContext);
            alertDialog2.setCancelable(false);
            String message = getString(R.string.connector_disconnect_tips_message);
            // The "remain" choice is offered only when the caller asks for it and no service error
            // is pending; a service error always forces the single-button exit path.
            if (isNeedRemainDiagnoseServices && !hasServiceError) {//保留选择框
                alertDialog2.setAlphaOnClickListener(R.string.connector_disconnect_remain_diagnose_action, true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                alertDialog2.setBetaOnClickListener(R.string.connector_disconnect_exit_action, true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On exit, the state reset runs first; the back press, unbind and
                        // disconnect are all skipped if an exit is already in progress.
                        resetDiagnoseState2(DiagnoseActivity.this);
                        if (!isExiting2) {
                            triggerBackPressed(DiagnoseActivity.this);
                            unbindDiagnoseServer();
                            disconnectAndReset();
                        }
                    }
                });
            } else {
                // Consumes the service-error flag so the error text is shown only once; the next
                // disconnect falls back to the normal message.
                if (hasServiceError) {
                    message = getString(R.string.toast_diagnoseservice_error);
                    hasServiceError = false;
                }
                alertDialog2.setAlphaOnClickListener(android.R.string.ok, true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unlike the two-button variant, unbind and disconnect run even when an
                        // exit is already in progress; only the back press is guarded.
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
     * Trial time is recorded at most once per timing run: diagTimingStarted is cleared right
     * after, and recordDiagnoseTime checks it.
     */
    private void checkTrialTime() {
        // 试用版记录诊断时间
        if (DiagnoseUtils.isTrialVersion(appContext) && !AppConfig.skipTrialTiming) {
            recordDiagnoseTime();
            AppConfig.diagTimingStarted = false;
        }
        // Cleared on every call, whether or not trial time was recorded.
        isExiting2 = false;
    }

    private void startFirmwareUpgrade() {
        BaseConnection connection = ConnectionManager.getInstance().getCurrentConnection();
        new FirmwareUpgrader(softwareInfo, connection).start();
    }

    /**
     * Fires once per schedule; startTimeoutTimer cancels any pending instance before arming a new
     * one, so at most one restore task is outstanding per timer.
     */
    public class DelayedRestoreTask extends TimerTask {
        @Override
        public void run() {
            setTimeoutState(DiagnoseActivity.this, true);
        }
    }

    /**
     * 软件选择界面
     */
    private void selectVehicle() {
        AppUtils.setVinScanFlag(false);
        setDiagnoseAfterMenuDisplay(false);
        // menuItems[0] is read before the null check in the else-if, so this branch needs a
        // non-null array. A single entry of "null" (in any case) or an empty string falls through
        // to the failure branch.
        if (menuItems.length == 1 && !"null".equalsIgnoreCase(menuItems[0]) && !TextUtils.isEmpty(menuItems[0])) {
            // Uses the default-locale toUpperCase, while buildDiagnoseBundle passes
            // Locale.getDefault() explicitly.
            softPackageId = menuItems[0].toUpperCase();
            DiagnoseManager.getInstance().updateVinLibrary(autoSearchResult, softPackageId);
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
                    DiagnoseManager.getInstance().updateVinLibrary(autoSearchResult, softPackageId);
                    //设置已经选择的车型,保存车型信息
                    DiagnoseUtils.saveSelectedVehicle(DiagnoseActivity.this, data.getSerialNo(), softPackageId);
                }

            });
            // The loading dialog is dismissed as soon as the picker is shown, before the user
            // selects a car.
            LoadingDialog3.dismissLoading(appContext);
        } else {
            // Nothing usable was matched: the VIN is cleared, the link is reset and the session is
            // released, so the flow ends here.
            DiagnoseConstants.VIN_CODE = "";
            disconnectAndReset();
            ToastUtils2.showToast(rootLayout, appContext, R.string.vin_cararray_fail);
            LoadingDialog3.dismissLoading(appContext);
            releaseDiagnoseSession();
        }
    }

    private void startCarDiagnose(int index) {

        MLog.e(TAG2, "startCarDiagnose 拆分版本号" + softPackageId);
        if (diagnoseHandler != null && carVersionList != null && productId != null) {
            // An out-of-range index returns silently and launches nothing.
            if (index >= carVersionList.size()) return;
            String version = carVersionList.get(index).getVersion();
            String packetFullPath = diagnoseHandler.getVehicleSoftPath(appContext, productId, softPackageId, version);
            String softLibPath = diagnoseHandler.getVehicleLibPath(appContext, productId, softPackageId, version);

            // Only the auto-search package gets entry arguments. The FunType depends on AI mode,
            // on whether a VIN is known, on the light- or heavy-duty product class, and on the
            // function actually present in FunPara.so. For example, a light-duty product with a
            // VIN and WRITE_INFO in the library gives "{FunType=2}{VIN=...}".
            if (AUTO_SEARCH_SEND.equalsIgnoreCase(softPackageId)) {
                if (DiagnoseManager.getInstance().isDiagType(DiagnoseManager.aiDiagFragmentName)) {
                    DiagnoseConstants.DIAG_AutoSearchSetArgs = "{FunType=7}";
                } else {
                    String LibPath = softLibPath + File.separator + "FunPara.so";
                    // If no branch matches (wrong product class or function missing),
                    // DIAG_AutoSearchSetArgs keeps whatever value it held before, because it is a
                    // shared static.
                    if (hasVin) {
                        if (DiagnoseUtils.isLightDutyProduct(productId, appContext))
                        {
                            if (PathUtils.containsFunction(LibPath, "WRITE_INFO"))
                            {
                                // The VIN embedded here is lastMessage, not a field of the running
                                // info.
                                DiagnoseConstants.DIAG_AutoSearchSetArgs = "{FunType=2}{VIN=" + lastMessage + "}";
                            }
                        } else if (DiagnoseUtils.isHeavyDutyProduct(productId, appContext))
                        {
                            if (PathUtils.containsFunction(LibPath, "HD_WRITE_INFO"))
                            {
                                DiagnoseConstants.DIAG_AutoSearchSetArgs = "{FunType=4}{VIN=" + lastMessage + "}";
                            }
                        }
                    } else {
                        if (DiagnoseUtils.isLightDutyProduct(productId, appContext))
                        {
                            if (PathUtils.containsFunction(LibPath, "READ_INFO"))
                            {
                                DiagnoseConstants.DIAG_AutoSearchSetArgs = "{FunType=1}";
                            }
                        } else if (DiagnoseUtils.isHeavyDutyProduct(productId, appContext))
                        {
                            if (PathUtils.containsFunction(LibPath, "HD_READ_INFO"))
                            {
                                DiagnoseConstants.DIAG_AutoSearchSetArgs = "{FunType=3}";
                            }
                        }
                    }
                }
                MLog.e(TAG2, "最终AUTOSEARCH进入方式:" + DiagnoseConstants.DIAG_AutoSearchSetArgs);
            }

            // An empty package path is treated as missing vehicle data for the current connector;
            // the user is told and nothing is launched.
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
            // Running info is updated before launch, so the session sees the selected version.
            // Exceptions are only printed and never reach the caller.
            try {
                updateRunningInfo(index);
                MLog.e(TAG2, "path=" + packetFullPath);
                launchDiagnoseSession(carName, packetFullPath, carVersionList.get(index).getLanguage(), false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    private boolean updateServiceAddress(String ip, int port, String domain) {
        // All three parts are required, and port 0 counts as unset. Returns false without touching
        // remoteRunningInfo.
        if (TextUtils.isEmpty(ip) || port == 0 || TextUtils.isEmpty(domain)) {
            return false;
        }

        // remoteRunningInfo starts out null, so this needs it to have been assigned first.
        remoteRunningInfo.setService_ip(ip);
        remoteRunningInfo.setService_port(port);
        remoteRunningInfo.setService_domain(domain);
        // Binds with mode 1 only when no binding exists, so an update while bound just changes the
        // address.
        if (!getRunningInfoLocal().isBinding()) {
            diagnoseSession.bindDiagnoseService(1);
        }

        return true;
    }

    /**
     * Reuses the existing Timer and cancels the previous task, because a java.util.Timer cannot
     * reschedule a cancelled TimerTask. Rescheduling therefore restarts the full 120 s window
     * instead of stacking timeouts.
     */
    private void startTimeoutTimer() {
        if (timer != null) {
            if (refreshTask != null) {
                refreshTask.cancel();
            }
        } else {
            timer = new Timer();
        }
        refreshTask = new DelayedRestoreTask();
        // 120000 ms is two minutes; when it elapses, setTimeoutState is called with true on the
        // timer thread.
        timer.schedule(refreshTask, 120000L);
    }

    /**
     * 发送诊断超时消息
     */
    private void sendTimeoutMessage(boolean isOutTime) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("OUTTIME", isOutTime);
        Message message = new Message();
        message.setData(bundle);
        // what=1 carries the timeout flag under the key "OUTTIME" for uiHandler.
        message.what = 1;
        uiHandler.sendMessage(message);
    }

    private Bundle buildDiagnoseBundle() {
        // carVersion and "carName" both hold the upper-cased package id, not a version string.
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
            FileOperationUtil fileUtils = FileOperationUtil.getInstance(PathUtils.getDownloadRoot());
            String downloadVersion = fileUtils.readBinVersion(getRunningInfoLocal().getSerialNum());
            if (!TextUtils.isEmpty(downloadVersion)) {
                getRunningInfoLocal().setBinVersion(downloadVersion);
            }
        }
        MLog.d(TAG2, "downloadVersion=" + getRunningInfoLocal().getBinVersion());
        params.putString("binVer", getRunningInfoLocal().getBinVersion());
        // "vin_scan" is sent only when a VIN was obtained; otherwise the key is absent from the
        // bundle.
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
        // Accumulates only on trial devices ("tryFlag"), while timing is active and not skipped.
        if (PreferenceHelper.getInstance(appContext).getBoolean("tryFlag", false) && (AppConfig.diagTimingStarted && !AppConfig.skipTrialTiming)) {
            currentTime = System.currentTimeMillis();
            // Elapsed time is measured from the stored "diagStartTime". If that key is missing it
            // defaults to 0, and the duration becomes the full epoch time.
            diagDuration = currentTime - PreferenceHelper.getInstance(appContext).getLong("diagStartTime", 0L);
            totalTime = PreferenceHelper.getInstance(appContext).getLong("totalDiagTime", 0L);
            // For example, a stored total of 600000 ms plus a 90000 ms session gives 690000 ms.
            totalTime = totalTime + diagDuration;
            currentTimeStr = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date());
            PreferenceHelper.getInstance(appContext).putLong("totalDiagTime", totalTime);
            PreferenceHelper.getInstance(appContext).putString("diagTime_date", currentTimeStr);
            // The same total and date are also written to a per-serial record alongside the
            // preferences.
            DiagTimeRecord diagTimeRecord = new DiagTimeRecord(appContext, getRunningInfoLocal().getSerialNum());
            diagTimeRecord.setTotalDiagTime(totalTime);
            diagTimeRecord.setDiagTimeDate(currentTimeStr);
            diagTimeRecord.save(getRunningInfoLocal().getSerialNum());
        }
    }

    private void initDiagnoseManager() {
        DiagnoseManager.init(appContext);
    }

    /**
     * 远程诊断状态回调
     */
    private void initRemoteDiagHandler() {
        // Releases the previous handler so that only one remote callback is ever live.
        if (connectorCallback != null) {
            connectorCallback.release();
        }
        connectorCallback = new RemoteDiagHandler(this) {
            @Override
            public void onStatusChanged(int statue) {
                switch (statue) {
                    case 101:
                        // Peers below version 3 are ignored, and the loading dialog stays up.
                        if (DiagnoseActivity.this.getDiagnoseUIDataBusiness().getCurrentVer() < 3) {
                            Log.i("RemoteDiag", "对方版本低于三 ,无法继续进行");
                            return;
                        }
                        LoadingDialog3.dismissLoading(DiagnoseActivity.getAppContext(DiagnoseActivity.this));
                        ConfigStore.reset();
                        // Status 1 (diagnosing) sends only the diagnosing config. Status 0 (idle)
                        // sends the idle config and then starts diagnosis with the global library
                        // path and language. Any other status sends nothing.
                        if (DiagnoseActivity.this.getRunningInfoLocal().getDiagnoseStatue() == 1) {
                            Message message = Message.obtain(null, 20);
                            message.replyTo = DiagnoseActivity.getReplyMessenger(DiagnoseActivity.this);
                            Bundle bundle = new Bundle();
                            bundle.putString("config", ConfigStore.getDiagnosingConfig());
                            message.setData(bundle);
                            DiagnoseActivity.this.sendMessage(message);
                        } else if (DiagnoseActivity.this.getRunningInfoLocal().getDiagnoseStatue() == 0) {
                            Message message = Message.obtain(null, 20);
                            message.replyTo = DiagnoseActivity.getReplyMessenger(DiagnoseActivity.this);
                            Bundle bundle = new Bundle();
                            bundle.putString("config", ConfigStore.getIdleConfig());
                            message.setData(bundle);
                            DiagnoseActivity.this.sendMessage(message);
                            DiagnoseActivity.this.startDiagnose(DiagnoseConstants.DIAGNOSE_LIB_PATH,
                                    DiagnoseConstants.DIAGNOSE_LANGUAGE);
                        }
                        break;
                    // 109: the remote session ended; the local side shows an exiting indicator and
                    // sends message 52.
                    case 109: {
                        stop();
                        DiagnoseActivity.onRemoteDiagEnded(DiagnoseActivity.this);
                        LoadingDialog3.showLoading(DiagnoseActivity.getAppContext(DiagnoseActivity.this), R.string.tip_exiting_remotediag);
                        Message message = Message.obtain(null, 52);
                        DiagnoseActivity.this.sendMessage(message);
                        if (DiagnoseActivity.this.getDiagnoseUIDataBusiness() != null) {
                            DiagnoseActivity.this.getDiagnoseUIDataBusiness().closeAlertDialog("100", true);
                        }
                        finishRemote(DiagnoseActivity.getAppContext(DiagnoseActivity.this));
                        break;
                    }
                    // 100 and 103 share one exit path. While diagnosing, the back stack is cleared
                    // inclusively (flag 1) and the title bar is set to GONE (8). While idle, the
                    // activity exits diagnosis instead.
                    case 100:
                    case 103:
                        stop();
                        DiagnoseActivity.this.diagnoseSession.onRemoteDiagExit();
                        if (DiagnoseActivity.this.getDiagnoseUIDataBusiness() != null) {
                            DiagnoseActivity.this.getDiagnoseUIDataBusiness().closeAlertDialog("100", true);
                        }
                        if (DiagnoseActivity.this.getRunningInfoLocal().getDiagnoseStatue() == 1) {
                            DiagnoseActivity.onRemoteDiagEnded(DiagnoseActivity.this);
                            if (getPeerVersion() >= 6 && DiagnoseActivity.this.remoteRunningInfo != null) {
                                DiagnoseActivity.this.remoteRunningInfo.getOtherUseID();
                            }
                            if (DiagnoseActivity.this.getSupportFragmentManager().getBackStackEntryCount() > 0) {
                                DiagnoseActivity.this.getSupportFragmentManager().popBackStack(null, 1);
                            }
                            DiagnoseActivity.this.setTitleBarVisibility(8);
                            DiagnoseActivity.setRemoteDiagnosing(DiagnoseActivity.this, false);
                        } else if (DiagnoseActivity.this.getRunningInfoLocal().getDiagnoseStatue() == 0) {
                            DiagnoseActivity.this.exitDiagnose(1);
                        }
                        break;
                    default:
                        break;
                }
            }
        };
        connectorCallback.start(0);
    }
}
