/*
 * Lists systems with each system's name, a count of its fault codes and a numbered description of
 * each code. getView rebuilds all three strings from the bean at that position, drawing a system
 * with no codes in black and showing "0 Code", and one with codes in red. The constructor keeps
 * the given list as is, and it must not be null because getCount reads its size.
 */
package diag.ui.adapter;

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

import java.util.ArrayList;
import java.util.List;

public class SystemStatusAdapter extends BaseAdapter {
    private Context context;
    private List<BasicSystemStatusBean> statusList;
    private LayoutInflater inflater;
    /**
     * Shared across calls; it points to the holder of whichever row was bound last.
     */
    private ViewHolder2 holder;

    public SystemStatusAdapter(Context context, List<BasicSystemStatusBean> statusList) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.statusList = statusList;
    }

    @Override
    public int getCount() {
        return statusList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the bean itself, not the position.
        return statusList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        BasicSystemStatusBean currentBean;
        String sysNameString = "";
        String sysAbnormalCountsString = "";
        String sysAbnormalDescriptionsString = "";
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.system_contents_table_list_item, null);
            holder = new ViewHolder2();
            holder.nameView = (TextView) convertView
                    .findViewById(R.id.tv_item_name);
            holder.statusView = (TextView) convertView.findViewById(R.id.tv_item_status);
            holder.descriptionView = (TextView) convertView.findViewById(R.id.tv_item_description);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder2) convertView.getTag();
        }
        currentBean = statusList.get(position);
        // trim needs a non-null system name.
        sysNameString = currentBean.getSystemName().trim();

        ArrayList<BasicFaultCodeBean> faultCodes = currentBean.getSystemFaultCodeBean();
        // A null list and an empty list both count as zero codes.
        if (null == faultCodes || faultCodes.isEmpty()) {
            holder.nameView.setTextColor(Color.BLACK);
            sysAbnormalCountsString = "0 " + "Code";
        } else {
            // Singular for exactly one code, plural otherwise: three codes give "3 Codes".
            if (currentBean.getSystemFaultCodeBean().size() == 1) {
                sysAbnormalCountsString = "1 " + "Code";
            } else {
                sysAbnormalCountsString = currentBean.getSystemFaultCodeBean().size() + " " + "Codes";
            }
            holder.nameView.setTextColor(Color.RED);
            // Builds numbered lines of the form "1.title: context", joined by newlines with none
            // after the last; two codes give "1.A: x\n2.B: y".
            for (int i = 0; i < currentBean.getSystemFaultCodeBean().size(); i++) {
                BasicFaultCodeBean fault = (BasicFaultCodeBean) currentBean.getSystemFaultCodeBean().get(i);
                sysAbnormalDescriptionsString = sysAbnormalDescriptionsString.concat((i + 1) + ".");
                sysAbnormalDescriptionsString = sysAbnormalDescriptionsString.concat(fault.getTitle() + ":" + " " + fault.getContext());
                if (i != currentBean.getSystemFaultCodeBean().size() - 1) {
                    sysAbnormalDescriptionsString = sysAbnormalDescriptionsString.concat("\n");
                }
            }
        }
        // All three views are set on every bind, and the name color is set on both branches, so a
        // recycled row keeps nothing from an earlier system.
        holder.nameView.setText(sysNameString);
        holder.statusView.setText(sysAbnormalCountsString);
        holder.descriptionView.setText(sysAbnormalDescriptionsString);
        return convertView;
    }

    public class ViewHolder2 {
        public TextView nameView;
        public TextView statusView;
        public TextView descriptionView;
    }

}
