package com.renvenix.diagnose.activity.elm.adapter

import android.content.Context
import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evratix.baseproject.bluetooth.elm.DataStreamUtils
import com.us.evtavo.R

/**
 * DataStreamSelectActivity's rows: each data-stream command the adapter supports (e.g. 010C) by its
 * name, ticked while selected. The screen reads and changes the selection through selectionMap.
 */
class DataStreamSelectAdapter(private val host: Context, commands: List<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_datastream_select, commands.toMutableList()) {

    /** Position -> selected, all unselected at first; one entry past the last row, as the screen's select-all and confirm loops count it. */
    val selectionMap: MutableMap<Int, Boolean> = HashMap<Int, Boolean>().apply { for (i in 0..commands.size) put(i, false) }

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_datastream_name, DataStreamUtils.getInstance().getDescription(host, item.substring(2).toInt(16)))
        holder.getView<CheckBox>(R.id.cb_datastream).isChecked = selectionMap[holder.layoutPosition] == true
    }
}
