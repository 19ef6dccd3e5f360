/*
 * Shows one bold title cell per button bean, sized by Gallery layout params to its text. getView
 * reuses recycled cells through a tagged holder. updateButtons takes a new list and redraws only
 * when the count or some title differs, so repeated updates with the same titles cause no redraw.
 */
package com.renvenix.diagnose.Activity.diagnose.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.TextView;

import com.renvenix.diagnosemodule.bean.BasicButtonBean;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;

public class ActiveTestButtonAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	 ArrayList<BasicButtonBean>  buttons = null;

	public ActiveTestButtonAdapter(Context context, ArrayList<BasicButtonBean> listButtonBeans) {
		this.buttons = listButtonBeans;
		mInflater = LayoutInflater.from(context);
	}
	@Override
	public int getCount() {
		return (buttons == null) ? 0 :buttons.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the bean.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	class ButtonViewHolder {
        /**标题**/
        TextView titleView;
    }
	/**
	 * Shared by all cells; getView reassigns it on every call before using it.
	 */
	ButtonViewHolder holder = null;
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new ButtonViewHolder();
			convertView = mInflater.inflate(R.layout.item_button_activetest, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
			holder.titleView.getPaint().setFakeBoldText(true);
			convertView.setTag(holder);
		} else {
			holder = (ButtonViewHolder) convertView.getTag();
		}
		holder.titleView.setText(buttons.get(position).getTitle());
		// Wrap-content Gallery params are set on every bind, so recycled cells are re-sized as
		// well.
		Gallery.LayoutParams param = new Gallery.LayoutParams(Gallery.LayoutParams.WRAP_CONTENT, Gallery.LayoutParams.WRAP_CONTENT);
		convertView.setLayoutParams(param);
		return convertView;
	}
	public void updateButtons(ArrayList<BasicButtonBean> buttons) {
		// Both lists must be non-null, since size() is read on each; a different count takes the
		// new list at once.
		if( this.buttons.size() != buttons.size()) {
			this.buttons = buttons;
			this.notifyDataSetChanged();
			return;
		}
		// With equal counts, titles are compared pairwise: [Start, Stop] against [Start, Halt]
		// differs at index 1 and gives one redraw, while identical titles keep the old list.
		for(int i = 0; i < this.buttons.size(); i++) {
			if(!this.buttons.get(i).getTitle().equals(buttons.get(i).getTitle())) {
				this.buttons = buttons;
				this.notifyDataSetChanged();
				break;
			}
		}
	}
}
