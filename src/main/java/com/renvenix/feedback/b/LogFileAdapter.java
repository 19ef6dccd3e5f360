/*
 * Shows diagnostic log files as checkable rows, each with a shortened file name and a block of
 * vehicle details. The check state is written onto the item object itself, so getCheckedItems can
 * later collect the ticked files by scanning the list. Items sit in a raw list and are cast to the
 * log file info type when read; setItems swaps the list and refreshes the rows.
 */
package com.renvenix.feedback.b;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.renvenix.diagnose.Common.FormatUtils;
import app.config2.StringUtils2;
import com.renvenix.diagnose.utils.DiagnoseLogInfoSearchUtil.DiagnoseLogFileInfo;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;
import java.util.List;

public class LogFileAdapter extends ItemListAdapter {

    /**
     * Looks up the check box and the two text views once, when the row is inflated, so binding
     * does not repeat the search.
     */
    public static class LogFileViewHolder extends ItemViewHolder {
        public TextView filenameView;
        public TextView carInfoView;
        public CheckBox checkBox;

        public LogFileViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            checkBox = (CheckBox) itemView.findViewById(R.id.cb_feedback_logfile_choice);
            filenameView = (TextView) itemView.findViewById(R.id.tv_feedback_log_filename);
            carInfoView = (TextView) itemView.findViewById(R.id.tv_feedback_car_info);
        }

    }

    public LogFileAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public void bindViewHolder(ItemViewHolder holder, int position) {
        bindLogFileHolder((LogFileViewHolder) holder, position);
    }

    @Override
    public ItemViewHolder createViewHolder(ViewGroup parent, int viewType) {
        return createLogFileHolder(parent, viewType);
    }

    public LogFileViewHolder createLogFileHolder(ViewGroup parent, int viewType) {
        View view = inflate(R.layout.item_select_log_file, parent);
        return new LogFileViewHolder(view);
    }

    public void bindLogFileHolder(LogFileViewHolder holder, int pos) {
        final DiagnoseLogFileInfo info = (DiagnoseLogFileInfo) getItems().get(pos);
        if (info  == null) {
            return;
        }
        // The name is cut at the first dot, so "engine.2.log" shows as "engine"; a name without a
        // dot is shown whole.
        String filename = info.getFilename();
        int index = info.getFilename().indexOf(".");
        if (index != -1) {
            filename = info.getFilename().substring(0, index);
        }
        holder.filenameView.setText(filename);

        // Each missing field shows as "--"; lines end with newlines, except the final VIN line.
        StringBuilder carInfo = new StringBuilder();
        carInfo.append(getContext().getString(R.string.my_customer_car_brand));
        carInfo.append(StringUtils2.isEmpty(info.getVehicleSoftname()) ? "--" : info
                .getVehicleSoftname()).append("\n");
        // When the format setting hides model and year, only the brand and VIN lines remain.
        if (!FormatUtils.shouldHideModelAndYear(getContext())) {
            carInfo.append(getContext().getString(R.string.my_customer_car_model));
            carInfo.append(StringUtils2.isEmpty(info.getModel()) ? "--" : info
                    .getModel()).append("\n");
            carInfo.append(getContext().getString(R.string.my_customer_car_year));
            carInfo.append(StringUtils2.isEmpty(info.getYear()) ? "--" : info
                    .getYear()).append("\n");
        }
        carInfo.append(getContext().getString(R.string.my_customer_car_vin));
        carInfo.append(StringUtils2.isEmpty(info.getVin()) ? "--" : info
                .getVin());

        holder.carInfoView.setText(carInfo.toString());
        // Clearing first stops the listener left from this row's previous item from receiving the
        // state set below and writing it onto that other item.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(info.isChecked());
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Keeping the state on the item lets it survive row recycling and scrolling.
                info.setChecked(isChecked);
            }
        });
    }

    public List<DiagnoseLogFileInfo> getCheckedItems() {
        // Gives null when there is no list and an empty list when nothing is checked; order
        // follows the adapter's list.
        if (getItems() == null) {
            return null;
        }
        DiagnoseLogFileInfo info;
        List<DiagnoseLogFileInfo> checkedItems = new ArrayList<DiagnoseLogFileInfo>();
        for (int i = 0; i < getItems().size(); i++) {
            info = (DiagnoseLogFileInfo) getItems().get(i);
            if (info.isChecked()) {
                checkedItems.add((DiagnoseLogFileInfo) getItems().get(i));
            }
        }

        return checkedItems;
    }

    public void setItems(List<DiagnoseLogFileInfo> logFileList) {
        this.items = logFileList;
        notifyDataSetChanged();
    }

}
