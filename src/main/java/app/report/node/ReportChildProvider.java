/*
 * Binds ReportChildNode data into the report row layout for a node-based adapter. Each row shows
 * the name, the VIN, a formatted date, and a type badge whose icon, background, label and text
 * colour depend on the type code. Clicking a row collapses it when it is expanded, and otherwise
 * expands it and collapses the other items.
 */
package app.report.node;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.us.thinkcarpro.R;
import com.evratix.common.utils.TimeUtils;

import org.jetbrains.annotations.NotNull;

public class ReportChildProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        // View type 1 separates these rows from ReportDateProvider's type 0 rows.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return com.us.evtavo.R.layout.item_obd_report_child;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull BaseNode baseNode) {
        // Only ReportChildNode items may reach this provider; any other node type makes this cast
        // throw ClassCastException.
        ReportChildNode node = ((ReportChildNode) baseNode);
        baseViewHolder.setText(R.id.tv_name, node.getTitle());
        baseViewHolder.setText(com.us.evtavo.R.id.tv_vin, node.getVin());
        // The stored date is in seconds, and times 1000 gives the milliseconds TimeUtils takes, so
        // a date of "60" becomes 60000 ms. A non-numeric date throws NumberFormatException.
        baseViewHolder.setText(com.us.evtavo.R.id.tv_date, TimeUtils.millis2StringMDY(Long.parseLong(node.getDate()) * 1000));
        String type = node.getType();
        // type must be non-null, because a switch on a null String throws NullPointerException.
        // Values other than "1", "2" and "3" leave the badge views as they were.
        switch (type) {
            case "1":
                baseViewHolder.setImageResource(com.us.evtavo.R.id.iv_type_icon, com.zenmeno.core.R.mipmap.icon_report_list_type_dtc);
                baseViewHolder.setBackgroundResource(com.us.evtavo.R.id.ll_type, com.us.evtavo.R.drawable.shape_bg_3766d3_r_10);
                baseViewHolder.setText(com.us.evtavo.R.id.tv_type_name, com.fenrerix.video.R.string.fault_code);
                baseViewHolder.setTextColor(com.us.evtavo.R.id.tv_type_name, Color.parseColor("#FF3766D3"));
                break;
            case "2":
                baseViewHolder.setImageResource(com.us.evtavo.R.id.iv_type_icon, com.zenmeno.core.R.mipmap.icon_report_list_type_freeze_frame);
                baseViewHolder.setBackgroundResource(com.us.evtavo.R.id.ll_type, com.us.evtavo.R.drawable.shape_bg_00966b_r_10);
                baseViewHolder.setText(com.us.evtavo.R.id.tv_type_name, com.fenrerix.video.R.string.freeze_frame);
                baseViewHolder.setTextColor(com.us.evtavo.R.id.tv_type_name, Color.parseColor("#FF00966B"));
                break;
            case "3":
                baseViewHolder.setImageResource(com.us.evtavo.R.id.iv_type_icon, com.zenmeno.core.R.mipmap.icon_report_list_type_live_data);
                baseViewHolder.setBackgroundResource(com.us.evtavo.R.id.ll_type, com.us.evtavo.R.drawable.shape_bg_c03e3b_r_10);
                baseViewHolder.setText(com.us.evtavo.R.id.tv_type_name, com.fenrerix.video.R.string.live_data_qty);
                baseViewHolder.setTextColor(com.us.evtavo.R.id.tv_type_name, Color.parseColor("#FFC03E3B"));
                break;
            default:
                break;

        }
    }


    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
        // The expanded state is read from the node itself, while collapse and
        // expandAndCollapseOther act on the row position.
        if (((ReportChildNode) data).isExpanded()) {
            getAdapter().collapse(position);
        } else {
            getAdapter().expandAndCollapseOther(position);
        }
    }
}
