/*
 * Shows a list of title/value pairs, one row per menu bean, with the two TextViews of each row
 * cached in a holder kept as the view's tag. setMenuItems replaces the list and triggers a redraw.
 */
package com.renvenix.diagnose.Activity.diagnose.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvenix.diagnosemodule.bean.BasicCombineMenuBean;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;

public class CombineMenuAdapter extends BaseAdapter{

	ArrayList<BasicCombineMenuBean> menuItems;
	private LayoutInflater inflater;

	CombineMenuHolder holder = null;

	public CombineMenuAdapter(ArrayList<BasicCombineMenuBean> menuItems,Context context,int currentPosition) {
		this.inflater = LayoutInflater.from(context);
		this.menuItems = menuItems;
	}


	@Override
	public int getCount() {
		return menuItems.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the boxed position rather than the bean, so callers must index the list
		// themselves to reach the bean.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new CombineMenuHolder();
			convertView = inflater.inflate(R.layout.item_list_combinemenu, null);
			holder.titleText = (TextView) convertView.findViewById(R.id.title);
			holder.valueText = (TextView) convertView.findViewById(R.id.value);
			convertView.setTag(holder);
		} else {
			holder = (CombineMenuHolder) convertView.getTag();
		}
		//更新列表
		holder.titleText.setText(menuItems.get(position).getTitle());
		holder.valueText.setText(menuItems.get(position).getValue());
		// Each row's view id is set to its position, so a click handler can recover the row from
		// the view; recycled views get the id overwritten on each bind.
		convertView.setId(position);
		return convertView;
	}

	public void setMenuItems(ArrayList<BasicCombineMenuBean> menuItems) {
		this.menuItems = menuItems;
		notifyDataSetChanged();
	}
	
	class CombineMenuHolder {
		TextView titleText;
		TextView valueText;
	}
}
