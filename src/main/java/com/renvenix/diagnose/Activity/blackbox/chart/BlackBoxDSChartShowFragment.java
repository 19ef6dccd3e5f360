/*
 * Replays recorded data-stream frames as a live chart. initData creates the per-column history and
 * calls setupChart, which builds the graph in the rl_customCombine container of the host activity
 * and then starts playback. A pooled background task advances currentIndex every 200 ms and posts
 * message 0. The handler appends that frame's values from the shared
 * BlackboxDatastreamShowFragment.resultGroups onto the chart history and redraws.
 */
package com.renvenix.diagnose.activity.blackbox.chart;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import com.renvenix.diagnose.Activity.diagnose.graph.DataStreamGraphPage;
import com.renvenix.diagnose.activity.blackbox.datastream.BlackboxDatastreamShowFragment;
import com.renvenix.diagnose.module.bean.diagnose.DsBean;
import com.renvenix.diagnose.utils.CancellableTaskPool;
import com.us.evtavo.R;
import com.evratix.baseproject.base.TSFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 显示所选数据流
 */

public class BlackBoxDSChartShowFragment extends TSFragment {
    DataStreamGraphPage chartView;
    /**
     * Holds one list per column k, and each list grows by one value per frame handled, so it holds
     * that column's values over time.
     */
    List<List<DsBean>> dataLists;

    protected boolean showLegend = false;

    /**
     * Only the value "1", compared ignoring case, turns on the standard-value display in
     * setupChart.
     */
    public String sortMode = "";
    /**
     * Written by the playback task and read by the handler when each message is handled, not when
     * it was sent.
     */
    private long currentIndex = 0;

    @Override
    protected String setCenterTitle() {
        return getString(com.fenrerix.video.R.string.fragment_title_datastreamshow);
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_blackbox_datastream_chart_show;
    }


    public static BlackBoxDSChartShowFragment newInstance(Bundle bundle) {
        BlackBoxDSChartShowFragment fragment = new BlackBoxDSChartShowFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initData() {
        super.initData();
        dataLists = new ArrayList<>();
        setupChart();
    }

    private void setupChart() {
        RelativeLayout rlContainer = getActivity().findViewById(R.id.rl_customCombine);
        // Any previous graph is hidden before it is replaced, so a repeated setup does not leave
        // the old one showing.
        if (chartView != null) {
            if (chartView.isVisible()) {
                chartView.hideGraph();
            }
            chartView = null;
        }
        chartView = new DataStreamGraphPage(getActivity(), rlContainer, showLegend);
        chartView.setStandValueVisible(sortMode.compareToIgnoreCase("1") == 0);
        if (BlackboxDatastreamShowFragment.resultGroups != null) {
            // The graph is sized by the column count of the first frame, so later frames are
            // expected to have the same width.
            chartView.resetGraph(BlackboxDatastreamShowFragment.resultGroups.get(0).size(), true);
        }
        chartView.showGraph();

        startPlayback();
    }

    /**
     * The no-argument Handler runs on the looper of the thread that creates the fragment, which
     * keeps chart updates off the playback thread.
     */
    private Handler updateHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    long index = currentIndex;

                    if (chartView != null) {
                        if (BlackboxDatastreamShowFragment.resultGroups == null) {
                            return;
                        }

                        // The index is capped at the last frame. For example, with 5 frames an
                        // index of 5 reads frame 4.
                        int dataStramIndex = (int) (index >= BlackboxDatastreamShowFragment.resultGroups.size() ?
                                BlackboxDatastreamShowFragment.resultGroups.size() - 1 : index);
                        for (int k = 0; k < BlackboxDatastreamShowFragment.resultGroups.get(dataStramIndex).size(); k++) {
                            // New columns are created as k reaches the list size, so each history
                            // list stays at the same position as its column.
                            if (k >= dataLists.size() || dataLists.get(k) == null) {
                                List<DsBean> psBeen = new ArrayList<>();
                                psBeen.add(BlackboxDatastreamShowFragment.resultGroups.get(dataStramIndex).get(k));
                                dataLists.add(k, psBeen);
                            } else {
                                dataLists.get(k).add(BlackboxDatastreamShowFragment.resultGroups.get(dataStramIndex).get(k));
                            }

                        }
                        // 数据帧增加后更新刷新数据
                        chartView.updateCombinedData(dataLists, index, null);
                    }
                    break;

                default:
                    break;
            }
        }
    };

    private void startPlayback() {
        CancellableTaskPool.getInstance(BlackBoxDSChartShowFragment.class.getSimpleName()).submit(new Runnable() {
            @Override
            public void run() {

                // With N frames, the loop sends N+1 ticks for indexes 0 to N. The last tick is
                // capped to frame N-1.
                while (currentIndex <= BlackboxDatastreamShowFragment.resultGroups.size()) {
                    updateHandler.sendEmptyMessage(0);
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    currentIndex++;
                }
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only a visible graph is hidden, so a second teardown call is harmless.
        if (chartView != null && chartView.isVisible()) {
            chartView.hideGraph();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (chartView != null) {
            chartView.setGraphListener(null);
            // Clearing chartView makes any later handler messages skip drawing.
            chartView = null;
        }
    }
}
