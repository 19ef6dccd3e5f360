/*
 * Hosts the test record screen. On view setup it sets a white status bar and adds a new report
 * list fragment into the fl_fragment_container slot of the shared activity_ts layout. A toolbar is
 * shown with a centered title taken from a string resource.
 */
package com.evtavo.baselib.ui.activity

import com.evtavo.baselib.ui.fragment.AllReportFragment as ReportListFragment
import com.evtavo.batterytest.base.BaseActivity
import com.evratix.baseproject.R
import com.evratix.common.utils.ActivityUtils

/**
 * @ Describe：历史报告
 */
class AllReportActivity : BaseActivity() {
    override fun layoutId(): Int = R.layout.activity_ts

    override fun initView() {
        setStatusBarColor(R.color.white)
        ActivityUtils.addFragmentToActivity(supportFragmentManager, ReportListFragment.newInstance(), R.id.fl_fragment_container)
    }

    override fun showToolbar(): Boolean = true

    override fun setCenterTitle(): String = getString(R.string.title_test_record)

    override fun start() {}

    override fun initData() {}


}
