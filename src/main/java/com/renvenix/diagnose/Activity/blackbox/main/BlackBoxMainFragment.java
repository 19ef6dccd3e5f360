/*
 * Drives the black box recording screen. It checks that a device is connected, reads the recorder
 * state over the connection, and lets the user either start recording at a chosen interval or open
 * the upload screen for recorded data. Device work runs as tasks submitted to TaskScheduler, and
 * each outcome is posted to the handler. The handler updates the views and stores the state code
 * under blackbox_current_status so that initData can restore it. The feature is gated per device
 * serial number, cached in preferences as BLACKBOX_FUN_ plus the serial, with a server order check
 * and a purchase dialog when the flag is missing.
 */
package com.renvenix.diagnose.activity.blackbox.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.config2.AppConfig;
import app.config2.NetworkUtils2;
import app.config2.StringUtils2;
import app.diag.datastream.DiagConnectManager;
import app.diag.datastream.TaskScheduler;
import app.diag.datastream.VehicleCommands;
import app.dialog.MessageDialog;

import com.renvenix.diagnose.activity.blackbox.upload.BlackBoxUploadActivity;
import com.renvenix.diagnose.activity.purchase.VehiclePurchaseActivity;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.eventbus.CommonEvent;
import com.evratix.common.utils.MLog;
import com.evratix.common.utils.ToastUtils;
import com.evratix.thinksnsplus.data.beans.MessageResponse;
import com.evratix.thinksnsplus.utils.AppStatisticalUtils;
import com.fenrerix.video.R;

import diagnose.blackbox.di.BlackBoxMainContract;

import com.renvenix.framework.cache.PreferenceHelper;
import app.core.link.ConnectionManager;
import com.renvenix.physics.utils.HexUtils;

import physics.link.BaseConnection;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Implements the contract's View2 so the presenter can report order checks through
 * showOrderResult, and listens to the interval radio group itself.
 */
public class BlackBoxMainFragment extends TSFragment<BlackBoxMainContract.Presenter> implements BlackBoxMainContract.View2, RadioGroup.OnCheckedChangeListener {
    @BindView(com.us.evtavo.R.id.rg_selector_time)
    public RadioGroup rg_selector_time;
    @BindView(com.us.evtavo.R.id.black_box_main_upload)
    public TextView mIvUpload;// 上传
    @BindView(com.us.evtavo.R.id.progressbar_blackbox)
    public ProgressBar progressbar_blackbox;
    @BindView(com.us.evtavo.R.id.black_box_main_record_state)
    public TextView mIvRecord;


    private String typeKey = "blackbox_type";
    private String statusKey = "blackbox_status";//黑匣子状态标识
    private String startKey = "startBlackbox";
    private String currentStatusKey = "currentStautsBox";
    /**
     * Set to true once handleDeviceStatus has run. After that, toggleRecording skips the mode
     * check and goes straight to startRecording.
     */
    private boolean deviceBusy = false;
    /**
     * Recording interval sent to the device as a two-digit hex string: onCheckedChanged sets "05"
     * for the five button and "0a" for the ten button.
     */
    private String timeInterval = "05";
    /**
     * True while the device reports an active recording; showExitDialog asks for confirmation
     * before leaving only when it is set.
     */
    private boolean recording;
    /**
     * Device serial read from preferences in checkFunctionAuth. It forms the BLACKBOX_FUN_
     * authorization key, so it stays empty until that method has run.
     */
    private String serialNo = "";

    public static BlackBoxMainFragment newInstance(Bundle bundle) {
        BlackBoxMainFragment blackBoxMainFragment = new BlackBoxMainFragment();
        blackBoxMainFragment.setArguments(bundle);
        return blackBoxMainFragment;
    }

    // what: 0 idle, 1 recorded data ready, 2 recording, 3 start result, 4 check authorization
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        // Cases 0 to 3 return early when the fragment is detached, since they need the activity
        // for preferences and strings; case 4 has no such check.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (getActivity() == null) {
                        return;
                    }
                    // Storing the code lets initData redraw the same state when the screen is
                    // opened again.
                    PreferenceHelper.getInstance(getActivity()).putString("blackbox_current_status", "0");
                    progressbar_blackbox.setVisibility(View.GONE);
                    mIvUpload.setVisibility(View.GONE);
                    mIvRecord.setText(getString(R.string.btn_start));
                    rg_selector_time.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    if (getActivity() == null) {
                        return;
                    }
                    PreferenceHelper.getInstance(getActivity()).putString("blackbox_current_status", "1");
                    progressbar_blackbox.setVisibility(View.GONE);
                    mIvUpload.setVisibility(View.VISIBLE);
                    mIvRecord.setText(getString(R.string.btn_restart));
                    rg_selector_time.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    if (getActivity() == null) {
                        return;
                    }
                    PreferenceHelper.getInstance(getActivity()).putString("blackbox_current_status", "2");
                    progressbar_blackbox.setVisibility(View.VISIBLE);
                    mIvUpload.setVisibility(View.GONE);
                    mIvRecord.setText(getString(R.string.stop));
                    rg_selector_time.setVisibility(View.GONE);
                    break;
                case 3:
                    if (getActivity() == null) {
                        return;
                    }
                    PreferenceHelper.getInstance(getActivity()).putString("blackbox_current_status", "3");
                    // The bundle comes from startRecording, and isResult tells whether the device
                    // accepted the start command. The code "3" is stored before the result is
                    // checked, and only on success is recording set to true.
                    Bundle bundle = (Bundle) msg.obj;
                    if (null != bundle) {
                        if (bundle.getBoolean("isResult")) {
                            recording = true;
                            progressbar_blackbox.setVisibility(View.VISIBLE);
                            mIvUpload.setVisibility(View.GONE);
                            mIvRecord.setText(getString(R.string.stop));
                            rg_selector_time.setVisibility(View.GONE);
                        } else {
                            ToastUtils.showToast(getResources().getString(R.string.start_recording_failed));
                        }
                    }
                    break;
                case 4:
                    // Posted by queryDeviceStatus after the serial has been saved, so the
                    // authorization check runs on the handler's thread with a serial available.
                    checkFunctionAuth();
                    break;
            }
        }
    };

    private void onBlackBoxEnabled() {

    }

    /**
     * Shows a non-cancelable confirmation and returns true only while recording; confirming
     * finishes the activity and cancelling does nothing. When it returns false, callers fall back
     * to their normal exit.
     */
    private boolean showExitDialog() {
        if (recording) {
            MessageDialog dialog = new MessageDialog(getActivity());
            dialog.setCancelable(false);
            dialog.setAlphaOnClickListener(R.string.confirm, true, this::onExitConfirm);
            dialog.setBetaOnClickListener(R.string.cancel, true, (view) -> {

            });
            dialog.setMessage(R.string.black_record_exit);
            dialog.show();
            return true;
        }
        return false;
    }

    /**
     * Runs as a TaskScheduler task and blocks on device calls. The serial must be saved first,
     * which also triggers the authorization check through message 4. Mode data is then read with
     * "00", and the method continues only when the second field is "00". A first field of "05"
     * leads straight to the info read; any failure just hides the loading dialog.
     */
    private void queryDeviceStatus() {
        BaseConnection iPhysics = ConnectionManager.getInstance().getConnection();
        if (VehicleCommands.saveSerialAndImei(iPhysics, getActivity())) {
            handler.sendEmptyMessage(4);
        } else {
            hideCenterLoading();
            return;
        }

        String[] status = VehicleCommands.readModeData(iPhysics, "00");
        if (status != null && status.length > 1 && status[1].equals("00")) {
            if (status[0].equals("05")) {
                handleDeviceStatus(iPhysics);
            } else {
                // Otherwise mode "05" is requested, and the status read follows only if that
                // request is acknowledged.
                status = VehicleCommands.readModeData(iPhysics, "05");
                if (status != null && status.length > 1 && status[1].equals("00")) {
                    try {
                        // Pauses 2000 ms between the mode change and the info read. An interrupt
                        // is only logged, and the read still goes ahead.
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    handleDeviceStatus(iPhysics);
                } else {
                    hideCenterLoading();
                }

            }

        } else {
            hideCenterLoading();
        }
    }

    /**
     * Reads recorder info with "00" and maps it to a handler state; result[0] must be "00". A zero
     * length means idle (0). Otherwise result[1] of "01" means recording (2), and "00" or any
     * other value means data ready (1). If the read fails, no message is sent and the views keep
     * their current state.
     */
    private void handleDeviceStatus(BaseConnection iPhysics) {
        int dataLength = 0;
        // Set before the read, so even a failed read makes later record clicks go straight to
        // startRecording.
        deviceBusy = true;

        String[] result = VehicleCommands.readModeInfo(iPhysics, "00");

        // Hidden before the result is checked, so the loading dialog is closed on every path out
        // of this method.
        hideCenterLoading();
        recording = false;
        if (result != null && result.length > 1 && result[0].equals("00")) {
            // dataLength stays 0 when the reply has only two fields, which sends it into the idle
            // branch.
            if (result.length > 2) {
                dataLength = HexUtils.hexToInt(result[2]);
                MLog.e("ykw", "数据包长度:" + dataLength);
            }

            if (dataLength == 0) {
                MLog.e("ykw", "空闲状态");
                handler.sendEmptyMessage(0);
            } else {
                if (result[1].equals("00")) {
                    MLog.e("ykw", "restart和upload状态");
                    recording = false;
                    handler.sendEmptyMessage(1);
                } else if (result[1].equals("01")) {
                    MLog.e("ykw", "读状态");
                    handler.sendEmptyMessage(2);
                    recording = true;
                } else {
                    recording = false;
                    handler.sendEmptyMessage(1);
                }
            }
        }

    }

    /**
     * Opens the purchase screen with empty vehicle fields. Request code 100 is what
     * onActivityResult matches to recheck the order after a successful purchase.
     */
    private void openPurchaseActivity() {
        Intent intent = new Intent(getActivity(), VehiclePurchaseActivity.class);
        intent.putExtra("carMake", "");
        intent.putExtra("vin", "");
        intent.putExtra("carModel", "");
        intent.putExtra("carYear", "");
        intent.putExtra("product_name", 2);
        startActivityForResult(intent, 100);
    }

    private void onExitConfirm(View view) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    private void onPurchaseConfirm(View view) {
        openPurchaseActivity();
    }

    /**
     * Declining the purchase finishes the activity, leaving the feature unauthorized.
     */
    private void onPurchaseCancel(View view) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Chooses the path for a record click. After handleDeviceStatus has run, startRecording is
     * called directly; before that, startRecordingIfReady first checks and, if needed, switches
     * the mode.
     */
    private void toggleRecording() {
        if (deviceBusy) {
            startRecording(ConnectionManager.getInstance().getConnection());
        } else {
            startRecordingIfReady();
        }
    }


    /**
     * Runs as a task. It reads recorder info with "02" and opens the upload screen only when
     * result[1] is "00"; otherwise the click has no visible effect.
     */
    private void openUploadActivity() {
        String[] status = VehicleCommands.readModeInfo(ConnectionManager.getInstance().getConnection(), "02");
        if (status != null && status[1].equals("00")) {
            recording = false;
            startActivity(new Intent(getActivity(), BlackBoxUploadActivity.class));
        }
    }

    /**
     * Uses the same mode check as queryDeviceStatus, including the switch to "05" and the 2000 ms
     * wait, but ends in startRecording instead of a status read. Failures only hide the loading
     * dialog.
     */
    private void startRecordingIfReady() {
        BaseConnection iPhysics = ConnectionManager.getInstance().getConnection();
        String[] status = VehicleCommands.readModeData(iPhysics, "00");
        if (status != null && status.length > 1 && status[1].equals("00")) {
            if (status[0].equals("05")) {
                startRecording(iPhysics);
            } else {
                status = VehicleCommands.readModeData(iPhysics, "05");
                if (status != null && status.length > 1 && status[1].equals("00")) {
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    startRecording(iPhysics);
                } else {
                    hideCenterLoading();
                }

            }

        } else {
            hideCenterLoading();
            return;
        }
    }

    private void postEvent(int e, Bundle b) {
        MLog.e("ykw", "wait util 将事件发送给监听者:" + e);
        CommonEvent event = new CommonEvent();
        event.setEventType(e);
        event.setSuccessful(true);
        event.setData(b);
        EventBus.getDefault().post(event);
    }


    /**
     * Reads recorder info with "00". If the device is in the "01" state with a non-zero length,
     * the click acts as a stop: info "02" is read and, when acknowledged, the ready state is shown
     * and the upload screen opened. Otherwise a new recording is started by sending the interval
     * and the current time.
     */
    private void startRecording(BaseConnection iPhysics) {
        String[] result = VehicleCommands.readModeInfo(iPhysics, "00");
        int dataLength = 0;
        if (result != null && result.length > 1 && result[0].equals("00")) {
            if (result.length > 2) {
                dataLength = HexUtils.hexToInt(result[2]);
                MLog.e("ykw", "数据包长度:" + dataLength);
            }
            if (result[1].equals("01") && dataLength != 0) {
                result = VehicleCommands.readModeInfo(iPhysics, "02");

                if (result != null && result[1].equals("00")) {
                    handler.sendEmptyMessage(1);
                    recording = false;
                    startActivity(new Intent(getActivity(), BlackBoxUploadActivity.class));


                }
            } else {
                MLog.e("ykw", "设置开始记录数据流:");
                // Epoch seconds are sent as lowercase hex without padding. For example,
                // 1,700,000,000 seconds becomes "6553f100", which is passed together with an
                // interval such as "05".
                Long twd = System.currentTimeMillis() / 1000;
                // The same start time is kept in AppConfig.lastUpdateTime as an int count of
                // seconds.
                AppConfig.lastUpdateTime = (int) (System.currentTimeMillis() / 1000);
                String tmp = Long.toHexString(twd);
                MLog.e("ykw", "当前时间:" + tmp + ",时间间隔:" + timeInterval);
                result = VehicleCommands.readIntervalData(iPhysics, timeInterval, tmp);

                // The start result goes to the handler as a bundle so that case 3 updates the
                // views on the handler's thread.
                Message msg = new Message();
                msg.what = 3;
                Bundle bundle = new Bundle();
                if (result != null && result.length > 1 && result[1].equals("00")) {
                    bundle.putBoolean("isResult", true);
                } else {
                    bundle.putBoolean("isResult", false);
                }
                msg.obj = bundle;
                handler.sendMessage(msg);

            }
        }
        // Reached on every path through this method, including a failed first read, so the loading
        // dialog is closed here.
        hideCenterLoading();
    }

    /**
     * With no saved serial, it starts the connection flow instead, which can lead to
     * queryDeviceStatus and message 4 calling this method again. A cached BLACKBOX_FUN_ flag
     * grants access. Otherwise the presenter checks the order online, and with no network an error
     * is shown and the screen finishes.
     */
    private void checkFunctionAuth() {
        serialNo = PreferenceHelper.getInstance(getActivity()).getString("serialNo");
        if (!StringUtils2.isEmpty(serialNo)) {
            boolean authorited = PreferenceHelper.getInstance(getActivity()).getBoolean("BLACKBOX_FUN_" + serialNo, false);
            if (authorited) {
                onBlackBoxEnabled();
            } else {

                if (NetworkUtils2.isNetworkConnected(getActivity())) {
                    if (mPresenter != null) {
                        mPresenter.checkOrder("", serialNo, "", "", "");
                    }
                } else {
                    showSnackErrorMessage(getString(R.string.network_error));
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            }
        } else {
            checkDeviceConnection();
        }

    }

    /**
     * Presenter callback for checkOrder. A message of "1" or "1000" caches authorization for the
     * current serial, and any other message opens the purchase dialog; a null response is ignored.
     */
    @Override
    public void showOrderResult(MessageResponse messageResponse) {
        if (messageResponse != null) {

            if (messageResponse.getMessage().equals("1") || messageResponse.getMessage().equals("1000")) {
                PreferenceHelper.getInstance(getActivity()).putBoolean("BLACKBOX_FUN_" + serialNo, true);

            } else {
                showPurchaseDialog();
            }
        }

    }

    /**
     * Not cancelable, so the user must choose either purchase or cancel, and cancel finishes the
     * activity.
     */
    private void showPurchaseDialog() {
        MessageDialog dialog = new MessageDialog(getActivity());
        dialog.setCancelable(false);
        dialog.setAlphaOnClickListener(R.string.purchase, true, getColor(R.color.dashboard_faultcode_value_color), this::onPurchaseConfirm);
        dialog.setBetaOnClickListener(R.string.cancel_img, true, this::onPurchaseCancel);
        dialog.setMessage(getString(R.string.blackbo_need_purchase));
        dialog.show();
    }

    /**
     * Shows the loading dialog, then submits queryDeviceStatus when the connected flag is set and
     * a connection exists. If the flag is set but no connection is held, the flag is cleared and
     * the connection reset. In every case other than the submit, control reaches
     * setDiagType("blackbox"), which hands the flow to DiagConnectManager.
     */
    private void checkDeviceConnection() {
        showCenterLoading(getString(R.string.common_loading_tips));
        if (DiagnoseConstants.driviceConnStatus) {

            if (ConnectionManager.getInstance().getConnection() != null) {
                TaskScheduler.getInstance(getClass().getName()).submit(this::queryDeviceStatus);
                return;
            } else {
                DiagnoseConstants.driviceConnStatus = false;
                ConnectionManager.getInstance().resetConnection();
            }
        }
        DiagConnectManager.getInstance(getActivity()).setDiagType("blackbox");
    }

    @Override
    public int getBodyLayoutId() {
        return com.us.evtavo.R.layout.fragment_blackbox_main;
    }

    /**
     * Restores the views from the saved state code before any device read. "3" is shown like "2",
     * as recording, and an empty or unknown value leaves the layout's defaults.
     */
    @Override
    public void initData() {
        super.initData();
        String status = PreferenceHelper.getInstance(getActivity()).getString("blackbox_current_status");
        if (!StringUtils2.isEmpty(status)) {
            if (status.equals("0")) {
                handler.sendEmptyMessage(0);
            } else if (status.equals("1")) {
                handler.sendEmptyMessage(1);

            } else if (status.equals("2") || status.equals("3")) {
                handler.sendEmptyMessage(2);

            }
        }
    }

    /**
     * Each time the view is created, recording is cleared and a fresh connection and status check
     * starts.
     */
    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        rg_selector_time.setOnCheckedChangeListener(this);
        rg_selector_time.setVisibility(View.VISIBLE);
        recording = false;
        checkDeviceConnection();

    }


    @Override
    public void setLeftClick() {
        if (!showExitDialog()) {
            super.setLeftClick();
        }
    }

    /**
     * While recording, the dialog decides; otherwise the activity is finished directly.
     */
    @Override
    public void onBackPressed() {
        if (!showExitDialog()) {
            getActivity().finish();
        }
    }


    /**
     * Request 100 with RESULT_OK rechecks the order for the current serial. Any result other than
     * RESULT_OK, for any request code, shows a payment error and finishes the screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                if (mPresenter != null) {
                    mPresenter.checkOrder("", serialNo, "", "", "");
                }
            }
        } else {
            showSnackErrorMessage(getString(R.string.pay_alert_failed));
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    /**
     * Until the current serial's authorization is cached, both buttons just rerun
     * checkFunctionAuth. Once authorized and connected, the record button shows loading and
     * submits toggleRecording, and the upload button submits openUploadActivity. Without a
     * connection, both start the black box connection flow. The statistics task is added on every
     * authorized record click.
     */
    @OnClick({com.us.evtavo.R.id.black_box_main_upload, com.us.evtavo.R.id.black_box_main_record_state})
    public void onClick(View view) {
        boolean authorited = PreferenceHelper.getInstance(getActivity()).getBoolean("BLACKBOX_FUN_" + serialNo, false);
        if (!authorited) {
            checkFunctionAuth();
        } else {
            switch (view.getId()) {
                case com.us.evtavo.R.id.black_box_main_record_state:
                    showCenterLoading(getString(R.string.common_loading_tips));
                    if (DiagnoseConstants.driviceConnStatus) {
                        TaskScheduler.getInstance(getClass().getName()).submit(this::toggleRecording);
                    } else {
                        DiagConnectManager.getInstance(getActivity()).setDiagType("blackbox");
                    }
                    AppStatisticalUtils.addAppStatisticalTask(getContext(), 8);
                    break;
                case com.us.evtavo.R.id.black_box_main_upload:
                    if (DiagnoseConstants.driviceConnStatus) {
                        TaskScheduler.getInstance(getClass().getName()).submit(this::openUploadActivity);
                    } else {
                        DiagConnectManager.getInstance(getActivity()).setDiagType("blackbox");
                    }
                    break;

            }
        }

    }

    /**
     * Runs on the main thread, and unsuccessful or null events are dropped. Type 50 reruns the
     * status query as a task. Type 64 uses the bundle's result flag to show idle when true and
     * data ready when false. Type 51 only hides the loading dialog.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void receiveEvent(CommonEvent event) {
        if (null == event || !event.isSuccessful()) {
            return;
        }
        MLog.e("ykw", "black box fragment eventbus 监听:" + event.getEventType());
        if (event.getEventType() == 50) {
            TaskScheduler.getInstance(getClass().getName()).submit(this::queryDeviceStatus);
        } else if (event.getEventType() == 64) {
            Bundle bundle = (Bundle) event.getData();
            if (null != bundle) {
                if (bundle.getBoolean("result")) {
                    handler.sendEmptyMessage(0);
                } else {
                    handler.sendEmptyMessage(1);
                }
            }
        } else if (event.getEventType() == 51) {
            hideCenterLoading();
        }

    }


    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public String setCenterTitle() {
        return getString(R.string.black_box);
    }

    /**
     * An id other than the two known buttons leaves the previous interval in place.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        MLog.e("ykw", "blackbox main time changed:" + group.getCheckedRadioButtonId());
        switch (group.getCheckedRadioButtonId()) {
            case com.us.evtavo.R.id.rb_time_five:
                timeInterval = "05";
                break;
            case com.us.evtavo.R.id.rb_time_ten:
                timeInterval = "0a";
                break;
        }
    }

    @Override
    public boolean needCenterLoadingDialog() {
        return true;
    }

    /**
     * Does nothing when mCenterLoadingDialog is null.
     */
    @Override
    public void showCenterLoading(String msg) {
        if (mCenterLoadingDialog != null) {
            mCenterLoadingDialog.showStateIng(msg, true);
        }
    }


}
