/*
 * Shows data stream rows with name, value and unit, and lets the user pick some of them. The
 * choice is kept in a parallel list of booleans indexed by position rather than on the beans. Only
 * rows with a non-empty unit can be picked, and at most four at once. bindItem draws each row from
 * that list, and a tap goes through toggleItem, which enforces both rules and redraws the row.
 */
package com.renvenix.diagnose.activity.blackbox.datastream;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.renvenix.diagnose.module.bean.diagnose.DsBean;
import app.printer2.ToastUtils2;
import com.renvenix.physics.utils.LogUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.us.evtavo.R;
import com.evratix.baseproject.recyclerview.CommonAdapter;
import com.evratix.baseproject.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DsShowAdapter extends CommonAdapter<DsBean> {

    /**
     * Shared by every getSelectedPositions call, which clears and refills it.
     */
    private ArrayList<Integer> selectedPositions = new ArrayList<>();
    /**
     * Filled once in the constructor from the initial data size; nothing else in this class adds
     * or removes entries.
     */
    private List<Boolean> checkStates = new ArrayList<>();
    public DsShowAdapter(Context context, int layoutId, List<DsBean> datas) {
        super(context, layoutId, datas);
        initCheckStates(datas.size());
    }

    @Override
    protected void convert(ViewHolder holder, DsBean o, int position) {
        bindItem(holder, o, position);
    }

    View lastConvertView;

    /**
     * 绑定默认Item
     */
    protected void bindItem(ViewHolder holder, final DsBean data, final int position) {
        holder.setText(R.id.tv_select_title, data.getName());
        holder.setText(R.id.tv_select_value, data.getValue());
        holder.setText(R.id.tv_select_unit, data.getUnit());

        CheckBox checkBox = (CheckBox) holder.getView(R.id.tv_select_check);
        checkBox.setChecked(isPositionChecked(position));
        ImageView view = (ImageView) holder.getView(R.id.img_select_showdata);

        // A row without a unit hides its image and disables its checkbox, in line with the
        // toggleItem guard that ignores taps on such rows.
        if (TextUtils.isEmpty(mDatas.get(position).getUnit())) {
            view.setVisibility(View.INVISIBLE);
            checkBox.setEnabled(false);
        } else {
            view.setVisibility(View.VISIBLE);
            checkBox.setEnabled(true);
        }
        lastConvertView = holder.getConvertView();
        // Only the first click in each second passes; the position is the one captured when the
        // row was bound.
        RxView.clicks(holder.getConvertView()).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            LogUtils.log("ykw", "data show onitemclick position:" + position);
            toggleItem(holder.getConvertView(), position);
        });
    }

    /**
     * 初始化选择框
     */
    private void initCheckStates(int size) {
        LogUtils.log("ykw", "初始化选择框");
        checkStates.clear();
        for (int i = 0; i < size; i++) {
            checkStates.add(false);
        }
    }

    /**
     * 选项卡选中状态
     */
    private boolean isPositionChecked(int position) {
        boolean flag = false;
        // A position outside the list lands in the catch and reads as unchecked.
        if (checkStates != null && checkStates.size() > 0) {
            try {
                flag = checkStates.get(position);
            } catch (Exception e) {
            }
        }
        return flag;
    }

    /**
     * 所有选中项
     */
    public ArrayList<Integer> getSelectedPositions() {
        selectedPositions.clear();
        for (int i = 0; i < checkStates.size(); i++) {
            if (isPositionChecked(i)) {
                selectedPositions.add(i);
            }
        }
        return selectedPositions;
    }

    /**
     * 选项卡及子选择框
     */
    private void toggleItem(View view, int position) {
        if (TextUtils.isEmpty(mDatas.get(position).getUnit())) {
            return;
        }
        // Unchecking is always allowed, while checking needs fewer than four picked rows. Example:
        // with rows 0, 2, 5 and 7 checked, tapping row 3 leaves it unchecked and shows the limit
        // toast, whereas tapping row 2 unchecks it and frees a slot.
        if (isItemChecked(position)) {
            checkStates.set(position, false);
        } else {
            if (countChecked() >= 4) {
                if(countChecked()>=4){
                    ToastUtils2.showToast(mContext, mContext.getString(com.fenrerix.video.R.string.graph_over_limit));
                }
            } else {
                checkStates.set(position, true);
            }
        }
        // The row is redrawn even when the limit blocked the change, so its checkbox shows the
        // stored state.
        notifyItemChanged(position);
    }

    /**
     * 选中项是否选中
     */
    private boolean isItemChecked(int position) {
        // Unlike isPositionChecked, this throws for a position outside the state list.
        return checkStates.get(position);
    }

    /**
     * 计算选中数
     */
    public int countChecked() {
        // Counts through isPositionChecked, so the result is always between zero and the size of
        // the state list.
        int checked = 0;
        for (int i = 0; i < checkStates.size(); i++) {
            if (isPositionChecked(i)) {
                checked++;
            }
        }
        return checked;
    }

}
