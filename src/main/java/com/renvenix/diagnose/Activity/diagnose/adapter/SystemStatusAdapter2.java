/*
 * Lists scanned systems, one row per status bean, each with a styled name and a status icon. Rows
 * reuse a holder kept in the view tag. The name is split at its first "(" into a bold part and an
 * italic part, and the bean's isNew value picks the text color and icon.
 */
package com.renvenix.diagnose.Activity.diagnose.adapter;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean;
import com.renvenix.physics.utils.LogUtils;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;

/**
 * 用于展示系统状态
 */
public class SystemStatusAdapter2 extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private ArrayList<BasicSystemStatusBean> systemStatusList;
    /**
     * This is reassigned on every getView call, so it only refers to the row being bound.
     */
    private SystemStatusHolder viewHolder = null;


    public SystemStatusAdapter2(ArrayList<BasicSystemStatusBean> systemStatusList, Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.systemStatusList = systemStatusList;
    }

    @Override
    public int getCount() {
        return systemStatusList != null ? systemStatusList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the bean.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            viewHolder = new SystemStatusHolder();
            convertView = inflater.inflate(R.layout.item_list_systemscan, null);
            viewHolder.titleText = (TextView) convertView
                    .findViewById(R.id.system_result_title);
            viewHolder.statusIcon = (ImageView) convertView.findViewById(R.id.img_show_status);
            convertView.setTag(viewHolder);
        }
        else {
            viewHolder = (SystemStatusHolder) convertView.getTag();
        }

        String systemName = systemStatusList.get(i).getSystemName();
        // For "ECM(Engine Control)" the bold part is "ECM" and the italic part is "(Engine
        // Control)", parenthesis included. Names without "(" are shown as plain text.
        if (systemName != null && systemName.contains("("))
        {
            String systemRewriting = systemName.substring(0,systemName.indexOf("("));
            String systemFullName = systemName.substring(systemName.indexOf("("),systemName.length());
            LogUtils.log("ykw","系统缩写:"+systemRewriting+",系统全称:"+systemFullName);
            viewHolder.titleText.setText(Html.fromHtml("<b>"+systemRewriting+"</b><i>"+systemFullName+"</i>"));
        }else
        {
            viewHolder.titleText.setText(systemName);
        }
            // Only an isNew value of exactly 255 gets the unsupported color and the uncompleted
            // icon; every other value counts as completed. Both branches set the color and the
            // icon, so recycled rows never keep the previous row's look.
            if (systemStatusList.get(i).getIsNew()!= 255) {
                viewHolder.titleText
                        .setTextColor(ContextCompat.getColor(context, R.color.crp_text_color_normal));
                viewHolder.statusIcon.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.system_completed));
            } else {
                viewHolder.titleText.setTextColor(ContextCompat.getColor(context, R.color.unsupport_color_normal));
                viewHolder.statusIcon.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.system_uncompleted));
            }

        return convertView;
    }

    /**
     * Caches the title and status icon views of one row.
     */
    class SystemStatusHolder {
        TextView titleText;
        ImageView statusIcon;
    }


}
