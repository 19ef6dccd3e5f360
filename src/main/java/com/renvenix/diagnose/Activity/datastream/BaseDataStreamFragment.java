/*
 * Base for data-stream fragments. On attach it takes the host activity as a DiagnoseController and
 * works out whether the view is read-only. When the activity is created it registers with the
 * DataStreamManager singleton and keeps it as the presenter, and it detaches again in
 * onDestroyView. dispatchCommand forwards to that presenter only while it is held, and
 * sendStreamCommand sends a fixed-code request through the controller.
 */
package com.renvenix.diagnose.Activity.datastream;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.renvenix.diagnose.Activity.BaseFragment2;
import com.renvenix.diagnose.Activity.diagnose.datastream.DataStreamManager;
import com.renvenix.diagnose.Activity.diagnose.datastream.DataStreamPresenter;
import com.renvenix.diagnose.Activity.diagnose.datastream.DataStreamView;
import com.renvenix.diagnose.Activity.diagnose.callback.DiagnoseController;
import com.renvenix.diagnose.utils.SpecialLogUploader;
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;

import java.util.List;

public abstract class BaseDataStreamFragment extends BaseFragment2 implements
		DataStreamView {

	protected DiagnoseController diagnoseActivity = null;

	public final static String maskKey = "DataStreamMask";
	public final static String countKey = "DataStreamCount";
	public final static String currentPageKey = "DataStreamCurPage";
	/**
	 * 数据流显示模式
	 */
	public final static String showTypeKey = "DataStreamShow_Type";
	
	/**
	 * True when the running diagnose status is 0 or feedback is enabled; it stays false if the
	 * host is not a DiagnoseController.
	 */
	protected boolean readOnly = false;

	/**
	 * 具体处理数据流项目显示的组件
	 */
	protected DataStreamPresenter dataStreamHolder;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Registers this fragment as the view before keeping the manager as the presenter.
		DataStreamManager.getInstance().attachView(this);
		dataStreamHolder = DataStreamManager.getInstance();
		setExitVisibility(View.GONE);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			diagnoseActivity = (DiagnoseController) activity;
			
			readOnly = diagnoseActivity.getRunningInfoLocal().getDiagnoseStatue() == 0 
					|| SpecialLogUploader.isFeedbackEnabled();
		} catch (ClassCastException e) {
			// A host that is not a DiagnoseController leaves this null, so sendStreamCommand does
			// nothing.
			diagnoseActivity = null;
		}
	}

	@Override
	public void onDataUpdate(long diagnoseTime,
			List<BasicDataStreamBean> dataList) {

	}


	@Override
	public void onDestroyView() {
		// The presenter is cleared first, so a dispatchCommand after the view is gone is dropped.
		dataStreamHolder = null;
		DataStreamManager.getInstance().detachView(this);
		super.onDestroyView();
	}

	/**
	 * 转发消息到对应的处理界面
	 * 
	 * @param what
	 */
	protected void dispatchCommand(int what) {
		// Commands sent before onActivityCreated or after onDestroyView are dropped.
		if (dataStreamHolder != null)
			dataStreamHolder.dispatch(what);
	}

	/**
	 * 发送数据流设置指令
	 * 
	 * @param ecuName
	 */
	protected void sendStreamCommand(String imgAction, String ecuName) {
		if (null != diagnoseActivity) {
			// Sends imgAction and ecuName along with the fixed arguments "100", "90" and 12.
			diagnoseActivity.sendRequest("100", "90", imgAction, ecuName, 12);
		}
	}
}
