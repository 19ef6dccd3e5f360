/*
 * Shows a grid of string labels with check boxes, keeping the selection as a list of positions
 * sorted ascending. A tap on a row or its box goes through toggleCheck, which ignores taps within
 * one second of the last accepted one, refuses to clear the last checked position, mirrors each
 * change to DrawerController and refreshes the grid. When limitSelection is set, unchecked rows
 * are disabled once the checked count reaches minSelection, so the value then acts as an upper
 * limit.
 */
package com.renvenix.diagnose.Activity.diagnose.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvenix.diagnose.Activity.diagnose.view.DrawerController;
import app.printer2.ToastUtils2;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;

public class StringSelectAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<String> labels = new ArrayList<String>();
	private ArrayList<Integer> checkedPositions = new ArrayList<Integer>();
	private boolean limitSelection = false;
	private int minSelection = 4;
	public void setMinSelection(int minSelection) {
		this.minSelection = minSelection;
	}

	private LayoutInflater inflater;
	private View convertedView;

	public StringSelectAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return labels.size();
	}

	/**
	 * A null items keeps the previous labels, but checkedPositions is taken as given and edited in
	 * place by toggleCheck, so the caller's list changes too and should already be sorted.
	 */
	public void setData(ArrayList<String> items,
			ArrayList<Integer> checkedPositions,
			boolean limitSelection,
			int minSelection) {
		if (items != null){
			this.labels = items;
		}
		this.checkedPositions = checkedPositions;
		this.limitSelection = limitSelection;
		setMinSelection(minSelection);
		notifyDataSetChanged();
	}

	@Override
	public Object getItem(int position) {
		return labels.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	GridViewHolder holder = null;

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new GridViewHolder();
			convertView = inflater.inflate(
					R.layout.item_grid_select, null);
			convertedView = convertView;
			holder.layout = (LinearLayout) convertView.findViewById(R.id.layout_select);
			holder.label = (TextView) convertView
					.findViewById(R.id.tv_list_title);
			holder.checkBox = (CheckBox) convertView
					.findViewById(R.id.cb_list_select);
			convertView.setTag(holder);
		} else {
			holder = (GridViewHolder) convertView.getTag();
		}
		holder.label.setText(labels.get(position));
		holder.checkBox.setVisibility(View.VISIBLE);
		holder.checkBox.setChecked(isSelected(position));
		holder.layout.setActivated(isSelected(position));

		// With limitSelection on, minSelection 4 and four positions checked, only those four rows
		// stay enabled, so one must be cleared before another can be picked.
		boolean enabled = isPositionChecked(position)
				|| getCheckedCount() < minSelection
				|| !limitSelection;

		holder.checkBox.setEnabled(enabled);
		if(enabled) {
			holder.checkBox.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					toggleCheck(position, true);
				}
			});
			holder.layout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					toggleCheck(position, false);
				}
			});
		} else{
			// A disabled row drops its listeners so a recycled view can't toggle a position it no
			// longer shows.
			holder.checkBox.setOnClickListener(null);
			holder.layout.setOnClickListener(null);
		}

		return convertView;
	}

	private boolean isPositionChecked(int position) {
		return  checkedPositions.contains(position);
	}

	/**
	 * Inserts before the first larger value; [1, 4, 7] with 5 becomes [1, 4, 5, 7].
	 */
	private void insertSorted(ArrayList<Integer> list, int pos){
		for(int i=0;i<list.size();i++){
			int p = list.get(i);
			if(p > pos){
				list.add(i,pos);
				return;
			}
		}
		list.add(pos);
	}

	long lastClickTime = 0;
	/**
	 * The gap is measured from the last accepted click, since lastClickTime changes only when a
	 * click is let through.
	 */
	public synchronized boolean isClickTooFrequent() {
		long now = System.currentTimeMillis();
		long interval = Math.abs(now - lastClickTime);
		if (interval < 1000) {
			return true;
		} else {
			lastClickTime = now;
			return false;
		}
	}

	public boolean toggleCheck(int pos, boolean clickCheckBox) {
		if (isClickTooFrequent()) {
			// A box tap in the debounce window still refreshes, so the box, which toggled itself
			// on screen, is redrawn from checkedPositions; a row tap is just ignored.
			if (clickCheckBox) {
				notifyDataSetChanged();
				return true;
			}
		}else {
			if (checkedPositions.contains(pos)) {
				// Removing the only checked position is refused with a toast, so a non-empty
				// selection never becomes empty.
				if (checkedPositions.size() == 1) {
					// 全部为0
					ToastUtils2.showToast(context, context.getString(R.string.toast_need_one_item));
					return true;
				}
				// Integer.valueOf makes remove drop the matching value rather than the element at
				// index pos.
				checkedPositions.remove(Integer.valueOf(pos));
			} else {
				insertSorted(checkedPositions,pos);
			}
			// 同步配置
			DrawerController.getInstance().setItemChecked(pos,checkedPositions.contains(pos));

			notifyDataSetChanged();
		}

		return true;
	}

	public int getCheckedCount(){
		return checkedPositions.size();
	}

	/**
	 * Same test as isPositionChecked, plus a guard for a null list.
	 */
	private boolean isSelected(int position) {
		if (checkedPositions == null || checkedPositions.size() <= 0) {
			return false;
		}
		return checkedPositions.contains(position);
	}

	class GridViewHolder {
		LinearLayout layout;
		TextView label;
		CheckBox checkBox;
	}
}
