/*
 * Fills a dashboard gauge and four value tiles from vehicle readings. Readings come from a list
 * passed in the "data" argument when the fragment is created, and from later lists delivered
 * through onList. Each time, updateDashboard routes each reading to a view by its pid: speed and
 * consumption, engine speed, temperature, fault codes and speed ratio. The views must be looked up
 * before the first update, so onActivityCreated resolves them before it registers for data and
 * shows the initial list.
 */
package app.diagnose.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.renvenix.diagnose.module.diagnose.model.CarConsInfomationBean;
import com.renvenix.x431.diag.R;
import com.evratix.baseproject.widget.CarMainValueView;
import com.evratix.baseproject.widget.DashboardView;

import java.math.BigDecimal;
import java.util.ArrayList;

import diagnose.ui.callback.DiagnoseResultListener;

public class DashboardFragment extends BaseDiagnoseFragment2 implements DiagnoseResultListener {
	/**
	 * Initial readings from the "data" argument; null when there are no arguments.
	 */
	private ArrayList<CarConsInfomationBean> consumptionBeans;
	private CarMainValueView faultCodeView;
	private CarMainValueView voltageView;
	private CarMainValueView speedRatioView;
	private CarMainValueView consumptionView;
	private DashboardView dashboardView;

	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_dashboard, container, false);
	}
   
	/**
	 * Looks the views up on the activity, so the layout must already be attached; it also sets the
	 * tile labels and the fault code color.
	 */
	private void initDashboardViews(){
		dashboardView = (DashboardView) getActivity().findViewById(
				R.id.fragment_dash_board_view);
		voltageView = (CarMainValueView) getActivity().findViewById(
				R.id.fragment_dashboard_voltage);
		faultCodeView = (CarMainValueView) getActivity().findViewById(
				R.id.fragment_dashboard_faultcode);
		speedRatioView  = (CarMainValueView) getActivity().findViewById(
				R.id.fragment_dashboard_speed_ratio);
		consumptionView = (CarMainValueView) getActivity().findViewById(
				R.id.fragment_dashboard_consultion);
		faultCodeView.setValueColor(ContextCompat.getColor(getActivity(),
				R.color.dashboard_faultcode_value_color));
		voltageView.setName(getString(R.string.dashboard_valtage));
		faultCodeView.setName(getString(R.string.dashboard_fault_code));
		speedRatioView.setName(getString(R.string.dashboard_speed_ratio));
		consumptionView.setName(getString(R.string.dashboard_consumption));
	}
	
	/**
	 * A null list is ignored. The outer try means that a value failing to parse stops the loop,
	 * and later beans in that list are not shown. The pid 17 branch has its own try, so a bad
	 * ratio skips only that bean.
	 */
	private void updateDashboard(ArrayList<CarConsInfomationBean> beans) {
		if (beans != null) {
			try {
				for (int i = 0; i < beans.size(); i++) {
					
					CarConsInfomationBean bean = beans.get(i);
					
					if(bean.getPid()==13)
					{
						dashboardView.setSpeedValue(Integer.parseInt(bean.getCarData()));
						consumptionView.setValue(bean.getFuelConsforkm());
					}
					else if (bean.getPid() == 12)
					{
						// shown in thousands, rounded to two decimals
						float enginspeed_double = Float.parseFloat(bean.getCarData())/(float)1000;
						BigDecimal b = new BigDecimal(enginspeed_double);
						enginspeed_double = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
						dashboardView.setRmpValue(enginspeed_double);
					}
					
					else if (bean.getPid() == 5)
					{
						dashboardView.setTemperature(Float.parseFloat(bean.getCarData()));
					}else if(bean.getPid() == 1)
					{
						faultCodeView.setValue(bean.getFaultcodeNum());
					}
					else if(bean.getPid() == 66)
					{
						// Pid 66 writes its car data into the same fault code tile as pid 1.
						faultCodeView.setValue(bean.getCarData());
					}
					else if(bean.getPid() == 17)
					{
						try {
							float speedRatio = Float.parseFloat(bean.getCarData());
							// Rounded half up to two places, so "3.456" is shown as 3.46.
							float roundedRatio = new BigDecimal(speedRatio).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
							speedRatioView.setValue(String.valueOf(roundedRatio));
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						bean.getPid();
					}
					
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onList(ArrayList<?> paramList) {
		DiagnoseResultListener.super.onList(paramList);
		// The cast is unchecked; if the elements are not CarConsInfomationBean, the
		// ClassCastException raised inside the loop is caught there.
		updateDashboard((ArrayList<CarConsInfomationBean>)paramList);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Bundle b = getArguments();
		if (b != null)
		{
			consumptionBeans = (ArrayList<CarConsInfomationBean>) b.getSerializable("data");
		}
		initDashboardViews();
		// Registers for later lists only after the views exist, since onList writes to them.
		getDiagnoseHost().setDataStreamListener(this);
		updateDashboard(consumptionBeans);
	}
}
