/*
 * Binds each vehicle entry to a list row. The row shows the VIN and a slash-joined make/model/year
 * line, and the divider is hidden under the last row.
 */
package app.devicelist;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.us.evtavo.R;
import com.evratix.baseproject.recyclerview.CommonAdapter;
import com.evratix.baseproject.recyclerview.base.ViewHolder;
import com.evratix.common.comment.DriverVinInfo;

import java.util.List;

public class DriverVinAdapter extends CommonAdapter<DriverVinInfo.Bean> {

    public DriverVinAdapter(Context context, List<DriverVinInfo.Bean> datas) {
        super(context, R.layout.driver_free_item, datas);
    }

    @Override
    public void convert(ViewHolder holder, DriverVinInfo.Bean deviceListBean, int position) {
        // The make always starts the line, and model and year are appended only when non-empty.
        // For example "Ford", "" and "2018" gives "Ford/2018".
        holder.setText(R.id.tv_vin, "VIN:" + deviceListBean.getVin());
        String msg = deviceListBean.getCar_make();
        if (!TextUtils.isEmpty(deviceListBean.getCar_model())) {
            msg = msg + "/" + deviceListBean.getCar_model();
        }
        if (!TextUtils.isEmpty(deviceListBean.getCar_year())) {
            msg = msg + "/" + deviceListBean.getCar_year();
        }
        holder.setText(R.id.tv_msg, msg);
        // The last row (position + 1 == size) gets an invisible divider so none shows below the
        // list.
        holder.setVisible(com.zenmeno.core.R.id.v_line, getDatas().size() == position + 1 ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Only swaps the list reference; no change notification is sent here.
     */
    public void setData(List<DriverVinInfo.Bean> datas) {
        this.mDatas = datas;
    }
}
