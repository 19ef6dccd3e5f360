/*
 * Lists the vehicle software packages that have diagnostic logs recorded for this device's serial
 * number, so the user can open one package's logs for one-key feedback. onActivityCreated gets the
 * icon manager and binds views, and refreshCarList then runs on resume, when the tab becomes
 * visible, and after a configuration change. Each refresh reads the serial number from
 * preferences, rebuilds the icon list from the log search, and pushes it into the adapter. Both
 * item click and long click open the log file list for the chosen package.
 */
package com.renvenix.feedback;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.renvenix.diagnose.Activity.BaseFragment2;
import com.renvenix.diagnose.Common.CommonUtils2;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.diagnose.module.icon.CarIconManager;
import com.renvenix.diagnose.utils.AppSettings;
import com.renvenix.diagnose.utils.DiagnoseLogInfoSearchUtil;
import com.renvenix.feedback.adapter.CarIconAdapter;
import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * 一键反馈-诊断日志
 *
 */
public class DiagnoseFeedbackDiagFragment extends BaseFragment2 {
	private LinearLayout contentLayout;
	private LinearLayout emptyLayout;
	private ListView carListView;
	private CarIconAdapter carAdapter;
    private Vector<DiagnoseLogInfoSearchUtil.DiagnoseLogFileInfo> logFiles;
    private Vector<DiagnoseLogInfoSearchUtil.DiagnoseLogFileInfo> serialFiles;
	private List<CarIcon> carIcons;
    /**
     * Read from preferences on each refresh; used both to filter logs in loadCarIcons and in the
     * click handlers, so those handlers see the value from the latest refresh.
     */
    private String serialNo;
	private CarIconManager iconManager;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Must be set before any refresh, since loadCarIcons looks up icons through it.
		iconManager = CarIconManager.getInstance(AppSettings.getContext());
		initViews();
	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_diagnose_feedback_diag, container, false);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if(isVisibleToUser) {
			// The visibility hint can arrive before the view exists; refreshing then would
			// dereference unbound views.
			if (rootView  == null) {
				return;
			}
			refreshCarList();
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		refreshCarList();
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Rebinding creates a fresh, empty adapter, so the refresh that follows is what fills the
		// list again.
		initViews();
        refreshCarList();
	}

	private void initViews() {
        setTitle2(R.string.setting_onekey_feedback_txt);
        carAdapter = new CarIconAdapter(context);
        carListView = (ListView) rootView.findViewById(R.id.ls_car);
        emptyLayout = (LinearLayout) rootView.findViewById(R.id.ll_default);
        contentLayout = (LinearLayout) rootView.findViewById(R.id.ll_content);
        carListView.setAdapter(carAdapter);
		carListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {

				// Returns early when isFastClick(2000L) reports true, so the log list is not
				// opened several times from quick repeated taps.
				if (CommonUtils2.isFastClick(2000L)) {
					return;
				}
				CarIcon icon = (CarIcon) parent.getItemAtPosition(position);
				String softPackageId = icon.getSoftPackageId();
				DiagnoseLogInfoSearchUtil.showLogFileList(context, null, false, serialNo, softPackageId);
			}
		});
		carListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View itemView, int position, long id) {
                CarIcon icon = (CarIcon) parent.getItemAtPosition(position);
                String softPackageId = icon.getSoftPackageId();
                DiagnoseLogInfoSearchUtil.showLogFileList(context, null, false, serialNo, softPackageId);
                // Returning false leaves the long press unconsumed, yet the log list is still
                // opened here.
                return false;
            }
        });
	}

    private void refreshCarList() {
        // 序列号
        serialNo = PreferenceHelper.getInstance(context).getString("serialNo");
        loadCarIcons();
        carAdapter.setData(carIcons);
        carAdapter.notifyDataSetChanged();
    }

    private void loadCarIcons() {
        // 拿到日志文件信息
        logFiles = DiagnoseLogInfoSearchUtil.searchLogFiles(0);
        serialFiles = new Vector<>();
        carIcons = new ArrayList<>();
		// With an empty serial number no log matches, the list stays empty and the empty layout is
		// shown.
		if(!TextUtils.isEmpty(serialNo)) {
			for (int i = 0; i < logFiles.size(); i++) {
				// Example: with serial SN1 and logs A(SN1, pkg X), B(SN2, pkg Y), C(SN1, pkg X),
				// only A and C pass; their checked flags are cleared and both go into serialFiles.
				if (serialNo.equals(logFiles.get(i).getDeviceSN())) {
					logFiles.get(i).setChecked(false);
					serialFiles.add(logFiles.get(i));

					String softPackageId = logFiles.get(i).getVehicleSoftname();
					CarIcon carIcon = iconManager.getCarIcon(serialNo, softPackageId);

					if (carIcon != null) {
						carIcon.initZHShowName(context);
						// contains relies on CarIcon.equals, so whether two logs of the same
						// package end up as one row depends on that method.
						if (!carIcons.contains(carIcon)) {
							carIcons.add(carIcon);
						}
					} else {
						// 自定义软件包
						carIcon = new CarIcon();
						carIcon.setSoftPackageId(softPackageId);
						carIcon.setSerialNo(serialNo);
						carIcon.setName(softPackageId);
						carIcon.setName_zh(softPackageId);
						carIcon.setSname(softPackageId);
						carIcon.setSname_zh(softPackageId);
						carIcon.zhShowName = softPackageId;
						carIcon.setIsDownload(false);
						if (!carIcons.contains(carIcon)) {
							carIcons.add(carIcon);
						}
					}
				}
			}
		}
        // Toggles the content and empty layouts so exactly one of them is visible.
        if (carIcons == null || carIcons.size() == 0) {
            contentLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            contentLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }
    }
}
