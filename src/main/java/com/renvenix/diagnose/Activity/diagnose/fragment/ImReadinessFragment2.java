/*
 * Shows IM readiness data for one vehicle on a single-page ViewPager: a header with VIN, brand,
 * model, year and date, a block of basic items (currNo "1", "2", "18", "19"), and a list of all
 * other monitor items. Records arrive first from arguments in onAttach and then from
 * onDataReceived; each batch is split by currNo and rebuilt into display items titled from
 * titleMap. onResume sends command "82" to the diagnose controller, and every handled callback
 * sends it again, so polling continues while autoRefresh is true. The report button stops that
 * handling and dispatches through FragmentNavigator, which also receives activity results and the
 * local dismiss broadcast.
 */
package com.renvenix.diagnose.Activity.diagnose.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.renvenix.common.tools.LaunchUtils;
import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.diagnose.Activity.diagnose.adapter.ImDataSplitAdapter;
import com.renvenix.diagnose.Activity.diagnose.adapter.ViewPagerAdapter;
import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseSession;
import com.renvenix.diagnose.Activity.diagnose.base.FragmentNavigator;
import com.renvenix.diagnose.Activity.diagnose.listener.ActivityResultHandler;
import com.renvenix.diagnose.Activity.diagnose.listener.DiagnoseDataListener;
import com.renvenix.diagnose.Activity.diagnose.listener.InitListener;
import com.renvenix.diagnose.Activity.diagnose.listener.TimerListener;
import com.renvenix.diagnose.Activity.diagnose.view.DrawerController;
import com.renvenix.diagnose.Common.AppConfig;
import com.renvenix.diagnose.Common.AppInfoUtils;
import com.renvenix.diagnose.Common.FormatUtils;
import app.config2.StringUtils2;
import com.renvenix.diagnose.module.cloud.model.CloudVINInfo;
import com.renvenix.diagnose.module.dao.VinInfoDao;
import com.renvenix.diagnose.widget.dialog.ReportInfoDialog;
import com.renvenix.diagnosemodule.bean.BasicAITHDIMData;
import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.diagnosemodule.utils.DiagnoseInfo;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImReadinessFragment2 extends BaseDiagnoseFragment implements ActivityResultHandler {
    // 车辆信息状态数据
    private String vin = "", plateNumber = "", carBrand = "", carModel = "", carYear = "", autoCode = "",
            currentDate = "", dataType = "133";

    /**
     * Raw records from the last arguments or data callback; the whole list is replaced on each
     * callback rather than merged.
     */
    ArrayList<BasicAITHDIMData> inputData = new ArrayList<>();
    /**
     * Despite its name, holds only the records whose currNo is in systemNos, filled by
     * splitInputData.
     */
    ArrayList<BasicAITHDIMData> readyData = new ArrayList<>();
    /**
     * Holds every record whose currNo is not in systemNos, in the order received.
     */
    ArrayList<BasicAITHDIMData> notReadyData = new ArrayList<>();
    /**
     * Display copies of the two lists above, built by buildReadyList and buildNotReadyList with
     * title and value moved as those methods describe.
     */
    ArrayList<BasicAITHDIMData> readyDisplayData = new ArrayList<>();
    ArrayList<BasicAITHDIMData> notReadyDisplayData = new ArrayList<>();
    private ReportInfoDialog progressDialog;
    /**
     * Kept so onDestroyView can unregister the same receiver instance that onActivityCreated
     * registered.
     */
    private BroadcastReceiver dismissReceiver;
    private PreferenceHelper prefs;
    /**
     * Created lazily in requestData, cleared by the dismiss broadcast and fed activity results by
     * handleActivityResult.
     */
    private FragmentNavigator requestHelper;
    /**
     * Formatted time string generated fresh for each report request and passed to the navigator.
     */
    private String deviceCode;

    // 车辆信息头部视图（嵌入ViewPager）
    private View detailView;
    private TextView vinText, brandText, modeText, yearText, dateText, dtcText, voltageText, agreementText, milText;
    // 数据列表
    private ListView dataListView;

    // ViewPager相关
    private ViewPager viewPager = null;
    private ViewPagerAdapter pagerAdapter;
    private ImDataSplitAdapter dataAdapter = null;
    private LinearLayout dtcLayout, milLayout, voltageLayout, agreementLayout;
    private String pendingInfo;

    /**
     * Host activity cast to TimerListener; stays null if the cast fails, and then activity results
     * never reach this fragment.
     */
    private TimerListener hostCallback = null;

    // VIN信息是否已加载
    private boolean vinLoaded = false;
    // IM参考数据映射（编号->名称）
    private Map<String, String> titleMap = new LinkedHashMap<>();
    // 基本信息项编号（DTC、MIL、电压、协议）
    private ArrayList<String> systemNos = new ArrayList<>();
    // 是否响应数据回调（onResume时为true，点击报告后为false）
    private boolean autoRefresh = true;
    // 是否请求全部数据
    private boolean showAllData = false;

    /**
     * Must match the action string used by whoever broadcasts the dismissal, or the receiver never
     * fires.
     */
    private static final String DIALOG_DISMISS_ACTION = "android.intent.action.DIALOG_DISMISS";

    /**
     * 加载IM参考数据标题
     * 编号1-21对应的标题名称
     */
    private void loadTitleMap() {
        // Uses getString, so it needs an attached fragment; it is called in onActivityCreated
        // before initViews because both list builders look titles up here.
        titleMap.clear();
        titleMap.put("1", getString(R.string.im_rediness_Title_1));
        titleMap.put("2", getString(R.string.im_rediness_Title_2));
        titleMap.put("3", getString(R.string.im_rediness_Title_3));
        titleMap.put("4", getString(R.string.im_rediness_Title_4));
        titleMap.put("5", getString(R.string.im_rediness_Title_5));
        titleMap.put("6", getString(R.string.im_rediness_Title_6));
        titleMap.put("7", getString(R.string.im_rediness_Title_7));
        titleMap.put("8", getString(R.string.im_rediness_Title_8));
        titleMap.put("9", getString(R.string.im_rediness_Title_9));
        titleMap.put("10", getString(R.string.im_rediness_Title_10));
        titleMap.put("11", getString(R.string.im_rediness_Title_11));
        titleMap.put("12", getString(R.string.im_rediness_Title_12));
        titleMap.put("13", getString(R.string.im_rediness_Title_13));
        titleMap.put("14", getString(R.string.im_rediness_Title_14));
        titleMap.put("15", getString(R.string.im_rediness_Title_15));
        titleMap.put("16", getString(R.string.im_rediness_Title_16));
        titleMap.put("17", getString(R.string.im_rediness_Title_17));
        titleMap.put("18", getString(R.string.im_rediness_Title_18));
        titleMap.put("19", getString(R.string.im_rediness_Title_19));
        titleMap.put("20", getString(R.string.im_rediness_Title_20));
        titleMap.put("21", getString(R.string.im_rediness_Title_21));
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the pager is located here; its single page is built later in initViews.
        View rootView = inflater.inflate(R.layout.layout_viewpager, container, false);
        viewPager = (ViewPager) rootView.findViewById(R.id.pager);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Resize mode keeps the content above the soft keyboard instead of panning it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // 底部只显示"报告"按钮
        setBottomMenu(new String[]{}, new int[]{R.string.btn_report});

        DrawerController.getInstance().setMode(2);
        DrawerController.getInstance().initDrawerLayout(getActivity(), true);
        DrawerController.getInstance().setEnabled(true);

        // Captured once per creation, so the header date is the time the page opened, not the time
        // of the last data batch.
        currentDate = AppInfoUtils.formatCurrentTime(AppConfig.DATE_PATTERN);
        prefs = PreferenceHelper.getInstance(context);

        // 读取车牌号
        String savedPlate = prefs.getString("licensePlateNumberDiagnew");
        // A saved plate overrides the global plate; with none saved, the global value is used as
        // it stands.
        if (!TextUtils.isEmpty(savedPlate)) {
            DiagnoseConstants.LICENSEPLATE = savedPlate;
            plateNumber = savedPlate;
        } else {
            plateNumber = DiagnoseConstants.LICENSEPLATE;
        }

        // Registers this fragment for onDataReceived; the cast throws at runtime if the fragment
        // is not a DiagnoseDataListener.
        getDiagnoseController().setDataListener((DiagnoseDataListener) this);
        // Order matters: titles must exist before initViews builds display lists, and initViews
        // must find the header views before refreshHeader writes to them.
        loadTitleMap();
        initViews();

        // vin was copied from DiagnoseConstants.VIN_CODE in onAttach; with no VIN, neither the VIN
        // table nor the session lookup is consulted and the header keeps empty vehicle fields.
        if (!LaunchUtils.isBlankOrNull(vin)) {
            loadVinInfoFromDb();
            refreshHeader();
            DiagnoseSession.getInstance().loadVehicleInfo(getActivity(), vin, new InitListener() {
                @Override
                public void onRestore(Bundle savedState) {
                    // The callback may arrive after the fragment is detached, when touching views
                    // or resources would fail, so it is ignored then.
                    if (isAdded()) {
                        autoCode = savedState.getString("autoCode");
                        carBrand = savedState.getString("carBrand");
                        carModel = savedState.getString("market_car_model");
                        carYear = savedState.getString("year");
                        // The plate from the restored state replaces the local one even when
                        // blank, but only a non-blank plate is pushed to the global value.
                        plateNumber = savedState.getString("plate");

                        if (!LaunchUtils.isBlankOrNull(plateNumber)) {
                            DiagnoseConstants.LICENSEPLATE = plateNumber;
                        }
                        // Setting vinLoaded before refreshHeader makes that refresh also submit
                        // the current IM data.
                        vinLoaded = true;
                        refreshHeader();
                        if (!TextUtils.isEmpty(vin) && !TextUtils.isEmpty(carBrand) && !TextUtils.isEmpty(carModel) && !TextUtils.isEmpty(carYear)) {

                        }
                    }
                }

                @Override
                public void onInit() {
                    if (isAdded()) {
                        if (!StringUtils2.isEmpty(vin) && !TextUtils.isEmpty(carBrand) && !TextUtils.isEmpty(carModel) && !TextUtils.isEmpty(carYear)) {

                        }
                    }
                }
            });
        }
        // The host may not implement TimerListener; the resulting ClassCastException is caught and
        // logged, leaving hostCallback null.
        try {
            hostCallback = (TimerListener) getActivity();
            if (hostCallback != null) {
                hostCallback.setActivityResultHandler(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // On the dismiss broadcast, closes the progress dialog and resets the navigator's state so
        // a new report request starts fresh.
        LocalBroadcastManager.getInstance(getActivity())
                .registerReceiver(dismissReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        if (requestHelper != null) {
                            requestHelper.clearState();
                        }
                    }
                }, new IntentFilter(DIALOG_DISMISS_ACTION));
    }

    /**
     * 初始化基本信息项编号
     */
    private void initSystemNos() {
        // Cleared first so a repeated onAttach does not add duplicates; these four numbers are the
        // ones buildReadyList draws into the header (DTC, MIL, voltage, protocol).
        systemNos.clear();
        systemNos.add("1");
        systemNos.add("2");
        systemNos.add("18");
        systemNos.add("19");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // VIN is read from the global constant once, at attach time; later changes arrive only
        // through syncVehicleInfo.
        vin = DiagnoseConstants.VIN_CODE;
        initSystemNos();

        Bundle args = getArguments();
        if (args != null) {
            // Fragment arguments take priority; page arguments are read only when there are none,
            // and with neither the lists stay empty.
            inputData = (ArrayList<BasicAITHDIMData>) args.getSerializable("InputData");
            dataType = args.getString("DataType");
            // Splitting here, before onActivityCreated, lets initViews show the initial records
            // immediately.
            splitInputData();
        } else {
            Bundle pageArgs = getPageArguments();
            if (pageArgs != null) {
                inputData = (ArrayList<BasicAITHDIMData>) pageArgs.getSerializable("InputData");
                dataType = pageArgs.getString("DataType");
                splitInputData();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 进入页面时请求数据
        autoRefresh = true;
        // Starts the polling loop; further "82" writes happen only from onDataReceived.
        getDiagnoseController().writeData("82", new byte[]{0, 0, 1, 0});
    }

    @Override
    public void onDataReceived(String dataType, ArrayList<BasicAITHDIMData> data) {
        // 点击报告后不再处理数据回调
        if (autoRefresh) {
            // Ignored entirely once the report button has set autoRefresh to false, so no further
            // request is sent either.
            this.dataType = dataType;
            this.inputData = data;
            splitInputData();

            // 使用 82 继续请求IM数据
            if(showAllData) {
                getDiagnoseController().writeData("82", new byte[]{0, 0, 1, 1});
            }else{
                getDiagnoseController().writeData("82", new byte[]{0, 0, 1, 0});
            }

            // Rebuilding the basic list also refreshes the header's DTC, MIL, voltage and protocol
            // views as a side effect.
            readyDisplayData = buildReadyList();
            notReadyDisplayData = buildNotReadyList();
            // Only monitor items go into the list view; the basic items are shown through the
            // header views instead.
            dataAdapter.setItems(notReadyDisplayData);
        }
    }

    /**
     * 处理返回按钮事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and replaced by a move to ImReadinessFragment3 with type "134" and the
        // current raw records.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Bundle backArgs = new Bundle();
            backArgs.putString("DataType", "134");
            backArgs.putSerializable("InputData", inputData);
            replaceFragment(ImReadinessFragment3.class.getName(), backArgs);
            return true;
        }
        return false;
    }

    /**
     * 构建输入JSON数据
     */
    private String buildInputJson() {
        // Returns an empty string for no records or a JSON failure; otherwise an object whose
        // "data" array holds one {title, currNo, value} entry per record, in input order.
        if (inputData == null || inputData.size() <= 0) return "";
        JSONArray dataArray = new JSONArray();
        JSONObject resultJson = new JSONObject();
        try {
            for (int i = 0; i < inputData.size(); i++) {
                BasicAITHDIMData item = inputData.get(i);
                JSONObject entry = new JSONObject();
                entry.put("title", item.getTitle());
                entry.put("currNo", item.getCurrNo());
                entry.put("value", item.getValue());
                dataArray.put(entry);
            }
            resultJson.put("data", dataArray);
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
        return resultJson.toString();
    }

    /**
     * 将输入数据分为基本信息项（systemNos）和其他监测项两类
     */
    private void splitInputData() {
        // Both lists are cleared first, so each call reflects only the current inputData. For
        // example, currNos 1, 2, 5, 18 give readyData 1, 2, 18 and notReadyData 5.
        readyData.clear();
        notReadyData.clear();
        for (int i = 0; i < inputData.size(); i++) {
            BasicAITHDIMData item = inputData.get(i);
            String currNo = item.getCurrNo();
            if (systemNos.contains(currNo)) {
                readyData.add(item);
            } else {
                notReadyData.add(item);
            }
        }
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        setPageTitle(R.string.im_readiness_main_title);
        // The print entry in the title menu is disabled on this page.
        setTitleMenuEnabled(printTag, false);

        // 加载详情布局（嵌入ViewPager）
        detailView = getActivity().getLayoutInflater().inflate(R.layout.fragment_readiness_info_detail, null);

        // 初始化头部视图引用
        vinText = (TextView) detailView.findViewById(R.id.tv_im_readiness_vin);
        brandText = (TextView) detailView.findViewById(R.id.tv_im_readiness_brand);
        modeText = (TextView) detailView.findViewById(R.id.tv_im_readiness_mode);
        yearText = (TextView) detailView.findViewById(R.id.tv_im_readiness_year);
        dateText = (TextView) detailView.findViewById(R.id.tv_im_readiness_date);

        // 初始化基本信息视图引用
        dtcText = (TextView) detailView.findViewById(R.id.tv_im_dtc_value);
        voltageText = (TextView) detailView.findViewById(R.id.tv_im_voltage_value);
        agreementText = (TextView) detailView.findViewById(R.id.tv_im_agreement_value);
        milText = (TextView) detailView.findViewById(R.id.iv_im_mil_value);

        // 初始化数据列表
        dataListView = (ListView) detailView.findViewById(R.id.lv_im_data);

        dtcLayout = (LinearLayout) detailView.findViewById(R.id.ll_im_dtc);
        milLayout = (LinearLayout) detailView.findViewById(R.id.ll_im_mil);
        voltageLayout = (LinearLayout) detailView.findViewById(R.id.ll_im_voltage);
        agreementLayout = (LinearLayout) detailView.findViewById(R.id.ll_im_agreement);

        // Must run after the header views are looked up, since buildReadyList sets their
        // visibility and text.
        readyDisplayData = buildReadyList();
        notReadyDisplayData = buildNotReadyList();

        // 初始化数据列表
        dataAdapter = new ImDataSplitAdapter(notReadyDisplayData, context, dataType);
        dataListView.setAdapter(dataAdapter);

        // 初始化ViewPager
        ArrayList<View> tasks = new ArrayList<>();
        // The pager holds this single page.
        tasks.add(detailView);

        pagerAdapter = new ViewPagerAdapter(tasks);
        viewPager.setAdapter(pagerAdapter);

        refreshHeader();
    }

    /**
     * 刷新头部信息
     */
    private void refreshHeader() {
        vinText.setText(vin);
        brandText.setText(carBrand);
        modeText.setText(carModel);
        yearText.setText(carYear);
        dateText.setText(currentDate);

        // Publishes the header values to the shared DiagnoseInfo, which syncVehicleInfo reads back
        // from.
        DiagnoseInfo.getInstance().setVin(vin);
        DiagnoseInfo.getInstance().setMake(carBrand);
        DiagnoseInfo.getInstance().setModel(carModel);
        DiagnoseInfo.getInstance().setYear(carYear);

        // After vehicle info is loaded, every header refresh resubmits the current raw records as
        // JSON.
        if (vinLoaded) {
            DiagnoseSession.getInstance().submitImData(autoCode, carBrand, buildInputJson());
        }
        // Three title menu lines: the plate, "brand model year", and the VIN label with the VIN,
        // or empty text when there is no VIN.
        setTitleMenuItems(new String[]{
                plateNumber,
                carBrand + " " + carModel + " " + carYear,
                TextUtils.isEmpty(vin) ? "" : context.getResources().getString(R.string.vin_code) + " " + vin
        });
    }

    /**
     * 构建基本信息项列表数据，同时更新头部对应的DTC、MIL、电压、协议视图
     */
    private ArrayList<BasicAITHDIMData> buildReadyList() {
        ArrayList<BasicAITHDIMData> data = new ArrayList<>();
        for (int i = 0; i < readyData.size(); i++) {
            // The record's title is shown as the display value, its raw value is kept in useValue,
            // and the display title comes from titleMap.
            BasicAITHDIMData item = readyData.get(i);
            BasicAITHDIMData displayItem = new BasicAITHDIMData();
            String currNo = item.getCurrNo();
            displayItem.setCurrNo(currNo);
            displayItem.setUseValue(item.getValue());
            String value = item.getTitle();
            displayItem.setValue(value);
            // Header rows are only switched to visible here, never back, except MIL; a row shown
            // once stays visible on later refreshes.
            if (currNo.equals("1")) {
                displayItem.setTitle(titleMap.get(currNo));
                dtcLayout.setVisibility(View.VISIBLE);
                dtcText.setText(value);
            }else if (currNo.equals("2")) {
                milLayout.setVisibility(View.VISIBLE);
                displayItem.setTitle(titleMap.get(currNo));
                // MIL shows "on" for 16 and "off" for 17; any other value hides the MIL row again
                // while the item still goes into the list.
                if (value.equals("16")) {
                    milText.setText(R.string.im_mil_value_on);
                }else if (value.equals("17")) {
                    milText.setText(R.string.im_mil_value_off);
                }else{
                    milLayout.setVisibility(View.GONE);
                }
            }else if (currNo.equals("18")) {
                voltageLayout.setVisibility(View.VISIBLE);
                displayItem.setTitle(titleMap.get(currNo));
                voltageText.setText(value);
            }else if (currNo.equals("19")) {
                agreementLayout.setVisibility(View.VISIBLE);
                displayItem.setTitle(titleMap.get(currNo));
                agreementText.setText(value);
            }
            data.add(displayItem);
        }
        return data;
    }

    /**
     * 构建监测项列表数据
     */
    private ArrayList<BasicAITHDIMData> buildNotReadyList() {
        ArrayList<BasicAITHDIMData> data = new ArrayList<>();
        for (int i = 0; i < notReadyData.size(); i++) {
            BasicAITHDIMData item = notReadyData.get(i);
            BasicAITHDIMData displayItem = new BasicAITHDIMData();
            // Same swap as buildReadyList: title becomes the value, value becomes useValue, and
            // the title is looked up by currNo, which is null for numbers outside 1 to 21.
            String currNo = item.getCurrNo();
            displayItem.setCurrNo(currNo);
            displayItem.setUseValue(item.getValue());
            displayItem.setValue(item.getTitle());
            displayItem.setTitle(titleMap.get(currNo));
            data.add(displayItem);
        }
        return data;
    }

    @Override
    public void onBottomClick(int position, View view) {
        super.onBottomClick(position, view);

        switch (position) {
            // 底部"报告"按钮点击
            case 0:
                // Stops callback handling, which also stops the "82" polling loop until the next
                // onResume.
                autoRefresh = false; // 停止处理后续数据回调
                startReadinessCheck();
                break;

            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // The receiver is unregistered before the view goes away and nulled so a second call does
        // not unregister it twice.
        if (progressDialog != null) progressDialog.dismiss();
        if (dismissReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(dismissReceiver);
            dismissReceiver = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebuilds the whole page: a new detail view, list adapter and pager adapter, filled from
        // the current split lists.
        initViews();
    }

    @Override
    public long getTimestamp() {
        // Always reports zero.
        return 0;
    }

    @NonNull
    private ArrayList<BasicSystemStatusBean> buildStatusBeans() {
        ArrayList<BasicSystemStatusBean> reportBeans = new ArrayList<>();
        if(inputData != null){
            for (int i = 0; i < inputData.size(); i++) {
                BasicSystemStatusBean statusBean = new BasicSystemStatusBean();
                String currNo = inputData.get(i).getCurrNo();
                String title = inputData.get(i).getTitle();
                String value = inputData.get(i).getValue();
                // Every bean's name comes from titleMap; basic items put their own title into the
                // type, other items map both title and value through the status strings.
                statusBean.setSystemName(titleMap.get(currNo));
                if("1".equals(currNo)){
                    statusBean.setSystemType(title);
                }else if("2".equals(currNo)){
                    String onOff = "";
                    // Title 16 gives the "on" string and 17 the "off" string; anything else leaves
                    // the MIL type empty.
                    if("16".equals(title)){
                        // MIL is ON
                        onOff = getString(R.string.im_on);
                    }else if("17".equals(title)){
                        // MIL is OFF
                        onOff = getString(R.string.im_off);
                    }
                    statusBean.setSystemType(onOff);
                }else if("18".equals(currNo)){
                    statusBean.setSystemType(title);
                }else if("19".equals(currNo)){
                    statusBean.setSystemType(title);
                }else{
                    // Title codes 1 to 8 pick their matching status string; 255 and every unlisted
                    // code fall back to the 255 string.
                    switch (title) {
                        case "1":
                            statusBean.setSystemType(getString(R.string.im_value_status_1));
                            break;
                        case "2":
                            statusBean.setSystemType(getString(R.string.im_value_status_2));
                            break;
                        case "3":
                            statusBean.setSystemType(getString(R.string.im_value_status_3));
                            break;
                        case "4":
                            statusBean.setSystemType(getString(R.string.im_value_status_4));
                            break;
                        case "5":
                            statusBean.setSystemType(getString(R.string.im_value_status_5));
                            break;
                        case "6":
                            statusBean.setSystemType(getString(R.string.im_value_status_6));
                            break;
                        case "7":
                            statusBean.setSystemType(getString(R.string.im_value_status_7));
                            break;
                        case "8":
                            statusBean.setSystemType(getString(R.string.im_value_status_8));
                            break;
                        case "255":
                            statusBean.setSystemType(getString(R.string.im_value_status_255));
                            break;
                        default:
                            statusBean.setSystemType(getString(R.string.im_value_status_255));
                    }
                    // The value maps through the same strings into the ID, except "0", which gives
                    // an empty ID.
                    switch (value) {
                        case "0":
                            statusBean.setSystemID("");
                            break;
                        case "1":
                            statusBean.setSystemID(getString(R.string.im_value_status_1));
                            break;
                        case "2":
                            statusBean.setSystemID(getString(R.string.im_value_status_2));
                            break;
                        case "3":
                            statusBean.setSystemID(getString(R.string.im_value_status_3));
                            break;
                        case "4":
                            statusBean.setSystemID(getString(R.string.im_value_status_4));
                            break;
                        case "5":
                            statusBean.setSystemID(getString(R.string.im_value_status_5));
                            break;
                        case "6":
                            statusBean.setSystemID(getString(R.string.im_value_status_6));
                            break;
                        case "7":
                            statusBean.setSystemID(getString(R.string.im_value_status_7));
                            break;
                        case "8":
                            statusBean.setSystemID(getString(R.string.im_value_status_8));
                            break;
                        case "255":
                            statusBean.setSystemID(getString(R.string.im_value_status_255));
                            break;
                        default:
                            statusBean.setSystemID(getString(R.string.im_value_status_255));
                    }
                }
                reportBeans.add(statusBean);
            }
        }
        return reportBeans;
    }

    /**
     * 生成就绪报告
     */
    private void startReadinessCheck() {
        // When the check says to skip, the page is hidden and no report request is dispatched.
        if (FormatUtils.shouldSkipRequest()) {
            onPageHide();
            return;
        }
        requestData(0);
    }

    @Override
    public void requestData(int actionType) {
        // Created on first use, so handleActivityResult drops any result that arrives before the
        // first request.
        if(requestHelper == null)
            requestHelper = new FragmentNavigator();

        switch (actionType) {
            case 0:
                // Action 0 gets a new time string and the vehicle fields; actions 1 to 4 are
                // dispatched with no extra strings, and other values do nothing.
                deviceCode = AppInfoUtils.formatCurrentTime(AppConfig.DATE_PATTERN);
                requestHelper.dispatchAction(this, 3, actionType, deviceCode, vin, carBrand, carModel, carYear);
                break;
            case 1:
            case 2:
            case 3:
            case 4:
                requestHelper.dispatchAction(this, 3, actionType, new String[0]);
                break;
            default:
                break;
        }
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestHelper != null)
            requestHelper.onResult(requestCode, resultCode, data);
    }

    /**
     * 从数据库加载VIN信息（车型、年款、品牌）
     */
    private void loadVinInfoFromDb() {
        // Only non-blank database fields overwrite the current values, so missing fields keep what
        // was there.
        CloudVINInfo vinInfo = VinInfoDao.getInstance(context).findByVin(vin);
        if (vinInfo != null) {
            if (!LaunchUtils.isBlankOrNull(vinInfo.getModel())) {
                carModel = vinInfo.getModel();
            }
            // diagnose_model is used only when model left carModel empty; for example, a blank
            // model and a diagnose_model of X give carModel X.
            if (!LaunchUtils.isBlankOrNull(vinInfo.getDiagnose_model()) && StringUtils2.isEmpty(carModel)) {
                carModel = vinInfo.getDiagnose_model();
            }
            if (!LaunchUtils.isBlankOrNull(vinInfo.getYear())) {
                carYear = vinInfo.getYear();
            }
            if (!LaunchUtils.isBlankOrNull(vinInfo.getVender())) {
            }
            if (!LaunchUtils.isBlankOrNull(vinInfo.getDisplacement())) {
            }
            if (!LaunchUtils.isBlankOrNull(vinInfo.getTrans())) {
            }
            if (!LaunchUtils.isBlankOrNull(vinInfo.getCar_brand())) {
                carBrand = vinInfo.getCar_brand();
            }
            if (!LaunchUtils.isBlankOrNull(vinInfo.getEngine())) {
            }
        }
    }

    /**
     * 同步车辆信息
     *
     * @param loaded 是否已获取车辆信息
     */
    public void syncVehicleInfo(Boolean loaded) {
        // Only non-empty shared values replace local ones; refreshHeader then writes them back to
        // DiagnoseInfo and submits IM data if loaded is true.
        vinLoaded = loaded;
        if (!StringUtils2.isEmpty(DiagnoseInfo.getInstance().getVin())) {
            vin = DiagnoseInfo.getInstance().getVin();
        }
        if (!StringUtils2.isEmpty(DiagnoseInfo.getInstance().getMake())) {
            carBrand = DiagnoseInfo.getInstance().getMake();
        }
        if (!StringUtils2.isEmpty(DiagnoseInfo.getInstance().getModel())) {
            carModel = DiagnoseInfo.getInstance().getModel();
        }
        if (!StringUtils2.isEmpty(DiagnoseInfo.getInstance().getYear())) {
            carYear = DiagnoseInfo.getInstance().getYear();
        }
        refreshHeader();
    }

    @Override
    public boolean onKeyEvent(KeyEvent paramKeyEvent) {
        // Reports every key event as unhandled.
        return false;
    }
}
