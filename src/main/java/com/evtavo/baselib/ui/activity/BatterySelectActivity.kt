/*
 * Shows one of three single-choice lists (battery types, test standards or JIS capacities) and
 * drives a battery tester through each step of the selection. The screen reads its "type" extra
 * and fills a RecyclerView from the matching string array. On Next it either sends the choice to
 * the tester or opens the next screen. Tester replies arrive through one listener keyed by command
 * code: 103 moves from battery to standard, 104 reports a voltage shown in a dialog, and 105 and
 * 106 carry the capacity write and the test result, which is saved and opened in the results
 * screen. The adapter's selected position is shared state read by Next, the listener and
 * buildBatteryStandard.
 */
package com.evtavo.baselib.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.renvenix.baselib.R
import com.evtavo.baselib.base.BaseActivity
import com.evtavo.baselib.bean.BatteryStandBean
import com.evtavo.baselib.bean.DaoManager
import com.evratix.baseproject.base.TSApplication
import com.evratix.common.utils.MLog
import com.evratix.common.utils.StatusBarUtils
import com.evtavo.baselib.battery.api.TCBleAPI
import app.printer.battery.BatteryTester as BatteryTest
import app.printer.codec.CommonUtils
import app.printer.codec.ToastUtils2
import app.device.core.widget.ConfirmDialog

/**
 * Each of these properties runs findViewById on every access, and the !! throws if the layout
 * lacks the id.
 */
private val BatterySelectActivity.rv: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv)!!
private val BatterySelectActivity.tv_title: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_title)!!
private val BatterySelectActivity.iv_back: android.view.View get() = findViewById<android.view.View>(R.id.iv_back)!!
private val BatterySelectActivity.btn_next: android.view.View get() = findViewById<android.view.View>(R.id.btn_next)!!

class BatterySelectActivity : BaseActivity() {

    private lateinit var mAdapter: BatterySelectAdapter
    /**
     * Set only in initViews, true when the screen was opened with TYPE_BATTERY. It gates the
     * voltage dialogs in showConfirmDialog.
     */
    private var mIsBatterySelect = true

    private val mData0 = arrayOf(
        "26A17", "26A19", "30A19", "34A19", "26B17", "28B17", "28B19", "34B19",
        "34B19", "36B20", "38B19", "38B20", "40B19", "42B19", "44B19", "44B20",
        "46B24", "50B24", "55B24", "60B24", "65B24", "32C24", "48D26", "50D20",
        "55D23", "55D26", "65D23", "65D26", "65D31", "70D23", "75D23", "75D26",
        "75D31", "80D23", "80D26", "85D23", "85D26", "90D26", "95D31", "105D31",
        "110D26", "115D31", "95E41L", "100E41L", "105E41L", "110E41L", "115E41L",
        "120E41L", "130E41L"
    )

    private val mData0Value = arrayOf(
        "185", "185", "210", "245", "185", "195", "190", "240",
        "240", "260", "265", "265", "270", "290", "310", "300",
        "295", "325", "370", "390", "425", "195", "250", "310",
        "320", "290", "370", "370", "340", "420", "465", "450",
        "380", "500", "490", "530", "525", "560", "565", "655",
        "670", "740", "475", "505", "540", "575", "610", "635",
        "680", "400", "660", "330", "310", "610", "540", "645",
        "655", "720"
    )

    /**
     * Both are set in initViews before the listener is attached or any command is sent; touching
     * them earlier throws.
     */
    lateinit var mTCBleAPI: TCBleAPI
    lateinit var mBaseCmd: BatteryTest

    companion object {
        const val TYPE_BATTERY = 0
        const val TYPE_STANDARD = 1
        const val TYPE_JIS_STANDARD = 2

        /**
         * Opens a new instance of this screen. The reply to command 103 uses it to move from the
         * battery list to the standard list.
         */
        fun start(context: Context, type: Int) {
            val intent = Intent(context, BatterySelectActivity::class.java)
                .putExtra("type", type)
            context.startActivity(intent)
        }
    }

    /**
     * Turns the 1-based selection into the fields of the bean. For example, position 0 becomes
     * item 1, which gives "CCA", 2000 and 100, while position 5 becomes item 6, which gives "Ah",
     * 200 and 30. Item 3 and any item above 8 fall to the empty/zero defaults, but Next sends
     * position 2 to the JIS screen instead of calling this method.
     */
    private fun buildBatteryStandard(): BatteryStandBean {
        val selectItem = mAdapter.getSelectedPosition() + 1

        val type = when (selectItem) {
            1, 7, 8 -> "CCA"
            2, 4, 5 -> "A"
            6 -> "Ah"
            else -> ""
        }
        val teatCurrent = when (selectItem) {
            1, 4, 7, 8 -> 2000
            2, 5 -> 700
            6 -> 200
            else -> 0
        }
        val teatTime = when (selectItem) {
            1, 2, 4, 5, 7, 8 -> 100
            6 -> 30
            else -> 0
        }
        return BatteryStandBean(selectItem, mAdapter.getSelectedItem(), type, teatCurrent, teatTime)
    }

    /**
     * Any type other than the two named ones, including TYPE_JIS_STANDARD, loads the JIS list. The
     * adapter is rebuilt here, so its selection starts at -1.
     */
    private fun setupBatteryList(type: Int) {
        val batteryList = when (type) {
            TYPE_BATTERY -> resources.getStringArray(R.array.battery_list).toList()
            TYPE_STANDARD -> resources.getStringArray(R.array.battery_standard_list).toList()
            else -> resources.getStringArray(R.array.jis_battery_standard_list).toList()
        }

        rv.layoutManager = LinearLayoutManager(this)
        mAdapter = BatterySelectAdapter(batteryList)
        rv.adapter = mAdapter
    }

    private fun showConfirmDialog(
        title: String,
        msg: String,
        confirmStr: String,
        cancelStr: String,
        isNormal: Boolean
    ) {
        // Voltage dialogs are shown only on the battery-type screen; on the other screens the call
        // does nothing.
        if (!mIsBatterySelect) return
        val dialog = ConfirmDialog(this)
            .apply {
                setTitle(title)
                setMessage(msg)
                setConfirmText(confirmStr)
                setCancelText(cancelStr)
                setNormal(isNormal)
                setConfirmListener(ConfirmClickListener(this, this@BatterySelectActivity, title, msg, confirmStr, cancelStr, isNormal))
                setCancelListener(CancelClickListener(this))
            }
        // Skips show() while the activity is finishing, since a tester reply can arrive after the
        // user leaves.
        if (!isFinishing) dialog.show()
    }

    override fun getLayoutId() = R.layout.activity_battery_select

    override fun onRetryClick() {
    }

    override fun initData() {
    }

    override fun initViews() {
        // Sizes the status-bar spacer to the real status-bar height. Any exception is swallowed so
        // the rest of initViews still runs.
        try {
            val statusBar = findViewById<View>(R.id.title)!!.findViewById<View>(R.id.status_bar)!!
            val layoutParams = statusBar?.layoutParams
            layoutParams?.height = StatusBarUtils.getStatusBarHeight(this)
            statusBar.layoutParams = layoutParams
        } catch (e: Exception) {
        }
        mTCBleAPI = TCBleAPI.getDefault(this)
        mBaseCmd = BatteryTest(mTCBleAPI)

        // Responses from the tester, keyed by command code
        mBaseCmd.setListener(object : BatteryTest.ResultListener {
            override fun onResult(cmd: Int, cmdData: String) {
                // 103 answers setBatteryType. Only a successful tail opens the standard list; a
                // failure is only logged.
                if (cmd == 103) {
                    if (mBaseCmd.isSuccessByTail(cmdData)) {
                        start(this@BatterySelectActivity, TYPE_STANDARD)
                    } else {
                        MLog.d("robin:", "设置电池失败")
                    }
                } else if (cmd == 104) {
                    dismissLoadingDialog()
                    // The voltage is built from four two-character slices of the reply, at offsets
                    // 14 to 21, so a shorter reply throws here.
                    val voltage = mBaseCmd.parseVoltage(
                        cmdData
                            .substring(14, 16), cmdData
                            .substring(16, 18), cmdData
                            .substring(18, 20), cmdData
                            .substring(20, 22)
                    )
                    // Above 12.9 the dialog is non-normal: its confirm button retries the reading
                    // through ConfirmClickListener. At 12.9 or below, confirm only closes the
                    // dialog.
                    if (voltage > 12.9) {
                        showConfirmDialog(
                            getString(R.string.current_voltage, CommonUtils.formatDecimal(
                                voltage)
                            ),
                            getString(R.string.batteytype_voltagetitle3),
                            getString(R.string.retry_voltage),
                            getString(R.string.i_know_lib),
                            false
                        )
                    } else {
                        showConfirmDialog(
                            getString(R.string.current_voltage, CommonUtils.formatDecimal(
                                voltage)
                            ),
                            getString(R.string.batteytype_voltagetitle2),
                            getString(R.string.i_know_lib),
                            getString(R.string.cancel),
                            true
                        )
                    }
                } else if (cmd == 105) {
                    // 105 answers setBatteryCapacity. On success the loading dialog stays up while
                    // stopCcaTest runs; on failure it is dismissed and an error toast is shown.
                    if (mBaseCmd.isSuccessByTail(cmdData)) {
                        mBaseCmd.stopCcaTest()
                    } else {
                        dismissLoadingDialog()
                        ToastUtils2.showShortToast(
                            this@BatterySelectActivity,
                            getString(R.string.write_data_error)
                        )
                    }
                } else if (cmd == 106) {
                    dismissLoadingDialog()
                    if (mBaseCmd.isSuccessByHead(cmdData)) {
                        // The table value is looked up by the current selected position, so this
                        // relies on the JIS list still having a selection when the reply arrives.
                        val batteryTestData = mBaseCmd.parseBatteryData(
                            mData0Value[mAdapter.getSelectedPosition()], cmdData
                        )
                        batteryTestData.inputCCA = mAdapter.getSelectedItem()
                        batteryTestData.type = 0
                        batteryTestData.standard = getString(R.string.jis)
                        batteryTestData.unit = ""
                        // The result is stored before the results screen opens, and the health
                        // flag is set on the application.
                        DaoManager.insertBatteryResult(batteryTestData)
                        TSApplication.setmIsStartHealth(true)
                        startActivity(
                            Intent(this@BatterySelectActivity, TestResultsActivity::class.java)
                                .putExtra("battery_result", batteryTestData)
                                .putExtra("to_main", true)
                        )
                    } else {
                        ToastUtils2.showShortToast(
                            this@BatterySelectActivity, R.string
                                .tip_check_fail_retry
                        )
                    }
                }
            }
        })

        val type = intent.getIntExtra("type", 0)
        // Only the battery-type screen starts a reading on open; the loading dialog stays up until
        // reply 104 dismisses it.
        mIsBatterySelect = type == TYPE_BATTERY
        if (mIsBatterySelect) {
            showLoadingDialog()
            mBaseCmd.startCcaTest()
        }
        tv_title.text = when (type) {
            TYPE_BATTERY -> getString(R.string.battery_select)
            TYPE_STANDARD -> getString(R.string.battery_standard)
            else -> getString(R.string.standard_select)
        }
        iv_back.setOnClickListener { finish() }
        setupBatteryList(type)

        btn_next.setOnClickListener {
            // -1 means nothing has been tapped yet. Returning here keeps getSelectedItem and the
            // table lookups from indexing with -1.
            if (mAdapter.getSelectedPosition() == -1) {
                when (type) {
                    TYPE_BATTERY -> ToastUtils2.showShortToast(
                        this@BatterySelectActivity,
                        getString(R.string.tip_battery_select)
                    )

                    TYPE_STANDARD -> ToastUtils2.showShortToast(
                        this@BatterySelectActivity,
                        getString(R.string.tip_standard_select)
                    )

                    else -> ToastUtils2.showShortToast(
                        this@BatterySelectActivity,
                        getString(R.string.tip_capacity_select)
                    )
                }
                return@setOnClickListener
            }
            when (type) {
                // Battery types are sent 1-based. The screen only advances when reply 103 arrives.
                TYPE_BATTERY ->
                    mBaseCmd.setBatteryType(mAdapter.getSelectedPosition() + 1)

                TYPE_STANDARD -> {
                    // The third standard (position 2) reopens this screen in JIS mode and passes 3
                    // as "battery_standard". Every other standard opens the standard screen with
                    // the built bean.
                    if (mAdapter.getSelectedPosition() == 2) {
                        startActivity(
                            Intent(
                                this@BatterySelectActivity,
                                BatterySelectActivity::class.java
                            )
                                .putExtra("type", TYPE_JIS_STANDARD)
                                .putExtra("battery_standard", mAdapter.getSelectedPosition() + 1)
                        )
                    } else {
                        startActivity(
                            Intent(
                                this@BatterySelectActivity, BatteryStandardSelectActivity::class.java
                            )
                                .putExtra("battery_standard", buildBatteryStandard())
                        )
                    }
                }

                TYPE_JIS_STANDARD -> {
                    showLoadingDialog()
                    // Defaults to 0 when this screen was opened without the extra.
                    val standard = intent.getIntExtra("battery_standard", 0)
                    var capacity = mAdapter.getSelectedPosition()
                    // Positions up to 48 are sent as the index itself. Larger positions send the
                    // table value instead, e.g. position 49 sends 400.
                    if (capacity > 48) capacity = mData0Value[mAdapter.getSelectedPosition()].toInt()
                    mBaseCmd.setBatteryCapacity(standard, capacity)
                }
            }
        }
    }

    /**
     * Holds a single selection in mLastPosition and toggles the row checkboxes by hand, without
     * rebinding.
     */
    class BatterySelectAdapter(battery: List<String>?) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_battery_select, battery?.toMutableList()) {
        private var mLastPosition = -1

        override fun convert(holder: BaseViewHolder, item: String) {
            // Rebinding restores the checkbox from mLastPosition, so recycled rows do not keep a
            // stale check.
            holder.setText(R.id.tv_battery, item)
                .getView<CheckBox>(R.id.cb).isChecked = mLastPosition == holder.adapterPosition

            holder.itemView.setOnClickListener {
                if (mLastPosition != holder.adapterPosition) {
                    holder.getView<CheckBox>(R.id.cb).isChecked = true
                    // Unchecks the previously selected row if its view is available. The safe cast
                    // skips the step when no CheckBox is returned.
                    getViewByPosition(mLastPosition, R.id.cb).apply { (this as? CheckBox)?.isChecked = false }
                }
                mLastPosition = holder.adapterPosition
            }
        }

        /**
         * Throws when nothing is selected (-1), so callers check getSelectedPosition first.
         */
        fun getSelectedItem(): String { return data[mLastPosition] }
        fun getSelectedPosition(): Int { return mLastPosition }
    }

    private inner class ConfirmClickListener(private val dialog: ConfirmDialog, private val activity: BatterySelectActivity, private val title: String, private val msg: String, private val confirmStr: String, private val cancelStr: String, private val isNormal: Boolean) : View.OnClickListener {
        override fun onClick(view: View) {
            // The dialog closes only when the click comes from btnConfirm. When not in normal
            // mode, the confirm button requests a new voltage reading.
            if (view.id == R.id.btnConfirm) {
                dialog.dismiss()
                if (!isNormal) {
                    showLoadingDialog()
                    mBaseCmd.startCcaTest()
                }
            }
        }
    }

    private inner class CancelClickListener(private val dialog: ConfirmDialog) : View.OnClickListener {
        override fun onClick(view: View) {
            // Any click whose view id is not btnCancel leaves the dialog open.
            if (view.id == R.id.btnCancel) dialog.dismiss()
        }
    }
}
