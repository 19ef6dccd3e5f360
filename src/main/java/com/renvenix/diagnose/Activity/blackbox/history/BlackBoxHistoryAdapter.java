/*
 * Binds each stored black box record to a list row that shows its VIN and its time.
 * BlackBoxHistoryFragment creates this adapter over the records it loads from the database.
 */
package com.renvenix.diagnose.activity.blackbox.history;

import android.content.Context;

import com.renvenix.diagnose.module.bean.diagnose.BlackBoxDataBean;
import com.jakewharton.rxbinding.view.RxView;
import com.us.evtavo.R;
import com.evratix.baseproject.recyclerview.CommonAdapter;
import com.evratix.baseproject.recyclerview.base.ViewHolder;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class BlackBoxHistoryAdapter extends CommonAdapter<BlackBoxDataBean> {

    public BlackBoxHistoryAdapter(Context context, int layoutId, List<BlackBoxDataBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, BlackBoxDataBean o, int position) {
        bindItem(holder, o, position);
    }

    /**
     * 绑定默认Item
     */
    protected void bindItem(ViewHolder holder, final BlackBoxDataBean data, final int position) {
        // Both values are shown exactly as the bean returns them, with no formatting here.
        holder.setText(R.id.item_history_blackbox_name, data.getVin());
        holder.setText(R.id.diagnose_report_time, data.getTime());

        // The click stream is throttled to the first click in each second.
        RxView.clicks(holder.getConvertView()).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
        });
    }
}
