/*
 * Lists data-stream names with check boxes. The check state lives on each DsBean through isCheck
 * and setCheck, so it travels with the data list rather than with row positions. A row click,
 * throttled to one per second, toggles that bean and redraws its row; selectAll and clearSelection
 * set every bean and redraw the whole list.
 */
package app.datastream.select;

import android.content.Context;

import com.renvenix.diagnose.module.bean.diagnose.DsBean;
import com.us.evtavo.R;
import com.evratix.baseproject.recyclerview.CommonAdapter;
import com.evratix.baseproject.recyclerview.base.ViewHolder;

import com.jakewharton.rxbinding4.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class DsSelectAdapter extends CommonAdapter<DsBean> {

    private List<String> checkedNames = new ArrayList<>();

    public DsSelectAdapter(Context context, int layoutId, List<DsBean> datas) {
        super(context, layoutId, datas);
    }


    @Override
    public void convert(ViewHolder holder, DsBean item, int position) {

        holder.setText(R.id.tv_balckbox_select_value, item.getName());
        holder.setChecked(R.id.cb_blackbox_selet, item.isCheck());
        RxView.clicks(holder.getConvertView()).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> {
            onItemClicked(position, unit);
        });
    }

    private void onItemClicked(int position, Unit unit) throws Throwable {
        toggleItem(position);
    }


    public int getCheckedCount() {
        int checkcount = 0;
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).isCheck()) {
                checkcount++;
            }
        }
        return checkcount;
    }

    /**
     * The returned list is reused and refilled on each call, so a list obtained earlier is
     * overwritten.
     */
    public List<String> getCheckedNames() {
        checkedNames.clear();
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).isCheck()) {
                checkedNames.add(mDatas.get(i).getName());
            }
        }
        return checkedNames;
    }

    public void selectAll() {
        // A null or empty list is left alone and no refresh is sent.
        if (mDatas != null && mDatas.size() > 0) {
            for (int i = 0; i < mDatas.size(); i++) {
                mDatas.get(i).setCheck(true);
            }
            notifyDataSetChanged();
        }
    }

    public boolean toggleItem(int which) {
        // Returns the state after the flip, for example true when the row was unchecked;
        // notifyItemChanged then redraws only this row.
        boolean newCheckState = !mDatas.get(which).isCheck();
        mDatas.get(which).setCheck(newCheckState);
        notifyItemChanged(which);
        return newCheckState;
    }

    public void clearSelection() {
        if (mDatas != null && mDatas.size() > 0) {
            for (int i = 0; i < mDatas.size(); i++) {
                mDatas.get(i).setCheck(false);
            }
            notifyDataSetChanged();
        }
    }
}
