/*
 * Base screen for a list of stored battery test results. initView attaches the shared
 * ReportAdapter to the list and only then calls initData, so a subclass fills an adapter that is
 * already on screen. Each row shows the kind of test and its formatted time.
 */
package com.evtavo.baselib.ui.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.battery.ui.base.BaseFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evtavo.baselib.bean.BatteryResult
import com.evtavo.baselib.common.CommonUtils
import com.renvenix.baselib.R

/** A list of stored battery test results; each subclass loads its results in initData(). */
abstract class BaseReportFragment : BaseFragment() {
    /**
     * Created with the fragment, before any view exists, so initData can always reach it.
     */
    val adapter = ReportAdapter()

    abstract fun initData()

    override fun getLayoutId(): Int = R.layout.fragment_battery_report_list

    override fun initView() {
        // Throws if contentView is null or has no view with the id rv.
        val rv = contentView!!.findViewById<RecyclerView>(R.id.rv)!!
        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = adapter
        initData()
    }

    class ReportAdapter : BaseQuickAdapter<BatteryResult, BaseViewHolder>(R.layout.item_battery_report) {
        override fun convert(holder: BaseViewHolder, item: BatteryResult) {
            // Type 1 shows as a system test and type 2 as a charge test; any other value,
            // including 0, shows as a battery test.
            holder.setText(R.id.tv_report_type, when (item.type) {
                1 -> R.string.battery_test_system
                2 -> R.string.battery_test_charge
                else -> R.string.battery_test_battery
            })
            holder.setText(R.id.tv_test_time, CommonUtils.formatDateTime(item.testTime))
        }
    }
}
