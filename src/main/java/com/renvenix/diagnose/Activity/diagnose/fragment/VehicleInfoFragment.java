/*
 * Shows one vehicle's identity (VIN, plate, brand, model, year and engine) on a single-page
 * ViewPager, and lets the user start diagnosis, open repair records or scan a licence plate. The
 * values come from the page arguments or, when there are none, from the DiagnoseSession's current
 * car info. loadCarInfo fills the views, then loadCarIcon resolves the brand, starts loadDiagInfo
 * and saves the record through VinInfoDao. initViews rebuilds the page on each onResume (unless a
 * scan result just arrived) and on every configuration change. The fragment registers as the
 * host's result handler and key listener, unregisters in releaseCallbacks, and mirrors several
 * values into static DiagnoseConstants fields that other screens share.
 */
package com.renvenix.diagnose.Activity.diagnose.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvenix.common.tools.LaunchUtils;
import com.renvenix.diagnose.Activity.BaseFragment2;
import com.renvenix.diagnose.Activity.CloudDiagnose.CarVersionLoader;
import com.renvenix.diagnose.Activity.CloudDiagnose.PlateImageUpload;
import com.renvenix.diagnose.Activity.diagnose.adapter.ViewPagerAdapter;
import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseSession;
import com.renvenix.diagnose.Activity.diagnose.listener.ActivityResultHandler;
import com.renvenix.diagnose.Activity.diagnose.callback.DiagnoseController;
import com.renvenix.diagnose.Activity.diagnose.listener.KeyEventListener;
import com.renvenix.diagnose.Activity.diagnose.listener.TimerListener;
import com.renvenix.diagnose.Activity.diagnose.view.DrawerController;
import com.renvenix.diagnose.Common.FormatUtils;
import com.renvenix.diagnose.module.base.ResultListener;
import com.renvenix.diagnose.module.cloud.model.CloudVINInfo;
import com.renvenix.diagnose.module.dao.VinInfoDao;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.diagnose.module.icon.CarIconManager;
import com.evratix.baseproject.utils.FastClickUtil;
import com.renvenix.diagnose.widget.dialog.MessageDialog;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.physics.utils.LogUtils;
import com.renvenix.socket.utils.DiagCarInfo;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;

/**
 * The host activity must implement DiagnoseController, which onAttach enforces; TimerListener is
 * optional and only needed to receive scan results.
 */
public class VehicleInfoFragment extends BaseFragment2 implements View.OnClickListener,ActivityResultHandler, KeyEventListener {
    private TextView vinView;
    private TextView plateView;
    private TextView brandView;
    private TextView modelView;
    private TextView yearView;

    private TextView diagInfoView;
    private RelativeLayout diagnoseButton;
    private RelativeLayout repairRecordButton;
    private LinearLayout scanPlateButton;

    private TextView engineView;
    private TextView engineSizeView;

    private RelativeLayout emptyLayout;
    
    private View infoView;

    private TextView diagnoseView;
    private TextView scanHistoryView;

    private String autoCode;
    private String vin = "";
    private String plate = "";
    private String carBrand = "";
    private String marketCarModel = "";
    private String year = "";
    private String engine;
    private String displacement;
    private String cylinders;
    private String camshaft;
    private String engineSizeText = "";
    /**
     * Passed to the scanner launch and matched in handleActivityResult; it must be a final
     * constant because it serves as a switch case label.
     */
    private final int scanRequestCode = 4866;
    private TimerListener parentCallback = null;

    private ViewPagerAdapter pagerAdapter;
    private ViewPager viewPager = null;

    /**
     * Set by FormatUtils.isHistoryLayout in initViews; it picks the layout, and so decides which
     * optional views (the plate view, or the engine and diag views) get assigned.
     */
    private boolean historyMode = true;
    /**
     * False while the car icon for autoCode is not downloaded; onResume then retries loadCarIcon,
     * and the handler's done message sets it back to true.
     */
    private boolean downloadDone = true;
    protected DiagnoseController fragmentCallback = null;
    /**
     * Cleared by a scan result so that the next onResume keeps the current views and the newly
     * shown plate instead of rebuilding them; onResume sets it back to true afterwards.
     */
    private boolean resumeRefresh = true;
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            DrawerController.getInstance().initDrawerLayout(getActivity(), false);
            // The cast fails at attach time, so a host without DiagnoseController is reported at
            // once instead of failing later when the callbacks are used.
            fragmentCallback = (DiagnoseController) activity;

        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement FragmentCallback.OnMenuOnClickListener");
        }
    }
    @Override
    public View createView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the ViewPager shell is inflated here; initViews builds the info page later, from
        // onResume or a configuration change.
        final View viewGroup = layoutInflater.inflate(R.layout.layout_viewpager, container, false);
        viewPager = (ViewPager)viewGroup.findViewById(R.id.pager);
        if (fragmentCallback != null) {
            fragmentCallback.setKeyListener(this);
        }
        return viewGroup;
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        try {
            // A failed cast is only logged and parentCallback stays null, so scan results are then
            // never routed to this fragment.
            parentCallback = (TimerListener) getActivity();
            if (parentCallback != null)
                parentCallback.setResultHandler(this);
        } catch (Exception e) {
            LogUtils.log("XEE", "infaceFragmentParent Error:" + e.toString());
        }
        setTitleRightMenu(new int[] {R.drawable.select_right_top_btn_home});
        setTitleMenuButtonVisible(false);
        // Removes any leftover report fragment from the activity and turns auto diagnose on;
        // onDestroyView turns auto diagnose back off.
        DiagnoseSession.getInstance().detachFragment(getActivity(), CloudReportFragment.class.getName());
        DiagnoseSession.getInstance().setAutoDiagnose(true);
    }
    
    
    private void initViews() {
        // Each branch assigns only its own optional view fields, so the code below and in
        // loadCarInfo null-checks plateView, engineView, engineSizeView and diagInfoView before
        // using them.
        historyMode = FormatUtils.isHistoryLayout();

        LayoutInflater inflater = getActivity().getLayoutInflater();
        if(historyMode){
            setTitle2(R.string.Historical_records_title_txt);
            infoView = inflater.inflate(R.layout.fragment_vehicles_info, null);
            plateView = (TextView)infoView.findViewById(R.id.tv_plate_info);
            scanPlateButton = (LinearLayout)infoView.findViewById(R.id.btn_scan_plate);

        }else {
            setTitle2(R.string.intelligent_recognition_result);
            infoView = inflater.inflate(R.layout.fragment_vehicles_info_us, null);
            diagInfoView = (TextView)infoView.findViewById(R.id.tv_diag_info);
            diagInfoView.setMovementMethod(new ScrollingMovementMethod());
            engineView = (TextView)infoView.findViewById(R.id.tv_engine_info);
            engineSizeView = (TextView)infoView.findViewById(R.id.tv_engine_size_info);

            diagnoseView = (TextView)infoView.findViewById(R.id.tv_diagnose);
            scanHistoryView = (TextView)infoView.findViewById(R.id.tv_scan_history);
            context.getResources().getDimension(R.dimen.dp_15);
        }
        vinView = (TextView)infoView.findViewById(R.id.tv_vin_info);
        brandView = (TextView)infoView.findViewById(R.id.tv_brand_info);
        modelView = (TextView)infoView.findViewById(R.id.tv_mode_info);
        yearView = (TextView)infoView.findViewById(R.id.tv_year_info);

        // Hiding the parent row removes the label and the value together; the engine rows exist
        // only in the non-history layout, hence the null checks.
        if (FormatUtils.shouldHideModelAndYear(context)) {
            ((View)modelView.getParent()).setVisibility(View.GONE);
            ((View)yearView.getParent()).setVisibility(View.GONE);
            if (engineView != null) {
                ((View)engineView.getParent()).setVisibility(View.GONE);
            }
            if (engineSizeView != null) {
                ((View)engineSizeView.getParent()).setVisibility(View.GONE);
            }

        }
        
        diagnoseButton = (RelativeLayout)infoView.findViewById(R.id.btn_diagnose);
        diagnoseButton.setOnClickListener(this);

        repairRecordButton = (RelativeLayout)infoView.findViewById(R.id.btn_repair_record);
        repairRecordButton.setOnClickListener(this);
        
        if (scanPlateButton != null) {
            scanPlateButton.setOnClickListener(this);
        }
        // The pager holds exactly one page, and setting a new adapter replaces the page left by an
        // earlier initViews call.
        ArrayList<View> views = new ArrayList<View>();
        views.add(infoView);
        pagerAdapter = new ViewPagerAdapter(views);
        viewPager.setAdapter(pagerAdapter);

        loadCarInfo();

    }

    private void loadCarInfo(){
        // Page arguments take priority over the session's car info; if both are absent, every
        // field keeps the value from the previous load.
        Bundle args = getPageArguments();
        if (args != null) {
            vin = args.getString("vin");
            plate = args.getString("plate");
            marketCarModel = args.getString("market_car_model");
            carBrand = args.getString("carBrand");
            year = args.getString("year");
            engine = args.getString("engine");
            displacement = args.getString("displacement");
            cylinders = args.getString("cylinders");
            camshaft = args.getString("camshaft");
            autoCode = args.getString("autoCode");
            
        } else {

            DiagCarInfo currentInfo = DiagnoseSession.getInstance().getCarInfo();
            if (currentInfo != null) {
                vin = currentInfo.getVin();
                plate = currentInfo.getPlate();
                marketCarModel = currentInfo.getModel();
                year = currentInfo.getYear();

                engine = currentInfo.getEngine();
                displacement = currentInfo.getDisplacement();
                cylinders = currentInfo.getCylinders();
                camshaft = currentInfo.getCamshaft();

                carBrand = currentInfo.getCar_series();
                autoCode = currentInfo.getPackageId();
            }

        }
        // loadCarIcon runs before the plate is overridden below, so the saved VIN record uses the
        // plate read from the arguments or the session.
        loadCarIcon();

        // The displayed plate always comes from the shared DiagnoseConstants.LICENSEPLATE, which a
        // scan result also updates.
        plate = DiagnoseConstants.LICENSEPLATE;

        // These static fields expose the current vehicle to the other diagnose screens.
        DiagnoseConstants.VIN_CODE = vin;
        DiagnoseConstants.MARKET_CAR_MODEL = marketCarModel;
        DiagnoseConstants.RECORD_YEAR = year;

        vinView.setText(vin);
        if (plateView != null) {
            plateView.setText(plate);
        }
        if (historyMode) {
            // Only the history layout prefixes the model and year with label strings; the other
            // layout shows the bare values.
            modelView.setText(getResources().getString(R.string.Historical_records_model_txt)
                            + marketCarModel);
            yearView.setText(getResources().getString(R.string.Historical_records_year_txt) + year);
        } else {
            vinView.setText(vin);
            modelView.setText(marketCarModel);
            yearView.setText(year);
        }

        if (engineView != null) {
            if (LaunchUtils.isBlankOrNull(engine)) {
                engine = "";
            }
            engineView.setText(engine);
        }

        if (engineSizeView != null) {
            // Example: displacement "2.0L", cylinders "V6" and camshaft "DOHC" give "2.0L V6
            // DOHC"; with displacement blank the text is "V6 DOHC", and with a blank camshaft a
            // trailing space remains ("2.0L V6 ").
            engineSizeText = "";
            if (!LaunchUtils.isBlankOrNull(displacement)) {
                engineSizeText = displacement + " ";
            }
            if (!LaunchUtils.isBlankOrNull(cylinders)) {
                engineSizeText += (cylinders + " ");
            }
            if (!LaunchUtils.isBlankOrNull(camshaft)) {
                engineSizeText += (camshaft);
            }
            engineSizeView.setText(engineSizeText);
        }

        showPlate(plate);

        DiagnoseSession.getInstance().setCurrentFragment(VehicleInfoFragment.class.getName());
    }
    
    private void showPlate(String bPlate) {
        if (plateView == null) {
            return;
        }
        if (!TextUtils.isEmpty(bPlate)) {
            // Keep the two-character prefix, then space out every remaining character
            if (bPlate.length() > 2) {
                // Example: "ABC123" splits into "AB" and "C123", the loop yields " C 1 2 3", and
                // the result is "AB   C 1 2 3"; plates of one or two characters are shown
                // unchanged.
                String prefix = bPlate.substring(0, 2);
                String postfix = bPlate.substring(2);
                String spacedPostfix = "";
                for (int i = 0; i < postfix.length(); i++) {
                    spacedPostfix += " " + postfix.charAt(i);
                }
                bPlate = prefix + "  " + spacedPostfix;
            }
            plateView.setText(bPlate);
        } else {
            // An empty or null plate shows the scanning placeholder text instead.
            plateView.setText(R.string.diagnose_car_scanning);
        }
    }
    private void loadCarIcon() {

        // The icon is looked up by the stored serial number and autoCode; a downloaded icon
        // supplies a brand name only when none was given, using the Chinese display name when the
        // app language is "zh".
        String mSerialNo = PreferenceHelper.getInstance(context).getString("serialNo");

        CarIcon carIcon = CarIconManager.getInstance(context).getCarIcon(mSerialNo, autoCode);

        if (carIcon != null && carIcon.getIsDownload()) {
            if (LaunchUtils.isBlankOrNull(carBrand)) {
                if (com.renvenix.framework.utils.language.LanguageUtils.getLanguage().equalsIgnoreCase("zh")) {
                    carBrand = carIcon.getZhShowName(context);
                } else {
                    carBrand = carIcon.getName();
                }
            }

            downloadDone = true;
        } else {
            downloadDone = false;
        }

        // When no brand name is known, the raw autoCode is shown in its place.
        if (!TextUtils.isEmpty(carBrand)) {
            brandView.setText(carBrand);
        } else {
            brandView.setText(autoCode);
        }

        // Every call, including the onResume retry, also reloads the diag info and rewrites the
        // VIN record.
        loadDiagInfo();
        saveVehicleInfo();
    }

    private void loadDiagInfo() {
        // Only the non-history layout has diagInfoView. On success it shows ini_title followed by
        // ini_text; on error it shows a download tip that names autoCode.
        if (!historyMode) {
            CarVersionLoader loadCarVersionInfo = new CarVersionLoader(context);
            loadCarVersionInfo.loadVersionInfo(autoCode, new ResultListener() {
                @Override
                public void onDataReceived(Bundle bundleData) {

                    if (diagInfoView != null) {
                        diagInfoView.setText(bundleData.getString("ini_title") + bundleData.getString("ini_text"));
                    }
                }

                @Override
                public void onErrorCode(int mErrorCode) {
                    if (diagInfoView != null) {
                        diagInfoView.setText(getString(R.string.vinscan_download_tip, autoCode));

                    }
                }
            });
        }
    }

    private void saveVehicleInfo() {
        // Saves the current fields as a CloudVINInfo; it runs from loadCarIcon, so each rebuild or
        // icon retry saves again.
        CloudVINInfo cloudVINInfo = new CloudVINInfo();
        cloudVINInfo.setVin(vin);
        cloudVINInfo.setPlate(plate);
        cloudVINInfo.setPackage_id(autoCode);
        cloudVINInfo.setModel(marketCarModel);
        cloudVINInfo.setYear(year);
        cloudVINInfo.setCar_brand(carBrand);
        LogUtils.log("XEE", "车辆信息界面更新VIN库："+vin + " " + autoCode + " " + plate+ " " + carBrand+ " " + marketCarModel+ " " + year );
        VinInfoDao.getInstance(context).saveVinInfo(cloudVINInfo);
        
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (R.id.btn_diagnose == viewId) {
            // Diagnosis starts only once the session is initialized; otherwise the tap does
            // nothing.
            if (DiagnoseSession.getInstance().isInitialized()) {
                FormatUtils.startDiagnose(getActivity(), "", autoCode);
            }
        }
        else if (R.id.btn_repair_record == viewId) {
            // The keys here are brand, model and package_id, unlike the carBrand, market_car_model
            // and autoCode keys that loadCarInfo reads.
            Bundle bundle = new Bundle();
            bundle.putString("vin", vin);
            bundle.putString("plate", plate);
            bundle.putString("brand", carBrand);
            bundle.putString("model", marketCarModel);
            bundle.putString("year", year);
            bundle.putString("package_id", autoCode);

            replaceFragment(CloudReportFragment.class.getName(), bundle, true);
        }
        else if (R.id.btn_scan_plate == viewId) {
            // startScanner reports whether a scanner could be launched; if it fails, a toast is
            // shown, and on success the result comes back through handleActivityResult with
            // scanRequestCode.
            boolean bScan = LaunchUtils.startScanner(getActivity(), scanRequestCode, 1);
            if (!bScan)
                FormatUtils.showToast(getActivity(), getActivity().getString(R.string.license_plate_scanapk));
        }
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case scanRequestCode:

                // Set for any result of this request, a cancel included, so the next onResume does
                // not rebuild the views.
                resumeRefresh = false;

                // -1 matches Activity.RESULT_OK, so only a successful scan is read.
                if (resultCode == -1) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        plate = bundle.getString("result");
                        // The scanned plate and its image path go into shared statics, so later
                        // loadCarInfo calls show this plate; the image is then uploaded together
                        // with the plate text.
                        DiagnoseConstants.LICENSEPLATE = plate;
                        DiagnoseConstants.LICENSEPLATE_PIC_PATH = bundle.getString("resultPath");
                        showPlate(plate);
                        PlateImageUpload plateImageUpload = new PlateImageUpload(getActivity());
                        plateImageUpload.startUpload(DiagnoseConstants.LICENSEPLATE_PIC_PATH, plate);
                    }
                }
        }
    }
    
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebuilds the whole page in the layout for the new configuration and reloads the field
        // values from the arguments or the session.
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A full rebuild happens on each resume except the one that directly follows a scan
        // result.
        if (resumeRefresh) {
            initViews();
        }
        resumeRefresh = true;

        // Retries the icon lookup while the earlier attempt found no downloaded icon.
        if (!downloadDone) {
            loadCarIcon();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Acts only on back key down, and ignores it when FastClickUtil reports a rapid repeat. In
        // diagnose mode 2 the activity is finished and the event consumed; in any other mode the
        // session data and the pending bundle are cleared and the callbacks released, and false is
        // returned.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (!FastClickUtil.isFastClick()) {
                if (DiagnoseSession.getInstance().getDiagnoseMode() != 2) {
                    DiagnoseSession.getInstance().clearDiagnoseData();
                    DiagnoseSession.getInstance().setPendingBundle((Bundle) null);
                    releaseCallbacks();
                } else {
                    getActivity().finish();
                    return true;
                }
            }
        }
        return false;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with setAutoDiagnose(true) in onActivityCreated.
        DiagnoseSession.getInstance().setAutoDiagnose(false);
        releaseCallbacks();
    }

    /**
     * Unregisters from the host so that it stops routing activity results and key events here; a
     * second call just sets null again.
     */
    private void releaseCallbacks() {
        if (parentCallback != null) {
            parentCallback.setResultHandler(null);
        }
        if (fragmentCallback != null) {
            fragmentCallback.setKeyListener(null);
        }
    }
    
    private                        MessageDialog      downloadDialog;
    private                final int                  downloadStartMsg           = 0x2200;
    private                final int                  downloadDoneMsg            = 0x2201;
    /**
     * Messages are dropped once the fragment is no longer added, because getString and getActivity
     * need an attached fragment. The start message shows a download notice; the done message marks
     * downloadDone, shows a completion notice and reloads the diag info.
     */
    protected Handler             handler                    = new Handler() {
                                                                @Override
                                                                public void handleMessage(Message msg) {
                                                                    if (!isAdded()) {
                                                                        return;
                                                                    }
                                                                    switch (msg.what) {
                                                                        case downloadStartMsg:
                                                                            showDownloadDialog(getString(
                                                                                    R.string.soft_download_tip, autoCode));
                                                                            break;
                                                                        case downloadDoneMsg:
                                                                            downloadDone = true;

                                                                            showDownloadDialog(getString(
                                                                                    R.string.soft_download_ok_tip, autoCode));
                                                                            loadDiagInfo();
                                                                            break;
                                                                        default:
                                                                            break;
                                                                    }
                                                                }
                                                            };

    private void showDownloadDialog(String text) {
        // Only one dialog is kept at a time: any earlier one is dismissed and dropped before the
        // new one is created.
        if (downloadDialog != null) {
            downloadDialog.dismiss();
            downloadDialog = null;
        }
        downloadDialog = new MessageDialog(getActivity(), getString(R.string.dialog_title_default),
                                           text, true);
        downloadDialog.setFirstButton(R.string.btn_confirm, false,
                                               new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        downloadDialog.dismiss();
                                                    }
                                                });
        downloadDialog.show();

    }

    @Override
    public long getTimestamp() {
        // Always reports a zero timestamp.
        return 0;
    }

    @Override
    public boolean onKeyEvent(KeyEvent event) {

        // Key events on this path are never consumed; back-key handling lives in onKeyDown.
        return false;
    }

    @Override
    public void onBackPressed() {

    }
}
