/*
 * Binds one of the user's own acceleration records to a row of the acceleration list, and claims
 * only items whose data type is 1, which the presenter sets on own records. convert first shows
 * the section header on the item with index 0. It then fills the vehicle text views, with
 * fallbacks, and last the time and creation date. Most views get both their visibility and their
 * text set on each path, so a reused row does not keep values from an earlier item.
 */
package app.acceleration.list;

import android.text.TextUtils;
import android.view.View;

import com.us.evtavo.R;
import com.evratix.baseproject.recyclerview.base.ItemViewDelegate;
import com.evratix.baseproject.recyclerview.base.ViewHolder;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.AccelerationTimerInfo;
import com.evratix.thinksnsplus.data.beans.AuthBean;

import app.config2.DateUtils;

public class AccelerationListItemDelegate implements ItemViewDelegate<AccelerationTimerInfo> {

    @Override
    public void convert(ViewHolder holder,  AccelerationTimerInfo timerInfo, AccelerationTimerInfo lastT, int position, int itemCounts) {
        int index= timerInfo.getIndex();
        // Index 0 marks the first record of a refreshed page, because the presenter numbers
        // records only on refresh, so the record-section header appears once, above that row.
        if (index==0){
            holder.setVisible(R.id.ll_my_record,View.VISIBLE);
        }else {
            holder.setVisible(R.id.ll_my_record,View.GONE);
        }
        if (!TextUtils.isEmpty(timerInfo.getVin())){
            holder.setVisible(com.us.thinkcarpro.R.id.tv_car_vin,View.VISIBLE);
            holder.setText(com.us.thinkcarpro.R.id.tv_car_vin,timerInfo.getVin());
        }else {
            holder.setVisible(com.us.thinkcarpro.R.id.tv_car_vin,View.GONE);
            holder.setText(com.us.thinkcarpro.R.id.tv_car_vin,"");
        }
        if (!TextUtils.isEmpty(timerInfo.getCar_make())){
            holder.setVisible(com.us.thinkcarpro.R.id.tv_car_make,View.VISIBLE);
            holder.setText(com.us.thinkcarpro.R.id.tv_car_make,timerInfo.getCar_make());
        }else {
            // With no make, the logged-in user's name from AppApplication stands in; if there is
            // no user or no name, the make view is hidden.
            AuthBean authBean = AppApplication.getAuthBean();
            if (authBean!=null&&authBean.getUser()!=null){
                String name=authBean.getUser().getName();
                if (!TextUtils.isEmpty(name)){
                    holder.setText(com.us.thinkcarpro.R.id.tv_car_make,name);
                }else {
                    holder.setVisible(com.us.thinkcarpro.R.id.tv_car_make,View.GONE);
                }
            }else {
                holder.setVisible(com.us.thinkcarpro.R.id.tv_car_make,View.GONE);
            }
        }
        // Model and year are joined with a single backslash, so model A4 and year 2019 give
        // A4\2019. With only a year, two apostrophes are put in front, giving ''2019. With
        // neither, the view is hidden and cleared.
        if (!TextUtils.isEmpty(timerInfo.getCar_model())){
            holder.setVisible(com.us.thinkcarpro.R.id.tv_car_model,View.VISIBLE);
            if (!TextUtils.isEmpty(timerInfo.getCar_year())){
                holder.setText(com.us.thinkcarpro.R.id.tv_car_model,timerInfo.getCar_model()+"\\"+timerInfo.getCar_year());
            }else {
                holder.setText(com.us.thinkcarpro.R.id.tv_car_model,timerInfo.getCar_model());
            }
        }else {
            if (!TextUtils.isEmpty(timerInfo.getCar_year())){
                holder.setVisible(com.us.thinkcarpro.R.id.tv_car_model,View.VISIBLE);
                holder.setText(com.us.thinkcarpro.R.id.tv_car_model,"''"+timerInfo.getCar_year());
            }else {
                holder.setVisible(com.us.thinkcarpro.R.id.tv_car_model,View.GONE);
                holder.setText(com.us.thinkcarpro.R.id.tv_car_model,"");
            }
        }

        // Type 1 items show speed_time and others show speed, both with an s suffix, so 5.2
        // becomes 5.2s. Because isForViewType accepts only type 1, rows bound here take the first
        // branch.
        if (timerInfo.getDataType() == 1) {
            holder.setText(R.id.tv_acceleration_time,timerInfo.getSpeed_time()+"s");
        }else {
            holder.setText(R.id.tv_acceleration_time,timerInfo.getSpeed()+"s");
        }
        // An empty creation time clears the view instead of going to DateUtils.formatDate, which
        // otherwise rewrites it as month/day/year hour:minute.
        if (!TextUtils.isEmpty(timerInfo.getCreate_time())){
            holder.setText(R.id.tv_create_time,DateUtils.formatDate(timerInfo.getCreate_time(),"MM/dd/yyyy HH:mm"));
        } else {
            holder.setText(R.id.tv_create_time,"");
        }
    }

    @Override
    public boolean isForViewType( AccelerationTimerInfo item, int position) {
        // Only type 1 rows use this layout; rank rows, which the presenter tags as type 0, are not
        // handled here.
        if (item.getDataType()==1){
            return  true;
        }else return false;

    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_my_acceleration_list;
    }

}
