/*
 * Coordinates a remote diagnosis session through one shared instance that holds the Activity
 * context, the launch Bundle, session flags and a Handler. It opens or reopens the SocketClient
 * connection from values kept in PreferenceHelper. Callers run init first so that context is set,
 * then connect or reconnect with a session id. Socket and pairing events arrive as Message codes
 * on the handler, which shows dialogs, starts the USB channel, rebuilds the socket config or ends
 * the session. Ending goes to callback.showPage(4) when a DiagnoseController is set, and otherwise
 * to an exit broadcast.
 */
package com.renvenix.diagnose.module.cloud.socket;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseSession;
import com.renvenix.diagnose.Activity.diagnose.callback.DiagnoseController;
import com.renvenix.diagnose.module.bean.remote.User;
import com.renvenix.diagnose.module.webremote.callback.CodeListener;
import com.renvenix.diagnose.module.webremote.model.WebRemoteManager;
import com.renvenix.diagnose.utils.SpecialLogUploader;
import com.renvenix.diagnose.widget.dialog.LoadingDialog;
import com.renvenix.diagnose.widget.dialog.MessageDialog;
import com.renvenix.framework.cache.PreferenceHelper;
import app.printer2.ToastUtils2;
import com.renvenix.physics.utils.LogUtils;
import app.diagnose.connect.UsbBulkChannel;
import com.renvenix.socket.SocketClient;
import com.renvenix.socket.model.SocketConfig;
import com.renvenix.socket.utils.RemoteConfig;
import com.renvenix.x431.diag.R;

/**
 *远程全局管理者
 */
public class RemoteDiagnoseManager {

    /**
     * Picks the branch taken for codes 25090 and 12299: when true, the socket connection is
     * confirmed or the USB channel connected; when false, the listener and a web_remote_diag
     * broadcast are used instead.
     */
    public boolean remoteMode = false;
    /**
     * Passed to the CodeListener from setBundle; CODE_RESTART_REMOTE is passed instead when code
     * 12299 arrives while remoteMode is false.
     */
    public static final int CODE_START_REMOTE = 0x1011;
    public static final int CODE_RESTART_REMOTE = 0x1012;

    private Context context;
    /**
     * Built with the no-argument Handler constructor, so it binds to the Looper of the thread that
     * first calls getInstance, and every message below is handled on that thread.
     */
    private MessageHandler handler = new MessageHandler();
    private Bundle bundle = null;
    private DiagnoseController callback = null;

    /**
     * Within this class only reconnectWithStoredConfig acts on it: while it is false, that method
     * does nothing beyond resetting SocketConfig.
     */
    private boolean running = false;
    /**
     * Set true by connectRemote and setSessionId and false by reconnectWithStoredConfig; while
     * false, sendWebRemoteBroadcast copies package and serial values out of the bundle.
     */
    private boolean connected = false;

    public static RemoteDiagnoseManager instance = null;

    private String sessionId = "";
    private CodeListener listener = null;

    /**
     * Lazily creates the single shared instance, checking for null again inside the class lock so
     * two threads racing on first use don't each build one.
     */
    public static  RemoteDiagnoseManager getInstance(){
        if (instance == null) {
            synchronized (RemoteDiagnoseManager.class) {
                if(instance == null){
                    instance = new RemoteDiagnoseManager();
                }
            }
        }

        return instance;
    }

    public CodeListener getListener() {
        return listener;
    }

    public void setListener(CodeListener listener) {
        this.listener = listener;
    }

    public boolean isRemoteMode() {
        return remoteMode;
    }

    public void setRemoteMode(boolean remoteMode) {
        this.remoteMode = remoteMode;
    }

    public boolean isRunning() {
        return running;
    }

    public void setConnected(boolean flag) {
        this.connected = flag;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }


    public boolean isRunningFlag() {
        return running;
    }

    /**
     * Non-static inner class, so its branches read the outer context, callback, listener,
     * remoteMode and connected directly; its dialog field holds the one MessageDialog it manages,
     * and each show path dismisses the previous dialog before creating another.
     */
    @SuppressLint("HandlerLeak")
    public class MessageHandler extends Handler {
        public static final int MSG_DISMISS_DIALOG = 12;
        public static final int MSG_WAITING_DIALOG = 13;

        public static final int MSG_REPORT = 14;
        MessageDialog dialog = null;

        private MessageHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            // Several codes share one branch; 12296 and 28930 are consumed with no action, and any
            // code not listed goes to Handler's default handling.
            switch (msg.what) {
                case 12295:
                case 12297:
                case 28931:
                    showErrorDialog(R.string.remote_diag_fail);
                    break;

                case 12298:
                case 12304:
                    Log.e("alex", "remote end=" + msg.what);

                    // With feedback disabled, the socket is closed and the exit broadcast sent;
                    // with it enabled, the socket is left open and the callback's page switch is
                    // preferred over the broadcast.
                    if(!SpecialLogUploader.isFeedbackEnabled()) {
                        disconnect();

                        showErrorDialog(R.string.web_service_error);

                        sendExitBroadcast();
                    }else {
                        showErrorDialog(R.string.web_remote_finished_by_tech);

                        if (callback != null) {
                            callback.showPage(4);
                        } else {
                            sendExitBroadcast();
                        }

                    }

                    break;

                case MSG_REPORT:
                    showReportDialog((String) msg.obj);
                    break;

                case 12296:
                case 28930:
                    break;
                case 12306:
                    ToastUtils2.showToast(context, R.string.web_remote_network_reconnected_tip);
                    LoadingDialog.dismissLoading(context);
                    break;

                case 12307:
                    // Removed again by dismissLoading, either in the 12306 branch or in any of the
                    // show dialog methods below.
                    LoadingDialog.showLoadingDialogSafe(context, context.getString(R.string.web_remote_network_error_tip), false);
                    break;


                case 25090:
                    LogUtils.log("XEE", "技师配对成功");
                    // In remote mode the pairing is confirmed back over the socket after the
                    // dialog is shown; otherwise a web_remote_diag broadcast is sent instead.
                    if (remoteMode ) {
                        showMessageDialog( "远程连接成功");

                        SocketClient.getInstance().confirmConnection();
                    } else {
                        sendWebRemoteBroadcast();
                    }
                    break;

                case 12293:
                        // Same decision as codes 12298 and 12304, differing only in the message
                        // shown when feedback is enabled.
                        if (!SpecialLogUploader.isFeedbackEnabled()) {
                            disconnect();

                            showErrorDialog(R.string.web_service_error);

                            sendExitBroadcast();
                        } else {
                            LoadingDialog.dismissLoading(context);
                            showErrorDialog( R.string.web_remote_failed);
                            if (callback != null) {
                                callback.showPage(4);
                            } else {
                                sendExitBroadcast();
                            }
                        }
                        break;

                    case 12299:
                        LogUtils.log("sam", "开始远程");
                        if (remoteMode) {
                            UsbBulkChannel.getInstance().connect();
                        } else {
                                // The listener is told before feedback is switched on and before
                                // the broadcast, so it observes the state prior to both.
                                if(listener !=null){
                                    listener.onCode(CODE_RESTART_REMOTE);
                                }

                                SpecialLogUploader.setFeedbackEnabled(true);//开启专家反馈
                                sendWebRemoteBroadcast();
                        }
                        break;

                case 25089:
                    DiagnoseSession.getInstance().resendReports();
                    break;

                // Rebuilds the socket from the stored host, port, serial and key like
                // reconnectWithStoredConfig, but without its running check, delay or connected
                // reset; Integer.valueOf throws NumberFormatException unless the stored port
                // parses, and nothing here catches it.
                case 28936:
                    SocketConfig.reset();
                    String host = PreferenceHelper.getInstance(context).getString("remote_host_ip");
                    String port = PreferenceHelper.getInstance(context).getString("remote_host_port");
                    String sn = PreferenceHelper.getInstance(context).getString("serialNo");
                    String remoteKey = PreferenceHelper.getInstance(context).getString("remote_host_key", "");
                    SocketClient.getInstance().setConfig(new RemoteConfig(host, Integer.valueOf(port), sn, remoteKey));
                    SocketClient.getInstance().connect();
                    break;

                case MessageHandler.MSG_DISMISS_DIALOG:
                    if(dialog != null && dialog.isShowing()){
                        dialog.dismiss();
                        dialog = null;
                    }
                    break;

                // Replaces any open dialog with a waiting notice whose exit button disconnects the
                // socket and whose wait button does nothing itself.
                case MessageHandler.MSG_WAITING_DIALOG:
                    if(dialog != null && dialog.isShowing()){
                        dialog.dismiss();
                        dialog = null;
                    }

                    dialog = new MessageDialog(context, R.string.remote_dialog_title, R.string.web_remote_waiting_notice, false);
                    dialog.setFirstButton(R.string.btn_exit, true, new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            RemoteDiagnoseManager.this.disconnect();
                        }
                    });
                    dialog.setSecondButton(R.string.btn_wait_argin, true, new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            return;
                        }
                    });
                    dialog.show();


                    break;

                default:
                    super.handleMessage(msg);
                    break;
            }

        }


        /**
         * When connected is false, setBundle must already have supplied a non-null bundle, or
         * getBundle().getString throws NullPointerException; when connected is true, the intent
         * carries an empty extras Bundle.
         */
        private void sendWebRemoteBroadcast() {
            Intent intent = new Intent("web_remote_diag");
            Bundle data = new Bundle();
            if (!connected) {
                data.putString("package_id", getBundle().getString("softpackageid"));
                data.putString("remote_sn", getBundle().getString("serialNum"));
            }
            intent.putExtras(data);
            context.sendBroadcast(intent);
        }

        /**
         * The dialog is created before the context check, so with an invalid context the old
         * dialog is dismissed and the new one is stored but never shown.
         */
        private void showErrorDialog(int text) {
            LoadingDialog.dismissLoading(context);

            if(dialog != null && dialog.isShowing()){
                dialog.dismiss();
                dialog = null;
            }

            dialog = new MessageDialog(context);
            if (isInvalidContext(context)) {
                return;
            }
            dialog.showWithButtonText(R.string.remote_dialog_title, text, R.string.btn_confirm);
        }

        /**
         * Follows the same replace-then-show sequence as showErrorDialog, but takes literal text
         * and resolves the title and button strings itself.
         */
        private void showMessageDialog(String text) {
            LoadingDialog.dismissLoading(context);

            if(dialog != null && dialog.isShowing()){
                dialog.dismiss();
                dialog = null;
            }

            dialog = new MessageDialog(context);
            if (isInvalidContext(context)) {
                return;
            }
            dialog.showWithButton(context.getString(R.string.remote_dialog_title), text, context.getString(R.string.btn_confirm));
        }

        /**
         * The yes button hands the original msg to the existing WebRemoteManager instance, then
         * dismisses; no just dismisses. Both listeners read the dialog field when clicked, so they
         * act on whatever dialog holds at that moment.
         */
        private void showReportDialog(final String msg) {
            LoadingDialog.dismissLoading(context);

            if(dialog != null && dialog.isShowing()){
                dialog.dismiss();
                dialog = null;
            }

            dialog = new MessageDialog(context, R.string.web_receive_remote_report);
            dialog.setButtonMode(2);
            dialog.setSecondButton(R.string.no, false, new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    dialog.dismiss();
                }
            });
            dialog.setFirstButton(R.string.yes, true, new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    WebRemoteManager.getExistingInstance().handleStatus(msg);// 确定 继续写入诊断数据
                    dialog.dismiss();
                }
            });
            if (isInvalidContext(context)) {
                return;
            }

            dialog.show();
        }

    }


    /**
     * Only a live Activity that isn't finishing counts as valid; any other Context makes the
     * dialog methods skip showing.
     */
    private boolean isInvalidContext(Context context) {
        return (context == null || !(context instanceof Activity) || ((Activity) context).isFinishing());
    }


    public void disconnect() {
        SocketClient.getInstance().disconnect();
    }


    /**
     * While running is true, this waits 500 ms on the calling thread, connects with a config built
     * from the stored serial number rather than a session id, and marks connected false. Any
     * exception, such as an unparsable port, is printed and swallowed.
     */
    public void reconnectWithStoredConfig() {
        SocketConfig.reset();
        if (running) {
            try {
                Thread.sleep(500);
                String ip = PreferenceHelper.getInstance(context).getString("remote_host_ip");
                String port = PreferenceHelper.getInstance(context).getString("remote_host_port");
                String sn2 = PreferenceHelper.getInstance(context).getString("serialNo");
                String remoteKey = PreferenceHelper.getInstance(context).getString("remote_host_key", "");
                RemoteConfig remoteCfg = new RemoteConfig(ip, Integer.valueOf(port), sn2, remoteKey);
                SocketClient.getInstance().setConfig(remoteCfg);
                SocketClient.getInstance().connect();
                connected = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public String getSessionId() {
        return sessionId;
    }


    /**
     * Storing an id counts as being connected, and the USB channel is connected at the same time.
     */
    public void setSessionId(String id) {
        this.sessionId = id;
        connected = true;
        UsbBulkChannel.getInstance().connect();
    }

    public void connect(String sessionId) {
        connectRemote(sessionId, false);
    }

    /**
     * Reuses the last session id stored by connect or setSessionId and marks the config as a
     * reconnect.
     */
    public void reconnect() {
        connectRemote(sessionId, true);
    }


    /**
     * Stores the id, sleeps 500 ms, then builds the config from the saved User and the stored host
     * settings. Only InterruptedException is caught: a null User makes getUser_name throw
     * NullPointerException, and an unparsable port throws NumberFormatException, both out to the
     * caller. connected becomes true as soon as connect() returns.
     */
    private void connectRemote(String sessionId, boolean isReconnect) {
        SocketConfig.reset();
        try {
            this.sessionId = sessionId;
            Thread.sleep(500);
            User user = (User) PreferenceHelper.getInstance(context).getObject(User.class);
            String serialNo = user.getUser_name();
            String mobile = user.getMobile();
            String ip = PreferenceHelper.getInstance(context).getString("remote_host_ip");
            String port = PreferenceHelper.getInstance(context).getString("remote_host_port");
            String remoteKey = PreferenceHelper.getInstance(context).getString("remote_host_key", "");
            String ownerId = PreferenceHelper.getInstance(context).getString("user_id");

            RemoteConfig remoteCfg = new RemoteConfig(ip, Integer.valueOf(port), sessionId, remoteKey, ownerId, serialNo, mobile, isReconnect);
            SocketClient.getInstance().setConfig(remoteCfg);
            SocketClient.getInstance().connect();
            connected = true;

        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public void onRemoteEvent(String msg, String data, String msg2) {
    }

    public DiagnoseController getCallback() {
        return callback;
    }

    public void setCallback(DiagnoseController callback) {
        this.callback = callback;
    }

    /**
     * Must run before anything that uses context; after the three host keys are cleared, the 28936
     * branch and reconnectWithStoredConfig depend on those keys being stored again.
     */
    public void init(Activity context) {
        this.context = context;
        // 每次进入时清空原先的服务器配置数据
        PreferenceHelper.getInstance(context).putString("remote_host_key", "");
        PreferenceHelper.getInstance(context).putString("remote_host_ip", "");
        PreferenceHelper.getInstance(context).putString("remote_host_port", "");

        UsbBulkChannel.getInstance().initialize(context);
        WebRemoteManager.getInstance(context);
    }

    public MessageHandler getHandler() {
        return handler;
    }

    public Bundle getBundle() {
        return bundle;
    }

    /**
     * Setting the bundle also sends CODE_START_REMOTE to the listener, so setListener has to be
     * called first for that code to be received.
     */
    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
        if(listener != null){
            listener.onCode(CODE_START_REMOTE);
        }
    }

    public void clearBundle(){
        this.bundle = null;
    }

    /**
     * Posts a message instead of dismissing directly, so the dialog is only touched on the
     * handler's thread.
     */
    public void dismissDialog(){
        handler.obtainMessage(MessageHandler.MSG_DISMISS_DIALOG).sendToTarget();
    }

    /**
     * The cast holds because init accepts only an Activity; nothing is sent before init or once
     * the Activity is finishing.
     */
    private void sendExitBroadcast() {
        if (context == null || ((Activity) context).isFinishing()) {
            return;
        }
        context.sendBroadcast(new Intent("tcar_remote_diagnose_exit"));
    }

    /**
     * Closes the socket, then takes the same exit route as the handler: page 4 through the
     * callback when one is set, otherwise the exit broadcast.
     */
    public void finishRemote() {
        disconnect();
        if(callback != null) {
            callback.showPage(4);
        }else{
            sendExitBroadcast();
        }
    }
}
