/*
 * Runs a connector firmware repair screen that connects to a device, prepares it, downloads a
 * firmware package and flashes it while showing progress. A tap on the action button calls
 * connectDevice, which picks a link or opens a Bluetooth picker. A connect-success broadcast in
 * fix sub-mode 1 then calls prepareUpgrade. For Type7-or-newer non-TPMS devices, prepareUpgrade
 * first exchanges a server-based command with the connector and only then calls startDownload.
 * When the download finishes, startUpgrade runs on a worker thread and hands the files to
 * FirmwareUpgrader, whose status codes return through downloadListener as uiHandler messages that
 * update the shared flags and views, each terminal outcome calling resetConnection.
 */
package app.diagnose.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvenix.diagnose.Activity.Bluetooth.BluetoothTcarActivity;
import com.renvenix.diagnose.Activity.FirmwareFixActivitity;
import com.renvenix.diagnose.widget.dialog.TCarProgressBar;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.tpms.BluetoothSytevexActivity;
import com.renvenix.x431.diag.R;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.utils.HttpUtils;
import com.lzy.okserver.download.DownloadListener;
import app.di.component.BaseSubscriber;
import com.evratix.baseproject.network.remote.DiagClient;
import com.evratix.baseproject.statistics.MessageBean;
import com.evratix.baseproject.statistics.StatisticsUtils;
import com.evratix.common.bean.FixDownloadBinModel;
import com.evratix.common.dagger.module.HttpClientModule;
import com.evratix.common.mysnackbar.Prompt;
import com.evratix.common.utils.MLog;
import com.evratix.common.utils.StatusBarUtils;

import com.renvenix.framework.cache.PreferenceHelper;
import app.printer2.ToastUtils2;
import app.config2.FileUtils2;
import app.config2.FirmwareDownloader;
import app.config2.PathUtils;
import app.diagnose.ui.BaseFragment2;
import com.renvenix.diagnose.Activity.diagnose.callback.DiagnoseController;
import com.renvenix.diagnose.Activity.diagnose.listener.KeyEventListener;
import diagnose.ui.callback.KeyCallback;
import app.config2.DiagnoseUtils;
import lib.core.link.FileOperationUtil;
import app.diag.datastream.AppUtils;
import app.diag.datastream.DeviceTypeUtils;
import app.config2.NetworkUtils2;
import app.dialog.LoadingDialog2;
import app.core.link.ConnectionManager;
import app.lib.link.SettingsStore;
import physics.callback.StatusCallback;
import physics.link.BaseConnection;
import app.core.physics.serial.SerialNoParser;
import app.lib.link.firmware.FirmwareUpgrader;
import app.core.link.util.BytesUtil;
import com.renvenix.physics.utils.HexUtils;
import app.sytevex.SyteVexManager;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Describe: downloadBin固件修复
 */

public class FirmwareFixFragment extends BaseFragment2 implements View.OnClickListener, KeyCallback {

    /**
     * Looked up in the activity's view hierarchy by initViews; its label doubles as state, since
     * onClick finishes the activity once case 7 has set the exit label.
     */
    private Button actionButton;
    private Button cancelButton;
    private TCarProgressBar progressBar;
    private TextView progressInfo;
    /**
     * Created anew by each startUpgrade call; handler case -99 and onDestroy call stop on it only
     * while isUpgrading is true.
     */
    private FirmwareUpgrader upgrader = null;
    /**
     * True from the start of startUpgrade until a terminal handler message or onDestroy; it makes
     * onKeyDown swallow the back key and keeps the dot thread looping. It is written on the
     * upgrade thread and read on the UI and dot threads.
     */
    private boolean isUpgrading;
    /**
     * Whole percentage rounded half up by downloadListener for state 8, then shown by handler case
     * 8.
     */
    private float progressPercent;
    /**
     * Set only by case 7; once true, a later connect-success broadcast no longer starts another
     * prepareUpgrade.
     */
    private boolean isUpdateSuccess;
    /**
     * isFixFailed and isUpgradeSuccess choose the text shown for message 4096; connectDevice
     * clears both at the start of each attempt.
     */
    private boolean isFixFailed;
    private boolean isUpgradeSuccess;
    private DiagnoseController callback;
    private LoadingDialog2 connectDialog;
    private static final int BUFFER_SIZE = 4 * 1024;
    private static String signedPayload = "";
    /**
     * Path of DOWNLOAD.ini under the serial-number directory; startUpgrade passes its parent
     * directory to the upgrader.
     */
    private String downloadIniPath;
    /**
     * Screen-bright lock acquired in onActivityCreated without a timeout and released only in
     * onDestroy.
     */
    private PowerManager.WakeLock wakeLock;
    private PowerManager powerManager;
    /**
     * dotCounter and dotsText drive the animated dots of message 4096; neither is reset between
     * upgrades.
     */
    private int dotCounter;
    private String dotsText = ".";
    /**
     * Copied from ConnectionManager when a fix connection succeeds; case 1 reconnects instead of
     * failing when it is 3.
     */
    private int linkMode;
    /**
     * Resolved again by startDownload, startUpgrade and prepareUpgrade, each with its own fallback
     * order; case 7 also uses it as the settings key.
     */
    private String serialNo;
    /**
     * Read from the is_tpms argument in initViews; it switches the serial-number source, the
     * picker activity and the connection object used for flashing.
     */
    private boolean isTpms;
    private LinearLayout progressContainer;
    /** Hands the host's key presses to this page (the back key is held while flashing). */
    private final KeyEventListener keyListener = new KeyEventListener() {
        @Override
        public boolean onKeyEvent(int keyCode, KeyEvent event) {
            return onKeyDown(keyCode, event);
        }

        @Override
        public boolean onKeyEvent(KeyEvent event) {
            return onKeyDown(event.getKeyCode(), event);
        }

        @Override
        public void onBackPressed() {
        }
    };

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container,
                                  Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mine_firmware_fix,container,false);
    }


    /**
     * 定义UI事件句柄
     */
    @SuppressLint("HandlerLeak")
    private final Handler uiHandler = new Handler() {

        // Message codes are the upgrader's states passed through downloadListener (7 success, 8
        // progress, the others failures), plus 6, 15 and 16 sent by startUpgrade and 4096 from the
        // dot thread. Messages arriving after the fragment is detached are dropped, and an
        // exception in any case is printed so the handler keeps running.
        @Override
        public void handleMessage(Message msg) {
            if (!isAdded() || isDetached()) {
                return;
            }
            try {
                switch (msg.what) {
                    case -99:
                        ToastUtils2.showToast(getActivity(),getString(R.string.download_upgrade_fail));
                        progressBar.setProgress(0);
                        MessageBean mb = new MessageBean();
                        mb.setErrorMsg("固件修复失败");
                        StatisticsUtils.click("fix_firmware_fail", mb);
                        // When isUpgrading is already false no break is reached here, so control
                        // falls through into case 11 and shows the reset-connector failure text.
                        if (isUpgrading) {
                            isUpgrading = false;
                            upgrader.stop();
                            new Thread() {

                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(1000);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }.start();

                            progressInfo.setVisibility(View.VISIBLE);
                            progressInfo.setText(R.string.download_upgrade_fail);
                            actionButton.setEnabled(true);
                            FirmwareFixActivitity.tpmsMode = false;
                            resetConnection();
                            isFixFailed = true;
                            break;
                        }
                    case 11:
                        // 升级失败
                        progressInfo.setVisibility(View.VISIBLE);
                        progressInfo.setText(R.string.download_upgrade_reset_connector_fail);
                        isUpgrading = false;
                        actionButton.setEnabled(true);
                        FirmwareFixActivitity.tpmsMode = false;
                        resetConnection();
                        isFixFailed = true;
                        break;
                    case 1:
                    case 4:
                    case 6:
                    case 15:
                    case 16:
                    case 21:
                        progressBar.setProgress(0);
                        // With linkMode 3, set by connectReceiver, state 1 starts connectDevice
                        // again instead of reporting failure; only the progress bar is reset.
                        if (msg.what == 1 && linkMode == 3) {
                            connectDevice();
                            break;
                        }
                        progressInfo.setVisibility(View.VISIBLE);
                        actionButton.setEnabled(true);
                        MessageBean mb2 = new MessageBean();
                        mb2.setErrorMsg("固件修复失败");
                        StatisticsUtils.click("fix_firmware_fail", mb2);
                        // Only the message text differs between these codes; case 21 sets no text.
                        switch (msg.what) {
                            case 1:
                            case 4:
                            case 6:
                            case 15:
                                progressInfo.setText(R.string.download_upgrade_fail);
                                break;
                            case 21:
                                // Message 21 still records the failure and resets the
                                // connection, but it also starts prepareUpgrade again straight
                                // away.
                                prepareUpgrade();
                                break;
                            case 16:
                                progressInfo.setText(R.string.downloadbin_file_not_support_truck_with_usb_mode_message);
                                break;
                        }
                        isUpgrading = false;
                        FirmwareFixActivitity.tpmsMode = false;
                        resetConnection();
                        isFixFailed = true;
                        break;
                    case 7:
                        progressInfo.setVisibility(View.VISIBLE);
                        progressInfo.setText(R.string.downloadbin_upgrade_success_hit);
                        ToastUtils2.showToast(getActivity(), getString(R.string.downloadbin_upgrade_success_hit));
                        isUpgrading = false;
                        isUpdateSuccess = true;
                        FirmwareFixActivitity.tpmsMode = false;
                        resetConnection();

                        isFixFailed = false;
                        isUpgradeSuccess = true;
                        // The bin version read for this serial number is stored in SettingsStore
                        // with serialNo itself as the key.
                        String requestCommod = FileOperationUtil.getInstance(PathUtils.getRootPath()).readBinVersion(serialNo);
                        SettingsStore.getInstance(PathUtils.getRootPath())
                                .saveValue(serialNo, requestCommod);
                        // Changing the label makes the next tap on the button finish the activity,
                        // as onClick compares against this same string.
                        actionButton.setText(R.string.connector_disconnect_exit_action);
                        actionButton.setEnabled(true);
                        break;
                    case 8:
                        // progressPercent was written by downloadListener just before it sent
                        // state 8.
                        progressBar.setProgress((int) progressPercent);
                        break;
                    case 4096:
                        // The text is chosen from the flags, so a dot tick that arrives after a
                        // terminal message shows that outcome instead of the in-progress dots.
                        if (isFixFailed) {
                            progressInfo.setVisibility(View.VISIBLE);
                            progressInfo.setText(R.string.download_upgrade_fail);
                            progressBar.setProgress(0);
                            MessageBean mb1 = new MessageBean();
                            mb1.setErrorMsg("固件修复失败");
                            StatisticsUtils.click("fix_firmware_fail", mb1);
                        } else {
                            if (isUpgradeSuccess) {
                                progressInfo.setText(R.string.downloadbin_upgrade_success_hit);
                                progressInfo.setVisibility(View.VISIBLE);
                            } else {
                                progressInfo.setText(getString(R.string.downloadbin_exit_hit) + dotsText);
                                progressInfo.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                    default:
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Registered in initViews for the connect actions listed in registerConnectReceiver and
     * unregistered in onDestroy; the connect dialog is dismissed on both success and failure.
     */
    private final BroadcastReceiver connectReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("DPUDeviceConnectSuccess")) {
                if (connectDialog != null) {
                    connectDialog.dismiss();
                    connectDialog = null;
                }
                MLog.e("ykw", "isUpdateSuccess=" + isUpdateSuccess + " IS_DOWNLOAD_BIN_FIX=" + intent
                        .getBooleanExtra("isFix", false) + " FirmwareFixSubMode =" + ConnectionManager.getInstance().getFixSubMode());
                // A success starts prepareUpgrade only when no upgrade has succeeded yet, the
                // broadcast's isFix extra is true and ConnectionManager is in fix sub-mode 1,
                // which connectDevice sets; the button stays disabled meanwhile.
                if (!isUpdateSuccess && intent.getBooleanExtra("isFix", false)
                    && ConnectionManager.getInstance().getFixSubMode() == 1) {
                    linkMode = ConnectionManager.getInstance().getLinkMode();
                    prepareUpgrade();
                    actionButton.setEnabled(false);
                }
            } else if (action.equals("DPUDeviceConnectFail")) {
                if (connectDialog != null) {
                    connectDialog.dismiss();
                    connectDialog = null;
                }
                MLog.e("ykw", "ACTION_DPU_DEVICE_CONNECT_FAIL=====");

                // A failed fix connection in sub-mode 1 closes the connection through closeConnection().
                if (intent.getBooleanExtra("isFix", false)
                    && ConnectionManager.getInstance().getFixSubMode() == 1) {
                    ConnectionManager.getInstance().closeConnection();
                }
            }
        }
    };


    @SuppressLint("InvalidWakeLockTag")
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        StatusBarUtils.setTranslucentForImageViewInFragment(activity, null);
        connectDialog = null;
        // callback comes from onAttach, which runs earlier, so it is set here; registering the
        // listener lets the host pass key presses to onKeyDown.
        callback.setKeyListener(keyListener);
        powerManager = (PowerManager) getActivity().getSystemService(Context.POWER_SERVICE);
        // SCREEN_BRIGHT_WAKE_LOCK keeps the screen on during the fix; acquire() without a timeout
        // holds it until releaseWakeLock in onDestroy.
        wakeLock = this.powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "My Lock");
        wakeLock.acquire();
        // initViews also closes any open connection, so each visit to the page starts without a
        // live link.
        initViews();
    }

    private void registerConnectReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("DPUDeviceConnectSuccess");
        filter.addAction("DPUDeviceConnectFail");
        filter.addAction("DeviceConnectLost");
        // The overload with export flags exists from API 33; RECEIVER_NOT_EXPORTED limits the
        // receiver to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(connectReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(connectReceiver, filter);
        }
    }

    private void releaseWakeLock() {
        // The isHeld check keeps release from running on a lock that is not held, which the
        // platform rejects with an exception.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.positiveButton:
                // The network check runs first, so without a network even the exit label only
                // shows the error.
                if (!NetworkUtils2.isNetworkConnected(context)) {
                    showSnackErrorMessage(getString(R.string.Network_error));
                    return;
                }
                // The label tells the two states apart: after case 7 it reads the exit text and
                // closes the activity, otherwise it starts a new connection attempt.
                if (actionButton.getText().toString().equals(
                        getString(R.string.connector_disconnect_exit_action))) {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                } else {
                    connectDevice();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 布署固件修复命令
     */
    private String buildFixPayload(FixDownloadBinModel fixDownloadBinModel) {
        // Builds the hex command for the connector from the server's version and license: "55aa",
        // "f0f8", a two-byte length, "03", "2406", a two-byte version length, the version's UTF-8
        // bytes as hex, a two-byte license length, the license, then the check value. The license
        // already arrives as hex, so its byte count is half its string length.
        int dataLength = 0;
        String x401Version = "";
        byte[] tempRemoteVersionLengthHex = new byte[2];
        if (fixDownloadBinModel.getResult() != null && fixDownloadBinModel.getResult().getVersion() != null) {
            try {
                byte[] bytes = fixDownloadBinModel.getResult().getVersion().getBytes("UTF-8");
                writeBigEndianShort(tempRemoteVersionLengthHex, 0, bytes.length);
                dataLength += bytes.length;
                x401Version = HexUtils.toHexString(bytes);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        String x401VersionLength = HexUtils.toHexString(tempRemoteVersionLengthHex);

        String x401LicenseContent = "";
        byte[] tempRemoteLicenseLengthHex = new byte[2];
        if (fixDownloadBinModel.getResult() != null && fixDownloadBinModel.getResult().getLicense() != null) {
            writeBigEndianShort(tempRemoteLicenseLengthHex, 0, fixDownloadBinModel.getResult().getLicense().length() / 2);
            dataLength += fixDownloadBinModel.getResult().getLicense().length() / 2;
            x401LicenseContent = fixDownloadBinModel.getResult().getLicense();
        }
        String x401LicenseLength = HexUtils.toHexString(tempRemoteLicenseLengthHex);

        // The length counts every byte after the length field up to the check value: 1 for "03", 2
        // for "2406", 2 for each length field, plus the data. Example: version "V1" (2 bytes) and
        // license "A1B2C3D4" (4 bytes) give dataLength 6 and commandLength 13, written as bytes
        // 0x00 0x0D; with no result both lengths stay zero and commandLength is 7.
        int commandLength = 1 + dataLength + 2 + 2 + 2;

        byte[] tempPayloadHex = new byte[2];
        writeBigEndianShort(tempPayloadHex, 0, commandLength);
        String payLoadLength = HexUtils.toHexString(tempPayloadHex);

        String signedData = payLoadLength + "03" + "2406" + x401VersionLength + x401Version + x401LicenseLength +
                x401LicenseContent;
        // The value from HexUtils.computeVerify covers the two leading bytes plus signedData, but not the
        // "55aa" prefix. It is kept in a static field, so it is shared across instances.
        signedPayload = HexUtils.computeVerify("f0f8", signedData);
        String payload = "55aaf0f8" + signedData + signedPayload;
        return payload;
    }

    private void connectDevice() {
        // Clears the outcome flags, shows the progress views and, unless diagnosis is running,
        // sets fix sub-mode 1, which connectReceiver requires before it calls prepareUpgrade.
        isFixFailed = false;
        isUpgradeSuccess = false;
        progressBar.setVisibility(View.VISIBLE);
        progressContainer.setVisibility(View.VISIBLE);
        // When AppUtils.isDiagnosing() is true, the user is told to end diagnosis first and no connection is
        // started. The progress views are still shown.
        if (AppUtils.isDiagnosing()) {
            ToastUtils2.showToast(getActivity(),getString(R.string.terminate_diag));
            return;
        }
        DiagnoseConstants.driviceConnStatus = false;
        ConnectionManager.getInstance().setFixSubMode(1);
        // An error code of 0 opens the Bluetooth picker directly. Codes 1 and 2 show a blocking
        // dialog with the stored serial number before connect() is tried.
        int errorCode = ConnectionManager.getInstance().chooseLink(true,
                context,
                null);
        if (errorCode == 0) {
            MLog.e("ykw", "开启蓝牙连接界面");
            Intent it = new Intent();
            // The TPMS picker gets isFix false and isSytevexConnect true, while connectReceiver
            // starts prepareUpgrade only for broadcasts whose isFix extra is true.
            if (isTpms) {
                it.putExtra("isSytevexConnect", true);
                it.putExtra("isFix", false);
                it.setClass(context, BluetoothSytevexActivity.class);
            } else {
                it.putExtra("isFix", true);
                it.setClass(context, BluetoothTcarActivity.class);
            }
            // FLAG_ACTIVITY_NEW_TASK lets startActivity run when context is not an activity.
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(it);
        } else {
            if (errorCode == 1 || errorCode
                    == 2) {
                String connectTip = "";
                if (errorCode == 1) {
                    connectTip = String
                            .format(
                                    "%1$s: %2$s......",
                                    getResources().getString(
                                            R.string
                                                    .connect_dpu_device_with_wifi_tip_message)
                                    , PreferenceHelper.getInstance(context).getString("serialNo"));
                } else if (errorCode == 2) {
                    connectTip = String
                            .format(
                                    "%1$s: %2$s......",
                                    getResources().getString(
                                            R.string
                                                    .connect_dpu_device_with_serialport_tip_message)
                                    , PreferenceHelper.getInstance(context).getString("serialNo"));
                }
                // An earlier dialog is dismissed first so only one is shown; the new one cannot be
                // cancelled and stays until connectReceiver or the link-mode-0 branch below
                // dismisses it.
                if (connectDialog != null) {
                    connectDialog.dismiss();
                    connectDialog = null;
                }
                connectDialog = new LoadingDialog2(context, true, getResources().getString(R.string.common_title_tips), connectTip);
                connectDialog.setCanceledOnTouchOutside(false);
                connectDialog.setCancelable(false);
                connectDialog.show();
            }


            // connect() runs for every non-zero error code, including codes other than 1 and 2,
            // which show no dialog.
            ConnectionManager.getInstance().connect(context, true);
            // If the link mode is still 0 after connect(), the dialog is dropped and the picker is
            // opened, as in the error-code-0 branch.
            if (ConnectionManager.getInstance().getLinkMode() == 0) {
                if (connectDialog != null) {
                    connectDialog.dismiss();
                    connectDialog = null;
                }
                Intent it = new Intent();
                if (isTpms) {
                    it.putExtra("isSytevexConnect", true);
                    it.putExtra("isFix", false);
                    it.setClass(context, BluetoothSytevexActivity.class);
                } else {
                    it.putExtra("isFix", true);
                    it.setClass(context, BluetoothTcarActivity.class);
                }
                it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(it);
            }
        }
    }

    @Override
    public void onExit() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While flashing, back is consumed and a hint is shown; other keys, and back when idle, go
        // to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isUpgrading) {
                ToastUtils2.showToast(getActivity(),getString(R.string.downloadbin_exit_hit));
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host activity must implement DiagnoseController; a failed cast is rethrown with
            // the host's description in the message.
            callback = (DiagnoseController) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                                         + " must implement FragmentCallback.OnMenuOnClickListener");
        }
    }

    private void initViews() {
        // The receiver is registered before the connection is closed and before any connect
        // starts; views are looked up in the activity, so the fragment's layout must already be
        // attached there.
        registerConnectReceiver();
        // 8 is the value of View.GONE.
        setNavIconsVisibility(8);
        actionButton = (Button) getActivity().findViewById(R.id.positiveButton);
        actionButton.setOnClickListener(this);
        actionButton.requestFocus();
        progressInfo = (TextView) getActivity().findViewById(R.id.progress_info);
        progressBar = (TCarProgressBar) getActivity().findViewById(R.id.progress_dialog);
        progressContainer = (LinearLayout) getActivity().findViewById(R.id.ll_progress_contain);
        if (getArguments() != null) {
            isTpms = getArguments().getBoolean("is_tpms");
        }
        if(isTpms){
            setTitleText("ThinkTPMS "+getResources().getString(R.string.mine_firmware_fix));
        }else{
            setTitleRes(R.string.mine_firmware_fix);
        }
        // Progress views stay hidden until connectDevice shows them.
        progressBar.setVisibility(View.GONE);
        progressContainer.setVisibility(View.GONE);
        //进入页面后，需要主动关闭所有连接
        MLog.e("ykw", "固件升级前，为确保连接对象正确，需要确保关闭当前连接");
        ConnectionManager.getInstance().closeConnection();
    }

    /**
     * 开始下载bin文件准备升级
     *
     */
    public void startDownload(String str_download_upgrade) {
        // The button stays disabled for the whole download; onError and zipFail enable it again,
        // while onFinish keeps it disabled and hands over to startUpgrade. The argument is the
        // download info from prepareUpgrade, or null on the direct path.
        actionButton.setEnabled(false);
        if (isTpms){
            serialNo = PreferenceHelper.getInstance(getActivity()).getString("SyteVexSerialNo");
        } else {
            // The serial number comes from the live connection and falls back to the "serialNo"
            // preference. The TPMS path always reads "SyteVexSerialNo".
            serialNo = ConnectionManager.getInstance().getSerialNo();
            if (serialNo == null) {
                serialNo = PreferenceHelper.getInstance(getActivity()).getString("serialNo");
            }
        }
        // Each callback checks getActivity() so a download that ends after the fragment leaves its
        // activity does not touch the views.
        FirmwareDownloader downloader = new FirmwareDownloader(new DownloadListener("downloadbin") {
            @Override
            public void onStart(Progress progress) {
                if (getActivity() != null) {
                    progressInfo.setText(getString(R.string.down_state_1));
                }
            }

            @Override
            public void onProgress(Progress progress) {
                if (getActivity() != null) {
                    // fraction runs from 0 to 1, so 0.42 shows as 42.
                    progressBar.setProgress((int) (progress.fraction * 100));
                }
            }


            @Override
            public void onError(Progress progress) {
                if (getActivity() != null) {
                    progressInfo.setText(R.string.down_state_3);
                    actionButton.setEnabled(true);
                }
            }

            @Override
            public void onFinish(File file, Progress progress) {
                if (getActivity() != null) {
                    progressInfo.setText(R.string.down_state_2);
                    // The bar jumps to 100 and straight back to 0, ready for the flash progress
                    // that arrives as state 8.
                    progressBar.setProgress(100);
                    actionButton.setEnabled(false);
                    progressBar.setProgress(0);
                    progressInfo.setText(R.string.downloadbin_exit_hit);
                    // startUpgrade runs on its own thread because it reads files and queries the
                    // connector; its outcomes reach the views through uiHandler.
                    new Thread(() -> startUpgrade()).start();
                }
            }

            @Override
            public void onRemove(Progress progress) {

            }

            @Override
            public void startUnZip(Progress progress) {
            }

            @Override
            public void startProgress(Progress progress, int progress1, int max) {
                if (getActivity() != null) {
                    // 进度按百分比显示
                    progressBar.setProgress((int) (progress1 * 100L / max));
                }
            }

            @Override
            public void zipFail(Progress progress) {
                if (getActivity() != null) {
                    progressInfo.setText(R.string.down_state_3);
                    actionButton.setEnabled(true);
                }

            }

            @Override
            public void zipFinish(Progress progress) {
            }
        });
        downloader.startUpdateCheck(serialNo,true,str_download_upgrade);
    }

    /**
     * 开始升级
     */
    private void startUpgrade() {
        MLog.e("ykw", "开始升级固件");
        // isUpgrading is set before any check, so the back key is blocked at once; each early
        // return sends a failure message whose handler case clears it again.
        isUpgrading = true;
        BaseConnection connection = ConnectionManager.getInstance().getConnection();
        if (isTpms){
            // In TPMS mode the upgrader talks to the SyteVex device instead of the
            // ConnectionManager connection.
            connection = SyteVexManager.getInstance(context).getDevice();
        }
        upgrader = new FirmwareUpgrader(downloadListener, connection);
        // Link mode 0 picks DOWNLOAD.hex (heavy-duty connector) or DOWNLOAD.bin. The other modes use
        // DOWNLOAD.bin, and message 16 is sent for a heavy-duty connector.
        if (ConnectionManager.getInstance().getLinkMode() == 0) {
            if (isTpms) {
                serialNo = PreferenceHelper.getInstance(getActivity()).getString("SyteVexSerialNo");
            } else {
                serialNo = ConnectionManager.getInstance().getSerialNo();
            }
            BytesUtil.checkSerialNo(context, serialNo);
            String iniPath = PathUtils.getSnDirectory(serialNo, true)
                            + "Diagnostic/Configure/Download/DOWNLOAD.ini";
            File iniFile = new File(iniPath);
            // On Type7 non-TPMS devices a missing ini file is created with fixed content, which
            // makes the isFile checks below pass.
            if (DeviceTypeUtils.isType7Device() && !isTpms && !iniFile
                    .isFile()) {
                FileUtils2.writeStringToFile(
                        "123", iniFile.getAbsolutePath());
            }
            downloadIniPath = iniPath;
            if (TextUtils.isEmpty(serialNo)) {
                uiHandler.sendEmptyMessage(15);
                return;
            }
            if (DiagnoseUtils.isHeavyDutyProduct(serialNo, context)) {
                // 检查iniPath升级文件是否存在
                if (iniFile.isFile()) {
                    // The upgrader gets the ini's directory plus a file name: for
                    // .../Download/DOWNLOAD.ini the directory is .../Download, so the file used is
                    // .../Download/DOWNLOAD.hex.
                    upgrader.start(downloadIniPath.substring(0, downloadIniPath.lastIndexOf("/")), "/DOWNLOAD.hex");
                } else {
                    uiHandler.sendEmptyMessage(15);
                    return;
                }
            } else {
                // 检查iniPath升级文件是否存在
                if (iniFile.isFile()) {
                    upgrader.start(downloadIniPath.substring(0, downloadIniPath.lastIndexOf("/")), "/DOWNLOAD.bin");
                } else {
                    uiHandler.sendEmptyMessage(15);
                    return;
                }
            }
        } else {
            if (DiagnoseUtils.isHeavyDutyProduct(serialNo, context)) {
                uiHandler.sendEmptyMessage(16);
                return;
            }
            // Link mode 3 reads the serial number from the connector's version reply through
            // SerialNoParser, and an empty result sends 6; other modes take it from preferences.
            if (ConnectionManager.getInstance().getLinkMode() == 3) {
                BaseConnection connection2 = ConnectionManager.getInstance().getConnection();
                ArrayList<String> lists = FirmwareUpgrader.queryVersionInfo(connection2, null);
                if (isTpms) {
                    serialNo = PreferenceHelper.getInstance(getActivity()).getString("SyteVexSerialNo");
                } else {
                    SerialNoParser parser = new SerialNoParser(lists);
                    serialNo = parser.getSerialNo();
                }
                MLog.e("ykw", "LINK_MODE_USB || LINK_MODE_COM serialNo =" + serialNo);

                if (TextUtils.isEmpty(serialNo)) {
                    uiHandler.sendEmptyMessage(6);
                    return;
                }
            } else {
                if (isTpms) {
                    serialNo = PreferenceHelper.getInstance(getActivity()).getString("SyteVexSerialNo");
                } else {
                    serialNo = PreferenceHelper.getInstance(getActivity()).getString("serialNo");
                }
            }

            String iniPath = PathUtils.getSnDirectory(serialNo, true)
                            + "Diagnostic/Configure/Download/DOWNLOAD.ini";
            File iniFile = new File(iniPath);
            downloadIniPath = iniPath;
            if (DeviceTypeUtils.isType7Device() && !isTpms && !iniFile
                    .isFile()) {
                FileUtils2.writeStringToFile(
                        "123", iniFile.getAbsolutePath());
            }
            if (TextUtils.isEmpty(serialNo)) {
                uiHandler.sendEmptyMessage(15);
                return;
            }
            // 检查iniPath升级文件是否存在
            if (iniFile.isFile()) {
                upgrader.start(downloadIniPath.substring(0, downloadIniPath.lastIndexOf("/")), "/DOWNLOAD.bin");
            } else {
                uiHandler.sendEmptyMessage(15);
                return;
            }
        }

        // Reached only after upgrader.start has been called; tpmsMode stays true until a terminal
        // handler case or onDestroy clears it.
        FirmwareFixActivitity.tpmsMode = true;
        startDotAnimation();
    }

    /**
     * Forwards every upgrade state to uiHandler as the message code, so the handler's cases are
     * the upgrader's state values and the views change on the handler's looper whatever thread
     * calls this.
     */
    public StatusCallback downloadListener = new StatusCallback() {

        @Override
        public void onProgress(int state, long bytesWritten, long totalSize) {
            if (state == 8) {
                // For state 8 the ratio becomes a whole percentage rounded half up: 512 of 2048
                // bytes gives 25, 1 of 3 gives 33.33 then 33, and 5 of 8 gives 62.5 then 63.
                BigDecimal bigDecimal = new BigDecimal((float) bytesWritten
                                                       / totalSize * 100);
                progressPercent = bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP).floatValue();
            }
            MLog.e("ykw", "OnDownloadBinListener state = " + state + " progress = " + bytesWritten + " length = " + totalSize);
            uiHandler.sendEmptyMessage(state);
        }

        @Override
        public void onMessage(String text) {
        }

        @Override
        public void onFailure(int state, String message) {

        }
    };


    /**
     * Writes the low 16 bits of value, high byte at src[position] and low byte at src[position +
     * 1]: 300 gives 0x01 0x2C, and 70000 keeps only 0x11 0x70. The array needs at least position +
     * 2 entries.
     */
    public static void writeBigEndianShort(byte[] src, int position, int value) {
        src[position + 1] = (byte) (value & 0xFF);
        src[position] = (byte) ((value >> 8) & 0xFF);
    }

    public void prepareUpgrade() {
        // Called after a fix connection succeeds or from handler case 21. Type7-or-newer non-TPMS
        // devices are switched to boot mode, their download info is sent to the server, and the
        // payload built from its reply is exchanged with the connector; the download starts only
        // when the reply contains "640600". Other devices go straight to startDownload(null).
        if (DeviceTypeUtils.isType7OrNewProduct() && !isTpms) {
            // Boot mode and the info query talk to the connector, so they run on a worker thread;
            // each failure shows down_state_3 and re-enables the button on the UI thread.
            new Thread(new Runnable() {
                private void showDownloadFailed() {
                    progressInfo.setText(R.string.down_state_3);
                    actionButton.setEnabled(true);
                }

                @Override
                public void run() {
                    if (FirmwareUpgrader.enterDownloadBoot(ConnectionManager.getInstance().getConnection())) {
                        String downloadInfo = FirmwareUpgrader.queryDownloadInfo(ConnectionManager.getInstance().getConnection());
                        MLog.e("JRONG",downloadInfo);
                        serialNo = ConnectionManager.getInstance().getSerialNo();
                        if (serialNo == null) {
                            serialNo = PreferenceHelper.getInstance(getActivity()).getString("serialNo");
                        }
                        HttpClientModule.getRetrofit().create(DiagClient.class)
                                .getDownLoadBinMessage(serialNo, downloadInfo)
                                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<FixDownloadBinModel>() {
                            @Override
                            public void onSuccess(FixDownloadBinModel data) {
                                String payload = buildFixPayload(data);
                                new Thread(() -> {
                                    byte[] reply = FirmwareUpgrader.exchangeData(ConnectionManager.getInstance().getConnection(), HexUtils.hexToBytes(payload));
                                    // A null reply becomes an empty string, which fails the check
                                    // below and shows the download failure.
                                    String result = reply == null ? "" : HexUtils.toHexString(reply);
                                    HttpUtils.runOnUiThread(() -> {
                                        if (result.contains("640600")) {
                                            // The connector's download info goes on as the
                                            // download argument.
                                            startDownload(downloadInfo);
                                        } else {
                                            if(getActivity() != null) {
                                                progressInfo.setText(R.string.down_state_3);
                                                actionButton.setEnabled(true);
                                            }
                                        }
                                    });
                                }).start();
                            }

                            @Override
                            public void onException(Throwable throwable) {
                                super.onException(throwable);
                                if(getActivity() != null) {
                                    progressInfo.setText(R.string.down_state_3);
                                    actionButton.setEnabled(true);
                                }
                            }

                            @Override
                            public void onFailure(String message, int code) {
                                super.onFailure(message, code);
                                if(getActivity() != null) {
                                    progressInfo.setText(R.string.down_state_3);
                                    actionButton.setEnabled(true);
                                }
                            }
                        });
                    } else {
                        // 切换到boot升级模式失败
                        MLog.e("qdd", "切换到boot升级模式失败");
                        HttpUtils.runOnUiThread(() -> showDownloadFailed());
                    }
                }
            }).start();
        } else {
            startDownload(null);
        }
    }


    /**
     * 开始动画标记，更新升级状态
     */
    private void startDotAnimation() {
        new Thread() {
            @Override
            public void run() {
                // Loops until isUpgrading turns false, appending a dot and sending 4096 (0x1000)
                // every 300 ms. Once dotCounter passes 6 the text drops back to one dot, so the
                // first cycle grows to eight dots and later ones to seven.
                while (isUpgrading) {
                    try {
                        Thread.sleep(300);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    if (dotCounter > 6) {
                        dotCounter = 0;
                        dotsText = ".";
                    } else {
                        dotsText += ".";
                    }
                    dotCounter++;

                    uiHandler.sendEmptyMessage(0x1000);

                }
            }
        }.start();
    }

    /**
     * 复位连接，包括软件，连接器连接状态等
     */
    public void resetConnection() {
        // Run after each terminal handler outcome and in onDestroy; it closes both the
        // ConnectionManager link and the SyteVex device, whether or not TPMS mode is in use.
        DiagnoseConstants.driviceConnStatus = false;
        ConnectionManager.getInstance().stopCommunication();
        ConnectionManager.getInstance().closeConnection();
        SyteVexManager.getInstance(context).closeDevice2();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // This resets the title to the plain resource, dropping the TPMS prefix that initViews may
        // have set.
        setTitleRes(R.string.mine_firmware_fix);
    }

    @Override
    public void onDestroy() {
        // Clearing the key listener keeps the host from routing keys to this fragment once it is
        // destroyed.
        if (callback != null) {
            callback.setKeyListener(null);
            callback = null;
        }
        releaseWakeLock();
        // Exceptions in this block are printed, and resetConnection below runs either way.
        try {
            context.unregisterReceiver(connectReceiver);
            // A running upgrade is stopped and its flags cleared, which also ends the dot thread's
            // loop.
            if (isUpgrading) {
                if (upgrader != null) {
                    upgrader.stop();
                }
                FirmwareFixActivitity.tpmsMode = false;
                isUpgrading = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //关闭连接
        resetConnection();
        super.onDestroy();
    }
}
