/*
 * Binds topic labels into rows that show the name prefixed with "# " and then either a view count
 * or, for the entry with id -1, a tip and an add control. Tapping the add control invokes the
 * constructor callback.
 */
package com.evratix.thinksnsplus.community.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.us.evtavo.R
import com.evratix.thinksnsplus.data.beans.community.TopLabelBean

/**
 * The callback takes no arguments, so it is never told which row was tapped.
 */
class CommentTopicsAdapter(data: MutableList<TopLabelBean>, val callback: () -> Unit) :
    BaseQuickAdapter<TopLabelBean, BaseViewHolder>(R.layout.item_topics, data) {

    override fun convert(holder: BaseViewHolder, item: TopLabelBean) {
        holder.setText(
            com.us.thinkcarpro.R.id.tv_name,
            "# ${item.name}"
        )
        // id -1 marks the "add topic" entry
        if (item.id == -1) {
            // setGone with false shows a view, so the add row shows the tip and the add control
            // and hides the count.
            holder.setGone(com.zenmeno.core.R.id.tv_tip, false)
            holder.setGone(R.id.tv_add, false)
            holder.setGone(R.id.tv_time, true)
        } else {
            holder.setGone(com.zenmeno.core.R.id.tv_tip, true)
            holder.setGone(R.id.tv_add, true)
            holder.setGone(R.id.tv_time, false)
            // The view count is turned into a string and filled into the community_view format
            // string.
            holder.setText(
                R.id.tv_time,
                context.getString(com.fenrerix.video.R.string.community_view, item.view_count.toString())
            )
        }
        // The listener is attached on every bind, but the control is visible only on the -1 row.
        holder.getView<View>(R.id.tv_add).setOnClickListener {
            callback.invoke()
        }
    }
}
