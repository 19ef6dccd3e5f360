/*
 * Binds special-function beans to title cells, taking the list from the constructor or from
 * setItems, which also redraws. Titles have doubled line breaks collapsed before display, and
 * recycled cells are reused through a tagged holder.
 */
package com.renvenix.diagnose.Activity.diagnose.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvenix.diagnosemodule.bean.BasicSpeciaFunctionBean;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;

public class SpecialFunctionAdapter2 extends BaseAdapter {
	private LayoutInflater mInflater;
    private ArrayList<BasicSpeciaFunctionBean>  items = null;
    int selectedIndex = 0;
    int columnCount = 2;
	Context context;
	public SpecialFunctionAdapter2(ArrayList<BasicSpeciaFunctionBean> beans, Context context,int columnCount) {
		this.items = beans;
		mInflater = LayoutInflater.from(context);
		this.columnCount = columnCount;
		this.context = context;
	}
	public void setSelectedIndex(int index) {
		this.selectedIndex = index;
	}
	public void setItems(ArrayList<BasicSpeciaFunctionBean> beans) {
		this.items = beans;
		// The list is kept by reference, and the redraw is requested right away.
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return (items == null) ? 0 :items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the bean itself; positions must be below getCount.
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	class SpecialFunctionViewHolder {
        /**标题**/
        TextView titleView;
    }

	/**
	 * Shared by all cells and reassigned on each getView call.
	 */
	SpecialFunctionViewHolder holder = null;
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new SpecialFunctionViewHolder();
			convertView = mInflater.inflate(R.layout.item_list_speciafunction, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.title);

			convertView.setTag(holder);
		} else {
			holder = (SpecialFunctionViewHolder) convertView.getTag();
		}
		String title = items.get(position).getTitle();
		// A single left-to-right pass: "A\n\nB" shows as two lines with no blank line, while
		// "A\n\n\n\nB" becomes "A\n\nB" because each pair is replaced once.
		title = title.replace( "\n\n","\n");
		holder.titleView.setText(title);
		return convertView;
	}
}
