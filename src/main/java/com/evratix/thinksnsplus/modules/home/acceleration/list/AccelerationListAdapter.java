/*
 * Binds one AccelerationTimerInfo to an item_acceleration_list row. The first three positions get
 * an icon background and later positions a printed rank number. Make, model and year, VIN and a
 * time value ending in "s" are then filled in. convert only forwards to the protected bindItem, so
 * a subclass can replace the binding.
 */
package com.evratix.thinksnsplus.modules.home.acceleration.list;

import android.content.Context;
import android.text.TextUtils;

import com.us.evtavo.R;
import com.evratix.baseproject.recyclerview.CommonAdapter;
import com.evratix.baseproject.recyclerview.base.ViewHolder;
import com.evratix.thinksnsplus.data.beans.AccelerationTimerInfo;

import java.util.List;

public class AccelerationListAdapter extends CommonAdapter<AccelerationTimerInfo> {
    public AccelerationListAdapter(Context context, List<AccelerationTimerInfo> datas) {
        super(context, R.layout.item_acceleration_list, datas);
    }

    @Override
    protected void convert(ViewHolder holder, AccelerationTimerInfo accelerationTimerInfo, int position) {
        bindItem(holder, accelerationTimerInfo, position);
    }

    /**
     * 绑定数据
     */
    protected void bindItem(ViewHolder holder, AccelerationTimerInfo item, int position) {
        // The rank label stays empty for the top three rows because their icon stands for the
        // rank.
        String text = "";
        if (position == 0) {
            holder.setBackgroundRes(R.id.tv_acceleration_icon, R.mipmap.acceleration_item_icon1);
        } else if (position == 1) {
            holder.setBackgroundRes(R.id.tv_acceleration_icon, R.mipmap.acceleration_item_icon2);
        } else if (position == 2) {
            holder.setBackgroundRes(R.id.tv_acceleration_icon, R.mipmap.acceleration_item_icon3);
        } else {
            // Background 0 clears an icon left over from a recycled top-three row; position 3
            // shows the label "4".
            holder.setBackgroundRes(R.id.tv_acceleration_icon, 0);
            text = String.valueOf(position + 1);
        }
        holder.setText(R.id.tv_acceleration_icon, text);
        // A null or empty make shows as an empty string rather than "null".
        holder.setText(R.id.tv_car_make, TextUtils.isEmpty(item.getCar_make()) ? "" : item.getCar_make());
        // Model and year combine as follows: both set gives model, backslash, year (model "M",
        // year "2020" gives "M\2020"); model only gives the model; year only gives two single
        // quotes before the year; neither gives an empty string.
        String model = "";
        if (!TextUtils.isEmpty(item.getCar_model())) {
            if (TextUtils.isEmpty(item.getCar_year())) {
                model = item.getCar_model();
            } else
                model = item.getCar_model() + "\\" + item.getCar_year();
        } else {
            if (TextUtils.isEmpty(item.getCar_year())) {
                model = "";
            } else {
                model = "''" + item.getCar_year();
            }
        }
        holder.setText(R.id.tv_car_model, model);
        holder.setText(R.id.tv_car_vin, TextUtils.isEmpty(item.getVin()) ? "" : item.getVin());
        // dataType 1 shows speed_time and any other dataType shows speed; for example, dataType 1
        // with speed_time 4.2 shows "4.2s".
        holder.setText(R.id.tv_acceleration_time, (item.getDataType() == 1 ? item.getSpeed_time() : item.getSpeed()) + "s");

    }
}
