/*
 * Feeds a list of CarInfoBean entries to an Android list view, one row per entry showing its show
 * value. Rows are recycled: a view is inflated only when none is passed in, and its TextView
 * lookup is cached in a holder kept as the view's tag.
 */
package com.renvenix.diagnose.activity.brand;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.us.evtavo.R;
import com.evratix.thinksnsplus.data.beans.CarInfoBean;

import java.util.ArrayList;

public class CarBrandAdapter extends BaseAdapter {
    private Context context;

    private ArrayList<CarInfoBean> cars;
    private LayoutInflater inflater;
    /**
     * Shared across getView calls, so it only holds the holder of the row bound most recently.
     */
    ViewHolder2 viewHolder = null;

    public CarBrandAdapter(Context context, ArrayList<CarInfoBean> cars) {
        this.cars = cars;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }


    @Override
    public int getCount() {
        return cars.size();
    }

    @Override
    public Object getItem(int i) {
        return cars.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position itself, so an entry's id changes if the list is reordered.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            viewHolder = new ViewHolder2();
            view = inflater.inflate(R.layout.adapter_select_car_brand, null);
            viewHolder.titleView = (TextView) view.findViewById(skin.support.R.id.title);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder2) view.getTag();
        }
        // This runs for new and recycled rows alike, so a reused view shows the entry at i rather
        // than its old text.
        viewHolder.titleView.setText(cars.get(i).getShow_value());
        return view;
    }


    class ViewHolder2 {
        TextView titleView;
    }
}
