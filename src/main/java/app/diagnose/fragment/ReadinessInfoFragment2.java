/*
 * Shows one page of vehicle readiness results, where each entry carries a currNo code, a title
 * code and a value. Entries arrive through the fragment arguments in onAttach or through
 * onAithdimData. splitDataByPage sends the currNo values listed in firstViewDataNos to the summary
 * rows and all other entries to the list. The vehicle identity fields are filled from
 * DiagnoseConstants, DiagnoseInfo, the VIN store and the VIN check callback, and refreshDisplay
 * writes them to the views and the DiagnoseInfo singleton. Call order matters: onAttach splits the
 * data, then onActivityCreated fills titleMap before initView reads it, and refreshDisplay and
 * onDataReceived need the views and adapters that initView creates.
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
import android.widget.ImageView;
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
import com.evratix.common.utils.MLog;

import app.diagnose.util.ScannerUtils;
import app.diagnose.manager.DiagnoseManager;
import app.diagnose.manager.ResultHandler;
import diagnose.ui.callback.KeyActivityHandler;
import diagnose.ui.callback.DiagnoseResultListener;
import com.renvenix.diagnose.Common.FormatUtils;
import diagnose.ui.callback.StateCallback;
import diagnose.ui.callback.TabListener;
import app.diag.ui.DrawerManager;
import app.config2.DateUtils;
import app.config2.DiagnoseUtils;
import app.config2.FeedbackConstants;
import app.config2.StringUtils2;
import app.vin.store.VinInfoStore;
import com.renvenix.diagnose.module.icon.CarIconManager;
import app.diag.datastream.AppInitializer;
import app.dialog.CarInfoDialog;
import com.renvenix.framework.cache.PreferenceHelper;
import diag.ui.adapter.ImDataAdapter;
import diag.ui.adapter.ImDualColumnAdapter;
import com.renvenix.diagnose.Activity.diagnose.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Readiness page hosted by the diagnose activity; it also acts as the host's data stream listener
 * when dataType is "134" and as its tab content when the activity implements TabListener.
 */
public class ReadinessInfoFragment2 extends BaseDiagnoseFragment2 implements KeyActivityHandler, DiagnoseResultListener {
    /**
     * Vehicle identity strings start empty. onAttach takes vin from DiagnoseConstants.VIN_CODE;
     * setReadyState, loadVinInfo and the VIN check callback can replace these values later.
     */
    private String vin = "";
    private String plateNumber = "";
    private String make = "";
    private String model = "";
    private String year = "";
    /**
     * Set only by the restoreState callback of the VIN check, and sent with the report upload in
     * refreshDisplay.
     */
    private String autoCode = "";
    /**
     * Current time formatted with FeedbackConstants.TIME_PATTERN, taken once in onActivityCreated
     * and shown in dateText.
     */
    private String date = "";

    /**
     * Summary rows that buildSummaryItems shows or hides, one per summary currNo: "1" dtc, "2"
     * MIL, "18" voltage, "19" agreement.
     */
    private LinearLayout dtcLayout;
    private LinearLayout milLayout;
    private LinearLayout voltageLayout;
    private LinearLayout agreementLayout;
    private View rootView;
    private TextView vinText;
    private TextView brandText;
    private TextView modelText;
    private TextView yearText;
    private TextView dateText;
    private TextView dtcValueText;
    private ImageView milValueImage;
    private TextView milValueText;
    private TextView voltageValueText;
    private TextView agreementValueText;
    private ListView dataListView;
    private final String placeholder = "";

    private PreferenceHelper sp;
    /**
     * Replaced by the "DataType" argument in onAttach and by onDataReceived. The value "134"
     * controls listener registration in onActivityCreated and the refresh in onResume. It is also
     * passed to the list adapters.
     */
    private String dataType = "133";
    /**
     * Created lazily in startTest. Until a test starts it stays null, so onActivityResult, the
     * dismiss receiver and onDestroyView check for null first.
     */
    private ResultHandler taskHelper;

    /**
     * currNo values routed to summaryData by splitDataByPage. It is filled in onAttach before the
     * first split.
     */
    private ArrayList<String> firstViewDataNos = new ArrayList<>();
    public ArrayList<BasicAITHDIMData> inputData = new ArrayList<BasicAITHDIMData>();//初始数据

    /**
     * Partition of inputData made by splitDataByPage. Entries keep their input order and are
     * shared with inputData, not copied.
     */
    public ArrayList<BasicAITHDIMData> summaryData = new ArrayList<BasicAITHDIMData>();
    public ArrayList<BasicAITHDIMData> detailData = new ArrayList<BasicAITHDIMData>();//原始数据
    /**
     * Display copies built from summaryData and detailData. detailItems is the list the adapter
     * shows.
     */
    public ArrayList<BasicAITHDIMData> summaryItems = new ArrayList<BasicAITHDIMData>();//展示数据
    public ArrayList<BasicAITHDIMData> detailItems = new ArrayList<BasicAITHDIMData>();

    /**
     * Holds the current time formatted with TIME_PATTERN at the moment a type 0 test starts, and
     * is passed to handleReport.
     */
    private String languageCode;
    private String localeTag;
    /**
     * Last vehicle info dialog shown. The dismiss receiver and onDestroyView close it.
     */
    private CarInfoDialog vehicleInfoDialog;
    /**
     * Registered with LocalBroadcastManager in onActivityCreated for DIALOG_DISMISS_ACTION.
     * onDestroyView unregisters it and sets it to null.
     */
    private BroadcastReceiver dismissReceiver;
    private static final String DIALOG_DISMISS_ACTION = "android.intent.action.DIALOG_DISMISS";
    private ViewPager viewPager = null;
    private ViewPagerAdapter viewPagerAdapter;
    private ImDataAdapter listAdapter = null;
    private ImDualColumnAdapter listAdapterNew = null;
    private TabListener hostCallback = null;
    /**
     * Gates the report upload in refreshDisplay. It is set by setReadyState and by the VIN check's
     * restoreState callback.
     */
    private boolean dataReady = false;
    /**
     * Maps currNo strings "1" to "21" to localized titles, in insertion order. A currNo outside
     * that range gives a null title.
     */
    private Map<String, String> titleMap = new LinkedHashMap<>();
    /**
     * onDataReceived only replaces data while this is true. Bottom button 2 clears it, and
     * onResume sets it again, but only when dataType is "134".
     */
    private boolean refreshEnabled = true;
    private boolean obdMode = false;

    // 发送空广播的回调
    private StateCallback broadcastCallback = new StateCallback() {
        @Override
        public void restoreState(Bundle bundle) {
            if (isAdded()) {
                sendEmptyBroadcast();
            }
        }

        @Override
        public void onReady() {
        }
    };

    /**
     * 生成首页展示数据
     */
    private ArrayList<BasicAITHDIMData> buildSummaryItems() {

        // For each summary entry, builds a new item: the source value goes to useValue, the source
        // title code goes to value, and the title comes from titleMap. It also updates the
        // matching summary row. Example: an entry with currNo "18", title "12.4" and value "v"
        // gives an item with value "12.4" and useValue "v", makes the voltage row visible and
        // shows "12.4" in it.
        ArrayList<BasicAITHDIMData> summaryDataList = new ArrayList<BasicAITHDIMData>();
        for (int i = 0; i < summaryData.size(); i++) {
            BasicAITHDIMData basicAITHDIMData = summaryData.get(i);

            // A fresh object, so the entries in inputData and summaryData are not altered by the
            // field swap.
            BasicAITHDIMData basicAITHDIMData2 = new BasicAITHDIMData();
            String currno = basicAITHDIMData.getCurrNo();
            basicAITHDIMData2.setCurrNo(currno);

            basicAITHDIMData2.setUseValue(basicAITHDIMData.getValue());//用value设置UseValue
            String titleCode = basicAITHDIMData.getTitle();
            basicAITHDIMData2.setValue(titleCode);//用Title设置Value
            if (currno.equals("1")) {
                basicAITHDIMData2.setTitle(titleMap.get(currno));//用currNo1找Title
                dtcLayout.setVisibility(View.VISIBLE);
                dtcValueText.setText(titleCode);
            } else if (currno.equals("2")) {
                milLayout.setVisibility(View.VISIBLE);
                basicAITHDIMData2.setTitle(titleMap.get(currno));//用currNo2找Title
                //设置MIL灯状态
                if (titleCode.equals("16")) {
                    if(AppInitializer.isEnableImNewUi()) {
                        milValueText.setText(R.string.im_mil_value_on);
                    } else {
                        milValueImage.setBackgroundResource(R.drawable.im_mil_on);
                    }
                } else if (titleCode.equals("17")) {
                    if(AppInitializer.isEnableImNewUi()) {
                        milValueText.setText(R.string.im_mil_value_off);
                    } else {
                        milValueImage.setBackgroundResource(R.drawable.im_mil_off);
                    }
                } else {
                    milLayout.setVisibility(View.GONE);
                }
            } else if (currno.equals("18")) {
                voltageLayout.setVisibility(View.VISIBLE);
                basicAITHDIMData2.setTitle(titleMap.get(currno));//用currNo找Title
                voltageValueText.setText(titleCode);
            } else if (currno.equals("19")) {
                agreementLayout.setVisibility(View.VISIBLE);
                basicAITHDIMData2.setTitle(titleMap.get(currno));//用currNo找Title
                agreementValueText.setText(titleCode);
            }
            // Every summary entry is added, including one whose currNo matches none of the four
            // branches; such an item gets no title.
            summaryDataList.add(basicAITHDIMData2);
        }
        return summaryDataList;
    }

    /**
     * 根据输入数据生成就绪状态展示数据
     */
    @NonNull
    private ArrayList<BasicSystemStatusBean> buildSystemStatusList() {
        // Turns every input entry into a status bean named from titleMap. Entries "1", "18" and
        // "19" keep the raw title code as their type, and "2" maps "16" and "17" to localized on
        // and off. Every other entry maps its title code and its value to status strings through
        // the two switches. With null inputData the result is an empty list.
        ArrayList<BasicSystemStatusBean> systemStatusBeanList = new ArrayList<BasicSystemStatusBean>();
        if (inputData != null) {
            for (int i = 0; i < inputData.size(); i++) {
                BasicSystemStatusBean basicSystemStatusBean = new BasicSystemStatusBean();
                String currNo = inputData.get(i).getCurrNo();
                String type = inputData.get(i).getTitle();
                String systemId = inputData.get(i).getValue();
                basicSystemStatusBean.setSystemName(titleMap.get(currNo));//用currNo找Name
                if ("1".equals(currNo)) {
                    basicSystemStatusBean.setSystemType(type);
                } else if ("2".equals(currNo)) {
                    if ("16".equals(type)) {
                        basicSystemStatusBean.setSystemType(getString(R.string.im_on));
                    } else if ("17".equals(type)) {
                        basicSystemStatusBean.setSystemType(getString(R.string.im_off));
                    } else {
                        basicSystemStatusBean.setSystemType("");
                    }
                } else if ("18".equals(currNo)) {
                    basicSystemStatusBean.setSystemType(type);
                } else if ("19".equals(currNo)) {
                    basicSystemStatusBean.setSystemType(type);
                } else {
                    //设置第一个状态值。
                    switch (type) {
                        case "1":
                            basicSystemStatusBean.setSystemType(getString(R.string.im_value_status_1));
                            break;
                        case "2":
                            basicSystemStatusBean.setSystemType(getString(R.string.im_value_status_2));
                            break;
                        case "3":
                            basicSystemStatusBean.setSystemType(getString(R.string.im_value_status_3));
                            break;
                        case "4":
                            basicSystemStatusBean.setSystemType(getString(R.string.im_value_status_4));
                            break;
                        case "5":
                            basicSystemStatusBean.setSystemType(getString(R.string.im_value_status_5));
                            break;
                        case "6":
                            basicSystemStatusBean.setSystemType(getString(R.string.im_value_status_6));
                            break;
                        case "7":
                            basicSystemStatusBean.setSystemType(getString(R.string.im_value_status_7));
                            break;
                        case "8":
                            basicSystemStatusBean.setSystemType(getString(R.string.im_value_status_8));
                            break;
                        case "255":
                            basicSystemStatusBean.setSystemType(getString(R.string.im_value_status_255));
                            break;
                        // Any title code outside "1" to "8" shows the same string as "255".
                        default:
                            basicSystemStatusBean.setSystemType(getString(R.string.im_value_status_255));
                            break;
                    }
                    //设置第二个状态值。
                    switch (systemId) {
                        // Only the second status maps "0" to an empty string; in the first switch
                        // "0" falls to the "255" default.
                        case "0":
                            basicSystemStatusBean.setSystemID("");
                            break;
                        case "1":
                            basicSystemStatusBean.setSystemID(getString(R.string.im_value_status_1));
                            break;
                        case "2":
                            basicSystemStatusBean.setSystemID(getString(R.string.im_value_status_2));
                            break;
                        case "3":
                            basicSystemStatusBean.setSystemID(getString(R.string.im_value_status_3));
                            break;
                        case "4":
                            basicSystemStatusBean.setSystemID(getString(R.string.im_value_status_4));
                            break;
                        case "5":
                            basicSystemStatusBean.setSystemID(getString(R.string.im_value_status_5));
                            break;
                        case "6":
                            basicSystemStatusBean.setSystemID(getString(R.string.im_value_status_6));
                            break;
                        case "7":
                            basicSystemStatusBean.setSystemID(getString(R.string.im_value_status_7));
                            break;
                        case "8":
                            basicSystemStatusBean.setSystemID(getString(R.string.im_value_status_8));
                            break;
                        case "255":
                            basicSystemStatusBean.setSystemID(getString(R.string.im_value_status_255));
                            break;
                        default:
                            basicSystemStatusBean.setSystemID(getString(R.string.im_value_status_255));
                            break;
                    }
                }
                systemStatusBeanList.add(basicSystemStatusBean);
            }
            return systemStatusBeanList;
        }
        return systemStatusBeanList;
    }

    /**
     * Serializes inputData as {"data":[{"title":...,"currNo":...,"value":...}, ...]} in list
     * order. It returns an empty string when inputData is null or empty, or when a JSONException
     * is thrown. Example: one entry with title "3", currNo "1" and value "x" gives
     * {"data":[{"title":"3","currNo":"1","value":"x"}]}.
     */
    private String buildInputDataJson() {
        if (inputData != null && inputData.size() > 0) {
            JSONArray formatInputData = new JSONArray();
            try {
                for (int i = 0; i < inputData.size(); i++) {
                    JSONObject formatInputDataA = new JSONObject();
                    BasicAITHDIMData basicAITHDIMData = inputData.get(i);
                    formatInputDataA.put("title", basicAITHDIMData.getTitle());
                    formatInputDataA.put("currNo", basicAITHDIMData.getCurrNo());
                    formatInputDataA.put("value", basicAITHDIMData.getValue());
                    formatInputData.put(formatInputDataA);
                }
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("data", formatInputData);
                return jsonObject.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return "";
    }

    //加载车型信息
    private void loadVinInfo() {
        // Looks up cached cloud data for the current vin and returns with no change when nothing
        // is stored.
        CloudVINInfo cloudVINInfo = VinInfoStore.getInstance(context).findByVin(vin);
        if (cloudVINInfo == null) {
            return;
        }
        // A non-empty cloud model always replaces model. The diagnose model is used only if model
        // is still empty after that. Year and make are likewise replaced only by non-empty cloud
        // values.
        if (!ScannerUtils.isEmptyOrNull(cloudVINInfo.getModel())) {
            model = cloudVINInfo.getModel();
        }
        if (!ScannerUtils.isEmptyOrNull(cloudVINInfo.getDiagnose_model()) && StringUtils2.isEmpty(model)) {
            model = cloudVINInfo.getDiagnose_model();
        }
        if (!ScannerUtils.isEmptyOrNull(cloudVINInfo.getYear())) {
            year = cloudVINInfo.getYear();
        }
        ScannerUtils.isEmptyOrNull(cloudVINInfo.getVender());
        ScannerUtils.isEmptyOrNull(cloudVINInfo.getDisplacement());
        ScannerUtils.isEmptyOrNull(cloudVINInfo.getTrans());
        if (!ScannerUtils.isEmptyOrNull(cloudVINInfo.getCar_brand())) {
            make = cloudVINInfo.getCar_brand();
        }
        ScannerUtils.isEmptyOrNull(cloudVINInfo.getEngine());
    }

    /**
     * Cleared first so a repeated call rebuilds the map instead of keeping stale entries.
     * getString needs the fragment attached, so this runs in onActivityCreated, before initView
     * builds titled items.
     */
    private void fillModeTitles() {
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

    /**
     * Must run before splitDataByPage. onAttach calls it first for that reason.
     */
    private void initFirstPageNos() {
        firstViewDataNos.clear();
        firstViewDataNos.add("1");
        firstViewDataNos.add("2");
        firstViewDataNos.add("18");
        firstViewDataNos.add("19");
    }

    private void notifyIfDownloaded() {
        // Broadcasts only when the car icon entry reports itself downloaded.
        if (CarIconManager.getInstance(context).getCarIcon("").getIsDownload()) {
            sendEmptyBroadcast();
        }
    }

    private void showVehicleInfoDialog(String m_VIN, String m_Brand, String m_Model, String m_Year) {
        // A touch outside the dialog does not close it. It is closed by its own UI, the dismiss
        // receiver or onDestroyView.
        vehicleInfoDialog = new CarInfoDialog(getActivity(), m_VIN, m_Brand, m_Model, m_Year);
        vehicleInfoDialog.setCanceledOnTouchOutside(false);
        vehicleInfoDialog.setBackFragment(this);
        vehicleInfoDialog.show();
    }

    /**
     * Starts a type 0 report, which carries the vehicle identity. When
     * FormatUtils.shouldSkipRequest() is true, no test starts.
     */
    private void startReadinessTest() {
        if (FormatUtils.shouldSkipRequest()) // the com twin ImReadinessFragment2 skips the report request then
            return;
        else
            startTest(0);
    }

    private void sendEmptyBroadcast() {
        Intent mIntent = new Intent("");
        context.sendBroadcast(mIntent);
    }

    /**
     * Pushes the identity fields into the bound views and the DiagnoseInfo singleton, so it needs
     * initView to have run. Example: make "X", model "Y" and year "Z" give the left text line "X Y
     * Z". An empty vin gives an empty third line and a disabled fix title.
     */
    private void refreshDisplay() {
        vinText.setText(vin);
        setTitleEnabledByText(getString(R.string.max_fix), !TextUtils.isEmpty(vin));
        brandText.setText(make);
        modelText.setText(model);
        yearText.setText(year);
        dateText.setText(date);
        DiagnoseInfo.getInstance().setVin(vin);
        DiagnoseInfo.getInstance().setMake(make);
        DiagnoseInfo.getInstance().setModel(model);
        DiagnoseInfo.getInstance().setYear(year);

        // The report upload happens on every refresh once dataReady is true, carrying autoCode,
        // make and the JSON from buildInputDataJson.
        if (dataReady) {
            DiagnoseManager.getInstance().uploadImReport(autoCode, make, buildInputDataJson());
        }
        setLeftTexts(new String[]{plateNumber
                , make + " " + model + " " + year
                , TextUtils.isEmpty(vin) ? "" : context.getResources().getString(R.string.vin_code) + " " + vin});
        // Re-formats the current time from TIME_PATTERN to LOCAL_PATTERN and stores it in
        // localeTag.
        localeTag = DateUtils.formatDate(DateUtils.getCurrentTime(FeedbackConstants.TIME_PATTERN), FeedbackConstants.LOCAL_PATTERN);
    }

    /**
     * Inflates the new or old layout according to AppInitializer.isEnableImNewUi(), binds the
     * views, rebuilds both item lists and installs a new list adapter. It then puts the page into
     * the ViewPager from createContentView. It runs again on configuration change, replacing every
     * view reference and adapter.
     */
    private void initView() {
        setTitleRes(R.string.im_readiness_main_title);
        setButtonEnabledByTag(printTag, false);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        if (AppInitializer.isEnableImNewUi()) {
            rootView = inflater.inflate(R.layout.fragment_readiness_info_new, null);
        } else {
            rootView = inflater.inflate(R.layout.fragment_readiness_info, null);
        }
        //Vin码
        vinText = (TextView) rootView.findViewById(R.id.tv_im_readiness_vin);
        brandText = (TextView) rootView.findViewById(R.id.tv_im_readiness_brand);
        modelText = (TextView) rootView.findViewById(R.id.tv_im_readiness_mode);
        yearText = (TextView) rootView.findViewById(R.id.tv_im_readiness_year);
        dateText = (TextView) rootView.findViewById(R.id.tv_im_readiness_date);
        dtcValueText = (TextView) rootView.findViewById(R.id.tv_im_dtc_value);
        voltageValueText = (TextView) rootView.findViewById(R.id.tv_im_voltage_value);
        agreementValueText = (TextView) rootView.findViewById(R.id.tv_im_agreement_value);
        milValueImage = (ImageView) rootView.findViewById(R.id.iv_im_mil_value);
        // The MIL text view is bound only under the new UI. The old UI shows the MIL state as an
        // image, so buildSummaryItems writes milValueText only in that mode.
        if(AppInitializer.isEnableImNewUi())
            milValueText = (TextView) rootView.findViewById(R.id.tv_im_mil_value);
        dataListView = (ListView) rootView.findViewById(R.id.lv_im_data);
        dtcLayout = (LinearLayout) rootView.findViewById(R.id.ll_im_dtc);
        milLayout = (LinearLayout) rootView.findViewById(R.id.ll_im_mil);
        voltageLayout = (LinearLayout) rootView.findViewById(R.id.ll_im_voltage);
        agreementLayout = (LinearLayout) rootView.findViewById(R.id.ll_im_agreement);
        // Built after the summary views are bound, because buildSummaryItems writes into them.
        summaryItems = buildSummaryItems();
        detailItems = buildDetailItems();
        if (AppInitializer.isEnableImNewUi()) {
            listAdapterNew = new ImDualColumnAdapter(detailItems, context, dataType);
            dataListView.setAdapter(listAdapterNew);
        } else {
            listAdapter = new ImDataAdapter(detailItems, context, dataType);
            dataListView.setAdapter(listAdapter);
        }
        // The pager holds a single page, the readiness view.
        ArrayList<View> list = new ArrayList<View>();
        list.add(rootView);
        viewPagerAdapter = new ViewPagerAdapter(list);
        viewPager.setAdapter(viewPagerAdapter);
        refreshDisplay();
    }

    /**
     * Applies the same field swap as buildSummaryItems to detailData, without touching any view.
     * Example: currNo "5", title "2" and value "v" give value "2", useValue "v" and the title
     * stored under "5" in titleMap.
     */
    private ArrayList<BasicAITHDIMData> buildDetailItems() {
        ArrayList<BasicAITHDIMData> detailItems = new ArrayList<BasicAITHDIMData>();
        for (int i = 0; i < detailData.size(); i++) {
            BasicAITHDIMData basicAITHDIMData = detailData.get(i);

            BasicAITHDIMData basicAITHDIMData2 = new BasicAITHDIMData();
            String currno = basicAITHDIMData.getCurrNo();
            basicAITHDIMData2.setCurrNo(currno);

            basicAITHDIMData2.setUseValue(basicAITHDIMData.getValue());//用value设置UseValue
            String titleCode = basicAITHDIMData.getTitle();
            basicAITHDIMData2.setValue(titleCode);
            basicAITHDIMData2.setTitle((String) titleMap.get(currno));//用currNo找Title

            detailItems.add(basicAITHDIMData2);
        }
        return detailItems;
    }

    /**
     * Rebuilds both partitions from scratch, so it can run on every new data set. inputData must
     * not be null. Example: currNo order "1", "5", "18" gives summaryData "1", "18" and detailData
     * "5".
     */
    private void splitDataByPage() {
        summaryData.clear();
        detailData.clear();
        for (int i = 0; i < inputData.size(); i++) {
            BasicAITHDIMData basicAITHDIMData = inputData.get(i);
            if (firstViewDataNos.contains(basicAITHDIMData.getCurrNo())) {
                summaryData.add(basicAITHDIMData);
            } else {
                detailData.add(basicAITHDIMData);
            }
        }
    }

    /**
     * Returns only the pager container; initView fills it with the readiness page.
     */
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View content = inflater.inflate(R.layout.layout_viewpager, container, false);
        viewPager = (ViewPager) content.findViewById(R.id.pager);
        return content;
    }

    // As the IM data listener (data type 134) the page takes only the IM readiness data.
    @Override public void onAithdimData(String title, ArrayList<BasicAITHDIMData> currentTestDatas) { onDataReceived(title, currentTestDatas); }

    /**
     * Ignored while refreshEnabled is false. Otherwise it takes the new type and entries, splits
     * them again and writes "82" to the host. It then rebuilds the summary rows and pushes the new
     * detail items into the adapter that initView created under the same UI flag.
     */
    public void onDataReceived(String dataType, ArrayList<BasicAITHDIMData> inputData) {
        if (refreshEnabled) {
            this.dataType = dataType;
            this.inputData = inputData;
            splitDataByPage();//分页，将数据划分到summaryData与detailData
            if(obdMode) {
                getDiagnoseHost().writeData("82", new byte[]{});
            } else {
                getDiagnoseHost().writeData("82", new byte[]{});
            }
            summaryItems = buildSummaryItems();//首页 数据生成展示
            detailItems = buildDetailItems();//详细数据 数据生成展示
            if(AppInitializer.isEnableImNewUi()) {
                listAdapterNew.setItems(detailItems);
            } else {
                listAdapter.setItems(detailItems);
            }
        }
    }

    @Override
    public long getTimeoutMillis() {
        // A timeout of 0 is returned to the host.
        return 0;
    }

    @Override
    public boolean onKeyEvent(KeyEvent event) {
        // Returns false, so the page never consumes key events passed through this handler.
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results reach taskHelper only after startTest has created it.
        if (taskHelper != null) {
            taskHelper.handleActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Types 1 to 4 pass only the type to handleReport. Type 0 also passes the current time and the
     * vehicle identity. Any other type does nothing beyond creating taskHelper.
     */
    public void startTest(int type) {
        if (taskHelper == null) {
            taskHelper = new ResultHandler();
        }
        switch (type) {
            case 1:
            case 2:
            case 3:
            case 4:
                taskHelper.handleReport(this, 3, type);
                break;
            case 0:
                languageCode = DateUtils.getCurrentTime(FeedbackConstants.TIME_PATTERN);
                taskHelper.handleReport(this, 3, type, languageCode, vin, make, model, year);
                break;
        }
    }

    /**
     * Set the ready state of readiness fragment2
     *
     * @param isready
     */
    public void setReadyState(Boolean isready) {
        // Only non-empty DiagnoseInfo values replace the local fields, so a blank global value
        // never clears known data. The refresh that follows uploads the report when isready is
        // true.
        dataReady = isready;
        if (!StringUtils2.isEmpty(DiagnoseInfo.getInstance().getVin())) {
            vin = DiagnoseInfo.getInstance().getVin();
        }
        if (!StringUtils2.isEmpty(DiagnoseInfo.getInstance().getMake())) {
            make = DiagnoseInfo.getInstance().getMake();
        }
        if (!StringUtils2.isEmpty(DiagnoseInfo.getInstance().getModel())) {
            model = DiagnoseInfo.getInstance().getModel();
        }
        if (!StringUtils2.isEmpty(DiagnoseInfo.getInstance().getYear())) {
            year = DiagnoseInfo.getInstance().getYear();
        }
        refreshDisplay();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The window pans instead of resizing when the soft keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        if(AppInitializer.isEnableImNewUi()) {
            // Sets three right menu labels. The new UI uses the detail label and switches the
            // drawer to type 2; onDestroyView sets it back to 1.
            setRightMenu(new String[]{}, R.string.max_fix, R.string.im_bottom_button_detail, R.string.btn_report);
            DrawerManager.getInstance().setType(2);
            DrawerManager.getInstance().initDrawer(getActivity(), true);
            DrawerManager.getInstance().setDetail(false);
        } else {
            setRightMenu(new String[]{}, R.string.max_fix, R.string.btn_obd, R.string.btn_report);
        }
        // The fix title stays disabled until refreshDisplay sees a non-empty vin.
        setTitleEnabledByText(getString(R.string.max_fix), false);
        date = DateUtils.getCurrentTime(FeedbackConstants.TIME_PATTERN);
        sp = PreferenceHelper.getInstance(context);
        // A stored plate number wins and is also copied into DiagnoseConstants.LICENSEPLATE.
        // Otherwise the global value is used.
        String plateNum = sp.getString("licensePlateNumberDiagnew");
        if (!TextUtils.isEmpty(plateNum)) {
            DiagnoseConstants.LICENSEPLATE = plateNum;
            plateNumber = plateNum;
        } else {
            plateNumber = DiagnoseConstants.LICENSEPLATE;
        }
        MLog.e("readiness", "onActivityCreated imDataType:"+dataType);
        // Only the "134" data type registers this page as the host's data stream listener, which
        // is how onAithdimData gets called.
        if (dataType.equals("134")) {
            getDiagnoseHost().setDataStreamListener(this);
        }
        // titleMap must be filled before initView, because the item builders look up titles in it.
        fillModeTitles();
        initView();
        // The VIN lookup and check run only when onAttach found a vin.
        if (!ScannerUtils.isEmptyOrNull(vin)) {
            loadVinInfo();
            refreshDisplay();
            DiagnoseManager.getInstance().checkVinAndShowDialog(getActivity(), vin, new StateCallback() {
                @Override
                public void onReady() {
                    if (!isAdded()) {
                        return;
                    }
                    // If any identity field is still empty once the check is ready, the dialog
                    // asks the user for the vehicle details.
                    if (StringUtils2.isEmpty(vin) ||
                            TextUtils.isEmpty(make) || TextUtils.isEmpty(model) ||
                            TextUtils.isEmpty(year)) {
                        showVehicleInfoDialog(vin, make, model, year);
                    }
                }

                @Override
                public void restoreState(Bundle bundle) {
                    if (!isAdded()) {
                        return;
                    }
                    // Bundle values fill only fields that are still empty, so data from the VIN
                    // store or DiagnoseInfo is kept. dataReady is then set, so the refresh below
                    // uploads the report.
                    autoCode = bundle.getString("autoCode");
                    if (ScannerUtils.isEmptyOrNull(make)) {
                        make = bundle.getString("carBrand");
                    }
                    if (ScannerUtils.isEmptyOrNull(model)) {
                        model = bundle.getString("market_car_model");
                    }
                    if (ScannerUtils.isEmptyOrNull(year)) {
                        year = bundle.getString("year");
                    }
                    if (ScannerUtils.isEmptyOrNull(plateNumber)) {
                        plateNumber = bundle.getString("plate");
                    }
                    if (!ScannerUtils.isEmptyOrNull(plateNumber)) {
                        DiagnoseConstants.LICENSEPLATE = plateNumber;
                    }
                    dataReady = true;
                    refreshDisplay();
                    if (TextUtils.isEmpty(vin) ||
                            TextUtils.isEmpty(make) ||
                            TextUtils.isEmpty(model) ||
                            TextUtils.isEmpty(year)) {
                        showVehicleInfoDialog(vin, make, model, year);
                    }
                }

            });
        }
        // The cast throws ClassCastException when the activity does not implement TabListener; the
        // catch swallows it and the page simply is not set as tab content.
        try {
            hostCallback = (TabListener) getActivity();
            if (hostCallback != null) {
                hostCallback.setTabContent(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On a dismiss broadcast, closes any open vehicle dialog and clears the report helper's
        // state.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(dismissReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (vehicleInfoDialog != null) {
                    vehicleInfoDialog.dismiss();
                }
                if (taskHelper != null) {
                    taskHelper.clearState();
                }
            }
        }, new IntentFilter(DIALOG_DISMISS_ACTION));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // vin is taken from the global constant before the arguments are read.
        vin = DiagnoseConstants.VIN_CODE;
        initFirstPageNos();
        // Fragment arguments are read first. Only when they are absent does it fall back to
        // getFragmentArguments(); a missing bundle leaves the default dataType and empty lists.
        Bundle args = getArguments();
        if(args != null) {
            inputData = (ArrayList<BasicAITHDIMData>) args.getSerializable("InputData");//初始数据
            dataType = args.getString("DataType");//初始模式
            splitDataByPage();//分页，将数据划分到summaryData与detailData
        } else {
            Bundle bundle = getFragmentArguments();
            if (bundle != null) {
                inputData = (ArrayList<BasicAITHDIMData>) bundle.getSerializable("InputData");//初始数据
                dataType = bundle.getString("DataType");//初始模式
                splitDataByPage();//分页，将数据划分到summaryData与detailData
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebuilds the whole view, so rows and adapters are recreated from the current data.
        initView();
    }

    @Override
    public void onDestroyView() {
        // Restores drawer type 1, which onActivityCreated changed to 2 under the new UI.
        if(AppInitializer.isEnableImNewUi()) {
            DrawerManager.getInstance().setType(1);
        }
        if (vehicleInfoDialog != null) {
            vehicleInfoDialog.dismiss();
        }
        if (taskHelper != null) {
            taskHelper.clearState();
        }
        if (dismissReceiver != null) {
            // The field is set to null after unregistering, so a later call does not unregister it
            // a second time.
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(dismissReceiver);
            dismissReceiver = null;
        }
        super.onDestroyView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent msg) {
        // Back sets host status 0 and returns true, so the default back handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {/**返回按键**/
            getDiagnoseHost().setStatus(0);
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // For "134" data, refresh is re-enabled and "82" is written again, so new data can replace
        // the page after returning to it.
        if (dataType.equals("134")) {
            refreshEnabled = true;
            getDiagnoseHost().writeData("82", new byte[] {});
        }
    }

    @Override
    public void onBottomButtonClick(int position, View btn) {
        super.onBottomButtonClick(position, btn);
        // Position 1 under the new UI opens ReadinessInfoFragment with the input entries and
        // vehicle identity. Under the old UI it broadcasts only if the car icon is downloaded.
        // Other positions besides 2 are ignored.
        switch (position) {
            case 1:
                if(AppInitializer.isEnableImNewUi()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("input_type", "7");
                    bundle.putString("DataType", dataType);
                    bundle.putSerializable("InputData", inputData);
                    bundle.putString("", vin);
                    bundle.putString("m_Brand", make);
                    bundle.putString("m_Model", model);
                    bundle.putString("m_Plate", plateNumber);
                    bundle.putString("m_Year", year);
                    addFragmentToStack(ReadinessInfoFragment.class.getName(), bundle);
                } else {
                    notifyIfDownloaded();
                }
                break;
            case 2:
                // Stops onDataReceived from replacing the data from here on. Only onResume
                // re-enables it, and only when dataType is "134".
                refreshEnabled = false;
                startReadinessTest();
                break;
            default:
                break;
        }
    }
}
