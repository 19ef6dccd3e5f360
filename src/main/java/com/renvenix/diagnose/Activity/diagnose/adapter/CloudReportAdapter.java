/*
 * Lists cloud diagnosis reports as timeline rows, each showing the fault-code and system counts
 * and the record time split into year, month/day and clock parts. Rows are grouped by day by
 * comparing each report's date with the one before it, so only adjacent reports of the same day
 * share a date header. setReports replaces the data and redraws, and each row's View button hands
 * its position to the CloudReportFragment given through setReportFragment, which opens that
 * report.
 */
package com.renvenix.diagnose.Activity.diagnose.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvenix.diagnose.Activity.diagnose.fragment.CloudReportFragment;
import com.renvenix.diagnose.Common.FormatUtils;
import com.renvenix.diagnose.module.cloud.model.CloudReportListInfo;
import com.renvenix.x431.diag.R;

import java.util.List;

/**
 * 云诊断报告列表适配器
 *
 */
public class CloudReportAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<CloudReportListInfo> reports;
    private CloudReportFragment reportFragment;
    /**
     * Holder for the row currently being bound; every getView call overwrites it.
     */
    private RecordViewHolder holder;

    public CloudReportAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void setReports(List<CloudReportListInfo> reports) {
        this.reports = reports;
        // Redraws at once, so callers need no separate refresh after handing in new reports.
        notifyDataSetChanged();
    }

    public void setReportFragment(CloudReportFragment reportFragment) {
        this.reportFragment = reportFragment;
    }

    @Override
    public int getCount() {
        return reports == null ? 0 : reports.size();
    }

    @Override
    public Object getItem(int position) {
        return reports == null ? null : reports.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The row is inflated without a parent, and its shadow background is set only here at
            // creation rather than on every bind.
            convertView = inflater.inflate(R.layout.item_repair_records, null);
            holder = new RecordViewHolder();
            holder.yearView = convertView.findViewById(R.id.tv_time_year);
            holder.dateView = convertView.findViewById(R.id.tv_time_data);
            holder.timeView = convertView.findViewById(R.id.tv_time);
            holder.systemNumberView = convertView.findViewById(R.id.tv_sys_number);
            holder.codeNumberView = convertView.findViewById(R.id.tv_code_number);
            holder.viewButton = convertView.findViewById(R.id.btn_view_record);
            holder.emptyView = convertView.findViewById(R.id.view_null);
            holder.itemBackground = (LinearLayout) convertView.findViewById(R.id.view_item_bg);
            holder.itemBackground.setBackgroundResource(R.drawable.bg_item_shadow);
            convertView.setTag(holder);
        } else {
            holder = (RecordViewHolder) convertView.getTag();
        }
        CloudReportListInfo report = reports.get(position);
        holder.codeNumberView.setText(context.getString(R.string.diag_fault_code_number) + report.getDtcnumber());
        // A report with 3 codes shows its count in red and one with 0 shows black; both branches
        // are needed because a recycled row keeps the colour from its previous report.
        if (report.getDtcnumber() > 0) {
            holder.codeNumberView.setTextColor(context.getResources().getColor(R.color.red_500));
        } else {
            holder.codeNumberView.setTextColor(context.getResources().getColor(R.color.black));
        }
        holder.systemNumberView.setText(context.getString(R.string.diag_sys_number) + report.getSysnumber());
        // The record date string is parsed as an int and widened to long, and the same value is
        // then formatted with several patterns below.
        long currentTime = Integer.valueOf(report.getRec_date());
        // The first row always shows its year and date and has no spacer above it.
        if (position == 0) {
            holder.emptyView.setVisibility(View.GONE);
            holder.yearView.setVisibility(View.VISIBLE);
            holder.dateView.setVisibility(View.VISIBLE);
        } else {
            long lasteTime = Integer.valueOf(reports.get(position - 1).getRec_date());
            String old = FormatUtils.formatDate((long) lasteTime, "yyyy-MM-dd");
            String current = FormatUtils.formatDate((long) currentTime, "yyyy-MM-dd");
            // Days are compared as yyyy-MM-dd strings: if rows 4 and 5 fall on the same day, row 5
            // makes its year and date INVISIBLE, which keeps their space so the times stay
            // aligned, and drops the spacer; a new day shows both and the spacer view above.
            if (old.equalsIgnoreCase(current)) {
                holder.yearView.setVisibility(View.INVISIBLE);
                holder.dateView.setVisibility(View.INVISIBLE);
                holder.emptyView.setVisibility(View.GONE);
            } else {
                holder.emptyView.setVisibility(View.VISIBLE);
                holder.yearView.setVisibility(View.VISIBLE);
                holder.dateView.setVisibility(View.VISIBLE);
            }
        }
        holder.yearView.setText(FormatUtils.formatDate((long) currentTime, "yyyy"));
        holder.dateView.setText(FormatUtils.formatDate((long) currentTime, "MM/dd"));
        holder.timeView.setText(FormatUtils.formatDate((long) currentTime, "HH:mm:ss"));
        // A fresh listener is attached on each bind so it captures this call's position; the null
        // check lets rows work before setReportFragment is called.
        holder.viewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reportFragment != null) {
                    reportFragment.openReport(position);
                }
            }
        });
        return convertView;
    }

    class RecordViewHolder {
        TextView yearView;
        TextView dateView;
        TextView timeView;
        TextView systemNumberView;
        TextView codeNumberView;
        TextView viewButton;
        LinearLayout emptyView;
        LinearLayout itemBackground;
    }
}
