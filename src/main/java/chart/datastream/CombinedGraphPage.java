/*
 * Draws live data-stream readings inside a supplied RelativeLayout, either as a single-stream
 * chart with a title bar, value, unit and draggable limit lines, or as a combined chart with one
 * colored series per stream and a legend strip below it. resetChart picks the mode from the stream
 * count and builds the renderer, chart and DataStreamGraphicalView, so it must run before
 * updateData, show or any zoom call. Each updateData batch is routed to updateSingleStream or to
 * the multi-series fill path and ends with graphView.refreshChart(). show and hide start and stop
 * a Handler loop that invalidates the view every 100 ms. The upper and lower limits are shared by
 * applyAutoScale, the setUpperLimit/setLowerLimit pair and onLimitChanged, and checkValueLimit
 * reads them to decide when to play the warning sound.
 */
package chart.datastream;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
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
import com.renvenix.diagnose.module.diagnose.model.SerializableMap;
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.diagnosemodule.bean.BasicDataStreamWithSubItemBean;
import com.renvenix.diagnosemodule.bean.BasicSampleDataStreamBean;
import com.renvenix.x431.diag.R;

import app.diag.datastream.AppInitializer;
import app.config2.ChartHelper;
import app.config2.DataStreamFilter;
import app.config2.DeviceUtils2;
import app.config2.DiagnoseUtils;
import app.config2.NetworkUtils2;
import app.diagnose.display.ChartStyle;
import app.diagnose.fragment.BaseDataStreamFragment;
import app.diagnose.fragment.DataStreamState;
import app.printer2.ToastUtils2;
import com.renvenix.framework.cache.PreferenceHelper;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class CombinedGraphPage implements ChartTouchListener.TouchCallback, ReferenceLineManager.LimitListener {
    private static final String TAG = "CustomCombinedGrapPage";
    /**
     * Type codes sent to ReferenceLineManager with each limit line and compared again in
     * onLimitChanged, so they must match the codes the manager reports back.
     */
    private final int LINE_TYPE_MAX = 1;
    private final int LINE_TYPE_MIN = 2;
    // chart state
    private boolean zoomEnabled = false;
    /**
     * Set to true only by applyAutoScale. While true, updateSingleStream checks each newest
     * reading against the limits and redraws the band whenever the Y range changes.
     */
    private boolean autoScale = false;
    private boolean showStandValue = false;
    private boolean remoteUser = false;
    /**
     * When this list is non-empty, every fill loop plots only samples whose
     * isbGrapValidDataFor94Type() is true. In updateData outside sub-item mode the entries also
     * serve as indexes into the incoming list of streams.
     */
    private ArrayList<Integer> selectedSns = new ArrayList<Integer>();
    /**
     * Current band edges. Both pass through referenceLineController.formatter before they are
     * stored.
     */
    private double upperLimit = 0;
    private double lowerLimit = 0;
    // chart margins
    private int[] margins = {30, 60, 20, 60};
    private boolean checkSampleStream = false;
    private ArrayList<BasicSampleDataStreamBean> sampleStreamList = null;

    /**
     * Y-axis side for each series index when fewer than five streams are shown, alternating in
     * pairs. Like the other two align tables it has eight entries, so a series index must stay
     * below 8.
     */
    private static Paint.Align[] alignsFewSeries = new Paint.Align[] {
            Paint.Align.LEFT, Paint.Align.LEFT,
            Paint.Align.RIGHT, Paint.Align.RIGHT,
            Paint.Align.LEFT, Paint.Align.LEFT,
            Paint.Align.RIGHT, Paint.Align.RIGHT
    };
    /**
     * Used for five or more streams: series 0 to 3 get a left axis and series 4 to 7 a right one.
     */
    private static Paint.Align[] alignsManySeries = new Paint.Align[] {
            Paint.Align.LEFT, Paint.Align.LEFT, Paint.Align.LEFT, Paint.Align.LEFT,
            Paint.Align.RIGHT, Paint.Align.RIGHT, Paint.Align.RIGHT, Paint.Align.RIGHT
    };
    /**
     * Y-label alignment for each series index, alternating right and left.
     */
    private static Paint.Align[] labelAligns = {
            Paint.Align.RIGHT, Paint.Align.LEFT,
            Paint.Align.RIGHT, Paint.Align.LEFT,
            Paint.Align.RIGHT, Paint.Align.LEFT,
            Paint.Align.RIGHT, Paint.Align.LEFT
    };
    private Context context;
    private RelativeLayout container;
    private LinearLayout titleLayout;
    private final LinearLayout customTitleLayout;
    private LinearLayout.LayoutParams titleParams;
    private LinearLayout bottomTitleLayout;
    private final LinearLayout titleConstraintLayout;
    private TextView graphTitleView;
    private TextView singleValueView;
    private TextView standValueView;
    private TextView customStandValueView;

    private TextView unitView;
    // graph data
    private AbstractChart chart;
    private DataStreamGraphicalView graphView;
    private int streamCount;
    private XYMultipleSeriesDataset dataset;
    private XYMultipleSeriesRenderer multiRenderer;
    private DataStreamSeriesRenderer streamRenderer;
    private XYSeries streamSeries;
    private LineMeasureHelper measureHelper;
    // internal logic helpers
    private SlideGaugeLayout slideGauge;
    private ReferenceLineManager referenceLineController;
    /**
     * Message 0 invalidates the graph and then schedules itself again. Because of that, one
     * startRefreshing call keeps the chart repainting until hide() removes the pending message.
     * The no-argument Handler binds to the looper of the thread that builds this page.
     */
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only code 0 is handled here; any other message goes to the default handler.
            if (msg.what != 0) {
                super.handleMessage(msg);
            } else {
                if (graphView != null) {
                    graphView.invalidate();
                }
                // keep redrawing every 100 ms, in one chain only
                refreshHandler.removeMessages(0);
                refreshHandler.sendEmptyMessageDelayed(0, 100);
            }
        }
    };
    private Timer refreshTimer;
    private TimerTask refreshTask;
    private MediaPlayer warningPlayer;
    // auto scale function
    private double minYAxis, maxYAxis;
    // zoom
    private boolean zoomTipShown = false;
    /**
     * Prints at most two fraction digits and drops trailing zeros: 3.5 prints as "3.5" and 7.0
     * prints as "7". setupDecimalFormat later fixes grouping and the decimal separator.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.##");
    /**
     * Y zoom goes straight to the graph view. X zoom also needs the active renderer:
     * streamRenderer when one stream is shown, otherwise multiRenderer. After every click the four
     * buttons' enabled states are recomputed.
     */
    private View.OnClickListener zoomClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.zoom_y_in) {
                ChartHelper.zoomYIn(graphView);
            } else if (v.getId() == R.id.zoom_y_out) {
                ChartHelper.zoomYOut(graphView);
            } else if (v.getId() == R.id.zoom_x_in) {
                ChartHelper.zoomXIn(graphView, streamCount == 1 ? streamRenderer : multiRenderer);
            } else if (v.getId() == R.id.zoom_x_out) {
                ChartHelper.zoomXOut(graphView, streamCount == 1 ? streamRenderer : multiRenderer);
            }
            updateZoomButtons();
        }
    };
    private RelativeLayout zoomXLayout, zoomYLayout;

    private TextView zoomYOutButton, zoomYInButton;

    private TextView zoomXOutButton, zoomXInButton;
    private ValueChangeHost.Listener callbackListener;
    /**
     * Maps a stream serial number to the sub-item indexes chosen for it. Single mode uses only the
     * first index. Combined sub-item mode assigns series positions in the map's key iteration
     * order, then in list order.
     */
    private HashMap<Integer, ArrayList<Integer>> subItemMap = new HashMap<Integer, ArrayList<Integer>>();
    /**
     * Sample count of the latest single-stream update. It fixes the x position of the newest
     * point.
     */
    private long lastTimes;

    /**
     * Picks the left margin (margins[0]) from a chain of device and product checks, then finds the
     * title views inside the container. Each later check overwrites earlier ones, so the last rule
     * that matches decides. For example, a device where isMaxlite() is true ends with 60, unless
     * isLegacyPad() also holds, in which case it ends with 45.
     */
    public CombinedGraphPage(Context context, RelativeLayout container, boolean isRemoteUser) {
        this.context = context;
        // Default is 30 dp converted to pixels. Every override below is a raw pixel count instead.
        this.margins[0] = (int) NetworkUtils2.dpToPx(30, context);
        // The "productType" preference defaults to an empty string, so a missing value falls
        // through to the default branch and keeps the dp-based margin.
        switch (PreferenceHelper.getInstance(context).getString("productType", "")) {
            case "ScanPad071":
            case "X431V":
            case "X431Pro":
            case "X431Pro2016":
                // The first product group gets 45 px below API 19 and 40 px otherwise, because the
                // API-19 branch and the later branch both set 40.
                if (Build.VERSION.SDK_INT < 19) {
                    this.margins[0] = 45;
                } else if (Build.VERSION.SDK_INT == 19) {
                    this.margins[0] = 40;
                } else {
                    this.margins[0] = 40;
                }
                break;
            case "Maximus2":
            case "XPDIII":
            case "X431PADV":
            case "X-431 PAD II":
            case "X431Pro4":
            case "PADIII2017":
                if (Build.VERSION.SDK_INT >= 19) {
                    this.margins[0] = 45;
                }
                break;
            default:
                break;
        }
        // Model checks match by substring, and any number of them can apply in turn.
        if (Build.MODEL != null){
            if (Build.MODEL.contains("TB-X704N")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    this.margins[0] = 45;
                }
            }
            if (Build.MODEL.contains("TB-8504F")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    this.margins[0] = (int) NetworkUtils2.dpToPx(30, this.context);
                }
            }
            if (Build.MODEL.contains("TB-X304F")) {
                if (DiagnoseUtils.isTb304Compatible(this.context)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                        this.margins[0] = 45;
                    }
                }
            }
            if (Build.MODEL.contains("X-431 PRO V4.0") || Build.MODEL.contains("X-431 PROSPLUS V4.0")) {
                this.margins[0] = 30;
            }
        }
        // A pad device on API 25 or higher is forced to 45, overriding every model rule above.
        if (DeviceUtils2.isPadDevice() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            this.margins[0] = 45;
        }
        if (AppInitializer.isMaxflex()) {
            this.margins[0] = 30;
        }
        if (AppInitializer.isPadiiiUsa()) {
            this.margins[0] = 45;
        }
        if (AppInitializer.isMaxlite()) {
            this.margins[0] = 60;
        }
        if (DiagnoseUtils.isLegacyPad(context)) {
            this.margins[0] = 45;
        }

        this.container = container;
        this.remoteUser = isRemoteUser;
        titleLayout = (LinearLayout) container.findViewById(R.id.ll_text_lis_title_layout);

        customTitleLayout = (LinearLayout) container.findViewById(R.id.lv_custom_title);
        bottomTitleLayout = (LinearLayout) container.findViewById(R.id.bottom_show_title);
        titleConstraintLayout = (LinearLayout) container.findViewById(R.id.customCombine_title_contrain);
        graphTitleView = (TextView) container.findViewById(R.id.customCombine_single_grap_title);
        singleValueView = (TextView) container.findViewById(R.id.customCombine_single_value);
        // Color 0 is fully transparent ARGB, so the value text shows no background of its own.
        singleValueView.setBackgroundColor(0);
        standValueView = (TextView) container.findViewById(R.id.customCombine_standValue);
        customStandValueView = (TextView) container.findViewById(R.id.custom_stand_value);
        unitView = (TextView) container.findViewById(R.id.customCombine_unit);
        setupDecimalFormat();
    }

    /**
     * The type argument is not read. Nothing plays unless initSingleChart has created the player,
     * and MediaPlayer.create may return null.
     */
    public void playWarning(int type) {
        if (warningPlayer != null) {
            warningPlayer.start();
        }
    }

    public boolean isShown() {
        return container.getVisibility() == View.VISIBLE;
    }

    /**
     * Adds one empty series per stream, so that dataset.getSeriesAt(i) in updateData and
     * updateCombinedSeries has a target for every index below streamCount. A background thread
     * then waits 100 ms before asking the view to refresh.
     */
    private void startDataRefresh() {
        for (int i = 0; i < streamCount; i++) {
            XYSeries series = new XYSeries("");
            series.setComBineSplitTitleValue(true);
            dataset.addSeries(series);
        }
        new Thread() {
            @Override
            public void run() {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                graphView.refreshChart();
            }
        }.start();
    }

    /**
     * Needs chart to exist, so resetChart must have run first. Repeated calls do not stack redraw
     * loops, because the handler removes message 0 before it posts it again.
     */
    public void startRefreshing() {
        refreshHandler.sendEmptyMessage(0);
        chart.startTimer();
    }

    /**
     * Empties the container and rebuilds everything for the new mode. A stream count of 0 is
     * treated as 1.
     */
    public void resetChart(int streamCount, boolean isAllowChangeXGrid) {
        container.removeAllViews();
        if (streamCount == 0) {
            this.streamCount = 1;
        } else {
            this.streamCount = streamCount;
        }
        // Clears the texts left over from the previous stream so the title bar starts empty until
        // the first update.
        if (this.streamCount == 1) {
            graphTitleView.setText("");
            unitView.setText("");
            singleValueView.setText("");
            standValueView.setText("");
            initSingleChart(isAllowChangeXGrid);
        } else {
            // The limit band exists only in single mode. Switching to several streams switches the
            // lines off and clears autoScale, so the band is drawn again from scratch on a later
            // return to single mode.
            if (null != referenceLineController) {
                autoScale = false;
                referenceLineController.setLineEnabled(false);
            }
            initMultiChart(isAllowChangeXGrid);
        }
    }

    /**
     * Builds the single-stream stack: renderer, series, chart and view, a measure helper tied to
     * both, then the title bar, the graph, and a slide gauge laid over the graph with the same
     * layout params. It ends by creating the reference-line manager with lines hidden and this
     * page as its callback, loading the warning sound and installing touch zoom.
     */
    public void initSingleChart(boolean isAllowChangeXGrid) {
        streamRenderer = new DataStreamSeriesRenderer();
        // configureSingleRenderer later replaces these margins with the margins array.
        streamRenderer.setMargins(new int[]{20, 0, 60, 0});
        streamSeries = new XYSeries("");
        // Kept in a field so that clearSeriesAndStop can cancel it.
        refreshTask = new TimerTask() {

            @Override
            public void run() {
                graphView.refreshChart();
            }

        };
        titleLayout.setVisibility(View.VISIBLE);

        // Also records the initial Y range, 0 to 1500, as the baseline for the rescale test in
        // updateSingleStream.
        configureSingleRenderer();
        chart = new DataStreamChart(streamRenderer, streamSeries);
        graphView = new DataStreamGraphicalView(context, chart);
        measureHelper = new LineMeasureHelper(graphView, streamRenderer);

        container.addView(titleLayout);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.BELOW, R.id.ll_text_lis_title_layout);
        container.addView(graphView, params);

        // add slide gauge layout.
        LayoutInflater inflater = LayoutInflater.from(context);
        slideGauge = (SlideGaugeLayout) inflater.inflate(R.layout.layer_reference_line, null);
        // Padding the gauge with the chart's left and right margins gives it the same horizontal
        // extent as the plot area.
        slideGauge.setPadding(margins[1], 0, margins[3], 0);
        container.addView(slideGauge, params);
        // update measure subject
        slideGauge.setMeasureSubject(measureHelper);
        referenceLineController = new ReferenceLineManager(slideGauge, context);
        // Lines stay hidden until applyAutoScale turns them on.
        referenceLineController.setLineEnabled(false);
        referenceLineController.setCallback(this);
        warningPlayer = MediaPlayer.create(context, R.raw.waring);
        setupZoomTouch(isAllowChangeXGrid, streamRenderer);
    }

    /**
     * Turns off grouping and forces '.' as the decimal separator whatever the device locale, so
     * 1234.5 always prints as "1234.5", never "1,234.5" or "1.234,5".
     */
    private void setupDecimalFormat() {
        decimalFormat.setGroupingUsed(false);
        DecimalFormatSymbols s = new DecimalFormatSymbols(Locale.ENGLISH);
        s.setDecimalSeparator('.');
        decimalFormat.setDecimalFormatSymbols(s);
    }

    /**
     * Linear search by id that returns the first match. It returns null for a null or empty list,
     * or when no entry matches.
     */
    private BasicSampleDataStreamBean findSampleStream(String strID) {
        if (null == this.sampleStreamList || sampleStreamList.size() == 0) {
            return null;
        }
        for (int i = 0; i < this.sampleStreamList.size(); i++) {
            if (this.sampleStreamList.get(i).getId().equals(strID)) {
                return this.sampleStreamList.get(i);
            }
        }
        return null;
    }

    /**
     * When bCase is true every label takes the value color. Every call in this class passes false,
     * so the title keeps the title color and the unit and standard value keep the unit color.
     */
    private void setTextColors(int title, int value, int unit, boolean bCase) {
        graphTitleView.setTextColor(bCase ? value : title);
        singleValueView.setTextColor(value);
        singleValueView.setTypeface(Typeface.DEFAULT);
        unitView.setTextColor(bCase ? value : unit);
        standValueView.setTextColor(bCase ? value : unit);
    }

    /**
     * Shows the sample range as "min - max" and colors the value by whether it falls inside that
     * range. If the band is not drawn yet, it first draws it at these bounds; that sets autoScale,
     * so later calls leave the lines where the user moved them. Because it goes through
     * applyAutoScale, it needs the single-chart reference-line manager.
     */
    private void updateRangeValue(BasicDataStreamBean dataList, double db_max,
                                  double db_min) {
        if (!this.autoScale) {
            applyAutoScale(db_max, db_min);
        }
        int color = context.getResources().getColor(R.color.datastream_show_value);
        int titleClr = Color.rgb(49, 49, 49);
        if (AppInitializer.isUpgradeEnabled()) {
            titleClr = Color.WHITE;
        }
        double value = dataList.getDbValue();
        // The comparisons are strict, so a value equal to a bound counts as in range. A NaN value
        // fails both comparisons and also counts as in range.
        boolean bOutOfRange = db_max < value || db_min > value ? true : false;
        // For min 0.5 and max 3 the text reads "0.5 - 3".
        String strStandValue = decimalFormat.format(db_min) + " - " + decimalFormat.format(db_max);
        standValueView.setText(strStandValue);
        standValueView.setActivated(true);
        if (bOutOfRange) {
            setTextColors(titleClr, Color.rgb(231, 57, 56), titleClr, false);
        } else {
            setTextColors(titleClr, color, titleClr, false);
        }
    }

    /**
     * Builds the combined-chart stack: a renderer sized for streamCount, a dataset, the combined
     * chart and its view. The graph is placed between the top title bar and the bottom legend
     * strip.
     */
    private void initMultiChart(boolean isAllowChangeXGrid) {
        multiRenderer = new XYMultipleSeriesRenderer(streamCount);
        // configureMultiRenderer later overwrites these margins.
        multiRenderer.setMargins(new int[]{20, 0, 60, 0});
        dataset = new XYMultipleSeriesDataset();
        chart = new CombineDataStreamChart(multiRenderer, dataset);
        graphView = new DataStreamGraphicalView(context, chart);
        refreshTimer = new Timer();
        refreshTask = new TimerTask() {

            @Override
            public void run() {
                graphView.refreshChart();
            }

        };
        configureMultiRenderer(multiRenderer);
        // Must come after the dataset exists and streamCount is set, because it creates exactly
        // streamCount empty series.
        startDataRefresh();

        // add view to container
        container.addView(titleLayout);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.BELOW, R.id.ll_text_lis_title_layout);
        params.addRule(RelativeLayout.ABOVE, R.id.bottom_show_title);
        params.setMargins(0, 10, 0, 10);
        container.addView(graphView, params);


        // The field is looked up again only if it is still null. It is added back after
        // removeAllViews so the graph's ABOVE rule has a sibling to point at.
        if (bottomTitleLayout == null) {
            bottomTitleLayout = (LinearLayout) container.findViewById(R.id.bottom_show_title);
        }
        if (bottomTitleLayout != null) {
            container.addView(bottomTitleLayout);
        }
        setupZoomTouch(isAllowChangeXGrid, multiRenderer);
    }

    /**
     * Sets a fixed single-series style. The Y axis starts at 0 to 1500, and the X axis and grid
     * range span ChartStyle.getHeight() samples. Y labels use a NumberFormat without grouping; X
     * labels use a format with no fraction digits.
     */
    private void configureSingleRenderer() {
        streamRenderer.setBackgroundColor(0);
        streamRenderer.setApplyBackgroundColor(true);
        streamRenderer.setAxisTitleTextSize(30);
        streamRenderer.setChartTitleTextSize(30);
        streamRenderer.setLabelsTextSize(30);
        streamRenderer.setLegendTextSize(30);
        streamRenderer.setLegendValueTextSize(30);
        streamRenderer.setPointSize(5f);
        streamRenderer.setMargins(margins);
        streamRenderer.setShowLabels(true);
        streamRenderer.setDynamicShowOverrideText(true);
        // Axis color is put together from four integer resources: alpha, red, green and blue.
        streamRenderer.setAxesColor(Color.argb(context.getResources().getInteger(R.integer.graph_axes_alpha),
                context.getResources().getInteger(R.integer.graph_axes_red),
                context.getResources().getInteger(R.integer.graph_axes_green),
                context.getResources().getInteger(R.integer.graph_axes_blue)));
        streamRenderer.setGridColor(Color.argb(context.getResources().getInteger(R.integer.graph_grid_alpha),
                context.getResources().getInteger(R.integer.graph_grid_red),
                context.getResources().getInteger(R.integer.graph_grid_green),
                context.getResources().getInteger(R.integer.graph_grid_blue)));
        int colorCommon = context.getResources().getColor(R.color.umeng_socialize_text_share_content);
        streamRenderer.setLabelsColor(colorCommon);
        streamRenderer.setXLabelsColor(colorCommon);
        streamRenderer.setYLabelsColor(colorCommon);
        streamRenderer.setShowGrid(true);
        streamRenderer.setYLabelsAlign(Paint.Align.RIGHT);
        streamRenderer.setYLabels(6);
        streamRenderer.setYInnerLabels(5);
        streamRenderer.setYLabelsAngle(0);
        NumberFormat mNumberFormat = NumberFormat.getInstance();
        mNumberFormat.setGroupingUsed(false);
        streamRenderer.setYLabelFormat(mNumberFormat);
        streamRenderer.setShowTickMarks(false);
        NumberFormat mXFormat = NumberFormat.getInstance();
        mXFormat.setMaximumFractionDigits(0);

        streamRenderer.setXLabelFormat(mXFormat);
        // keep X 12(mins 1mins) labels in horizon and 9 when vertical
        if (ChartStyle.landscape) {
            streamRenderer.setXLabels(12);
            streamRenderer.setXLabelsShowSec(true);
        } else {
            streamRenderer.setXLabels(9);
        }
        streamRenderer.setYLabelsPadding(2);
        streamRenderer.setXLabelsAngle(0);
        streamRenderer.setXAxisMin(0);
        streamRenderer.setXAxisMax(ChartStyle.getHeight());
        streamRenderer.setXGridRange(ChartStyle.getHeight());
        streamRenderer.setYAxisMin(0);
        streamRenderer.setYAxisMax(1500);
        streamRenderer.setShowLegend(false);
        // The one series renderer: legend entry hidden and line width 4.
        XYSeriesRenderer renderer = new XYSeriesRenderer();
        renderer.setShowLegendItem(false);
        renderer.setLineWidth(4f);
        streamRenderer.addSeriesRenderer(renderer);
        // init min/max value
        minYAxis = streamRenderer.getYAxisMin();
        maxYAxis = streamRenderer.getYAxisMax();
    }

    /**
     * Styles the combined chart and creates one series renderer per stream, each with its own
     * color, Y-label format, label color, axis side and label alignment. The built-in legend
     * appears only when isMaxlite() is true. Otherwise the legend is hidden, and titles and values
     * go to bottomTitleLayout through addLegendItem and addValueItem.
     */
    private void configureMultiRenderer(XYMultipleSeriesRenderer mRenderer) {
        mRenderer.setAntialiasing(true);
        mRenderer.setBackgroundColor(0);
        mRenderer.setApplyBackgroundColor(true);

        int legendTextSize = 10;
        // 10 sp is converted to pixels for the current display density.
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, legendTextSize,
                context.getResources().getDisplayMetrics());
        if (AppInitializer.isMaxlite()) {
            mRenderer.setShowOneLineOnCombine(true);
            mRenderer.setLegendTextSize(18);
            mRenderer.setLegendValueTextSize(33);
        } else {
            mRenderer.setLegendTextSize(textSize);
            mRenderer.setLegendValueTextSize(textSize+15);
            mRenderer.setShowLegend(false);
        }
        mRenderer.setAxisTitleTextSize(22);
        mRenderer.setChartTitleTextSize(22);
        mRenderer.setLabelsTextSize(22);
        // The bottom margin becomes 210 only above six streams; both other branches give 70. The
        // second margin is 210 above four streams and 70 otherwise. For example, 3 streams give
        // {30, 70, 30, 70}, 5 give {30, 210, 30, 70} and 7 give {30, 210, 30, 210}.
        int right = 30;
        int bottomMargin = 70;
        if (streamCount > 6) {
            bottomMargin =  210;
        } else if (streamCount > 4) {
            bottomMargin =  70;
        } else {
            bottomMargin = 70;
        }

        if (AppInitializer.isMaxlite()) {
            int maxRightIcon = 80;
            right = maxRightIcon;
        }

        mRenderer.setMargins(new int[]{30,  streamCount > 6 ? 210 : streamCount > 4 ? 210 : 70, right, bottomMargin});

        mRenderer.setmLegendMarginTop(60);
        mRenderer.setDynamicShowOverrideText(true);
        mRenderer.setXAxisColor(Color.argb(context.getResources().getInteger(R.integer.combined_graph_Xaxes_alpha),
                context.getResources().getInteger(R.integer.combined_graph_Xaxes_red),
                context.getResources().getInteger(R.integer.combined_graph_Xaxes_green),
                context.getResources().getInteger(R.integer.combined_graph_Xaxes_blue)));

        mRenderer.setAxesColor(Color.BLACK);
        mRenderer.setYAxisColor(Color.BLACK);
        if (AppInitializer.isUpgradeEnabled()) {
            mRenderer.setLabelsColor(Color.WHITE);
            mRenderer.setXLabelsColor(Color.WHITE);
        } else {
            mRenderer.setLabelsColor(Color.BLACK);
            mRenderer.setXLabelsColor(context.getResources().getColor(R.color.umeng_socialize_text_share_content));
        }

        mRenderer.setGridColor(Color.argb(context.getResources().getInteger(R.integer.combined_graph_grid_alpha),
                context.getResources().getInteger(R.integer.combined_graph_grid_red),
                context.getResources().getInteger(R.integer.combined_graph_grid_green),
                context.getResources().getInteger(R.integer.combined_graph_grid_blue)));
        if (ChartStyle.landscape) {
            // When called from initMultiChart, the multiRenderer field and mRenderer are the same
            // object.
            multiRenderer.setXLabelsShowSec(true);
            mRenderer.setXLabels(12);
        } else {
            mRenderer.setXLabels(18);
        }

        mRenderer.setYLabels(6);
        mRenderer.setYInnerLabels(5);

        mRenderer.setYLabelsPadding(2);

        mRenderer.setXLabelsAngle(30);
        mRenderer.setShowTickMarks(false);
        mRenderer.setShowGrid(true);
        // Initial Y span of 0 to 6. Later updates change it per series through the ChartHelper
        // range calls.
        mRenderer.setYAxisMin(0);
        mRenderer.setYAxisMax(6);
        mRenderer.setXAxisMin(0);
        mRenderer.setXAxisMax(ChartStyle.getHeight());
        mRenderer.setXGridRange(ChartStyle.getHeight());
        NumberFormat mNumberFormat = NumberFormat.getInstance();
        mNumberFormat.setGroupingUsed(false);
        NumberFormat mXFormat = NumberFormat.getInstance();
        mXFormat.setMaximumFractionDigits(0);
        mRenderer.setXLabelFormat(mXFormat);
        mRenderer.setShowUnit(false);
        // Each index i gets ChartStyle.getColor(i), so the legend rows and value rows made later
        // with the same index share its color. For 3 streams, series 0 and 1 get a left axis and
        // series 2 a right one. For 6 streams, series 0 to 3 are on the left and 4 and 5 on the
        // right.
        for (int i = 0; i < streamCount; i++) {
            int color = ChartStyle.getColor(i);
            XYSeriesRenderer renderer = new XYSeriesRenderer();
            renderer.setColor(color);
            renderer.setLineWidth(4f);
            mRenderer.setYLabelFormat(mNumberFormat, i);
            mRenderer.setYLabelsColor(i, color);
            if (streamCount < 5) {
                mRenderer.setYAxisAlign(alignsFewSeries[i], i);
            } else {
                mRenderer.setYAxisAlign(alignsManySeries[i], i);
            }
            mRenderer.setYLabelsAlign(labelAligns[i], i);
            mRenderer.addSeriesRenderer(renderer);
        }
    }

    /**
     * Rebuilds the single series from the full history and updates the title, value, unit and
     * range texts. Plotting keeps only the last XGridRange samples, shifted so the newest sits
     * just below times. Example: times 500, grid 300 and 400 samples give cutoff 200 and start
     * 100, so samples 100 to 399 land at x 200 to 499. With times 50 and 50 samples, x runs from 0
     * to 49.
     */
    public void updateSingleStream(List<BasicDataStreamBean> dataListSrc, long times, SerializableMap translationMap) {
        List<BasicDataStreamBean> dataList;
        // Clearing and refilling happen under the series' lock. A null or empty input returns
        // right after the clear and leaves the chart empty.
        synchronized (streamSeries) {
            lastTimes = times;
            // display values from the most current series
            int height = streamRenderer.getXGridRange();
            long cutoffIndex = lastTimes > height ? lastTimes
                    - height : 0;
            streamSeries.clear();
            if (dataListSrc == null || dataListSrc.isEmpty()) {
                return;
            }
            // Sub-item data is reduced to one sub-item across all samples, picked by the first
            // index subItemMap holds for this serial number. That map entry must exist and be
            // non-empty.
            if (dataListSrc.get(0) instanceof BasicDataStreamWithSubItemBean) {
                dataList = new ArrayList<BasicDataStreamBean>();
                int subIndex = subItemMap.get(dataListSrc.get(0).getSn()).get(0);
                for (BasicDataStreamBean item : dataListSrc) {
                    BasicDataStreamWithSubItemBean subItem = (BasicDataStreamWithSubItemBean) item;
                    dataList.add((BasicDataStreamBean) subItem.getArrSubItemDataStream().get(subIndex));
                }
            } else {
                dataList = DataStreamFilter.filter(DiagnoseUtils.getLanguageCode(context), dataListSrc);
            }

            // The unit comes from the newest sample. A unit of exactly three spaces is left
            // untrimmed, so it stays non-empty and is plotted numerically. Any other blank unit
            // trims to "" and takes the text-label path below.
            String strUnit = dataList.get(dataList.size() - 1).getUnit();
            if (!"   ".equals(strUnit)) {
                strUnit = strUnit.trim();
            }
            String strTitle = "";
            // The title is translated when the map has an entry for it. A missing map or a null
            // entry falls back to the raw title. Both are trimmed.
            if (translationMap != null) {
                if (translationMap.getMap() != null) {
                    String strTemp = translationMap.getMap().get(dataList.get(0).getTitle());
                    strTitle = strTemp != null ? strTemp.trim() : dataList.get(0).getTitle().trim();
                } else {
                    strTitle = dataList.get(0).getTitle().trim();
                }
            } else {
                strTitle = dataList.get(0).getTitle().trim();
            }

            graphTitleView.setText(strTitle);
            unitView.setText(strUnit);
            singleValueView.setText(dataList.get(dataList.size() - 1).getValue());

            // A matching sample-stream range takes precedence over the bean's own standard value
            // text and coloring.
            if (checkSampleStream && !TextUtils.isEmpty(dataList.get(dataList.size() - 1).getId()) && findSampleStream(dataList.get(dataList.size() - 1).getId()) != null) {
                updateRangeValue(dataList
                        .get(dataList.size() - 1), findSampleStream(dataList.get(dataList.size() - 1).getId()).getDbMaximalValue(), findSampleStream(dataList.get(dataList.size() - 1).getId()).getDbLeastValue());
            } else {
                if (showStandValue) {
                    standValueView.setText(dataList.get(0).getStandardvalue());
                    // alarm value or not
                    setStandardValueColor(dataList.get(dataList.size() - 1));
                }
            }

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(30, 0, 30, 0);
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            params2.setMargins(25, 10, 0, 10);

            titleLayout.setVisibility(View.VISIBLE);
            titleLayout.setBackgroundResource(R.drawable.graph_bg);
            customTitleLayout.setBackgroundResource(R.drawable.graph_bg_title);
            titleLayout.setLayoutParams(params);
            titleConstraintLayout.setLayoutParams(params2);

            // The label map is emptied on every update, so the text labels describe only the
            // current window.
            if (streamRenderer.getYLabelMap().size() != 0) {
                streamRenderer.getYLabelMap().clear();
            }
            // With no unit, readings are treated as text. ChartHelper.addTextValue takes each
            // value along with yMarkerMap, and the labels are then updated for lastTimes.
            if (TextUtils.isEmpty(strUnit)) {
                Map<String, Integer> yMarkerMap = streamRenderer.getYLabelMap();
                int start = 0;
                int size = dataList.size();
                if (size > height) {
                    start = size - height;
                }

                for (int i = start; i < size; i++) {
                    // The validity filter applies only while a selection exists; with a null or
                    // empty selection every sample is plotted.
                    if (selectedSns == null || selectedSns.size() == 0 || dataList
                            .get(i).isbGrapValidDataFor94Type()) {
                        ChartHelper.addTextValue(streamSeries, yMarkerMap,
                                cutoffIndex + i - start, dataList.get(i).getValue());
                    }
                }
                ChartHelper.updateSingleSeriesLabels(streamRenderer, streamSeries,
                        lastTimes);
            } else {
                int start = 0;
                int size = dataList.size();
                if (size > height) {
                    start = size - height;
                }
                for (int i = start; i < size; i++) {
                    if (selectedSns == null || selectedSns.size() == 0 || dataList
                            .get(i).isbGrapValidDataFor94Type()) {
                        // NaN readings are plotted as 0 so the line has no gap.
                        if (dataList.get(i).getDbValue().isNaN()) {
                            streamSeries.add(cutoffIndex + i - start, 0);
                        } else {
                            streamSeries.add(cutoffIndex + i - start, dataList.get(i).getDbValue());
                        }
                    }
                }
                // The newest reading is compared with the band, and this may play the warning
                // sound.
                if (dataList.size() != 0 && autoScale) {
                    checkValueLimit(dataList.get(dataList.size() - 1).getValue());
                }

                ChartHelper.updateSingleSeriesRange(streamRenderer, streamSeries,
                        lastTimes);
                // If updateSingleSeriesRange rescaled the Y axis, the band is drawn again at the
                // same limit values so the lines follow the new scale. The baseline is then moved
                // to the new range.
                if (autoScale && (maxYAxis != getMaxYAxis() || minYAxis != getMinYAxis())) {
                    applyAutoScale(upperLimit, lowerLimit);
                    maxYAxis = getMaxYAxis();
                    minYAxis = getMinYAxis();
                }

            }
        }
        // Called outside the series lock.
        graphView.refreshChart();
    }

    /**
     * Synchronized on this page, which also serializes it with clearSeriesAndStop. A batch is
     * dropped when it is null, or when sub-item mode is off and it holds fewer streams than
     * streamCount. In combined mode, the bottom strip is emptied and refilled in two passes:
     * legend rows first, then value rows from updateSeriesTitleAndValue. With 2 streams the strip
     * reads legend0, legend1, value0, value1.
     */
    public synchronized void updateData(List<ArrayList<BasicDataStreamBean>> dataAllList, long times,
                                        SerializableMap translationMap) {
        if (dataAllList == null
                || (!DataStreamState.subItemMode && dataAllList.size() < streamCount)) {
            return;
        }
        DataStreamFilter.filter(DiagnoseUtils.getLanguageCode(context), null);

        if (streamCount == 1) {
            if (selectedSns != null && selectedSns.size() == 1) {
                // In sub-item mode the stream is found by the serial number of its first sample.
                // Otherwise the selected number is used directly as a list index and skipped when
                // it is out of range.
                if (DataStreamState.subItemMode) {
                    for (ArrayList<BasicDataStreamBean> data : dataAllList) {
                        if (data.size() == 0) {
                            continue;
                        }
                        if (data.get(0).getSn() == selectedSns.get(0)) {
                            updateSingleStream(data, times, translationMap);
                            break;
                        }
                    }
                } else {
                    if (dataAllList.size() > selectedSns.get(0)) {
                        updateSingleStream(dataAllList.get(selectedSns.get(0)), times, translationMap);
                    }
                }
            } else {
                // no selection, just take first selection.
                updateSingleStream(dataAllList.get(0), times, translationMap);
            }
        } else {
            titleLayout.setVisibility(View.GONE);
            titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            titleParams.setMargins(20, 10, 20, 10);
            if (bottomTitleLayout != null) {
                bottomTitleLayout.removeAllViews();
            }
            if (!DataStreamState.subItemMode) {
                for (int i = 0; i < streamCount; i++) {
                    XYSeries series = dataset.getSeriesAt(i);
                    List<BasicDataStreamBean> data;
                    // The selection is used as an index map only when it names exactly streamCount
                    // streams; otherwise series i takes list i.
                    if (selectedSns != null
                            && selectedSns.size() == streamCount) {
                        data = dataAllList.get(selectedSns.get(i));
                    } else {
                        data = dataAllList.get(i);
                    }
                    // A null or empty list ends the pass, so later series get no legend row and no
                    // update in this batch.
                    if (data == null || data.isEmpty()) {
                        break;
                    }
                    BasicDataStreamBean dsItem = data.get(data.size() - 1);
                    addLegendItem(dsItem, translationMap, i);

                }
                for (int i = 0; i < streamCount; i++) {
                    XYSeries series = dataset.getSeriesAt(i);
                    List<BasicDataStreamBean> data;
                    if (selectedSns != null
                            && selectedSns.size() == streamCount) {
                        data = dataAllList.get(selectedSns.get(i));
                    } else {
                        data = dataAllList.get(i);
                    }
                    if (data == null || data.isEmpty()) {
                        break;
                    }
                    BasicDataStreamBean dsItem = data.get(data.size() - 1);
                    updateSeriesTitleAndValue(multiRenderer, series, i, dsItem, translationMap);
                    if (multiRenderer.getYLabelMap(i).size() != 0) {
                        multiRenderer.getYLabelMap(i).clear();
                    }
                    // Unlike updateSingleStream, the unit is not trimmed here, so a unit made only
                    // of spaces goes to the numeric path.
                    if (dsItem.getUnit().isEmpty()) {
                        Map<String, Integer> yMarkerMap = multiRenderer.getYLabelMap(i);
                        if (BaseDataStreamFragment.isChanged()) {
                            yMarkerMap.clear();
                        }
                        fillTextSeries(yMarkerMap, series, times, data);
                        ChartHelper.updateLabelRange(multiRenderer,
                                series, times, i);
                    } else {
                        fillDoubleSeries(series, times, data);
                        ChartHelper.updateNumericRange(multiRenderer,
                                series, times, i);
                    }
                }
            } else {
                updateCombinedSeries(dataAllList, times, translationMap);
            }
        }

        graphView.refreshChart();
    }

    /**
     * Fills the combined chart in sub-item mode. Series slots are numbered in subItemMap key
     * order, then by each key's index list. For example, with keys iterated as 7 → [0, 2] and 9 →
     * [1], slot 0 is sub-item 0 of stream 7, slot 1 is sub-item 2 of stream 7 and slot 2 is
     * sub-item 1 of stream 9. The total count of chosen sub-items must not exceed the series
     * created in startDataRefresh.
     */
    private void updateCombinedSeries(List<ArrayList<BasicDataStreamBean>> allData, long times, SerializableMap translationMap) {
        if (allData.size() == 0) {
            return;
        }
        int comIndex = 0;
        for (Integer sn : subItemMap.keySet()) {
            for (int j = 0; j < allData.size(); j++) {
                ArrayList<BasicDataStreamBean> data = allData.get(j);
                // Lists that are empty, start with null, or belong to another serial number are
                // skipped.
                if (data.size() == 0 || data.get(0) == null || data.get(0).getSn() != sn) {
                    continue;
                }
                for (Integer index : subItemMap.get(sn)) {
                    XYSeries series = dataset.getSeriesAt(comIndex);
                    List<BasicDataStreamBean> streamBeanList = new ArrayList<BasicDataStreamBean>();
                    BasicDataStreamBean dsItem;
                    // Plain beans have no sub-items, so the whole list is used for every index
                    // listed under that key.
                    if (data.get(0) instanceof BasicDataStreamWithSubItemBean) {
                        for (BasicDataStreamBean item : data) {
                            BasicDataStreamWithSubItemBean subStreamBean = (BasicDataStreamWithSubItemBean) item;
                            streamBeanList.add((BasicDataStreamBean) subStreamBean.getArrSubItemDataStream().get(index));
                        }
                    } else {
                        streamBeanList = data;
                    }
                    if (streamBeanList.isEmpty()) {
                        // An empty extracted list stops the remaining indexes for this key but not
                        // the other keys.
                        break;
                    }
                    dsItem = streamBeanList.get(streamBeanList.size() - 1);
                    addLegendItem(dsItem, translationMap, comIndex);
                    if (multiRenderer.getYLabelMap(comIndex).size() != 0) {
                        multiRenderer.getYLabelMap(comIndex).clear();
                    }
                    comIndex++;
                }
            }
        }

        // The second pass walks the same order, so comIndex lands on the same slots as in the
        // legend pass.
        comIndex = 0;
        for (Integer sn : subItemMap.keySet()) {
            for (int j = 0; j < allData.size(); j++) {
                ArrayList<BasicDataStreamBean> data = allData.get(j);
                if (data.size() == 0 || data.get(0) == null || data.get(0).getSn() != sn) {
                    continue;
                }
                for (Integer index : subItemMap.get(sn)) {
                    XYSeries series = dataset.getSeriesAt(comIndex);
                    List<BasicDataStreamBean> streamBeanList = new ArrayList<BasicDataStreamBean>();
                    BasicDataStreamBean dsItem;
                    if (data.get(0) instanceof BasicDataStreamWithSubItemBean) {
                        for (BasicDataStreamBean item : data) {
                            BasicDataStreamWithSubItemBean subStreamBean = (BasicDataStreamWithSubItemBean) item;
                            streamBeanList.add((BasicDataStreamBean) subStreamBean.getArrSubItemDataStream().get(index));
                        }
                    } else {
                        streamBeanList = data;
                    }
                    if (streamBeanList.isEmpty()) {
                        break;
                    }
                    dsItem = streamBeanList.get(streamBeanList.size() - 1);
                    updateSeriesTitleAndValue(multiRenderer, series, comIndex, dsItem, translationMap);
                    if (multiRenderer.getYLabelMap(comIndex).size() != 0) {
                        multiRenderer.getYLabelMap(comIndex).clear();
                    }
                    if (dsItem.getUnit().isEmpty()) {
                        Map<String, Integer> yMarkerMap = multiRenderer.getYLabelMap(comIndex);
                        if (BaseDataStreamFragment.isChanged()) {
                            yMarkerMap.clear();
                        }
                        fillTextSeries(yMarkerMap, series, times, streamBeanList);
                        ChartHelper.updateLabelRange(multiRenderer,
                                series, times, comIndex);
                    } else {
                        fillDoubleSeries(series, times, streamBeanList);
                        ChartHelper.updateNumericRange(multiRenderer,
                                series, times, comIndex);
                    }

                    comIndex++;
                }
            }
        }

    }

    /**
     * Sets the series title, its current-value text and the renderer's Y title for slot i, then
     * appends a value row to the bottom strip. The title is translated only when the translation
     * is non-empty, and it is stored trimmed, with newlines turned into spaces and one trailing
     * space. The value has newlines turned into spaces and gets "(unit)" when the unit is not
     * blank, so value "12.5" with unit "V" becomes "12.5(V)".
     */
    private void updateSeriesTitleAndValue(XYMultipleSeriesRenderer mRenderer, XYSeries series, int i, BasicDataStreamBean dsItem, SerializableMap translationMap) {
        String strTitle = dsItem.getTitle();
        if (translationMap != null && translationMap.getMap() != null) {
            if (!TextUtils.isEmpty(translationMap.getMap().get(dsItem.getTitle()))) {
                strTitle = translationMap.getMap().get(dsItem.getTitle());
            } else {
                strTitle = dsItem.getTitle();
            }
        }
        String newKey = strTitle;
        String strValue = dsItem.getValue();
        String strUnit = dsItem.getUnit();
        StringBuilder builder = new StringBuilder();
        newKey = newKey.trim().replace("\n", " ");
        builder.append(newKey).append(" ");
        // Only the single-stream case writes to the top title bar; every other case hides it.
        if (streamCount == 1) {
            graphTitleView.setText(strTitle);
            unitView.setText(strUnit);
            singleValueView.setText(strValue);
            if (checkSampleStream && !TextUtils.isEmpty(dsItem.getId()) && findSampleStream(dsItem.getId()) != null) {
                double max = findSampleStream(dsItem.getId()).getDbMaximalValue();
                double min = findSampleStream(dsItem.getId()).getDbLeastValue();
                updateRangeValue(dsItem, max, min);
            } else {
                if (showStandValue) {
                    standValueView.setText(dsItem.getStandardvalue());
                    setStandardValueColor(dsItem);
                }
            }
            titleLayout.setVisibility(View.VISIBLE);
        } else {
            if (titleLayout.getVisibility() == View.VISIBLE) {
                titleLayout.setVisibility(View.GONE);
            }
        }

        series.setTitle(builder.toString());
        builder.delete(0, builder.length());
        builder.append(dsItem.getValue().replace("\n", " "));
        if (!TextUtils.isEmpty(strUnit.trim())) {
            builder.append("(").append(strUnit).append(")");
        }
        series.setCurrentValue(builder.toString());
        mRenderer.setYTitle(strUnit, i);
        addValueItem(builder.toString(), i);
    }

    /**
     * Same windowing as the single stream: the last XGridRange samples are shifted so the newest
     * sits just below times. The series is cleared first, so it always shows only the current
     * window.
     */
    private void fillTextSeries(Map<String, Integer> yMarkerMap, XYSeries series, double times,
                                List<BasicDataStreamBean> dataList) {
        int height = multiRenderer.getXGridRange();
        series.clear();
        int start = 0;
        int size = dataList.size();
        // Truncated to int before the x positions are computed.
        int cutoffIndex = (int) (times > height ? times - height : 0);
        if (size > height) {
            start = size - height;
        }

        for (int i = start; i < size; i++) {
            if (selectedSns == null || selectedSns.size() == 0 || dataList
                    .get(i).isbGrapValidDataFor94Type()) {
                ChartHelper.addTextValue(series, yMarkerMap, cutoffIndex + i - start,
                        dataList.get(i).getValue());
            }
        }
    }

    /**
     * Numeric version of the window fill. For times 120, grid 100 and 150 samples, cutoff is 20
     * and start is 50, so x runs from 20 to 119. NaN readings are stored as 0.
     */
    private void fillDoubleSeries(XYSeries series, double times, List<BasicDataStreamBean> dataList) {
        series.clear();

        int height = multiRenderer.getXGridRange();
        int start = 0;
        int size = dataList.size();
        long cutoffIndex = times > height ? (int) (times - height) : 0;
        if (size > height) {
            start = size - height;
        }
        for (int i = start; i < size; i++) {
            if (selectedSns == null || selectedSns.size() == 0 || dataList
                    .get(i).isbGrapValidDataFor94Type()) {
                if (dataList.get(i).getDbValue().isNaN()) {
                    series.add(cutoffIndex + i - start, 0);
                } else {
                    series.add(cutoffIndex + i - start, dataList.get(i).getDbValue());
                }
            }
        }
    }

    private void showZoomTip() {
        if (!zoomTipShown) {
            ToastUtils2.showToast(context, R.string.tv_datastream_support_zoom);
            zoomTipShown = true;
        }
    }

    /**
     * Installs a ChartTouchListener on the whole container, with the given renderer, a touch slop
     * of 10 and this page as its callback. When zoom is not allowed, no listener is set, and a
     * listener from an earlier call stays in place.
     */
    private void setupZoomTouch(boolean isAllow, DefaultRenderer renderer) {
        zoomEnabled = isAllow;
        if (zoomEnabled) {
            ChartTouchListener touchListener = new ChartTouchListener();
            touchListener.setRenderer(renderer);
            touchListener.setTouchSlop(10);
            touchListener.setListener(this);
            container.setOnTouchListener(touchListener);
        }
    }

    /**
     * Both button layouts are added with the same params. This must run before updateZoomButtons
     * is called, from the click listener or from anywhere else, because that method reads all four
     * buttons.
     */
    private void addZoomButtons(RelativeLayout.LayoutParams params) {
        LayoutInflater inflater = LayoutInflater.from(context);
        zoomYLayout = (RelativeLayout) inflater.inflate(R.layout.layout_graph_zoom_y,
                null);
        container.addView(zoomYLayout, params);
        zoomYInButton = (TextView) zoomYLayout.findViewById(R.id.zoom_y_in);
        zoomYOutButton = (TextView) zoomYLayout.findViewById(R.id.zoom_y_out);
        zoomYInButton.setOnClickListener(zoomClickListener);
        zoomYOutButton.setOnClickListener(zoomClickListener);

        zoomXLayout = (RelativeLayout) inflater.inflate(R.layout.layout_graph_zoom_x,
                null);
        container.addView(zoomXLayout, params);
        zoomXInButton = (TextView) zoomXLayout.findViewById(R.id.zoom_x_in);
        zoomXOutButton = (TextView) zoomXLayout.findViewById(R.id.zoom_x_out);
        zoomXInButton.setOnClickListener(zoomClickListener);
        zoomXOutButton.setOnClickListener(zoomClickListener);
        updateZoomButtons();
    }

    public boolean isAutoScale() {
        return autoScale;
    }

    /**
     * Turns the reference lines on and places both limits without clamping (bNeedCheck false),
     * then draws the band between them. Only after that does it set autoScale and kick the redraw
     * loop. It uses the manager and measure helper that only initSingleChart creates.
     */
    public void applyAutoScale(double upperLimit, double lowerLimit) {
        referenceLineController.setLineEnabled(true);
        this.setUpperLimit(upperLimit, true, false);
        this.setLowerLimit(lowerLimit, true, false);
        referenceLineController.drawRange(measureHelper, upperLimit, lowerLimit);
        autoScale = true;
        refreshHandler.sendEmptyMessage(0);
    }

    /**
     * The value is formatted and parsed back, so the stored limit has the formatter's precision.
     * While autoScale is on and checking is requested, the upper limit cannot drop below the
     * lower: with lower 10, a drag to 8 stores 10.
     */
    private void setUpperLimit(double value, boolean bNeedSetLine, boolean bNeedCheck) {
        String strTmp = referenceLineController.formatter.format(value);

        double upper2 = Double.parseDouble(strTmp);
        if (autoScale && bNeedCheck) {
            upper2 = (upper2 > lowerLimit) ? upper2 : lowerLimit;
        }
        this.upperLimit = upper2;
        if (bNeedSetLine) {
            referenceLineController.setLine(measureHelper, LINE_TYPE_MAX,
                    upper2);
            referenceLineController.drawLine(measureHelper, upper2,
                    LINE_TYPE_MAX, true);
        }
    }

    /**
     * Mirror of setUpperLimit: with upper 10 and checking on, a request for 12 stores 10.
     */
    private void setLowerLimit(double value, boolean bNeedSetLine, boolean bNeedCheck) {
        String strTmp = referenceLineController.formatter.format(value);
        double lower2 = Double.parseDouble(strTmp);
        if (autoScale && bNeedCheck) {
            lower2 = (lower2 < upperLimit) ? lower2 : upperLimit;
        }

        this.lowerLimit = lower2;
        if (bNeedSetLine) {
            referenceLineController.setLine(measureHelper, LINE_TYPE_MIN,
                    lower2);
            referenceLineController.drawLine(measureHelper, lower2,
                    LINE_TYPE_MIN, true);
        }
    }

    /**
     * Y zoom-out is disabled at ZOOM_NONE and Y zoom-in at ZOOM_MAX. X zoom-out is disabled when
     * the active renderer's grid range equals ChartStyle.getHeight(); X zoom-in is disabled when
     * it equals ChartStyle.getWidth().
     */
    public void updateZoomButtons() {
        zoomYOutButton.setEnabled(ChartHelper.zoomMode != ChartHelper.ZOOM_NONE);
        zoomYInButton.setEnabled(ChartHelper.zoomMode != ChartHelper.ZOOM_MAX);
        zoomXOutButton.setEnabled(ChartStyle.getHeight() != (streamCount == 1 ? streamRenderer : multiRenderer).getXGridRange());
        zoomXInButton.setEnabled(ChartStyle.getWidth() != (streamCount == 1 ? streamRenderer : multiRenderer).getXGridRange());
    }

    /**
     * Stops the redraw loop, resets ChartHelper's zoom state, hides the container and turns the
     * limit lines off. Clearing autoScale makes the next sample range in updateRangeValue draw the
     * band again.
     */
    public void hide() {
        refreshHandler.removeMessages(0);
        ChartHelper.resetZoomState();
        container.setVisibility(View.GONE);

        // dataset is set only once a combined chart has been built. It stays set after a switch
        // back to single mode, so this branch can run in either mode.
        if (null != dataset) {
            clearSeriesAndStop();
        }
        if (referenceLineController != null) {
            referenceLineController.setLineEnabled(false);
        }

        autoScale = false;
    }

    /**
     * Synchronized with updateData, so series are not emptied in the middle of a fill. Stopping
     * the chart timer is undone by show(), which calls chart.startTimer() again.
     */
    private synchronized void clearSeriesAndStop() {
        for (int i = 0; i < dataset.getSeriesCount(); i++) {
            XYSeries series = dataset.getSeriesAt(i);
            series.clear();
        }
        graphView.refreshChart();

        refreshTask.cancel();
        chart.stopRefreshTimer();
    }

    public void show() {
        container.setVisibility(View.VISIBLE);
        startRefreshing();
    }

    /**
     * Both TouchCallback methods are implemented with empty bodies.
     */
    @Override
    public void onClick2(View v) {

    }

    @Override
    public void onPressChange(View view, boolean pressed) {

    }

    public DataStreamGraphicalView getChartView() {
        return graphView;
    }

    /**
     * Adds one single-line value row in the series color, with ChartStyle's drawable for that
     * index. Nothing is added while the strip is null.
     */
    private void addValueItem(String value, int index) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(40, 0, 40, 10);
        TextView valueView = new TextView(context);
        valueView.setText(value);
        valueView.setTextColor(ChartStyle.getColor(index));
        valueView.setGravity(Gravity.CENTER);
        valueView.setBackgroundResource(ChartStyle.getDrawable(index));
        valueView.setPadding(20, 10, 10, 10);
        valueView.setTextSize(14);
        valueView.setSingleLine();
        if (bottomTitleLayout != null) {
            bottomTitleLayout.addView(valueView, params);
        }
    }

    /**
     * Adds a 60×10 px color bar in the series color next to the title, translated when a non-empty
     * translation exists.
     */
    private void addLegendItem(BasicDataStreamBean dsItem, SerializableMap translationMap, int index) {
        LinearLayout layoutItem = new LinearLayout(context);
        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        itemParams.setMargins(55, 0, 40, 10);
        String strTitle = dsItem.getTitle();
        if (translationMap != null) {
            if (translationMap.getMap() != null) {
                if (!TextUtils.isEmpty(translationMap.getMap().get(dsItem.getTitle()))) {
                    strTitle = translationMap.getMap().get(dsItem.getTitle());
                } else {
                    strTitle = dsItem.getTitle();
                }
            }
        }

        TextView colorTextView = new TextView(context);

        colorTextView.setWidth(60);
        colorTextView.setHeight(10);
        colorTextView.setBackgroundColor(ChartStyle.getColor(index));

        TextView valueTextView = new TextView(context);
        valueTextView.setText(strTitle);
        valueTextView.setTextColor(ChartStyle.getColor(index));
        valueTextView.setPadding(20, 10, 10, 10);
        valueTextView.setTextSize(14);

        layoutItem.setGravity(Gravity.CENTER_VERTICAL);
        layoutItem.addView(colorTextView);
        layoutItem.addView(valueTextView);
        if (bottomTitleLayout != null) {
            bottomTitleLayout.addView(layoutItem, itemParams);
        }
    }

    /**
     * Both getters read streamRenderer, so they need a single chart to have been built.
     * updateSingleStream uses them for its rescale test.
     */
    public double getMaxYAxis() {
        return streamRenderer.getYAxisMax();
    }

    public double getMinYAxis() {
        return streamRenderer.getYAxisMin();
    }

    public double getUpperLimit() {
        return upperLimit;
    }

    public double getLowerLimit() {
        return lowerLimit;
    }

    /**
     * Stores the given list reference itself. A null list is accepted: every check on it tests for
     * null first.
     */
    public void setSelectedSns(ArrayList<Integer> arrCurrChoiceSNFor94) {
        selectedSns = arrCurrChoiceSNFor94;
    }

    public void setSubItemMap(HashMap<Integer, ArrayList<Integer>> mapChoiceDSsn2SubItem) {
        subItemMap = mapChoiceDSsn2SubItem;
    }

    /**
     * Only toggles visibility here. The text is written in updateSingleStream and
     * updateSeriesTitleAndValue.
     */
    public void setShowStandValue(boolean bhave) {
        showStandValue = bhave;
        if (showStandValue) {
            standValueView.setVisibility(View.VISIBLE);
        } else {
            standValueView.setVisibility(View.GONE);
        }
    }

    private void setStandardValueColor(BasicDataStreamBean dsItem) {
        int titleColor = Color.rgb(49, 49, 49);
        int warningColor = Color.rgb(231, 57, 56);
        int showColor = context.getResources().getColor(R.color.datastream_show_value);
        if (AppInitializer.isUpgradeEnabled()) {
            titleColor = Color.WHITE;
        }
        int unitClr = titleColor;
        // A status of "1", compared ignoring case, shows the value in the warning color; any other
        // status, or null, shows the normal value color.
        if (dsItem.getValuestatus() != null && dsItem.getValuestatus().compareToIgnoreCase("1") == 0) {
            setTextColors(titleColor, warningColor, unitClr, false);
        } else {
            setTextColors(titleColor, showColor, unitClr, false);
        }
    }

    public void setCallbackListener(ValueChangeHost.Listener listener) {
        this.callbackListener = listener;
    }

    /**
     * Plays the warning when the newest text reading lies strictly outside the band. With upper
     * 100 and lower 10, "105" warns and "10" does not. Text that is not a number also warns.
     */
    private void checkValueLimit(String strValue) {
        try {
            double value = Double.parseDouble(strValue);
            double diffMax = value - upperLimit;
            double diffMin = value - lowerLimit;
            if (diffMax > 0 || diffMin < 0) {
                playWarning(5);
            }
        } catch (NumberFormatException e) {
            playWarning(5);
        }
    }

    /**
     * When sample checking is turned off while showStandValue is true, both labels stay visible.
     * The range label is updated before the list is stored.
     */
    public void setSampleStreamList(boolean bNeedCheckSampleDS, ArrayList<BasicSampleDataStreamBean> dataSampleStreamList) {

        checkSampleStream = bNeedCheckSampleDS;
        if (checkSampleStream) {
            customStandValueView.setVisibility(View.VISIBLE);
            standValueView.setVisibility(View.VISIBLE);
        } else {
            if (!showStandValue) {
                customStandValueView.setVisibility(View.GONE);
                standValueView.setVisibility(View.GONE);
            }
        }
        updateStandRangeLabel(checkSampleStream);
        this.sampleStreamList = dataSampleStreamList;
    }

    /**
     * With sample checking on, the label reads the standard-range text followed by the sample
     * label in parentheses.
     */
    private void updateStandRangeLabel(boolean bshowSampleDS) {
        String strRange = context.getString(R.string.tv_datastream_stand_range);
        if (bshowSampleDS) {
            strRange = context.getString(R.string.tv_datastream_stand_range) + "("
                    + context.getString(R.string.sample_datastream)
                    + ")";
        }
        customStandValueView.setText(strRange);
    }

    /**
     * A null format falls back to the default-locale instance. Text that cannot be parsed returns
     * 0; NumberFormat.parse reads only a leading number, so "12abc" gives 12.
     */
    private double parseNumber(NumberFormat mNumberFormat, String strNum) {
        double num = 0;
        if (mNumberFormat == null) {
            mNumberFormat = NumberFormat.getInstance(Locale.getDefault());
        }
        try {
            num = mNumberFormat.parse(strNum).doubleValue();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return num;
    }

    /**
     * Called by ReferenceLineManager when a line moves. Checking is passed as true, so while
     * autoScale is on the two lines cannot cross.
     */
    @Override
    public void onLimitChanged(int type, double newValue) {
        if (type == LINE_TYPE_MAX) {
            this.setUpperLimit(newValue, true, true);
        } else if (type == LINE_TYPE_MIN) {
            this.setLowerLimit(newValue, true, true);
        }
    }
}
