/*
 * Displays one page of IM readiness data from the diagnosis host. The item list, taken from the
 * fragment arguments or from later data callbacks, is split by currNo: items with one of four
 * summary codes appear as header rows (DTC count, MIL, control unit voltage, OBD standard), and
 * the rest go to a two-value list adapter inside a single-page ViewPager. Item titles come from
 * imUseStatusMap, so fillSum must run before any display list is built, and summaryArr must be
 * filled before splitUpdateData. Vehicle identity fields are gathered from several sources and
 * written back to DiagnoseInfo by refreshUi, which also uploads the IM report as JSON once ready
 * is true.
 */
package app.diagnose.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.renvenix.diagnose.module.cloud.model.CloudVINInfo;
import com.renvenix.diagnosemodule.bean.BasicAITHDIMData;
import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean;
import com.renvenix.diagnosemodule.bean.BasicButtonBean;
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean;
import com.renvenix.diagnosemodule.bean.BasicJLDatastreamBean;
import com.renvenix.diagnosemodule.bean.BasicSpeciaFunctionBean;
import com.renvenix.diagnosemodule.bean.BasicFlowChartBean;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.diagnosemodule.utils.DiagnoseInfo;
import com.renvenix.x431.diag.R;

import app.diagnose.util.ScannerUtils;
import app.diag.ui.DrawerManager;
import app.config2.DateUtils;
import app.config2.DiagnoseUtils;
import app.config2.FeedbackConstants;
import app.config2.StringUtils2;
import app.diagnose.manager.DiagnoseManager;
import app.diagnose.manager.ResultHandler;
import app.dialog.CarInfoDialog;
import com.renvenix.framework.cache.PreferenceHelper;
import app.vin.store.VinInfoStore;
import diag.ui.adapter.ImUseValueDualAdapter;
import com.renvenix.diagnose.Activity.diagnose.adapter.ViewPagerAdapter;
import diagnose.ui.callback.KeyActivityHandler;
import diagnose.ui.callback.DiagnoseResultListener;
import com.renvenix.diagnose.Common.FormatUtils;
import diagnose.ui.callback.StateCallback;
import diagnose.ui.callback.TabListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements KeyActivityHandler for back-key handling and DiagnoseResultListener so the host
 * delivers IM data through onAithdimData.
 */
public class ReadinessInfoFragment extends BaseDiagnoseFragment2 implements KeyActivityHandler, DiagnoseResultListener {
    /**
     * Local broadcast action that closes loadingDialog and clears the ResultHandler state; it is
     * registered in onActivityCreated and unregistered in onDestroyView.
     */
    private static final String DIALOG_DISMISS_ACTION = "android.intent.action.DIALOG_DISMISS";
    //上层调用
    private                  TabListener                       hostActivity                                          = null;
    //DtcValue值
    private                  TextView                          dtcValueView;
    //DtcLayout位置
    private                  LinearLayout                      dtcLayout;
    /**
     * Header row for the MIL state; it is hidden again when the MIL item's title is neither "16"
     * nor "17".
     */
    private                  LinearLayout                      milLayout;
    //MIL value值
    private                  TextView                          milValueView;
    //控制单元可用电压
    private                  TextView                          voltageValueView;
    /**
     * Shows the raw title of the currNo "19" item.
     */
    private                  TextView                          agreementValueView;
    private                  LinearLayout                      voltageLayout;
    private                  LinearLayout                      agreementLayout;
    //存放文字ListView
    private                  ListView                          ImUseData;
    /**
     * Created in initView; onDataUpdated calls setItems on it, so data callbacks must come after
     * initView.
     */
    private                  ImUseValueDualAdapter             useListItemAdapter                                    = null;
    /**
     * Created lazily by startDiagnose, so it is null until the first report request;
     * onActivityResult and the dismiss receiver check for that.
     */
    private                  ResultHandler                     actionHandler;
    //vin
    private                  TextView                          vinView;
    //厂商
    private                  TextView                          brandView;
    //型号
    private                  TextView                          modelView;
    //年份
    private                  TextView                          yearView;
    //日期
    private                  TextView                          dateView;

    /**
     * Vehicle identity shown by refreshUi, filled in turn from DiagnoseConstants, the cached VIN
     * store, DiagnoseInfo and the VIN check callback, each later source replacing earlier values.
     */
    private String vin = "";
    private String plate = "";
    private String brand = "";
    private String model = "";
    private String year = "";
    /**
     * Set only by restoreState and sent with the IM report upload.
     */
    private String autoCode = "";
    private String date = "";
    /**
     * Timestamp created for each type 0 report and passed to ResultHandler.
     */
    private String sessionCode;
    private String extraCode;
    /**
     * Gates the report upload in refreshUi; set by setReadyState, or set to true after
     * restoreState.
     */
    private boolean ready = false;

    private CarInfoDialog loadingDialog;
    private BroadcastReceiver dismissReceiver;
    /**
     * Data type handed to the adapter; it stays "133" until the arguments or a data callback
     * replace it.
     */
    private String dataType = "133";
    /**
     * currNos that make up the summary; filled by fillSummaryArr in onAttach.
     */
    private ArrayList<String> summaryArr = new ArrayList<String>();

    //所有数据
    public ArrayList<BasicAITHDIMData> collectData = new ArrayList<>();
    //概要数据
    public ArrayList<BasicAITHDIMData> updateDataSummary = new ArrayList<BasicAITHDIMData>();
    //详细数据
    public ArrayList<BasicAITHDIMData> updateDataDetail = new ArrayList<BasicAITHDIMData>();

    //概要显示数据
    public ArrayList<BasicAITHDIMData> updateDataShowSummary = new ArrayList<BasicAITHDIMData>();
    //详细显示数据
    public ArrayList<BasicAITHDIMData> updateDataShowDetail = new ArrayList<BasicAITHDIMData>();

    /**
     * Set in createContentView; initView needs it in order to attach the page.
     */
    private ViewPager viewPager = null;

    private View rootView;

    private PreferenceHelper settingsStore;

    /**
     * Maps currNo to a localized title, in insertion order "1" to "21"; a currNo outside that
     * range yields a null title.
     */
    private Map<String, String> imUseStatusMap = new LinkedHashMap<String, String>();

    /**
     * When false, onDataUpdated drops incoming data; it is cleared by bottom button 0 and set
     * again in onResume.
     */
    private boolean isUpdateView = true;

    private boolean isUpdate = false;

    /**
     * Turns each summary item into a display item: the source title becomes its value, the source
     * value becomes its useValue, and its title is the label from imUseStatusMap. It also fills
     * the header rows as a side effect. Example: currNo "2" with title "16" yields a display item
     * with label "2" as title and "16" as value, and the MIL row shows the on text. Every summary
     * currNo must be non-null.
     */
    private ArrayList<BasicAITHDIMData> buildUseListView() {
        ArrayList<BasicAITHDIMData> useListItemlist = new ArrayList<>();

        for (int i = 0; i < updateDataSummary.size(); i++) {
            BasicAITHDIMData imUseDataCurrno = updateDataSummary.get(i);
            BasicAITHDIMData imUseDataShowCurrno = new BasicAITHDIMData();
            String current = imUseDataCurrno.getCurrNo();
            imUseDataShowCurrno.setCurrNo(current);
            imUseDataShowCurrno.setUseValue(imUseDataCurrno.getValue());
            imUseDataShowCurrno.setValue(imUseDataCurrno.getTitle());

            if (current.equals("1")) {//诊断故障信息总数
                imUseDataShowCurrno.setTitle(imUseStatusMap.get(current));
                dtcLayout.setVisibility(View.VISIBLE);
                dtcValueView.setText(imUseDataCurrno.getTitle());
            } else if (current.equals("2")) {//MIL状态
                milLayout.setVisibility(View.VISIBLE);
                imUseDataShowCurrno.setTitle(imUseStatusMap.get(current));
                String current2 = imUseDataCurrno.getTitle();
                // The MIL row reads "16" as on and "17" as off; any other title hides the row, but
                // the display item is still added to the list.
                if (current2.equals("16")) {
                    milValueView.setText(R.string.im_mil_value_on);
                } else if (current2.equals("17")) {
                    milValueView.setText(R.string.im_mil_value_off);
                } else {
                    milLayout.setVisibility(View.GONE);
                }

            } else if (current.equals("18")) {//控制单元可用电压
                voltageLayout.setVisibility(View.VISIBLE);
                imUseDataShowCurrno.setTitle(imUseStatusMap.get(current));
                voltageValueView.setText(imUseDataCurrno.getTitle());
            } else if (current.equals("19")) {//OBD标准
                agreementLayout.setVisibility(View.VISIBLE);
                imUseDataShowCurrno.setTitle(imUseStatusMap.get(current));
                agreementValueView.setText(imUseDataCurrno.getTitle());
            }
            useListItemlist.add(imUseDataShowCurrno);
        }

        return useListItemlist;

    }

    /**
     * Maps every collected item to a status bean named by imUseStatusMap. For currNo "1", "18" and
     * "19" the type is the raw title; for "2" it is the on/off text, or empty otherwise. For any
     * other currNo, both title and value go through the same status-string table: unknown codes
     * show the "255" text, and value "0" gives an empty ID. Example: currNo "5", title "3", value
     * "0" gives type im_value_status_3 and ID "". Title and value must be non-null there, since a
     * switch on a null String throws.
     */
    @NonNull
    private ArrayList<BasicSystemStatusBean> buildSystemStatusList() {
        ArrayList<BasicSystemStatusBean> statusList = new ArrayList<>();
        if (collectData != null) {
            for (int i = 0; i < collectData.size(); i++) {
                BasicSystemStatusBean statusBean = new BasicSystemStatusBean();
                String current = collectData.get(i).getCurrNo();
                String title = collectData.get(i).getTitle();
                String value = collectData.get(i).getValue();
                statusBean.setSystemName(imUseStatusMap.get(current));
                if ("1".equals(current)) {
                    statusBean.setSystemType(title);
                } else if ("2".equals(current)) {
                    if ("16".equals(title)) {
                        statusBean.setSystemType(getString(R.string.im_on));
                    } else if ("17".equals(title)) {
                        statusBean.setSystemType(getString(R.string.im_off));
                    } else {
                        statusBean.setSystemType("");
                    }
                } else if ("18".equals(current)) {
                    statusBean.setSystemType(title);
                } else if ("19".equals(current)) {
                    statusBean.setSystemType(title);
                } else {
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
                            break;
                    }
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
                            break;
                    }
                }
                statusList.add(statusBean);
            }
        }
        return statusList;
    }

    /**
     * Serializes collectData as {"data":[{"title","currNo","value"},...]} in list order for the
     * report upload. It returns an empty string when the list is null or empty, or when a JSON
     * error occurs, so callers never get partial JSON.
     */
    private String buildDataJson() {
        ArrayList<BasicAITHDIMData> dataList = collectData;
        if (dataList != null && dataList.size() > 0) {
            JSONArray dataArray = new JSONArray();
            JSONObject dataJson = new JSONObject();
            try {
                for (int i = 0; i < collectData.size(); i++) {
                    BasicAITHDIMData item = collectData.get(i);
                    JSONObject itemJson = new JSONObject();
                    itemJson.put("title", item.getTitle());
                    itemJson.put("currNo", item.getCurrNo());
                    itemJson.put("value", item.getValue());
                    dataArray.put(itemJson);
                }
                dataJson.put("data", dataArray);
            } catch (JSONException e) {
                e.printStackTrace();
                return "";
            }
            return dataJson.toString();
        }
        return "";
    }

    /**
     * Holds the single inflated detail page; rebuilt each time initView runs.
     */
    private ViewPagerAdapter pagerAdapter;

    /**
     * Inflates the detail layout, binds the views, builds both display lists and puts the page
     * into the ViewPager, then refreshes the header. It needs viewPager from createContentView and
     * the titles from fillSum. It runs again on configuration change, replacing rootView, the
     * adapter and the pager adapter.
     */
    private void initView() {
        setTitleRes(R.string.im_readiness_main_title);
        if (searchView != null) searchView.setVisibility(View.GONE);
        // Inflated without a parent because the view is handed to the ViewPager through
        // ViewPagerAdapter rather than added to a container here.
        rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_readiness_info_detail, null);
        vinView = (TextView) rootView.findViewById(R.id.tv_im_readiness_vin);
        brandView = (TextView) rootView.findViewById(R.id.tv_im_readiness_brand);
        modelView = (TextView) rootView.findViewById(R.id.tv_im_readiness_mode);
        yearView = (TextView) rootView.findViewById(R.id.tv_im_readiness_year);
        dateView = (TextView) rootView.findViewById(R.id.tv_im_readiness_date);
        dtcValueView = (TextView) rootView.findViewById(R.id.tv_im_dtc_value);
        //控制单元可用电压
        voltageValueView = (TextView) rootView.findViewById(R.id.tv_im_voltage_value);
        agreementValueView = (TextView) rootView.findViewById(R.id.tv_im_agreement_value);
        milValueView = (TextView) rootView.findViewById(R.id.iv_im_mil_value);
        //存放文字ListView
        ImUseData = (ListView) rootView.findViewById(R.id.lv_im_data);
        dtcLayout = (LinearLayout) rootView.findViewById(R.id.ll_im_dtc);
        milLayout = (LinearLayout) rootView.findViewById(R.id.ll_im_mil);
        voltageLayout = (LinearLayout) rootView.findViewById(R.id.ll_im_voltage);
        agreementLayout = (LinearLayout) rootView.findViewById(R.id.ll_im_agreement);
        updateDataShowSummary = buildUseListView();
        updateDataShowDetail = updateDataDetailList();
        useListItemAdapter = new ImUseValueDualAdapter(updateDataShowDetail, context, dataType);
        ImUseData.setAdapter(useListItemAdapter);
        ArrayList<View> viewList = new ArrayList<>();
        viewList.add(rootView);
        pagerAdapter = new ViewPagerAdapter(viewList);
        viewPager.setAdapter(pagerAdapter);

        refreshUi();
    }

    /**
     * Builds the detail display list the same way as the summary one but touches no header view.
     * Example: currNo "7", title "1", value "0" becomes an item titled with label "7", with value
     * "1" and useValue "0".
     */
    private ArrayList<BasicAITHDIMData> updateDataDetailList() {
        ArrayList<BasicAITHDIMData> detailList = new ArrayList<>();
        for (int i = 0; i < updateDataDetail.size(); i++) {
            BasicAITHDIMData imUseDataCurrno = updateDataDetail.get(i);
            BasicAITHDIMData imUseDataShowCurrno = new BasicAITHDIMData();
            String current = imUseDataCurrno.getCurrNo();
            imUseDataShowCurrno.setCurrNo(current);
            imUseDataShowCurrno.setUseValue(imUseDataCurrno.getValue());
            imUseDataShowCurrno.setValue(imUseDataCurrno.getTitle());
            imUseDataShowCurrno.setTitle(imUseStatusMap.get(current));
            detailList.add(imUseDataShowCurrno);
        }
        return detailList;
    }

    /**
     * Pushes the vehicle fields to the header views and to the DiagnoseInfo singleton, so later
     * setReadyState calls read these values back. While ready is true, every call uploads the IM
     * report again with autoCode, brand and the current JSON. The views must already be bound by
     * initView.
     */
    private void refreshUi() {
        vinView.setText(vin);
        brandView.setText(brand);
        modelView.setText(model);
        yearView.setText(year);
        dateView.setText(date);

        DiagnoseInfo.getInstance().setVin(vin);
        DiagnoseInfo.getInstance().setMake(brand);
        DiagnoseInfo.getInstance().setModel(model);
        DiagnoseInfo.getInstance().setYear(year);
        if (ready) {
            DiagnoseManager.getInstance().uploadImReport(autoCode, brand, buildDataJson());
        }

        // Left header texts: the plate, then "brand model year" joined with spaces even when parts
        // are empty, then the VIN with its label only when a VIN exists.
        setLeftTexts(new String[]{plate, brand + " " + model + " " + year, TextUtils.isEmpty(vin) ? "" : context.getResources().getString(R.string.vin_code) + " " + vin});

    }

    /**
     * Only the ViewPager container is created here; its page is built in initView during
     * onActivityCreated, which relies on viewPager being set by then.
     */
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container,
                                    Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.layout_viewpager, container, false);

        viewPager = view.findViewById(R.id.pager);

        return view;
    }

    /**
     * Fills model, year and brand from the cached VIN record wherever its fields are non-empty.
     * The diagnose model is used only when model is still empty, and fields missing from the
     * record keep their current values.
     */
    private void initVinInfo() {
        CloudVINInfo vinInfo = VinInfoStore.getInstance(context).findByVin(vin);
        if (vinInfo != null) {
            if (!ScannerUtils.isEmptyOrNull(vinInfo.getModel())) {
                model = vinInfo.getModel();
            }
            if (!ScannerUtils.isEmptyOrNull(vinInfo.getDiagnose_model())) {
                if (StringUtils2.isEmpty(model)) {
                    model = vinInfo.getDiagnose_model();
                }
            }
            if (!ScannerUtils.isEmptyOrNull(vinInfo.getYear())) {
                year = vinInfo.getYear();
            }
            ScannerUtils.isEmptyOrNull(vinInfo.getVender());
            ScannerUtils.isEmptyOrNull(vinInfo.getDisplacement());
            ScannerUtils.isEmptyOrNull(vinInfo.getTrans());
            if (!ScannerUtils.isEmptyOrNull(vinInfo.getCar_brand())) {
                brand = vinInfo.getCar_brand();
            }
            ScannerUtils.isEmptyOrNull(vinInfo.getEngine());
        }
    }

    /**
     * Clearing first keeps a repeated call from leaving stale titles; this must run before
     * initView, because every display list takes its titles from this map.
     */
    private void fillSum() {
        imUseStatusMap.clear();
        imUseStatusMap.put("1", getString(R.string.im_rediness_Title_1)); //诊断故障信息总数
        imUseStatusMap.put("2", getString(R.string.im_rediness_Title_2));
        imUseStatusMap.put("3", getString(R.string.im_rediness_Title_3));
        imUseStatusMap.put("4", getString(R.string.im_rediness_Title_4));
        imUseStatusMap.put("5", getString(R.string.im_rediness_Title_5));
        imUseStatusMap.put("6", getString(R.string.im_rediness_Title_6));
        imUseStatusMap.put("7", getString(R.string.im_rediness_Title_7));
        imUseStatusMap.put("8", getString(R.string.im_rediness_Title_8));
        imUseStatusMap.put("9", getString(R.string.im_rediness_Title_9));
        imUseStatusMap.put("10", getString(R.string.im_rediness_Title_10));
        imUseStatusMap.put("11", getString(R.string.im_rediness_Title_11));
        imUseStatusMap.put("12", getString(R.string.im_rediness_Title_12));
        imUseStatusMap.put("13", getString(R.string.im_rediness_Title_13));
        imUseStatusMap.put("14", getString(R.string.im_rediness_Title_14));
        imUseStatusMap.put("15", getString(R.string.im_rediness_Title_15));
        imUseStatusMap.put("16", getString(R.string.im_rediness_Title_16));
        imUseStatusMap.put("17", getString(R.string.im_rediness_Title_17));
        imUseStatusMap.put("18", getString(R.string.im_rediness_Title_18));
        imUseStatusMap.put("19", getString(R.string.im_rediness_Title_19));
        imUseStatusMap.put("20", getString(R.string.im_rediness_Title_20));
        imUseStatusMap.put("21", getString(R.string.im_rediness_Title_21));
    }

    /**
     * The four currNos that are kept out of the detail list and shown as header rows by
     * buildUseListView.
     */
    private void fillSummaryArr() {
        summaryArr.clear();
        summaryArr.add("1");
        summaryArr.add("2");
        summaryArr.add("18");
        summaryArr.add("19");
    }

    /**
     * Type 0 starts a new report, passing a fresh sessionCode from the current time together with
     * VIN, brand, model and year. Types 1 to 4 pass only the type, and any other value does
     * nothing. The handler is created on first use and kept for later calls and activity results.
     */
    public void startDiagnose(int iniType) {
        if (actionHandler == null) {
            actionHandler = new ResultHandler();
        }
        switch (iniType) {
            case 0:
                sessionCode = DateUtils.getCurrentTime(FeedbackConstants.DATE_FORMAT);
                actionHandler.handleReport(this, 3, iniType, sessionCode, vin, brand, model, year);
                break;
            case 1:
            case 2:
            case 3:
            case 4:
                actionHandler.handleReport(this, 3, iniType);
                break;
        }
    }

    /**
     * Sets the upload flag, copies each non-empty vehicle field from DiagnoseInfo (keeping the
     * current value otherwise) and refreshes; with data true, this uploads the report. Must be
     * called after initView, since refreshUi uses the views.
     */
    public void setReadyState(Boolean data) {
        ready = data;
        if (!StringUtils2.isEmpty(DiagnoseInfo.getInstance().getVin())) {
            vin = DiagnoseInfo.getInstance().getVin();
        }
        if (!StringUtils2.isEmpty(DiagnoseInfo.getInstance().getMake())) {
            brand = DiagnoseInfo.getInstance().getMake();
        }
        if (!StringUtils2.isEmpty(DiagnoseInfo.getInstance().getModel())) {
            model = DiagnoseInfo.getInstance().getModel();
        }
        if (!StringUtils2.isEmpty(DiagnoseInfo.getInstance().getYear())) {
            year = DiagnoseInfo.getInstance().getYear();
        }
        refreshUi();
    }

    /**
     * Results are forwarded only once a handler exists, so nothing happens before the first
     * startDiagnose.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (actionHandler != null) {
            actionHandler.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setRightMenu(new String[0], R.string.btn_report);
        DrawerManager.getInstance().setType(2);
        DrawerManager.getInstance().initDrawer(getActivity(), true);
        DrawerManager.getInstance().setEnabled(true);
        // The report date shown in the header is the time the page was created.
        date = DateUtils.getCurrentTime(FeedbackConstants.DATE_FORMAT);
        settingsStore = PreferenceHelper.getInstance(context);
        //车牌
        String licensePlaticNumberDiagnew = settingsStore.getString("licensePlateNumberDiagnew");
        if (!TextUtils.isEmpty(licensePlaticNumberDiagnew)) { // 存储数据不为空
            DiagnoseConstants.LICENSEPLATE = licensePlaticNumberDiagnew;
            plate = licensePlaticNumberDiagnew;
        } else {
            plate = DiagnoseConstants.LICENSEPLATE;
        }
        getDiagnoseHost().setDataStreamListener(this);
        // fillSum must precede initView, which builds the titled display lists and the header
        // rows.
        fillSum();
        initView();
        // The vehicle lookup and VIN check run only when onAttach found a VIN.
        if (!ScannerUtils.isEmptyOrNull(vin)) {
            initVinInfo();
            refreshUi();
            // Both callbacks return early once the fragment is no longer added, so no fields or
            // views change after detachment.
            DiagnoseManager.getInstance().checkVinAndShowDialog(getActivity(), vin, new StateCallback() {
                @Override
                public void onReady() {
                    if (!isAdded())
                        return;
                    if (!StringUtils2.isEmpty(vin) && !TextUtils.isEmpty(brand) && !TextUtils.isEmpty(model)) {
                        if (!TextUtils.isEmpty(year)) {
                        }
                    }
                }

                @Override
                public void restoreState(Bundle bundle) {
                    if (!isAdded()) {
                        return;
                    }
                    // Replaces brand, model, year, plate and autoCode from the bundle; a missing
                    // key yields null. It then sets ready so that the following refreshUi uploads
                    // the report.
                    autoCode = bundle.getString("autoCode");
                    brand = bundle.getString("carBrand");
                    model = bundle.getString("market_car_model");
                    year = bundle.getString("year");
                    plate = bundle.getString("plate");
                    // A non-empty plate also becomes the global plate for later pages.
                    if (!ScannerUtils.isEmptyOrNull(plate)) {
                        DiagnoseConstants.LICENSEPLATE = plate;
                    }
                    ready = true;
                    refreshUi();
                    if (!TextUtils.isEmpty(vin) && !TextUtils.isEmpty(brand) && !TextUtils.isEmpty(model)) {
                        if (!TextUtils.isEmpty(year)) {
                        }
                    }
                }
            });
        }

        // If the host does not implement TabListener, the cast throws and the exception is caught,
        // so the tab content is simply not set.
        try {
            hostActivity = (TabListener) getActivity();
            if (hostActivity != null) {
                hostActivity.setTabContent(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The receiver is kept in dismissReceiver so that onDestroyView can unregister it.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(dismissReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                if (actionHandler != null) {
                    actionHandler.clearState();
                }
            }

        }, new IntentFilter(DIALOG_DISMISS_ACTION));
    }

    /**
     * Reads the VIN and the input data before the views exist. fillSummaryArr must come before
     * splitUpdateData. Data comes from getArguments, or from getFragmentArguments when that
     * returns null; with neither, the lists stay empty. A bundle that is found must carry
     * "InputData", since splitUpdateData iterates collectData.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        vin = DiagnoseConstants.VIN_CODE;
        fillSummaryArr();
        Bundle bundle = getArguments();

        if (bundle != null) {
            collectData = (ArrayList<BasicAITHDIMData>) bundle.getSerializable("InputData");
            dataType = bundle.getString("DataType");

            splitUpdateData();
        } else {
            Bundle bundle1 = getFragmentArguments();
            if (bundle1 != null) {
                collectData = (ArrayList<BasicAITHDIMData>) bundle1.getSerializable("InputData");
                dataType = bundle1.getString("DataType");
                splitUpdateData();
            }
        }
    }

    // 概要项归入 updateDataSummary，其余归入 updateDataDetail
    private void splitUpdateData() {
        // Both lists are cleared first so repeated data callbacks replace the content instead of
        // appending to it. Example: currNos 1, 3, 18, 5 give summary [1, 18] and detail [3, 5],
        // keeping their order.
        updateDataSummary.clear();
        updateDataDetail.clear();
        for (int i = 0; i < collectData.size(); i++) {
            BasicAITHDIMData updateAITHDATA = collectData.get(i);
            if (summaryArr.contains(updateAITHDATA.getCurrNo())) {
                updateDataSummary.add(updateAITHDATA);
            } else {
                updateDataDetail.add(updateAITHDATA);
            }
        }
    }

    // As the IM data listener the page takes only the IM readiness data.
    @Override public void onAithdimData(String title, ArrayList<BasicAITHDIMData> currentTestDatas) { onDataUpdated(title, currentTestDatas); }

    /**
     * Ignored while isUpdateView is false. Otherwise it replaces collectData and splits it again,
     * writes command "82" with an empty payload to the host, rebuilds both display lists and hands
     * the detail list to the adapter; the header rows are updated inside buildUseListView. The
     * adapter from initView must already exist.
     */
    public void onDataUpdated(String type, ArrayList<BasicAITHDIMData> data) {
        if (!isUpdateView) return;//是否刷新
        dataType = type;
        collectData = data;//总参数

        splitUpdateData();
        if (isUpdate) {
            getDiagnoseHost().writeData("82", new byte[0]);
        } else {
            getDiagnoseHost().writeData("82", new byte[0]);
        }
        updateDataShowSummary = buildUseListView();
        updateDataShowDetail = updateDataDetailList();
        useListItemAdapter.setItems(updateDataShowDetail);
    }

    /**
     * Rebuilds the whole page for the new configuration. Field state carries over, and the
     * refreshUi call at the end of initView uploads the report again when ready is true.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        initView();
    }

    /**
     * Closes the dialog and unregisters the receiver before the view goes away; clearing the field
     * prevents a second unregister.
     */
    @Override
    public void onDestroyView() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (dismissReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(dismissReceiver);
            dismissReceiver = null;
        }
        super.onDestroyView();
    }

    /**
     * Back is consumed: instead of leaving, it opens ReadinessInfoFragment2 with data type "134"
     * and the same collectData list. Other keys pass through.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Bundle bundle = new Bundle();
            bundle.putString("DataType", "134");
            bundle.putSerializable("InputData", collectData);

            addFragmentToStack(ReadinessInfoFragment2.class.getName(), bundle);

            return true;
        }
        return false;
    }

    @Override
    public boolean onKeyEvent(KeyEvent event) {
        return false;
    }

    @Override
    public long getTimeoutMillis() {
        return 0L;
    }

    /**
     * Re-enables data updates and writes "82" to the host, so updates paused by bottom button 0
     * resume when the page returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        isUpdateView = true;
        getDiagnoseHost().writeData("82", new byte[0]);
    }

    /**
     * Button 0 pauses view updates before the report request, so data arriving afterwards no
     * longer changes the page.
     */
    @Override
    public void onBottomButtonClick(int position, View view) {
        super.onBottomButtonClick(position, view);
        if (position == 0) {
            isUpdateView = false;
            reloadOrStart();
        }
    }

    /**
     * Starts a type 0 report unless FormatUtils.shouldSkipRequest returns true; either way
     * isUpdateView stays false until onResume.
     */
    private void reloadOrStart(){
        if (FormatUtils.shouldSkipRequest()) { // as ReadinessInfoFragment2: the report request is skipped
        } else{
            startDiagnose(0);
        }
    }
}
