/*
 * Runs a live engine-start battery test over BLE, or shows a stored result passed in through the
 * intent. In a live test, initViews wires a BatteryTester to this activity as its ResultListener,
 * and a chain of TipDialog prompts ends in startCcaTest. Readings come back through onResult: the
 * first sets a baseline, and each later one updates the minimum and the start timer, then requests
 * the next sample. When the voltage rises back above the baseline after a drop, the start time and
 * lowest voltage are shown, stored through DaoManager and kept in batteryResult; requestReport
 * sends such a result.
 */
package com.evtavo.baselib.ui.activity

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.renvenix.baselib.R
import com.renvenix.data.beans.BaseResult
import com.evtavo.baselib.bean.BatteryResult
import com.evtavo.baselib.bean.DaoManager
import com.evtavo.baselib.net.ThinkEasyModule
import com.evtavo.baselib.view.ResultItemView
import com.evratix.common.utils.MLog
import kotlinx.coroutines.flow.Flow
import com.evtavo.baselib.battery.api.TCBleAPI
import app.printer.battery.BatteryTester
import com.evtavo.baselib.view.TipDialog
import com.evtavo.baselib.common.UIUtils

class SystemTestActivity : BaseResultActivity(), BatteryTester.ResultListener {

    /**
     * Stage codes for showStageDialog. Any value other than STAGE_CLOSE or STAGE_START_ENGINE,
     * including STAGE_TIMEOUT, falls to the else branch and shows the retry message.
     */
    companion object {
        const val STAGE_CLOSE = 0
        const val STAGE_START_ENGINE = 1
        const val STAGE_TIMEOUT = 2
    }

    private lateinit var bleApi: TCBleAPI
    private lateinit var baseCmd: BatteryTester
    /**
     * Baseline voltage, taken from the first reading of a run.
     */
    private var initialVoltage = 0.0
    /**
     * Lowest voltage seen after the baseline. It is reported as the start voltage.
     */
    private var minVoltage = 0.0
    private var maxVoltage = 0.0
    /**
     * Counts readings more than 0.5 below the baseline. The finish branch requires it to be
     * non-zero.
     */
    private var startCount = 0
    /**
     * Wall-clock time of the first reading in a drop. Elapsed start time is measured from here.
     */
    private var startTime: Long = 0
    private var mBean: BatteryResult? = null
    /**
     * Starts at -1 so that the first reading's increment makes it 0, which marks the baseline
     * sample.
     */
    private var count = -1

    /**
     * 提示弹窗
     */
    private val tipDialog by lazy { TipDialog(this) }

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        super.initViews()
        // A result in the intent means the screen only displays a stored report. Without one, a
        // new test is set up.
        batteryResult = intent.getSerializableExtra("battery_result") as? BatteryResult
        if (batteryResult == null) {
            showStageDialog(STAGE_CLOSE)

            // bleApi and baseCmd are lateinit and are set only on this path. Code that uses
            // baseCmd must therefore run only during a live test.
            bleApi = TCBleAPI.getDefault(this)
            baseCmd = BatteryTester(bleApi)
            baseCmd.setListener(this)
            mBean = BatteryResult()
        } else {
            findViewById<ResultItemView>(R.id.riv_start_time)!!.setContentValue("${batteryResult!!.startTime} ms")
            val tvTipStart = findViewById<TextView>(R.id.tv_tip_start)!!
            tvTipStart.visibility = View.GONE
            // The same 9.6 threshold as getStartVoltageState and onResult. For example, "9.5" is
            // shown as low in red, and "10.2" is shown as normal.
            val parseDouble = batteryResult!!.startVoltage.toDouble()
            if (parseDouble < 9.6) {
                findViewById<ResultItemView>(R.id.riv_start_voltage)!!.setContentValue("$parseDouble${getString(
                        R.string.start_v_low)}")
                findViewById<TextView>(R.id.tv_start_state)!!.text = getString(R.string.start_voltage_low)
                findViewById<TextView>(R.id.tv_start_state)!!
                    .setTextColor(resources.getColor(R.color.red))
            } else {
                findViewById<ResultItemView>(R.id.riv_start_voltage)!!.setContentValue("$parseDouble${getString(
                        R.string.start_v_normal)}")
                findViewById<TextView>(R.id.tv_start_state)!!.text = getString(R.string.start_voltage_normal)
            }

            findViewById<TextView>(R.id.tv_test_time)!!.text = UIUtils.formatDateTime(batteryResult!!.testTime)
        }
    }

    /**
     * Reuses the single lazy tipDialog and replaces its listeners on each call. Confirm walks
     * CLOSE to START_ENGINE and then starts the test; TIMEOUT also returns to START_ENGINE. Cancel
     * closes the activity.
     */
    private fun showStageDialog(stage: Int) {
        val message = when (stage) {
            STAGE_CLOSE -> getString(R.string.please_close_all_parts)
            STAGE_START_ENGINE -> getString(R.string.click_sure_start_engine_test)
            else -> getString(R.string.start_system_time_try_begin)
        }
        tipDialog.apply {
            setMessage(message)
            setDialogCancelable(false)
            // The cancel button is offered only at the first prompt. Later prompts can only be
            // confirmed.
            if (stage == STAGE_CLOSE) setCancelVisible(true) else setCancelVisible(
                false)
            setOnConfirmListener(object : TipDialog.OnConfirmListener {
                override fun confirm() {
                    tipDialog.dismiss()
                    tipDialog.setMessage(message)
                    tipDialog.setDialogCancelable(false)
                    if (stage == STAGE_CLOSE) {
                        tipDialog.setCancelVisible(true)
                    } else {
                        tipDialog.setCancelVisible(false)
                    }
                    if (stage == STAGE_CLOSE) {
                        showStageDialog(STAGE_START_ENGINE)
                    } else if (stage == STAGE_START_ENGINE) {
                        // The loading dialog stays up until onResult dismisses it on the baseline
                        // reading, the finish or the timeout.
                        showLoadingDialog()
                        baseCmd.startCcaTest()
                    } else if (stage == STAGE_TIMEOUT) {
                        showStageDialog(STAGE_START_ENGINE)
                    }
                }
            })
            setOnCancelListener(object : TipDialog.OnCancelListener {
                override fun cancel() {
                    tipDialog.dismiss()
                    tipDialog.setMessage(message)
                    tipDialog.setDialogCancelable(false)
                    if (stage == STAGE_CLOSE) {
                        tipDialog.setCancelVisible(true)
                    } else {
                        tipDialog.setCancelVisible(false)
                    }
                    finish()
                }
            })

            // Avoids showing a dialog on an activity that is already closing.
            if (!isFinishing) {
                show()
            }
        }
    }

    override fun getCenterTitle(): String? {
        return getString(R.string.title_open_systemtest_report)
    }

    /**
     * Builds the upload fields from the stored result, using the same low/normal rule and
     * formatting as the screen.
     */
    override suspend fun requestReport(result: BatteryResult): Flow<BaseResult<String>> {
        return ThinkEasyModule.uploadReport(result.id, result.type.toString(),
            startVoltageState = getStartVoltageState(result.startVoltage.toDouble()),
            startVoltage = formatStartVoltage(result.startVoltage.toDouble()),
            startTime = "${result.startTime} ms",
            testTime = UIUtils.formatDateTime(result.testTime))
    }

    fun getStartVoltageState(startVoltage: Double): String {
        return if (startVoltage < 9.6) {
            getString(R.string.start_voltage_low)
        } else {
            getString(R.string.start_voltage_normal)
        }
    }

    /**
     * For example, 9.5 becomes "9.5" followed by the start_v_low text, and 9.6 or more uses
     * start_v_normal.
     */
    fun formatStartVoltage(startVoltage: Double): String {
        return if (startVoltage < 9.6) {
            startVoltage.toString() + getString(R.string.start_v_low)
        } else {
            startVoltage.toString() + getString(R.string.start_v_normal)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_system_test
    }

    override fun initData() {}

    override fun isToolbarVisible(): Boolean {
        return true
    }

    override fun onRetryClick() {}

    @SuppressLint("SetTextI18n")
    override fun onResult(state: Int, cmdData: String) {
        // Only results with this state are handled. cmdData must hold at least 22 characters, or
        // substring throws. Its four two-character pieces are passed to parseVoltage.
        if (state == 0x68) {
            count++
            val voltage = baseCmd.parseVoltage(cmdData.substring(14, 16), cmdData.substring(16, 18),
                cmdData.substring(18, 20), cmdData.substring(20, 22))
            // The baseline reading shows the start-engine prompt again. The next sampling begins
            // only after the user confirms it.
            if (count == 0) {
                initialVoltage = voltage
                showStageDialog(STAGE_START_ENGINE)
                dismissLoadingDialog()
            } else {
                // The first post-baseline reading seeds minVoltage, so the initial 0.0 never wins
                // the comparison.
                if (count == 1) {
                    minVoltage = voltage
                }
                if (voltage < minVoltage) {
                    minVoltage = voltage
                }
                if (voltage > maxVoltage) {
                    maxVoltage = voltage
                }
                // Worked case with a baseline of 12.0: a reading of 11.2 differs by 0.8, which
                // counts as a drop and starts the timer. A later reading of 12.2 rises 0.2 above
                // the baseline and finishes the test. A reading of 11.7 matches neither branch.
                if (initialVoltage - voltage > 0.5) {
                    if (startCount == 0) {
                        startTime = System.currentTimeMillis()
                    }
                    startCount++
                } else if (voltage - initialVoltage >= 0.1) {
                    // A rise before any drop is not treated as a finish and leaves the method
                    // early.
                    if (startCount == 0) {
                        return
                    }
                    dismissLoadingDialog()
                    val tvTipStart = findViewById<TextView>(R.id.tv_tip_start)!!
                    tvTipStart.text = getString(R.string.start_finish)
                    findViewById<ResultItemView>(R.id.riv_start_time)!!.setContentValue(
                        "${(System.currentTimeMillis() - startTime)} ms")
                    // The start voltage is the lowest reading, run through UIUtils.keepTwoDecimal
                    // and parsed back to Double. The same value drives both the display and the
                    // low flag.
                    val startVoltage = UIUtils.keepTwoDecimal(minVoltage).toDouble()
                    mBean!!.startTime = (System.currentTimeMillis() - startTime).toString()
                    mBean!!.startVoltage = startVoltage.toString()
                    if (startVoltage < 9.6) {
                        findViewById<ResultItemView>(R.id.riv_start_voltage)!!.setContentValue("$startVoltage${getString(
                                R.string.start_v_low)}")
                        findViewById<TextView>(R.id.tv_start_state)!!.text = getString(
                            R.string.start_voltage_low)
                        findViewById<TextView>(R.id.tv_start_state)!!
                            .setTextColor(resources.getColor(R.color.red))
                        mBean!!.setIsStartVoltageLow(true)
                    } else {
                        findViewById<ResultItemView>(R.id.riv_start_voltage)!!.setContentValue("$startVoltage${getString(
                                R.string.start_v_normal)}")
                        findViewById<TextView>(R.id.tv_start_state)!!.text = getString(
                            R.string.start_voltage_normal)
                        mBean!!.setIsStartVoltageLow(false)
                    }
                    // The result is stored under one timestamp, and that timestamp is also shown
                    // as the test time.
                    mBean!!.setType(1)
                    val time = System.currentTimeMillis()
                    findViewById<TextView>(R.id.tv_test_time)!!.text = UIUtils.formatDateTime(time)
                    DaoManager.insertBatteryResult(mBean!!, time)
                    // Storing the finished result here lets requestReport work on the live test.
                    batteryResult = mBean
                    return
                }
                MLog.d("robin:", "初始电压:$initialVoltage <=当前电压=>$voltage")
                // After 300 samples with no recovery and a voltage under 13, the test times out.
                // startCount is reset so the next attempt takes a fresh startTime, and count goes
                // back to 0 so a retry keeps the baseline and gets a fresh 300 samples.
                if (count > 300 && voltage < 13) {
                    dismissLoadingDialog()
                    val tvTipStart = findViewById<TextView>(R.id.tv_tip_start)!!
                    tvTipStart.text = getString(R.string.start_time_out)
                    startCount = 0
                    count = 0
                    showStageDialog(STAGE_TIMEOUT)
                    return
                }
                // Each reading that neither finishes nor times out requests the next one, which
                // keeps the sampling loop going.
                baseCmd.startCcaTest()
            }
        }
    }
}
