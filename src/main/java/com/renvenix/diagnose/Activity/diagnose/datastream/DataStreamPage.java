package com.renvenix.diagnose.Activity.diagnose.datastream;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.renvenix.diagnose.Activity.diagnose.graph.DataStreamGraphPage;
import com.renvenix.diagnose.Activity.diagnose.view.DiagnosePage;
import com.renvenix.diagnose.module.bean.diagnose.DsBean;
import com.renvenix.diagnose.module.diagnose.model.SerializableMap;
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the combined graph's pager (CombineGraphFragment): the streams startIndex .. startIndex + items - 1
 * of the engine's data stream page groupIndex, drawn by a DataStreamGraphPage (one stream: its graph with title,
 * value and unit; several: one combined chart with a legend).
 */
public class DataStreamPage implements DiagnosePage {
    private final int groupIndex;
    private final int startIndex;
    private final int items;
    private final RelativeLayout view;
    private final DataStreamGraphPage graph;
    private boolean combined;

    public DataStreamPage(Context context, int groupIndex, int startIndex, int items) {
        this.groupIndex = groupIndex;
        this.startIndex = startIndex;
        this.items = items;
        view = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.fragment_blackbox_datastream_chart_show, null);
        graph = new DataStreamGraphPage(context, view, false);
        reset();
    }

    /** Combined: the page's streams share one chart; else the page draws its first stream. */
    public void setCombined(boolean combined) {
        this.combined = combined;
        reset();
    }

    /** The graph starts anew (no points). */
    public void reset() {
        graph.resetGraph(combined ? items : 1, false);
        graph.showGraph();
    }

    public int getGroupIndex() {
        return groupIndex;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public int getItems() {
        return items;
    }

    /** The streams this page shows of its group. */
    public int getGroupItems() {
        return items;
    }

    /** histories: the values of the streams shown, one list a stream; this page draws its own. */
    public void updateData(List<ArrayList<BasicDataStreamBean>> histories, long time, SerializableMap titles) {
        if (histories == null || histories.size() < startIndex + (combined ? items : 1)) {
            return;
        }
        List<List<DsBean>> values = new ArrayList<>();
        for (int i = startIndex; i < startIndex + (combined ? items : 1); i++) {
            List<DsBean> points = new ArrayList<>();
            for (BasicDataStreamBean stream : histories.get(i)) {
                DsBean point = new DsBean();
                point.setName(stream.getTitle());
                point.setValue(stream.getValue());
                point.setUnit(stream.getUnit());
                point.setTime(points.size());
                points.add(point);
            }
            values.add(points);
        }
        graph.updateCombinedData(values, time, titles);
    }

    /** A frame of the group the engine sends; none is drawn while the pager turns to another group. */
    public void updateGroupData(List<ArrayList<BasicDataStreamBean>> histories, long time, int dataStreamCount,
                                int pageSize, boolean pageTurning, SerializableMap titles) {
        if (!pageTurning) {
            updateData(histories, time, titles);
        }
    }

    @Override
    public View getView() {
        return view;
    }
}
