/*
 * Fills one order row according to its status. Status 1 counts as completed and every other value
 * as unpaid. That choice sets the state text, its colour, and whether the delete and pay views are
 * shown.
 */
package com.evratix.thinksnsplus.modules.home.mine.order

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evratix.thinksnsplus.data.beans.NewOderInfo
import com.us.evtavo.R

/** The order rows: time, state and price; an unpaid order offers delete and pay (as MyOrderListAdapter). */
class NewOrderAdapter : BaseQuickAdapter<NewOderInfo.Data, BaseViewHolder>(R.layout.item_new_order) {
    override fun convert(holder: BaseViewHolder, item: NewOderInfo.Data) {
        // Example: status 0 gives the unpaid text in themeColor with delete and pay visible;
        // status 1 gives the completed text in important_for_content with both hidden.
        val completed = item.status == 1
        holder.setText(R.id.tv_order_state, context.getString(
                if (completed) R.string.order_status_completed else R.string.order_status_unpaid))
            .setTextColor(R.id.tv_order_state, ContextCompat.getColor(context,
                if (completed) R.color.important_for_content else R.color.themeColor))
            .setText(R.id.tv_order_time, item.created_at)
            .setText(R.id.tv_order_price, "$" + item.pay_price)
            .setGone(R.id.tv_order_delete, completed)
            .setGone(R.id.vehicle_purchase_ok, completed)
    }
}
