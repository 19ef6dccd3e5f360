/*
 * Keeps one process-wide manager that owns the current CommandSender link, sends framed commands
 * over it on RxJava io threads, and routes results back through a Handler tied to the creating
 * thread. Each send method builds a frame and tries sendAndWait up to twice. It reads the first
 * data byte of the reply as a status. On success it posts message 1, so the Handler starts or
 * re-targets a single DataReceiveThread with that frame; sendControlCommand also posts message 0
 * to pass the reply payload to the registered DiagnoseActivity. Connection methods build a
 * BluetoothPhysics from stored preferences or open BluetoothSytevexActivity, and
 * reconnectBluetooth shows a TpmsReconnectDialog that handleConnectResult dismisses.
 */
package com.renvenix.tpms;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseActivity;
import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseSession;
import com.renvenix.diagnose.Common.FormatUtils;
import com.renvenix.diagnose.Common.PathUtils;
import app.config2.StringUtils2;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.diagnose.module.icon.CarIconManager;
import com.renvenix.diagnose.widget.dialog.LoadingDialog;
import com.renvenix.diagnose.widget.dialog.MessageDialog;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.framework.printing.Logger;
import app.printer2.ToastUtils2;
import com.renvenix.physics.DeviceManager;
import com.renvenix.physics.bluetooth.BluetoothPhysics;
import com.renvenix.physics.device.AssitsPhysicsMatcher;
import com.renvenix.physics.device.CommandSender;
import com.renvenix.physics.bluetooth.command.CreatorFactory;
import com.renvenix.physics.bluetooth.command.OrderMontageCommand;
import com.renvenix.physics.entity.Response2;
import com.renvenix.physics.utils.HexUtils;
import com.renvenix.physics.utils.LogUtils;
import com.renvenix.tpms.receive.DataReceiveThread;
import com.renvenix.x431.diag.R;

import java.util.Date;
import java.util.concurrent.Callable;

import rx.Emitter;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Fields below are written both from io threads inside the send observables and from the Handler,
 * so their values can change between a check and a use.
 */
public class SyteVexManager {
    /**
     * Created lazily by getInstance and public, so callers may also read it directly before it
     * exists.
     */
    public static SyteVexManager instance;
    /**
     * When true, connectDevice always opens BluetoothSytevexActivity instead of connecting to a
     * stored address.
     */
    public static boolean diagnoseMode;

    public static final String EMPTY_STRING_A = "";
    public static final String EMPTY_STRING_B = "";
    public static final String EMPTY_STRING_C = "";
    public static final String EMPTY_STRING_D = "";

    /**
     * Application context taken in the constructor, so the singleton does not keep the Activity
     * passed to getInstance alive.
     */
    private Context appContext;

    // 当前操作的设备，可以是蓝牙
    private CommandSender device;

    /**
     * Set by reconnectBluetooth so that handleConnectResult dismisses the reconnect dialog;
     * cleared by connectDevice and reset.
     */
    private boolean reconnecting;

    /**
     * Created by Handler message 1 after the first successful send and reused afterwards by
     * swapping its command; stopDataThread nulls it so the next success starts a fresh thread.
     */
    private DataReceiveThread dataThread;

    /**
     * Only stored and returned here; reset clears it.
     */
    private boolean busy;

    /**
     * Set by sendControlCommand; Handler messages 0 and 2 and handleStatus act on it only while it
     * is non-null.
     */
    private DiagnoseActivity diagnoseActivity;

    /**
     * At most one instance is shown at a time, because showReconnectDialog dismisses the previous
     * one before replacing it.
     */
    private TpmsReconnectDialog reconnectDialog;

    /**
     * Remembered by startDiagnose so that Handler message 11 can retry the launch with the same
     * activity.
     */
    private Activity currentActivity;

    /**
     * 获取单例
     *
     * @param appContext 上下文
     * @return SyteVexManager
     */
    public static SyteVexManager getInstance(Context appContext) {
        // Double-checked locking: the outer test skips the lock once the instance exists, and the
        // inner test stops two threads that both passed the first test from building two
        // instances. Only the first caller's context is used; later arguments are ignored.
        if (instance == null) {
            synchronized (SyteVexManager.class) {
                if (instance == null) {
                    instance = new SyteVexManager(appContext);
                }
            }
        }
        return instance;
    }

    /**
     * 构造函数
     *
     * @param appContext 上下文对象
     */
    private SyteVexManager(Context appContext) {
        // Converting to the application context keeps the singleton from holding an Activity that
        // may be destroyed.
        this.appContext = appContext.getApplicationContext();
        this.device = null;
        reconnecting = false;
    }

    public static boolean isDiagnoseConnected() {
        return DiagnoseSession.getInstance().isAvailable(EMPTY_STRING_A);
    }

    /**
     * 跳转到诊断软件
     */
    public void startDiagnose(Activity mContext) {
        // Stored before the check so that a later Handler message 11 can call this method again.
        this.currentActivity = mContext;
        //检查本地是否已下载诊断软件
        CarIcon carIcon = CarIconManager.getInstance(appContext).getCarIcon(FormatUtils.getSerialNo(appContext), EMPTY_STRING_A);
        // The software is launched only when an icon exists and is marked downloaded; a missing
        // icon and one not downloaded both lead to the update prompt.
        boolean hasDownload = carIcon != null && carIcon.getIsDownload();
        if (hasDownload) {
            // The bundle carries the icon's version list, display names, package id and area id to
            // DiagnoseSession.startDiagnose.
            Bundle bundle = new Bundle();
            bundle.putString("versionlist", carIcon.getVersionlist());
            bundle.putString("carname", carIcon.getName());
            bundle.putString("carname_zh", carIcon.getZhShowName(appContext));
            bundle.putString("softpackageid", carIcon.getSoftPackageId());
            bundle.putString("areaId", carIcon.getAreaId());
            DiagnoseSession.getInstance().startDiagnose(mContext, EMPTY_STRING_A, bundle);
        } else {
            showUpdateDialog(mContext);
        }

    }

    // 提示下载诊断软件
    private void showUpdateDialog(Activity mContext) {
        // Both overrides only call super, and both buttons get null listeners, so the dialog keeps
        // the default button behaviour of MessageDialog.
        MessageDialog localMessageDialog = new MessageDialog(mContext) {
            @Override
            public void onPositiveClick(View view, int type) {
                super.onPositiveClick(view, type);
            }

            @Override
            public void onNegativeClick(View view, int type) {
                super.onNegativeClick(view, type);
            }
        };
        localMessageDialog.setTitle(R.string.remind_update_title);
        String msg = mContext.getString(R.string.vinscan_download_tip, EMPTY_STRING_A);
        localMessageDialog.setMessage(msg);
        localMessageDialog.setSecondButton(R.string.remind_update_button_later, true, null);
        localMessageDialog.setFirstButton(R.string.remind_update_button_now, true, null);
        localMessageDialog.setButtonMode(2);
        localMessageDialog.show();
    }


    /**
     * The no-argument Handler constructor binds to the Looper of the thread that builds the
     * singleton; io-thread code posts here to touch dialogs, the activity and dataThread.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 10:
                    // Shows the string carried in msg.obj as a toast.
                    String message = (String) msg.obj;
                    ToastUtils2.showToast(appContext, message);
                    break;
                case 0:
                    // Message 0 carries the reply payload from sendControlCommand. handleStatus
                    // first dismisses the loading dialog and may ask to stop; otherwise the
                    // payload goes to the activity, followed by a sendData call with an empty
                    // array.
                    byte[] response = (byte[]) msg.obj;
                    if (diagnoseActivity != null) {
                        boolean exit = handleStatus(response);
                        if (!exit) {
                            LogUtils.log(EMPTY_STRING_A, "发送给诊断软件的数据：" + HexUtils.bytesToHexString(response));
                            diagnoseActivity.receiveData(response);
                            diagnoseActivity.sendData(EMPTY_STRING_A, new byte[]{});
                        }
                    }
                    break;
                case 1:
                    // Message 1 carries the frame that just succeeded. The first one starts a
                    // DataReceiveThread with this Handler, the device field (not the sender passed
                    // to the send method) and the frame; later ones only replace the command, so
                    // at most one thread is started until stopDataThread clears it.
                    byte[] command = (byte[]) msg.obj;
                    if (dataThread == null) {
                        dataThread = new DataReceiveThread(messageHandler, device, command);
                        dataThread.start();
                    } else {
                        dataThread.setCommand(command);
                    }
                    break;
                case 2:
                    // Message 2 is posted by reconnectBluetooth after connect, and points a
                    // running receive thread at the newly built sender.
                    if (dataThread != null) {
                        dataThread.setDevice(device);
                    }
                    if (diagnoseActivity != null) {
                        LoadingDialog.dismissDialog(diagnoseActivity);
                    }
                    break;
                case 11:
                    // Message 11 retries startDiagnose with the last activity it was given.
                    if (currentActivity != null) {
                        startDiagnose(currentActivity);
                    }
                    break;
            }
        }
    };


    public String getDownloadBinPath(String currentSerialNo) {
        String DownloadBinPath = currentSerialNo;

        // Appends a fixed relative path to the per-serial directory from PathUtils; for serial S
        // the result is getSerialNoPath(ctx, S) + "Diagnostic/Configure/Download/DOWNLOAD.ini".
        DownloadBinPath = PathUtils.getSerialNoPath(
                appContext, DownloadBinPath) + "Diagnostic/Configure/Download/DOWNLOAD.ini";
        Logger.log(EMPTY_STRING_A, "getDownloadBinPath  currentSerialNo =" + currentSerialNo + " DownloadBinPath= " + DownloadBinPath);
        return DownloadBinPath;
    }

    /**
     * 发送数据
     *
     * @param device     蓝牙属性
     * @param serialNo
     * @param currentLib
     */
    public void sendFrameAsync(final CommandSender device, final String serialNo, final String currentLib) {
        // A null sender makes the call a silent no-op.
        if (device == null) {
            return;
        }

        // fromCallable runs the body once on subscription; the returned string is always
        // EMPTY_STRING_A and nothing reads it.
        Observable<String> observable = Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return sendFrame();
            }

            public String sendFrame() throws Exception {
                byte[] sendCommand = OrderMontageCommand.getInstance().buildCommand2701612B(serialNo, currentLib);
                // An empty frame from the builder ends the work without writing anything.
                if (sendCommand.length <= 0) {
                    return EMPTY_STRING_A;
                }

                boolean isSuccess = false;
                // At most two attempts: an empty reply or a status other than "00" moves on to the
                // next attempt, and "00" stops the loop early.
                for (int i = 0; i < 2; i++) {
                    sendAndWait(sendCommand, device, 5000);
                    // sendAndWait leaves the reply as a hex string in the sender's command buffer,
                    // or leaves it empty after a timeout or error.
                    String gunCommand = device.getCommand();
                    if (TextUtils.isEmpty(gunCommand)) {
                        continue;
                    }

                    byte[] receiveCommand = HexUtils.hexStringToBytes(gunCommand);
                    Response2 response2 = CreatorFactory.getInstance().createResponse(sendCommand, receiveCommand);
                    String statusStr = parseStatus(response2);
                    if (statusStr.equalsIgnoreCase("00")) {
                        isSuccess = true;
                        break;
                    }
                }

                if (isSuccess) {
                    // Passes the successful frame to the Handler so the receive thread starts
                    // polling with it, then clears the reply buffer so the same reply is not read
                    // again.
                    messageHandler.obtainMessage(1, sendCommand).sendToTarget();
                    device.setCommand(EMPTY_STRING_A, true);

                }
                return EMPTY_STRING_A;
            }
        });
        // The work runs on an io thread, and the results are delivered to the main thread but
        // ignored, because subscribe has no callbacks.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }


    /**
     * 发送数据， 并等待指定的时间
     *
     * @param command 指令
     * @param device  蓝牙
     * @param waitSec 等待时间（毫秒）
     */
    public static void sendAndWait(byte[] command,
                                   CommandSender device,
                                   int waitSec) {
        // Sets the wait flag and clears the reply buffer before writing, so a stale reply cannot
        // end the wait; waitForResponse returns false only once the flag has been cleared before
        // the deadline.
        try {
            device.setCommand_wait(true);
            device.setCommand("", true);

            device.getOutputStream().write(command);

            // The clock starts after the write, and waitSec is treated as milliseconds: the
            // callers' 5000 gives a five-second deadline for the whole exchange.
            long begin = new Date().getTime();
            // A true result from waitForResponse means timeout and ends the loop. On false the
            // reply is checked: if byte 6 equals byte 6 of the sent frame, the reply is accepted;
            // otherwise the flag is set again and the buffer cleared, and the loop waits for
            // another reply against the same start time.
            while (!waitForResponse(device, begin, waitSec)) {
                String response = device.getCommand();
                if (!TextUtils.isEmpty(response)) {
                    byte[] commandBytes = HexUtils.hexStringToBytes(response);
                    // A reply shorter than seven bytes makes this index throw, which the catch
                    // below handles like any other failure.
                    if (command[6] == commandBytes[6]) {
                        break;
                    }
                }

                device.setCommand_wait(true);
                device.setCommand("", true);
            }
        } catch (Exception e) {
            // Any write, parse or index failure clears the flag and the buffer, so the caller
            // reads an empty reply and counts the attempt as failed.
            e.printStackTrace();
            device.setCommand_wait(false);
            device.setCommand("", true);
        }
    }

    /**
     * 等待指定的时间
     *
     * @param device CommandSender
     * @param begin  开始时间(毫秒)
     * @param timout 超时时间（毫秒）
     * @return 是否超时
     */
    private static boolean waitForResponse(CommandSender device, long begin, int timout) {
        // Polls every 10 ms while the flag stays set. For example, with begin 1000 and timout
        // 5000, the first poll with now above 6000 clears the flag and buffer and returns true. An
        // interrupt is only logged, and polling goes on.
        while (device.getCommand_wait()) {
            long now = new Date().getTime();
            if (now - begin > timout) {
                device.setCommand_wait(false);
                device.setCommand("", true);
                return true;
            }

            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // Reached only when the flag was cleared before the deadline, which sendAndWait reads as a
        // reply being available.
        return false;
    }

    public void sendControlCommand(final CommandSender device, final String command, DiagnoseActivity activity) {
        // The activity is recorded before the null checks, so it is replaced even when the call
        // then returns early.
        diagnoseActivity = activity;

        if (device == null) {
            return;
        }

        if (command == null) {
            return;
        }

        // The command is a hex string; its byte 1 chooses the handling below, and values 0 and 4
        // are treated alike.
        final byte[] cmdBytes = HexUtils.hexStringToBytes(command);
        LogUtils.log(EMPTY_STRING_A, cmdBytes[1] + EMPTY_STRING_A);

        // For types 0 and 4 the receive thread is stopped before sending, and their reply is later
        // not forwarded to the activity.
        if (cmdBytes[1] == 0 || cmdBytes[1] == 4) {//重置命令、放气时 停止数据线程
            stopDataThread();
        }

        // The frame is built from the hex command with the length prefix from
        // HexUtils.getLengthPrefix in front of it.
        String lib = HexUtils.getLengthPrefix(command);
        final String fullCommand = lib + command;

        LogUtils.log(EMPTY_STRING_A, fullCommand + EMPTY_STRING_A);

        // BUFFER backpressure is requested, but the emitter is never signalled; the body runs only
        // for its side effects.
        Observable<String> observable = Observable.create(new Action1<Emitter<String>>() {
            @Override
            public void call(Emitter<String> emitter) {
                sendResetCommand(emitter);
            }

            public void sendResetCommand(Emitter<String> emitter) {
                byte[] sendCommand = OrderMontageCommand.getInstance().buildCommand2701612C(fullCommand);
                if (sendCommand.length <= 0) {
                    return;
                }

                LogUtils.log(EMPTY_STRING_A, "诊断里面发送胎压枪指令，设置状态为false");
                // The sender's status is set to false for this exchange. It is set back to true
                // when attempts run out or for types 0 and 4, but not after a reply is forwarded
                // or when the frame is empty.
                device.setCommandStatus(false);
                // 无应答、状态为ff或应答数据不符时都计入重试次数
                int i = 0;
                // Two attempts in total. An empty reply, status "ff", data of two bytes or fewer,
                // or data not starting with 0x61 0x2c each use up one attempt.
                while (i < 2) {
                    sendAndWait(sendCommand, device, 5000);
                    String gunCommand = device.getCommand();
                    if (TextUtils.isEmpty(gunCommand)) {
                        i++;
                        continue;
                    }

                    byte[] receiveCommand = HexUtils.hexStringToBytes(gunCommand);
                    Response2 response2 = CreatorFactory.getInstance().createResponse(sendCommand, receiveCommand);
                    String statusStr = parseStatus(response2);
                    if (statusStr.equalsIgnoreCase("ff")) {
                        i++;
                        continue;
                    }

                    byte[] data = response2.getData();
                    LogUtils.log(EMPTY_STRING_A, HexUtils.bytesToHexString(data) + EMPTY_STRING_A);
                    if (data == null || data.length <= 2) {
                        i++;
                        continue;
                    }

                    if (data[0] == 0x61 && data[1] == 0x2c) {
                        // Copies the payload after the two leading bytes; for example, data 61 2c
                        // 01 02 gives real = 01 02. The loop bound data.length + 2 - 2 equals
                        // data.length.
                        byte[] real = new byte[data.length - 2];
                        int j = 0;
                        for (int i1 = 2; i1 < data.length + 2 - 2; i1++) {
                            real[j] = data[i1];
                            j++;
                        }

                        if (cmdBytes[1] == 0 || cmdBytes[1] == 4) {//重置命令、放气时不转发数据
                            LogUtils.log(EMPTY_STRING_A, "非胎压界面重置指令发送状态，不发送");
                            device.setCommandStatus(true);
                            return;
                        }

                        // Message 0 is queued before message 1, so the activity gets the payload
                        // before the receive thread starts or switches to this frame, and the
                        // buffer is cleared in between.
                        messageHandler.obtainMessage(0, real).sendToTarget();
                        device.setCommand(EMPTY_STRING_A, true);
                        messageHandler.obtainMessage(1, sendCommand).sendToTarget();
                        return;
                    }
                    i++;
                }

                LogUtils.log(EMPTY_STRING_A, EMPTY_STRING_A);
                device.setCommandStatus(true);
            }
        }, Emitter.BackpressureMode.BUFFER);

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    private String parseStatus(Response2 response2) {
        // Returns the first data byte as hex only when the response reports success, and otherwise
        // returns EMPTY_STRING_A unchanged. It reads data[0] without a length check on success.
        boolean isSuccess = response2.isSuccess();
        byte[] data = response2.getData();
        String statusStr = EMPTY_STRING_A;
        if (isSuccess) {
            statusStr = HexUtils.byteToHexString(data[0]);
        }
        return statusStr;
    }

    public void sendSimpleCommand(final CommandSender device, final String command) {
        // Uses the same two-attempt send-and-confirm as sendFrameAsync, with the frame from
        // buildCommand2701612D; the subscriber is never signalled.
        if (device == null) {
            return;
        }

        Observable<String> observable = Observable
                .create(new Observable.OnSubscribe<String>() {
                    @Override
                    public void call(Subscriber<? super String> subscriber) {
                        sendInBackground(subscriber);
                    }

                    public void sendInBackground(Subscriber<? super String> subscriber) {
                        byte[] sendCommand = OrderMontageCommand.getInstance().buildCommand2701612D(command);
                        if (sendCommand.length <= 0) {
                            return;
                        }

                        boolean isSuccess = false;
                        for (int i = 0; i < 2; i++) {
                            sendAndWait(sendCommand, device, 5000);
                            String gunCommand = device.getCommand();
                            if (TextUtils.isEmpty(gunCommand)) {
                                continue;
                            }

                            byte[] receiveCommand = HexUtils.hexStringToBytes(gunCommand);
                            Response2 response2 = CreatorFactory.getInstance().createResponse(sendCommand, receiveCommand);
                            String statusStr = parseStatus(response2);
                            if (statusStr.equalsIgnoreCase("00")) {
                                isSuccess = true;
                                break;
                            }
                        }

                        if (isSuccess) {
                            messageHandler.obtainMessage(1, sendCommand).sendToTarget();
                            device.setCommand(EMPTY_STRING_A, true);
                        }
                    }
                });
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    /**
     * 连接蓝牙
     */
    public void connectDevice(final Context context) {
        // Runs on a new plain thread. It closes any current sender, then either opens
        // BluetoothSytevexActivity or connects a new BluetoothPhysics to a stored address.
        new Thread() {
            @Override
            public void run() {
                if (device != null) {
                    device.closeDevice();
                    device = null;
                }

                reconnecting = false;

                // In diagnose mode the user always goes through BluetoothSytevexActivity, and
                // stored preferences are not consulted.
                if (diagnoseMode) {
                    Intent intent = new Intent();
                    intent.putExtra("isDiagModel", true);
                    intent.putExtra("Lib_path", DiagnoseConstants.DIAGNOSE_LIB_PATH);
                    intent.putExtra("Lib_language", DiagnoseConstants.DIAGNOSE_LANGUAGE);
                    intent.putExtra(EMPTY_STRING_A, true);
                    intent.setClass(context, BluetoothSytevexActivity.class);
                    context.startActivity(intent);
                    return;
                }

                // The stored address is used only when the first preference value equals the
                // stored bluetooth name; that first value also becomes the serial number and the
                // physics name.
                String name = PreferenceHelper.getInstance(context).getString("");
                String bluetoothName = PreferenceHelper.getInstance(context).getString("bluetooth_name_sytevex");
                String address = EMPTY_STRING_A;
                if (name.equals(bluetoothName)) {
                    address = PreferenceHelper.getInstance(context).getString("bluetooth_address_sytevex");
                }

                final BluetoothPhysics phys = new BluetoothPhysics(context, false, name, EMPTY_STRING_A);
                final String serialNo = name;

                LogUtils.log(EMPTY_STRING_A, "------serialNo:" + serialNo + ",name:" + bluetoothName + ",address:" + address + EMPTY_STRING_A + phys);
                phys.setAssitsPhysicsMatcher(new AssitsPhysicsMatcher() {
                    @Override
                    public boolean isMatch(byte[] bytes, int start, int total) {
                        boolean isResponseStatusBegin = false;
                        // The start + 11 < total guard keeps index start + 11 inside the received
                        // bytes. A frame matches when bytes 7 to 11 after start are 27 01 61 2A
                        // 03; for example, start 0 and total 12 checks bytes 7 to 11.
                        if (start + 11 < total) {
                            if (bytes[start + 7] == 0x27 && bytes[start + 8] == 0x01 && bytes[start + 9] == 0x61 && bytes[start + 10] == 0x2A && bytes[start + 11] == 0x03) {
                                isResponseStatusBegin = true;
                            } else {
                                isResponseStatusBegin = false;
                            }
                        }

                        return isResponseStatusBegin;
                    }
                });

                if (!StringUtils2.isEmpty(address)) {
                    final String currentAddress = address;

                    // device is assigned before connect, so handleConnectResult finds this physics
                    // when the result arrives.
                    device = phys;
                    phys.connect(serialNo, currentAddress);
                } else {
                    // With no usable stored address, BluetoothSytevexActivity is opened with the
                    // same extras as diagnose mode.
                    Intent intent = new Intent();
                    intent.putExtra("isDiagModel", true);
                    intent.putExtra("Lib_path", DiagnoseConstants.DIAGNOSE_LIB_PATH);
                    intent.putExtra("Lib_language", DiagnoseConstants.DIAGNOSE_LANGUAGE);
                    intent.putExtra(EMPTY_STRING_A, true);
                    intent.setClass(context, BluetoothSytevexActivity.class);
                    context.startActivity(intent);
                }
            }
        }.start();
    }


    /**
     * 重新连接蓝牙
     */
    public void reconnectBluetooth(Context context) {
        // Does nothing unless a sender already exists and the same name check as connectDevice
        // yields a non-empty address.
        if (device != null) {
            String name = PreferenceHelper.getInstance(appContext).getString("");
            String bluetoothName = PreferenceHelper.getInstance(appContext).getString("bluetooth_name_sytevex");
            String address = EMPTY_STRING_A;
            if (name.equals(bluetoothName)) {
                address = PreferenceHelper.getInstance(appContext).getString("bluetooth_address_sytevex");
            }

            if (!StringUtils2.isEmpty(address)) {
                if (device != null) {
                    device.closeDevice();
                    device = null;
                }

                DeviceManager.getInstance().resetConnection();

                final BluetoothPhysics phys = new BluetoothPhysics(context, false, name, EMPTY_STRING_A);
                final String serialNo = name;
                final String currentAddress = address;

                LogUtils.log(EMPTY_STRING_A, "蓝牙回连操作------serialNo:" + serialNo + ",name:" + bluetoothName + ",address:" + currentAddress + EMPTY_STRING_A + phys);

                phys.setAssitsPhysicsMatcher(new AssitsPhysicsMatcher() {
                    @Override
                    public boolean isMatch(byte[] bytes, int start, int total) {
                        boolean isResponseStatusBegin = false;
                        if (start + 11 < total) {
                            if (bytes[start + 7] == 0x27 && bytes[start + 8] == 0x01 && bytes[start + 9] == 0x61 && bytes[start + 10] == 0x2A && bytes[start + 11] == 0x03) {
                                isResponseStatusBegin = true;
                            } else {
                                isResponseStatusBegin = false;
                            }
                        }

                        return isResponseStatusBegin;
                    }
                });

                // reconnecting is set before the dialog appears, so handleConnectResult knows to
                // dismiss it.
                reconnecting = true;
                showReconnectDialog(context, context.getString(R.string.bluetooth_reconnect));

                device = phys;
                // The connect runs 3000 ms later on the Handler's thread. Message 2 then points
                // the receive thread at the new sender and closes the loading dialog.
                messageHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        phys.connect(serialNo, currentAddress);
                        messageHandler.sendEmptyMessage(2);
                    }
                }, 3000);
            }
        }
    }

    /**
     * 处理蓝牙连接过程中的消息
     *
     * @param intent
     */
    public void handleConnectResult(Intent intent, Context context) {
        // Only a BluetoothPhysics sender can be checked for failure; any other type, or null,
        // skips the failure branch.
        BluetoothPhysics phys = null;
        if (device instanceof BluetoothPhysics) {
            phys = (BluetoothPhysics) device;
        }

        if (reconnecting) {
            dismissReconnectDialog();
        }

        if (phys != null && phys.isConnectFailed()) {
            Intent bluetoothintent = new Intent();
            bluetoothintent.putExtra("isDiagModel", true);
            bluetoothintent.putExtra("Lib_path", DiagnoseConstants.DIAGNOSE_LIB_PATH);
            bluetoothintent.putExtra("Lib_language", DiagnoseConstants.DIAGNOSE_LANGUAGE);
            bluetoothintent.putExtra(EMPTY_STRING_A, true);
            // The failure flag is copied from the incoming intent, and defaults to true when that
            // extra is absent.
            bluetoothintent.putExtra("is_connect_fail", intent.getBooleanExtra("is_connect_fail", true));
            bluetoothintent.setClass(context, BluetoothSytevexActivity.class);
            context.startActivity(bluetoothintent);
        }
    }

    public CommandSender getDevice() {
        return device;
    }

    public void setDevice(CommandSender device) {
        this.device = device;
    }

    /**
     * 断开蓝牙连接
     */
    public void disconnectDevice() {
        // Uses physicalCloseDevice, while reset and connectDevice call closeDevice.
        if (device != null) {
            device.physicalCloseDevice();
            device = null;
        }
    }

    public void stopDataThread() {
        LogUtils.log(EMPTY_STRING_A, EMPTY_STRING_A);
        // Nulling the field lets the next Handler message 1 start a new receive thread.
        if (dataThread != null) {
            dataThread.stopReceive();
            dataThread = null;
        }
    }

    public void reset() {
        LogUtils.log(EMPTY_STRING_A, EMPTY_STRING_A);
        // Stops the receive thread, clears both flags, dismisses and drops the reconnect dialog,
        // and closes the sender.
        stopDataThread();

        reconnecting = false;
        busy = false;

        if (reconnectDialog != null && reconnectDialog.isShowing()) {
            reconnectDialog.dismiss();
            reconnectDialog = null;
        }

        if (device != null) {
            device.closeDevice();
            device = null;
        }
    }

    public boolean isReconnecting() {
        return reconnecting;
    }

    public void setReconnecting(boolean reconnecting) {
        this.reconnecting = reconnecting;
    }

    public boolean isBusy() {
        return busy;
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    /**
     * 处理状态
     *
     * @param data 数据
     * @return 如果异常退出返回true, 否则返回false
     */
    private boolean handleStatus(byte[] data) {
        // Always dismisses the loading dialog first. Only a 4-byte payload with byte 2 equal to
        // 0x01 has byte 3 compared with the status constants; a match shows the loading dialog
        // again and returns true, so the Handler does not forward the payload.
        LoadingDialog.dismissDialog(diagnoseActivity);
        boolean exit = false;
        if (data != null && data.length == 4 && data[2] == 0x01) {
            String status = HexUtils.byteToHexString(data[3]);
            LogUtils.log(EMPTY_STRING_A, "status：" + status);
            if (status.equalsIgnoreCase(EMPTY_STRING_B) ||
                    status.equalsIgnoreCase(EMPTY_STRING_C) ||
                    status.equalsIgnoreCase(EMPTY_STRING_D) ||
                    status.equalsIgnoreCase(EMPTY_STRING_D) ||
                    status.equalsIgnoreCase(EMPTY_STRING_D)) {
                LoadingDialog.showDialog(diagnoseActivity, false);
                exit = true;
            }
        }

        return exit;
    }

    /**
     * 显示蓝牙重新连接对话框
     *
     * @param message    要显示的信息内容
     * @param appContext 上下文对象
     */
    public void showReconnectDialog(Context appContext, String message) {
        // A dialog still showing is dismissed before the field is replaced, so only one is on
        // screen; setCancelable(false) keeps the back key from closing it.
        if (reconnectDialog != null && reconnectDialog.isShowing()) {
            reconnectDialog.dismiss();
        }

        reconnectDialog = new TpmsReconnectDialog(appContext);
        reconnectDialog.setMessage(message);
        reconnectDialog.setCancelable(false);

        reconnectDialog.show();
    }

    /**
     * 关闭蓝牙重新连接对话框
     */
    public void dismissReconnectDialog() {
        // Keeps the reference after dismissing, unlike reset, which also nulls it.
        if (reconnectDialog != null && reconnectDialog.isShowing()) {
            reconnectDialog.dismiss();
        }
    }
}
