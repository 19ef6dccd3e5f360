/*
 * Adapter that shows one small chart cell per data stream: each item is the sample history of one
 * stream, with the newest sample last. setData stores those histories and a running sample index,
 * accepting at most one update per second unless bypassed or the unit conversion type has changed.
 * getView reuses or rebuilds a cell through GraphViewHolder, shows the fitted title and current
 * value, and redraws the chart only when the sample index has moved. Streams with a unit get a
 * numeric chart and the rest get a text-label chart. ZoomTouchListener calls back into
 * onViewClicked and onViewSelected, which pause refreshing, toggle selection (at most four) or
 * forward the click to GraphPageView.
 */
package com.renvenix.diagnose.Activity.diagnose.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvenix.achartengineslim.DataStreamGraphicalView;
import com.renvenix.achartengineslim.chart.DataStreamChart;
import com.renvenix.achartengineslim.model.XYSeries;
import com.renvenix.achartengineslim.renderer.DataStreamSeriesRenderer;
import com.renvenix.diagnose.Activity.diagnose.graph.GraphPageView;
import com.renvenix.diagnose.Activity.diagnose.datastream.ZoomTouchListener;
import com.renvenix.diagnose.Common.ZoomHelper;
import com.renvenix.diagnose.module.diagnose.DataStreamConfig;
import com.renvenix.diagnose.module.diagnose.model.SerializableMap;
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import app.printer2.ToastUtils2;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataStreamListAdapter extends BaseAdapter implements ZoomTouchListener.clickInstance {
    /**
     * When true, getView inflates a fresh cell on every call and updateChartLabels clears the
     * renderer's label map before redrawing.
     */
    private boolean forceRedraw = false;

    /**
     * Conversion type seen by the last accepted setData; a different value lets the next update
     * skip the one-second throttle.
     */
    private int conversionType; // 当前单位格式
    private View anchorView;

    private Context context;

    /**
     * 是否允许Touch事件
     */
    private boolean touchEnabled = false;

    private LayoutInflater inflater;
    private ViewGroup.LayoutParams itemParams;

    private GraphPageView dataStreamListener;
    /**
     * Maps raw stream titles to the titles shown in each cell; titles with no entry are shown as
     * they are.
     */
    private SerializableMap textMap;

    private boolean throttleBypass = false;
    /**
     * Static, so every adapter instance shares the same value.
     */
    private static String sharedString = new String();
    private boolean selectMode = false;
    /**
     * Positions chosen in select mode; toggleSelection keeps it at four entries or fewer.
     */
    private ArrayList<Integer> selectedPositions = new ArrayList<Integer>();
    /**
     * Set to false while the user touches a chart; setData still stores new data then but does not
     * redraw the list.
     */
    private boolean refreshEnabled = true;
    @Override
    public Object getItem(int position) {
        return getDataList(position);
    }
    public boolean isRefreshEnabled() {
        return refreshEnabled;
    }
    /**
     * lastTitle and position decide whether a recycled cell can be reused; lastDataTime holds the
     * latestIndex of the last chart draw, so a rebind with the same index updates only the texts.
     */
    class GraphViewHolder {
        TextView nameView;
        TextView valueView;
        LinearLayout chartContainer;
        DataStreamGraphicalView graphicalView;
        XYSeries series;
        DataStreamSeriesRenderer renderer;
        String lastTitle;
        TextView checkBox;
        int position = -1;
        long lastDataTime = -1;
    }

    private int gridWidth;
    private long lastRefreshTime;
    /**
     * Running sample counter passed to setData; the chart uses it as the x offset so axes keep
     * moving as samples arrive.
     */
    private long latestIndex = 0;
    private List<ArrayList<BasicDataStreamBean>> dataLists = new ArrayList<ArrayList<BasicDataStreamBean>>();

    /**
     * Leaving select mode drops every selection, but the list is not redrawn here.
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        if (!selectMode) {
            selectedPositions.clear();
        }
    }
    /**
     * Returns the live list, so changes made by the caller affect selection directly.
     */
    public ArrayList<Integer> getSelectedPositions() {
        return selectedPositions;
    }

    public void setDataStreamListener(GraphPageView dataStreamListener) {
        this.dataStreamListener = dataStreamListener;
    }

    public void setTextMap(SerializableMap textMap) {
        this.textMap = textMap;
    }


    /**
     * gridHeight becomes the height of every chart and is also checked in getView to decide
     * whether a recycled cell must be rebuilt.
     */
    public DataStreamListAdapter(Context context, int gridWidth, int gridHeight) {
        this.context = context;
        this.gridWidth = gridWidth;
        inflater = LayoutInflater.from(this.context);
        itemParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                gridHeight);
    }

    /**
     * Does not redraw; on the next getView, cells whose height differs from the new gridHeight are
     * rebuilt.
     */
    public void setGridSize(int gridWidth, int gridHeight) {
        this.gridWidth = gridWidth;
        itemParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                gridHeight);
    }

    /**
     * 设置是否允许Touch事件
     *
     * @param touchEnabled
     */
    public void setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

    public void setThrottleBypass(boolean throttleBypass) {
        this.throttleBypass = throttleBypass;
    }

    public void setForceRedraw(boolean forceRedraw) {
        this.forceRedraw = forceRedraw;
    }

    @Override
    public int getCount() {
        return dataLists.size();
    }

    /**
     * Returns null when no data is held.
     */
    public List<BasicDataStreamBean> getDataList(int index) {
        List<BasicDataStreamBean> result = null;
        if (dataLists.size() >= index) {
            if (dataLists.size() == 0) {
                return null;
            }
            result = dataLists.get(index);
        }
        return result;
    }

    private boolean isSelected(int position) {
        return selectedPositions.contains(position);
    }

    /**
     * Returns false and shows a toast when a fifth position is added, for example while positions
     * 0, 2, 5 and 7 are already selected; otherwise flips the position and redraws the list.
     */
    private boolean toggleSelection(int position) {
            if (isSelected(position)) {
                selectedPositions.remove(Integer.valueOf(position));
                notifyDataSetChanged();
        } else {
                if (4 == selectedPositions.size()) {
                    ToastUtils2.showToast(context, context.getString(R.string.graph_over_limit));
                    return false;
                }
                selectedPositions.add(Integer.valueOf(position));
                notifyDataSetChanged();
            }
            return true;
    }

    @Override
    public View getView(int position, View convertview, ViewGroup parent) {
        // Any exception while binding yields the same centred placeholder text that is used for an
        // empty item.
        try {
            List<BasicDataStreamBean> dataList = getDataList(position);

            if(dataList == null || dataList.isEmpty()){
                TextView empty = new TextView(context);
                empty.setText(context.getText(R.string.custom_diaglog_message));
                empty.setWidth(gridWidth);
                empty.setHeight(itemParams.height);
                empty.setGravity(Gravity.CENTER);
                return empty;
            }
            // The newest sample's title identifies the stream shown in this cell.
            String lastTitle = dataList.get(dataList.size() - 1).getTitle();

            GraphViewHolder holder = null;

            // A new cell is inflated when nothing is recycled, when the recycled cell showed
            // another stream or position, when it is not a RelativeLayout, when forceRedraw is
            // set, or when its height differs from the current grid height.
            if (convertview == null
                    || (convertview != null && convertview.getTag() != null && !((GraphViewHolder) convertview.getTag()).lastTitle
                    .equals(lastTitle))
                    || (convertview != null && convertview.getTag() != null && ((GraphViewHolder) convertview.getTag()).position != position)
                    || convertview == null
                    || !(convertview instanceof RelativeLayout) || forceRedraw || (convertview.getHeight() != itemParams.height)) {
                convertview = inflater.inflate(R.layout.item_grid_graph,
                        parent, false);
                anchorView = convertview;

                holder = new GraphViewHolder();
                holder.chartContainer = (LinearLayout) convertview.findViewById(R.id.chart);
                holder.nameView = (TextView) convertview.findViewById(R.id.tv_name);
                holder.valueView = (TextView) convertview.findViewById(R.id.tv_currentValue);
                holder.checkBox = (TextView) convertview.findViewById(R.id.cb_list_select);
                holder.renderer = new DataStreamSeriesRenderer();
                holder.series = new XYSeries(dataList.get(0).getTitle());

                // The series colour comes from the position, so the same stream slot always gets
                // the same colour.
                ZoomHelper.initRenderer(
                        holder.renderer, DataStreamConfig.getSeriesColor(position), context);

                DataStreamChart line = new DataStreamChart(holder.renderer,
                        holder.series);
                holder.graphicalView = new DataStreamGraphicalView(
                        context, line);
                holder.chartContainer.addView(holder.graphicalView, itemParams);
                holder.position = position;
                convertview.setTag(holder);
                // Only cells built while touch is enabled get a listener; it zooms this cell's
                // renderer and reports clicks back to this adapter.
                if (touchEnabled) {
                    ZoomTouchListener listener = new ZoomTouchListener();
                    listener.setRenderer(holder.renderer);
                    listener.setClickInstance(this);
                    convertview.setOnTouchListener(listener);
                }
            } else {
                holder = (GraphViewHolder) convertview.getTag();
            }
            // In select mode the box is checked for selected positions; once four are chosen,
            // unselected boxes show as disabled.
            if (selectMode) {
                holder.checkBox.setVisibility(View.VISIBLE);
                if (isSelected(position)) {
                    holder.checkBox.setBackgroundResource(R.drawable.checkbox_red_cheched);
                } else if (selectedPositions.size() < 4) {
                    holder.checkBox.setBackgroundResource(R.drawable.checkbox_red_normal);
                } else {
                    holder.checkBox.setBackgroundResource(R.drawable.checkbox_red_disable);
                }
            } else {
                if (holder.checkBox != null) {
                    holder.checkBox.setVisibility(View.GONE);
                }
            }

            // A unit of exactly three spaces becomes empty after trimming, but this flag still
            // sends the stream to the numeric chart.
            boolean isUnitEmpty = false;
            String unit = dataList.get(dataList.size() - 1).getUnit();
            if (unit.equals("   ")) {
                isUnitEmpty = true;
            }
            if (unit != null) {
                unit = unit.trim();
            }
            // A non-blank unit is wrapped in brackets, for example "rpm" becomes "(rpm)"; a blank
            // unit stays empty.
            if (unit != null && !unit.isEmpty()) {
                unit = "(" + unit + ")";
            }

            String title = ((textMap != null && textMap.getMap() != null) && textMap
                    .getMap().containsKey(
                            dataList.get(dataList.size() - 1).getTitle()))
                    ? textMap.getMap().get(dataList.get(dataList.size() - 1).getTitle())
                    : dataList.get(dataList.size() - 1).getTitle();

            title = title.trim();

            holder.lastTitle = lastTitle;
            // Title and value are both cut to the grid width so that they fit on one line in the
            // cell.
            String fittedTitle = fitText(title, "", gridWidth, holder.nameView.getPaint());
            String fittedValue = fitText(dataList.get(dataList.size() - 1).getValue(), unit, gridWidth, holder.valueView.getPaint());
            holder.valueView.setText(fittedValue);
            holder.nameView.setText(fittedTitle);
            // Chart work is skipped when this holder has already drawn the current sample index.
            if (holder.lastDataTime != latestIndex) {
                // A unit, or the three-space marker, means numeric values are plotted; otherwise
                // the text values are plotted as labels.
                if (!unit.isEmpty() || isUnitEmpty) {
                    refreshChart(holder, dataList, lastTitle);
                } else {
                    updateChartLabels(holder, dataList, lastTitle);
                }
            }
            holder.lastDataTime = latestIndex;

            return convertview;
        } catch (Exception ex) {
            TextView empty = new TextView(context);
            empty.setText(context.getText(R.string.custom_diaglog_message));
            empty.setWidth(gridWidth);
            empty.setHeight(itemParams.height);
            empty.setGravity(Gravity.CENTER);
            return empty;
        }
    }

    /**
     * 功能:根据格子宽度智能显示字符串
     */
    private String fitText(String text, String unit, float targetWidth, Paint paint) {
        String tempString = text;
        int len = text.length();
        String fixString = "...";
        int numDelChar = 0;
        while ((paint.measureText(tempString + unit) > targetWidth)
                && (numDelChar < len)) {
            numDelChar++;
            tempString = text.substring(0, len - numDelChar) + fixString;
        }
        if (numDelChar == len) {
            tempString = fixString;
        }
        return tempString + unit;
    }

    /**
     * Plots only the newest xMaximum samples, with x starting at latestIndex minus xMaximum.
     * Example: with xMaximum 100, latestIndex 250 and 120 samples, offset is 150 and startIndex is
     * 20, so x runs from 150 to 249. NaN values are drawn as 0.
     */
    private void fillSeries(XYSeries series, List<BasicDataStreamBean> datas, int xMaximum) {
        boolean notEnough = latestIndex > xMaximum;
        int offset = (int) (notEnough ? (latestIndex - xMaximum) : 0);

        int startIndex = 0;
        int datasSize = datas.size();
        if (datasSize > xMaximum) {
            startIndex = datasSize - xMaximum;
        }

        for (int i = startIndex; i < datasSize; i++) {
            Double dbValue = datas.get(i).getDbValue();
            boolean isNaN = dbValue.isNaN();
            if (isNaN) {
                series.add(offset + i - startIndex, 0.0);
            } else {
                series.add(offset + i - startIndex, dbValue.doubleValue());
            }
        }
    }

    /**
     * Rebuilds the numeric series from scratch, rescales the y axis around the current sample
     * index, then invalidates the chart view.
     */
    private void refreshChart(GraphViewHolder holder,
                             List<BasicDataStreamBean> data, String newlastTitle) {
        int xGridRange = holder.renderer.getXGridRange();
        holder.series.clear();

        fillSeries(holder.series, data, xGridRange);
        ZoomHelper.updateSingleYAxis(holder.renderer, holder.series, latestIndex);
        holder.graphicalView.invalidate();
    }

    /**
     * 仅更新属性标签
     */
    private void updateChartLabels(GraphViewHolder gholder,
                                  List<BasicDataStreamBean> data, String newlastTitle) {
        int xGridRange = gholder.renderer.getXGridRange();
        boolean notEnough = latestIndex > xGridRange;
        gholder.series.clear();
        Map<String, Integer> labelsMap = gholder.renderer.getYLabelMap();
        if (forceRedraw) {
            labelsMap.clear();
        }

        int offset = (int) (notEnough ? (latestIndex - xGridRange) : 0);
        int startIndex = 0;
        int datasSize = data.size();
        if (datasSize > xGridRange) {
            startIndex = datasSize - xGridRange;
        }

        for (int i = startIndex; i < data.size(); i++) {
            String value = (data.get(i).getValue());
            ZoomHelper.addLabelPoint(gholder.series, labelsMap, offset + i - startIndex, value);
        }
        ZoomHelper.updateLabelYAxis(gholder.renderer, gholder.series, latestIndex);
        gholder.graphicalView.repaint();
    }

    /**
     * 设置数据源
     */
    public void setData(List<ArrayList<BasicDataStreamBean>> newData,
                        long newLatestIndex) {
        if (!throttleBypass) {
            int newConversionType = com.renvenix.diagnose.Common.FormatUtils.getConversionType(context);
            if (lastRefreshTime != 0) {
                if (conversionType == newConversionType) {
                    long currentTimeMillis = System.currentTimeMillis();
                    if (currentTimeMillis - lastRefreshTime < 1000) {
                        return;
                    }
                }
            }
            if (conversionType != newConversionType) {
                conversionType = newConversionType;
            }
            lastRefreshTime = System.currentTimeMillis();
        }
        latestIndex = newLatestIndex;
        dataLists.clear();
        // Sets the conversion type on the bean class, so it applies to every BasicDataStreamBean
        // and not just this adapter's data.
        BasicDataStreamBean.currconversionType = com.renvenix.diagnose.Common.FormatUtils.getConversionType(context);
        dataLists.addAll(newData);
        // While a chart is touched, the new data is held but not shown until a later setData or
        // clearData redraws the list.
        if (refreshEnabled) {
            notifyDataSetChanged();
        }
    }

    /**
     * 清除数据
     */
    public synchronized void clearData() {
        dataLists.clear();
        notifyDataSetChanged();
    }

    /**
     * The lock object is the current string, and that reference is replaced inside the block.
     */
    public static void setSharedString(String newValue) {
        synchronized (sharedString) {
            sharedString = newValue;
        }
    }

    public static String getSharedString() {
        synchronized (sharedString) {
            return sharedString;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onViewClicked(View chartView) {
        refreshEnabled = true;
        GraphViewHolder holder = (GraphViewHolder) chartView.getTag();
        int position = holder.position;
        if (selectMode) {
            toggleSelection(position);
        } else {
            if (dataStreamListener != null) {
                dataStreamListener.onGraphItemClick(position);
            }
        }
    }

    @Override
    public void onViewSelected(View v, boolean touching) {
        refreshEnabled = !touching;
    }

    /**
     * Empties the list and drops the reference to it.
     */
    public void clearList() {
        if (dataLists != null) {
            dataLists.clear();
            dataLists = null;
        }
    }
}
