/*
 * Renders a list of live data-stream readings as Android list rows, each with a title, value,
 * unit, standard or sample range, a selection checkbox and a graph button. getView builds plain
 * rows fully but stops early for grouped rows, which get only an expand arrow; fillSubItems
 * inflates a fresh child row for each sub-item of an expanded group. Values are coloured red when
 * they fall outside a matched sample's range or when the bean's value status is "1". Checkbox
 * state lives in checkedList, indexed by row position, and at most four rows can be checked at
 * once. Refreshes can be suspended for 500 ms while the graph button is pressed.
 */
package com.renvenix.diagnose.Activity.diagnose.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvenix.diagnose.Activity.diagnose.fragment.DataStreamCallback;
import com.renvenix.diagnose.Activity.diagnose.fragment.DataStreamStates;
import com.renvenix.diagnose.Common.DataStreamUtil;
import com.renvenix.diagnose.Common.FormatUtils;
import com.renvenix.diagnose.module.diagnose.model.SerializableMap;
import com.renvenix.diagnose.utils.AppSettings;
import com.renvenix.diagnose.widget.dialog.SpinnerPopup;
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.diagnosemodule.bean.BasicDataStreamWithSubItemBean;
import com.renvenix.diagnosemodule.bean.BasicSampleDataStreamBean;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.framework.cache.PreferenceHelper;
import app.printer2.ToastUtils2;
import com.renvenix.x431.diag.R;
import com.evratix.baseproject.utils.CollectionUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class DataStreamAdapter2 extends BaseAdapter {
	
	/**
	 * Optional lookup from a stream's raw title to a display name; a missing or empty entry falls
	 * back to the raw title.
	 */
	private SerializableMap nameMap;
	
	public void dismissUnitDialog() {
		if(dialog != null) {
			dialog.dismissPopup();
		}
	}
	private DataStreamCallback callback;
	public void setCallback(DataStreamCallback callback) {
		this.callback = callback;
	}
	public void setAutoGraph(boolean autoGraph) {
		this.autoGraph = autoGraph;
	}

	private Context context;
	private String uiType;
	/**
	 * One flag per row position; it is sized by initCheckedStates or resetChecked, not by setData,
	 * so it must be kept as long as dataList by the caller.
	 */
	private List<Boolean> checkedList = new ArrayList<Boolean>();
	private LayoutInflater inflater;
	/**
	 * Row index shown as activated (highlighted); -1 means none.
	 */
	private int selectedPosition = -1;
	private List<BasicDataStreamBean> dataList = new ArrayList<BasicDataStreamBean>();
	private PositionListener listener;
	/**
	 * "1" forces the standard-value column to show even without sample data.
	 */
	private String displayMode = "0";
	private ArrayList<Integer> checkedPositions = new ArrayList<Integer>();
	/**
	 * Read once from preferences in the constructor; when true, rows without a unit may still be
	 * graphed and checked.
	 */
	private boolean allowGrapNoUnit = false;
	private boolean selectable = false;
	private boolean readOnly = false;
	/**
	 * Reference ranges matched to rows by stream id; used only while hasSample is true.
	 */
	private ArrayList<BasicSampleDataStreamBean> sampleList = null;
	private boolean hasSample = false;
	private boolean grapLocked = false;
	private boolean autoGraph = false;

	/**
	 * Formats sample bounds with at most two decimals and no trailing zeros, so 7.0 prints as "7"
	 * and 3.5 as "3.5".
	 */
	DecimalFormat valueFormat = new DecimalFormat("0.##");

	/**
	 * uiType must not be null, because getView calls uiType.equals on every row; checkedString
	 * must not be null, since only its length is read to size checkedList.
	 */
	public DataStreamAdapter2(String uiType, String checkedString, Context context,
			boolean readOnly) {
		this.uiType = uiType;
		if(TextUtils.isEmpty(uiType)) {
		}
		initCheckedStates(checkedString);

		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.allowGrapNoUnit = PreferenceHelper.getInstance(this.context)
				.getBoolean("is_allow_grap_no_unit", false);
		this.readOnly = readOnly;
		initValueFormat();
	}

	/**
	 * Grouping off and English symbols keep the output device-independent: 12345.6 prints as
	 * "12345.6" on any locale rather than with a comma separator or grouping marks.
	 */
	private void initValueFormat() {
		valueFormat.setGroupingUsed(false);

		DecimalFormatSymbols dfs = new DecimalFormatSymbols(Locale.ENGLISH);
		dfs.setDecimalSeparator('.');
		valueFormat.setDecimalFormatSymbols(dfs);
	}

	public void setSampleData(boolean hasSample,
			ArrayList<BasicSampleDataStreamBean> sampleList) {
		this.hasSample = hasSample;
		this.sampleList = sampleList;
	}

	/**
	 * Returns the first sample whose id matches case-insensitively, or null for a null or empty
	 * list or an empty id.
	 */
	public static BasicSampleDataStreamBean findSampleById(
			ArrayList<BasicSampleDataStreamBean> list, String id) {

		if (list == null || list.size() == 0)
			return null;

		if (TextUtils.isEmpty(id))
			return null;

		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getId().equalsIgnoreCase(id)) {
				return list.get(i);
			}
		}

		return null;
	}

	/**
	 * Like findSampleById but also requires the parent id to match, so the same child id under two
	 * different groups resolves to separate samples.
	 */
	public static BasicSampleDataStreamBean findSampleByParentAndId(
			ArrayList<BasicSampleDataStreamBean> list, String parentId, String id) {

		if (list == null || list.size() == 0)
			return null;

		if (TextUtils.isEmpty(id) || TextUtils.isEmpty(parentId))
			return null;

		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getId().equalsIgnoreCase(id) && list.get(i).getParentID().equalsIgnoreCase(parentId)) {
				return list.get(i);
			}
		}

		return null;
	}

	/**
	 * Leaving edit mode clears every check in place without calling notifyDataSetChanged, so the
	 * visible checkboxes update only on the next refresh.
	 */
	public void setEditMode(boolean selectable) {
		this.selectable = selectable;
		if (!selectable) {
			if (checkedList == null || checkedList.size() <= 0)
				return;

			for (int i = 0; i < checkedList.size(); i++) {
				checkedList.set(i, false);
			}
		}
	}

	public static interface PositionListener {
		void onPositionClick(int position);
	}

	public void setPositionListener(PositionListener listener) {
		this.listener = listener;
	}
	public void setNameMap(SerializableMap nameMap) {
		this.nameMap = nameMap;
	}

	/**
	 * Rebuilds and returns the same shared list instance each call, so a list held from an earlier
	 * call changes when this is called again.
	 */
	public ArrayList<Integer> getCheckedPositions() {
		checkedPositions.clear();
		for (int i = 0; i < checkedList.size(); i++) {
			if (isChecked(i)) {
				checkedPositions.add(i);
			}
		}

		return checkedPositions;
	}

	public void setDisplayMode(String displayMode) {
		this.displayMode = displayMode;
	}

	@Override
	public int getCount() {
		return dataList != null ? dataList.size() : 0;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	class ViewHolder2 {
		TextView title;
		TextView value;
		TextView unit;
		TextView standValue;
		TextView checkBox;
		TextView grapButton;
		String streamId;
	}

	/**
	 * Returns the boxed position rather than the data bean.
	 */
	@Override
	public Object getItem(int position) {
		return position;
	}
	/**
	 * Rebuilds every child row from scratch on each call, so no views are recycled here. A
	 * collapsed group, as reported by callback.isExpanded for its sn, gets an emptied, hidden
	 * container. Callback must be set before this runs.
	 */
	private void fillSubItems(final int position,LinearLayout subDataStreamContainer) {
		View itemView = null;
		final BasicDataStreamWithSubItemBean basicDataStream = (BasicDataStreamWithSubItemBean) dataList
				.get(position);
		ViewHolder2 subViewHolder = null;
		// Clearing before hiding ensures a later expand does not show stale children.
		if(!callback.isExpanded(basicDataStream.getSn())) {
			subDataStreamContainer.setVisibility(View.GONE);
			subDataStreamContainer.removeAllViews();
			return;
		}
		subDataStreamContainer.setVisibility(View.VISIBLE);
		subDataStreamContainer.removeAllViews();
        int subIndex = 0;
		// subIndex counts children in list order and is captured per row as the sub-item index
		// handed to onGraphClick.
		for(final BasicDataStreamBean dataStream: basicDataStream.getArrSubItemDataStream()){
			subViewHolder = new ViewHolder2();
			itemView = inflater.inflate(R.layout.item_list_datastream, null);
			subViewHolder.title = (TextView) itemView.findViewById(R.id.title);
			subViewHolder.value = (TextView) itemView.findViewById(R.id.value);
			subViewHolder.value.getPaint().setFakeBoldText(true);
			subViewHolder.unit = (TextView) itemView.findViewById(R.id.unit);
			subViewHolder.standValue = (TextView) itemView
					.findViewById(R.id.standValue);
			subViewHolder.checkBox = (TextView) itemView
					.findViewById(R.id.cb_list_select);
			subViewHolder.grapButton = (TextView) itemView
					.findViewById(R.id.grap_btn);

			subViewHolder.streamId = dataStream.getId();
			context.getResources().getDimension(R.dimen.item_text_padding);
			final String title =dataStream.getTitle();
			// Same display-name fallback as getView: a non-empty mapped name wins, otherwise the
			// raw title.
			if(nameMap!=null && nameMap.getMap()!=null) {
				String fixedName = nameMap.getMap().get(title);
				if(!TextUtils.isEmpty(fixedName)) {
					subViewHolder.title.setText(fixedName);
				} else {
					subViewHolder.title.setText(title);
				}
			} else {
				subViewHolder.title.setText(title);
			}
			// Unit-changeable items get a dropdown arrow and a popup; the chosen index is stored
			// under a key built from stream id and current conversion type.
			if(dataStream.isCanChangeUnit()){
				Drawable down = context.getResources().getDrawable(R.drawable.spinner_arrow_down);
				down.setBounds(0, 0, down.getMinimumWidth(), down.getMinimumHeight());
				subViewHolder.unit.setCompoundDrawables(null, null, down, null);
				final TextView unitView = subViewHolder.unit;
				final List<String> unitList = dataStream.getUnitList();
				subViewHolder.unit.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog = new SpinnerPopup(context);
						dialog.setWidth(unitView.getWidth());
						dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							@Override
							public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
								unitView.setText(unitList.get(position));
								// A fresh single-entry map is used as the key; HashMap equality
								// compares contents, so a later map with the same id and
								// conversion type finds the same stored choice.
								HashMap<String, Integer> streamId2Unit = new HashMap<>();
								streamId2Unit.put(dataStream.getId(), FormatUtils.getConversionType(context));
								BasicDataStreamBean.mapDataStreamID2ChoiceUnit.put(streamId2Unit,position);
							}
						});
						dialog.showBelowView(unitView,unitList,0);
					}
				});
			} else {
				subViewHolder.unit.setCompoundDrawables(null, null, null, null);
				subViewHolder.unit.setOnClickListener(null);
			}
			boolean hasSubSample = false;
			BasicSampleDataStreamBean subSample = null;
			double leastValue = Double.NaN;
			double maximalValue = Double.NaN;
			
			// Sample lookup for a child uses the parent's id plus the child's id; without a match
			// the bounds stay NaN and hasSubSample stays false.
			if (hasSample) {
				subSample = findSampleByParentAndId(sampleList,basicDataStream.getId(),
						subViewHolder.streamId);

				if (subSample != null) {
					leastValue = subSample.getDbLeastValue();
					maximalValue = subSample.getDbMaximalValue();

					hasSubSample = true;
				}
			}

			// Shows "least - max" when a sample matched, else the bean's own standard value;
			// activated state marks the sample case for the layout's styling.
			if (displayMode.compareToIgnoreCase("1") == 0 || hasSample) {
				subViewHolder.standValue.setVisibility(View.VISIBLE);
				if (hasSubSample) {
					subViewHolder.standValue.setText(valueFormat.format(leastValue) + " - " + valueFormat.format(maximalValue));
				} else {
					subViewHolder.standValue.setText(dataStream
							.getStandardvalue());
				}
				subViewHolder.standValue.setActivated(hasSubSample);
			} else {
				subViewHolder.standValue.setVisibility(View.GONE);
			}

			int titleColor = Color.rgb(49, 49, 49);
			if (AppSettings.isTempFlag()) {
				titleColor = Color.WHITE;
			}

			int valueColor = titleColor;

			double currentValue = dataStream.getDbValue();
			// Out of range means strictly above max or below least: with range 0 to 100, a value
			// of 120 turns red while exactly 100 does not.
			boolean bOutRange = hasSubSample && ((maximalValue < currentValue) || (leastValue > currentValue));
			if (hasSubSample) {
				if (bOutRange) {
					valueColor = Color.rgb(231, 57, 56);
				} else {
					valueColor = context.getResources().getColor(
							R.color.datastream_show_value);
				}
			} else {
				if (dataStream.getValuestatus() != null
						&& dataStream.getValuestatus().compareToIgnoreCase("1") == 0) {
					valueColor = Color.rgb(231, 57, 56);
				} else {
					valueColor = context.getResources().getColor(R.color.datastream_show_value);
				}
			}
			// Title and unit share titleColor, which becomes white when AppSettings.isTempFlag is
			// set.
			applyColors(subViewHolder, titleColor, valueColor, titleColor, TextUtils.isEmpty(dataStream.getUnit()), false);
			if(AppSettings.isTempFlag()){
				subViewHolder.value.setBackgroundColor(Color.TRANSPARENT);
			}
			subViewHolder.value.setText(dataStream.getValue());
			subViewHolder.unit.setText(dataStream.getUnit());
			subViewHolder.checkBox.setVisibility(View.GONE);
			subViewHolder.grapButton.setVisibility(View.VISIBLE);
			(!selectable && !grapLocked ? subViewHolder.grapButton : subViewHolder.grapButton)
					.setBackground(context.getResources().getDrawable(
							R.drawable.data_stream_grap_btn));
			if (!readOnly && !grapLocked) {

				// pause list refreshes while the graph button is pressed
				subViewHolder.grapButton.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						switch (event.getAction()) {
							case MotionEvent.ACTION_DOWN:
								setNotifyEnabled(false);
								break;
							case MotionEvent.ACTION_UP:
								break;
						}
						return false;
					}
				});
                // Copied to a final local because the click listener must capture this child's
                // index, not the loop counter's final value.
                final int pos = subIndex;
				subViewHolder.grapButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Passes the parent row position with true and the child index, then
						// highlights the parent row.
						callback.onGraphClick(autoGraph,position, true, pos);
						selectedPosition = position;
					}
				});
			}
			itemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			subDataStreamContainer.addView(itemView);
			itemView.setActivated(false);
			subIndex++;
		}
	}

   /**
    * Popup from the most recent unit click; each click replaces it, so dismissUnitDialog closes
    * only the latest one.
    */
   SpinnerPopup dialog;
	/**
	 * Reuses convertView through its ViewHolder2 tag. Grouped rows return after setting their
	 * arrow and activation; plain rows go on to unit, sample, colour, checkbox and graph handling.
	 * Every listener and visibility is reset on each call because a recycled view may carry
	 * another row's state.
	 */
	@Override
	public synchronized View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder2 holder;
		View itemView = null;
		if (convertView == null) {
			holder = new ViewHolder2();
			itemView = inflater.inflate(R.layout.item_list_datastream, null);
			holder.title = (TextView) itemView.findViewById(R.id.title);
			holder.value = (TextView) itemView.findViewById(R.id.value);
			holder.value.getPaint().setFakeBoldText(true);
			holder.unit = (TextView) itemView.findViewById(R.id.unit);
			holder.standValue = (TextView) itemView
					.findViewById(R.id.standValue);
			holder.checkBox = (TextView) itemView
					.findViewById(R.id.cb_list_select);
			holder.grapButton = (TextView) itemView
					.findViewById(R.id.grap_btn);
			itemView.setTag(holder);
		} else {
			holder = (ViewHolder2) convertView.getTag();
			itemView = convertView;
		}
		// streamId is refreshed per call so sample lookups use this row's id, not the recycled
		// view's previous one.
		holder.streamId = dataList.get(position).getId();
		final String title = dataList.get(position).getTitle();
		if(nameMap!=null && nameMap.getMap()!=null) {
			String streamName = nameMap.getMap().get(title);
			if(!TextUtils.isEmpty(streamName)) {
				holder.title.setText(streamName);
			} else {
				holder.title.setText(title);
			}
		} else {
			holder.title.setText(title);
		}
		// In this UI type, title colour and weight come from the static sn sets in
		// DataStreamStates.
		if (uiType.equals(DiagnoseConstants.UI_TYPE_DATA_STREAM_ALL_INFO_NEW)) {
			Integer sn = dataList.get(position).getSn();
			if (DataStreamStates.redSns.contains(sn)) {
				holder.title.setTextColor(Color.rgb(231, 57, 56));

			} else {
				holder.title.setTextColor(Color.rgb(0x0, 0x0, 0x0));
			}
			if (DataStreamStates.boldSns.contains(sn)) {
				holder.title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			} else {
				holder.title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
			}
			if (DataStreamStates.highlightSns.size() > 0 && DataStreamStates.highlightSns.contains(dataList.get(position).getSn())) {
				dataList.get(position).getSn();
			}
		}

		boolean isSampleExisted = false;
		BasicSampleDataStreamBean sampleItem = null;
		double leastValue = Double.NaN;
		double maximalValue = Double.NaN;
		// Grouped rows hide the per-reading views and become non-clickable titles with an up or
		// down arrow depending on expansion.
		if(dataList.get(position) instanceof BasicDataStreamWithSubItemBean){
			final BasicDataStreamWithSubItemBean basicDataStream = (BasicDataStreamWithSubItemBean) dataList
					.get(position);
			holder.value.setVisibility(View.GONE);
			holder.grapButton.setVisibility(View.GONE);
			holder.standValue.setVisibility(View.GONE);
			holder.unit.setVisibility(View.GONE);
			holder.checkBox.setVisibility(View.GONE);
			holder.title.setOnClickListener(null);
			holder.title.setClickable(false);
			int resId = R.drawable.spinner_arrow_down;
			if(callback.isExpanded(basicDataStream.getSn())) {
				resId = R.drawable.spinner_arrow_up;
			}
			// Expanded shows the value view; collapsed hides it but keeps the graph and standard
			// views INVISIBLE so they still take up space.
			if(resId == (R.drawable.spinner_arrow_up)) {
				holder.value.setVisibility(View.VISIBLE);
				holder.grapButton.setVisibility(View.GONE);
				holder.standValue.setVisibility(View.GONE);
			} else {
				holder.value.setVisibility(View.GONE);
				holder.grapButton.setVisibility(View.INVISIBLE);
				holder.standValue.setVisibility(View.INVISIBLE);
			}
			Drawable arrow = context.getResources().getDrawable(resId);
			arrow.setBounds(0,0,arrow.getMinimumWidth(),arrow.getMinimumHeight());
			holder.title.setCompoundDrawables(null,null,arrow,null);
			if(selectedPosition == position) {
				itemView.setActivated(true);
			} else {
				itemView.setActivated(false);
			}
		} else {
			holder.value.setVisibility(View.VISIBLE);
			holder.standValue.setVisibility(View.VISIBLE);
			holder.unit.setVisibility(View.VISIBLE);
			if(uiType.equals(DiagnoseConstants.UI_TYPE_DATA_STREAM_ALL_INFO_NEW)){
				holder.title.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						selectedPosition = position;
						if(callback != null)
							callback.onItemTitleClick(autoGraph,position);
					}
				});
		}
		// a row drawn on a recycled group row drops the group's arrow
		holder.title.setCompoundDrawables(null,null,null,null);
		// Same unit popup as for sub-items, but the stream id is read from dataList at click time
		// using the captured position.
		if(dataList.get(position).isCanChangeUnit()){
			Drawable down = context.getResources().getDrawable(R.drawable.spinner_arrow_down);
			down.setBounds(0, 0, down.getMinimumWidth(), down.getMinimumHeight());
			holder.unit.setCompoundDrawables(null, null, down, null);
			final TextView unitView = holder.unit;
			final List<String> unitList = dataList.get(position).getUnitList();
			holder.unit.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog = new SpinnerPopup(context);
					dialog.setWidth(unitView.getWidth());
					dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view, int arg2, long arg3) {
							unitView.setText(unitList.get(arg2));
							HashMap<String,Integer> streamId2Unit = new HashMap<>();
							streamId2Unit.put(dataList.get(position).getId(),FormatUtils.getConversionType(context));
							BasicDataStreamBean.mapDataStreamID2ChoiceUnit.put(streamId2Unit,arg2);
						}
					});
					dialog.showBelowView(unitView,unitList,0);
				}
			});
		} else {
			holder.unit.setCompoundDrawables(null, null, null, null);
			// In this UI type a fixed unit acts like the title: a tap selects the row and reports
			// onItemTitleClick.
			if (uiType.equals(DiagnoseConstants.UI_TYPE_DATA_STREAM_ALL_INFO_NEW)) {
				holder.unit.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						selectedPosition = position;
						if(callback != null)
							callback.onItemTitleClick(autoGraph,position);
					}
				});
			}else {
				holder.unit.setOnClickListener(null);
			}
		}

		// Plain rows match samples by id alone; NaN bounds remain when nothing matches.
		if (hasSample) {
			BasicSampleDataStreamBean item = findSampleById(sampleList,
					holder.streamId);

			if (item != null) {
				isSampleExisted = true;
				sampleItem = item;
			}
		}

		if (sampleItem != null) {
			leastValue = sampleItem.getDbLeastValue();
			maximalValue = sampleItem.getDbMaximalValue();
		}

		if (displayMode.compareToIgnoreCase("1") == 0 || hasSample) {
			holder.standValue.setVisibility(View.VISIBLE);
			if (isSampleExisted) {
				holder.standValue.setText(valueFormat.format(leastValue) + " - " + valueFormat.format(maximalValue));
			} else {
				holder.standValue.setText(dataList.get(position)
						.getStandardvalue());
			}
			holder.standValue.setActivated(isSampleExisted);
		} else {
			holder.standValue.setVisibility(View.GONE);
		}

		int titleColor = Color.rgb(49, 49, 49);

		int valueColor = titleColor;

		double currentValue = dataList.get(position).getDbValue();
		// NaN bounds never reach this test because isSampleExisted guards it first.
		boolean bOutRange = isSampleExisted
				&& ((maximalValue < currentValue) || (leastValue > currentValue));
		if (isSampleExisted) {
			if (bOutRange) {
				valueColor = Color.rgb(231, 57, 56);
			} else {
				valueColor = context.getResources().getColor(
						R.color.datastream_show_value);
			}
		} else {
			if (dataList.get(position).getValuestatus() != null
					&& dataList.get(position).getValuestatus().compareToIgnoreCase("1") == 0) {
				valueColor = Color.rgb(231, 57, 56);
			} else {
				valueColor = context.getResources().getColor(R.color.datastream_show_value);
			}
		}
		// applyColors overwrites the title colour set earlier for this UI type, so red is
		// re-applied just below; bold survives because applyColors leaves the title typeface
		// alone.
		applyColors(holder, titleColor, valueColor, titleColor, TextUtils.isEmpty(dataList.get(position).getUnit()), false);
		holder.value.setText(dataList.get(position).getValue());
		holder.unit.setText(dataList.get(position).getUnit());
		if (uiType.equals(DiagnoseConstants.UI_TYPE_DATA_STREAM_ALL_INFO_NEW)) {
			Integer sn = dataList.get(position).getSn();
			if (DataStreamStates.redSns.contains(sn)) {
				holder.title.setTextColor(Color.rgb(231, 57, 56));
			}
		}
		// Outside edit mode the checkbox is hidden and keeps whatever listener it had.
		if (!selectable) {
			holder.checkBox.setVisibility(View.GONE);
		} else {
			holder.checkBox.setVisibility(View.VISIBLE);
			boolean hasChecked = isPositionChecked(position);
			// A checked row is always available so it can be unchecked; an unchecked one needs a
			// unit (or allowGrapNoUnit) and fewer than four checks. With four checked, every other
			// row shows the disabled box and gets no listener.
			boolean availabled = hasChecked
					|| ((!TextUtils.isEmpty(dataList.get(position).getUnit()) || allowGrapNoUnit) && countChecked() < 4);

			if (isPositionChecked(position)) {
				holder.checkBox.setBackground(context.getResources()
						.getDrawable(R.drawable.checkbox_red_cheched));
			} else if (availabled) {
				holder.checkBox.setBackground(context.getResources()
						.getDrawable(R.drawable.checkbox_red_normal));
			} else {
				holder.checkBox.setBackground(context.getResources()
						.getDrawable(R.drawable.checkbox_red_disable));
			}

			if (availabled) {
				holder.checkBox.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						toggleCheck(position);
					}
				});
			} else {
				holder.checkBox.setOnClickListener(null);
			}
		}

		// Rows without a unit cannot be graphed unless allowGrapNoUnit is set.
		if(TextUtils.isEmpty(dataList.get(position).getUnit()) && !allowGrapNoUnit) {
			holder.grapButton.setVisibility(View.GONE);
			holder.grapButton.setOnClickListener(null);
		} else {
			holder.grapButton.setVisibility(View.VISIBLE);
			(!selectable && !grapLocked ? holder.grapButton : holder.grapButton)
					.setBackground(context.getResources().getDrawable(
							R.drawable.data_stream_grap_btn));
			// Read-only or locked adapters show the button without any handlers.
			if (!readOnly && !grapLocked) {
				// pause list refreshes while the graph button is pressed
				holder.grapButton.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						switch (event.getAction()) {
							case MotionEvent.ACTION_DOWN:
								setNotifyEnabled(false);
								break;
							case MotionEvent.ACTION_UP:
								break;
						}
						return false;
					}
				});
				// In edit mode a click toggles the check within the four-row limit; otherwise it
				// graphs only if a PositionListener is set, routing to callback.onGraphClick when
				// autoGraph is on and to the listener when it is off.
				holder.grapButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (selectable) {
							if (isPositionChecked(position) || countChecked() < 4) {
								toggleCheck(position);
							}
						} else {
							if (listener != null) {
								if(autoGraph) {
									callback.onGraphClick(true,position,false,0);
								} else {
									listener.onPositionClick(position);
								}
							}
						}
						selectedPosition = position;
					}
				});
			}
		}
		// Highlights whichever row was last clicked or set through setSelectedPosition.
		if(selectedPosition == position) {
			itemView.setActivated(true);
		} else {
			itemView.setActivated(false);
		}
      }
		return itemView;
	}

	/**
	 * With the last flag true, title, unit and standard value all take valueColor; every caller
	 * here passes false, so they keep their own colours. The unit-empty flag is not read.
	 */
	private void applyColors(ViewHolder2 viewHolder, int titleColor, int valueColor, int unitColor, boolean unitEmpty, boolean indicateUseStandardValueColor) {
		viewHolder.title.setTextColor(indicateUseStandardValueColor?valueColor:titleColor);
		viewHolder.value.setTextColor(valueColor);
		viewHolder.value.setTypeface(Typeface.DEFAULT);
		viewHolder.unit.setTextColor(indicateUseStandardValueColor?valueColor:unitColor);
		viewHolder.standValue.setTextColor(indicateUseStandardValueColor?valueColor:unitColor);
	}

	/**
	 * Replaces dataList with the list returned for the context's current conversion type and
	 * redraws; checkedList is not resized.
	 */
	public void setData(ArrayList<BasicDataStreamBean> data) {
		dataList = DataStreamUtil.setConversionType(FormatUtils.getConversionType(context),data);
		notifyDataSetChanged();
	}

	/**
	 * Ignores positions past the end of dataList. Checking only happens in edit mode with a
	 * non-empty checkedList and a unit (or allowGrapNoUnit); the row is always made the selected
	 * one.
	 */
	public void onItemChecked(int position) {
		if (dataList.size() <= position) {
			return;
		}
		if (dataList.size() <= 0 || "".equals(dataList.get(position))) {
			return;
		}

		// Unchecks a checked row, or checks an unchecked one only while fewer than four are
		// checked; at the limit nothing changes and no toast is shown, unlike toggleCheck.
		if (selectable
				&& !CollectionUtils.isEmpty(checkedList)
				&& (!TextUtils.isEmpty(dataList.get(position).getUnit()) || allowGrapNoUnit)) {
			if (isPositionChecked(position)) {
				checkedList.set(position, false);
			} else if (countChecked() < 4) {
				checkedList.set(position, true);
			}
		}

		if (selectedPosition != position) {
			selectedPosition = position;
		}

		notifyDataSetChanged();
	}

	/**
	 * Only the string's length matters: "0101" yields four unchecked entries, not the pattern it
	 * spells.
	 */
	private void initCheckedStates(String checkedStates) {
		checkedList.clear();
		for (int i = 0; i < checkedStates.length(); i++) {
			checkedList.add(false);
		}
	}

	/**
	 * Sizes checkedList to count entries, all unchecked; call it when the row count changes so
	 * position indexing stays in bounds.
	 */
	public void resetChecked(int count) {
		checkedList.clear();
		for(int i = 0;i < count;i++) {
			checkedList.add(false);
		}
	}

	/**
	 * Out-of-range or empty lists read as unchecked instead of throwing.
	 */
	private boolean isChecked(int position) {
		if (checkedList != null && checkedList.size() > 0) {
			try {
				return checkedList.get(position);
			} catch (Exception e) {

				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * Expects position to be within checkedList; unlike isChecked it has no bounds guard.
	 */
	private boolean isPositionChecked(int position) {
		return checkedList.get(position);
	}

	/**
	 * Returns false only when refusing a new check because four are already checked.
	 */
	private boolean toggleCheck(int position) {
		if (isPositionChecked(position)) {
			checkedList.set(position, false);
			notifyDataSetChanged();
			return true;
		} else {
			// Compares with exactly 4, which holds because every path that adds a check stops at
			// four.
			if (countChecked() == 4) {
				ToastUtils2.showToast(context,
						R.string.graph_over_limit); // 超过限制数显示toast
				return false;
			}
			checkedList.set(position, true);
			notifyDataSetChanged();
			return true;
		}
	}

	/**
	 * Sets every entry and redraws; the four-check limit is not applied here.
	 */
	public void setAllChecked(boolean checked) {
		if (checkedList == null || checkedList.size() <= 0)
			return;

		for (int i = 0; i < checkedList.size(); i++) {
			checkedList.set(i, checked);
		}

		notifyDataSetChanged();
	}

	/**
	 * length acts as an inclusive end index, not a count: checkRange(2, 4) checks positions 2, 3
	 * and 4, clipped to the list size.
	 */
	public void checkRange(int startPosition, int length) {
		if (checkedList == null || checkedList.size() <= 0)
			return;

		for (int i = startPosition; i < checkedList.size() && i <= length; i++) {
			checkedList.set(i, true);
		}

		notifyDataSetChanged();
	}

	/**
	 * Flips each entry, so the result may exceed the four-check limit used elsewhere.
	 */
	public void invertChecked() {
		if (this.checkedList == null || this.checkedList.size() <= 0)
			return;

		for (int i = 0; i < this.checkedList.size(); i++) {
			this.checkedList.set(i, !this.checkedList.get(i));
		}

		notifyDataSetChanged();
	}

	/**
	 * One character per entry, for example checks [true, false, true] give "101".
	 */
	public String getCheckedString() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < checkedList.size(); i++) {
			sb.append(isChecked(i) ? "1" : "0");
		}

		return sb.toString();
	}

	public int countChecked() {
		int count = 0;
		for (int i = 0; i < checkedList.size(); i++) {
			if (isChecked(i)) {
				count++;
			}
		}
		return count;
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	/**
	 * Always redraws so the activated highlight moves at once.
	 */
	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
		notifyDataSetChanged();
	}

	/**
	 * Re-applies the current conversion type to the existing rows, as after a unit setting change.
	 */
	public void refreshData() {
		dataList = DataStreamUtil.setConversionType(FormatUtils.getConversionType(context), dataList);
		notifyDataSetChanged();
	}
    /**
     * When false, notifyDataSetChanged calls are dropped, not queued.
     */
    boolean notifyEnabled = true;

	/**
	 * Suppressed calls are lost; the single refresh posted by enableNotifyDelayed brings the list
	 * up to date.
	 */
	@Override
	public void notifyDataSetChanged() {
		if(!notifyEnabled) return;
		super.notifyDataSetChanged();
	}

	/**
	 * Whatever value is passed, notifications are switched back on 500 ms later. A graph-button
	 * press calls this with false so the row under the finger is not rebuilt mid-tap, then one
	 * forced refresh follows after the delay.
	 */
	public void setNotifyEnabled(boolean notifyEnabled) {
		this.notifyEnabled = notifyEnabled;
		enableNotifyDelayed();
	}

	// re-enables refreshes after a short delay
	private void enableNotifyDelayed() {
		AppSettings.getHandler().postDelayed(new Runnable() {
			@Override
			public void run() {
				notifyEnabled = true;
				notifyDataSetChanged();
			}
		},500);
	}
}
