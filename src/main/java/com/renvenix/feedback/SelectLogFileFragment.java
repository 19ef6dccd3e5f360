/*
 * Shows a dialog that lists diagnostic log files for one device serial number and one vehicle
 * software name, lets the user tick them, and hands the ticked files to
 * CurrentFragmentHolder.callback on confirm. The arguments give "serialNo", "SoftPackageId" and an
 * optional "SelectedFiles" list whose entries start ticked. onActivityCreated reads them and calls
 * initList, which filters the files and gives them to the adapter through a handler message. The
 * dialog window is resized from percentage resources on resume and on configuration change.
 */
package com.renvenix.feedback;

import android.app.DialogFragment;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.renvenix.diagnose.utils.DiagnoseLogInfoSearchUtil;
import com.renvenix.x431.diag.R;

import com.renvenix.feedback.b.LogFileAdapter;
import app.printer2.ToastUtils2;
import app.feedback.photo.CurrentFragmentHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * 选择需要进行发送的日志文件
 */
public class SelectLogFileFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Message code for handing logFiles to the adapter.
     */
    private final int refreshMessage = 1;
    private View rootView;
    private ListView logListView;
    private TextView confirmButton;
    private LogFileAdapter logAdapter;
    private List<DiagnoseLogInfoSearchUtil.DiagnoseLogFileInfo> logFiles;
    /**
     * Files ticked on an earlier visit, read from the SelectedFiles argument; they are matched
     * with contains, so the matching relies on DiagnoseLogFileInfo.equals.
     */
    private List<DiagnoseLogInfoSearchUtil.DiagnoseLogFileInfo> checkedFiles;
    private Context context;
    /**
     * Left empty, or null from the arguments, this makes initList add no files.
     */
    private String serialNo="";
    private String softPackageId = "";

    /**
     * Because setItems runs from a queued message, the adapter receives logFiles only after
     * initList has finished filling it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == refreshMessage) {
                logAdapter.setItems(logFiles);
            }
        }
    };

    private void initList() {
        logListView = (ListView) rootView.findViewById(R.id.lv_select_log_file);
        logListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 变更选择状态
                logFiles.get(position).setChecked(!logFiles.get(position).isChecked());
                // 进行view的刷新
                LogFileAdapter.LogFileViewHolder holder = (LogFileAdapter.LogFileViewHolder) view.getTag();
                // Only the tapped row's checkbox is updated, instead of notifying the whole
                // adapter.
                holder.checkBox.setChecked(logFiles.get(position).isChecked());
            }
        });
        confirmButton = (TextView) rootView.findViewById(R.id.tv_confirm);
        confirmButton.setOnClickListener(this);
        // On the first run logFiles is still null here; the filled list reaches the adapter later
        // through the handler.
        logAdapter = new LogFileAdapter(context, logFiles);
        logListView.setAdapter(logAdapter);
        // 进行日志文件的获取
        Vector<DiagnoseLogInfoSearchUtil.DiagnoseLogFileInfo> fileInfos = DiagnoseLogInfoSearchUtil.getDiagnoseLogFiles(0);
        // The list is created on the first run and cleared on later runs, so entries from an
        // earlier pass are dropped.
        if(logFiles == null) {
            logFiles = new ArrayList<>();
        } else {
            logFiles.clear();
        }
        if(!TextUtils.isEmpty(serialNo)) {
            for (int i = 0; i < fileInfos.size(); i++) {
                // A file is kept only when both fields match. For example, with serialNo "A1" and
                // softPackageId "X", a file with SN A1 and software name X is listed, while SN A1
                // with software name Y is skipped.
                if(serialNo.equals(fileInfos.get(i).getDeviceSN()) && softPackageId.equals(fileInfos.get(i).getVehicleSoftname())) {
                    logFiles.add(fileInfos.get(i));
                    if(checkedFiles!=null && !checkedFiles.isEmpty() && checkedFiles.contains(fileInfos.get(i))){
                        // Pre-ticks files the caller passed in SelectedFiles, so ticks made on an
                        // earlier visit show again.
                        fileInfos.get(i).setChecked(true);
                    }
                }

            }
        }
        handler.sendEmptyMessage(refreshMessage);

    }

    /**
     * 获取选中的日志文件
     *
     * @return
     */
    public List<DiagnoseLogInfoSearchUtil.DiagnoseLogFileInfo> getSelectedFiles() {
        return logAdapter.getCheckedItems();
    }

    /**
     * 让Dialog大小适应横竖屏
     */
    public void updateDialogSize() {
        int dialogWithPercentage = getResources().getInteger(R.integer.select_photo_diaglog_wid);
        int dialogHeightPercentage = getResources().getInteger(R.integer.select_photo_dialog_hei);
        Window window = getDialog().getWindow();
        Display d = window.getWindowManager().getDefaultDisplay();
        // Example: with a width value of 70 on a display 1280 pixels wide, the dialog is 1280 * 70
        // / 100 = 896 pixels wide; integer division drops any remainder.
        window.setLayout(d.getWidth() * dialogWithPercentage / 100, d.getHeight() * dialogHeightPercentage / 100);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            softPackageId = bundle.getString("SoftPackageId");
            serialNo = bundle.getString("serialNo");
        }
        context = getActivity();
        if(bundle != null && bundle.containsKey("SelectedFiles")){
            // A raw cast; the list is expected to hold DiagnoseLogFileInfo entries.
            checkedFiles = (ArrayList)bundle.getSerializable("SelectedFiles");
        }
        initList();

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_confirm) {
            // Confirm goes on only when at least one file is ticked. Otherwise a toast is shown
            // and the dialog stays open. With no callback registered, the dialog still closes.
            if (getSelectedFiles() != null && !getSelectedFiles().isEmpty()) {
                if(CurrentFragmentHolder.callback!=null) {
                    CurrentFragmentHolder.callback.setLogFiles(getSelectedFiles());
                }
                dismiss();
            } else {
                // 没有选择任何内容
                ToastUtils2.showToast(context, context.getString(R.string.common_unselect_any));
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 切换横竖屏的时候调整dialog大小
        updateDialogSize();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
        // Back can close the dialog without confirming, in which case no files are passed on.
        setCancelable(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_select_log_file, container, false);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The window from getDialog() exists by onResume, so the size is applied here and again on
        // each later resume.
        updateDialogSize();
    }

}
