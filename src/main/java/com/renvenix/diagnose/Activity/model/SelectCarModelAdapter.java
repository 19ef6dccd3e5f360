/*
 * Shows a list of CarInfoBean entries as one title row each, with each entry's show value as the
 * text. Rows are recycled through a ViewHolder2 kept in the view tag, so the title view is looked
 * up only when a new row is inflated.
 */
package com.renvenix.diagnose.activity.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.us.evtavo.R;
import com.evratix.thinksnsplus.data.beans.CarInfoBean;

import java.util.ArrayList;

public class SelectCarModelAdapter extends BaseAdapter {
    private ArrayList<CarInfoBean> carInfos;
    private LayoutInflater inflater;
    /**
     * Shared across getView calls; it refers only to the row being bound at that moment.
     */
    ViewHolder2 holder = null;
    private Context context;
    public SelectCarModelAdapter(Context context, ArrayList<CarInfoBean> carInfos) {
        this.carInfos = carInfos;
        this.inflater = LayoutInflater.from(context);
        this.context=context;
    }


    @Override
    public int getCount() {
        return carInfos.size();
    }

    @Override
    public Object getItem(int i) {
        return carInfos.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids change when entries move.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            holder = new ViewHolder2();

            view = inflater.inflate(R.layout.adapter_select_car_model, null);
            // The title id comes from skin.support's R class, not the app's own R.
            holder.titleView = (TextView) view.findViewById(skin.support.R.id.title);

            view.setTag(holder);
        } else {
            holder = (ViewHolder2) view.getTag();
        }
        holder.titleView.setText(carInfos.get(i).getShow_value());
        return view;
    }

    class ViewHolder2 {
        TextView titleView;
    }
}
