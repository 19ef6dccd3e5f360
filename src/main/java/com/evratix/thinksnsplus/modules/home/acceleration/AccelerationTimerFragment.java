/*
 * Runs a timed acceleration test from live vehicle data read through a Bluetooth OBD adapter. On
 * resume it either starts adapter setup or connects Bluetooth first. Setup runs on a background
 * TaskScheduler queue: it resets the adapter, switches modes, may read the VIN, and then requests
 * vehicle condition data. Each batch is posted as event 57. The main-thread event handler queues
 * the next read and feeds the speed to handleCarConsData. That method starts a timer when speed
 * rises from 0 and stops it at the chosen target, after which the result is uploaded. The fields
 * timing, lastSpeed, elapsedSeconds, timerText and obdMode are shared by both threads, and
 * isResumed ends the polling loop after onPause.
 */
package com.evratix.thinksnsplus.modules.home.acceleration;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.annotation.Nullable;

import com.renvenix.data.beans.BaseResult;
import com.renvenix.diagnose.module.diagnose.model.CarConsInfomationBean;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.us.evtavo.R;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.eventbus.CommonEvent;
import com.evratix.baseproject.share.SystemShareUtil;
import com.evratix.baseproject.widget.spinner.NiceSpinner;
import com.evratix.baseproject.widget.spinner.OnSpinnerItemSelectedListener;
import com.evratix.common.utils.MLog;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.modules.home.acceleration.list.AccelerationListActivity;
import com.evratix.thinksnsplus.utils.TimerTaskUtils;

import app.diagnose.cloud.CarInfoQuery;
import app.config2.StringUtils2;
import app.config2.DateUtils;
import app.devicelist.FragmentInjectorComponent;
import app.callback.CarYearListener;
import app.license.base.ResultListener;
import app.diag.datastream.VehicleCommands;
import app.diag.datastream.TaskScheduler;
import app.diag.datastream.BluetoothConnector;
import com.renvenix.framework.cache.PreferenceHelper;
import app.core.link.ConnectionManager;
import physics.link.BaseConnection;
import app.di.component.BaseSubscriber;
import com.evratix.thinksnsplus.data.source.repository.AccelerationTimerRepository;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Returning true from useEventBus is what lets receiveEvent get the CommonEvent objects this class
 * posts to itself.
 */
public class AccelerationTimerFragment extends TSFragment {
    /**
     * The Handler is created during field initialisation, so it is bound to the looper of the
     * thread that builds the fragment. It is used only for the 500 ms delayed car-data retries,
     * and each retry moves back onto the TaskScheduler.
     */
    private Handler handler = new Handler();

    @BindView(R.id.iv_rotate_blue)
    public ImageView ivRotateBlue;

    @BindView(R.id.iv_rotate_red)
    public ImageView ivRotateRed;

    @BindView(R.id.tv_timer)
    public TextView tvTimer;

    @BindView(R.id.tv_note)
    public TextView tvNote;

    @BindView(R.id.tv_start)
    public Button tvStart;

    @BindView(R.id.tv_start_state)
    public TextView tvStartState;

    @BindView(R.id.ll_select)
    public LinearLayout llSelect;

    @BindView(R.id.tv_car_speed)
    public TextView tvCarSpeed;

    @BindView(R.id.tv_acceleration_timer_start)
    public TextView tvAccelerationTimerStart;

    @BindView(R.id.tv_acceleration_share)
    public TextView tvShare;

    @BindView(R.id.ll_timer)
    public LinearLayout llTimer;

    @BindView(R.id.ll_car_speed)
    public LinearLayout llCarSpeed;

    @BindView(R.id.nice_spinner)
    public NiceSpinner niceSpinner;

    @BindView(R.id.ll_timer_dialog)
    public LinearLayout llTimerDialog;

    @BindView(R.id.rl_timer_dialog)
    public RelativeLayout rlTimerDialog;

    @BindView(R.id.tv_car_model)
    public TextView tvCarModel;

    @BindView(R.id.tv_dialog_time)
    public TextView tvDialogTime;

    @BindView(R.id.tv_percent)
    public TextView tvPercent;

    /**
     * One Animation instance drives both rotating images. It is loaded in initView, and its
     * listener does nothing.
     */
    private Animation rotateAnimation;

    /**
     * It is injected in initView. It is used only by uploadSpeedRecord to send a finished run.
     */
    @Inject
    public AccelerationTimerRepository accelerationPresenter;
    /**
     * The spinner labels. Their order depends on measureUnit, so that position 0 always matches
     * speedMode 1.
     */
    private List<String> speedOptions;
    /**
     * Each timer tick adds 10, and the total is passed to DateUtils.millisToSeconds for display,
     * so it is handled as milliseconds. It resets to 0 on stop and when the speed drops to 0.
     */
    private int elapsedSeconds = 0;

    /**
     * Holds the last formatted time. stopAcceleration does not clear it, so it still holds the
     * final time when uploadSpeedRecord sends it.
     */
    private String timerText = "";

    /**
     * The pattern "#0.00" always gives at least one integer digit and exactly two decimals. For
     * example, 0.5 formats as "0.50" and 12.345 as "12.35".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("#0.00");

    /**
     * Identifies the selected target, and it is uploaded as speedType. Its meaning depends on the
     * unit. In metric, 1 means 100 and 2 means 60. Otherwise, 1 means 60 and 2 means 100.
     */
    private int speedMode = 1;

    /**
     * Holds the data string returned by the upload, which is shown through showRecordPercent.
     */
    private String recordResult = "";

    /**
     * True from startTimer until stopAcceleration, or until the speed returns to 0. Timer ticks
     * only advance while it is true, and the target check only stops a run while it is true.
     */
    private boolean timing = false;
    /**
     * Mirrors onResume and onPause. Reconnects in the receiver and every car-data read check it,
     * so polling stops once the screen is paused.
     */
    private boolean isResumed = false;

    /**
     * The data mode passed to readCarConsInfo. readCurrentStatus chooses "04" or "12".
     * readCarConsData falls back from "04" to "12" when "04" returns an empty list.
     */
    private String obdMode = "12";

    /**
     * Starts at -1, so the very first sample cannot count as leaving a standstill. A run only
     * starts when the previous sample was exactly 0.
     */
    private int lastSpeed = -1;
    /**
     * Set by readVin from the preference "current_mvin". It is used for the model lookup and is
     * sent with the uploaded record.
     */
    private String vin = "";
    private String pendingText = "";

    /**
     * These three are filled by the lookup in queryVinInfo, shown by updateCarModelText and sent
     * with the upload.
     */
    private String autoCode = "";
    private String marketCarModel = "";
    private String carYear = "";

    /**
     * Puts requestCarData on the same named TaskScheduler queue that runs the other adapter
     * commands, instead of running it on the Handler's thread.
     */
    private void postRefreshCarData() {
        TaskScheduler.getInstance(getClass().getName()).submit(() -> requestCarData());
    }


    /**
     * 监听蓝牙状态
     */
    public BroadcastReceiver bluetoothReceiver = new BroadcastReceiver() {

        // Registered in onCreate for three actions. When the adapter turns on, it reconnects only
        // while resumed. When the adapter turns off or is turning off, it clears the connection
        // flag and closes and resets the shared connection. The custom success action only sets
        // the flag. An ACL disconnect clears everything and reconnects if the screen is resumed.
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // The filter built in registerBluetoothReceiver admits only these three actions.
            switch (action) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // A missing extra yields -1, which falls through to the default branch and
                    // does nothing.
                    int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
                    switch (blueState) {
                        case BluetoothAdapter.STATE_TURNING_ON:
                            break;
                        case BluetoothAdapter.STATE_ON:
                            MLog.e("jdoe", "百公里加速  蓝牙状态已经打开 》》》》》》》》》》》");
                            if (isResumed) {
                                connectBluetooth();
                            }
                            break;
                        case BluetoothAdapter.STATE_TURNING_OFF:
                        case BluetoothAdapter.STATE_OFF:
                            MLog.e("jdoe", "百公里加速  蓝牙状态已经关闭 》》》》》》》》》》》");
                            // The flag is cleared before the connection is closed and reset, so
                            // startObdSetup will not try to use a connection that is being torn
                            // down.
                            DiagnoseConstants.driviceConnStatus = false;
                            ConnectionManager.getInstance().closeConnection();
                            ConnectionManager.getInstance().resetConnection();
                            break;
                        default:
                            break;
                    }
                    break;
                //ACL已连接
                case "action.bt.device.con.success":
                    MLog.e("jdoe", "百公里加速  蓝牙连接成功 》》》》》》》》》》》");
                    DiagnoseConstants.driviceConnStatus = true;
                    break;
                //ACL断开连接
                case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                    MLog.e("jdoe", "百公里加速  蓝牙断开连接 》》》》》》》》》》》");
                    DiagnoseConstants.driviceConnStatus = false;
                    ConnectionManager.getInstance().closeConnection();
                    ConnectionManager.getInstance().resetConnection();
                    // After a drop the adapter is reconnected only while the screen is visible. A
                    // paused screen reconnects on its next onResume instead.
                    if (isResumed) {
                        connectBluetooth();
                    }
                    break;
                default:
                    break;
            }
        }

    };
    /**
     * A single Runnable instance serves every delayed retry. When it runs, it queues
     * requestCarData on the scheduler.
     */
    private Runnable refreshCarDataTask = () -> postRefreshCarData();

    /**
     * Read from the preference "Measuresion", with a default of 1. The value 0 selects kilometre
     * labels and targets, and 1 selects miles.
     */
    private int measureUnit;

    /**
     * Makes sure the start hint is shown only once, on the first positive speed seen while not
     * timing. Nothing in this class sets it back to true.
     */
    public boolean speedHintPending = true;

    /**
     * Runs on the scheduler after each event 57, so every delivered batch asks for the next one.
     * The isResumed check is what ends this polling loop.
     */
    private void onCarConsStatusUpdated() {
        MLog.e("jdoe", "TcarEventType.UPDATA_CARCONS_DATA_STATUS 开始判断并切换接头模式");
        if (isResumed) {
            readCarConsData(ConnectionManager.getInstance().getConnection());
        }
    }

    private void runSwitchToObdMode() {
        switchToObdMode();
    }

    /**
     * The arguments Bundle is empty, and nothing in this class reads it.
     */
    public static AccelerationTimerFragment newInstance() {
        AccelerationTimerFragment fragment = new AccelerationTimerFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_acceleration_timer;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public boolean showToolBarDivider() {
        return true;
    }

    @Override
    public boolean needCenterLoadingDialog() {
        return true;
    }

    @Override
    public boolean setStatusbarGrey() {
        return false;
    }

    @Override
    public boolean showToolbar() {
        return true;
    }

    @Override
    public boolean setUseSatusbar() {
        return true;
    }

    @Override
    public boolean setUseStatusView() {
        return true;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);

        // Injection must happen before uploadSpeedRecord uses accelerationPresenter.
        FragmentInjectorComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .build()
                .injectAccelerationTimerFragment(this);

        // The share icon stays hidden until stopAcceleration reveals it after a completed run.
        mToolbarRightLeft.setVisibility(View.GONE);

        rotateAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.acceleration_timer_blue_rotate);
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });


        measureUnit = PreferenceHelper.getInstance(getActivity()).getInt("Measuresion", 1);
        // The first option is also the initial selection. Metric lists 100 first and imperial
        // lists 60 first, and the note text is set to match that first option, with speedMode
        // still at its initial 1.
        if (measureUnit == 0) {
            speedOptions = new LinkedList<>(Arrays.asList("100km/h", "60km/h"));
            updateNoteText(100);
        } else {
            speedOptions = new LinkedList<>(Arrays.asList("60Mile/h", "100Mile/h"));
            updateNoteText(60);
        }

        niceSpinner.setArrowDrawable(R.mipmap.input_bottom_icon);
        niceSpinner.setTextColor(getColor(R.color.color_6c6c6c));
        niceSpinner.setTextSize(17);
        niceSpinner.attachDataSource(speedOptions);
        niceSpinner.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                // The mode is chosen by whether the label contains "100", not by list position.
                // The label is then mapped to the unit's entry order, since the two unit lists put
                // their options in opposite orders.
                if (parent.getItemAtPosition(position).toString().contains("100")) {
                    // For example, with imperial units, choosing "100Mile/h" gives speedMode 2 and
                    // sets the note to 0 to 100. With metric units, choosing "100km/h" gives
                    // speedMode 1.
                    speedMode = measureUnit == 0 ? 1 : 2;
                    updateNoteText(100);
                } else {
                    speedMode = measureUnit == 0 ? 2 : 1;
                    updateNoteText(60);
                }
            }
        });

        // The start button stays hidden until adapter setup ends, in finishObdSetup or
        // readCurrentStatus.
        showStartButton(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver is registered in onCreate and removed in onDestroy, so Bluetooth events
        // arrive even while paused. This is why its handlers check isResumed.
        registerBluetoothReceiver();
    }

    @Override
    public void onDestroy() {
        // Teardown unregisters the receiver, releases the Bluetooth connector and stops the
        // TimerTaskUtils timers, so no tick reaches a destroyed view.
        super.onDestroy();
        if (bluetoothReceiver != null) {
            getActivity().unregisterReceiver(bluetoothReceiver);
        }
        BluetoothConnector.getInstance(getActivity()).release();
        TimerTaskUtils.stopAllTimer();
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
        MLog.e("jdoe", "AccelerationTimerFragment onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;

        // If the adapter is already connected, setup starts directly. Otherwise connectBluetooth's
        // callback reaches startObdSetup through autoConnectIfReady.
        if (DiagnoseConstants.driviceConnStatus) {
            startObdSetup();
        } else {
            connectBluetooth();
        }


        // Every resume hides the result dialog and the speed row, so an earlier result is not
        // shown again.
        llTimerDialog.setVisibility(View.GONE);
        llCarSpeed.setVisibility(View.GONE);
        MLog.e("jdoe", "AccelerationTimerFragment onResume");
    }

    /**
     * This only changes the layout and shows a hint, with the unit placeholder "*". Timing itself
     * begins in handleCarConsData when the speed rises from 0.
     */
    @OnClick(R.id.tv_start)
    @SuppressLint("StringFormatMatches")
    public void onStartClicked() {
        showSnackErrorMessage(getString(R.string.acceleration_timer_start_before));

        tvStart.setVisibility(View.GONE);
        llCarSpeed.setVisibility(View.VISIBLE);
        llSelect.setVisibility(View.GONE);

        if (measureUnit == 1) {
            tvCarSpeed.setText("* " + "Mile/h");
        } else {
            tvCarSpeed.setText("* " + "Km/h");
        }
    }

    /**
     * Delivered on the main thread. Only successful events are handled. Type 57 carries a car-data
     * list, type 51 closes the screen with a disconnect message, and type 85 follows a successful
     * VIN read.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void receiveEvent(CommonEvent event) {

        if (event == null) {
            return;
        }

        if (event.isSuccessful()) {
            MLog.e("jdoe", "百公里加速 eventbus 监听:" + event.getEventType());
            if (event.getEventType() == 57) {
                Bundle bundle = (Bundle) event.getData();
                if (bundle != null) {
                    // The next read is queued before this batch is processed, so adapter I/O on
                    // the scheduler overlaps the UI work here.
                    TaskScheduler.getInstance(getClass().getName()).submit(() -> onCarConsStatusUpdated());
                    // The key "carconsList" matches the one readCarConsData uses when posting the
                    // list.
                    handleCarConsData((ArrayList<CarConsInfomationBean>) bundle.getSerializable("carconsList"));
                }
            }
            else if (event.getEventType() == 51) {
                MLog.e("jdoe", "百公里加速 蓝牙连接取消");
                showSnackErrorMessage(getString(R.string.bluetooth_obd_disconnected));
                if (!getActivity().isFinishing()) {
                    getActivity().finish();
                }
            }
            else if(event.getEventType() == 85) {//收到VIN码事件
                MLog.e("jdoe", "收到VIN码事件");
                // The vin field is set in readVin before event 85 is posted, so the event's bundle
                // is not read here.
                queryVinInfo();
            }
        }

    }


    @Override
    public String setCenterTitle() {
        return getString(R.string.acceleration_timer);
    }

    @Override
    public int setRightImg() {
        return R.mipmap.timer_records;
    }

    @Override
    public int setRightLeftImg() {
        return R.mipmap.timer_share;
    }

    @Override
    public void setRightClick() {
        super.setRightClick();
        startActivity(new Intent(mActivity, AccelerationListActivity.class));
    }

    @Override
    public void setRightLeftClick() {
        super.setRightLeftClick();
        SystemShareUtil.shareeScreenShot(getActivity());
    }

    /**
     * Passing true switches to the running layout, hiding the selection and start button and
     * showing the timer and its start hint. Passing false restores the selection layout.
     */
    public void showTimerState(boolean isStart) {
        if (isStart) {
            tvStart.setVisibility(View.GONE);
            llCarSpeed.setVisibility(View.VISIBLE);
            tvAccelerationTimerStart.setVisibility(View.VISIBLE);

            llSelect.setVisibility(View.GONE);
            llTimer.setVisibility(View.VISIBLE);
            updateStartText();
        } else {
            tvStart.setVisibility(View.VISIBLE);
            llCarSpeed.setVisibility(View.GONE);
            tvAccelerationTimerStart.setVisibility(View.GONE);

            llSelect.setVisibility(View.VISIBLE);
            llTimer.setVisibility(View.GONE);
        }
    }

    /**
     * The start button and the status text are shown as mutually exclusive.
     */
    public void showStartButton(boolean isShow) {
        if (isShow) {
            tvStart.setVisibility(View.VISIBLE);
            tvStartState.setVisibility(View.GONE);
        } else {
            tvStart.setVisibility(View.GONE);
            tvStartState.setVisibility(View.VISIBLE);
        }
    }

    public void showTimerDialog(boolean isShow) {
        if (isShow) {
            llTimerDialog.setVisibility(View.VISIBLE);
        } else {
            llTimerDialog.setVisibility(View.GONE);
        }
    }

    /**
     * Joins the non-empty parts with "/", and nothing is written without autoCode. For example,
     * autoCode "A", an empty model and year "Y" give "A/Y". autoCode alone leaves the previous
     * text in place.
     */
    public void updateCarModelText() {
        if(!TextUtils.isEmpty(autoCode)){
            if (!TextUtils.isEmpty(marketCarModel)) {
                if (!TextUtils.isEmpty(carYear)) {
                    tvCarModel.setText(autoCode + "/" + marketCarModel + "/" + carYear);
                } else {
                    tvCarModel.setText(autoCode + "/" + marketCarModel);
                }
            } else {
                if (!TextUtils.isEmpty(carYear)) {
                    tvCarModel.setText(autoCode + "/" + carYear);
                }
            }
        }
    }

    /**
     * The percent string is inserted into the share text. The null check covers calls made when
     * the view is not bound.
     */
    public void showRecordPercent(String percent) {
        if (tvPercent != null) {
            tvPercent.setVisibility(View.VISIBLE);
            tvPercent.setText(String.format(getString(R.string.acceleration_timer_dialog_share), percent));
        }
    }

    /**
     * Called for every speed sample, and it also refreshes the car model line with whatever the
     * VIN lookup has filled in so far.
     */
    public void showCarSpeed(int carSpeed) {
        if (tvCarSpeed != null) {
            if (measureUnit == 1) {
                tvCarSpeed.setText(String.format(getString(R.string.format_car_speed_english), carSpeed));
            } else {
                tvCarSpeed.setText(String.format(getString(R.string.format_car_speed), carSpeed));
            }
        }

        updateCarModelText();
    }

    /**
     * Runs on the main thread from receiveEvent, and only reads entries with PID 13, the standard
     * OBD vehicle-speed PID. A parse failure is caught and printed, which skips the rest of that
     * list.
     */
    private void handleCarConsData(ArrayList<CarConsInfomationBean> listData) {
        if (listData == null) {
            return;
        }
        try {
            for (int i = 0; i < listData.size(); i++) {
                CarConsInfomationBean bean = listData.get(i);
                switch (bean.getPid()) {
                    case 13:  // 车速
                    {
                        if (!StringUtils2.isEmpty(bean.getCarData())) {
                            // The cast truncates the value, so "42.9" becomes 42.
                            int parseFloat = (int) Float.parseFloat(bean.getCarData());
                            MLog.e("jdoe", "解析后的实时车速 == " + parseFloat);
                            // The speed comes in the unit chosen (ObdPidDecoder converts it), capped at 100.
                            if (parseFloat >= 100) {
                                parseFloat = 100;
                            }

                            MLog.e("jdoe", "当前实时车速 == " + parseFloat + "  上次速度 == " + lastSpeed);

                            // For example, samples 0 and then 3 start the run. A first sample of 3
                            // follows the initial -1, so it does not start a run until the speed
                            // has read 0.
                            if (lastSpeed == 0 && parseFloat > 0) {
                                if (!timing) {
                                    startRotationAnimation();
                                }
                            }

                            if (!timing) {
                                // The hint text is fixed at 0 to 100 km/h or 0 to 60 mph,
                                // regardless of speedMode.
                                if (parseFloat > 0 && speedHintPending) {
                                    if (measureUnit == 0) {
                                        showSnackErrorMessage(getString(R.string.acceleration_timer_start,
                                                getString(R.string.format_car_speed, 0),
                                                getString(R.string.format_car_speed, 100)));
                                    } else {
                                        showSnackErrorMessage(getString(R.string.acceleration_timer_start,
                                                getString(R.string.format_car_speed_english, 0),
                                                getString(R.string.format_car_speed_english, 60)));
                                    }

                                    speedHintPending = false;
                                }
                            } else {
                                // Returning to 0 mid-run cancels it. The timer stops, the count
                                // resets, "0" is shown and the animations clear, but nothing is
                                // uploaded. The next rise from 0 starts a new run.
                                if (parseFloat == 0) {
                                    TimerTaskUtils.stopAllTimer();
                                    timing = false;
                                    elapsedSeconds = 0;
                                    timerText = 0 + "";
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            tvTimer.setText(timerText);
                                        }
                                    });
                                    if (ivRotateBlue != null)
                                        ivRotateBlue.clearAnimation();
                                    if (ivRotateRed != null)
                                        ivRotateRed.clearAnimation();
                                }
                            }



                            // Updated only after the start check, so that check compares against
                            // the previous sample.
                            lastSpeed = parseFloat;
                            showCarSpeed(parseFloat);

                            // The targets are: metric mode 1 = 100, metric mode 2 = 60, imperial
                            // mode 1 = 60, imperial mode 2 = 100. For example, in metric mode 2,
                            // samples 0, 20 and 61 start the run at 20 and stop it at 61.
                            if (measureUnit == 0) {
                                if (speedMode == 1) {
                                    if (parseFloat >= 100) {
                                        if (timing) {
                                            stopAcceleration();
                                        }
                                    }
                                } else {
                                    if (parseFloat >= 60) {
                                        if (timing) {
                                            stopAcceleration();
                                        }
                                    }
                                }
                            } else {
                                if (speedMode == 1) {
                                    if (parseFloat >= 60) {
                                        if (timing) {
                                            stopAcceleration();
                                        }
                                    }
                                } else {
                                    if (parseFloat >= 100) {
                                        if (timing) {
                                            stopAcceleration();
                                        }
                                    }
                                }
                            }

                        }
                    }
                    break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The parameter is the target speed inserted into the note text, either 100 or 60.
     */
    private void updateNoteText(int unit) {
        if (measureUnit == 0) {
            tvNote.setText(getString(R.string.acceleration_timer_start,
                    getString(R.string.format_car_speed, 0),
                    getString(R.string.format_car_speed, unit)));
        } else {
            tvNote.setText(getString(R.string.acceleration_timer_start,
                    getString(R.string.format_car_speed_english, 0),
                    getString(R.string.format_car_speed_english, unit)));
        }
    }

    /**
     * The target shown is fixed per unit, 100 km/h or 60 mph, not taken from speedMode.
     */
    private void updateStartText() {
        if (measureUnit == 0) {
            tvAccelerationTimerStart.setText(getString(R.string.acceleration_timer_start,
                    getString(R.string.format_car_speed, 0),
                    getString(R.string.format_car_speed, 100)));
        } else {
            tvAccelerationTimerStart.setText(getString(R.string.acceleration_timer_start,
                    getString(R.string.format_car_speed_english, 0),
                    getString(R.string.format_car_speed_english, 60)));
        }
    }

    /**
     * Looks up the model for the current vin. On success it stores the three bundle values and
     * refreshes the model text on the UI thread. A failure is only logged, which leaves the
     * earlier values in place.
     */
    private void queryVinInfo() {
        if (vin != null) {
            MLog.e("jdoe", "从立洋查询VIN  mVIN == " + vin);

            CarInfoQuery carInfoQuery = new CarInfoQuery(getActivity());
            carInfoQuery.queryCarInfo(vin, "", "", new ResultListener() {
                @Override
                public void onFailed(int err) {
                    MLog.e("jdoe", "从立洋查询VIN  autoCode err:" + err);
                }

                @Override
                public void onSuccess(Bundle bundle) {
                    autoCode = bundle.getString("autoCode");
                    marketCarModel = bundle.getString("market_car_model");
                    carYear = bundle.getString("year");

                    MLog.e("jdoe", "从立洋查询VIN  autoCode:" + autoCode + " , " + marketCarModel + " , " + carYear);

                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            updateCarModelText();
                        }
                    });
                }
            });
        }
    }

    /**
     * Requires both the connected flag and a live connection. It shows loading, hides the start
     * button and queues switchToObdMode. Without a connection it clears the flag and resets, and
     * no retry happens here.
     */
    private void startObdSetup() {
        MLog.e("jdoe", "进入界面后自动连接蓝牙 》》》》》》》》》》》");
        if (DiagnoseConstants.driviceConnStatus) {
            BaseConnection connection = ConnectionManager.getInstance().getConnection();
            if (connection != null) {
                showCenterLoading(R.string.loading, true);
                showStartButton(false);
                TaskScheduler.getInstance(getClass().getName()).submit(() -> runSwitchToObdMode());
            } else {
                DiagnoseConstants.driviceConnStatus = false;
                ConnectionManager.getInstance().resetConnection();
            }
        }
    }

    /**
     * Called from the Bluetooth success callback. It proceeds only if the screen is still resumed
     * and connected.
     */
    private void autoConnectIfReady() {
        if (isResumed && DiagnoseConstants.driviceConnStatus) {
            startObdSetup();
        }
    }

    /**
     * The timer starts before the layout swaps, and both images share one animation with a linear
     * interpolator so that they spin at a constant rate.
     */
    private void startRotationAnimation() {
        MLog.e("jdoe", " 开始旋转动画 =============>>>>>>");
        startTimer();

        showTimerState(true);
        showTimerDialog(false);
        if (rotateAnimation != null) {
            LinearInterpolator lin = new LinearInterpolator();
            rotateAnimation.setInterpolator(lin);
            ivRotateBlue.startAnimation(rotateAnimation);
            ivRotateRed.startAnimation(rotateAnimation);
        }
    }

    private void startTimer() {
        timing = true;
        // The timer is keyed by class name with period 10, and each tick hops onto the UI thread.
        // The count only advances while timing is true, so ticks already queued when a run stops
        // change nothing.
        TimerTaskUtils.startTimer(AccelerationTimerFragment.class.getName(), 10, new Runnable() {
            @Override
            public void run() {
                final Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (this) {
                            if (timing) {
                                elapsedSeconds += 10;
                                timerText = decimalFormat.format(new BigDecimal(DateUtils.millisToSeconds(elapsedSeconds)));

                                if (!activity.isFinishing()) {
                                    tvTimer.setText(timerText);
                                    tvDialogTime.setText(timerText);
                                }
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * timing is cleared first so that pending ticks cannot overwrite timerText, which still holds
     * the final time for the upload. The layout then shows the share action and result dialog and
     * hides the running timer.
     */
    private void stopAcceleration() {
        MLog.e("jdoe", " 停止旋转动画 =============>>>>>>");
        timing = false;
        elapsedSeconds = 0;

        TimerTaskUtils.stopAllTimer();

        if (ivRotateBlue != null)
            ivRotateBlue.clearAnimation();
        if (ivRotateRed != null)
            ivRotateRed.clearAnimation();

        mToolbarRightLeft.setVisibility(View.VISIBLE);
        tvShare.setVisibility(View.VISIBLE);
        llTimerDialog.setVisibility(View.VISIBLE);
        llTimer.setVisibility(View.GONE);

        uploadSpeedRecord(speedMode, timerText);
    }

    /**
     * The unit preference is read again and mapped for the server: 1 becomes 2, and any other
     * value becomes 1. The subscription is bound to the lifecycle. Success reopens the dialog with
     * the percent, and any error hides the percent line.
     */
    private void uploadSpeedRecord(final int speedType, final String speedTime) {
        MLog.e("jdoe", " 开始上传数据 =============>>>>>>");

        String serialNo = PreferenceHelper.getInstance(mActivity).getString("serialNo");
        final int measureunit = PreferenceHelper.getInstance(getActivity()).getInt("Measuresion", 1);

        accelerationPresenter.postSpeedMileRecord(vin, serialNo, measureunit == 1 ? 2 : 1, speedType, speedTime, autoCode, marketCarModel, carYear, AppApplication.getAuthBean().getUser().getName())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseResult<String>>() {

                    @Override
                    public void onException(Throwable throwable) {
                        super.onException(throwable);
                        MLog.e("jdoe", "postSpeedMileRecord  onException  message == " + throwable.getMessage());

                        tvPercent.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        MLog.e("jdoe", "postSpeedMileRecord  onFailure  message == " + message);

                        tvPercent.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        // Registering the Disposable with the fragment ties the request to its
                        // subscription list as well as to the lifecycle binding.
                        addSubscrebe(d);
                    }

                    @Override
                    public void onSuccess(BaseResult<String> data) {
                        MLog.e("jdoe", "postSpeedMileRecord  onSuccess  data == " + data.getData());

                        showTimerDialog(true);
                        recordResult = data.getData();
                        showRecordPercent(recordResult);
                    }
                });

    }

    /**
     * Runs on the scheduler thread. On success, the vin is stored and event 85 triggers the model
     * lookup on the main thread. The 2 s wait and the status read happen whether or not the VIN
     * was read.
     */
    private void readVin() {
        MLog.e("jdoe", "进行读取Vin操作  》》》》》》》》》》》");

        BaseConnection connection = ConnectionManager.getInstance().getConnection();
        if (VehicleCommands.saveSerialAndImei(connection, getActivity())) {
            vin = PreferenceHelper.getInstance(mActivity).getString("current_mvin");
            MLog.e("jdoe", "读取Vin成功  mVIN == " + vin);

            Bundle bundle = new Bundle();
            bundle.putSerializable("mVIN", vin);
            postEvent(85, bundle);
        } else {
            MLog.e("jdoe", "读取Vin失败");
        }

        sleepQuietly(2000);

        readCurrentStatus(connection);
    }

    /**
     * Blocks the calling scheduler thread. An interruption is printed and swallowed, and
     * Thread.sleep clears the thread's interrupt status when it throws.
     */
    private void sleepQuietly(long delay) {
        try {
            Thread.sleep(delay);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * A reply whose first element is "00" counts as success, and the second element selects the
     * mode: "01" uses "04" and "11" uses "12". Any other value sends the current time as hex epoch
     * seconds, for example 1700000000 becomes "6553f100", then sets "12" and schedules a read in
     * 500 ms if acknowledged. Loading always ends and the start button is shown.
     */
    private void readCurrentStatus(BaseConnection connection) {
        MLog.e("jdoe", "获取当前状态,getStatusBlackbox  》》》》》》》》》》》");

        String[] status = VehicleCommands.readModeInfo(connection, "00");
        if (status != null && status.length > 1) {
            if (status[0].equals("00")) {
                String cmdModeStatus = status[1];
                MLog.e("jdoe", "当前OBD模式所处的状态:" + cmdModeStatus);
                if (cmdModeStatus.equals("01")) {
                    obdMode = "04";
                    readCarConsData(connection);
                } else {
                    if (cmdModeStatus.equals("11")) {
                        obdMode = "12";
                        readCarConsData(connection);
                    } else {
                        String currentTime = Long.toHexString(System.currentTimeMillis() / 1000);
                        MLog.e("jdoe", "当前时间:" + currentTime);
                        String[] result = VehicleCommands.readTimeData(connection, currentTime);
                        obdMode = "12";
                        if (result != null && result.length > 1) {
                            MLog.e("jdoe", "切换车况模式成功,需要等待200毫秒,开始请求车况数据:");
                            handler.postDelayed(refreshCarDataTask, 500);
                        }
                    }
                }
            }
        }

        hideCenterLoading();

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showStartButton(true);
            }
        });
    }

    /**
     * The connection is fetched again on each call, because the manager may have replaced or reset
     * it since the retry was scheduled.
     */
    private void requestCarData() {
        BaseConnection connection = ConnectionManager.getInstance().getConnection();
        readCarConsData(connection);
    }

    /**
     * Only runs while resumed. A null list retries after 500 ms. An empty list in "04" switches to
     * "12" by sending the time, and then retries. Any other list, including an empty one in "12",
     * is posted as event 57, which queues the next read.
     */
    private void readCarConsData(BaseConnection connection) {
        MLog.e("jdoe", "发送290112指令获取车况数据  》》》》》》》》》》》");

        if (isResumed) {
            //读取车况数据
            ArrayList listData = VehicleCommands.readCarConsInfo(connection, obdMode, getActivity());
            if (listData != null) {
                MLog.e("jdoe", "车况数据个数:" + listData.size());
                if (listData.size() == 0 && obdMode.equals("04")) {
                    obdMode = "12";
                    String currentTime = Long.toHexString(System.currentTimeMillis() / 1000);
                    String[] result = VehicleCommands.readTimeData(connection, currentTime);
                    if (result != null && result.length > 1) {
                        MLog.e("jdoe", "切换车况模式成功,需要等待200毫秒,开始请求车况数据:");
                        handler.postDelayed(refreshCarDataTask, 500);
                    }
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("carconsList", listData);
                    postEvent(57, bundle);
                }
            } else {
                MLog.e("jdoe", "发送290112指令获取车况数据   listData == null");
                handler.postDelayed(refreshCarDataTask, 500);
            }
        }
    }

    /**
     * The success flag must be set, because receiveEvent ignores unsuccessful events.
     */
    private void postEvent(int eventType, Bundle bundle) {
        MLog.e("jdoe", "百公里加速 将事件发送给监听者:" + eventType);
        CommonEvent event = new CommonEvent();
        event.setEventType(eventType);
        event.setSuccessful(true);
        event.setData(bundle);
        EventBus.getDefault().post(event);
    }

    /**
     * Sends reset 2505 and waits 1 s, then sends 2111 and waits 500 ms, then reads the mode with
     * one retry after 2 s. Here status[1] == "00" means success and status[0] is the current mode.
     * A mode other than "05" requests "05", waits and goes straight to readCurrentStatus without
     * reading the VIN. A mode of "05" goes through readVin. Other failures end in finishObdSetup.
     */
    private void switchToObdMode() {
        MLog.e("jdoe", "切换下位机模式,进入OBD模式  》》》》》》》》》》》");

        BaseConnection connection = ConnectionManager.getInstance().getConnection();

        //先发复位
        if (VehicleCommands.sendCommand2505(connection)) {
            MLog.e("jdoe", "复位成功");
            sleepQuietly(1000);
            // 复位成功，然后再发送2111
            if (VehicleCommands.sendCommand2111(connection)) {
                MLog.e("jdoe", "发送2111指令成功");
                sleepQuietly(500);

                String[] status = VehicleCommands.readModeData(connection, "00");
                if (status == null) {
                    MLog.e("jdoe", "首次   status == Null，再发一次");
                    sleepQuietly(2000);
                    status = VehicleCommands.readModeData(connection, "00");
                }

                if (status != null && status.length > 1) {
                    if (status[1].equals("00")) {
                        String curStatus = status[0];
                        MLog.e("jdoe", "发送2109后   status.length > 1    status[0] == " + curStatus);

                        if (!curStatus.equals("05")) {
                            MLog.e("jdoe", "不等于05，切换到 05 ");
                            status = VehicleCommands.readModeData(connection, "05");
                            if (status != null && status.length > 1) {
                                if (status[1].equals("00")) {
                                    sleepQuietly(1000);
                                    readCurrentStatus(connection);
                                } else {
                                    finishObdSetup();
                                }
                            } else {
                                MLog.e("jdoe", "主动切换05 失败 ");
                                finishObdSetup();
                            }
                        } else {
                            MLog.e("jdoe", "处在05模式，直接去发送获取数据流指令");
                            readVin();
                        }
                    } else {
                        finishObdSetup();
                    }
                } else {
                    //第二次 才失败
                    MLog.e("jdoe", "两次发送2109后   status == Null");
                    hideCenterLoading();

                    showSnackErrorMessage(getString(R.string.retry));
                }
            } else {
                finishObdSetup();
            }
        } else {
            finishObdSetup();
        }
    }

    /**
     * Ends setup without car data: loading stops and the start button is shown on the UI thread.
     */
    private void finishObdSetup() {
        hideCenterLoading();
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showStartButton(true);
            }
        });
    }

    private void registerBluetoothReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentFilter.addAction("action.bt.device.con.success");
        getActivity().registerReceiver(bluetoothReceiver, intentFilter);
    }

    /**
     * Connects using the name and address stored in preferences. The address callback marks the
     * adapter connected and starts setup through autoConnectIfReady, and the status callback is
     * ignored.
     */
    private void connectBluetooth() {
        String mBtName = PreferenceHelper.getInstance(getActivity()).getString("bluetooth_name");
        String mAddress = PreferenceHelper.getInstance(getActivity()).getString("bluetooth_address");

        BluetoothConnector.getInstance(getActivity()).connectDevice(mBtName, mAddress, new CarYearListener() {
            @Override
            public void onItemSelected(int connetionStatus) {

            }

            @Override
            public void onValueSelected(String mCurBluetoohAddress) {
                MLog.e("jdoe", "百公里加速蓝牙连接成功  mBtName=" + mBtName + " ,address=" + mCurBluetoohAddress);
                DiagnoseConstants.driviceConnStatus = true;
                autoConnectIfReady();
            }
        });
    }
}
