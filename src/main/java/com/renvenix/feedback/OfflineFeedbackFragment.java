/*
 * Shows the saved offline diagnostic-log feedback records in a pull-to-refresh list, lets the user
 * select some of them, and uploads the selected ones one at a time. Records are rebuilt from
 * DiagnoseLogOfflineFeedbackManager for the serial number kept in preferences, on every resume and
 * every pull. The upload button copies the selection into pendingItems and calls
 * requestData(REQUEST_UPLOAD). doInBackground takes the head item and uploads it, and onSuccess
 * deletes local files for accepted results, then either requests the next item or closes the
 * loading dialog and reloads. currentItem carries the item being uploaded from the background step
 * to onSuccess.
 */
package com.renvenix.feedback;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.renvenix.diagnose.Activity.BaseFragment2;
import com.renvenix.diagnose.Common.CommonUtils2;
import com.renvenix.diagnose.Common.FileUtils;
import com.renvenix.diagnose.Common.PathUtils;
import app.config2.StringUtils2;
import com.renvenix.diagnose.utils.DiagnoseLogInfoSearchUtil;
import com.renvenix.diagnose.widget.dialog.LoadingDialog;
import com.renvenix.diagnose.widget.view.pulltorefresh.PullToRefreshBase;
import com.renvenix.diagnose.widget.view.pulltorefresh.PullToRefreshListView;
import com.renvenix.diagnosemodule.diagnoselog.DiagnoseLogOfflineFeedbackManager;
import com.renvenix.diagnosemodule.diagnoselog.OfflineFeedbackItem;
import com.renvenix.feedback.logic.DiagnosticLogUploader;
import com.renvenix.feedback.adapter.OfflineFeedbackAdapter;
import com.renvenix.feedback.model.UploadDiagnosticLogResponse;
import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.framework.network.http.HttpException;
import app.printer2.ToastUtils2;
import com.renvenix.x431.diag.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 离线反馈记录列表
 */
public class OfflineFeedbackFragment extends BaseFragment2 {
    /**
     * Request id that routes doInBackground, onSuccess and onFailure to the upload path, and that
     * falls through to the base class for any other id.
     */
    private final static int REQUEST_UPLOAD = 150;
    private PullToRefreshListView listView;
    private List<OfflineFeedbackItem> items;
    private OfflineFeedbackAdapter feedbackAdapter;
    private ImageView emptyView;
    private ViewGroup bottomLayout;
    private DiagnoseLogOfflineFeedbackManager feedbackManager;
    private String serialNo;
    /**
     * Queue consumed from the front: each REQUEST_UPLOAD pass removes exactly one entry.
     */
    private List<OfflineFeedbackItem> pendingItems;//暂时保存待上传的数据
    /**
     * Set in doInBackground and read in onSuccess to delete the matching record. Only one upload
     * runs at a time because the next request is made only from onSuccess.
     */
    private OfflineFeedbackItem currentItem;

    @Override
    public void onActivityCreated(Bundle saveInstanceState) {
        super.onActivityCreated(saveInstanceState);
        // The manager must exist before onResume calls reloadData, which reads records through it.
        feedbackManager = new DiagnoseLogOfflineFeedbackManager(context, PathUtils.getDiagnoseLogPath());
        initViews();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_diagnose_feedback_offline, container, false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }


    @Override
    public void onResume() {
        super.onResume();
        reloadData();
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        setTitle2(R.string.diagloghistory_btn);
        bottomLayout = (ViewGroup) rootView.findViewById(R.id.bottom_layout);
        emptyView = (ImageView) rootView.findViewById(R.id.iv_empty);
        setBottomMenu(bottomLayout, bottomClickListener, new int[]{R.string.common_select, R.string.upload_log});
        listView = (PullToRefreshListView) getActivity().findViewById(R.id.lv_offline);
        items = new ArrayList<>();
        feedbackAdapter = new OfflineFeedbackAdapter(context, items);
        listView.setAdapter(feedbackAdapter);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Waits one second before reloading, then ends the pull indicator with
                // onRefreshComplete.
                listView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        reloadData();
                        listView.onRefreshComplete();

                    }
                }, 1 * 1000);
            }
        });
        //设置单机事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 更新数据
                feedbackAdapter.toggleSelection(position - 1);
                // Click positions are one ahead of adapter indexes, so position 1 toggles item 0.
                // When the selected count reaches getCount() minus one, the select label is
                // swapped for unselect; otherwise it is swapped back. For example, with getCount()
                // 4 and 3 selected, the button reads unselect.
                if (feedbackAdapter.getSelectedCount() == feedbackAdapter.getCount() - 1) {
                    setBottomButtonText(bottomLayout, getString(R.string.common_select), getString(R.string.common_unselect));
                } else {
                    setBottomButtonText(bottomLayout, getString(R.string.common_unselect), getString(R.string.common_select));
                }
            }
        });
        // View type 1 at position 0 is treated as the empty placeholder row, which shows
        // emptyView; any other type hides it.
        if (feedbackAdapter.getItemViewType(0) == 1) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    private void reloadData() {
        // Skips loading when the fragment is detached, since the delayed refresh runnable can fire
        // late and getString needs an attached fragment.
        if (!isAdded()) {
            return;
        }
        loadOfflineItems();
    }

    private void loadOfflineItems() {
        //不走线程
        serialNo = PreferenceHelper.getInstance(context).getString("serialNo");
        items.clear();
        items.addAll(feedbackManager.buildOfflineFeedbackItems(serialNo));
        feedbackAdapter.notifyDataSetChanged();
        // Resets the first bottom button label to select after each reload.
        setBottomButtonText(bottomLayout, getString(R.string.common_unselect), getString(R.string.common_select));
        // The bottom menu is hidden when there are no records. It is shown again once items
        // reappear.
        if (items == null || items.isEmpty()) {
            // 底部不显示
            bottomLayout.setVisibility(View.GONE);
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
        }
        if (feedbackAdapter.getItemViewType(0) == 1) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    private DiagnosticLogUploader uploader;

    @Override
    public Object doInBackground(int id) throws HttpException {
        // Handles the upload id only while the list has records; otherwise the base class handles
        // the request.
        if (id == REQUEST_UPLOAD && items != null && !items.isEmpty()) {
            // Removing the head shortens the queue, so onSuccess knows when to stop. With three
            // items queued, the third pass leaves it empty.
            currentItem = pendingItems.remove(0);
            DiagnoseLogInfoSearchUtil.DiagnoseLogFileInfo diagnoseLogFileInfo = new DiagnoseLogInfoSearchUtil.DiagnoseLogFileInfo();
            diagnoseLogFileInfo.setDeviceSN(currentItem.getDeviceSN());
            String zipfullFilenamePath = feedbackManager.getOfflineFeedbackZipFullFilename(currentItem.getZipFilename());
            diagnoseLogFileInfo.setZipFilePath(zipfullFilenamePath);
            diagnoseLogFileInfo.setVehicleSoftname(currentItem.getVehicleType());
            diagnoseLogFileInfo.setCreateDate(currentItem.getCreateDate());
            diagnoseLogFileInfo.setModel(currentItem.getModel());
            diagnoseLogFileInfo.setYear(currentItem.getYear());
            diagnoseLogFileInfo.setVIN(currentItem.getVin());
            // An item is invalid when its serial number or vehicle name is empty or its zip file
            // is missing. Such an item is deleted from disk and from the manager, and null is
            // returned, so onSuccess skips result handling but still moves on through the queue.
            boolean isInvalidItem = StringUtils2.isEmpty(diagnoseLogFileInfo.getDeviceSN()) || StringUtils2.isEmpty(diagnoseLogFileInfo.getVehicleSoftname()) ||
                    (!new File(zipfullFilenamePath).exists());
            if (isInvalidItem) {// 注意：选中的是异常数据项
                FileUtils.deleteFile(diagnoseLogFileInfo.getZipFilePath());
                feedbackManager.deleteOfflineFeedbackItem(currentItem.getZipFilename());
                return null;
            }
            // Created on first upload and reused for the rest of the queue.
            if (uploader == null) {
                uploader = new DiagnosticLogUploader(context);
            }
            UploadDiagnosticLogResponse response = uploader.uploadDiagnosticLog(diagnoseLogFileInfo, currentItem.getRemark(), currentItem.getLogType(), currentItem.getLang(), currentItem.getSubLogType());
            // The file paths ride along on the response so onSuccess can delete them after an
            // accepted upload.
            response.setExtraOriginalfullFilenamePath(currentItem.getDiagnoseLogFullFilePath());
            response.setExtraZipfullFilenamePath(zipfullFilenamePath);
            return response;
        }
        return super.doInBackground(id);
    }

    @Override
    public void onSuccess(int id, Object result) {
        if (null == rootView) return;
        if (id == REQUEST_UPLOAD) {
            if (result != null) {
                boolean isFeedbackSuccess = false;
                UploadDiagnosticLogResponse response = (UploadDiagnosticLogResponse) result;
                // Codes 0 and 657 count as accepted. Code 656 shows a toast and keeps the files.
                // Any other code keeps the files without a message.
                if (response.getCode() == 0 || response.getCode() == 657) {// 即视为成功
                    // 删除数据
                    isFeedbackSuccess = true;
                } else if (response.getCode() == 656) {//显示Toast,这部分数据不删除
                    isFeedbackSuccess = false;
                    ToastUtils2.showToast(context, context.getString(R.string.feedback_error_tips_offline_656));
                }
                if (isFeedbackSuccess) {
                    if (!TextUtils.isEmpty(response.getExtraOriginalfullFilenamePath())) {
                        FileUtils.deleteFile(response.getExtraOriginalfullFilenamePath());
                    }
                    if (!TextUtils.isEmpty(response.getExtraZipfullFilenamePath())) {
                        FileUtils.deleteFile(response.getExtraZipfullFilenamePath());
                    }
                    // Removes the record by the zip name of the item that was just uploaded.
                    feedbackManager.deleteOfflineFeedbackItem(currentItem.getZipFilename());
                }
            }
            // An empty queue ends the batch by closing the dialog and reloading; otherwise the
            // next item is requested.
            if (pendingItems == null || pendingItems.isEmpty()) {
                LoadingDialog.dismissLoading(context);
                reloadData();
            } else {
                requestData(REQUEST_UPLOAD);
            }
        }
        // The base class is called for every id, upload or not.
        super.onSuccess(id, result);
    }

    @Override
    public void onBottomClick(int textResId, View view) {
        switch (textResId) {
            // textResId here is the button index: 0 is the select toggle and 1 is upload.
            case 0:
                if (null == items)
                    return;
                if (items.isEmpty()) {
                    return;
                }
                // The current label decides the action. If it reads unselect, everything is
                // cleared and the label becomes select; otherwise everything is selected and the
                // label becomes unselect.
                if (getString(R.string.common_unselect).equalsIgnoreCase(getBottomButtonText(bottomLayout, 0))) {
                    feedbackAdapter.unselectAll();
                    setBottomButtonText(bottomLayout, getString(R.string.common_unselect), getString(R.string.common_select));
                } else {
                    feedbackAdapter.selectAll();
                    setBottomButtonText(bottomLayout, getString(R.string.common_select), getString(R.string.common_unselect));
                }
                break;
            case 1:
                // Takes the selection at click time as the upload queue; later changes to the
                // selection do not affect it.
                pendingItems = feedbackAdapter.getSelectedItems();
                if (pendingItems == null || pendingItems.isEmpty()) {
                    ToastUtils2.showToast(context, context.getString(R.string.empty_diaglog_flle));
                    return;
                }
                // Uploading starts only when a network is available; otherwise a toast is shown
                // and nothing is queued for sending.
                if (CommonUtils2.isNetworkAvailable(context)) {
                    LoadingDialog.showLoading(context);
                    requestData(REQUEST_UPLOAD);
                } else {
                    ToastUtils2.showToast(context, context.getString(R.string.network));
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onFailure(int id, int error, Object msg) {
        if (null == rootView) return;
        // On failure the dialog is closed and no further request is made, so any items left in
        // pendingItems stay unsent until the next upload click.
        LoadingDialog.dismissLoading(context);
        if (id == REQUEST_UPLOAD) {
            // Also ends any pull-to-refresh indicator that is still showing.
            listView.onRefreshComplete();
        }
        super.onFailure(id, error, msg);
    }

}
