/*
 * Binds a list of diagnostic report records to list rows. Each row shows a display name built from
 * the record's file name and repair type, plus its time string. Rows are recycled through a holder
 * stored in the view tag, so the two text views are looked up only when a row is first inflated.
 */
package com.renvenix.diagnose.Activity.diagnose.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvenix.diagnose.module.diagnose.model.DiagReportOrHistoryInfo;
import com.renvenix.x431.diag.R;

import java.util.List;

/**
 * 用于展示报告历史列表
 */
public class ReportHistoryAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private List<DiagReportOrHistoryInfo> reports;

    /**
     * getView reassigns this on every call, so it only refers to the row being bound during that
     * call.
     */
    ReportItemHolder viewHolder = null;

    public ReportHistoryAdapter(Context context,List<DiagReportOrHistoryInfo> reports) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.reports = reports;
    }

    @Override
    public int getCount() {
        // Reads the list directly, so the adapter needs a non-null list here.
        return reports.size();
    }

    @Override
    public Object getItem(int position) {
        return reports.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            viewHolder = new ReportItemHolder();
            convertView = inflater.inflate(R.layout.item_list_system_code_compare_select, null);
            viewHolder.nameText = (TextView) convertView
                    .findViewById(R.id.tv_pre_report_name);
            viewHolder.timeText = (TextView) convertView
                    .findViewById(R.id.tv_pre_report_time);
            convertView.setTag(viewHolder);
        }
        else {
            viewHolder = (ReportItemHolder) convertView.getTag();
        }
        if(reports != null){
            // The pre-repair prefix is the default, so any repair type other than 0, 1 or 2 keeps
            // it.
            String namePrefix = context.getResources().getString(R.string.compare_report_pre_prefix);
            String fileName = reports.get(position).getPdfFileName();
            switch (reports.get(position).getRepairType()){
                case 0 :
                    namePrefix = context.getResources().getString(R.string.compare_report_pre_prefix);
                    break;
                case 1 :
                    namePrefix = context.getResources().getString(R.string.compare_report_post_prefix);
                    break;
                case 2 :
                    namePrefix = context.getResources().getString(R.string.compare_report_diagnostic_prefix);
                    break;
            }
            String date = reports.get(position).getStrTime();
            //如果是.x431、.TC或.pdf结尾的文件，取最后一个/之后、去掉扩展名的名字并加上前缀；其他文件显示原名
            String name = fileName;
            if(fileName.endsWith(".x431") || fileName.endsWith(".TC") || fileName.endsWith(".pdf")){
                // Strips the directory and the extension: for "/data/reports/abc_01.pdf" the name
                // becomes prefix + "abc_01". With no "/", lastIndexOf gives -1 and the substring
                // starts at 0.
                name = namePrefix +
                        fileName.substring(
                                fileName.lastIndexOf("/") + 1
                                ,fileName.lastIndexOf("."));
            }
            // Name and time are set on every bind so recycled rows never keep text from an earlier
            // record.
            viewHolder.nameText.setText(name);
            viewHolder.timeText.setText(date);

        }
        return convertView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    /**
     * Caches the name and time views of one row so they are looked up only once per inflated view.
     */
    class ReportItemHolder
    {
        TextView nameText;
        TextView timeText;
    }
}
