/*
 * Binds DriverVinInfo.Bean items into driver_free_item rows, showing the VIN with a VIN: prefix, a
 * make/model/year line, and a divider under every row but the last.
 */
package com.renvenix.diagnose.activity.serialnumber;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.us.evtavo.R;
import com.evratix.baseproject.recyclerview.CommonAdapter;
import com.evratix.baseproject.recyclerview.base.ViewHolder;
import com.evratix.common.comment.DriverVinInfo;

import java.util.List;

public class VinAdapter extends CommonAdapter {
    public VinAdapter(Context context, List datas) {
        super(context, R.layout.driver_free_item, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, Object item, int position) {
        bindVinItem(viewHolder, (DriverVinInfo.Bean) item, position);
    }

    /**
     * Swaps the backing list without notifying, so the caller must refresh the view.
     */
    public void updateDatas(List<DriverVinInfo.Bean> datas) {
        this.mDatas = datas;
    }

    protected void bindVinItem(final ViewHolder holder, DriverVinInfo.Bean bean, int position) {
        holder.setText(R.id.tv_vin, "VIN:" + bean.getVin());

        //品牌/型号/年份
        String brand_model_year = bean.getCar_make();
        // Model and year are appended only when non-empty: make A, model B and an empty year give
        // A/B. The make itself is not checked, so a null make with model B becomes null/B through
        // string concatenation.
        if (!TextUtils.isEmpty(bean.getCar_model())) {
            brand_model_year += "/" + bean.getCar_model();
        }
        if (!TextUtils.isEmpty(bean.getCar_year())) {
            brand_model_year += "/" + bean.getCar_year();
        }
        holder.setText(R.id.tv_msg, brand_model_year);

        // With 4 items, position 3 gives 4 == 3 + 1, so only that last row leaves its divider
        // invisible.
        holder.setVisible(com.zenmeno.core.R.id.v_line, getDatas().size() == position + 1 ? View.INVISIBLE : View.VISIBLE);
    }
}
