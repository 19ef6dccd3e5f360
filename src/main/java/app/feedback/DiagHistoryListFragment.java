/*
 * Lists feedback history records delivered by HistorySyncManager. The fragment registers as the
 * manager's listener in onActivityCreated and unregisters in onDetach, and the manager's onSuccess
 * and onError callbacks update the list. Resuming, becoming visible and pulling to refresh each
 * mark a refresh as required and call fetchHistory, which requests the history for the stored
 * serial number. Tapping a record sets its read value to its current state, opens the detail
 * screen with the record and notifies the manager one second later.
 */
package app.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.renvenix.diagnose.widget.view.pulltorefresh.PullToRefreshBase;
import com.renvenix.diagnose.widget.view.pulltorefresh.PullToRefreshListView;
import com.renvenix.feedback.DiagnoseFeedbackHistoryDetailActivity;
import com.renvenix.feedback.model.DiagLogHistoryInfo;
import com.renvenix.x431.diag.R;

import com.renvenix.framework.cache.PreferenceHelper;
import app.printer2.ToastUtils2;
import com.renvenix.diagnose.module.dao.DaoManager;
import app.diagnose.ui.BaseFragment2;
import app.config2.DiagnoseUtils;
import app.config2.NetworkUtils2;
import app.config2.StringUtils2;
import app.feedback.adapter.HistoryAdapter;
import app.feedback.photo.HistoryListener;
import app.feedback.sync.HistorySyncManager;

import java.util.List;

/**
 * 一键反馈历史
 */
public class DiagHistoryListFragment extends BaseFragment2 implements HistoryListener {
    /**
     * Used only to route errors with code -100 into onFailure.
     */
    private final int requestCode = 2104;
    private PullToRefreshListView historyListView;
    private RelativeLayout contentLayout;
    private LinearLayout emptyLayout;
    private String serialNo;
    private HistoryAdapter historyAdapter;
    /**
     * Replaced on every onSuccess; item clicks index into it.
     */
    private List<DiagLogHistoryInfo> historyList;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_diagnose_feedback_history, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupListView();
        HistorySyncManager.getInstance(context).addListener(this);
    }

    @Override
    public boolean isStatusBarVisible() {
        return false;
    }

    @Override
    public void onDetach() {
        HistorySyncManager.getInstance(context).removeListener(this);
        super.onDetach();
    }

    private void setupListView() {
        // 标题
        setTitleRes(R.string.history_title);
        historyListView = (PullToRefreshListView) rootView.findViewById(R.id.lv_diagnose_feedback_history);
        contentLayout = (RelativeLayout) rootView.findViewById(R.id.rl_content);
        emptyLayout = (LinearLayout) rootView.findViewById(R.id.ll_default);
        historyAdapter = new HistoryAdapter(getActivity());
        historyListView.setAdapter(historyAdapter);
        historyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions run one ahead of historyList indexes, so position 1 opens the
                // first record.
                DiagLogHistoryInfo historyInfo = historyList.get(position - 1);
                // Making readed equal to currentState clears the gap that onSuccess uses to choose
                // which row to scroll to.
                if (historyInfo.getReaded() != historyInfo.getCurrentState()) {
                    historyInfo.setReaded(historyInfo.getCurrentState());
                    DaoManager.getInstance(getActivity()).getDaoSession().getDiagLogHistoryInfoDao().update(historyInfo);
                }
                Intent intent = new Intent(context, DiagnoseFeedbackHistoryDetailActivity.class);
                // The extra key matches the key the detail fragment reads the record from.
                intent.putExtra("diagLogHistoryInfo", historyInfo);
                context.startActivity(intent);
                // The change notice is sent one second after the detail screen is started, not at
                // once.
                historyListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        HistorySyncManager.getInstance(context).notifyHistoryChanged();
                    }
                }, 1000);
            }
        });
        historyListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                if (NetworkUtils2.isNetworkConnected(context)) {
                    HistorySyncManager.getInstance(context).setRefreshRequired(true);
                    fetchHistory();
                } else {
                    // An offline refresh waits one second, then shows a toast and ends the refresh
                    // animation.
                    historyListView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils2.showToast(context, context.getString(R.string.network));
                            historyListView.onRefreshComplete();
                        }
                    }, 1000);
                }
            }
        });
    }

    /**
     * Does nothing when no serial number is stored, and sends a request only when history sync is
     * enabled and the network is connected; results come back later through onSuccess or onError.
     */
    private void fetchHistory() {
        serialNo = PreferenceHelper.getInstance(context).getString("serialNo");
        if (StringUtils2.isEmpty(serialNo)) {
            return;
        }
        if (DiagnoseUtils.isHistorySyncEnabled(context) && NetworkUtils2.isNetworkConnected(context)) {
            HistorySyncManager.getInstance(context).requestHistory(serialNo);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setHomeVisible(false);
        historyListView.requestFocus();
        HistorySyncManager.getInstance(context).setRefreshRequired(true);
        fetchHistory();
    }

    @Override
    public void onSuccess(List<DiagLogHistoryInfo> historyInfoList) {
        historyList = historyInfoList;
        if (historyList == null || historyList.size() == 0) {
            contentLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            contentLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }
        historyAdapter.setLogs(historyList);
        historyAdapter.notifyDataSetChanged();
        // Scrolls to the first record whose readed value is below its current state, that is, one
        // with an unseen update; when there is none, the scroll position is left as it is.
        for (int index = 0; historyList != null && index < historyList.size(); index++) {
            DiagLogHistoryInfo diagLogHistoryInfo = historyList.get(index);
            if (diagLogHistoryInfo.getReaded() < diagLogHistoryInfo.getCurrentState()) {
                historyListView.setSelection(index);
                break;
            }
        }
        historyListView.onRefreshComplete();
    }

    @Override
    public void onError(int errcode, int errorCode, String msg) {
        // Errors are ignored while the root view is not shown. Code -100 is passed to onFailure
        // with the list request code, and other codes show any non-empty message.
        if (rootView != null && rootView.isShown()) {
            if (-100 == errcode) {
                onFailure(requestCode, errorCode, msg);
            } else {
                if (!StringUtils2.isEmpty(msg)) {
                    ToastUtils2.showToast(context, msg);
                }
            }
            historyListView.onRefreshComplete();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Before the view exists rootView is null, so nothing is fetched here then.
            if (rootView != null) {
                historyListView.requestFocus();
                HistorySyncManager.getInstance(context).setRefreshRequired(true);
                fetchHistory();
            }
        }
    }
}
