/*
 * Displays one battery test result taken from the launching Intent's "battery_result" extra. Each
 * result row gets its value with a unit suffix, and the state code is mapped to one of six
 * messages. The "to_main" extra is read in initData and stored in mNeedBackToMain. That flag
 * decides whether the toolbar back button and the system back key open HomeActivity or fall
 * through to the inherited behaviour.
 */
package com.evtavo.baselib.ui.activity

import android.content.Intent
import com.renvenix.baselib.R
import com.evtavo.baselib.bean.BatteryResult
import com.evtavo.baselib.common.CommonUtils
import com.evtavo.baselib.common.DebugLog
import com.evtavo.batterytest.base.BaseActivity

/**
 * Each of these accessors calls findViewById on every read, with no caching, and the !! throws
 * NullPointerException if the id is absent from the inflated layout.
 */
private val TestResultsActivity.riv_soc: com.evtavo.baselib.view.ResultItemView get() = findViewById<com.evtavo.baselib.view.ResultItemView>(R.id.riv_soc)!!
private val TestResultsActivity.riv_voltage: com.evtavo.baselib.view.ResultItemView get() = findViewById<com.evtavo.baselib.view.ResultItemView>(R.id.riv_voltage)!!
private val TestResultsActivity.riv_soh: com.evtavo.baselib.view.ResultItemView get() = findViewById<com.evtavo.baselib.view.ResultItemView>(R.id.riv_soh)!!
private val TestResultsActivity.riv_cca: com.evtavo.baselib.view.ResultItemView get() = findViewById<com.evtavo.baselib.view.ResultItemView>(R.id.riv_cca)!!
private val TestResultsActivity.riv_input_standard: com.evtavo.baselib.view.ResultItemView get() = findViewById<com.evtavo.baselib.view.ResultItemView>(R.id.riv_input_standard)!!
private val TestResultsActivity.tv_inputCCA: com.evtavo.baselib.view.ResultItemView get() = findViewById<com.evtavo.baselib.view.ResultItemView>(R.id.tv_inputCCA)!!
private val TestResultsActivity.riv_resistance: com.evtavo.baselib.view.ResultItemView get() = findViewById<com.evtavo.baselib.view.ResultItemView>(R.id.riv_resistance)!!
private val TestResultsActivity.tv_battery_state: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_battery_state)!!
private val TestResultsActivity.tv_test_time: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_test_time)!!

class TestResultsActivity : BaseActivity() {
    /**
     * Read only by the two back handlers; it stays false when the "to_main" extra is missing, so
     * back behaves as usual.
     */
    private var mNeedBackToMain = false

    override fun layoutId(): Int {
        return R.layout.activity_test_result
    }

    override fun initData() {
        mNeedBackToMain = intent.getBooleanExtra("to_main", false)
    }

    override fun initView() {
        setStatusBarColor(R.color.white)
        // as? gives null both for a missing extra and for a value of another type; then no row is
        // filled and the views keep their layout defaults.
        val result = intent.getSerializableExtra("battery_result") as? BatteryResult
        DebugLog.debug("yf","Test:${result}")
        if (result != null) {
            riv_soc.setContentValue("${result.soc}%")
            riv_voltage.setContentValue("${result.voltage}V")
            riv_soh.setContentValue("${result.soh}%")
            // The unit is appended with no space: a cca of 500 with unit "CCA" reads "500CCA". The
            // same unit is reused for inputCCA below.
            riv_cca.setContentValue("${result.cca}${result.unit}")
            riv_input_standard.setContentValue(result.standard)
            tv_inputCCA.setContentValue("${result.inputCCA}${result.unit}")
            riv_resistance.setContentValue("${result.resistance}m\u03a9")
            // The state is compared as a string, so only the exact values "0" to "4" select their
            // own messages; any other value, such as "5" or " 1", falls to tip_battery_state6.
            tv_battery_state.text = when(result.state) {
                "0" ->
                    getString(R.string.tip_battery_state1)
                "1" ->
                    getString(R.string.tip_battery_state2)
                "2" ->
                    getString(R.string.tip_battery_state3)
                "3" ->
                    getString(R.string.tip_battery_state4)
                "4" ->
                    getString(R.string.tip_battery_state5)
                else ->
                    getString(R.string.tip_battery_state6)
            }
            tv_test_time.text = CommonUtils.formatDateTime(result.testTime)
        }
    }

    override fun start() {
    }

    override fun showToolbar(): Boolean {
        return true
    }

    override fun setCenterTitle(): String? {
        return getString(R.string.test_result)
    }

    /**
     * Kept in step with onBackPressed so that both exits follow the same route when
     * mNeedBackToMain is set.
     */
    override fun setLeftClick() {
        if (mNeedBackToMain) {
            backToMain()
        } else {
            super.setLeftClick()
        }
    }

    override fun onBackPressed() {
        if (mNeedBackToMain) {
            backToMain()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The target is named by a string rather than a class reference, so renaming HomeActivity is
     * not caught at compile time; no finish() is called, so this activity remains on the back
     * stack.
     */
    private fun backToMain() {
        val intent = Intent()
        intent.setClassName(packageName, "com.evtavo.baselib.ui.activity.HomeActivity")
        startActivity(intent)
    }
}
