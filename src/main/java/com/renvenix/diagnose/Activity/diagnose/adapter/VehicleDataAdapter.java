/*
 * Shows vehicle readings in rows: each bean in dataStreamList gives one row, and its ID is looked
 * up among the VehicleData entries to get the row's title, formatted value and unit.
 * dataStreamList fixes the row count and order while vehicleDataList only supplies labels and
 * formatting, so a stream ID with no matching entry gives a blank row. Only the data-stream list
 * can be replaced after construction, and that triggers a redraw. Rows alternate background colors
 * by position.
 */
package com.renvenix.diagnose.Activity.diagnose.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvenix.diagnose.Activity.diagnose.model.VehicleData;
import com.renvenix.diagnosemodule.bean.BasicJLDatastreamBean;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * 车辆信息
 */
public class VehicleDataAdapter extends BaseAdapter {
    private String sourceId = "255";
    // 数据流
    private ArrayList<BasicJLDatastreamBean> dataStreamList;
    private LayoutInflater inflater;
    VehicleDataAdapter.VehicleDataHolder holder = null;
    // 上下文
    private Context context;
    // 车辆信息
    private LinkedList<VehicleData> vehicleDataList;

    public VehicleDataAdapter(ArrayList<BasicJLDatastreamBean> dataStreamList, LinkedList<VehicleData> vehicleDataList, Context context, String sourceId) {
        this.dataStreamList = dataStreamList;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.sourceId = sourceId;
        this.vehicleDataList = vehicleDataList;
    }

    // 设置数据流列表
    public void setDataStreamList(ArrayList<BasicJLDatastreamBean> dataStreamList) {
        this.dataStreamList = dataStreamList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (dataStreamList == null) {
            return 0;
        } else {
            return dataStreamList.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return position;
    }
    /**
     * Linear search for the first entry with the given id, returning -1 when none matches; it runs
     * once per bound row.
     */
    private int findPositionById(int id) {
        for (int idx = 0; idx < vehicleDataList.size(); idx++) {
            if (vehicleDataList.get(idx).getId() == id)
                return idx;
        }
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new VehicleDataAdapter.VehicleDataHolder();
            convertView = inflater.inflate(R.layout.item_list_vehicle_data, null);
            holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.ll_vehicle_item);
            holder.orderNumText = (TextView) convertView.findViewById(R.id.tv_vehicle_data_order_num);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_vehicle_data_name);
            holder.valueText = (TextView) convertView.findViewById(R.id.tv_vehicle_data_value);
            holder.unitText = (TextView) convertView.findViewById(R.id.tv_vehicle_data_unit);
            holder.frequencyText = (TextView) convertView.findViewById(R.id.tv_vehicle_data_frequency);
            convertView.setTag(holder);
        } else {
            this.holder = (VehicleDataAdapter.VehicleDataHolder) convertView.getTag();
        }
        // Even positions get the tinted color and odd ones white, e.g. rows 0 and 2 tinted, row 1
        // white.
        if (position % 2 == 0) {
            holder.itemLayout.setBackgroundColor(context.getResources().
                    getColor(R.color.vehicle_data_item));
        } else {
            holder.itemLayout.setBackgroundColor(context.getResources().
                    getColor(R.color.white));
        }
        // 更新列表
        if (position >= 0 && position <= dataStreamList.size()) {
            // The bean's ID is the key joining a stream reading to its descriptive entry.
            int index = findPositionById(dataStreamList.get(position).getDsID());
            // When no entry matches, the holder's text is cleared so a recycled row shows nothing
            // stale.
            if (index != -1) {//因为ITEM可能不会是所有的，所以就算是0也不能表示是第一行，所以-1代表没有对应的ITEM
                VehicleData vehicle = vehicleDataList.get(index);
                //vehicle数据
                String strItem = vehicle.getTitle();
                // The raw reading goes to the entry for formatting, with a flag that is true only
                // for IDs below 190, e.g. ID 100 gives true and ID 200 gives false.
                String strValue = vehicle.getContent(dataStreamList.get(position).getDataStreamValue(), dataStreamList.get(position).getDsID() < 190);
                // Entries that report no unit show an empty unit column.
                String strUnit = vehicle.getHasUnit() ? vehicle.getUnit() : "";
                //循环次数
                int iFrequency = dataStreamList.get(position).getTotalNumber();
                //设置数据
                holder.orderNumText.setText(position + 1 + "");
                holder.nameText.setText(strItem);
                holder.valueText.setText(strValue);
                holder.unitText.setText(strUnit);
                // The shown count is the bean's total number, written as plain text.
                holder.frequencyText.setText(iFrequency + "");
            } else {
                holder.orderNumText.setText("");
                holder.nameText.setText("");
                holder.valueText.setText("");
                holder.unitText.setText("");
                holder.frequencyText.setText("");
            }
        }
        return convertView;
    }

    @Override
    public long getItemId(int position) {
        // Row id equals position, so ids are not stable when the list changes.
        return position;
    }
    class VehicleDataHolder {
        TextView orderNumText;
        TextView nameText;
        TextView valueText;
        TextView unitText;
        TextView frequencyText;
        LinearLayout itemLayout;
    }
}
