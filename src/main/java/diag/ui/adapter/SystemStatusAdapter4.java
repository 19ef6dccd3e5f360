/*
 * Renders a report of diagnosed systems in one of three modes set by codeState. In fault mode the
 * system name is red and gets its fault count appended. One inflated line per fault code is added
 * under it, numbered from 1 and followed by its status. In system-type mode the name is followed
 * by the system type, and also the system ID when imDataType is "134". Any other value shows only
 * the name, in the normal report colour. Optional views and fault lines are cleared on every bind,
 * so recycled rows never keep data from another system.
 */
package diag.ui.adapter;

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

public class SystemStatusAdapter4 extends BaseAdapter {

    private List<BasicSystemStatusBean> items;
    private LayoutInflater inflater;
    private Context context;
    private StatusViewHolder holder;
    /**
     * Sets the display mode for the whole list and is expected to be one of the STATE constants.
     * It is fixed at construction.
     */
    private int codeState = 1;
    public static final int STATE_FAULT = 1;
    public static final int STATE_NORMAL = 2;
    public static final int STATE_SYSTEM_TYPE = 3;

    /**
     * Only "134" changes the output, by adding the system ID in system-type mode. The
     * three-argument constructor keeps "133".
     */
    private String imDataType = "133";

    public SystemStatusAdapter4(Context context,  List<BasicSystemStatusBean> items, int codeState) {
        this.context = context;
        this.items = items;
        this.codeState = codeState;
        this.inflater = LayoutInflater.from(context);
    }

    public SystemStatusAdapter4(Context context, List<BasicSystemStatusBean> items, int codeState, String imDataType) {
        this.context = context;
        this.items = items;
        this.codeState = codeState;
        this.inflater = LayoutInflater.from(context);
        this.imDataType = imDataType;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class StatusViewHolder {
        public TextView systemNameView;
        public TextView systemValueView;
        public TextView statusValueView;
        public LinearLayout errorInfoLayout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_report_system_code, null);
            holder = new StatusViewHolder();
            holder.systemNameView = (TextView) convertView.findViewById(R.id.tv_systemname);
            holder.systemValueView = (TextView) convertView.findViewById(R.id.tv_systemvalue);
            holder.statusValueView = (TextView) convertView.findViewById(R.id.tv_status_value);
            holder.errorInfoLayout = (LinearLayout) convertView.findViewById(R.id.ll_error_info);
            convertView.setTag(holder);
        } else {
            // The holder was stored in the tag when the row was first inflated, so recycled rows
            // skip findViewById.
            holder = (StatusViewHolder) convertView.getTag();
        }

        // Reset the optional views
        holder.systemValueView.setVisibility(View.GONE);
        holder.statusValueView.setVisibility(View.GONE);

        BasicSystemStatusBean bean = items.get(position);
        // trim removes padding before the count suffix is appended.
        String systemName = bean.getSystemName().trim();
        holder.errorInfoLayout.removeAllViews(); // Remove all error information

        // Fault lines are built only in fault mode and only for a non-empty list. For example,
        // three codes turn "ABS" into "ABS (3)" and add lines numbered 1. to 3.
        if (bean.getSystemFaultCodeBean() != null && !bean.getSystemFaultCodeBean().isEmpty() && codeState == STATE_FAULT) {
            systemName += " (" + bean.getSystemFaultCodeBean().size() + ")";

            for (int i = 0; i < bean.getSystemFaultCodeBean().size(); i++) {
                // Each entry is cast to BasicFaultCodeBean, so the list must hold only that type.
                BasicFaultCodeBean codeBean = (BasicFaultCodeBean) bean.getSystemFaultCodeBean().get(i);
                // Each fault gets a newly inflated line view. Lines from earlier binds were
                // removed above rather than reused.
                View view = inflater.inflate(R.layout.item_report_system_code_textview, null);
                TextView reportInfoTextView = (TextView) view.findViewById(R.id.tv_item_report_content);
                TextView reportInfoStatusTextView = (TextView) view.findViewById(R.id.tv_item_report_state);

                // The line number is the loop index plus one, followed by the title, a space and
                // the context.
                reportInfoTextView.setText((i + 1) + "." + codeBean.getTitle() + " " + codeBean.getContext());
                reportInfoStatusTextView.setText(codeBean.getStatus());

                if (codeState == STATE_FAULT) {
                    reportInfoTextView.setTextColor(context.getResources().getColor(R.color.black));
                    reportInfoStatusTextView.setTextColor(context.getResources().getColor(R.color.red));
                } else {
                    reportInfoTextView.setTextColor(context.getResources().getColor(R.color.black));
                    reportInfoStatusTextView.setTextColor(context.getResources().getColor(R.color.report_normal_color_text_color));
                }
                holder.errorInfoLayout.addView(view);
            }
        }

        // Fault mode colours the name red whether or not the system had codes.
        if (codeState == STATE_FAULT) {
            holder.systemNameView.setText(systemName);
            holder.systemNameView.setTextColor(context.getResources().getColor(R.color.red));
        } else if (codeState == STATE_SYSTEM_TYPE) {
            holder.systemNameView.setText(systemName);
            holder.systemValueView.setVisibility(View.VISIBLE);
            holder.systemValueView.setText(bean.getSystemType());
            // The status view stays hidden unless the data type is "134", since it was reset to
            // GONE above.
            if (imDataType.equals("134")) {
                holder.statusValueView.setVisibility(View.VISIBLE);
                holder.statusValueView.setText(bean.getSystemID());
            }
            holder.systemNameView.setTextColor(context.getResources().getColor(R.color.black));
            holder.systemValueView.setTextColor(context.getResources().getColor(R.color.black));
        } else {
            holder.systemNameView.setText(systemName);
            holder.systemNameView.setTextColor(context.getResources().getColor(R.color.report_normal_color_text_color));
        }
        return convertView;
    }
}
