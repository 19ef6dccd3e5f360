/*
 * Gives BaseNodeAdapter a view type for each row by its node's class, and registers the two
 * providers that draw the rows.
 */
package com.renvenix.diagnose.activity.elm.adapter

import app.report.node.ReportChildNode
import app.report.node.ReportChildProvider
import app.report.node.ReportDateProvider
import app.report.node.ReportGroupNode
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * The OBD reader's report list: month headers (ReportGroupNode) over their reports (ReportChildNode).
 */
class NodeAdapter : BaseNodeAdapter() {
    init {
        addNodeProvider(ReportDateProvider())
        addNodeProvider(ReportChildProvider())
    }

    /**
     * A ReportGroupNode row is type 0 and a ReportChildNode row is type 1. Any other node gets -1.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int = when (data[position]) {
        is ReportGroupNode -> 0
        is ReportChildNode -> 1
        else -> -1
    }
}
