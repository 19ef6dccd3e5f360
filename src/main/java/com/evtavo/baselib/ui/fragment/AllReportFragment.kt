/*
 * Loads every stored battery result and hands the list to the inherited adapter, ordered by
 * testTime from largest to smallest.
 */
package com.evtavo.baselib.ui.fragment

import com.evtavo.baselib.bean.BatteryResult
import com.evtavo.baselib.bean.DaoManager

class AllReportFragment : BaseReportFragment() {

    override fun initData() {
        // If the query returns null, the safe call skips sorting and null goes straight to
        // setNewData.
        var data = DaoManager.queryAllResult()?.toMutableList()
        // Newest results first
        data?.sortWith(Comparator<BatteryResult> { entity1, entity2 ->
            if (entity1.testTime > entity2.testTime) {
                -1
            } else if (entity1.testTime < entity2.testTime) {
                // For testTime 100 versus 200 this returns 1, placing the 200 entry ahead.
                1
            } else {
                0
            }
        })
        adapter.setNewData(data)
    }

    companion object {
        fun newInstance(): AllReportFragment = AllReportFragment()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
