/*
 * Sits between DiagnoseActivity and the bound DiagnoseService. It binds the service, then turns
 * the bean lists the service sends into fragments, dialogs, login-gated forwards through the
 * activity or listener callbacks, and answers each request with a byte reply. Control starts in
 * initDiagnose, which calls bindDiagnoseService. The ServiceConnection made there builds the
 * DiagnoseUIDataBusiness that feeds dataListener and alertDialogCallback. When dataCallback is
 * set, most handlers hand data to it instead of opening fragments. The running info is static, so
 * every manager instance shares one DiagnoseRunningInfo until clearRunningInfo drops it.
 */
package com.renvenix.diagnose.Activity.diagnose.base;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.renvenix.common.tools.LaunchUtils;
import com.renvenix.diagnose.Activity.diagnose.callback.DiagnoseDataListener;
import com.renvenix.diagnose.Activity.diagnose.datastream.DataStreamManager;
import com.renvenix.diagnose.Activity.diagnose.fragment.DiagnoseProgressFragment;
import com.renvenix.diagnose.Activity.diagnose.fragment.FaultCodeFragment;
import com.renvenix.diagnose.Activity.diagnose.fragment.ImReadinessFragment3;
import com.renvenix.diagnose.Activity.diagnose.fragment.ShowHtmlDataFragment;
import com.renvenix.diagnose.Activity.diagnose.fragment.VehicleDataFragment;
import com.renvenix.diagnose.Activity.diagnose.view.ProgressDialogManager;
import com.renvenix.diagnose.Common.AppLauncher;
import com.renvenix.diagnose.Common.DiagnoseFlags;
import com.renvenix.diagnose.Common.FileUtils;
import com.renvenix.diagnose.Common.FormatUtils;
import com.renvenix.diagnose.Common.PathUtils;
import app.config2.StringUtils2;
import com.renvenix.diagnose.module.FCAModel.FCALogicUtils;
import com.renvenix.diagnose.module.diagnose.model.CarConsInfomationBean;
import com.renvenix.diagnose.module.diagnose.model.DiagnoseRunningInfo;
import com.renvenix.diagnose.module.diagnose.model.RemoteDiagRunningInfo;
import com.renvenix.diagnose.utils.AppSettings;
import com.renvenix.diagnose.utils.DataStreamParser;
import com.renvenix.diagnose.utils.DeviceSnUtils;
import com.renvenix.diagnose.utils.ScanProgressController;
import com.renvenix.diagnose.utils.SpecialLogUploader;
import com.renvenix.diagnose.widget.dialog.BaseDialog;
import com.renvenix.diagnose.widget.dialog.CustomButtonDialog;
import com.renvenix.diagnose.widget.dialog.LoadingDialog;
import com.renvenix.diagnose.widget.dialog.MessageDialog;
import com.renvenix.diagnose.widget.dialog.ProgressListDialog;
import com.renvenix.diagnosemodule.BasicFCADataBean;
import com.renvenix.diagnosemodule.DiagnoseUIDataBusiness;
import com.renvenix.diagnosemodule.bean.BasicAITHDIMData;
import com.renvenix.diagnosemodule.bean.BasicBean;
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean;
import com.renvenix.diagnosemodule.bean.BasicGetFTSysCfg;
import com.renvenix.diagnosemodule.bean.BasicHTMLDialogBean;
import com.renvenix.diagnosemodule.bean.BasicJLDatastreamBean;
import com.renvenix.diagnosemodule.bean.BasicOnlineArithBean;
import com.renvenix.diagnosemodule.bean.BasicOnlineCodeLib;
import com.renvenix.diagnosemodule.bean.BasicQueryArgToWebSiteBean;
import com.renvenix.diagnosemodule.bean.BasicQueryWebSiteBean;
import com.renvenix.diagnosemodule.bean.BasicSelectMenuBean;
import com.renvenix.diagnosemodule.bean.BasicSoftIDBean;
import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean;
import com.renvenix.diagnosemodule.bean.SDefDSData.BasicDefDataStreamBean;
import com.renvenix.diagnosemodule.bean.SDefDSData.BasicDefDataStreamInfoBean;
import com.renvenix.diagnosemodule.bean.SDefDSData.BasicDefDataStreamValueBean;
import com.renvenix.diagnosemodule.bean.SDefDSData.BasicSelectDSWithClsBean;
import com.renvenix.diagnosemodule.listener.OnDiagnoseDataListener;
import com.renvenix.diagnosemodule.service.DiagnoseService;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.diagnosemodule.utils.DiagnoseInfo;
import com.renvenix.diagnosemodule.utils.DiagnoseProcessInfoUtil;
import com.renvenix.diagnosemodule.wiget.DiagnoseAlertDialog;
import com.renvenix.diagnosemodule.wiget.LoadDialog;
import com.renvenix.framework.cache.PreferenceHelper;
import app.printer2.ToastUtils2;
import com.renvenix.framework.printing.language.LanguageUtil;
import com.renvenix.physics.utils.LogUtils;
import com.renvenix.rpcutils.client.RpcClient;
import com.renvenix.socket.SocketClient;
import com.renvenix.socket.utils.DiagCarInfo;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One instance is made per DiagnoseActivity and keeps that activity as both owner and Context.
 * Most state is per instance, but runningInfo and faultCodeShown are static and outlive it.
 */
public class DiagnoseDataManager {

    /**
     * Dialog handles that dismissDialogs closes; each is null-checked there, so any of them may
     * stay unset.
     */
    ProgressListDialog progressDialog;
    static boolean initialized;
    /**
     * Static, so every manager and activity reads the same object. getDiagnoseRunningInfo creates
     * it lazily, setDiagnoseRunningInfo replaces it with a non-null value, and clearRunningInfo
     * drops it so the next read rebuilds it.
     */
    public static DiagnoseRunningInfo runningInfo;
    private DataStreamParser commonUtils;
    /**
     * Set to true by showFaultCodeFragment once it adds a FaultCodeFragment; static, so it stays
     * set across manager instances.
     */
    public static boolean faultCodeShown;
    DiagnoseActivity activity;
    Context context;
    /**
     * Input passed to dispatchDialogInput reaches this dialog only while it is a
     * CustomButtonDialog that is showing.
     */
    BaseDialog dialog;
    /**
     * Stays null until onServiceConnected wraps the service binder; sending through it before then
     * is not possible.
     */
    Messenger serviceMessenger = null;
    /**
     * Replaced on each bindDiagnoseService call, so unbindAndReset only unbinds the connection
     * made most recently.
     */
    private ServiceConnection serviceConnection = null;
    /**
     * Built in onServiceConnected, so getUiDataBusiness returns null until the service has
     * connected.
     */
    DiagnoseUIDataBusiness uiDataBusiness = null;
    /**
     * When non-null, the data handlers pass results here instead of opening fragments, and
     * dataListener forwards service callbacks only while it is set.
     */
    DiagnoseDataListener dataCallback = null;
    /**
     * Dismissed before an HTML page is shown, so the two never overlap on screen.
     */
    ProgressDialogManager faultCodeView = null;
    DiagnoseAlertDialog.Builder alertBuilder;
    private TranslationTask translateHelper;// 翻译
    private FCALogicUtils fcaModel;

    static boolean isInitialized() {
        return initialized;
    }

    /**
     * Creates the RpcClient now but binds it only later in initDiagnose. The district preference
     * falls back to "0" when it has never been stored.
     */
    public DiagnoseDataManager(DiagnoseActivity act) {
        activity = act;
        context = act;
        rpcClient = new RpcClient(context);
        DiagnoseConstants.isDiagInputDiaglog2UI = true;
        DiagnoseConstants.CurrentDEVICE_DISTRICT = PreferenceHelper.getInstance(context).getString(
                "current_device_district", "0");
    }

    public DiagnoseUIDataBusiness getUiDataBusiness() {
        return uiDataBusiness;
    }

    /**
     * A null argument is ignored, so this cannot clear the shared info; clearRunningInfo does
     * that.
     */
    public void setDiagnoseRunningInfo(DiagnoseRunningInfo runningInfo2) {
        if (null != runningInfo2)
            runningInfo = runningInfo2;
    }

    public Messenger getServiceMessenger() {
        return serviceMessenger;
    }

    /**
     * Tears down in a fixed order: RPC client, then the service binding, then the service itself,
     * then the shared DiagnoseInfo, open dialogs and the DiagnoseConstants state.
     */
    public void unbindAndReset() {
        if (rpcClient != null && rpcClient.isBound()) {
            try {
                // Failures here are only printed, so an RPC unbind error does not stop the service
                // teardown below.
                rpcClient.unbind();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (LogUtils.isDebug)
            LogUtils.log("DiagnoseDataBusinessUtil",
                    "getDiagnoseRunningInfo().isBinding() not check");
        try {
            // unbindService throws when this connection is not bound. The catch then also skips
            // setBinding(false) and stopService, so the binding flag changes only after a
            // successful unbind.
            activity.getApplicationContext().unbindService(serviceConnection);
            getDiagnoseRunningInfo().setBinding(false);
            activity.getApplicationContext().stopService(new Intent(activity, DiagnoseService.class));
        } catch (Exception e) {
            // 忽略解绑异常
        }
        // Runs even when unbinding failed, so the shared diagnose state is always cleared.
        DiagnoseInfo.getInstance().clear();
        dismissDialogs();
        DiagnoseConstants.ResetAllDiagnoseConstantsData();
    }

    // 关闭对话框
    public void dismissDialogs() {
        // Each handle is dismissed only if it exists; LoadingDialog and LoadDialog are closed
        // through their static helpers keyed by the context.
        if (dialog != null) {
            dialog.dismiss();
        }

        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        if (faultCodeView != null) {
            faultCodeView.dismiss();
        }

        if (alertBuilder != null) {
            alertBuilder.hide();
        }
        LoadingDialog.dismiss(context);
        LoadDialog.dismiss(context);
    }

    public void setDataCallback(DiagnoseDataListener dataCallback) {
        this.dataCallback = dataCallback;
    }

    /**
     * The library path and language are stored in DiagnoseConstants first, because the type 0
     * branch of onServiceConnected reads them back from there.
     */
    public void initDiagnose(final String pathString, final String language) {
        DiagnoseConstants.DIAGNOSE_LIB_PATH = pathString;
        DiagnoseConstants.DIAGNOSE_LANGUAGE = language;

        // Binding is skipped when the client is already bound, so repeated calls do not stack
        // bindings.
        if (rpcClient != null && !rpcClient.isBound()) {
            rpcClient.bind("com.renvenix.Service.DIAGBASESERVICE",
                    "com.renvenix.DiagBaseService",
                    "com.renvenix.DiagBaseService.DiagBaseService");
        }

        int requestCode;
        // The status picks the connection type. Status 0 gives request code 1, the remote path
        // that sends message 8. Any other status, such as 1, gives 0, which starts diagnosis with
        // the stored path.
        int diagStatue = getDiagnoseRunningInfo().getDiagnoseStatue();
        if (diagStatue == 0) {
            requestCode = 1;
        } else {
            requestCode = 0;
        }
        bindDiagnoseService(requestCode);

    }

    public void clearDataCallback() {
        dataCallback = null;
    }

    /**
     * Builds the connection for one bind request. type 0 starts local diagnosis, type 2 starts web
     * remote diagnosis, and any other value sends socket remote parameters. The loading dialog is
     * shown here, before binding, and the callbacks below close it.
     */
    private ServiceConnection createServiceConnection(final int type) {
        // No waiting dialog appears during background or smart diagnosis, so those flows run
        // without blocking the screen.
        if (!DiagnoseSession.getInstance().isBackgroundDiagnose()
                && !DiagnoseSession.getInstance().isSmartDiagnose()) {
            String messageString = context
                    .getString(R.string.please_wait);
            LoadingDialog.show(context, messageString, true);
        }
        return new ServiceConnection() {

            @Override
            public void onServiceConnected(ComponentName name,
                                           IBinder service) {
                // Closes the dialog opened in createServiceConnection as soon as the service
                // answers.
                LoadingDialog.dismiss(context);

                // Service Connected
                serviceMessenger = new Messenger(service);
                // A message with code 0 carrying the activity's reply messenger goes out before
                // anything else, so the service knows where to send its replies.
                Message msg = Message.obtain(null, 0);
                msg.replyTo = activity.getReplyMessenger();
                activity.sendMessage(msg);

                // The UI data business needs the service messenger, so it can only be built here.
                // Its listeners route into dataListener and alertDialogCallback of this manager.
                uiDataBusiness = new DiagnoseUIDataBusiness(activity,
                        serviceMessenger);
                uiDataBusiness.setCallbackListener(dataListener);
                uiDataBusiness.setDiagnoseAlertDialogCallback(alertDialogCallback);

                // The binding flag is set true only after the connection exists; unbindAndReset
                // sets it back to false.
                DiagnoseRunningInfo running2 = getDiagnoseRunningInfo();
                running2.setBinding(true);

                SpecialLogUploader.setEnabled(true);

                // Local diagnosis reuses the path and language that initDiagnose stored in
                // DiagnoseConstants.
                if (type == 0) {
                    activity.startDiagnoseWithPath(
                            DiagnoseConstants.DIAGNOSE_LIB_PATH,
                            DiagnoseConstants.DIAGNOSE_LANGUAGE);
                } else {
                    // 将远程诊断参数发送给诊断服务
                    try {
                        // Remote parameters travel in a message with code 8, whose bundle is
                        // filled by the branch below.
                        RemoteDiagRunningInfo remoteRunning = activity.getRemoteDiagRunningInfo();
                        Message remoteMessage = Message.obtain(null, 8);
                        int currentFlag = getDiagnoseRunningInfo().getDiagnoseStatue();
                        String token = PreferenceHelper.getInstance(context).getString("token");
                        Bundle remoteDiag = new Bundle();

                        // The web variant switches the data business version to 3, marks the
                        // bundle as web tech, drops the socket client and asks the activity to
                        // update remotely.
                        if (type == 2) {
                            // Web端远程诊断
                            getUiDataBusiness().setCurrentVer(3);
                            remoteDiag.putBoolean("isWebTech", true);
                            SocketClient.getInstance().disconnect();
                            activity.requestRemoteUpdate();
                        } else {
                            // The socket variant sends the service IP and port and a user info
                            // string built from the diagnose status, app version and the stored
                            // token.
                            remoteDiag.putString("", remoteRunning.getService_ip());
                            remoteDiag.putInt("port", remoteRunning.getService_port());
                            String remoteInfo = remoteRunning.getUserInfo(currentFlag, getDiagnoseRunningInfo().getAppVersion(), "11220", token);
                            remoteDiag.putString("info", remoteInfo);
                        }

                        // "identify" holds the diagnose status in both variants.
                        remoteDiag.putInt("identify", currentFlag);
                        remoteMessage.setData(remoteDiag);
                        // With no remote running info the message is not sent and the callback
                        // returns early, skipping the steps after this block.
                        if (remoteRunning != null)
                            activity.sendMessage(remoteMessage);
                        else {
                            return;
                        }
                    } catch (NullPointerException e) {
                        Log.e("Sanda", "Error(RemoteDiag):NullPoiterException in Launching!");
                        return;
                    }
                }
                DiagnoseRunningInfo diagnoseRunningInfo = getDiagnoseRunningInfo();
                //获取当前车型软件包ID
                diagnoseRunningInfo.getSoftPackageid();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Service Disconnected
                LoadingDialog.dismiss(context);
                // A lost service is reported by broadcasting the error action with
                // "errFromDiagnoseService" set to "1"; receivers of that action handle the
                // failure.
                if (activity != null) {
                    Intent intent = new Intent("com.renvenix.diagnose.err");
                    intent.putExtra("errFromDiagnoseService", "1");
                    activity.sendBroadcast(intent);
                }
            }
        };
    }

    /**
     * 绑定 诊断服务
     *
     * @param requestCode 请求码
     */
    public void bindDiagnoseService(int requestCode) {
        // The connection must exist before bindService. Creating it also shows the loading dialog
        // unless background or smart diagnosis is running.
        serviceConnection = createServiceConnection(requestCode);
        DiagnoseFlags.init(context);

        // bindService is called on the application context, so the binding is not tied to the
        // activity's own lifetime. A false result means the service could not be bound at all.
        if (!activity.getApplicationContext().bindService(new Intent(activity, DiagnoseService.class),
                serviceConnection, Context.BIND_AUTO_CREATE)) {
            // The failure dialog cannot be cancelled; its button resets the activity's diagnose
            // state and closes the dialog.
            new MessageDialog(context) {
                @Override
                public void onButtonClick(View view, int tag) {
                    activity.resetDiagnoseState2();
                    dismiss();
                }
            }.showWithCancelable(
                    activity.getResources()
                            .getString(R.string.dialog_title_default),
                    activity.getResources()
                            .getString(R.string.start_diag_service_fail_process_tips),
                    false);
        } else {
            // A true result only means the bind request was accepted; the messenger and data
            // business appear later in onServiceConnected.
            activity.onDiagnoseServiceBound();
        }
    }

    /**
     * Returns true only when a showing CustomButtonDialog handles the input; otherwise the caller
     * keeps the input.
     */
    public boolean dispatchDialogInput(String data) {

        // 通用的确认窗口，比如传感器窗口
        if (null != dialog && dialog instanceof CustomButtonDialog && dialog.isShowing()) {
            CustomButtonDialog cdialog = (CustomButtonDialog) dialog;
            return cdialog.handleInput(data);
        }
        return false;
    }

    public OnDiagnoseDataListener getDataListener() {
        return dataListener;
    }

    /**
     * 系统状态
     *
     * @param type the type
     * @param data the data
     */
    private void handleSystemStatus(String type, String data,
                                    ArrayList<BasicBean> list) {
        // Only the first bean is read, so the list must hold at least one BasicSystemStatusBean.
        BasicSystemStatusBean systemStatusBean = (BasicSystemStatusBean) list
                .get(0);
        // Beans whose isNew value is 255 are not added to the session, yet they still take part in
        // the finish check below.
        if (systemStatusBean.getIsNew() != 255) {
            DiagnoseSession.getInstance().addSystemStatus(systemStatusBean);
        }
        // Once the session reports the scan finished, fault codes and status are saved, the
        // progress controller stops, and a fresh DiagnoseProgressFragment is shown.
        if (DiagnoseSession.getInstance().isSystemScanFinished()) {
            DiagnoseSession.getInstance().updateFaultCodes(systemStatusBean);
            DiagnoseSession.getInstance().saveSystemStatus(systemStatusBean);
            ScanProgressController.getInstance().stop();
            showFragment(new DiagnoseProgressFragment(),
                    null,
                    false);
        }
        // An empty reply is sent in every case, whether or not the scan has finished.
        sendByteData("", new byte[]{});
    }

    /**
     * Every element is cast to BasicAITHDIMData, so a list holding any other bean type throws
     * ClassCastException.
     */
    final void showInputDataFragment(String type, String data,
                                     ArrayList<BasicBean> list) {
        ArrayList<BasicAITHDIMData> data_list = new ArrayList<BasicAITHDIMData>();
        for (int i = 0; i < list.size(); i++) {
            data_list.add((BasicAITHDIMData) list.get(i));
        }
        // Without a listener the data opens ImReadinessFragment3 with the list under "InputData"
        // and the data type under "DataType"; with one, the listener gets the same data instead.
        if (dataCallback == null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("InputData", data_list);
            bundle.putString("DataType", data);
            activity.replaceFragmentWithArgs(
                    ImReadinessFragment3.class.getName(), bundle,
                    false);
        } else {
            dataCallback
                    .onInputData(data, data_list);
        }

    }

    /**
     * Same pattern as showInputDataFragment, but the casts are to BasicJLDatastreamBean and the
     * fallback screen is VehicleDataFragment.
     */
    final void showJLDatastream(String type, String data,
                                ArrayList<BasicBean> list) {
        ArrayList<BasicJLDatastreamBean> data_list = new ArrayList<BasicJLDatastreamBean>();
        for (int i = 0; i < list.size(); i++) {
            data_list.add((BasicJLDatastreamBean) list.get(i));
        }
        if (dataCallback == null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("InputData", data_list);
            bundle.putString("DataType", data);
            activity.replaceFragmentWithArgs(
                    VehicleDataFragment.class.getName(), bundle, false);
        } else {
            dataCallback.onJLDatastream(data, data_list);
        }

    }

    /**
     * Wraps a file's bytes and its path into one framed packet. Lengths are written big-endian in
     * two bytes each, so only their low 16 bits are kept.
     */
    private void sendStringPacket(String path) {
        byte[] bigEndian = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ?
                FileUtils.readFileBytes(path) :
                FileUtils.readFileBytes(path);
        // The name field counts one byte more than the path. The extra last byte is never copied
        // into, so it stays zero and ends the name.
        int packageLength = bigEndian.length;
        int nameLength = path.length() + 1;
        // Example: a 10-byte file at a 20-character path gives nameLength 21 and dataLength 4 + 10
        // + 21 = 35, so the buffer is 38 bytes.
        int dataLength = 4 + packageLength + nameLength;
        byte[] buffer = new byte[3 + dataLength];
        int index = 0;

        // The header is a zero byte followed by dataLength, so the first three bytes are not
        // counted in dataLength.
        buffer[index++] = 0x00;
        buffer[index++] = (byte) ((dataLength >> 8) & 0xFF);
        buffer[index++] = (byte) (dataLength & 0xFF);

        // The package block is a two-byte length followed by the file bytes.
        buffer[index++] = (byte) ((packageLength >> 8) & 0xFF);
        buffer[index++] = (byte) (packageLength & 0xFF);
        System.arraycopy(bigEndian, 0, buffer, index, packageLength);
        index += packageLength;

        // The name block is a two-byte length followed by the path bytes.
        buffer[index++] = (byte) ((nameLength >> 8) & 0xFF);
        buffer[index++] = (byte) (nameLength & 0xFF);
        byte[] nameBytes = path.getBytes();
        // nameLength - 1 bytes are copied, which leaves the final buffer byte at its initial zero.
        System.arraycopy(nameBytes, 0, buffer, index, nameLength - 1);

        sendByteData("", buffer);
    }

    /**
     * A missing stored file is answered with an empty byte reply, so the requester is answered
     * either way.
     */
    final void sendStoredString() {
        String path = PathUtils.getStoredPath(context);
        if (PathUtils.exists(path)) {
            sendStringPacket(path);
        } else {
            sendByteData("", new byte[]{});
        }
    }

    /**
     * Only the first bean is shown. It is passed under "data" with the type under "dataType" to a
     * new ShowHtmlDataFragment.
     */
    final void showHtmlDialog(String type, String data,
                              ArrayList<BasicBean> list) {
        BasicHTMLDialogBean basicHTMLDialogBean = (BasicHTMLDialogBean) list
                .get(0);
        // Any open fault-code view is closed before the HTML page is added.
        if (faultCodeView != null) {
            faultCodeView.dismiss();
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", basicHTMLDialogBean);
        bundle.putString("dataType", data);

        ShowHtmlDataFragment showHtmlDataFragment = new ShowHtmlDataFragment();
        showHtmlDataFragment.setArguments(bundle);
        showFragment(showHtmlDataFragment, null, false);
    }

    /**
     * 故障码系统状态
     *
     * @param data the data
     * @param type the type
     */
    final void handleFaultCodeStatus(String data, String type,
                                     ArrayList<BasicBean> list) {
        // The whole list is copied, and one bean flagged online is enough to send everything to
        // the online view.
        ArrayList<BasicSystemStatusBean> systemList = new ArrayList<>();
        boolean isOnline = false;
        for (int i = 0; i < list.size(); i++) {
            BasicSystemStatusBean bean = (BasicSystemStatusBean) list.get(i);
            systemList.add(bean);
            if (bean.isFaultCodeOnline()) {
                isOnline = true;
            }
        }
        String hasContinue = "";
        // For type "26" the text after a leading "3000" becomes the continue marker and the data
        // is blanked. Example: "30001" gives hasContinue "1" and data "".
        if (data.startsWith("3000") && type.equals("26")) {
            hasContinue = data.substring("3000".length());
            data = "";
        }
        // Online codes go through the login-gated forward; offline lists go straight to the fault
        // code screen.
        if (isOnline) {
            openFaultCodeView(data, type, systemList, hasContinue);
        } else {
            showFaultCodeFragment(data, type, systemList, hasContinue);
        }
    }

    /**
     * cmd is passed in but not used below. The forwarded type is str with hasContinue appended,
     * for example "26" plus "1" gives "261".
     */
    public void openFaultCodeView(final String cmd, final String str,
                                  final ArrayList<BasicSystemStatusBean> list, final String hasContinue) {
        final String type = str + hasContinue;
        // Only a stored login_state of "1" counts as logged in; a missing value defaults to "0".
        if (!PreferenceHelper.getInstance(context)
                .getString("login_state", "0")
                .equalsIgnoreCase("1")) {
            // In offline mode the user sees a login tip and the codes are filled in locally
            // instead of looked up online.
            if (FormatUtils.isOfflineMode(context)) {
                ToastUtils2.showToast(context, R.string.login_tip);
                fillFaultCodes(type, list, hasContinue);
            } else {
                // 去登录
                activity.setCallback(context, new DiagnoseActivity.ResultCallback() {
                    @Override
                    public void onResult(Object o) {
                        // After a successful login the list goes to the activity under request
                        // code 600015, the same forward a logged-in user gets at once.
                        Bundle data = new Bundle();
                        data.putInt("RequestCode", 600015);
                        data.putSerializable("data",
                                list);
                        data.putString("data_type",
                                type);
                        activity.forwardBundle(data);
                    }

                    @Override
                    public void onError(Object o) {
                        // A failed login falls back to local fault code filling, so the screen
                        // still appears.
                        fillFaultCodes(type, list, hasContinue);
                    }
                });
            }
        } else {
            Bundle data = new Bundle();
            data.putInt("RequestCode", 600015);
            data.putSerializable("data", list);
            data.putString("data_type", type);
            activity.forwardBundle(data);
        }
    }

    /**
     * Does nothing at all while DiagnoseConstants.FAULTCODE_REFRESH is false.
     */
    public void showFaultCodeFragment(String cmd, final String type,
                                      final ArrayList<BasicSystemStatusBean> list, String hasContinue) {
        if (DiagnoseConstants.FAULTCODE_REFRESH) {
            // A new FaultCodeFragment is made when no listener is set or the running info is not
            // yet in fault-code state; later refreshes go to the listener.
            if (dataCallback == null || !getDiagnoseRunningInfo().isFaultCode()) {
                getDiagnoseRunningInfo().setFaultCode(true);
                FaultCodeFragment fragment = new FaultCodeFragment();
                Bundle bundle = DiagnoseBundles
                        .buildSystemStatusBundle(cmd, type, list);
                // The continue marker goes into the bundle only for type "26", the one type
                // handleFaultCodeStatus extracts it for.
                if (type.equals("26")) {
                    bundle.putString("HasContinue", hasContinue);
                }
                fragment.setArguments(bundle);
                showFragment(fragment, null, false);
                faultCodeShown = true;
            } else {
                // The listener gets a boolean that is true only when the marker is exactly "1".
                dataCallback.onFaultCodeStatus(list,
                        hasContinue.equals("1"));
            }
        }
    }

    /**
     * Forwards the first bean's title as "db_key" and its value as the download path under request
     * code 60004, then sends that request code.
     */
    final void handleWebSiteQuery(String webSiteCmd, final String type,
                                  final ArrayList<BasicBean> list) {
        // Reads login_state with no default, unlike openFaultCodeView, and treats only "1" as
        // logged in.
        if (!PreferenceHelper
                .getInstance(context)
                .getString("login_state")
                .equalsIgnoreCase("1")) {
            // Offline, the request is answered at once with an empty reply and no lookup is made.
            if (FormatUtils.isOfflineMode(context)) {
                ToastUtils2.showToast(context, R.string.login_tip);
                sendByteData("", new byte[]{});
            } else {
                // 去登录
                activity.setCallback(context, new DiagnoseActivity.ResultCallback() {
                    // The bean is read only after login succeeds, so the list is not touched until
                    // then.
                    @Override
                    public void onResult(Object o) {
                        BasicQueryWebSiteBean basicQueryWebSiteBean = (BasicQueryWebSiteBean) list
                                .get(0);
                        Bundle bundle = new Bundle();
                        bundle.putInt("RequestCode", 60004);
                        bundle.putString("data_type",
                                type);
                        bundle.putString(
                                "db_key",
                                basicQueryWebSiteBean.getTitle());
                        bundle.putString(
                                "filePathBWM_FP_download",
                                basicQueryWebSiteBean.getValue());
                        activity.forwardBundle(bundle);
                        sendRequest(60004);
                    }

                    @Override
                    public void onError(Object o) {
                        // A failed login is answered with type "82" and an empty payload, unlike
                        // the empty type used by the offline path.
                        sendByteData(
                                "82",
                                new byte[]{});
                    }
                });
            }
        } else {
            // Already logged in: same forward and request as the login success callback above.
            BasicQueryWebSiteBean basicQueryWebSiteBean = (BasicQueryWebSiteBean) list
                    .get(0);
            Bundle bundle = new Bundle();
            bundle.putInt("RequestCode", 60004);
            bundle.putString("db_key",
                    basicQueryWebSiteBean.getTitle());
            bundle.putString("data_type", type);
            bundle.putString("filePathBWM_FP_download",
                    basicQueryWebSiteBean.getValue());
            activity.forwardBundle(bundle);
            sendRequest(60004);
        }
    }

    RpcClient rpcClient;

    /**
     * Needs a bean holding exactly two query entries; anything else, including a null bean, is
     * answered with an empty reply and nothing is forwarded.
     */
    final void handleQueryArgToWebSite(String data, final String type,
                                       ArrayList<BasicBean> lists) {
        final BasicQueryArgToWebSiteBean basicQueryArgToWebSiteBean = (BasicQueryArgToWebSiteBean) lists
                .get(0);
        if (basicQueryArgToWebSiteBean == null
                || basicQueryArgToWebSiteBean.getQueryWebSiteBean()
                .size() != 2) {
            sendByteData("", new byte[]{});
            return;
        }
        Bundle bundle = new Bundle();
        // The bean goes to the activity under request code 60005, and the same code is then sent
        // as a request.
        bundle.putInt("RequestCode", 60005);
        bundle.putSerializable("queryArgToWebSiteBean",
                basicQueryArgToWebSiteBean);
        bundle.putString("data_type", type);
        activity.forwardBundle(bundle);
        sendRequest(60005);
    }

    /**
     * Null beans are skipped while soft IDs are gathered.
     */
    final void handleSoftIds(String data, final String type,
                             ArrayList<BasicBean> lists) {
        List<String> softlist = new ArrayList<String>();
        for (int i = 0; i < lists.size(); i++) {
            BasicSoftIDBean basicSoftIDBean = (BasicSoftIDBean) lists.get(i);
            if (basicSoftIDBean != null) {
                softlist.add(basicSoftIDBean.getSoftID());
            }
        }
        // When FormatUtils says the reply should be skipped, the method returns without answering;
        // otherwise an empty reply is sent.
        if (FormatUtils.shouldSkipSoftIdReply(context)) {
            return;
        }
        sendByteData("", new byte[]{});
    }

    /**
     * Every element must be a BasicOnlineCodeLib. Logged-in users forward the list under request
     * code 600015.
     */
    final void handleOnlineCodeLib(String cmd, final String dataType,
                                   ArrayList<BasicBean> lists) {
        final ArrayList<BasicOnlineCodeLib> codeLibs = new ArrayList<BasicOnlineCodeLib>();
        for (int i = 0; i < lists.size(); i++) {
            codeLibs.add((BasicOnlineCodeLib) lists.get(i));
        }
        if (!PreferenceHelper.getInstance(context)
                .getString("login_state").equalsIgnoreCase("1")) {
            // Offline or after a failed login, codes are built locally through
            // handleFaultCodeCallback, which keys on dataType.
            if (FormatUtils.isOfflineMode(context)) {
                ToastUtils2.showToast(context, R.string.login_tip);
                handleFaultCodeCallback(dataType, codeLibs);
            } else {
                activity.setCallback(context, new DiagnoseActivity.ResultCallback() {
                    @Override
                    public void onResult(Object arg0) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("RequestCode", 600015);
                        bundle.putSerializable("data",
                                codeLibs);
                        bundle.putString("data_type",
                                dataType);
                        activity.forwardBundle(bundle);
                    }

                    @Override
                    public void onError(Object arg0) {
                        handleFaultCodeCallback(dataType, codeLibs);
                    }
                });
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("RequestCode", 600015);
            bundle.putSerializable("data", codeLibs);
            bundle.putString("data_type", dataType);
            activity.forwardBundle(bundle);
        }

    }

    /**
     * Only the first bean is used, and it is forwarded under request code 600016 with no data
     * type.
     */
    final void handleOnlineArith(String type, final String dataType,
                                 ArrayList<BasicBean> list) {
        final BasicOnlineArithBean arith = (BasicOnlineArithBean) list.get(0);
        // Here login is judged by the value "0", also the default when unset, so any other stored
        // value counts as logged in.
        if ("0".equals(PreferenceHelper.getInstance(context)
                .getString("login_state", "0"))) {
            // 去登录
            if (FormatUtils.isOfflineMode(context)) {
                ToastUtils2.showToast(context, R.string.login_tip);
                sendByteData("", new byte[]{});
            } else {
                activity.setCallback(context, new DiagnoseActivity.ResultCallback() {
                    @Override
                    public void onResult(Object o) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("RequestCode", 600016);
                        bundle.putSerializable("data",
                                arith);
                        activity.forwardBundle(bundle);
                    }

                    @Override
                    public void onError(Object o) {
                        // A failed login is answered with type "82" and an empty payload.
                        sendByteData(
                                "82",
                                new byte[]{});
                    }
                });
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("RequestCode", 600016);
            bundle.putSerializable("data", arith);
            activity.forwardBundle(bundle);
        }
    }

    /**
     * For each online system, each online code lib ID becomes a BasicFaultCodeBean added to that
     * system's own fault code list. The list is changed in place before the fragment is shown.
     */
    private void fillFaultCodes(String type,
                                ArrayList<BasicSystemStatusBean> list, String hasContinue) {
        BasicFaultCodeBean basicFaultCodeBean;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isFaultCodeOnline()) {
                ArrayList<BasicFaultCodeBean> faultCodeList = list.get(i)
                        .getSystemFaultCodeBean();
                // Each online entry is cast to BasicOnlineCodeLib, so the online list must hold
                // only that type.
                int len = list.get(i).getOnlineFaultCodeList().size();
                for (int j = 0; j < len; j++) {
                    String id = ((BasicOnlineCodeLib) list.get(i)
                            .getOnlineFaultCodeList().get(j)).getCodeID();
                    // IDs need at least eight characters and are split into four comma-joined
                    // pairs. Example: "12345678" gives "12,34,56,78", then the suffix derived from
                    // "56" and "78" is appended.
                    String idt = id.substring(0, 2) + ","
                            + id.substring(2, 4) + ","
                            + id.substring(4, 6) + ","
                            + id.substring(6, 8);
                    idt += FormatUtils.getCodeSuffix(
                            id.substring(4, 6),
                            id.substring(6, 8));
                    basicFaultCodeBean = new BasicFaultCodeBean();
                    basicFaultCodeBean.setId(id);
                    basicFaultCodeBean.setTitle(idt);
                    // No description is looked up; each locally built code carries the fixed text
                    // "CONSULT HANDBOOK".
                    basicFaultCodeBean.setContext("CONSULT HANDBOOK");
                    faultCodeList.add(basicFaultCodeBean);
                }
            }
        }
        // Reuses the "3000"/"26" pair so the fragment is built as a type "26" status screen,
        // keeping the continue marker.
        showFaultCodeFragment("3000",
                "26", list, hasContinue);
    }

    /**
     * Builds fault codes from the same eight-character ID format as fillFaultCodes, but hands them
     * to dataListener instead of a fragment.
     */
    private void handleFaultCodeCallback(String cmd,
                                         ArrayList<BasicOnlineCodeLib> list) {
        BasicFaultCodeBean basicFaultCodeBean;
        // Only "81" and "86" build a code list; "83" forwards null to the activity, and any other
        // value does nothing.
        if (cmd.equals("81")
                || cmd.equals("86")) {
            ArrayList<BasicFaultCodeBean> list4Cb = new ArrayList<BasicFaultCodeBean>();
            final int len = list.size();
            for (int i = 0; i < len; i++) {
                String id = list.get(i).getCodeID();
                String idt = id.substring(0, 2) + ","
                        + id.substring(2, 4) + ","
                        + id.substring(4, 6) + ","
                        + id.substring(6, 8);
                idt += FormatUtils.getCodeSuffix(
                        id.substring(4, 6),
                        id.substring(6, 8));
                basicFaultCodeBean = new BasicFaultCodeBean();
                basicFaultCodeBean.setId(id);
                basicFaultCodeBean.setTitle(idt);
                basicFaultCodeBean.setContext("CONSULT HANDBOOK");
                list4Cb.add(basicFaultCodeBean);
            }
            // dataListener passes the list on only when dataCallback is set; otherwise the codes
            // are dropped.
            dataListener.onDiagnoseFaultCodeDataCallback(cmd,
                    list4Cb);
        } else if (cmd
                .equals("83")) {
            activity.forwardObject((Object) null);
        }

    }

    /**
     * TAG may be null, as every caller in this class passes; the activity does the actual fragment
     * transaction.
     */
    public void showFragment(final Fragment frg, final String TAG, boolean rightInAnimation) {
        activity.addFragment(frg, TAG, rightInAnimation);
    }

    /**
     * Always replies to the activity's own reply messenger.
     */
    public void sendCommand(String type, String command, int flag) {
        sendCommandWithReply(type, command, flag, activity.getReplyMessenger());
    }

    /**
     * With both type and command null a bare message goes out with messen as its reply target.
     * Otherwise type and command travel in the bundle and the reply target is the activity's
     * messenger, not messen.
     */
    public void sendCommandWithReply(String type, String command, int flag,
                                     Messenger messen) {
        if (type == null && command == null) {
            Message message = Message.obtain(null, flag);
            message.replyTo = messen;
            activity.sendMessage(message);
        } else {
            Message message = Message.obtain(null, flag);
            message.replyTo = activity.getReplyMessenger();
            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            bundle.putString("cmd", command);
            message.setData(bundle);
            activity.sendMessage(message);
        }
    }

    /**
     * Unlike sendCommandWithReply, both branches reply to messen. The null check looks only at
     * type, so a null command with a type still goes out with a bundle.
     */
    public void sendPagedCommand(String type, String command, int page,
                                 int flag, Messenger messen) {
        Message message;
        if (type == null) {
            message = Message.obtain(null, flag);
            message.replyTo = messen;
            activity.sendMessage(message);
        } else {
            message = Message.obtain(null, flag);
            message.replyTo = messen;

            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            bundle.putString("cmd", command);
            bundle.putInt("page", page);

            message.setData(bundle);
            activity.sendMessage(message);
        }

    }

    /**
     * Shorthand that always passes true as the flag.
     */
    public void sendRequest(int arg0) {
        sendRequestFlag(arg0, true);
    }

    public void sendRequestFlag(int arg0, boolean flag) {
        activity.sendRequestCode(arg0, flag);
    }

    /**
     * Same null rule and reply target choice as sendCommandWithReply, but the command is a string
     * list under "cmd".
     */
    public void sendStringListCommand(String type, ArrayList<String> list,
                                      int flag, Messenger messen) {
        if (type == null && list == null) {
            Message message = Message.obtain(null, flag);
            message.replyTo = messen;
            activity.sendMessage(message);
        } else {
            Message message = Message.obtain(null, flag);
            message.replyTo = activity.getReplyMessenger();
            Bundle bundle = new Bundle();
            bundle.putString("type",
                    type);
            bundle.putStringArrayList(
                    "cmd", list);
            message.setData(bundle);
            activity.sendMessage(message);
        }
    }

    /**
     * Every byte command uses message code 24. The bare message, with messen as reply target, is
     * sent only when both type and command are null.
     */
    public void sendByteCommand(String type, byte[] command,
                                Messenger messen) {
        if (type == null && command == null) {
            Message message = Message.obtain(null,
                    24);
            message.replyTo = messen;
            activity.sendMessage(message);
        } else {
            Message message = Message.obtain(null,
                    24);
            message.replyTo = activity.getReplyMessenger();
            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            bundle.putByteArray("cmd", command);
            message.setData(bundle);
            activity.sendMessage(message);
        }
    }

    /**
     * Always goes through the bundled branch, because callers pass a non-null array (often empty)
     * as the reply.
     */
    public void sendByteData(String type, byte[] command) {
        sendByteCommand(type, command, activity.getReplyMessenger());
    }

    /**
     * 返回诊断状态信息，首次调用时创建并写入应用版本号
     */
    public DiagnoseRunningInfo getDiagnoseRunningInfo() {
        // Creates the info on first use and stores the app version. Example: versionName "2.1" is
        // stored as "V2.1", while "v2.1" is kept as it is.
        if (runningInfo == null) {
            runningInfo = new DiagnoseRunningInfo();
            try {
                PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                StringBuffer appVersionString = new StringBuffer(pi.versionName);
                if (appVersionString.charAt(0) != 'V' && appVersionString.charAt(0) != 'v') {
                    appVersionString.insert(0, 'V');
                }
                runningInfo.setAppVersion(appVersionString.toString());
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return runningInfo;
    }

    /**
     * The next getDiagnoseRunningInfo call rebuilds the info and reads the app version again.
     */
    public void clearRunningInfo() {
        runningInfo = null;
    }

    /**
     * 获取诊断 状态
     */
    final void refreshDiagnoseStatus() {
        getDiagnoseRunningInfo().getDiagnoseStatue();
    }

    private ArrayList<CarConsInfomationBean> carConsInfoList;
    /**
     * Handed to the UI data business in onServiceConnected, so every service alert dialog reports
     * its show, dismiss and translate events here.
     */
    private DiagnoseAlertDialog.DiagnoseAlertDialogCallback alertDialogCallback = new DiagnoseAlertDialog.DiagnoseAlertDialogCallback() {

        @Override
        public void dealWithDialogShowing(Object dialog) {
            // The showing flag is written only when at least one of the three sync checks passes;
            // otherwise dialog state is not tracked.
            if (AppSettings.isDialogStateSynced() ||
                    FormatUtils.isDialogStateSyncedModel(context) ||
                    FormatUtils.isDialogStateSyncedVersion(context)) {
                FormatUtils.setDialogShowing(context, true);
            }
        }

        @Override
        public void dealWithDialogDismiss(Object dialog) {
            if (AppSettings.isDialogStateSynced() ||
                    FormatUtils.isDialogStateSyncedModel(context) ||
                    FormatUtils.isDialogStateSyncedVersion(context)) {
                FormatUtils.setDialogShowing(context, false);
            }
        }

        @Override
        public void dealWithTranslate(final DiagnoseAlertDialog.Builder builder, final List<String> needTranslate) {
            // The translation helper is made on first use and reused for later dialogs.
            if (translateHelper == null)
                translateHelper = new TranslationTask(context);
            // Translated terms are applied to the dialog as they arrive; the finish callback
            // resets the dialog text whether or not translation worked.
            translateHelper.startTranslate(needTranslate, new TranslateCallback() {

                @Override
                public void onTranslated(Map<String, String> terms) {
                    builder.setTranslateText(terms);
                }

                @Override
                public void onFinished() {
                    // A network tip is shown only when translation ends with no connection.
                    if (!AppLauncher.isNetworkConnected(context)) {
                        activity.showTip(context.getString(R.string.common_network_unavailable));
                    }
                    builder.resertText();
                }
            });
        }

        @Override
        public boolean showTranslateBtn() {
            String currentLanguage = LanguageUtil.getCurrentLanguage();
            int diagnoseStatue = getDiagnoseRunningInfo()
                    .getDiagnoseStatue();
            // The button needs a diagnose status above 1 and the "is_provides_translation"
            // preference turned on, along with the language checks that follow.
            return diagnoseStatue > 1
                    && PreferenceHelper
                    .getInstance(context)
                    .getBoolean("is_provides_translation", false)
                    && !currentLanguage.equalsIgnoreCase("")
                    && !currentLanguage.equalsIgnoreCase("")
                    && !currentLanguage.equalsIgnoreCase("")
                    && !currentLanguage.equalsIgnoreCase("")
                    && !currentLanguage.equalsIgnoreCase("");
        }
    };
    /**
     * 处理回调的数据
     */
    private OnDiagnoseDataListener dataListener = new OnDiagnoseDataListener() {

        // Each callback below forwards only while dataCallback is set; with no listener, service
        // data sent here is dropped.
        @Override
        public void onDiagnoseDatastreamSelectMenuDataCallback(String commandType,
                                                               ArrayList<BasicSelectMenuBean> dataStream,
                                                               boolean isNew) {
            if (dataCallback != null) {
                dataCallback.onDatastreamSelectMenu(commandType, dataStream, isNew);
            }
        }

        @SuppressWarnings("rawtypes")
        @Override
        public void onDiagnoseDatastreamCallback(final String commandType,
                                                 final ArrayList dataStream, final String commandString,
                                                 final String isNew, final String totalPack) {
            if (dataCallback != null) {
                dataCallback.onDataStream(commandType, dataStream,
                        commandString, isNew, totalPack);
            }
        }

        @Override
        public void onDiagnoseFaultCodeDataCallback(String commandType,
                                                    ArrayList<BasicFaultCodeBean> dataStream) {
            if (dataCallback != null) {
                dataCallback.onFaultCodes(commandType, dataStream);
            }
        }
    };

    // 获取系统配置后回复诊断库
    private void handleGetFTSysCfg(ArrayList<BasicBean> list) {
        // Only the first bean is read; getMode gives the mode tested below.
        BasicGetFTSysCfg sysCfg = (BasicGetFTSysCfg) list.get(0);
        sysCfg.getRomNum();
        int mode = sysCfg.getMode();
        LogUtils.i("", "---28--- mode:" + sysCfg.getMode() + " rodom:" + sysCfg.getRomNum());
        // Reads the field directly, so with no running info yet the check is skipped. With an
        // empty soft package ID and mode 128, the reply is empty instead of a config frame.
        if (runningInfo != null && runningInfo.getSoftPackageid().equals("") && mode == 128) {
            sendByteData("", new byte[]{});
            return;
        }
        // Otherwise the reply is the config frame that getSysCfg builds from the bean's ROM
        // number.
        sendByteData("", getSysCfg(sysCfg.getRomNum()));
    }

    /**
     * Builds a frame whose third byte holds the number of bytes after it (30). It has two groups:
     * seven byte pairs for indexes 1 to 5, 8 and 11, then six pairs for indexes 1 to 6.
     */
    public byte[] getDefaultSysCfg(int romNum) {
        return new byte[]{0, 0, 30, 0, 7, highByte(romNum, 1), lowByte(romNum, 1), highByte(romNum, 2), lowByte(romNum, 2),
                highByte(romNum, 3), lowByte(romNum, 3), highByte(romNum, 4), lowByte(romNum, 4),
                highByte(romNum, 5), lowByte(romNum, 5), highByte(romNum, 8), lowByte(romNum, 8),
                highByte(romNum, 11), lowByte(romNum, 11), 0, 6, highByte(romNum, 1), lowByte(romNum, 1),
                highByte(romNum, 2), lowByte(romNum, 2), highByte(romNum, 3), lowByte(romNum, 3),
                highByte(romNum, 4), lowByte(romNum, 4), highByte(romNum, 5), lowByte(romNum, 5),
                highByte(romNum, 6), lowByte(romNum, 6)};
    }

    /**
     * Four byte pairs for indexes 1, 2, 3 and 7; the third byte, 12, counts the bytes after it.
     */
    private byte[] getFourItemSysCfg(int romNum) {
        return new byte[]{0, 0, 12, -1, -1, 0, 4, highByte(romNum, 1), lowByte(romNum, 1), highByte(romNum, 2),
                lowByte(romNum, 2), highByte(romNum, 3), lowByte(romNum, 3), highByte(romNum, 7), lowByte(romNum, 7)};
    }

    /**
     * Chooses the frame layout. Input type "5" gives a four- or five-pair frame, depending on the
     * package ID's soft type. Other input types give a six-pair frame, or the extended two-group
     * frame when DeviceSnUtils reports it.
     */
    private byte[] getSysCfg(int romNum) {
        if (DiagnoseConstants.DIAG_INPUT_TYPE.equals("5")) {
            // Without car info, or with an empty package ID, the five-pair frame below is used.
            DiagCarInfo carInfo = DiagnoseSession.getInstance().getDiagCarInfo();
            if (carInfo != null) {
                String packageId = carInfo.getPackageId();
                LogUtils.i("", "\u5f53\u524d\u8bca\u65ad\u8f66\u578b\u8f6f\u4ef6:" + packageId);
                if (!StringUtils2.isEmpty(packageId) && LaunchUtils.getSoftType(packageId).equalsIgnoreCase("")) {
                    LogUtils.i("",
                            "");
                    // In this four-pair frame the pairs start at index 2, not 1, so indexes 2 to 5
                    // are used.
                    return new byte[]{0, 0, 12, -1, -1, 0, 4, highByte(romNum, 2), lowByte(romNum, 2),
                            highByte(romNum, 3), lowByte(romNum, 3), highByte(romNum, 4), lowByte(romNum, 4),
                            highByte(romNum, 5), lowByte(romNum, 5)};
                }
            }
            LogUtils.i("", "");
            // Five pairs for indexes 1 to 5; the third byte, 14, counts the bytes after it.
            return new byte[]{0, 0, 14, -1, -1, 0, 5, highByte(romNum, 1), lowByte(romNum, 1), highByte(romNum, 2),
                    lowByte(romNum, 2), highByte(romNum, 3), lowByte(romNum, 3), highByte(romNum, 4),
                    lowByte(romNum, 4), highByte(romNum, 5), lowByte(romNum, 5)};
        }
        LogUtils.i("", "\u8bca\u65ad\u529f\u80fd\u7cfb\u7edf\u914d\u7f6e");
        if (!DeviceSnUtils.isExtendedSysCfg()) {
            // Six pairs for indexes 1 to 6; the third byte, 16, counts the bytes after it.
            return new byte[]{0, 0, 16, -1, -1, 0, 8, highByte(romNum, 1), lowByte(romNum, 1), highByte(romNum, 2),
                    lowByte(romNum, 2), highByte(romNum, 3), lowByte(romNum, 3), highByte(romNum, 4),
                    lowByte(romNum, 4), highByte(romNum, 5), lowByte(romNum, 5), highByte(romNum, 6),
                    lowByte(romNum, 6)};
        }
        // Extended frame: nine pairs for indexes 1 to 5, 8, 11, 12 and 13, then six pairs for
        // indexes 1 to 6. The third byte, 34, counts every byte after it.
        return new byte[]{0, 0, 34, 0, 9, highByte(romNum, 1), lowByte(romNum, 1), highByte(romNum, 2),
                lowByte(romNum, 2), highByte(romNum, 3), lowByte(romNum, 3), highByte(romNum, 4), lowByte(romNum, 4),
                highByte(romNum, 5), lowByte(romNum, 5), highByte(romNum, 8), lowByte(romNum, 8),
                highByte(romNum, 11), lowByte(romNum, 11), highByte(romNum, 12), lowByte(romNum, 12),
                highByte(romNum, 13), lowByte(romNum, 13), 0, 8,
                highByte(romNum, 1), lowByte(romNum, 1), highByte(romNum, 2), lowByte(romNum, 2),
                highByte(romNum, 3), lowByte(romNum, 3), highByte(romNum, 4), lowByte(romNum, 4),
                highByte(romNum, 5), lowByte(romNum, 5), highByte(romNum, 6), lowByte(romNum, 6)};
    }

    void handleFcaData(String cmd, String type, ArrayList<BasicBean> list) {
        // The FCA helper is made once per manager and sends its frames through the activity.
        if (null == fcaModel) {
            fcaModel = new FCALogicUtils(activity);
            fcaModel.setFrameSender(activity);

        }
        // Null or empty lists are ignored; only the first bean is used.
        if (null != list && list.size() > 0) {
            BasicFCADataBean fcaData = (BasicFCADataBean) list.get(0);
            // Both calls pass built text about the request to setLanguage before the request is
            // dispatched.
            fcaModel.setLanguage("------FCA START---------\u5b50\u6a21\u5f0f:" + fcaData.getFunType() + "----");
            fcaModel.setLanguage("****dealFCADiagnoseData FunType:" + fcaData.getFunType() + "" +
                    fcaData.getVin() +
                    " Certificate:" + fcaData.getHexCertificate() + "" +
                    fcaData.getHexUUID() +
                    " PolicyType:" + fcaData.getPolicyType() + "" +
                    fcaData.getSgwSn() + "***");
            // 诊断中只需要管理结果回调
            if (isDiagnosing()) {
                // While the status is 1, only the result listener is registered and none of the
                // function types below is run.
                fcaModel.registerListener();
            } else {
                // Function types 1 to 7 each start one FCA step; any other value does nothing.
                // Null or empty string fields are passed as "" and others are trimmed first.
                if (1 == fcaData.getFunType()) {
                    fcaModel.login();

                } else if (2 == fcaData.getFunType()) {
                    fcaModel.requestEuropeLogin(TextUtils.isEmpty(fcaData.getVin()) ? "" : fcaData.getVin().trim(),
                            TextUtils.isEmpty(fcaData.getPolicyType()) ? "" : fcaData.getPolicyType().trim(),
                            TextUtils.isEmpty(fcaData.getHexUUID()) ? "" : fcaData.getHexUUID().trim(),
                            TextUtils.isEmpty(fcaData.getSgwSn()) ? "" : fcaData.getSgwSn().trim());

                } else if (3 == fcaData.getFunType()) {
                    fcaModel.requestSgwChallenge(TextUtils.isEmpty(fcaData.getHexCertificate()) ? "" : fcaData.getHexCertificate().trim());

                } else if (4 == fcaData.getFunType()) {
                    fcaModel.sendMultiFrameCommand(TextUtils.isEmpty(fcaData.getVin()) ? "" : fcaData.getVin().trim());

                } else if (5 == fcaData.getFunType()) {
                    fcaModel.sendFrame(fcaData.getArrCmdData());

                } else if (6 == fcaData.getFunType()) {
                    fcaModel.sendHexCertificate(TextUtils.isEmpty(fcaData.getHexCertificate()) ? "" : fcaData.getHexCertificate().trim());

                } else if (7 == fcaData.getFunType()) {
                    fcaModel.sendTrackResponse(TextUtils.isEmpty(fcaData.getHexCertificate()) ? "" : fcaData.getHexCertificate().trim());

                }

            }
        }

    }

    /**
     * True only for status 1; every branch here that says not diagnosing is testing this value.
     */
    private boolean isDiagnosing() {
        return getDiagnoseRunningInfo() != null && getDiagnoseRunningInfo().getDiagnoseStatue() == 1;
    }

    /**
     * The type of the first element picks the branch, and later elements are cast to the same
     * type, so mixed lists throw ClassCastException. An empty or null list is ignored.
     */
    private void handleDataStreamCallback(ArrayList<BasicBean> list) {
        if (list != null && list.size() > 0) {
            if (list.get(0) instanceof BasicSelectDSWithClsBean) {
                // 选择菜单
                ArrayList<BasicSelectDSWithClsBean> basicSelectDSWithClsBeanArrayList = new ArrayList<BasicSelectDSWithClsBean>();
                for (int i = 0; i < list.size(); i++) {
                    basicSelectDSWithClsBeanArrayList
                            .add((BasicSelectDSWithClsBean) list.get(i));
                }
            } else if (list.get(0) instanceof BasicSelectMenuBean) {
                // A select menu list is forwarded as the new data stream select type, with isNew
                // false.
                ArrayList<BasicSelectMenuBean> basicSelectMenuBeanArrayList = new ArrayList<BasicSelectMenuBean>();
                for (int i = 0; i < list.size(); i++) {
                    basicSelectMenuBeanArrayList
                            .add((BasicSelectMenuBean) list.get(i));
                }

                dataListener
                        .onDiagnoseDatastreamSelectMenuDataCallback(
                                DiagnoseConstants.UI_TYPE_DATA_STREAM_SELECT_NEW,
                                basicSelectMenuBeanArrayList, false);
            } else if (list.get(0) instanceof BasicDefDataStreamInfoBean) {
                // The info bean is stored in the shared DiagnoseProcessInfoUtil first, so the
                // value branch below reads from the same singleton. Each item is then converted to
                // a BasicDataStreamBean.
                ArrayList<BasicDataStreamBean> dataStream = new ArrayList<BasicDataStreamBean>();
                DiagnoseProcessInfoUtil.getInstance()
                        .setDefDataStreamInfoBean(
                                (BasicDefDataStreamInfoBean) list
                                        .get(0));

                ArrayList<BasicDefDataStreamBean> def_datastream_list = ((BasicDefDataStreamInfoBean) list
                        .get(0)).getArrDs();
                for (int i = 0; i < def_datastream_list.size(); i++) {
                    dataStream.add(
                            def_datastream_list.get(i).toDataStreamBean());
                }

                int count = dataStream.size();

                // The item count is stored in the running info and also sent as the total pack
                // string. Example: 12 items give "12", with isNew "0".
                getDiagnoseRunningInfo().setDataStreamCount(count);
                dataListener
                        .onDiagnoseDatastreamCallback(
                                DiagnoseConstants.UI_TYPE_DATA_STREAM_ALL_INFO_NEW,
                                dataStream, "", "0",
                                String.valueOf(count));
                // Outside diagnosing status 1, the service gets a type "82" reply built from the
                // stored info and the current flag; the listener has already been called.
                if (!isDiagnosing()) {
                    activity
                            .sendData(
                                    "82",
                                    DiagnoseProcessInfoUtil
                                            .getInstance()
                                            .getReturnForDSAllInfor(
                                                    0,
                                                    DiagnoseFlags.getCurrentFlag()));
                }

            } else if (list.get(0) instanceof BasicDefDataStreamValueBean) {
                ArrayList<BasicDefDataStreamValueBean> sourceDatastream = new ArrayList<BasicDefDataStreamValueBean>();
                for (int i = 0; i < list.size(); i++) {
                    sourceDatastream.add(
                            (BasicDefDataStreamValueBean) list.get(i));
                }
                // Raw values are merged into display beans through the same singleton that the
                // info branch filled.
                ArrayList<BasicDataStreamBean> refreshedDatastream = DiagnoseProcessInfoUtil
                        .getInstance().setValueInfoForNewDataStream(
                                sourceDatastream);
                // The reply is built from whether the running info records data streams and
                // whether DataStreamManager, when present, has recording on. A missing manager
                // counts as not recording. The reply goes out before the listener is called.
                if (!isDiagnosing()) {
                    byte[] returnVal = DiagnoseProcessInfoUtil
                            .getInstance()
                            .getRefDsRet(
                                    getDiagnoseRunningInfo()
                                            .isDatastreamRecord(),
                                    DataStreamManager.getInstance() == null
                                            ? false
                                            : DataStreamManager.getInstance().isRecordEnabled());
                    activity.sendData(
                            "82",
                            returnVal);

                }
                // The listener gets the refreshed beans with empty command, isNew and total pack
                // strings.
                this.dataListener
                        .onDiagnoseDatastreamCallback(
                                DiagnoseConstants.UI_TYPE_DATA_STREAM_ALL_INFO_NEW,
                                refreshedDatastream, "", "", "");

            }
        }
    }

    /**
     * Takes bits 8 to 15 of the mixed key for one frame index.
     */
    private static byte highByte(int seed, int index) {
        return (byte) ((mixKey(seed, index) >> 8) & 0xFF);
    }

    /**
     * Takes bits 0 to 7 of the same mixed key, so highByte then lowByte together give a 16-bit
     * big-endian value.
     */
    private static byte lowByte(int seed, int index) {
        return (byte) (mixKey(seed, index) & 0xFF);
    }

    // 按序号对随机数做移位异或，得到配置校验值
    private static int mixKey(int seed, int index) {
        // Example: seed 1 and index 1 give (1 << 15) | (1 >> 1) = 32768, then XOR 1 = 32769
        // (0x8001). highByte is 0x80 and lowByte is 0x01. For larger seeds, bits above 15 are
        // dropped only by the byte masks.
        return ((seed << (16 - index)) | (seed >> index)) ^ index;
    }
}
