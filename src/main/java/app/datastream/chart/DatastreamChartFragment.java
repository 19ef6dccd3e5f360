/*
 * Replays recorded data-stream frames as a growing chart. initData creates an empty dataGroups and
 * calls initChart, which builds a CombinedGraphPage inside the activity's chart layout and starts
 * a worker that sends message 0 about every 200 ms while advancing tickCount. On each message the
 * handler takes the frame at tickCount from the shared static resultGroups of
 * BlackboxDatastreamShowFragment, appends its i-th value to the i-th series in dataGroups, and
 * hands the whole history to the chart. multiSelect and selectMode must be set before initData,
 * since initChart reads them there.
 */
package app.datastream.chart;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import com.renvenix.diagnose.activity.blackbox.datastream.BlackboxDatastreamShowFragment;
import com.renvenix.diagnose.module.bean.diagnose.DsBean;
import com.us.evtavo.R;
import com.evratix.baseproject.base.TSFragment;

import app.diag.datastream.TaskScheduler;
import datastream.chart.CombinedGraphPage;

import java.util.ArrayList;
import java.util.List;

public class DatastreamChartFragment extends TSFragment {

    public CombinedGraphPage chartView;
    public boolean multiSelect = false;
    public List<List<DsBean>> dataGroups;
    public String selectMode = "";

    public static DatastreamChartFragment newInstance(Bundle bundle) {
        DatastreamChartFragment viewHistoryFragment = new DatastreamChartFragment();
        viewHistoryFragment.setArguments(bundle);
        return viewHistoryFragment;
    }

    /**
     * Any earlier chart is hidden and dropped before a new one is made, so repeated calls leave
     * one visible chart; the stand value line shows only when selectMode equals "1", ignoring
     * case, and the stream count comes from the size of the first frame.
     */
    private void initChart() {
        RelativeLayout layoutChart = getActivity().findViewById(R.id.rl_customCombine);
        if (chartView != null) {
            if (chartView.isShown()) {
                chartView.hide();
            }
            chartView = null;
        }
        chartView = new CombinedGraphPage(getActivity(), layoutChart, multiSelect);
        chartView.setStandValueVisible(selectMode.compareToIgnoreCase("1") == 0);
        if (BlackboxDatastreamShowFragment.resultGroups != null) {
            chartView.setStreamCount(BlackboxDatastreamShowFragment.resultGroups.get(0).size(), true);
        }
        chartView.show();
        startRefreshThread();
    }

    private long tickCount = 0;

    private void startRefreshThread() {
        TaskScheduler.getInstance(DatastreamChartFragment.class.getSimpleName()).submit(new Runnable() {
            @Override
            public void run() {
                // The loop runs while tickCount is at most the frame count, so with 3 frames it
                // posts for ticks 0 to 3, one message per 200 ms sleep; an interrupt is only
                // logged and the loop goes on.
                while (tickCount <= BlackboxDatastreamShowFragment.resultGroups.size()) {
                    refreshHandler.sendEmptyMessage(0);
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    tickCount++;
                }

            }
        });
    }

    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // tickCount is read once so the index and the tick passed to the chart agree even
                // if the worker advances meanwhile; with 3 frames a tick of 3 gives index 2.
                long tick = tickCount;
                if (chartView != null && BlackboxDatastreamShowFragment.resultGroups != null) {
                    // clamp to the last recorded frame
                    int index = (int) (tick >= BlackboxDatastreamShowFragment.resultGroups.size() ? BlackboxDatastreamShowFragment.resultGroups.size() - 1 : tick);
                    for (int i = 0; i < BlackboxDatastreamShowFragment.resultGroups.get(index).size(); i++) {
                        // Series i gets the frame's i-th value; when no series exists at i yet, a
                        // new one-element list is added at that index.
                        if (i < dataGroups.size() && dataGroups.get(i) != null) {
                            dataGroups.get(i).add(BlackboxDatastreamShowFragment.resultGroups.get(index).get(i));
                        } else {
                            List<DsBean> dsBeans = new ArrayList<>();
                            dsBeans.add(BlackboxDatastreamShowFragment.resultGroups.get(index).get(i));
                            dataGroups.add(i, dsBeans);
                        }
                    }
                    chartView.updateMultiData(dataGroups, tick, null);
                }
            }
        }
    };

    @Override
    public void initData() {
        super.initData();
        dataGroups = new ArrayList<>();
        initChart();
    }

    @Override
    public String setCenterTitle() {
        return getString(com.fenrerix.video.R.string.fragment_title_datastreamshow);
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_blackbox_datastream_chart_show;
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (chartView != null && chartView.isShown()) {
            chartView.hide();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onDestroyView only hides the chart; the object and its value listener are released here.
        if (chartView != null) {
            chartView.setValueChangeListener(null);
            chartView = null;
        }
    }
}
