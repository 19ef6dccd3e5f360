/*
 * Binds each stored black-box record to one list row, filling the name field with the record's VIN
 * and the time field with its time text, and takes row clicks through RxBinding throttled to at
 * most one per second.
 */
package app.blackbox.history;

import android.content.Context;

import com.renvenix.diagnose.module.bean.diagnose.BlackBoxDataBean;
import com.us.evtavo.R;
import com.evratix.baseproject.recyclerview.CommonAdapter;
import com.evratix.baseproject.recyclerview.base.ViewHolder;

import com.jakewharton.rxbinding4.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class BlackBoxHistoryAdapter extends CommonAdapter<BlackBoxDataBean> {

    public BlackBoxHistoryAdapter(Context context, int layoutId, List<BlackBoxDataBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, BlackBoxDataBean item, int position) {
        holder.setText(R.id.item_history_blackbox_name, item.getVin());
        holder.setText(R.id.diagnose_report_time, item.getTime());

        RxView.clicks(holder.getConvertView()).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> {
        });
    }
}
