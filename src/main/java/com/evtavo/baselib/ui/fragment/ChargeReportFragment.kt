/*
 * Shows only the stored results of type 2, in the order the query returns them, through the
 * adapter inherited from BaseReportFragment.
 */
package com.evtavo.baselib.ui.fragment

import com.evtavo.baselib.bean.DaoManager

class ChargeReportFragment : BaseReportFragment() {

    override fun initData() {
        var data = DaoManager.queryTypeResult(2)?.toMutableList()
        adapter.setNewData(data)
    }

    companion object {
        fun newInstance(): ChargeReportFragment = ChargeReportFragment()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
