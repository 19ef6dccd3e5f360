/*
 * Renders one acceleration-timer record into a list row that uses the item_my_acceleration_list
 * layout. The adapter asks isForViewType whether this delegate fits an item; only items with data
 * type 1 match. convert then passes the row to bindViewHolder, which shows or hides each text view
 * depending on which fields are filled and sets its text.
 */
package com.evratix.thinksnsplus.modules.home.acceleration.list;

import android.text.TextUtils;
import android.view.View;

import com.renvenix.diagnose.Common.AppInfoUtils;
import com.us.evtavo.R;
import com.evratix.baseproject.recyclerview.base.ItemViewDelegate;
import com.evratix.baseproject.recyclerview.base.ViewHolder;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.AccelerationTimerInfo;
import com.evratix.thinksnsplus.data.beans.AuthBean;

public class AccelerationTimerItemDelegate implements ItemViewDelegate<AccelerationTimerInfo> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_my_acceleration_list;
    }

    @Override
    public boolean isForViewType(AccelerationTimerInfo item, int position) {
        return isTimerDataType(item, position);
    }

    @Override
    public void convert(ViewHolder holder, AccelerationTimerInfo accelerationTimerInfo, AccelerationTimerInfo lastT, int position, int itemCounts) {
        bindViewHolder(holder, accelerationTimerInfo, lastT, position, itemCounts);
    }

    public boolean isTimerDataType(AccelerationTimerInfo forwardBean, int position) {
        // Only dataType 1 returns true; the position argument is ignored, and the item must not be
        // null.
        return forwardBean.getDataType() == 1;
    }


    public void bindViewHolder(ViewHolder holder, AccelerationTimerInfo forwardBeanList, AccelerationTimerInfo lastT, int position, int itemCounts) {
        // Both branches set visibility because views are recycled; without the GONE branch, a
        // header left visible by an earlier index-0 row would show on later rows.
        if (forwardBeanList.getIndex() == 0){
            holder.setVisible(R.id.ll_my_record, View.VISIBLE);
        }else {
            holder.setVisible(R.id.ll_my_record, View.GONE);
        }
        // vin starts empty so that a row without a VIN still gets its text reset, clearing a
        // recycled row's old value.
        String vin = "";
        if (!TextUtils.isEmpty(forwardBeanList.getVin())) {
            vin = forwardBeanList.getVin();
            holder.setVisible(R.id.tv_car_vin, View.VISIBLE);
        } else {
            holder.setVisible(R.id.tv_car_vin, View.GONE);
        }
        holder.setText(R.id.tv_car_vin, vin);
        if (!TextUtils.isEmpty(forwardBeanList.getCar_make())) {
            holder.setVisible(R.id.tv_car_make, View.VISIBLE);
            holder.setText(R.id.tv_car_make, forwardBeanList.getCar_make());
        }else {
            // With no car make, the logged-in user's name stands in; if there is no auth bean, no
            // user or no name, the view is hidden.
            AuthBean authBean = AppApplication.getAuthBean();
            if(authBean!=null &&authBean.getUser()!=null) {
                String name = authBean.getUser().getName();
                if (!TextUtils.isEmpty(name)) {
                    holder.setText(R.id.tv_car_make, name);
                } else {
                    holder.setVisible(R.id.tv_car_make, View.GONE);
                }
            }else {
                holder.setVisible(R.id.tv_car_make, View.GONE);
            }
        }
        String carModelNumber = "";
        if (!TextUtils.isEmpty(forwardBeanList.getCar_model())) {
            holder.setVisible(R.id.tv_car_model, View.VISIBLE);
            // The Java literal "\\" is one backslash, so model "M" with year "Y" becomes "M\Y",
            // and with an empty year just "M".
            carModelNumber = TextUtils.isEmpty(forwardBeanList.getCar_year()) ? forwardBeanList.getCar_model() : forwardBeanList.getCar_model() + "\\" + forwardBeanList.getCar_year();
        } else {
            if (!TextUtils.isEmpty(forwardBeanList.getCar_year())) {
                holder.setVisible(R.id.tv_car_model, View.VISIBLE);
                // With no model but a year, the year gets two single quotes in front of it, so
                // year "Y" becomes "''Y".
                carModelNumber = "''" + forwardBeanList.getCar_year();
            }else {
                holder.setVisible(R.id.tv_car_model, View.GONE);

            }

        }
        // When both model and year are empty, the empty string is still set, clearing any earlier
        // row's text.
        holder.setText(R.id.tv_car_model, carModelNumber);
        // Type 1 shows speed_time and any other type shows speed; either gets "s" appended, so 4.5
        // becomes "4.5s".
        holder.setText(R.id.tv_acceleration_time, forwardBeanList.getDataType() == 1 ? forwardBeanList.getSpeed_time() + "s" : forwardBeanList.getSpeed() + "s");
        // A null or empty create_time gives an empty string without calling the formatter;
        // otherwise the pattern puts month before day and uses a 24-hour clock.
        holder.setText(R.id.tv_create_time, !TextUtils.isEmpty(forwardBeanList.getCreate_time()) ? AppInfoUtils.formatDateTime(forwardBeanList.getCreate_time(),"MM/dd/yyyy HH:mm") : "");
    }
}
