/*
 * Runs the automatic vehicle-identification screen of a diagnosis. It waits for the device
 * connection and takes the VIN and software ids from an auto-search through onResult or onMessage.
 * It then decodes the VIN through DiagnoseSession, and lets the user pick among several car icons
 * or moves on to the vehicle info page or the diagnosis package. The host activity must be a
 * DiagnoseController and may also be a TimerListener; both hold this fragment as listener until
 * onDestroyView clears them. A single Handler carries the auto-search timeout, a download hint and
 * delayed navigation, and each arriving result cancels the pending timeout. Subclasses supply the
 * UI through the abstract status, exit and initViews hooks.
 */
package com.renvenix.diagnose.Activity.diagnose.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renvenix.common.tools.LaunchUtils;
import com.renvenix.common.tools.model.AutoSearchSoftInfo;
import com.renvenix.common.tools.model.ResultFromAutoSearch;
import com.renvenix.diagnose.Activity.BaseFragment2;
import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseSession;
import com.renvenix.diagnose.Activity.diagnose.listener.ActivityResultHandler;
import com.renvenix.diagnose.Activity.diagnose.callback.DiagnoseController;
import com.renvenix.diagnose.Activity.diagnose.listener.InitListener;
import com.renvenix.diagnose.Activity.diagnose.listener.KeyEventListener;
import com.renvenix.diagnose.Activity.diagnose.listener.StatusListener;
import com.renvenix.diagnose.Activity.diagnose.listener.TimerListener;
import com.renvenix.diagnose.Common.FormatUtils;
import com.renvenix.framework.cache.DiagConfig;
import com.renvenix.diagnose.module.cloud.model.AutoCode;
import com.renvenix.diagnose.module.cloud.model.CloudVINInfo;
import com.renvenix.diagnose.module.dao.VinInfoDao;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.diagnose.module.icon.CarIconManager;
import com.renvenix.diagnose.order.EvtaVoOrderService;
import com.renvenix.diagnose.utils.SpecialLogUploader;
import com.renvenix.diagnose.widget.dialog.MessageDialog;
import com.renvenix.diagnose.widget.dialog.VinCarSelectDialog;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.framework.cache.PreferenceHelper;
import app.core.link.ConnectionManager;
import com.renvenix.physics.utils.LogUtils;
import com.renvenix.x431.diag.R;
import com.evratix.baseproject.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import app.config2.SignUtils;
import java.util.List;

/**
 * Acts as StatusListener for connection and search results, as ActivityResultHandler for the VIN
 * scan result and as KeyEventListener for hardware keys.
 */
public abstract class DiagnoseBaseFragment extends BaseFragment2 implements StatusListener, ActivityResultHandler, KeyEventListener {
    public Activity activity;
    /**
     * The msg.what codes that handler switches on; the three values must stay distinct or one case
     * would swallow another's messages.
     */
    protected final int msgAutoSearchTimeout = 0x2100; // 自动查询超时
    private final int msgSoftDownloadTip = 0x2101;
    private final int msgDelayedInit = 0x2102;
    /**
     * Delays used by startTimeout: 10 s for any timeout type other than timeoutKey, 30 s for
     * timeoutKey itself.
     */
    private final int timeoutShort = 10 * 1000;
    private final int timeoutLong = 30 * 1000;
    /**
     * Only a timeout message whose obj equals this string ends the search in handleMessage; other
     * types are logged and otherwise dropped.
     */
    private final String timeoutKey = "AUTOSEARCH_TIME_OUT";
    private MessageDialog exitDialog;

    protected DiagnoseController controller = null;

    /**
     * Request code matched in handleActivityResult for the VIN scan result.
     */
    private final int requestCodeScanVin = 0x1301;
    private TimerListener timerListener = null;
    private EvtaVoOrderService orderService;

    protected String vin = "";
    protected String plate = "";
    protected String carBrand = "";
    protected String carModel = "";
    protected String carYear = "";
    protected String softId = "";
    protected String engine = "";
    private String cylinders;
    private String camshaft;
    protected String extraInfo = "";
    private String displacement;  //排量

    protected boolean deviceConnected = false;
    protected boolean vinReady = false;
    protected boolean softReady = false;
    protected boolean checkPassed = false;
    protected boolean orderPlaced = false;


    /**
     * Entry mode, replaced by the "input_type" argument in onAttach and handed to
     * FormatUtils.applyInputType.
     */
    private String inputType = "8";

    /**
     * Set only by onMessage; updateVinDatabase does nothing while it is null.
     */
    private ResultFromAutoSearch autoSearchResult;
    private boolean paused = false;

    /**
     * True while decodeVin has saved a multi-vehicle bundle for selection; a single match with
     * plate auto-detect on clears it again.
     */
    private boolean vehicleListShown = false;
    /**
     * True when the plate came from the page arguments, false when it came from the session or not
     * at all.
     */
    private boolean licensePlateProvided = false;
    /**
     * True when the plate was taken from the session; navigateToDiagnose then takes the
     * VehicleInfoFragment branch even with auto-search on.
     */
    private boolean plateFromSession = false;

    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages that arrive after the fragment is detached are dropped, so late timeouts
            // and delayed tasks touch no detached view.
            if (!isAdded()) return;
            switch (msg.what) {
                // 自动查询超时
                case msgAutoSearchTimeout:
                    // msg.obj must be non-null here; startTimeout stores its argument there, so it
                    // must always be given a type.
                    String timeoutType = msg.obj.toString();
                    LogUtils.log("XEE", "超时类型:" + timeoutType);
                    if (timeoutKey.equals(timeoutType)) {
                        // In an input-type diagnosis the long timeout is ignored and the screen
                        // keeps waiting.
                        if (DiagnoseSession.getInstance().isDiagnoseType(DiagnoseSession.inputTypeFragmentName)) {
                            return;
                        }
                        if (SpecialLogUploader.isLogUploadEnabled()) {
                            DiagnoseSession.getInstance().stopDiagnose();
                        }
                        // A long timeout is reported like a result with empty code and softId:
                        // onResult decodes the VIN already held, or marks the VIN read as failed
                        // if there is none.
                        onResult(vin, "", "");
                    }
                    break;
                // 软件版本下载提示
                case msgSoftDownloadTip:
                    // The confirm button of this dialog exits the diagnosis (see showErrorDialog).
                    showErrorDialog(getString(R.string.soft_download_tip, softId), false);
                    break;
                case msgDelayedInit:
                    scheduleNavigation();
                    break;
            }
        }
    };

    // 启动超时计数器
    public void startTimeout(String timeoutType) {
        // Example: startTimeout("X") fires after 10 s and startTimeout(timeoutKey) after 30 s;
        // several calls queue several messages, and removeMessages(msgAutoSearchTimeout) cancels
        // them all at once.
        Message message = new Message();
        message.what = msgAutoSearchTimeout;
        message.obj = timeoutType;
        int timeout;
        if (!timeoutKey.equals(timeoutType)) {
            timeout = timeoutShort;
        } else {
            timeout = timeoutLong;
        }
        handler.sendMessageDelayed(message, timeout);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 获取微服务
        orderService = (EvtaVoOrderService) ARouter.getInstance().build("/app/EvtaVoOrderServiceImpl").navigation();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        // The host must implement DiagnoseController; otherwise attaching fails with a
        // ClassCastException naming the host.
        try {
            controller = (DiagnoseController) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement FragmentCallback.OnMenuOnClickListener");
        }

        // 获取计时器
        try {
            // TimerListener is optional: if the host is not one, the cast fails, the error is
            // logged and timerListener stays null, which onDestroyView checks.
            timerListener = (TimerListener) activity;
            if (timerListener != null) timerListener.setResultHandler(this);
        } catch (Exception e) {
            LogUtils.log("XEE", "BaseDiagnoseFragment infaceFragmentParent Error:" + e.toString());
        }

        // An "input_type" argument overrides the default entry mode before onActivityCreated
        // applies it.
        if (getArguments() != null) {
            if (getArguments().getString("input_type") != null) {
                inputType = getArguments().getString("input_type");
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Marks the session as in an automatic diagnosis; onDecodeSuccess clears diagnosing, and
        // onDestroyView resets both flags.
        DiagnoseSession.getInstance().setAutoDiagnose(true);
        DiagnoseSession.getInstance().setDiagnosing(true);
        controller.setKeyListener(this);
        controller.setStatusListener(this);
        setTitle2(R.string.intelligent_identification_vehicles);
        setTitleRightMenu(new int[]{R.drawable.select_right_top_btn_home});
        setTitleMenuButtonVisible(false);

        // Session diagnose data is cleared on every entry, before the plate is read from the
        // arguments or the session.
        DiagnoseSession.getInstance().clearDiagnoseData();
        // 车牌可来自页面参数或诊断会话
        Bundle bundle = getPageArguments();
        // A plate in the page arguments wins over the session plate; the session plate is blanked
        // once taken, so it is used for one entry only.
        if (bundle != null && bundle.containsKey("license_plate")) {
            DiagnoseConstants.LICENSEPLATE = bundle.getString("license_plate");
            LogUtils.log("XEE", "车牌:" + DiagnoseConstants.LICENSEPLATE);
            licensePlateProvided = true;
        } else if (!LaunchUtils.isBlankOrNull(DiagnoseSession.getInstance().getPlate())) {
            DiagnoseConstants.LICENSEPLATE = DiagnoseSession.getInstance().getPlate();
            DiagnoseSession.getInstance().setPlate("");
            LogUtils.log("XEE", "进入智能诊断 车牌是:" + DiagnoseConstants.LICENSEPLATE);
            plateFromSession = true;
        }

        // AutoDiagnoseFragment and ResetDiagnoseFragment keep the current input type instead of
        // applying inputType.
        if (!(this instanceof AutoDiagnoseFragment) && !(this instanceof ResetDiagnoseFragment)) {
            applyInputType();
        }
        LogUtils.log("XEE", "进入方式:" + inputType);
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
    }

    public void applyInputType() {
        FormatUtils.applyInputType(getActivity(), inputType);
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onFinish() {
        // Finishing starts the long timeout, so the search ends in onResult after 30 s unless a
        // result cancels it first.
        startTimeout(timeoutKey);
    }

    @Override
    public void onEnabledChanged(boolean enabled) {
        // A repeated enable while already connected changes nothing; a disable cancels the timeout
        // and exits with the disconnect flag set.
        if (deviceConnected && enabled) return;

        if (enabled) {
            deviceConnected = true;
        } else {
            handler.removeMessages(msgAutoSearchTimeout);
            exitDiagnose(true);
        }
        // 更新连接状态
        setDeviceStatus(deviceConnected);
    }

    @Override
    public void onResult(String vin, String code, String sid) {
        // Each result cancels any pending timeout before the fields are replaced; softId and
        // extraInfo are overwritten even when the VIN is blank.
        LogUtils.log("haizhi", "getVinByAutoSearch vin:" + vin + " softid:" + sid);
        handler.removeMessages(msgAutoSearchTimeout);
        this.vin = vin;
        this.softId = sid;
        this.extraInfo = code;

        // A blank VIN stops here with a failed VIN read; decoding runs only for a non-empty VIN.
        if (LaunchUtils.isBlankOrNull(this.vin)) {
            updateVinReadStatus(false);
            return;
        }

        updateVinReadStatus(true);
        decodeVin();
    }

    public void decodeVin()
    {
        // identifyVehicle answers through either callback: onRestore hands over decoded vehicle
        // fields in a bundle, onInit leads to a cloud auto-code query; both paths end in
        // onDecodeSuccess.
        DiagnoseSession.getInstance().identifyVehicle(context, vin, new InitListener() {
            @Override
            public void onRestore(Bundle bundle) {
                // Several candidate vehicles: with plate auto-detect on, a given plate adds an
                // empty "corrected" entry, while without a plate a one-entry list goes straight
                // on; the bundle is saved for selection only while vehicleListShown stays true.
                if (bundle.containsKey("vehicles_list")) {
                    vehicleListShown = true;
                    LogUtils.log("XEE", "智能识别到的VIN力洋查询后也返回多个结果，进入车型选择界面");
                    // 判断当前是否启用车牌查询，如果启用了则需要判断匹配结果为一个时直接进入诊断
                    boolean enable_license_plate_auto_detect = PreferenceHelper.getInstance(context).getBoolean("is_enable_license_plate_auto_detect", false);
                    if (enable_license_plate_auto_detect) {
                        if (licensePlateProvided) {
                            bundle.putString("corrected", "");
                        } else {
                            if (bundle.getParcelableArrayList("vehicles_list").size() == 1) {
                                // 只有一个匹配结果则直接进入诊断
                                vehicleListShown = false;
                            }
                        }
                    }

                    if (vehicleListShown) {
                        DiagnoseSession.getInstance().setSavedBundle(bundle);
                    }
                }
                // Each field is overwritten from the bundle, so a key the bundle lacks leaves that
                // field null rather than keeping its earlier value.
                softId = bundle.getString("autoCode");
                carModel = bundle.getString("market_car_model");
                carBrand = bundle.getString("carBrand");
                carYear = bundle.getString("year");
                plate = bundle.getString("plate");
                engine = bundle.getString("engine");
                cylinders = bundle.getString("cylinders");
                camshaft = bundle.getString("camshaft");
                displacement = bundle.getString("displacement");
                LogUtils.log("liubo", "BaseAIDiagnoseFragment  decodeVin完成 >>>>>>>>>>>>>>> m_PackageID == " + softId + " m_Brand == " + carBrand + " m_Model == " + carModel + " m_Year == " + carYear);
                onDecodeSuccess();
            }

            @Override
            public void onInit() {
                // The values in map must match the arguments passed to fetchAutoCode below (vin,
                // serial number, type "3" and 3), because the signature is computed over the map
                // with the stored token.
                String client_no = PreferenceHelper.getInstance(context).getString("serialNo");
                // The order service is looked up by route in onCreate. This call assumes it was
                // found.
                // Signed as CarInfoQuery's auto-code query (the service's one auto-code member).
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("app_id", "YOUR_APP_ID");
                map.put("ver", "5.3.0");
                map.put("vin", vin);
                map.put("cvn", "");
                map.put("type", "3");
                map.put("sn", client_no);
                String sign = SignUtils.signValuesHash(PreferenceHelper.getInstance(context).getString("token"), map);
                orderService.fetchAutoCode(vin, client_no, sign, "YOUR_APP_ID", "5.3.0", PreferenceHelper.getInstance(context).getString("user_id"), "", 3, new EvtaVoOrderService.AutoCodeCallback() {
                    @Override
                    public void onAutoCode(AutoCode autoCode) {
                        // The cloud answer replaces the vehicle fields the same way onRestore
                        // does; plate is not set on this path.
                        softId = autoCode.getAutoCode();
                        carModel = autoCode.getCarModel();
                        carBrand = autoCode.getCarBrand();
                        carYear = autoCode.getYear();
                        engine = autoCode.getEngine();
                        cylinders = autoCode.getCylinders();
                        camshaft = autoCode.getCamshaft();
                        displacement = autoCode.getDisplacement();
                        onDecodeSuccess();
                    }
                });
            }
        });
    }

    @Override
    public void onMessage(String json) {
        // The parsed VIN is published in DiagnoseConstants.VIN_CODE before onResult runs with an
        // empty code and the parsed soft ids.
        autoSearchResult = LaunchUtils.parseAutoSearchResult(json);

        DiagnoseConstants.VIN_CODE = autoSearchResult.getVin();
        onResult(autoSearchResult.getVin(), "", autoSearchResult.getSoftIds());
    }

    @Override
    public void onResultWithFlag(String vin, String code, String sid, boolean result) {
        // A failed check cancels the timeout and exits with the disconnect flag set; success only
        // updates the check status.
        if (result) {
            updateCheckStatus(true);
        } else {
            updateCheckStatus(false);
            handler.removeMessages(msgAutoSearchTimeout);
            exitDiagnose(true);
        }
    }

    private void onDecodeSuccess() {
        // Decode callbacks can return after the fragment is detached, so they stop here.
        if (!isAdded()) return;
        DiagnoseSession.getInstance().setDiagnosing(false);
        // Without a package the check fails; scheduleNavigation then only dismisses the exit
        // dialog, because navigateToDiagnose returns at once for a blank softId.
        if (LaunchUtils.isBlankOrNull(softId)) {
            LogUtils.log("liubo", "BaseAIDiagnoseFragment  updataCheckStatus == flase >>>>>>>>>>>>>>> ");
            updateCheckStatus(false);

            scheduleNavigation();
            return;
        }
        // softId is replaced by what selectDownloadedPackage returns for it, and that value
        // decides below whether a car icon must be chosen.
        softId = DiagnoseSession.getInstance().selectDownloadedPackage(context, softId);

        chooseSoftIcon();
    }

    /**
     * 一个softId对应多个车标时弹出车标选择
     */
    private void chooseSoftIcon() {
        // A comma list such as "A,B" goes to showCarIconSelect as ["A","B"]; the icon the user
        // picks supplies the final softId.
        if (!LaunchUtils.isBlankOrNull(softId) && softId.contains(",")) {
            showCarIconSelect(softId.split(","), new VinCarSelectDialog.CarIconSelectListener() {
                @Override
                public void onCarIconSelected(CarIcon carIcon) {
                    if (carIconDialog != null) {
                        carIconDialog.dismiss();
                    }
                    softId = carIcon.getSoftPackageId();
                    updateCheckStatus(true);
                }
            });
        } else {
            updateCheckStatus(true);
        }
    }

    public abstract void updateCheckStatus(boolean status);

    public abstract void updateVinReadStatus(boolean status);

    private void handleNoVin() {
        if (!LaunchUtils.isBlankOrNull(vin)) {
            scheduleNavigation();
        } else {
            if (!FormatUtils.checkSoftware(getActivity(), "", softId)) {
                handler.removeMessages(msgAutoSearchTimeout);
                exitDiagnose(false);
            }
        }
    }

    public abstract void exitDiagnose(boolean deviceDisconnect);

    public abstract void setDeviceStatus(boolean status);

    /**
     * Fills the vehicle model or year from the auto-search entry whose soft id equals softId
     * (ignoring case) and saves the combined record; only the first matching entry is used.
     */
    private void updateVinDatabase() {
        if (autoSearchResult == null) {
            return;
        } else {
            if (autoSearchResult.getAutoSearchSoftInfoArrayList().size() <= 0) {
                return;
            }
        }
        for (AutoSearchSoftInfo softInfo : autoSearchResult.getAutoSearchSoftInfoArrayList()) {
            if (softInfo.getSoftID().equalsIgnoreCase(softId)) {
                boolean bNeedUpdate = false;
                if (LaunchUtils.isBlankOrNull(carModel)) {
                    carModel = softInfo.getModel();
                    bNeedUpdate = true;
                }
                if (LaunchUtils.isBlankOrNull(carYear)) {
                    carYear = softInfo.getYear();
                    bNeedUpdate = true;
                }
                // The record is saved only if a field was actually filled and a VIN is known.
                if (bNeedUpdate && !LaunchUtils.isBlankOrNull(vin)) {
                    CloudVINInfo cloudVINInfo = new CloudVINInfo();
                    cloudVINInfo.setVin(vin);
                    cloudVINInfo.setPlate(plate);
                    cloudVINInfo.setPackage_id(softId);
                    cloudVINInfo.setModel(carModel);
                    cloudVINInfo.setYear(carYear);
                    cloudVINInfo.setCar_brand(carBrand);
                    cloudVINInfo.setEngine(engine);
                    cloudVINInfo.setCylinders(cylinders);
                    cloudVINInfo.setCamshaft(camshaft);
                    cloudVINInfo.setDisplacement(displacement);
                    LogUtils.log("XEE", "力洋没有返回车型或年款 但是AutoSearch返回了，更新一下VIN数据库：" + vin + " " + softId + " " + plate + " " + carBrand + " " + carModel + " " + carYear);
                    VinInfoDao.getInstance(context).saveVinInfo(cloudVINInfo);
                }
                break;
            }
        }
    }


    private void scheduleNavigation() {
        // Navigation runs 500 ms later on a new Handler; any exit dialog is dismissed first so it
        // does not stay over the next page.
        if (exitDialog != null) exitDialog.dismiss();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                navigateToDiagnose();
            }
        }, 500);
    }

    public abstract void initViews();

    private void navigateToDiagnose() {
        // Navigation needs both a package id and a VIN; without either it does nothing.
        if (LaunchUtils.isBlankOrNull(softId)) {
            return;
        }
        if (!LaunchUtils.isBlankOrNull(vin)) {
            updateVinDatabase();
            // Diagnose statuses 9 and 10, and the locked state, force the path below. Otherwise,
            // when auto-search is off or the plate came from the session, this branch shows the
            // vehicle's details on VehicleInfoFragment.
            if ((!FormatUtils.isAutoSearchEnabled(context) || plateFromSession)
                    && DiagnoseSession.getInstance().getDiagnoseMode() != 9
                    && DiagnoseSession.getInstance().getDiagnoseMode() != 10
                    && !FormatUtils.isLocked(context)) {
                // The bundle keys mirror those read from the identification bundle in onRestore,
                // such as "market_car_model", "year" and "autoCode".
                Bundle bundle = new Bundle();
                bundle.putString("vin", vin);
                bundle.putString("plate", plate);
                bundle.putString("carBrand", carBrand);
                bundle.putString("market_car_model", carModel);
                bundle.putString("year", carYear);
                bundle.putString("engine", engine);
                bundle.putString("displacement", displacement);
                bundle.putString("cylinders", cylinders);
                bundle.putString("camshaft", camshaft);
                bundle.putString("autoCode", softId);
                replaceFragment(VehicleInfoFragment.class.getName(), bundle, true);
                return;
            }
            // The mode is reset to 0 before checkSoftware starts the package; if the check fails,
            // the diagnosis exits without the disconnect flag.
            DiagnoseSession.getInstance().setDiagnoseMode(0);
            DiagnoseSession.getInstance().setCurrentFragment(VehicleInfoFragment.class.getName());
            if (!FormatUtils.checkSoftware(getActivity(), "", softId, 9)) {
                exitDiagnose(false);
            }
        }
    }

    public void showCarIconSelect(String[] vehicles, VinCarSelectDialog.CarIconSelectListener listener) {
        // Keeps only the ids (upper-cased, blanks skipped) whose icon is among the icons queried
        // for the device serial number. Two or more remaining icons open a dialog the user cannot
        // cancel, replacing any open one. One icon sets softId to its package id; none leaves
        // softId unchanged. In both of these cases the check is marked passed at once.
        if (vehicles == null) {
            return;
        }
        List<CarIcon> carIcons = new ArrayList<>();
        List<CarIcon> allIcons = CarIconManager.getInstance(activity).queryCarIcons(PreferenceHelper.getInstance(context).getString("serialNo", ""));
        for (String vehicle : vehicles) {
            if (!LaunchUtils.isBlankOrNull(vehicle)) {
                vehicle = vehicle.toUpperCase();
                if (CarIconManager.getInstance(activity).containsCarIcon(allIcons, vehicle)) {
                    carIcons.add(CarIconManager.getInstance(context).getCarIcon(vehicle));
                }
            }
        }
        if (!CollectionUtils.isEmpty(carIcons) && carIcons.size() > 1) {
            if (carIconDialog != null) {
                carIconDialog.dismiss();
            }
            carIconDialog = new VinCarSelectDialog(context, carIcons, listener);
            carIconDialog.setCancelable(false);
            carIconDialog.show();
        } else {
            if (!CollectionUtils.isEmpty(carIcons)) {
                softId = carIcons.get(0).getSoftPackageId();
            }
            updateCheckStatus(true);
        }
    }

    // 车标选择弹窗
    private VinCarSelectDialog carIconDialog = null;

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case requestCodeScanVin:
                // 接收到回传后如果没有VIN则不需要进行以后的操作
                if (resultCode != Activity.RESULT_OK && LaunchUtils.isBlankOrNull(vin)) {
                    break;
                }
                if (resultCode == Activity.RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        vin = bundle.getString("result");
                    }
                }
                if (!LaunchUtils.isBlankOrNull(vin)) {
                    // 保存VIN到历史记录
                    FormatUtils.saveVinList(context, vin, "vin_list");
                    // 更新UI
                    updateVinReadStatus(true);
                    DiagnoseConstants.VIN_CODE = vin;
                    FormatUtils.saveVin(getActivity(), vin);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes onAttach and onActivityCreated: the controller and timer drop this fragment as
        // listener, so no later events reach a destroyed view.
        DiagnoseSession.getInstance().setDiagnosing(false);
        if (carIconDialog != null) {
            carIconDialog.dismiss();
        }
        if (exitDialog != null) {
            exitDialog.dismiss();
        }
        if (controller != null) {
            controller.setKeyListener(null);
            controller.setStatusListener(null);
        }
        if (timerListener != null) timerListener.setResultHandler(null);
        DiagnoseSession.getInstance().setDiagnoseMode(0);
        DiagnoseSession.getInstance().setAutoDiagnose(false);
    }

    public void refreshPage() {
    }

    /** Reads the VIN from the vehicle again: runs the auto-search package (DiagnoseActivity gives it its entry arguments). */
    public void startAutoSearch() {
        FormatUtils.startDiagnose(getActivity(), "", DiagConfig.PRODUCT_AUTOSEARCH);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A configuration change rebuilds the subclass views through initViews.
        initViews();
    }

    @Override
    public long getTimestamp() {
        return 0;
    }

    @Override
    public boolean onKeyEvent(KeyEvent event) {
        return false;
    }

    @Override
    public void onBackPressed() {
    }

    // 实体按键事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back asks for confirmation while log upload is on or a device is connected; otherwise it
        // closes the connection and finishes the activity. The key is consumed either way.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (SpecialLogUploader.isLogUploadEnabled() || deviceConnected) {
                showExitDialog();
                return true;
            } else {
                ConnectionManager.getInstance().closeConnection();
                getActivity().finish();
                return true;
            }
        }
        return false;
    }

    private void showExitDialog() {
        // The "yes" button stops the diagnosis, cancels the timeout and exits without the
        // disconnect flag; "no" only closes the dialog.
        exitDialog = new MessageDialog(getActivity(), R.string.dialog_diagnose_exit);
        exitDialog.setButtonMode(2);
        exitDialog.setSecondButton(R.string.no, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
            }
        });
        exitDialog.setFirstButton(R.string.yes, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DiagnoseSession.getInstance().stopDiagnose();
                handler.removeMessages(msgAutoSearchTimeout);
                exitDiagnose(false);
                exitDialog.dismiss();
            }
        });
        exitDialog.show();
    }

    private void showErrorDialog(String errorMsg, boolean enableCancel) {
        // Any open exit dialog is replaced, so exitDialog always refers to the dialog on screen.
        if (exitDialog != null) {
            exitDialog.dismiss();
            exitDialog = null;
        }
        exitDialog = new MessageDialog(getActivity(), getString(R.string.dialog_title_default), errorMsg, true);
        exitDialog.setFirstButton(R.string.btn_confirm, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
                handler.removeMessages(msgAutoSearchTimeout);
                exitDiagnose(false);
            }
        });
        exitDialog.setCancelable(enableCancel);
        exitDialog.show();
    }
}
