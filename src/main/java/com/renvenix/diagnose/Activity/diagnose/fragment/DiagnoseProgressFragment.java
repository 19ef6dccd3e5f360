/*
 * Runs the progress page of a system scan. It binds the shared elapsed timer to a time label and
 * fills a list with system statuses from the DiagnoseSession singleton. It also sets a percentage
 * bar from the current status, or shows a spinning loading image when the session has no statuses
 * yet. The stop button and the back key both send the same "ExitDiagnoseWithHomeBtn" broadcast
 * rather than closing the page themselves. Views are found through the activity, so initViews must
 * run after the fragment's view is attached, which onActivityCreated ensures.
 */
package com.renvenix.diagnose.Activity.diagnose.fragment;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvenix.diagnose.Activity.diagnose.adapter.SystemStatusAdapter2;
import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseSession;
import com.renvenix.diagnose.utils.ElapsedTimer;
import com.renvenix.diagnose.utils.ScanProgressController;
import com.renvenix.diagnose.widget.dialog.TCarProgressBar;
import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean;
import com.renvenix.physics.utils.LogUtils;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;

public class DiagnoseProgressFragment extends BaseDiagnoseFragment {
	private TCarProgressBar progressBar;
	private ListView systemListView;
	private Button stopButton;
	private ImageView loadingImage;
	private TextView diagnoseTimeView;
	private RelativeLayout diagnoseTimeLayout;
	private AnimationDrawable loadingAnimation;
	private ArrayList<BasicSystemStatusBean> systemStatusList;
	private SystemStatusAdapter2 statusAdapter;
	private BasicSystemStatusBean currentStatus;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(
				R.layout.fragment_systemname_show, container, false);

		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// initViews may return early, but the timer below is bound either way, so the time label
		// is still connected.
		initViews();
		ElapsedTimer.getInstance(getActivity()).setTimeView(diagnoseTimeView);
		String time = ElapsedTimer.getInstance(getActivity()).getTimeText();
		diagnoseTimeView.setText(time);
	}

	/**
	 * Initialize all the views;
	 */
	private void initViews() {
		setTitleMenuButtonVisible(false);
		setTitle2(R.string.auto_inspection_title);
		progressBar = (TCarProgressBar) getActivity().findViewById(
				R.id.system_Progressbar);
		systemListView = (ListView) getActivity().findViewById(
				R.id.system_value);
		stopButton = (Button) getActivity().findViewById(
				R.id.btn_systemscan_stop);
		stopButton.setOnClickListener(this);
		loadingImage = (ImageView) getActivity().findViewById(
				R.id.img_system_load);
		diagnoseTimeView = (TextView) getActivity().findViewById(
				R.id.diagnose_time);
		diagnoseTimeLayout = (RelativeLayout) getActivity().findViewById(
				R.id.diagnose_time_layout);

		systemStatusList = DiagnoseSession.getInstance()
				.getSystemStatusList();
		if (systemStatusList != null && systemStatusList.size() > 0) {
			currentStatus = DiagnoseSession.getInstance()
					.getCurrentSystemStatus();
			if (currentStatus != null) {
				int addProgress = 0;
				// A currentNum of 0 counts as one finished step, so the bar is not empty at the
				// start: with 20 systems, (1 + 0) * 100 / 20 gives 5 percent.
				if (0 == currentStatus.getCurrentNum()) {
					addProgress = 1;
				}

				int process = 0;
				int currentNum = currentStatus.getCurrentNum();
				// A currentNum of -1 leaves process at 0. If no scan is running, the method
				// returns here, before the bar, the adapter and the list are set up.
				if(-1 == currentNum){
					// nothing to show unless a scan is running
					if(!ScanProgressController.getInstance().isScanning()){
						return;
					}
				}else{
					LogUtils.log("ykw", "process:"+((addProgress + currentStatus.getCurrentNum())+ " /" + currentStatus.getTotleCount()));
					// Multiplying by 100f makes the division floating point before the cast
					// truncates it: 7 of 20 gives 35, and 7 of 30 gives 23.33, which becomes 23.
					process = (int)((addProgress + currentStatus.getCurrentNum())*100f/currentStatus.getTotleCount());
					LogUtils.log("ykw", "百分比进度条radio:" + (process));
				}
				progressBar.setProgress(process);
			}
			statusAdapter = new SystemStatusAdapter2(systemStatusList, context);
			systemListView.setAdapter(statusAdapter);
			// Selecting the last row scrolls the list down to the last system in the session list.
			if (statusAdapter.getCount() > 0) {
				systemListView.setSelection(statusAdapter.getCount() - 1);
			}
		} else {
			// With a null or empty status list, the loading frame animation is shown instead of
			// the list, and no adapter is created.
			loadingImage.setVisibility(View.VISIBLE);
			loadingImage.setImageResource(R.drawable.frame_loading_center);
			toggleLoadingAnimation(true);
		}
	}

	private void toggleLoadingAnimation(boolean on) {
		// The drawable is read again on each call, so the field holds whatever is currently set on
		// the image. The call throws if no image is set.
		loadingAnimation = (AnimationDrawable) loadingImage.getDrawable();
		if (null == loadingAnimation) {
			throw new IllegalArgumentException("load animation not be null");
		}
		// Start and stop are guarded by isRunning, so a repeated call with the same flag does
		// nothing.
		if (on && !loadingAnimation.isRunning()) {
			loadingAnimation.start();
		} else if (!on && loadingAnimation.isRunning()) {
			loadingAnimation.stop();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The page stays open here; ending the diagnosis is left to whatever receives this
		// broadcast.
		case R.id.btn_systemscan_stop:
			Intent i = new Intent("ExitDiagnoseWithHomeBtn");
			context.sendBroadcast(i);
			break;
		default:
			break;
		}
		// This runs after the switch for every view, so the base class still sees every click,
		// including the stop button.
		super.onClick(v);
	}

	@Override
	public boolean handleBackKey(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			Intent i = new Intent("ExitDiagnoseWithHomeBtn");
			context.sendBroadcast(i);
			// Returning true consumes the back key, so the base handling below never runs for it.
			return true;
		default:
			break;
		}
		return super.handleBackKey(keyCode, event);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
