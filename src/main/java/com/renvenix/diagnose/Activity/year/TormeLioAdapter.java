/*
 * Feeds a list view with one row per CarInfoBean, showing each bean's show value in a title text
 * view. Rows are inflated from adapter_select_car_year only when no recycled view is offered, and
 * a view holder kept in the row's tag lets reused rows skip the view lookup.
 */
package com.renvenix.diagnose.activity.year;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.us.evtavo.R;
import com.evratix.thinksnsplus.data.beans.CarInfoBean;

import java.util.ArrayList;

public class TormeLioAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private Context context;
	/**
	 * Kept by reference, so count and items follow any later change to the caller's list.
	 */
	private ArrayList<CarInfoBean> carInfos;

	public TormeLioAdapter(Context context,
									 ArrayList<CarInfoBean> carInfos) {
		this.carInfos = carInfos;
		inflater = LayoutInflater.from(context);
		this.context = context;
	}

	@Override
	public int getCount() {
		return carInfos.size();
	}

	@Override
	public Object getItem(int position) {
		return carInfos.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids shift when items are added or removed.
		return position;
	}

	/**
	 * Shared field, reassigned on every getView call before use.
	 */
	ViewHolder2 holder = null;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

        // A null convertView means no row can be recycled, so a new one is built and its holder
        // stored in the tag.
        if (convertView == null) {
			holder = new ViewHolder2();
			convertView = inflater.inflate(
					R.layout.adapter_select_car_year, null);
			holder.titleView = (TextView) convertView
					.findViewById(skin.support.R.id.title);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder2) convertView.getTag();
		}

		// Runs for new and recycled rows alike, so a reused row shows the current position's
		// value.
		holder.titleView.setText( carInfos.get( position ).getShow_value() );

		return convertView;
	}

	class ViewHolder2 {
		TextView titleView;
	}

}
