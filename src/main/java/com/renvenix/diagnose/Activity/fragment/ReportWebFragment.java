/*
 * Shows a diagnostic report page in a WebView inside a toolbar fragment, with a share button and
 * an empty view that replaces the page when there is no network. onCreate reads the launch
 * arguments, records each new report URL in a comma-joined preference list, and uses the length of
 * that list to decide whether to show a comment dialog. initData then sets the title, configures
 * the WebView, loads the URL and checks connectivity. The share button turns the report URL into a
 * share URL and opens the share screen, and an event-bus subscriber reacts to share-finished and
 * save-result events.
 */
package com.renvenix.diagnose.Activity.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renvenix.diagnose.widget.dialog.MessageDialog;
import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.x431.diag.R;
import com.jakewharton.rxbinding.view.RxView;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.eventbus.CommonEvent;
import com.evratix.baseproject.share.activity.SystemShareActivity;
import com.evratix.baseproject.widget.EmptyView;
import com.evratix.common.utils.SharePreferenceUtils;
import com.fenrerix.shortvideo.utils.StringUtil;

import java.util.concurrent.TimeUnit;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * 报告fragment
 */

public class ReportWebFragment extends TSFragment {
    ProgressBar progressBar;
    WebView webView;
    private String title;
    private String url;
    private String carBrand;
    private String carStyle;
    /**
     * Stays -1 when the "fault_count" argument is absent, and is passed unchanged to the share
     * screen.
     */
    private int faultCount;
    private String reportTitle;
    private int reportType;
    /**
     * Stays true unless the arguments explicitly contain a "share" key; initData hides the
     * toolbar's right button when this is false.
     */
    private boolean shareEnabled = true;
    private EmptyView emptyView;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.webview_activity;
    }

    @Override
    protected int setLeftImg() {
        return R.mipmap.topbar_back_white;
    }

    @Override
    protected int setRightImg() {
        return R.drawable.share_white;
    }

    @Override
    protected boolean showToolbar() {
        return true;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void setRightClick() {
        // The share icon returned by setRightImg is the toolbar's right button, so a tap on it
        // leads here.
        super.setRightClick();
        shareReport();
    }

    /**
     * Callers supply the bundle with keys such as "url", "title" and "is_report" that onCreate
     * reads.
     */
    public static ReportWebFragment newInstance(Bundle bundle) {
        ReportWebFragment reportWebFragment = new ReportWebFragment();
        reportWebFragment.setArguments(bundle);
        return reportWebFragment;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // The empty view is set to ignore its own tap-to-load state, so the throttled click
        // handler below does the retry.
        emptyView = (EmptyView) rootView.findViewById(com.evratix.baseproject.R.id.emptyview);
        emptyView.setNeedTextTip(false);
        emptyView.setNeedClickLoadState(false);
        // throttleFirst keeps only the first tap in each one-second window, and bindToLifecycle
        // ends the subscription with the fragment.
        RxView.clicks(emptyView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(this.bindToLifecycle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // A retry re-checks connectivity first so the right view is shown, then
                        // clears the cache and reloads the current page.
                        updateNetworkState();
                        webView.clearCache(true);
                        webView.reload();
                    }
                });
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The arguments are read here rather than in initData because initData's setCenterText,
        // initWebView and share logic rely on title and url being set.
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            title = getArguments().getString("title");
            url = getArguments().getString("url");
            carBrand = getArguments().getString("car_brand");
            carStyle = getArguments().getString("car_style");
            faultCount = getArguments().getInt("fault_count", -1);
            reportType = getArguments().getInt("report_type", -1);
            if (getArguments().containsKey("share")) {
                shareEnabled = getArguments().getBoolean("share");
            }
            // Only pages not flagged as reports are counted in the viewed-URL list and can trigger
            // a comment prompt.
            boolean isReport = getArguments().getBoolean("is_report", false);
            if (!isReport) {
                // The preference holds every counted URL joined by commas, so its split length is
                // the number of stored entries.
                String urls = PreferenceHelper.getInstance(getActivity()).getString("diagnose_report_url");

                String plus;
                String[] split = urls.split(",");
                 // Once more than 20 entries are stored, onCreate returns here, so neither the
                 // title default nor the "diagnose_over_saw_report" flag below is set.
                 if (split.length > 20) {
                   return;
                }
                // A URL is appended only if the stored string does not already contain it. The
                // prompt check uses the count from before the append: with "a,b,c" stored (split
                // length 3), a new URL shows the in-app comment dialog (type 0) when the brand is
                // non-empty. Counts of 6, 10, 15 or 20 show the market dialog (type 1) if
                // "jumpMarket" is still false.
                if (url != null && !urls.contains(url)) {
                    plus = urls + "," + url;
                    PreferenceHelper.getInstance(getActivity()).putString("diagnose_report_url", plus);

                    // 判断是否需要跳转评论
                    // 1、弹出评论
                    if ((split.length == 1 || split.length == 3 || split.length == 5) && !StringUtil.isEmpty(carBrand)) {
                        // For the "EOBD2" brand this returns from onCreate, which skips the market
                        // prompt, the title default and the saw-report flag.
                        if (carBrand.equals("EOBD2")) {
                            return;
                        }
                        ((IsNeedComment) ARouter.getInstance().build("/app/isComment").navigation())
                                .showCommentDialog(0,carBrand,getActivity());
                    }
                    // 2、应用市场评论
                    if (!SharePreferenceUtils.getBoolean(getActivity(), "jumpMarket", false) &&
                            (split.length == 6 || split.length == 10 || split.length == 15
                                    || split.length == 20)) {

                        ((IsNeedComment) ARouter.getInstance().build("/app/isComment").navigation())
                                .showCommentDialog(1,carBrand,getActivity());
                    }
                }
            }
        }

        // Falls back to the default report title when the arguments gave none or were missing.
        if (StringUtil.isEmpty(title)) {
            title = getString(R.string.carproblem_report_title_view);
        }
        PreferenceHelper.getInstance(getActivity()).putBoolean("diagnose_over_saw_report", true);
    }

    @Override
    protected void initData() {
        // initWebView must run before updateNetworkState, because updateNetworkState toggles the
        // webView field that initWebView assigns.
        super.initData();
        setCenterText(title);
        initWebView();
        updateNetworkState();
        if (!shareEnabled) {
            mToolbarRight.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the no-network image and message in place of the WebView when there is no active
     * network or it is not connecting. Otherwise it hides the empty view and shows the WebView.
     */
    private void updateNetworkState() {
        ConnectivityManager cm = (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null || !info.isConnectedOrConnecting()) {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setErrorImag(com.evratix.baseproject.R.mipmap.img_default_internet);
            emptyView.setErrorMessage(getString(com.evratix.baseproject.R.string.err_net_not_work));
            webView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment destroyed before initWebView assigned the field.
        if (webView != null) {
            webView.destroy();
        }

    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void initWebView() {
        // Both views are looked up through the hosting activity rather than this fragment's root
        // view.
        progressBar = (ProgressBar) getActivity().findViewById(R.id.progressBar);
        webView= (WebView) getActivity().findViewById(R.id.webview);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // The object registered under the JavaScript name "android" holds only the context.
        webView.addJavascriptInterface(new JsBridge(getActivity()), "android");
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //支持通过JS打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置渲染优化
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // 支持缩放
        webSettings.setSupportZoom(true);
        // 开启内置缩放显示按钮
        webSettings.setBuiltInZoomControls(true);
        // 支持自动加载图片
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On KitKat and above, images load automatically; on older versions, automatic image
            // loading is turned off.
            webView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            webView.getSettings().setLoadsImagesAutomatically(false);
        }
        webSettings.setAllowFileAccess(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setDomStorageEnabled(true);
        // LOAD_NO_CACHE makes each load go to the network, while DOM storage and app cache stay
        // enabled.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAppCacheEnabled(true);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded in this same WebView, and returning true stops the system
                // from handling it another way.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a main-frame failure swaps in the error view; failed sub-resources such as
                // images leave the page visible.
                if (request.isForMainFrame()) {
                    emptyView.setVisibility(View.VISIBLE);
                    // 设置加载失败图片
                    emptyView.setErrorImag(com.evratix.baseproject.R.mipmap.img_default_internet);
                    // 设置加载失败文字提示
                    emptyView.setErrorMessage(getString(com.evratix.baseproject.R.string.err_net_not_work));
                    webView.setVisibility(View.GONE);
                }

            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Any value below 100 shows the bar with that progress, and 100 hides it.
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
        // With an empty URL nothing is loaded and the WebView stays blank.
        if (!StringUtil.isEmpty(url)) {
            webView.loadUrl(url);
        }

    }

    /**
     * Instances are created in initWebView and handed to the WebView with the activity as context.
     */
    public class JsBridge {
        Context context;

        public JsBridge(Context context) {
            this.context = context;
        }
    }


    /**
     * 分享报告
     */
    private void shareReport() {
        // The share URL keeps the tail of the report URL from a marker onward and appends it to a
        // share base address. The first match among three cases decides the base:
        // "diagnose_record_id", then "thinkdriver_report", then "reports.example". For example, a
        // URL ending "…?id=42" in the third case becomes the new-style base followed by "id=42".
        String sTemp = url;
        int pos;
        if (!StringUtil.isEmpty(url)) {
            if (url.contains("diagnose_record_id")) {

                if ((pos = sTemp.indexOf("diagnose_record_id")) != -1) {
                    sTemp = "http://share.example/Home/Index/shareReport/" + sTemp.substring(pos);
                }
            } else if (url.contains("thinkdriver_report")) {

                // indexOf("id") finds the first occurrence of "id" anywhere in the URL, so the
                // kept tail starts there.
                if ((pos = sTemp.indexOf("id")) != -1) {
                    sTemp = "http://share.example/Home/Index/shareReport?app_from=ThinkDriver&" + sTemp.substring(pos);
                }
            } else if (url.contains("reports.example")) {

                if ((pos = sTemp.indexOf("id")) != -1) {
                    sTemp = "http://share.example/Home/Index/shareReportNew?" + sTemp.substring(pos);
                }
            }
            Log.e("jdoe", "shareUrl=" + sTemp);
            // When no case matches, sTemp is still the original URL, and that URL is shared as is.
            if (!StringUtil.isEmpty(sTemp)) {
                getActivity().startActivity(new Intent(getActivity(), SystemShareActivity.class)
                        .putExtra("url", sTemp)
                        .putExtra("report_type", reportType)
                        .putExtra("car_brand", carBrand)
                        .putExtra("car_style", carStyle)
                        .putExtra("fault_count", faultCount));
            } else {
                showSnackErrorMessage(getString(R.string.no_url));
            }
        }

    }

    /**
     * 接收分享成功的事件
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void receiveEvent(CommonEvent event) {
        // Event type 133 shows a share-finished message, and type 136 carries a Bundle whose
        // "code" decides the points dialog; failed events are ignored.
        if (event == null) {
            return;
        }
        if (event.isSuccessful()) {
            if (event.getEventType() == 133) {
                showSnackSuccessMessage(getString(R.string.share_finish));
            } else if (event.getEventType() == 136) {
                // The cast assumes type-136 events carry a Bundle as their data.
                Bundle bundle = (Bundle) event.getData();
                int result = bundle.getInt("code");
                if (result == 0) {
                    // 保存云成功，提示积分
                    MessageDialog messageDialog = new MessageDialog(mActivity,
                            R.string.common_title_tips, R.string.get_point_success, false);
                    messageDialog.setConfirmButton(R.string.btn_confirm, true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                    messageDialog.show();
                }
            }
        }
    }
}
