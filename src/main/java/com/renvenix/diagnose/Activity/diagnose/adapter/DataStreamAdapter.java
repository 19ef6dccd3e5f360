/*
 * Lists data-stream readings as title, value and unit rows, first converting the beans with
 * DataStreamUtil using the conversion type FormatUtils reads from the context; this happens in the
 * constructor, setDataStreams and refreshList. Titles can be swapped for display names through a
 * map given to setDataMap. Two independent selection states are kept: one highlighted position
 * drawn with setActivated, and a list of checked flags built once from the constructor's data and
 * read back as a bit string or count. setDataStreams does not rebuild the flags, so their length
 * stays that of the first list.
 */
package com.renvenix.diagnose.Activity.diagnose.adapter;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.renvenix.diagnose.Common.DataStreamUtil;
import com.renvenix.diagnose.Common.FormatUtils;
import app.config2.StringUtils2;
import com.renvenix.diagnose.module.diagnose.model.SerializableMap;
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据流列表适配器
 */
public class DataStreamAdapter extends BaseAdapter {
    private String modelId = "";
    /**
     * -1 matches no row, so no row is drawn activated until a position is chosen.
     */
    private int selectedPosition = -1;
    private SerializableMap dataMap = null;
    private LayoutInflater inflater;
    DataStreamHolder holder = null;
    private Context context;
    private List<BasicDataStreamBean> dataStreams;

    /**
     * 复选框状态集合
     */
    private List<Boolean> checkedStates = new ArrayList<>();

    public DataStreamAdapter(String modelId, ArrayList<BasicDataStreamBean> data, Context context) {
        this.inflater = LayoutInflater.from(context);
        this.modelId = modelId;
        this.context = context;
        int conversionType = FormatUtils.getConversionType(this.context);
        // Only the converted list is stored; the raw list is used afterwards just to size the
        // checked flags.
        dataStreams = DataStreamUtil.setConversionType(conversionType, data);
        // Adds one false flag per bean; null or empty data leaves the flags empty, and every flag
        // method then returns early or reports nothing checked.
        initCheckedStates(data);
    }

    public void setDataMap(SerializableMap dataMap) {
        // No redraw is triggered here; the map takes effect the next time rows are bound.
        this.dataMap = dataMap;
    }

    @Override
    public int getCount() {
        if (dataStreams == null) {
            return 0;
        } else {
            return dataStreams.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new DataStreamHolder();
            convertView = inflater.inflate(R.layout.item_list_activetest, null);
            holder.selectCheckBox = (CheckBox) convertView.findViewById(R.id.cb_list_select);
            holder.titleText = (TextView) convertView.findViewById(R.id.title);
            holder.valueText = (TextView) convertView.findViewById(R.id.value);
            holder.unitText = (TextView) convertView.findViewById(R.id.unit);
            convertView.setTag(holder);
        } else {
            this.holder = (DataStreamHolder) convertView.getTag();
        }
        // 更新列表
        String title = dataStreams.get(position).getTitle();
        // A non-empty mapped entry replaces the displayed title, e.g. a bean titled "RPM" with the
        // map entry "RPM" → "Engine speed" shows "Engine speed"; a missing or empty entry keeps
        // "RPM".
        if (dataMap != null && dataMap.getMap() != null) {
            String value = dataMap.getMap().get(title);
            if (!TextUtils.isEmpty(value)) {
                title = value;
                holder.titleText.setText(title);
            } else {
                holder.titleText.setText(title);
            }
        } else {
            holder.titleText.setText(title);
        }
        holder.dataStreamId = dataStreams.get(position).getId();
        bindValue(holder.valueText, dataStreams.get(position).getValue());
        bindValue(holder.unitText, dataStreams.get(position).getUnit());

        if (!dataStreams.get(position).getUnit().equals("")) {
            modelId.equals("610");
        }
        // Only the row equal to selectedPosition is activated; rebinding a recycled view resets
        // the state for the others.
        convertView.setActivated(selectedPosition == position);

        return convertView;
    }

    public void setDataStreams(List<BasicDataStreamBean> data) {
        // The checked flags are left as they were, so after a length change the bit string no
        // longer lines up with the rows.
        dataStreams = DataStreamUtil.setConversionType(FormatUtils.getConversionType(context), data);
        notifyDataSetChanged();
    }

    private void bindValue(TextView textView, String value) {
        // An empty value only clears the text; the theme color set by an earlier bind stays on the
        // recycled view.
        if (!StringUtils2.isEmpty(value)) {
            textView.setText(value);
            textView.setTextColor(ContextCompat.getColor(context, R.color.themeColor));
        } else {
            textView.setText("");
        }
    }

    /**
     * 初始化CheckBox 状态集合
     */
    private void initCheckedStates(List<BasicDataStreamBean> data) {
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                checkedStates.add(false);
            }
        }
    }

    /**
     * 单选
     */
    public void selectItem(int position) {
        // 当前位置值为""时，单选框不被选择
        if (dataStreams.get(position).equals("")) {
            return;
        } else {
            // The redraw makes getView activate only the newly stored row.
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    /**
     * 判断复选框是否选中
     */
    private boolean isChecked(int position) {
        // With no flags this reports false; a position past the end of a non-empty list throws.
        if (checkedStates == null || checkedStates.size() <= 0) {
            return false;
        }
        return checkedStates.get((int) position);
    }

    /**
     * 设置全选 或 全不选
     *
     * @param isAllChecked true:全选 false:全不选
     */
    public void setAllChecked(boolean isAllChecked) {
        if (checkedStates == null || checkedStates.size() <= 0) {
            return;
        }
        for (int i = 0; i < checkedStates.size(); i++) {
            checkedStates.set(i, isAllChecked);
        }
        notifyDataSetChanged();
    }

    /**
     * 根据范围设置数据流被选中
     */
    public void setCheckedRange(int checkedId, int selectedId) {
        if (checkedStates == null || checkedStates.size() <= 0) {
            return;
        }
        // Marks checkedId through selectedId inclusive, capped at the list end; e.g. 2 and 4 on
        // ten flags set indexes 2, 3 and 4, leaving other flags as they were, and a selectedId
        // below checkedId sets nothing.
        for (int i = checkedId; i < checkedStates.size(); i++) {
            if (i > selectedId) {
                break;
            } else {
                checkedStates.set(i, true);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 反选
     */
    public void toggleAllChecked() {
        if (checkedStates == null || checkedStates.size() <= 0) {
            return;
        }
        for (int i = 0; i < checkedStates.size(); i++) {
            // Each flag is inverted, so checking the rows that were unchecked and unchecking the
            // rest.
            checkedStates.set(i, !(checkedStates.get(i)));
        }
        notifyDataSetChanged();
    }

    /**
     * 获取被选中CheckBox的位的值
     */
    public String getCheckedBits() {
        // One character per flag in row order, e.g. flags true, false, true give "101"; an empty
        // flag list gives "".
        StringBuilder bits = new StringBuilder();
        for (int i = 0; i < checkedStates.size(); i++) {
            String value = isChecked(i) ? "1" : "0";
            bits.append(value);
        }
        return bits.toString();
    }

    /**
     * 获取被选中CheckBox的数量
     */
    public int getCheckedCount() {
        int count = 0;
        for (int i = 0; i < checkedStates.size(); i++) {
            if (isChecked(i)) {
                count += 1;
            }
        }
        return count;
    }

    class DataStreamHolder {
        /**
         * The id is stored on the holder on every bind, so it always matches the row currently
         * shown.
         */
        String dataStreamId;
        TextView titleText;
        TextView valueText;
        TextView unitText;
        CheckBox selectCheckBox;
    }

    /**
     * 设置选中位置并刷新
     */
    public void setSelectedPosition(int position) {
        // Unlike selectItem, the position is stored without any check on the bean.
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * 重新转换数据流并刷新当前界面显示
     */
    public void refreshList() {
        try {
            int conversionType = FormatUtils.getConversionType(context);
            // Re-converts the list already held using the current conversion type, so a change of
            // the user's unit setting reaches the shown values; if conversion throws, the old list
            // stays and the error is only logged.
            dataStreams = DataStreamUtil.setConversionType(conversionType, dataStreams);
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Orvane", "reUpdateList:" + e.getMessage());
        }
    }
}
