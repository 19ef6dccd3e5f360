/*
 * Shows a list of diagnosed systems in one of three modes. In fault-code mode each system name
 * gets its fault count appended and is coloured red, and a numbered line with status is added for
 * every fault code. In system-info mode the name is shown with the system type and, when the
 * status code is "134", the system ID; in any other mode only the name is shown in the normal
 * colour. List and mode are fixed at construction, and each bind hides the optional views and
 * empties the fault container before filling them again.
 */
package com.renvenix.diagnose.Activity.diagnose.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean;
import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean;
import com.renvenix.x431.diag.R;

import java.util.List;

/**
 * 系统诊断故障量适配器
 *
 */
public class SystemStatusAdapter3 extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<BasicSystemStatusBean> systemList;// 系统信息列表
    public static final int MODE_FAULT_CODE = 1;// 故障码显示
    public static final int MODE_NORMAL = 2;// 正常显示
    public static final int MODE_SYSTEM_INFO = 3;// 显示系统类型
    /**
     * Default value only; both constructors overwrite it.
     */
    private int mode = MODE_FAULT_CODE;
    /**
     * Read only in system-info mode, where "134" also shows the system ID; the three-argument
     * constructor keeps "133", which does not.
     */
    private String statusCode = "133";
    /**
     * Holder for the row being bound; each getView call overwrites it.
     */
    private SystemStatusViewHolder holder;

    public SystemStatusAdapter3(Context context,
                                List<BasicSystemStatusBean> systemList, int mode) {
        this.context = context;
        this.systemList = systemList;
        this.mode = mode;
        this.inflater = LayoutInflater.from(this.context);
    }

    public SystemStatusAdapter3(Context context,
                                List<BasicSystemStatusBean> systemList, int mode, String statusCode2) {
        this.context = context;
        this.systemList = systemList;
        this.mode = mode;
        this.inflater = LayoutInflater.from(this.context);
        this.statusCode = statusCode2;
    }

    @Override
    public int getCount() {
        return systemList == null ? 0 : systemList.size();
    }

    @Override
    public Object getItem(int position) {
        return systemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_report_system_code, null);
            holder = new SystemStatusViewHolder();
            holder.systemNameView = convertView.findViewById(R.id.tv_systemname);
            holder.systemValueView = convertView.findViewById(R.id.tv_systemvalue);
            holder.statusValueView = convertView.findViewById(R.id.tv_status_value);
            holder.faultContainer = convertView.findViewById(R.id.ll_error_info);
            convertView.setTag(holder);
        } else {
            holder = (SystemStatusViewHolder) convertView.getTag();
        }
        // Hidden first so a recycled row that showed type or ID before starts clean; only
        // system-info mode turns them back on.
        holder.systemValueView.setVisibility(View.GONE);
        holder.statusValueView.setVisibility(View.GONE);
        BasicSystemStatusBean status = systemList.get(position);
        // Outer whitespace is trimmed before any count suffix is added.
        String name = status.getSystemName().trim();
        // Without this clear, fault lines from a recycled row's previous system would pile up
        // under the new one.
        holder.faultContainer.removeAllViews();
        if (status.getSystemFaultCodeBean() != null
                && !status.getSystemFaultCodeBean().isEmpty()) {
            if (mode == MODE_FAULT_CODE) {
                // For a system named "Engine" with 2 fault codes the heading becomes "Engine (2)",
                // followed by lines "1.<title> <context>" and "2.<title> <context>", each with its
                // status beside it.
                name += " (" + status.getSystemFaultCodeBean().size() + ")";
                for (int i = 0; i < status.getSystemFaultCodeBean().size(); i++) {
                    BasicFaultCodeBean sys = (BasicFaultCodeBean) status.getSystemFaultCodeBean().get(i);
                    View view = inflater.inflate(R.layout.item_report_system_code_textview, null);
                    TextView titleTx = view.findViewById(R.id.tv_item_report_content);
                    TextView stateTx = view.findViewById(R.id.tv_item_report_state);
                    titleTx.setText((i + 1) + "." + sys.getTitle() + " " + sys.getContext());
                    stateTx.setText(sys.getStatus());
                    if (mode == MODE_FAULT_CODE) {
                        titleTx.setTextColor(context.getResources().getColor(R.color.black));
                        stateTx.setTextColor(context.getResources().getColor(R.color.red));
                    } else {
                        titleTx.setTextColor(context.getResources().getColor(R.color.black));
                        stateTx.setTextColor(context.getResources().getColor(R.color.report_normal_color_text_color));
                    }
                    holder.faultContainer.addView(view);
                }
            }
        }

        // In fault-code mode the name is red even when the system has no fault codes; it then
        // carries no count suffix and no fault lines.
        if (mode == MODE_FAULT_CODE) {
            holder.systemNameView.setText(name);
            holder.systemNameView.setTextColor(context.getResources().getColor(R.color.red));
        } else if (mode == MODE_SYSTEM_INFO) {
            holder.systemNameView.setText(name);
            holder.systemValueView.setVisibility(View.VISIBLE);
            holder.systemValueView.setText(status.getSystemType());
            if (statusCode.equals("134")) {
                holder.statusValueView.setVisibility(View.VISIBLE);
                holder.statusValueView.setText(status.getSystemID());
            }
            holder.systemNameView.setTextColor(context.getResources().getColor(R.color.black));
            holder.systemValueView.setTextColor(context.getResources().getColor(R.color.black));
        } else {
            holder.systemNameView.setText(name);
            holder.systemNameView.setTextColor(context.getResources().getColor(R.color.report_normal_color_text_color));
        }
        return convertView;
    }

    class SystemStatusViewHolder {
        TextView systemNameView;
        TextView systemValueView;
        TextView statusValueView;
        LinearLayout faultContainer;
    }
}
