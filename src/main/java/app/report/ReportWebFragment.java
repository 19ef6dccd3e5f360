/*
 * Shows a diagnostic report page in a WebView and, when cloud diagnostic records are passed in,
 * turns those records into a PDF report. onCreate reads the arguments and may launch a comment
 * fragment through IsNeedComment. initData then sets up the WebView, checks connectivity and loads
 * the URL. The PDF button runs buildReportInfo on an IO thread; it parses each record's JSON into
 * the shared reportInfo and status lists and hands the result to ReportIntentService. The finished
 * file is opened when event 145 reaches receiveEvent. The share button rewrites the report URL
 * into a share address and opens the share screen.
 */
package app.report;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renvenix.diagnose.Activity.fragment.IsNeedComment;
import com.renvenix.diagnose.module.cloud.model.CloudData;
import com.renvenix.diagnose.module.diagnose.model.DiagReportOrHistoryInfo;
import com.renvenix.diagnose.pdf.DiagnoseAllResultBean;
import com.renvenix.diagnose.pdf.PDFReportsUtils;
import com.renvenix.diagnose.pdf.PDF_Preview_Activity;
import com.renvenix.diagnose.pdf.ReportIntentService;
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean;
import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean;
import com.google.gson.Gson;
import com.jakewharton.rxbinding4.view.RxView;
import com.evratix.baseproject.R;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.eventbus.CommonEvent;
import com.evratix.baseproject.share.activity.SystemShareActivity;
import com.evratix.baseproject.widget.EmptyView;
import com.evratix.common.utils.SharePreferenceUtils;

import app.config2.DiagnoseUtils;
import app.config2.FileUtils2;
import app.config2.DataStreamFilter;
import com.renvenix.framework.cache.PreferenceHelper;
import app.config2.StringUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.Unit;

public class ReportWebFragment extends TSFragment {

    public ProgressBar progressBar;
    public EmptyView emptyView;
    public String title;
    public String url;
    /**
     * Passed unchanged to the share screen; carBrand also decides whether onCreate may launch the
     * comment fragment.
     */
    public String carBrand, carStyle, carYear, carVin;
    public boolean showShareButton = true;
    /**
     * Read from the arguments, with -1 when a key is absent, and only forwarded to the share
     * screen.
     */
    public int reportTag, reportId, faultCount;
    public WebView webView;
    public TextView createPdfView;
    /**
     * Cloud records parsed into the PDF; the PDF button is shown only when this list is non-empty.
     */
    public ArrayList<CloudData> cloudDataList;
    //获取当前pdf的路径，保存成功时，再跳转
    public String pdfPath = "";
    private DiagnoseAllResultBean resultBean;
    private ArrayList<BasicDataStreamBean> dataStreamList;
    /**
     * Rebuilt by each buildReportInfo run. fillFaultCodes appends systems with faults to
     * errorStatusList and fault-free ones to normalStatusList, then rebuilds systemStatusList from
     * both.
     */
    private ArrayList<BasicSystemStatusBean> systemStatusList,errorStatusList, normalStatusList;
    private DiagReportOrHistoryInfo reportInfo;
    /**
     * Replaced for every system that has fault codes, so reportInfo holds the most recent such
     * system's list.
     */
    private ArrayList<BasicFaultCodeBean> faultCodeList = null;


    @Override
    public int getBodyLayoutId() {
        return com.renvenix.x431.diag.R.layout.webview_activity;
    }

    @Override
    public boolean showToolbar() {
        return true;
    }

    @Override
    public int setLeftImg() {
        return com.renvenix.x431.diag.R.mipmap.topbar_white;
    }


    /**
     * initWebView must run before getNet, because getNet toggles webView visibility and webView is
     * only looked up inside initWebView.
     */
    @Override
    public void initData() {
        super.initData();
        setCenterText(title);
        initWebView();
        getNet();
        if (!showShareButton) {
            //如果没有传递值过来，默认为分享按钮显示
            mToolbarRight.setVisibility(View.GONE);
        }

    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @SuppressWarnings("ConstantConditions")
    private void initWebView() {
        // These views are looked up in the host activity's layout, not in the fragment's root
        // view.
        createPdfView = getActivity().findViewById(com.renvenix.x431.diag.R.id.tv_create_pdf);
        // The PDF button appears only when cloud records were passed. throttleFirst drops further
        // clicks within one second, so one tap starts one build.
        if(cloudDataList!=null&&cloudDataList.size()>0){
            createPdfView.setVisibility(View.VISIBLE);
            RxView.clicks(createPdfView).
                    throttleFirst(1, TimeUnit.SECONDS).
                    subscribe(aVoid -> onPdfButtonClicked(aVoid));
        }
        progressBar = getActivity().findViewById(com.renvenix.x431.diag.R.id.progressBar);
        webView = getActivity().findViewById(com.renvenix.x431.diag.R.id.webview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true); // 支持js
        // Page scripts can reach this object as window.android.
        webView.addJavascriptInterface(new JsInterface(getActivity()), "android");// 支持js调用android的方法
        webView.getSettings().setUseWideViewPort(true); // 设置此属性，可任意比例缩放
        webView.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);// 支持通过JS开启新窗口
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH); // 提高页面加载优先级
        webView.getSettings().setSupportZoom(true);// 支持进行缩放
        webView.getSettings().setBuiltInZoomControls(true);// 显示缩放工具
        // Images load automatically from KitKat upward and are blocked on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            webView.getSettings().setLoadsImagesAutomatically(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, an HTTPS page may also load HTTP sub-resources.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.getSettings().setAllowFileAccess(true); // 设置允许访问文件数据
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setDomStorageEnabled(true);

        // Every load goes to the network, so a reload after reconnecting fetches the report again.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String urlConection) {
                super.onPageFinished(view, urlConection);

            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
            @Override
            public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
                super.onReceivedError(view, req, rerr);
                // Only a failure of the page itself swaps in the no-network view; failed images or
                // scripts leave the page visible.
                if (req.isForMainFrame()) {
                    emptyView.setVisibility(View.VISIBLE);
                    emptyView.setErrorImag(R.mipmap.img_default_internet);
                    emptyView.setErrorMessage(getString(R.string.err_net_not_work));
                    webView.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {//do this when start a new web page
                    // Every link opens inside this same WebView, and returning true marks the
                    // navigation as handled here.
                    view.loadUrl(url);
                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar hides at 100 percent and is shown with the current value at any other
                // step, so it reappears when a new page starts.
                if (newProgress == 100) {
                    if (progressBar.isShown()) {
                        progressBar.setVisibility(View.GONE);
                    }
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        });
        // With no URL nothing is loaded, and only the PDF button, if shown, does anything.
        if (!StringUtils2.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }


    /* 点击按钮生成PDF */
    private void onPdfButtonClicked(Unit aVoid) throws Throwable {
        // When pdfPath is still empty or the file is gone, this falls through to openOrCreatePdf,
        // which builds the report.
        File file = new File(pdfPath);
        if (file.exists()){
            PDF_Preview_Activity.newInstance(mActivity, pdfPath, "Report");
        }else {
            openOrCreatePdf(cloudDataList);
        }
    }

    /**
     * Runs on an IO thread from openOrCreatePdf. Each record's JSON is parsed and routed by data
     * type: "1" sets the sub report type, "3" fills the vehicle details and the PDF path, and any
     * other type is treated as one diagnosed system. It returns true or throws, and a parse error
     * or a missing field used with replace reaches the observer's onError.
     */
    private Boolean buildReportInfo(List<CloudData> mList, String path) throws Exception {

        // All state is recreated on each call, so a rebuilt report never repeats systems from an
        // earlier run.
        reportInfo = new DiagReportOrHistoryInfo();
        systemStatusList = new ArrayList<>();
        errorStatusList = new ArrayList<>();
        normalStatusList = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            String content = mList.get(i).getJsonData();
            Gson gson = new Gson();
            DiagnoseAllResultBean resultBean = gson.fromJson(content,DiagnoseAllResultBean.class);
            if ("1".equals(mList.get(i).getDataType())) {
                // 类型为1时只取报告子类型
                reportInfo.setSub_report_type(resultBean.getSub_report_type());
            } else if ("3".equals(mList.get(i).getDataType())) {
                // 类型为3时取车辆信息并生成pdf文件名

                reportInfo.setStrSerialNo(mList.get(i).getSerialNo());
                reportInfo.setStrcarType(resultBean.getCar_series());
                reportInfo.setStrCarMode(resultBean.getCar_model());
                reportInfo.setStrCarYear(resultBean.getCar_producing_year());
                reportInfo.setStrCarVin(resultBean.getVin());
                reportInfo.setStrTime(resultBean.getTestTime());
                reportInfo.setMileage(resultBean.getMileage());
                // The file name joins sub report type, series, model, year, VIN, serial number and
                // creation date with commas. Each "/" becomes a space so the name cannot add
                // directories; for example, series "A/B" becomes "A B". The sub type comes from a
                // type "1" record only if that record appears earlier in the list.
                pdfPath = path + reportInfo.getSub_report_type() + ","
                        + resultBean.getCar_series().replace("/"," ") + ","
                        + resultBean.getDiag_car_mode().replace("/"," ") + ","
                        + resultBean.getCar_producing_year().replace("/"," ") + ","
                        + resultBean.getVin() + "," + mList.get(i).getSerialNo()
                        + "," + mList.get(i).getCreateDate() + ",.pdf";

                reportInfo.setPdfFileName(pdfPath);

            } else {

                //对type&system_uid&system追加处理。
                List<DiagnoseAllResultBean.DtcsBean> dtcsBeanList = resultBean.getDtcs();
                BasicSystemStatusBean state = new BasicSystemStatusBean();
                state.setSystemName(resultBean.getSystem());
                state.setSystemID(resultBean.getSystem_uid());
                // 根据有无数据流的数组判断是否是诊断到数据流
                if (resultBean.getDatastreams() != null && resultBean.getDatastreams().size() > 0) {
                    reportInfo.setType(2);
                } else {
                    reportInfo.setType(0);
                }
                switch (reportInfo.getType()) {
                    // A fault record is relabelled as type 1 after its fault codes are collected.
                    // A finished fault report therefore has type 1, and a data-stream report has
                    // type 2.
                    case 0:
                        reportInfo.setTitle(mActivity.getResources().getString(com.renvenix.x431.diag.R.string.report_full_inspection));
                        reportInfo.setType(1);
                        fillFaultCodes(reportInfo, dtcsBeanList, state);
                        break;
                    case 1:
                        reportInfo.setTitle(mActivity.getResources().getString(com.renvenix.x431.diag.R.string.print_automobile_fault_diagnosis_test_report));
                        reportInfo.setType(0);
                        fillFaultCodes(reportInfo, dtcsBeanList, state);
                        break;
                    case 2:
                        reportInfo.setTitle( mActivity.getResources().getString(com.renvenix.x431.diag.R.string.data_stream_diagnosis_report));
                        List<DiagnoseAllResultBean.DatastreamsBean> datastreamsBeanList = resultBean.getDatastreams();
                        if (datastreamsBeanList == null || datastreamsBeanList.isEmpty())
                            break;
                        // Each data-stream record replaces this list rather than adding to it. Sub
                        // streams are kept as a JSON string on each bean before doConversion runs.
                        dataStreamList = new ArrayList<>();
                        for (int k = 0; k < datastreamsBeanList.size(); k++) {
                            DiagnoseAllResultBean.DatastreamsBean bean = datastreamsBeanList.get(k);
                            List<DiagnoseAllResultBean.DatastreamsBean.SubDatastreamsBean> subDatastreamsBeanList = bean.getSub_datastreams();
                            BasicDataStreamBean basicDataStreamBean = new BasicDataStreamBean();
                            basicDataStreamBean.setId(bean.getId());
                            basicDataStreamBean.setTitle(bean.getTitle());
                            basicDataStreamBean.setUnit(bean.getUnit());
                            basicDataStreamBean.setValue(bean.getValue());
                            String subdatastreams = new Gson().toJson(subDatastreamsBeanList);
                            basicDataStreamBean.setSubdatastreams(subdatastreams);
                            basicDataStreamBean.doConversion();
                            dataStreamList.add(basicDataStreamBean);
                        }
                        List<String> mCurrentList = DiagnoseUtils.getCurrentList(mActivity);
                        // The converted streams are filtered against DiagnoseUtils.getCurrentList
                        // before they are stored on the report.
                        dataStreamList = (ArrayList<BasicDataStreamBean>) DataStreamFilter.filter(mCurrentList, dataStreamList);
                        reportInfo.setDataStreamBeenList(dataStreamList);
                        break;
                    case 3:
                        reportInfo.setTitle(mActivity.getResources().getString(com.renvenix.x431.diag.R.string.report_full_inspection));
                        reportInfo.setType(1);
                        fillFaultCodes(reportInfo, dtcsBeanList, state);
                        break;
                    default:
                        reportInfo.setTitle(mActivity.getResources().getString(com.renvenix.x431.diag.R.string.report_full_inspection));
                        break;
                }

                // The title chosen in the switch is replaced here: sub report type 1 gives the
                // all-systems title, and any other value gives the OBD title.
                if (reportInfo.getSub_report_type() == 1) {
                    reportInfo.setTitle(mActivity.getResources().getString(com.renvenix.x431.diag.R.string.PDF_ALL_SYS_REPORT)); //全系报告
                } else {
                    reportInfo.setTitle(mActivity.getResources().getString(com.renvenix.x431.diag.R.string.PDF_OBD_REPORT)); //OBD报告
                }
            }

        }
        return true;
    }

    /**
     * Files one system into the error list or the normal list, then republishes every list on
     * reportInfo. After each call, the report reflects all systems seen so far.
     */
    private void fillFaultCodes(DiagReportOrHistoryInfo reportInfo, List<DiagnoseAllResultBean.DtcsBean> dtcsBeanList, BasicSystemStatusBean state) {
        if (dtcsBeanList == null || dtcsBeanList.isEmpty()) {
            //为空(无故障)时放在normalStatusList里面
            normalStatusList.add(state);
        } else {
            faultCodeList = new ArrayList<>();
            for (int j = 0; j < dtcsBeanList.size(); j++) {
                DiagnoseAllResultBean.DtcsBean dtcMsgBean = dtcsBeanList.get(j);
                BasicFaultCodeBean faultCodeBean = new BasicFaultCodeBean();
                // The text is the description plus, when the status is non-empty, a newline and
                // the status; for example, "Misfire" with status "current" becomes
                // "Misfire\ncurrent".
                faultCodeBean.setContext(dtcMsgBean.getFault_description() +
                        (TextUtils.isEmpty(dtcMsgBean.getStatus()) ? "" : "\n" + dtcMsgBean.getStatus()));
                faultCodeBean.setTitle(dtcMsgBean.getCode());
                faultCodeBean.setSys(dtcMsgBean.getShowsystem());
                faultCodeList.add(faultCodeBean);
            }
            state.setSystemFaultCodeBean(faultCodeList);
            errorStatusList.add(state);
        }

        //有故障的系统排在前面，然后是无故障的系统。
        systemStatusList.clear();
        systemStatusList.addAll(errorStatusList);
        systemStatusList.addAll(normalStatusList);
        reportInfo.setFaultCodeBeanList(faultCodeList);
        reportInfo.setSystemStateBeanList(systemStatusList);

        reportInfo.setSystemStatusListErr(errorStatusList);
        reportInfo.setSystemStatusListNormal(normalStatusList);
        reportInfo.setSystemStateBeanList(systemStatusList);
        reportInfo.setImDataType("133");
        reportInfo.setRemoteReport(false);
    }

    /**
     * onCreate reads the arguments back under keys such as "title", "url", "data" and "share".
     */
    public static ReportWebFragment newInstance(Bundle arguments) {
        ReportWebFragment fragment = new ReportWebFragment();
        fragment.setArguments(arguments);
        return fragment;
    }


    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public boolean needCenterLoadingDialog() {
        return true;
    }

    @Override
    public void onCreate(@NonNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            title = getArguments().getString("title");
            url = getArguments().getString("url");
            carBrand = getArguments().getString("car_brand");
            carStyle = getArguments().getString("car_style");
            carYear = getArguments().getString("car_year");
            carVin = getArguments().getString("car_vin");
            faultCount = getArguments().getInt("fault_count", -1);
            reportTag = getArguments().getInt("report_tag", -1);
            reportId = getArguments().getInt("report_id", -1);
            cloudDataList = getArguments().getParcelableArrayList("data");
            // The share button stays visible unless "share" is passed explicitly.
            if (getArguments().containsKey("share"))
                showShareButton = getArguments().getBoolean("share");
            // Unless is_report is true, the URL is recorded in the comma-separated history stored
            // under "diagnose_report_url".
            boolean cloudIsNeedShare = getArguments().getBoolean("is_report", false);
            if (!cloudIsNeedShare) {
                String currreturl = PreferenceHelper.getInstance(getActivity()).getString("diagnose_report_url");
                String[] urls = currreturl.split(",");
                // Once the history has more than 20 entries, nothing more is recorded or launched.
                // This return also skips the default title and the flag set at the end of
                // onCreate.
                if (urls.length > 20) return;
                // A URL already contained in the stored string is not added again, so revisiting a
                // report never advances the counts.
                if (url != null && !currreturl.contains(url)) {
                    currreturl = currreturl.concat(",").concat(url);
                    PreferenceHelper.getInstance(getActivity()).putString("diagnose_report_url", currreturl);
                    //到这，说明可以是在本地保存存储历史记录时弹出评判窗。
                    if ((urls.length == 1 || urls.length == 3 || urls.length == 5)
                            && !StringUtils2.isEmpty(carBrand)) {
                        if (carBrand.equals("EOBD2")) return;
                        IsNeedComment commentInterface = (IsNeedComment) ARouter.getInstance().
                                build("/app/isComment").navigation();
                        commentInterface.launchFragment(0, carBrand, getActivity());
                    }
                    // At 6, 10, 15 or 20 entries, mode 1 is launched unless the "jumpMarket"
                    // preference is already true.
                    if (!SharePreferenceUtils.getBoolean(getActivity(), "jumpMarket", false)
                            && ((urls.length == 6) || (urls.length == 10) || (urls.length == 15) || (urls.length == 20))) {
                        IsNeedComment commentInterface1 = (IsNeedComment) ARouter.getInstance()
                                .build("/app/isComment").navigation();
                        commentInterface1.launchFragment(1, carBrand, getActivity());
                    }
                }
            }
        }
        // Falls back to the default report title when none was passed.
        if (StringUtils2.isEmpty(title)) {
            title = getString(com.renvenix.x431.diag.R.string.carproblem_report_title_view);
        }
        // Set on every creation that gets this far.
        PreferenceHelper.getInstance(getActivity()).putBoolean("diagnose_over_saw_report", true);
    }

    /**
     * The file check is repeated here so that any caller still opens an existing PDF without
     * rebuilding it.
     */
    private void openOrCreatePdf(List<CloudData> mListCloudData) {
        // Reports go into the app's external "ReportPDF" folder; the trailing slash lets
        // buildReportInfo append the file name directly.
        final String UPDATE_ROOT_PATH = mActivity.getExternalFilesDir("ReportPDF").getPath() + "/";
        if(!TextUtils.isEmpty(pdfPath)&&new File(pdfPath).exists()) {  //存在
            PDF_Preview_Activity.newInstance(mActivity, pdfPath, "Report");
            return;
        }

        // Stops without any message when FileUtils2.getAvailableSpace reports less than 50.
        if (FileUtils2.getAvailableSpace() < 50) { //空间不足
            return;
        }

        // The button stays unclickable until an error or event 145 re-enables it, so only one
        // build runs at a time.
        createPdfView.setClickable(false);
        Observable.fromCallable(() -> buildReportInfo(mListCloudData, UPDATE_ROOT_PATH))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                            // This loading view is hidden again by an error or by event 145 once
                            // the service reports completion.
                            showCenterLoading("");
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // For data-stream reports, the service is started only after
                            // PDFReportsUtils serialization succeeds, with the type and a "0"
                            // standard-value flag instead of the report. Fault reports travel in
                            // the intent itself.
                            if (reportInfo.getType() == 2) {
                                //如果是数据流,就使用序列化
                                PDFReportsUtils.serializeReportInfo(mActivity, reportInfo).subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Observer<Boolean>() {
                                            @Override
                                            public void onSubscribe(Disposable d) {

                                            }

                                            @Override
                                            public void onNext(Boolean aBoolean) {
                                                Intent intent = new Intent(mActivity, ReportIntentService.class);
                                                intent.setAction("com.renvenix.report.action_save");
                                                intent.putExtra("reprot_type", "data_stream");
                                                intent.putExtra("if_has_standard_value", "0");
                                                mActivity.startService(intent);
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                // Restores the button and hides the loading view so
                                                // the user can try again.
                                                e.printStackTrace();
                                                hideCenterLoading();
                                                createPdfView.setClickable(true);
                                                showSnackErrorMessage(getActivity().getString(com.renvenix.x431.diag.R.string.diagnose_report_create_pdf_file_err));
                                            }

                                            @Override
                                            public void onComplete() {

                                            }
                                        });

                            } else {
                                Intent intent = new Intent(mActivity, ReportIntentService.class);
                                intent.setAction("com.renvenix.report.action_save");
                                intent.putExtra("fault_code_report_content", reportInfo);
                                intent.putExtra("reprot_type", "pdf");
                                mActivity.startService(intent);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A build failure restores the button and hides the loading view so the
                        // user can try again.
                        e.printStackTrace();
                        hideCenterLoading();
                        createPdfView.setClickable(true);
                        showSnackErrorMessage(getActivity().getString(com.renvenix.x431.diag.R.string.diagnose_report_create_pdf_file_err));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        emptyView = rootView.findViewById(R.id.emptyview);
        emptyView.setNeedTextTip(false);
        emptyView.setNeedClickLoadState(false);
        // Tapping the empty view re-checks the network, clears the cache and reloads the page. The
        // subscription is throttled and bound to the fragment lifecycle.
        RxView.clicks(emptyView).
                throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object aVoid) throws Throwable {
                        getNet();
                        webView.clearCache(true);
                        webView.reload();
                    }
                });
    }

    @Override
    public int setRightImg() {
        return com.renvenix.x431.diag.R.drawable.share_white;
    }

    @Override
    public void setRightClick() {
        super.setRightClick();
        shareReport();
    }


    /**
     * 分享
     */
    private void shareReport() {
        // Keeps the part of the URL from a marker onward and appends it to a fixed share address.
        // For URLs containing "diagnose_record_id", that name is the marker; for the two other
        // recognised kinds, it is the first "id" in the URL. For example,
        // ".../view?diagnose_record_id=7" becomes the share address followed by
        // "diagnose_record_id=7". Any other URL is shared unchanged.
        String tempUrl = url;
        if (!StringUtils2.isEmpty(tempUrl)) {

            if (url.contains("diagnose_record_id")) {
                int indexOf = tempUrl.indexOf("diagnose_record_id");
                if (indexOf != -1) {
                    tempUrl = "http://share.vendor.example/Home/Index/shareReport/".concat(tempUrl.substring(indexOf));
                }
            } else if (url.contains("thinkdriver_report")) {
                int indexOf = tempUrl.indexOf("id");
                if (indexOf != -1) {
                    tempUrl = "http://share.vendor.example/Home/Index/shareReport?app_from=ThinkDriver&".concat(tempUrl.substring(indexOf));
                }
            } else if (url.contains("reports.partner.example")) {
                int indexOf = tempUrl.indexOf("id");
                if (indexOf != -1) {
                    tempUrl = "http://share.vendor.example/Home/Index/shareReportNew?".concat((tempUrl.substring(indexOf)));
                }
            }
            Log.e("devuser", "shareUrl=" + tempUrl);
            if (!StringUtils2.isEmpty(tempUrl)) {
                // The car and report values read from the arguments travel along to the share
                // screen.
                getActivity().startActivity(new Intent(getActivity(), SystemShareActivity.class)
                        .putExtra("url", tempUrl)
                        .putExtra("report_tag", reportTag)
                        .putExtra("car_brand", carBrand)
                        .putExtra("car_style", carStyle)
                        .putExtra("car_year", carYear)
                        .putExtra("car_vin", carVin)
                        .putExtra("fault_count", faultCount)
                        .putExtra("report_id", reportId));
            } else {
                showSnackErrorMessage(getString(com.renvenix.x431.diag.R.string.no_url));
            }

        }
    }


    /**
     * js 调用android的方法
     */
    public class JsInterface {
        /**
         * Holds the context given at construction; an instance is registered with the WebView
         * under the name "android".
         */
        public Context context;

        public JsInterface(Context mContxt) {
            context = mContxt;
        }
    }


    /**
     * Shows the WebView when the active network is connected or connecting, and the no-network
     * view otherwise. It only toggles views and loads nothing.
     */
    private void getNet() {
        ConnectivityManager manager = (ConnectivityManager) mActivity.getSystemService(mActivity.CONNECTIVITY_SERVICE);
        NetworkInfo connectinfo = manager.getActiveNetworkInfo();
        if ((connectinfo != null && connectinfo.isConnectedOrConnecting())) {
            //有网
            emptyView.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setErrorImag(R.mipmap.img_default_internet);
            emptyView.setErrorMessage(getString(R.string.err_net_not_work));
            webView.setVisibility(View.GONE);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // webView is null if initWebView never ran; destroying it releases the page when the
        // fragment ends.
        if (webView != null) {
            webView.destroy();
        }
    }


    /**
     * Runs on the main thread and ignores unsuccessful events. Type 133 confirms a share, and 136
     * is accepted but does nothing. Type 145 means the service finished the PDF: the button
     * becomes an open button again, and the preview opens if a file exists at pdfPath.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void receiveEvent(CommonEvent event) {
        if (event == null || !event.isSuccessful()) return;
        if (event.getEventType() == 133) {
            // 分享报告成功
            showSnackSuccessMessage(getString(com.renvenix.x431.diag.R.string.share_finish));
        } else if (event.getEventType() == 136) {

        } else if (event.getEventType() == 145) {
            createPdfView.setText(getString(com.renvenix.x431.diag.R.string.OPEN_PDF));
            createPdfView.setClickable(true);
            File file = new File(pdfPath);
            if (file.exists()){
                PDF_Preview_Activity.newInstance(mActivity, pdfPath, "Report");
            }
            hideCenterLoading();
        }

    }
}
