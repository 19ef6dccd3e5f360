/*
 * Fills each PhysicalInfo.Info row of a list from the adapter_physucak layout: the library calls
 * convert for every bound row, which picks an icon pair by position and sets the time and event
 * text.
 */
package com.renvenix.diagnose.activity.shop.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.us.evtavo.R
import com.evratix.thinksnsplus.data.beans.PhysicalInfo

class PhysicalAdapter : BaseQuickAdapter<PhysicalInfo.Info, BaseViewHolder>(R.layout.adapter_physucak) {
    override fun convert(holder: BaseViewHolder, item: PhysicalInfo.Info) {
        // The row at layout position 0 gets the "in" icon pair and every other row gets the "out"
        // pair. Both branches set both images because a recycled holder would otherwise keep the
        // previous row's icons.
        if (holder.layoutPosition == 0) {
            holder.setImageResource(R.id.iv_physical, com.fenrerix.video.R.mipmap.ic_physical_in)
            holder.setImageResource(R.id.iv_physical_line, com.fenrerix.video.R.mipmap.ic_physical_line_in)
        } else {
            holder.setImageResource(R.id.iv_physical, com.fenrerix.video.R.mipmap.ic_physical_out)
            holder.setImageResource(R.id.iv_physical_line, com.fenrerix.video.R.mipmap.ic_physical_line_out)
        }
        holder.setText(R.id.tv_time, item.time)
        holder.setText(R.id.tv_event, item.events)
    }
}
