/*
 * Shows a one-page screen where the user checks a vehicle found by its VIN, picks brand, model and
 * year from a list of candidate vehicles, and then starts a diagnosis or opens repair records.
 * Values arrive from the session's saved bundle, or from a pending bundle holding an earlier
 * choice. initData and loadFromBundle copy them into string fields, the spinner popups change
 * those fields, and saveVehicleInfo writes them back to the session and the VIN store.
 * checkSoftPackage runs after setup and again after VIN confirmation. It makes the user pick one
 * package when packageId lists several, and warns when a package is not downloaded. The fragment
 * registers with the host activity for activity results and key events in onActivityCreated and
 * unregisters in clearCallbacks.
 */
package com.renvenix.diagnose.Activity.diagnose.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvenix.common.tools.LaunchUtils;
import com.renvenix.diagnose.Activity.BaseFragment2;
import com.renvenix.diagnose.Activity.CloudDiagnose.CloudVinQueryTask;
import com.renvenix.diagnose.Activity.CloudDiagnose.PlateImageUpload;
import com.renvenix.diagnose.Activity.diagnose.adapter.ViewPagerAdapter;
import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseSession;
import com.renvenix.diagnose.Activity.diagnose.listener.ActivityResultHandler;
import com.renvenix.diagnose.Activity.diagnose.callback.DiagnoseController;
import com.renvenix.diagnose.Activity.diagnose.listener.KeyEventListener;
import com.renvenix.diagnose.Activity.diagnose.listener.TimerListener;
import com.renvenix.diagnose.Activity.diagnose.view.DrawerController;
import com.renvenix.diagnose.Common.FormatUtils;
import com.renvenix.diagnose.module.cloud.model.AutoCodeBean;
import com.renvenix.diagnose.module.cloud.model.CloudVINInfo;
import com.renvenix.diagnose.module.dao.VinInfoDao;
import com.renvenix.diagnose.module.icon.CarIconManager;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.diagnose.utils.SpecialLogUploader;
import com.renvenix.diagnose.widget.dialog.MessageDialog;
import com.renvenix.diagnose.widget.dialog.SpinnerPopup;
import com.renvenix.diagnose.widget.dialog.VinCarSelectDialog;
import com.renvenix.diagnose.widget.dialog.VinCarSelectDialog.CarIconSelectListener;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.physics.utils.LogUtils;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;
import java.util.List;

public class VehiclesInfoCheckFragment extends BaseFragment2 implements View.OnClickListener, ActivityResultHandler, KeyEventListener {

    /**
     * Message codes that the handler turns into download dialogs naming packageId.
     */
    private final int downloadTipWhat = 0x2101;
    private final int downloadOkWhat = 0x2102;

    private View vehiclesInfoView;
    /**
     * Drops any message once the fragment is no longer added, because getString and the dialog
     * both need an attached activity.
     */
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (!isAdded()) {
                return;
            }
            switch (msg.what) {
                case downloadTipWhat:
                    showMessageDialog(getString(R.string.soft_download_tip, packageId));
                    break;
                case downloadOkWhat:
                    showMessageDialog(getString(R.string.soft_download_ok_tip, packageId));
                    break;
                default:
                    break;
            }
        }
    };
    private RelativeLayout quickDiagnoseLayout, diagnoseLayout, repairRecordLayout;
    private SpinnerPopup spinnerDialog;
    private ImageView cameraButton;
    private TextView vinText, vinCheckText, plateText, brandText, modelText, yearText;
    private Button vinConfirmButton, vinCheckButton;
    private ImageView correctIcon;
    private TextView correctedVinText, correctedText;
    /**
     * These start empty rather than null, and loadFromBundle only overwrites a field that is still
     * blank, so the first bundle that supplies a value wins.
     */
    private String vin = "";
    private String plate = "";
    private String brand = "";
    private String model = "";
    private String year = "";
    private String displacement = "";
    private String gearBox = "";
    private String diagCarModel = "";
    private String carVender;
    private String packageId;
    private TextView plateHintText;
    private ViewPager viewPager = null;
    private ViewPagerAdapter pagerAdapter;
    /**
     * Hold distinct values gathered from vehicles, with models limited to the current brand. The
     * popups show these same lists, so the clicked index is read straight from them.
     */
    private ArrayList<String> brands = new ArrayList<String>();
    private ArrayList<String> models = new ArrayList<String>();
    private ArrayList<String> years = new ArrayList<String>();
    private Bundle savedBundle;
    private ArrayList<AutoCodeBean> vehicles;
    private LinearLayout diagButtonsLayout, plateLayout, checkVinLayout;
    private MessageDialog alertDialog;

    /**
     * 帮助接口，提供对Activity中一些通用方法的访问
     */
    private TimerListener fragmentParent = null;

    /**
     * Request code that handleActivityResult matches to pick out the plate scanner's result.
     */
    private final int licensePlateRequestCode = 4866;
    /**
     * Read from preferences in onActivityCreated. When true and an earlier choice for the same VIN
     * is restored, initData skips the VIN check step and shows the diagnose buttons.
     */
    private boolean licensePlateAutoDetect = false;
    /**
     * Set by the confirm button. initData reads it, so rebuilding the views after a configuration
     * change keeps the confirmed layout.
     */
    private boolean vinConfirmed = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        DrawerController.getInstance().initDrawerLayout(getActivity(), false);
    }

    @Override
    public View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // This layout only holds the pager; the real content is inflated in initViews and added as
        // the pager's single page.
        View view = layoutInflater.inflate(R.layout.layout_viewpager, viewGroup, false);
        viewPager = (ViewPager) view.findViewById(R.id.pager);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // Either cast throws if the host activity lacks the interface. The catch logs it and
            // leaves the remaining listener null, so clearCallbacks skips it.
            fragmentParent = (TimerListener) getActivity();
            if (fragmentParent != null) {
                fragmentParent.setResultHandler(this);
            }

            diagnoseParent = (DiagnoseController) getActivity();
            if (null != diagnoseParent) {
                diagnoseParent.setKeyListener(this);
            }
        } catch (Exception e) {
            LogUtils.log("XEE", "infaceFragmentParent Error:" + e.toString());
        }
        licensePlateAutoDetect = PreferenceHelper.getInstance(context).
                getBoolean("is_enable_license_plate_auto_detect", false);
        // 设置界面标题
        setTitleRightMenu(new int[]{R.drawable.select_right_top_btn_home});
        setTitle2(R.string.Historical_records_title_txt);
        setTitleMenuButtonVisible(false);

        // Removes any CloudReportFragment still attached before this screen's views are built.
        DiagnoseSession.getInstance().detachFragment(getActivity(), CloudReportFragment.class.getName());
        initViews();
        // The auto-diagnose flag is set here and reset in onDestroyView, so it stays true while
        // this fragment's view exists.
        DiagnoseSession.getInstance().setAutoDiagnose(true);
    }

    @SuppressWarnings({"deprecation", "unchecked"})
    @SuppressLint("InflateParams")
    private void initViews() {
        // Inflated without a parent because the pager adapter adds it as a page. initViews runs
        // again on every configuration change, giving a new view, new listeners and a new adapter
        // each time.
        vehiclesInfoView = getActivity().getLayoutInflater().inflate(R.layout
                .fragment_vehicles_list_info, null);
        correctIcon = (ImageView) vehiclesInfoView.findViewById(R.id.image_correct_icon);
        cameraButton = (ImageView) vehiclesInfoView.findViewById(R.id.btn_camera);
        cameraButton.setOnClickListener(this);
        vinText = (TextView) vehiclesInfoView.findViewById(R.id.tv_vin_info);
        vinCheckText = (TextView) vehiclesInfoView.findViewById(R.id.tv_vin_info_for_check);
        plateText = (TextView) vehiclesInfoView.findViewById(R.id.tv_plate_info);
        yearText = (TextView) vehiclesInfoView.findViewById(R.id.tv_spinner_year);
        brandText = (TextView) vehiclesInfoView.findViewById(R.id.tv_spinner_brand);
        modelText = (TextView) vehiclesInfoView.findViewById(R.id.tv_spinner_model);
        vinConfirmButton = (Button) vehiclesInfoView.findViewById(R.id.btn_vin_confirm);
        vinCheckButton = (Button) vehiclesInfoView.findViewById(R.id.btn_vin_check);
        correctedText = (TextView) vehiclesInfoView.findViewById(R.id.tv_correted);
        vinConfirmButton.setOnClickListener(this);
        // The background from FormatUtils replaces the one set in the layout.
        StateListDrawable orangeButtonDrawable = FormatUtils.getButtonDrawable(context);
        vinCheckButton.setBackgroundDrawable(orangeButtonDrawable);
        vinCheckButton.setOnClickListener(this);
        brandText.setOnClickListener(this);
        modelText.setOnClickListener(this);
        yearText.setOnClickListener(this);
        plateLayout = (LinearLayout) vehiclesInfoView.findViewById(R.id.view_plate);
        checkVinLayout = (LinearLayout) vehiclesInfoView.findViewById(R.id
                .view_check_vin_info_and_btns);

        diagButtonsLayout = (LinearLayout) vehiclesInfoView.findViewById(R.id.view_diag_btns);
        quickDiagnoseLayout = (RelativeLayout) vehiclesInfoView.findViewById(R.id.btn_quick_diagnose);
        quickDiagnoseLayout.setOnClickListener(this);
        diagnoseLayout = (RelativeLayout) vehiclesInfoView.findViewById(R.id.btn_diagnose);
        diagnoseLayout.setOnClickListener(this);
        repairRecordLayout = (RelativeLayout) vehiclesInfoView.findViewById(R.id.btn_repair_record);
        repairRecordLayout.setOnClickListener(this);

        ArrayList<View> listViewsContrl = new ArrayList<View>();
        listViewsContrl.add(vehiclesInfoView);
        pagerAdapter = new ViewPagerAdapter(listViewsContrl);
        viewPager.setAdapter(pagerAdapter);
        // The plate row is shown only when plates are enabled; otherwise it keeps the layout's own
        // visibility.
        if (FormatUtils.isPlateEnabled()) {
            plateLayout.setVisibility(View.VISIBLE);
        }
        initData();
    }

    @SuppressWarnings("unchecked")
    private void initData() {
        // With no saved bundle, all the list setup below is skipped and only the VIN, still empty,
        // and the plate are shown.
        savedBundle = DiagnoseSession.getInstance().getSavedBundle();
        if (savedBundle != null) {

            // A "corrected" bundle goes straight to the diagnose buttons. An "isScanPlateIN"
            // bundle instead clears the session plate, hides the camera and asks the user to check
            // the VIN.
            if (savedBundle.containsKey("corrected")) {
                LogUtils.log("XEE", "VIN 矫正之后进来的 ");
                diagButtonsLayout.setVisibility(View.VISIBLE);
                correctIcon.setVisibility(View.VISIBLE);
                correctedText.setVisibility(View.VISIBLE);
                checkVinLayout.setVisibility(View.GONE);
            } else if (savedBundle.containsKey("isScanPlateIN")) {
                LogUtils.log("XEE", "扫描车牌直接进入的 ");
                DiagnoseSession.getInstance().setPlate("");
                diagButtonsLayout.setVisibility(View.GONE);
                cameraButton.setVisibility(View.INVISIBLE);
                checkVinLayout.setVisibility(View.VISIBLE);
            }

            // After the user has confirmed the VIN, this overrides whichever branch ran above.
            if (vinConfirmed) {
                checkVinLayout.setVisibility(View.GONE);
                correctIcon.setVisibility(View.VISIBLE);
                diagButtonsLayout.setVisibility(View.VISIBLE);
            }

            vin = savedBundle.getString("vin");
            Bundle vehicleInfo = DiagnoseSession.getInstance().getPendingBundle();
            // The pending bundle is the last choice stored by saveVehicleInfo. It is reused only
            // when its VIN matches ignoring case: a pending "abc123" restores for a saved
            // "ABC123".
            if (vehicleInfo != null && vehicleInfo.getString("vin").equalsIgnoreCase(vin)) {
                LogUtils.log("XEE", "用户已经做过选择了，直接显示用户上一次的选择 VIN:" + vehicleInfo.getString
                        ("vin"));
                loadFromBundle(vehicleInfo);
                if (licensePlateAutoDetect) {
                    checkVinLayout.setVisibility(View.GONE);
                    diagButtonsLayout.setVisibility(View.VISIBLE);
                }
            } else {
                loadFromBundle(savedBundle);
            }

            brandText.setText(brand);
            modelText.setText(model);
            yearText.setText(year);
            vinText.setText(vin);
            vinCheckText.setText(vin);
            plateText.setText(plate);

            // Builds the distinct option lists. For vehicles (A,X,2010), (A,Y,2010), (B,Z,2012)
            // with brand A, this gives brands [A,B], models [X,Y] and years [2010,2012]. The
            // contains checks keep a rebuild after a configuration change from adding duplicates.
            vehicles = savedBundle.getParcelableArrayList("vehicles_list");
            LogUtils.log("XEE", " VehiclesInfoCheckFragment initData:" + packageId + " size:" +
                    vehicles.size() + " m_CarVender" + carVender);
            for (AutoCodeBean info : vehicles) {
                if (!brands.contains(info.getCarBrand())) {// 車系
                    brands.add(info.getCarBrand());
                }

                if (!models.contains(info.getCarModel()) && brand.equalsIgnoreCase(info
                        .getCarBrand())) {// 車型
                    models.add(info.getCarModel());
                }

                if (!years.contains(info.getYear())) {// 年份
                    years.add(info.getYear());
                }
            }

            // With fewer than two options the arrow and click listener are removed, so the field
            // becomes plain text and no popup can open.
            if (brands.size() < 2) {
                brandText.setCompoundDrawables(null, null, null, null);
                brandText.setOnClickListener(null);
            }
            if (models.size() < 2) {
                modelText.setCompoundDrawables(null, null, null, null);
                modelText.setOnClickListener(null);
            }
            if (years.size() < 2) {
                yearText.setCompoundDrawables(null, null, null, null);
                yearText.setOnClickListener(null);
            }
        }
        // Publishes the VIN globally even when there was no saved bundle.
        DiagnoseConstants.VIN_CODE = vin;

        vinText.setText(vin);
        vinCheckText.setText(vin);
        plateText.setText(plate);
        DiagnoseSession.getInstance().setCurrentFragment(VehicleInfoFragment.class.getName());
        checkSoftPackage();
    }

    /**
     * Fills each field from the bundle only while it is blank, so values already chosen on this
     * screen survive a rebuild. The key names match the ones saveVehicleInfo writes.
     */
    private void loadFromBundle(Bundle bundle) {
        if (LaunchUtils.isBlankOrNull(packageId)) {
            packageId = bundle.getString("autoCode");
        }
        if (LaunchUtils.isBlankOrNull(plate)) {
            plate = bundle.getString("plate");
        }
        if (LaunchUtils.isBlankOrNull(brand)) {
            brand = bundle.getString("carBrand");
        }
        if (LaunchUtils.isBlankOrNull(model)) {
            model = bundle.getString("market_car_model");
        }
        if (LaunchUtils.isBlankOrNull(year)) {
            year = bundle.getString("year");
        }
        if (LaunchUtils.isBlankOrNull(carVender)) {
            carVender = bundle.getString("carVender");
        }
        if (LaunchUtils.isBlankOrNull(diagCarModel)) {
            diagCarModel = bundle.getString("diag_car_model");
        }
        if (LaunchUtils.isBlankOrNull(gearBox)) {
            gearBox = bundle.getString("gearBox");
        }
        if (LaunchUtils.isBlankOrNull(displacement)) {
            displacement = bundle.getString("displacement");
        }
        // 如果车牌存在，即隐藏扫描车牌按钮
        if (!TextUtils.isEmpty(plate)) {
            cameraButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Rebuilds the model list for the newly chosen brand. carVender ends up as the vender of the
     * last vehicle that added a new model. If the brand has no models, model and its details keep
     * their earlier values.
     */
    private void refreshModels() {
        models.clear();
        for (AutoCodeBean info : vehicles) {
            if (!models.contains(info.getCarModel()) && brand.equalsIgnoreCase(info.getCarBrand
                    ())) {
                models.add(info.getCarModel());
                carVender = info.getCarVender();
            }
        }
        // Turns the model field clickable again when the new brand has several models. initData
        // may have removed the listener for a brand with only one.
        if (models.size() > 1) {
            modelText.setOnClickListener(this);
        }
        // Picks the brand's first model by default and pulls its displacement, gearbox and
        // diagnose model.
        if (models.size() > 0) {
            model = models.get(0);
            modelText.setText(model);
            updateCarDetails();
        }
    }

    /**
     * Scans every vehicle whose brand and model both match, ignoring case. When several match, the
     * last one's values win. Year is not part of the match, and with no match the previous values
     * stay.
     */
    private void updateCarDetails() {

        for (AutoCodeBean carInfo : vehicles) {
            if (model.equalsIgnoreCase(carInfo.getCarModel()) && brand.equalsIgnoreCase(carInfo
                    .getCarBrand())) {
                displacement = carInfo.getDisplacement();
                gearBox = carInfo.getGearBox();
                diagCarModel = carInfo.getDiagCarModel();
                LogUtils.log("XEE", "变更信息 m_Brand:" + brand + " m_Model:" + model +
                        " m_Diag_car_model:" + diagCarModel + " m_Year:" + year + " m_GearBox:"
                        + gearBox + " m_Displacement:" + displacement + " m_CarVender:" + carVender
                        + " m_PackageID:" + packageId);
            }
        }
    }

    /**
     * Stores the current choice as the session's pending bundle, using the keys that initData and
     * loadFromBundle read back for the same VIN. It also writes the same values to the VIN store
     * as a CloudVINInfo.
     */
    private void saveVehicleInfo() {
        Bundle bundle = new Bundle();
        bundle.putString("autoCode", packageId);
        bundle.putString("market_car_model", model);
        bundle.putString("year", year);
        bundle.putString("displacement", displacement);
        bundle.putString("gearBox", gearBox);
        bundle.putString("carVender", carVender);
        bundle.putString("carBrand", brand);
        bundle.putString("diag_car_model", diagCarModel);
        bundle.putString("plate", plate);
        bundle.putString("vin", vin);
        DiagnoseSession.getInstance().setPendingBundle(bundle);

        CloudVINInfo info = new CloudVINInfo();
        info.setVin(vin);
        info.setPlate(plate);
        info.setPackage_id(packageId);
        info.setModel(model);
        info.setYear(year);
        info.setCar_brand(brand);
        info.setDiagnose_model(diagCarModel);
        info.setVender(carVender);
        info.setDisplacement(displacement);
        info.setTrans(gearBox);
        LogUtils.log("XEE", "车辆信息界面更新VIN库：" + bundle.toString());
        VinInfoDao.getInstance(context).saveVinInfo(info);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Confirming the VIN swaps the check row for the diagnose buttons, then runs the package
        // check so several package ids can be narrowed to one.
        if (id == R.id.btn_vin_confirm) {
            checkVinLayout.setVisibility(View.GONE);
            diagButtonsLayout.setVisibility(View.VISIBLE);
            correctIcon.setVisibility(View.VISIBLE);
            vinConfirmed = true;
            checkSoftPackage();
        } else if (id == R.id.btn_vin_check) {
            DiagnoseSession.getInstance().setCurrentFragment(AutoDiagnoseFragment.class.getName());
            Bundle lgBundle = new Bundle();
            lgBundle.putString("license_plate", plate);
            replaceFragment(AutoDiagnoseFragment.class.getName(), lgBundle);
        } else if (id == R.id.tv_spinner_brand) {
            spinnerDialog = new SpinnerPopup(context);
            spinnerDialog.setWidth(brandText.getWidth());
            spinnerDialog.setOnItemClickListener(new AdapterView
                    .OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i,
                                        long l) {
                    try {
                        // A click on the current brand is ignored, so the chosen model is not
                        // reset to the brand's first model. Any exception from the lookup is only
                        // printed.
                        if (i >= 0 && !brand.equalsIgnoreCase(brands.get(i))) {
                            brand = brands.get(i);
                            brandText.setText(brand);
                            refreshModels();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            spinnerDialog.showBelowView(brandText, brands, 0);
        } else if (id == R.id.tv_spinner_model) {
            spinnerDialog = new SpinnerPopup(context);
            spinnerDialog.setWidth(modelText.getWidth());
            spinnerDialog.setOnItemClickListener(
                    new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i,
                                                long l) {
                            try {
                                if (i >= 0) {
                                    // A model choice refreshes the derived details. A year choice
                                    // below only changes year, because year plays no part in
                                    // updateCarDetails.
                                    model = models.get(i);
                                    modelText.setText(model);
                                    updateCarDetails();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
            spinnerDialog.showBelowView(modelText, models, 0);
        } else if (id == R.id.tv_spinner_year) {
            spinnerDialog = new SpinnerPopup(context);
            spinnerDialog.setWidth(yearText.getWidth());
            spinnerDialog.setOnItemClickListener(
                    new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i,
                                                long l) {
                            try {
                                if (i >= 0) {
                                    year = years.get(i);
                                    yearText.setText(year);
                                    LogUtils.log("XEE", "spinner_year click:" + year);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
            spinnerDialog.showBelowView(yearText, years, 0);
        } else if (id == R.id.btn_quick_diagnose) {

        } else if (id == R.id.btn_diagnose) {
            // Checks again that the package is downloaded, because a choice made in the icon
            // dialog may point to a missing package. Returns early with a tip if it is not.
            CarIcon car = CarIconManager.getInstance(context).getCarIcon(packageId);
            if (!car.getIsDownload()) {
                showNotDownloadTip();
                return;
            }
            // Saves the choice before diagnosis starts. When there was more than one candidate
            // vehicle, it also sends the picked model, year and vender to CloudVinQueryTask.
            saveVehicleInfo();
            if (vehicles != null && vehicles.size() > 1) {
                new CloudVinQueryTask(context).saveVehicleInfo(vin, model, year, carVender);
            }
            FormatUtils.startDiagnose(getActivity(), "", packageId);
        } else if (id == R.id.btn_repair_record) {
            // Saves the choice first, then opens the report fragment with the selected vehicle's
            // values.
            saveVehicleInfo();
            Bundle record = new Bundle();
            record.putString("vin", vin);
            record.putString("plate", plate);
            record.putString("brand", brand);
            record.putString("model", model);
            record.putString("year", year);
            record.putString("package_id", packageId);

            replaceFragment(CloudReportFragment.class.getName(), record, true);
        } else if (id == R.id.btn_camera) {
            // startScanner returns false when the scanner cannot start, and the user is then told
            // about the missing scanner app. A successful scan comes back through
            // handleActivityResult.
            if (!LaunchUtils.startScanner(getActivity(), licensePlateRequestCode, 1)) {
                FormatUtils.showMessage(getActivity(), getActivity().getString(R.string.license_plate_scanapk));
            }
        }
    }

    /**
     * A comma-separated packageId, such as "A,B", opens a picker with one icon for each id. The
     * picked icon's id replaces packageId, so later calls take the single-id branch.
     */
    private void checkSoftPackage() {
        if (!LaunchUtils.isBlankOrNull(packageId) && packageId.contains(",")) {
            String[] packGroups = packageId.split(",");
            // 需要选择车型的车标选择框
            showCarIconDialog(packGroups, new CarIconSelectListener() {
                @Override
                public void onCarIconSelected(CarIcon selectedIcon) {
                    if (vinSelectDialog != null) {
                        vinSelectDialog.dismiss();
                    }
                    packageId = selectedIcon.getSoftPackageId();
                    if (!selectedIcon.getIsDownload()) {
                        showNotDownloadTip();
                    }
                }
            });
            return;
        } else {
            CarIcon car = CarIconManager.getInstance(context).getCarIcon(packageId);
            if (!car.getIsDownload()) {
                showNotDownloadTip();
            }
        }
    }

    private VinCarSelectDialog vinSelectDialog = null;

    /**
     * Skips blank ids and upper-cases the rest before looking up their icons. Any open picker is
     * dismissed first, and the new one cannot be cancelled, so the user has to pick.
     */
    public void showCarIconDialog(String[] softPackageId,
                                  CarIconSelectListener listener) {
        if (softPackageId == null) {
            return;
        }
        List<CarIcon> iconList = new ArrayList<CarIcon>();
        for (String id : softPackageId) {
            if (!LaunchUtils.isBlankOrNull(id)) {
                String pid = id.toUpperCase();
                iconList.add(CarIconManager.getInstance(context).getCarIcon(pid));
            }
        }
        if (vinSelectDialog != null) {
            vinSelectDialog.dismiss();
        }
        vinSelectDialog = new VinCarSelectDialog(context,
                iconList, listener);
        vinSelectDialog.setCancelable(false);
        vinSelectDialog.show();
    }

    private void showNotDownloadTip() {
        // The tip is shown only when FormatUtils says download tips are enabled.
        if (FormatUtils.isDownloadTipEnabled(context)) {
            MessageDialog messageDialog = new MessageDialog(context) {
                @Override
                public void handleFirstClick(View v, int id) {
                    super.handleFirstClick(v, id);
                }
            };

            messageDialog.setTitle(R.string.common_title_tips);
            messageDialog.setMessage(R.string.soft_not_download_chain);
            messageDialog.setFirstButton(R.string.confirm, true, null);
            messageDialog.show();
        }
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (spinnerDialog != null) {
            spinnerDialog.dismissPopup();
        }
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Unregisters from the host and clears the auto-diagnose flag set in onActivityCreated.
        super.onDestroyView();
        clearCallbacks();
        DiagnoseSession.getInstance().setAutoDiagnose(false);
    }

    /**
     * Closes any earlier dialog first, so at most one of these is open at a time.
     */
    private void showMessageDialog(String message) {
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
        alertDialog = new MessageDialog(getActivity(), getString(R.string
                .dialog_title_default), message, true);
        alertDialog.setFirstButton(R.string.btn_confirm, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case licensePlateRequestCode:
                if (resultCode == Activity.RESULT_OK) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        plate = extras.getString("result");
                        DiagnoseConstants.LICENSEPLATE = plate;
                        DiagnoseConstants.LICENSEPLATE_PIC_PATH = extras.getString("resultPath");
                        new PlateImageUpload(getActivity()).startUpload(DiagnoseConstants
                                .LICENSEPLATE_PIC_PATH, plate);
                        plateText.setText(plate);
                    }
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles only the back key on press, and only while special log upload is off. In
        // diagnose mode 2 the activity is closed and the key consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && !SpecialLogUploader.isLogUploadEnabled()) {
            if (DiagnoseSession.getInstance().getDiagnoseMode() == 2) {
                getActivity().finish();
                return true;
            }
            // Otherwise clears session data and the saved bundle and unregisters, then returns
            // false, leaving the event unconsumed.
            DiagnoseSession.getInstance().clearDiagnoseData();
            DiagnoseSession.getInstance().setSavedBundle((Bundle) null);
            clearCallbacks();
        }
        return false;
    }

    /**
     * @see #onDestroyView()
     */
    private void clearCallbacks() {
        if (fragmentParent != null) {
            fragmentParent.setResultHandler(null);
        }

        if (diagnoseParent != null) {
            diagnoseParent.setKeyListener((KeyEventListener) null);
        }
    }

    @Override
    public long getTimestamp() {
        return 0;
    }

    @Override
    public boolean onKeyEvent(KeyEvent event) {
        return false;
    }

    /**
     * Set in onActivityCreated when the host implements DiagnoseController, and cleared as a key
     * listener target in clearCallbacks.
     */
    protected DiagnoseController diagnoseParent = null;
}
