/*
 * Runs a battery charging test over BLE, or shows a saved result, depending on whether the
 * launching Intent carries a "battery_result" extra. In test mode, initTest wraps the default
 * TCBleAPI in a BaseCmd and registers this activity as its listener, so each voltage reply arrives
 * in onResult. The first 200 samples are averaged into the on-load voltage and give the ripple
 * (maximum minus minimum). The screen then waits on a tip dialog whose confirm resets the counters
 * and asks for more data, and the next 10 samples give the no-load voltage. The result is saved
 * through DaoManager, and the activity relaunches itself with it, so initReport renders it.
 */
package com.evtavo.baselib.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.renvenix.baselib.R
import com.evtavo.baselib.ble.BleApi
import com.evtavo.baselib.battery.api.TCBleAPI
import com.evtavo.baselib.battery.cmd.BaseCmd
import com.evtavo.baselib.bean.BatteryResult
import com.evtavo.baselib.bean.DaoManager
import com.evtavo.baselib.common.DebugLog
import com.evtavo.baselib.common.UIUtils
import com.evtavo.baselib.view.ResultItemView
import com.evtavo.baselib.view.TipDialog
import com.evtavo.batterytest.base.BaseActivity

/**
 * 充电测试
 */
class RechargeTestActivity : BaseActivity(), BaseCmd.OnBleDataChangeListener {
    /**
     * The stage codes are picked by showTip. Any value other than the first two, including
     * STAGE_TIMEOUT, falls to the error message.
     */
    companion object {
        const val STAGE_START_ENGINE = 0
        const val STAGE_INCREASE_SPEED = 1
        const val STAGE_TIMEOUT = 2
    }
    lateinit var mBaseCmd: BaseCmd
    private lateinit var tcBleAPI: TCBleAPI
    /**
     * Counts the samples in the current phase. onResult compares it with 200 and with 10, and the
     * dialog confirm sets it back to zero.
     */
    private var count = 0
    /**
     * minVoltage is reseeded from the first sample of each phase. maxVoltage and totalVoltage are
     * only updated in onResult, and only the total is cleared by the dialog confirm.
     */
    private var minVoltage = 0.0
    private var maxVoltage = 0.0
    private var totalVoltage = 0.0
    /**
     * This is non-null only in test mode. initTest creates it, and onResult fills it before it is
     * saved and passed on.
     */
    private var bean: BatteryResult? = null

    override fun showToolbar(): Boolean {
        return true
    }

    override fun layoutId(): Int {
        return R.layout.activity_recharge_test
    }

    override fun start() {
    }

    override fun initData() {

    }

    override fun setCenterTitle(): String? {
        // The title depends only on whether the extra exists, which is the same choice initView
        // makes.
        val batteryResult = intent.getSerializableExtra("battery_result")
        return if (batteryResult == null) {
            getString(R.string.charging_test)
        } else {
            getString(R.string.charging_test_report)
        }
    }


    override fun initView() {
        setStatusBarColor(R.color.white)
        val batteryResult = intent.getSerializableExtra("battery_result") as? BatteryResult
        if (batteryResult != null) {
            initReport(batteryResult)
        } else {
            initTest()
        }
    }


    /**
     * One dialog is created lazily and reused, so showTip replaces its message and listeners on
     * every call.
     */
    private val tipDialogDelegate:TipDialog by lazy { TipDialog(this) }

    /**
     * 显示提示弹框
     */
    private fun showTip(stage: Int) {
        val content: String = getString(
            when (stage) {
                STAGE_START_ENGINE -> R.string.stage_start_engine_tips
                STAGE_INCREASE_SPEED -> R.string.stage_increase_speed_tips
                else -> R.string.stage_start_engine_error_tips
            }
        )
        val contentView = tipDialogDelegate
        contentView.setMessage(content)
        // The confirm button shows only for the speed-increase stage. Its click is what starts the
        // no-load phase.
        contentView.setConfirmVisible(stage == STAGE_INCREASE_SPEED)
        contentView.setCancelable(false)
        contentView.setConfirmListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                contentView.dismiss()
                showLoading()
                // The counters are cleared before nextCommand so the next 10 samples are averaged
                // on their own. The 200-sample branch sends no command, so collection stays paused
                // until this click.
                count = 0
                totalVoltage = 0.0
                mBaseCmd.nextCommand()
            }
        })
        contentView.setSkipListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                contentView.dismiss()
                // Skip ends the test without saving anything.
                finish()
            }
        })
        contentView.show()
    }

    private fun initTest() {
        showTip(STAGE_START_ENGINE)
        findViewById<TextView>(R.id.tv_diode_ripple)!!.text =
            getString(R.string.ripple_voltage, "--")
        // The cast to BleApi assumes the TCBleAPI instance is also a BleApi, and fails at runtime
        // otherwise.
        tcBleAPI = TCBleAPI.getDefault(this)
        mBaseCmd = BaseCmd(tcBleAPI as BleApi)
        mBaseCmd.setListener(this)
        bean = BatteryResult()
        bean!!.type = 2
    }

    @SuppressLint("SetTextI18n")
    private fun initReport(bean: BatteryResult) {
        // This only formats the stored fields. The voltage states and ripple colour follow the
        // same rules that onResult used when it set them.
        findViewById<ResultItemView>(R.id.riv_on_load_voltage)!!.setContentValue("${bean.onLoadVoltage}V")
        var state: String =
            getString(
                when (bean.noLoadVoltageState) {
                    -1 -> R.string.v_low_voltage
                    1 -> R.string.v_high_voltage
                    else -> R.string.v_normal
                }
            )
        findViewById<ResultItemView>(R.id.riv_no_load_voltage)!!.setContentValue("${bean.noLoadVoltage}$state")
        findViewById<TextView>(R.id.tv_diode_ripple)!!.visibility = View.VISIBLE
        if (bean.rippleState) {
            findViewById<TextView>(R.id.tv_diode_ripple)!!.text =
                String.format(getString(R.string.ripple_voltage), bean.ripple)
        } else {
            findViewById<TextView>(R.id.tv_diode_ripple)!!.setTextColor(resources.getColor(R.color.red))
            findViewById<TextView>(R.id.tv_diode_ripple)!!.text =
                String.format(getString(R.string.ripple_voltage_error), bean.ripple)
        }
        findViewById<TextView>(R.id.tv_test_time)!!.setText(UIUtils.formatDateTime(bean.testTime))
    }

    private var isFirst: Boolean = true

    @SuppressLint("SetTextI18n")
    override fun onResult(state: Int, cmdData: String) {
        when (state) {
            // 当前电压数据
            104 -> {
                // The counter is incremented first, so the count == 1 check below catches the
                // first sample of each phase.
                ++count
                // Characters 14 to 21 of the reply are cut into four two-character fields and
                // passed to parseVoltage.
                val data: String =
                    cmdData.substring(14, 16) + cmdData.substring(16, 18) + cmdData.substring(
                        18,
                        20
                    ) + cmdData.substring(20, 22)
                val currentVoltage: Double = mBaseCmd.parseVoltage(
                    data.substring(
                        0,
                        2
                    ), data.substring(2, 4),
                    data.substring(4, 6),
                    data.substring(6)
                )
                DebugLog.debug("alex:", "当前电压:$currentVoltage")
                // Seeding the minimum from the first sample keeps the zero left from
                // initialisation out of the minimum.
                if (count == 1) minVoltage = currentVoltage
                totalVoltage += currentVoltage
                if (currentVoltage < minVoltage) minVoltage = currentVoltage
                if (currentVoltage > maxVoltage) maxVoltage = currentVoltage
                if (count < 200) {
                    // isFirst is true during the 200-sample phase, where every sample below 200
                    // simply requests the next one.
                    if (!isFirst) {
                        // 升速阶段采集10次后计算空载电压
                        if (count == 10) {
                            // Example: ten samples summing to 138.0 give 13.8, which lands in the
                            // normal band between 13.5 and 14.7.
                            var noVoltage = UIUtils.keepTwoDecimal(totalVoltage / 10f).toDouble()
                            findViewById<ResultItemView>(R.id.riv_no_load_voltage)!!.visibility = View.VISIBLE
                            bean!!.noLoadVoltage = noVoltage.toString()
                            // The two readings are compared as stored text. If the on-load text
                            // sorts after the no-load text, they are swapped, and noVoltage is
                            // taken from the new no-load value so the band check below uses it.
                            if (bean!!.onLoadVoltage.compareTo(bean!!.noLoadVoltage) > 0) {
                                val temp: String = bean!!.noLoadVoltage
                                bean!!.noLoadVoltage = bean!!.onLoadVoltage
                                bean!!.onLoadVoltage = temp
                                noVoltage = bean!!.noLoadVoltage.toDouble()
                            }
                            findViewById<ResultItemView>(R.id.riv_on_load_voltage)!!.setContentValue("${bean!!.onLoadVoltage}V")

                            // A voltage above 14.7 is marked 1, below 13.5 is marked -1, and
                            // anything else is 0. These are the codes initReport maps back to
                            // labels.
                            if (noVoltage > 14.7) {
                                findViewById<ResultItemView>(R.id.riv_no_load_voltage)!!.setContentValue(
                                    "${noVoltage}${getString(R.string.v_high_voltage)}"
                                )
                                bean!!.noLoadVoltageState = 1
                            } else if (noVoltage < 13.5) {
                                findViewById<ResultItemView>(R.id.riv_no_load_voltage)!!.setContentValue(
                                    "${noVoltage}${getString(R.string.v_low_voltage)}"
                                )
                                bean!!.noLoadVoltageState = -1
                            } else {
                                findViewById<ResultItemView>(R.id.riv_no_load_voltage)!!.setContentValue(
                                    "${noVoltage}${getString(R.string.v_normal)}"
                                )
                                bean!!.noLoadVoltageState = 0
                            }
                            hideLoading()

                            if (bean != null) {
                                DaoManager.insertBatteryResult(bean!!)
                                DebugLog.debug("jm", "before:$bean")
                                // The same activity is restarted with the result as an extra,
                                // which sends initView down the report path. finish then removes
                                // the test screen.
                                startActivity(
                                    Intent(
                                        this@RechargeTestActivity,
                                        RechargeTestActivity::class.java
                                    )
                                        .putExtra("battery_result", bean)
                                )
                                finish()
                            }

                        } else {
                            mBaseCmd.nextCommand()
                        }
                    } else {
                        mBaseCmd.nextCommand()
                    }
                } else {
                    // 采集200次后计算负载电压和纹波
                    isFirst = false
                    DebugLog.debug("alex:", "最小电压:$minVoltage 最大电压：$maxVoltage")

                    // Example: 200 samples totalling 2760.0 give an on-load average of 13.8.
                    val onVoltage = UIUtils.keepTwoDecimal(totalVoltage / 200f)
                    bean!!.onLoadVoltage = onVoltage

                    findViewById<TextView>(R.id.tv_diode_ripple)!!.visibility = View.VISIBLE
                    val rippleValue = maxVoltage - minVoltage
                    val ripple: String = mBaseCmd.formatPower(rippleValue)
                    bean!!.ripple = ripple
                    // The ripple text returned by formatPower is parsed back to a number. Below
                    // 200 it passes; at 200 or above it is shown in red with the error string.
                    if (ripple.toDouble() < 200) {
                        bean!!.rippleState = true
                        findViewById<TextView>(R.id.tv_diode_ripple)!!.text =
                            String.format(getString(R.string.ripple_voltage), ripple)
                    } else {
                        bean!!.rippleState = false
                        findViewById<TextView>(R.id.tv_diode_ripple)!!.setTextColor(resources.getColor(R.color.red))
                        findViewById<TextView>(R.id.tv_diode_ripple)!!.text =
                            String.format(getString(R.string.ripple_voltage_error), ripple)
                    }
                    hideLoading()
                    // No nextCommand is sent here, so sampling stops until the user confirms the
                    // speed-increase dialog.
                    showTip(STAGE_INCREASE_SPEED)
                }
            }
        }
    }

}
