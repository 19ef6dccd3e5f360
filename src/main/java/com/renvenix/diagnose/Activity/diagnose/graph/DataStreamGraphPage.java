/*
 * Drives a live data-stream graph inside a given RelativeLayout. It shows either one series, with
 * a title bar, a value readout and draggable reference lines, or several series in a combined
 * chart with coloured labels below. resetGraph rebuilds the views for the requested series count.
 * updateCombinedData is then fed the sample history of each series plus a time counter; it
 * rewrites every XYSeries to the visible X window and repaints. In single mode, lockRange shows
 * two limit lines whose values live in lowerLimit and upperLimit, and an out-of-range or
 * non-numeric newest reading plays a warning sound. showGraph starts a 100 ms invalidate loop and
 * the chart timer; hideGraph stops them, clears data and unlocks the range.
 */
package com.renvenix.diagnose.Activity.diagnose.graph;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint.Align;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvenix.achartengineslim.DataStreamGraphicalView;
import com.renvenix.achartengineslim.chart.AbstractChart;
import com.renvenix.achartengineslim.chart.CombineDataStreamChart;
import com.renvenix.achartengineslim.chart.DataStreamChart;
import com.renvenix.achartengineslim.model.XYMultipleSeriesDataset;
import com.renvenix.achartengineslim.model.XYSeries;
import com.renvenix.achartengineslim.renderer.DataStreamSeriesRenderer;
import com.renvenix.achartengineslim.renderer.DefaultRenderer;
import com.renvenix.achartengineslim.renderer.XYMultipleSeriesRenderer;
import com.renvenix.achartengineslim.renderer.XYSeriesRenderer;
import com.renvenix.android.widget.SlideGaugeLayout;
import com.renvenix.diagnose.Activity.diagnose.datastream.ChartCallbacks;
import com.renvenix.diagnose.Activity.diagnose.datastream.GaugeMeasure;
import com.renvenix.diagnose.Activity.diagnose.datastream.ReferenceLineHelper;
import com.renvenix.diagnose.Activity.diagnose.datastream.ZoomTouchListener;
import com.renvenix.diagnose.Common.DataStreamUtil;
import com.renvenix.diagnose.Common.FormatUtils;
import app.config2.StringUtils2;
import com.renvenix.diagnose.Common.ZoomHelper;
import com.renvenix.diagnose.module.bean.diagnose.DsBean;
import com.renvenix.diagnose.module.diagnose.DataStreamConfig;
import com.renvenix.diagnose.module.diagnose.model.SerializableMap;
import com.renvenix.diagnose.utils.AppSettings;
import app.printer2.ToastUtils2;
import com.renvenix.x431.diag.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as the ZoomTouchListener click target and the ReferenceLineHelper setting listener; of
 * those callbacks only onLimitChanged does any work.
 */
public class DataStreamGraphPage implements ZoomTouchListener.clickInstance, ReferenceLineHelper.OnSettingListener {
    private static final String TAG = "CustomCombinedGrapPage";
    /**
     * Y axis sides for fewer than five series, chosen by series index in pairs: series 0 and 1 go
     * on the left, 2 and 3 on the right.
     */
    private static Align[] yAxisAlignsSplit = {Align.LEFT, Align.LEFT,
            Align.RIGHT, Align.RIGHT, Align.LEFT, Align.LEFT, Align.RIGHT,
            Align.RIGHT};
    /**
     * Y axis sides for five or more series: indexes 0 to 3 on the left, 4 to 7 on the right, which
     * is why the combined margins widen the left side first.
     */
    private static Align[] yAxisAlignsAll = {Align.LEFT, Align.LEFT,
            Align.LEFT, Align.LEFT, Align.RIGHT, Align.RIGHT, Align.RIGHT,
            Align.RIGHT};
    /**
     * Label alignment alternates by index parity, so two axes sharing a side put their numbers on
     * opposite sides of their line.
     */
    private static Align[] yLabelAligns = {Align.RIGHT, Align.LEFT,
            Align.RIGHT, Align.LEFT, Align.RIGHT, Align.LEFT, Align.RIGHT,
            Align.LEFT};
    private Context context;
    private RelativeLayout rootLayout;
    private LinearLayout titleLayout;
    private LinearLayout bottomtitleLayout;
    private RelativeLayout zoomXLayout;
    private RelativeLayout zoomYLayout;
    private TextView zoomXInButton;
    private TextView zoomXOutButton;
    private TextView zoomYInButton;
    private TextView zoomYOutButton;
    private TextView groupTitleView;
    private TextView singleValueView;
    private TextView standValueView;
    private TextView standRangeView;
    private TextView unitView;

    private ChartCallbacks.SingleGraphListener graphListener;
    /**
     * Number of series shown; 1 selects single-graph mode for the update path, the zoom renderer
     * choice and the X zoom buttons. resetGraph never leaves it at 0.
     */
    private int graphCount;
    private final int modeSingleValue = 1;
    private final int modeDoubleValue = 2;
    private DataStreamGraphicalView graphView;
    /**
     * A DataStreamChart in single mode, a CombineDataStreamChart in combined mode; both share the
     * renderer objects configured here.
     */
    private AbstractChart chart;
    private DataStreamSeriesRenderer singleRenderer;
    private XYMultipleSeriesRenderer combinedRenderer;
    private XYMultipleSeriesDataset combinedDataset;
    private XYSeries singleSeries;
    /**
     * Created only by initSingleGraph, so lockRange and the limit setters need a single graph to
     * have been built first.
     */
    private ReferenceLineHelper referenceLineHelper;
    private SlideGaugeLayout slideGauge;
    private GaugeMeasure measureSubject;
    /**
     * Recreated on every combined update with 140 px side margins and shared by every label added
     * during that pass.
     */
    private LinearLayout.LayoutParams labelLayoutParams;

    /*range*/
    private boolean rangeLocked = false;
    /**
     * Held after rounding through referenceLineHelper.valueFormat; checkValueInRange compares
     * readings against them only while rangeLocked is true.
     */
    private double lowerLimit = 0.0;
    private double upperLimit = 0.0;
    /**
     * Set by setStandValueVisible; keeps the stand views visible when sample mode is turned off
     * and makes updateSeriesTitle echo the value into standValueView.
     */
    private boolean standValueShown = false;
    private boolean compactMode = false;

    /**
     * Single-graph chart margins. Indexes 1 and 3 also pad the slide gauge horizontally, so the
     * reference lines line up with the plot area.
     */
    private int[] margins = {30, 60, 20, 60};

    /**
     * Y range seen at the last check. When ZoomHelper rescales the single graph while the range is
     * locked, a mismatch triggers lockRange again so the lines follow the new scale.
     */
    private double yMinCache;
    private double yMaxCache;
    private boolean sampleMode = false;
    /**
     * Sample lists stored by setSampleMode; findBeanByValue searches the first one.
     */
    private List<List<DsBean>> dataSamples = null;
    private MediaPlayer mPlayer;
    /**
     * Time counter from the latest updateSingleData call; it sets how far the X window has
     * scrolled.
     */
    private long currentTime;
    private Timer refreshTimer;
    private TimerTask refreshTask;

    /**
     * Repaint loop on the main thread. Each message 0 invalidates the graph and posts another one
     * 100 ms later. Once started it never stops by itself; other pending messages 0 are dropped
     * first, so only one chain runs.
     */
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (graphView != null)
                        graphView.invalidate();
                    refreshHandler.removeMessages(0);
                    refreshHandler.sendEmptyMessageDelayed(0, 100);
                    break;
                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    };

    /**
     * Looks up the title, value, unit and stand views from rootView once. resetGraph later removes
     * and re-adds some of these same objects, so the layout must contain every one of these IDs.
     */
    public DataStreamGraphPage(Context context, RelativeLayout rootView, boolean compactMode) {
        super();
        this.context = context;
        // Raises the single graph's top margin from 30 to 45 before any renderer reads the array.
        this.margins[0] = 45;
        this.rootLayout = rootView;

        this.compactMode = compactMode;
        this.titleLayout = rootView
                .findViewById(R.id.ll_text_lis_title_layout);
        bottomtitleLayout = rootView.findViewById(R.id.bottom_show_title);
        this.groupTitleView = rootView.findViewById(R.id.customCombine_single_grap_title);
        this.singleValueView = rootView.findViewById(R.id.customCombine_single_value);
        // With the temp flag on, the value view background becomes fully transparent (colour int
        // 0).
        if (AppSettings.isTempFlag()) {
            singleValueView.setBackgroundColor(0);
        }
        this.standValueView = rootView.findViewById(R.id.customCombine_standValue);
        this.standRangeView = rootView.findViewById(R.id.custom_stand_value);
        this.unitView = rootView.findViewById(R.id.customCombine_unit);
    }

    /**
     * Shows the zoom hint toast at most once per instance, tracked by zoomTipShown.
     */
    private void showZoomTip() {
        if (!zoomTipShown) {
            ToastUtils2.showToast(context, R.string.tv_datastream_support_zoom);
            zoomTipShown = true;
        }
    }

    private boolean touchEnabled = false;

    /**
     * With enabled true, installs a new ZoomTouchListener on the root layout, bound to the given
     * renderer and using a threshold of 10; with false it only records the flag.
     */
    private void setTouchZoom(boolean enabled, DefaultRenderer renderer) {

        touchEnabled = enabled;
        if (touchEnabled) {
            ZoomTouchListener zoomTouchListener = new ZoomTouchListener();
            zoomTouchListener.setRenderer(renderer);
            zoomTouchListener.setThreshold(10.0f);
            zoomTouchListener.setClickInstance(this);
            rootLayout.setOnTouchListener(zoomTouchListener);
        }
    }

    public void setStandValueVisible(boolean visible) {
        this.standValueShown = visible;
        if (visible)
            standValueView.setVisibility(View.VISIBLE);
        else {
            standValueView.setVisibility(View.GONE);
        }
    }

    /**
     * Sample mode forces both stand views visible. Leaving it hides them only when
     * setStandValueVisible has not asked for them. The samples are kept for findBeanByValue.
     */
    public void setSampleMode(boolean enable, List<List<DsBean>> samples) {
        sampleMode = enable;
        if (sampleMode) {
            standRangeView.setVisibility(View.VISIBLE);
            standValueView.setVisibility(View.VISIBLE);
        } else {
            if (!standValueShown) {
                standRangeView.setVisibility(View.GONE);
                standValueView.setVisibility(View.GONE);
            }
        }

        updateStandRangeText(sampleMode);

        this.dataSamples = samples;
    }

    /**
     * Uses the plain stand-range text, or that text followed by the sample label in parentheses
     * when sample mode is on.
     */
    private void updateStandRangeText(boolean sampleModeEnabled) {
        String tips = this.context.getString(R.string.tv_datastream_stand_range);
        if (sampleModeEnabled)
            tips = this.context.getString(R.string.tv_datastream_stand_range) + "(" + this.context.getString(R.string.sample_datastream) + ")";
        this.standRangeView.setText(tips);
    }

    public void setGraphListener(ChartCallbacks.SingleGraphListener listener) {
        this.graphListener = listener;
    }

    /**
     * Removes every child of the root, including the title layouts that the init methods re-add. A
     * count of 0 is treated as 1, so resetGraph(0, false) builds a single graph.
     */
    public void resetGraph(int graphCount, boolean sampleMode) {
        this.rootLayout.removeAllViews();
        if (graphCount == 0)
            this.graphCount = 1;
        else
            this.graphCount = graphCount;

        if (this.graphCount == 1) {
            groupTitleView.setText("");
            unitView.setText("");
            singleValueView.setText("");
            standValueView.setText("");

            this.initSingleGraph(sampleMode);
        } else {
            // The reference lines belong to the single graph's gauge, so a combined graph hides
            // them and unlocks the range.
            if (referenceLineHelper != null) {
                rangeLocked = false;
                referenceLineHelper.setVisible(false);
            }
            this.initCombinedGraph(sampleMode);
        }
    }

    /**
     * Order matters here. The renderer is configured before the chart is built on it. The graph
     * view sits below the title, and the slide gauge is added last with the same params so it
     * overlays the plot. The reference-line helper starts hidden, the warning sound is loaded for
     * checkValueInRange, and touch zoom is installed only in sample mode.
     */
    public void initSingleGraph(boolean sampleMode) {
        singleRenderer = new DataStreamSeriesRenderer();
        singleSeries = new XYSeries("");

        // Kept in refreshTask so clearGraphData can cancel it.
        refreshTask = new TimerTask() {
            @Override
            public void run() {
                graphView.repaint();
            }
        };
        titleLayout.setVisibility(View.VISIBLE);
        configureSingleRenderer();
        chart = new DataStreamChart(singleRenderer, singleSeries);
        this.graphView = new DataStreamGraphicalView(context, chart);
        measureSubject = new GaugeMeasure(graphView, singleRenderer);
        this.rootLayout.addView(titleLayout);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.BELOW, R.id.ll_text_lis_title_layout);
        this.rootLayout.addView(graphView, layoutParams);
        // Inflated without a parent, so the layout params passed to addView decide its placement.
        slideGauge = (SlideGaugeLayout) LayoutInflater.from(context).inflate(R.layout.layer_reference_line, null);
        slideGauge.setPadding(margins[1], 0, margins[3], 0);
        this.rootLayout.addView(slideGauge, layoutParams);
        slideGauge.setMeasureSubject(measureSubject);
        referenceLineHelper = new ReferenceLineHelper(slideGauge, context);
        referenceLineHelper.setVisible(false);
        referenceLineHelper.setOnSettingListener(this);

        mPlayer = MediaPlayer.create(context, R.raw.warning);

        setTouchZoom(sampleMode, singleRenderer);
    }

    /**
     * Y zoom acts on the view alone, while X zoom also needs the renderer of the current mode.
     * Every click refreshes which buttons stay enabled.
     */
    private View.OnClickListener zoomClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.zoom_y_in)  // y 轴波形放大
            {
                ZoomHelper.zoomInY(graphView);
            } else if (v.getId() == R.id.zoom_y_out)
                ZoomHelper.zoomOutY(graphView);
            else if (v.getId() == R.id.zoom_x_in) {
                ZoomHelper.zoomInX(graphView,
                        graphCount == 1 ? singleRenderer : combinedRenderer);
            } else if (v.getId() == R.id.zoom_x_out) {
                ZoomHelper.zoomOutX(graphView,
                        graphCount == 1 ? singleRenderer : combinedRenderer);
            }

            updateZoomButtons();
        }
    };
    private boolean zoomTipShown = false;

    /**
     * Adds the Y and X zoom overlays to the root with the given params and wires all four buttons
     * to zoomClickListener. updateZoomButtons reads the current mode's renderer, so that renderer
     * must exist first.
     */
    private void initZoomButtons(RelativeLayout.LayoutParams layoutParams) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        zoomYLayout = (RelativeLayout) layoutInflater
                .inflate(R.layout.layout_graph_zoom_y, null);
        rootLayout.addView(zoomYLayout, layoutParams);
        zoomYInButton = zoomYLayout.findViewById(R.id.zoom_y_in);
        zoomYOutButton = zoomYLayout.findViewById(R.id.zoom_y_out);
        zoomYInButton.setOnClickListener(zoomClickListener);
        zoomYOutButton.setOnClickListener(zoomClickListener);

        zoomXLayout = (RelativeLayout) layoutInflater
                .inflate(R.layout.layout_graph_zoom_x, null);
        rootLayout.addView(zoomXLayout, layoutParams);
        zoomXInButton = zoomXLayout.findViewById(R.id.zoom_x_in);
        zoomXOutButton = zoomXLayout.findViewById(R.id.zoom_x_out);
        zoomXInButton.setOnClickListener(zoomClickListener);
        zoomXOutButton.setOnClickListener(zoomClickListener);
        updateZoomButtons();
    }

    /**
     * Disables a button once its limit is reached. Y uses ZoomHelper's static zoom level; X
     * compares the renderer's grid range with the configured range, so a grid range equal to
     * getMaxXRange disables zoom-out.
     */
    void updateZoomButtons() {
        zoomYOutButton.setEnabled(ZoomHelper.yZoomLevel != ZoomHelper.yZoomOutLimit);
        zoomYInButton.setEnabled(ZoomHelper.yZoomLevel != ZoomHelper.yZoomInLimit);

        DefaultRenderer renderer = graphCount == 1 ? singleRenderer
                : combinedRenderer;

        zoomXOutButton.setEnabled(DataStreamConfig.getMaxXRange() != renderer
                .getXGridRange());
        zoomXInButton.setEnabled(DataStreamConfig.getMinXRange() != renderer
                .getXGridRange());
    }

    /**
     * Builds the chart on a fresh renderer and dataset, then configures the renderer and adds one
     * empty series per graph before the view is attached. The graph sits between the top title and
     * the bottom label strip.
     */
    private void initCombinedGraph(boolean sampleMode) {
        this.combinedRenderer = new XYMultipleSeriesRenderer(this.graphCount);
        this.combinedDataset = new XYMultipleSeriesDataset();

        chart = new CombineDataStreamChart(combinedRenderer, combinedDataset);
        this.graphView = new DataStreamGraphicalView(context, chart);

        refreshTimer = new Timer();
        refreshTask = new TimerTask() {
            @Override
            public void run() {
                graphView.repaint();
            }
        };

        configureCombinedRenderer(this.combinedRenderer);
        initDataSeries();

        rootLayout.addView(titleLayout);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        layoutParams.addRule(RelativeLayout.BELOW, R.id.ll_text_lis_title_layout);
        // RelativeLayout resolves this rule by ID, so bottomtitleLayout can be added after the
        // graph view.
        layoutParams.addRule(RelativeLayout.ABOVE, R.id.bottom_show_title);
        layoutParams.setMargins(0, 10, 0, 10);
        graphView.setBackground(ContextCompat.getDrawable(context, R.drawable.faxian_bg));
        rootLayout.addView(graphView, layoutParams);

        rootLayout.addView(bottomtitleLayout);

        setTouchZoom(sampleMode, this.combinedRenderer);
    }

    public boolean isVisible() {
        return rootLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Sets shared styling, then one series renderer per graph whose colour, Y label format and
     * axis side depend on the series index.
     */
    private void configureCombinedRenderer(XYMultipleSeriesRenderer renderer) {
        renderer.setAntialiasing(true);
        renderer.setBackgroundColor(Color.TRANSPARENT);
        renderer.setApplyBackgroundColor(true);
        // 设置图例文本大小
        renderer.setLegendTextSize(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 14, context.getResources()
                        .getDisplayMetrics()));
        // 设置轴标题文本大小
        renderer.setAxisTitleTextSize(16);
        // 设置图表标题文本大小
        renderer.setChartTitleTextSize(16);
        // 设置数字文本大小
        renderer.setLabelsTextSize(16);

        // Margin example: 3 series get 70 on both sides. 5 or 6 series widen the left to 210,
        // because yAxisAlignsAll puts four axes there. 7 or more series widen both sides to 210.
        if (this.graphCount <= 4) {
            renderer.setMargins(new int[]{30, 70, 30, 70});
        } else if ((this.graphCount > 4) && (this.graphCount <= 6)) {
            renderer.setMargins(new int[]{30, 210, 30, 70});
        } else {
            renderer.setMargins(new int[]{30, 210, 30, 210});
        }
        renderer.setmLegendMarginTop(60);
        renderer.setDynamicShowOverrideText(true);
        renderer.setXAxisColor(Color.argb(context.getResources().getInteger(
                R.integer.combined_graph_Xaxes_alpha), context.getResources()
                .getInteger(R.integer.combined_graph_Xaxes_red), context
                .getResources().getInteger(R.integer.combined_graph_Xaxes_green),
                context.getResources().getInteger(
                        R.integer.combined_graph_Xaxes_blue)));
        // 设置坐标轴线颜色
        renderer.setAxesColor(Color.BLACK);
        //Y 坐标颜色
        renderer.setYAxisColor(Color.BLACK);
        // 设置坐标轴标签、注释文本和刻度标签颜色
        if (AppSettings.isTempFlag()) {
            renderer.setLabelsColor(context.getResources().getColor(
                    R.color.important_for_content));
        } else {
            renderer.setLabelsColor(Color.BLACK);
        }
        // 设置X轴刻度线颜色
        if (AppSettings.isTempFlag()) {
            renderer.setXLabelsColor(context.getResources().getColor(
                    R.color.important_for_content));
        } else {
            renderer.setXLabelsColor(Color.argb(context.getResources().getInteger(
                    R.integer.combined_graph_XLables_alpha), context.getResources()
                    .getInteger(R.integer.combined_graph_XLables_red), context
                    .getResources().getInteger(R.integer.combined_graph_XLables_green),
                    context.getResources().getInteger(
                            R.integer.combined_graph_XLables_blue)));
        }
        // 设置网格颜色
        renderer.setGridColor(Color.argb(context.getResources().getInteger(
                R.integer.combined_graph_grid_alpha), context.getResources()
                .getInteger(R.integer.combined_graph_grid_red), context
                .getResources().getInteger(R.integer.combined_graph_grid_green),
                context.getResources().getInteger(R.integer.combined_graph_grid_blue)));
        // 设置X轴刻度数，或着说是X坐标个数
        renderer.setXLabels(18);
        // 设置X轴标签分划的个数,内部刻度
        renderer.setInnerXLabels(10);

        renderer.setYLabels(6);
        renderer.setYInnerLabels(5);
        // 设置Y轴控标与图的距离
        renderer.setYLabelsPadding(2);
        // 设置X轴标签的旋转角度
        renderer.setXLabelsAngle(30);
        renderer.setShowTickMarks(false);
        renderer.setShowGrid(true);

        // Starting Y range only; updateCombinedData calls ZoomHelper.updateYAxis for each series
        // afterwards.
        renderer.setYAxisMin(0);
        renderer.setYAxisMax(6);

        renderer.setXAxisMin(0);
        // The X window spans the configured maximum range, and the grid range is also the number
        // of points fillSeries keeps.
        renderer.setXAxisMax(DataStreamConfig.getMaxXRange());
        renderer.setXGridRange(DataStreamConfig.getMaxXRange());

        // A single format object, without grouping separators, is shared by every series' Y
        // labels.
        NumberFormat yLabelFormat = NumberFormat.getInstance();
        yLabelFormat.setGroupingUsed(false);
        NumberFormat xLabelFormat = NumberFormat.getInstance();
        xLabelFormat.setMaximumFractionDigits(0);
        // 设置X轴标签(刻度)显示格式
        renderer.setXLabelFormat(xLabelFormat);
        renderer.setShowUnit(false);

        XYSeriesRenderer r;
        int color = 0;
        for (int i = 0; i < this.graphCount; i++) {
            // The same index-based colour is used by addLabelView, so each bottom label matches
            // its line.
            color = DataStreamConfig.getSeriesColor(i);
            r = new XYSeriesRenderer();
            r.setColor(color);
            r.setLineWidth(4.0f);
            NumberFormat format = yLabelFormat;
            renderer.setYLabelFormat(format, i);
            renderer.setYLabelsColor(i, color);
            Align xAxisAlign = null;
            if (this.graphCount < 5)
                xAxisAlign = yAxisAlignsSplit[i];
            else
                xAxisAlign = yAxisAlignsAll[i];
            renderer.setYAxisAlign(xAxisAlign, i);
            renderer.setYLabelsAlign(yLabelAligns[i], i);
            renderer.addSeriesRenderer(r);
        }
    }

    /**
     * 初始化数据序列
     */
    private void initDataSeries() {
        // Adds one empty series per graph in index order, so dataset index i matches renderer
        // index i. A background thread then repaints once after 100 ms.
        XYSeries series = null;
        for (int i = 0; i < this.graphCount; i++) {
            series = new XYSeries("");
            this.combinedDataset.addSeries(series);
        }

        new Thread() {
            @Override
            public void run() {
                try {
                    sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                graphView.repaint();
            }
        }.start();
    }

    public DataStreamGraphicalView getGraphView() {
        return this.graphView;
    }

    /**
     * 更新单波形、多波形图数据
     *
     * @param values
     */
    public synchronized void updateCombinedData(List<List<DsBean>> values, long time, SerializableMap titles) {

        if (values == null || values.size() < graphCount) {
            return;
        }

        String normalUnit = FormatUtils.getNormalUnit(context);
        // The conversion type is set before any value is formatted in this pass.
        DataStreamUtil.setConversionType(FormatUtils.getConversionType(context), null);

        int start = 0;
        if (graphCount == 1) {
            updateSingleData(values.get(start), time, titles);
        } else {
            titleLayout.setVisibility(View.GONE);
            labelLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            labelLayoutParams.setMargins(140, 10, 140, 10);
            bottomtitleLayout.removeAllViews();
            for (int i = 0; i < this.graphCount; i++) {
                XYSeries singleSeries = combinedDataset
                        .getSeriesAt(i);
                List<DsBean> perValue = values.get(start + i);
                if (perValue == null || perValue.isEmpty()) {
                    break;
                }
                // The newest bean supplies the label text, the unit and the choice between text
                // and numeric plotting.
                DsBean bean_ = perValue.get(perValue.size() - 1);
                updateSeriesTitle(combinedRenderer, singleSeries, i, bean_, titles);
                // Text labels are rebuilt on every pass, so old ones are cleared first.
                if (combinedRenderer.getYLabelMap(i).size() != 0) {
                    combinedRenderer.getYLabelMap(i).clear();
                }
                // With no unit, values are treated as text states placed on the Y axis through the
                // label map; otherwise they are parsed as numbers.
                if (bean_ != null && StringUtils2.isEmpty(bean_.getUnit())) {
                    Map<String, Integer> yLabelMap = combinedRenderer.getYLabelMap(i);
                    boolean isDiagnoseSupport = app.diag.datastream.AppUtils.isDiagnoseRunning();
                    if (isDiagnoseSupport) {
                        yLabelMap.clear();
                    }
                    fillSeriesWithLabels(yLabelMap, singleSeries, time, values.get(i));
                    ZoomHelper.updateYAxis(combinedRenderer, singleSeries, time, i);
                } else {
                    double displayTime = time;
                    fillSeries(singleSeries, displayTime, values.get(i));
                    ZoomHelper.updateYAxis(combinedRenderer, singleSeries, displayTime, i);
                }
            }
        }

        graphView.repaint();
    }

    /**
     * With useNotChangeValueUnit true, every view takes the value colour. Otherwise the title uses
     * unitColor, and the unit and stand views use standValueColor. Both callers here pass false.
     */
    private void setValueColors(int unitColor, int valueColor,
                                int standValueColor, boolean useNotChangeValueUnit) {
        groupTitleView.setTextColor(useNotChangeValueUnit ? valueColor
                : unitColor); // 波形图上方数据流名

        singleValueView.setTextColor(valueColor);// 波形中间变换的值
        singleValueView.setTypeface(Typeface.DEFAULT);
        unitView.setTextColor(useNotChangeValueUnit ? valueColor
                : standValueColor);

        standValueView.setTextColor(useNotChangeValueUnit ? valueColor
                : standValueColor);
    }

    /**
     * Locks the range on the first call. It parses the reading, falling back to 0, and shows "max
     * - min" with at most two decimals, for example max 12.5 and min 3 give "12.5 - 3". The value
     * colour is red (231,57,56) when invalid is true, otherwise the resource colour.
     */
    private void updateRangeValue(DsBean bean, double min, double max) {
        if (!rangeLocked)
            lockRange(min, max);

        double value = 0;
        try {
            value = Double.parseDouble(bean.getValue());
        } catch (Exception e) {
            e.printStackTrace();
        }

        boolean invalid = (min < value || max > value);
        int unitColor = Color.rgb(49, 49, 49);
        if (AppSettings.isTempFlag()) {
            unitColor = context.getResources().getColor(R.color.important_for_content);
        }
        String unit = new DecimalFormat("0.##").format(max) + " - "
                + new DecimalFormat("0.##").format(min);
        standValueView.setText(unit);
        standValueView.setActivated(true);
        int unitValueColor = Color.rgb(231, 57, 56);
        if (!invalid) {
            unitValueColor = context.getResources().getColor(
                    R.color.datastream_show_value);
        }
        setValueColors(unitColor, unitValueColor, unitColor, false);
    }

    /**
     * A value of "1", compared case-insensitively, turns the readout red; any other value, such as
     * "0", uses the normal data colour.
     */
    private void setSingleValueColor(DsBean bean) {
        int unitColor = Color.rgb(49, 49, 49);
        if (AppSettings.isTempFlag()) {
            unitColor = context.getResources().getColor(R.color.important_for_content);
        }
        int unitValueColor = (bean.getValue() != null && bean.getValue()
                .compareToIgnoreCase("1") == 0) ? Color.rgb(231, 57, 56)
                : context.getResources().getColor(R.color.datastream_show_value);
        setValueColors(unitColor, unitValueColor, unitColor, false);
    }

    /**
     * Keeps the newest grid-range points and shifts X so the window scrolls with time. Example
     * with a grid range of 60, time 100 and 75 values: xRoundCount is 40 and start is 15, so
     * indexes 15..74 plot at x 40..99. A fractional time is truncated by the int cast.
     */
    private void fillSeries(XYSeries series, double time, List<DsBean> dataList) {
        series.clear();

        int toPointValueCount = combinedRenderer.getXGridRange();

        int xRoundCount = 0;
        if (time > toPointValueCount) {
            xRoundCount = (int) (time - toPointValueCount);
        }

        int size = dataList.size();
        int start = 0;
        if (size > toPointValueCount) {
            start = size - toPointValueCount;
        }

        for (int i = start; i < size; i++) {
            double displayX = xRoundCount + i - start;
            try {
                double displayY = Double.parseDouble(dataList.get(i).getValue());
                series.add(displayX, displayY);
            } catch (Exception e) {
                e.printStackTrace();
                series.add(displayX, 0);
            }

        }
    }

    /**
     * Uses the same window arithmetic as fillSeries, but passes each value as text to
     * ZoomHelper.addLabelPoint together with the series' label map.
     */
    private void fillSeriesWithLabels(Map<String, Integer> yLabelsMap, XYSeries series, double time, List<DsBean> dataList) {
        int toPointValueCount = combinedRenderer.getXGridRange();
        // Maximum number of data points on the graph at the same time(if more points then they wrapped)
        series.clear();

        int xRoundCount = 0;
        if (time > toPointValueCount) {
            xRoundCount = (int) (time - toPointValueCount);
        }

        int size = dataList.size();
        int start = 0;
        if (size > toPointValueCount) {
            start = size - toPointValueCount;
        }

        for (int i = start; i < size; i++) {
            int displayX = xRoundCount + i - start;
            String displayY = dataList.get(i).getValue();
            ZoomHelper.addLabelPoint(series, yLabelsMap, displayX, displayY);
        }
    }

    /**
     * Uses the title from the titles map when it has a non-empty entry for the bean name,
     * otherwise the name itself. The label text is "title value unit", for example "RPM 800 rpm".
     * The label is appended to the bottom strip, so the caller clears the strip first.
     */
    private void updateSeriesTitle(XYMultipleSeriesRenderer renderer,
                                   XYSeries singleSeries, int index, DsBean bean, SerializableMap titles) {
        String dataTitle_ = bean.getName();
        if (titles != null && titles.getMap() != null) {
            if (!TextUtils.isEmpty(titles.getMap().get(bean.getName()))) {
                dataTitle_ = titles.getMap().get(bean.getName());
            } else {
                dataTitle_ = bean.getName();
            }
        }
        String dataTitle = dataTitle_;
        String dataValue = bean.getValue();
        String dataUnit = bean.getUnit();
        StringBuilder displayBuilder = new StringBuilder();
        displayBuilder.append(dataTitle.trim()).append(" ").append(dataValue)
                .append(" ").append(dataUnit);
        if (this.graphCount == 1) {
            groupTitleView.setText(dataTitle);
            unitView.setText(dataUnit);
            singleValueView.setText(dataValue);

            if (standValueShown) {
                standValueView.setText(bean.getValue());
                setSingleValueColor(bean);
            }
            titleLayout.setVisibility(View.VISIBLE);
        } else {// 组合曲线图
            if (titleLayout.getVisibility() == View.VISIBLE) {
                titleLayout.setVisibility(View.GONE);
            }
        }

        // The unit becomes the Y axis title of this series index.
        renderer.setYTitle(dataUnit, index);
        addLabelView(displayBuilder.toString(), index);
    }

    /**
     * Returns null when there are no samples; otherwise it looks in the first sample list for a
     * bean whose value string equals the given value, and returns null if none matches.
     */
    private DsBean findBeanByValue(String value) {
        if ((dataSamples == null)
                || (dataSamples.size() == 0)) {
            return null;
        }

        for (int i = 0; i < dataSamples.size(); i++) {
            if (dataSamples.get(0).get(i).getValue().equals(value)) {
                return dataSamples.get(0).get(i);
            }
        }

        return null;
    }

    /**
     * Text colour and background are chosen by series index. Padding comes from the dp_20 and
     * dp_10 dimensions, and the text size is 14 sp.
     */
    private void addLabelView(String title, int index) {
        TextView label = new TextView(context);
        label.setText(title);
        label.setTextColor(DataStreamConfig.getSeriesColor(index));
        label.setGravity(Gravity.CENTER);
        label.setBackgroundResource(DataStreamConfig.getLabelBackground(index));

        int left = context.getResources().getDimensionPixelSize(R.dimen.dp_20);
        int top = context.getResources().getDimensionPixelSize(R.dimen.dp_10);
        int bottom = context.getResources().getDimensionPixelSize(R.dimen.dp_10);
        int right = context.getResources().getDimensionPixelSize(R.dimen.dp_10);

        label.setPadding(left, top, right, bottom);
        label.setTextSize(14);
        bottomtitleLayout.addView(label, labelLayoutParams);
    }

    /**
     * 清除图表中的数据
     */
    private synchronized void clearGraphData() {
        for (int i = 0; i < combinedDataset.getSeriesCount(); i++) {
            combinedDataset.getSeriesAt(i).clear();
        }
        graphView.repaint();
        refreshTask.cancel();
        chart.stopRefreshTimer();
    }

    /**
     * Stops the repaint loop first and resets the static zoom state. A combined graph also has its
     * data cleared, while a single graph only stops its chart timer. The lines are hidden and the
     * range unlocked, so the next lockRange starts afresh.
     */
    public void hideGraph() {
        refreshHandler.removeMessages(0);
        ZoomHelper.reset();

        rootLayout.setVisibility(View.GONE);
        if (combinedDataset != null) {
            clearGraphData();
        } else if (chart != null) {
            chart.stopRefreshTimer();
        }
        if (referenceLineHelper != null)
            referenceLineHelper.setVisible(false);
        rangeLocked = false;
    }

    public void showGraph() {
        rootLayout.setVisibility(View.VISIBLE);
        startRefresh();
    }

    /**
     * Starts the repaint loop, if not running, and the chart's own timer.
     */
    public void startRefresh() {
        // chart is set only by the init methods, so resetGraph must run before this.
        refreshHandler.sendEmptyMessage(0);
        chart.startTimer();
    }

    public boolean isRangeLocked() {
        return this.rangeLocked;
    }

    public double getLowerLimit() {
        return this.lowerLimit;
    }

    public double getUpperLimit() {
        return this.upperLimit;
    }

    public void lockRange(double min, double max) {
        this.referenceLineHelper.setVisible(true);
        applyLowerLimit(min, true, false);
        applyUpperLimit(max, true, false);
        this.referenceLineHelper.setRange(measureSubject, min, max);
        rangeLocked = true;
        refreshHandler.sendEmptyMessage(0);
    }

    private void applyLowerLimit(double value, boolean updateGauge, boolean autoConstraint) {

        double tempLower = Double.parseDouble(referenceLineHelper.valueFormat.format(value));
        boolean upperConstraint = rangeLocked && autoConstraint;
        boolean bLowerInvalid = upperConstraint && (tempLower > upperLimit);
        this.lowerLimit = bLowerInvalid ? upperLimit : tempLower;
        if (updateGauge) {
            this.referenceLineHelper.setLineValue(measureSubject, 1, this.lowerLimit);
            this.referenceLineHelper.moveLine(measureSubject, this.lowerLimit, 1, true);
        }
    }

    private void applyUpperLimit(double value, boolean updateGauge, boolean autoConstraint) {

        double tempUpper = Double.parseDouble(referenceLineHelper.valueFormat.format
                (value));
        boolean lowerConstraint = rangeLocked && autoConstraint;
        boolean bUpperInvalid = lowerConstraint && (tempUpper < lowerLimit);
        this.upperLimit = bUpperInvalid ? lowerLimit : tempUpper;
        if (updateGauge) {
            this.referenceLineHelper.setLineValue(measureSubject, 2, this.upperLimit);
            this.referenceLineHelper.moveLine(measureSubject, this.upperLimit, 2, true);
        }
    }

    /**
     * 配置单波形图渲染器
     */
    private void configureSingleRenderer() {
        if (AppSettings.useTransparentBackground()) {
            singleRenderer.setBackgroundColor(Color.TRANSPARENT);
        } else {
            singleRenderer.setBackgroundColor(Color.WHITE);
        }
        singleRenderer.setApplyBackgroundColor(true);

        singleRenderer.setAxisTitleTextSize(16);
        singleRenderer.setChartTitleTextSize(16);
        singleRenderer.setLabelsTextSize(16);
        singleRenderer.setLegendTextSize(15);
        singleRenderer.setPointSize(5);
        singleRenderer.setMargins(this.margins);

        singleRenderer.setShowLabels(true);
        singleRenderer.setDynamicShowOverrideText(true);

        singleRenderer
                .setAxesColor(Color.argb(context.getResources().getInteger(
                        R.integer.graph_axes_alpha), context.getResources()
                        .getInteger(R.integer.graph_axes_red), context.getResources()
                        .getInteger(R.integer.graph_axes_green), context.getResources()
                        .getInteger(R.integer.graph_axes_blue)));
        singleRenderer.setGridColor(Color.argb(context.getResources().getInteger(
                R.integer.graph_grid_alpha), context.getResources().getInteger(
                R.integer.graph_grid_red), context.getResources().getInteger(
                R.integer.graph_grid_green), context.getResources().getInteger(
                R.integer.graph_grid_blue)));

        if (AppSettings.isTempFlag()) {
            int color = context.getResources().getColor(
                    R.color.important_for_content);
            singleRenderer.setLabelsColor(color);
            singleRenderer.setXLabelsColor(color);
            singleRenderer.setYLabelsColor(color);
        } else {
            singleRenderer.setLabelsColor(Color.BLACK);
            singleRenderer.setYLabelsColor(Color.argb(context.getResources()
                            .getInteger(R.integer.graph_XLables_alpha),
                    context.getResources().getInteger(R.integer.graph_XLables_red),
                    context.getResources().getInteger(R.integer.graph_XLables_green),
                    context.getResources().getInteger(R.integer.graph_XLables_blue)));

            singleRenderer.setXLabelsColor(Color.argb(context.getResources()
                            .getInteger(R.integer.graph_YLables_alpha),
                    context.getResources().getInteger(R.integer.graph_YLables_red),
                    context.getResources().getInteger(R.integer.graph_YLables_green),
                    context.getResources().getInteger(R.integer.graph_YLables_blue)));
        }
        singleRenderer.setShowGrid(true);
        singleRenderer.setYLabelsAlign(Align.RIGHT);

        singleRenderer.setYLabels(6);
        singleRenderer.setYInnerLabels(5);
        singleRenderer.setYLabelsAngle(0.0f);

        NumberFormat yLabelFormat = NumberFormat.getInstance();

        yLabelFormat.setGroupingUsed(false);
        singleRenderer.setYLabelFormat(yLabelFormat);
        singleRenderer.setShowTickMarks(false);

        NumberFormat xLabelFormat = NumberFormat.getInstance();
        xLabelFormat.setMaximumFractionDigits(0);
        singleRenderer.setXLabelFormat(xLabelFormat);

        singleRenderer.setXLabels(9);
        singleRenderer.setYLabelsPadding(2);
        singleRenderer.setXLabelsAngle(0.0f);
        singleRenderer.setXAxisMin(0);
        singleRenderer.setXAxisMax(DataStreamConfig.getMaxXRange());
        singleRenderer.setXGridRange(DataStreamConfig.getMaxXRange());

        singleRenderer.setYAxisMin(0);
        singleRenderer.setYAxisMax(1500);
        singleRenderer.setShowLegend(false);
        XYSeriesRenderer renderer = new XYSeriesRenderer();
        renderer.setShowLegendItem(false);
        renderer.setLineWidth(4.0f);
        singleRenderer.addSeriesRenderer(renderer);

        yMinCache = singleRenderer.getYAxisMin();
        yMaxCache = singleRenderer.getYAxisMax();
    }

    /**
     * Called when a reference line is dragged. Index 1 sets the lower limit, 2 the upper, and any
     * other value is ignored; autoConstraint is true, so a line cannot cross the other.
     */
    @Override
    public void onLimitChanged(int which, double limit) {
        if (which == 1) {
            applyLowerLimit(limit, true, true);
        } else if (which == 2) {
            applyUpperLimit(limit, true, true);
        }
    }

    /**
     * A null format falls back to the default-locale NumberFormat. A parse failure is logged and
     * gives 0.0. For example, with a US English default locale, "1,234.5" gives 1234.5.
     */
    private double parseNumber(NumberFormat format, String text) {
        double number = 0.0;
        if (format == null)
            format = NumberFormat.getInstance(Locale.getDefault());
        try {
            number = format.parse(text).doubleValue();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return number;
    }

    /**
     * Synchronized on the series, so clearing and refilling from different threads do not
     * interleave. The window arithmetic matches fillSeries, with a long time. The series is
     * cleared before the empty check, so null or empty input leaves it empty and returns without
     * repainting.
     */
    public void updateSingleData(List<DsBean> values, long time, SerializableMap titles) {
        synchronized (singleSeries) {
            this.currentTime = time;

            int toPointValueCount = singleRenderer.getXGridRange();
            // Maximum number of data points on the graph at the same time(if more points then they wrapped)

            long currentTime = this.currentTime;
            long xRoundCount = 0;
            if (currentTime > toPointValueCount) {// X轴依次往后移
                xRoundCount = currentTime - toPointValueCount;
            }

            singleSeries.clear();

            int size = 0;

            if ((values == null) || values.isEmpty()) {
                return;
            }

            // The unit comes from the newest bean and is trimmed, except that exactly three spaces
            // are kept as is. That string is not empty, so it takes the numeric branch.
            String unit = values.get(values.size() - 1).getUnit();
            if ((unit != null) && (!unit.equals("   "))) {
                unit = unit.trim();
            }

            String title = null;

            // With a titles map, the title is looked up by the first bean's name; empty results
            // fall back to that raw name.
            if (titles != null) {
                if (titles.getMap() != null) {
                    title = titles.getMap().get(values.get(0).getName());
                } else {
                    title = values.get(0).getName();
                }
            } else {
                title = values.get(0).getName();
            }

            // fall back to the raw name when no translated title is available
            if (TextUtils.isEmpty(title)) {
                title = values.get(0).getName();
            }
            title = title.trim();

            groupTitleView.setText(title);
            if (unit != null) {
                unitView.setText(unit);
            }
            singleValueView.setText(values.get(values.size() - 1).getValue());

            titleLayout.setVisibility(View.VISIBLE);

            if (singleRenderer.getYLabelMap().size() != 0) {
                singleRenderer.getYLabelMap().clear();
            }

            // An empty or null unit means text states: each value goes through the label map, and
            // the Y axis is sized by updateLabelYAxis.
            if (TextUtils.isEmpty(unit)) {
                Map<String, Integer> yLabelMap = singleRenderer.getYLabelMap();
                size = values.size();
                int start = 0;
                if (size > toPointValueCount) {
                    start = size - toPointValueCount;
                }
                int i = start;
                for (; i < size; i++) {
                    long x = i + xRoundCount - start;
                    String y = values.get(i).getValue();
                    ZoomHelper.addLabelPoint(singleSeries, yLabelMap, x, y);
                }
                ZoomHelper.updateLabelYAxis(singleRenderer, singleSeries, this.currentTime);
            } else {
                size = values.size();
                int start = 0;
                if (size > toPointValueCount) {
                    start = size - toPointValueCount;
                }
                int i = start;
                for (; i < size; i++) {
                    try {
                        Double value = Double.parseDouble(values.get(i).getValue());
                        singleSeries.add(xRoundCount + i - start, value);// 将点绘制到屏幕上
                    } catch (Exception e) {
                        e.printStackTrace();
                        singleSeries.add(xRoundCount + i - start, 0);// 将点绘制到屏幕上
                    }
                }

                // While locked, only the newest reading is checked against the limits.
                if ((values.size() != 0) && this.rangeLocked)// 校验数据是否合理
                {
                    checkValueInRange(values.get(values.size() - 1).getValue());
                }
                ZoomHelper.updateSingleYAxis(singleRenderer, singleSeries, this.currentTime);

                // If ZoomHelper changed the Y range, lockRange is reapplied with the same limits
                // so the gauge lines are repositioned for the new scale, for example when the axis
                // grows from 0..1500 to 0..3000. The caches are then updated.
                if (rangeLocked && (yMaxCache != this.getYAxisMax() || yMinCache != this.getYAxisMin())) {
                    this.lockRange(lowerLimit, upperLimit);

                    yMaxCache = this.getYAxisMax();
                    yMinCache = this.getYAxisMin();
                }
            }
        }
        graphView.repaint();
    }

    /**
     * The bounds are inclusive. With limits 10..90, "95" warns, "90" does not, and a non-numeric
     * "abc" also warns.
     */
    private void checkValueInRange(String value) {
        double v = 0.0;
        try {
            v = Double.parseDouble(value);
            if (v < lowerLimit || v > upperLimit) {
                playWarning(5);
            }
        } catch (NumberFormatException e) {
            playWarning(5);
        }
    }

    /**
     * Starts the warning sound loaded by initSingleGraph, so mPlayer exists only after a single
     * graph has been built.
     */
    public void playWarning(int count) {
        mPlayer.start();
    }

    /**
     * Reads the single renderer, so it is valid only after initSingleGraph.
     */
    public double getYAxisMax() {
        return this.singleRenderer.getYAxisMax();
    }

    public double getYAxisMin() {
        return this.singleRenderer.getYAxisMin();
    }

    /**
     * Clicks reported by the zoom touch listener are not acted on here.
     */
    @Override
    public void onViewClicked(View view) {

    }

    /**
     * Selection events from the zoom touch listener are not acted on here either.
     */
    @Override
    public void onViewSelected(View view, boolean isgone) {

    }
}
