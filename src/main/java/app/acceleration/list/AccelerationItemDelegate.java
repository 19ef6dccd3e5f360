/*
 * Binds one acceleration-ranking row into the item_acceleration_list layout as an
 * ItemViewDelegate: isForViewType decides which rows it takes, getItemViewLayoutId names the
 * layout, and convert fills it. convert works out a rank badge from the adapter position. It then
 * fills the VIN, make, model/year and time views from the AccelerationTimerInfo, hiding views
 * whose source value is empty. Most branches set visibility and text together, so a recycled row
 * view does not keep the previous row's values.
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

public class AccelerationItemDelegate implements ItemViewDelegate<AccelerationTimerInfo> {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_acceleration_list;
    }

    @Override
    public boolean isForViewType(AccelerationTimerInfo item, int position) {
        // Takes the first row whatever its data type, and any other row whose data type is 0.
        return  position==0 || item.getDataType()==0;
    }

    @Override
    public void convert(ViewHolder holder, AccelerationTimerInfo accelerationTimerInfo, AccelerationTimerInfo lastT, int position, int itemCounts) {
        // Rank badge: positions 0, 1 and 2 show a mipmap icon with empty text. Any later position
        // clears the background (resource 0) and shows the one-based rank, so position 3 shows
        // "4".
        if(position==0){
            holder.setBackgroundRes(R.id.tv_acceleration_icon, com.fenrerix.video.R.mipmap.acceleration_item_icon1);
            holder.setText(R.id.tv_acceleration_icon,"");
        }else if(position==1){
            holder.setBackgroundRes(R.id.tv_acceleration_icon,com.fenrerix.video.R.mipmap.acceleration_item_icon2);
            holder.setText(R.id.tv_acceleration_icon,"");
        }else if(position==2){
            holder.setBackgroundRes(R.id.tv_acceleration_icon,com.fenrerix.video.R.mipmap.acceleration_item_icon3);
            holder.setText(R.id.tv_acceleration_icon,"");
        }else{
            holder.setBackgroundRes(R.id.tv_acceleration_icon,0);
            holder.setText(R.id.tv_acceleration_icon, String.valueOf(position+1));
        }
        // A null or empty VIN hides the VIN view (GONE) and also blanks its text.
        if (!TextUtils.isEmpty(accelerationTimerInfo.getVin())){
            holder.setVisible(com.us.thinkcarpro.R.id.tv_car_vin,View.VISIBLE);
            holder.setText(com.us.thinkcarpro.R.id.tv_car_vin,accelerationTimerInfo.getVin());
        }else {
            holder.setVisible(com.us.thinkcarpro.R.id.tv_car_vin, View.GONE);
            holder.setText(com.us.thinkcarpro.R.id.tv_car_vin,"");
        }

        if (!TextUtils.isEmpty(accelerationTimerInfo.getCar_make())){
            holder.setVisible(com.us.thinkcarpro.R.id.tv_car_make,View.VISIBLE);
            holder.setText(com.us.thinkcarpro.R.id.tv_car_make,accelerationTimerInfo.getCar_make());
        }else {
            // With no car make, the name of the signed-in user from AppApplication.getAuthBean()
            // is shown instead. If there is no auth bean, no user, or an empty name, the make view
            // is hidden.
            AuthBean authBean =  AppApplication.getAuthBean();
            if(authBean!=null && authBean.getUser()!=null){
              String name =   authBean.getUser().getName();
              if(!TextUtils.isEmpty(name)){
                  holder.setText(com.us.thinkcarpro.R.id.tv_car_make,name);
              }else {
                  holder.setVisible(com.us.thinkcarpro.R.id.tv_car_make, View.GONE);
              }
            }else {
                holder.setVisible(com.us.thinkcarpro.R.id.tv_car_make, View.GONE);
            }
        }
        // If model and year are both present they are joined by one backslash, so "Civic" and
        // "2019" give "Civic\2019". A model alone is shown as is, and a year alone follows two
        // apostrophes. With neither, the view is hidden and blanked.
        if(!TextUtils.isEmpty(accelerationTimerInfo.getCar_model())){

            holder.setVisible(com.us.thinkcarpro.R.id.tv_car_model,View.VISIBLE);
            if(!TextUtils.isEmpty(accelerationTimerInfo.getCar_year())){
                holder.setText(com.us.thinkcarpro.R.id.tv_car_model,accelerationTimerInfo.getCar_model()+"\\"+accelerationTimerInfo.getCar_year());
            }else{
                holder.setText(com.us.thinkcarpro.R.id.tv_car_model,accelerationTimerInfo.getCar_model());
            }
        }else{
            if(!TextUtils.isEmpty(accelerationTimerInfo.getCar_year())) {
                holder.setVisible(com.us.thinkcarpro.R.id.tv_car_model,View.VISIBLE);
                holder.setText(com.us.thinkcarpro.R.id.tv_car_model,"''"+accelerationTimerInfo.getCar_year());
            }else{
                holder.setVisible(com.us.thinkcarpro.R.id.tv_car_model,View.GONE);
                holder.setText(com.us.thinkcarpro.R.id.tv_car_model,"");
            }
        }
        // Data type 1 shows getSpeed_time() and any other type shows getSpeed(), each followed by
        // "s".
        if (accelerationTimerInfo.getDataType()==1){
            holder.setText(R.id.tv_acceleration_time,accelerationTimerInfo.getSpeed_time()+"s");
        }else {
            holder.setText(R.id.tv_acceleration_time,accelerationTimerInfo.getSpeed()+"s");
        }
    }
}
