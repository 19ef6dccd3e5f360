/*
 * Runs a Bluetooth firmware repair screen. On creation it asks the cloud repository for a firmware
 * download URL. When the positive button is pressed, it downloads the firmware at once if the SPP
 * link is already up; otherwise it starts a scan and shows a scan dialog. A found device is
 * connected when its name equals the stored "serialNo" preference and its MAC lies in one of six
 * fixed ranges, and that connection dismisses the dialog and starts the download. The finished
 * file is sent with startOTA on a background thread, and progress callbacks drive the progress
 * bar, the status text and the otaInProgress flag, which blocks leaving the screen while set.
 */
package com.renvenix.diagnose.activity.btfirwarefix;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.di.component.BaseSubscriber;
import com.renvenix.framework.cache.PreferenceHelper;
import app.printer2.ToastUtils2;
import app.devicelist.FragmentInjectorComponent;
import app.jaldavan.fix.BluetoothFirmwareFixPresenter;
import app.diag.module.dpu.DpuManager;
import app.diagnose.software.SoftDownloadController;
import app.dialog.BlueScanDialog;
import diagnose.cloud.CloudRepository;
import app.diag.soft.SoftDataManager;

import com.renvenix.data.beans.BaseResult;
import com.renvenix.diagnose.module.diagnose.model.X431PadDtoSoft;
import com.renvenix.diagnose.widget.dialog.TCarProgressBar;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.brinovia.bean.BluetoothDeviceWrapper;
import com.brinovia.controler.FscSppApiImp;
import com.brinovia.controler.FscSppCallbacksImp;
import com.brinovia.util.FileUtil;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadListener;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.utils.FastClickUtil;
import com.evratix.common.comment.TpmsSoftInfo;
import com.evratix.common.utils.MLog;
import com.evratix.common.utils.ToastUtils;
import com.evratix.thinksnsplus.base.AppApplication;
import com.fenrerix.video.R;

import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

public class BluetoothFirwareFixFragment extends TSFragment {

    /**
     * Acquired in onActivityCreated with no timeout and released only in onDestroy, so the screen
     * stays bright for the whole time this fragment lives.
     */
    private PowerManager.WakeLock wakeLock = null;
    private PowerManager powerManager = null;

    /**
     * Filled by the FragmentInjectorComponent call in initView; requestSoftInfo reads it, so
     * injection has to happen first.
     */
    @Inject
    public CloudRepository softService;
    private List<X431PadDtoSoft> padDtoList;
    private String bleOtaTag = "BLE_OTA";
    private String otaFileTag = "9896300-OTA";
    public String firmwarePath = "";
    public String firmwareVersion = "";
    public boolean autoStartFlag = false;

    private DpuManager dpuManager;

    @BindView(com.us.thinkcarpro.R.id.ll_progress_contain)
    public LinearLayout mLlProgressContain;
    @BindView(com.us.thinkcarpro.R.id.progress_info)
    public TextView mTvInfo;
    @BindView(com.us.evtavo.R.id.positiveButton)
    public Button mPositiveButton;
    @BindView(com.us.thinkcarpro.R.id.progress_dialog)
    public TCarProgressBar mProgressBar;

    /**
     * Taken from AppApplication.sppApi in initData, which then replaces its callbacks with this
     * fragment's, so scan, connect and OTA events all land in the anonymous FscSppCallbacksImp
     * below.
     */
    private FscSppApiImp sppApi;
    /**
     * Created lazily on the first scan and reused for later scans, so its onRescan callback is
     * registered only once.
     */
    private BlueScanDialog scanDialog;
    private SoftDataManager downloader;
    /**
     * Stays empty until requestSoftInfo succeeds; if that request fails, every download path
     * receives this empty value, and only the broadcast receiver checks for it.
     */
    private String downloadUrl;
    // 标记是否正在进行 OTA 升级
    private boolean otaInProgress = false;

    /**
     * Plain factory that attaches the given arguments before the fragment is added.
     */
    public static BluetoothFirwareFixFragment newInstance(Bundle args) {
        BluetoothFirwareFixFragment fragment = new BluetoothFirwareFixFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 注册蓝牙连接状态的广播监听
     */
    private void registerBluetoothReceiver() {
        // Listens for the custom "DPUDeviceConnectSuccess" action plus link loss and adapter
        // state; the receiver is registered on the host activity, so onDestroy must unregister it
        // from the same activity.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("DPUDeviceConnectSuccess");
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        getActivity().registerReceiver(bluetoothStateReceiver, intentFilter);
    }

    /**
     * Checking isHeld keeps a second call, or a call before acquire, from hitting the exception
     * WakeLock.release throws on an unheld lock.
     */
    private void releaseWakeLock() {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    /**
     * Starts a download on the custom connect action and clears
     * DiagnoseConstants.driviceConnStatus whenever the link drops or the adapter is switching off.
     */
    public BroadcastReceiver bluetoothStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "DPUDeviceConnectSuccess":
                    MLog.e("mika", "蓝牙连接成功");
                    // Without a URL from requestSoftInfo nothing can be fetched, so it shows
                    // soft_error and returns before calling the downloader.
                    if (TextUtils.isEmpty(downloadUrl)) {
                        ToastUtils.showToast(R.string.soft_error);
                        return;
                    }
                    // The string is only passed as the DownloadListener tag; the same tag is used
                    // on every download path in this class.
                    downloader.downloadBlueSoft(downloadUrl, new OtaDownloadListener("BT986_XingKa_20210826_BL_100_APP_918_Update"));
                    break;
                case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                    DiagnoseConstants.driviceConnStatus = false;
                    break;
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // The -1 default matches no case below, so a missing extra leaves the
                    // connection flag unchanged, as do states such as ON and TURNING_ON.
                    int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
                    switch (blueState) {
                        case BluetoothAdapter.STATE_TURNING_OFF:
                            DiagnoseConstants.driviceConnStatus = false;
                            break;
                        case BluetoothAdapter.STATE_OFF:
                            DiagnoseConstants.driviceConnStatus = false;
                            break;
                    }
                    break;
            }
        }
    };

    /**
     * Gates scan-dialog updates from scan callbacks. It is set true when a scan starts or restarts
     * and false once a device connects, so late stopScan or found events cannot touch a dialog
     * that is closing.
     */
    private boolean scanAllowed = true;
    @Override
    public void initData() {
        super.initData();
        sppApi = AppApplication.sppApi;
        // These callbacks can arrive off the main thread, so every view change below is posted
        // through runOnUiThread on the host activity.
        sppApi.setCallbacks(new FscSppCallbacksImp() {

            @Override
            public void otaProgressUpdate(int progress, int state) {
                getHostActivityForProgress(BluetoothFirwareFixFragment.this).runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        if (mProgressBar != null) {
                            mProgressBar.setProgress(progress);
                        }
                        // Each state sets otaInProgress. With 10086 or 120 it becomes false and
                        // the button turns into an exit button, showing down_state_4 or
                        // down_state_5. With 110 or any other value it becomes true and the button
                        // is disabled. For example, state 120 clears the flag, so the back key and
                        // toolbar can close the screen again.
                        if(state == 10086){
                            otaInProgress = false;
                            // The red-dot preference is cleared again only on state 10086;
                            // initView clears it as well each time the screen opens.
                            PreferenceHelper.getInstance(getHostActivityForBack(BluetoothFirwareFixFragment.this)).putBoolean("SHOW_BLUETOOTH_FIX_DOT",false);
                            if (mPositiveButton != null) {
                                // Changing the text also changes what the button does: onClick
                                // compares its label with this string and finishes the activity on
                                // a match.
                                mPositiveButton.setText(R.string.connector_disconnect_exit_action);
                                mPositiveButton.setEnabled(true);
                                mTvInfo.setText(R.string.down_state_4);
                            }
                        }else if (state == 120) {
                            otaInProgress = false;
                            if (mPositiveButton != null) {
                                mPositiveButton.setText(R.string.connector_disconnect_exit_action);
                                mPositiveButton.setEnabled(true);
                                mTvInfo.setText(R.string.down_state_5);
                            }
                        } else if(state == 110){
                            // Only this branch hides the center loading dialog; the branches for
                            // other states leave it as it is.
                            hideCenterLoading();
                            otaInProgress = true;
                            if (mPositiveButton != null) {
                                mPositiveButton.setEnabled(false);
                                mTvInfo.setText(R.string.down_state_7);
                            }
                        }else{
                            otaInProgress = true;
                            if (mPositiveButton != null) {
                                mPositiveButton.setEnabled(false);
                                mTvInfo.setText(R.string.down_state_7);
                            }
                        }
                    }
                });
            }

            @Override
            public void stopScan() {
                super.stopScan();
                getHostActivityForStop(BluetoothFirwareFixFragment.this).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Runs when a scan ends, whether by timeout or by the stopScan call after
                        // a connection. It offers the finish and rescan state only while the
                        // dialog is visible and scanning is still allowed.
                        if (scanDialog != null && scanDialog.isShowing() && isScanAllowed(BluetoothFirwareFixFragment.this)) {
                            scanDialog.showConnectFinish();
                            scanDialog.setCancelable(true);
                        }
                    }
                });
                MLog.e("tb", "stopScan");
            }

            // Throttle timestamp kept on this callback object; the initial 0 makes the first
            // matching device always pass the three-second check.
            public long lastFoundTime = 0L;

            @Override
            public void sppConnected(BluetoothDevice device) {
                super.sppConnected(device);
                MLog.e("tb", "sppConnected");
                // scanAllowed is cleared before stopScan, so the stopScan callback above skips
                // showConnectFinish on a dialog that is about to be dismissed.
                setScanAllowed(BluetoothFirwareFixFragment.this, false);
                getSppApi(BluetoothFirwareFixFragment.this).stopScan();
                getHostActivityForConnected(BluetoothFirwareFixFragment.this).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        scanDialog.dismiss();
                        mPositiveButton.setEnabled(false);
                        // After connecting, the download starts at once, and the listener's
                        // onFinish then pushes the file over this same link.
                        downloader.downloadBlueSoft(downloadUrl, new OtaDownloadListener("BT986_XingKa_20210826_BL_100_APP_918_Update"));
                    }
                });
            }

            @Override
            public void sppDisconnected(BluetoothDevice device) {
                super.sppDisconnected(device);
                MLog.e("tb", "sppDisconnected");
            }

            @Override
            public void sppDeviceFound(BluetoothDeviceWrapper devices, int rssi) {
                super.sppDeviceFound(devices, rssi);
                // The serial number is read from preferences on every found event; only a device
                // whose advertised name equals it exactly is handled.
                String sn = PreferenceHelper.getInstance(getHostActivityForFound(BluetoothFirwareFixFragment.this)).getString("serialNo");
                if (devices != null) {
                    MLog.e("tb", devices.getName() + "");
                    if (!TextUtils.isEmpty(devices.getName()) && devices.getName().equals(sn)) {
                        // For example, matches at 0 ms and 2500 ms handle only the first; one at
                        // 3100 ms is handled and becomes the new reference time.
                        if (System.currentTimeMillis() - lastFoundTime > 3000) {// 每三秒最多处理一次设备更新
                            lastFoundTime = System.currentTimeMillis();
                            // Removing the colons turns the address into 12 characters, the same
                            // form as the bounds in isMacInFixRange.
                            String mac = devices.getAddress().replace(":", "");
                            if (isMacSupported(BluetoothFirwareFixFragment.this, mac)) {
                                getSppApi(BluetoothFirwareFixFragment.this).connect(devices.getAddress());
                            } else {
                                // An out-of-range device shows fix_bluetooth_dfu_no_support and
                                // closes the dialog, but only while the dialog is showing and
                                // scanning is still allowed.
                                if (scanDialog != null && scanDialog.isShowing() && isScanAllowed(BluetoothFirwareFixFragment.this)) {
                                    mLlProgressContain.setVisibility(View.VISIBLE);
                                    mTvInfo.setVisibility(View.VISIBLE);
                                    mTvInfo.setText(R.string.fix_bluetooth_dfu_no_support);
                                    scanDialog.dismiss();
                                }
                            }
                            MLog.e("tb", "sppDeviceFound");
                        }
                    }
                }
            }
        });

    }

    /**
     * Gets download events from SoftDataManager.downloadBlueSoft; only onFinish, onProgress and
     * onError change state or UI, and the other overrides just log.
     */
    public class OtaDownloadListener extends DownloadListener {

        public OtaDownloadListener(Object tag) {
            super(tag);
        }

        @Override
        public void onFinish(File file, Progress progress) {
            if (mProgressBar != null) {
                mProgressBar.setVisibility(View.VISIBLE);
            }
            mLlProgressContain.setVisibility(View.VISIBLE);
            Log.e("onFinish", "onFinish");
            String bleSoftPath = file.getAbsolutePath();
            Log.e("connected", getSppApi(BluetoothFirwareFixFragment.this).isConnected() + "connected");
            try {
                // The whole firmware file is read into memory. If reading throws, the exception is
                // only printed, the button keeps its previous state and no OTA starts.
                byte[] fileBytes = FileUtil.readFileToByte(bleSoftPath);
                mPositiveButton.setEnabled(false);
                // startOTA runs on a new thread. A false result clears otaInProgress, re-enables
                // the button with down_state_5 and disconnects, while OTA progress after a good
                // start comes through otaProgressUpdate.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        otaInProgress=true;
                        if(!getSppApi(BluetoothFirwareFixFragment.this).startOTA(fileBytes,false)){
                            otaInProgress=false;
                            getHostActivityForOta(BluetoothFirwareFixFragment.this).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mPositiveButton.setEnabled(true);
                                    mTvInfo.setText(R.string.down_state_5);
                                }
                            });
                            getSppApi(BluetoothFirwareFixFragment.this).disconnect();
                        }

                    }
                }).start();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void zipFail(Progress progress) {
            Log.e("zipFail", "zipFail");
        }

        @Override
        public void startUnZip(Progress progress) {
            Log.e("startUnZip", "startUnZip");
        }

        @Override
        public void zipFinish(Progress progress) {
            Log.e("zipFinish", "zipFinish");
        }

        @Override
        public void startProgress(Progress progress, int curCount, final int totalCount) {
            Log.e("startProgress", "startProgress");
        }

        @Override
        public void onStart(Progress progress) {
            Log.e("onStart", "onStart");
        }

        @Override
        public void onProgress(Progress progress) {
            Log.e("onProgress", "onProgress");
            if (mProgressBar != null) {
                // fraction runs from 0 to 1 and is scaled to a percentage, so 0.42 shows as 42 on
                // the bar.
                mProgressBar.setProgress(progress.fraction * 100);
            }
        }

        @Override
        public void onError(Progress progress) {
            // Re-enables the positive button so the user can try again, then shows soft_error; the
            // connection is left as it is.
            if (progress.exception != null)
                progress.exception.printStackTrace();
            Log.e("onError", "onError");
            if (mPositiveButton != null) {
                mPositiveButton.setEnabled(true);
            }
            ToastUtils.showToast(R.string.soft_error);
        }

        @Override
        public void onRemove(Progress progress) {
            Log.e("onRemove", "onRemove");
        }
    }

    /**
     * Each range excludes both its bounds. Strings are compared character by character, which
     * follows numeric order only for 12 uppercase hex digits like the bounds. For example,
     * DC0D30CFE000 is above DC0D30CFD355 ('E' > 'D' at the ninth character) and below DC0D30CFF67C
     * ('E' < 'F'), so b1 is true.
     */
    private boolean isMacInFixRange(String mac) {
        boolean b1 = mac.compareTo("DC0D30CFD355") > 0 && mac.compareTo("DC0D30CFF67C") < 0;
        boolean b2 = mac.compareTo("DC0D30D14D67") > 0 && mac.compareTo("DC0D30D14F5A") < 0;
        boolean b3 = mac.compareTo("DC0D30D353EC") > 0 && mac.compareTo("DC0D30D3751F") < 0;
        boolean b4 = mac.compareTo("DC0D30D38E84") > 0 && mac.compareTo("DC0D30D4173B") < 0;
        boolean b5 = mac.compareTo("DC0D30D70B26") > 0 && mac.compareTo("DC0D30D71EAD") < 0;
        boolean b6 = mac.compareTo("DC0D30D7EA96") > 0 && mac.compareTo("DC0D30D84C3D") < 0;

        return b1 || b2 || b3 || b4 || b5 || b6;
    }

    @Override
    public void initView(View rootView) {

        super.initView(rootView);
        // Opening the screen clears the red-dot flag that another screen reads.
        PreferenceHelper.getInstance(mActivity).putBoolean("SHOW_BLUETOOTH_FIX_DOT",false);
        // Injection has to come before requestSoftInfo, which dereferences softService.
        FragmentInjectorComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .build()
                .injectBluetoothFirwareFixFragment(this);
        requestSoftInfo();
        downloader = SoftDataManager.getInstance();
    }

    /**
     * Shows the center loading dialog until the request ends. Success stores the URL; failure
     * shows soft_error and leaves downloadUrl empty.
     */
    private void requestSoftInfo() {
        showCenterLoading("", true);
        softService.getTpmsSoftInfo().subscribe(new BaseSubscriber<BaseResult<TpmsSoftInfo>>() {
            @Override
            public void onFailure(String message, int code) {
                super.onFailure(message, code);
                hideCenterLoading();
                ToastUtils.showToast(R.string.soft_error);
            }

            @Override
            public void onSuccess(BaseResult<TpmsSoftInfo> data) {
                hideCenterLoading();
                downloadUrl = data.getData().getUrl();
            }
        });
    }

    @SuppressLint("InvalidWakeLockTag")
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        powerManager = (PowerManager) getActivity().getSystemService(Context.POWER_SERVICE);
        // SCREEN_BRIGHT_WAKE_LOCK keeps the screen on at full brightness, which stops the device
        // from sleeping during a long OTA transfer.
        wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "My Lock");
        wakeLock.acquire();
        registerBluetoothReceiver();//注册广播监听蓝牙连接状态变化
        // Obtained here and released in onDestroy together with the other firmware helpers.
        dpuManager = DpuManager.getInstance(getActivity());
        mTvInfo.getVisibility();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The negative button reaches only the default branch and does nothing here.
     */
    @OnClick({R.id.positiveButton, R.id.negativeButton})
    public void onClick(View view) {

        switch (view.getId()) {
            case com.us.evtavo.R.id.positiveButton:
                // Ignores rapid repeat taps so one press cannot start two downloads or two scans.
                if (FastClickUtil.isFastClick()) return;
                // The button serves two purposes: after an OTA result its label is the exit string
                // and it closes the activity; otherwise it starts a download or a scan.
                if (mPositiveButton.getText().toString().equals(getString(R.string.connector_disconnect_exit_action))) {
                    if(mActivity!=null)mActivity.finish();
                } else {
                    autoStartFlag = false;
                    if (sppApi.isConnected()) {
                        downloader.downloadBlueSoft(downloadUrl, new OtaDownloadListener("BT986_XingKa_20210826_BL_100_APP_918_Update"));
                    } else {
                        scanAllowed = true;
                        // Starts a scan of length 20000 (the same value onRescan uses); the
                        // sppDeviceFound and stopScan callbacks take over from here.
                        sppApi.startScan(20000);
                        if (scanDialog == null){
                            // The rescan callback restarts the scan, makes the dialog
                            // non-cancelable again and re-allows dialog updates from scan
                            // callbacks.
                            scanDialog = new BlueScanDialog(mActivity, new BlueScanDialog.ScanCallback2() {
                                @Override
                                public void onRescan() {
                                    getSppApi(BluetoothFirwareFixFragment.this).startScan(20000);
                                    getScanDialog(BluetoothFirwareFixFragment.this).setCancelable(false);
                                    setScanAllowed(BluetoothFirwareFixFragment.this, true);
                                }
                            });
                        }
                        // Kept non-cancelable while scanning; the stopScan callback makes it
                        // cancelable again when the scan ends.
                        scanDialog.setCancelable(false);
                        scanDialog.show();
                    }

                }

                break;
            default:
                break;
        }
    }

    @Override
    public int getBodyLayoutId() {
        return com.us.evtavo.R.layout.activity_bluetooth_firware_fix;
    }

    @Override
    public String setCenterTitle() {
        return getString(R.string.bluetooth_firmware_fix);
    }

    @Override
    public boolean setStatusbarGrey() {
        return true;
    }

    /**
     * The toolbar back action is refused with a toast while otaInProgress is set; otherwise it
     * finishes the host activity.
     */
    @Override
    public void setLeftClick() {
        if (otaInProgress) {
            ToastUtils2.showToast(getActivity(),
                    getString(R.string.downloadbin_exit_hit));
        } else {
            mActivity.finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Releases the wake lock, unregisters the receiver, resets the download and repair helpers and
     * finally disconnects the SPP link.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseWakeLock();
        if (bluetoothStateReceiver != null) {
            getActivity().unregisterReceiver(bluetoothStateReceiver);
        }
        SoftDownloadController.getInstance(getActivity()).reset();
        BluetoothFirmwareFixPresenter.getInstance(getActivity()).release();
        dpuManager.release();
        sppApi.disconnect();
    }

    /**
     * Consumes the back key during OTA, so the caller stops handling it; other keys go to the
     * parent.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && otaInProgress) {
            ToastUtils2.showToast(getActivity(),
                    getString(R.string.downloadbin_exit_hit));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public boolean needCenterLoadingDialog() {
        return true;
    }

    @Override
    public int setLeftImg() {
        return com.zenmeno.core.R.mipmap.topbar_white;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The root view must be focusable and focused to receive key events. The listener acts on
        // back only on ACTION_UP, so one press fires once, and it returns true for every key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (otaInProgress) {
                            ToastUtils2.showToast(getActivity(),
                                    getString(R.string.downloadbin_exit_hit));
                        }else{
                            getHostActivityForKey(BluetoothFirwareFixFragment.this).finish();
                        }
                    }

                }
                return true;
            }

        });

    }

    @Override
    public boolean showToolbar() {
        return true;
    }
    /**
     * These static accessors give the anonymous callbacks access to the fragment's private fields
     * and host activity; the setters return the value they store.
     */
    public static Activity getHostActivityForBack(BluetoothFirwareFixFragment instance) {
        return instance.mActivity;
    }

    public static boolean isMacSupported(BluetoothFirwareFixFragment instance, String mac) {
        return instance.isMacInFixRange(mac);
    }

    public static Activity getHostActivityForStop(BluetoothFirwareFixFragment instance) {
        return instance.mActivity;
    }

    public static Activity getHostActivityForOta(BluetoothFirwareFixFragment instance) {
        return instance.mActivity;
    }

    public static Activity getHostActivityForKey(BluetoothFirwareFixFragment instance) {
        return instance.mActivity;
    }

    public static boolean getOtaInProgress(BluetoothFirwareFixFragment instance) {
        return instance.otaInProgress;
    }

    public static boolean setOtaInProgress(BluetoothFirwareFixFragment instance, boolean newValue) {
        instance.otaInProgress = newValue;
        return newValue;
    }

    public static Activity getHostActivityForProgress(BluetoothFirwareFixFragment instance) {
        return instance.mActivity;
    }

    public static boolean isScanAllowed(BluetoothFirwareFixFragment instance) {
        return instance.scanAllowed;
    }

    public static boolean setScanAllowed(BluetoothFirwareFixFragment instance, boolean newValue) {
        instance.scanAllowed = newValue;
        return newValue;
    }

    public static FscSppApiImp getSppApi(BluetoothFirwareFixFragment instance) {
        return instance.sppApi;
    }

    public static BlueScanDialog getScanDialog(BluetoothFirwareFixFragment instance) {
        return instance.scanDialog;
    }

    public static String getDownloadUrl(BluetoothFirwareFixFragment instance) {
        return instance.downloadUrl;
    }

    public static String setDownloadUrl(BluetoothFirwareFixFragment instance, String newValue) {
        instance.downloadUrl = newValue;
        return newValue;
    }

    public static SoftDataManager getDownloader(BluetoothFirwareFixFragment instance) {
        return instance.downloader;
    }

    public static Activity getHostActivityForConnected(BluetoothFirwareFixFragment instance) {
        return instance.mActivity;
    }

    public static Activity getHostActivityForFound(BluetoothFirwareFixFragment instance) {
        return instance.mActivity;
    }
}
