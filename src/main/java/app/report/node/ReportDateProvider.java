/*
 * Binds a ReportGroupNode as a header row of view type 0 and toggles its children open or closed
 * on click. The node's title holds seconds, so it is parsed as a long and multiplied by 1000
 * before TimeUtils.millis2StringMY formats it.
 */
package app.report.node;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.us.evtavo.R;
import com.evratix.common.utils.TimeUtils;

import org.jetbrains.annotations.NotNull;

public class ReportDateProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_report_list_date_farther;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull BaseNode baseNode) {
        baseViewHolder.setText(R.id.tv_header, TimeUtils.millis2StringMY(Long.parseLong(((ReportGroupNode) baseNode).getTitle()) * 1000));
    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
        // expandOrCollapse only flips this group's state; child rows instead collapse other items
        // when they expand.
        getAdapter().expandOrCollapse(position);
    }

}
