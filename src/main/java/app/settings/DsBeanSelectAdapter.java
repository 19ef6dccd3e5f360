/*
 * Shows DsBean items as rows with a name and a checkbox, and keeps the check state on the beans
 * themselves. Tapping a row flips that item's state. The count, name-list and check-all or
 * uncheck-all methods all read and write that same check state.
 */
package app.settings;

import android.content.Context;

import com.renvenix.diagnose.module.bean.diagnose.DsBean;
import com.us.evtavo.R;
import com.evratix.baseproject.recyclerview.CommonAdapter;
import com.evratix.baseproject.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding4.view.RxView;
import kotlin.Unit;

public class DsBeanSelectAdapter extends CommonAdapter<DsBean> {
    /**
     * One list instance is reused. Each getCheckedNames() call clears and refills it, so a
     * previously returned reference changes as well.
     */
    private List<String> checkedNames = new ArrayList<>();
    public DsBeanSelectAdapter(Context context, int layoutId, List<DsBean> datas) {
        super(context, layoutId, datas);
    }


    /**
     * Binds the row's name and checkbox from the bean. The click handler captures the position
     * passed to this bind.
     */
    @Override
    public void convert(ViewHolder holder, DsBean s, int position) {
        holder.setText(R.id.tv_balckbox_select_value, s.getName());
        holder.setChecked(R.id.cb_blackbox_selet, s.isCheck());

        // throttleFirst passes the first tap and drops further taps for one second, so a double
        // tap toggles once instead of twice.
        RxView.clicks(holder.getConvertView())
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> onItemClicked(position, unit));
    }
    private void onItemClicked(int position , Unit unit) throws Throwable {
        toggle(position);
    }
    public int getCheckedCount() {
        int chekedCount=0;
        // Counts beans whose check flag is set. For example, three items with two checked return
        // 2.
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).isCheck()) chekedCount++;
        }
        return chekedCount;
    }

    public List<String> getCheckedNames() {
        checkedNames.clear();
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).isCheck()) checkedNames.add(mDatas.get(i).getName());
        }
        return checkedNames;
    }

    /**
     * 全选
     */
    public void checkAll() {
        if(mDatas==null || mDatas.size()<=0)return;
        for (int i = 0; i < mDatas.size(); i++) {
            mDatas.get(i).setCheck(true);
        }
        notifyDataSetChanged();
    }

    /**
     * Flips the flag at position and redraws only that row. Returns the new state, for example
     * true when an unchecked item was tapped.
     */
    public boolean toggle(int position) {
        boolean isCheck=!mDatas.get(position).isCheck();
        mDatas.get(position).setCheck(isCheck);
        notifyItemChanged(position);
        return isCheck;
    }
    /**
     * 取消全选
     */
    public void uncheckAll() {
        // Returns without notifying when the list is null or empty. Otherwise it clears every flag
        // and redraws all rows.
        if(mDatas==null || mDatas.size()<=0)return;
        for (int i = 0; i < mDatas.size(); i++) {
            mDatas.get(i).setCheck(false);
        }
        notifyDataSetChanged();
    }
}
