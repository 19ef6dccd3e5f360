package com.renvenix.diagnose.Activity.diagnose.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.renvenix.diagnose.Activity.diagnose.adapter.DataStreamAdapter2;
import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseActivity;
import com.renvenix.diagnose.Activity.diagnose.graph.DataStreamGraphPage;
import com.renvenix.diagnose.module.bean.diagnose.DsBean;
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.diagnosemodule.bean.BasicDataStreamWithSubItemBean;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.diagnose.remote2.DiagnoseUiDispatcher;
import diagnose.ui.callback.DiagnoseResultListener;

/**
 * The data stream the diagnosis reads (arguments of DiagnoseBundles.buildDataStreamBundle): one row a stream with
 * its value and unit, refreshed with each frame the diagnosis hands on. A row's graph button pages to the graph of
 * that stream: a stream's button pages to the graph fragment (CombineGraphFragment, the stream chosen in its mask), a
 * sub-item's draws it here (DataStreamGraphPage); each is drawn from the frames that follow; back returns to the list.
 * The graph modes a remote diagnosis switches to (the engine's command 54, DiagnoseUiDispatcher) page to the graph grid
 * (DataStreamGraphFragment) or the combined graph of all streams, or back to the values.
 */
public class DataStreamShowFragment extends BaseDiagnoseFragment implements DiagnoseResultListener,
        DataStreamCallback, DataStreamAdapter2.PositionListener, DiagnoseUiDispatcher.GraphDataListener {
    private DataStreamAdapter2 adapter;
    private View graphLayout;
    private DataStreamGraphPage graph;
    /** Row (and sub-item, or -1) of the stream in the graph; row -1 while the list shows. */
    private int graphRow = -1, graphSub = -1;
    private final List<DsBean> graphValues = new ArrayList<>();
    private final Set<Integer> expanded = new HashSet<>();
    private ArrayList<BasicDataStreamBean> streams;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_datastream_show, container, false);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle data = getArguments();
        setPageTitle(data.getString("DataStreamShow_Title"));
        adapter = new DataStreamAdapter2(data.getString("DataStreamShow_Type"), "", getActivity(), isReadOnly());
        adapter.setCallback(this);
        adapter.setPositionListener(this);
        streams = (ArrayList<BasicDataStreamBean>) data.getSerializable("DataStreamShow");
        adapter.setData(streams);
        ((ListView) getView().findViewById(R.id.lv_datastream)).setAdapter(adapter);
        graphLayout = getView().findViewById(R.id.fl_datastream_graph);
        getDiagnoseSession().setCallback(this);
        if (getActivity() instanceof DiagnoseActivity) {
            ((DiagnoseActivity) getActivity()).getDeviceInfo().setGraphDataListener(this);
        }
    }

    @Override
    public void onDestroy() {
        if (getActivity() instanceof DiagnoseActivity) {
            ((DiagnoseActivity) getActivity()).getDeviceInfo().clearGraphDataListener();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if (getDiagnoseSession().getCallback() == this) { // not the page that followed
            getDiagnoseSession().setCallback(null);
        }
        if (graph != null) graph.hideGraph();
        super.onDestroyView();
    }

    @Override
    public void onDataStream(ArrayList<BasicDataStreamBean> streamBeans) {
        streams = streamBeans;
        adapter.setData(streamBeans);
        if (graphRow >= 0 && graphRow < streamBeans.size()) {
            BasicDataStreamBean stream = streamBeans.get(graphRow);
            if (graphSub >= 0) {
                stream = ((BasicDataStreamWithSubItemBean) stream).getArrSubItemDataStream().get(graphSub);
            }
            DsBean value = new DsBean();
            value.setName(stream.getTitle());
            value.setValue(stream.getValue());
            value.setUnit(stream.getUnit());
            value.setTime(graphValues.size());
            graphValues.add(value);
            List<List<DsBean>> series = new ArrayList<>();
            series.add(graphValues);
            graph.updateCombinedData(series, graphValues.size(), null);
        }
    }

    @Override
    public void onPositionClick(int position) {
        pageToGraph(position);
    }

    @Override
    public void onGraphClick(boolean autoGraph, int position, boolean subItem, int subIndex) {
        if (subItem) {
            showGraph(position, subIndex);
        } else {
            pageToGraph(position);
        }
    }

    private void pageToGraph(int row) {
        pageToGraph(CombineGraphFragment.class, row);
    }

    /** The graph page shows the stream of the row, or all streams (row -1). */
    private void pageToGraph(Class<?> page, int row) {
        StringBuilder mask = new StringBuilder();
        for (int i = 0; i < streams.size(); i++) {
            mask.append(i == row || row < 0 ? '1' : '0');
        }
        Bundle graph = new Bundle();
        graph.putString(DiagnoseBaseFragment2.KEY_MASK, mask.toString());
        graph.putString(DiagnoseBaseFragment2.KEY_SHOW_TYPE, getArguments().getString("DataStreamShow_Type"));
        graph.putInt(DiagnoseBaseFragment2.KEY_COUNT, streams.size());
        graph.putInt(DiagnoseBaseFragment2.KEY_CUR_PAGE, 0);
        graph.putString(DiagnoseBaseFragment2.KEY_HAVE_VALUE_STATUS, getArguments().getString("DataStreamShow_HaveValueStatus"));
        showFragment(page.getName(), graph);
    }

    @Override
    public void onGraphValue() {
        if (getView() == null) { // a graph page shows over the values
            popBackStack();
        }
    }

    @Override
    public void onGraphMultiple() {
        pageToGraph(DataStreamGraphFragment.class, -1);
    }

    @Override
    public void onGraphCombine() {
        pageToGraph(CombineGraphFragment.class, -1);
    }

    @Override
    public void onGraphFreeCombine() {
        pageToGraph(CombineGraphFragment.class, -1);
    }

    private void showGraph(int row, int sub) {
        graphRow = row;
        graphSub = sub;
        graphValues.clear();
        graphLayout.setVisibility(View.VISIBLE);
        // the graph's views stand while it shows: a graph page shown next looks its own up by the same ids
        RelativeLayout panel = (RelativeLayout) getLayoutInflater().inflate(R.layout.fragment_blackbox_datastream_chart_show, (ViewGroup) graphLayout, false);
        ((ViewGroup) graphLayout).removeAllViews();
        ((ViewGroup) graphLayout).addView(panel);
        graph = new DataStreamGraphPage(getActivity(), panel, false);
        graph.resetGraph(1, false);
        graph.showGraph();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && graphRow >= 0) {
            graph.hideGraph();
            graphLayout.setVisibility(View.GONE);
            ((ViewGroup) graphLayout).removeAllViews();
            graphRow = -1;
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean isExpanded(Integer sn) {
        return expanded.contains(sn);
    }

    /** A row with sub-items shows or hides them. */
    @Override
    public void onItemTitleClick(boolean autoGraph, int position) {
        Integer sn = streams.get(position).getSn();
        if (!expanded.remove(sn)) expanded.add(sn);
        adapter.notifyDataSetChanged();
    }
}
