/*
 * Shows only the stored results of type 0, in query order, through the inherited adapter, without
 * the sorting AllReportFragment applies.
 */
package com.evtavo.baselib.ui.fragment

import com.evtavo.baselib.bean.DaoManager

class HealthyFragment : BaseReportFragment() {
    override fun initData() {
        var data = DaoManager.queryTypeResult(0)?.toMutableList()
        adapter.setNewData(data)
    }

    companion object {
        fun newInstance(): HealthyFragment = HealthyFragment()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
