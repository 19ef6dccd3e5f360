/*
 * Drives a live vehicle dashboard over a Bluetooth diagnostic link. When the page is both resumed
 * and visible and a connection exists, refreshDeviceStatus hands mode detection to a background
 * TaskScheduler. detectObdMode and handleObdStatus pick obdMode, and readCarData then fetches
 * readings and posts them as an event of type 57. receiveEvent takes that event on the main
 * thread, draws it through updateCarData and queues the next read, so reading repeats until the
 * page is paused or hidden. A broadcast receiver and the shared
 * DiagnoseConstants.driviceConnStatus flag track connection loss and recovery.
 */
package com.evratix.thinksnsplus.modules.home.car;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvenix.diagnose.module.diagnose.model.CarConsInfomationBean;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.us.evtavo.R;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.eventbus.CommonEvent;
import com.evratix.baseproject.widget.CarMainValueView;
import com.evratix.baseproject.widget.DashboardViewNew;
import com.evratix.common.utils.EaseDeviceUtils;
import com.evratix.common.utils.MLog;

import com.renvenix.framework.cache.PreferenceHelper;
import app.core.link.ConnectionManager;
import physics.link.BaseConnection;
import app.callback.CarYearListener;
import app.diag.datastream.BluetoothConnector;
import app.diag.datastream.DiagConnectManager;
import app.diag.datastream.TaskScheduler;
import app.diag.datastream.VehicleCommands;
import app.diagnose.vehicle.ReportFactory;
import app.config2.StringUtils2;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class CarMainFragment extends TSFragment {

    @BindView(R.id.car_mainfragment_voltage)
    public CarMainValueView mValueView1;
    @BindView(R.id.car_mainfragment_faultcode)
    public CarMainValueView mValueView2;
    @BindView(R.id.car_mainfragment_speed_ratio)
    public CarMainValueView mValueView3;
    @BindView(R.id.car_mainfragment_consultion)
    public CarMainValueView mValueView4;

    @BindView(R.id.dash_board_view_new)
    public DashboardViewNew mDashboardViewNew;
    @BindView(R.id.dash_board_view_bt_toast)
    public TextView mBtTips;
    @BindView(R.id.iv_flashlight)
    public ImageView ivFlashlight;
    @BindView(com.zenmeno.core.R.id.overscroll)
    public RelativeLayout overscroll;
    /**
     * Speed, RPM, MIL status, fault code count, coolant temperature and voltage are kept between
     * batches because the dashboard is redrawn with all of them at once; a batch without a given
     * PID leaves its last value in place.
     */
    private int speed;
    private int rpm;
    private String milStatus, faultCodeCount, coolantTemp, voltage;
    /**
     * Units held beside the values above; each stays null until a reading with that PID arrives.
     */
    private String speedUnit, rpmUnit, coolantUnit, voltageUnit;
    /**
     * A no-argument Handler, so posted retries run on the looper of the thread that creates the
     * fragment; readCarDataTask then moves the read onto TaskScheduler.
     */
    private Handler handler = new Handler();
    /**
     * Both this flag and visibleToUser must be true before any read or automatic reconnect starts;
     * every entry point below checks them.
     */
    private boolean resumed = false;// 页面是否处于resume状态
    private boolean visibleToUser = false;// 当前页面是否可见
    private boolean btDisconnected = false;
    /**
     * Mirrors the torch state so a tap toggles it; it starts off and is never read back from the
     * device.
     */
    private boolean flashlightOn = false;
    /**
     * Mode string passed to readCarConsInfo; handleObdStatus sets it to "04" or "12", and
     * readCarData drops it back to "12" when a "04" read returns nothing.
     */
    private String obdMode = "12";

    @Override
    public void initView(View rootView) {
        // Labels the four value views; the second and third carry a "%" unit, and the first is
        // later filled with the formatted run time from PID 31.
        mValueView1.setName(getString(com.fenrerix.video.R.string.car_main_engine_time));
        mValueView2.setName(getString(com.fenrerix.video.R.string.car_main_jieqimen_position), "%");
        mValueView3.setName(getString(com.fenrerix.video.R.string.car_main_absolute_value), "%");
        mValueView4.setName(getString(com.fenrerix.video.R.string.car_main_flow_rate));

        ReportFactory.getInstance(getActivity()).init();
    }

    /**
     * Dispatches the three bound click targets: the first value view starts a Bluetooth connect
     * with the saved device, the tip text retries detection, and the torch icon flips the
     * flashlight.
     */
    @OnClick({R.id.dash_board_view_bt_toast, R.id.car_mainfragment_voltage, R.id.iv_flashlight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.car_mainfragment_voltage:
                connectBluetooth();
                break;
            case R.id.dash_board_view_bt_toast:
                // 手动重连
                refreshDeviceStatus();
                break;
            case R.id.iv_flashlight:
                if (!flashlightOn) {
                    ivFlashlight.setImageResource(com.zenmeno.core.R.mipmap.flashlight_open);
                    flashlightOn = true;
                    EaseDeviceUtils.changeFlashLight(true, getContext());
                } else {
                    ivFlashlight.setImageResource(com.zenmeno.core.R.mipmap.flashlight_close);
                    flashlightOn = false;
                    EaseDeviceUtils.changeFlashLight(false, getContext());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Connects to the device whose name and address were saved in preferences; only
     * onValueSelected is treated as success, where it raises the shared connected flag, hides the
     * tip and, if the page is showing, starts detection through updateConnectTips.
     */
    private void connectBluetooth() {
        final String btName = PreferenceHelper.getInstance(getActivity()).getString("bluetooth_name");
        final String btAddress = PreferenceHelper.getInstance(getActivity())
                .getString("bluetooth_address");

        BluetoothConnector.getInstance(getActivity()).connectDevice(btName, btAddress,
                new CarYearListener() {
                    @Override
                    public void onItemSelected(int index) {

                    }

                    @Override
                    public void onValueSelected(String data) {
                        MLog.e("sam", " onSucc mBtName=" + btName + " ,address=" + data);
                        DiagnoseConstants.driviceConnStatus = true;
                        mBtTips.setVisibility(View.GONE);
                        updateConnectTips();
                    }
                });
    }

    // 切换车况模式后延迟读取车况数据
    private Runnable readCarDataTask = () -> scheduleCarDataRead();

    /**
     * Entry point used after each drawn batch: it reads from the current connection only while the
     * page is resumed and visible, which is what ends the polling loop.
     */
    private void readCarDataOnVisible() {
        MLog.e("jdoe", "开始判断并切换接头模式");
        if (visibleToUser && resumed) {
            readCarData(ConnectionManager.getInstance().getConnection());
        }
    }

    /**
     * Reads one batch in obdMode and decides what comes next: a null result retries after 500 ms,
     * an empty result in mode "04" switches to "12" by sending the time and retries once that
     * reply has at least two fields, and anything else, including an empty batch in mode "12", is
     * posted as event 57 for receiveEvent.
     */
    private void readCarData(BaseConnection connection) {
        if (visibleToUser && resumed) {
            ArrayList<CarConsInfomationBean> returnStatus = VehicleCommands.readCarConsInfo(connection, obdMode, getActivity());
            if (returnStatus != null) {
            MLog.e("jdoe", "车况数据个数:" + returnStatus.size());
                if (returnStatus.size() == 0 && obdMode.equals("04")) {
                    obdMode = "12";
                    // The clock is sent as seconds since the epoch in lowercase hex, so 4096
                    // seconds would become "1000".
                    String currentTime = Long.toHexString(Long.valueOf(System.currentTimeMillis() / 1000));
                    String[] returnStatus1 = VehicleCommands.readTimeData(connection, currentTime);
                    if (returnStatus1 != null && returnStatus1.length > 1) {
                        MLog.e("jdoe", "切换车况模式成功,需要等待200毫秒,开始请求车况数据:");
                        // When the time reply is null or shorter than two fields no retry is
                        // queued, so polling stops here until the next refresh.
                        handler.postDelayed(readCarDataTask, 500);
                    }
                } else {
                    Bundle bundle = new Bundle();
                    // Stored as Serializable under the same key that receiveEvent reads back.
                    bundle.putSerializable("carconsList", returnStatus);
                    postCarDataEvent(57, bundle);
                }
            } else {
                handler.postDelayed(readCarDataTask, 500);
            }
        }
    }

    /**
     * Adds no wait of its own; it logs and calls detectObdMode on the TaskScheduler thread that
     * refreshDeviceStatus submitted it to.
     */
    private void detectObdModeDelayed() {
        MLog.e("jdoe", "开始判断并切换接头模式");
        detectObdMode();
    }

    // 读取接头当前模式，不是05时先切换到05再判断OBD状态
    private void detectObdMode() {
        // Replies here are read as mode then status: status "00" is required at each step, and
        // detection stops without notice on null, a reply shorter than two fields or any other
        // status.
        BaseConnection connection = ConnectionManager.getInstance().getConnection();

        String[] returnStatus = VehicleCommands.readModeData(connection, "00");
        if (returnStatus != null && returnStatus.length > 1) {
            if (returnStatus[1].equals("00")) {
                if (returnStatus[0].equals("05")) {
                    handleObdStatus(connection);
                } else {
                    returnStatus = VehicleCommands.readModeData(connection, "05");
                    if (returnStatus != null && returnStatus.length > 1) {
                        if (returnStatus[1].equals("00")) {
                            try {
                                // Blocks the scheduler thread for one second after the mode
                                // change, before OBD status is asked for.
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            handleObdStatus(connection);
                        }
                    }
                }
            }
        }
    }

    /**
     * Here the reply is status then state: with status "00", state "01" selects mode "04", "11"
     * selects "12", and any other state sends the current time, sets "12" and queues a read after
     * 500 ms if that reply has at least two fields. The first two branches read at once on this
     * thread.
     */
    private void handleObdStatus(BaseConnection connection) {
        String[] returnStatus = VehicleCommands.readModeInfo(connection, "00");
        if (returnStatus != null && returnStatus.length > 1) {
            if (returnStatus[0].equals("00")) {
                String panduan = returnStatus[1];
                MLog.e("jdoe", "当前OBD模式所处的状态:" + panduan);
                if (panduan.equals("01")) {
                    obdMode = "04";
                    readCarData(connection);
                } else {
                    if (panduan.equals("11")) {
                        obdMode = "12";
                        readCarData(connection);
                    } else {
                        String currentTime = Long.toHexString(Long.valueOf(System.currentTimeMillis() / 1000));
                        MLog.e("jdoe", "当前时间:" + currentTime);
                        returnStatus = VehicleCommands.readTimeData(connection, currentTime);
                        obdMode = "12";
                        if (returnStatus != null && returnStatus.length > 1) {
                            MLog.e("jdoe", "切换车况模式成功,需要等待200毫秒,开始请求车况数据:");
                            handler.postDelayed(readCarDataTask, 500);
                        }
                    }
                }
            }
        }
    }

    /**
     * Posted through handler, this moves the read off the handler's thread onto the TaskScheduler
     * keyed by this class name, the same scheduler used elsewhere in the fragment.
     */
    private void scheduleCarDataRead() {
        TaskScheduler.getInstance(this.getClass().getName()).submit(this::readCarDataNow);
    }

    private void readCarDataNow() {
        readCarData(ConnectionManager.getInstance().getConnection());
    }

    /**
     * Wraps the bundle in a successful CommonEvent; receiveEvent in this fragment subscribes to
     * such events, so posting here closes the reading loop.
     */
    private void postCarDataEvent(int type, Bundle bundle) {
        MLog.e("jdoe", "carmian util 将事件发送给监听者:" + type);
        CommonEvent carConstInfoEvent = new CommonEvent<>();
        carConstInfoEvent.setEventType(type);
        carConstInfoEvent.setSuccessful(true);
        carConstInfoEvent.setData(bundle);
        EventBus.getDefault().post(carConstInfoEvent);
    }

    /**
     * Applies one batch by PID, as named in the logs: speed, RPM, coolant, MIL, fault count and
     * voltage are cached and pushed to the dashboard together after the loop, while throttle, run
     * time, intake flow and absolute load go straight to their value views; PID 3 and unknown PIDs
     * are only logged. A parse error outside the voltage and run-time blocks ends the whole batch
     * and skips the dashboard update.
     */
    private void updateCarData(ArrayList<CarConsInfomationBean> carconslist) {
        if (carconslist != null) {

            try {
                for (int i = 0; i < carconslist.size(); i++) {
                    CarConsInfomationBean c = carconslist.get(i);
                    if (c.getPid() == 13) {
                        MLog.e("jdoe", "车速" + c.getCarData() + ",油耗:" + c.getFuelConsforkm());
                        if (!StringUtils2.isEmpty(c.getCarData())) {
                            // Parsed as float then cast, which truncates: "45.9" becomes 45. The
                            // unit is taken even when the value is empty, unlike the RPM branch.
                            speed = (int) Float.parseFloat(c.getCarData());
                        }
                        speedUnit = c.getDataUnit();
                    } else if (c.getPid() == 12) {
                        MLog.e("jdoe", "转速" + c.getCarData());
                        if (!StringUtils2.isEmpty(c.getCarData())) {
                            rpm = (int) Float.parseFloat(c.getCarData());
                            rpmUnit = c.getDataUnit();
                        }
                    } else if (c.getPid() == 5) {
                        MLog.e("jdoe", "冷却液温度" + c.getCarData());
                        if (!StringUtils2.isEmpty(c.getCarData())) {
                            coolantTemp = c.getCarData();
                            coolantUnit = c.getDataUnit();
                        }
                    } else if (c.getPid() == 257) {
                        MLog.e("jdoe", "mMilValue=" + c.getMILStatus());
                        milStatus = c.getMILStatus();
                    } else if (c.getPid() == 258) {
                        MLog.e("jdoe", "故障码存储数量" + c.getFaultcodeNum());
                        faultCodeCount = c.getFaultcodeNum();
                    } else if (c.getPid() == 66) {// 电压
                        MLog.e("jdoe", "电池电压" + c.getCarData());
                        try {
                            if (!StringUtils2.isEmpty(c.getCarData())) {
                                float a = Float.parseFloat(c.getCarData());
                                // Rounds half up to two decimals from the float's exact binary
                                // value, so "13.876" gives 13.88.
                                BigDecimal b = new BigDecimal(a);
                                float value = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                                voltage = String.valueOf(value);
                                voltageUnit = c.getDataUnit();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (c.getPid() == 17) {// 节气门位置
                        MLog.e("jdoe", "节气门绝对位置" + c.getCarData() + " ,unit="
                                + c.getDataUnit());
                        mValueView2.setValue(String.valueOf(c.getCarData()), c.getDataUnit());
                    } else if (c.getPid() == 3) {// 燃料系统状态
                        MLog.e("jdoe", "燃料系统2状态" + c.getFuelStatus1() + " , "
                                + c.getFuelStatus2());
                    } else if (c.getPid() == 31) {// 发动机运行时间
                        MLog.e("jdoe", "发动机运行时间" + c.getCarData());
                        try {
                        // Seconds are split into hours, minutes and seconds with two-digit
                        // padding, so 3725 gives 01:02:05; a part equal to zero is left out, so 65
                        // gives 01:05 and 0 gives an empty string.
                        int time = (int) Float.parseFloat(c.getCarData());
                        int hour = time / 3600;
                        int min = (time % 3600) / 60;
                        int sec = (time % 3600) % 60;
                        StringBuffer buf = new StringBuffer();
                        if (hour != 0)
                            buf.append((hour >= 10 ? hour : ("0" + hour)) + ":");
                        if (min != 0)
                            buf.append((min >= 10 ? min : ("0" + min)) + ":");
                        if (sec != 0)
                            buf.append((sec >= 10 ? sec : "0" + sec));
                        mValueView1.setValue(buf.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (c.getPid() == 16) {// 进气流量
                        MLog.e("jdoe", " 进气流量" + c.getCarData() + " ,unit="
                                + c.getDataUnit());
                        mValueView4.setValue(c.getCarData(), c.getDataUnit());
                    } else if (c.getPid() == 67) {// 绝对负荷值
                        MLog.e("jdoe",
                                " 绝对负荷值" + c.getCarData() + " ,unit="
                                        + c.getDataUnit());
                        mValueView3.setValue(c.getCarData(), c.getDataUnit());
                    }
                }
                // Runs once per batch, after all rows have been read, so the dashboard gets the
                // cached values as one set.
                mDashboardViewNew.setUnit(speedUnit, rpmUnit, voltageUnit, coolantUnit);
                mDashboardViewNew.setValues(speed, rpm, milStatus, faultCodeCount, voltage, coolantTemp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_car_main;
    }

    @Override
    public String setCenterTitle() {
        return getString(com.fenrerix.video.R.string.car_main);
    }

    /**
     * Opting in to the event bus is what lets receiveEvent get the event-57 batches.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Zero requests no left image; the overrides after it turn off status bar handling and the
     * toolbar for this page.
     */
    @Override
    public int setLeftImg() {
        return 0;
    }

    @Override
    public boolean setUseSatusbar() {
        return false;
    }

    @Override
    public boolean setStatusbarGrey() {
        return false;
    }

    @Override
    public boolean setUseStatusView() {
        return false;
    }

    @Override
    public boolean showToolbar() {
        return false;
    }

    @Override
    public boolean showToolBarDivider() {
        return false;
    }

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers on the host activity for the fragment's whole life; onDestroy unregisters it.
        registerBluetoothReceiver();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Same check as setUserVisibleHint and updateConnectTips: with the page visible, a set
        // connected flag hides the tip and starts detection, otherwise the tip is shown.
        resumed = true;
        if (visibleToUser) {
            if (DiagnoseConstants.driviceConnStatus) {
                mBtTips.setVisibility(View.GONE);
                refreshDeviceStatus();
            } else {
                mBtTips.setVisibility(View.VISIBLE);
            }
        }
        MLog.e("alex", "carMainFragment onResume");

    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing this stops the polling loop, since readCarData and readCarDataOnVisible skip
        // reads while it is false.
        resumed = false;
        MLog.e("alex", "carMainFragment onPause");

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        MLog.e("alex", "carMainFragment setUserVisibleHint:" + isVisibleToUser);
        // Whichever of this call and onResume comes second is the one that starts detection,
        // because both flags must be true.
        visibleToUser = isVisibleToUser;
        if (visibleToUser && resumed) {
            if (DiagnoseConstants.driviceConnStatus) {
                mBtTips.setVisibility(View.GONE);
                refreshDeviceStatus();
            } else {
                mBtTips.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 已连接时在后台判断接头模式并读取车况，连接丢失时重置连接状态
     */
    private void refreshDeviceStatus() {
        // 检查connection状态
        if (DiagnoseConstants.driviceConnStatus) {
            // A set flag with a live connection starts detection off the main thread and returns;
            // a set flag without one is cleared and the connection reset.
            if (ConnectionManager.getInstance().getConnection() != null) {
                TaskScheduler.getInstance(this.getClass().getName()).submit(this::detectObdModeDelayed);
                return;
            } else {
                DiagnoseConstants.driviceConnStatus = false;
                ConnectionManager.getInstance().resetConnection();
            }
        }
        // Reached only when the flag was clear or has just been cleared.
        DiagConnectManager.getInstance(getActivity()).setDiagType("Tcar_status");
    }

    // 注册监听广播
    private void registerBluetoothReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        // Custom action that marks a successful device connection, handled in bluetoothReceiver
        // with the two system actions.
        filter.addAction("action.bt.device.con.success");
        getActivity().registerReceiver(bluetoothReceiver, filter);
    }

    /**
     * Keeps the shared flag and the tip in step with Bluetooth: switching off or losing the link
     * clears the flag and closes the connection, switching on or losing the link while the page
     * shows calls connectBluetooth, and the custom success action sets the flag.
     */
    public BroadcastReceiver bluetoothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // A missing extra yields -1, which falls to default and is ignored.
                    int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
                    switch (state) {
                        case BluetoothAdapter.STATE_OFF:
                        case BluetoothAdapter.STATE_TURNING_OFF:
                            DiagnoseConstants.driviceConnStatus = false;
                            ConnectionManager.getInstance().stopCommunication();
                            ConnectionManager.getInstance().closeConnection();
                            mBtTips.setVisibility(View.VISIBLE);
                            break;
                        case BluetoothAdapter.STATE_ON:
                            if (visibleToUser && resumed) {
                                connectBluetooth();
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                    // 设备已经主动移除蓝牙连接
                    DiagnoseConstants.driviceConnStatus = false;
                    mBtTips.setVisibility(View.VISIBLE);
                    ConnectionManager.getInstance().stopCommunication();
                    ConnectionManager.getInstance().closeConnection();
                    if (visibleToUser && resumed) {
                        connectBluetooth();
                    }
                    break;
                case "action.bt.device.con.success":
                    // 连接成功
                    DiagnoseConstants.driviceConnStatus = true;
                    // Null-checked because the receiver lives from onCreate to onDestroy, longer
                    // than the views stay bound.
                    if (mBtTips != null)
                    mBtTips.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Used after a successful connect; it applies the same visible-and-resumed rule as onResume.
     */
    private void updateConnectTips() {
        if (visibleToUser && resumed) {
            if (DiagnoseConstants.driviceConnStatus) {
                mBtTips.setVisibility(View.GONE);
                refreshDeviceStatus();
            } else {
                mBtTips.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 注销广播
        if (bluetoothReceiver != null)
            getActivity().unregisterReceiver(bluetoothReceiver);
        // Releases the connector used by connectBluetooth, after the receiver has been
        // unregistered.
        BluetoothConnector.getInstance(getActivity())
                .release();
    }

    /**
     * 接收车况数据及蓝牙连接取消事件
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void receiveEvent(CommonEvent today) {
        // Only successful events are handled. For 57 the next read is queued on TaskScheduler
        // before this batch is drawn on the main thread, so reading and drawing overlap; for 51
        // only btDisconnected is set.
        if (today != null && today.isSuccessful()) {
            MLog.e("jdoe", "carmain fragment eventbus 监听:" + today.getEventType());
            if (today.getEventType() == 57) {
                Bundle bundle = (Bundle) today.getData();
                if (bundle != null) {
                    TaskScheduler.getInstance(this.getClass().getName()).submit(() -> readCarDataOnVisible());

                    // Unchecked cast; the key and type match what readCarData stored.
                    ArrayList<CarConsInfomationBean> carconsList = (ArrayList<CarConsInfomationBean>) bundle.getSerializable("carconsList");
                    updateCarData(carconsList);

                }
            } else if (today.getEventType() == 51) {
                MLog.e("alex", "carmain fragment 蓝牙连接取消");
                btDisconnected = true;
            }
        }
    }
}
