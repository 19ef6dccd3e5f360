/*
 * Runs one remote diagnosis session through a single shared controller and reacts to the
 * connection's status codes. attach must run first: it stores the Activity used for preferences,
 * dialogs and broadcasts, clears the saved host, port and key, and initialises the USB bulk
 * channel and RemoteDiagManager. The connect methods and the reconnect paths build a RemoteConfig
 * from those preferences and start SocketClient. Numeric status messages arrive at
 * RemoteDiagnoseHandler, which shows dialogs, sends broadcasts and moves the DiagnoseView callback
 * or the listener on. The connected, usbP2pRemote, serialNumber and extras fields are shared
 * between the connect calls and the handler's branches.
 */
package app.diagnose.connect;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.renvenix.diagnose.module.bean.remote.User;
import com.renvenix.socket.utils.RemoteConfig;
import com.renvenix.x431.diag.R;
import com.evratix.common.utils.MLog;

import com.renvenix.framework.cache.PreferenceHelper;
import app.printer2.ToastUtils2;
import diagnose.ui.callback.DiagnoseView;
import app.diagnose.manager.DiagnoseManager;
import app.net.callback.MessageListener;
import app.remote.RemoteDiagManager;
import app.diag.datastream.AppUtils;
import app.dialog.LoadingDialog3;
import app.dialog.MessageDialog;
import diag.timer.TimeCounter;
import com.renvenix.socket.SocketClient;
import com.renvenix.socket.model.SocketConfig;

/**
 * 远程诊断控制类，使用单例模式.通过handler来处理消息
 */
public class RemoteDiagnoseController {
    /**
     * Given to the listener each time setExtras runs.
     */
    public static final int STATE_START = 0x1011;
    /**
     * Given to the listener when status 12299 arrives outside USB P2P mode.
     */
    public static final int STATE_READY = 0x1012;

    /**
     * Created lazily by getInstance under a class lock.
     */
    public static RemoteDiagnoseController instance;
    /**
     * Assigned only by attach, which takes an Activity. sendExitBroadcast casts it back to
     * Activity.
     */
    private Context context;
    private Bundle extras = null;
    private boolean allowReconnect = false;
    /**
     * Set true by startRemoteConnection and onTechPaired, and set false by reconnect. When it is
     * false, the ready broadcast also carries the package id and serial number from extras.
     */
    private boolean connected = false;
    private MessageListener listener = null;

    /**
     * Chooses the branch for statuses 12299 and 25090. In this class only setUsbP2pRemote assigns
     * it. connectUsbP2p passes true into RemoteConfig and leaves this field unchanged.
     */
    public boolean usbP2pRemote = false;

    /**
     * Starts empty. connectUsbP2p reuses whatever serial number connect or onTechPaired stored
     * last.
     */
    private String serialNumber = "";

    private DiagnoseView callback = null;

    /**
     * Built with the no-argument Handler constructor, so it binds to the Looper of the thread that
     * first calls getInstance. That thread must have a Looper, and every message is handled on it.
     */
    private RemoteDiagnoseHandler handler = new RemoteDiagnoseHandler();

    /**
     * 发送退出广播
     */
    private void sendExitBroadcast() {
        if (context != null) {
            // No exit broadcast is sent while the Activity is already finishing.
            if (!((Activity) context).isFinishing()) {
                context.sendBroadcast(new Intent("tcar_remote_diagnose_exit"));
            }
        }
    }

    public static RemoteDiagnoseController getInstance() {
        // The outer check skips the lock once the instance exists. The inner check stops two
        // threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (RemoteDiagnoseController.class) {
                if (instance == null) {
                    instance = new RemoteDiagnoseController();
                }
            }
        }
        return instance;
    }

    /**
     * 检查Context 是否无效。
     */
    private boolean isInvalidContext(Context mContext) {
        // Dialogs are shown only when this returns false, which needs a non-null Activity that is
        // not finishing.
        return mContext == null || !(mContext instanceof Activity)
                || ((Activity) mContext).isFinishing();
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
        if (listener != null) {
            // Every call notifies the listener, even when the same bundle is set again or extras
            // is null.
            listener.onMessage(STATE_START);
        }
    }

    public void setCallback(DiagnoseView callback) {
        this.callback = callback;
    }

    public void setUsbP2pRemote(boolean usbP2pRemote) {
        this.usbP2pRemote = usbP2pRemote;
    }

    public void setAllowReconnect(boolean allowReconnect) {
        this.allowReconnect = allowReconnect;
    }

    public void setListener(MessageListener listener) {
        this.listener = listener;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }


    // ===========================================================
    // 本类方法
    // ===========================================================

    public void finishSession() {
        // The timer is reset first. After that, either the UI callback gets status 4 or, with no
        // callback, the exit broadcast is sent. The handler's end and failure cases follow the
        // same order.
        stopRemoteService();
        if (callback != null) {
            callback.setStatus(4);
        } else {
            sendExitBroadcast();
        }
    }

    public void stopRemoteService() {
        // Resetting the shared TimeCounter is the only work this method does.
        TimeCounter.getInstance(context).reset();
    }

    /**
     * 发送关闭对话框的消息
     */
    public void connectP2p() {
        // Only posts MSG_DISMISS_DIALOGS. The dialog is closed later on the handler's thread, so
        // this method is safe to call from any thread.
        Message message = handler.obtainMessage(RemoteDiagnoseHandler.MSG_DISMISS_DIALOGS);
        message.sendToTarget();
    }

    /**
     * 断点重连
     */
    public void reconnect() {
        // Packet state is reset even when reconnecting is not allowed.
        SocketConfig.reset();
        if (allowReconnect) {
            try {
                // Blocks the calling thread for 500 ms before it reads the settings.
                Thread.sleep(500);
                String host = PreferenceHelper.getInstance(context).getString(
                        "remote_host_ip");
                String port = PreferenceHelper.getInstance(context)
                        .getString("remote_host_port");
                // Reads the serial number from the "serialNo" preference rather than from
                // serialNumber. It uses the four-argument RemoteConfig, which carries no user
                // identity or transport flag.
                String serialNo = PreferenceHelper.getInstance(context)
                        .getString("serialNo");
                String socketPassword = PreferenceHelper.getInstance(context
                ).getString("remote_host_key", "");
                SocketClient.getInstance()
                        .setConfig(
                                new RemoteConfig(host, Integer.valueOf(port), serialNo,
                                        socketPassword));
                SocketClient.getInstance().connect();
                // Marking the session as not connected makes later ready broadcasts include the
                // package id and serial number again.
                connected = false;
            } catch (Exception e) {
                // Every exception is swallowed here, including NumberFormatException from an empty
                // port. If one occurs, connected keeps its previous value.
                e.printStackTrace();
            }
        }
    }

    public void connect(String sn) {
        // Starts the plain socket transport, with the USB P2P flag false.
        startRemoteConnection(sn, false);
    }

    /**
     * 以USB P2P方式使用已保存的序列号连接
     */
    public void connectUsbP2p() {
        // Uses the serial number stored by an earlier connect or onTechPaired, or "" if there was
        // none.
        startRemoteConnection(serialNumber, true);
    }

    /**
     * Shared by connect and connectUsbP2p. It resets packet state, records sn as the serial
     * number, waits 500 ms and then starts the socket client with the full user identity and the
     * transport flag. Only InterruptedException is caught, so a missing User, a null port or an
     * empty port escapes to the caller. Integer.valueOf("") throws NumberFormatException, and
     * attach stores "" for the port.
     */
    private void startRemoteConnection(String sn, boolean usbP2pRemote) {
        SocketConfig.reset();
        try {
            serialNumber = sn;
            Thread.sleep(500);
            User user = (User) PreferenceHelper.getInstance(context)
                    .getObject(User.class);
            String userName = user.getUser_name();
            String mobile = user.getMobile();
            String host = PreferenceHelper.getInstance(context).getString("remote_host_ip");
            String port = PreferenceHelper.getInstance(context)
                    .getString("remote_host_port");
            String socketPassword = PreferenceHelper.getInstance(context
            ).getString("remote_host_key", "");
            String userId = PreferenceHelper.getInstance(context)
                    .getString("user_id");
            SocketClient.getInstance()
                    .setConfig(
                            new RemoteConfig(host, Integer.valueOf(port), sn,
                                    socketPassword, userId, userName, mobile, usbP2pRemote));
            SocketClient.getInstance().connect();
            // Set only after connect() returns. A ready broadcast after this point sends an empty
            // bundle.
            connected = true;
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public void clearExtras() {
        // Later ready broadcasts read extras again whenever connected is false.
        this.extras = null;
    }

    // ===========================Getters & Setters=======================================
    public Bundle getExtras() {
        return extras;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public DiagnoseView getCallback() {
        return callback;
    }

    public RemoteDiagnoseHandler getHandler() {
        return handler;
    }

    public MessageListener getListener() {
        return listener;
    }

    public void attach(final Activity mContext) {
        // Stored for every later preference read, dialog and broadcast made by the controller and
        // its handler.
        this.context = mContext;
        // Host, key and port are blanked here. They must be written again before any connect path
        // reads them, because Integer.valueOf cannot parse an empty port.
        PreferenceHelper.getInstance(mContext).putString(
                "remote_host_key", "");
        PreferenceHelper.getInstance(mContext).putString(
                "remote_host_ip", "");
        PreferenceHelper.getInstance(mContext)
                .putString("remote_host_port", "");

        UsbBulkChannel.getInstance().initialize(mContext);

        RemoteDiagManager.getOrCreate(mContext);
    }

    @SuppressLint("HandlerLeak")
    public class RemoteDiagnoseHandler extends Handler {
        /**
         * Local message codes, separate from the socket status codes handled below.
         */
        public static final int MSG_DISMISS_DIALOGS = 12;
        public static final int MSG_SHOW_WAITING = 13;
        public static final int MSG_SHOW_REPORT = 14;
        /**
         * Holds the single current dialog. Each show path dismisses the previous one before it
         * replaces it.
         */
        public MessageDialog dialog = null;

        private RemoteDiagnoseHandler() {
        }

        private void showErrorDialog(int id) {
            LoadingDialog3.dismissLoading(context);
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
            // Created before the context check. With an invalid context, the field holds a dialog
            // that is never shown and reports isShowing false.
            dialog = new MessageDialog(context);
            if (isInvalidContext(context)) {
                return;
            }
            dialog.showAlertWithButton(R.string.remote_dialog_title, id, R.string.btn_confirm);
        }

        private void showMessageDialog(String msg) {
            LoadingDialog3.dismissLoading(context);
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
            dialog = new MessageDialog(context);
            if (isInvalidContext(context)) {
                return;
            }
            // Used for messages passed in as text rather than resource ids, such as the USB P2P
            // pairing notice.
            dialog.showWithButtonText(context.getString(R.string.remote_dialog_title), msg,
                    context.getString(R.string.btn_confirm));
        }

        private void showReportDialog(final String url) {
            LoadingDialog3.dismissLoading(context);
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;

            }
            dialog = new MessageDialog(context, R.string.web_receive_remote_report);
            dialog.setButtonBackground(2);
            // "No" only closes the dialog. "Yes" passes the report URL to RemoteDiagManager and
            // then closes it.
            dialog.setBetaOnClickListener(R.string.no, false, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setAlphaOnClickListener(R.string.yes, true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RemoteDiagManager.getInstance().onRemoteUrl(url);
                    dialog.dismiss();
                }
            });
            if (isInvalidContext(context)) {
                return;
            }
            dialog.show();
        }

        private void sendRemoteReadyBroadcast() {
            // Bundle contents depend on connected. When connected is false, the bundle holds the
            // "softpackageid" and "serialNum" values from extras, so extras must be set first.
            // When connected is true, the bundle is empty.
            Intent intent = new Intent("web_remote_diag");
            Bundle bundle = new Bundle();
            if (!connected) {
                bundle.putString("package_id", getExtras().getString("softpackageid"));
                bundle.putString("remote_sn", getExtras().getString("serialNum"));
            }
            intent.putExtras(bundle);
            context.sendBroadcast(intent);
        }

        /**
         * remote callback handler
         * 监听远程连接状态修改
         */
        @Override
        public void handleMessage(final Message msg) {
            // Numeric cases are status codes delivered to this handler. The 12-14 cases are the
            // local messages declared above.
            switch (msg.what) {
                case 12293: // 远程失败
                    // A failure before remote start shows the service error and exits. A failure
                    // after start shows the remote-failed dialog and lets the callback, or the
                    // exit broadcast, end the session.
                    if (!AppUtils.isRemoteStarted()) {
                        stopRemoteService();
                        showErrorDialog(R.string.web_service_error);
                        sendExitBroadcast();
                        return;
                    } else {
                        LoadingDialog3.dismissLoading(context);
                        showErrorDialog(R.string.web_remote_failed);
                        if (callback != null) {
                            callback.setStatus(4);
                        } else {
                            sendExitBroadcast();
                        }
                    }
                    break;
                case 12298:
                case 12304: { // 远程结束
                    Log.e("RemoteDiag", "remote end=" + msg.what);
                    // An end signal before start counts as a service error. After start, it
                    // reports that the remote side ended the session.
                    if (!AppUtils.isRemoteStarted()) {
                        stopRemoteService();
                        showErrorDialog(R.string.web_service_error);
                        sendExitBroadcast();
                        return;
                    }
                    showErrorDialog(R.string.web_remote_finished_by_tech);
                    if (callback != null) {
                        callback.setStatus(4);
                    } else {
                        sendExitBroadcast();
                    }
                }
                break;
                case 12299: {
                    MLog.e("RemoteStart", "开始远程");
                    // In USB P2P mode only the bulk channel is opened. The listener, the started
                    // flag and the ready broadcast are skipped.
                    if (usbP2pRemote) {
                        UsbBulkChannel.getInstance().connect();
                        return;
                    }

                    if (listener != null) {
                        listener.onMessage(STATE_READY);
                    }
                    // Must be set before later failure or end codes arrive, because it selects
                    // which dialog those cases show.
                    AppUtils.setRemoteStarted(true);
                    sendRemoteReadyBroadcast();
                    break;
                }

                case 25090: {
                    MLog.e("RemotePair", "技师配对成功");
                    // In USB P2P mode pairing shows a success dialog and notifies the socket client
                    // instead of broadcasting ready.
                    if (usbP2pRemote) {
                        showMessageDialog("远程连接成功");
                        SocketClient.getInstance()
                                .confirmConnection();
                        return;
                    }
                    // Sends the ready broadcast again outside USB P2P mode, without changing the
                    // started flag.
                    sendRemoteReadyBroadcast();
                    break;
                }
                case 12295:
                case 12297:
                case 28931:
                    showErrorDialog(R.string.remote_diag_fail);
                    break;
                // These statuses are received and deliberately ignored.
                case 12296:
                case 28930:
                    break;
                case 12307: // 网络异常
                    // The network-error loading indicator stays up until status 12306 or the next
                    // dialog dismisses it.
                    LoadingDialog3.showLoadingCancelable(context, context.getString(R.string.web_remote_network_error_tip), false);
                    break;
                case 12306: // 网络已重连
                    ToastUtils2.showToast(context, R.string.web_remote_network_reconnected_tip);
                    LoadingDialog3.dismissLoading(context);
                    break;
                case 28936: // 主动重连
                    // Follows the reconnect steps without the allowReconnect check, the delay or
                    // the try/catch. An unparsable port throws on the handler's thread.
                    SocketConfig.reset();
                    String host = PreferenceHelper.getInstance(context).getString(
                            "remote_host_ip");
                    String port = PreferenceHelper.getInstance(context)
                            .getString("remote_host_port");
                    String serialNo = PreferenceHelper.getInstance(context)
                            .getString("serialNo");
                    String socketPassword = PreferenceHelper.getInstance(context
                    ).getString("remote_host_key", "");
                    SocketClient.getInstance().setConfig(new RemoteConfig(host, Integer.valueOf(port), serialNo, socketPassword));
                    SocketClient.getInstance().connect();
                    break;
                case 25089:
                    DiagnoseManager.getInstance().sendPendingReports();
                    break;
                case MSG_SHOW_REPORT:
                    // The sender must put the report URL String in msg.obj.
                    showReportDialog((String) msg.obj);
                    break;
                case MSG_DISMISS_DIALOGS:
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                        dialog = null;
                    }
                    break;
                case MSG_SHOW_WAITING:
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                        dialog = null;
                    }
                    dialog = new MessageDialog(context, R.string.remote_dialog_title,
                            R.string.web_remote_waiting_notice, false);
                    dialog.setAlphaOnClickListener(R.string.btn_exit,
                            true, new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    // "Exit" only resets the timer. It sends no exit broadcast and
                                    // makes no callback status change.
                                    stopRemoteService();
                                }
                            });

                    dialog.setBetaOnClickListener(R.string.btn_wait_argin, true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                    dialog.show();
                    break;
                default:
                    // Unmatched codes go to the base Handler.
                    super.handleMessage(msg);
                    break;
            }
        }

    }

    public boolean isReconnectEnabled() {
        // Returns the same field as isAllowReconnect.
        return allowReconnect;
    }

    public boolean getUsbP2pRemote() {
        return usbP2pRemote;
    }

    public boolean isAllowReconnect() {
        return allowReconnect;

    }

    public boolean isConnected() {
        return connected;
    }

    public void onReportUrl(String userId, String userName, String reportUrl) {

    }

    public void onTechPaired(String serialNum) {
        // Records the paired serial number, marks the session connected and opens the USB bulk
        // channel. It does not touch usbP2pRemote.
        serialNumber = serialNum;
        connected = true;
        UsbBulkChannel.getInstance().connect();
    }


}
