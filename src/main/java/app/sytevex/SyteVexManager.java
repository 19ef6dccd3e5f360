/*
 * Keeps one Bluetooth link to a TPMS gun and relays frames between that gun and a diagnose
 * activity. connectSyteVex and reconnectSyteVex build a TpmsGunDevice from the stored serial
 * number and address and keep it in the device field. sendGunCommand, sendCommandAsync and
 * sendDownloadCommand build frames on an IO thread and send them through the blocking sendCommand.
 * When a reply is accepted, they post to the handler, which starts or retargets a
 * BluetoothReadThread and forwards reply payloads to the activity. The fields device, dataThread,
 * diagnoseActivity and the two flags are shared by the caller's thread, worker threads and the
 * handler, and resetState clears all of them.
 */
package app.sytevex;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseActivity;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.tpms.BluetoothSytevexActivity;
import com.renvenix.x431.diag.R;
import com.evratix.common.utils.MLog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import com.renvenix.framework.cache.PreferenceHelper;
import app.printer2.ToastUtils2;
import app.diagnose.manager.DiagnoseManager;
import com.renvenix.diagnose.module.icon.CarIconManager;
import com.renvenix.diagnose.Common.FormatUtils;
import app.config2.PathUtils;
import app.config2.StringUtils2;
import app.dialog.BaseDialog;
import app.dialog.LoadingDialog3;
import app.dialog.MessageDialog;
import app.core.link.ConnectionManager;
import app.core.link.bluetooth.TpmsGunDevice;
import app.core.link.data.AnalysisData;
import com.renvenix.physics.bluetooth.command.OrderMontageCommand;
import app.frame.codec.CreatorFactory;
import physics.link.AssistsMatcher;
import physics.link.BaseConnection;
import com.renvenix.physics.utils.HexUtils;
import app.device.BluetoothReadThread;

import java.util.Date;
import java.util.concurrent.Callable;

/**
 * Used as a process-wide singleton; getInstance is the only way to create it, because the
 * constructor is private.
 */
public class SyteVexManager {
    public static final String DEVICE_NAME = "CRT_TSGUN2";
    /**
     * Passed as the service UUID to every TpmsGunDevice this class creates.
     */
    public static final String SERVICE_UUID = "49535343-FE7D-4AE5-8FA9-9FAFD205E455";
    public static final String SOFT_PACKAGE_IDS = "90002,96075";
    public static final String DOWNLOAD_DIR = "Download_Sytevex" + "/";
    public static SyteVexManager instance;
    /**
     * Application context taken in the constructor, so the singleton holds no Activity; used for
     * preferences, icon lookup and toasts.
     */
    private Context appContext;
    /**
     * Current gun connection. connectSyteVex, reconnectSyteVex and setDevice replace it;
     * resetState and closeDevice2 close it and set it to null. The read thread and handler message
     * 2 also use it.
     */
    private BaseConnection device;
    private TpmsReconnectDialog reconnectDialog;
    /**
     * reconnecting is set true only by reconnectSyteVex and cleared by connectSyteVex and
     * resetState; programmingStart is only stored and returned here.
     */
    private boolean reconnecting,programmingStart;
    /**
     * Set on every sendGunCommand call; handler message 0 forwards reply frames to it, and it owns
     * the loading dialogs.
     */
    private DiagnoseActivity diagnoseActivity;
    /**
     * Remembered by openTpmsDiagnose so that handler message 11 can reopen the TPMS entry from the
     * same activity.
     */
    private Activity activity;
    /**
     * Created lazily by handler message 1 and dropped by stopDataThread, so the next message 1
     * starts a fresh thread.
     */
    private BluetoothReadThread dataThread;
    private SyteVexManager(Context context) {
        this.appContext = context.getApplicationContext();
        device = null;
        reconnecting = false;
    }

    /**
     * When true, connectSyteVex skips the stored-device lookup and always opens the Bluetooth
     * activity.
     */
    public static boolean diagnoseMode = false;

    /**
     * Double-checked locking. The context matters only on the first call; later calls ignore it
     * and return the existing instance.
     */
    public static SyteVexManager getInstance(Context context) {
        if (null == instance) {
            synchronized (SyteVexManager.class) {
                if (null == instance) {
                    instance = new SyteVexManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 等待指令完成，超时返回true
     */
    private static boolean waitCommandDone(BaseConnection iPhysics, long nowTime, int waittime) {
        boolean waitTimeout = false;

        // Polls every 10 ms until the connection clears its command-wait flag, or until more than
        // waittime ms have passed since nowTime.
        while (true) {
            if (!iPhysics.getCommand_wait()) {
                break;
            }

            long now = new Date().getTime();
            if (now - nowTime > waittime) {
                waitTimeout = true;
                break;
            }

            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // On timeout the flag and buffer are reset, so the caller reads an empty command
        // afterwards.
        if (waitTimeout) {
            iPhysics.setCommand_wait(false);
            iPhysics.setCommand("", true);
        }
        // True means timeout; false means the flag was cleared in time.
        return waitTimeout;
    }

    /**
     * Blocks the calling thread, so the send methods call it only from RxJava IO threads. nowTime
     * is fixed once, so the whole wait is bounded by waittime. Example: with waittime 5000, a
     * reply at 1200 ms whose byte 6 differs re-arms the wait, and polling goes on until at most
     * 5000 ms after the write. On a match the reply is left in the buffer for the caller's
     * getCommand.
     */
    public static void sendCommand(byte[] data, BaseConnection iPhysics, int waittime) {
        try {
            // The flag is armed and the buffer emptied before the write, so anything that arrives
            // later is judged against this frame.
            iPhysics.setCommand_wait(true);
            iPhysics.setCommand("", true);
            iPhysics.getOutputStream().write(data);
            long nowTime = new Date().getTime();
            while (!waitCommandDone(iPhysics, nowTime, waittime)) {
                String receiverBuffer = iPhysics.getCommand();
                if (!TextUtils.isEmpty(receiverBuffer)) {
                    byte[] rcvBuffer = HexUtils.hexToBytes(receiverBuffer);
                    //指令命令相同才停止循环
                    boolean equals = data[6] == rcvBuffer[6];
                    if (equals) {
                        break;
                    }
                }
                // An empty or non-matching reply is discarded and the wait is re-armed.
                iPhysics.setCommand_wait(true);
                iPhysics.setCommand("", true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            iPhysics.setCommand_wait(false);
            iPhysics.setCommand("", true);
        }
    }


    /**
     * Both buttons get null listeners, and the overrides only call the base class, so nothing here
     * reacts to the user's choice.
     */
    private void showDownloadPrompt(final Activity context) {
        final BaseDialog dialog = new MessageDialog(context) {
            @Override
            public void doningAlphaClick(View paramView, int paramInt) {
                super.doningAlphaClick(paramView, paramInt);
            }

            @Override
            public void doningBetaClick(View paramView, int paramInt) {
                super.doningBetaClick(paramView, paramInt);
            }
        };
        dialog.setTitle(R.string.remind_update_title);
        dialog.setMessage(context.getString(R.string.vinscan_download_tip, "TPMS"));//轮胎压力监测
        dialog.setBetaOnClickListener(R.string.remind_update_button_later, true, null);
        dialog.setAlphaOnClickListener(R.string.remind_update_button_now, true, null);
        dialog.setButtonBackground(2);
        dialog.show();
    }

    /**
     * Returns the first payload byte as hex only when the analysis succeeded, otherwise an empty
     * string, which matches neither "00" nor "ff" in the callers.
     */
    private String decodeStatus(AnalysisData data) {
        boolean success = data.isSuccess();
        byte[] rcvData = data.getData();
        String state = "";
        if (success) {
            state = HexUtils.byteToHex(rcvData[0]);
        }
        return state;
    }

    /**
     * Always dismisses the loading dialog first. It returns true only for a 4-byte frame whose
     * byte 2 is 1 and whose byte 3 is f1 to f6. Example: {?, ?, 0x01, 0xF3} gives "f3" and returns
     * true, so the frame is not forwarded. equalsIgnoreCase accepts either hex case.
     */
    private boolean handleStatusFrame(byte[] data) {
        LoadingDialog3.dismissLoading(diagnoseActivity);
        if (data != null && data.length == 4 && data[2] == 1) {
            String status = HexUtils.byteToHex(data[3]);
            MLog.e("SyteVex", "status：" + status);
            if (status.equalsIgnoreCase("f1") || status.equalsIgnoreCase("f2") ||
                    status.equalsIgnoreCase("f3") || status.equalsIgnoreCase("f4")||
                    status.equalsIgnoreCase("f5") || status.equalsIgnoreCase("f6")) {
                LoadingDialog3.showLoadingOnce(diagnoseActivity, false);
                return true;
            }
        }
        return false;
    }

    public static boolean isDiagnoseEnabled() {
        return DiagnoseManager.getInstance().isDiagType("SYTEVEX_DIAG");
    }

    public void setProgrammingStart(boolean programmingStart) {
        this.programmingStart = programmingStart;
    }

    public void setReconnecting(boolean reconnecting) {
        this.reconnecting = reconnecting;
    }

    /**
     * A dialog that is still showing is dismissed before it is replaced, so only one is visible.
     * setCancelable(false) means it cannot be cancelled by Back or an outside tap.
     */
    public void showReconnectDialog(Context context, String msg) {
        if (reconnectDialog != null && reconnectDialog.isShowing()) {
            reconnectDialog.dismiss();
        }
        reconnectDialog = new TpmsReconnectDialog(context);
        reconnectDialog.setMessageText(msg);
        reconnectDialog.setCancelable(false);
        reconnectDialog.show();
    }

    /**
     * Opens the Bluetooth activity only when the current device is a connected TpmsGunDevice.
     * is_connect_fail is copied from the incoming intent and defaults to true. The reconnect
     * dialog is dismissed here, but the reconnecting flag stays set.
     */
    public void launchSyteVexActivity(Intent intent, Context context) {
        TpmsGunDevice syteVexManager = null;
        if (device instanceof TpmsGunDevice) {
            syteVexManager = (TpmsGunDevice)device;
        }

        if (reconnecting) {
            dismissReconnectDialog();
        }

        if (syteVexManager != null && syteVexManager.isConnected()) {
            Intent intent_s = new Intent();
            intent_s.putExtra("isDiagModel", true);
            intent_s.putExtra("Lib_path", DiagnoseConstants.DIAGNOSE_LIB_PATH);
            intent_s.putExtra("Lib_language", DiagnoseConstants.DIAGNOSE_LANGUAGE);
            intent_s.putExtra("isSytevexConnect", true);
            intent_s.putExtra("is_connect_fail",intent.getBooleanExtra("is_connect_fail",true));
            intent_s.setClass(context, BluetoothSytevexActivity.class);
            context.startActivity(intent_s);
        }
    }

    /**
     * Does nothing unless a device already exists and a stored address is available.
     */
    public void reconnectSyteVex(final Context context) {
        if (device == null) {
            return;
        }

        String serialNo = PreferenceHelper.getInstance(appContext).getString("SyteVexSerialNo");
        String name = PreferenceHelper.getInstance(appContext).getString("bluetooth_name_sytevex");
        String address = "";
        // The stored address is used only when the saved serial number equals the saved Bluetooth
        // name; otherwise the address stays empty and the method returns.
        if (serialNo.equals(name)) {
            address = PreferenceHelper.getInstance(appContext).getString("bluetooth_address_sytevex");
        }

        if (StringUtils2.isEmpty(address)) {
            return;
        }

        if (device != null) {
            device.closeDevice();
            device = null;
        }
        // The old device is closed and the ConnectionManager released before the replacement is
        // built.
        ConnectionManager.getInstance().release();

        final TpmsGunDevice syteVexManager = new TpmsGunDevice(context, false, serialNo, SERVICE_UUID);
        MLog.e("SyteVex", "蓝牙回连操作------serialNo:" + serialNo + ",name:" + name + ",address:" + address + ",syteVexManager:" + syteVexManager);
        // Accepts a frame only when index start+11 is below offset and the five bytes at start+7
        // to start+11 equal the listed values.
        syteVexManager.setAssitsPhysicsMatcher(new AssistsMatcher() {
            @Override
            public boolean matches(byte[] bufs, int start, int offset) {
                //27 01 61 2A 03
                if (start + 11 < offset) {
                    return bufs[start + 7] == 0x27 && bufs[start + 8] == 0x01 && bufs[start + 9] == 0x61 && bufs[start + 10] == 0x2A && bufs[start + 11] == 0x03;
                }
                return false;
            }
        });

        // Set before the dialog is shown, so launchSyteVexActivity dismisses it once that activity
        // opens.
        reconnecting = true;
        showReconnectDialog(context, context.getString(R.string.bluetooth_reconnect));
        // Assigned before connect runs, so for the 3 s delay getDevice returns the new,
        // not-yet-connected object.
        device = syteVexManager;
        final String address2 = address;
        // Connect runs 3 s later, on a background thread started from the main-thread handler.
        // Message 2 then hands the new device to the read thread and closes the loading dialog.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                new Thread() {
                    @Override
                    public void run() {
                        syteVexManager.connect(serialNo, address2);
                        handler.sendEmptyMessage(2);
                    }
                }.start();
            }
        }, 3000);
    }

    /**
     * Stops the reader and clears the reference, so the next handler message 1 creates a new
     * thread.
     */
    public void stopDataThread() {
        MLog.e("SyteVex","关闭接收胎压枪指令数据线程");
        if (dataThread != null) {
            dataThread.stopReading();
            dataThread = null;
        }
    }

    /**
     * Stops the read thread before closing the device. The dialog reference is cleared only if the
     * dialog was showing.
     */
    public void resetState() {
        MLog.e("SyteVex", "结束胎压枪功能，清空缓存");
        stopDataThread();
        reconnecting = false;
        programmingStart = false;
        if (reconnectDialog != null && reconnectDialog.isShowing()) {
            reconnectDialog.dismiss();
            reconnectDialog = null;
        }

        if (device != null) {
            device.closeDevice();
            device = null;
        }
    }

    /**
     * The whole body runs on a new thread, including the startActivity calls. There are three
     * outcomes: diagnoseMode opens the Bluetooth activity, a stored address leads to connect, and
     * no address opens the Bluetooth activity.
     */
    public void connectSyteVex(final Context context) {
        new Thread() {
            @Override
            public void run() {
                if (device != null) {
                    device.closeDevice();
                    device = null;
                }

                reconnecting = false;
                if (diagnoseMode) {
                    Intent intent = new Intent();
                    intent.putExtra("isDiagModel", true);
                    intent.putExtra("Lib_path", DiagnoseConstants.DIAGNOSE_LIB_PATH);
                    intent.putExtra("Lib_language", DiagnoseConstants.DIAGNOSE_LANGUAGE);
                    intent.putExtra("isSytevexConnect", true);
                    intent.setClass(context, BluetoothSytevexActivity.class);
                    context.startActivity(intent);
                } else {

                    String serialNo = PreferenceHelper.getInstance(context).getString("SyteVexSerialNo");
                    String name = PreferenceHelper.getInstance(context).getString("bluetooth_name_sytevex");
                    String address = "";
                    // Same rule as in reconnectSyteVex: the address is read only when the serial
                    // number matches the saved name.
                    if (serialNo.equals(name)) {
                        address = PreferenceHelper.getInstance(context).getString("bluetooth_address_sytevex");
                    }

                    final TpmsGunDevice syteVexManager = new TpmsGunDevice(context, false, serialNo, SERVICE_UUID);
                    MLog.e("SyteVex", "------serialNo:" + serialNo + ",name:" + name + ",address:" + address + ",syteVexManager:" + syteVexManager);
                    syteVexManager.setAssitsPhysicsMatcher(new AssistsMatcher() {
                        @Override
                        public boolean matches(byte[] bufs, int start, int offset) {
                            //27 01 61 2A 03
                            if (start + 11 < offset) {
                                return bufs[start + 7] == 0x27 && bufs[start + 8] == 0x01 && bufs[start + 9] == 0x61 && bufs[start + 10] == 0x2A && bufs[start + 11] == 0x03;
                            }
                            return false;
                        }
                    });

                    // Unlike reconnectSyteVex, device is replaced only when there is an address to
                    // connect to; otherwise it stays null after the close above.
                    if (!StringUtils2.isEmpty(address)) {
                        device = syteVexManager;
                        syteVexManager.connect(serialNo, address);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("isDiagModel", true);
                        intent.putExtra("Lib_path", DiagnoseConstants.DIAGNOSE_LIB_PATH);
                        intent.putExtra("Lib_language", DiagnoseConstants.DIAGNOSE_LANGUAGE);
                        intent.putExtra("isSytevexConnect", true);
                        intent.setClass(context, BluetoothSytevexActivity.class);
                        context.startActivity(intent);
                    }
                }
            }
        }.start();
    }

    /**
     * Enters TPMS diagnosis only when the icon for the current serial number exists and is
     * downloaded; otherwise it shows the download prompt.
     */
    public void openTpmsDiagnose(Activity context) {
        this.activity = context;

        String currentSerialNo = FormatUtils.getSerialNo(appContext);
        CarIcon tpmsCarIcon = CarIconManager.getInstance(appContext).getCarIcon(currentSerialNo, "TPMS");

        if (tpmsCarIcon != null && tpmsCarIcon.getIsDownload()) {
            final Bundle bundle = new Bundle();
            bundle.putString("versionlist", tpmsCarIcon.getVersionlist());
            bundle.putString("carname", tpmsCarIcon.getName());
            bundle.putString("carname_zh", tpmsCarIcon.getZhShowName(appContext));
            bundle.putString("softpackageid", tpmsCarIcon.getSoftPackageId());
            bundle.putString("areaId", tpmsCarIcon.getAreaId());
            DiagnoseManager.getInstance().enterSyteVexDiag(context, "SYTEVEX_DIAG", bundle);
        } else {
            showDownloadPrompt(context);
        }
    }

    public void dismissReconnectDialog() {
        if (reconnectDialog != null && reconnectDialog.isShowing()) {
            reconnectDialog.dismiss();
        }
    }

    public BaseConnection getDevice() {
        return device;
    }

    /**
     * Appends the fixed DOWNLOAD.ini relative path to the directory that PathUtils returns for the
     * serial number.
     */
    public String getDownloadBinPath(String currentSerialNo) {
        StringBuilder tpmsMyDiagPath = new StringBuilder();
        tpmsMyDiagPath.append(PathUtils.getSnDirectory(currentSerialNo, true))
                .append("Diagnostic/Configure/Download/DOWNLOAD.ini");
        MLog.d("SyteVex", "getDownloadBinPath " + " currentSerialNo =" + currentSerialNo
                + " DownloadBinPath= " + tpmsMyDiagPath.toString());
        return tpmsMyDiagPath.toString();
    }

    public boolean isProgrammingStart() {
        return programmingStart;
    }

    public boolean isReconnecting() {
        return reconnecting;
    }

    /**
     * Unlike closeDevice, this does not touch the read thread or
     * the flags.
     */
    public void closeDevice2() {
        if( device != null){
            device.closeDevice();
            device = null;
        }
    }
    /**
     * 发送下载程序指令
     */
    public void sendDownloadCommand(final BaseConnection connection, final String command){
        // A null connection is ignored.
        if (connection == null){
            return;
        }
        // Runs on an IO thread and never emits or completes, so the empty subscribe only starts
        // the work.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Throwable {
                byte[] data = OrderMontageCommand.getInstance().buildCommand2701612D(command);
                // An empty built frame ends the work without sending anything.
                if (data.length <= 0) {
                    return;
                }

                // At most two attempts, each of which can block up to 5000 ms in sendCommand, so
                // about 10 s in all. Only status "00" posts message 1 with the sent frame and
                // stops; if both attempts fail, nothing more happens.
                for (int i = 0; i < 2; i++) {
                    sendCommand(data,connection,5000);
                    String receiverBuffer = connection.getCommand();
                    if (!TextUtils.isEmpty(receiverBuffer)) {
                        byte[] rcvBuffer = HexUtils.hexToBytes(receiverBuffer);
                        AnalysisData analysisData = CreatorFactory.createAnalysisCreator().analyze(data, rcvBuffer);
                        String status = decodeStatus(analysisData);
                        if(status.equalsIgnoreCase("00")){
                            handler.obtainMessage(1,data).sendToTarget();
                            connection.setCommand("", true);
                            break;
                        }
                    }
                }
            }
        }).subscribeOn(Schedulers.io())//指定事件源所在的线程
                .observeOn(AndroidSchedulers.mainThread())//指定消费事件所在的线程
                .subscribe();
    }
    /**
     * 发送指令
     */
    public void sendCommandAsync(final BaseConnection connection, final String command, final String command2) {
        // A null connection is ignored.
        if (connection == null){
            return;
        }
        /**
         * 耗时操作
         */
        Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                byte[] data = OrderMontageCommand.getInstance().buildCommand2701612B(command,command2);
                if (data.length <= 0) {
                    return "";
                }

                for (int i = 0; i < 2; i++) {
                    sendCommand(data,connection,5000);
                    String receiverBuffer = connection.getCommand();
                    if (!TextUtils.isEmpty(receiverBuffer)) {
                        byte[] rcvBuffer = HexUtils.hexToBytes(receiverBuffer);
                        AnalysisData analysisData = CreatorFactory.createAnalysisCreator().analyze(data, rcvBuffer);
                        String status = decodeStatus(analysisData);
                        if(status.equalsIgnoreCase("00")){
                            handler.obtainMessage(1,data).sendToTarget();
                            connection.setCommand("", true);
                            break;
                        }
                    }
                }

                return "";
            }
        })
                //IO线程
                .subscribeOn(Schedulers.io())
                //回到主线程 处理请求结果
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }
    /**
     * 发送给枪指令
     */
    public void sendGunCommand(final BaseConnection connection, final String tpmsCmdDataValue, final DiagnoseActivity diagnoseActivity) {
        // Stored before the null check, so handler messages target this activity even when nothing
        // is sent.
        this.diagnoseActivity = diagnoseActivity;
        if (connection != null && tpmsCmdDataValue != null) {
            byte[] cmd = HexUtils.hexToBytes(tpmsCmdDataValue);
            MLog.e("SyteVex", "当前界面ID：" + cmd[1]);
            // Byte 1 of the hex command is the screen ID. For 0x00 and 0x04 the read thread is
            // stopped before sending.
            if (cmd[1] == 0x00 || cmd[1] == 0x04) {
                stopDataThread();
            }

            // The frame length computed from the hex string is placed in front of the payload.
            String tpmsCmdMsg = HexUtils.frameLength(tpmsCmdDataValue) +tpmsCmdDataValue;
            MLog.e("SyteVex", "发送给胎压枪完整数据：" + tpmsCmdMsg);
            final String finalTpmsCmdMsg = tpmsCmdMsg;
            Flowable.create(new FlowableOnSubscribe<io.reactivex.rxjava3.core.Emitter<String>>() {
                        @Override
                        public void subscribe(@NonNull FlowableEmitter<io.reactivex.rxjava3.core.Emitter<String>> emitter) throws Throwable {
                            byte[] data = OrderMontageCommand.getInstance().buildCommand2701612C(finalTpmsCmdMsg);
                            if (data.length <= 0) {
                                return;
                            }
                            MLog.e("SyteVex", "诊断里面发送胎压枪指令，设置状态为false");
                            // Command status is false while sending. It is set back to true on
                            // every path except the forwarding one, where it stays false after
                            // return.
                            connection.setCommandStatus(false);
                            int i = 0;
                            while (i < 2) {
                                sendCommand(data, connection, 5000);
                                String receiverBuffer = connection.getCommand();
                                if (!TextUtils.isEmpty(receiverBuffer)) {
                                    byte[] rcvBuffer = HexUtils.hexToBytes(receiverBuffer);
                                    AnalysisData analysisData = CreatorFactory.createAnalysisCreator().analyze(data, rcvBuffer);
                                    // Only an "ff" status is rejected. A failed analysis gives an
                                    // empty status and also reaches this branch, where the null
                                    // check on rcvData guards it.
                                    if (!decodeStatus(analysisData).equalsIgnoreCase("ff")) {
                                        byte[] rcvData = analysisData.getData();
                                        MLog.e("SyteVex", "2701612c接收数据：" + HexUtils.toHexString(rcvData));
                                        // 去掉612C前缀
                                        if (rcvData != null && rcvData.length > 2 && rcvData[0] == 0x61 && rcvData[1] == 0x2C) {
                                            // Copies everything after the two prefix bytes; for
                                            // example, {0x61, 0x2C, 0xA1, 0xB2} becomes {0xA1,
                                            // 0xB2}. The loop bound simplifies to rcvData.length.
                                            byte[] rcvDataValue = new byte[rcvData.length - 2];
                                            int j = 0;
                                            for (int i2 = 2; i2 < rcvData.length + 2 - 2; i2++) {
                                                rcvDataValue[j++] = rcvData[i2];
                                            }
                                            // 画面ID为00或04时不转发
                                            if (!(cmd[1] == 0x00 || cmd[1] == 0x04)) {
                                                // Message 0 passes the payload to the activity on
                                                // the handler's thread. The buffer is cleared before
                                                // message 1 re-arms the read thread with the sent
                                                // frame.
                                                handler.obtainMessage(0, rcvDataValue).sendToTarget();
                                                connection.setCommand("", true);
                                                // 发指令监听应答
                                                handler.obtainMessage(1, data).sendToTarget();
                                            } else {
                                                MLog.e("SyteVex", "非胎压界面重置指令发送状态，不发送");
                                                connection.setCommandStatus(true);
                                            }
                                            return;
                                        }
                                        // 非ff应答同样计入重试次数
                                        i++;
                                        continue;
                                    }
                                }
                                i++;
                            }
                            MLog.e("SyteVex", "设置指令发送重置状态");
                            // Reached when both attempts end without a reply that has the expected
                            // prefix.
                            connection.setCommandStatus(true);
                        }
                    }, BackpressureStrategy.BUFFER)
                    .subscribeOn(Schedulers.io())//指定事件源所在的线程
                    .observeOn(AndroidSchedulers.mainThread())//指定消费事件所在的线程
                    .subscribe();
        }
    }

    /**
     * Replaces the field without closing the previous connection.
     */
    public void setDevice(BaseConnection device) {
        this.device = device;
    }
    /**
     * 主线程接收数据
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:{ //发送给诊断软件的数据
                    byte[] rcvData = (byte[])msg.obj;
                    // Frames are dropped when no activity has been set through sendGunCommand.
                    if(diagnoseActivity != null){
                        boolean match = handleStatusFrame(rcvData);
                        if (!match) {
                            // Each forwarded frame is followed by a writeData call with key "93"
                            // and a fixed seven-byte value.
                            MLog.e("SyteVex", "发送给诊断软件的数据：" + HexUtils.toHexString(rcvData));
                            diagnoseActivity.sendBytes(rcvData);
                            diagnoseActivity.writeData("93",new byte[]{(byte) 0xff,(byte) 0xff,(byte) 0xff,(byte) 0xff,(byte) 0xff,(byte) 0xff,(byte) 0xfe});

                        }
                    }
                }
                break;
                case 1: {  // 等待返回指令
                    byte[] data = (byte[])msg.obj;
                    // The first message creates the reader with this handler, the current device
                    // and the frame. Later messages only swap the frame, so the reader keeps its
                    // old device until message 2 runs.
                    if (dataThread == null) {
                        dataThread = new BluetoothReadThread(handler,device,data);
                        dataThread.start();
                    } else {
                        dataThread.setOrder(data);
                    }
                }
                break;
                case 2: {
                    // After a reconnect, points the existing reader at the new device.
                    if (dataThread != null) {
                        dataThread.setPhysics(device);
                    }
                    if (diagnoseActivity != null) {
                        LoadingDialog3.dismissLoading(diagnoseActivity);
                    }
                }
                break;
                case 10: {
                    // Shows the string in msg.obj as a toast using the application context.
                    String msg_s = (String)msg.obj;
                    ToastUtils2.showToast(appContext, msg_s);
                }
                break;
                case 11: {
                    // Reopens the TPMS entry with the activity remembered by openTpmsDiagnose, if
                    // there is one.
                    if (activity != null) {
                        openTpmsDiagnose(activity);
                    }
                }
                break;
            }
        }
    };
}
