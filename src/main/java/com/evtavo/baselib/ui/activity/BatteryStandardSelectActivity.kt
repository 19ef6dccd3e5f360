/*
 * Lets the user pick a target value for a battery standard and then runs a Bluetooth measurement
 * against it. The standard comes from the launching intent and sets the allowed range, the unit
 * labels and the starting value. A text field and a seek bar are kept in step through a linear
 * mapping over minBattery..maxBattery. Next checks the typed value and sends it through BaseCmd.
 * The replies then arrive in the BaseCmd listener: code 105 leads to stopCcaTest, and code 106
 * produces a parsed result that is stored and shown on TestResultsActivity.
 */
package com.evtavo.baselib.ui.activity

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import com.renvenix.baselib.R
import com.evtavo.baselib.battery.api.TCBleAPI
import com.evtavo.baselib.battery.cmd.BaseCmd
import com.evtavo.baselib.bean.BatteryStandBean
import com.evtavo.baselib.bean.DaoManager
import com.evtavo.baselib.common.DebugLog
import com.evtavo.baselib.common.SimpleSeekBarListener
import com.evtavo.baselib.common.SimpleTextWatcher
import com.evtavo.baselib.common.ToastUtil
import com.evtavo.batterytest.base.BaseActivity
import com.evratix.baseproject.base.TSApplication

/**
 * @Describe 设置蓄电池类型
 *
 */
class BatteryStandardSelectActivity : BaseActivity() {

    /**
     * Inclusive lower bound for the typed value and the zero point of the seek bar; it keeps 100
     * unless a standard from the intent replaces it.
     */
    var minBattery = 100
    /**
     * Inclusive upper bound, matching seek bar progress 100; it keeps 2000 unless a standard from
     * the intent replaces it.
     */
    var maxBattery = 2000
    /**
     * Standard id sent as the first argument of setBatteryCapacity; it stays 0 when the intent
     * carries no standard.
     */
    var mBatteryStandard = 0
    // 初始化蓝牙数据
    lateinit var mBaseCmd: BaseCmd
    /**
     * Both lateinit fields are assigned only in initView, so nothing may use them before that
     * runs.
     */
    lateinit var mTCBleAPI: TCBleAPI

    override fun layoutId(): Int = R.layout.activity_battery_standard_select

    override fun initView() {
        setStatusBarColor(R.color.main_bg)
        // May be null; the range defaults then stay, and the saved result gets a null standard
        // name and unit.
        val standard = intent.getParcelableExtra<BatteryStandBean>("battery_standard")

        mTCBleAPI = TCBleAPI.getDefault(this)
        mBaseCmd = BaseCmd(mTCBleAPI)
        mBaseCmd.setListener(object : BaseCmd.OnBleDataChangeListener {
            override fun onResult(cmd: Int, data: String) {
                when (cmd) {
                    // Reply to the capacity write. With a good tail the loading view stays up and
                    // stopCcaTest is sent. With a bad tail loading ends and an error toast is
                    // shown.
                    105 -> {
                        val isSuccess = mBaseCmd.isSuccessByTail(data)
                        if (isSuccess) {
                            mBaseCmd.stopCcaTest()
                        } else {
                            hideLoading()
                            ToastUtil.showShort(this@BatteryStandardSelectActivity, getString(R.string.write_data_error))
                        }
                    }
                    // Loading is hidden on any 106 reply. On a good head, parseBatteryData gets
                    // the value in the text field at that moment, not necessarily the value that
                    // was sent.
                    106 -> {
                        hideLoading()
                        val checkResponse = mBaseCmd.isSuccessByHead(data)
                        if (checkResponse) {
                            val result = mBaseCmd.parseBatteryData(findViewById<EditText>(R.id.et_value)!!.text.toString().trim(), data)
                            // The parsed result is tagged with type 0 and the standard's name and
                            // unit, then saved and passed on with to_main set to true.
                            result.type = 0
                            result.standard = standard?.standardName
                            result.unit = standard?.unit

                            DebugLog.debug("", result.toString())
                            TSApplication.setmIsStartHealth(true)
                            DaoManager.insertBatteryResult(result)
                            startActivity(Intent(this@BatteryStandardSelectActivity, TestResultsActivity::class.java)
                                    .putExtra("battery_result", result)
                                    .putExtra("to_main", true))
                        } else {
                            ToastUtil.showShort(this@BatteryStandardSelectActivity, R.string.tip_check_fail_retry)
                        }
                    }
                }
            }
        })

        if (standard != null) {
            mBatteryStandard = standard.id
            // The range, the unit labels and a starting value equal to the minimum all come from
            // the standard; the cursor is placed after that text.
            findViewById<TextView>(R.id.tv_content_title)!!.text = getString(R.string.tip_standard_unit, standard.unit)
            findViewById<EditText>(R.id.et_value)!!.setText(standard.minValue.toString())
            findViewById<EditText>(R.id.et_value)!!.setSelection(standard.minValue.toString().length)
            findViewById<TextView>(R.id.tv_unit)!!.text = standard.unit
            findViewById<TextView>(R.id.tv_min)!!.text = standard.minValue.toString() + standard.unit
            findViewById<TextView>(R.id.tv_max)!!.text = standard.maxValue.toString() + standard.unit
            maxBattery = standard.maxValue
            minBattery = standard.minValue
        }

        findViewById<EditText>(R.id.et_value)!!.addTextChangedListener(object : SimpleTextWatcher() {

            /**
             * This method is called to notify you that, somewhere within
             * `s`, the text has been changed.
             * It is legitimate to make further changes to `s` from
             * this callback, but be careful not to get yourself into an infinite
             * loop, because any changes you make will cause this method to be
             * called again recursively.
             * (You are not told where the change took place because other
             * afterTextChanged() methods may already have made other changes
             * and invalidated the offsets.  But if you need to know here,
             * you can use [Spannable.setSpan] in [.onTextChanged]
             * to mark your place and then look up from here where the span
             * ended up.
             */
            override fun afterTextChanged(s: Editable?) {
                // Only edits made while the field has focus move the seek bar; text set while it
                // is unfocused leaves the bar where it is.
                if (!findViewById<EditText>(R.id.et_value)!!.hasFocus()) {
                    return
                }
                if (TextUtils.isEmpty(s)) {
                    findViewById<SeekBar>(R.id.sb)!!.progress = 0
                } else {
                    val value = s.toString().trim().toInt()
                    // Values above the maximum pin the bar at 100, values below the minimum pin it
                    // at 0, and an empty field also gives 0.
                    if (value > maxBattery) {
                        findViewById<SeekBar>(R.id.sb)!!.progress = 100
                    } else {
                        if (value >= minBattery) {
                            // Linear map onto 0..100: with min 100 and max 2000, a value of 1050
                            // gives 950 * (100 / 1900) = 50.
                            val scale = (value - minBattery) * (100 / (maxBattery - minBattery).toFloat())
                            findViewById<SeekBar>(R.id.sb)!!.progress = scale.toInt()
                        } else {
                            findViewById<SeekBar>(R.id.sb)!!.progress = 0
                        }
                    }

                }
            }
        })


        findViewById<SeekBar>(R.id.sb)!!.setOnSeekBarChangeListener(object : SimpleSeekBarListener() {
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Each progress step is (max - min) / 100 units. With 100..2000 that is 19, so
                // progress 50 gives 19 * 50 + 100 = 1050, truncated to an Int.
                val imgBatteryInfo = (maxBattery - minBattery) / 100f
                val value = (imgBatteryInfo * findViewById<SeekBar>(R.id.sb)!!.progress + minBattery)
                findViewById<EditText>(R.id.et_value)!!.setText(value.toInt().toString())
                // Focus is dropped after the write, so later text changes made while unfocused do
                // not feed back into the bar.
                findViewById<EditText>(R.id.et_value)!!.clearFocus()
            }
        })

        findViewById<Button>(R.id.btn_next)!!.setOnClickListener(

                object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        val value = findViewById<EditText>(R.id.et_value)!!.text.toString().trim()
                        // An empty field shows a prompt, and a value outside
                        // minBattery..maxBattery shows the allowed range; nothing is sent in
                        // either case.
                        if (TextUtils.isEmpty(value)) {
                            ToastUtil.showShort(this@BatteryStandardSelectActivity, R.string.tip_enter_standard)
                        } else {
                            if (Integer.parseInt(value) < minBattery || Integer.parseInt(value) > maxBattery) {
                                ToastUtil.showShort(this@BatteryStandardSelectActivity, getString(R.string.tip_enter_suitable_value, minBattery, maxBattery))
                            } else {
                                showLoading()
                                // Loading stays visible until a failed 105 reply or any 106 reply
                                // hides it.
                                mBaseCmd.setBatteryCapacity(mBatteryStandard, Integer.parseInt(value))
                            }
                        }

                    }
                }
        )
    }

    override fun initData() {
    }

    override fun start() {
    }

    override fun showToolbar(): Boolean = true

    override fun setCenterTitle(): String? = getString(R.string.standard_select)
}
