/*
 * Shows only the stored results of type 1, in the order the query returns them, through the
 * adapter inherited from BaseReportFragment.
 */
package com.evtavo.baselib.ui.fragment

import com.evtavo.baselib.bean.DaoManager

class SystemReportFragment : BaseReportFragment() {
    override fun initData() {
        var data = DaoManager.queryTypeResult(1)?.toMutableList()
        adapter.setNewData(data)
    }

    companion object {
        fun newInstance(): SystemReportFragment = SystemReportFragment()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
