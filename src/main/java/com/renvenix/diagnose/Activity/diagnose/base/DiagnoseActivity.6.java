package com.renvenix.diagnose.Activity.diagnose.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.renvenix.diagnose.Activity.BaseActivity;
import com.renvenix.diagnose.Activity.Bluetooth.BluetoothActivity;
import com.renvenix.diagnose.module.diagnose.model.CarVersionInfo;
import com.renvenix.diagnose.module.diagnose.model.RemoteDiagRunningInfo;
import com.renvenix.diagnose.module.history.model.VehicleInfo;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.diagnosemodule.DiagnoseUIDataBusiness;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.diagnosemodule.utils.DiagnoseInfo;
import com.renvenix.x431.diag.R;
import com.evratix.baseproject.statistics.MessageBean;
import com.evratix.baseproject.statistics.StatisticsUtils;
import com.evratix.common.config.ApplicationConfig;
import com.evratix.common.utils.MLog;

import app.diagnose.util.ScannerUtils;
import app.core.common.app.PreferencesManager;
import app.core.common.app.ViewRecycler;
import app.printer2.ToastUtils2;
import app.config2.AppConfig;
import app.config2.DiagnoseUtils;
import app.config2.PathUtils;
import app.diagnose.display.DatastreamConfig;
import app.core.diag.data.history.db.HistoryDbManager;
import com.renvenix.diagnose.module.icon.CarIconManager;
import app.core.diag.data.report.ReportRecorder;
import app.core.diag.ui.diagnose.callback.IDiagnoseActivityResultListener;
import app.core.diag.ui.diagnose.callback.IDiagnoseMessageView;
import app.core.diag.ui.diagnose.callback.IDiagnoseTextCallback;
import app.core.diag.ui.diagnose.callback.IDiagnoseView;
import app.core.diag.ui.diagnose.callback.IRemoteDownloadListener;
import diagnose.ui.callback.TabListener;
import app.core.diag.ui.diagnose.manager.BundleReceiver;
import app.diagnose.manager.DeviceStatusNotifier;
import app.diagnose.manager.DiagnoseDataBusiness;
import app.diagnose.manager.DiagnoseManager;
import app.dialog.LoadingDialog2;
import app.diag.ui.RemoteDiagHandler;
import app.diag.datastream.AppUtils;
import app.diag.datastream.FullScanManager;
import app.diag.datastream.SerialNoManager;
import app.dialog.AbstractConfirmDialog;
import app.dialog.BaseDialog;
import app.dialog.MessageDialog;
import app.dialog.VinSelectDialog;
import app.core.link.ConnectionManager;
import app.core.link.bluetooth.BluetoothController;
import app.core.link.controller.DeviceController;
import app.core.link.device.DeviceHelper;
import app.sytevex.SyteVexManager;
import java.util.ArrayList;
import java.util.List;

/**
 * 诊断业务类，负责和server连接和收发诊断table
 *
 */
@SuppressLint("HandlerLeak")
public class DiagnoseActivity extends BaseActivity implements IDiagnoseView, TabListener {

    public static boolean diagnosing;
    public AbstractConfirmDialog confirmCallback;
    private IDiagnoseMessageView diagnoseManager;
    private IDiagnoseTextCallback diagnoseHelper;
    private ArrayList<CarVersionInfo> carVersionList;
    private BundleReceiver bundleReceiver;
    private VinSelectDialog carListDialog;
    private boolean diagnoseAfterMenuDisplay;
    private Context appContext;
    private RelativeLayout rootLayout;
    private BaseDialog actionBar;
    private LoadingDialog2 loadingDialog;
    private DeviceStatusNotifier connectionHelper;
    private TextView messageView;
    private Window window;
    private RemoteDiagRunningInfo remoteRunningInfo = null;
    private PowerManager.WakeLock wakeLock = null;
    private RemoteDiagHandler connectorCallback = null;
    private IDiagnoseActivityResultListener activityResultListener = null;
    public boolean isSelected = false;
    private boolean isExiting;
    private final int firstCode;
    private final int secondCode;
    private final int thirdCode;
    private final int fourthCode;
    private String softPackageId;
    private int selectedIndex;
    private IRemoteDownloadListener dataStream;
    private boolean isDestroyed;
    private Messenger replyMessenger;
    private boolean connectedFlag;
    private boolean diagnoseStarted;
    private Handler uiHandler;

    @Deprecated
    private void tryConnectBluetooth() {
        DeviceController fireBirdController = ConnectionManager.getInstance().getController(appContext, false);
        // A connection is attempted only when the connect state is 0. Otherwise the method does
        // nothing.
        if (ConnectionManager.getInstance().getConnectState() == 0) {
            String msg = String.format("%1$s %2$s......", getResources().getString(R.string.try_to_connect_bluetooth),
                    PreferencesManager.getInstance(this).get("serialNo"));
            loadingDialog.setLoadingText(msg);
            if (diagnoseManager != null) {
                diagnoseManager.showMessage(msg);
            } else {
                loadingDialog.show();
            }
            BluetoothController bluetoothFirebirdController = null;
            if (fireBirdController instanceof BluetoothController) {
                bluetoothFirebirdController = (BluetoothController) fireBirdController;
            }
            if (bluetoothFirebirdController != null) {
                final BluetoothController mFirebirdController = bluetoothFirebirdController;
                // connect runs on a new thread, so a blocking connect does not hold the UI thread.
                Thread thread = new Thread() {
                    @Override
                    public void run() {
                        String sn = PreferencesManager.getInstance(DiagnoseActivity.this).get("serialNo");

                        String pairedSerialNumber = PreferencesManager.getInstance(DiagnoseActivity.this).get("bluetooth_name");
                        String mac = "";
                        // The stored MAC address is used only when the paired name equals the
                        // current serial number. Otherwise an empty MAC is passed, so the
                        // controller must locate the device by serial alone.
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

    /**
     * This does nothing when no UI data business is available.
     */
    private void setReconnectDialogBlocked(boolean notAllow) {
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
        if (ConnectionManager.getInstance().getDevice() != null) {
            DeviceHelper.closeDevice(ConnectionManager.getInstance().getDevice());
        }
        // A failure while dismissing the dialog is logged and swallowed, so the flags are still
        // reset and the disconnect still happens.
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.setDiagnoseRunning(false);
        setDiagnoseAfterMenuDisplay(false);
        // The connection status is cleared before disconnect is called.
        DiagnoseConstants.driviceConnStatus = false;
        ConnectionManager.getInstance().disconnect(appContext);
    }

    public void sendConnectRequest() {
        Message msg = Message.obtain(null, 103);
        msg.replyTo = replyMessenger;
        sendServiceMessage(msg);
    }

    public void setRemoteDownloadListener(IRemoteDownloadListener mIRemoteDownloadListener) {
        dataStream = mIRemoteDownloadListener;
    }

    @Override
    public void showError(String mainTitle) {
        setTitleText(mainTitle);
    }

    public void exitDiagnose(String fragmentName) {
        MLog.e("tqm", "doOnExitDiagnose fragmentName:" + fragmentName);
        disconnectAndReset();
        DiagnoseManager.getInstance().clearReportPrefs();
        DiagnoseManager.getInstance().clearSystemLists();
        if (connectorCallback != null) {
            connectorCallback.dismissIfDismissible();
        }
        diagnosing = false;
        setLeftTitleVisibility(View.VISIBLE);
        // Unbinding saves the report and uploads data. It runs before the running info is cleared
        // on the next line, which the report still reads from.
        unbindDiagnoseServer();
        diagnoseSession.clearRunningInfo();
        remoteRunningInfo = null;
        diagnoseStarted = false;
        FullScanManager.getInstance().reset();

        if (getDiagnoseUIDataBusiness() != null) {
            getDiagnoseUIDataBusiness().setbCanShowDialog(true);
        }
        // An empty or null fragmentName ends diagnosis through finishDiagnose. Any other name
        // first detaches the UI callback listener and then finishes the activities.
        if (TextUtils.isEmpty(fragmentName)) {
            finishDiagnose();
        } else {
            if (getDiagnoseUIDataBusiness() != null) {
                getDiagnoseUIDataBusiness().setCallbackListener(null);
            }
            finishActivities();
        }
        setContentVisible(false);
        sendBroadcast(new Intent("tcar_remote_diagnose_exit"));
        postCommonEvent(52, null);
    }

    public void notifyBusiness(Object obj) {
        BundleReceiver diagnoseClient = bundleReceiver;
        if (diagnoseClient != null) {
            diagnoseClient.postData(obj);
        }
    }

    @Override
    public void sendBytes(byte[] data) {
        Message msg = Message.obtain(null, 30);
        msg.replyTo = getReplyMessenger();
        Bundle bundle = new Bundle();
        bundle.putByteArray("cmd", data);
        msg.setData(bundle);
        sendServiceMessage(msg);
    }

    @Override
    public void setProgress(boolean flag, int size) {
        // The size argument becomes the message's what code, not a payload. Only the record flag
        // travels in the bundle.
        Message msg = Message.obtain(null, size);
        msg.replyTo = replyMessenger;
        Bundle bundle = new Bundle();
        bundle.putBoolean("datastream_record", flag);
        msg.setData(bundle);
        sendServiceMessage(msg);
    }

    public void showVehicleSelectDialog(String[] vehiclesArray, VinSelectDialog.OnCarSelectListener listener) {
        if (vehiclesArray == null) {
            return;
        }
        List<CarIcon> carItems = new ArrayList<CarIcon>();

        // Icon lookup uses the upper-cased package id. The fallback icon keeps the id as given,
        // for both its name fields.
        String curSerialNo = PreferencesManager.getInstance(appContext).get("serialNo");
        for (String softPackageId : vehiclesArray) {
            // Empty ids are skipped, so the dialog may show fewer entries than the array holds, or
            // none at all. A null array shows no dialog.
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
        // The dialog is not cancelable, so the listener is the only way out of it.
        carListDialog.setCancelable(false);
        carListDialog.show();
    }

    public void showMessageToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils2.showToast(contentView, appContext, msg);
        }
    }

    @Override
    public void setStatus(int type) {
        // The evtavo type preference is reset to "0" for every status type, before branching.
        PreferencesManager.getInstance(appContext).put("diagnose_evtavo_type", "0");
        if (type == 1) {
            // finish diag
            if (getDiagnoseRunningInfo().getDiagnoseStatue() == 0) {
                DiagnoseManager.getInstance().finishDiagInfo();
                DiagnoseManager.getInstance().uploadVehicleInfo();
            }
            getDiagnoseRunningInfo().setDiagnoseStatue(DatastreamConfig.getRefreshCount());
            DiagnoseConstants.setDiagIdentity(getDiagnoseRunningInfo().getDiagnoseStatue());

            cleanupDiagnose();

            // Message 52 goes to the service only when isDestroyed is false. The flag is then
            // cleared, so it suppresses a single send and is consumed here.
            Message msg = Message.obtain(null, 52);
            if (!isDestroyed) {
                sendServiceMessage(msg);
            }
            isDestroyed = false;
            if (getDiagnoseUIDataBusiness() != null) {
                getDiagnoseUIDataBusiness().closeAlertDialog("100", true);
            }
            AppUtils.setDiagnoseFinishing(false);
            // exitDiagnose below also calls disconnectAndReset, so the connection is torn down
            // twice on this path. Both calls only dismiss, clear flags and disconnect.
            disconnectAndReset();//断开应用到蓝牙链接, 释放相关资源;
            // diagnoseStarted is set to true here, but exitDiagnose on the next line sets it back
            // to false.
            diagnoseStarted = true;
            exitDiagnose(null);
            ActivityManager mActivityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            if (mActivityManager != null) {
                // Only the top task's top activity is read. BluetoothActivity is closed only when
                // that short class name matches the full string exactly. getRunningTasks(1).get(0)
                // assumes at least one task is returned.
                String runningActivity = mActivityManager.getRunningTasks(1).get(0).topActivity.getShortClassName();
                if (runningActivity.equals("com.renvenix.x431pro.activity.bluetooth.BluetoothActivity")) {
                    ViewRecycler.finishActivity(BluetoothActivity.class);
                }
            }
        } else if (type == 2) {
            // diag failed
            MessageBean bean = new MessageBean();
            bean.setErrorMsg("蓝牙读取下位机信息失败时退出诊断");
            StatisticsUtils.click("key_diagnose_bin_beasy", bean);
            if (ApplicationConfig.commandSb != null) {
                MessageBean beann = new MessageBean();
                beann.setErrorMsg("启动诊断失败 下位机命令打印" + ApplicationConfig.commandSb.toString());
                StatisticsUtils.click("command_error", beann);
            }
            // The command log is cleared after it is reported, so each failure reports only the
            // commands gathered since the last failure.
            ApplicationConfig.commandSb = null;
            // This is the default failure text. It is replaced below when the stored serial number
            // is on the blacklist.
            String message = (getResources().getString(R.string.vci_fix_war_till_tip_tile) + "2") + "\n" + getResources().getString(R.string.vci_license_fix_tip);
            boolean state = SerialNoManager.isInBlackList(appContext, PreferencesManager.getInstance(appContext).get("serialNo"));
            if (state) {
                if (MLog.isDebug) {
                    MLog.d("tqm", "SerialNoUtils.isInBlackList currentSerialNo=" + PreferencesManager.getInstance(appContext).get("serialNo") + " state=" + state);
                }
                message = getResources().getString(R.string.connector_in_back_list_process_tips);
            }

            // Both finishing and destroyed must be true to skip the dialog. A finishing but not
            // yet destroyed activity still tries to show it.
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
                getDiagnoseUIDataBusiness().closeAlertDialog("", true);
            }
            // isSelected guards against stacking a second exit dialog while one is pending.
            // onConfirm clears it again.
            if (isSelected) {
                return;
            }
            // The guard is only armed once the diagnose status is 2 or higher. At lower statuses,
            // repeated calls can each show a dialog.
            if (getDiagnoseRunningInfo().getDiagnoseStatue() >= 2) {
                isSelected = true;
            }
            isExiting = false;
            confirmCallback = new AbstractConfirmDialog() {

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
            confirmCallback.showTrackedDialog(this,
                    R.string.dialog_title_default, R.string.dialog_diagnose_exit, false);
        }

    }

    @Override
    public void setMessageView(IDiagnoseMessageView l) {
        this.diagnoseManager = l;
    }

    public Messenger getReplyMessenger() {
        return replyMessenger;
    }

    public void scheduleStatusMessage() {
        // Posts what=20505 with arg1=1 to run one second later. It needs uiHandler to be set.
        Message msg = uiHandler.obtainMessage(20505, 1, 0);
        uiHandler.sendMessageDelayed(msg, 1000L);
    }

    public DiagnoseDataBusiness getDiagnoseManager() {
        return diagnoseSession;
    }

    @Override
    public void showFragment(Fragment newFragment, String name, boolean flag) {
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.layout_fragment_contanier, newFragment);
        // The transaction goes on the back stack only when flag is true. Otherwise Back cannot
        // return to the replaced fragment.
        if (flag) {
            transaction.addToBackStack(name);
        }
        transaction.commit();
        Log.v("rbn", newFragment.getClass().getName());
    }

    public DiagnoseUIDataBusiness getDiagnoseUIDataBusiness() {
        // This returns null when no session exists, which is why callers check it before use.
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
        showDiagnoseDialog("100", "90", getString(R.string.custom_diaglog_title),
                getString(R.string.common_loading_tips), 12);
        if (ConnectionManager.getInstance().isBluetoothSeeking()) {
            // Seeking is stopped before its dialog is dismissed. The dialog reference is then
            // nulled so it is not dismissed again.
            ConnectionManager.getInstance().setBluetoothSeeking(false);
            Dialog blueToothSeekerDialog = ConnectionManager
                    .getInstance().getBluetoothSeekerDialog();
            if (blueToothSeekerDialog != null) {
                blueToothSeekerDialog.dismiss();
                ConnectionManager.getInstance()
                        .setBluetoothSeekerDialog(null);
            }
        }
        // stop is called before release on the status notifier.
        connectionHelper.stop();
        connectionHelper.release();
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
        Message msg = Message.obtain(null, 29);
        msg.replyTo = getReplyMessenger();
        Bundle bundle = new Bundle();
        bundle.putInt("type", dataType);
        bundle.putByteArray("cmd", data);
        msg.setData(bundle);
        sendServiceMessage(msg);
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
        if (bundleReceiver != null) {
            bundleReceiver.request(requsetCode, bNeedNetwork);
        }
    }

    public boolean isDiagnoseConnected() {
        return connectedFlag;
    }

    public void unbindDiagnoseServer() {
        MLog.d("tqm", "unbindDiagnoseServer ");
        if (actionBar != null) {
            if (actionBar.isShowing()) {
                MLog.d("tqm", "currentDialog.dismiss");
                actionBar.finish();
            }
        }
        // Finish info and the cloud upload are skipped when the identify value is 1.
        if (DiagnoseManager.getInstance().getIdentify() != 1) {
            DiagnoseManager.getInstance().finishDiagInfo();
            DiagnoseManager.getInstance().uploadCloudData();
        }
        // The VIN falls back to the constant VIN_CODE when DiagnoseInfo has none. The report
        // fields are all set before save.
        ReportRecorder.getInstance()
                .setVin(TextUtils.isEmpty(DiagnoseInfo.getInstance().getVin()) ? DiagnoseConstants.VIN_CODE : DiagnoseInfo.getInstance().getVin());
        ReportRecorder.getInstance().setOdo(DiagnoseConstants.DIAG_ODO_DATA);
        ReportRecorder.getInstance().setModel(DiagnoseInfo.getInstance().getModel());
        ReportRecorder.getInstance().setYear(DiagnoseInfo.getInstance().getYear());
        ReportRecorder.getInstance().save();
        DiagnoseManager.getInstance().resetDiagState();
        DiagnoseManager.getInstance().clearReportPrefs();
        DiagnoseDataBusiness.fragmentShowing = false;
        AppConfig.basicSelectMenuBeans = null;
        AppUtils.setDiagnoseRunning(false);
        diagnoseSession.releaseDiagnose();
        FullScanManager.getInstance().reset();
        setDiagnoseAfterMenuDisplay(false);
        ConnectionManager.getInstance().setBluetoothSeeking(false);
        ConnectionManager.getInstance().setReconnecting(false);
        PreferencesManager.getInstance(appContext).putBoolean("is_start_diagnoseactivity", false);
        ConnectionManager.getInstance().setLabelConnecting(false);
        // The TPMS manager is released only for TPMS software.
        if (isTpmsSoftware()) {
            SyteVexManager.getInstance(appContext).release();
        }
    }

    public void sendJsonMessage(String json) {
        // A null json still sends message 99, but with no bundle. The receiver must handle a
        // missing "json" key.
        if (json == null) {
            Message msg = Message.obtain(null, 99);
            msg.replyTo = replyMessenger;
            sendServiceMessage(msg);
        } else {
            Message msg = Message.obtain(null, 99);
            msg.replyTo = replyMessenger;
            Bundle bundle = new Bundle();
            bundle.putString("json", json);
            msg.setData(bundle);
            sendServiceMessage(msg);
        }
    }

    public RemoteDiagRunningInfo getRemoteDiagRunningInfo() {

        return remoteRunningInfo;
    }

    @Override
    public void setTextCallback(IDiagnoseTextCallback l) {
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
        // The returned array is read as version at index 0 and a second value at index 1, which is
        // passed to launchDiagnoseSession. Both indices are assumed to exist.
        String cars[] = CarIconManager.getInstance(activity).getSoftVersionInfo(
                vi.getSN(), vi.getVehicleUID());
        String version = cars[0];
        // A missing version is reported, but the launch is not stopped. An empty version is still
        // used in the path and the running info.
        if (TextUtils.isEmpty(version)) {
            DiagnoseUtils.handleMissingVersion(activity, vi.getVehicleUID());
        }
        //防快速点击。
        if (ScannerUtils.isFastClick(3000L, 291) || AppUtils.isBusy()) {
            return;
        }

        int vehicleID = vi.getVehicleId();
        if (isCloudHistory) {
            // Cloud entries are first stored locally. The returned row id, cast to int, replaces
            // the vehicle id used for this session.
            vehicleID = (int) (HistoryDbManager.getInstance(activity).saveVehicleInfo(vi));
        }

        //设置数据库取出的路径
        PathUtils po = new PathUtils(activity);
        String downloadPath = po.getDownloadPath(activity, vi.getSN(), vi.getVehicleUID(), version);
        // DiagnoseInfo is cleared before it is refilled, so fields absent from this history record
        // do not carry over from the previous vehicle.
        DiagnoseInfo.getInstance().clear();
        DiagnoseInfo.getInstance().setMake(vi.getMark());
        DiagnoseInfo.getInstance().setModel(vi.getModel());
        DiagnoseInfo.getInstance().setYear(vi.getYear());
        DiagnoseInfo.getInstance().setEngine(vi.getEngine());
        DiagnoseInfo.getInstance().setVin(vi.getVIN());

        this.getDiagnoseRunningInfo().setCarSoftName(DiagnoseUtils.getCarSoftName(activity, vi.getVehicleUID()));
        this.getDiagnoseRunningInfo().setSerialNum(vi.getSN());
        this.getDiagnoseRunningInfo().setSoftPackageid(vi.getVehicleUID());
        getDiagnoseRunningInfo().setSoftVersion(version);
        getDiagnoseRunningInfo().setSoftLan(DiagnoseUtils.getSoftLanguage(activity));
        getDiagnoseRunningInfo().setVID(vehicleID);
        softPackageId = vi.getVehicleUID();
        getDiagnoseRunningInfo().setVin(vi.getVIN());
        DiagnoseConstants.VIN_CODE = vi.getVIN();
        DiagnoseConstants.DIAG_INPUT_TYPE = "2";
        if (carVersionList == null) {
            carVersionList = new ArrayList<>();
        }
        // The version list always holds exactly one entry, the history version. selectedIndex 0
        // points at it.
        carVersionList.clear();
        CarVersionInfo info = new CarVersionInfo();
        info.setVersion(version);
        info.setLanguage(DiagnoseUtils.getSoftLanguage(activity));
        carVersionList.add(info);
        selectedIndex = 0;
        launchDiagnoseSession(DiagnoseUtils.getCarSoftName(activity, vi.getVehicleUID()), downloadPath, cars[1], true);
    }
}
