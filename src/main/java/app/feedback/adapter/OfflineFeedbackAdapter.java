/*
 * Adapts offline feedback items to checkable rows and adds one tips row after them, or shows a
 * single empty-state row when there are no items. getCount and getItemViewType together define
 * this layout, and the fragment relies on it when it offsets click positions and compares the
 * checked count with getCount minus one. Selection is kept on the items through their checked
 * flag, so getSelectedCount and getSelectedItems read it back from the data list.
 */
package app.feedback.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvenix.diagnosemodule.diagnoselog.OfflineFeedbackItem;
import com.renvenix.x431.diag.R;

import app.config2.StringUtils2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Offline Manager Adapter.
 *
 */
public class OfflineFeedbackAdapter extends BaseHolderAdapter<OfflineFeedbackAdapter.ViewHolder, OfflineFeedbackItem> {

    /**
     * Row kinds returned by getItemViewType; all three share one layout.
     */
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_EMPTY = 1;
    public static final int TYPE_TIPS = 2;


    public OfflineFeedbackAdapter(Context context, List<OfflineFeedbackItem> datas) {
        super(context, datas);
    }

    @Override
    public OfflineFeedbackAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves every row type; onBindViewHolder switches between the info block and
        // the tips text.
        View view = inflateView(R.layout.item_feedback_offline_manager, parent);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OfflineFeedbackAdapter.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_EMPTY) {
            holder.infoLayout.setVisibility(View.GONE);
            holder.tipsView.setVisibility(View.VISIBLE);
            holder.tipsView.setText(R.string.offline_empty);

        } else if (getItemViewType(position) == TYPE_TIPS) {
            holder.infoLayout.setVisibility(View.GONE);
            holder.tipsView.setVisibility(View.VISIBLE);
            holder.tipsView.setText(R.string.offline_upload_tips2);

        } else {
            holder.infoLayout.setVisibility(View.VISIBLE);
            holder.tipsView.setVisibility(View.GONE);

            // Only item rows reach here, so position is below the data size.
            OfflineFeedbackItem info = getItem(position);

            // Expects a non-null vehicle type, since equals is called on it.
            String carName = info.getVehicleType();
            if (carName.equals("EOBD2")) {
                carName = "OBDII";
            }
            holder.carNameView.setText(carName);
            // new Date takes createDate as milliseconds since the epoch, and the result is
            // formatted in the device's default time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String dateText = sdf.format(new Date(info.getCreateDate()));
            holder.timeView.setText(dateText);

            // Shows the part of the zip name between the device serial number and a dot.
            String filename = StringUtils2.substringBetween(info.getZipFilename(),
                    info.getDeviceSN(), ".");
            holder.filenameView.setText(filename);

            // Both flags are set on every bind, so a recycled checkbox never keeps another item's
            // state.
            if (info.isChecked()) {
                holder.checkBox.setActivated(true);
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setActivated(false);
                holder.checkBox.setChecked(false);
            }
        }
    }

    /**
     * Example: with three items, positions 0 to 2 are TYPE_ITEM and position 3 is TYPE_TIPS; with
     * no items, position 0 is TYPE_EMPTY.
     */
    @Override
    public int getItemViewType(int position) {
        if (getDataList() == null || getDataList().isEmpty()) {
            return TYPE_EMPTY;
        } else if (position < getDataList().size()) {
            return TYPE_ITEM;
        } else {
            return TYPE_TIPS;
        }
    }

    @Override
    public int getCount() {
        // one extra row for the tips below the items
        if (getDataList() != null && !getDataList().isEmpty()) {
            return getDataList().size() + 1;
        } else {
            return 1;
        }
    }

    public class ViewHolder extends BaseHolderAdapter.BaseHolder {

        /**
         * car type
         */
        public TextView carNameView;
        /**
         * time
         */
        public TextView timeView;
        /**
         * filename
         */
        public TextView filenameView;

        public TextView stateView;

        public CheckBox checkBox;

        public TextView tipsView;

        public RelativeLayout infoLayout;

        public ViewHolder(View itemView) {
            super(itemView);

            carNameView = (TextView) itemView.findViewById(R.id.tv_car_name);
            timeView = (TextView) itemView.findViewById(R.id.tv_feedback_time);
            filenameView = (TextView) itemView.findViewById(R.id.tv_filename);
            stateView = (TextView) itemView.findViewById(R.id.tv_state);
            tipsView = (TextView) itemView.findViewById(R.id.tv_tips);
            infoLayout = (RelativeLayout) itemView.findViewById(R.id.layout_offline_info);
            checkBox = (CheckBox) itemView.findViewById(R.id.cb_list_select);
        }
    }

    /**
     * Change the check state of the specified position, by setting to be
     * inverse.
     *
     * @param position index
     * @return the new check state
     */
    public boolean toggleItemChecked(int position) {
        // A position at or beyond the data size, such as the tips row, is ignored and returns
        // false.
        if (dataList != null && dataList.size() > position) {
            boolean nowCheck = !dataList.get(position).isChecked();
            dataList.get(position).setChecked(nowCheck);
            notifyDataSetChanged();
            return nowCheck;
        }
        return false;
    }

    /**
     * Change the check state of the specified position, by setting to the
     * param "checked".
     */
    public void setItemChecked(int position, boolean checked) {
        if (dataList != null && dataList.size() > position) {
            dataList.get(position).setChecked(checked);
            notifyDataSetChanged();
        }
    }

    public void clearSelection() {
        if (dataList != null && dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setChecked(false);
            }

            notifyDataSetChanged();
        }
    }

    /**
     * Checks the first count items; count must not exceed the data size, or the loop reads past
     * the list.
     */
    public void selectFirst(int count) {
        if (dataList != null && dataList.size() > 0) {

            for (int i = 0; i < count; i++) {
                dataList.get(i).setChecked(true);
            }

            notifyDataSetChanged();
        }
    }

    public void selectAll() {
        if (dataList != null && dataList.size() > 0) {

            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setChecked(true);
            }

            notifyDataSetChanged();
        }
    }

    /**
     * Expects a non-null data list, since it loops over it without a null check.
     */
    public int getSelectedCount() {
        int itemCount = 0;

        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).isChecked()) {
                itemCount++;
            }
        }

        return itemCount;
    }

    /**
     * Builds a new list on each call, empty when nothing is checked, so callers can remove from it
     * without changing the adapter's data.
     */
    public List<OfflineFeedbackItem> getSelectedItems() {
        List<OfflineFeedbackItem> items = new ArrayList<OfflineFeedbackItem>();

        if (dataList != null) {

            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).isChecked()) {
                    items.add(dataList.get(i));
                }
            }

        }

        return items;
    }
}
