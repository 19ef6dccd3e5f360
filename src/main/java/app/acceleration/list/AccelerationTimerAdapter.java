/*
 * Single-layout RecyclerView adapter that inflates item_acceleration_list for each
 * AccelerationTimerInfo through CommonAdapter. convert fills the same views as
 * AccelerationItemDelegate but never changes their visibility. An empty make, model/year or VIN is
 * written as an empty string, so each view keeps its place in the layout.
 */
package app.acceleration.list;

import android.content.Context;
import android.text.TextUtils;

import com.us.evtavo.R;
import com.evratix.baseproject.recyclerview.CommonAdapter;
import com.evratix.baseproject.recyclerview.base.ViewHolder;
import com.evratix.thinksnsplus.data.beans.AccelerationTimerInfo;

import java.util.List;

public class AccelerationTimerAdapter extends CommonAdapter<AccelerationTimerInfo> {
    public AccelerationTimerAdapter(Context context, List<AccelerationTimerInfo> datas) {
        super(context, R.layout.item_acceleration_list, datas);
    }

    @Override
    public void convert(ViewHolder holder, AccelerationTimerInfo accelerationTimerInfo, int position) {
        // Rank badge by position: 0, 1 and 2 get mipmap icons with no text. From position 3 on,
        // the one-based rank is shown, so position 9 shows "10".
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
            // The background is cleared on this branch so a recycled view from the top three
            // does not keep its icon behind the number.
            holder.setBackgroundRes(R.id.tv_acceleration_icon, 0);
            holder.setText(R.id.tv_acceleration_icon, String.valueOf(position+1));
        }

        // An empty make is left blank here, not replaced by the signed-in user's name.
        if (!TextUtils.isEmpty(accelerationTimerInfo.getCar_make())){
            holder.setText(com.us.thinkcarpro.R.id.tv_car_make,accelerationTimerInfo.getCar_make());
        }else {
            holder.setText(com.us.thinkcarpro.R.id.tv_car_make,"");
        }

        // If model and year are both present they are joined as "model\year". A year alone is
        // shown after two apostrophes, and with neither the view gets an empty string.
        if(!TextUtils.isEmpty(accelerationTimerInfo.getCar_model())){
            if(!TextUtils.isEmpty(accelerationTimerInfo.getCar_year())){
                holder.setText(com.us.thinkcarpro.R.id.tv_car_model,accelerationTimerInfo.getCar_model()+"\\"+accelerationTimerInfo.getCar_year());
            }else{
                holder.setText(com.us.thinkcarpro.R.id.tv_car_model,accelerationTimerInfo.getCar_model());
            }
        }else{
            if(!TextUtils.isEmpty(accelerationTimerInfo.getCar_year())) {
                holder.setText(com.us.thinkcarpro.R.id.tv_car_model,"''"+accelerationTimerInfo.getCar_year());
            }else{
                holder.setText(com.us.thinkcarpro.R.id.tv_car_model,"");
            }
        }

        if (!TextUtils.isEmpty(accelerationTimerInfo.getVin())){
            holder.setText(com.us.thinkcarpro.R.id.tv_car_vin,accelerationTimerInfo.getVin());
        }else {
            holder.setText(com.us.thinkcarpro.R.id.tv_car_vin,"");
        }
        // Data type 1 selects getSpeed_time() and any other value selects getSpeed(). The value
        // gets an "s" suffix, so 4.2 becomes "4.2s".
        if (accelerationTimerInfo.getDataType()==1){
            holder.setText(R.id.tv_acceleration_time,accelerationTimerInfo.getSpeed_time()+"s");
        }else {
            holder.setText(R.id.tv_acceleration_time,accelerationTimerInfo.getSpeed()+"s");
        }
    }
}
