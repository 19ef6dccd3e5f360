/*
 * Runs the home diagnosis screen. A tapped entry passes a login check, a software-list status
 * check and a serial check, then goes to handleMainClick. There it records a diagAction code and
 * calls a start method, which reaches dispatchDiagnoseAction or startSoftDiagnose. Those two
 * choose between the diagnosis screen, a software package, the shop list and the download screen,
 * using the stored car icons and versions. Results from the download and connection screens return
 * through onActivityResult and dispatch again. A broadcast receiver keeps the shared
 * DiagnoseConstants.driviceConnStatus flag and the ConnectionManager link in step with Bluetooth.
 * Event-bus events refresh the entries and close the loading dialog.
 */
package com.evratix.thinksnsplus.modules.home.diagnose;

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
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.annotation.Nullable;

import com.renvenix.diagnose.Activity.Bluetooth.BluetoothTcarActivity;
import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseActivity;
import com.renvenix.diagnose.Activity.downloadsoft.DiagSoftDownloadActvitiy;
import com.renvenix.diagnose.activity.report.DiagnoseReportActivity;
import com.renvenix.diagnose.activity.shop.ShopSoftListActivity;
import com.renvenix.diagnose.activity.serialnumber.SnListActivity;
import com.renvenix.diagnose.activity.serialnumber.SnTpmsRegisterActivity;
import com.renvenix.diagnose.module.diagnose.model.X431PadDtoSoft;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.evtavo.baselib.ui.activity.HomeActivity;
import com.us.evtavo.R;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.eventbus.CommonEvent;
import com.evratix.baseproject.statistics.StatisticsUtils;
import com.evratix.baseproject.utils.FastClickUtil;
import com.evratix.baseproject.widget.vin.BannerPopupWindow;
import com.evratix.common.base.BaseApplication;
import com.evratix.common.bean.DeviceListBean;
import com.evratix.common.config.ApplicationConfig;
import com.evratix.common.utils.ActivityHandler;
import com.evratix.common.utils.EaseDeviceUtils;
import com.evratix.common.utils.MLog;
import com.evratix.common.utils.NetUtils;
import com.evratix.common.utils.StatusBarUtils;
import com.evratix.common.utils.TimeUtils;
import com.evratix.thinksnsplus.SnRegsterDialog;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.modules.home.mine.HisDecodingActivity;
import com.evratix.thinksnsplus.modules.home.tpms.TpmsConnectDialog;
import com.evratix.thinksnsplus.modules.login.LoginActivityNew;
import com.evratix.thinksnsplus.utils.AppStatisticalUtils;
import com.evratix.thinksnsplus.utils.DemoTpmsUtils;
import com.evratix.thinksnsplus.widget.popwindow.IsNewMiniNotBuyCarShowClickResetDialog;

import diagnose.cloud.CloudRepository;
import app.config2.StringUtils2;
import app.config2.FileUtils2;
import app.config3.ServerConfig;
import app.devicelist.DiagLauncher;
import app.diag.datastream.DeviceTypeUtils;
import app.diag.datastream.LocationPermissionHelper;
import app.diagnose.software.SoftwareListManager;
import app.diagnose.manager.DiagnoseManager;
import app.dialog.DiagDialog;
import app.dialog.MessageDialog;
import com.renvenix.diagnose.module.icon.CarIconManager;
import com.renvenix.diagnose.module.icon.CarVersion;
import com.renvenix.framework.cache.PreferenceHelper;
import app.printer2.ToastUtils2;
import app.diag.soft.SoftDataManager;
import app.diag.soft.TpmsManager;
import app.core.link.ConnectionManager;
import com.evratix.thinksnsplus.BuyDiagServiceImpl;
import app.di.component.SearchKeywords;
import app.di.factory.AuthRepository2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 诊断界面
 */

public class DiagnoseCheckMiniFragment extends TSFragment {

    @Inject
    public CloudRepository mPresenter;

    /**
     * Injected in onCreate. onClick asks it isLogin before any entry runs, and sends a logged-out
     * user to the login screen.
     */
    @Inject
    public AuthRepository2 mLoginHelper;
    /**
     * HML entry. updateDiagnoseEntries shows it only while the stored serial passes
     * isSnPrefix98886.
     */
    @BindView(R.id.diagnose_main_hml)
    public LinearLayout mDiagnoseMainHml;
    /**
     * TPMS entry. updateDiagnoseEntries shows it only while hasTpmsDevice finds a stored TPMS
     * serial or a non-empty filtered device list.
     */
    @BindView(R.id.diagnose_main_tpms_layout)
    public LinearLayout mDiagnoseMainTpmsLayout;
    /**
     * Full-system label. Its text is picked again on every onResume from isCurrentSnValid.
     */
    @BindView(R.id.tv_all_system)
    public TextView tvAllSystem;
    private BluetoothAdapter bluetoothAdapter;


    private BannerPopupWindow bannerPopupWindow;
    /**
     * Set from outside through setConnectNotify. The receiver calls notifyConnect on it after
     * broadcasts, but only when it is not null.
     */
    private DiagnoseFragment.ConnectNotify connectNotify;
    /**
     * Built lazily on the first qualifying checkFreeVinTrial call and then reused. It is shown
     * only when it is not already showing, so repeated resumes do not stack copies of the dialog.
     */
    private DiagDialog driverTipDialog;

    /**
     * Compared with the diagModel and diagType values of an event bundle in isDiagModelChanged.
     */
    private String diagModel = "0";
    private String diagType = "eobd2";
    /**
     * Package id of the generic OBD software. startSoftDiagnose launches DiagnoseActivity directly
     * for this id, and onActivityResult restarts it after its download finishes.
     */
    private String eobdSoftPackageId = "EOBD2";
    /**
     * The second package id that onActivityResult restarts through startSoftDiagnose after a
     * download returns it.
     */
    private String autoSearchSoftPackageId = "AUTOSEARCH";
    /**
     * startSoftDiagnose reloads this from the serialNo preference before reading it, so the icon
     * and version lookups always use the current serial.
     */
    private String serialNo = "";
    /**
     * Pending action for dispatchDiagnoseAction. The start methods set 1 for full system and VIN
     * trial, 2 for OBD, 3 for maintenance, 4 for TPMS and 5 for HML. onClick resets it to 0, which
     * matches no dispatch case, so a replay from a stale tap does nothing.
     */
    private int diagAction = 0;
    /**
     * Maintenance entry. receiveEvent type 129 hides it when there is no serial or the serial has
     * no car icons.
     */
    @BindView(R.id.diagnose_main_maintance_layout)
    public LinearLayout diagnoseMainMaintanceLayout;
    /**
     * Built on the first blocked maintenance tap and reused on later blocked taps.
     */
    private BasePopupView notBuyCarDialog;

    public static DiagnoseCheckMiniFragment newInstance() {
        return new DiagnoseCheckMiniFragment();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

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
    public void setPresenter(Object presenter) {

    }

    @Override
    public boolean showToolbar() {
        return false;
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.diagnose_mini_check;
    }

    @Override
    public boolean needCenterLoadingDialog() {
        return true;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
    }

    @Override
    public boolean setUseStatusView() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here, before any tap can reach mLoginHelper in onClick.
        AppApplication.AppComponentHolder.getAppComponent().inject(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        StatusBarUtils.fontColor(mActivity.getWindow(), false);
        // Paired with the unregister call in onDestroyView. Registering again without that call
        // would register the same receiver twice.
        registerConnectReceiver();
    }

    /**
     * One filter covers ACL disconnects, adapter on/off changes and the custom
     * DPUDeviceConnectSuccess action. The receiver is registered on the host activity's context,
     * not on the fragment.
     */
    private void registerConnectReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction("DPUDeviceConnectSuccess");
        getActivity().registerReceiver(connectReceiver, filter);
    }

    /**
     * The checks below are separate ifs, not an else chain. A non-OK result therefore runs only
     * the demo block and matches none of the OK branches.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            // In demo mode a cancelled or failed result clears the stored serial. It then copies
            // the values saved under login_token and login_cc into ServerConfig, and saves them
            // again under token and user_id.
            if (ApplicationConfig.isDemo) {
                PreferenceHelper.getInstance(mActivity).putString("serialNo", "");
                ServerConfig.SIGN_KEY = PreferenceHelper.getInstance(mActivity).getString("login_token");
                ServerConfig.downloadPath = PreferenceHelper.getInstance(mActivity).getString("login_cc");
                PreferenceHelper.getInstance(mActivity).putString("token", ServerConfig.SIGN_KEY);
                PreferenceHelper.getInstance(mActivity).putString("user_id", ServerConfig.downloadPath);
            }
        }
        // An OK result for request 10003 passes its returned s_p_id straight to
        // DiagLauncher.selectSoft.
        if (requestCode == 10003 && resultCode == Activity.RESULT_OK) {
            String softPackageID = data.getStringExtra("s_p_id");
            new DiagLauncher().selectSoft(mActivity, softPackageID);
        }
        // Request 1001 comes from ensureBluetoothConnected. An OK result is taken to mean the
        // device connected, so the flag is set and the pending diagAction, normally 2 from
        // startObdDiagnose, is dispatched again.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            DiagnoseConstants.driviceConnStatus = true;
            dispatchDiagnoseAction();
        }
        // Request 100 comes from openSoftDownload. When a maintenance flow is pending (diagAction
        // 3), it is dispatched again whatever id comes back. Otherwise only the two known ids
        // restart startSoftDiagnose; for example s_p_id EOBD2 calls startSoftDiagnose(EOBD2),
        // while an empty or unknown id does nothing.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String tempSoftPackageID = data.getStringExtra("s_p_id");
                MLog.e("liubo", "主界面  收到下载界面关闭后的回传值   s_p_id == " + tempSoftPackageID);
                if (diagAction == 3) {
                    dispatchDiagnoseAction();
                } else if (!TextUtils.isEmpty(tempSoftPackageID)) {
                    if (tempSoftPackageID.equals(eobdSoftPackageId)) {//打开诊断
                        startSoftDiagnose(eobdSoftPackageId);
                    } else if (tempSoftPackageID.equals(autoSearchSoftPackageId)) {
                        startSoftDiagnose(autoSearchSoftPackageId);
                    }
                }
            } else {
                MLog.e("liubo", "主界面  收到下载界面关闭后的回传值   data ==  null ");
            }
        }
    }

    /**
     * Adapter off or turning off always drops the connection flag and closes the link. An ACL
     * disconnect does the same only when no reconnect is under way and no DiagnoseActivity is in
     * front. A connect broadcast sets the flag.
     */
    public BroadcastReceiver connectReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // The -1 default means a broadcast without the state extra matches no case and
                    // changes nothing.
                    int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
                    switch (blueState) {
                        case BluetoothAdapter.STATE_TURNING_OFF:
                        case BluetoothAdapter.STATE_OFF:
                            MLog.e("liubo", "首页广播  蓝牙状态已经关闭 》》》》》》》》》》》");
                            DiagnoseConstants.driviceConnStatus = false;
                            ConnectionManager.getInstance().stopCommunication();
                            ConnectionManager.getInstance().closeConnection();
                            break;
                        case BluetoothAdapter.STATE_ON:
                            MLog.e("liubo", "首页广播  蓝牙状态已经打开 》》》》》》》》》》》");
                            break;
                    }
                    break;
                case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                    MLog.e("liubo", "首页广播  蓝牙断开连接 》》》》》》》》》》》");
                    boolean isDiagnoseActivity = false;
                    // The last element of activityList is treated as the top activity. An empty
                    // list leaves isDiagnoseActivity false, so the link is closed.
                    if (AppApplication.activityList.size() > 0) {
                        if (AppApplication.activityList.get(AppApplication.activityList.size() - 1) instanceof DiagnoseActivity) {
                            isDiagnoseActivity = true;
                        }
                    }
                    if (!ConnectionManager.getInstance().isReconnecting() && !isDiagnoseActivity) {
                        DiagnoseConstants.driviceConnStatus = false;
                        ConnectionManager.getInstance().stopCommunication();
                        ConnectionManager.getInstance().closeConnection();
                    }
                    break;
                case "DPUDeviceConnectSuccess":
                    MLog.e("liubo", "首页广播  蓝牙连接成功 》》》》》》》》》》》");
                    String devName = intent.getStringExtra("deviceName");
                    // Device names that pass isSn90002Or96075 leave the flag unchanged.
                    // ensureBluetoothConnected still treats them as unconnected and opens the
                    // connection screen.
                    if (!DeviceTypeUtils.isSn90002Or96075(devName)) {
                        DiagnoseConstants.driviceConnStatus = true;
                    }
                    if (connectNotify != null) {
                        connectNotify.notifyConnect();
                    }
                    break;
            }
            if (connectNotify != null) {
                connectNotify.notifyConnect();
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        updateDiagnoseEntries();
        if (DeviceTypeUtils.isCurrentSnValid()) {
            tvAllSystem.setText(com.fenrerix.video.R.string.diagnose_main_full_sys_msg_diag);
        } else {
            tvAllSystem.setText(com.fenrerix.video.R.string.diagnose_main_full_sys_msg);
        }
        boolean db6IsFirst = PreferenceHelper.getInstance(mActivity).getBoolean("DB6isfirst", false);
        if (DeviceTypeUtils.isType3Device() && !db6IsFirst) {
            showDb6FirstTip();
        }
        boolean bt200IsFirst = PreferenceHelper.getInstance(mActivity).getBoolean("BT200isfirst", false);
        if (DeviceTypeUtils.isType5Device() && !bt200IsFirst) {
            showBt200FirstTip();
        }
        // FileUtils2.initFiles runs on a new plain thread on each resume, so file setup does not
        // hold up the main thread.
        new Thread() {
            @Override
            public void run() {
                FileUtils2.initFiles(getActivity());
            }
        }.start();
        checkFreeVinTrial();
    }

    /**
     * 满足免费VIN次数条件时弹出提示，同一设备超过一天才再次提示
     */
    public void checkFreeVinTrial() {
        // The driver_free_tip record has the form "serial,millis". Splitting an empty record gives
        // a single element, so a missing record counts as never shown.
        String sn = PreferenceHelper.getInstance(mActivity).getString("serialNo");
        if (DeviceTypeUtils.isThinkDriver() && isVinFreeValid(sn)) {
            if (!DeviceTypeUtils.isType4Device()) {
                String[] lastFreeTip = PreferenceHelper.getInstance(mActivity).getString("driver_free_tip", "").split(",");
                // The dialog is shown after a fresh activation, when there is no record, when the
                // serial changed, or when the record for the same serial is more than a day old.
                // Example: record "A1,<millis>" with current serial A1 shows it only once
                // isOverOneDay returns true.
                if (ApplicationConfig.isActivityDevice || lastFreeTip.length <= 1 || (!sn.equals(lastFreeTip[0])) || (sn.equals(lastFreeTip[0]) && isOverOneDay(lastFreeTip[1]))) {
                    if (ApplicationConfig.driverVinInfo != null) {
                        if (driverTipDialog == null) {
                            driverTipDialog = new DiagDialog(mActivity, 0, () -> startVinDiagnose());
                        }
                        if (!driverTipDialog.isShowing())
                            driverTipDialog.show();
                        // Clearing the activation flag means later checks fall back to the serial
                        // and day rule.
                        ApplicationConfig.isActivityDevice = false;
                    }
                }
            }
        }
        // The record is rewritten on every call, shown or not, so the one-day count always starts
        // from the latest call.
        PreferenceHelper.getInstance(mActivity).putString("driver_free_tip", sn + "," + System.currentTimeMillis());
    }

    private void startVinDiagnose() {
        // The VIN trial reuses the full-system code 1, so accepting the dialog enters the
        // auto-diagnose module.
        diagAction = 1;
        dispatchDiagnoseAction();
    }


    public boolean isVinFreeValid(String sn) {
        // True only when VIN info exists for exactly this serial and has a used list shorter than
        // free_num. For example, free_num 3 with 2 used entries gives true, and with 3 entries
        // gives false.
        return ApplicationConfig.driverVinInfo != null && ApplicationConfig.driverVinInfo.getSn().equals(sn) && ApplicationConfig.driverVinInfo.getList() != null &&
                ApplicationConfig.driverVinInfo.getFree_num() > ApplicationConfig.driverVinInfo.getList().size();
    }

    public boolean isOverOneDay(String inStartTime) {
        // inStartTime must be a decimal millisecond string; anything else makes parseLong throw
        // NumberFormatException. Any day difference above zero counts as more than a day.
        long time = Long.parseLong(inStartTime);
        int differenceDays = TimeUtils.getifferenceDays(time);
        return differenceDays > 0;
    }

    private boolean isDiagModelChanged(CommonEvent commonEvent) {
        Bundle data = (Bundle) commonEvent.getData();
        String model = data.getString("diagModel");
        String type = data.getString("diagType");
        Log.i("ykw", "model-----" + model + ",type:" + type + "\n diagModel:" + diagModel + ",diagType:" + diagType);
        // A bundle missing either value counts as a change. Otherwise both values must match the
        // fields; model "0" with type "eobd2" gives false.
        return model == null || type == null || !model.equals(diagModel) || !type.equals(diagType);
    }

    private void updateDiagnoseEntries() {
        // Called from onResume and from event 144, so both entries follow the current serial and
        // device data.
        if (DeviceTypeUtils.isSnPrefix98886()) {
            //HML通道
            mDiagnoseMainHml.setVisibility(View.VISIBLE);
        } else {
            mDiagnoseMainHml.setVisibility(View.GONE);
        }
        if (hasTpmsDevice()) {
            //TPMS
            mDiagnoseMainTpmsLayout.setVisibility(View.VISIBLE);
        } else {
            mDiagnoseMainTpmsLayout.setVisibility(View.GONE);
        }
    }

    private void showDb6FirstTip() {
        // Accepting the tip opens the shop list after a delay.
        new DiagDialog(mActivity, 2, () -> openShopSoftListDelayed()).show();
    }

    private void openShopSoftListDelayed() {
        if (getActivity() != null) {
            // The Handler binds to the calling thread's looper and runs openShopSoftList 1500 ms
            // later. The activity check is made only when the task is posted.
            new Handler().postDelayed(() -> openShopSoftList(), 1500);
        }
    }

    private void openShopSoftList() {
        // Opens the shop list with flag 5 under request 10010, the same launch that maintenance
        // dispatch uses. No branch in onActivityResult handles 10010.
        startActivityForResult(new Intent(getActivity(), ShopSoftListActivity.class).putExtra("flag", 5), 10010);
    }

    private void showBt200FirstTip() {
        // Same flow as the type-3 tip, shown for type-5 devices through a different dialog
        // variant.
        new DiagDialog(mActivity, 6, () -> openShopSoftListForResultDelayed()).show();
    }

    private void openShopSoftListForResultDelayed() {
        if (getActivity() != null) {
            new Handler().postDelayed(() -> openShopSoftListForResult(), 1500);
        }
    }

    private void openShopSoftListForResult() {
        // Same launch as openShopSoftList: flag 5 under request 10010.
        startActivityForResult(new Intent(getActivity(), ShopSoftListActivity.class).putExtra("flag", 5), 10010);
    }

    @OnClick({R.id.diagnose_history, R.id.diagnose_main_obd_layout, R.id.diagnose_main_maintance_layout,
            R.id.diagnose_main_fullsys_layout, R.id.diagnose_main_tpms_layout, R.id.diagnose_main_hml, R.id.diagnose_main_report})
    public void onClick(View view) {
        // Demo TPMS data is cleared before the login check, so every tap starts outside demo
        // state, even a tap that then goes to login.
        DemoTpmsUtils.clearDemoInfo();
        if (!mLoginHelper.isLogin()) {
            // A logged-out tap closes every other activity, opens the login screen and finishes
            // the host, so nothing below runs.
            ActivityHandler.getInstance().finishAllActivityEcepteCurrent();
            startActivity(new Intent(getActivity(), LoginActivityNew.class));
            getActivity().finish();
            return;
        }
        // Statistics keys and diagAction are reset on every accepted tap, so values from an
        // earlier flow cannot leak into this one.
        clearStatisticalInfo();
        diagAction = 0;
        String tempSn = PreferenceHelper.getInstance(mActivity).getString("serialNo");
        // 102 means the software list is still loading, and 104 and 105 mean loading failed.
        // Those statuses go to the branches below, and every other status goes through this branch;
        // so do 104 and 105 without a serial number (nothing to load) and for the history and
        // report entries, which need no software list.
        if (SoftDataManager.getInstance().loadStatus != 102 && (SoftDataManager.getInstance().loadStatus != 104 && SoftDataManager.getInstance().loadStatus != 105
                || TextUtils.isEmpty(tempSn) || view.getId() == R.id.diagnose_history || view.getId() == R.id.diagnose_main_report)) {
            // When a loaded icon list belongs to another serial (its first icon's serial differs
            // from the stored one), the list is reloaded for the stored serial and the tap stops
            // behind a loading dialog. Example: stored A2 with a list for A1 calls
            // loadAllCars(A2). Nothing replays the tap afterwards.
            if (SoftDataManager.getInstance().carIconList != null && SoftDataManager.getInstance().carIconList.size() > 0 && !TextUtils.isEmpty(tempSn) && !tempSn.equals(SoftDataManager.getInstance().carIconList.get(0).getSerialNo())) {
                String sn = PreferenceHelper.getInstance(mActivity).getString("serialNo");
                SoftDataManager.getInstance().loadAllCars(sn);
                showCenterLoading(com.fenrerix.video.R.string.loading, true);
            } else {
                // Without a serial only the TPMS and HML entries go on; every other entry shows
                // the registration dialog.
                if (StringUtils2.isEmpty(tempSn) && view.getId() != R.id.diagnose_main_tpms_layout && view.getId() != R.id.diagnose_main_hml) {//没有sn,并且点的不是TPMS或HML入口
                    showSnRegisterDialog();
                    return;
                }
                handleMainClick(view);
            }
        } else if (SoftDataManager.getInstance().loadStatus == 105 && NetUtils.netIsConnected(BaseApplication.getContext())) {
            String sn = PreferenceHelper.getInstance(mActivity).getString("serialNo");
            showCenterLoading(com.fenrerix.video.R.string.loading, true);
            SoftDataManager.getInstance().loadAllCars(sn);
        } else if (SoftDataManager.getInstance().loadStatus == 105) {
            showSnackErrorMessage(getString(com.fenrerix.video.R.string.err_net_not_work));
        } else if (SoftDataManager.getInstance().loadStatus == 102) {
            showCenterLoading(com.fenrerix.video.R.string.loading, true);
        } else if (SoftDataManager.getInstance().loadStatus == 104) {
            showSnackErrorMessage(getString(com.fenrerix.video.R.string.load_soft_list_failed));
        }
    }

    public void clearStatisticalInfo() {
        // Blanks the four statistics keys, so a new diagnosis does not carry the previous
        // vehicle's VIN, package, brand or year.
        PreferenceHelper.getInstance(getActivity()).putString("statistical_vin", "");
        PreferenceHelper.getInstance(getActivity()).putString("statistical_car_packageid", "");
        PreferenceHelper.getInstance(getActivity()).putString("statistical_car_brand", "");
        PreferenceHelper.getInstance(getActivity()).putString("statistical_car_year", "");
    }

    @OnClick({R.id.diagnose_main_battery_test})
    public void otherOnClick(View view) {
        int i = view.getId();
        if (i == R.id.diagnose_main_battery_test) {
            StatisticsUtils.click("key_home_battery_clip");
            startActivity(new Intent(getContext(), HomeActivity.class));
        }
    }

    private void handleMainClick(View view) {
        // The adapter is fetched again on every tap. When it is disabled, every entry, history and
        // report included, leads only to the permission helper and a request to enable Bluetooth,
        // and the tap is not replayed.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (!bluetoothAdapter.isEnabled()) {
            // The second argument tells the helper whether a connection object already exists.
            new LocationPermissionHelper(this, ConnectionManager.getInstance().getConnection() != null, new LocationPermissionHelper.PermissionCallback() {
                @Override
                public void onGranted() {
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivity(enableBtIntent);
                }
            });
        } else {
            serialNo = PreferenceHelper.getInstance(getActivity()).getString("serialNo");
            switch (view.getId()) {
                case R.id.diagnose_main_fullsys_layout:
                    // Each guarded case drops a tap that FastClickUtil judges too soon after the
                    // previous one.
                    if (FastClickUtil.isFastClick()) {
                        break;
                    }
                    new LocationPermissionHelper(this, ConnectionManager.getInstance().getConnection() != null, () -> startFullSystemDiagnose());
                    break;
                case R.id.diagnose_main_obd_layout:
                    if (FastClickUtil.isFastClick()) {
                        break;
                    }
                    new LocationPermissionHelper(this, ConnectionManager.getInstance().getConnection() != null, () -> startObdDiagnose());
                    break;
                case R.id.diagnose_main_maintance_layout:
                    if (FastClickUtil.isFastClick()) {
                        break;
                    }
                    // Type-1 devices with no purchased car get the not-bought dialog instead of
                    // maintenance. The dialog is built once and reused.
                    if (DeviceTypeUtils.isType1Device() && !CarIconManager.getInstance(mActivity).hasPurchasedCar()) {
                        if (notBuyCarDialog == null)
                            notBuyCarDialog = new XPopup.Builder(getContext()).asCustom(new IsNewMiniNotBuyCarShowClickResetDialog(getContext()));
                        notBuyCarDialog.show();
                        return;
                    }
                    new LocationPermissionHelper(this, ConnectionManager.getInstance().getConnection() != null, () -> startMaintenance());
                    break;
                case R.id.diagnose_main_tpms_layout:
                    if (FastClickUtil.isFastClick()) {
                        break;
                    }
                    // TPMS uses the helper form without the connection-exists argument.
                    new LocationPermissionHelper(this, () -> startTpmsDiagnose());
                    break;
                case R.id.diagnose_main_report:
                    if (FastClickUtil.isFastClick()) {
                        break;
                    }
                    startActivity(new Intent(mActivity, DiagnoseReportActivity.class));
                    StatisticsUtils.click("key_home_repair_info");
                    break;
                case R.id.diagnose_history:
                    if (FastClickUtil.isFastClick()) {
                        break;
                    }
                    startActivity(new Intent(mActivity, HisDecodingActivity.class));
                    break;
                case R.id.diagnose_main_hml:
                    // HML has no fast-click guard. 98886 serials dispatch code 5 to the shop list
                    // with flag 8; any other serial gets the serial list dialog.
                    diagAction = 5;
                    if (DeviceTypeUtils.isSnPrefix98886()) {
                        StatisticsUtils.click("key_home_hml");
                        dispatchDiagnoseAction();
                    } else {
                        showSnListDialog();
                    }
                    break;
            }
        }
    }

    private void startFullSystemDiagnose() {
        // Sets the IS_AIT flag and clears the global search keyword before code 1 enters the
        // auto-diagnose module.
        ApplicationConfig.IS_AIT = true;
        SearchKeywords.keyword = "";
        diagAction = 1;
        dispatchDiagnoseAction();
        StatisticsUtils.click("key_home_all_system_diagnostic");
    }

    private void startObdDiagnose() {
        // 98886 serials dispatch without the connection check. For other serials,
        // ensureBluetoothConnected either dispatches now or opens the connection screen and leaves
        // the dispatch to onActivityResult.
        diagAction = 2;
        if (DeviceTypeUtils.isSnPrefix98886()) {
            dispatchDiagnoseAction();
            return;
        }
        if (ensureBluetoothConnected()) {
            dispatchDiagnoseAction();
        }
        StatisticsUtils.click("key_home_obd_functions");
    }

    private void startMaintenance() {
        // Dispatching code 3 opens the shop list with flag 5 under request 10010. After a later
        // download returns as request 100, onActivityResult dispatches code 3 again.
        diagAction = 3;
        dispatchDiagnoseAction();
        StatisticsUtils.click("key_home_maintenance_functions");
    }

    private void startTpmsDiagnose() {
        // Three outcomes. With no TPMS device the registration dialog opens. With a device but
        // none bound, the buy dialog opens. With a bound device startTpmsSession is tried, and the
        // connect dialog opens when the session does not start.
        diagAction = 4;
        StatisticsUtils.click("key_home_tpms");
        if (!hasTpmsDevice()) {
            showTpmsRegisterDialog();
        } else {
            if (hasTpmsDeviceBound()) {
                if (!startTpmsSession()) {
                    showTpmsConnectDialog();
                }
            } else {
                showTpmsBuyDialog();
            }
        }
    }

    /**
     * 用户有TPMS设备，但是绑定列表中没有匹配的设备
     */
    public void showTpmsBuyDialog() {
        BuyDiagServiceImpl service = new BuyDiagServiceImpl();
        // Only result 1 acts. ThinkDriver devices start a TPMS session; other devices set noDiag
        // and start the demo TPMS flow.
        service.showBuyDialog(mActivity, result -> {
            if (result == 1) {
                if (DeviceTypeUtils.isThinkDriver()) {
                    startTpmsSession();
                } else {
                    ApplicationConfig.noDiag = true;
                    DemoTpmsUtils.startTpms(mActivity);
                }
            }
        });
    }

    /**
     * 用户有TPMS设备，并且绑定列表中有匹配的设备
     */
    public void showTpmsConnectDialog() {
        List<DeviceListBean> tpmsDeviceList = new ArrayList<>();
        if (SoftDataManager.getInstance().deviceList != null && SoftDataManager.getInstance().deviceList.size() > 0) {
            for (DeviceListBean deviceListBean : SoftDataManager.getInstance().deviceList) {
                String tempSn = deviceListBean.getDevice_sn();
                if (DeviceTypeUtils.isCurrentSnValid() || DeviceTypeUtils.isThinkMini()) {
                    tpmsDeviceList.add(deviceListBean);
                }
            }
        }
        // The dialog receives the collected list, and its callback only shows the loading dialog
        // with an empty title.
        TpmsConnectDialog dialog = new TpmsConnectDialog(mActivity, tpmsDeviceList, () -> showCenterLoading(""));
        dialog.show();
    }

    private boolean hasTpmsDevice() {
        // A stored SyteVexSerialNo is enough. Otherwise a non-empty filteredDevices list counts,
        // and null or empty gives false.
        if (!TextUtils.isEmpty(PreferenceHelper.getInstance(mActivity).getString("SyteVexSerialNo", ""))) {
            return true;
        }
        if (SoftDataManager.getInstance().filteredDevices != null && SoftDataManager.getInstance().filteredDevices.size() > 0) {
            return true;
        }
        return false;
    }

    private boolean hasTpmsDeviceBound() {
        // A null or empty deviceList gives false. Otherwise the result comes from the current
        // serial and device type tests.
        if (SoftDataManager.getInstance().deviceList != null && SoftDataManager.getInstance().deviceList.size() > 0) {
            for (DeviceListBean deviceListBean : SoftDataManager.getInstance().deviceList) {
                String tempSn = deviceListBean.getDevice_sn();
                if (DeviceTypeUtils.isCurrentSnValid() || DeviceTypeUtils.isThinkMini()) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean startTpmsSession() {
        // Returns false and opens nothing unless the current serial is valid or the device is
        // ThinkMini or ThinkDriver. Otherwise it opens the TPMS diagnosis with the stored
        // SyteVexSerialNo (empty if none) and clears noDiag.
        if (!DeviceTypeUtils.isCurrentSnValid() && !DeviceTypeUtils.isThinkMini() && !DeviceTypeUtils.isThinkDriver()) {
            return false;
        }
        String tpms_dev_id = PreferenceHelper.getInstance(mActivity).getString("SyteVexSerialNo", "");
        new TpmsManager().openDiagnose(getActivity(), tpms_dev_id);
        ApplicationConfig.noDiag = false;
        return true;
    }

    private boolean ensureBluetoothConnected() {
        // Returns the flag as it stood on entry. When unconnected it also opens the connection
        // screen under request 1001 and returns false, so the caller does not dispatch now and
        // onActivityResult dispatches later.
        if (!DiagnoseConstants.driviceConnStatus) {
            startActivityForResult(new Intent(mActivity, BluetoothTcarActivity.class), 1001);
        }
        return DiagnoseConstants.driviceConnStatus;
    }

    private void dispatchDiagnoseAction() {
        // Code 1 enters the auto-diagnose module, code 2 starts OBD software, code 3 opens the
        // shop list for a result and code 5 opens it with flag 8. Any other code, including 0 and
        // 4, does nothing.
        switch (diagAction) {
            case 2:
                if (DeviceTypeUtils.isSnPrefix98886()) {
                    // For 98886 serials the user picks the software: callback type 1 starts EOBD2,
                    // type 2 starts HD_OBD, and any other type does nothing.
                    new HMLOBDDialog(mActivity, new HMLOBDDialog.Callback() {
                        @Override
                        public void callback(int type) {
                            if (type == 1) {
                                startSoftDiagnose(eobdSoftPackageId);
                            } else if (type == 2) {
                                startSoftDiagnose("HD_OBD");
                            }
                        }
                    }).show();
                } else {
                    startSoftDiagnose(eobdSoftPackageId);
                }
                break;
            case 1:
                DiagnoseManager.getInstance().enterDiagModule(mActivity, DiagnoseManager.autoDiagnoseFragmentName);
                break;
            case 3:
                if (getActivity() != null) {
                    startActivityForResult(new Intent(getActivity(), ShopSoftListActivity.class).putExtra("flag", 5), 10010);
                }
                break;
            case 5:
                if (getActivity() != null) {
                    startActivity(new Intent(getActivity(), ShopSoftListActivity.class).putExtra("flag", 8));
                }
                break;
        }
    }

    private void startSoftDiagnose(final String softPackageId) {
        // Chooses download, upgrade prompt or launch for this package under the stored serial. A
        // known icon whose vehicle path is missing on disk goes to download. A launch needs stored
        // versions and an icon marked downloaded; without either it goes to download.
        if (getActivity() != null) {
            serialNo = PreferenceHelper.getInstance(getActivity()).getString("serialNo");
            CarIcon carIcon = CarIconManager.getInstance(getActivity()).getCarIcon(serialNo, softPackageId);
            boolean hasIcon = carIcon != null;
            if (carIcon != null) {
                File file = new File(carIcon.getVehiclePath());
                if (!file.exists()) {
                    openSoftDownload(softPackageId);
                    return;
                }
            }
            List<CarVersion> versionList = CarIconManager.getInstance(getActivity()).getCarVersions(serialNo, softPackageId);
            if (versionList != null && versionList.size() > 0 && hasIcon && carIcon.getIsDownload()) {
                // The key joins the prefix, the serial and the package id; serial A1 with EOBD2
                // reads tcar_software_has_upgradeA1EOBD2.
                boolean isHasUpgrade = PreferenceHelper.getInstance(getActivity()).getBoolean("tcar_software_has_upgrade" + serialNo + softPackageId, false);
                if (isHasUpgrade) {
                    showUpgradeDialog(softPackageId);
                } else {//联网时去服务器上重新请求一下
                    if (EaseDeviceUtils.hasInternet(getActivity())) {
                        // The upgrade query is issued when online, and this method does not wait
                        // for it: the package opens right after.
                        SoftwareListManager.getInstance(getActivity()).queryUpgrade(serialNo, softPackageId, true);
                    }

                    // EOBD2 opens DiagnoseActivity with its fixed bundle; every other package goes
                    // through openSoftPackage.
                    if (softPackageId.equals(eobdSoftPackageId)) {//打开诊断
                        openDiagnoseActivity();
                    } else {
                        openSoftPackage(softPackageId);
                    }
                }
            } else {// 进入下载软件界面
                openSoftDownload(softPackageId);
            }
        }
    }

    /**
     * 打开软件包
     *
     * @param id 软件包ID
     */
    private void openSoftPackage(String id) {
        // ThinkDriver devices open the driver diagnosis whatever id is passed; the id is used only
        // for other devices.
        if (DeviceTypeUtils.isThinkDriver()) {
            DiagLauncher.getHelper().openDriverDiagnose(getActivity());
        } else {
            new DiagLauncher().selectSoft(mActivity, id);
        }
    }

    private void showUpgradeDialog(String softPackageID) {
        // Confirm sends the user to the download screen, whose result returns as request 100;
        // cancel opens DiagnoseActivity.
        MessageDialog messageDialog = new MessageDialog(getActivity());
        messageDialog.setCancelable(true);
        messageDialog.setAlphaOnClickListener(com.fenrerix.video.R.string.confirm, true, view -> {
            confirmSoftUpgrade(softPackageID, view);
        });
        messageDialog.setBetaOnClickListener(com.fenrerix.video.R.string.cancel_img, true, view -> {
            openDiagnoseOnCancel(view);
        });
        messageDialog.setMessage(getString(com.fenrerix.video.R.string.software_has_upgrade));
        messageDialog.show();
    }

    private void confirmSoftUpgrade(String softPackageID, View view) {
        openSoftDownload(softPackageID);
    }

    private void openDiagnoseOnCancel(View view) {
        openDiagnoseActivity();
    }

    private void openSoftDownload(String softPackageID) {
        // The result comes back to onActivityResult as request 100, which restarts the flow for
        // the two known ids.
        Intent intent = new Intent(getActivity(), DiagSoftDownloadActvitiy.class);
        intent.putExtra("softPackageID", softPackageID);
        startActivityForResult(intent, 100);
    }

    private void openDiagnoseActivity() {
        // The bundle always carries model "0" and the EOBD2 package id, whatever the caller. It is
        // started on the host activity without a request code, so no result returns here.
        Intent intent = new Intent(getActivity(), DiagnoseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("diagnose_id", "evtavo_obd");
        bundle.putString("diag_model", "0");
        bundle.putString("soft_p_id", eobdSoftPackageId);
        intent.putExtra("soft_data", bundle);
        getActivity().startActivity(intent);
    }

    /**
     * 没有序列号时的注册提示弹窗
     */
    public void showSnRegisterDialog() {
        // Dialog type 1 leads to the serial list with flag "1", and type 4 starts the demo. Other
        // types do nothing.
        SnRegsterDialog dialog = new SnRegsterDialog(mActivity, 1, new SnRegsterDialog.OnSnRegisterListener() {
            @Override
            public void onSnRegister(int type) {
                if (type == 1) {
                    startActivity(new Intent(mActivity, SnListActivity.class)
                            .putExtra("flag", "1"));
                } else if (type == 4) {
                    DemoTpmsUtils.startDemo(mActivity);
                }
            }
        });
        dialog.show();
    }

    /**
     * 非98886设备点击HML入口时的弹窗
     */
    public void showSnListDialog() {
        // Every callback type, whatever its value, opens the serial list with flag "1".
        SnRegsterDialog dialog = new SnRegsterDialog(mActivity, 5, new SnRegsterDialog.OnSnRegisterListener() {
            @Override
            public void onSnRegister(int type) {
                startActivity(new Intent(mActivity,
                        SnListActivity.class)
                        .putExtra("flag", "1"));
            }
        });
        dialog.show();
    }

    public void showTpmsRegisterDialog() {
        // Reuses dialog variant 1 with the TPMS message and image and demo state off. Only
        // callback type 1 opens the TPMS registration screen.
        SnRegsterDialog dialog = new SnRegsterDialog(mActivity, 1, new SnRegsterDialog.OnSnRegisterListener() {
            @Override
            public void onSnRegister(int type) {
                if (type == 1) {
                    startActivity(new Intent(getContext(), SnTpmsRegisterActivity.class));
                }
            }
        });
        dialog.showMessage(getString(com.fenrerix.video.R.string.buy_tpms_device_tips));
        dialog.showImage(com.fenrerix.video.R.mipmap.icon_activation_tpms_dialog);
        dialog.applyDemoState(false);
        dialog.show();
    }

    public List<X431PadDtoSoft> toPadSoftList(List<CarIcon> mData) {
        // Maps each CarIcon, in order, to an X431PadDtoSoft, parsing the price string into both
        // price and orPrice. A null or non-numeric price throws, and an empty input gives an empty
        // list.
        List<X431PadDtoSoft> mList = new ArrayList<>();
        X431PadDtoSoft softCar;
        for (int i = 0; i < mData.size(); i++) {
            CarIcon car = mData.get(i);
            softCar = new X431PadDtoSoft();
            softCar.setSoftName(car.getName());
            softCar.setPrice(Double.parseDouble(car.getPrice()));
            softCar.setFileSize(car.getFileSize());
            softCar.setSoftId(car.getSoftId());
            softCar.setSoftPackageID(car.getSoftPackageId());
            softCar.setVersionNo(car.getVersionNo());
            softCar.icon = car.getIcon();
            softCar.orPrice = Double.parseDouble(car.getPrice());
            mList.add(softCar);
        }
        return mList;
    }

    public void setConnectNotify(DiagnoseFragment.ConnectNotify connectNotify) {
        // The receiver reads this field on each broadcast, so it can be set or replaced at any
        // time.
        this.connectNotify = connectNotify;
    }

    @Override
    public void showCenterLoading(String loadingTitle) {
        // Overrides the base method to call showStateIng with true. It does nothing when the base
        // fragment has no center loading dialog.
        if (mCenterLoadingDialog != null) {
            mCenterLoadingDialog.showStateIng(loadingTitle, true);
        }
    }

    @Override
    public void onDestroyView() {
        // The receiver registered in onActivityCreated is unregistered here, so the fragment receives
        // broadcasts only while its view exists.
        getActivity().unregisterReceiver(connectReceiver);
        super.onDestroyView();
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void receiveEvent(CommonEvent event) {
        // Handled on the main thread. Null or unsuccessful events are dropped before the type
        // switch.
        if (event == null || !event.isSuccessful()) {
            return;
        }
        MLog.e("ykw", "diagnose check fragment eventbus 监听:" + event.getEventType());
        switch (event.getEventType()) {
            case 144:
                // Type 144 refreshes the HML and TPMS entry visibility.
                updateDiagnoseEntries();
                break;
            case 129: {
                // Type 129 hides the loading dialog and starts a TPMS session if tpmsChange was
                // set. It then shows maintenance only for a stored serial with at least one car
                // icon; for example, an empty serial or serial A1 with no icons hides it.
                hideCenterLoading();
                if (ApplicationConfig.tpmsChange) {
                    startTpmsSession();
                }
                // The flag is cleared whether or not the session started, so each change triggers
                // at most one attempt.
                ApplicationConfig.tpmsChange = false;
                String sn = PreferenceHelper.getInstance(mActivity).getString("serialNo");
                List<CarIcon> carIconList = SoftDataManager.getInstance().queryCarIconsTypeBySn(sn);
                if (!TextUtils.isEmpty(sn) && carIconList.size() < 1) {
                    diagnoseMainMaintanceLayout.setVisibility(View.GONE);
                } else {
                    diagnoseMainMaintanceLayout.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(sn)) {
                    diagnoseMainMaintanceLayout.setVisibility(View.GONE);
                }
                break;
            }
            case 73:
                // Type 73 reports a network error and hides any loading dialog that onClick left
                // open.
                showSnackErrorMessage(getString(com.fenrerix.video.R.string.err_net_not_work));
                hideCenterLoading();

                break;
            //读取授权信息失败
            case 67: {
                // Types 67 and 66 show the same license-read toast; only 67 also records a
                // statistics task.
                ToastUtils2.showToast(mActivity, com.fenrerix.video.R.string.encryption_read_license_failed);
                AppStatisticalUtils.addAppStatisticalTask(getContext(), 3, false, 100, 43);
                break;
            }
            case 66: {
                ToastUtils2.showToast(mActivity, com.fenrerix.video.R.string.encryption_read_license_failed);
                break;
            }
            //服务器授权失败
            case 68: {
                // Types 68 and 69 show different license errors and record statistics tasks with
                // different codes.
                showSnackErrorMessage(getString(com.fenrerix.video.R.string.encryption_get_server_license_failed));
                AppStatisticalUtils.addAppStatisticalTask(getContext(), 3, false, 500, 44);
                break;
            }
            //授权校验失败
            case 69: {
                showSnackErrorMessage(getString(com.fenrerix.video.R.string.encryption_check_license_failed));
                AppStatisticalUtils.addAppStatisticalTask(getContext(), 3, false, 501, 44);
                break;
            }
            case 137:
                // Type 137 reruns the free VIN trial check, which also rewrites the
                // driver_free_tip record.
                checkFreeVinTrial();
                break;
            case 71:
                // The remaining types only record statistics tasks, with the success flag shown.
                AppStatisticalUtils.addAppStatisticalTask(getContext(), 3, true, 201, 47);

                break;
            case 82:
                AppStatisticalUtils.addAppStatisticalTask(getContext(), 6, true);

                break;
            case 83:
                AppStatisticalUtils.addAppStatisticalTask(getContext(), 6, false);
                break;
            case 84:
                AppStatisticalUtils.addAppStatisticalTask(getContext(), 4, true);
                break;
        }
    }

}
