/*
 * Shows a tools screen and sends each tile tap to one feature: a flashlight toggle, a shop
 * software list, HomeActivity, TPMS diagnosis through TpmsDiagnoseManager, a repair-info web page,
 * or an acceleration timer. Most routes first read the stored "serialNo" preference and the device
 * lists held by the SoftDataManager singleton. When no serial is stored or no matching device
 * exists, they show a register, buy or connect dialog instead of the feature. A broadcast receiver
 * lives from onCreate to onDestroy and keeps bluetoothConnected in step with Bluetooth events. The
 * acceleration tile reads that flag to choose between the pairing screen and the timer.
 */
package com.evratix.thinksnsplus.modules.home.tools;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import app.diag.soft.SoftDataManager;
import com.renvenix.cache.TpmsDiagnoseManager;
import com.evratix.common.bean.DeviceListBean;
import com.renvenix.diagnose.Activity.Bluetooth.BluetoothTcarActivity;
import com.renvenix.diagnose.Activity.diagnose.adapter.IBuyDiagDialogService;
import app.config2.StringUtils2;
import com.renvenix.diagnose.activity.shop.ShopSoftListActivity;
import com.renvenix.diagnose.activity.serialnumber.SnListActivity;
import com.renvenix.diagnose.activity.serialnumber.SnTpmsRegisterActivity;
import com.renvenix.diagnose.utils.DeviceSnUtils;
import com.renvenix.diagnose.widget.dialog.PermissionDialog;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.physics.DeviceManager;
import com.renvenix.physics.utils.LogUtils;
import com.evtavo.baselib.ui.activity.HomeActivity;
import com.us.evtavo.R;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.statistics.MessageBean;
import com.evratix.baseproject.statistics.StatisticsUtils;
import com.renvenix.framework.utils.language.LanguageUtils;
import com.evratix.common.config.ApplicationConfig;
import com.evratix.common.utils.NetUtils;
import com.evratix.imsdk.utils.common.DeviceUtils;
import com.evratix.thinksnsplus.BuyDiagDialog;
import com.evratix.thinksnsplus.SnRegsterDialog;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.modules.home.acceleration.AccelerationTimerActivity;
import com.evratix.thinksnsplus.modules.home.tpms.TpmsConnectDialog;
import com.evratix.thinksnsplus.modules.settings.aboutus.CustomWEBActivity;
import com.evratix.thinksnsplus.utils.DemoTpmsUtils;

import java.util.ArrayList;
import java.util.List;

public class ToolsFragment extends TSFragment {
    /**
     * Holds the view with id obd_icon, not a flashlight id. onClick swaps its image between the
     * open and closed flashlight mipmaps.
     */
    @BindView(R.id.obd_icon)
    ImageView ivFlashlight;
    /**
     * Switches between light_on and light_off in step with ivFlashlight on each flashlight tap.
     */
    @BindView(R.id.toggle_icon)
    ImageView toggleIcon;
    @BindView(R.id.diagnose_main_flash)
    RelativeLayout light;
    /**
     * Shown only for drivers. For everyone else initView hides it and shows space instead, so
     * exactly one of the two is visible.
     */
    @BindView(R.id.diagnose_main_speed)
    RelativeLayout speed;
    @BindView(R.id.space)
    View space;

    /**
     * Starts false for each new fragment and changes only in onClick. The first tap therefore
     * always sends true to DeviceUtils.changeFlashLight.
     */
    private boolean flashOn = false;
    /**
     * Written only by bluetoothReceiver and read only by checkBluetoothAndOpenTimer. It becomes
     * true on the custom connection-success broadcast and false on ACL disconnect or when the
     * adapter is turning off or off.
     */
    private boolean bluetoothConnected = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate rather than in initView keeps the receiver active from creation
        // to onDestroy, including while the fragment's view is torn down and rebuilt.
        registerBluetoothReceiver();
    }

    @Override
    protected String setCenterTitle() {
        return getString(com.fenrerix.video.R.string.mine_tv_user_small_tools);
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);

        // Visibility is chosen once per view creation from ApplicationConfig.isDriver(). It is not
        // updated while the view exists.
        if (ApplicationConfig.isDriver()) {
            speed.setVisibility(View.VISIBLE);
            space.setVisibility(View.GONE);
        } else {
            speed.setVisibility(View.GONE);
            space.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_tools;
    }

    @Override
    protected boolean usePermisson() {
        return true;
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    /**
     * Handles five tiles; the speed tile has its own handler. The serial is read on every tap, but
     * only the repair-info tile checks it here. With no stored serial, that tile shows the demo
     * register dialog and returns before anything is logged or opened.
     */
    @OnClick({R.id.diagnose_main_flash, R.id.diagnose_main_hml, R.id.diagnose_main_easy,
            R.id.diagnose_main_tpms, R.id.diagnose_main_repair_info})
    public void onClick(View v) {
        String sn = PreferenceHelper.getInstance(mActivity).getString("serialNo");
        if (v.getId() == R.id.diagnose_main_repair_info && StringUtils2.isEmpty(sn)) {
            showSnRegisterDialogWithDemo();
            return;
        }
        Intent intent;
        MessageBean bean;

        switch (v.getId()) {
            case R.id.diagnose_main_flash:
                // Each tap flips flashOn, updates both icons, then drives the torch with the new
                // value. Example: false becomes true, the open icon and light_on are set, and
                // changeFlashLight(true) runs. The bean carries empty VIN, status and error fields
                // and a name that differs between the two branches. It is sent under
                // key_tool_flashlight after either branch.
                if (!flashOn) {
                    flashOn = true;
                    ivFlashlight.setImageResource(R.mipmap.index_carmain_flashlight_open);
                    toggleIcon.setImageResource(R.mipmap.light_on);
                    DeviceUtils.changeFlashLight(flashOn, getContext());
                    bean = new MessageBean();
                    bean.setVin("");
                    bean.setStatus("");
                    bean.setErrorMsg("");
                    bean.setName("开启");
                } else {
                    flashOn = false;
                    ivFlashlight.setImageResource(R.mipmap.index_carmain_flashlight);
                    toggleIcon.setImageResource(R.mipmap.light_off);
                    DeviceUtils.changeFlashLight(flashOn, getContext());
                    bean = new MessageBean();
                    bean.setName("关闭");
                    bean.setVin("");
                    bean.setStatus("");
                    bean.setErrorMsg("");
                }
                StatisticsUtils.click("key_tool_flashlight", bean);
                break;
            case R.id.diagnose_main_hml:
                // Without isHml the tap shows the type-5 register dialog and logs nothing. With
                // it, the statistic is logged, and the list opens with flag 8 only while the
                // fragment still has an activity.
                if (ApplicationConfig.isHml()) {
                    StatisticsUtils.click("key_home_hml");
                    if (getActivity() != null) {
                        intent = new Intent(getActivity(), ShopSoftListActivity.class)
                                .putExtra("flag", 8);
                        startActivity(intent);
                    }

                } else {
                    showSnRegisterDialog();
                }

                break;
            case R.id.diagnose_main_easy:
                StatisticsUtils.click("key_home_battery_clip");
                startActivity(new Intent(getContext(), HomeActivity.class));
                break;
            case R.id.diagnose_main_tpms:
                StatisticsUtils.click("key_home_tpms");
                // Three outcomes, in order. If there is no stored SyteVex serial and no filtered
                // device, the TPMS register dialog opens. If there is a connection but no XK or
                // Mini entry in deviceList, the buy dialog opens. Otherwise connectSyteVex runs.
                // Example: SyteVexSerialNo set, deviceList holding one Mini device, and an XK
                // stored serialNo lead straight to diagnosis.
                if (!hasTpmsConnection()) {//没有胎压连接
                    showTpmsRegisterDialog();
                } else {//有胎压连接
                    if(hasValidDiagnoseDevice()){//有激活主机
                        // connectSyteVex returns false when the stored host serial is not XK or
                        // Mini. The user then picks one of the valid hosts in the connect dialog.
                        if (!connectSyteVex()) {
                            showTpmsConnectDialog();
                        }
                    }else{//没有激活主机
                        showBuyDiagDialog();
                    }
                }

                break;
            case R.id.diagnose_main_repair_info:
                // Appends LanguageUtils.getLanguage() as the lang query value and titles the page
                // with the repair_info string. The click is logged after the page is started.
                CustomWEBActivity.startWeb(getActivity(),
                        "http://studymachine.example/#/diagnosticstudy?logintype=androidapp&lang=" + LanguageUtils.getLanguage() + "&em=Example_Pro"
                        , getString(com.fenrerix.video.R.string.repair_info));
                StatisticsUtils.click("key_home_reports");
                break;
        }

    }

    /**
     * Uses dialog type 5, and the listener ignores the action it receives. Any reported action
     * opens SnListActivity with flag "1", unlike showSnRegisterDialogWithDemo, which checks the
     * result.
     */
    public void showSnRegisterDialog() {
        new SnRegsterDialog(mActivity, 5, new SnRegsterDialog.OnSnRegisterListener() {
            @Override
            public void onSnRegister(int action) {
                Intent intent = new Intent(mActivity, SnListActivity.class)
                        .putExtra("flag", "1");
                startActivity(intent);
            }
        }).show();
    }

    /**
     * Only a result of 1 acts. It sets the global ApplicationConfig.noDiag to true before
     * DemoTpmsUtils.startTpms; any other result does nothing here.
     */
    public void showBuyDiagDialog(){
        new BuyDiagDialog().show(mActivity, new IBuyDiagDialogService.BuyDiagDialogListener() {
            @Override
            public void onResult(int type) {
                if(type == 1){
                    ApplicationConfig.noDiag = true;
                    DemoTpmsUtils.startTpms(mActivity);
                }
            }
        });
    }

    /**
     * Tests the stored serialNo, not deviceList. So it can return false even after
     * hasValidDiagnoseDevice found an XK or Mini host. On success it opens TPMS diagnosis with the
     * stored SyteVexSerialNo, read with an empty default. It also sets noDiag false, the opposite
     * of what showBuyDiagDialog's demo path sets.
     */
    private boolean connectSyteVex() {
        String sn = PreferenceHelper.getInstance(getActivity()).getString("serialNo");
        if (DeviceSnUtils.isXkSn(sn) || DeviceSnUtils.isMiniSn(sn)) {
            String syteVexSn = PreferenceHelper.getInstance(mActivity).getString("SyteVexSerialNo", "");
            new TpmsDiagnoseManager().openTpmsDiagnose(getActivity(), syteVexSn);
            ApplicationConfig.noDiag = false;
            return true;
        }
        return false;
    }

    /**
     * Builds the dialog's host list with the same XK-or-Mini test as hasValidDiagnoseDevice.
     * Example: serials A (XK), B (neither) and C (Mini) give [A, C]. The list passed on is never
     * null but can be empty. The callback only shows a centered loading indicator.
     */
    public void showTpmsConnectDialog() {
        List<DeviceListBean> validList = new ArrayList<>();
        // A null or empty deviceList skips the loop, so the dialog receives an empty list.
        if (SoftDataManager.getInstance().deviceList != null&&SoftDataManager.getInstance().deviceList.size()>0) {
            for(DeviceListBean bean:SoftDataManager.getInstance().deviceList){
                String sn = bean.getDevice_sn();
                if(DeviceSnUtils.isXkSn(sn) || DeviceSnUtils.isMiniSn(sn)){
                    validList.add(bean);
                }
            }
        }

        TpmsConnectDialog dialog = new TpmsConnectDialog(mActivity
                , validList, new TpmsConnectDialog.Callback() {
            @Override
            public void callback() {
                showCenterLoading("");
            }
        });
        dialog.show();
    }

    /**
     * Dialog type 1 with TPMS tip text and icon, made non-cancelable before show. Only action 1
     * opens SnTpmsRegisterActivity; other actions start nothing.
     */
    public void showTpmsRegisterDialog() {
        SnRegsterDialog snRegsterDialog = new SnRegsterDialog(mActivity, 1, new SnRegsterDialog.OnSnRegisterListener() {
            @Override
            public void onSnRegister(int action) {
                if(action == 1){
                    startActivity(new Intent(getContext(), SnTpmsRegisterActivity.class));
                }
            }
        });
        snRegsterDialog.setTipText(getString(com.fenrerix.video.R.string.buy_tpms_device_tips));
        snRegsterDialog.setIcon(R.mipmap.icon_activation_tpms_dialog);
        snRegsterDialog.setCancelable(false);
        snRegsterDialog.show();
    }

    private boolean hasTpmsConnection() {
        // True when either source knows a TPMS device: a non-empty stored SyteVexSerialNo (absent
        // reads as "") or a non-empty filteredDevices list. A null list counts as empty.
        return !TextUtils.isEmpty(PreferenceHelper.getInstance(mActivity).getString("SyteVexSerialNo", ""))
                || (SoftDataManager.getInstance().filteredDevices != null && SoftDataManager.getInstance().filteredDevices.size() > 0);
    }

    private boolean hasValidDiagnoseDevice(){
        // Returns true at the first deviceList entry whose serial passes isXkSn or isMiniSn. A
        // null or empty list, or a list with no such serial, gives false.
        if(SoftDataManager.getInstance().deviceList != null&&SoftDataManager.getInstance().deviceList.size()>0){
            for(DeviceListBean bean:SoftDataManager.getInstance().deviceList){
                String sn = bean.getDevice_sn();
                if(DeviceSnUtils.isXkSn(sn)){
                    return true;
                }else if(DeviceSnUtils.isMiniSn(sn)){
                    return true;
                }
            }
        }
        return false;
    }

    @OnClick(R.id.diagnose_main_speed)
    public void accelerationTimeClick() {
        // Logged before the status check, so taps are counted even for a loadStatus that leads to
        // no action.
        StatisticsUtils.click("key_tool_acceleration");
        // Branches on the software-list state of SoftDataManager. Any state not handled here
        // does nothing on click.
        if (SoftDataManager.getInstance().loadStatus == 103) {
            // Only when DeviceManager needs location and coarse location is not yet granted does a
            // PermissionDialog come first. Every other case goes straight to
            // checkBluetoothAndOpenTimer.
            if (DeviceManager.getInstance().needLocationPermission()) {
                if (!mRxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    new PermissionDialog(mActivity, 2, new PermissionDialog.PermissionDialogListener() {
                        @Override
                        public void onConfirm() {
                            // A grant continues to the Bluetooth and timer check. A refusal opens
                            // this app's system details settings page, and a failure to start that
                            // page is only printed.
                            mRxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(
                                    aBoolean -> {
                                        if (aBoolean) {
                                            checkBluetoothAndOpenTimer();
                                        } else {
                                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            intent.setData(Uri.fromParts("package", mActivity.getPackageName(), null));
                                            try {
                                                mActivity.startActivity(intent);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                            );
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show();
                } else {
                    checkBluetoothAndOpenTimer();
                }
            } else {
                checkBluetoothAndOpenTimer();
            }
        } else if (SoftDataManager.getInstance().loadStatus == 105) {
            // Online, it shows a loading indicator and reloads all cars for the stored serial.
            // Offline, it shows a network error instead and starts no load.
            if (NetUtils.netIsConnected(AppApplication.getContext())) {
                String sn = PreferenceHelper.getInstance(mActivity).getString("serialNo");
                showCenterLoading(com.fenrerix.video.R.string.loading, true);
                SoftDataManager.getInstance().loadAllCars(sn);
            } else {
                showSnackErrorMessage(getString(com.fenrerix.video.R.string.err_net_not_work));
            }
        } else if (SoftDataManager.getInstance().loadStatus == 102) {
            // For status 102 only the loading indicator is shown; no load is started.
            showCenterLoading(com.fenrerix.video.R.string.loading, true);
        } else if (SoftDataManager.getInstance().loadStatus == 104) {
            // Status 104 shows the load-failed message and starts nothing.
            showSnackErrorMessage(getString(com.fenrerix.video.R.string.load_soft_list_failed));
        }
    }

    private void checkBluetoothAndOpenTimer() {
        // The serial check comes first. Without a stored serialNo the demo register dialog appears
        // even when Bluetooth is connected. With a serial, a false bluetoothConnected opens
        // BluetoothTcarActivity for result with request code 1001; otherwise
        // AccelerationTimerActivity opens directly.
        if (StringUtils2.isEmpty(PreferenceHelper.getInstance(getActivity()).getString("serialNo"))) {
            //SN号未激活
            showSnRegisterDialogWithDemo();
        } else {
            if (bluetoothConnected == false) {
                startActivityForResult(new Intent(mActivity, BluetoothTcarActivity.class), 1001);
            } else {
                startActivity(new Intent(mActivity, AccelerationTimerActivity.class));
            }
        }
    }

    /**
     * Handles the three actions added in registerBluetoothReceiver. Losing the link clears both
     * the shared DiagnoseConstants.driviceConnStatus and the fragment's bluetoothConnected, then
     * releases and resets the DeviceManager singleton. The custom success action sets both flags
     * true.
     */
    BroadcastReceiver bluetoothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case BluetoothDevice.ACTION_ACL_DISCONNECTED: {
                    LogUtils.log("tester", "首页广播  蓝牙断开连接 》》》》》》》》》》》");
                    DiagnoseConstants.driviceConnStatus = false;
                    DeviceManager.getInstance().release();
                    DeviceManager.getInstance().reset();
                    bluetoothConnected = false;
                    break;
                }
                case BluetoothAdapter.ACTION_STATE_CHANGED: {
                    int blueState = intent
                            .getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
                    switch (blueState) {
                        // Turning on and fully on change no state. The on case only logs.
                        case BluetoothAdapter.STATE_TURNING_ON:
                            break;
                        case BluetoothAdapter.STATE_ON: {
                            LogUtils.log("tester", "首页广播  蓝牙状态已经打开 》》》》》》》》》》》");
                            break;
                        }
                        // Turning-off falls through to off, so the teardown runs as soon as
                        // shutdown starts and again when it ends.
                        case BluetoothAdapter.STATE_TURNING_OFF:
                        case BluetoothAdapter.STATE_OFF:
                            LogUtils.log("tester", "首页广播  蓝牙状态已经关闭 》》》》》》》》》》》");
                            DiagnoseConstants.driviceConnStatus = false;
                            DeviceManager.getInstance().release();
                            DeviceManager.getInstance().reset();
                            bluetoothConnected = false;
                            break;
                    }
                    break;
                }
                case "action.bt.device.con.success":
                    LogUtils.log("tester", "首页广播  蓝牙连接成功 》》》》》》》》》》》");
                    DiagnoseConstants.driviceConnStatus = true;
                    bluetoothConnected = true;
                    break;
            }
        }
    };

    private void registerBluetoothReceiver() {
        // These are the same three actions the receiver's switch handles. bluetoothConnected
        // becomes true only when the custom connection-success action is broadcast.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentFilter.addAction("action.bt.device.con.success");
        this.getActivity().registerReceiver(bluetoothReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver added in onCreate, so the activity stops delivering Bluetooth
        // broadcasts to a destroyed fragment.
        if (bluetoothReceiver != null) {
            this.getActivity().unregisterReceiver(bluetoothReceiver);
        }
    }

    public void showSnRegisterDialogWithDemo() {
        // Dialog type 1 with two handled results. A result of 1 opens SnListActivity with flag
        // "1", and 4 starts the demo through DemoTpmsUtils.startDemo; any other result does
        // nothing.
        new SnRegsterDialog(mActivity, 1, type -> {
            if (type == 1) {
                startActivity(new Intent(mActivity, SnListActivity.class)
                        .putExtra("flag", "1"));
            } else if (type == 4) {
                DemoTpmsUtils.startDemo(mActivity);
            }

        }).show();
    }
}
