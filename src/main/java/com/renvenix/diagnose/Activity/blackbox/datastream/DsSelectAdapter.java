/*
 * Shows a list of DsBean rows, each with a checkbox, and keeps the selection on the beans
 * themselves through setCheck, so the state travels with the data rather than with the recycled
 * views. A tap on a row flips that bean's flag and redraws the row. selectAll and deselectAll set
 * every flag and redraw the whole list. countChecked and getCheckedNames read the flags back to
 * count the picked rows or collect their names.
 */
package com.renvenix.diagnose.activity.blackbox.datastream;

import android.content.Context;

import com.renvenix.diagnose.module.bean.diagnose.DsBean;
import com.jakewharton.rxbinding.view.RxView;
import com.us.evtavo.R;
import com.evratix.baseproject.recyclerview.CommonAdapter;
import com.evratix.baseproject.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DsSelectAdapter extends CommonAdapter<DsBean> {

    /**
     * Shared by every getCheckedNames call, which clears and refills this same list, so a list
     * returned earlier changes after the next call.
     */
    private List<String> selectedNames = new ArrayList<>();

    public DsSelectAdapter(Context context, int layoutId, List<DsBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, DsBean o, int position) {
        bindItem(holder, o, position);
    }

    /**
     * 绑定默认Item
     */
    protected void bindItem(ViewHolder holder, final DsBean data, final int position) {
        holder.setText(R.id.tv_balckbox_select_value, data.getName());
        holder.setChecked(R.id.cb_blackbox_selet, data.isCheck());
        // throttleFirst lets only the first click in each second through, so a quick double tap
        // toggles the row once; the position is the one captured when the row was bound.
        RxView.clicks(holder.getConvertView()).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            toggleCheck(position);
        });
    }

    /**
     * 选中或取消一项
     */
    public boolean toggleCheck(int adapterPos) {
        boolean isChecked = !mDatas.get(adapterPos).isCheck();
        mDatas.get(adapterPos).setCheck(isChecked);
        // Only this row is rebound, and rebinding sets its checkbox from the new flag.
        notifyItemChanged(adapterPos);
        return isChecked;
    }

    /**
     * 选中全部
     */
    public void selectAll() {
        // A null or empty list is left alone, and no redraw is requested.
        if (mDatas!=null&&mDatas.size()>0){
            for (int i = 0; i < mDatas.size(); i++) {
                mDatas.get(i).setCheck(true);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * 全部取消选中
     */
    public void deselectAll() {
        if (mDatas!=null&&mDatas.size()>0){
        for (int i = 0; i < mDatas.size(); i++) {
            mDatas.get(i).setCheck(false);
        }
        notifyDataSetChanged();
            }
    }

    /**
     * 已选项数
     */
    public int countChecked() {
        int checked = 0;
        for (int i = 0; i < mDatas.size(); i++) {
            // Counts by scanning the whole list each time. For example, beans flagged true, false,
            // true give 2.
            if (mDatas.get(i).isCheck()) {
                checked++;
            }
        }
        return checked;
    }
    /**
     * 获取选中的名称集合
     */
    public List<String> getCheckedNames() {
        selectedNames.clear();
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).isCheck()) {
                selectedNames.add(mDatas.get(i).getName());
            }
        }
        return selectedNames;
    }
}
