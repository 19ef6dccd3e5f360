/*
 * Shows the cloud diagnostic report history for one vehicle in a pull-up-to-load list, placed as
 * the only page of a ViewPager. Each resume rebuilds the list page, reads the vehicle identity
 * from the page arguments or the diagnose session, and, if no reports are held yet, sends an init
 * request. Every request goes through requestData, then doInBackground on a worker, then onSuccess
 * or onFailure, keyed by request code. A successful init always chains a reload, which replaces
 * the list with page 1; pulling up fetches the next page and merges only older records. An
 * upload-result broadcast triggers a delayed reload, and the two bottom buttons start a diagnosis
 * either from the package id or from the newest report's system list.
 */
package com.renvenix.diagnose.Activity.diagnose.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.renvenix.common.tools.LaunchUtils;
import com.renvenix.diagnose.Activity.BaseFragment2;
import com.renvenix.diagnose.Activity.diagnose.adapter.CloudReportAdapter;
import com.renvenix.diagnose.Activity.diagnose.adapter.ViewPagerAdapter;
import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseSession;
import com.renvenix.diagnose.module.icon.CarIconManager;
import com.renvenix.diagnose.Activity.diagnose.view.DrawerController;
import com.renvenix.diagnose.Common.FormatUtils;
import com.renvenix.diagnose.module.cloud.remote.CloudReportApi;
import com.renvenix.diagnose.module.cloud.model.CloudDiagSystemInfo;
import com.renvenix.diagnose.module.cloud.model.CloudReportListInfo;
import com.renvenix.diagnose.module.cloud.model.CloudReportListResponse;
import app.diagnose.vehicle.VehicleInfoBuilder;
import com.renvenix.diagnose.utils.AppSettings;
import com.renvenix.diagnose.widget.dialog.LoadingDialog;
import com.renvenix.diagnose.widget.dialog.MessageDialog;
import com.renvenix.diagnose.widget.view.pulltorefresh.PullToRefreshBase;
import com.renvenix.diagnose.widget.view.pulltorefresh.PullToRefreshListView;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.framework.network.http.HttpException;
import app.printer2.ToastUtils2;
import com.renvenix.physics.utils.LogUtils;
import com.renvenix.socket.utils.DiagCarInfo;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 云诊断历史报告
 */
public class CloudReportFragment extends BaseFragment2 implements PullToRefreshBase.OnRefreshListener<ListView>{
	private LinearLayout noRecordTip;
	private PullToRefreshListView refreshListView;
	private CloudReportAdapter historyAdapter;
	/**
	 * Request codes that route each call through doInBackground, onSuccess and onFailure: init
	 * asks for the latest reports, refresh asks for page pageIndex, and reload resets to page 1.
	 */
	private final int refreshRequestCode = 0x3104, reloadRequestCode = 0x3106, initRequestCode = 0x3107;
	/**
	 * Vehicle identity, starting empty; loadViews fills it and refreshHeaderInfo only fills fields
	 * that are still blank.
	 */
	private String vin = "", plate = "", brand = "", model = "", year="", packageId="";
	private View recordView;
	/**
	 * Replaced by reference on reload and on the first append, so the adapter is handed the list
	 * again through setReports after each change.
	 */
	private List<CloudReportListInfo> reportList = new ArrayList<>();
	private List<CloudDiagSystemInfo> systemList = new ArrayList<>();
	/**
	 * Next page to request, recomputed after every load as size/pageSize + 1: 13 reports gives
	 * 13/6 + 1 = 3.
	 */
	private int pageIndex = 1;
	private final int pageSize = 6;
	private ViewPager viewPager = null;
	private ViewPagerAdapter pagerAdapter;
	/**
	 * On a successful upload a worker thread waits 3 seconds and then asks for a reload from page
	 * 1; a failed upload only shows a toast.
	 */
	private final BroadcastReceiver uploadResultReceiver = new BroadcastReceiver () {
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;
            if (intent.getAction ().equalsIgnoreCase ("com.renvenix.cloudreport.action.result")){
                boolean bOK = intent.getBooleanExtra("upload_result", false);
				if (bOK){
                	new Thread(new Runnable() {
						@Override
						public void run() {
							try {
								Thread.sleep(3000);
								requestData(reloadRequestCode,true);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
					}).start();
				}else{
					ToastUtils2.showToast(CloudReportFragment.this.context, R.string.cloud_report_upload_failed);
				}
            }
        }
    };
   
    /**
     * Called once from onActivityCreated; onDestroyView undoes the registration.
     */
    private void initViews(){
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.renvenix.cloudreport.action.result");
        context.registerReceiver(uploadResultReceiver, filter);
    }
    
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Sets up the drawer layout for this activity, with false as the second argument.
		DrawerController.getInstance().initDrawerLayout(getActivity(),false);
	};
	
	@Override
	public View createView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Only the ViewPager is created here; loadViews supplies its single page.
		View viewRootLayout = inflater.inflate(R.layout.layout_viewpager, container,false);
		viewPager = (ViewPager)viewRootLayout.findViewById(R.id.pager);
		return viewRootLayout;
	}

	/**
	 * Runs on every onResume and configuration change and builds a new record page and adapter
	 * each time. reportList survives, so an already-loaded history is shown again without a new
	 * init request.
	 */
	private void loadViews(){
		recordView = getActivity().getLayoutInflater().inflate(R.layout.fragment_repair_record, null);
		noRecordTip = (LinearLayout) recordView.findViewById(R.id.view_no_record_tip);
		refreshListView = (PullToRefreshListView) recordView.findViewById(R.id.lv_diagnose_history);
		historyAdapter = new CloudReportAdapter(getActivity());
        refreshListView.setAdapter(historyAdapter);	        
		refreshListView.setOnRefreshListener(this);
		refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        ArrayList<View> views = new ArrayList<View>();
        views.add(recordView);
        pagerAdapter = new ViewPagerAdapter(views);
        viewPager.setAdapter(pagerAdapter);
        historyAdapter.setReportFragment(this);
        historyAdapter.setReports(reportList);
        
		// Page arguments take precedence over the session's car info; the session branch turns
		// blank values into "" but copies packageId as it is.
		Bundle bundle = getPageArguments();
		if (bundle != null) {
			vin = bundle.getString("vin");
			plate = bundle.getString("plate");
			brand = bundle.getString("brand");
			model = bundle.getString("model");
			year = bundle.getString("year");
			packageId = bundle.getString("package_id");
		} else {
			DiagCarInfo carInfo = DiagnoseSession.getInstance().getCarInfo();
			if (carInfo != null) {
				vin = LaunchUtils.isBlankOrNull(carInfo.getVin()) ? "" : carInfo.getVin();
				plate = LaunchUtils.isBlankOrNull(carInfo.getPlate()) ? "" : carInfo.getPlate();
				model = LaunchUtils.isBlankOrNull(carInfo.getModel()) ? "" : carInfo.getModel();
				year = LaunchUtils.isBlankOrNull(carInfo.getYear()) ? "" : carInfo.getYear();
				brand = LaunchUtils.isBlankOrNull(carInfo.getCar_series()) ? "" : carInfo.getCar_series();
				packageId = carInfo.getPackageId();
			}
		}
		// Publishes plate and VIN to shared static constants read elsewhere.
		DiagnoseConstants.LICENSEPLATE = plate;
		DiagnoseConstants.VIN_CODE = vin;
		int btnTitles[];
		String btnContent[];
		// The simple title shows the brand alone; the full form joins brand, model and year and
		// also publishes model and year. An empty VIN gives an empty third entry instead of a VIN
		// label.
		if (FormatUtils.isSimpleCarTitle(context)) {
			btnContent = new String[] {plate,brand,TextUtils.isEmpty(vin) ? "" : context.getResources().getString(R.string.vin_code) + " "  + vin};
			btnTitles = new int[]{R.string.tab_menu_diagnose, R.string.quick_enter};
		}else {
			DiagnoseConstants.MARKET_CAR_MODEL = model;
			DiagnoseConstants.RECORD_YEAR = year;
			btnContent = new String[] {plate,brand + " " + model + " " + year,TextUtils.isEmpty(vin) ? "" : context.getResources().getString(R.string.vin_code) + " "  + vin};
			btnTitles = new int[]{R.string.tab_menu_diagnose, R.string.quick_enter};
		}
		setBottomMenu(btnContent, btnTitles);
		// Both menu items stay disabled until a result arrives; later, item 1 is enabled when
		// reports exist and item 0 when none are found.
		setRightMenuItemEnabled(0, false);
		setRightMenuItemEnabled(1, false);
		// A fresh load shows a loading dialog; if reports are already held, the "has reports" menu
		// state is restored.
		if (reportList.size() == 0){
			requestData(initRequestCode, false);
			LoadingDialog.showLoadingWithMessage(context, context.getString(R.string.refresh_txt));
		}else{
			setRightMenuItemEnabled(0, false);
			setRightMenuItemEnabled(1, true);
		}
		DiagnoseSession.getInstance().setCurrentFragment(CloudReportFragment.class.getName());
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setTitleRightMenu(new int[]{R.drawable.select_right_top_btn_home});
		initViews();
		setTitle2(R.string.repari_record);
		DiagnoseSession.getInstance().setAutoDiagnose(true);
	};
	
	@Override
	public void onResume() {
		super.onResume();
		loadViews();
		refreshHeaderInfo();
	}

	public void openReport(int index) {
		Bundle bundle = new Bundle();
		String url = reportList.get(index).getReport_url();
		bundle.putString("urlkey", url);
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Requests another page unless pageIndex equals the number of full pages. After any load
		// pageIndex is size/pageSize + 1, so 12 reports gives 3 against 2 and a request is sent.
		// The other branch just ends the pull gesture after one second on a worker thread.
		if (pageIndex != reportList.size()/pageSize){
			requestData(refreshRequestCode, true);
		}else{
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						Thread.sleep(1000);
						refreshListView.onRefreshComplete();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}).start();
		}
	}
	
	@Override
	public Object doInBackground(int requestCode) throws HttpException {
		switch (requestCode) {
		case initRequestCode:
			return new CloudReportApi(context).getLatestReports(vin, plate);
		case refreshRequestCode:
			return new CloudReportApi(context).getReportList(vin, plate, "", "", "", pageIndex, pageSize, 0, 0);
		case reloadRequestCode:
			pageIndex = 1;
			return new CloudReportApi(context).getReportList(vin, plate, "", "", "", pageIndex, pageSize, 0, 0);
		default:
			break;
		}
		return super.doInBackground(requestCode);
	}
	
	@Override
	public void onSuccess(int requestCode, Object result) {
		switch (requestCode) {
		// An empty init result leaves the loading dialog up; the reload chained below dismisses it
		// in every case. That reload runs even after a non-empty init result and replaces the
		// latest-report set with page 1.
		case initRequestCode:
			CloudReportListResponse resultFirst = (CloudReportListResponse) result;
			if (resultFirst != null && resultFirst.getData() != null && resultFirst.getData().size() > 0){
				appendReports(resultFirst.getData());
				refreshHeaderInfo();
				pageIndex = reportList.size()/pageSize + 1;
				historyAdapter.setReports(reportList);
				setRightMenuItemEnabled(0, false);
				setRightMenuItemEnabled(1, true);
				if(resultFirst.getSystem_list() != null)
					systemList = resultFirst.getSystem_list();
				LoadingDialog.dismissLoading(context);
			}
			requestData(reloadRequestCode, true);
			break;
		// isAdded guards against touching views after the fragment is detached. The no-record tip
		// appears only when nothing was loaded before, so a reload that returns no data keeps any
		// earlier list.
		case reloadRequestCode:
			LoadingDialog.dismissLoading(context);
			CloudReportListResponse result2 = (CloudReportListResponse) result;
			if (result2 != null && result2.getData() != null && result2.getData().size() > 0){
				if(!isAdded()){
					return;
				}
				reportList.clear();
				reportList = result2.getData();
				pageIndex = reportList.size()/pageSize + 1;
				historyAdapter.setReports(reportList);
				setRightMenuItemEnabled(0, false);
				setRightMenuItemEnabled(1, true);
				if(result2.getSystem_list() != null){
					systemList.clear();
					systemList = result2.getSystem_list();
				}
				refreshHeaderInfo();
			}else{
				if(reportList.size() == 0){
					LogUtils.log("XEE", "查询不到历史记录");
					noRecordTip.setVisibility(View.VISIBLE);
					setRightMenuItemEnabled(0, true);
					setRightMenuItemEnabled(1, false);
				}
			}
			break;
		// Ends the pull gesture first so the list header resets even when the page is empty; new
		// data is merged by appendReports rather than replacing the list.
		case refreshRequestCode:
			LoadingDialog.dismissLoading(context);
			if(!isAdded()){
				return;
			}
			refreshListView.onRefreshComplete();
			CloudReportListResponse result3 = (CloudReportListResponse) result;
			if (result3 != null && result3.getData() != null && result3.getData().size() > 0){
				appendReports(result3.getData());
				refreshHeaderInfo();
				pageIndex = reportList.size()/pageSize + 1;
				historyAdapter.setReports(reportList);
				setRightMenuItemEnabled(0, false);
				setRightMenuItemEnabled(1, true);
				if(result3.getSystem_list() != null)
					systemList = result3.getSystem_list();
			}else{
				if(reportList.size() == 0){
					noRecordTip.setVisibility(View.VISIBLE);
					setRightMenuItemEnabled(0, true);
					setRightMenuItemEnabled(1, false);
				}
			}
			break;
		default:
			break;
		}
		
	}
	
	@Override
	public void onFailure(int requestCode, int state, Object result) {
		// The refresh case falls through into the reload case, so both dismiss the loading dialog
		// and show the empty tip when no reports are held. Init failures only reach the
		// superclass.
		if(!isAdded()){
			return;
		}
		switch(requestCode){
		case refreshRequestCode:
			refreshListView.onRefreshComplete();
		case reloadRequestCode:
			LoadingDialog.dismissLoading(context);
			if(reportList.size() == 0){
				noRecordTip.setVisibility(View.VISIBLE);
				setRightMenuItemEnabled(0, true);
				setRightMenuItemEnabled(1, false);
			}
			break;
			default:
				break;
		}
		super.onFailure(requestCode, state, result);
	}

	/**
	 * Does nothing unless the session's diagnose type matches emptyText. Otherwise the newest
	 * report (index 0) fills any blank plate, brand, year or VIN, and the title menu is rebuilt in
	 * the same two formats as loadViews; model is never filled here.
	 */
	private void refreshHeaderInfo() {
	    if (!DiagnoseSession.getInstance().isDiagnoseType(DiagnoseSession.emptyText)) {
            return;
        }
		if(reportList.size() > 0){
			CloudReportListInfo info = reportList.get(0);
			if(TextUtils.isEmpty(plate) && !TextUtils.isEmpty(info.getPlate_number())){
				plate = info.getPlate_number();
				DiagnoseConstants.LICENSEPLATE = plate;
			}
			if(TextUtils.isEmpty(brand) && !TextUtils.isEmpty(info.getVehicle_series())){
				brand = info.getVehicle_series();
			}
			if(TextUtils.isEmpty(year) && !TextUtils.isEmpty(info.getModel_years())){
				year = info.getModel_years();
			}
			if(TextUtils.isEmpty(vin) && !TextUtils.isEmpty(info.getVin())){
				vin = info.getVin();
				DiagnoseConstants.VIN_CODE = vin;
			}
			noRecordTip.setVisibility(View.GONE);
			String menuContent[];
			if (FormatUtils.isSimpleCarTitle(context)) {
				menuContent = new String[] {plate,brand,TextUtils.isEmpty(vin) ? "" : context.getResources().getString(R.string.vin_code) + " "  + vin};
			}else {
				menuContent = new String[] {plate, brand + " " + model + " " + year, TextUtils.isEmpty(vin) ? "" : context.getResources().getString(R.string.vin_code) + " "  + vin};
			}
			setTitleMenuItems(menuContent);
		}
    }
	
	/**
	 * The first batch is adopted as is. Later batches are compared by rec_date parsed as an
	 * integer against the last held entry. Items are skipped until the first one strictly older
	 * than that entry, then it and every item after it are added. Example: held list ends at 105,
	 * incoming 107,105,103,101 gives 103,101 appended; if none is older, nothing is added.
	 */
	private void appendReports(List<CloudReportListInfo> list){
		if(null == list)
			return;
		if(reportList.size() == 0){
			reportList = list;
			return;
		}
		int maxID = Integer.valueOf(reportList.get(reportList.size() - 1).getRec_date());
		boolean add = false;
		for(int i = 0; i < list.size(); i++){
			if(add){
				reportList.add(list.get(i));
				continue;
			}
			if(Integer.valueOf(list.get(i).getRec_date()) < maxID){
				reportList.add(list.get(i));
				add = true;
			}
		}
	}
	
	@Override
	public void onBottomClick(int requestCode, View v) {
		super.onBottomClick(requestCode, v);
		switch(requestCode){
		case 0:
			if (DiagnoseSession.getInstance().isInitialized()) {
				if (LaunchUtils.isBlankOrNull(packageId)) {
					DiagnoseSession.getInstance().setCurrentFragment("RepairFragmentGotoCarIconFragmentForAll");
					CarIconManager.getInstance(getActivity()).setMode(2);
					replaceFragment(AppSettings.getDiagClassName(), null, true);
				} else {
					com.renvenix.diagnose.Common.FormatUtils.startDiagnose(getActivity(), "", packageId);
				}
			}
			break;
		// Button 1 prefers rebuilding the vehicle from the newest report and its system list,
		// falls back to the package id, and otherwise does nothing.
		case 1:
			if (DiagnoseSession.getInstance().isInitialized()) {
				if(reportList.size() > 0 && systemList.size() > 0){
					LogUtils.log("XEE", " 通过历史记录的系统列表进入诊断 ");
					VehicleInfoBuilder.buildVehicleInfo(getActivity(), reportList.get(0), systemList);
				} else if(!TextUtils.isEmpty(packageId)) {
					LogUtils.log("XEE", " 通过packageid进入诊断 ");
					com.renvenix.diagnose.Common.FormatUtils.startDiagnose(getActivity(), "", packageId);
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning false leaves every key event to the caller.
		return false;
	}
	
	@Override
	public void onDestroyView() {
	    super.onDestroyView();
	    // Unregistering a receiver that is not registered throws, so any exception here is
	    // swallowed.
	    try {
            getActivity().unregisterReceiver(uploadResultReceiver);
        } catch (Exception e) {
            e.toString();
        }
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	    super.onConfigurationChanged(newConfig);
	    // Rebuilds the list page for the new configuration while keeping the loaded reports.
	    loadViews();
	}
	
	/**
	 *软件下载信息
	 */
	private final int softDownloadStartWhat = 0x2200;
	/**
	 * Message codes handled by the handler below; each shows a dialog naming packageId.
	 */
	private final int softDownloadDoneWhat = 0x2201;
	private MessageDialog messageDialog;
	protected Handler handler = new Handler() {

		public void handleMessage(final Message msg) {
			// Messages that arrive after the fragment is detached are dropped, since getString and
			// the dialog need an attached fragment.
			if(!isAdded())
				return;
			switch (msg.what) {
			case softDownloadStartWhat:
				showSoftDownloadDialog(getString(R.string.soft_download_tip, packageId));
				break;
			case softDownloadDoneWhat:
				showSoftDownloadDialog(getString(R.string.soft_download_ok_tip, packageId));
				break;
			}
		}

	};
	
	private void showSoftDownloadDialog(String message){
		// Any dialog still showing is closed first, so at most one exists; the confirm button only
		// dismisses it.
		if(messageDialog != null){
			messageDialog.dismiss();
			messageDialog = null;
		}
		messageDialog = new MessageDialog(getActivity(), getString(R.string.dialog_title_default),message,true);
		messageDialog.setFirstButton(R.string.btn_confirm, false, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				messageDialog.dismiss();
			}
		});
		messageDialog.show();
	}
}
