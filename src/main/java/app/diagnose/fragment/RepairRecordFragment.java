/*
 * Shows one vehicle's cloud repair-report history as a pull-up list inside a one-page ViewPager,
 * and puts the plate, the series/model/year and the VIN in the title bar. onResume calls initView,
 * which takes vehicle details from the fragment arguments or the current diagnosis car info. If no
 * reports are held yet, it fires REQUEST_INIT, and a successful initial load is then followed by
 * REQUEST_RELOAD for page one. Pulling up at the list's end requests the next page. onSuccess and
 * onFailure merge the results into reportList, recompute pageNumber and switch title items 0 (no
 * records) and 1 (records present). An upload-success broadcast triggers a delayed reload, and the
 * bottom buttons start diagnosis either from packageId or from the newest report's system list.
 */
package app.diagnose.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.renvenix.diagnose.module.cloud.model.CloudDiagSystemInfo;
import com.renvenix.diagnose.module.cloud.model.CloudReportListInfo;
import com.renvenix.diagnose.module.cloud.model.CloudReportListResponse;
import com.renvenix.diagnose.widget.view.pulltorefresh.PullToRefreshBase;
import com.renvenix.diagnose.widget.view.pulltorefresh.PullToRefreshListView;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.socket.utils.DiagCarInfo;
import com.renvenix.x431.diag.R;
import com.evratix.common.utils.MLog;

import app.diagnose.ui.BaseFragment2;
import com.renvenix.diagnose.module.cloud.remote.CloudReportApi;
import app.diagnose.vehicle.VehicleInfoBuilder;
import app.diagnose.manager.DiagnoseManager;
import app.diag.datastream.AppInitializer;
import app.diag.ui.DrawerManager;
import com.renvenix.diagnose.Common.FormatUtils;
import app.printer2.ToastUtils2;
import app.dialog.LoadingDialog3;
import app.dialog.MessageDialog;
import com.evratix.common.utils.StringUtils;
import diag.ui.adapter.RepairRecordAdapter;
import com.renvenix.diagnose.Activity.diagnose.adapter.ViewPagerAdapter;
import app.diagnose.selection.CarSelectionManager;

import java.util.ArrayList;
import java.util.List;

/*修车记录*/
public class RepairRecordFragment extends BaseFragment2 implements PullToRefreshBase.OnRefreshListener<ListView> {

    private View recordView;
    private LinearLayout emptyView;
    private ViewPagerAdapter pagerAdapter;

    private RepairRecordAdapter reportAdapter;
    private PullToRefreshListView listView;

    private MessageDialog messageDialog;

    /**
     * Request codes are passed to requestDataWithNetworkCheck, and doInBackground, onSuccess and
     * onFailure switch on them to choose the query and how its result is merged.
     */
    private final int REQUEST_LOAD_MORE = 0x3104;
    private final int REQUEST_RELOAD = 0x3106;
    private final int REQUEST_INIT = 0x3107;

    /**
     * The vehicle fields start empty, are set by initView and are topped up by refreshCarInfo from
     * the newest report. vin and plateNumber are the query keys used in doInBackground.
     */
    private String vin = "";
    private String plateNumber = "";
    private String vehicleSeries = "";
    private String model = "";
    private String modelYear = "";
    private String packageId = "";

    //用于保存云端返回的报告列表信息
    private List<CloudReportListInfo> reportList = new ArrayList<CloudReportListInfo>();
    //用于保存云端返回的诊断系统列表信息
    private List<CloudDiagSystemInfo> systemList = new ArrayList<CloudDiagSystemInfo>();

    //当前页码
    private int pageNumber = 1;
    //每一页最多显示的记录条数
    private final int PAGE_SIZE = 6;

    /**
     * Assigned in createContentView, so initView must only run after the content view has been
     * created.
     */
    private ViewPager viewPager = null;

    /**
     * An empty list adopts the incoming list object itself. Otherwise incoming records are skipped
     * until the first whose rec_date is below the last held record's rec_date; that record and
     * every later one are then appended, whatever their dates. For example, with a held last date
     * of 15 and incoming dates 17, 15, 12, 10, only 12 and 10 are added. Dates are parsed with
     * Integer.valueOf, so a non-numeric rec_date throws NumberFormatException.
     */
    private void appendReports(List<CloudReportListInfo> inReports) {
        if (inReports == null) {
            return;
        }

        if (reportList.size() == 0) {
            reportList = inReports;
        } else {
            //从第一条早于已有最后一条记录的日期开始追加
            int lastDate = Integer.valueOf(reportList.get(reportList.size() - 1).getRec_date());
            boolean bFound = false;
            for (int i = 0; i < inReports.size(); ++i) {
                if (bFound) {
                    reportList.add(inReports.get(i));
                } else {
                    if (Integer.valueOf(inReports.get(i).getRec_date()) < lastDate) {
                        reportList.add(inReports.get(i));
                        bFound = true;
                    }
                }
            }
        }
    }

    /**
     * Registered on context in onActivityCreated, and unregistered through getActivity() in
     * onDestroyView.
     */
    private void registerUploadReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.renvenix.cloudreport.action.result");
        context.registerReceiver(uploadResultReceiver, filter);
    }

    /**
     * On a successful upload, waits 3000 ms on a new background thread and then reloads page one.
     * A failed upload only shows a toast.
     */
    private final BroadcastReceiver uploadResultReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            if (intent == null)
                return;

            String action = intent.getAction();
            if (action.equalsIgnoreCase("com.renvenix.cloudreport.action.result")) {
                boolean bSuccess = intent.getBooleanExtra("upload_result", false);
                if (bSuccess) {
                    //如果上传报告成功
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(3000);
                                requestDataWithNetworkCheck(REQUEST_RELOAD, true);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                } else {
                    ToastUtils2.showToast(RepairRecordFragment.this.context, R.string.cloud_report_upload_failed);
                }
            }
        }
    };

    /**
     * Any dialog that is already showing is dismissed first, so only one message dialog is open at
     * a time.
     */
    private void showDialog(String msg) {
        if (messageDialog != null) {
            messageDialog.dismiss();
            messageDialog = null;
        }

        messageDialog = new MessageDialog(getActivity(), getString(R.string.dialog_title_default), msg, true);
        messageDialog.setAlphaOnClickListener(R.string.btn_confirm, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messageDialog.dismiss();
            }
        });
        messageDialog.show();
    }

    /**
     * Acts only in auto-diagnose mode and only when reports are held. Each vehicle field that is
     * still empty is filled from the newest report (index 0), while fields already set are kept.
     * model is never taken from the report.
     */
    private void refreshCarInfo()
    {
        if(!DiagnoseManager.getInstance().isDiagType(DiagnoseManager.autoDiagnoseFragmentName)){
            return;
        }
        if(reportList.size() > 0) {
            CloudReportListInfo info = reportList.get(0);
            if(TextUtils.isEmpty(plateNumber) && !TextUtils.isEmpty(info.getPlate_number())) {
                plateNumber = info.getPlate_number();
                // Plate and VIN are mirrored into the global DiagnoseConstants so other diagnosis
                // code sees the values shown here.
                DiagnoseConstants.LICENSEPLATE = plateNumber;
            }
            if(TextUtils.isEmpty(vehicleSeries) && !TextUtils.isEmpty(info.getVehicle_series())) {
                vehicleSeries = info.getVehicle_series();
            }
            if(TextUtils.isEmpty(modelYear) && !TextUtils.isEmpty(info.getModel_years())) {
                modelYear = info.getModel_years();
            }
            if(TextUtils.isEmpty(vin) && !TextUtils.isEmpty(info.getVin())) {
                vin = info.getVin();
                DiagnoseConstants.VIN_CODE = vin;
            }
            emptyView.setVisibility(View.GONE);
            // The simple title shows the series alone. Otherwise series, model and year are joined
            // with single spaces; for example, "S", "M" and "Y" give "S M Y". The third line is
            // the VIN label, a space and the VIN, or an empty string when there is no VIN.
            if(FormatUtils.isSimpleCarTitle(context)){
                setLeftTexts(new String[]{plateNumber, vehicleSeries, !TextUtils.isEmpty(vin) ? context.getResources().getString(R.string.vin_code)+" "+vin :""});
            }else{
                setLeftTexts(new String[]{plateNumber, vehicleSeries+" "+model+" "+modelYear, !TextUtils.isEmpty(vin) ? context.getResources().getString(R.string.vin_code)+" "+vin :""});
            }
        }
    }

    /**
     * Runs on every onResume and configuration change, so the layout, list and adapter are rebuilt
     * each time. The existing reportList is handed to the new adapter, so loaded records survive
     * the rebuild.
     */
    private void initView() {
        recordView = getActivity().getLayoutInflater().inflate(R.layout.fragment_repair_record, null);
        emptyView = (LinearLayout) recordView.findViewById(R.id.view_no_record_tip);

        listView = (PullToRefreshListView) recordView.findViewById(R.id.lv_diagnose_history);
        reportAdapter = new RepairRecordAdapter(getActivity());
        listView.setAdapter(reportAdapter);
        listView.setOnRefreshListener(this);
        // Only pulling past the bottom of the list triggers onRefresh, which is how the next page
        // is loaded.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

        // The pager holds exactly one page, the record layout.
        ArrayList<View> parts = new ArrayList<View>();
        parts.add(recordView);
        pagerAdapter = new ViewPagerAdapter(parts);
        viewPager.setAdapter(pagerAdapter);

        reportAdapter.setFragment(this);
        reportAdapter.setRecords(reportList);

        // Fragment arguments take priority. Without them, the current diagnosis car info is used,
        // with empty values turned into "" and packageId copied unchanged.
        Bundle bundle = getFragmentArguments();
        if(bundle != null) {
            vin = bundle.getString("vin");
            plateNumber = bundle.getString("plate");
            vehicleSeries = bundle.getString("brand");
            model = bundle.getString("model");
            modelYear = bundle.getString("year");
            packageId = bundle.getString("package_id");
        } else {
            DiagCarInfo diagCarInfo = DiagnoseManager.getInstance().getDiagCarInfo();
            if(diagCarInfo != null) {
                vin = StringUtils.isEmpty(diagCarInfo.getVin()) ? "" : diagCarInfo.getVin();
                plateNumber = StringUtils.isEmpty(diagCarInfo.getPlate()) ? "" : diagCarInfo.getPlate();
                model = StringUtils.isEmpty(diagCarInfo.getModel()) ? "" : diagCarInfo.getModel();
                modelYear = StringUtils.isEmpty(diagCarInfo.getYear()) ? "" : diagCarInfo.getYear();
                vehicleSeries = StringUtils.isEmpty(diagCarInfo.getCar_series()) ? "" : diagCarInfo.getCar_series();
                packageId = diagCarInfo.getPackageId();
            }

        }
        DiagnoseConstants.LICENSEPLATE = plateNumber;
        DiagnoseConstants.VIN_CODE = vin;
        if(FormatUtils.isSimpleCarTitle(context)){
            setRightMenu(new String[]{plateNumber, vehicleSeries, !TextUtils.isEmpty(vin) ? context.getResources().getString(R.string.vin_code)+" "+vin :""}, R.string.tab_menu_diagnose,R.string.quick_enter);
        }else{
            // The model and year are published globally only in the non-simple title mode.
            DiagnoseConstants.MARKET_CAR_MODEL=model;
            DiagnoseConstants.RECORD_YEAR=modelYear;
            setRightMenu(new String[]{plateNumber, vehicleSeries+" "+model+" "+modelYear, !TextUtils.isEmpty(vin) ? context.getResources().getString(R.string.vin_code)+" "+vin :""}, R.string.tab_menu_diagnose,R.string.quick_enter);
        }
        // Both title items stay hidden until a result decides between the empty state (item 0) and
        // the record state (item 1).
        setTitleItemVisible(0, false);
        setTitleItemVisible(1, false);

        // Only the first build with no records loads data and shows the loading tip; later
        // rebuilds reuse the held records.
        if(reportList.size() == 0){
            requestDataWithNetworkCheck(REQUEST_INIT, false);
            LoadingDialog3.showLoadingTip(context, context.getString(R.string.refresh_txt));
        }else{
            setTitleItemVisible(0, false);
            setTitleItemVisible(1, true);
        }
        DiagnoseManager.getInstance().setCurrentFragmentName(RepairRecordFragment.class.getName());
    }

    @Override
    public View createContentView(LayoutInflater mInflater, ViewGroup container, Bundle bundle) {
        View contentView = mInflater.inflate(R.layout.layout_viewpager, container, false);
        viewPager = (ViewPager) contentView.findViewById(R.id.pager);
        return contentView;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // pageNumber is normally set to size / PAGE_SIZE + 1 after each result, so equality means
        // there is no further page to ask for. In that case the refresh indicator is just closed
        // after one second. For example, 14 records give pageNumber 3, so a pull requests page 3.
        if (pageNumber == reportList.size() / PAGE_SIZE) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(1000);
                        listView.onRefreshComplete();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        } else {
            requestDataWithNetworkCheck(REQUEST_LOAD_MORE, true);
        }
    }

    public void putReportUrl(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("urlkey", reportList.get(position).getReport_url());
    }

    @Override
    public Object doInBackground(int requestCode) throws HttpException {
        switch (requestCode) {
            case REQUEST_LOAD_MORE:
                return new CloudReportApi(context).getReportList(vin, plateNumber, "", "", "", pageNumber, PAGE_SIZE, 0, 0);
            case REQUEST_RELOAD:
                // Reloading always restarts from page one.
                pageNumber = 1;
                return new CloudReportApi(context).getReportList(vin, plateNumber, "", "", "", pageNumber, PAGE_SIZE, 0, 0);
            case REQUEST_INIT:
                // The initial load queries by vehicle without paging.
                return new CloudReportApi(context).getReportListByVehicle(vin, plateNumber);
            default:
                break;
        }
        return super.doInBackground(requestCode);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Registers the upload receiver and marks an AI diagnosis session as active through
        // DiagnoseManager.
        super.onActivityCreated(savedInstanceState);
        setRightMenuIcons(R.drawable.select_right_top_btn_home);
        registerUploadReceiver();
        setTitleRes(R.string.repari_record);
        DiagnoseManager.getInstance().setAiDiagnosing(true);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        DrawerManager.getInstance().initDrawer(getActivity(), false);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebuilds the layout for the new configuration, while the held records are kept.
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, and any exception here is swallowed.
        try {
            getActivity().unregisterReceiver(uploadResultReceiver);
        } catch (Exception e) {
            e.toString();
        }
    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
        // Once the fragment is detached, nothing is updated and the base handler is skipped too.
        if (!isAdded()) {
            return;
        }
        switch (requestCode) {
            case REQUEST_LOAD_MORE:
                // Closes the pull indicator that started this page request.
                listView.onRefreshComplete();
                LoadingDialog3.dismissLoading(context);
                // The empty state appears only when nothing is held; earlier records stay visible
                // after a failed request.
                if (reportList.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                    setTitleItemVisible(0,true);
                    setTitleItemVisible(1,false);
                }
                break;
            case REQUEST_RELOAD:
                LoadingDialog3.dismissLoading(context);
                if (reportList.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                    setTitleItemVisible(0,true);
                    setTitleItemVisible(1,false);
                }
                break;
            case REQUEST_INIT:
                // As on success, the failed initial load is followed by the paged reload, whose
                // result dismisses the loading tip.
                requestDataWithNetworkCheck(REQUEST_RELOAD, true);
                break;
            default:
                break;
        }
        // The base class handles the failure after the local UI updates.
        super.onFailure(requestCode, state, result);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view is rebuilt before refreshCarInfo so the title texts apply to the new layout.
        initView();
        refreshCarInfo();
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case REQUEST_LOAD_MORE:
                // The loading tip is dismissed even if the fragment has detached meanwhile.
                LoadingDialog3.dismissLoading(context);
                if (!isAdded()) {
                    return;
                }
                listView.onRefreshComplete();
                CloudReportListResponse response = (CloudReportListResponse)result;
                if (response != null && response.getData() != null && response.getData().size() > 0) {
                    appendReports(response.getData());
                    refreshCarInfo();
                    // Next page number from the held count: 6 records give 2, 11 give 2, and 12
                    // give 3.
                    pageNumber = (reportList.size() / PAGE_SIZE) + 1;
                    reportAdapter.setRecords(reportList);
                    setTitleItemVisible(0,false);
                    setTitleItemVisible(1,true);
                    // systemList is replaced only when the response carries one; otherwise the
                    // previous list is kept.
                    if (response.getSystem_list() != null) {
                        systemList = response.getSystem_list();
                    }
                } else {
                    if (reportList.size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                        setTitleItemVisible(0,true);
                        setTitleItemVisible(1,false);
                    }
                }
                break;
            case REQUEST_RELOAD:
                LoadingDialog3.dismissLoading(context);
                CloudReportListResponse response2 = (CloudReportListResponse)result;
                if (response2 != null && response2.getData() != null && response2.getData().size() > 0) {
                    if (!isAdded()) {
                        return;
                    }
                    // A reload replaces the whole list with page one instead of merging it.
                    reportList.clear();
                    reportList = response2.getData();
                    pageNumber = (reportList.size() / PAGE_SIZE) + 1;
                    reportAdapter.setRecords(reportList);
                    setTitleItemVisible(0,false);
                    setTitleItemVisible(1,true);
                    if (response2.getSystem_list() != null) {
                        systemList.clear();
                        systemList = response2.getSystem_list();
                    }
                    refreshCarInfo();
                } else if (reportList.size() == 0) {
                    MLog.e("XEE", "查询不到历史记录");
                    emptyView.setVisibility(View.VISIBLE);
                    setTitleItemVisible(0,true);
                    setTitleItemVisible(1,false);
                }
                break;
            case REQUEST_INIT:
                // At this point reportList is empty, so appendReports adopts the returned list.
                // The loading tip is closed here only when data arrived; otherwise the reload that
                // follows closes it.
                CloudReportListResponse response1 = (CloudReportListResponse)result;
                if (response1 != null && response1.getData() != null && response1.getData().size() > 0) {
                    appendReports(response1.getData());
                    refreshCarInfo();
                    pageNumber = (reportList.size() / PAGE_SIZE) + 1;
                    reportAdapter.setRecords(reportList);
                    setTitleItemVisible(0,false);
                    setTitleItemVisible(1,true);
                    if (response1.getSystem_list() != null) {
                        systemList = response1.getSystem_list();
                    }
                    LoadingDialog3.dismissLoading(context);
                }
                // Page one is reloaded whatever the initial query returned, and its result
                // replaces the list again.
                requestDataWithNetworkCheck(REQUEST_RELOAD, true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBottomButtonClick(int btnIndex, View v) {
        super.onBottomButtonClick(btnIndex, v);
        if(btnIndex==0){
            if(DiagnoseManager.getInstance().isReadyForDiag()){
                if(StringUtils.isEmpty(packageId)){
                    DiagnoseManager.getInstance().setCurrentFragmentName("RepairFragmentGotoCarIconFragmentForAll");
                    CarSelectionManager selectManager = CarSelectionManager.getInstance(getActivity());
                    selectManager.setSelectType(2);
                    replaceFragmentWithStack(AppInitializer.getDiagClassName(), null, true);
                }else{
                    FormatUtils.startDiagnose(getActivity(),"",packageId);
                }
            }
            return;
        }
        if(btnIndex==1){
            if(DiagnoseManager.getInstance().isReadyForDiag()){
                if(reportList.size()>0&&systemList.size()>0) {
                    MLog.e("XEE", " 通过历史记录的系统列表进入诊断 ");
                    VehicleInfoBuilder.buildVehicleInfo(getActivity(),reportList.get(0),systemList);
                }else if(!TextUtils.isEmpty(packageId)) {
                    MLog.e("XEE", " 通过packageid进入诊断 ");
                    FormatUtils.startDiagnose(getActivity(), "", packageId);
                }
            }
            return;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false leaves every key event unconsumed by this fragment.
        return false;
    }


    /**
     * Each of the two message codes shows a dialog whose text is formatted with packageId.
     * Messages arriving while the fragment is detached are dropped.
     */
    protected Handler handler = new Handler() {
        private static final int MSG_DOWNLOAD_TIP = 8704;
        private static final int MSG_DOWNLOAD_OK_TIP = 8705;

        @Override
        public void handleMessage(Message msg) {
            if (!isAdded()) {
                return;
            }
            switch (msg.what) {
                case MSG_DOWNLOAD_TIP:
                    showDialog(getString(R.string.soft_download_tip, packageId));
                    break;
                case MSG_DOWNLOAD_OK_TIP:
                    showDialog(getString(R.string.soft_download_ok_tip, packageId));
                    break;
            }
        }
    };
}
