/*
 * Adapts a list of data stream items to rows showing title, value and unit, with an optional
 * translation map for titles and one highlighted row. Each list passed in through the constructor,
 * setDataList or refreshList is first run through DataStreamFilter with the current data stream
 * config from DiagnoseUtils. A separate list of Boolean flags, indexed by position, backs
 * toggleAll, checkRange, setAllChecked, getCheckString and getCheckedCount. Those methods act only
 * while that list is non-empty, and filtering the rows never changes it.
 */
package diag.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.renvenix.diagnose.module.diagnose.model.SerializableMap;
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.x431.diag.R;

import app.config2.DataStreamFilter;
import app.config2.DiagnoseUtils;
import app.config2.StringUtils2;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class DataStreamAdapter extends BaseAdapter {
    private List<BasicDataStreamBean> dataList;
    private String type = "";
    /**
     * -1 means no row is highlighted; getView activates only the row whose position equals this
     * value.
     */
    private int selectedPosition = -1;// 选中的项
    private SerializableMap translationMap = null;
    public ViewHolder2 holder = null;
    /**
     * Flag i belongs to row i; isChecked returns false for every position while this list is
     * empty.
     */
    private List<Boolean> checkedStates = new ArrayList<Boolean>();
    private Context context;

    private LayoutInflater inflater;

    public DataStreamAdapter(String type, ArrayList<BasicDataStreamBean> dataList,
                             Context context) {
        inflater = LayoutInflater.from(context);
        this.type = type;
        this.context = context;
        this.dataList = DataStreamFilter.filter(DiagnoseUtils.getDataStreamConfig(context), dataList);
    }

    /**
     * Appends one false per item rather than resetting, so calling it again makes the list longer.
     */
    private void initCheckedStates(List<BasicDataStreamBean> dataList) {
        if (dataList != null) {
            if (dataList.size() > 0) {
                for (int i = 0; i < dataList.size(); i++) {
                    checkedStates.add(false);
                }
            }
        }
    }

    /**
     * Once any flag exists, position must be below the flag count or get throws.
     */
    private boolean isChecked(int position) {
        if (checkedStates != null) {
            if (checkedStates.size() > 0)
                return checkedStates.get(position);
        }
        return false;
    }

    /**
     * Non-empty text is shown in the theme color; empty text clears the view without changing its
     * color.
     */
    private void bindText(TextView tv, String txt) {
        if (!StringUtils2.isEmpty(txt)) {
            tv.setText(txt);
            tv.setTextColor(ContextCompat.getColor(context,
                    R.color.themeColor));
        } else {
            tv.setText("");
        }
    }

    /**
     * Inverts each flag, e.g. [true,false] becomes [false,true], and redraws only if there were
     * flags.
     */
    public void toggleAll() {
        if (checkedStates != null) {
            if (checkedStates.size() > 0) {
                for (int i = 0; i < checkedStates.size(); i++) {
                    checkedStates.set(i, !checkedStates.get(i));
                }
                notifyDataSetChanged();
            }
        }
    }

    /**
     * One character per flag: flags [true,false,true] give "101", and no flags give an empty
     * string.
     */
    public String getCheckString() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < checkedStates.size(); i++) {
            sb.append(isChecked(i) ? "1" : "0");
        }
        return sb.toString();
    }

    public int getCheckedCount() {
        int r = 0;
        for (int i = 0; i < checkedStates.size(); i++) {
            if (isChecked(i)) {
                r++;
            }
        }
        return r;
    }

    /**
     * Re-applies the current filter config to the already filtered list; if it throws, the error
     * is logged and the list keeps its previous value.
     */
    public void refreshList() {
        try {
            dataList = DataStreamFilter.filter(
                    DiagnoseUtils.getDataStreamConfig(context), dataList);
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Sanda", "reUpdateList:" + e.getMessage());
        }
    }

    /**
     * 勾选指定范围内的项
     */
    public void checkRange(int from, int end) {
        if (checkedStates != null) {
            if (checkedStates.size() > 0) {
                // Checks from through end inclusive, capped at the flag count: with 5 flags,
                // checkRange(3, 10) sets indices 3 and 4.
                for (int i = from; (i < checkedStates.size()) && (i <= end); i++) {
                    checkedStates.set(i, true);
                }
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getCount() {
        if (dataList == null)
            return 0;
        return dataList.size();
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
            holder = new ViewHolder2();
            convertView = inflater.inflate(R.layout.item_list_activetest, null);
            holder.checkBox = (CheckBox) convertView
                    .findViewById(R.id.cb_list_select);
            holder.titleView = (TextView) convertView
                    .findViewById(R.id.title);
            holder.valueView = (TextView) convertView
                    .findViewById(R.id.value);
            holder.unitView = (TextView) convertView.findViewById(R.id.unit);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder2) convertView.getTag();
        }
        // A non-empty translation for the exact title is shown; otherwise the raw title is shown.
        String title = dataList.get(position).getTitle();
        if (translationMap != null && translationMap.getMap() != null) {
            String tran = (String) translationMap.getMap().get(title);
            if (!TextUtils.isEmpty(tran)) {
                holder.titleView.setText(tran);
            } else {
                holder.titleView.setText(title);
            }
        } else {
            holder.titleView.setText(title);
        }
        holder.id = dataList.get(position).getId();
        bindText(holder.valueView, dataList.get(position).getValue());
        bindText(holder.unitView, dataList.get(position).getUnit());

        if (!dataList.get(position).getUnit().equals("")) {
            type.equals("610");
        }

        // Both states are set because convertView may be a recycled row that was highlighted
        // before.
        if (selectedPosition == position) {
            convertView.setActivated(true);
        } else {
            convertView.setActivated(false);
        }
        return convertView;
    }

    public void setAllChecked(boolean checked) {
        if (checkedStates != null) {
            if (checkedStates.size() > 0) {
                for (int i = 0; i < checkedStates.size(); i++) {
                    checkedStates.set(i, checked);
                }
                notifyDataSetChanged();
            }
        }
    }

    public void selectItem(int position) {
        if (dataList.get(position).equals("")) {
            return;
        }
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Sets the highlighted row with no range check; -1 clears the highlight.
     */
    public void setActiveItem(int isActive) {
        this.selectedPosition = isActive;
        notifyDataSetChanged();
    }

    public void setTranslationMap(SerializableMap translationMap) {
        this.translationMap = translationMap;
    }

    /**
     * Replaces the rows with the filtered result and redraws; the check flags are left as they
     * were.
     */
    public void setDataList(List<BasicDataStreamBean> dataList) {
        this.dataList = DataStreamFilter.filter(DiagnoseUtils.getDataStreamConfig(context),
                dataList);
        notifyDataSetChanged();
    }

    public class ViewHolder2 {
        public CheckBox checkBox;
        public TextView titleView;
        public TextView valueView;
        public TextView unitView;
        public String id;
    }
}
