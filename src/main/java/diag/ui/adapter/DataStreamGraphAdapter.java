/*
 * Feeds a grid of live data-stream charts. setData replaces the per-item bean histories and the
 * shared time offset, dropping repeat calls within one second unless time is ignored. getView
 * builds or reuses a holder per cell, shows the newest name and value fitted to the cell width,
 * and redraws the chart only when timeOffset differs from the holder's last draw. Streams with a
 * unit get a line series filled by fillSeries, and streams without one get a label chart whose
 * text values become Y labels. Touch callbacks from ChartTouchListener pause notifications while
 * pressed and, in select mode, toggle up to four selected positions.
 */
package diag.ui.adapter;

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
import com.renvenix.diagnose.module.diagnose.model.SerializableMap;
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.x431.diag.R;

import app.config2.ChartHelper;
import app.config2.DiagnoseUtils;
import app.diagnose.display.ChartStyle;
import app.printer2.ToastUtils2;
import chart.datastream.ChartTouchListener;
import chart.datastream.DataStreamListener2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataStreamGraphAdapter extends BaseAdapter implements ChartTouchListener.Callback {

	private Context context;
	private LayoutInflater inflater;
	private ViewGroup.LayoutParams itemParams;
	private List<ArrayList<BasicDataStreamBean>> dataList = new ArrayList<ArrayList<BasicDataStreamBean>>();

	/**
	 * When true, getView inflates a fresh cell on every call and updateLabelChart clears the Y
	 * label map before refilling it.
	 */
	private boolean forceRedraw = false;
	/**
	 * Time position of the newest sample, set by setData; the X padding is derived from it, and it
	 * is the stamp compared with GraphViewHolder.lastUpdate to decide a redraw.
	 */
	private long timeOffset = 0;

	private boolean touchEnabled = false;
	private boolean ignoreTime = false;
	/**
	 * Time of the last accepted setData and the conversion type seen then; together they let
	 * setData drop calls arriving within 1000 ms while the type is unchanged.
	 */
	private long lastRefreshTime;
	private int unitType;

	/**
	 * Positions chosen in select mode, capped at four by toggleSelection; getSelectedPositions
	 * returns this same list.
	 */
	private ArrayList<Integer> selectedPositions = new ArrayList<Integer>();
	private boolean selectMode = false;

	/**
	 * False while a chart is pressed; setData skips notifyDataSetChanged then, so the grid keeps
	 * its views until the press ends.
	 */
	private boolean scrollEnabled = true;
	private DataStreamListener2 callback;

	private View lastView;
	
	/**
	 * Static value shared by every adapter; the accessors synchronize on whichever string instance
	 * is held at the moment of the call.
	 */
	private static String currentShowType = new String();

	/**
	 * Pixel width that fitText trims names and values to.
	 */
	private int itemWidth;
	private SerializableMap translations;

	public DataStreamGraphAdapter(Context context, int width, int height) {
		this.context = context;
		this.itemWidth = width;
		inflater = LayoutInflater.from(context);
		itemParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				height);
	}

	public static String getShowType() {
		synchronized (currentShowType) {
			return currentShowType;
		}
	}

	public static void setShowType(String showType) {
		synchronized (currentShowType) {
			currentShowType = showType;
		}
	}
	
	private boolean isSelected(int pos) {
		if (selectedPositions.contains(pos))
			return true;
		else
			return false;
	}

	/**
	 * Drops one character at a time from the end of text, adding "...", until text plus units fits
	 * widthPixels. For "Engine speed" with "(rpm)" the tries are "Engine spee...(rpm)", then
	 * "Engine spe...(rpm)", and so on. Units are appended whole and never trimmed; if every
	 * character goes, the result is "..." plus units.
	 */
	private String fitText(String text, String units, float widthPixels,
			Paint paint) {
		int originLength = text.length();
		String newText = text;
		int length = 0;
		while (paint.measureText(newText + units) > widthPixels&& length < originLength) {
			length++;
			newText = text.substring(0, originLength - length) + "...";
		}
		if (length == originLength) {
			newText = "...";
		}
		newText = newText + units;
		return newText;
	}

	/**
	 * Copies at most the last length samples into series, shifting X by timeOffset - length when
	 * timeOffset is larger. Example: length 60, timeOffset 100, 80 samples gives start 20, offset
	 * 40, and points at X 40 to 99. NaN values plot as 0.
	 */
	private void fillSeries(XYSeries series, List<BasicDataStreamBean> data,
			int length) {
		boolean needPad = (timeOffset > length);
		int offset = 0;
		if (needPad) {
			offset = (int) (timeOffset - length);
		}
		int start = 0;
		int end = data.size();
		if (end > length) {
			start = end - length;
		}

		for (int i = start; i < end; i++) {
			Double value = data.get(i).getDbValue();
			if (value.isNaN()) {
				series.add(offset + i - start, 0.00);
			} else {
				series.add(offset + i - start, value);
			}
		}

	}

	/**
	 * Uses the same window and offset as fillSeries, but passes the raw string values to
	 * ChartHelper.addLabelValue with the renderer's Y label map, so each distinct text gets its
	 * own Y position.
	 */
	private void updateLabelChart(GraphViewHolder viewHolder,
			List<BasicDataStreamBean> data, String oldTitle) {
		int lengthTime = viewHolder.renderer.getXGridRange();

		boolean needPad = timeOffset > lengthTime;

		viewHolder.series.clear();
		Map<String, Integer> labelMap = viewHolder.renderer.getYLabelMap();
		// Clearing in force-redraw mode drops labels collected in earlier draws of this renderer.
		if (forceRedraw) {
			labelMap.clear();
		}
		int offset = 0;
		if (needPad) {
			offset = (int) (timeOffset - lengthTime);
		}
		int start = 0;
		int end = data.size();
		if (end > lengthTime) {
			start = end - lengthTime;
		}
		for (int i = start; i < data.size(); i++) {
			String value = data.get(i).getValue();
			int iy = offset + i - start;
			ChartHelper.addLabelValue(viewHolder.series, labelMap, iy, value);

		}

		ChartHelper.updateLabelRenderer(viewHolder.renderer, viewHolder.series,
				timeOffset);

		viewHolder.graphicalView.repaint();

	}
	
	/**
	 * Rebuilds a numeric line from the newest window of samples, sized by the renderer's X grid
	 * range, then lets ChartHelper adjust the renderer for timeOffset before invalidating the
	 * view.
	 */
	private void updateSeriesChart(GraphViewHolder viewHolder,
			List<BasicDataStreamBean> data, String oldTitle) {
		int lengthTime = viewHolder.renderer.getXGridRange();

		viewHolder.series.clear();
		fillSeries(viewHolder.series, data, lengthTime);

		ChartHelper.updateSeriesRenderer(viewHolder.renderer,
				viewHolder.series, timeOffset);

		viewHolder.graphicalView.invalidate();
	}

	@Override
	public void onClick2(View item) {
		// A completed click ends any press, so scrolling and notifications resume; the position
		// comes from the holder tag set in getView.
		scrollEnabled = true;
		int index = ((GraphViewHolder) item.getTag()).position;

		if (selectMode) {
			toggleSelection(index);
		} else {
			if (callback != null) {
				callback.onItemClick(index);
			}

		}
	}

	@Override
	public void onPressChange(View view, boolean down) {

		// scrollEnabled stays false for the whole press, which also stops setData from notifying.
		scrollEnabled = !down;

	}

	/**
	 * Removing a selection always succeeds, while adding is refused with a toast once four
	 * positions are held. Each successful toggle calls notifyDataSetChanged so the checkbox icons
	 * repaint. Returns whether the toggle happened.
	 */
	private boolean toggleSelection(int index) {
		boolean seletable = false;
		if (isSelected(index)) {
			// Boxing selects remove(Object), so the value index is removed rather than the element
			// at that index.
			selectedPositions.remove(Integer.valueOf(index));
			seletable = true;
			notifyDataSetChanged();
		} else {
			if (selectedPositions.size() == 4) {
				ToastUtils2.showToast(
						context,
						context.getString(R.string.graph_over_limit));
				seletable = false;
			} else {
				selectedPositions.add(index);
				seletable = true;
				notifyDataSetChanged();
			}
		}
		return seletable;

	}

	/**
	 * Per-cell views and chart state, stored as the view tag. title and position decide reuse in
	 * getView, and lastUpdate holds the timeOffset of the last chart draw, -1 until the first
	 * draw.
	 */
	public class GraphViewHolder {
		public int position = -1;
		public LinearLayout chartContainer;
		public DataStreamGraphicalView graphicalView;
		public TextView nameView;
		public TextView currentValueView;
		public DataStreamSeriesRenderer renderer;
		public XYSeries series;
		public String title;
		public long lastUpdate = -1;
		public TextView selectView;

	}

	public synchronized void clear() {
		dataList.clear();
		notifyDataSetChanged();
	}

	/**
	 * Leaves dataList null; getCount, setData and clear dereference it, so no further adapter
	 * calls should follow.
	 */
	public void releaseData() {
		if (null != dataList) {
			dataList.clear();
			dataList = null;
		}
	}

	public ArrayList<Integer> getSelectedPositions() {
		return selectedPositions;
	}

	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public List<BasicDataStreamBean> getItem(int position) {
		// Returns null for an empty list, which getView turns into the placeholder message.
		if (dataList.size() >= position && dataList.size() != 0) {
			return dataList.get(position);
		} else {
			return null;
		}
	}

	public boolean isScrollEnabled() {
		return scrollEnabled;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Affects only later inflations; getView reinflates any recycled cell whose height differs
	 * from the new itemParams height.
	 */
	public void setItemSize(int itemWidth, int itemHeight) {
		this.itemWidth = itemWidth;
		this.itemParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				itemHeight);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		try {

			GraphViewHolder viewHolder;
			List<BasicDataStreamBean> item = getItem(position);
			if (item != null && !item.isEmpty()) {
				// The newest bean's title identifies the stream for reuse checks and translation
				// lookup.
				String title = item.get(item.size() - 1).getTitle();

				boolean shouldInit = false;
				// A recycled view whose holder belongs to another title or position is rebuilt
				// rather than rebound.
				if (convertView != null
						&& (GraphViewHolder) convertView.getTag() != null) {

					if (!((GraphViewHolder) convertView.getTag()).title
							.equals(title)
							|| ((GraphViewHolder) convertView.getTag()).position != position) {
						shouldInit = true;
					}
				}
				// Also rebuilds when the recycled view is not a RelativeLayout (such as a
				// placeholder TextView), in force-redraw mode, or when its height no longer
				// matches itemParams.
				boolean inflate = shouldInit || convertView == null
						|| !(convertView instanceof RelativeLayout)
						|| forceRedraw
						|| (convertView.getHeight() != itemParams.height);
				if (inflate) {
					convertView = inflater.inflate(R.layout.item_grid_graph,
							parent, false);
					lastView = convertView;
					viewHolder = new GraphViewHolder();
					viewHolder.chartContainer = (LinearLayout) convertView
							.findViewById(R.id.chart);
					viewHolder.nameView = (TextView) convertView
							.findViewById(R.id.tv_name);
					viewHolder.currentValueView = (TextView) convertView
							.findViewById(R.id.tv_currentValue);
					viewHolder.selectView = (TextView) convertView
							.findViewById(R.id.cb_list_select);
					viewHolder.renderer = new DataStreamSeriesRenderer();
					viewHolder.series = new XYSeries(item.get(0).getTitle());

					// Colour is chosen by position, so a stream keeps its colour only while it
					// stays at the same index.
					ChartHelper.initRenderer(viewHolder.renderer,
							ChartStyle.getColor(position), context);
					DataStreamChart chart = new DataStreamChart(
							viewHolder.renderer, viewHolder.series);
					viewHolder.graphicalView = new DataStreamGraphicalView(
							context, chart);
					viewHolder.chartContainer.addView(viewHolder.graphicalView,
							itemParams);
					viewHolder.position = position;
					convertView.setTag(viewHolder);
					// The touch listener is attached only at inflation, so changing touchEnabled
					// affects newly built cells only.
					if (touchEnabled) {
						ChartTouchListener touchListener = new ChartTouchListener();
						touchListener.setRenderer(viewHolder.renderer);
						touchListener.setListener(DataStreamGraphAdapter.this);
						convertView.setOnTouchListener(touchListener);
					}
				} else {
					viewHolder = (GraphViewHolder) convertView.getTag();

				}
				// The checkbox shows checked, normal while fewer than four are selected, or
				// disabled once the limit is reached.
				if (selectMode) {
					viewHolder.selectView.setVisibility(View.VISIBLE);
					if (isSelected(position)) {
						viewHolder.selectView
								.setBackgroundResource(R.drawable.checkbox_red_cheched);
					} else if (selectedPositions.size() < 4) {
						viewHolder.selectView
								.setBackgroundResource(R.drawable.checkbox_red_normal);
					} else {
						viewHolder.selectView
								.setBackgroundResource(R.drawable.checkbox_red_disable);
					}
				} else {
					if (viewHolder.selectView != null) {
						viewHolder.selectView.setVisibility(View.GONE);
					}

				}
				// A unit of exactly three spaces still draws a series chart even though no unit is
				// shown; a unit that is empty before trimming selects the label chart.
				String units = item.get(item.size() - 1).getUnit();
				boolean isNull = false;
				if (units.equals("   ")) {
					isNull = true;
				}

				units = units.trim();
				if (units != null && !units.isEmpty()) {
					units = "(" + units + ")";
				}

				String cutName = item.get(item.size() - 1).getTitle().trim();
				// A translation keyed by the raw title replaces the displayed name, while the
				// holder keeps the raw title for reuse checks.
				if (null != translations && null != translations.getMap()
						&& translations.getMap().containsKey(title)) {
					cutName = ((String) translations.getMap().get(title)).trim();
				}
				viewHolder.title = title;
				String name = fitText(cutName, "", itemWidth, viewHolder.nameView.getPaint());

				String valueText = fitText(item.get(item.size() - 1)
						.getValue(), units, itemWidth,
						viewHolder.currentValueView.getPaint());

				viewHolder.currentValueView.setText(valueText);
				viewHolder.nameView.setText(name);

				// Charts redraw once per timeOffset; repeated binds of the same data refresh only
				// the texts.
				if (viewHolder.lastUpdate != timeOffset) {
					boolean useLabelChart = units.isEmpty() && !isNull;
					if (useLabelChart) {
						updateLabelChart(viewHolder, item, title);
					} else {
						updateSeriesChart(viewHolder, item, title);

					}

				}
				viewHolder.lastUpdate = timeOffset;

			} else {
				// Empty or missing items, and any exception while binding, produce a centred
				// message view the size of a cell instead of a chart.
				TextView textView = new TextView(context);
				textView.setText(context.getText(R.string.custom_diaglog_message));
				textView.setWidth(itemWidth);
				textView.setHeight(itemParams.height);
				textView.setGravity(Gravity.CENTER);
				return textView;
			}
		} catch (Exception ex) {
			TextView textView = new TextView(context);
			textView.setText(context.getText(R.string.custom_diaglog_message));
			textView.setWidth(itemWidth);
			textView.setHeight(itemParams.height);
			textView.setGravity(Gravity.CENTER);
			return textView;
		}

		return convertView;
	}

	/**
	 * Unless ignoreTime is set, a call within 1000 ms of the last accepted one is dropped if the
	 * conversion type is unchanged; a changed type passes at once. Example: accepted at t=0, a
	 * call at t=600 with the same type is dropped, and one at t=1200 passes.
	 */
	public void setData(List<ArrayList<BasicDataStreamBean>> item,
			long timeOffset) {
		if (!ignoreTime) {
			int newUnit = DiagnoseUtils.getConversionType(context);
			if (lastRefreshTime != 0 && unitType == newUnit
					&& System.currentTimeMillis() - lastRefreshTime < 1000) {
				return;
			}
			if (unitType != newUnit) {
				unitType = newUnit;
			}
			lastRefreshTime = System.currentTimeMillis();
		}
		this.timeOffset = timeOffset;
		dataList.clear();
		// Sets the static conversion type on BasicDataStreamBean before the new beans are
		// displayed.
		BasicDataStreamBean.currconversionType = DiagnoseUtils.getConversionType(context);
		dataList.addAll(item);
		if (scrollEnabled) {
			notifyDataSetChanged();
		}
	}

	public void setTouchEnabled(boolean touchEnabled) {
		this.touchEnabled = touchEnabled;
	}

	public void setForceRedraw(boolean forceRedraw) {
		this.forceRedraw = forceRedraw;
	}

	/**
	 * Leaving select mode forgets all selections.
	 */
	public void setSelectMode(boolean selectMode) {
		this.selectMode = selectMode;
		if (!selectMode) {
			selectedPositions.clear();
		}
	}

	public void setCallback(DataStreamListener2 callback) {
		this.callback = callback;
	}

	public void setIgnoreTime(boolean ignore) {
		this.ignoreTime = ignore;
	}

	public void setTranslations(SerializableMap translations) {
		this.translations = translations;
	}
}
