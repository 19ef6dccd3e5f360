/*
 * Runs a diagnose home panel with five tappable tiles: a phone flashlight toggle, OBD diagnosis,
 * full-system diagnosis, maintenance reset and an acceleration timer. Each non-flashlight tap is
 * gated first by the shared SoftDataManager load status and then, for status 103, by location
 * permission, Bluetooth being on, a stored serial number and the presence and version state of the
 * needed software package, ending in a target activity, a download screen or a dialog. The fields
 * serialNo, diagnoseMode and deviceConnected carry state between the click handler, the upgrade
 * dialog, onActivityResult and a Bluetooth broadcast receiver. That receiver is registered in
 * onCreate and unregistered in onDestroy, and it keeps the connection flag current. Results from
 * the download screen (request 100) and the Bluetooth screen (request 1001) resume the flow the
 * tap started.
 */
package com.evratix.thinksnsplus.modules.home.diagnose;

import android.Manifest;
import android.app.Activity;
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
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import app.diag.soft.SoftDataManager;
import com.renvenix.data.api2.RemoteRepository;
import com.renvenix.diagnose.Activity.Bluetooth.BluetoothActivity;
import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseActivity;
import com.renvenix.diagnose.Activity.downloadsoft.DiagSoftDownloadActvitiy;
import app.config2.StringUtils2;
import com.renvenix.diagnose.Common.FileUtils;
import com.renvenix.diagnose.activity.maintanance.ResetActivity;
import com.renvenix.diagnose.activity.serialnumber.SnListActivity;
import com.renvenix.diagnose.activity.serialnumber.SnNavigatorImpl;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.diagnose.module.icon.CarIconManager;
import com.renvenix.diagnose.module.icon.CarVersion;
import com.renvenix.diagnose.utils.download.SoftUpdateChecker;
import com.renvenix.diagnose.widget.dialog.MessageDialog;
import com.renvenix.diagnose.widget.dialog.PermissionDialog;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.physics.DeviceManager;
import com.renvenix.physics.utils.LogUtils;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.eventbus.CommonEvent;
import com.evratix.baseproject.utils.FastClickUtil;
import com.evratix.baseproject.widget.vin.BannerPopupWindow;
import com.evratix.common.utils.NetUtils;
import com.evratix.imsdk.utils.common.DeviceUtils;
import com.evratix.thinksnsplus.SnRegsterDialog;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.modules.home.acceleration.AccelerationTimerActivity;
import com.evratix.thinksnsplus.utils.AppStatisticalUtils;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class DiagnoseCheckFragment extends TSFragment {
    /**
     * Icon inside the flashlight tile; onClick swaps its image between the open and closed
     * flashlight drawables on each toggle.
     */
    @BindView(com.us.evtavo.R.id.obd_icon_)
    ImageView ivFlashlight;

    /**
     * Reference pair for isOtherDiagnoseModel; the shown code only reads them, so they keep these
     * initial values.
     */
    private String diagModel = "0";

    private String diagType = "eobd2";

    /**
     * Current flashlight state; it must be updated before updateFlashlightBackground runs, because
     * that method reads this field rather than taking a parameter.
     */
    private boolean flashlightOn = false;
    /**
     * Filled by the inject call in onCreate, so it is null until that call has run.
     */
    @Inject
    RemoteRepository diagnoseService;

    /**
     * Set only through setDeviceConnected from the broadcast receiver; when false, the
     * acceleration timer tap goes through BluetoothActivity first.
     */
    private boolean deviceConnected = false;

    /**
     * Package id for OBD diagnosis, used as a key for CarIconManager lookups, the upgrade
     * preference key, and matching the id returned by the download screen.
     */
    private String obdSoftId = "EOBD2";

    /**
     * Package id for full-system diagnosis, also used by the maintenance tile, whose reset screen
     * relies on the same package being installed.
     */
    private String fullSysSoftId = "AUTOSEARCH";

    /**
     * Cached copy of the "serialNo" preference, re-read before each use; an empty value means no
     * serial is registered and the registration dialog is shown instead of any feature.
     */
    private String serialNo = "";

    /**
     * Records which tile started the current flow: 0 flashlight, 1 full system, 2 OBD, 3
     * maintenance, 4 acceleration timer; onActivityResult acts only on 4 and the upgrade dialog's
     * cancel path treats 3 specially.
     */
    private int diagnoseMode = 0;

    /**
     * Re-fetched from the default adapter on each non-speed tap rather than held from creation.
     */
    private BluetoothAdapter bluetoothAdapter;

    /**
     * Flashlight tile container; it is both a click target and the view whose background shows the
     * flashlight state.
     */
    @BindView(com.us.evtavo.R.id.diagnose_main_flash)
    RelativeLayout light;

    private BannerPopupWindow bannerPopupWindow;

    public static DiagnoseCheckFragment newInstance() {
        return new DiagnoseCheckFragment();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection must run before diagnoseService is used; directory setup runs on a separate
        // thread so file work does not block creation, and it reads getActivity() from that
        // thread.
        super.onCreate(savedInstanceState);
        AppApplication.AppComponentHolder.getAppComponent().inject(this);
        new Thread() {
            @Override
            public void run() {
                FileUtils.initDirs(getActivity());
            }
        }.start();
        // Registered here and unregistered in onDestroy, so the receiver lives for the whole
        // fragment lifetime rather than only while visible; getActivity() must be non-null at this
        // point.
        registerBluetoothReceiver();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void receiveEvent(final CommonEvent event) {
        if (event == null || !event.isSuccessful()) {
            return;
        }
        LogUtils.log("wxt", "diagnose check fragment eventbus 监听:" + event.getEventType());
        // Each known event type shows an error message, records a statistics task, or both; the
        // numeric arguments go to the statistics call as given, and unknown types are ignored.
        switch (event.getEventType()) {
            case 66:
                showSnackErrorMessage(getString(com.fenrerix.video.R.string.encryption_read_license_failed));
                AppStatisticalUtils.addAppStatisticalTask(getContext(), 3, false, 100, 42);
                break;
            case 67:
                showSnackErrorMessage(getString(com.fenrerix.video.R.string.encryption_read_license_failed));
                AppStatisticalUtils.addAppStatisticalTask(getContext(), 3, false, 100, 43);
                break;
            case 68:
                showSnackErrorMessage(getString(com.fenrerix.video.R.string.encryption_get_server_license_failed));
                AppStatisticalUtils.addAppStatisticalTask(getContext(), 3, false, 500, 44);
                break;
            case 69:
                showSnackErrorMessage(getString(com.fenrerix.video.R.string.encryption_check_license_failed));
                AppStatisticalUtils.addAppStatisticalTask(getContext(), 3, false, 501, 44);
                break;
            case 71:
                AppStatisticalUtils.addAppStatisticalTask(getContext(), 3, true, 201, 47);
                break;
            case 73:
                showSnackErrorMessage(getString(com.fenrerix.video.R.string.common_network_unavailable));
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
            default:
                break;
        }
    }

    /**
     * Returns false only when the event's "diagModel" and "diagType" both equal this fragment's
     * pair; a null model, a null type or any mismatch returns true, e.g. "0"/"eobd2" gives false,
     * "0"/null gives true and "1"/"eobd2" gives true. The event data must be a non-null Bundle, or
     * the cast or getString throws.
     */
    private boolean isOtherDiagnoseModel(CommonEvent event) {
        Bundle data = (Bundle) event.getData();
        String model = data.getString("diagModel");
        String type = data.getString("diagType");
        Log.i("ykw", "model-----" + model + ",type:" + type + "\n" + " diagModel:" + diagModel + ",diagType:" + diagType);
        if (model != null) {
            if (type == null) {
                return true;
            }
            if (model.equals(diagModel)) {
                if (!type.equals(diagType)) {
                    return true;
                }
            } else {
                return true;
            }
        } else {
            return true;
        }
        return false;
    }

    @Override
    protected boolean needCenterLoadingDialog() {
        return true;
    }

    @Override
    public void showCenterLoading(String message) {
        // Guards against the dialog not existing yet, so an early call shows nothing instead of
        // throwing.
        if (mCenterLoadingDialog != null) {
            mCenterLoadingDialog.showStateIng(message, true);
        }
    }

    @OnClick({com.us.evtavo.R.id.diagnose_main_speed, com.us.evtavo.R.id.diagnose_main_obd_layout, com.us.evtavo.R.id.diagnose_main_fullsys_layout, com.us.evtavo.R.id.diagnose_main_maintenance_layout, com.us.evtavo.R.id.diagnose_main_flash})
    public void onClick(final View view) {
        // Taps that come too close together are ignored, so a double tap cannot launch two screens
        // or two permission dialogs.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        // Runs before every branch, flashlight included, so the four statistics keys start empty
        // for whatever flow follows.
        clearStatisticalInfo();
        // The flashlight branch ignores the load status and returns early, so it works even while
        // the software list is loading or has failed.
        if (view.getId() == com.us.evtavo.R.id.diagnose_main_flash) {
            diagnoseMode = 0;
            // The local copy carries the new state into changeFlashLight; e.g. starting off, the
            // field becomes true, the open icon is set, the light turns on, and the background
            // becomes icon_light_on.
            boolean flashlightOn;
            if (!this.flashlightOn) {
                ivFlashlight.setImageResource(com.us.evtavo.R.mipmap.index_carmain_flashlight_open);
                this.flashlightOn = true;
                flashlightOn = this.flashlightOn;
            } else {
                ivFlashlight.setImageResource(com.us.evtavo.R.mipmap.index_carmain_flashlight);
                this.flashlightOn = false;
                flashlightOn = this.flashlightOn;
            }
            DeviceUtils.changeFlashLight(flashlightOn, getContext());

            updateFlashlightBackground();
            return;
        }

        // Only status 103 lets a feature start; 102 shows a loading dialog, 104 reports a failed
        // list load, 105 retries the load when online, and any other value makes the tap do
        // nothing.
        int state = SoftDataManager.getInstance().loadStatus;
        if (state == 103) {
            // Permission is asked for only while no device is connected, since the Bluetooth scan
            // needs it; with a connected device, the tap goes straight to the checks below.
            if (!DeviceManager.getInstance().isConnected() &&
                    !mRxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {

                // On grant, the callback repeats the same checks as the code after this block, for
                // the tap that opened the dialog; on denial, it opens this app's system settings
                // page so the permission can be granted there.
                PermissionDialog.Callback callback = new PermissionDialog.Callback() {
                    @Override
                    public void onRequestPermission() {
                        mRxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION)
                                .subscribe(b -> {
                                    if (b) {
                                        // The speed tile skips the Bluetooth check here and falls
                                        // through to the serial and connection checks further down
                                        // this lambda.
                                        if (view.getId() != com.us.evtavo.R.id.diagnose_main_speed) {
                                            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                                            // Turning Bluetooth on ends the tap; the feature does
                                            // not start by itself once the adapter is up, so the
                                            // user has to tap again.
                                            if (!bluetoothAdapter.isEnabled()) {
                                                bluetoothAdapter.enable();
                                                return;
                                            } else {
                                                serialNo = PreferenceHelper.getInstance(getActivity()).getString("serialNo");

                                                if (StringUtils2.isEmpty(serialNo)) {
                                                    showSnRegisterDialog();
                                                    return;
                                                } else {
                                                    if (view.getId() == com.us.evtavo.R.id.diagnose_main_obd_layout) {
                                                        diagnoseMode = 2;
                                                        openDiagnoseSoft(obdSoftId);
                                                        return;
                                                    } else if (view.getId() == com.us.evtavo.R.id.diagnose_main_fullsys_layout) {
                                                        diagnoseMode = 1;
                                                        openDiagnoseSoft(fullSysSoftId);
                                                        return;
                                                    } else if (view.getId() == com.us.evtavo.R.id.diagnose_main_maintenance_layout) {
                                                        diagnoseMode = 3;
                                                        if (getActivity() == null) {
                                                            return;
                                                        }
                                                        serialNo = PreferenceHelper.getInstance(getActivity()).getString("serialNo");
                                                        CarIcon icon = CarIconManager.getInstance(getActivity()).getCarIcon(serialNo,
                                                                fullSysSoftId);
                                                        if (icon != null) {
                                                            File vehiclePath = new File(icon.getVehiclePath());
                                                            if (vehiclePath != null && !vehiclePath.exists()) {
                                                                startSoftDownload(fullSysSoftId);
                                                                return;
                                                            }
                                                        }

                                                        List<CarVersion> versions = CarIconManager.getInstance(getActivity())
                                                                .getCarVersions(serialNo,
                                                                        fullSysSoftId);
                                                        if (versions == null || versions.size() <= 0 || icon == null || !icon
                                                                .getIsDownload()) {
                                                            startSoftDownload(fullSysSoftId);
                                                        } else {
                                                            if (PreferenceHelper.getInstance(getActivity()).getBoolean(
                                                                    "tcar_software_has_upgrade" + serialNo + fullSysSoftId, false)) {
                                                                showUpgradeDialog(fullSysSoftId);
                                                                return;
                                                            }
                                                            if (DeviceUtils.hasInternet(getActivity())) {
                                                                SoftUpdateChecker.getInstance(getActivity()).startQuery(serialNo,
                                                                        fullSysSoftId, true);
                                                            }
                                                            if (mActivity == null || isDetached() || !isAdded()) {
                                                                return;
                                                            }
                                                            Intent intent = new Intent(mActivity, ResetActivity.class);
                                                            startActivity(intent);
                                                        }
                                                        return;
                                                    } else {
                                                        return;
                                                    }
                                                }
                                            }
                                        }


                                        // Reached only by the speed tile, because every other
                                        // branch above returns.
                                        serialNo = PreferenceHelper.getInstance(getActivity()).getString("serialNo");
                                        if (StringUtils2.isEmpty(serialNo)) {
                                            showSnRegisterDialog();
                                            return;
                                        }
                                        diagnoseMode = 4;
                                        if (!deviceConnected) {
                                            Intent intent = new Intent(mActivity, BluetoothActivity.class);
                                            startActivityForResult(intent, 1001);
                                            return;
                                        }
                                        Intent intent = new Intent(mActivity, AccelerationTimerActivity.class);
                                        startActivity(intent);
                                    } else {
                                        // Denied permission leads to the app details settings
                                        // screen, keyed by this package name.
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        intent.setData(Uri.fromParts("package", mActivity.getPackageName(), null));
                                        // The settings launch is wrapped so a device without that
                                        // settings screen does not crash the fragment.
                                        try {
                                            mActivity.startActivity(intent);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                    }

                    // Cancelling the permission dialog leaves the tap without any action.
                    @Override
                    public void onCancel() {

                    }
                };
                // The tap ends here; the rest of the flow continues only from the callback after
                // the user answers the dialog.
                PermissionDialog dialog = new PermissionDialog(mActivity, 2, callback);
                dialog.show();
                return;
            }


            // Every tile except the speed tile needs Bluetooth on; if it is off, enable() is
            // requested and the tap stops, so the user must tap again once it is on.
            if (view.getId() != com.us.evtavo.R.id.diagnose_main_speed) {
                bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                if (!bluetoothAdapter.isEnabled()) {
                    bluetoothAdapter.enable();
                    return;
                } else {
                    // Re-read on each tap because registration through SnListActivity can store a
                    // serial between taps.
                    serialNo = PreferenceHelper.getInstance(getActivity()).getString("serialNo");

                    if (StringUtils2.isEmpty(serialNo)) {
                        showSnRegisterDialog();
                        return;
                    } else {
                        // OBD and full-system tiles share openDiagnoseSoft and differ only in the
                        // package id and the recorded mode.
                        if (view.getId() == com.us.evtavo.R.id.diagnose_main_obd_layout) {
                            diagnoseMode = 2;
                            openDiagnoseSoft(obdSoftId);
                            return;
                        } else if (view.getId() == com.us.evtavo.R.id.diagnose_main_fullsys_layout) {
                            diagnoseMode = 1;
                            openDiagnoseSoft(fullSysSoftId);
                            return;
                        } else if (view.getId() == com.us.evtavo.R.id.diagnose_main_maintenance_layout) {
                            diagnoseMode = 3;
                            if (getActivity() == null) {
                                return;
                            }
                            serialNo = PreferenceHelper.getInstance(getActivity()).getString("serialNo");
                            CarIcon icon = CarIconManager.getInstance(getActivity()).getCarIcon(serialNo,
                                    fullSysSoftId);
                            if (icon != null) {
                                // An icon whose vehicle folder is missing on disk goes back to the
                                // download screen, even if other records say it was downloaded.
                                File vehiclePath = new File(icon.getVehiclePath());
                                if (vehiclePath != null && !vehiclePath.exists()) {
                                    startSoftDownload(fullSysSoftId);
                                    return;
                                }
                            }

                            List<CarVersion> versions = CarIconManager.getInstance(getActivity())
                                    .getCarVersions(serialNo,
                                            fullSysSoftId);
                            // Any missing piece means download; e.g. an icon with an existing
                            // folder, two stored versions, getIsDownload() true and no upgrade
                            // flag skips both the download and the dialog and goes on to the
                            // update query and ResetActivity.
                            if (versions == null || versions.size() <= 0 || icon == null || !icon
                                    .getIsDownload()) {
                                startSoftDownload(fullSysSoftId);
                            } else {
                                // A stored upgrade flag for this serial and package shows the
                                // upgrade dialog, whose cancel path still reaches ResetActivity
                                // because diagnoseMode is 3.
                                if (PreferenceHelper.getInstance(getActivity()).getBoolean(
                                        "tcar_software_has_upgrade" + serialNo + fullSysSoftId, false)) {
                                    showUpgradeDialog(fullSysSoftId);
                                    return;
                                }
                                // The update query is started only with internet; the reset screen
                                // opens straight after without waiting for the query.
                                if (DeviceUtils.hasInternet(getActivity())) {
                                    SoftUpdateChecker.getInstance(getActivity()).startQuery(serialNo,
                                            fullSysSoftId, true);
                                }
                                // The fragment may have left its activity during the checks above,
                                // and starting an activity then would throw.
                                if (mActivity == null || isDetached() || !isAdded()) {
                                    return;
                                }
                                Intent intent = new Intent(mActivity, ResetActivity.class);
                                startActivity(intent);
                            }
                            return;
                        } else {
                            // Any other view id ends the tap with no action.
                            return;
                        }
                    }
                }
            }


            // Only the speed tile reaches this point; it needs a stored serial number like the
            // other tiles.
            serialNo = PreferenceHelper.getInstance(getActivity()).getString("serialNo");
            if (StringUtils2.isEmpty(serialNo)) {
                showSnRegisterDialog();
                return;
            }
            // The mode is set before BluetoothActivity starts so onActivityResult knows to
            // continue to the timer after a successful connection.
            diagnoseMode = 4;
            // Without a known connection the Bluetooth screen opens with request 1001;
            // onActivityResult continues from there.
            if (!deviceConnected) {
                Intent intent = new Intent(mActivity, BluetoothActivity.class);
                startActivityForResult(intent, 1001);
                return;
            }
            Intent intent = new Intent(mActivity, AccelerationTimerActivity.class);
            startActivity(intent);
        } else if (state == 102) {
            showCenterLoading(com.fenrerix.video.R.string.loading, true);
        } else if (state == 104) {
            showSnackErrorMessage(getString(com.fenrerix.video.R.string.load_soft_list_failed));
        } else if (state == 105) {
            // With a network, the car list reload is started for the stored serial and a loading
            // dialog is shown; without one, only an error message appears and the status stays as
            // it was.
            if (NetUtils.netIsConnected(AppApplication.getContext())) {
                String snCode = PreferenceHelper.getInstance(mActivity).getString("serialNo");
                showCenterLoading(com.fenrerix.video.R.string.loading, true);
                SoftDataManager.getInstance().loadAllCars(snCode);
            } else {
                showSnackErrorMessage(getString(com.fenrerix.video.R.string.err_net_not_work));
            }
        }

    }

    /**
     * Listens for a link drop, adapter state changes and the connect-success action, which keep
     * deviceConnected and the shared connection status in step with the hardware.
     */
    private void registerBluetoothReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction("action.bt.device.con.success");

        // Registered on the host activity, so the matching unregister in onDestroy must use the
        // same activity.
        getActivity().registerReceiver(bluetoothReceiver, filter);

    }

    private void setDeviceConnected(boolean connected) {
        deviceConnected = connected;
    }

    /**
     * Blanks the four statistics preference keys, so a later reader sees empty values unless the
     * new flow writes them again.
     */
    void clearStatisticalInfo() {
        PreferenceHelper.getInstance(getActivity()).putString("statistical_vin", "");
        PreferenceHelper.getInstance(getActivity()).putString("statistical_car_packageid", "");
        PreferenceHelper.getInstance(getActivity()).putString("statistical_car_brand", "");
        PreferenceHelper.getInstance(getActivity()).putString("statistical_car_year", "");
    }

    /**
     * Decides between launching and downloading: a missing folder, no stored versions, no icon or
     * a package not marked downloaded leads to the download screen; a stored upgrade flag leads to
     * the upgrade dialog; otherwise an update query starts when online and the feature opens.
     */
    private void openDiagnoseSoft(String softId) {
        if (getActivity() == null) {
            return;
        }
        serialNo = PreferenceHelper.getInstance(getActivity()).getString("serialNo");
        CarIcon icon = CarIconManager.getInstance(getActivity()).getCarIcon(serialNo, softId);
        if (icon != null) {
            // An icon whose vehicle folder is missing on disk sends the user to download before
            // any version check.
            File vehiclePath = new File(icon.getVehiclePath());
            if (vehiclePath != null && !vehiclePath.exists()) {
                startSoftDownload(softId);
                return;
            }
        }

        List<CarVersion> versions = CarIconManager.getInstance(getActivity()).getCarVersions(serialNo, softId);
        // All four conditions must hold to launch; the flag key joins a fixed prefix, the serial
        // and the package id, e.g. serial "SN1" with "EOBD2" gives
        // "tcar_software_has_upgradeSN1EOBD2".
        if (versions != null && versions.size() > 0 && icon != null && icon.getIsDownload()) {
            if (PreferenceHelper.getInstance(getActivity()).getBoolean(
                    "tcar_software_has_upgrade" + serialNo + softId, false)) {
                showUpgradeDialog(softId);
                return;
            }
            // The query runs alongside the launch below; its result does not block or change this
            // launch.
            if (DeviceUtils.hasInternet(getActivity())) {
                SoftUpdateChecker.getInstance(getActivity()).startQuery(serialNo, softId, true);
            }

            // Only the OBD id opens DiagnoseActivity directly; any other id goes to the soft list.
            if (softId.equals(obdSoftId)) {
                openDiagnoseActivity();
            } else {
                openSoftList(softId);
            }
        } else {
            startSoftDownload(softId);
        }
    }

    /**
     * The bundle keys and the "evtavo_obd" id are read by DiagnoseActivity, so renaming them
     * breaks the hand-off.
     */
    private void openDiagnoseActivity() {
        Intent intent = new Intent(getActivity(), DiagnoseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("diagnose_id", "evtavo_obd");
        bundle.putString("diag_model", "0"); // 诊断类型
        bundle.putString("soft_p_id", obdSoftId); // 软件 id
        // The values travel as one nested Bundle under "soft_data" rather than as separate intent
        // extras.
        intent.putExtra("soft_data", bundle);
        getActivity().startActivity(intent);
    }

    private void openSoftList(String softId) {
        // Navigation is handed to the helper returned by SnNavigatorImpl, attached to the hosting
        // activity.
        SnNavigatorImpl.getDiagnoseHelper().attach(getActivity());
    }

    //跳转到下载界面
    private void startSoftDownload(String softId) {
        // Request code 100 is matched in onActivityResult, which reopens whichever package id the
        // download screen returns as "s_p_id".
        Intent intent = new Intent(getActivity(), DiagSoftDownloadActvitiy.class);
        intent.putExtra("softPackageID", softId);
        startActivityForResult(intent, 100);
    }

    private void showUpgradeDialog(final String softId) {
        // Because it is cancelable, dismissing it without either button leaves the tap with no
        // action.
        MessageDialog messageDialog = new MessageDialog(getActivity());
        messageDialog.setCancelable(true);
        messageDialog.showWithConfirm(com.fenrerix.video.R.string.confirm, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSoftDownload(softId);
            }
        });
        // Cancelling the upgrade opens the chosen feature with the installed package.
        messageDialog.showWithCancel(com.fenrerix.video.R.string.cancel_img, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode 3 means the maintenance tile opened the dialog, so its cancel goes to
                // ResetActivity even though the package id is the full-system one.
                if (diagnoseMode == 3) {
                    startActivity(new Intent(mActivity, ResetActivity.class));
                } else if (softId.equals(obdSoftId)) {
                    openDiagnoseActivity();
                } else {
                    openSoftList(softId);
                }
            }
        });
        messageDialog.setMessage(getString(com.fenrerix.video.R.string.software_has_upgrade));
        messageDialog.show();
    }

    /**
     * Only a result of 1 opens SnListActivity with flag "1"; any other result just closes the
     * dialog.
     */
    public void showSnRegisterDialog() {
        SnRegsterDialog dialog = new SnRegsterDialog(mActivity, 1, new SnRegsterDialog
                .OnSnRegisterListener() {
            @Override
            public void onSnRegister(int result) {
                if (result == 1) {
                    Intent intent = new Intent(mActivity, SnListActivity.class);
                    intent.putExtra("flag", "1");
                    startActivity(intent);
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful Bluetooth screen marks the shared connection status as true and continues
        // to the timer only if the speed tile started the flow; deviceConnected itself is updated
        // by the receiver's connect-success broadcast.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {

            DiagnoseConstants.driviceConnStatus = true;
            if (diagnoseMode == 4) {
                Intent intent = new Intent(mActivity, AccelerationTimerActivity.class);
                startActivity(intent);
            }

        }
        // After a download, the returned package id is sent back through openDiagnoseSoft, so the
        // fresh install goes through the same folder, version and upgrade checks before it opens.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String selectSoftId = data.getStringExtra("s_p_id");
                LogUtils.log("liubo", "主界面  收到下载界面关闭后的回传值   s_p_id == " + selectSoftId);
                // An empty or missing id, or one matching neither known package, ends the result
                // with no action.
                if (TextUtils.isEmpty(selectSoftId)) {
                    return;
                }
                if (selectSoftId.equals(obdSoftId)) {
                    openDiagnoseSoft(obdSoftId);
                } else if (selectSoftId.equals(fullSysSoftId)) {
                    openDiagnoseSoft(fullSysSoftId);
                }
            } else {
                LogUtils.log("liubo", "主界面  收到下载界面关闭后的回传值   data ==  null ");
            }

        }
    }


    /**
     * A link drop or Bluetooth turning off clears the shared status, disconnects and releases the
     * device manager, and clears deviceConnected; the connect-success action sets both flags to
     * true, and turning on only logs.
     */
    BroadcastReceiver bluetoothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                    LogUtils.log("liubo", "首页广播  蓝牙断开连接 》》》》》》》》》》》");
                    DiagnoseConstants.driviceConnStatus = false;
                    DeviceManager.getInstance().disconnect();
                    DeviceManager.getInstance().release();
                    setDeviceConnected(false);
                    break;
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // A missing state extra yields -1, which matches none of the states below and
                    // does nothing.
                    int status = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
                    // Turning off is handled the same as off, so the teardown starts as soon as
                    // shutdown begins.
                    if (status == BluetoothAdapter.STATE_OFF || status == BluetoothAdapter.STATE_TURNING_OFF) {

                        LogUtils.log("liubo", "首页广播  蓝牙状态已经关闭 》》》》》》》》》》》");

                        DiagnoseConstants.driviceConnStatus = false;
                        DeviceManager.getInstance().disconnect();
                        DeviceManager.getInstance().release();
                        setDeviceConnected(false);
                    } else if (status == BluetoothAdapter.STATE_ON) {
                        LogUtils.log("liubo", "首页广播  蓝牙状态已经打开 》》》》》》》》》》》");
                    }
                    break;
                case "action.bt.device.con.success": {
                    LogUtils.log("liubo", "首页广播  蓝牙连接成功 》》》》》》》》》》》");
                    DiagnoseConstants.driviceConnStatus = true;
                    setDeviceConnected(true);
                    break;
                }
            }
        }
    };

    @Override
    protected boolean usePermisson() {
        return true;
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate; getActivity() must still be non-null here for
        // the unregister to reach the same activity.
        super.onDestroy();
        if (bluetoothReceiver != null) {
            getActivity().unregisterReceiver(bluetoothReceiver);
        }
    }

    @Override
    protected boolean setUseSatusbar() {
        return false;
    }

    @Override
    protected boolean setUseStatusView() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected int getBodyLayoutId() {
        return com.us.evtavo.R.layout.diagnose_main_check;
    }

    @Override
    protected boolean setStatusbarGrey() {
        return true;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected int setLeftImg() {
        return 0;
    }

    /**
     * Reads the field rather than taking a parameter, so it must run after the field changes; e.g.
     * true selects icon_light_on and false selects icon_light.
     */
    private void updateFlashlightBackground() {
        if (flashlightOn) {
            light.setBackgroundResource(com.us.evtavo.R.mipmap.icon_light_on);
        } else {
            light.setBackgroundResource(com.us.evtavo.R.mipmap.icon_light);
        }
    }
}
