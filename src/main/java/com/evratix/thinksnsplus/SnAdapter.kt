/*
 * Binds device rows, showing each device's name and marking the row whose serial number equals
 * selectedSn as selected.
 */
package com.evratix.thinksnsplus

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evratix.common.bean.DeviceListBean
import com.us.evtavo.R

/** ChooseProductDialog's device rows; the chosen serial number is shown selected. */
class SnAdapter : BaseQuickAdapter<DeviceListBean, BaseViewHolder>(R.layout.item_choose_sn) {
    private var selectedSn: String? = null

    fun setSelectedSn(sn: String?) {
        // Only stores the value. Rows that are already bound keep their look until the adapter
        // binds them again.
        selectedSn = sn
    }

    override fun convert(holder: BaseViewHolder, item: DeviceListBean) {
        holder.setText(R.id.tv_sn_name, item.device_name)
        holder.itemView.isSelected = item.device_sn == selectedSn
    }
}
