/*
 * Lists cloud repair reports as dated rows and groups reports from the same day under one date
 * header. setRecords replaces the list and refreshes the view straight away. Each row shows its
 * fault code and system counts, with the fault count in red when it is above zero. getView
 * compares each record's date with the previous row's date to decide whether the year and date
 * labels and a spacer view appear. Tapping a row's view button passes its position to the attached
 * RepairRecordFragment through putReportUrl.
 */
package diag.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvenix.diagnose.module.cloud.model.CloudReportListInfo;
import com.renvenix.x431.diag.R;

import app.diagnose.fragment.RepairRecordFragment;
import com.renvenix.diagnose.Common.FormatUtils;

import java.util.List;

public class RepairRecordAdapter extends BaseAdapter {
    /**
     * Null until setRecords is called. getCount and getItem treat null as empty.
     */
    private List<CloudReportListInfo> records;
    private LayoutInflater inflater;
    /**
     * Points to the holder of the row bound most recently, and getView reassigns it on each call.
     */
    private RecordViewHolder holder;
    private Context context;
    /**
     * Optional. While it is null, the view-record button does nothing.
     */
    private RepairRecordFragment fragment;

    public RepairRecordAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void setRecords(List<CloudReportListInfo> records) {
        this.records = records;
        // Because this method notifies the view itself, callers need no separate refresh after
        // setting records.
        this.notifyDataSetChanged();
    }

    public void setFragment(RepairRecordFragment fragment) {
        this.fragment = fragment;
    }

    public static RepairRecordFragment getFragment(RepairRecordAdapter adapter) {
        return adapter.fragment;
    }

    public int getCount() {
        return records == null ? 0 : records.size();
    }

    public Object getItem(int position) {
        return records == null ? null : records.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public class RecordViewHolder {
        public TextView yearView;
        public TextView dateView;
        public TextView timeView;
        public TextView systemNumberView;
        public TextView codeNumberView;
        public TextView viewRecordButton;

        public LinearLayout nullView;

        public LinearLayout itemBackground;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_repair_records, null);
            holder = new RecordViewHolder();

            holder.yearView = (TextView) convertView.findViewById(R.id.tv_time_year);
            holder.dateView = (TextView) convertView.findViewById(R.id.tv_time_data);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
            holder.systemNumberView = (TextView) convertView.findViewById(R.id.tv_sys_number);
            holder.codeNumberView = (TextView) convertView.findViewById(R.id.tv_code_number);
            holder.viewRecordButton = (TextView) convertView.findViewById(R.id.btn_view_record);
            holder.nullView = (LinearLayout) convertView.findViewById(R.id.view_null);
            holder.itemBackground = (LinearLayout) convertView.findViewById(R.id.view_item_bg);
            // The background does not depend on the record, so it is set only once, when the row
            // is inflated.
            holder.itemBackground.setBackgroundResource(R.drawable.bg_item_shadow);

            convertView.setTag(holder);
        } else {
            holder = (RecordViewHolder) convertView.getTag();
        }
        CloudReportListInfo entry = records.get(position);
        // The count is appended straight after the label text. Red marks any record with at least
        // one fault code.
        holder.codeNumberView.setText(context.getString(R.string.diag_fault_code_number) + entry.getDtcnumber());
        if (entry.getDtcnumber() > 0) {
            holder.codeNumberView.setTextColor(context.getResources().getColor(R.color.red_500));
        } else {
            holder.codeNumberView.setTextColor(context.getResources().getColor(R.color.black));
        }
        holder.systemNumberView.setText(context.getString(R.string.diag_sys_number) + entry.getSysnumber());

        // rec_date is parsed as a decimal int string and widened to long before formatting. A
        // value that does not parse throws NumberFormatException, and the previous row's date is
        // parsed the same way below.
        long time = Integer.valueOf(entry.getRec_date()).intValue();
        // The first row always shows the date header and never the spacer.
        if (position == 0) {
            holder.nullView.setVisibility(View.GONE);
            holder.yearView.setVisibility(View.VISIBLE);
            holder.dateView.setVisibility(View.VISIBLE);
        } else if (FormatUtils.formatDate(Integer.valueOf(records.get(position - 1).getRec_date()), "yyyy-MM-dd")
                        .equalsIgnoreCase(FormatUtils.formatDate(time, "yyyy-MM-dd")) // 此部分比较当前日期和前一个item的日期
        ) { // 当前时间和前一个item在同一天
            // INVISIBLE keeps the header's space, so times line up with rows that show a header.
            // For example, records dated A, A, B show a header, then a hidden header, then a
            // spacer and a header.
            holder.yearView.setVisibility(View.INVISIBLE);
            holder.dateView.setVisibility(View.INVISIBLE);
            holder.nullView.setVisibility(View.GONE);
        } else {
            // When a new day starts after the first row, a spacer appears above its header.
            holder.nullView.setVisibility(View.VISIBLE);
            holder.yearView.setVisibility(View.VISIBLE);
            holder.dateView.setVisibility(View.VISIBLE);
        }
        // 显示日期和时间
        holder.yearView.setText(FormatUtils.formatDate(time, "yyyy"));
        holder.dateView.setText(FormatUtils.formatDate(time, "MM/dd"));
        holder.timeView.setText(FormatUtils.formatDate(time, "HH:mm:ss"));

        // A new listener is set on each bind, so the recycled button reports the current position.
        // The fragment is looked up at click time, so a fragment attached later still receives the
        // click.
        holder.viewRecordButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (getFragment(RepairRecordAdapter.this) != null) {
                    getFragment(RepairRecordAdapter.this).putReportUrl(position);
                }

            }
        });

        return convertView;
    }

}
