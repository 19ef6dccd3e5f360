package com.renvenix.diagnose.Activity.diagnose.base;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Messenger;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.renvenix.common.tools.model.ResultFromAutoSearch;
import com.renvenix.diagnose.Activity.BaseActivity;
import com.renvenix.diagnose.module.diagnose.model.CarVersionInfo;
import com.renvenix.diagnose.module.diagnose.model.DiagnoseRunningInfo;
import com.renvenix.diagnose.module.diagnose.model.RemoteDiagRunningInfo;
import com.renvenix.diagnosemodule.DiagnoseEdgeParameters;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.diagnosemodule.utils.DiagnoseProcessInfoUtil;
import com.renvenix.x431.diag.R;
import com.evratix.baseproject.eventbus.CommonEvent;
import com.evratix.common.utils.MLog;
import com.evratix.common.utils.SoftKeyboardUtils;
import com.renvenix.framework.cache.PreferenceHelper;
import app.printer2.lang.LanguageUtils2;
import app.core.link.ConnectionManager;
import app.config2.AppConfig;
import app.config2.ConfigStore;
import app.config2.DiagnoseUtils;
import app.main.diag.connect.BluetoothConnectCallback;
import app.diagnose.edge.DiagnoseEdgeLogic;
import app.main.diag.ui.diagnose.callback.DataStreamCallback;
import diagnose.ui.callback.DiagnoseView;
import diagnose.ui.callback.TabListener;
import diagnose.ui.callback.TextCallback;
import diagnose.ui.callback.TitleListener;
import app.main.diag.ui.diagnose.fragment.VinInputFragment;
import app.diagnose.manager.DeviceStatusNotifier;
import app.diagnose.manager.DiagnoseManager;
import app.diag.ui.RemoteDiagHandler;
import app.diag.datastream.AppUtils;
import app.main.diag.util.BluetoothConnector;
import app.dialog.BaseDialog;
import app.dialog.MessageDialog;
import app.dialog.VinSelectDialog;
import app.main.remote.DataRecorder;
import app.diag.packet.EventDispatcher;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import org.simple.eventbus.EventBus;

@SuppressLint("HandlerLeak")
public class DiagnoseActivity extends BaseActivity implements DiagnoseView, TabListener {
    public static boolean diagnosing = false;
    private String carVersion;

    private RemoteDiagRunningInfo remoteRunningInfo = null;

    private MessageDialog alertDialog2;
    public boolean isSelected = false;
    private int lastErrorCode;
    private boolean autoReconnect;
    private SoundPool soundPool;
    private int soundId;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    private View contentView2;
    private Context appContext;

    private Handler uiHandler;

    private BaseDialog actionBar;

    private Timer timer;

    private Messenger replyMessenger;
    private String carModelName;

    private DeviceStatusNotifier connectionHelper;

    public boolean isBluetoothReconnecting;

    private ResultFromAutoSearch autoSearchResult;

    private boolean diagnoseAfterMenuDisplay;
    private boolean hasServiceError;

    private DelayedRestoreTask refreshTask;

    public DiagnoseEdgeParameters edgeParameters;

    private boolean hasVin;
    private String lastMessage;
    private boolean isExiting;
    public boolean isExiting2;

    private PowerManager.WakeLock wakeLock = null;
    private RemoteDiagHandler connectorCallback = null;
    private TitleListener diagnoseListener;
    private boolean isDestroyed;
    private Window window;
    private boolean chatRoomOpen;
    private TextView messageView;

    private RelativeLayout rootLayout;
    private TextCallback diagnoseHelper;
    private VinSelectDialog carListDialog;

    private int retryCount;
    private PreferenceHelper bluetoothHelper;

    private boolean isDriverConnected;

    private int selectedIndex;
    private ResultCallback callback2;

    private ArrayList<CarVersionInfo> carVersionList;
    private final int requestCode;
    private String carName;
    private String softPackageId;
    private String areaId;
    private String productId;
    private String extraValue;
    private DataStreamCallback dataStreamCallback;
    private boolean isDiagLaunched;
    private boolean isConnected;
    private boolean diagnoseFlagAfterMenu;

    private final BroadcastReceiver actionReceiver;

    private void setupEobd2Diagnose() {
        AppUtils.setAppBusy(false);
        setDiagnoseAfterMenuDisplay(false);
        // EOBD2 is saved against the stored serial number so the generic package is what runs
        // next.
        softPackageId = "EOBD2";
        DiagnoseUtils.saveDiagnoseInfo(this, PreferenceHelper.getInstance(appContext).getString("serialNo"), softPackageId);
    }

    private void startDiagnose() {
        // Order matters: state is cleared and identity set to 1 before the connector callback is
        // created and the handler is given to EventDispatcher, so incoming events see a fresh
        // session.
        DiagnoseProcessInfoUtil.getInstance().startRecordProcess();
        AppUtils.setDiagnoseActive(true);
        DiagnoseManager.getInstance().clearDiagInfo();
        DiagnoseManager.getInstance().setIdentify(1);
        getRunningInfoLocal().setDiagnoseStatue(1);
        DiagnoseConstants.setDiagIdentity(1);

        remoteRunningInfo = new RemoteDiagRunningInfo();
        remoteRunningInfo.setLan(LanguageUtils2.getCurrentLanguage());
        remoteRunningInfo.setUserID(PreferenceHelper.getInstance(appContext).getString("user_id"));
        requestNetwork(40033, true);
        initConnectorCallback();
        EventDispatcher.getInstance().setHandler(uiHandler);
    }

    private void onDiagnoseResumed() {

        isSelected = false;
        if (getDiagnoseUIDataBusiness() != null) {
            getDiagnoseUIDataBusiness().setbCanShowDialog(true);
        }
        // A positive lastErrorCode is a live stream ID from SoundPool.play; pausing it stops the
        // looping warning, and zero marks no stream.
        if (lastErrorCode > 0) {
            soundPool.pause(lastErrorCode);
            lastErrorCode = 0;
        }
        // Cleared so the reconnect state set when the exit dialog was shown ends once the user
        // confirms.
        autoReconnect = false;
    }

    private void handleBackPressed() {
        // Statuses above 1 take the full exit path; otherwise back is forwarded as step 109 to the
        // connector callback, which must be non-null here.
        if (getRunningInfoLocal().getDiagnoseStatue() > 1) {
            cleanupDiagnose();

            // The whole back stack is popped inclusively; a failure here is logged and the exit
            // still continues.
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                try {
                    getSupportFragmentManager().n1(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // When the VIN input page is current, the name is set back to the traditional page so
            // the next session does not reopen VIN input.
            if (VinInputFragment.class.getName().equals(DiagnoseManager.getInstance().getCurrentFragmentName())) {
                DiagnoseManager.getInstance().setCurrentFragmentName(DiagnoseManager.traditionalDiagName);
            }
            finishDiagnose();
        } else {
            connectorCallback.dispatchStep(109);
        }
    }

    private void resetExitDialog() {
        DiagnoseConstants.SHOW_EXIT_DIALOG = false;
        isSelected = false;
        // In input type "5" dialogs stay blocked after the exit flag is cleared; every other type
        // allows them again.
        if (!DiagnoseConstants.DIAG_INPUT_TYPE.equals("5")) {
            if (getDiagnoseUIDataBusiness() != null) {
                getDiagnoseUIDataBusiness().setbCanShowDialog(true);
            }
        }
    }

    /**
     * Guarded by isExiting so repeated disconnect broadcasts run the teardown once; the flag is
     * never cleared in this method.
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

        // Statuses below 2 mean diagnosis has not moved past the early stage, so only step 109 is
        // dispatched and no exit dialog or reset happens.
        if (getRunningInfoLocal().getDiagnoseStatue() < 2) {
            connectorCallback.dispatchStep(109);
        } else {
            if (DiagnoseUtils.isDriverMode(appContext) && !AppConfig.skipTimeRecord) {
                recordDiagnoseTime();
                AppConfig.timeRecording = false;
            }

            // Read before disconnectAndReset, because the reset may clear the flag that decides
            // what the exit dialog selects.
            boolean needSelect = diagnoseAfterMenuDisplay;
            disconnectAndReset();
            exitDiagnose(null);

            MLog.e("ykw", "是否显示拔接头警告：" + needPlaySound);
            if (needPlaySound) {
                showExitDialog(needSelect);
            }
            // Auto connect is turned off after a mid-diagnosis disconnect so the device does not
            // silently reconnect while the exit dialog is up.
            ConnectionManager.getInstance().setAutoConnectEnabled(false);
        }

        // Cleared on both branches so a later exit is not blocked by a stale dialog flag.
        DiagnoseConstants.SHOW_EXIT_DIALOG = false;
    }

    private void postCommonEvent(int what, Bundle data) {
        CommonEvent event = new CommonEvent<>();
        event.setEventType(what);
        event.setSuccessful(true);
        event.setData(data);
        EventBus.getDefault().post(event);
    }

    /**
     * The callback may be null when diagnosis never got far enough to create it.
     */
    private void cleanupDiagnose() {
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
        // The shared config is reset last, after the UI and flags are cleared.
        ConfigStore.reset(appContext);
    }

    private void registerActionReceiver() {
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

        // One receiver handles every action; it has to be unregistered when the activity closes to
        // avoid leaking it.
        registerReceiver(actionReceiver, filter);
    }

    private void autoConnectBluetooth() {
        String btName = PreferenceHelper.getInstance(appContext).getString("bluetooth_name");
        String address = PreferenceHelper.getInstance(appContext).getString("bluetooth_address");
        MLog.e("weige", "start AutoConnect mBtName=" + btName + " ,address=" + address);
        // Only success is handled: it sets the global connected flag, while failure codes are
        // ignored.
        BluetoothConnector.getInstance(appContext).connect(btName, address, new BluetoothConnectCallback() {
            @Override
            public void onConnected(String address) {
                MLog.e("weige", "onSucc address=" + address);
                DiagnoseConstants.driviceConnStatus = true;
            }

            @Override
            public void onFailed(int code) {

            }
        });
    }

    // Reads 4 bytes as a big-endian unsigned 32-bit value.
    private long readUnsignedInt(byte[] data, int startIndex) {
        // Eight bytes so the four leading zero bytes plus four data bytes form one long; reading
        // it as a long keeps values above Integer.MAX_VALUE positive. Example: bytes FF FF FF FF
        // give 4294967295, not -1.
        ByteBuffer buffer = ByteBuffer.allocate(8);

        for (int i = 0; i < 4; i++) {
            buffer.put((byte) 0);
        }

        // Requires startIndex + 4 <= data.length; otherwise the loop throws
        // ArrayIndexOutOfBoundsException.
        int endIndex = startIndex + 4;

        for (int i = startIndex; i < endIndex; i++) {
            buffer.put(data[i]);
        }
        // Flip resets the position to zero so getLong reads the eight bytes just written, zero
        // padding first.
        buffer.flip();
        long value = buffer.getLong();

        return value;
    }

    private void finishDiagnose() {
        DiagnoseManager.getInstance().onDiagnoseExit();

        setContentVisible(false);
    }

    private void sendReportResult() {
        MLog.e("ykw","退出诊断 send result: "+AppConfig.dcFlagUnused+",Constants.ALLSCAN_REPORT_BUNDLE:"+AppConfig.extrasBundle);
        // The report event is posted only for input type "5" while dcFlagUnused is false, and only
        // when a bundle exists.
        if (DiagnoseConstants.DIAG_INPUT_TYPE.equals("5") && !AppConfig.dcFlagUnused) {
            if (AppConfig.extrasBundle != null) {
                postCommonEvent(72, AppConfig.extrasBundle);
            }
        }
    }

    private void sendTpmsConnectFailed() {
        if (MLog.isDebug)
            MLog.d("ykw", " connectDriverFailedForTPMSDiagnose ");
        // The last byte tells the two TPMS results apart: 0x00 here for failure, 0x01 in
        // sendTpmsConnectSuccess.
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

    private void showExitDialog(boolean bHasSound) {
        if (!isSelected) {
            isSelected = true;
        }

        // Any dialog still showing is dismissed first so two exit warnings never stack.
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
        // When no sound is wanted, the dialog is built but not shown, and the flag is set back to
        // true so only this one exit stays quiet.
        if (!DiagnoseManager.getInstance().needSound()) {
            DiagnoseManager.getInstance().setNeedSound(true);
            return;
        }
        alertDialog2.show();
        autoReconnect = true;
        if (!bHasSound) {
            return;
        }

        // The pool is created lazily; the first play must wait for the load-complete callback
        // because play fails on a sample that is not loaded yet.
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
                        // Loop count -1 repeats the warning until it is paused in
                        // onDiagnoseResumed, and the stream ID is kept for that pause.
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

    private void updateRunningInfo(int position) {
        DiagnoseRunningInfo runningInfo = getRunningInfoLocal();
        runningInfo.setCarSoftName(carName);
        runningInfo.setSerialNum(productId);
        runningInfo.setSoftPackageid(softPackageId);
        runningInfo.setAreaID(areaId);
        // position must be a valid index into carVersionList; an empty list or a stale index
        // throws here.
        runningInfo.setSoftVersion(carVersionList.get(position).getVersion());
        runningInfo.setSoftLan(Locale.getDefault().getCountry());

        // The VIN is copied only when hasVin is set, so an earlier VIN on the running info is
        // otherwise left as is.
        if (hasVin) {
            runningInfo.setVin(lastMessage);
        }

        setRunningInfo(runningInfo);
    }

    private void showLogicChain(final String remoteTips, final String remoteContent) {
        long startTime = System.currentTimeMillis();
        // Looked up and timed on every call, even though only its size is used here.
        List diagnoseEdgeLogicChainList = connectionHelper.getEdgeLogicClasses(appContext);
        if (MLog.isDebug)
            MLog.d("ykw", "find diagnoseEdgeLogicChainList use " + (System.currentTimeMillis() - startTime) + " ms");
        MLog.d("ykw", "diagnoseEdgeLogicChainList.size(): " + diagnoseEdgeLogicChainList.size());
        // When already connected the launch happens at once; otherwise DiagnoseEdgeLogic must
        // first report the license ready, and confirming its dialog finishes the activity.
        if (isConnected) {
            diagnoseLauncher.launch(remoteTips, remoteContent);
        } else {
            DiagnoseEdgeLogic diagnoseEdgeLogic = new DiagnoseEdgeLogic();
            diagnoseEdgeLogic.diagnoseInit(DiagnoseActivity.this, remoteTips, getRunningInfoLocal(), new DiagnoseEdgeLogic.AuthCallback() {
                @Override
                public void onDialogConfirm() {
                    finish();
                }

                @Override
                public void onLicenseReady() {
                    diagnoseLauncher.launch(remoteTips, remoteContent);
                }
            });
            diagnoseEdgeLogic.startDiagnose();
        }
    }

    private void showFirstPage() {
        setStatus(0);
    }

    /**
     * [功能描述]监听键盘状态
     */
    private void registerKeyboardListener2() {
        final View container = getWindow().getDecorView().findViewById(android.R.id.content);
        container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // Runs on every layout pass, so the window is adjusted whenever the keyboard shows
                // or hides.
                if (SoftKeyboardUtils.isKeyboardShown(container)) {
                    adjustWindowPosition(true);
                } else {
                    adjustWindowPosition(false);
                }
            }
        });
    }

    /**
     * Runs on the Timer thread, not the UI thread, so setTimeoutState must tolerate being called
     * from there.
     */
    public class DelayedRestoreTask extends TimerTask {

        @Override
        public void run() {
            setTimeoutState(DiagnoseActivity.this, true);
        }
    }

}
