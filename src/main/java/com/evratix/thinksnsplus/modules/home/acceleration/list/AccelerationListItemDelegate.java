/*
 * Renders rows for MultiItemTypeAdapter with item_acceleration_list, claiming position 0 and every
 * dataType 0 item. Binding shows a rank icon or number, the VIN and the make, and hides the VIN
 * and make views when they are empty. When the make is empty it falls back to the signed-in user's
 * name from AppApplication.getAuthBean, then fills in model and year and a time value. The text
 * rules match AccelerationListAdapter, but here empty fields hide their views.
 */
package com.evratix.thinksnsplus.modules.home.acceleration.list;

import android.text.TextUtils;
import android.view.View;

import com.us.evtavo.R;
import com.evratix.baseproject.recyclerview.base.ItemViewDelegate;
import com.evratix.baseproject.recyclerview.base.ViewHolder;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.AccelerationTimerInfo;
import com.evratix.thinksnsplus.data.beans.AuthBean;

public class AccelerationListItemDelegate implements ItemViewDelegate<AccelerationTimerInfo> {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_acceleration_list;
    }

    @Override
    public boolean isForViewType(AccelerationTimerInfo item, int position) {
        return isRankItemType(item, position);
    }

    @Override
    public void convert(ViewHolder holder, AccelerationTimerInfo accelerationTimerInfo, AccelerationTimerInfo lastT, int position, int itemCounts) {
        convertItem(holder, accelerationTimerInfo, lastT, position, itemCounts);
    }

    /**
     * 是否为排行榜条目（首行或 dataType 为 0）
     */
    public boolean isRankItemType(AccelerationTimerInfo bean, int position) {
        // Position 0 is claimed whatever its dataType, so a dataType 1 record at the top of the
        // list also uses this layout.
        return position == 0 || bean.getDataType() == 0;
    }

    /**
     * 绑定数据
     */
    protected void convertItem(ViewHolder holder, AccelerationTimerInfo item, AccelerationTimerInfo lastT, int position, final int itemCounts) {
        String text = "";
        if (position == 0) {
            holder.setBackgroundRes(R.id.tv_acceleration_icon, R.mipmap.acceleration_item_icon1);
        } else if (position == 1) {
            holder.setBackgroundRes(R.id.tv_acceleration_icon, R.mipmap.acceleration_item_icon2);
        } else if (position == 2) {
            holder.setBackgroundRes(R.id.tv_acceleration_icon, R.mipmap.acceleration_item_icon3);
        } else {
            // Position 3 shows "4"; background 0 removes an icon left from a recycled top-three
            // row.
            text = String.valueOf(position + 1);
            holder.setBackgroundRes(R.id.tv_acceleration_icon, 0);
        }
        holder.setText(R.id.tv_acceleration_icon, text);

        // The visibility is set in both branches because recycled views keep the visibility of
        // their previous item.
        if (!TextUtils.isEmpty(item.getVin())) {
            holder.setVisible(R.id.tv_car_vin, View.VISIBLE);
        } else {
            holder.setVisible(R.id.tv_car_vin, View.GONE);
        }
        holder.setText(R.id.tv_car_vin, TextUtils.isEmpty(item.getVin()) ? "" : item.getVin());

        // Make fallback chain: the item's make if present, else the signed-in user's name; with no
        // auth bean, no user or an empty name the view is hidden.
        if (!TextUtils.isEmpty(item.getCar_make())) {
            holder.setVisible(R.id.tv_car_make, View.VISIBLE);
            holder.setText(R.id.tv_car_make, item.getCar_make());
        } else {
            AuthBean authBean = AppApplication.getAuthBean();
            if (authBean != null) {
                if (authBean.getUser() != null) {
                    String userName = authBean.getUser().getName();
                    if (!TextUtils.isEmpty(userName)) {
                        // Only the text is set here; the visibility stays whatever the recycled
                        // view last had.
                        holder.setText(R.id.tv_car_make, userName);
                    } else {
                        holder.setVisible(R.id.tv_car_make, View.GONE);
                    }
                } else {
                    holder.setVisible(R.id.tv_car_make, View.GONE);
                }
            } else {
                holder.setVisible(R.id.tv_car_make, View.GONE);

            }

        }


        // The text follows the same model/year rules as AccelerationListAdapter; tv_car_model is
        // hidden only when both the model and the year are empty.
        String model = "";
        if (!TextUtils.isEmpty(item.getCar_model())) {
            holder.setVisible(R.id.tv_car_model, View.VISIBLE);
            if (TextUtils.isEmpty(item.getCar_year())) {
                model = item.getCar_model();
            } else
                model = item.getCar_model() + "\\" + item.getCar_year();
        } else {
            if (TextUtils.isEmpty(item.getCar_year())) {
                holder.setVisible(R.id.tv_car_model, View.GONE);
                model = "";
            } else {
                holder.setVisible(R.id.tv_car_model, View.VISIBLE);
                model = "''" + item.getCar_year();
            }
        }
        holder.setText(R.id.tv_car_model, model);

        // dataType 1 shows speed_time and any other value shows speed, with "s" appended.
        holder.setText(R.id.tv_acceleration_time, (item.getDataType() == 1 ? item.getSpeed_time() : item.getSpeed()) + "s");
    }
}
