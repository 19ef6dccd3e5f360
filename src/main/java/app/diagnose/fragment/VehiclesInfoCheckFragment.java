/*
 * Shows a vehicle's VIN, plate, brand, model and year, lets the user narrow brand, model and year
 * from a list of candidate vehicles, and then starts diagnosis, a VIN check screen or repair
 * records. On activity creation the fragment registers with its host activity, inflates its single
 * page into a ViewPager and calls initData. initData fills the fields from the manager's extra
 * bundle, preferring a selection saved earlier for the same VIN. Picking a brand rebuilds the
 * model list, and picking a model copies displacement, gearbox and diagnostic model from the
 * matching candidate. Before diagnosis or repair records, saveVehicleInfo writes the current
 * fields back to the manager and the VIN store.
 */
package app.diagnose.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import androidx.viewpager.widget.ViewPager;

import com.renvenix.diagnose.Activity.diagnose.fragment.AutoDiagnoseFragment;
import com.renvenix.diagnose.module.cloud.model.AutoCodeBean;
import com.renvenix.diagnose.module.cloud.model.CloudVINInfo;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.x431.diag.R;
import com.evratix.common.utils.MLog;

import app.diagnose.util.ScannerUtils;
import com.renvenix.diagnose.module.icon.CarIconManager;
import app.vin.store.VinInfoStore;
import app.diag.datastream.AppUtils;
import app.diagnose.ui.BaseFragment2;
import app.diagnose.cloud.CarInfoQuery;
import app.diagnose.cloud.PlateImageUploadTask;
import com.renvenix.diagnose.Activity.diagnose.adapter.ViewPagerAdapter;
import diagnose.ui.callback.DiagnoseView;
import diagnose.ui.callback.KeyActivityHandler;
import diagnose.ui.callback.KeyCallback;
import diagnose.ui.callback.TabListener;
import app.diag.ui.DrawerManager;
import app.diagnose.manager.DiagnoseManager;
import app.config2.DiagnoseUtils;
import app.dialog.BaseDialog;
import app.dialog.MessageDialog;
import app.dialog.SpinnerPopup;
import app.dialog.VinSelectDialog;
import com.renvenix.framework.cache.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the key-activity and key callbacks so the host activity, once this fragment is
 * registered in onActivityCreated, can route back presses here.
 */
public class VehiclesInfoCheckFragment extends BaseFragment2 implements View.OnClickListener, KeyActivityHandler, KeyCallback
{
	private TextView	m_YearView, m_BrandView, m_ModelView;
	private TextView	m_VinInfoTxt, m_vinInfoCheckTxt, m_PlateView, m_HintTxt, m_TipsTxt, m_CorrectedTxt;
	private ImageView	m_ImageCorrectIcon, m_ImageCameraBtn;
	private ArrayList<AutoCodeBean>		m_VehiclesList;
	private View		m_rootView2;
	private Bundle		m_InitBundle;
	/**
	 * These start as empty strings because loadFromBundle fills a field only while it is still
	 * empty or null, so a value already set on this instance is never overwritten by a later load.
	 */
	private String		m_AutoCode, m_PlateNumber = "", m_Brand = "", m_Model = "", m_Year="", m_DisPlacement="",
	m_GearBox="",m_Diag_car_model="", m_VIN = "";
	private String 		m_CarVender ;
	private Button  	m_ConfirmBtn, m_VinCheckBtn;
	private LinearLayout		m_ViewPlate;
	private RelativeLayout      m_QuicDiagnoseBtn, m_DiagnoseBtn, m_RepairRecordBtn;
	private SpinnerPopup spinnerPopup;
	private MessageDialog messageDialog;

	private LinearLayout	m_vinInfoLayout, m_DiagBtnsLayout;
	private ViewPagerAdapter homeAdapter;
	/**
	 * Message codes handled by m_Handler, each showing a tip that names m_AutoCode.
	 */
	private final int		DOWNLOAD_CONFIRM	= 8449;
	private final int		DOWNLOAD_OK			= 8450;
	private ViewPager		viewPager			= null;
	private ArrayList<String> m_BrandList = new ArrayList<String>();
	private ArrayList<String> m_ModelList = new ArrayList<String>();
    private ArrayList<String> m_YearList = new ArrayList<String>();
	private TabListener tabCtrl = null;
	/**
	 * Request code for the plate scanner; handleActivityResult acts only on a result carrying this
	 * code.
	 */
	private final int	CAMERA_SCAN			= 0x1302;
	/**
	 * Read from preferences in onActivityCreated before initView, so initData sees it when
	 * deciding whether a saved selection can skip the check panel.
	 */
	private boolean enableScanPlateAutoDetect = false;
	/**
	 * Set by the confirm button and never reset, so a view rebuilt by onConfigurationChanged keeps
	 * the confirmed layout.
	 */
	private boolean isConfirntdClicked = false;
	public DiagnoseView secondaryCallback = null;
	/**
	 * A no-argument Handler binds to the looper of the thread that creates the fragment.
	 */
	public Handler m_Handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			// getString needs an attached fragment, so messages that arrive after detach are
			// dropped.
			if (!isAdded())
				return;

			switch (msg.what)
			{
			case DOWNLOAD_CONFIRM:
				String msgTips0 = getString(R.string.soft_download_tip, m_AutoCode);
				showMessageDialog(msgTips0);
				break;
			case DOWNLOAD_OK:
				String msgTips1 = getString(R.string.soft_download_ok_tip, m_AutoCode);
				showMessageDialog(msgTips1);
				break;
			}
		}
	};

	/**
	 * Fills the rebuilt views and the brand, model and year choice lists from the manager's extra
	 * bundle, then checks the package download state.
	 */
	private void initData()
	{
		Bundle  initBundle = DiagnoseManager.getInstance().getExtraBundle();
		m_InitBundle = initBundle;
		if (m_InitBundle != null)
		{
			// Coming back from VIN correction shows the diagnose buttons and the corrected marker;
			// entry by plate scan clears the search plate, hides the camera and shows the check
			// panel.
			if(initBundle.containsKey("corrected"))//VIN 矫正进来
			{
				MLog.e("XEE", "VIN 矫正之后进来的 ");
				m_DiagBtnsLayout.setVisibility(View.VISIBLE);
				m_ImageCorrectIcon.setVisibility(View.VISIBLE);
				m_CorrectedTxt.setVisibility(View.VISIBLE);
				m_vinInfoLayout.setVisibility(View.GONE);
			}else if(initBundle.containsKey("isScanPlateIN") )//扫描车牌直接进入的
			{
				MLog.e("XEE", "扫描车牌直接进入的 ");
				DiagnoseManager.getInstance().setSearchPlate("");
				m_DiagBtnsLayout.setVisibility(View.GONE);
				m_ImageCameraBtn.setVisibility(View.INVISIBLE);
				m_vinInfoLayout.setVisibility(View.VISIBLE);
			}

			// After confirm, the check panel stays hidden even if the entry path above showed it.
			if(isConfirntdClicked)
			{
				m_vinInfoLayout.setVisibility(View.GONE);
				m_ImageCorrectIcon.setVisibility(View.VISIBLE);
				m_DiagBtnsLayout.setVisibility(View.VISIBLE);
			}
			m_VIN = initBundle.getString("vin");
			// A selection saved by saveVehicleInfo for the same VIN (case-insensitive) is loaded
			// first, so the user's earlier choices win over the initial bundle.
			Bundle bundle= DiagnoseManager.getInstance().getUserSelectVehicleInfo();
			if( bundle != null && bundle.getString("vin").equalsIgnoreCase(m_VIN)){
				MLog.e("XEE","用户已经做过选择了，直接显示用户上一次的选择 VIN:"+bundle.getString("vin"));
				loadFromBundle(bundle);
				if(enableScanPlateAutoDetect){
					m_vinInfoLayout.setVisibility(View.GONE);
					m_DiagBtnsLayout.setVisibility(View.VISIBLE);
				}
			}else{
				loadFromBundle(m_InitBundle);
			}
			m_BrandView.setText(m_Brand);
			m_ModelView.setText(m_Model);
			m_YearView.setText(m_Year);
			m_VinInfoTxt.setText(m_VIN);
			m_vinInfoCheckTxt.setText(m_VIN);
			m_PlateView.setText(m_PlateNumber);
			// Brands and years are collected from every candidate but models only from candidates
			// of the current brand. Example: candidates (A,X,2019), (A,Y,2020), (B,Z,2019) with
			// brand A give brands [A,B], models [X,Y], years [2019,2020].
			m_VehiclesList = initBundle.getParcelableArrayList("vehicles_list");
			MLog.e("XEE"," VehiclesInfoCheckFragment initData:"+m_AutoCode+" size:"+m_VehiclesList.size()+" m_CarVender"+m_CarVender);

			// The contains checks also keep the lists free of duplicates when initData runs again
			// after a configuration change.
			for(AutoCodeBean item: m_VehiclesList ){
				if(!m_BrandList.contains(item.getCarBrand())){
					m_BrandList.add(item.getCarBrand());
				}
				if(!m_ModelList.contains(item.getCarModel())){
					if(m_Brand.equalsIgnoreCase(item.getCarBrand())){
						m_ModelList.add(item.getCarModel());
					}
				}

				if(!m_YearList.contains(item.getYear())){
					m_YearList.add(item.getYear());
				}
			}

			// With fewer than two choices the arrow drawable and click listener are removed, so no
			// one-item popup can open.
			if(m_BrandList.size() < 2){
				m_BrandView.setCompoundDrawables(null, null, null, null);
				m_BrandView.setOnClickListener(null);
			}

			if(m_ModelList.size() < 2){
				m_ModelView.setCompoundDrawables(null, null, null, null);
				m_ModelView.setOnClickListener(null);
			}

			if(m_YearList.size() < 2){
				m_YearView.setCompoundDrawables(null, null, null, null);
				m_YearView.setOnClickListener(null);
			}


		}

		// Runs even when there is no extra bundle, in which case an empty VIN is published to the
		// shared constant.
		DiagnoseConstants.VIN_CODE = m_VIN;
		m_VinInfoTxt.setText(m_VIN);
		m_vinInfoCheckTxt.setText(m_VIN);
		m_PlateView.setText(m_PlateNumber);
		DiagnoseManager.getInstance().setCurrentFragmentName( VehicleInfoFragment.class.getName() );
		checkDownloadState();
	}
	/**
	 * Reads the same keys that saveVehicleInfo writes, so a saved selection and the initial bundle
	 * load the same way.
	 */
	private void loadFromBundle(Bundle bundle) {
		if(ScannerUtils.isEmptyOrNull(m_AutoCode))
			m_AutoCode = bundle.getString("autoCode");
		if(ScannerUtils.isEmptyOrNull(m_PlateNumber))
			m_PlateNumber = bundle.getString("plate");
		if(ScannerUtils.isEmptyOrNull(m_Brand))
			m_Brand = bundle.getString("carBrand");
		if(ScannerUtils.isEmptyOrNull(m_Model))
			m_Model = bundle.getString("market_car_model");
		if(ScannerUtils.isEmptyOrNull(m_Year))
			m_Year = bundle.getString("year");
		if(ScannerUtils.isEmptyOrNull(m_CarVender))
			m_CarVender = bundle.getString("carVender");
		if(ScannerUtils.isEmptyOrNull(m_Diag_car_model))
			m_Diag_car_model = bundle.getString("diag_car_model");
		if(ScannerUtils.isEmptyOrNull(m_GearBox))
			m_GearBox = bundle.getString("gearBox");
		if(ScannerUtils.isEmptyOrNull(m_DisPlacement))
			m_DisPlacement = bundle.getString("displacement");

		// Once a plate is known the camera button is hidden.
		if(!TextUtils.isEmpty(m_PlateNumber))
			m_ImageCameraBtn.setVisibility(View.INVISIBLE);

	}
	/**
	 * Inflates a fresh page each call, wires every listener, replaces the pager's adapter with a
	 * one-page adapter and then runs initData. viewPager must already be set by createContentView.
	 */
	private void initView()
	{
		ArrayList<View> views = new ArrayList<View>();
		LayoutInflater inflater = getActivity().getLayoutInflater();
		m_rootView2 = inflater.inflate(R.layout.fragment_vehicles_list_info, null);
		m_ImageCorrectIcon = (ImageView) m_rootView2.findViewById(R.id.image_correct_icon);
		m_ImageCameraBtn = (ImageView) m_rootView2.findViewById(R.id.btn_camera);
		m_ImageCameraBtn.setOnClickListener(this);
		m_VinInfoTxt = (TextView) m_rootView2.findViewById(R.id.tv_vin_info);
		m_vinInfoCheckTxt = (TextView) m_rootView2.findViewById(R.id.tv_vin_info_for_check);
		m_PlateView = (TextView) m_rootView2.findViewById(R.id.tv_plate_info);
		m_YearView = (TextView) m_rootView2.findViewById(R.id.tv_spinner_year);
		m_BrandView = (TextView) m_rootView2.findViewById(R.id.tv_spinner_brand);
		m_ModelView = (TextView) m_rootView2.findViewById(R.id.tv_spinner_model);
		m_ConfirmBtn = (Button) m_rootView2.findViewById(R.id.btn_vin_confirm);
		m_VinCheckBtn = (Button) m_rootView2.findViewById(R.id.btn_vin_check);
		m_CorrectedTxt = (TextView) m_rootView2.findViewById(R.id.tv_correted);

		m_ConfirmBtn.setOnClickListener(this);

		StateListDrawable vinCheckBtn = DiagnoseUtils.getVinCheckButtonDrawable(context);
		m_VinCheckBtn.setBackgroundDrawable(vinCheckBtn);
		m_VinCheckBtn.setOnClickListener(this);
		m_BrandView.setOnClickListener(this);
		m_ModelView.setOnClickListener(this);
		m_YearView.setOnClickListener(this);
		m_ViewPlate = (LinearLayout) m_rootView2.findViewById(R.id.view_plate);
		m_vinInfoLayout = (LinearLayout) m_rootView2.findViewById(R.id.view_check_vin_info_and_btns);
		m_DiagBtnsLayout = (LinearLayout) m_rootView2.findViewById(R.id.view_diag_btns);
		m_QuicDiagnoseBtn = (RelativeLayout) m_rootView2.findViewById(R.id.btn_quick_diagnose);
		m_QuicDiagnoseBtn.setOnClickListener(this);

		m_DiagnoseBtn = (RelativeLayout) m_rootView2.findViewById(R.id.btn_diagnose);
		m_DiagnoseBtn.setOnClickListener(this);

		m_RepairRecordBtn = (RelativeLayout) m_rootView2.findViewById(R.id.btn_repair_record);
		m_RepairRecordBtn.setOnClickListener(this);


		views.add(m_rootView2);
		homeAdapter = new ViewPagerAdapter(views);
		viewPager.setAdapter(homeAdapter);

		// The plate row is made visible only when enabled; otherwise the layout's own visibility
		// stands.
		if(DiagnoseUtils.isPlateViewEnabled()){
			m_ViewPlate.setVisibility(View.VISIBLE);
		}
		initData();
	}
	/**
	 * A comma in m_AutoCode means several packages fit, so the user picks one and m_AutoCode
	 * becomes that package id. Example: "AB,CD" opens a dialog with two icons. A single id is
	 * checked directly.
	 */
	private void checkDownloadState()
	{
		if (!ScannerUtils.isEmptyOrNull(m_AutoCode) && m_AutoCode.contains(","))
		{
			showCarSelectDialog(m_AutoCode.split(","), new VinSelectDialog.OnCarSelectListener()
			{
				@Override
				public void onCarSelected(CarIcon item)
				{
					if (carSelectDialog != null)
						carSelectDialog.dismiss();
					m_AutoCode = item.getSoftPackageId();
					if (!item.getIsDownload())
						promptNotDownloaded();
				}
			});
		}
		else if (!CarIconManager.getInstance(context).getCarIcon(m_AutoCode).getIsDownload())
			promptNotDownloaded();
	}

	/**
	 * Empty entries are skipped and each id is upper-cased before lookup, so "ab,,cd" yields icons
	 * for "AB" and "CD".
	 */
	public void showCarSelectDialog(String[] list, final VinSelectDialog.OnCarSelectListener onCarSelectListener)
	{
		if (list == null)
			return;
		final List<CarIcon> items = new ArrayList<CarIcon>();
		for (String str : list)
		{
			if (!ScannerUtils.isEmptyOrNull(str))
			{
				str = str.toUpperCase();
				items.add(CarIconManager.getInstance(context).getCarIcon(str));
			}
		}

		// Dismissing the previous dialog keeps only one on screen; it is not cancelable, so the
		// user must pick.
		if (carSelectDialog != null)
			carSelectDialog.dismiss();
		carSelectDialog = new VinSelectDialog(context, items, onCarSelectListener);
		carSelectDialog.setCancelable(false);
		carSelectDialog.show();
	}

	private VinSelectDialog carSelectDialog = null;

	/**
	 * Shows a single-button notice only when the download tip is enabled.
	 */
	private void promptNotDownloaded()
	{
		if(DiagnoseUtils.isDownloadTipEnabled(context)){
			BaseDialog dialog = new MessageDialog(context)
			{
				@Override
				public void doningBetaClick(android.view.View view, int id)
				{
					super.doningBetaClick(view, id);
				}
			};
			dialog.setTitle(R.string.common_title_tips);
			dialog.setMessage(R.string.soft_not_download_chain);
			dialog.setBetaOnClickListener(R.string.confirm, true, null);
			dialog.show();
		}
	}

	/**
	 * Rebuilds the models for the newly chosen brand and selects the first one. m_CarVender is
	 * overwritten for each newly added model, so it ends with the vender of the last distinct
	 * model found.
	 */
	private void refreshModelList()
	{

		m_ModelList.clear();
		for(AutoCodeBean item: m_VehiclesList ){
			if(!m_ModelList.contains(item.getCarModel())){
				if(m_Brand.equalsIgnoreCase(item.getCarBrand())){
					m_ModelList.add(item.getCarModel());
					m_CarVender = item.getCarVender();
				}
			}
		}
		if(m_ModelList.size()>1){
			m_ModelView.setOnClickListener(this);
		}
		// When no candidate has the brand, m_Model and its details keep their old values.
		if(m_ModelList!= null && m_ModelList.size()>0){
			m_Model = m_ModelList.get(0);
			m_ModelView.setText(m_Model);
			applyVehicleDetails();
		}
	}



	@Override
	public View createContentView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// Only the pager is created here; its page is added later by initView.
		View view = inflater.inflate(R.layout.layout_viewpager, container, false);
		viewPager = (ViewPager) view.findViewById(R.id.pager);
		return view;
	}

	@Override
	public void handleActivityResult(int requestCode, int resultCode, Intent data)
	{
		// The scanner returns the plate text and a picture path; both go into shared constants,
		// the picture is uploaded with the plate and the plate is shown.
		if (requestCode == CAMERA_SCAN && resultCode == Activity.RESULT_OK)
		{

			Bundle bunde = data.getExtras();
			if(bunde != null)
			{
				DiagnoseConstants.LICENSEPLATE = bunde.getString("result");
				m_PlateNumber = DiagnoseConstants.LICENSEPLATE;

				DiagnoseConstants.LICENSEPLATE_PIC_PATH = bunde.getString("resultPath");
				String path = DiagnoseConstants.LICENSEPLATE_PIC_PATH;

				PlateImageUploadTask uploadTask = new PlateImageUploadTask(getActivity());
				uploadTask.uploadPlateImage(path, m_PlateNumber);

				m_PlateView.setText(m_PlateNumber);
			}
		}

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{

		super.onActivityCreated(savedInstanceState);

		// The casts are in a try so a host that does not implement these interfaces only logs the
		// ClassCastException.
		try
		{
			tabCtrl = (TabListener) getActivity();
            if(tabCtrl != null){
                tabCtrl.setTabContent(this);
            }

			secondaryCallback = (DiagnoseView) getActivity();
			if(secondaryCallback != null)
			{
				secondaryCallback.addCallback(this);
			}
		}
		catch (Exception e)
		{
			MLog.e("XEE", "infaceFragmentParent Error:" + e.toString());
		}

		enableScanPlateAutoDetect =  PreferenceHelper.getInstance(context)
				.getBoolean("is_enable_license_plate_auto_detect", false);

		setRightButtonIcon(R.drawable.select_right_top_btn_home);

		setTitleRes(R.string.Historical_records_title_txt);
		setNavBarVisible(false);

		// Any repair record fragment is removed before the view is built; the AI diagnosing flag
		// set below is cleared in onDestroyView.
		DiagnoseManager.getInstance().removeFragmentByName(getActivity(), RepairRecordFragment.class.getName() );
		initView();

		DiagnoseManager.getInstance().setAiDiagnosing(true);
	}

	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		DrawerManager.getInstance().initDrawer(getActivity(), false);
	}

	@Override
	public void onClick(View view)
	{
		int id = view.getId();
		// Confirm hides the check panel and re-runs the download check, which may open the package
		// selection dialog again.
		if (id == R.id.btn_vin_confirm) {

				m_vinInfoLayout.setVisibility(View.GONE);
				m_DiagBtnsLayout.setVisibility(View.VISIBLE);
				m_ImageCorrectIcon.setVisibility(View.VISIBLE);
				isConfirntdClicked = true;

				checkDownloadState();

		} else if (id == R.id.btn_vin_check) {
				// Replaces this fragment without a back stack entry, passing the plate to the VIN
				// check screen.
				DiagnoseManager.getInstance().setCurrentFragmentName(AutoDiagnoseFragment.class.getName() );
				Bundle bundle = new Bundle();
				bundle.putString("license_plate",m_PlateNumber );
				replaceFragmentNoStack(AutoDiagnoseFragment.class.getName(), bundle);
		} else if (id == R.id.tv_spinner_brand) {
				spinnerPopup = new SpinnerPopup(context);
				spinnerPopup.setPopupWidth(m_BrandView.getWidth());
				spinnerPopup.setItemClickListener( new AdapterView.OnItemClickListener()
				{
					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3)
					{
						try {
							if (pos >= 0) {
								// Only a different brand rebuilds the models, so picking the
								// current brand keeps the chosen model.
								if(!m_Brand.equalsIgnoreCase(m_BrandList.get(pos))){
									m_Brand=(String) m_BrandList.get(pos);
									m_BrandView.setText(m_Brand);
									refreshModelList();
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});

				spinnerPopup.showAtGravity(m_BrandView, m_BrandList, 0);


		} else if (id == R.id.tv_spinner_model) {
				spinnerPopup = new SpinnerPopup(context);
				spinnerPopup.setPopupWidth(m_ModelView.getWidth());
				spinnerPopup.setItemClickListener( new AdapterView.OnItemClickListener()
				{
					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3)
					{
						try {
							if (pos >= 0) {
									// A model pick copies displacement, gearbox and diagnostic
									// model from the matching candidate.
									m_Model=(String) m_ModelList.get(pos);
									m_ModelView.setText(m_Model);
									applyVehicleDetails();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
				spinnerPopup.showAtGravity(m_ModelView, m_ModelList, 0);
		} else if (id == R.id.tv_spinner_year) {
				spinnerPopup = new SpinnerPopup(context);
				spinnerPopup.setPopupWidth(m_YearView.getWidth());
				spinnerPopup.setItemClickListener( new AdapterView.OnItemClickListener()
				{
					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3)
					{
						try {
							if (pos >= 0) {
								// A year pick changes only the year; the other details stay as
								// they are.
								m_Year=(String) m_YearList.get(pos);
								m_YearView.setText(m_Year);
								MLog.e("XEE", "spinner_year click:"+m_Year);
							}

						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
				spinnerPopup.showAtGravity(m_YearView, m_YearList, 0);
		} else if (id == R.id.btn_quick_diagnose) {
				// no action
		} else if (id == R.id.btn_diagnose) {

				// Diagnosis stops here with a notice when the package is not downloaded. Otherwise
				// the selection is saved, queried when more than one candidate existed, and
				// diagnosis starts with m_AutoCode.
				if (!CarIconManager.getInstance(context).getCarIcon(m_AutoCode).getIsDownload())
				{
					promptNotDownloaded();
					return;
				} else{

					saveVehicleInfo();
					if(m_VehiclesList!= null && m_VehiclesList.size()>1){
						CarInfoQuery carInfoQueryUtil = new CarInfoQuery(context);
						carInfoQueryUtil.query(m_VIN, m_Model, m_Year,m_CarVender);
					}
					DiagnoseUtils.startDiagnose(getActivity(), "", m_AutoCode);
				}
		} else if (id == R.id.btn_repair_record) {

				// Saving first lets initData restore these choices when the user returns with the
				// same VIN.
				saveVehicleInfo();

				Bundle bunde = new Bundle();
				bunde.putString("vin",m_VIN);
				bunde.putString("plate",m_PlateNumber );
				bunde.putString("brand", m_Brand);
				bunde.putString("model", m_Model);
				bunde.putString("year", m_Year);
				bunde.putString("package_id", m_AutoCode);
				replaceFragmentWithStack(RepairRecordFragment.class.getName(),bunde,true);
		} else if (id == R.id.btn_camera) {
				// The scan result comes back through handleActivityResult with CAMERA_SCAN; if no
				// scanner is present a tip is shown instead.
				boolean licensePlateScannerExist = ScannerUtils.startScanner(getActivity(), CAMERA_SCAN, 1);
				if(!licensePlateScannerExist){
					DiagnoseUtils.showScannerApkTip(getActivity(),getActivity().getString(R.string.license_plate_scanapk) );
				}
		}
	}

	/**
	 * Stores the selection under the keys loadFromBundle reads and also writes it to the VIN
	 * store.
	 */
	private void saveVehicleInfo() {
		Bundle bundle= new Bundle();
		bundle.putString("autoCode", this.m_AutoCode);
		bundle.putString("market_car_model", this.m_Model);
		bundle.putString("year", this.m_Year);
		bundle.putString("displacement", this.m_DisPlacement);
		bundle.putString("gearBox", this.m_GearBox);
		bundle.putString("carVender", this.m_CarVender);
		bundle.putString("carBrand", this.m_Brand);
		bundle.putString("diag_car_model", this.m_Diag_car_model);
		bundle.putString("plate", this.m_PlateNumber);
		bundle.putString("vin", this.m_VIN);

		DiagnoseManager.getInstance().setUserSelectVehicleInfo(bundle);

		//更新VIN信息表
		CloudVINInfo vinInfoBean = new CloudVINInfo();
		vinInfoBean.setVin(m_VIN);
		vinInfoBean.setPlate(m_PlateNumber);
		vinInfoBean.setPackage_id(m_AutoCode);
		vinInfoBean.setModel(m_Model);
		vinInfoBean.setYear(m_Year);
		vinInfoBean.setCar_brand(m_Brand);
		vinInfoBean.setDiagnose_model(m_Diag_car_model);
		vinInfoBean.setVender(m_CarVender);
		vinInfoBean.setDisplacement(m_DisPlacement);
		vinInfoBean.setTrans(m_GearBox);
		MLog.e("XEE", "车辆信息界面更新VIN库：" + bundle.toString());
		VinInfoStore.getInstance(context).saveVinInfo(vinInfoBean);
	}

	/**
	 * Every candidate matching both model and brand is applied in turn, so with duplicates the
	 * last match decides the details.
	 */
	private void applyVehicleDetails() {
		for(AutoCodeBean item: m_VehiclesList ){
			if(m_Model.equalsIgnoreCase(item.getCarModel())&& m_Brand.equalsIgnoreCase(item.getCarBrand())){

				m_DisPlacement = item.getDisplacement();
				m_GearBox = item.getGearBox();
				m_Diag_car_model = item.getDiagCarModel();
				MLog.e("XEE", "变更信息 m_Brand:"+m_Brand+" m_Model:"+m_Model+" m_Diag_car_model:"+m_Diag_car_model+" m_Year:"+m_Year+
						" m_GearBox:"+m_GearBox+" m_Displacement:"+m_DisPlacement+" m_CarVender:"+m_CarVender+" m_PackageID:"+m_AutoCode);


			}
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);

		// The popup is anchored to a view that initView replaces, so it is closed before
		// rebuilding.
		if(null != spinnerPopup)
			spinnerPopup.dismissPopup();

		initView();
	}


	@Override
	public void onDestroyView()
	{
		// Unregisters from the host activity and clears the AI diagnosing flag set in
		// onActivityCreated.
		super.onDestroyView();
		if(tabCtrl != null){
			tabCtrl.setTabContent(null);
		}
		if(secondaryCallback != null){
			secondaryCallback.addCallback(null);
		}

		DiagnoseManager.getInstance().setAiDiagnosing(false);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back is ignored while busy. In traditional diagnosis the activity finishes and the key
		// is consumed; in AI diagnosis the state and extra bundle are reset, this fragment
		// unregisters, and false lets the host continue handling back.
		if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction()== KeyEvent.ACTION_DOWN ){
			if(!AppUtils.isBusy()){
				//传统诊断，直接退出
				if(DiagnoseManager.getInstance().isDiagType(DiagnoseManager.traditionalDiagName)){
					getActivity().finish();
					return true;
				}else{//AI诊断
					DiagnoseManager.getInstance().resetDiagState();
					DiagnoseManager.getInstance().setExtraBundle(null);
					if(tabCtrl != null){
						tabCtrl.setTabContent(null);
					}
					if(secondaryCallback != null){
						secondaryCallback.addCallback(null);
					}
				}
			}
		}
		return false;
	}

	@Override
	public boolean onKeyEvent(KeyEvent event) {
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
	public void onResume()
	{
		super.onResume();
	}


	/**
	 * 显示提示框
	 */
	private void showMessageDialog(String message)
	{
		// Any previous dialog is closed first, so only one message dialog is shown at a time.
		if (null != messageDialog)
		{
			messageDialog.dismiss();
			messageDialog = null;
		}

		messageDialog = new MessageDialog(getActivity(),getString(R.string.dialog_title_default),message,true);

		messageDialog.setAlphaOnClickListener(R.string.btn_confirm, false, new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				messageDialog.dismiss();
			}
		});
		messageDialog.show();
	}
}
