/*
 * Lists diagnosed systems with their fault-code count and a numbered fault description. getView
 * binds one BasicSystemStatusBean per row through a cached ViewHolder2. A system with at least one
 * fault code gets a red name, a count label and one description line per code. A system with none
 * shows black text, "0 Code" and an empty description.
 */
package com.renvenix.diagnose.Activity.diagnose.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean;
import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean;
import com.renvenix.x431.diag.R;

import java.util.List;

public class SystemStatusAdapter extends BaseAdapter {
    private List<BasicSystemStatusBean> statusList;
    private Context context;
    private LayoutInflater inflater;
    private ViewHolder2 holder;

    public SystemStatusAdapter(Context context, List<BasicSystemStatusBean> statusList) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        this.statusList = statusList;
    }

    @Override
    public int getCount() {
        // statusList must be non-null, because no null check is made here.
        return statusList.size();
    }

    @Override
    public Object getItem(int position) {
        return statusList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.system_contents_table_list_item, null);
            holder = new ViewHolder2();
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_item_name);
            holder.statusView = (TextView) convertView.findViewById(R.id.tv_item_status);
            holder.descriptionView = (TextView)convertView.findViewById(R.id.tv_item_description);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder2)convertView.getTag();
        }


        BasicSystemStatusBean statusBean = statusList.get(position);
        // trim() needs a non-null system name.
        String name = statusBean.getSystemName().trim();
        String status = "0 Code";
        String description = "";
        if(statusBean.getSystemFaultCodeBean() != null && !statusBean.getSystemFaultCodeBean().isEmpty()) {
            // The singular is used only for exactly one code: 1 gives "1 Code" and 3 gives "3
            // Codes".
            status = statusBean.getSystemFaultCodeBean().size() == 1?"1 Code":statusBean.getSystemFaultCodeBean().size()+" Codes";
            for(int i = 0;i<statusBean.getSystemFaultCodeBean().size();i++) {
                // The cast requires every element of the fault-code list to be a
                // BasicFaultCodeBean.
                BasicFaultCodeBean faultCodeBean = (BasicFaultCodeBean) statusBean.getSystemFaultCodeBean().get(i);
                // Each entry is "index.title: context", numbered from 1, and a newline separates
                // entries with none after the last, e.g. "1.P0101: Sensor" then "2.P0300:
                // Misfire".
                description = description.concat((i+1)+"."+faultCodeBean.getTitle()+": "+faultCodeBean.getContext());
                if(i != statusBean.getSystemFaultCodeBean().size()-1) {
                    description = description.concat("\n");
                }

            }
            // The color is set on every bind in both branches, so a recycled row never keeps the
            // previous system's color.
            holder.nameView.setTextColor(Color.RED);
        } else {
            description = "";
            holder.nameView.setTextColor(Color.BLACK);
        }
        holder.nameView.setText(name);
        holder.statusView.setText(status);
        holder.descriptionView.setText(description);
        return convertView;
    }


    class ViewHolder2 {
        TextView nameView;
        TextView statusView;
        TextView descriptionView;
    }
}
