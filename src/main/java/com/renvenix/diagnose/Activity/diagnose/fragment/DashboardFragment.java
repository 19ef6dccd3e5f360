/*
 * Shows live vehicle values on a gauge view and four value tiles. The first list comes from the
 * "data" argument, and later lists arrive through onDataUpdated once the fragment registers with
 * the diagnose activity. Both go through updateCarData, which routes each bean to a view by its
 * pid.
 */
package com.renvenix.diagnose.Activity.diagnose.fragment;

import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvenix.diagnose.Activity.diagnose.listener.DiagnoseDataListener;
import com.renvenix.diagnose.module.diagnose.model.CarConsInfomationBean;
import com.renvenix.x431.diag.R;
import com.evratix.baseproject.widget.CarMainValueView;
import com.evratix.baseproject.widget.DashboardView;

import java.math.BigDecimal;
import java.util.ArrayList;

public class DashboardFragment extends DiagnoseBaseFragment {

    private CarMainValueView voltageView;
    private CarMainValueView faultCodeView;
    private CarMainValueView speedRatioView;
    private DashboardView dashboardView;
    private CarMainValueView consumptionView;

    private ArrayList<CarConsInfomationBean> carInfoList;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dashboard, container, false);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The list may be absent; updateCarData then does nothing until an update arrives.
            carInfoList = (ArrayList<CarConsInfomationBean>) bundle
                    .getSerializable("data");
        }
        // Views are found before the listener is added, because every update writes to them
        // directly.
        initViews();
        getDiagnoseActivity().addDataListener((DiagnoseDataListener) this);
        updateCarData(carInfoList);
    }

    private void initViews() {
        dashboardView = (DashboardView) getActivity().findViewById(R.id.fragment_dash_board_view);
        voltageView = (CarMainValueView) getActivity().findViewById(R.id.fragment_dashboard_voltage);
        faultCodeView = (CarMainValueView) getActivity().findViewById(R.id.fragment_dashboard_faultcode);
        speedRatioView = (CarMainValueView) getActivity().findViewById(R.id.fragment_dashboard_speed_ratio);
        consumptionView = (CarMainValueView) getActivity().findViewById(R.id.fragment_dashboard_consultion);

        // Only the fault code tile gets its own value color.
        faultCodeView.setValueColor(ContextCompat.getColor(getActivity(), R.color.dashboard_faultcode_value_color));
        voltageView.setName(getString(R.string.dashboard_valtage));
        faultCodeView.setName(getString(R.string.dashboard_fault_code));
        speedRatioView.setName(getString(R.string.dashboard_speed_ratio));
        consumptionView.setName(getString(R.string.dashboard_consumption));

    }

    //更新数据
    @Override
    public void onDataUpdated(ArrayList<?> t) {
        super.onDataUpdated(t);
        // The cast is unchecked. An element of another type fails inside updateCarData's try and
        // is only printed.
        updateCarData((ArrayList<CarConsInfomationBean>) t);
    }

    private void updateCarData(ArrayList<CarConsInfomationBean> datas) {
        if (datas != null) {     // 若数据业务返回存在CarConsInfomationBean对象
            // An exception on any bean ends the loop, so later beans in the same list are not
            // shown. Pid 17 catches its own parse errors and lets the loop go on.
            try {
                for (int i = 0; i < datas.size(); i++) {
                    CarConsInfomationBean bean = datas.get(i);
                    if (bean.getPid() == 13) {
                        dashboardView.setSpeedValue(Integer.parseInt(bean.getCarData()));
                        consumptionView.setValue(bean.getFuelConsforkm());
                    } else if (bean.getPid() == 12) {//获取转速值
                        // Example: "2750" becomes 2.75 after dividing by 1000 and rounding half-up
                        // to two places.
                        float rates = Float.parseFloat(bean.getCarData()) / 1000;
                        BigDecimal b = new BigDecimal(rates);
                        float v = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                        dashboardView.setRmpValue(v);
                    } else if (bean.getPid() == 5) {//获取温度值
                        dashboardView.setTemperature(Float.parseFloat(bean.getCarData()));
                    } else if (bean.getPid() == 1) {
                        // 故障码个数
                        faultCodeView.setValue(bean.getFaultcodeNum());
                    } else if (bean.getPid() == 66) {
                        // Pids 1 and 66 both write the fault code tile, so whichever comes later
                        // in the list wins.
                        faultCodeView.setValue(bean.getCarData());
                    } else if (bean.getPid() == 17) {
                        try {
                            // Rounded half-up to two places before display: "1.236" shows as 1.24.
                            float rates = Float.parseFloat(bean.getCarData());
                            float v = new BigDecimal(rates).setScale(2, BigDecimal.ROUND_HALF_UP)
                                    .floatValue();
                            speedRatioView.setValue(String.valueOf(v));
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
}
