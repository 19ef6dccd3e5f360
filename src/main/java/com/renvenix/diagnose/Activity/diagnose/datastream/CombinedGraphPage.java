/*
 * Draws live data-stream values as a scrolling line chart inside a supplied RelativeLayout. It has
 * two modes: one channel with a title bar, value, reference range and draggable measuring lines,
 * or several channels sharing one chart with a legend row underneath. requestData must run first;
 * it empties the layout and builds the views, renderer, dataset and chart for the chosen mode.
 * Each data batch then goes through updateCombinedData, which picks streams by selectedIndexes or
 * subItemIndexes, refills every series with at most one visible window of points, updates titles,
 * units and Y axes, and refreshes the view. show starts a 100 ms repaint loop and the chart timer,
 * and hide stops the loop and clears the series. In single mode, a value outside the measuring
 * band plays an alarm sound.
 */
package com.renvenix.diagnose.Activity.diagnose.datastream;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint.Align;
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
import com.renvenix.diagnose.Activity.diagnose.fragment.DataStreamSelectFragment;
import com.renvenix.diagnose.Activity.diagnose.fragment.DataStreamShowFragment;
import com.renvenix.diagnose.Common.CommonUtils;
import com.renvenix.diagnose.Common.CommonUtils2;
import com.renvenix.diagnose.Common.FormatUtils;
import com.renvenix.diagnose.Common.DataStreamUtil;
import com.renvenix.diagnose.Common.ZoomHelper;
import com.renvenix.diagnose.module.diagnose.DataStreamConfig;
import com.renvenix.diagnose.module.diagnose.model.SerializableMap;
import com.renvenix.diagnose.utils.AppSettings;
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.diagnosemodule.bean.BasicDataStreamWithSubItemBean;
import com.renvenix.diagnosemodule.bean.BasicSampleDataStreamBean;
import com.renvenix.framework.cache.PreferenceHelper;
import app.printer2.ToastUtils2;
import com.renvenix.x431.diag.R;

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

/**
 * Receives touch callbacks from ZoomTouchListener, which it leaves empty, and measuring-line drags
 * from ReferenceLineHelper through onLimitChanged.
 */
public class CombinedGraphPage implements ZoomTouchListener.clickInstance, ReferenceLineHelper.OnSettingListener {
    private static final String TAG = "CustomCombinedGrapPage";
    private RelativeLayout rootLayout;//根布局
    /**
     * Set by setZoomTouch on each requestData. When it is false no new touch listener is
     * installed.
     */
    private boolean zoomEnabled = false;//是否具备放大缩小功能
    private Context context;
    private LinearLayout titleLayout;//根布局上面的基本信息
    private DataStreamGraphicalView graphView;
    /**
     * Holds the single-channel points and is also the lock object in updateSingleData. It stays
     * null until initSingleGraph runs, so single-channel updates need single mode set up first.
     */
    private XYSeries series; //单指的series
    private XYMultipleSeriesDataset combinedDataset;//多指的情况的数据
    private XYMultipleSeriesRenderer combinedRenderer;
    private DataStreamSeriesRenderer singleRenderer;//数据流绘图
    private AbstractChart chart;//数据流绘图对象
    private LinearLayout bottomTitleLayout;//底部的信息
    private LinearLayout.LayoutParams itemLayoutParams;
    private GaugeMeasure measureSubject;
    private SlideGaugeLayout slideGauge;  //测量表
    private ReferenceLineHelper referenceLineHelper;
    private MediaPlayer alarmPlayer;//警告
    private TextView graphTitleView;//单指的情况下的标题
    private TextView singleValueView;
    private TextView standardValueView; //参考值
    private TextView standardRangeView; //参考值的范围
    private TextView unitView;//单指的情况下的单位
    /**
     * The elapsed time from the last updateSingleData call. It decides where the visible X window
     * starts.
     */
    private long timeStamp;
    /**
     * Becomes true in startMeasure. hide and a switch to multi-channel mode reset it. While it is
     * true, new single values are checked against the band and dragged limits are clamped.
     */
    private boolean measuring = false; //是否开始测量
    /**
     * The current upper and lower measuring limits, always stored after rounding through
     * referenceLineHelper.valueFormat.
     */
    private double maxMeasured = 0d;
    private double minMeasured = 0d;
    /**
     * The single renderer's Y range from the last time the measuring lines were placed. When
     * auto-scaling moves the axis away from these values, updateSingleData places the lines again.
     */
    private double cachedYMin;
    private double cachedYMax;
    private RelativeLayout zoomYLayout;
    private RelativeLayout zoomXLayout;
    private TextView zoomYInButton;
    private TextView zoomYOutButton;
    private TextView zoomXInButton;
    private TextView zoomXOutButton;
    private boolean standardVisible = false;
    private boolean pinned = false;
    private Timer refreshTimer;
    private TimerTask refreshTask;
    /**
     * Chooses which streams are plotted. These are positions in the data list, or Sn values when
     * sub-item mode is on. When non-empty, it also makes the fill loops keep only points whose
     * isbGrapValidDataFor94Type is true.
     */
    private ArrayList<Integer> selectedIndexes = new ArrayList<Integer>();
    private final int MODE_SINGLE = 1;
    private final int MODE_COMBINED = MODE_SINGLE + 1;
    /**
     * 通道个数，0 按 1 处理，最多八个
     */
    private int seriesCount;
    /**
     * Y轴坐标的对其方式
     */
    private static Align[] yAxisAlignsSmall = new Align[]{Align.LEFT, Align.LEFT, Align.RIGHT, Align.RIGHT, Align.LEFT, Align.LEFT, Align.RIGHT, Align.RIGHT};

    /**
     * Used when there are five or more channels: the first four Y axes go on the left and the rest
     * on the right. The small table alternates pairs between the sides instead. Both tables have
     * eight entries, so a channel index above 7 would fall outside them.
     */
    private static Align[] yAxisAlignsLarge = new Align[]{Align.LEFT, Align.LEFT, Align.LEFT, Align.LEFT, Align.RIGHT, Align.RIGHT, Align.RIGHT, Align.RIGHT};

    /**
     * Alternates right and left so the labels of neighbouring axes face opposite ways. This keeps
     * two axes on the same side from printing over each other.
     */
    private static Align[] yLabelsAligns = new Align[]{Align.RIGHT, Align.LEFT, Align.RIGHT, Align.LEFT, Align.RIGHT, Align.LEFT, Align.RIGHT, Align.LEFT};
    //Y距离
    private int[] margins = {30, 60,
            20, 60};
    /**
     * When true, the reference range comes from the matching BasicSampleDataStreamBean instead of
     * the stream's own standard value.
     */
    private boolean sampleMode = false;//取样的标志
    private ArrayList<BasicSampleDataStreamBean> sampleDataStreams = null;

    /**
     * In sample mode both reference views are shown. Otherwise they are hidden only when
     * standardVisible is false, so a reference display turned on earlier survives leaving sample
     * mode.
     */
    public void setSampleData(boolean sampleMode, ArrayList<BasicSampleDataStreamBean> sampleDataStreams) {
        this.sampleMode = sampleMode;
        if (sampleMode) {//传过来的标志是取样的标志
            standardRangeView.setVisibility(View.VISIBLE);//显示参考文字
            standardValueView.setVisibility(View.VISIBLE);//显示参考值
        } else {
            if (!standardVisible) {//没有标准的参考值
                standardRangeView.setVisibility(View.GONE);
                standardValueView.setVisibility(View.GONE);
            }
        }
        // The caption is updated before the sample list is stored. The next data update reads the
        // new list.
        updateStandardRange(sampleMode);
        this.sampleDataStreams = sampleDataStreams;
    }

    /**
     * Searches the list in order and returns the first bean whose id equals the given id. It
     * returns null when the list is null, empty or has no match.
     */
    private BasicSampleDataStreamBean findSampleById(String id) {
        if (null != sampleDataStreams && sampleDataStreams.size() != 0) {
            for (int i = 0; i < sampleDataStreams.size(); i++) {
                if (sampleDataStreams.get(i).getId().equals(id)) {
                    return sampleDataStreams.get(i);
                }
            }
        }
        return null;
    }

    /**
     * Toggles only the value view. The range caption keeps whatever visibility setSampleData gave
     * it.
     */
    public void setStandardVisible(boolean standardVisible) {
        this.standardVisible = standardVisible;
        if (standardVisible) {
            standardValueView.setVisibility(View.VISIBLE);
        } else {
            standardValueView.setVisibility(View.GONE);
        }
    }

    /**
     * Message 0 repaints and then reposts itself every 100 ms. Other pending messages 0 are
     * dropped first, so only one repaint loop runs. Other messages go to the default handling.
     */
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (graphView != null) {
                        graphView.invalidate();
                    }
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
     * Picks the single chart's top margin, margins[0], from the stored product type, SDK level and
     * device model. The checks run in order and each match overwrites the last, so the final
     * matching rule wins. A large screen, for example, always ends at 45 whatever came before. It
     * then looks up the title, value, unit and reference views, which must already exist inside
     * rl.
     */
    public CombinedGraphPage(Context context, RelativeLayout rl, boolean pinned) {
        this.context = context;
        // The default is 30 dp converted to pixels. The rules below store raw pixel counts
        // instead.
        margins[0] = (int) CommonUtils2.dpToPx(30, this.context);
        String productType = PreferenceHelper.getInstance(context).getString("productType", "");
        int androidVersion = Build.VERSION.SDK_INT;
        // The preference defaults to "", so the switch never sees null. Types that match no case
        // keep the dp default.
        switch (productType) {
            case "XPDIII":
            case "Maximus2":
            case "X431PADV":
            case "X-431 PAD II":
            case "X431Pro4":
            case "PADIII2017":
                if (androidVersion >= 19) {
                    margins[0] = 45;
                }
                break;
            case "ScanPad071":
            case "X431Pro":
            case "X431V":
            case "X431Pro2016":
                // For this group, SDK levels below 19 get 45 and every other level gets 40.
                if (androidVersion < 19) {
                    margins[0] = 45;
                } else if (androidVersion == 19) {
                    margins[0] = 40;
                } else {
                    margins[0] = 40;
                }
                break;
            case "MaxGo":
                break;
        }
        // These device-model rules run after the product-type switch and can override its result.
        if (Build.MODEL != null && Build.MODEL.contains("TB-X704N")) {
            if (androidVersion >= 25) {
                margins[0] = 45;
            }
        }
        if (Build.MODEL != null && Build.MODEL.contains("TB-8504F")) {
            if (androidVersion >= 25) {
                margins[0] = (int) CommonUtils2.dpToPx(30, this.context);
            }
        }
        if (Build.MODEL != null && Build.MODEL.contains("TB-X304F")) {
            if (FormatUtils.isWideScreen(this.context)) {
                if (androidVersion >= 25) {
                    margins[0] = 45;

                }
            }
        }
        if (Build.MODEL != null && (Build.MODEL.contains("X-431 PRO V4.0") || Build.MODEL.contains("X-431 PROSPLUS V4.0"))) {
            margins[0] = 30;
        }
        // Later AppSettings checks override all the device rules above. The large-screen test,
        // which is last, overrides everything.
        if (CommonUtils.isPadModel() && androidVersion >= 25) {
            margins[0] = 45;
        }
        if (AppSettings.isMaxflex()) {
            margins[0] = 30;
        }
        if (AppSettings.isPadiiiUsa()) {
            margins[0] = 45;
        }
        if (AppSettings.isMaxlite()) {
            margins[0] = 60;
        }
        if (FormatUtils.isLargeScreen(this.context)) {
            margins[0] = 45;
        }
        this.rootLayout = rl;
        this.pinned = pinned;
        // The views are fetched once here because requestData calls removeAllViews on rootLayout.
        // These fields are the only handles left for adding the title and bottom layouts back.
        titleLayout = (LinearLayout) rootLayout.findViewById(R.id.ll_text_lis_title_layout);
        bottomTitleLayout = (LinearLayout) rootLayout.findViewById(R.id.bottom_show_title);
        graphTitleView = (TextView) rootLayout.findViewById(R.id.customCombine_single_grap_title);
        singleValueView = (TextView) rootLayout.findViewById(R.id.customCombine_single_value);
        singleValueView.setBackgroundColor(Color.TRANSPARENT);
        standardValueView = (TextView) rootLayout.findViewById(R.id.customCombine_standValue);
        standardRangeView = (TextView) rootLayout.findViewById(R.id.custom_stand_value);
        unitView = (TextView) rootLayout.findViewById(R.id.customCombine_unit);
        //设定格式
        configureFormat();

    }

    /**
     * Stores the caller's list itself. Null is allowed; every reader checks for null.
     */
    public void setSelectedIndexes(ArrayList<Integer> selectedIndexes) {
        this.selectedIndexes = selectedIndexes;
    }

    /**
     * Ensures the zoom-not-supported toast appears at most once per page instance.
     */
    private boolean zoomTipShown = false;

    private void showZoomNotSupported() {
        if (!zoomTipShown) {
            ToastUtils2.showToast(context, R.string.tv_datastream_support_zoom);
            zoomTipShown = true;
        }
    }

    /**
     * When enabled, installs a new ZoomTouchListener on the root layout. It is bound to the given
     * renderer, with threshold 10 and this page for click callbacks. When disabled, only the flag
     * changes.
     */
    private void setZoomTouch(boolean zoomEnabled, DefaultRenderer renderer) {
        this.zoomEnabled = zoomEnabled;
        if (this.zoomEnabled) {
            ZoomTouchListener zoomTouch  = new ZoomTouchListener();
            zoomTouch.setRenderer(renderer);
            zoomTouch.setThreshold(10);
            zoomTouch.setClickInstance(this);
            rootLayout.setOnTouchListener(zoomTouch);
        }

    }

    private ChartCallbacks.SingleGraphListener measureListener;
    /**
     * Prints at most two decimals and drops trailing zeros: 12.0 becomes "12" and 3.50 becomes
     * "3.5".
     */
    private DecimalFormat valueFormat = new DecimalFormat("0.##");

    /**
     * Turns grouping off and forces '.' as the decimal mark. Reference ranges then read like
     * 1234.5 even on locales that would print "1.234,5".
     */
    private void configureFormat() {
        valueFormat.setGroupingUsed(false);
        DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.ENGLISH);
        otherSymbols.setDecimalSeparator('.');
        valueFormat.setDecimalFormatSymbols(otherSymbols);
    }

    /**
     * Sets the range caption. In sample mode it appends the sample label in parentheses.
     */
    private void updateStandardRange(boolean sampleMode) {
        String standardvalue = context.getString(R.string.tv_datastream_stand_range);
        if (sampleMode) {
            standardvalue = context.getString(R.string.tv_datastream_stand_range) + "(" + context.getString(R.string.sample_datastream) + ")";
        }
        standardRangeView.setText(standardvalue);
    }

    //接口
    public void setMeasureListener(ChartCallbacks.SingleGraphListener measureListener) {
        this.measureListener = measureListener;
    }

    /**
     * Must be called before any data update or startRefresh, because it builds the chart and view
     * those calls use. A count of 0 is treated as one channel.
     */
    public void requestData(int seriesCount, boolean zoomEnabled) {
        // Removes every child, including the title and bottom layouts. The init methods add them
        // back from the cached fields.
        rootLayout.removeAllViews(); //清空数据
        if (seriesCount == 0) {     //如果是0就默认为1
            this.seriesCount = 1;
        } else {
            this.seriesCount = seriesCount;
        }
        //1个数据的时候
        if (this.seriesCount == 1) {
            // Clears the text left over from a previously shown single stream before the new chart
            // is built.
            graphTitleView.setText("");
            unitView.setText("");
            singleValueView.setText("");
            standardValueView.setText(""); //清除
            initSingleGraph(zoomEnabled);  //单指数据显示
        } else {        //多指的情况
            // Leaving single mode hides the measuring lines and clears the flag, so the next
            // single-mode session starts measuring again from scratch.
            if (referenceLineHelper != null) {
                measuring = false;
                referenceLineHelper.setVisible(false);
            }
            initCombinedGraph(zoomEnabled);

        }
    }

    /**
     * 单指
     * 初始化 单指显示的时候调用
     * 初始化对象 比如画图对象 设置图标信息 比如图标的坐标
     * 图标的测量对象 图标的风格
     *
     * @param zoomEnabled 是否具备放大缩小功能
     */
    public void initSingleGraph(boolean zoomEnabled) {
        //--------------->数据流图表对象
        singleRenderer = new DataStreamSeriesRenderer();
        // These margins are replaced when configureSingleRenderer applies the constructor-adjusted
        // margins array.
        singleRenderer.setMargins(new int[]{20, 0, 60, 0});
        series = new XYSeries("");//未显示数据的时候的对象
        // Held in refreshTask so clearSeries can cancel it. No timer is created for it in this
        // method.
        refreshTask = new TimerTask() {
            @Override
            public void run() {
                graphView.refresh(); //刷新
            }
        };
        titleLayout.setVisibility(View.VISIBLE);
        //设定单指的时候用到GraphicalView
        configureSingleRenderer();
        //数据流图表对象
        chart = new DataStreamChart(singleRenderer, series);
        graphView = new DataStreamGraphicalView(context, chart);
        // measureSubject is handed to the gauge overlay and to every ReferenceLineHelper call that
        // sets or moves a measuring line.
        measureSubject = new GaugeMeasure(graphView, singleRenderer);
        rootLayout.addView(titleLayout);//顶部基本信息
        // The same layout params are reused for the gauge overlay, so it covers exactly the
        // chart's area below the title bar.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
        lp.addRule(RelativeLayout.BELOW, R.id.ll_text_lis_title_layout);
        rootLayout.addView(graphView, lp);//添加图标
        //---------------->初始化测量对象
        slideGauge = (SlideGaugeLayout) LayoutInflater.from(context).inflate(R.layout.layer_reference_line, null);
        //设定数据流绘图的内容的位置
        slideGauge.setPadding(margins[1], 0, margins[3], 0);
        // The overlay was padded with the left and right margin entries (60 each) just above, so
        // the lines line up with the plot area, not the view edges.
        rootLayout.addView(slideGauge, lp);
        slideGauge.setMeasureSubject(measureSubject);
        // With this page as the listener, dragging a line calls onLimitChanged with line type 1
        // for the maximum and 2 for the minimum.
        referenceLineHelper = new ReferenceLineHelper(slideGauge, context);
        referenceLineHelper.setVisible(false);         //测量线开始不可见
        referenceLineHelper.setOnSettingListener(this);
        // 警告声音播放
        alarmPlayer = MediaPlayer.create(context, R.raw.warning);
        setZoomTouch(zoomEnabled, singleRenderer);
    }

    /**
     * Inflates the Y and X zoom overlays into the root layout with the given params and attaches
     * one shared click listener to all four buttons. It then sets their enabled state.
     */
    private void initZoomControls(RelativeLayout.LayoutParams lp) {
        LayoutInflater inflater = LayoutInflater.from(context);

        zoomYLayout = (RelativeLayout) inflater.inflate(R.layout.layout_graph_zoom_y, null);
        rootLayout.addView(zoomYLayout, lp);
        zoomYInButton = (TextView) zoomYLayout.findViewById(R.id.zoom_y_in);
        zoomYOutButton = (TextView) zoomYLayout.findViewById(R.id.zoom_y_out);
        zoomYInButton.setOnClickListener(zoomClickListener);
        zoomYOutButton.setOnClickListener(zoomClickListener);

        zoomXLayout = (RelativeLayout) inflater.inflate(R.layout.layout_graph_zoom_x, null);
        rootLayout.addView(zoomXLayout, lp);
        zoomXInButton = (TextView) zoomXLayout.findViewById(R.id.zoom_x_in);
        zoomXOutButton = (TextView) zoomXLayout.findViewById(R.id.zoom_x_out);
        zoomXInButton.setOnClickListener(zoomClickListener);
        zoomXOutButton.setOnClickListener(zoomClickListener);

        updateZoomButtons();
    }

    /**
     * Y zoom changes only the view. X zoom also receives the active renderer: the single one for
     * one channel, the combined one otherwise.
     */
    private View.OnClickListener zoomClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.zoom_y_in) {
                ZoomHelper.zoomInY(graphView);
            } else if (v.getId() == R.id.zoom_y_out) {
                ZoomHelper.zoomOutY(graphView);
            } else if (v.getId() == R.id.zoom_x_in) {
                ZoomHelper.zoomInX(graphView, seriesCount == 1 ? singleRenderer : combinedRenderer);
            } else if (v.getId() == R.id.zoom_x_out) {
                ZoomHelper.zoomOutX(graphView, seriesCount == 1 ? singleRenderer : combinedRenderer);
            }
            // Button state is recomputed after every click so a button greys out once its limit is
            // reached.
            updateZoomButtons();
        }
    };

    /**
     * Disables each button at its limit. Both renderers start with an X grid range equal to
     * DataStreamConfig.getMaxXRange(), so X zoom-out starts disabled. Must run after
     * initZoomControls has created the buttons.
     */
    void updateZoomButtons() {
        zoomYOutButton.setEnabled(ZoomHelper.yZoomLevel != ZoomHelper.yZoomOutLimit);
        zoomYInButton.setEnabled(ZoomHelper.yZoomLevel != ZoomHelper.yZoomInLimit);
        DefaultRenderer renderer = seriesCount == 1 ? singleRenderer : combinedRenderer;
        zoomXOutButton.setEnabled(DataStreamConfig.getMaxXRange() != renderer.getXGridRange());
        zoomXInButton.setEnabled(DataStreamConfig.getMinXRange() != renderer.getXGridRange());
    }

    /**
     * Builds a renderer sized for seriesCount channels, a dataset, the combined chart and its
     * view. It then places the view between the title and legend rows.
     */
    private void initCombinedGraph(boolean zoomEnabled) {
        combinedRenderer = new XYMultipleSeriesRenderer(seriesCount);
        // Overwritten by the margins that configureCombinedRenderer sets.
        combinedRenderer.setMargins(new int[]{20, 0, 60, 0});
        combinedDataset = new XYMultipleSeriesDataset();
        chart = new CombineDataStreamChart(combinedRenderer, combinedDataset);
        graphView = new DataStreamGraphicalView(context, chart);
        refreshTimer = new Timer();
        refreshTask = new TimerTask() {
            @Override
            public void run() {
                graphView.refresh();
            }
        };
        configureCombinedRenderer(combinedRenderer);
        initCombinedSeries();
        rootLayout.addView(titleLayout); //数据标题的
        // The graph sits below the title bar and above the legend row, with 10 px of space above
        // and below.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
        layoutParams.addRule(RelativeLayout.BELOW, R.id.ll_text_lis_title_layout);
        layoutParams.addRule(RelativeLayout.ABOVE, R.id.bottom_show_title); //与底部标题一直
        layoutParams.setMargins(0, 10, 0, 10);
        rootLayout.addView(graphView,layoutParams);//添加图标
        // The lookup is retried when the constructor found nothing. If it is still null, no legend
        // row is added and addLegendTitle does nothing.
        if (bottomTitleLayout == null) {
            bottomTitleLayout = (LinearLayout) rootLayout.findViewById(R.id.bottom_show_title);
        }
        if (bottomTitleLayout != null) {
            rootLayout.addView(bottomTitleLayout);
        }
        setZoomTouch(zoomEnabled, combinedRenderer);
    }

    public boolean isShown() {
        return rootLayout.getVisibility() == View.VISIBLE;
    }

    private void configureCombinedRenderer(XYMultipleSeriesRenderer renderer) {
        renderer.setAntialiasing(true);
        renderer.setBackgroundColor(Color.TRANSPARENT);
        renderer.setApplyBackgroundColor(true);
        // 10 sp converted to pixels for the current display. It is used for legend text outside
        // the Maxlite layout.
        float defaultSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                context.getResources().getDisplayMetrics());
        if (AppSettings.isMaxlite()) {
            renderer.setShowOneLineOnCombine(true);
            renderer.setLegendTextSize(18);
            renderer.setLegendValueTextSize(33);
        } else {
            renderer.setLegendTextSize(defaultSize);
            renderer.setLegendValueTextSize(defaultSize + 15);
            renderer.setShowLegend(false);  //不显示折线信息
        }
        //设置标题字体大小
        renderer.setAxisTitleTextSize(16);
        renderer.setChartTitleTextSize(16);
        renderer.setLabelsTextSize(16);  //标签大小
        // These values go into the second and fourth margin entries. With more than four channels
        // the second grows to 210, and with more than six the fourth does too. Six channels, for
        // example, give 210 and 70, matching yAxisAlignsLarge, which puts four axes on one side
        // and the rest on the other.
        int bottomMartin = 70;
        int topMartin = 70;
        if (this.seriesCount > 4) {
            topMartin = 210;
            if (this.seriesCount > 6) {
                bottomMartin = 210;
            }
        }
        renderer.setMargins(new int[]{30, topMartin, AppSettings.isMaxlite() ? 80 :
                30, bottomMartin});
        renderer.setmLegendMarginTop(60);
        renderer.setDynamicShowOverrideText(true);
        renderer.setXAxisColor(Color.argb(context.getResources().getInteger(R.integer.combined_graph_Xaxes_alpha),
                context.getResources().getInteger(R.integer.combined_graph_Xaxes_red),
                context.getResources().getInteger(R.integer.combined_graph_Xaxes_green),
                context.getResources().getInteger(R.integer.combined_graph_Xaxes_blue)));
        renderer.setAxesColor(Color.BLACK);  //坐标线的颜色
        renderer.setYAxisColor(Color.BLACK);
        // When the temp flag is set, labels are white. Otherwise they are black, with a content
        // color for the X labels.
        if (AppSettings.isTempFlag()) {
            renderer.setLabelsColor(Color.WHITE);
            renderer.setXLabelsColor(Color.WHITE);    //X坐标轴底部的文字
        } else {
            renderer.setLabelsColor(Color.BLACK);
            renderer.setXLabelsColor(context.getResources().getColor(R.color.important_for_content));    //X坐标轴底部的文字
        }
        renderer.setGridColor(Color.argb(
                context.getResources().getInteger(R.integer.combined_graph_grid_alpha),
                context.getResources().getInteger(R.integer.combined_graph_grid_red),
                context.getResources().getInteger(R.integer.combined_graph_grid_green),
                context.getResources().getInteger(R.integer.combined_graph_grid_blue)));   //网格的颜色
        // 18 X labels by default, or 12 when seconds are shown. The seconds flag is set on the
        // combinedRenderer field; this works because the caller passes that same object.
        int numberXLabels = 18;  //数量
        if (DataStreamConfig.showSeconds) {
            combinedRenderer.setXLabelsShowSec(true);  //显示时间
            numberXLabels = 12;
        }
        renderer.setXLabels(numberXLabels);
        renderer.setYLabels(6);
        renderer.setYInnerLabels(5);  //Y轴不算上标签的刻度
        renderer.setYLabelsPadding(2);   //坐标道列表的距离
        renderer.setXLabelsAngle(30);
        renderer.setShowTickMarks(false);
        renderer.setShowGrid(true);
        // Y starts at 0 to 6 until ZoomHelper.updateYAxis rescales each series. X covers the full
        // maximum range and the grid range starts there, which is the fully zoomed-out state.
        renderer.setYAxisMin(0);
        renderer.setYAxisMax(6);
        renderer.setXAxisMin(0);
        renderer.setXAxisMax(DataStreamConfig.getMaxXRange());
        renderer.setXGridRange(DataStreamConfig.getMaxXRange());
        // Default-locale format with grouping off, so a Y label reads 1200, not "1,200".
        NumberFormat nf = NumberFormat.getInstance();
        //不显示，逗号
        nf.setGroupingUsed(false);
        // No fractional digits, so X labels show whole time steps.
        java.text.NumberFormat xformat = java.text.NumberFormat.getInstance();
        xformat.setMaximumFractionDigits(0);
        renderer.setXLabelFormat(xformat); //时间显示的方式
        renderer.setShowUnit(false); //是否显示单位

        // Gives every channel i its own line renderer, color, Y label format and axis side. The
        // renderer index matches dataset series index i added in initCombinedSeries.
        for (int i = 0; i < seriesCount; i++) {  //每一个数据显示的颜色
            int seriesColor = DataStreamConfig.getSeriesColor(i);
            XYSeriesRenderer r = new XYSeriesRenderer();
            r.setColor(seriesColor);//每个折线的颜色
            r.setLineWidth(4);//每个折线的宽度
            renderer.setYLabelFormat(nf, i);
            renderer.setYLabelsColor(i, seriesColor); //Y轴标签的颜色
            renderer.setYAxisAlign(seriesCount < 5 ? yAxisAlignsSmall[i] : yAxisAlignsLarge[i], i); //Y坐标系的对其方式 左边还是右边
            renderer.setYLabelsAlign(yLabelsAligns[i], i);
            renderer.addSeriesRenderer(r);//添加渲染
        }

    }

    /**
     * Adds one empty series per channel so that dataset index, renderer index and legend color
     * index all match. It then refreshes the view once after a 100 ms pause on a separate thread.
     */
    private void initCombinedSeries() {
        //初始化的时候通道数量
        for (int i = 0; i < seriesCount; i++) {
            XYSeries newSeries = new XYSeries("");
            newSeries.setComBineSplitTitleValue(true);
            combinedDataset.addSeries(newSeries);
        }
        (new Thread() {
            @Override
            public void run() {
                try {
                    sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                graphView.refresh(); //开始刷新
            }
        }).start();
    }

    /**
     * Maps a stream's Sn to the sub-item positions to plot. HashMap iteration order, not insertion
     * order, decides which series index each sub-item gets in updateCombinedSub.
     */
    private HashMap<Integer, ArrayList<Integer>> subItemIndexes = new HashMap<Integer, ArrayList<Integer>>();

    public void setSubItemIndexes(HashMap<Integer, ArrayList<Integer>> subItemIndexes) {
        this.subItemIndexes = subItemIndexes;
    }

    /**
     * Plots sub-items for every key in subItemIndexes. The output index `series` runs across all
     * keys and their sub-item lists, so the total number of chosen sub-items must not exceed the
     * number of dataset series. A data list is matched to a key by the Sn of its first element, so
     * an empty list there is skipped.
     */
    private void updateCombinedSub(List<ArrayList<BasicDataStreamBean>> data, long elapsedTime, SerializableMap serializableMap) {
        int series = 0;
        for (Map.Entry<Integer, ArrayList<Integer>> sub : subItemIndexes.entrySet()) {
            for (ArrayList<BasicDataStreamBean> datas : data) {
                if (datas.isEmpty() || datas.get(0).getSn() != sub.getKey()) {
                    continue;
                }
                for (Integer index : sub.getValue()) {
                    XYSeries singleSeries = combinedDataset.getSeriesAt(series);
                    List<BasicDataStreamBean> process = new ArrayList<>();
                    // For beans that carry sub-items, one sub-item at position index is picked
                    // from every sample to form the history. Plain beans are used as they are.
                    if (datas.get(0) instanceof BasicDataStreamWithSubItemBean) {
                        for (BasicDataStreamBean src : datas) {
                            process.add(((BasicDataStreamWithSubItemBean) src).getArrSubItemDataStream().get(index));
                        }
                    } else {
                        process = datas;
                    }
                    // An empty history stops the remaining sub-items of this key without advancing
                    // series, so the next key reuses that series index.
                    if (process == null || process.isEmpty()) {
                        break;
                    }
                    // The newest sample supplies the title, unit and current value for the legend.
                    BasicDataStreamBean bean = process.get(process.size() - 1);
                    updateSeriesInfo(combinedRenderer, singleSeries, series, bean, serializableMap);
                    if (combinedRenderer.getYLabelMap(series).size() != 0) {
                        combinedRenderer.getYLabelMap(series).clear();
                    }
                    // An empty unit marks a text-valued stream. Its values are plotted through the
                    // label map, not as numbers.
                    if (bean.getUnit().isEmpty()) {//没有单位的时候
                        Map<String, Integer> labels = combinedRenderer.getYLabelMap(series);
                        if (app.diag.datastream.AppUtils.isDiagnoseRunning()) {
                            labels.clear();
                        }
                        fillSeriesWithLabels(labels, singleSeries, elapsedTime, process);
                        ZoomHelper.updateYAxis(combinedRenderer, singleSeries, elapsedTime, series);
                    } else {
                        fillSeries(singleSeries, elapsedTime, process);
                        ZoomHelper.updateYAxis(combinedRenderer, singleSeries, elapsedTime, series);
                    }
                    series++;
                }
            }
        }
    }

    /**
     * Returns the view built by the latest requestData; each call to requestData replaces it.
     */
    public DataStreamGraphicalView getGraphView() {
        return graphView;
    }

    /**
     * Synchronized on the page so a new batch never overlaps clearSeries. Null data is ignored.
     * Outside sub-item mode, a batch with fewer lists than channels is ignored too.
     */
    public synchronized void updateCombinedData(List<ArrayList<BasicDataStreamBean>> data, long elapsedTime, SerializableMap serializableMap) {
        if (data != null) {
            boolean flag = false; //true 数据不够，不处理
            if (DataStreamSelectFragment.subItemMode != true&&data.size() < seriesCount) {
                flag = true;
            }
            if (!flag) {
                DataStreamUtil.setConversionType(FormatUtils.getConversionType(context), null); //设置单位
                if (seriesCount == 1) {
                    // With exactly one selected index, in sub-item mode the index is an Sn matched
                    // against each list's first bean. Otherwise it is a list position, so [3]
                    // plots data.get(3). With any other selection the first list is used.
                    if (selectedIndexes != null &&
                            selectedIndexes.size() == 1) {     //因为选中不为空
                        if (DataStreamSelectFragment.subItemMode) {
                            for (ArrayList<BasicDataStreamBean> bean : data) {
                                if (bean.size() == 0) {
                                    continue;
                                }
                                if (bean.get(0).getSn() == selectedIndexes.get(0)) {
                                    updateSingleData(bean, elapsedTime, serializableMap);
                                    break;
                                }
                            }
                        } else {
                            List<BasicDataStreamBean> ds = data.get(selectedIndexes.get(0));
                            updateSingleData(ds, elapsedTime, serializableMap);
                        }
                    } else {
                        List<BasicDataStreamBean> ds = data.get(0);
                        updateSingleData(ds, elapsedTime, serializableMap);
                    }

                } else {
                    //布局的参数
                    titleLayout.setVisibility(View.GONE);
                    itemLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams
                            .WRAP_CONTENT);
                    itemLayoutParams.setMargins(20, 10, 20, 10);
                    // The legend row is rebuilt on every update: it is emptied here and
                    // updateSeriesInfo adds one entry per plotted channel.
                    if (null != bottomTitleLayout) {
                        bottomTitleLayout.removeAllViews(); //移除所有的数据
                    }
                    if (DataStreamSelectFragment.subItemMode == false) {
                        //绘图的数据
                        for (int i = 0; i < seriesCount; i++) {
                            XYSeries singleSeries = combinedDataset.getSeriesAt(i);
                            List<BasicDataStreamBean> process = null;
                            // selectedIndexes is used only when its size equals seriesCount. For
                            // example, three channels with [5, 2, 7] plot lists 5, 2 and 7 into
                            // series 0, 1 and 2. Otherwise lists 0 to n-1 are used in order.
                            if (selectedIndexes == null || selectedIndexes.size() != seriesCount) {
                                process = data.get(i);
                            } else {
                                process = data.get(selectedIndexes.get(i));
                            }
                            // An empty list ends this round for all later channels. Those keep
                            // their earlier points and get no legend entry.
                            if (process == null || process.isEmpty()) {
                                break;
                            }
                            BasicDataStreamBean bean = process.get(process.size() - 1);
                            updateSeriesInfo(combinedRenderer, singleSeries, i, bean, serializableMap);
                            if (combinedRenderer.getYLabelMap(i).size() != 0) {
                                combinedRenderer.getYLabelMap(i).clear();
                            }
                            if (bean.getUnit().isEmpty()) { //传入的时间轴，数据
                                Map<String, Integer> labels = combinedRenderer.getYLabelMap(i);
                                if (app.diag.datastream.AppUtils.isDiagnoseRunning()) {
                                    labels.clear();
                                }
                                fillSeriesWithLabels(labels, singleSeries, elapsedTime, process);
                                ZoomHelper.updateYAxis(combinedRenderer, singleSeries, elapsedTime, i);
                            } else {
                                fillSeries(singleSeries, elapsedTime, process);
                                ZoomHelper.updateYAxis(combinedRenderer, singleSeries, elapsedTime, i);
                            }
                        }
                    } else {
                        updateCombinedSub(data, elapsedTime, serializableMap);
                    }
                }
            } else {
                return;
            }
            // One refresh after every series has been refilled, rather than one per channel.
            graphView.refresh();
        } else {
            return;
        }
    }

    /**
     * Adds one centered, single-line text to the legend row, using the channel's series color and
     * label background so it matches its line.
     */
    private void addLegendTitle(String message, int index) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(40, 0, 40, 10);
        TextView tv = new TextView(context);
        tv.setText(message);
        tv.setTextColor(DataStreamConfig.getSeriesColor(index));
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundResource(DataStreamConfig.getLabelBackground(index));
        tv.setPadding(20, 10, 10, 10);
        tv.setTextSize(14);
        tv.setSingleLine();
        if (bottomTitleLayout != null) {
            bottomTitleLayout.addView(tv, lp);
        }
    }

    /**
     * is show standardValue and single value in different color, when out of stand
     */
    private void setTitleColors(int titleColor, int warningColor, int normalColor, boolean warning) {
        // Both callers pass warning as false, so only the value text changes color. It is red or
        // the display color, as chosen by the caller.
        graphTitleView.setTextColor(warning ? warningColor : titleColor);
        singleValueView.setTextColor(warningColor);
        singleValueView.setTypeface(Typeface.DEFAULT);
        unitView.setTextColor(warning ? warningColor : normalColor);
        standardValueView.setTextColor(warning ? warningColor : normalColor);
    }

    /**
     * On the first call while not measuring, this places the measuring lines at the sample limits.
     * The value is red when outside [min, max]: with min 10 and max 20, a value of 25 turns red
     * and the view shows "10 - 20". A NaN value fails both comparisons, so it is never flagged.
     */
    private void updateStandardStatus(BasicDataStreamBean bean, double max, double min) {
        if (!measuring) startMeasure(max, min);
        double value = bean.getDbValue();
        int color = context.getResources().getColor(R.color.datastream_show_value);
        boolean warning = max < value || min > value;
        int warningColor = Color.rgb(231, 57, 56);
        int defaultColor = Color.rgb(49, 49, 49);
        if (AppSettings.isTempFlag()) {
            defaultColor = Color.WHITE;
        }
        int normalColor = defaultColor;
        if (warning) {
            color = warningColor;
        }

        standardValueView.setText(valueFormat.format(min) + " - " + valueFormat.format(max));

        standardValueView.setActivated(true);

        setTitleColors(defaultColor, color, normalColor, false);
    }

    /**
     * The value turns red when the bean's value status is "1", compared case-insensitively. Any
     * other or null status keeps the display color.
     */
    private void updateValueStatus(BasicDataStreamBean bean) {
        int displayColor = context.getResources().getColor(R.color.datastream_show_value);
        int warningColor = Color.rgb(231, 57, 56);
        int defaultColor = Color.rgb(49, 49, 49);
        if (AppSettings.isTempFlag()) {
            defaultColor = Color.WHITE;
        }
        int normalColor = defaultColor;
        int color = displayColor;
        if (bean.getValuestatus() != null && bean.getValuestatus().compareToIgnoreCase("1") == 0) {
            color = warningColor;
        }
        setTitleColors(defaultColor, color, normalColor, false);
    }

    /**
     * Keeps only the last grid-range points and shifts their X positions so the window ends at
     * elapsedTime. With a range of 60, elapsedTime 100 and 80 points, startTim is 40 and startPos
     * is 20, so points 20 to 79 land at X 40 to 99. NaN values are plotted as 0.
     */
    private void fillSeries(XYSeries singleSeries, double elapsedTime, List<BasicDataStreamBean> dataStreams) {
        int maxSize = combinedRenderer.getXGridRange();
        boolean flag = elapsedTime > maxSize;
        int startTim = flag ? (int) (elapsedTime - maxSize) : 0;
        singleSeries.clear();
        int dataSize = dataStreams.size();
        int startPos = dataSize > maxSize ? (dataSize - maxSize) : 0;
        for (int i = startPos; i < dataSize; i++) {
            if (selectedIndexes == null || selectedIndexes.size() == 0 || dataStreams.get(i).isbGrapValidDataFor94Type()) {
                if (dataStreams.get(i).getDbValue().isNaN()) {
                    singleSeries.add(startTim + i - startPos, 0);
                } else {
                    singleSeries.add(startTim + i - startPos, dataStreams.get(i).getDbValue());
                }
            }
        }
    }

    /**
     * Uses the same window arithmetic as fillSeries. Each text value goes through
     * ZoomHelper.addLabelPoint together with the channel's label map, not getDbValue.
     */
    private void fillSeriesWithLabels(Map<String, Integer> labels, XYSeries singleSeries, double
            elapsedTime, List<BasicDataStreamBean> dataStreams) {
        int maxSize = combinedRenderer.getXGridRange();
        singleSeries.clear();
        boolean flag = elapsedTime > maxSize;
        int dataSize = dataStreams.size();
        int startTim = flag ? (int) (elapsedTime - maxSize) : 0;
        int startPos = dataSize > maxSize ? (dataSize - maxSize) : 0;
        for (int i = startPos; i < dataSize; i++) {
            if (selectedIndexes == null || selectedIndexes.size() == 0 || dataStreams.get(i).isbGrapValidDataFor94Type()) {
                ZoomHelper.addLabelPoint(singleSeries, labels, startTim + i - startPos, dataStreams.get(i).getValue());
            }
        }
    }

    /**
     * 更新每一项的内容  标题 单位 实时数据
     */
    private void updateSeriesInfo(XYMultipleSeriesRenderer seriesRenderer, XYSeries singleSeries, int
            series, BasicDataStreamBean bean, SerializableMap serializableMap) {
        // The display title comes from serializableMap when it holds a non-empty entry for the
        // bean's title. Otherwise the bean's own title is used.
        String title = bean.getTitle();
        String unit;
        String value = bean.getValue();
        if (serializableMap != null) {
            String tmp = "";
            if (serializableMap.getMap() != null) {
                tmp = serializableMap.getMap().get(bean.getTitle());
                if (!TextUtils.isEmpty(tmp)) {
                    title = serializableMap.getMap().get(bean.getTitle());
                } else {
                    title = bean.getTitle();
                }
            }
        }
        unit = bean.getUnit();      //获取单位
        StringBuilder sb = new StringBuilder();
        // Newlines become spaces so the series title stays on one line.
        sb.append(title.trim().replace("\n", " "));
        sb.append(" ");
        // Only single mode fills the title bar and checks the reference range. In multi-channel
        // mode the title bar is kept hidden.
        if (seriesCount == 1) {
            graphTitleView.setText(title);        //设置标题
            unitView.setText(unit);   //设置单位
            singleValueView.setText(value); //设置单指数值
            if (sampleMode && !TextUtils.isEmpty(bean.getId())
                    && findSampleById(bean.getId()) != null) {
                double maxValue = findSampleById(bean.getId())
                        .getDbMaximalValue();
                double minValue = findSampleById(bean.getId())
                        .getDbLeastValue();
                updateStandardStatus(bean, maxValue, findSampleById(bean
                        .getId()).getDbLeastValue());

            } else if (standardVisible) {
                standardValueView.setText(bean.getStandardvalue());
                updateValueStatus(bean);
            }
            titleLayout.setVisibility(View.VISIBLE);
        } else {
            if (titleLayout.getVisibility() == View.VISIBLE) {
                titleLayout.setVisibility(View.GONE);
            }
        }
        singleSeries.setTitle(sb.toString());//每一个折线显示的标题拼接的字段
        sb.delete(0, sb.length());
        // Builds the current-value text, for example "12.5" with unit "V" gives "12.5(V)". A blank
        // unit gives just "12.5". The unit must not be null because of the trim.
        sb.append(bean.getValue().replace("\n", " "));//每一个折线显示的实时数据
        if (!TextUtils.isEmpty(unit.trim())) {
            sb.append("(");
            sb.append(unit);
            sb.append(")");
        }
        singleSeries.setCurrentValue(sb.toString());//每一个折线显示的单位的拼接
        seriesRenderer.setYTitle(unit, series); //设置Y轴坐标的单位
        // The legend entry reuses the value-and-unit text just built.
        addLegendTitle(sb.toString(), series); //每一个折线的显示
    }

    /**
     * Empties every dataset series and repaints once, then cancels refreshTask and the chart's
     * timer. Needs requestData to have run, because it uses graphView, refreshTask and chart.
     */
    private synchronized void clearSeries() {
        for (int i = 0; i < combinedDataset.getSeriesCount(); i++) {
            combinedDataset.getSeriesAt(i).clear();
        }
        graphView.refresh();
        refreshTask.cancel();
        chart.stopRefreshTimer();
    }

    /**
     * Stops the repaint loop first so no frame is drawn during teardown. ZoomHelper is reset
     * through static state, so the zoom levels are shared by every page.
     */
    public void hide() {
        refreshHandler.removeMessages(0);
        ZoomHelper.reset();
        rootLayout.setVisibility(View.GONE);
        if (null != combinedDataset) {
            clearSeries();//清空所有的数据
        }
        if (null != referenceLineHelper) {
            referenceLineHelper.setVisible(false);
        }
        measuring = false;
    }

    /**
     * Makes the root layout visible and restarts repainting. chart must already exist from
     * requestData.
     */
    public void show() {
        rootLayout.setVisibility(View.VISIBLE);
        startRefresh();
    }

    /**
     * Each call also starts the single 100 ms repaint loop in refreshHandler, if not running.
     */
    public void startRefresh() {
        refreshHandler.sendEmptyMessage(0);  //重新绘制
        chart.startTimer();
    }

    /**
     * True between startMeasure and the next hide or switch to multi-channel mode.
     */
    public boolean isMeasuring() {
        return measuring;
    }

    public double getMaxMeasured() {
        return maxMeasured;
    }

    public double getMinMeasured() {
        return minMeasured;
    }

    //显示测量数据的方法
    public void startMeasure(double max, double min) {
        referenceLineHelper.setVisible(true);  //设置测量线可见
        setMaxValue(max, true, false); //设置到最大值
        setMinValue(min, true, false); //设置到最小值
        referenceLineHelper.setRange(measureSubject, max, min);  //测量的范围
        measuring = true;
        refreshHandler.sendEmptyMessage(0);  //强制刷新图表在次绘图
    }

    /**
     * Rounds the value by formatting it with the helper's valueFormat and parsing it back. When
     * measuring and autoAdjust are on, it is raised to minMeasured if needed: dragging the maximum
     * to 8 while the minimum is 10 stores 10. With callback set, line type 1 is relabelled and
     * moved.
     */
    private void setMaxValue(double max, boolean callback, boolean autoAdjust) {
        double minValue = Double.parseDouble(referenceLineHelper.valueFormat.format(max));
        if (measuring && autoAdjust) {
            // 最大值不能低于最小值
            if (!(minValue > minMeasured)) {
                minValue = minMeasured;
            }
        }
        maxMeasured = minValue;
        if (callback) {
            referenceLineHelper.setLineValue(measureSubject, 1, maxMeasured);
            referenceLineHelper.moveLine(measureSubject, maxMeasured, 1, true);
        }
    }

    /**
     * Mirrors setMaxValue for line type 2. While measuring with autoAdjust, a value at or above
     * maxMeasured is lowered to it.
     */
    private void setMinValue(double min, boolean callback, boolean autoAdjust) {
        double minValue = Double.parseDouble(referenceLineHelper.valueFormat.format(min));
        if (measuring && autoAdjust) {
            // 最小值不能高于最大值
            if (!(minValue < maxMeasured)) {
                minValue = maxMeasured;
            }
        }
        minMeasured = minValue;
        if (callback) {
            referenceLineHelper.setLineValue(measureSubject, 2, minMeasured);
            referenceLineHelper.moveLine(measureSubject, minMeasured, 2, true);
        }
    }

    /**
     * Sets the single chart's look and starting axes: X from 0 to the maximum range and Y from 0
     * to 1500. It uses the constructor-adjusted margins. It shows 12 X labels when seconds are on
     * and 9 otherwise.
     */
    private void configureSingleRenderer() {
        singleRenderer.setBackgroundColor(Color.TRANSPARENT);//设置背景色透明
        singleRenderer.setApplyBackgroundColor(true);
        singleRenderer.setAxisTitleTextSize(16);  //坐标标题大小
        singleRenderer.setChartTitleTextSize(16);
        singleRenderer.setLabelsTextSize(16);
        singleRenderer.setLegendTextSize(15);
        singleRenderer.setLegendValueTextSize(20);
        singleRenderer.setPointSize(5);     //焦点大小设定
        singleRenderer.setMargins(margins);       // 边界距离
        singleRenderer.setShowLabels(true);
        singleRenderer.setDynamicShowOverrideText(true);
        singleRenderer.setAxesColor(Color.argb(context.getResources().getInteger(R.integer.graph_axes_alpha),
                context.getResources().getInteger(R.integer.graph_axes_red),
                context.getResources().getInteger(R.integer.graph_axes_green),
                context.getResources().getInteger(R.integer.graph_axes_blue)));  //刻度的颜色
        singleRenderer.setGridColor(Color.argb(context.getResources().getInteger(R.integer.graph_grid_alpha),
                context.getResources().getInteger(R.integer.graph_grid_red),
                context.getResources().getInteger(R.integer.graph_grid_green),
                context.getResources().getInteger(R.integer.graph_grid_blue)));    //网格线的颜色

        int color = context.getResources().getColor(R.color.important_for_content);
        singleRenderer.setLabelsColor(color);    //默认坐标系刻度的颜色
        singleRenderer.setXLabelsColor(color);
        singleRenderer.setYLabelsColor(color);
        singleRenderer.setShowGrid(true);
        singleRenderer.setYLabelsAlign(Align.RIGHT);
        singleRenderer.setYLabels(6);//设定Y条数
        singleRenderer.setYInnerLabels(5);//Y轴不算上标签的刻度
        singleRenderer.setYLabelsAngle(0); //y文字方向
        NumberFormat nf = NumberFormat.getInstance();
        //不显示，逗号
        nf.setGroupingUsed(false);
        singleRenderer.setYLabelFormat(nf);
        singleRenderer.setShowTickMarks(false); //Y轴不显示刻度
        java.text.NumberFormat xformat = java.text.NumberFormat.getInstance();
        xformat.setMaximumFractionDigits(0);
        singleRenderer.setXLabelFormat(xformat);
        if (DataStreamConfig.showSeconds) {
            singleRenderer.setXLabels(12);
            singleRenderer.setXLabelsShowSec(true);
        } else {
            singleRenderer.setXLabels(9);
        }
        singleRenderer.setYLabelsPadding(2);   //Y轴到坐标系的距离
        singleRenderer.setXLabelsAngle(0);     //X轴的lable位置
        singleRenderer.setXAxisMin(0);    //设置x轴坐标的最小值
        singleRenderer.setXAxisMax(DataStreamConfig.getMaxXRange());  //X轴坐标的最大值设定
        singleRenderer.setXGridRange(DataStreamConfig.getMaxXRange());
        singleRenderer.setYAxisMin(0); //Y轴最小值为0
        singleRenderer.setYAxisMax(1500);
        singleRenderer.setShowLegend(false);
        XYSeriesRenderer r = new XYSeriesRenderer();
        r.setShowLegendItem(false);
        r.setLineWidth(4);
        singleRenderer.addSeriesRenderer(r);
        // Records the starting Y range. The first auto-scale that changes it makes
        // updateSingleData place the measuring lines again.
        cachedYMin = singleRenderer.getYAxisMin();
        cachedYMax = singleRenderer.getYAxisMax();
    }

    @Override
    public void onViewClicked(View v) {
    }

    @Override
    public void onViewSelected(View v, boolean hasFocus) {
    }

    /**
     * Line type 1 sets the maximum and 2 the minimum, with clamping on so dragged lines cannot
     * cross. Any other type is ignored.
     */
    @Override
    public void onLimitChanged(int lineType, double value) {
        if (lineType == 1) {
            setMaxValue(value, true, true);
        } else if (lineType == 2) {
            setMinValue(value, true, true);
        }
    }

    /**
     * 按照传入的format来解析字符串，format为空时使用默认语言环境的格式
     */
    @SuppressWarnings("unused")
    private double parseNumber(NumberFormat format, String text) {
        if (format == null) {
            format = NumberFormat.getInstance(Locale.getDefault());
        }
        double n = 0d;
        try {
            // A ParseException is printed and 0 is returned.
            n = format.parse(text).doubleValue();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return n;
    }

    /*
     * 更新单指数据
     */
    public void updateSingleData(List<BasicDataStreamBean> newData, long elapsedTime, SerializableMap
            serializableMap) {
        synchronized (series) {
            timeStamp = elapsedTime;
            //单指的时候的时间长度
            int maxSize = singleRenderer.getXGridRange();
            // The X start of the visible window: with a grid range of 60 and elapsed time 100, it
            // is 40.
            long startTim = timeStamp > maxSize ? (timeStamp - maxSize) : 0;
            // The series is cleared before the empty check. Empty or null data therefore leaves a
            // blank chart and returns without calling refresh.
            series.clear();
            if (newData == null || newData.isEmpty()) {
                return;
            }
            List<BasicDataStreamBean> processData;
            if (newData.get(0) instanceof BasicDataStreamWithSubItemBean) {
                processData = new ArrayList<>();
                // Sub-item streams plot only the first sub-item listed for their Sn in
                // subItemIndexes, so that key must be present with a non-empty list.
                int index = subItemIndexes.get(newData.get(0).getSn()).get(0);
                for (BasicDataStreamBean bean : newData) {
                    processData.add(((BasicDataStreamWithSubItemBean) bean).getArrSubItemDataStream().get(index));
                }
            } else {
                processData = DataStreamUtil.setConversionType(FormatUtils.getConversionType(context), newData);//单位转化
            }
            String unit = processData.get(processData.size() - 1).getUnit();
            // A unit of exactly three spaces is kept as it is and counts as numeric below. Any
            // other unit is trimmed, so " " becomes "" and the stream is drawn as text labels.
            if (!"   ".equals(unit)) {
                unit = unit.trim();
            }

            String title = null;
            if (serializableMap != null) {
                String tmp = "";
                if (serializableMap.getMap() != null) {
                    tmp = serializableMap.getMap().get(processData.get(0).getTitle());
                    if (!TextUtils.isEmpty(tmp)) {
                        title = serializableMap.getMap().get(processData.get(0).getTitle());
                    } else {
                        title = processData.get(0).getTitle();
                    }
                } else {
                    title = processData.get(0).getTitle();
                }
            } else {
                title = processData.get(0).getTitle();
            }
            title = title.trim();

            String value = processData.get(processData.size() - 1).getValue();
            graphTitleView.setText(title);        //设置标题
            unitView.setText(unit);            //设置单位
            singleValueView.setText(value); //设置单指数值

            // In sample mode with a matching sample, the reference band comes from that sample.
            // Otherwise, when standardVisible is on, it comes from the first bean's standard
            // value, and the color from the newest bean's status.
            if (sampleMode && !TextUtils.isEmpty(processData
                    .get(processData.size() - 1).getId()) &&
                    findSampleById(processData.get(processData
                            .size() - 1).getId()) != null) {
                updateStandardStatus(processData.get(processData
                                .size() - 1),
                        findSampleById(processData
                                .get(processData.size() - 1)
                                .getId()).getDbMaximalValue(),
                        findSampleById(processData
                                .get(processData.size() - 1)
                                .getId()).getDbLeastValue());
            } else if (standardVisible) {
                standardValueView.setText(processData.get(0)
                        .getStandardvalue());
                updateValueStatus(processData.get(processData
                        .size() - 1));
            }
            titleLayout.setVisibility(View.VISIBLE);
            // Labels from the previous batch are dropped so a text stream's axis shows only
            // current values.
            if (singleRenderer.getYLabelMap().size() != 0) {
                singleRenderer.getYLabelMap().clear();
            }
            int count = processData.size();
            if (TextUtils.isEmpty(unit)) {
                // 没有单位时按文字标签处理
                Map<String, Integer> labels = singleRenderer.getYLabelMap();
                int firstValueIndex = count > maxSize ? (count - maxSize) : 0;
                for (int i = firstValueIndex; i < count; i++) {
                    if (selectedIndexes == null || selectedIndexes.size() == 0 ||
                            processData.get(i).isbGrapValidDataFor94Type()) {
                        ZoomHelper.addLabelPoint(series, labels, startTim + i -
                                firstValueIndex, processData.get(i).getValue());
                    }
                }
                ZoomHelper.updateLabelYAxis(singleRenderer, series, timeStamp);
            } else {
                int firstValueIndex = count > maxSize ? (count - maxSize) : 0;
                for (int i = firstValueIndex; i < count; i++) {
                    if (selectedIndexes == null || selectedIndexes.size() == 0 || processData.get(i)
                            .isbGrapValidDataFor94Type()) {
                        if (processData.get(i).getDbValue().isNaN()) {
                            series.add(startTim + i - firstValueIndex, 0);

                        } else {
                            series.add(startTim + i - firstValueIndex, processData.get(i).getDbValue());

                        }
                    }
                }
                // While measuring, the newest text value is checked against the band and may sound
                // the alarm.
                if (processData.size() != 0) {
                    if (measuring) {
                        final String newValue = processData.get(processData.size() -
                                1).getValue();
                        checkOutOfRange(newValue);
                    }
                }

                // After auto-scaling Y, a range that differs from the cached one moves the
                // measuring lines to the same limits on the new scale, then updates the cache.
                ZoomHelper.updateSingleYAxis(singleRenderer, series, timeStamp);
                if (measuring && (cachedYMax != getYMax() || cachedYMin != getYMin())) {
                    this.startMeasure(maxMeasured, minMeasured);
                    cachedYMax = getYMax();
                    cachedYMin = getYMin();
                }
            }
        }
        // Refresh runs outside the lock, once per batch.
        graphView.refresh();//开始刷新

    }

    /**
     * Plays the alarm when the value is outside the band, for example 25 with limits 10 and 20. It
     * also plays when the text is not a number, for example "N/A".
     */
    private void checkOutOfRange(String newValue1) {
        try {
            double newValue = Double.parseDouble(newValue1);
            if (newValue > maxMeasured || newValue < minMeasured) {
                playAlarm(5);
            }
        } catch (NumberFormatException ex) {
            playAlarm(5);
        }
    }

    /**
     * Starts the warning sound once, if alarmPlayer was created.
     */
    public void playAlarm(int times) {
        if (alarmPlayer != null) {
            alarmPlayer.start();
        }
    }

    /**
     * Both Y getters read the single renderer, so they need initSingleGraph to have run.
     */
    public double getYMax() {
        return singleRenderer.getYAxisMax();
    }

    public double getYMin() {
        return singleRenderer.getYAxisMin();
    }

}
