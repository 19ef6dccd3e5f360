/*
 * Binds device rows showing each device's name and serial, and checks the row whose serial equals
 * defaultSn. In TPMS mode each row also shows an unbind link. That link posts the row's serial on
 * the event bus with tag "event_unbinding_tpms", which SnListFragment.onEvent receives.
 * setDefaultSn, setTpmsMode and setShowOrderIcon only change fields, so they take effect on the
 * next bind.
 */
package app.devicelist;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.us.evtavo.R;
import com.evratix.baseproject.recyclerview.CommonAdapter;
import com.evratix.baseproject.recyclerview.base.ViewHolder;
import com.evratix.baseproject.statistics.StatisticsUtils;
import com.evratix.common.bean.DeviceListBean;

import com.renvenix.framework.cache.PreferenceHelper;

import java.util.List;

import org.simple.eventbus.EventBus;

public class SnListAdapter extends CommonAdapter<DeviceListBean> {

    /**
     * Null leaves every row unchecked.
     */
    private String defaultSn;
    private boolean showOrderIcon=true;
    private boolean tpmsMode=false;
    private boolean enabledFlag = true;
    public SnListAdapter(Context context, List<DeviceListBean> datas) {
        super(context, R.layout.sn_list_item, datas);
    }
    public void setShowOrderIcon(boolean enable){
        this.showOrderIcon=enable;
    }
    public void setTpmsMode(boolean tpmsMode){
        this.tpmsMode=tpmsMode;
    }

    @Override
    public void convert(ViewHolder holder,final DeviceListBean dataBean, int position) {
        CheckBox checkBox = holder.getView(R.id.check_in);
        TextView tvUnbinding =  holder.getView(R.id.tv_unbinding);;

        // While binding the default row, and outside TPMS mode, this also stores whether that
        // device uses the new Bluetooth (getIs_new_blue() == 1). The preference is rewritten every
        // time that row is bound.
        if (defaultSn != null && defaultSn.equals(dataBean.getDevice_sn())) {
            holder.setChecked(R.id.check_in, true);
            if(!tpmsMode)  PreferenceHelper.getInstance(mContext).putBoolean("is_bluetooth", dataBean.getIs_new_blue() == 1);
        } else {
            holder.setChecked(R.id.check_in, false);
        }
        if(tpmsMode){
            checkBox.setEnabled(true);
            holder.setTextColorRes(R.id.sn, com.fenrerix.video.R.color.important_for_content);
            holder.setImageResource(com.us.thinkcarpro.R.id.iv_order_icon, com.fenrerix.video.R.mipmap.ic_tpms_enable);
            tvUnbinding.setVisibility(View.VISIBLE);
            // The listener is set again on every bind, so a recycled row posts the serial of the
            // item it currently shows.
            tvUnbinding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(dataBean.getDevice_sn(), "event_unbinding_tpms");
                }
            });
            // Recorded on every bind of a row, not on a user click.
            StatisticsUtils.click("key_home_switch_tpms");
        }else{
            tvUnbinding.setVisibility(View.GONE);
            StatisticsUtils.click("key_home_switch_device");
        }
        holder.setText(R.id.sn, dataBean.getDevice_name());
        holder.setText(R.id.register_time, dataBean.getDevice_sn());
        // Only hides the icon; no branch here makes it visible again.
        if (!showOrderIcon)
            holder.getView(com.us.thinkcarpro.R.id.iv_order_icon).setVisibility(View.GONE);
        // Same last-row divider rule as in DriverVinAdapter.
        holder.setVisible(com.zenmeno.core.R.id.v_line, getDatas().size() == position + 1 ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Replaces the list reference without notifying the adapter.
     */
    public void setData(List<DeviceListBean> datas) {
        this.mDatas = datas;
    }

    public void setDefaultSn(String mDefaultSn) {
        this.defaultSn = mDefaultSn;
    }
}
