/*
 * Coordinates a remote diagnosis session from one process-wide instance. It finds the remote host
 * address, reacts to socket status codes, sends accept, help and exit messages through
 * RemoteDiagClient, and shows the related dialogs. A session begins with start, startWithResult,
 * startWithMessage or startWithCallback, which set the mode flags and run checkAndConnect and then
 * fetchAddressAndConnect. The address is read from preferences or fetched under a 15-second
 * timeout, and the result reaches a RemoteCallback. Status 4113 from RemoteDiagnoseManager then
 * sends the accept or help message using the bundle stored by connectWithIcon, and status 4114
 * closes the waiting dialog and the bound screen.
 */
package com.renvenix.diagnose.module.webremote.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseActivity;
import com.renvenix.diagnose.Common.CommonUtils2;
import com.renvenix.diagnose.Common.FormatUtils;
import app.config2.PathUtils;
import com.renvenix.diagnose.module.base.NetworkCallback;
import com.renvenix.diagnose.module.base.ResultListener;
import com.renvenix.diagnose.module.bean.remote.DiagCarPathInfo;
import com.renvenix.diagnose.module.cloud.remote.RemoteAddressClient;
import app.diagnose.connect.HostAddressTask;
import com.renvenix.diagnose.module.cloud.socket.RemoteDiagnoseManager;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.diagnose.module.icon.CarIconManager;
import com.renvenix.diagnose.module.webremote.callback.CodeListener;
import com.renvenix.diagnose.utils.SpecialLogUploader;
import com.renvenix.diagnose.widget.dialog.LoadingDialog;
import com.renvenix.diagnose.widget.dialog.MessageDialog;
import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.framework.cache.ViewRecycler;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.printing.Logger;
import app.diag.datastream.AppUtils;
import app.printer2.ToastUtils2;
import app.printer2.lang.LanguageUtils2;
import diag.timer.TimeCounter;
import com.renvenix.remotediag.ExplainResult;
import com.renvenix.remotediag.RemoteDiagClient;
import com.renvenix.socket.SocketClient;
import com.renvenix.x431.diag.R;

/**
 * 远程诊断管理器
 */
public class WebRemoteManager extends NetworkCallback {
    private static final int DIALOG_TYPE_DISCONNECT = 0;
    /**
     * Single shared instance, created by getInstance and cleared by release; getExistingInstance
     * returns it without creating one, so it can be null.
     */
    private static WebRemoteManager instance = null;

    private final int requestCode = 40993;
    private String carName = "";
    private String remoteKey;
    private String remoteIp;
    private String remotePort;
    /**
     * Serial number taken from the socket bundle on status 4113 and sent with the accept, help and
     * exit messages.
     */
    private String serialNum;
    private boolean needsRefresh = true;
    /**
     * Holds the Activity given to the constructor, not the application context, so dialogs and
     * toasts built on it rely on that Activity; release sets it to null.
     */
    private Context appContext;
    private Activity ownerActivity;
    /**
     * The screen set by bindActivity and closed by finishActivity; startWithCallback clears it
     * without finishing it.
     */
    private Activity boundActivity;
    private Context dialogContext;
    /**
     * Set only by startWithCallback; start clears it, so sessions begun through start,
     * startWithResult or startWithMessage get no onAccept or onReject.
     */
    private RemoteCallback callback;
    private String cloudInfo;
    private String remoteHost;
    private String remoteSecret;
    /**
     * Needed whenever isAccept is true, because its id goes into the accept, exit-waiting and exit
     * messages, so startWithResult must not be given null.
     */
    private ExplainResult explainResult;
    /**
     * 接受远程诊断
     */
    private boolean isAccept;
    /**
     * 请求远程求助
     */
    private boolean isHelp;
    /**
     * Help request id passed as data to start; it is used in place of the explain result's id when
     * isHelp is true.
     */
    private String requestId;
    /**
     * Waiting dialog rebuilt by bindActivity and startWithCallback; its timeout sends the
     * exit-waiting message, and isRemoteActive counts it as an active session while it shows.
     */
    private WebRemoteWaitingDialog exitDialog;
    /**
     * At most one MessageDialog is kept, and each show method dismisses the showing one before
     * building a new one.
     */
    private MessageDialog dialog;
    /**
     * Set once the address lookup has ended, whether by the timer or by the first lookup answer,
     * so whichever comes second is ignored.
     */
    private boolean timedOut;
    private Handler timeoutHandler;
    private final int modeIdle = 0;
    private final int modeAccept = 1;
    private final int modeHelp = 2;
    private final int timeoutMessage = 0x2100;
    /**
     * Delay in milliseconds before a pending address lookup is treated as failed.
     */
    private final int timeoutMillis = 15000;
    /**
     * Registered with RemoteDiagnoseManager in the constructor. Status 4113 sends the session
     * message and 4114 closes the waiting dialog and bound screen; any other code is ignored.
     */
    private CodeListener socketListener = new CodeListener() {
        @Override
        public void onCode(final int code) {
            switch (code) {
                case 4113:
                    // This is the bundle stored by connectWithIcon; without it the connection is
                    // reported as failed instead.
                    Bundle bundle = RemoteDiagnoseManager.getInstance().getBundle();
                    if (bundle != null) {
                        // With no network, and only while an owner Activity exists, the listener
                        // shows a toast and returns, so no accept or help message is sent for this
                        // status.
                        if (ownerActivity != null && !CommonUtils2.isNetworkAvailable(appContext)) {
                            ToastUtils2.showToast(appContext, R.string.common_network_unavailable);
                            return;
                        }
                        // The Chinese car name is used only when the language code equals zh,
                        // ignoring case; every other language takes carname.
                        if (LanguageUtils2.getLanguage().equalsIgnoreCase("zh")) {
                            carName = bundle.getString("carname_zh");
                        } else {
                            carName = bundle.getString("carname");
                        }
                        serialNum = bundle.getString("serialNum");
                        RemoteDiagnoseManager.getInstance().setRunning(true);
                        RemoteDiagnoseManager.getInstance().reconnectWithStoredConfig();
                        // If neither mode flag is set, as after stopRemote or startWithCallback,
                        // nothing is sent after reconnecting.
                        if (isAccept) {
                            RemoteDiagClient.getInstance().sendAcceptMessage(explainResult.id, R.string.web_remote_accept_message, serialNum, carName);
                        } else if (isHelp) {
                            RemoteDiagClient.getInstance().sendHelpRequest(requestId, R.string.web_remote_request_help, serialNum, carName);
                        }

                    } else {
                        RemoteDiagClient.getInstance().reportConnectFailed();
                    }
                    break;
                case 4114:
                    // Dismissed only if a waiting dialog was created by bindActivity or
                    // startWithCallback.
                    if (exitDialog != null) {
                        exitDialog.dismiss();
                    }
                    finishActivity();
                    break;

            }
        }
    };

    /**
     * 获取当前车信息
     */
    public String getCarName() {
        return carName;
    }

    /**
     * The first caller's Activity becomes both ownerActivity and appContext. The constructor
     * starts request 40993 for the remote domain, preloads the stored host ip, port and key, and
     * registers socketListener.
     */
    private WebRemoteManager(final Activity ctx) {
        super(ctx);
        // Handler() binds to the Looper of the constructing thread, so the first getInstance call
        // must come from a thread with a Looper, normally the main thread, and the timeout is
        // handled there.
        timeoutHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case timeoutMessage:
                        // timedOut is set before reporting so that a late lookup answer returns
                        // early instead of reporting a second time.
                        timedOut = true;
                        onConnectFailed();
                        break;
                }
            }
        };
        this.ownerActivity = ctx;
        this.appContext = ctx;
        request(40993, false);

        remoteIp = PreferenceHelper.getInstance(appContext)
                .getString("remote_host_ip");
        remotePort = PreferenceHelper.getInstance(appContext)
                .getString("remote_host_port");
        remoteKey = PreferenceHelper.getInstance(appContext)
                .getString("remote_host_key", "");

        RemoteDiagnoseManager.getInstance().setListener(socketListener);
    }

    /**
     * Lazy creation without locking; the Activity passed on later calls is ignored once an
     * instance exists.
     */
    public static WebRemoteManager getInstance(Activity activity) {
        if (instance == null) {
            instance = new WebRemoteManager(activity);
        }
        return instance;
    }

    public static WebRemoteManager getExistingInstance() {
        return instance;
    }

    /**
     * Each call replaces the waiting dialog with a new one built on this Activity and makes this
     * Activity the dialog context.
     */
    public void bindActivity(Activity activity) {
        boundActivity = activity;
        dialogContext = activity;
        exitDialog = new WebRemoteWaitingDialog(activity, activity.getString(R.string.tab_menu_remote)) {
            @Override
            public void onWaitingTimeout() {
                sendExitWaiting();
            }
        };
    }

    /**
     * Uses the explain result's id in accept mode and requestId in help mode; with neither flag
     * set it sends nothing.
     */
    private void sendExitWaiting() {
        if (isAccept) {
            RemoteDiagClient.getInstance().sendExitWaitingMessage(explainResult.id, R.string.web_remote_exit_waiting_message, serialNum);
        } else if (isHelp) {
            RemoteDiagClient.getInstance().sendExitWaitingMessage(requestId, R.string.web_remote_exit_waiting_message, serialNum);
        }
    }

    public void finishActivity() {
        if (boundActivity != null) {
            // The Activity is removed from the ViewRecycler stack before finishing, so
            // getDialogContext no longer returns it; clearing the field makes further calls do
            // nothing.
            ViewRecycler.getInstance().pop(boundActivity);//清理activity
            boundActivity.finish();
            boundActivity = null;
        }
    }

    /**
     * 发送退出远程诊断
     */
    public void sendExit() {
        // Chooses the id in the same way as sendExitWaiting, but sends the final exit message.
        if (isAccept) {
            RemoteDiagClient.getInstance().sendExitMessage(explainResult.id, R.string.web_remote_exit_message, serialNum);
        } else if (isHelp) {
            RemoteDiagClient.getInstance().sendExitMessage(requestId, R.string.web_remote_exit_message, serialNum);
        }
    }

    public void stopRemote() {
        // Clears both mode flags, the explain result and the request id, then runs the same
        // connect path as any other start.
        start(false, false, null, "");
    }

    /**
     * 启动远程连接
     */
    public void startWithResult(ExplainResult explainResult) {
        start(true, false, explainResult, "");
    }

    /**
     * 启动远程连接
     */
    public void startWithMessage(String data) {
        start(false, true, null, data);
    }

    /**
     * 启动远程
     */
    public void start(boolean isAccept, boolean isHelp, ExplainResult explainResult, String data) {
        // The mode and ids are set before checkAndConnect because the socket listener and the exit
        // methods read them later.
        needsRefresh = true;
        callback = null;
        this.isAccept = isAccept;
        this.isHelp = isHelp;
        requestId = data;
        this.explainResult = explainResult;
        checkAndConnect();
    }

    /**
     * 启动远程
     */
    public void startWithCallback(RemoteCallback callback) {
        // ownerActivity must be non-null, since the new waiting dialog is built on it. The bound
        // screen is forgotten without being finished, and appContext becomes the dialog context.
        this.callback = callback;
        isAccept = false;
        needsRefresh = false;
        isHelp = false;
        boundActivity = null;
        dialogContext = appContext;
        exitDialog = new WebRemoteWaitingDialog(ownerActivity, ownerActivity.getString(R.string.tab_menu_remote)) {
            @Override
            public void onWaitingTimeout() {
                sendExitWaiting();
            }
        };
        checkAndConnect();
    }

    /**
     * 检查诊断状态，再获取远程地址
     */
    private void checkAndConnect() {
        // While a diagnosis runs, no address is fetched. The user is asked to leave diagnosis, and
        // confirming opens DiagnoseActivity; this method does not resume the connection
        // afterwards.
        if (AppUtils.isDiagnosing()) {
            // The notice is skipped silently when appContext is null, is not an Activity, or is a
            // finishing Activity.
            if (isContextInvalid(appContext)) {
                return;
            }
            final MessageDialog notice = new MessageDialog(appContext, R.string.dialog_title_default, R.string.exit_diag_notice_before_remote_diag, true);
            notice.setFirstButton(R.string.btn_confirm, false, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    notice.dismiss();
                    FormatUtils.startActivity(ownerActivity, DiagnoseActivity.class, null);
                }
            });
            notice.show();
        } else {
            LoadingDialog.showLoadingDialogSafe(appContext, appContext
                    .getString(R.string.get_service_address_info), true);
            fetchAddressAndConnect();
        }
    }

    /**
     * 远程地址连接
     */
    private void fetchAddressAndConnect() {
        // 远程诊断地址存储信息
        remoteIp = PreferenceHelper.getInstance(appContext)
                .getString("remote_host_ip");
        remotePort = PreferenceHelper.getInstance(appContext)
                .getString("remote_host_port");
        remoteKey = PreferenceHelper.getInstance(appContext)
                .getString("remote_host_key", "");

        // The stored address is reused only if ip, port and key are all non-empty. In that case
        // the loading dialog closes at once and a registered callback gets onAccept without any
        // network call.
        if (!TextUtils.isEmpty(remoteIp) && !TextUtils.isEmpty(remotePort) && !TextUtils.isEmpty(remoteKey)) {//存在
            LoadingDialog.dismissLoading(appContext);
            needsRefresh = false;
            if (needsRefresh) {
                RemoteDiagnoseManager.getInstance().clearBundle();
            } else if (callback != null) {
                callback.onAccept();
            }
        } else {
            // The timeout is armed before the lookup starts, so a slow lookup still ends in
            // onConnectFailed after 15 seconds.
            startTimeout();
            // The lookup uses the serial number stored under serialNo in preferences.
            new HostAddressTask(appContext).fetchRemoteAddress(PreferenceHelper
                    .getInstance(appContext).getString("serialNo"), new app.license.base.ResultListener() {
                @Override
                public void onFailed(int errorCode) {
                    Logger.log("XEE", "getRemoteInetAddress onFailure");

                    // If the timer fires at 15 s, for example, onConnectFailed runs once, and a
                    // failure arriving at 16 s returns here.
                    if (timedOut) {
                        return;
                    }
                    timedOut = true;
                    // removeMessages drops the pending timeout, so the timer does not report
                    // onConnectFailed a second time.
                    timeoutHandler.removeMessages(timeoutMessage);
                    onConnectFailed();
                }

                @Override
                public void onSuccess(Bundle bundle) {
                    Logger.log("XEE", "getRemoteInetAddress onSuccess");

                    if (timedOut) {
                        return;
                    }
                    timedOut = true;
                    timeoutHandler.removeMessages(timeoutMessage);
                    LoadingDialog.dismissLoading(appContext);
                    needsRefresh = false;
                    // After success the address fields are read again from preferences rather than
                    // taken from the bundle.
                    remoteIp = PreferenceHelper.getInstance(appContext)
                            .getString("remote_host_ip");
                    remotePort = PreferenceHelper.getInstance(appContext)
                            .getString("remote_host_port");
                    remoteKey = PreferenceHelper.getInstance(appContext)
                            .getString("remote_host_key", "");
                    if (needsRefresh) {
                        RemoteDiagnoseManager.getInstance().clearBundle();
                    } else {
                        if (callback != null) {
                            callback.onAccept();
                        }
                    }

                }
            });
        }
    }

    /**
     * 获取远程地址失败或超时
     */
    private void onConnectFailed() {
        // The loading dialog and toast are handled only while an owner Activity exists; the
        // callback is told onReject either way.
        if (ownerActivity != null) {
            LoadingDialog.dismissLoading(appContext);
            ToastUtils2.showToast(appContext, R.string.get_transit_service_address_failed);
        }
        if (callback != null) {
            callback.onReject();
        }
    }

    /**
     * 开始超时计时
     */
    public void startTimeout() {
        // Resets the flag and posts one delayed message. removeMessages with the same what cancels
        // every pending copy, so a single answer still stops the timer even if this was called
        // twice.
        timedOut = false;
        Message msg = new Message();
        msg.what = timeoutMessage;
        timeoutHandler.sendMessageDelayed(msg, timeoutMillis);
    }

    /**
     * 开启远程操作
     */
    public void connectWithIcon(CarIcon icon, Bundle bundle, String series) {
        // icon must be non-null. When path info is found for the series and package id, the static
        // SocketClient.diagLibPath is set; the bundle is stored either way and read later when
        // status 4113 arrives.
        DiagCarPathInfo info = CarIconManager.getInstance(appContext).getCarPathInfo(series, icon.getSoftPackageId());
        if (info != null) {
            SocketClient.diagLibPath = PathUtils.formatPath(info.getLib_path());
        }
        RemoteDiagnoseManager.getInstance().setBundle(bundle);
    }


    @Override
    public Object doInBackground(int requestId) throws HttpException {
        switch (requestId) {
            case 40993:
                return new RemoteAddressClient(appContext).getRemoteDomain();
        }
        return null;
    }

    @Override
    public void onSuccess(int requestId, Object result) {
        switch (requestId) {
            case 40993:
                // Keeps the domain from the constructor's request; onFailure is not overridden
                // here, so a failed request leaves cloudInfo null.
                cloudInfo = (String) result;
                break;
        }
    }

    public void openRemote() {
        openRemoteWithSeries("");
    }

    public void openRemoteWithSeries(final String series) {
        // A fresh RemoteUrlTask is used for each call, so overlapping calls do not share a
        // callback.
        new RemoteUrlTask(appContext).fetchUrl(new RemoteUrlTask.UrlCallback() {
            @Override
            public void onUrl(String url) {
                Bundle bundle = new Bundle();
                bundle.putString("web_remote_urlkey", url);
                bundle.putString("seriesId", series);
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtras(bundle);
                ownerActivity.startActivity(intent);

            }
        });
    }

    /**
     * Opens the given Activity class from ownerActivity with a fixed report title, the URL under
     * common_url and sharing turned off.
     */
    public void startReportActivity(String url, Class<?> activity) {
        Bundle bundle = new Bundle();
        bundle.putString("title", appContext
                .getString(R.string.diagcard_pub_add_report));
        bundle.putString("common_url", url);
        bundle.putBoolean("showShare", false);
        Intent intent = new Intent(appContext, activity);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(bundle);
        ownerActivity.startActivity(intent);
    }

    /**
     * 设置弹窗context
     */
    public void setContext(Context context) {
        dialogContext = context;
    }

    /**
     * 显示弹窗
     */
    public void showDialog(String title, int type) {
        // Any exception while building or showing is caught and only printed, so a failure to show
        // never reaches the caller.
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
            dialog = new MessageDialog(getDialogContext());
            switch (type) {
                case DIALOG_TYPE_DISCONNECT:
                    // For the disconnect type, a showing waiting dialog is told not to send its
                    // refuse message, and the shared TimeCounter is reset.
                    if (exitDialog != null && exitDialog.isShowing()) {
                        exitDialog.setNeedSendRefuseMessage(false);
                        TimeCounter.getInstance(appContext).reset();
                    }
                    break;

            }
            dialog.showWithButton(appContext.getString(R.string.remote_dialog_title), title, appContext.getString(R.string.btn_confirm));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showExplainDialog(final ExplainResult explain, int type) {
        // A null explain result shows nothing. The title is the brand in brackets, so brand X
        // gives " (X)", or empty text when there is no brand.
        if (explain==null)return;
        String title;
        if (dialogContext == null) {
            dialogContext = appContext;
        }
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
            if (!TextUtils.isEmpty(explain.vehicle_brand)) {
                title = " (" + explain.vehicle_brand + ")";
            } else {
                title = "";
            }
            dialog = new MessageDialog(getDialogContext(), appContext
                    .getString(R.string.remote_dialog_title), title, false);

            dialog.setFirstButton(R.string.btn_confirm, false,
                    new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            // Confirming passes the explain result's serial number as the series
                            // to openRemoteWithSeries.
                            openRemoteWithSeries(explain.serialNum);
                        }
                    });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 连接弹窗
     */
    public void showConfirm(String title, final ResultListener listener) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
            // The bound screen is closed first, so the confirm dialog is built on whatever is next
            // on the ViewRecycler stack.
            getExistingInstance().finishActivity();
            dialog = new MessageDialog(getDialogContext(), title, false, false);
            dialog.setFirstButton(R.string.yes, true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Yes reports null through onDataReceived, and No reports error code 1.
                    listener.onDataReceived(null);
                }
            });
            dialog.setSecondButton(R.string.no, true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onErrorCode(1);
                }
            });
            dialog.show();
            // Index 5 marks this as the confirm dialog, so isDialogType(5) is true while it shows.
            dialog.setSelectionIndex(5);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * False whenever no dialog exists or the current one is not showing.
     */
    public boolean isDialogType(int type) {
        return (dialog != null && dialog.isShowing() && dialog
                .getSelectionIndex() == type);
    }

    /**
     * 关闭弹窗
     */
    public void dismissDialog() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取弹窗使用的context
     */
    private Context getDialogContext() {
        // The most recent screen on the ViewRecycler stack is preferred, and appContext is the
        // fallback when the stack has none.
        return ViewRecycler.getInstance().top() != null ? ViewRecycler.getInstance().top() : appContext;
    }

    public boolean isRemoteActive() {
        // Active means the waiting dialog is showing or the app reports that remote diagnosis is
        // in progress.
        return (exitDialog != null && exitDialog.isShowing()) || AppUtils.isRemoteDiagnosing();
    }

    /**
     * Used by startWithCallback callers: onAccept when a host address is stored or fetched, and
     * onReject when the lookup fails or times out.
     */
    public interface RemoteCallback {

        void onAccept();

        void onReject();
    }

    public void handleStatus(String status) {
    }

    public String getRemoteHost() {
        return remoteHost;
    }

    public String getRemoteSecret() {
        return remoteSecret;
    }

    public void release() {
        // After release the next getInstance builds a new manager; this object must not be used
        // again, since appContext is null.
        appContext = null;
        instance = null;
    }

    private boolean isContextInvalid(Context context) {
        if (context == null
                || !(context instanceof Activity)
                || ((Activity) context).isFinishing()) {
            return true;
        }
        return false;
    }
}
