package com.renvenix.diagnose.Activity.diagnose.graph;

import android.content.Context;
import android.view.View;
import android.widget.GridView;

import com.renvenix.diagnose.Activity.diagnose.adapter.DataStreamListAdapter;
import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseActivity;
import com.renvenix.diagnose.Activity.diagnose.view.DiagnosePage;
import com.renvenix.diagnose.module.diagnose.model.SerializableMap;
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the graph grid (DataStreamGraphFragment's pager): a grid of small graphs, one a stream, for the
 * itemCount streams from step on of the engine's data stream page dataStreamPage (DataStreamListAdapter draws them).
 * A tapped graph goes to the page's listener with the values of its stream.
 */
public class GraphPageView implements DiagnosePage {
    /** A graph of the page tapped: the page's first stream (step), the graph's place on the page, its values. */
    public interface PageDataListener {
        void onItemSelected(int step, int index, List<BasicDataStreamBean> list);
    }

    /** Height of a graph while the page has no size yet (not laid out; its width is then the screen's). */
    private static final int DEFAULT_GRAPH_HEIGHT = 160;

    private final GridView grid;
    private final DataStreamListAdapter adapter;
    private final int dataStreamPage;
    private final int step;
    private final int itemCount;
    private final PageDataListener listener;
    private boolean multiGraph = false;
    private int shownCount;

    public GraphPageView(Context context, int dataStreamPage, int step, int itemCount, PageDataListener listener,
                         String productType, String showType, boolean viewOnly, DiagnoseActivity diagnoseActivity) {
        this.dataStreamPage = dataStreamPage;
        this.step = step;
        this.itemCount = itemCount;
        this.listener = listener;
        this.shownCount = itemCount;
        grid = new GridView(context);
        adapter = new DataStreamListAdapter(context, 0, DEFAULT_GRAPH_HEIGHT);
        adapter.setDataStreamListener(this);
        grid.setAdapter(adapter);
        grid.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    resetLayout(); // the page has its size now
                }
            }
        });
        resetLayout();
    }

    /** Several graphs side by side (else one a row). */
    public void setMultiGraph(boolean multiGraph) {
        this.multiGraph = multiGraph;
        resetLayout();
    }

    /** Whether a graph may be tapped. */
    public void setSelectable(boolean selectable) {
        adapter.setTouchEnabled(selectable);
    }

    /** In edit mode a tap ticks a graph (up to four) instead of opening it. */
    public void setEditMode(boolean editMode) {
        adapter.setSelectMode(editMode);
    }

    /** The places of the graphs ticked in edit mode. */
    public ArrayList<Integer> getSelectedIndexes() {
        return adapter.getSelectedPositions();
    }

    /** The number of graphs the page lays out. */
    public void setSelectedCount(int count) {
        shownCount = count;
        resetLayout();
    }

    /** Columns and graph size follow the number of graphs and the page's size (after a turn of the screen too). */
    public void resetLayout() {
        int columns = !multiGraph || shownCount <= 1 ? 1 : (shownCount <= 4 ? 2 : 3);
        int rows = Math.max(1, (shownCount + columns - 1) / columns);
        grid.setNumColumns(columns);
        int width = grid.getWidth() > 0 ? grid.getWidth() : grid.getResources().getDisplayMetrics().widthPixels;
        int height = grid.getHeight() > 0 ? grid.getHeight() / rows : DEFAULT_GRAPH_HEIGHT;
        adapter.setGridSize(width / columns, height);
        adapter.notifyDataSetChanged();
    }

    /** list: the histories of all streams shown (one list a stream); this page draws its own. */
    public void refreshData(List<ArrayList<BasicDataStreamBean>> list, long timestamp, SerializableMap map) {
        show(list, step, null, timestamp, map);
    }

    /** As refreshData, only the page's streams at the places given. */
    public void refreshSelectedData(List<ArrayList<BasicDataStreamBean>> list, long timestamp, SerializableMap map,
                                    ArrayList<Integer> selected) {
        show(list, step, selected, timestamp, map);
    }

    /**
     * list: the streams the engine sends a data stream page at a time (pageSize each); a recording or a whole list
     * (all dataStreamCount streams) holds them all, so the page's streams lie after the pages before its own.
     */
    public void refreshPagedData(List<ArrayList<BasicDataStreamBean>> list, long timestamp, int dataStreamCount,
                                 int pageSize, boolean isDatastreamRecord, SerializableMap map) {
        show(list, pagedStart(list, dataStreamCount, pageSize), null, timestamp, map);
    }

    public void refreshPagedSelectedData(List<ArrayList<BasicDataStreamBean>> list, long timestamp, int dataStreamCount,
                                         int pageSize, boolean isDatastreamRecord, SerializableMap map,
                                         ArrayList<Integer> selected) {
        show(list, pagedStart(list, dataStreamCount, pageSize), selected, timestamp, map);
    }

    private int pagedStart(List<ArrayList<BasicDataStreamBean>> list, int dataStreamCount, int pageSize) {
        return list.size() == dataStreamCount ? dataStreamPage * pageSize + step : step;
    }

    /** The streams from start on (those at the places selected, when any are), drawn up to the time given. */
    private void show(List<ArrayList<BasicDataStreamBean>> list, int start, ArrayList<Integer> selected,
                      long timestamp, SerializableMap map) {
        List<ArrayList<BasicDataStreamBean>> own = new ArrayList<>();
        for (int i = 0; i < itemCount; i++) {
            if ((selected == null || selected.isEmpty() || selected.contains(i)) && start + i < list.size()) {
                own.add(list.get(start + i));
            }
        }
        adapter.setTextMap(map);
        adapter.setData(own, timestamp);
    }

    /** A graph tapped (DataStreamListAdapter): the listener gets its stream's values. */
    public void onGraphItemClick(int position) {
        if (listener != null) {
            listener.onItemSelected(step, position, adapter.getDataList(position));
        }
    }

    /** The page's drawn values are dropped. */
    public void release() {
        adapter.clearList();
    }

    public int getDataStreamPage() {
        return dataStreamPage;
    }

    public int getStartIndex() {
        return step;
    }

    /** The page's first stream counted over all data stream pages. */
    public int getAbsoluteStartIndex() {
        return dataStreamPage * DiagnoseConstants.DATASTREAM_PAGE + step;
    }

    public int getItemCount() {
        return itemCount;
    }

    @Override
    public View getView() {
        return grid;
    }
}
