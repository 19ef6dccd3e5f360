/*
 * Shows a two-line network topology of ECUs and a row of dynamic buttons, built from the
 * BasicDualHighSpeedLayoutBean passed in the arguments under "dual_data". Tapping an ECU in the
 * topology, tapping a button and pressing Back each send a frame with opcode "93" through the
 * diagnose host's writeData. onActivityCreated copies the bean's fields, sets the subtitle and
 * then calls initTopoView, which sets up the button group before filling it. A configuration
 * change rebuilds only the button group, and onDestroyView releases it.
 */
package app.diagnose.fragment;

import android.app.AlertDialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.renvenix.diagnose.Activity.diagnose.view.DualTopoView;
import com.renvenix.diagnose.widget.view.DynamicButtonGroup;
import com.renvenix.diagnosemodule.bean.BasicButtonBean;
import com.renvenix.diagnosemodule.bean.BasicDualHighSpeedLayoutBean;
import com.renvenix.diagnosemodule.bean.BasicEcuNetWorkLayoutBean;
import com.renvenix.x431.diag.R;
import com.evratix.common.utils.MLog;

import app.diag.datastream.AppUtils;

import java.util.ArrayList;

/**
 * [中央]网关-网络拓扑图
 */

public class CentralGateWayFragment2 extends BaseDiagnoseFragment2 {

	/**
	 * Set to true after a button frame is written; while it is true, onButtonClick returns before
	 * writing again.
	 */
	private boolean sending = false;
	private ArrayList<String> lineTitles;
	private ArrayList<Integer> lineColors;
	private ArrayList<ArrayList<BasicEcuNetWorkLayoutBean>> lineEcus;
	private ArrayList<BasicEcuNetWorkLayoutBean> publicEcus;
	private ArrayList<BasicButtonBean> buttons;
	private String title;
	private String help;
	private FrameLayout topoContainer;
	private DynamicButtonGroup buttonGroup;
	
	public CentralGateWayFragment2() {
	}
	
	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_centralgatewaynetwork, container, false);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Bundle bundle = this.getArguments();
		// Without arguments every layout field stays null, so the subtitle is set to null and the
		// topology view and buttons receive null lists.
		if(bundle != null){
			BasicDualHighSpeedLayoutBean layoutData = (BasicDualHighSpeedLayoutBean) bundle.getSerializable("dual_data");
			title = layoutData.getTitle();
			help = layoutData.getHelp();
			lineTitles = layoutData.getArLayoutLineTitle();
			lineColors = layoutData.getArLayoutLineColor();
			lineEcus = layoutData.getArLayoutLineECUs();
			publicEcus = layoutData.getArPublicECUs();
			buttons = layoutData.getArBtn();
		}
		getDiagnoseHost().getRunningInfoLocal().setSubTitle(title);
		initTopoView();
	}
	
	private void initTopoView(){
		// Must run before updateButtons, because updateButtons calls buttonGroup.setVisibility
		// before its own null check.
		setupButtonGroup();
		updateButtons(buttons);
		topoContainer = (FrameLayout) rootView.findViewById(R.id.fl_menu_topo);
		final DualTopoView topoView = new DualTopoView(context, title,help,lineTitles, lineColors, lineEcus, publicEcus);
		topoView.setonDownActionListener(new DualTopoView.TouchListener() {
			
			@Override
			public void onTap(float x, float y) {
				// A frame is sent only when the view reports a selected bean; otherwise the tap
				// does nothing.
				BasicEcuNetWorkLayoutBean bean = topoView.getSelectedBean();
				if(bean!=null){
					MLog.e("delia", "DualTopoView   onDown  第"+bean.getRetOpType()+"线，第"+bean.getPos()+"位置");
					// The frame is 0xFE followed by the line type and the position, each cut to
					// its low 8 bits; for example, position 300 is sent as 300 & 0xFF = 44.
					byte[] data = {(byte) 0xFE, (byte) (bean.getRetOpType() & 0xFF), (byte) (bean.getPos() & 0xFF)};
					getDiagnoseHost().writeData("93", data);
				}
			}
		});
		topoContainer.addView(topoView);
	}

	private DynamicButtonGroup.ButtonClickListener buttonClickListener = new DynamicButtonGroup.ButtonClickListener(){
		@Override
		public void onButtonClick(int id) {
			String opCode = "93";
			byte[] actionData = new byte[1];
			// Clicks are ignored while the host's diagnose status is 0.
			if (getDiagnoseHost().getRunningInfoLocal().getDiagnoseStatue() == 0)
				return;
			if(sending){
				return;
			}
			// The button id is sent as a single byte, so id 257 goes out as 1.
			actionData[0] = (byte) (id & 0xFF);
			getDiagnoseHost().selectItem(1);
			getDiagnoseHost().writeData(opCode, actionData);
			sending = true;
		}
	};
	
	private void setupButtonGroup(){
		int width = getResources().getDisplayMetrics().widthPixels;
		// The view is looked up only once per view lifetime, and the click listener is attached
		// only if the menu is enabled at that moment.
		if(buttonGroup == null){
			buttonGroup = (DynamicButtonGroup) getActivity().findViewById(R.id.at_btn);
			if(isMenuEnabled()){
				buttonGroup.setOnItemClickListener(buttonClickListener);
			}
		}
		// Runs on every call, including after rotation, so the width limit follows the current
		// screen width in pixels.
		buttonGroup.reset();
		buttonGroup.setWidthLimit(width);
	}
	
	private void releaseButtonGroup(){
		if(buttonGroup != null){
			buttonGroup.release();
			buttonGroup = null;
		}
	}
	
	private void showGateWayDialog(){
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setIcon(R.drawable.ic_launcher);
		View view = LayoutInflater.from(context).inflate(R.layout.layout_central_gate_way,null);
		builder.setView(view);
		builder.show();
	}
	
	private void updateButtons(final ArrayList<BasicButtonBean> layoutBtn) {
		int count = 0;
		if (layoutBtn != null)
			count = layoutBtn.size();
		// A null or empty list hides the group; in smart or auto diagnosis with the menu disabled,
		// the group is hidden but still given the buttons.
		if (count == 0) {
			buttonGroup.setVisibility(View.GONE);
		}else {
			buttonGroup.setVisibility(View.VISIBLE);
			//如果智能诊断中菜单为0，隐藏按钮
			if((AppUtils.isSmartDiagnose()
					|| AppUtils.isAutoDiagnose()) && !isMenuEnabled()){
				buttonGroup.setVisibility(View.GONE);
			}

			if (buttonGroup != null) {
				buttonGroup.setButtons(0, layoutBtn,true);
			}
		}
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Re-applies the button group for the new screen width and sets the same stored buttons
		// again.
		setupButtonGroup();
		updateButtons(buttons);
	}
	
	@Override
	public void onDestroyView() {
		// Releases the group and nulls the field, so a later setupButtonGroup looks the view up
		// again.
		releaseButtonGroup();
		super.onDestroyView();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK){
			// Back sends the single byte 0xFF under opcode "93" and consumes the key, so the
			// fragment does not close itself here.
			getDiagnoseHost().writeData("93", new byte[]{(byte) 0xff});
			return true;
		}else{
			return super.onKeyDown(keyCode, event);
		}
	}
}
