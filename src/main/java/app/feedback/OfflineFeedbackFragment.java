/*
 * Lists diagnostic log packages that were saved while offline, and uploads the checked ones one at
 * a time. The list is reloaded from the offline feedback manager on resume, on pull-to-refresh and
 * after each batch. A batch drains selectedItems from the front: doInBackground takes one item and
 * either drops it when it is incomplete or hands it to SettingAction's asynchronous upload. Then
 * onSuccess or the upload callback calls requestData for the next round, until the queue is empty.
 * uploadInFlight decides which of the two continues the chain, and batchRunning stops a
 * network-change event from starting a second batch.
 */
package app.feedback;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.renvenix.diagnose.utils.DiagnoseLogInfoSearchUtil;
import com.renvenix.diagnose.widget.view.pulltorefresh.PullToRefreshBase;
import com.renvenix.diagnose.widget.view.pulltorefresh.PullToRefreshListView;
import com.renvenix.diagnosemodule.diagnoselog.DiagnoseLogOfflineFeedbackManager;
import com.renvenix.diagnosemodule.diagnoselog.OfflineFeedbackItem;
import com.renvenix.feedback.action.SettingAction;
import com.renvenix.feedback.model.UploadDiagnosticLogResponse;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.x431.diag.R;

import app.config2.FileUtils2;
import app.config2.NetworkUtils2;
import app.config2.PathUtils;
import app.config2.StringUtils2;
import app.dialog.LoadingDialog3;
import app.diagnose.ui.BaseFragment2;
import app.feedback.adapter.OfflineFeedbackAdapter;
import app.printer2.ToastUtils2;
import com.renvenix.framework.cache.PreferenceHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * feedback diagnostic log offline manager UI.
 *
 */
public class OfflineFeedbackFragment extends BaseFragment2 {

    private ImageView emptyView;
    private PullToRefreshListView listView;
    /**
     * Rows shown in the list. It is assigned only in initViews and is later cleared and refilled
     * in place by refreshData.
     */
    private List<OfflineFeedbackItem> feedbackItems;
    private OfflineFeedbackAdapter adapter;
    /**
     * Builds, reads and deletes the offline feedback records under the offline feedback path. It
     * is created in onActivityCreated, so loading the list and cleaning up after an upload both
     * depend on that having run.
     */
    private DiagnoseLogOfflineFeedbackManager feedbackManager;
    private ViewGroup bottomLayout;

    /**
     * Upload queue for the running batch. It is filled from the adapter's checked items and
     * drained from index 0, one item per round.
     */
    private List<OfflineFeedbackItem> selectedItems;
    /**
     * Item taken by the latest round; onSuccess deletes its record when the response reports
     * success.
     */
    private OfflineFeedbackItem currentItem;
    /**
     * Created on the first upload and reused by later rounds.
     */
    private SettingAction settingAction;
    /** Set when the current round handed its item to the async upload, whose callback continues the chain. */
    private volatile boolean uploadInFlight;
    /** True from the start of an upload batch until it finishes or fails. */
    private boolean batchRunning;

    private static final int UPLOAD_REQUEST_CODE = 0x96;

    /**
     * Read from preferences on each refresh and passed to the manager when the rows are built.
     */
    private String serialNo;


    @Override
    public boolean isStatusBarVisible() {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshIfAdded();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onActivityCreated, so network-change events stop
        // reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_diagnose_feedback_offline, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Must exist before initViews and before any refresh, because loading the list and upload
        // cleanup both go through it.
        feedbackManager = new DiagnoseLogOfflineFeedbackManager(context,
                PathUtils.getOfflineFeedbackPath());

        EventBus.getDefault().register(this);
        initViews();
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        // Once the view is gone, nothing below runs, including the step that would start the next
        // round.
        if (rootView == null) {
            return;
        }
        switch (requestCode) {
            case UPLOAD_REQUEST_CODE:
                if (result != null) {
                    UploadDiagnosticLogResponse response = (UploadDiagnosticLogResponse)result;

                    // Codes 0 and 657 are both handled as success: the response's original and zip
                    // files and the item's record are removed.
                    if (response.getCode() == 0
                            || response.getCode() == 657) {

                        if (!TextUtils.isEmpty(response.getExtraOriginalfullFilenamePath())) {
                            FileUtils2.deleteFile(response.getExtraOriginalfullFilenamePath());
                        }
                        if (!TextUtils.isEmpty(response.getExtraZipfullFilenamePath())) {
                            FileUtils2.deleteFile(response.getExtraZipfullFilenamePath());
                        }

                        // Uses currentItem, the item taken by the round that produced this result.
                        feedbackManager.deleteOfflineFeedbackItem(
                                currentItem.getZipFilename());

                    } else if (response.getCode() == 656) {
                        ToastUtils2.showToast(context, context.getString(R.string.feedback_error_tips_offline_656));
                    }
                }

                // The asynchronous upload callback owns the next step, so continuing here as well
                // would start a second round on the same queue.
                if (uploadInFlight) {
                    break;
                }
                // Example: with two queued items, the first round ends with one item left, so
                // requestData runs again. After the second round the queue is empty, so the batch
                // ends, the dialog is dismissed and the list is reloaded.
                if (selectedItems == null || selectedItems.isEmpty()) {
                    batchRunning = false;
                    LoadingDialog3.dismissLoading(context);
                    refreshIfAdded();
                } else {
                    requestData(UPLOAD_REQUEST_CODE);
                }

                break;
        }
        super.onSuccess(requestCode, result);
    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
        if (rootView == null) {
            return;
        }
        // Any failure ends the batch. Items still in selectedItems are not sent until the user
        // starts another upload.
        batchRunning = false;
        LoadingDialog3.dismissLoading(context);
        switch (requestCode) {
            case UPLOAD_REQUEST_CODE:
                // Also stops a pull-to-refresh indicator that may still be showing.
                listView.onRefreshComplete();
                break;
        }
        super.onFailure(requestCode, state, result);
    }

    @Override
    public Object doInBackground(int requestCode) throws HttpException {

        switch (requestCode) {
            case UPLOAD_REQUEST_CODE:
                // Cleared first, so a round that uploads nothing lets onSuccess continue the
                // chain.
                uploadInFlight = false;

                if (selectedItems != null && !selectedItems.isEmpty()){
                    // Removing from the front makes each round take the next checked item in list
                    // order.
                    currentItem = selectedItems.remove(0);

                    final DiagnoseLogInfoSearchUtil.DiagnoseLogFileInfo logFileInfo = new DiagnoseLogInfoSearchUtil.DiagnoseLogFileInfo();
                    logFileInfo.setDeviceSN(currentItem.getDeviceSN());

                    final String zipFullPath = feedbackManager.getOfflineFeedbackZipFullFilename(currentItem.getZipFilename());

                    logFileInfo.setZipFilePath(zipFullPath);
                    logFileInfo.setVehicleSoftname(currentItem.getVehicleType());
                    logFileInfo.setCreateDate(currentItem.getCreateDate());
                    logFileInfo.setModel(currentItem.getModel());
                    logFileInfo.setYear(currentItem.getYear());
                    logFileInfo.setVIN(currentItem.getVin());

                    // incomplete or missing log: drop it without uploading
                    if (StringUtils2.isEmpty(logFileInfo.getDeviceSN())
                            || StringUtils2.isEmpty(logFileInfo.getVehicleSoftname())
                            || !new File(zipFullPath).exists()) {

                        // Returning null makes onSuccess skip the response block and go straight
                        // to the next item.
                        FileUtils2.deleteFile(logFileInfo.getZipFilePath());
                        feedbackManager.deleteOfflineFeedbackItem(currentItem.getZipFilename());
                        return null;
                    }

                    if (settingAction == null){
                        settingAction = new SettingAction(context);
                    }

                    // Captured here because the next round overwrites currentItem, possibly before
                    // this callback runs.
                    final OfflineFeedbackItem uploadItem = currentItem;
                    uploadInFlight = true;
                    settingAction.uploadDiagnoseLog(logFileInfo, currentItem.getRemark(),
                            currentItem.getLogType(),
                            currentItem.getLang(),
                            currentItem.getSubLogType(),
                            new SettingAction.Callback<String>() {
                                @Override
                                public void onResult(final int appCode, String errMsg) {
                                    // The result is handled on the UI thread, since it dismisses
                                    // the dialog and reloads the list.
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Only appCode 0 deletes the log, the zip and the
                                            // record. On any other code the item has still left
                                            // the queue, but it stays on disk and shows again
                                            // after the refresh.
                                            if (appCode == 0) {
                                                if (!TextUtils.isEmpty(uploadItem.getDiagnoseLogFullFilePath()))
                                                    FileUtils2.deleteFile(uploadItem.getDiagnoseLogFullFilePath());
                                                if (!TextUtils.isEmpty(zipFullPath))
                                                    FileUtils2.deleteFile(zipFullPath);
                                                feedbackManager.deleteOfflineFeedbackItem(uploadItem.getZipFilename());
                                            }
                                            if (selectedItems == null || selectedItems.isEmpty()) {
                                                batchRunning = false;
                                                LoadingDialog3.dismissLoading(context);
                                                refreshIfAdded();
                                            } else {
                                                requestData(UPLOAD_REQUEST_CODE);
                                            }
                                        }
                                    });
                                }
                            });
                }

                break;
        }
        return super.doInBackground(requestCode);
    }

    @Override
    public void onBottomButtonClick(int btnIndex, View btnView) {
        switch (btnIndex) {
            case 0:
                if (feedbackItems != null && !feedbackItems.isEmpty()){
                    // The button label holds the selection state. When it reads the unselect text,
                    // every row is cleared; otherwise every row is checked. Either way the label
                    // then flips.
                    if (getString(R.string.common_unselect).equalsIgnoreCase(getBottomButtonText(bottomLayout, 0))){
                        adapter.clearSelection();

                        renameBottomButton(bottomLayout,
                                getString(R.string.common_unselect),
                                getString(R.string.common_select));

                    } else {
                        adapter.selectAll();
                        renameBottomButton(bottomLayout,
                                getString(R.string.common_select),
                                getString(R.string.common_unselect));
                    }

                }
                break;
            case 1:

                // getSelectedItems returns a new list, so draining it leaves the adapter's rows
                // untouched.
                selectedItems = adapter.getSelectedItems();
                if (selectedItems == null || selectedItems.isEmpty()) {
                    ToastUtils2.showToast(context, context.getString(R.string.empty_diaglog_flle));
                    return;
                }

                // Checked before the dialog and batchRunning are set, so a tap while offline
                // leaves no state behind.
                if (!NetworkUtils2
                        .isNetworkConnected(context)) {

                    ToastUtils2.showToast(context, context.getString(R.string.network));
                    return;
                }

                LoadingDialog3.showLoading(context);

                batchRunning = true;
                requestData(UPLOAD_REQUEST_CODE);

                break;
        }
    }

    /**
     * Ignores the delivered flag and checks connectivity itself. When connected and idle, it
     * checks every row and uploads them all.
     */
    @Subscriber(tag = "netstate_change")
    public void netstateChange(boolean netstate) {

        // batchRunning keeps repeated network events from restarting a batch that is already
        // draining the queue.
        if (!batchRunning && NetworkUtils2.isNetworkConnected(activity)) {
            adapter.selectAll();
            selectedItems = adapter.getSelectedItems();
            // An empty list gives no checked items, so no batch starts.
            if (selectedItems != null && selectedItems.size() > 0) {
                renameBottomButton(bottomLayout,
                        getString(R.string.common_select),
                        getString(R.string.common_unselect));
                LoadingDialog3.showLoading(context);
                batchRunning = true;
                requestData(UPLOAD_REQUEST_CODE);
            }
        }
    }


    private void initViews() {
        setTitleRes(R.string.diagloghistory_btn);
        bottomLayout = (ViewGroup) rootView.findViewById(R.id.bottom_layout);
        emptyView = (ImageView) rootView.findViewById(R.id.iv_empty);
        setBottomButtons(bottomLayout,
                bottomClickListener,
                R.string.common_select,
                R.string.upload_log);
        // Looked up in the activity's view hierarchy rather than in rootView.
        listView = (PullToRefreshListView) getActivity().findViewById(
                R.id.lv_offline);
        feedbackItems = new ArrayList<OfflineFeedbackItem>();

        adapter = new OfflineFeedbackAdapter(context, feedbackItems);
        listView.setAdapter(adapter);

        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                // Reloads after a one-second delay, then ends the refresh animation.
                listView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshIfAdded();
                        listView.onRefreshComplete();
                    }
                }, 1000);
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // the list view has a header, so positions are shifted by one
                adapter.toggleItemChecked(position - 1);

                // getCount includes the tips row, hence the minus one. With three items the count
                // is four, so three checked rows switch the label to unselect.
                if (adapter.getSelectedCount()
                        == (adapter.getCount() - 1)) {

                    renameBottomButton(bottomLayout,
                            getString(R.string.common_select),
                            getString(R.string.common_unselect));

                } else {

                    renameBottomButton(bottomLayout,
                            getString(R.string.common_unselect),
                            getString(R.string.common_select));
                }
            }
        });

        // The list is still empty at this point, so the empty image shows until the first
        // refreshData, which onResume triggers.
        if (adapter.getItemViewType(0) == OfflineFeedbackAdapter.TYPE_EMPTY) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    private void refreshIfAdded() {

        // getString and the preference read need an attached fragment. onResume, the delayed
        // pull-to-refresh runnable and the end of a batch all reach this method.
        if (!isAdded())
            return;

        refreshData();
    }

    private void refreshData() {
        serialNo = PreferenceHelper.getInstance(context).getString("serialNo");
        feedbackItems.clear();
        feedbackItems.addAll(feedbackManager.buildOfflineFeedbackItems(serialNo));
        adapter.notifyDataSetChanged();
        // After a reload the label is reset to the select text.
        renameBottomButton(bottomLayout,
                getString(R.string.common_unselect),
                getString(R.string.common_select));

        if (adapter.getItemViewType(0) == OfflineFeedbackAdapter.TYPE_EMPTY) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }
}
