/*
 * Binds DeviceListBean items into sn_list_item rows. Each row shows the device name and serial, a
 * check box ticked for the row whose serial equals selectedSn, and a divider. In tpms mode every
 * row enables its check box, recolors the name, shows the tpms icon and an unbind action that
 * posts the device serial on EventBus; in the other mode the unbind action is hidden. The setters
 * only change fields, so their effect appears on the next bind.
 */
package com.renvenix.diagnose.activity.serialnumber;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evratix.common.bean.DeviceListBean;
import com.renvenix.framework.cache.PreferenceHelper;
import com.us.evtavo.R;
import com.evratix.baseproject.recyclerview.CommonAdapter;
import com.evratix.baseproject.recyclerview.base.ViewHolder;
import com.evratix.baseproject.statistics.StatisticsUtils;

import java.util.List;

import org.simple.eventbus.EventBus;

public class SnListAdapter extends CommonAdapter {

    /**
     * Null means no row is checked; matching is an exact equals on the device serial.
     */
    private String selectedSn;
    private boolean showOrderIcon = true;
    private boolean tpmsMode = false;
    private boolean selectable = true;

    public SnListAdapter(Context context, List datas) {
        super(context, R.layout.sn_list_item, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, Object item, int position) {
        bindItem(viewHolder, (DeviceListBean) item, position);
    }

    public void setTpmsMode(boolean tpmsMode) {
        this.tpmsMode = tpmsMode;
    }

    public void setSelectedSn(String sn) {
        selectedSn = sn;
    }

    /**
     * Replaces the backing list without any notify call, so the caller must refresh the view
     * afterward.
     */
    public void setDevices(List<DeviceListBean> datas) {
        this.mDatas = datas;
    }

    protected void bindItem(ViewHolder holder, final DeviceListBean device, int position) {
        CheckBox box = holder.getView(R.id.check_in);
        TextView tvUnbinding = holder.getView(R.id.tv_unbinding);

        if (selectedSn != null && selectedSn.equals(device.getDevice_sn())) {
            holder.setChecked(R.id.check_in, true);

            // Outside tpms mode, binding the selected row also writes is_bluetooth to preferences,
            // true only when getIs_new_blue() is 1. This write repeats on every bind of that row.
            if (!tpmsMode) {
                PreferenceHelper.getInstance(mContext)
                    .putBoolean("is_bluetooth", device.getIs_new_blue() == 1);
            }
        } else {
            holder.setChecked(R.id.check_in, false);
        }

        // Picks the statistics key for the current mode. The click is recorded on every bind of
        // every row, not on a tap, so binding ten rows records ten events.
        String countEventId;
        if (tpmsMode) {
            box.setEnabled(true);
            holder.setTextColorRes(R.id.sn, com.fenrerix.video.R.color.important_for_content);
            holder.setImageResource(R.id.iv_order_icon, R.mipmap.ic_tpms_enable);

            //显示解绑操作
            tvUnbinding.setVisibility(View.VISIBLE);
            // A fresh listener is set on each bind, so a recycled row posts the serial of the
            // device it now shows.
            tvUnbinding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault()
                            .post(device.getDevice_sn(), "event_unbinding_tpms");
                }
            });
            countEventId = "key_home_switch_tpms";
        } else {
            tvUnbinding.setVisibility(View.GONE);
            countEventId = "key_home_switch_device";
        }
        //统计设备列表
        StatisticsUtils.click(countEventId);

        holder.setText(R.id.sn, device.getDevice_name());
        holder.setText(R.id.register_time, device.getDevice_sn());
        if (!showOrderIcon) {
            holder.getView(R.id.iv_order_icon)
                .setVisibility(View.GONE);
        }

        // Hides the divider only on the last row: with 3 items, position 2 gives 3 == 2 + 1, so
        // the line turns INVISIBLE and still keeps its space.
        holder.setVisible(com.zenmeno.core.R.id.v_line, getDatas().size() == position + 1 ? View.INVISIBLE : View.VISIBLE);
    }

    public void setShowOrderIcon(boolean showOrderIcon) {
        this.showOrderIcon = showOrderIcon;
    }
}
