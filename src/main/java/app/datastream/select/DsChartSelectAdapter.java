/*
 * Lists data-stream values with a check box each and lets the user pick up to MAX_CAN_SELECT of
 * them for charting. Selection is kept by position in selectionStates, sized to the data once in
 * the constructor, not in the beans, so refreshData can swap the values while the picks stay. A
 * throttled row click goes through onItemClicked to toggleSelection, which changes the state and
 * calls notifyItemChanged so convert redraws the check box from it. Rows whose unit is empty
 * cannot be picked.
 */
package app.datastream.select;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.renvenix.diagnose.module.bean.diagnose.DsBean;
import com.evratix.baseproject.recyclerview.CommonAdapter;
import com.evratix.baseproject.recyclerview.base.ViewHolder;
import com.evratix.common.utils.MLog;
import com.fenrerix.video.R;

import app.printer2.ToastUtils2;
import com.jakewharton.rxbinding4.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class DsChartSelectAdapter extends CommonAdapter<DsBean> {

    private List<Boolean> selectionStates = new ArrayList<>();
    /**
     * Holds the row view bound most recently by convert, which is not necessarily the last row on
     * screen.
     */
    public View lastConvertView;

    public static final int MAX_CAN_SELECT = 4;
    private ArrayList<Integer> selectedPositions = new ArrayList<Integer>();

    public DsChartSelectAdapter(Context context, int layoutId, List<DsBean> datas) {
        super(context, layoutId, datas);

        initSelection(datas.size());
    }


    @Override
    public void convert(final ViewHolder holder, DsBean item, final int position) {

        holder.setText(com.us.evtavo.R.id.tv_select_title, item.getName());
        holder.setText(com.us.evtavo.R.id.tv_select_value, item.getValue());
        holder.setText(com.us.evtavo.R.id.tv_select_unit, item.getUnit());

        CheckBox checkBox = holder.getView(com.us.evtavo.R.id.tv_select_check);
        checkBox.setChecked(isSelectedAt(position));

        ImageView imageView = holder.getView(com.us.evtavo.R.id.img_select_showdata);

        // An empty unit hides the chart icon and disables the check box; toggleSelection makes the
        // same test, so such a row never becomes selected.
        if (TextUtils.isEmpty(mDatas.get(position).getUnit())) {

            imageView.setVisibility(View.INVISIBLE);
            checkBox.setEnabled(false);

        } else {
            imageView.setVisibility(View.VISIBLE);
            checkBox.setEnabled(true);
        }

        lastConvertView = holder.getConvertView();

        RxView.clicks(holder.getConvertView()).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> {
            onItemClicked(position, holder, unit);
        });
    }

    /** Shows the values of another step of the same streams; the selection stays. */
    public void refreshData(List<DsBean> data) {
        mDatas = data;
        notifyDataSetChanged();
    }

    public ArrayList<Integer> getSelectedPositions() {
        // The same list object is cleared and refilled on each call, so a list returned earlier
        // changes too.
        selectedPositions.clear();

        for (int i = 0; i < selectionStates.size(); ++i) {
            if (isSelectedAt(i)) {
                selectedPositions.add(i);
            }
        }

        return selectedPositions;
    }

    public int getSelectedCount() {
        int count = 0;
        for (int i = 0; i < selectionStates.size(); ++i) {
            if (isSelectedAt(i)) {
                ++count;
            }
        }
        return count;
    }

    /**
     * An out-of-range position or empty state yields false instead of throwing, so convert can be
     * called for positions beyond the size fixed at construction.
     */
    private boolean isSelectedAt(int position) {
        if (selectionStates != null && selectionStates.size() > 0) {
            try {
                return selectionStates.get(position).booleanValue();
            } catch (Exception e) {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Unlike isSelectedAt, this throws for a position outside selectionStates.
     */
    private boolean isSelected(int pos) {
        if (selectionStates.get(pos).booleanValue()) {
            return true;
        } else {
            return false;
        }
    }

    private void initSelection(int cout) {
        MLog.e("dev", "初始化选择框");
        selectionStates.clear();
        for (int i = 0; i < cout; ++i) {
            selectionStates.add(false);
        }
    }


    private void onItemClicked(int position, ViewHolder holder, Unit unit) throws Throwable {
        MLog.e("dev", "data show onitemclick position:" + position);
        toggleSelection(holder.getConvertView(), position);
    }

    private void toggleSelection(View view, int which) {

        if (!TextUtils.isEmpty(mDatas.get(which).getUnit())) {

            if (isSelected(which)) {
                selectionStates.set(which, false);
            } else {
                // A selected row is always unselected; an unselected one is selected only below
                // the limit, so with 4 already picked a fifth click shows the over-limit toast and
                // changes nothing.
                if (getSelectedCount() < MAX_CAN_SELECT) {
                    selectionStates.set(which, true);
                } else if (getSelectedCount() >= MAX_CAN_SELECT) {
                    ToastUtils2.showToast(mContext, mContext.getString(R.string.graph_over_limit));
                }
            }

            notifyItemChanged(which);
        }
    }

}
