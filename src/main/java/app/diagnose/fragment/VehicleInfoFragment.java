/*
 * Shows the identified vehicle (VIN, plate, brand, model, year and engine) on a single ViewPager
 * page. The history-mode flag chooses between two layouts, and the views that exist only in one
 * layout stay null in the other. The data comes from the fragment arguments, or else from
 * DiagnoseManager's DiagCarInfo, and is copied into DiagnoseConstants and saved to VinInfoStore.
 * The buttons start diagnosis, open repair records or launch the plate scanner, whose result comes
 * back through handleActivityResult. onAttach obtains the DiagnoseView callback, createContentView
 * finds the pager, and initView, run from onResume or a configuration change, inflates the page
 * and calls initData, which calls refreshCarInfo.
 */
package app.diagnose.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.renvenix.diagnose.module.cloud.model.CloudVINInfo;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.socket.utils.DiagCarInfo;
import com.renvenix.x431.diag.R;
import com.evratix.common.utils.MLog;

import app.diagnose.ui.BaseFragment2;
import app.dialog.MessageDialog;
import app.diagnose.cloud.IniInfoLoader;
import app.diagnose.cloud.PlateImageUploadTask;
import app.diagnose.manager.DiagnoseManager;
import app.diagnose.util.ScannerUtils;
import app.diag.datastream.AppUtils;
import app.diag.ui.DrawerManager;
import app.config2.DiagnoseUtils;
import app.license.base.ResultListener;
import app.vin.store.VinInfoStore;
import diagnose.ui.callback.DiagnoseView;
import diagnose.ui.callback.KeyActivityHandler;
import diagnose.ui.callback.KeyCallback;
import diagnose.ui.callback.TabListener;
import com.renvenix.diagnose.Activity.diagnose.adapter.ViewPagerAdapter;
import com.renvenix.diagnose.module.icon.CarIconManager;
import com.renvenix.framework.cache.PreferenceHelper;
import app.printer2.lang.LanguageUtils2;

import java.util.ArrayList;

/**
 * 车辆信息界面
 */
public class VehicleInfoFragment extends BaseFragment2 implements
        KeyCallback, View.OnClickListener, KeyActivityHandler {
    private TextView vinText;
    private TextView plateText;
    private TextView brandText;
	private TextView modelText;
	private TextView yearText;
	private RelativeLayout diagnoseLayout;
	private RelativeLayout repairRecordLayout;
	private LinearLayout scanPlateLayout;
	private TextView diagInfoText;
	private TextView engineText;
	private TextView engineSizeText;
	private TextView diagnoseButton;
	private TextView scanHistoryButton;
	private RelativeLayout extraLayout;//预留Layout


	private String vin = "";
	private String plate = "";
	private String carBrand = "";
	private String model = "";
	private String year = "";
	private String engine;
	private String engineInfo ="";
	private String displacement;
    private String cylinders;
    private String camshaft;
	
	/**
	 * Request code passed to the scanner and matched again in handleActivityResult.
	 */
	private final int REQUEST_SCAN_PLATE = 0x1302;
	
	private ViewPager viewPager = null;
	private ViewPagerAdapter viewPagerAdapter;
	//历史记录模式
	private boolean historyMode = true;

	/**
	 * Set to false by refreshCarInfo when no downloaded car icon exists; onResume keeps retrying
	 * refreshCarInfo while it is false, and MSG_DOWNLOAD_OK sets it back to true.
	 */
	private boolean iconDownloaded = true;
	private String autoCode;

	private MessageDialog messageDialog;
	private View rootView3;
	public DiagnoseView callback = null;
	/**
	 * Cleared by a scanner result so that the next onResume keeps the current page and plate
	 * instead of rebuilding it; set back to true after every resume.
	 */
	private boolean needsViewRefresh = true;

	private final int MSG_DOWNLOAD_TIP = 0x2200;
	private final int MSG_DOWNLOAD_OK = 0x2201;
	
	public Handler messageHandler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			// Messages that arrive after the fragment is detached are dropped, because getString
			// and the dialog need an attached activity.
			if(!isAdded()){
				return;
			}
			switch(msg.what){
			case MSG_DOWNLOAD_TIP:
				showMessage(getString(R.string.soft_download_tip,autoCode));
				break;
			case MSG_DOWNLOAD_OK:
				iconDownloaded = true;
				showMessage(getString(R.string.soft_download_ok_tip,autoCode));
				showDownloadTip();
				break;
			}
		}
		
	};
	
	private TabListener parentCallback = null;
	
	/**
	 * Called on Back and in onDestroyView; passing null detaches this fragment from the activity's
	 * tab and DiagnoseView hooks.
	 */
	private void releaseCallbacks(){
		if(parentCallback != null){
			parentCallback.setTabContent(null);
		}
		if(callback!=null){
			callback.addCallback(null);
		}
	}
	
	private void showDownloadTip(){  //加载ini文件
		// Only the recognition layout has diagInfoText, so ini info is loaded only outside history
		// mode; the null checks cover a view that is gone before the callback fires.
		if(!historyMode){
			IniInfoLoader iniInfoLoader = new IniInfoLoader(context);
			iniInfoLoader.loadIniInfo(autoCode, new ResultListener() {
				
				@Override
				public void onSuccess(Bundle resultBundle) {
					if(diagInfoText!=null)
						diagInfoText.setText(resultBundle.getString("ini_title")+resultBundle.getString("ini_text"));
				}
				
				@Override
				public void onFailed(int errorCode) {
					if(diagInfoText!=null)
						diagInfoText.setText(getString(R.string.vinscan_download_tip,autoCode));
				}
			});

		}
	}
	
	/**
	 * The parameter shadows the field, hence this.plateText. The first two characters are kept,
	 * then two spaces, then each remaining character preceded by a space; for example "AB123"
	 * becomes "AB" + "  " + " 1 2 3". Text of two characters or fewer is shown as it is, and empty
	 * text shows the scanning string.
	 */
	private void showPlate(String plateText){
		if(this.plateText == null){
			return;
		}
		if(!TextUtils.isEmpty(plateText)){
			if(plateText.length()>2){
				String province = plateText.substring(0, 2);
				String word = plateText.substring(2);
				String text = "";
				for(int i=0; i<word.length(); i++){
					text += " " + word.charAt(i);
				}
				this.plateText.setText(province+"  "+text);
			}else{
				this.plateText.setText(plateText);
			}
		}else{
			this.plateText.setText(R.string.diagnose_car_scanning);
		}
	}
	
	/**
	 * Called on every refreshCarInfo, so the store is updated with the field values current at
	 * that moment.
	 */
	private void uploadVinInfo(){
		CloudVINInfo vinInfo = new CloudVINInfo();
		vinInfo.setVin(vin);
		vinInfo.setPlate(plate);
		vinInfo.setPackage_id(autoCode);
		vinInfo.setModel(model);
		vinInfo.setYear(year);
		vinInfo.setCar_brand(carBrand);
		MLog.e("XEE", "车辆信息界面更新VIN库："+vin+" "+autoCode+" "+plate+" "+carBrand+" "+model+" "+year);
		VinInfoStore.getInstance(context).saveVinInfo(vinInfo);
	}
	
	private void showMessage(String message){
		// Any dialog still showing is dismissed first, so this method leaves at most one of its
		// dialogs open.
		if(messageDialog!=null){
			messageDialog.dismiss();
			messageDialog = null;
		}
		messageDialog = new MessageDialog(getActivity(), getString(R.string.dialog_title_default), message, true);
		messageDialog.setAlphaOnClickListener(R.string.btn_confirm, false, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				messageDialog.dismiss();
			}
		});
		messageDialog.show();
	}
	
	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.layout_viewpager, container, false);
		viewPager = (ViewPager) view.findViewById(R.id.pager);
		// callback is set in onAttach, which runs before createContentView.
		if (callback != null) {
			callback.addCallback(this);
		}
		return view;
	}

	private void refreshCarInfo() {
		
		String serialNo = PreferenceHelper.getInstance(context).getString("serialNo");
		CarIcon icon = CarIconManager.getInstance(context).getCarIcon(serialNo, autoCode);
		// The icon name fills carBrand only when no brand was supplied; for "zh" the Chinese
		// display name is used. brandText falls back to autoCode when the brand is still empty.
		if(icon!=null&&icon.getIsDownload()){
			if(ScannerUtils.isEmpty(carBrand)){
				if(LanguageUtils2.getLanguage().equalsIgnoreCase("zh")){
					carBrand = icon.getZhShowName(context);
				}else{
					carBrand = icon.getName();
				}
			}
			iconDownloaded = true;
		}else{
			iconDownloaded = false;
		}
		
		if(!TextUtils.isEmpty(carBrand)){
			brandText.setText(carBrand);
		}else{
			brandText.setText(autoCode);
		}
		
		showDownloadTip();
		
		uploadVinInfo();
	}
	
	private void initData() {
		Bundle data = getFragmentArguments();

		// Arguments take precedence. If neither arguments nor DiagCarInfo exist, the fields keep
		// their previous values.
		if (data != null) {
			vin = data.getString("vin");
			plate = data.getString("plate");
			model = data.getString("market_car_model");//市场机型
			carBrand = data.getString("carBrand");
			year = data.getString("year");
			engine = data.getString("engine");
			displacement = data.getString("displacement");
			cylinders = data.getString("cylinders");
			camshaft = data.getString("camshaft");
			autoCode = data.getString("autoCode");
		}else{
			DiagCarInfo carInfo = DiagnoseManager.getInstance().getDiagCarInfo();
			if(carInfo != null){
				vin = carInfo.getVin();
				plate = carInfo.getPlate();
				model = carInfo.getModel();
				year = carInfo.getYear();
				engine = carInfo.getEngine();
				displacement = carInfo.getDisplacement();
				cylinders = carInfo.getCylinders();
				camshaft = carInfo.getCamshaft();
				carBrand = carInfo.getCar_series();
				autoCode = carInfo.getPackageId();
			}
		}
		// Runs before plate is overwritten below, so uploadVinInfo saves the plate read above.
		refreshCarInfo();
		
		// From here on, the display and the repair-record bundle use the global plate rather than
		// the one passed in.
		plate = DiagnoseConstants.LICENSEPLATE;
		DiagnoseConstants.VIN_CODE = vin;
		DiagnoseConstants.MARKET_CAR_MODEL = model;
		DiagnoseConstants.RECORD_YEAR = year;


		vinText.setText(vin);
		if(plateText!=null){
			plateText.setText(plate);
		}

		// History mode prefixes labels to the model and year, while the recognition layout shows
		// the raw values.
		if(historyMode){
			modelText.setText(getResources().getString(
					R.string.Historical_records_model_txt)+ model);
			yearText.setText(getResources().getString(
					R.string.Historical_records_year_txt)+ year);
		}else{
			vinText.setText(vin);
			modelText.setText(model);
			yearText.setText(year);
		}
		if(engineText!=null){
			if(ScannerUtils.isEmpty(engine)){
				// Replaces an empty or null engine with "", so the view never shows the literal
				// text "null".
				engine = "";
			}
			engineText.setText(engine);
		}

		// engineInfo is a field; it is cleared each time initData runs and then built from the
		// parts that are present. Example: "2.0L", "4",
		// "DOHC" give "2.0L 4 DOHC".
		if(engineSizeText!=null){
			//拼接排量、气缸和凸轮轴信息
			engineInfo = "";
			if(!ScannerUtils.isEmpty(displacement)){
				engineInfo = displacement + " ";
			}
			if (!ScannerUtils.isEmpty(cylinders)){
				engineInfo = engineInfo + cylinders+" ";
			}
			if(!ScannerUtils.isEmpty(camshaft)){
				engineInfo =engineInfo + camshaft;
			}

			engineSizeText.setText(engineInfo);
		}

		// Replaces the raw plate text set above with the spaced format.
		showPlate(plate);
		// Records this fragment as current in DiagnoseManager.
		DiagnoseManager.getInstance().setCurrentFragmentName(VehicleInfoFragment.class.getName());
	}

	/**
	 * 初始化界面
	 */

	private void initView() {
		// Read again on every initView, so the layout follows the current mode.
		historyMode = DiagnoseUtils.isHistoryMode();
		
		LayoutInflater factor = getActivity().getLayoutInflater();
		if(historyMode){
			setTitleRes(R.string.Historical_records_title_txt);//历史型号诊断
			// Inflated without a parent; the page is attached to the pager through the adapter
			// below.
			rootView3 = factor.inflate(R.layout.fragment_vehicles_info, null);
			plateText = (TextView) rootView3.findViewById(R.id.tv_plate_info);
			
			scanPlateLayout = (LinearLayout) rootView3.findViewById(R.id.btn_scan_plate);
			
		}else{
			setTitleRes(R.string.intelligent_recognition_result);//智能识别结果
			rootView3 = factor.inflate(R.layout.fragment_vehicles_info_us, null);
			diagInfoText = (TextView) rootView3.findViewById(R.id.tv_diag_info);
			diagInfoText.setMovementMethod(new ScrollingMovementMethod());
			engineText = (TextView) rootView3.findViewById(R.id.tv_engine_info);
			engineSizeText = (TextView) rootView3.findViewById(R.id.tv_engine_size_info);
			diagnoseButton = (TextView) rootView3.findViewById(R.id.tv_diagnose);
			
			scanHistoryButton = (TextView) rootView3.findViewById(R.id.tv_scan_history);
			
			context.getResources().getDimension(R.dimen.dp_15);
		}
		vinText = (TextView) rootView3.findViewById(R.id.tv_vin_info);
		brandText = (TextView) rootView3.findViewById(R.id.tv_brand_info);
		modelText = (TextView) rootView3.findViewById(R.id.tv_mode_info);
		yearText = (TextView) rootView3.findViewById(R.id.tv_year_info);
		// Hides whole rows by hiding each label's parent; the engine rows are null-checked because
		// only the recognition layout has them.
		if(DiagnoseUtils.shouldHideVehicleDetails(context)){
			((View)modelText.getParent()).setVisibility(View.GONE);
			((View)yearText.getParent()).setVisibility(View.GONE);
			if(engineText!=null)
				((View)engineText.getParent()).setVisibility(View.GONE);
			if(engineSizeText!=null)
				((View)engineSizeText.getParent()).setVisibility(View.GONE);
		}

		diagnoseLayout = (RelativeLayout) rootView3
				.findViewById(R.id.btn_diagnose);
		diagnoseLayout.setOnClickListener(this);
		
		repairRecordLayout = (RelativeLayout) rootView3.findViewById(R.id.btn_repair_record);
		repairRecordLayout.setOnClickListener(this);
		
		if(scanPlateLayout!=null){
			scanPlateLayout.setOnClickListener(this);
		}

		ArrayList<View> views = new ArrayList<View>();
		views.add(rootView3);
		// Every initView builds a new one-page adapter, replacing the page built before.
		viewPagerAdapter = new ViewPagerAdapter(views);
		viewPager.setAdapter(viewPagerAdapter);

		initData();
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.btn_diagnose://诊断系统 下一步

			// Diagnosis starts only when the manager reports it is ready; otherwise the click does
			// nothing.
			if(DiagnoseManager.getInstance().isReadyForDiag()){
				DiagnoseUtils.startDiagnose(getActivity(), "", autoCode);
			}

			break;

		case R.id.btn_repair_record://维修记录

			// Carries the current vehicle fields to RepairRecordFragment under its own key names.
			Bundle bundle = new Bundle();
			bundle.putString("vin", vin);
			bundle.putString("plate", plate);
			bundle.putString("brand", carBrand);
			bundle.putString("model", model);
			bundle.putString("year", year);
			bundle.putString("package_id", autoCode);

			this.replaceFragmentWithStack(
					RepairRecordFragment.class.getName(), bundle,true);

			break;
		case R.id.btn_scan_plate:
			// If the scanner cannot be started, a tip is shown instead.
			if(!ScannerUtils.startScanner(getActivity(), REQUEST_SCAN_PLATE, 1)){
				DiagnoseUtils.showTip(getActivity(), getActivity().getString(R.string.license_plate_scanapk));
			}
			
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyEvent(KeyEvent event) {

		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Handled only on ACTION_DOWN and when the app is not locked. In traditional diagnosis the
		// activity is finished and the key consumed. Otherwise the diagnosis state and extra
		// bundle are reset and the callbacks released, and false lets the host continue handling
		// Back.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction()==KeyEvent.ACTION_DOWN) {

			if(!AppUtils.isLocked()){
				if (DiagnoseManager.getInstance().isDiagType(
						DiagnoseManager.traditionalDiagName)) {
					getActivity().finish();
					return true;
				} else {
					DiagnoseManager.getInstance().resetDiagState();
					DiagnoseManager.getInstance().setExtraBundle(null);
					releaseCallbacks();
				}
			}
		}
		return false;
	}

	@Override
	public long getTimeoutMillis() {
		return 0;
	}

	@Override
	public void onExit() {

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		try {
			// An activity that is not a TabListener fails the cast, so the error is logged and
			// parentCallback stays null.
			parentCallback = (TabListener) getActivity();
			if (parentCallback != null) {
				parentCallback.setTabContent(this);
			}

		} catch (Exception e) {
			MLog.e("XEE", "infaceFragmentParent Error:"+e.toString());
		}
		setRightMenuIcons(R.drawable.select_right_top_btn_home);
		setNavBarVisible(false);
		// Removes any RepairRecordFragment already present; the AI-diagnosing flag set here is
		// cleared in onDestroyView.
		DiagnoseManager.getInstance().removeFragmentByName(getActivity(), RepairRecordFragment.class.getName());
		DiagnoseManager.getInstance().setAiDiagnosing(true);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			DrawerManager.getInstance().initDrawer(getActivity(), false);	//初始化菜单
			// The activity must implement DiagnoseView; otherwise attaching fails with a rethrown
			// ClassCastException.
			callback = (DiagnoseView) activity;

		} catch (final ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement FragmentCallback.OnMenuOnClickListener");
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		DiagnoseManager.getInstance().setAiDiagnosing(false);
		releaseCallbacks();
	}

	@Override
	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		if(requestCode == REQUEST_SCAN_PLATE){
			// Cleared even when the scan is cancelled, so returning from the scanner never
			// rebuilds the page.
			this.needsViewRefresh = false;
			if (resultCode != Activity.RESULT_OK) {
				return;
			}
			Bundle bd = data.getExtras();
			if (bd != null) {
				// A successful scan stores the plate and image path globally, shows the plate and
				// uploads the image with it.
				plate = bd.getString("result");
				DiagnoseConstants.LICENSEPLATE = plate;
				DiagnoseConstants.LICENSEPLATE_PIC_PATH = bd.getString("resultPath");
				showPlate(plate);
				new PlateImageUploadTask(getActivity()).uploadPlateImage(DiagnoseConstants.LICENSEPLATE_PIC_PATH, plate);
			}
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Rebuilds the page so the layout is inflated again for the new configuration.
		initView();
	}

	@Override
	public void onResume() {
		super.onResume();
		if(needsViewRefresh){
			// The page is rebuilt on every resume except the one that follows a scanner result.
			initView();
		}
		needsViewRefresh = true;
		if(!iconDownloaded){
			refreshCarInfo();
		}
	}
}
