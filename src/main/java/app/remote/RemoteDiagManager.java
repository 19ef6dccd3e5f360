/*
 * Coordinates a remote diagnosis session as a singleton tied to the first activity given to
 * getOrCreate. Construction starts a background lookup of the remote domain, loads the stored host
 * ip, port and key from preferences, and registers a status listener with
 * RemoteDiagnoseController. initRemote and startRemoteFlow set the session mode and then go
 * through checkAndPrepare and prepareRemoteHost, which either uses the stored host values or
 * fetches them under a 15-second timeout, with requestPending letting only one outcome through.
 * Later controller status codes trigger a reconnect and an accept or help message via
 * RemoteDiagClient, or close the function activity. The manager also holds one remoteDialog slot,
 * which every show method replaces, and a waiting dialog.
 */
package app.remote;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseActivity;
import com.renvenix.diagnose.module.bean.remote.DiagCarPathInfo;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.remotediag.ExplainResult;
import com.renvenix.x431.diag.R;
import com.evratix.common.utils.MLog;

import com.renvenix.diagnose.module.icon.CarIconManager;
import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.framework.cache.ViewRecycler;
import app.config2.DiagnoseUtils;
import app.config2.NetworkUtils2;
import app.config2.PathUtils;
import app.dialog.LoadingDialog3;
import app.dialog.MessageDialog;
import app.diag.datastream.AppUtils;
import app.diagnose.connect.HostAddressTask;
import app.diagnose.connect.RemoteDiagnoseController;
import app.diagnose.remote.RemoteAddressFetcher;
import com.renvenix.remotediag.RemoteDiagClient;
import app.license.base.DefaultRequestCallback;
import app.license.base.ResultListener;
import app.net.callback.MessageListener;
import app.printer2.ToastUtils2;
import app.printer2.lang.LanguageUtils2;
import com.renvenix.diagnose.Common.FormatUtils;
import com.renvenix.socket.SocketClient;
import diag.timer.TimeCounter;

/**
 * 远程服务器相关
 */
public class RemoteDiagManager extends DefaultRequestCallback {
    /**
     * Single shared instance; getOrCreate creates it with the first activity passed, and only
     * release clears it.
     */
    private static RemoteDiagManager instance;
    private Context context;
    private Activity activity;
    private Context currentContext;
    private Activity functionActivity;
    private boolean needInitConnect = true;
    private String remoteHostIp;
    private String remoteHostPort;
    private String remoteHostKey;
    private RemoteInitCallback callback;
    /**
     * Request code that doInBackground and onSuccess both match for the domain lookup started in
     * the constructor.
     */
    private final int GET_WEB_TECHURL = 0xA021;     //服务端域名前缀
    private MessageDialog remoteDialog;
    private WebRemoteWaitingDialog waitingDialog;
    private String libPath;
    private String remoteUrl;
    private String carName = "";
    private String serialNum;
    private boolean isAcceptTechRemote;
    private ExplainResult explainResult;
    private boolean isNeedSendTechHelp;
    private String roomId;
    private String transitUrl;
    /**
     * Guard for the host address lookup. startTimeoutTimer clears it, and whichever of timeout,
     * lookup success or lookup failure runs first sets it. Later ones then return early, so only
     * one outcome reaches the user and the callback.
     */
    private boolean requestPending = false;

    private final int timeoutWhat = 0x2100;
    /**
     * 15 * 1000 = 15000 ms, the delay before the timeout message fires if the lookup has not
     * answered.
     */
    private final int timeoutMillis = 15 * 1000;

    /**
     * Receives status codes from RemoteDiagnoseController after the constructor registers it; only
     * the two listed codes do anything.
     */
    private MessageListener messageListener = new MessageListener() {
        @Override
        public void onMessage(int message) {
            switch (message) {
                // This code hides the waiting dialog and closes the function activity, if
                // setFunctionActivity set one.
                case 4114:
                    // 远程终端连接异常,退出诊断
                    if (waitingDialog != null) {
                        waitingDialog.dismiss();
                    }
                    finishActivity();
                    break;

                // Reconnects using the extras stored by startRemoteWithCar, then announces the
                // session according to the mode flags that startRemoteFlow set.
                case 4113:
                    Bundle bundle = RemoteDiagnoseController.getInstance().getExtras();
                    if (bundle != null) {
                        // 网络不好进行提示
                        if (activity != null) {
                            // With no network the handler returns here, so no reconnect happens
                            // and no message is sent; when activity is null this check is skipped
                            // entirely.
                            if (!NetworkUtils2.isNetworkConnected(context)) {
                                ToastUtils2.showToast(context, R.string.common_network_unavailable);
                                return;
                            }
                        }

                        // Example: with language "zh" the name comes from "carname_zh", and any
                        // other language reads "carname"; a missing key gives null.
                        if (LanguageUtils2.getLanguage().equalsIgnoreCase("zh")) {
                            carName = bundle.getString("carname_zh");
                        } else {
                            carName = bundle.getString("carname");
                        }
                        serialNum = bundle.getString("serialNum");
                        // Reconnects are allowed before reconnecting; the waiting dialog's timeout
                        // handler turns them off again.
                        RemoteDiagnoseController.getInstance().setAllowReconnect(true);
                        RemoteDiagnoseController.getInstance().reconnect();

                        // Accept mode wins over help mode. Accept mode needs explainResult to be
                        // non-null, and help mode sends roomId; with both flags false nothing is
                        // sent.
                        if (isAcceptTechRemote) {
                            RemoteDiagClient.getInstance().sendAcceptMessage(explainResult.id, R.string.web_remote_accept_message, serialNum, carName);
                        } else if (isNeedSendTechHelp) {
                            RemoteDiagClient.getInstance().sendHelpRequest(roomId, R.string.web_remote_request_help, serialNum, carName);
                        }
                    } else {
                        // 远程诊断,此处异常,通知服务端退出
                        RemoteDiagClient.getInstance().reportConnectFailed();
                    }
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Private, so it is reached only through getOrCreate. Starts the domain lookup, whose result
     * onSuccess stores in transitUrl, loads any stored host values and sets this manager's
     * listener on the controller.
     */
    private RemoteDiagManager(Activity activity) {
        super(activity);
        this.activity = activity;
        this.context = activity;
        request(GET_WEB_TECHURL, false);

        remoteHostIp = PreferenceHelper.getInstance(context).getString("remote_host_ip");
        remoteHostPort = PreferenceHelper.getInstance(context).getString("remote_host_port");
        remoteHostKey = PreferenceHelper.getInstance(context).getString("remote_host_key", "");
        RemoteDiagnoseController.getInstance().setListener(messageListener);
    }

    /**
     * Dialogs attach to the top activity tracked by ViewRecycler when there is one, falling back
     * to the manager's own context.
     */
    private Context getContext4() {
        if (ViewRecycler.getInstance().top() != null) {
            return ViewRecycler.getInstance().top();
        } else {
            return context;
        }
    }

    @Override
    public Object doInBackground(int what) throws HttpException {

        switch (what) {
            case GET_WEB_TECHURL:
                String domain = new RemoteAddressFetcher(context).getRemoteDomain();
                return domain;
            default:
                return null;
        }
    }

    @Override
    public void onSuccess(int what, Object object) {
        if (what == GET_WEB_TECHURL) {
            transitUrl = (String) object;
        }
    }

    /**
     * The activity argument is used only on first creation; later calls return the existing
     * instance unchanged, whatever activity they pass.
     */
    public static RemoteDiagManager getOrCreate(Activity activity) {
        if (instance == null) {
            instance = new RemoteDiagManager(activity);
        }
        return instance;
    }

    /**
     * Returns null before getOrCreate has run or after release.
     */
    public static RemoteDiagManager getInstance() {
        return instance;
    }

    /**
     * Must run before the lookup starts. Clearing requestPending re-arms the guard, and the
     * delayed message becomes the timeout outcome unless a lookup callback removes it first.
     */
    public void startTimeoutTimer() {
        requestPending = false;
        Message message = new Message();
        message.what = timeoutWhat;
        handler4.sendMessageDelayed(message, timeoutMillis);
    }

    /**
     * Shared by timeout and lookup failure; the callback gets onFailure.
     */
    private void finishAddressInit() {
        // The loading dialog is dismissed and the failure toast shown only when activity is set.
        if (activity != null) {
            LoadingDialog3.dismissLoading(context);
            ToastUtils2.showToast(context, R.string.get_transit_service_address_failed);
        }
        if (callback != null) {
            callback.onFailure();
        }
    }

    /**
     * The no-argument Handler constructor binds it to the looper of the thread that builds the
     * manager, so the timeout is handled on that thread.
     */
    private Handler handler4 = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Marks the lookup as resolved before reporting failure, so a late success or
                // failure from the lookup is ignored.
                case timeoutWhat:
                    requestPending = true;
                    finishAddressInit();
                    break;
            }
        }
    };

    /**
     * Re-reads host ip, port and key from preferences. If all three are non-empty, the stored host
     * is used directly; otherwise they are fetched for the stored serial number under the
     * 15-second timeout.
     */
    private void prepareRemoteHost() {
        remoteHostIp = PreferenceHelper.getInstance(context).getString("remote_host_ip");
        remoteHostPort = PreferenceHelper.getInstance(context).getString("remote_host_port");
        remoteHostKey = PreferenceHelper.getInstance(context).getString("remote_host_key", "");
        // Example: ip and port set but an empty key means the fetch path is taken.
        if (!TextUtils.isEmpty(remoteHostIp) && !TextUtils.isEmpty(remoteHostPort) && !TextUtils.isEmpty(remoteHostKey)) {
            LoadingDialog3.dismissLoading(context);
            needInitConnect = false;
            if (0 != 0) {
                RemoteDiagnoseController.getInstance().clearExtras();
            } else {
                // callback is non-null only on the initRemote path, because startRemoteFlow clears
                // it.
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        } else {
            startTimeoutTimer();

            // Fetch keyed by the "serialNo" preference; both of its callbacks share the
            // requestPending guard with the timeout.
            new HostAddressTask(context).fetchRemoteAddress(PreferenceHelper.getInstance(context).getString("serialNo"), new ResultListener() {
                @Override
                public void onFailed(int err) {
                    MLog.d("XEE", "getRemoteInetAddress onFailure");
                    if (requestPending) {
                        return;
                    }
                    requestPending = true;
                    // Cancels the pending timeout so it cannot report a second failure.
                    handler4.removeMessages(timeoutWhat);

                    finishAddressInit();
                }

                @Override
                public void onSuccess(Bundle data) {
                    MLog.d("XEE", "getRemoteInetAddress onSuccess");
                    if (requestPending) {
                        return;
                    }
                    requestPending = true;
                    handler4.removeMessages(timeoutWhat);

                    LoadingDialog3.dismissLoading(context);
                    needInitConnect = false;
                    // Reloads the three host values from preferences once the lookup reports
                    // success.
                    remoteHostIp = PreferenceHelper.getInstance(context).getString("remote_host_ip");
                    remoteHostPort = PreferenceHelper.getInstance(context).getString("remote_host_port");
                    remoteHostKey = PreferenceHelper.getInstance(context).getString("remote_host_key", "");
                    if (needInitConnect) {
                        RemoteDiagnoseController.getInstance().clearExtras();
                    } else {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }
                }
            });
        }
    }

    /**
     * While a diagnosis runs, only an exit prompt is shown and no host preparation happens, so an
     * init callback gets neither result in that case. Otherwise a cancelable loading dialog is
     * shown and the host is prepared.
     */
    private void checkAndPrepare() {
        if (AppUtils.isDiagnosing()) {
            // No prompt is shown when the context is null, is not an activity, or is finishing.
            if (isInvalidContext(context)) {
                return;
            }
            final MessageDialog exitDialog = new MessageDialog(context,
                    R.string.dialog_title_default, R.string.exit_diag_notice_before_remote_diag, true);
            exitDialog.setAlphaOnClickListener(R.string.btn_confirm, false, new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    exitDialog.dismiss();
                    // Confirm opens DiagnoseActivity from the stored activity; it does not resume
                    // host preparation.
                    FormatUtils.startActivity(activity, DiagnoseActivity.class, null);
                }
            });
            exitDialog.show();
        } else {
            LoadingDialog3.showLoadingCancelable(context, context.getString(R.string.get_service_address_info), true);
            prepareRemoteHost();
        }
    }

    /**
     * Null and non-activity contexts count as invalid; an activity is invalid only while it is
     * finishing.
     */
    private boolean isInvalidContext(Context mContext) {
        if (mContext == null) {
            return true;
        }
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            return activity.isFinishing();
        }
        return true;
    }

    /**
     * Same target choice as the reconnect announcement: explainResult.id in accept mode, roomId in
     * help mode, nothing when neither flag is set.
     */
    private void sendWaitingExitMessage() {
        if (isAcceptTechRemote) {
            RemoteDiagClient.getInstance().sendExitWaitingMessage(explainResult.id, R.string.web_remote_exit_waiting_message, serialNum);
        } else if (isNeedSendTechHelp) {
            RemoteDiagClient.getInstance().sendExitWaitingMessage(roomId, R.string.web_remote_exit_waiting_message, serialNum);
        }
    }

    /**
     * No-op when no function activity is set. Otherwise it is removed from ViewRecycler's stack
     * before being finished and forgotten.
     */
    public void finishActivity() {
        if (functionActivity != null) {
            ViewRecycler.getInstance().pop(functionActivity);
            functionActivity.finish();
            functionActivity = null;
        }
    }

    /**
     * remoteDialog is cleared only when it was showing; a hidden dialog stays referenced.
     * Exceptions are printed and swallowed.
     */
    public void dismissRemoteDialog() {
        try {
            if (remoteDialog != null && remoteDialog.isShowing()) {
                remoteDialog.dismiss();
                remoteDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onRemoteUrl(String remoteUrl) {

    }

    /**
     * 获取车型信息
     */
    public String getCarName() {
        return carName;
    }

    /**
     * 专家系统url
     */
    public String getTechUrl() {
        return libPath;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    /**
     * Opens act with a title from resources, the given url as "common_url" and sharing turned off.
     * It is started from the stored activity with new-task and single-top flags.
     */
    public void startWebActivity(String tech, Class<?> act) {
        Bundle bundle = new Bundle();
        String target = context.getString(R.string.diagcard_pub_add_report);

        bundle.putString("title", target);
        bundle.putString("common_url", tech);
        bundle.putBoolean("showShare", false);
        Intent intent = new Intent(context, act);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    public void startRemote() {
        startRemoteWithSeries("");
    }

    /**
     * Asynchronous: the intent is launched only after WebTechUrlRequest returns the domain, which
     * it carries as "web_remote_urlkey" together with seriesId. Because that request reports only
     * success, a failed lookup launches nothing.
     */
    public void startRemoteWithSeries(final String seriesId) {
        new WebTechUrlRequest(context).requestUrl(new WebTechUrlRequest.WebTechUrlCallback() {
            @Override
            public void onSuccess(String url) {
                Bundle bundle = new Bundle();
                bundle.putString("web_remote_urlkey", url);
                bundle.putString("seriesId", seriesId);
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        });
    }

    /**
     * Example: after showConfirmDialog sets type 5, isRemoteDialogShowing(5) is true while that
     * dialog is visible, and false for any other type.
     */
    public boolean isRemoteDialogShowing(int type) {
        return remoteDialog != null && remoteDialog.isShowing()
                && remoteDialog.getDialogType() == type;
    }

    /**
     * Busy while the waiting dialog is visible or a remote diagnosis is active.
     */
    public boolean isRemoteBusy() {
        return (waitingDialog != null && waitingDialog.isShowing()) || AppUtils.isRemoteDiagnosing();
    }

    /**
     * Clears the shared instance so the next getOrCreate builds a new manager; this object's other
     * fields, including activity, are left as they are.
     */
    public void release() {
        context = null;
        instance = null;
    }

    /**
     * Same accept or help target choice as sendWaitingExitMessage, but with the exit message text.
     */
    public void sendExitMessage() {
        if (isAcceptTechRemote) {
            RemoteDiagClient.getInstance().sendExitMessage(explainResult.id, R.string.web_remote_exit_message, serialNum);
        } else if (isNeedSendTechHelp) {
            RemoteDiagClient.getInstance().sendExitMessage(roomId, R.string.web_remote_exit_message, serialNum);
        }
    }

    public void setCurrentContext(Context currentActivityContext) {
        this.currentContext = currentActivityContext;
    }

    /**
     * Requires a non-null activity. Replaces the waiting dialog with one owned by this activity,
     * whose refuse action sends the waiting-exit message.
     */
    public void setFunctionActivity(Activity goloFunctionActivity) {
        this.functionActivity = goloFunctionActivity;
        this.currentContext = goloFunctionActivity;
        waitingDialog = new WebRemoteWaitingDialog(functionActivity, functionActivity.getString(R.string.tab_menu_remote)) {
            @Override
            public void onRefuseRequested() {
                sendWaitingExitMessage();
            }
        };
    }

    /**
     * A null result is ignored. Any visible remote dialog is closed first, because remoteDialog
     * holds one dialog at a time.
     */
    public void showExplainDialog(final ExplainResult result, int type) {
        if (result == null) {
            return;
        }
        if (currentContext == null) {
            currentContext = context;
        }
        try {
            if (remoteDialog != null && remoteDialog.isShowing()) {
                remoteDialog.dismiss();
                remoteDialog = null;
            }
            String brand = "";
            // Example: brand "ABC" gives " (ABC)", and an empty brand leaves "".
            if (!TextUtils.isEmpty(result.vehicle_brand)) {
                brand = " (" + result.vehicle_brand + ")";
            }
            remoteDialog = new MessageDialog(getContext4(), context.getString(R.string.remote_dialog_title), brand, false);
            remoteDialog.setAlphaOnClickListener(R.string.btn_confirm, false, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    remoteDialog.dismiss();
                    // Confirm starts the web remote flow with the result's serial number as the
                    // series id.
                    startRemoteWithSeries(result.serialNum);
                }
            });
            remoteDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showMessageDialog(String message, int type) {
        try {
            if (remoteDialog != null && remoteDialog.isShowing()) {
                remoteDialog.dismiss();
                remoteDialog = null;
            }

            remoteDialog = new MessageDialog(getContext4());
            // Only type 0 touches the waiting dialog. When it is visible, its refuse flag is
            // cleared before the shared TimeCounter is reset, so its next timeout handling skips
            // onRefuseRequested once.
            if (type == 0) {
                if (waitingDialog != null && waitingDialog.isShowing()) {
                    waitingDialog.setNeedSendRefuseMessage(false);
                    TimeCounter.getInstance(context).reset();
                }
            }
            remoteDialog.showWithButtonText(context.getString(R.string.remote_dialog_title), message, context.getString(R.string.btn_confirm));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showConfirmDialog(String message, final ResultListener callback) {
        try {
            if (remoteDialog != null && remoteDialog.isShowing()) {
                remoteDialog.dismiss();
                remoteDialog = null;
            }

            // Closes the function activity before building the prompt, so the dialog attaches to
            // whatever getContext4 then finds.
            RemoteDiagManager.getInstance().finishActivity();
            remoteDialog = new MessageDialog(getContext4(), message, false, false);
            remoteDialog.setAlphaOnClickListener(R.string.yes, true, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Yes reports success with a null bundle and No reports failure code 1;
                    // callback must be non-null.
                    callback.onSuccess(null);
                }
            });
            remoteDialog.setBetaOnClickListener(R.string.no, true, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    callback.onFailed(1);
                }
            });
            remoteDialog.show();
            // The type is set after show, and isRemoteDialogShowing(5) uses it to identify this
            // prompt.
            remoteDialog.setDialogType(5);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 启动远程诊断
     */
    public void startRemoteDefault() {
        // Plain mode: neither accept nor help, so nothing is announced after a reconnect.
        startRemoteFlow(false, false, null, "");
    }

    /**
     * 初始化远程服务地址
     *
     * @param callback 初始化回调
     */
    public void initRemote(RemoteInitCallback callback) {
        // The only entry point that keeps a RemoteInitCallback. It clears both mode flags and the
        // function activity, and builds a waiting dialog on the stored activity, before preparing
        // the host.
        this.callback = callback;
        isAcceptTechRemote = false;
        needInitConnect = false;
        isNeedSendTechHelp = false;
        functionActivity = null;
        currentContext = context;
        waitingDialog = new WebRemoteWaitingDialog(activity, activity.getString(R.string.tab_menu_remote)) {
            @Override
            public void onRefuseRequested() {
                sendWaitingExitMessage();
            }
        };
        checkAndPrepare();
    }

    /**
     * 启动远程并接受专家远程诊断
     *
     * @param result 远程诊断结果
     */
    public void startRemoteWithResult(ExplainResult result) {
        startRemoteFlow(true, false, result, "");
    }

    /**
     * 启动远程服务，必要时获取服务地址
     *
     * @param isAcceptTechRemote        接受远程诊断
     * @param isNeedSendRequestTechHelp 请求专家协助
     * @param result                    远程诊断结果
     * @param roomId                    房间ID
     */
    public void startRemoteFlow(boolean isAcceptTechRemote, boolean isNeedSendRequestTechHelp, ExplainResult result, String roomId) {
        // Resets callback to null, so this path reports no init result. The flags, roomId and
        // result chosen here decide what the reconnect handler and the exit messages send.
        this.needInitConnect = true;
        this.callback = null;
        this.isAcceptTechRemote = isAcceptTechRemote;
        this.isNeedSendTechHelp = isNeedSendRequestTechHelp;
        this.roomId = roomId;
        this.explainResult = result;
        checkAndPrepare();
    }


    public void requestTechHelp(String roomId) {
        // Help mode: the room id is used for the help request and the exit messages.
        startRemoteFlow(false, true, null, roomId);
    }

    /**
     * car must be non-null. The bundle is stored on the controller even when no path info is
     * found; the reconnect handler reads "carname", "carname_zh" and "serialNum" from it.
     */
    public void startRemoteWithCar(CarIcon car, Bundle bundle, String serialNo) {
        DiagCarPathInfo info = CarIconManager.getInstance(context).getCarPathInfo(serialNo, car.getSoftPackageId());
        if (info != null) {
            // Stored statically on the socket client, not on this manager.
            SocketClient.diagLibPath = PathUtils.formatPath(info.getLib_path());
        }
        RemoteDiagnoseController.getInstance().setExtras(bundle);
    }

    /**
     * Outcome of initRemote's host preparation: onSuccess when the host values are stored or
     * fetched, onFailure on lookup failure or after the 15-second timeout.
     */
    public interface RemoteInitCallback {
        /**
         * 初始化成功
         */
        void onSuccess();

        /**
         * 初始化失败
         */
        void onFailure();
    }
}
