/*
 * Builds and drives a live data-stream chart inside a caller-supplied RelativeLayout, either as a
 * single-stream chart with draggable upper and lower reference lines or as a combined chart with
 * one Y axis per stream and a legend row. setStreamCount clears the container and builds one of
 * the two layouts; updateSingleData or updateMultiData then refill the series from the latest
 * sample lists and repaint. show starts a self-rescheduling redraw loop on a Handler plus the
 * chart's own timer, and hide stops them, resets zoom and disables the reference lines. In single
 * mode, once setScaleRange has turned autoScale on, the newest numeric reading outside the limits,
 * or one that does not parse, plays a warning sound. The title, value, unit and standard-range
 * text views are looked up once in the constructor and reused by both modes.
 */
package datastream.chart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.MediaPlayer;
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

import androidx.core.content.ContextCompat;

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
import com.renvenix.diagnose.module.bean.diagnose.DsBean;
import com.renvenix.diagnose.module.diagnose.model.SerializableMap;
import com.renvenix.x431.diag.R;

import app.config2.ChartHelper;
import app.config2.DataStreamFilter;
import app.config2.DiagnoseUtils;
import app.config2.StringUtils2;
import app.diag.datastream.AppInitializer;
import app.diagnose.display.ChartStyle;
import app.diagnose.fragment.BaseDataStreamFragment;
import app.printer2.ToastUtils2;
import chart.datastream.LineMeasureHelper;
import chart.datastream.ChartTouchListener;
import chart.datastream.ReferenceLineManager;
import chart.datastream.ValueChangeHost;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements the touch callback so enableTouchZoom can register this page with a
 * ChartTouchListener, and the value-change listener so a dragged reference line in
 * ReferenceLineManager comes back through onValueChanged into the stored limits.
 */
public class CombinedGraphPage implements ChartTouchListener.TouchCallback, ReferenceLineManager.OnValueChangeListener {
	private static final String TAG = "CustomCombinedGrapPage";

	private Context context;

	private DataStreamGraphicalView graphView;
	private RelativeLayout container;
	private LinearLayout titleLayout;
	private LinearLayout bottomTitleLayout;
	private TextView titleView;
	private TextView valueView;
	private TextView standValueView;
	private TextView standValueLabel;
	private TextView unitView;

	// 超规告警用媒体类
	private MediaPlayer player;

	// 参数设置
	private LinearLayout.LayoutParams legendLayoutParams;
	/**
	 * Records the last flag passed to enableTouchZoom; a touch listener is installed only when
	 * that flag was true.
	 */
	private boolean zoomEnabled = false;
	private Timer refreshTimer;
	/**
	 * Becomes true only in setScaleRange. While true, dragged limits are clamped so upper never
	 * falls below lower, and updateSingleData checks each new numeric reading against the band.
	 * hide and a switch to multi-stream mode clear it.
	 */
	private boolean autoScale = false;
	/**
	 * Mirrors setStandValueVisible; single-mode updateSeriesInfo writes the raw value into the
	 * standard view only when it is true, and setSampleData hides the label only when it is false.
	 */
	private boolean standValueVisible = false;
	private boolean remoteUser = false;

	/** 创建线情况下的变量 */
	private final int TYPE_MAX = 1;
	/**
	 * Line identifiers shared with ReferenceLineManager: onValueChanged receives one of these to
	 * tell which limit moved, and the limit setters pass them back when they move a line.
	 */
	private final int TYPE_MIN = 2;
	/**
	 * Current alarm band, stored after rounding through the manager's valueFormat. Both start at
	 * 0, but readings are only checked once setScaleRange has set real limits and turned autoScale
	 * on.
	 */
	private double upperLimit = 0;
	private double lowerLimit = 0;
	/**
	 * Single-chart margins in top, left, bottom, right order; entries 1 and 3 also pad the gauge
	 * layer in initSingleChart so the reference lines span the same horizontal area as the plot.
	 */
	private int[] chartMargins = new int[] { 30, 60, 20, 60 };

	private boolean sampleChecked = false;
	/**
	 * Sample stream lists stored by setSampleData; findBeanById searches only the first inner
	 * list.
	 */
	private List<List<DsBean>> sampleStreams = null;
	/**
	 * Repaint task built anew by whichever init method ran last; stopAll cancels it.
	 */
	private TimerTask refreshTask;
	/**
	 * Self-rescheduling redraw loop: every message 0 invalidates the chart and posts another 0
	 * after 100 ms, so one sendEmptyMessage(0) keeps it running at about ten frames a second. Other
	 * pending messages 0 are dropped first, so only one chain runs until hide removes it.
	 */
	private Handler refreshHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				if (graphView != null) {
					graphView.invalidate();
				}
				refreshHandler.removeMessages(0);
				refreshHandler.sendEmptyMessageDelayed(0, 100);
			} else {
				super.handleMessage(msg);
			}
		}
	};

	/**
	 * Makes showZoomTip show its toast at most once for the life of this page.
	 */
	private boolean zoomTipShown = false;

	/**
	 * Created in initSingleChart from the single graph view and renderer; every reference-line
	 * call in this class passes it to the manager.
	 */
	private LineMeasureHelper lineHelper;
	/**
	 * Exists only after a single chart has been built, so setScaleRange and the limit setters need
	 * initSingleChart first; hide and setStreamCount null-check it.
	 */
	private ReferenceLineManager referenceLineManager;
	private DataStreamSeriesRenderer singleRenderer;
	private XYSeries singleSeries;
	private XYMultipleSeriesDataset multiDataset;
	private XYMultipleSeriesRenderer multiRenderer;
	/**
	 * Holds whichever chart the last setStreamCount built, a DataStreamChart over singleSeries or
	 * a CombineDataStreamChart over multiDataset; startRefresh starts its timer and stopAll stops
	 * it.
	 */
	private AbstractChart chart;

	private RelativeLayout zoomXLayout;
	private RelativeLayout zoomYLayout;
	private TextView zoomXInButton;
	private TextView zoomXOutButton;
	private TextView zoomYInButton;
	private TextView zoomYOutButton;
	/**
	 * Number of plotted streams, never 0 because setStreamCount maps 0 to 1. It selects the single
	 * or combined path throughout, and since the axis align arrays hold 8 entries, the combined
	 * chart expects at most 8 streams.
	 */
	private int streamCount;
	private ValueChangeHost.OnRangeChangeListener valueChangeListener;
	private SlideGaugeLayout gaugeLayout;
	/**
	 * The times value of the last updateSingleData call, used as the base for the X offset of the
	 * plotted window.
	 */
	private long lastTimes;
	/**
	 * Single-mode Y range seen last: seeded from the renderer's 0 to 1500 default in
	 * configureSingleChart and refreshed in updateSingleData, so the reference lines are re-placed
	 * only when the renderer's Y range has actually moved.
	 */
	private double yAxisMin, yAxisMax;

	/**
	 * Y zoom acts on the graph view alone, while X zoom also needs the renderer of the current
	 * mode, chosen by streamCount.
	 */
	private View.OnClickListener zoomClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.zoom_y_in) {
				ChartHelper.zoomYIn(graphView);
			} else if (v.getId() == R.id.zoom_y_out) {
				ChartHelper.zoomYOut(graphView);
			} else if (v.getId() == R.id.zoom_x_in) {
				ChartHelper.zoomXIn(graphView, streamCount == 1 ? singleRenderer
						: multiRenderer);
			} else if (v.getId() == R.id.zoom_x_out) {
				ChartHelper.zoomXOut(graphView, streamCount == 1 ? singleRenderer
						: multiRenderer);
			}
			// Refreshes after every click so a button turns off as soon as its zoom limit is
			// reached.
			updateZoomButtons();
		}
	};

	/**
	 * Y-axis sides for up to four streams, indexed by stream: streams 0 and 1 on the left, 2 and 3
	 * on the right.
	 */
	private static Paint.Align[] LEFT_RIGHT_ALIGNS = new Paint.Align[] {
			Paint.Align.LEFT, Paint.Align.LEFT, Paint.Align.RIGHT,
			Paint.Align.RIGHT, Paint.Align.LEFT, Paint.Align.LEFT,
			Paint.Align.RIGHT, Paint.Align.RIGHT };

	/**
	 * Y-axis sides for five to eight streams: the first four on the left and the rest on the
	 * right, matching the wider left margin from five streams and the wider right margin from
	 * seven.
	 */
	private static Paint.Align[] MANY_AXIS_ALIGNS = new Paint.Align[] {
			Paint.Align.LEFT, Paint.Align.LEFT, Paint.Align.LEFT,
			Paint.Align.LEFT, Paint.Align.RIGHT, Paint.Align.RIGHT,
			Paint.Align.RIGHT, Paint.Align.RIGHT };

	/**
	 * Label alignment alternates right, left per stream index regardless of how many streams are
	 * shown.
	 */
	private static Paint.Align[] LABEL_ALIGNS = new Paint.Align[] {
			Paint.Align.RIGHT, Paint.Align.LEFT, Paint.Align.RIGHT,
			Paint.Align.LEFT, Paint.Align.RIGHT, Paint.Align.LEFT,
			Paint.Align.RIGHT, Paint.Align.LEFT };

	/**
	 * Returns a bean from the first sample list, at one of the positions the loop visits, whose
	 * value string equals the argument; returns null when no sample lists are set or nothing
	 * matches.
	 */
	private DsBean findBeanById(String value) {
		if (sampleStreams == null || sampleStreams.size() == 0)
			return null;
		for (int i = 0; i < sampleStreams.size(); i++) {
			if (sampleStreams.get(0).get(i).getValue().equals(value)) {
				return sampleStreams.get(0).get(i);
			}
		}
		return null;
	}

	/**
	 * Constructor.
	 *
	 * @param host
	 *            The context.
	 * @param value
	 *            The drawable container.
	 */
	public CombinedGraphPage(Context host, RelativeLayout value,
			boolean remoteDiagnose) {
		// Only finds views inside the container; no chart exists until setStreamCount runs
		// initSingleChart or initMultiChart, so the update, refresh and zoom methods need that
		// call first.
		context = host;

		// Raises the top margin from 30 to 45; it has to happen before configureSingleChart hands
		// the array to the renderer.
		chartMargins[0] = 45;

		container = value;
		remoteUser = remoteDiagnose;

		// 图形标题文字设置
		titleLayout = (LinearLayout) container
				.findViewById(R.id.ll_text_lis_title_layout);
		bottomTitleLayout = (LinearLayout) container
				.findViewById(R.id.bottom_show_title);

		titleView = (TextView) container
				.findViewById(R.id.customCombine_single_grap_title);
		valueView = (TextView) container
				.findViewById(R.id.customCombine_single_value);
		// With the upgrade flag on, the value view drops its background color.
		if (AppInitializer.isUpgradeEnabled()) {
			valueView.setBackgroundColor(android.graphics.Color.TRANSPARENT);
		}
		standValueView =
				(TextView) container.findViewById(R.id.customCombine_standValue);
		standValueLabel =
				(TextView) container.findViewById(R.id.custom_stand_value);
		unitView = (TextView) container.findViewById(R.id.customCombine_unit);
	}

	/**
	 * Uses the standard-range string, and when sample comparison is on appends the sample string
	 * in parentheses.
	 */
	private void updateStandRangeText(boolean bshowSampleDS) {

		String standValueText = context.getString(R.string.tv_datastream_stand_range);
		if (bshowSampleDS) {
			standValueText = context.getString(R.string.tv_datastream_stand_range)
					+ "(" + context.getString(R.string.sample_datastream) + ")";
		}
		standValueLabel.setText(standValueText);
	}


	/**
	 * Rebuilds one numeric series from the newest samples that fit the combined chart's X window.
	 * Example: range 100, times 250, 130 samples gives offSet 150 and startIndex 30, so samples 30
	 * to 129 land at x 150 to 249. A value that does not parse is plotted as 0 rather than
	 * skipped, keeping the X positions contiguous.
	 */
	private void fillSeriesValues(final XYSeries set, double times, List<DsBean> values) {
		set.clear();
		final int range = multiRenderer.getXGridRange();
		int offSet = 0;
		if (times > range) {
			offSet = (int) (times - range);
		}
		int len = values.size();
		int startIndex = 0;
		if (len > range) {
			startIndex = len - range;
		}
		for (int i = startIndex; i < len; i++) {
			try {
			set.add(offSet + i - startIndex, Double.parseDouble(values.get(i).getValue()));
			}catch(Exception e){
				e.printStackTrace();
				set.add(offSet + i - startIndex, 0.0 );
			}
		}
	}

	/**
	 * Same window arithmetic as fillSeriesValues, but each text value is added through
	 * ChartHelper.addTextValue together with the stream's label map.
	 */
	private void fillTextSeriesValues(Map<String, Integer> yLabelMap,
									  XYSeries set, double times, List<DsBean> values) {
		final int range = multiRenderer.getXGridRange();
		set.clear();
		int offSet = 0;
		if (times > range) {
			offSet = (int) (times - range);
		}
		int len = values.size();
		int startIndex = 0;
		if (len > range) {
			startIndex = len - range;
		}
		for (int i = startIndex; i < len; i++) {
			ChartHelper.addTextValue(set, yLabelMap, offSet + i - startIndex,
					values.get(i).getValue());
		}
	}

	/**
	 * Shows one stream's newest bean: the display name comes from translationMap when it has a
	 * non-empty entry, otherwise the raw name. In single mode it fills the header views; otherwise
	 * it hides the header. In both modes it sets this stream's Y-axis title to the unit and
	 * appends a legend entry, so the caller clears bottomTitleLayout before each pass.
	 */
	private void updateSeriesInfo(final XYMultipleSeriesRenderer renderer,
			XYSeries set, int index, DsBean dataList,
			SerializableMap translationMap) {
		String title = dataList.getName();
		if (translationMap != null && translationMap.getMap() != null) {
			if (!TextUtils.isEmpty(translationMap.getMap().get(
					dataList.getName()))) {
				title = translationMap.getMap().get(dataList.getName());
			} else {
				title = dataList.getName();
			}
		}

		String Re_value = dataList.getValue();
		String Re_unit = dataList.getUnit();
		// For example name "Speed", value "42" and unit "km/h" give the legend text "Speed 42
		// km/h".
		String Legend_format = title.trim() + " " + Re_value + " " + Re_unit;
		if (streamCount == 1) {
			titleView.setText(title);
			unitView.setText(Re_unit);
			valueView.setText(Re_value);
			if (standValueVisible) {
				// The standard view shows the raw value here, and its colors come from the "1"
				// test in updateValueColor.
				standValueView.setText(dataList.getValue());
				updateValueColor(dataList);
			}
			titleLayout.setVisibility(View.VISIBLE);
		} else {
			if (titleLayout.getVisibility() == View.VISIBLE) {
				titleLayout.setVisibility(View.GONE);
			}
		}
		renderer.setYTitle(Re_unit, index);
		addLegendView(Legend_format, index);
	}

	/**
	 * unitColor is the color that marks a value: with highValue set every view except valueView
	 * takes it, otherwise only valueView does. Every call in this class passes highValue as false.
	 */
	private void setValueColors(final int valueColor, final int unitColor,
			final int standColor, boolean highValue) {

		titleView.setTextColor(highValue ? unitColor : valueColor);

		valueView.setTextColor(unitColor);
		valueView.setTypeface(Typeface.DEFAULT);
		unitView.setTextColor(highValue ? unitColor : standColor);
		standValueView.setTextColor(highValue ? unitColor : standColor);
	}

	/**
	 * Rounds the value through the manager's valueFormat and stores it. With autoScale and
	 * withValidate both true, a value at or below lowerLimit is clamped to it, so with lower 10 a
	 * drag of the upper line to 8 stores 10. With createLine the upper line is set and moved to
	 * the stored value.
	 */
	private void setUpperLimit(double value, boolean createLine,
			boolean withValidate) {
		double temp = Double.parseDouble(referenceLineManager.valueFormat.format(value));

		if (autoScale && withValidate) {
			if (temp > lowerLimit) {
				upperLimit = temp;
			} else {
				upperLimit = lowerLimit;
			}
		} else {
			upperLimit = temp;
		}

		if (createLine) {
			referenceLineManager.setLineValue(lineHelper, TYPE_MAX, upperLimit);
			referenceLineManager.moveLine(lineHelper, upperLimit, TYPE_MAX, true);
		}
	}

	/**
	 * Mirror of setUpperLimit: with validation, a value at or above upperLimit is clamped to it,
	 * so with upper 20 a drag of the lower line to 25 stores 20.
	 */
	private void setLowerLimit(double value, boolean createLine,
			boolean withValidate) {
		double temp = Double.parseDouble(referenceLineManager.valueFormat.format(value));

		if (autoScale && withValidate) {
			if (temp < upperLimit) {
				lowerLimit = temp;
			} else {
				lowerLimit = upperLimit;
			}
		} else {
			lowerLimit = temp;
		}

		if (createLine) {
			referenceLineManager.setLineValue(lineHelper, TYPE_MIN, lowerLimit);
			referenceLineManager.moveLine(lineHelper, lowerLimit, TYPE_MIN, true);
		}
	}

	private void showZoomTip() {
		if (!zoomTipShown) {
			ToastUtils2.showToast(context, R.string.tv_datastream_support_zoom);
			zoomTipShown = true;
		}
	}

	/**
	 * Treats the value "1" as the active state and gives valueView the alert color; any other
	 * value, null included, gets the normal show-value color. The other header views take the
	 * content color, a fixed rgb value unless the upgrade flag selects the resource color.
	 */
	private void updateValueColor(DsBean dataList) {

		int important_color = android.graphics.Color.rgb(49, 49, 49);
		if (AppInitializer.isUpgradeEnabled()) {
			important_color = context.getResources().getColor(
					R.color.important_for_content);
		}

		if (dataList.getValue() != null
				&& dataList.getValue().compareToIgnoreCase("1") == 0) {
			setValueColors(important_color, android.graphics.Color.rgb(231, 57,
					56), important_color, false);
		} else {
			setValueColors(important_color,
					context.getResources()
							.getColor(R.color.datastream_show_value),
					important_color, false);
		}
	}

	/**
	 * Shows a min to max standard range and colors the value by it. Unless autoScale is already
	 * on, it first places the reference lines at that range.
	 */
	private void showRangeValue(DsBean dataList, double db_max, double db_min) {
		if (!autoScale) {
			setScaleRange(db_max, db_min);
		}

		// Drops trailing zeros, so a range of 10.0 and 20.25 is shown as "10 - 20.25".
		DecimalFormat decimalFormat = new DecimalFormat("0.##");
		double value = 0;
		try {
			value = Double.parseDouble(dataList.getValue());
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A value that does not parse stays 0, so with a range of 10 to 20 an unparseable reading
		// is treated as out of range.
		boolean highValuesFlag = db_max < value || db_min > value;
		int important_color = android.graphics.Color.rgb(49, 49, 49);
		if (AppInitializer.isUpgradeEnabled()) {
			important_color = context.getResources().getColor(
					R.color.important_for_content);
		}

		standValueView.setText(decimalFormat.format(db_min) + " - "
				+ decimalFormat.format(db_max));

		standValueView.setActivated(true);
		if (highValuesFlag) {
			setValueColors(important_color,
					android.graphics.Color.rgb(231, 57, 56), important_color,
					false);
		} else {
			setValueColors(important_color,
					context.getResources()
							.getColor(R.color.datastream_show_value),
					important_color, false);
		}
	}

	/**
	 * Parses with the given format or, when null, the default locale's, so the locale's decimal
	 * and grouping separators apply; returns 0 when parsing throws ParseException.
	 */
	private double parseNumber(NumberFormat format, String numberStr) {
		double value = 0;
		if (format == null) {
			format = NumberFormat.getInstance(Locale.getDefault());
		}

		try {
			value = format.parse(numberStr).doubleValue();
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return value;
	}

	/**
	 * Empties every combined series and repaints once so the plot shows blank, then cancels the
	 * repaint task and stops the chart timer. Synchronized with updateMultiData so a clear cannot
	 * interleave with a refill.
	 */
	private synchronized void stopAll() {
		for (int i = 0; i < multiDataset.getSeriesCount(); i++) {
			multiDataset.getSeriesAt(i).clear();
		}
		graphView.repaint();
		refreshTask.cancel();
		chart.stopRefreshTimer();
	}

	/**
	 * Appends one legend TextView colored and backed by ChartStyle for the stream index, using
	 * legendLayoutParams, which updateMultiData rebuilds before each pass; old entries are removed
	 * only by the caller.
	 */
	private void addLegendView(final String value, final int position) {
		TextView legendView = new TextView(context);
		legendView.setText(value);
		legendView.setTextColor(ChartStyle.getColor(position));
		legendView.setGravity(Gravity.CENTER);
		legendView.setBackgroundResource(ChartStyle.getDrawable(position));
		int legendViewPadding = context.getResources().getDimensionPixelSize(R.dimen.dp_20);
		int legendViewPaddingSmall = context.getResources().getDimensionPixelSize(R.dimen.dp_10);
		legendView.setPadding(legendViewPadding, legendViewPaddingSmall,
				legendViewPaddingSmall, legendViewPaddingSmall);
		legendView.setTextSize(14);
		bottomTitleLayout.addView(legendView, legendLayoutParams);
	}

	/**
	 * Installs a ChartTouchListener on the container bound to the given renderer with this page as
	 * callback; passing false records the flag but leaves any listener installed earlier in place.
	 */
	private void enableTouchZoom(boolean enabled, DefaultRenderer renderer) {
		zoomEnabled = enabled;
		if (enabled) {
			ChartTouchListener listener = new ChartTouchListener();
			listener.setRenderer(renderer);
			listener.setTouchSlop(10);
			listener.setListener(this);
			container.setOnTouchListener(listener);
		}
	}

	/**
	 * Plays the alarm when the reading lies strictly outside lowerLimit to upperLimit or is not a
	 * number. With limits 10 and 20, a reading of 20 is silent while 20.1 or "N/A" sounds.
	 */
	private void checkUpperLowerLimit(String value) {
		double temp;
		try {
			temp = Double.parseDouble(value);
			if (temp > upperLimit || temp < lowerLimit) {
				playAlarm(5);
			}
		} catch (NumberFormatException e) {
			playAlarm(5);
		}
	}

	/**
	 * Inflates the Y and X zoom button layouts into the container with the same layout params,
	 * wires all four buttons to zoomClickListener and sets their initial enabled states.
	 */
	private void addZoomControls(RelativeLayout.LayoutParams layoutParams) {
		LayoutInflater inflater = LayoutInflater.from(context);
		zoomYLayout = (RelativeLayout) inflater.inflate(
				R.layout.layout_graph_zoom_y, null);
		container.addView(zoomYLayout, layoutParams);
		zoomYInButton = (TextView) zoomYLayout.findViewById(R.id.zoom_y_in);
		zoomYOutButton = (TextView) zoomYLayout.findViewById(R.id.zoom_y_out);
		zoomYInButton.setOnClickListener(zoomClickListener);
		zoomYOutButton.setOnClickListener(zoomClickListener);
		zoomXLayout = (RelativeLayout) inflater.inflate(
				R.layout.layout_graph_zoom_x, null);
		container.addView(zoomXLayout, layoutParams);
		zoomXInButton = (TextView) zoomXLayout.findViewById(R.id.zoom_x_in);
		zoomXOutButton = (TextView) zoomXLayout
				.findViewById(R.id.zoom_x_out);
		zoomXInButton.setOnClickListener(zoomClickListener);
		zoomXOutButton.setOnClickListener(zoomClickListener);
		updateZoomButtons();
	}

	/**
	 * Builds the combined chart: a renderer sized to streamCount, an empty dataset, the chart and
	 * its view, then a repaint task. configureMultiRenderer runs before initMultiSeries, so the
	 * series renderers and axis settings already exist when the delayed first repaint draws.
	 */
	private void initMultiChart(boolean isAllowChangeXGrid) {
		multiRenderer = new XYMultipleSeriesRenderer(streamCount);
		multiDataset = new XYMultipleSeriesDataset();
		chart = new CombineDataStreamChart(multiRenderer, multiDataset);

		graphView = new DataStreamGraphicalView(context, chart);
		refreshTimer = new Timer();
		refreshTask = new TimerTask() {

			@Override
			public void run() {
				graphView.repaint();
			}
		};

		configureMultiRenderer(multiRenderer);
		initMultiSeries();
		// setStreamCount removed every child, so the title row is re-added here and the legend row
		// after the graph, which is placed between them by their ids.
		container.addView(titleLayout);
		RelativeLayout.LayoutParams graphParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		graphParams.addRule(RelativeLayout.BELOW,
				R.id.ll_text_lis_title_layout);
		graphParams.addRule(RelativeLayout.ABOVE, R.id.bottom_show_title);
		// Keeps 10 px between the plot and the title and legend rows.
		graphParams.setMargins(0, 10, 0, 10);
		graphView.setBackground(ContextCompat.getDrawable(context,
				R.drawable.faxian_bg));
		container.addView(graphView, graphParams);

		container.addView(bottomTitleLayout);

		enableTouchZoom(isAllowChangeXGrid, multiRenderer);
	}

	/**
	 * Sets up the single renderer: colors from resources, an X window of ChartStyle.getHeight()
	 * samples starting at 0, a default Y range of 0 to 1500 and one series renderer.
	 */
	private void configureSingleChart() {
		if (AppInitializer.isTransparentChartBackground()) {
			singleRenderer.setBackgroundColor(Color.TRANSPARENT);
		} else {
			singleRenderer.setBackgroundColor(Color.WHITE);
		}
		singleRenderer.setApplyBackgroundColor(true);

		singleRenderer.setAxisTitleTextSize(16);
		singleRenderer.setChartTitleTextSize(16);
		singleRenderer.setLabelsTextSize(16);
		singleRenderer.setLegendTextSize(15);
		singleRenderer.setPointSize(5f);
		singleRenderer.setMargins(chartMargins);
		singleRenderer.setShowLabels(true);
		singleRenderer.setDynamicShowOverrideText(true);
		// Axis color is assembled from four integer resources as alpha, red, green and blue.
		int axes_grid_colorAlpha = context.getResources().getInteger(
				R.integer.graph_axes_alpha);
		int axes_grid_colorRed = context.getResources().getInteger(
				R.integer.graph_axes_red);
		int axes_grid_colorGreen = context.getResources().getInteger(
				R.integer.graph_axes_green);
		int axes_grid_colorBlue = context.getResources().getInteger(
				R.integer.graph_axes_blue);
		singleRenderer.setAxesColor(Color.argb(axes_grid_colorAlpha,
				axes_grid_colorRed, axes_grid_colorGreen, axes_grid_colorBlue));

		int grid_colorAlpha = context.getResources().getInteger(
				R.integer.graph_grid_alpha);
		int grid_colorRed = context.getResources().getInteger(
				R.integer.graph_grid_red);
		int grid_colorGreen = context.getResources().getInteger(
				R.integer.graph_grid_green);
		int grid_colorBlue = context.getResources().getInteger(
				R.integer.graph_grid_blue);
		singleRenderer.setGridColor(Color.argb(grid_colorAlpha, grid_colorRed,
				grid_colorGreen, grid_colorBlue));

		if (AppInitializer.isUpgradeEnabled()) {
			int labelColor = context.getResources().getColor(
					R.color.important_for_content);
			singleRenderer.setLabelsColor(labelColor);
			singleRenderer.setXLabelsColor(labelColor);
			singleRenderer.setYLabelsColor(labelColor);
		} else {
			singleRenderer.setLabelsColor(android.graphics.Color.BLACK);

			int yLablesColorAlpha = context.getResources().getInteger(
					R.integer.graph_XLables_alpha);
			int yLablesColorRed = context.getResources().getInteger(
					R.integer.graph_XLables_red);
			int yLablesColorGreen = context.getResources().getInteger(
					R.integer.graph_XLables_green);
			int yLablesColorBlue = context.getResources().getInteger(
					R.integer.graph_XLables_blue);
			singleRenderer.setYLabelsColor(Color.argb(yLablesColorAlpha,
					yLablesColorRed, yLablesColorGreen, yLablesColorBlue));
			int xLablesColorAlpha = context.getResources().getInteger(
					R.integer.graph_YLables_alpha);
			int xLablesColorRed = context.getResources().getInteger(
					R.integer.graph_YLables_red);
			int xLablesColorGreen = context.getResources().getInteger(
					R.integer.graph_YLables_green);
			int xLablesColorBlue = context.getResources().getInteger(
					R.integer.graph_YLables_blue);
			singleRenderer.setXLabelsColor(Color.argb(xLablesColorAlpha,
					xLablesColorRed, xLablesColorGreen, xLablesColorBlue));
		}

		singleRenderer.setShowGrid(true);
		singleRenderer.setYLabelsAlign(Paint.Align.RIGHT);
		singleRenderer.setYLabels(6);
		singleRenderer.setYInnerLabels(5);
		singleRenderer.setYLabelsAngle(0);
		// Grouping is off so a label reads 1500 rather than a grouped form such as 1,500.
		NumberFormat yLabelFormat = NumberFormat.getInstance();
		yLabelFormat.setGroupingUsed(false);

		singleRenderer.setYLabelFormat(yLabelFormat);
		singleRenderer.setShowTickMarks(false);
		NumberFormat xLabelFormat = NumberFormat.getInstance();
		// X labels are whole sample indices with no fraction digits.
		xLabelFormat.setMaximumFractionDigits(0);

		singleRenderer.setXLabelFormat(xLabelFormat);
		singleRenderer.setXLabels(9);
		singleRenderer.setYLabelsPadding(2);
		singleRenderer.setXLabelsAngle(0);
		singleRenderer.setXAxisMin(0);
		singleRenderer.setXAxisMax(ChartStyle.getHeight());
		singleRenderer.setXGridRange(ChartStyle.getHeight());
		singleRenderer.setYAxisMin(0);
		singleRenderer.setYAxisMax(1500);
		singleRenderer.setShowLegend(false);

		// The one series renderer draws with line width 4 and no legend item; the chart legend
		// itself is also off.
		XYSeriesRenderer xyrenderer = new XYSeriesRenderer();
		xyrenderer.setShowLegendItem(false);
		xyrenderer.setLineWidth(4);
		singleRenderer.addSeriesRenderer(xyrenderer);

		// Copies the default Y range so updateSingleData can tell when ChartHelper later changes
		// it.
		yAxisMin = singleRenderer.getYAxisMin();
		yAxisMax = singleRenderer.getYAxisMax();
	}

	/**
	 * Configures the combined renderer and adds one series renderer per stream, each with its own
	 * Y axis, colors and alignment.
	 */
	private void configureMultiRenderer(XYMultipleSeriesRenderer renderer) {
		renderer.setAntialiasing(true);

		renderer.setBackgroundColor(Color.TRANSPARENT);
		renderer.setApplyBackgroundColor(true);

		// Converts 14 sp to pixels for the current display so the legend text scales with the
		// user's font setting.
		renderer.setLegendTextSize(TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_SP, 14, context.getResources()
						.getDisplayMetrics()));

		renderer.setAxisTitleTextSize(16);
		renderer.setChartTitleTextSize(16);
		renderer.setLabelsTextSize(16);
		// 轴数多时左右两侧留出更宽的边距：5 条以上加宽左侧，7 条以上再加宽右侧
		int leftMargin = 70;
		int rightMargin = 70;
		// For example 6 streams give margins of 30, 210, 30, 70, and 7 or more give 30, 210, 30,
		// 210.
		if (streamCount > 4) {
			leftMargin = 210;
			if (streamCount > 6) {
				rightMargin = 210;
			}
		}
		renderer.setMargins(new int[]{30, leftMargin, 30, rightMargin});
		renderer.setmLegendMarginTop(60);
		renderer.setDynamicShowOverrideText(true);

		int Xaxes_colorAlpha = context.getResources().getInteger(
				R.integer.combined_graph_Xaxes_alpha);
		int Xaxes_Red = context.getResources().getInteger(
				R.integer.combined_graph_Xaxes_red);
		int Xaxes_Green = context.getResources().getInteger(
				R.integer.combined_graph_Xaxes_green);
		int Xaxes_Blue = context.getResources().getInteger(
				R.integer.combined_graph_Xaxes_blue);
		renderer.setXAxisColor(Color.argb(Xaxes_colorAlpha, Xaxes_Red,
				Xaxes_Green, Xaxes_Blue));

		renderer.setAxesColor(Color.BLACK);
		renderer.setYAxisColor(Color.BLACK);
		if (AppInitializer.isUpgradeEnabled()) {
			int labelColor = context.getResources().getColor(
					R.color.important_for_content);
			renderer.setLabelsColor(labelColor);
			renderer.setXLabelsColor(context.getResources().getColor(
					R.color.important_for_content));
		} else {
			renderer.setLabelsColor(android.graphics.Color.BLACK);
			int celarGraph_colorAlpha = context.getResources().getInteger(
					R.integer.combined_graph_XLables_alpha);
			int celarGraph_colorRed = context.getResources().getInteger(
					R.integer.combined_graph_XLables_red);
			int celarGraph_colorGreen = context.getResources().getInteger(
					R.integer.combined_graph_XLables_green);
			int celarGraph_colorBlue = context.getResources().getInteger(
					R.integer.combined_graph_XLables_blue);
			renderer.setXLabelsColor(Color.argb(celarGraph_colorAlpha,
					celarGraph_colorRed, celarGraph_colorGreen,
					celarGraph_colorBlue));
		}

		int celarGraph_colorAlpha = context.getResources().getInteger(
				R.integer.combined_graph_grid_alpha);
		int celarGraph_colorRed = context.getResources().getInteger(
				R.integer.combined_graph_grid_red);
		int celarGraph_colorGreen = context.getResources().getInteger(
				R.integer.combined_graph_grid_green);
		int celarGraph_colorBlue = context.getResources().getInteger(
				R.integer.combined_graph_grid_blue);
		renderer.setGridColor(Color.argb(celarGraph_colorAlpha,
				celarGraph_colorRed, celarGraph_colorGreen, celarGraph_colorBlue));
		renderer.setXLabels(18);
		renderer.setInnerXLabels(10);
		renderer.setYLabels(6);
		renderer.setYInnerLabels(5);
		renderer.setYLabelsPadding(2);
		renderer.setXLabelsAngle(30);
		renderer.setShowTickMarks(false);
		renderer.setShowGrid(true);
		// Starting Y range of 0 to 6, before the per-series range updates in updateMultiData take
		// over.
		renderer.setYAxisMin(0);
		renderer.setYAxisMax(6);
		renderer.setXAxisMin(0);
		renderer.setXAxisMax(ChartStyle.getHeight());
		renderer.setXGridRange(ChartStyle.getHeight());
		NumberFormat yLabelFormat = NumberFormat.getInstance();
		yLabelFormat.setGroupingUsed(false);

		NumberFormat xLabelFormat = NumberFormat.getInstance();
		xLabelFormat.setMaximumFractionDigits(0);
		renderer.setXLabelFormat(xLabelFormat);
		renderer.setShowUnit(false);

		// Each stream takes its ChartStyle color, which addLegendView also uses, so the line, its
		// Y labels and its legend entry match. With fewer than five streams the axis side comes
		// from LEFT_RIGHT_ALIGNS, otherwise from MANY_AXIS_ALIGNS.
		for (int i = 0; i < streamCount; i++) {
			int seriesColor = ChartStyle.getColor(i);
			XYSeriesRenderer simpleRenderer = new XYSeriesRenderer();
			simpleRenderer.setColor(seriesColor);
			simpleRenderer.setLineWidth(4);

			renderer.setYLabelFormat(yLabelFormat, i);
			renderer.setYLabelsColor(i, seriesColor);
			if (streamCount < 5) {
				renderer.setYAxisAlign(LEFT_RIGHT_ALIGNS[i], i);
			} else {
				renderer.setYAxisAlign(MANY_AXIS_ALIGNS[i], i);
			}
			renderer.setYLabelsAlign(LABEL_ALIGNS[i], i);
			renderer.addSeriesRenderer(simpleRenderer);
		}
	}

	/**
	 * Adds one empty series per stream so updateMultiData can fetch series i by index.
	 */
	private void initMultiSeries() {
		for (int i = 0; i < streamCount; i++) {
			XYSeries series = new XYSeries("");
			multiDataset.addSeries(series);
		}

		// Repaints once after a 100 ms pause on a separate thread, after initMultiChart has
		// returned and the view has been added.
		new Thread() {
			public void run() {
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				graphView.repaint();
			};
		}.start();
	}

	/**
	 * Builds the single chart: renderer, series and repaint task, and configureSingleChart runs
	 * before the chart is made from the renderer. The reference-line gauge layer shares the
	 * graph's layout params, below the title row. The manager starts with its lines disabled until
	 * setScaleRange and reports drags to onValueChanged. The warning sound is loaded here, so
	 * playAlarm needs this method to have run.
	 */
	public void initSingleChart(final boolean isAllowChangeXGrid) {
		singleRenderer = new DataStreamSeriesRenderer();
		singleSeries = new XYSeries("");
		refreshTask = new TimerTask() {
			@Override
			public void run() {
				graphView.repaint();
			}
		};

		titleLayout.setVisibility(View.VISIBLE);

		configureSingleChart();

		chart = new DataStreamChart(singleRenderer, singleSeries);
		graphView = new DataStreamGraphicalView(context, chart);

		lineHelper = new LineMeasureHelper(graphView, singleRenderer);

		container.addView(titleLayout);
		RelativeLayout.LayoutParams graphParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		graphParams.addRule(RelativeLayout.BELOW,
				R.id.ll_text_lis_title_layout);
		container.addView(graphView, graphParams);

		gaugeLayout = (SlideGaugeLayout) LayoutInflater.from(context).inflate(
				R.layout.layer_reference_line, null);
		// Padding by the chart's left and right margins lines the gauge up with the plot area, so
		// a line's position maps onto the same Y values as the chart.
		gaugeLayout.setPadding(chartMargins[1], 0, chartMargins[3], 0);
		container.addView(gaugeLayout, graphParams);

		gaugeLayout.setMeasureSubject(lineHelper);
		referenceLineManager = new ReferenceLineManager(gaugeLayout, context);
		referenceLineManager.setLinesEnabled(false);
		referenceLineManager.setOnValueChangeListener(this);

		player = MediaPlayer.create(context, R.raw.waring);

		enableTouchZoom(isAllowChangeXGrid, singleRenderer);
	}

	public boolean isShown() {
		return container.getVisibility() == View.VISIBLE;
	}

	/**
	 * Starts the warning sound loaded in initSingleChart, so it can only be used after a single
	 * chart was built.
	 */
	public void playAlarm(int times) {
		player.start();
	}

	/**
	 * Starts the handler's 100 ms invalidate chain and the chart's own timer; a chart must exist,
	 * so setStreamCount comes first.
	 */
	public void startRefresh() {
		refreshHandler.sendEmptyMessage(0);
		chart.startTimer();
	}

	/**
	 * Rebuilds the page for a new stream count after removing every child of the container.
	 */
	public void setStreamCount(int count, boolean isAllowChangeXGrid) {
		container.removeAllViews();
		if (count == 0) {
			streamCount = 1;
		} else {
			streamCount = count;
		}

		// Single mode clears the header texts first so values from an earlier stream do not
		// linger.
		if (streamCount == 1) {
			titleView.setText("");
			unitView.setText("");
			valueView.setText("");
			standValueView.setText("");
			initSingleChart(isAllowChangeXGrid);
		} else {
			// Switching to combined mode turns off autoScale and the lines left from an earlier
			// single chart, so no alarm fires and no line shows.
			if (referenceLineManager != null) {
				autoScale = false;
				referenceLineManager.setLinesEnabled(false);
			}

			initMultiChart(isAllowChangeXGrid);
		}
	}

	/**
	 * The flag also decides whether single-mode updates echo the raw value into the standard view.
	 */
	public void setStandValueVisible(boolean visible) {
		standValueVisible = visible;
		if (visible) {
			standValueView.setVisibility(View.VISIBLE);
		} else {
			standValueView.setVisibility(View.GONE);
		}
	}

	public void setValueChangeListener(ValueChangeHost.OnRangeChangeListener listener) {
		valueChangeListener = listener;
	}

	/**
	 * With sample checking on, both the standard-range label and view are shown; with it off they
	 * are hidden only when setStandValueVisible has not asked for them. The label text follows the
	 * flag and the sample lists are kept for findBeanById.
	 */
	public void setSampleData(boolean needCheckSampleDS,
			List<List<DsBean>> dataSampleStreamList) {
		sampleChecked = needCheckSampleDS;
		if (needCheckSampleDS == true) {
			standValueLabel.setVisibility(View.VISIBLE);
			standValueView.setVisibility(View.VISIBLE);
		} else {
			if (standValueVisible == false) {
				standValueLabel.setVisibility(View.GONE);
				standValueView.setVisibility(View.GONE);
			}
		}

		updateStandRangeText(needCheckSampleDS);
		sampleStreams = dataSampleStreamList;
	}

	/**
	 * Counterpart of hide: makes the container visible and restarts the redraw loop and chart
	 * timer.
	 */
	public void show() {
		container.setVisibility(View.VISIBLE);

		startRefresh();
	}

	/**
	 * Redraws the single chart from the full sample history, plotting at most getXGridRange newest
	 * samples. Example: range 100, times 300 and 300 samples give offSet 200 and startIndex 200,
	 * so x runs from 200 to 299. The header uses the newest bean's unit and value but the first
	 * bean's name, translated through mOriginalMap when it has an entry.
	 */
	public void updateSingleData(final List<DsBean> streamDatas,
			final long times, SerializableMap mOriginalMap) {
		// Holds the series lock while clearing and refilling it; the repaint at the end runs
		// outside the lock.
		synchronized (singleSeries) {
			int range;
			lastTimes = times;
			range = singleRenderer.getXGridRange();
			long offSet = 0;
			if (lastTimes > range) {
				offSet = lastTimes - range;
			}

			singleSeries.clear();
			// With no data the series stays empty and the method returns before the repaint.
			if (streamDatas == null || streamDatas.isEmpty())
				return;
			String unit_ = streamDatas.get(streamDatas.size() - 1).getUnit();
			// A unit of exactly three spaces is kept as is and so counts as non-empty below,
			// taking the numeric path; a single space trims to an empty string and takes the text
			// path.
			if (unit_ != null && !unit_.equals("   ")) {
				unit_ = unit_.trim();
			}
			String title = null;
			if (mOriginalMap != null) {
				if (mOriginalMap.getMap() != null) {
					title = mOriginalMap.getMap().get(streamDatas.get(0).getName());
					title = (title != null ? title : streamDatas.get(0).getName()).trim();
				} else {
					title = streamDatas.get(0).getName().trim();
				}
			} else {
				title = streamDatas.get(0).getName().trim();
			}

			titleView.setText(title);

			if (unit_ != null) {
				unitView.setText(unit_);
			}
			valueView.setText(streamDatas.get(streamDatas.size() - 1)
					.getValue());

			// 这边加上恢复默认的TitleView
			titleLayout.setVisibility(View.VISIBLE);

			// Empties the label map so text labels from the previous refill do not pile up.
			if (singleRenderer.getYLabelMap().size() != 0) {
				singleRenderer.getYLabelMap().clear();
			}

			// 开启绘制文字数据流
			if (TextUtils.isEmpty(unit_)) {
				// 设置填值
				Map<String, Integer> yLabelMap = singleRenderer.getYLabelMap();

				// Same window arithmetic as the numeric branch, with each value added through
				// ChartHelper.addTextValue and the renderer's label map.
				int len = streamDatas.size();
				int startIndex = 0;
				if (len > range) {
					startIndex = len - range;
				}
				for (int i = startIndex; i < len; i++) {
					ChartHelper.addTextValue(singleSeries, yLabelMap,
							offSet + i - startIndex,
							streamDatas.get(i).getValue());
				}

				// The Y range for text data is recomputed by ChartHelper from the refilled series.
				ChartHelper.updateTextYAxisRange(singleRenderer, singleSeries, lastTimes);
			} else {
				// 继续开启普通单数据流
				int len = streamDatas.size();
				int startIndex = 0;
				if (len > range) {
					startIndex = len - range;
				}
				// A value that does not parse is plotted as 0 at its position rather than skipped.
				for (int i = startIndex; i < len; i++) {
					try {
						singleSeries.add(offSet + i - startIndex,
								Double.parseDouble(streamDatas.get(i).getValue()));
					} catch (Exception e) {
						e.printStackTrace();
						singleSeries.add(offSet + i - startIndex, 0.0);
					}
				}
				// Only the newest reading is checked against the limits, and only after
				// setScaleRange has turned autoScale on.
				if (streamDatas.size() != 0) {
					if (autoScale) {
						checkUpperLowerLimit(streamDatas
								.get(streamDatas.size() - 1).getValue());
					}
				}

				// ChartHelper may move the renderer's Y range here; the check below compares it
				// with the range stored last time.
				ChartHelper.updateYAxisRange(singleRenderer, singleSeries, lastTimes);

				// When the Y range has moved, the lines are placed again at the unchanged limits
				// through setScaleRange, which also posts a redraw message, and the new range is
				// stored so this runs once per change.
				if (autoScale
						&& (yAxisMax != getMaxYValue() || yAxisMin != getMinYValue())) {
					setScaleRange(upperLimit, lowerLimit);

					yAxisMax = getMaxYValue();
					yAxisMin = getMinYValue();
				}
			}
		}
		graphView.repaint();
	}

	/**
	 * Refills every combined series from values, one list per stream in order. With a single
	 * stream it hands the first list to updateSingleData. Otherwise it hides the header, rebuilds
	 * the legend row and fills each stream as text or numbers depending on whether its newest bean
	 * has an empty unit. A null or empty list stops the loop, leaving later series as they were.
	 */
	public synchronized void updateMultiData(List<List<DsBean>> values,
			long times, SerializableMap mOriginalMap) {
		// Fewer lists than streams returns at once, without a repaint.
		if (values == null || values.size() < streamCount) {
			return;
		}
		// Refreshes DataStreamFilter with the current diagnose config before each pass.
		DataStreamFilter.update(DiagnoseUtils.getDiagnoseConfig(context),
				null);
		if (streamCount == 1) {
			updateSingleData(values.get(0), times, mOriginalMap);
		} else {
			titleLayout.setVisibility(View.GONE);
			legendLayoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			legendLayoutParams.setMargins(140, 10, 140, 10);
			// The offset stays 0, so stream i always reads values.get(i) into series i.
			int offset = 0;
			bottomTitleLayout.removeAllViews();
			for (int i = 0; i < streamCount; i++) {
				XYSeries series = multiDataset.getSeriesAt(offset + i);
				List<DsBean> dataList = values.get(offset + i);
				if (dataList == null || dataList.isEmpty()) {
					break;
				}

				DsBean lastBean = dataList.get(dataList.size() - 1);

				updateSeriesInfo(multiRenderer, series, i, lastBean, mOriginalMap);

				if (multiRenderer.getYLabelMap(i).size() != 0) {
					multiRenderer.getYLabelMap(i).clear();
				}
				// An empty unit on the newest bean marks a text stream whose values go through the
				// label map.
				if (lastBean != null && StringUtils2.isEmpty(lastBean.getUnit())) {
					Map<String, Integer> yLabelMap = multiRenderer
							.getYLabelMap(i);
					if (BaseDataStreamFragment.isChanged()) {
						yLabelMap.clear();
					}
					fillTextSeriesValues(yLabelMap, series, times,
							values.get(offset + i));
					ChartHelper.updateSeriesTextYAxisRange(multiRenderer, series,
							times, i);

				} else {
					fillSeriesValues(series, times,
							values.get(offset + i));
					ChartHelper.updateSeriesYAxisRange(multiRenderer, series, times, i);
				}

			}
		}
		graphView.repaint();
	}

	/**
	 * Called by ReferenceLineManager when a line is dragged; with autoScale on, the new value is
	 * clamped against the other limit and the line is moved to the stored value.
	 */
	@Override
	public void onValueChanged(int limit, double value) {
		if (limit == TYPE_MAX) {
			setUpperLimit(value, true, true);
		} else if (limit == TYPE_MIN) {
			setLowerLimit(value, true, true);
		}
	}

	public boolean isAutoScale() {
		return autoScale;
	}

	/**
	 * Enables the reference lines and stores both limits without clamping, upper first, so the
	 * pair is kept as given; it then sets the manager's line range, turns autoScale on so later
	 * drags are clamped and readings checked, and posts a redraw. Only a built single chart
	 * provides the manager and line helper used here.
	 */
	public void setScaleRange(double upper, double lower) {
		referenceLineManager.setLinesEnabled(true);
		setUpperLimit(upper, true, false);
		setLowerLimit(lower, true, false);
		referenceLineManager.setLineRange(lineHelper, upper, lower);
		autoScale = true;
		refreshHandler.sendEmptyMessage(0);
	}

	/**
	 * Y buttons turn off at ChartHelper's shared zoom limits. X zoom-out turns off when the window
	 * equals ChartStyle.getHeight(), the width the configure methods set, and zoom-in when it
	 * equals ChartStyle.getWidth(). The buttons exist only after addZoomControls.
	 */
	public void updateZoomButtons() {
		zoomYOutButton
				.setEnabled(ChartHelper.yZoomLevel != ChartHelper.yZoomOutLimit);
		zoomYInButton
				.setEnabled(ChartHelper.yZoomLevel != ChartHelper.yZoomInLimit);
		DefaultRenderer renderer = streamCount == 1 ? singleRenderer
				: multiRenderer;
		zoomXOutButton
				.setEnabled(ChartStyle.getHeight() != renderer
						.getXGridRange());
		zoomXInButton
				.setEnabled(ChartStyle.getWidth() != renderer
						.getXGridRange());
	}

	public DataStreamGraphicalView getChartView() {
		return graphView;
	}

	public double getUpperLimit() {
		return upperLimit;
	}

	public double getLowerLimit() {
		return lowerLimit;
	}

	/**
	 * Both Y getters read the single renderer, so they apply only in single mode.
	 */
	public double getMaxYValue() {
		return singleRenderer.getYAxisMax();
	}

	public double getMinYValue() {
		return singleRenderer.getYAxisMin();
	}

	/**
	 * Stops the redraw chain, resets the shared zoom state, hides the container, clears the
	 * combined series if any were built, disables the reference lines and turns autoScale off, so
	 * no alarm sounds until setScaleRange runs again.
	 */
	public void hide() {
		refreshHandler.removeMessages(0);
		ChartHelper.resetZoom();
		container.setVisibility(View.GONE);
		if (multiDataset != null) {
			stopAll();
		}
		if (referenceLineManager != null) {
			referenceLineManager.setLinesEnabled(false);
		}
		autoScale = false;
	}

	/**
	 * Both touch callbacks are empty, so a touch changes the chart only through what
	 * ChartTouchListener does with its renderer.
	 */
	@Override
	public void onViewTouched(View view) {

	}

	@Override
	public void onTouchStateChanged(View view, boolean flag) {
	}
}
