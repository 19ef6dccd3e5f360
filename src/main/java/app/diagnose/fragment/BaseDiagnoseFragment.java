/*
 * Abstract base fragment that identifies a vehicle before diagnosis and then starts it. An
 * AutoSearch result comes in through showTitle or showDialog. decodeVin has DiagnoseManager look
 * up the VIN, and its StateCallback fills the vehicle fields. refreshCheckStatus and
 * resolveSoftPackage then settle on a single soft package id, and startDiagnosis either runs the
 * software check or pushes a VehicleInfoFragment. The shared handler carries delayed timeout
 * messages that end or continue the flow. onAttach must supply a DiagnoseView activity before
 * onActivityCreated registers this fragment with it, and onDestroyView unregisters it. Subclasses
 * draw the UI through initView, setVinKnown, setCheckEnabled, updateProgress and finishDiagnose.
 */
package app.diagnose.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;

import com.renvenix.common.tools.model.AutoSearchSoftInfo;
import com.renvenix.common.tools.model.ResultFromAutoSearch;
import com.renvenix.diagnose.Activity.diagnose.fragment.ResetDiagnoseFragment;
import com.renvenix.diagnose.Activity.diagnose.fragment.VehicleInfoFragment;
import androidx.fragment.app.Fragment;
import com.renvenix.diagnose.module.cloud.model.CloudVINInfo;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.diagnose.order.EvtaVoOrderService;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.x431.diag.R;
import com.evratix.common.utils.MLog;

import app.diagnose.ui.BaseFragment2;
import app.diagnose.manager.DiagnoseManager;
import com.renvenix.diagnose.Common.FormatUtils;
import app.vin.store.VinInfoStore;
import app.diagnose.util.ScannerUtils;
import app.diag.datastream.AppUtils;
import app.dialog.MessageDialog;
import app.dialog.VinSelectDialog;
import diagnose.ui.callback.DiagnoseView;
import diagnose.ui.callback.KeyActivityHandler;
import diagnose.ui.callback.KeyCallback;
import diagnose.ui.callback.MessageView;
import diagnose.ui.callback.StateCallback;
import diagnose.ui.callback.TabListener;
import com.renvenix.diagnose.module.icon.CarIconManager;
import com.renvenix.framework.cache.PreferenceHelper;
import app.core.link.ConnectionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 诊断页面基类
 */
public abstract class BaseDiagnoseFragment extends BaseFragment2
        implements KeyCallback, MessageView, KeyActivityHandler {

    // 消息
    public final int MSG_AUTOSEARCH = 0x2100;
    /**
     * Codes that the handler's switch dispatches on; MSG_AUTOSEARCH carries the timeout type
     * string in msg.obj.
     */
    private final int MSG_TIME_OUT_DELAYED = 0x2101;
    private final int MSG_CHECK_VIN = 0x2102;
    /**
     * startTimeout waits LONG_TIMEOUT_MS (30 s) when the type equals TIME_OUT_TYPE and
     * SHORT_TIMEOUT_MS (10 s) for any other type.
     */
    private final int SHORT_TIMEOUT_MS = 10000;
    private final int LONG_TIMEOUT_MS = 30000;
    /**
     * Type string that dismissDialog passes to startTimeout; handleMessage acts on MSG_AUTOSEARCH
     * only when msg.obj matches it.
     */
    private final String TIME_OUT_TYPE = "AUTOSEARCH_TIME_OUT";

    /**
     * Cast from the host activity in onAttach, so it is null before attach. Used to register this
     * fragment and to show VehicleInfoFragment.
     */
    public DiagnoseView activityCallback = null;
    private final int REQUEST_VIN_SCAN = 0x1301;
    /**
     * Optional: left null when the activity does not implement TabListener.
     */
    private TabListener parentCallback = null; // 与父Activity交互

    /**
     * Shared vehicle state. It is overwritten by showDialog, by the VIN scan result, and by
     * decodeVin's restoreState bundle; startDiagnosis reads it.
     */
    public String vin = ""; // 车架号
    public String cvn = "";
    public String plate = "";
    public String carBrand = "";
    public String model = "";
    public String year = "";
    /**
     * Can hold a comma-separated list of ids until resolveSoftPackage or showVehicleChoices
     * narrows it to one.
     */
    public String softPackageId = "";
    public String engine = "";
    /**
     * Set only from the restoreState bundle, so these stay null until a VIN decode returns.
     */
    private String cylinders;
    private String displacement;
    private String camshaft;
    public String cvnValue = ""; // AutoSearch返回的CVN值

    /**
     * Default input mode. onAttach replaces it with the "input_type" argument when one is present,
     * and openInputMode passes it to FormatUtils.applyInputType.
     */
    private String inputType = "8";

    /**
     * Becomes true on the first setLoading(true). After that the back key shows the exit dialog
     * even when no connection is open.
     */
    public boolean vinConfirmed = false;

    public boolean statusFlag = false;
    public boolean modeFlag = false;
    public boolean checkFlag = false;
    public boolean resultFlag = false;

    private boolean paused = false;

    /**
     * Parsed AutoSearch result from showTitle; updateVinRecord reads its soft info list.
     */
    private ResultFromAutoSearch searchResult;

    private boolean vehicleChoiceShown = false;
    /**
     * Record where DiagnoseConstants.LICENSEPLATE came from. A plate from the intent changes
     * restoreState; a plate from the manager changes startDiagnosis.
     */
    private boolean plateFromIntent = false;
    private boolean plateFromManager = false;

    private EvtaVoOrderService orderService;

    public Activity activity2;

    /**
     * Finds the first AutoSearch entry whose soft id equals softPackageId, ignoring case, and
     * fills model and year from it only where they are blank. A record is saved only if a field
     * was filled and a VIN exists. Example: model "" and year "2015" takes the entry's model,
     * keeps "2015" and saves.
     */
    private void updateVinRecord() {
        if (searchResult != null) {
            if (searchResult.getAutoSearchSoftInfoArrayList().size() > 0) {
                for (AutoSearchSoftInfo item : searchResult.getAutoSearchSoftInfoArrayList()) {
                    if (item.getSoftID().equalsIgnoreCase(softPackageId)) {
                        boolean saveRecord = false;
                        if (ScannerUtils.isEmptyOrNull(model)) {
                            model = item.getModel();
                            saveRecord = true;
                        }
                        if (ScannerUtils.isEmptyOrNull(year)) {
                            year = item.getYear();
                            saveRecord = true;
                        }
                        if (saveRecord && !ScannerUtils.isEmptyOrNull(vin)) {
                            CloudVINInfo record = new CloudVINInfo();
                            record.setVin(vin);
                            record.setPlate(plate);
                            record.setPackage_id(softPackageId);
                            record.setModel(model);
                            record.setYear(year);
                            record.setCar_brand(carBrand);
                            record.setEngine(engine);
                            record.setCylinders(cylinders);
                            record.setCamshaft(camshaft);
                            record.setDisplacement(displacement);
                            MLog.e("XEE", "力洋没有返回车型或年款 但是AutoSearch返回了，更新一下VIN数据库："
                                    + vin + " " + softPackageId + " " + plate
                                    + " " + carBrand + " " + model + " " + year);
                            VinInfoStore.getInstance(context).saveVinInfo(record);
                        }
                        // Stops at the first matching entry, so a later duplicate soft id is
                        // ignored.
                        break;
                    }
                }
            }
        }
    }

    /**
     * Built with the no-argument constructor, so it is bound to the looper of the thread that
     * constructs the fragment.
     */
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Delayed messages can arrive after the fragment is detached. Without this check,
            // getString and the dialogs would run with no host.
            if (!isAdded()) {
                return;
            }
            switch (msg.what) {
                case MSG_AUTOSEARCH:
                    // AutoSearch 超时后仅用已有的VIN继续
                    String timeoutType = msg.obj.toString();
                    MLog.e("XEE", "超时类型:" + timeoutType);
                    if (TIME_OUT_TYPE.equals(timeoutType)) {
                        // In AI diagnosis mode the timeout is dropped and nothing further happens.
                        if (DiagnoseManager.getInstance().isDiagType(DiagnoseManager.aiDiagFragmentName)) {
                            return;
                        }
                        if (AppUtils.isConnected()) {
                            DiagnoseManager.getInstance().resetDiagState();
                        }
                        // Continues with whatever VIN is already known and an empty soft id. With
                        // an empty VIN, showDialog only calls setVinKnown(false).
                        showDialog(vin, "", "");
                    }
                    break;
                case MSG_TIME_OUT_DELAYED:
                    showMessageDialog(getString(
                            R.string.soft_download_tip, softPackageId), false);
                    break;
                case MSG_CHECK_VIN:
                    dismissDialogThenProceed();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void showDialog(String VinCode, String cvn, String softid) {
        MLog.e("devtest", "getVinByAutoSearch vin:" + VinCode + " softid:" + softid);
        handler.removeMessages(MSG_AUTOSEARCH);
        vin = VinCode;
        softPackageId = softid;
        cvnValue = cvn;

        if (ScannerUtils.isEmptyOrNull(VinCode)) {
            setVinKnown(false);
        } else {
            setVinKnown(true);
            decodeVin();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case REQUEST_VIN_SCAN:
                if (resultCode == Activity.RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        vin = bundle.getString("result");
                    }
                }
                // Runs whenever vin is non-empty, so a cancelled scan still re-saves a VIN that
                // was already held.
                if (!ScannerUtils.isEmptyOrNull(vin)) {
                    // 扫描结果保存到缓存中
                    FormatUtils.saveVinList(context, vin, "vin_list");
                    setVinKnown(true);
                    DiagnoseConstants.VIN_CODE = vin;
                    FormatUtils.saveVin(getActivity(), vin);
                }
                break;
        }
    }

    @Override
    public void showTitle(String strRet) {
        searchResult = ScannerUtils.parseAutoSearchResult(strRet);
        DiagnoseConstants.VIN_CODE = searchResult.getVin();
        showDialog(searchResult.getVin(), "", searchResult.getSoftIds());
    }

    @Override
    public void dismissDialog() {
        startTimeout(TIME_OUT_TYPE);
    }

    public abstract void initView();

    private VinSelectDialog vehicleChoiceDialog = null;

    /**
     * A comma means several candidate packages: "A,B" is split into {"A","B"} and offered through
     * showVehicleChoices, and a pick replaces softPackageId. A single id enables the check at
     * once.
     */
    private void resolveSoftPackage() {
        if (!ScannerUtils.isEmptyOrNull(softPackageId)
                && softPackageId.contains(",")) {
            // 有多选项，弹出信息框供选择
            String[] pkg_arr = softPackageId.split(",");
            showVehicleChoices(pkg_arr, new VinSelectDialog.OnCarSelectListener() {

                @Override
                public void onCarSelected(CarIcon car) {
                    if (vehicleChoiceDialog != null) {
                        vehicleChoiceDialog.dismiss();
                    }
                    softPackageId = car.getSoftPackageId();
                    setCheckEnabled(true);
                }
            });
        } else {
            setCheckEnabled(true);
        }
    }

    /**
     * Turns auto diagnose off first. With no package id it disables the check and dismisses the
     * dialog; the delayed startDiagnosis then returns early because softPackageId is empty.
     */
    private void refreshCheckStatus() {
        if (!isAdded()) {
            return;
        }
        DiagnoseManager diagnoseManager = DiagnoseManager.getInstance();
        diagnoseManager.setAutoDiagnose(false);
        if (ScannerUtils.isEmptyOrNull(softPackageId)) {
            MLog.e("devuser", "BaseAIDiagnoseFragment  updataCheckStatus == flase >>>>>>>>>>>>>>> ");
            setCheckEnabled(false);
            dismissDialogThenProceed();
        } else {
            // The manager may map the id before splitting, so the comma test applies to the
            // resolved value.
            softPackageId = diagnoseManager.resolvePackageId(context, softPackageId);
            resolveSoftPackage();
        }
    }

    /**
     * With a VIN present it goes straight on to diagnosis. Otherwise it runs the software check
     * with an empty VIN and ends the flow if the check returns false.
     */
    private void handleMissingVin() {
        if (!ScannerUtils.isEmptyOrNull(vin)) {
            dismissDialogThenProceed();
            return;
        }
        boolean result = FormatUtils.checkSoftware(getActivity(), "",
                softPackageId);
        if (!result) {
            handler.removeMessages(MSG_AUTOSEARCH);
            finishDiagnose(false);
        }
    }

    /**
     * startDiagnosis runs 500 ms later on a new Handler bound to the calling thread's looper. This
     * post is separate from the fragment handler, so removeMessages does not cancel it.
     */
    private void dismissDialogThenProceed() {
        if (messageDialog != null) {
            messageDialog.dismiss();
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startDiagnosis();
            }
        }, 500);
    }

    /**
     * 开始诊断
     */
    private void startDiagnosis() {
        // Both a package id and a VIN are required; if either is missing the call does nothing.
        if (ScannerUtils.isEmptyOrNull(softPackageId)
                || ScannerUtils.isEmptyOrNull(vin)) {
            return;
        }
        // 保存信息到数据库
        updateVinRecord();
        // && binds tighter than ||, so the condition reads (AutoSearch enabled and plate not from
        // the manager) or mode 9 or mode 10 or locked. Every one of these cases resets the mode to
        // 0 and runs checkSoftware with 9 instead of opening the vehicle info page.
        if (FormatUtils.isAutoSearchEnabled(context) && !plateFromManager
                || DiagnoseManager.getInstance().getDiagMode() == 9
                || DiagnoseManager.getInstance().getDiagMode() == 10
                || FormatUtils.isLocked(context)) {
            DiagnoseManager.getInstance().setDiagMode(0);
            DiagnoseManager.getInstance().setCurrentFragmentName(VehicleInfoFragment.class.getName());
            if (!FormatUtils.checkSoftware(getActivity(), "",
                    softPackageId, 9)) {
                finishDiagnose(false);
            }
        } else {
            // The bundle keys match those read in restoreState, so VehicleInfoFragment receives
            // the decoded vehicle unchanged.
            Bundle bundle = new Bundle();
            bundle.putString("vin", vin);
            bundle.putString("plate", plate);
            bundle.putString("carBrand", carBrand);
            bundle.putString("market_car_model", model);
            bundle.putString("year", year);
            bundle.putString("engine", engine);
            bundle.putString("displacement", displacement);
            bundle.putString("cylinders", cylinders);
            bundle.putString("camshaft", camshaft);
            bundle.putString("autoCode", softPackageId);
            VehicleInfoFragment vehicleInfo = new VehicleInfoFragment();
            vehicleInfo.setPageArguments(bundle);
            activityCallback.showFragment(vehicleInfo, VehicleInfoFragment.class.getName(), true);
        }
    }

    private MessageDialog messageDialog;

    /**
     * Replaces any open message dialog. Confirming cancels the AutoSearch timeout and ends
     * diagnosis without staying on the page.
     */
    private void showMessageDialog(String message, final boolean isCancel) {
        if (messageDialog != null) {
            messageDialog.dismiss();
            messageDialog = null;
        }
        messageDialog = new MessageDialog(this.getActivity(),getString(R.string.dialog_title_default), message, true);
        messageDialog.setAlphaOnClickListener(R.string.btn_confirm, false,
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        messageDialog.dismiss();
                        handler.removeMessages(MSG_AUTOSEARCH);
                        finishDiagnose(false);
                    }

                });
        messageDialog.setCancelable(isCancel);
        messageDialog.show();
    }

    /**
     * 返回退出诊断软件的提示框
     */
    private void showExitDialog() {
        // Reuses the messageDialog field, so onDestroyView dismisses this dialog too. "Yes" resets
        // the diagnose state and cancels the timeout before finishing.
        messageDialog = new MessageDialog(getActivity(),
                R.string.dialog_diagnose_exit);
        messageDialog.setButtonBackground(2);
        messageDialog.setBetaOnClickListener(R.string.no, false,
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        messageDialog.dismiss();
                    }

                });
        messageDialog.setAlphaOnClickListener(R.string.yes, true,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DiagnoseManager.getInstance().resetDiagState();
                        handler.removeMessages(MSG_AUTOSEARCH);
                        finishDiagnose(false);
                        messageDialog.dismiss();
                    }

                });
        messageDialog.show();
    }

    public void openInputMode() {
        FormatUtils.applyInputType(this.getActivity(), inputType);
    }

    /**
     * Hands the VIN to DiagnoseManager with a callback. onReady goes straight to
     * refreshCheckStatus; restoreState first copies the decoded vehicle from the returned bundle.
     */
    public void decodeVin() {
        StateCallback stateCallback = new StateCallback() {
            @Override
            public void onReady() {
                refreshCheckStatus();
            }

            @Override
            public void restoreState(Bundle extraBundle) {
                // "vehicles_list" means the VIN matched several vehicles. With plate auto-detect
                // on, a plate from the intent adds an empty "corrected" entry, and a list of
                // exactly one vehicle cancels the choice page. The bundle is stored in the manager
                // only if the choice page still applies.
                if (extraBundle.containsKey("vehicles_list")) {
                    vehicleChoiceShown = true;
                    MLog.e("XEE", "智能识别到的VIN力洋查询后也返回多个结果，进入车型选择界面");
                    // VIN号识别到多个结果
                    if (PreferenceHelper.getInstance(context).getBoolean(
                            "is_enable_license_plate_auto_detect", false)) {
                        if (plateFromIntent) {
                            extraBundle.putString("corrected",
                                    "");
                        } else if (extraBundle
                                .getParcelableArrayList("vehicles_list")
                                .size() == 1) {
                            // 力洋查询到一辆车的时候不进入车辆选择界面
                            vehicleChoiceShown = false;
                        }
                    }
                    if (vehicleChoiceShown) {
                        DiagnoseManager.getInstance().setExtraBundle(
                                extraBundle);
                    }
                }
                // Each field is overwritten even when its key is absent, in which case it becomes
                // null.
                softPackageId = extraBundle
                        .getString("autoCode");
                model = extraBundle
                        .getString("market_car_model");
                carBrand = extraBundle.getString("carBrand");
                year = extraBundle.getString("year");
                plate = extraBundle.getString("plate");
                engine = extraBundle.getString("engine");
                cylinders = extraBundle
                        .getString("cylinders");
                camshaft = extraBundle
                        .getString("camshaft");
                displacement = extraBundle
                        .getString("displacement");
                MLog.e("devuser", "BaseAIDiagnoseFragment" + "  decodeVin完成 >>>>>>>>>>>>>>> m_PackageID == " +
                        softPackageId + " m_Brand == " + carBrand + " " + "m_Model == " + model + " m_Year == " + year);
                refreshCheckStatus();
            }
        };

        DiagnoseManager.getInstance().checkVinAndShowDialog(context, vin, stateCallback);
    }

    /**
     * Example: startTimeout(TIME_OUT_TYPE) posts MSG_AUTOSEARCH after 30000 ms, and any other type
     * posts it after 10000 ms. Earlier posts stay queued until showDialog or a finish path removes
     * them.
     */
    public void startTimeout(String type) {
        Message msg = new Message();
        msg.what = MSG_AUTOSEARCH;
        msg.obj = type;
        int timeoutMS = SHORT_TIMEOUT_MS;
        if (TIME_OUT_TYPE.equals(type)) {
            timeoutMS = LONG_TIMEOUT_MS;
        }
        handler.sendMessageDelayed(msg, timeoutMS);
    }

    public abstract void finishDiagnose(boolean stay_on_page);

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        DiagnoseManager diagnoseManager = DiagnoseManager.getInstance();
        diagnoseManager.setAiDiagnosing(true);
        diagnoseManager.setAutoDiagnose(true);
        activityCallback.addCallback(this);
        activityCallback.setMessageView(this);
        setTitleRes(R.string.intelligent_identification_vehicles);
        setRightMenuIcons(R.drawable.select_right_top_btn_home);
        setNavBarVisible(false);
        diagnoseManager.clearDiagInfo();
        Bundle args = getFragmentArguments();
        if (args != null && args.containsKey("license_plate")) {
            DiagnoseConstants.LICENSEPLATE = args.getString(
                    "license_plate");
            MLog.e("XEE", "车牌:" + DiagnoseConstants.LICENSEPLATE);
            plateFromIntent = true;
        } else {
            String plateFromDiagManager = DiagnoseManager.getInstance().getScanPlate();
            if (!ScannerUtils.isEmptyOrNull(plateFromDiagManager)) {
                DiagnoseConstants.LICENSEPLATE = plateFromDiagManager;
                // 清空
                DiagnoseManager.getInstance().setScanPlate("");
                MLog.e("XEE", "进入智能诊断 车牌是:" + DiagnoseConstants.LICENSEPLATE);
                plateFromManager = true;
            }
        }

        // AutoDiagnoseFragment2 and ResetDiagnoseFragment keep the current input mode.
        if (!(this instanceof AutoDiagnoseFragment2) 
            && !((Fragment) this instanceof ResetDiagnoseFragment)) {
            openInputMode();
        }
        MLog.e("XEE", "进入方式:" + inputType);

        // Called last so subclasses see the plate flags and the input mode already set.
        initView();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        activity2 = activity;
        try {
            activityCallback = (DiagnoseView) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement FragmentCallback.OnMenuOnClickListener");
        }

        try {
            parentCallback = (TabListener) activity;
            if (parentCallback != null) {
                parentCallback.setTabContent(this);
            }
        } catch (Exception e) {
            MLog.e("XEE", "BaseDiagnoseFragment infaceFragmentParent Error:"
                    + e.toString());
        }

        if (getArguments() != null) {
            if (getArguments().getString("input_type") != null) {
                inputType = getArguments().getString("input_type");
            }
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        initView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderService = (EvtaVoOrderService) com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/app/EvtaVoOrderServiceImpl").navigation();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        DiagnoseManager.getInstance().setAutoDiagnose(false);
        if (vehicleChoiceDialog != null) {
            vehicleChoiceDialog.dismiss();
        }
        if (this.messageDialog != null) {
            this.messageDialog.dismiss();
        }
        if (activityCallback != null) {
            activityCallback.addCallback(null);
            activityCallback.setMessageView(null);
        }
        if (parentCallback != null) {
            parentCallback.setTabContent(null);
        }
        DiagnoseManager.getInstance().setDiagMode(0);
        DiagnoseManager.getInstance().setAiDiagnosing(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (AppUtils.isConnected() || vinConfirmed) {
                        showExitDialog();
                    } else {
                        ConnectionManager.getInstance().closeConnection();
                        getActivity().finish();
                    }
                    // 屏蔽掉其它监听事件
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public void onExit() {
    }

    @Override
    public boolean onKeyEvent(KeyEvent event) {
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
    }

    @Override
    public long getTimeoutMillis() {
        return 0;
    }

    @Override
    public void setLoading(boolean show) {
        if (vinConfirmed && show) {
            return;
        }
        if (show) {
            vinConfirmed = true;
        } else {
            handler.removeMessages(MSG_AUTOSEARCH);
            finishDiagnose(true);
        }
        updateProgress(vinConfirmed);
    }

    @Override
    public void showConfirm(String str1, String str2, String str3,
                            boolean keepShown) {
        if (keepShown) {
            setCheckEnabled(true);
        } else {
            setCheckEnabled(false);
            handler.removeMessages(MSG_AUTOSEARCH);
            finishDiagnose(true);
        }
    }

    /**
     * 更新进度
     *
     * @param confirmed 是否已确认
     */
    public abstract void updateProgress(boolean confirmed);

    /**
     * 更新VIN信息
     *
     * @param known 是否已获取到VIN
     */
    public abstract void setVinKnown(boolean known);

    /**
     * 更新检测状态
     *
     * @param enabled 是否已确定软件包
     */
    public abstract void setCheckEnabled(boolean enabled);

    public abstract void onNextStep();

    /**
     * Upper-cases each non-empty id and keeps it only if its car icon is among those listed for
     * the stored serial number. Example: {"ab","cd"} with only AB installed auto-selects AB and
     * enables the check without calling the listener. Two or more matches open a non-cancellable
     * picker. Zero matches change nothing.
     */
    public void showVehicleChoices(String[] pkg_array,
                                   VinSelectDialog.OnCarSelectListener listener) {
        if (pkg_array == null) {
            return;
        }
        List<CarIcon> vehicleChoices = new ArrayList<CarIcon>();
        List<CarIcon> carIcons = CarIconManager.getInstance(activity2)
                .queryCarIcons(
                        PreferenceHelper.getInstance(context).getString("serialNo", ""));
        for (String id : pkg_array) {
            if (!ScannerUtils.isEmptyOrNull(id)) {
                id = id.toUpperCase();
                if (CarIconManager.getInstance(activity2).containsCarIcon(carIcons,
                        id)) {
                    vehicleChoices.add(CarIconManager.getInstance(context)
                            .getCarIcon(id));
                }
            }
        }
        if (vehicleChoices.size() == 1) {
            softPackageId = vehicleChoices.get(0).getSoftPackageId();
            setCheckEnabled(true);
        } else if (vehicleChoices.size() > 1) {
            if (vehicleChoiceDialog != null) {
                vehicleChoiceDialog.dismiss();
            }
            vehicleChoiceDialog = new VinSelectDialog(context, vehicleChoices,
                    listener);
            vehicleChoiceDialog.setCancelable(false);
            vehicleChoiceDialog.show();
        }
    }

}
