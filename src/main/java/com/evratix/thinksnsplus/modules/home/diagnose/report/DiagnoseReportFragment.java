/*
 * Shows a paged list of diagnosis reports and keeps it current. onCreate reads the "showToolbar"
 * argument, runs Dagger injection, registers a broadcast receiver and loads the stored serial
 * number, which every later data request sends to the presenter. Finished reports arrive by
 * broadcast and are handed to the presenter to save. Deletion either removes local data directly
 * or goes through the presenter. Upload or delete success posts an event-bus event of type 80,
 * which this same fragment receives and answers by refreshing the list.
 */
package com.evratix.thinksnsplus.modules.home.diagnose.report;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.renvenix.diagnose.Common.FileUtils;
import app.config2.PathUtils;
import com.renvenix.diagnose.module.dao.BlackBoxDataManager;
import com.renvenix.diagnose.module.report.TCarReportInfo;
import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.physics.utils.LogUtils;
import com.evratix.baseproject.base.TSListFragment;
import com.evratix.baseproject.eventbus.CommonEvent;
import com.evratix.common.mysnackbar.Prompt;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.report.DiagnoseReportBean;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import rx.Observable;
import rx.schedulers.Schedulers;

public class DiagnoseReportFragment extends TSListFragment<DiagnoseReportContract.Presenter, DiagnoseReportBean>
        implements DiagnoseReportContract.View {
    /**
     * Only broadcasts with this action are accepted; the receiver checks the action again in
     * onReceive.
     */
    public static final String ACTION_REPORT_INFO = "com.renvenix.thinkall.reportinfo";

    /**
     * Filled by the Dagger component built in onCreate.
     */
    @Inject
    public DiagnoseReportPresenter reportHelper;

    private ReportInfoReceiver receiver;
    /**
     * Read from preferences in onCreate and passed with each page request, so requests use the
     * value stored at creation time.
     */
    private String serialNo;

    @BindView(com.fenrerix.video.R.id.toolbar)
    Toolbar toolbar;
    /**
     * Makes the first visible moment trigger only one refresh; event-driven refreshes also set it.
     */
    protected boolean hasRequested = false;
    /**
     * Stays false unless the arguments carry a "showToolbar" key.
     */
    private boolean toolbarVisible = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            if (getArguments().containsKey("showToolbar")) {
                toolbarVisible = getArguments().getBoolean("showToolbar");
            }
        }

        // With no scheduler given, subscribing runs the injection synchronously on this thread,
        // before the receiver is registered; any failure is only printed.
        Observable.create(e -> {
            DaggerDiagnoseReportComponent.builder()
                    .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                    .diagnoseReportModule(new DiagnoseReportModule(this))
                    .build()
                    .inject(DiagnoseReportFragment.this);
            e.onCompleted();
        })
                .subscribe(o -> {
                }, Throwable::printStackTrace);

        registerReportReceiver();
        serialNo = PreferenceHelper.getInstance(mActivity).getString("serialNo");
    }

    @Override
    protected int setToolBarBackgroud() {
        return com.zenmeno.core.R.color.white;
    }

    @Override
    protected boolean showToolBarDivider() {
        return toolbarVisible;
    }

    @Override
    protected int setToolBarDividerColor() {
        // Divider is white when the fragment's own toolbar is shown, theme colored otherwise.
        return toolbarVisible ? com.zenmeno.core.R.color.white : com.fenrerix.video.R.color.themeColor;
    }

    @Override
    protected boolean showToolbar() {
        // Turns off the base class toolbar; initView shows or hides the layout's own toolbar
        // instead.
        return false;
    }

    @Override
    protected void initView(View rootView){
        super.initView(rootView);
        // The bound toolbar gets a centered "reports" title only when the argument asked for it;
        // otherwise it takes no space.
        if (toolbarVisible) {
            toolbar.setVisibility(View.VISIBLE);
            initDefaultToolBar(toolbar);
            setCenterText(getString(com.fenrerix.video.R.string.reports));
            setCenterTextColor(com.fenrerix.video.R.color.title_color);
        } else {
            toolbar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void requestNetData(Long maxId, final boolean isLoadMore) {
        // Does nothing without a presenter; each request also asks the presenter for a token.
        if (mPresenter != null) {
            mPresenter.requestReportData(maxId, isLoadMore, getPage(), serialNo);
            mPresenter.getToken();
        }
    }

    @Override
    protected int getBodyLayoutId() {
        return com.us.evtavo.R.layout.fragment_report_tslist;
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        DiagnoseReportAdapter adapter = new DiagnoseReportAdapter(
                getActivity(),
                com.us.evtavo.R.layout.item_diagnose_report_new,
                mListDatas);

        adapter.setDeleteListener(new DiagnoseReportAdapter.DeleteListener() {
            @Override
            public void delete(DiagnoseReportBean report, int position) {
                // Null rows are ignored so deleteReport can read the report's type without a null
                // check.
                if (report != null)
                    deleteReport(report, position);
            }
        });
        return adapter;
    }

    private void deleteReport(DiagnoseReportBean report, int position) {
        // The delete runs only after the user confirms in the popup. Type 5 deletes the file named
        // by the VIN under the data stream directory, e.g. VIN "ABC" gives dataStreamDir + "/ABC".
        // Type 4 removes black box records keyed by created_at. Both report success at once. Other
        // types are deleted by the presenter using the id as a string.
        showDeleteTipPopupWindow(getString(com.fenrerix.video.R.string.delete_report), () -> {
            if (report.getReport_type() == 5) {
                FileUtils.deleteFile(PathUtils.getDataStreamDir() + "/" + report.getVin());
                delReportSucc();
            } else if (report.getReport_type() == 4) {
                BlackBoxDataManager.getInstance(getContext()).deleteByKey(report.getCreated_at());
                delReportSucc();
            } else
                mPresenter.delReport(String.valueOf(report.getId()));
        }, true);
    }

    @Override
    protected boolean isNeedRefreshDataWhenComeIn() {
        return true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes once, on the first time the page becomes visible while a presenter exists.
        if (isVisibleToUser && mPresenter != null) {
            if (!hasRequested) {
                startRefrsh();
                hasRequested = true;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on return only if something was already loaded; the first load is left to the
        // visibility and come-in paths.
        if (!mListDatas.isEmpty())
            refreshData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the receiver stays active for the fragment's
        // whole lifetime.
        unregisterReportReceiver();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    private void registerReportReceiver() {
        // 实例化过滤器并设置要过滤的广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_REPORT_INFO);
        // 实例化Receiver
        if (receiver == null)
            receiver = new ReportInfoReceiver();
        // 注册Receiver
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From Android 13 a receiver needs an export flag; not exported limits delivery to
            // broadcasts from this app.
            getActivity().registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(receiver, intentFilter);
        }
    }

    private void unregisterReportReceiver() {
        // Guards against unregistering when registration never created a receiver.
        if (receiver != null)
            getActivity().unregisterReceiver(receiver);
    }

    class ReportInfoReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignores broadcasts while no presenter is set, and ignores those whose
            // "result_report" flag is false or missing.
            if (intent.getAction().equals(ACTION_REPORT_INFO) && mPresenter != null) {
                Boolean result_report = intent.getBooleanExtra("result_report", false);
                if (!result_report)
                    return;
                TCarReportInfo report_info = (TCarReportInfo) intent.getSerializableExtra("tcar_reportinfo");
                // A missing report object is skipped; otherwise every field of the report is
                // forwarded for saving.
                if (report_info != null)
                    mPresenter.saveReportData(
                            report_info.getReport_id(),
                            report_info.getDevice_sn(),
                            report_info.getVin(),
                            report_info.getCar_brand(),
                            report_info.getCar_style(),
                            report_info.getCar_year(),
                            report_info.getFault_codes(),
                            report_info.getFault_count(),
                            report_info.getCreate_time(),
                            report_info.getUrl(),
                            report_info.getSub_report_type(),
                            report_info.getSupport_system(),
                            report_info.getUn_support_system(),
                            report_info.getDiag_time(),
                            report_info.getData_stream_sum(),
                            report_info.getSupport_system_sum());
            }
        }
    }

    @Override
    public void uploadReportSucc() {
        // Type 80 comes back to receiveEvent below, which refreshes this list.
        postEvent(80);
    }

    @Override
    public void delReportSucc() {
        // Also used for local deletes, so those paths show the same message and trigger the same
        // refresh.
        showSnackMessage(getString(com.fenrerix.video.R.string.clean_success), Prompt.SUCCESS);
        uploadReportSucc();
    }

    @Override
    public void loadAllError() {
        showLoadViewLoadError();
    }

    @SuppressWarnings("unused")
    @Subscriber(mode = ThreadMode.MAIN)
    public void receiveEvent(CommonEvent commonEvent) {
        // Null events and events not marked successful cause no refresh.
        if (commonEvent == null || !commonEvent.isSuccessful())
            return;
        switch (commonEvent.getEventType()) {
            // Types 64 and 80 both trigger a refresh and mark the first request as done, so a
            // later visibility change does not load the list again.
            case 64:
            case 80:
                if (mPresenter != null) {
                    startRefrsh();
                    hasRequested = true;
                }
                break;
            default:
        }
    }

    /**
     * Every event is posted as successful, so receiveEvent never drops it through the success
     * check.
     */
    private void postEvent(int eventType) {
        LogUtils.log("ykw", "wait util 将事件发送给监听者:" + eventType);
        CommonEvent commonEvent = new CommonEvent();
        commonEvent.setEventType(eventType);
        commonEvent.setSuccessful(true);
        EventBus.getDefault().post(commonEvent);
    }

}
