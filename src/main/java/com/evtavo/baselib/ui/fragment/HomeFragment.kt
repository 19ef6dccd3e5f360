/*
 * Home screen that sends the user from four tiles to the battery, system or charging test pages,
 * or to the report list, after making sure a Bluetooth tester is connected. A test tile stores its
 * choice in mType and asks for location permission. Once permission is granted, connectOrScan
 * either opens the page, switches Bluetooth on and repeats the flow, or scans for a device whose
 * name starts with a known prefix and connects to it on a worker pool. Replies from BatteryTester
 * come back through onResult as state codes 100, 101 and 102, which hide the loading view, drive
 * the connect dialog or open the chosen page. initView must run before any click or onResume,
 * because it sets the lateinit fields.
 */
package com.evtavo.baselib.ui.fragment

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.evtavo.baselib.battery.api.TCBleAPI
import app.bluetooth.ThreadPools
import app.diag.datastream.LocationPermissionHelper
import app.printer.battery.BatteryTester
import app.printer.codec.ToastUtils2
import app.battery.core.dialog.BtConnectDialog
import com.evtavo.baselib.view.TipDialog
import com.renvenix.baselib.R
import com.evtavo.batterytest.base.BaseActivity
import app.battery.ui.base.BaseFragment
import com.evtavo.baselib.ui.activity.AllReportActivity
import com.evtavo.baselib.ui.activity.BatterySelectActivity
import com.evtavo.baselib.ui.activity.RechargeTestActivity
import com.evtavo.baselib.ui.activity.SystemTestActivity
import com.evratix.baseproject.base.TSApplication
import com.evratix.baseproject.model.widget.PreferencesManager
import com.evratix.baseproject.utils.FastClickUtil
import com.evratix.common.utils.MLog

class HomeFragment : BaseFragment()  , BatteryTester.ResultListener{

    /**
     * Set by each test tile before requestPermissions, so the permission callback and onResult
     * know which page to open later.
     */
    private  var mType = 0 //0 代表电池检测 1 代表系统测试 2 代表充电检测
    /**
     * Lazy lookups like this one need contentView to be inflated already; the !! throws if it is
     * read too early.
     */
    private val iv_top_state by lazy {
        contentView!!.findViewById<ImageView>(R.id.iv_top_state)!!
    }
    private lateinit var mTCBleAPI: TCBleAPI
    private lateinit var mBaseCmd: BatteryTester;

    private lateinit var mBtConnectDialog: BtConnectDialog


    override fun getLayoutId(): Int {
        return R.layout.fragment_home_battery_holder
    }

    companion object Factory {
        fun newInstance(args: Bundle) =
            HomeFragment().apply {
                arguments = args
            }
    }
    private val ll_test_battery by lazy {
        contentView!!.findViewById<View>(R.id.ll_test_battery)!!
    }
    private val ll_open_system_test by lazy {
        contentView!!.findViewById<View>(R.id.ll_open_system_test)!!
    }
    private val ll_charge_health by lazy {
        contentView!!.findViewById<View>(R.id.ll_charge_health)!!
    }
    private val ll_report by lazy {
        contentView!!.findViewById<View>(R.id.ll_report)!!
    }

    /**
     * Matches by prefix, so "BST360-A1" is accepted because it starts with "BST360", while
     * "MaxBat" is rejected; a null or empty name is rejected.
     */
    private fun isTargetDevice(device: String?): Boolean {
        if (TextUtils.isEmpty(device)) {
            return false
        }

        for (name in mDeviceNames) {
            if (device!!.startsWith(name)) {
                return true
            }
        }
        return false
    }


    private val mDeviceNames = arrayOf("BST360","MaxBattery","98963x","THINKEASY BT","91001")


    /**
     * Confirm shows loading and calls startTest, and the rest is finished in onResult; skip opens
     * the test page without sending anything to the tester.
     */
    private fun showTip() {
        var dialog = TipDialog(requireActivity())
        dialog.setTitle(getString(R.string.gofuwei))
        dialog.setSkipText(getString(R.string.skip))
        dialog.setMessage(getString(R.string.cfcsPoint))
        dialog.setConfirmListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                dialog.dismiss()
                (activity as BaseActivity).showLoading()
                mBaseCmd.startTest()
            }
        })
        dialog.setSkipListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                dialog.dismiss()
                openTestPage()
            }
        })
        dialog.show()
    }

    private fun openTestPage() {
        // Any value other than 0, 1 or 2 opens nothing.
        when(mType) {
            0 -> {
                BatterySelectActivity.start(requireActivity(), 0)
            }
            1 -> startActivity(Intent(activity, SystemTestActivity::class.java))
            2 -> startActivity(Intent(activity, RechargeTestActivity::class.java))
        }
    }

    private fun requestPermissions() {
        // Only onGranted is handled here, so a denied permission stops the flow silently.
        LocationPermissionHelper(this, false, object : LocationPermissionHelper.PermissionCallback {
            override fun onGranted() {
                connectOrScan()
            }
        })
    }

    private fun connectOrScan() {
        // Replaces the listener on each call, so only this fragment's dialog reacts to later state
        // changes.
        mTCBleAPI.setListener(object : TCBleAPI.BleStateListener {
            override fun onStateChanged(state: Int) {
                // Callbacks can arrive after the fragment is detached or the activity is closing;
                // showing the dialog then would touch a dead window.
                if (activity==null || requireActivity().isFinishing){ return }
                mBtConnectDialog.setState(state)
                mBtConnectDialog.show()
            }
        })
        if (mTCBleAPI.isConnected) {
            // The reset tip is shown only for the battery test, and only while the application's
            // health flag is set.
            if(mType == 0 && TSApplication.ismIsStartHealth()){
                showTip()
            }else {
                openTestPage()
            }
            return
        }

        // If Bluetooth is off and openBluetooth succeeds, the permission flow runs again and
        // returns here. An unsupported adapter falls through to the scan.
        if (mTCBleAPI.isBluetoothSupported) {
            if (!mTCBleAPI.isBluetoothEnabled) {
                if (mTCBleAPI.openBluetooth()) {
                    requestPermissions()
                }
                return
            }
        }

        MLog.d("robin:", "开始搜索蓝牙设备")
        mTCBleAPI.startLeScan(object : BluetoothAdapter.LeScanCallback {
            override fun onLeScan(device: BluetoothDevice, rssi: Int, scanRecord: ByteArray?) {
                var name = device.name
                // These three application flags are cleared for every scan result, including
                // devices that do not match.
                TSApplication.setmIsStartHealth(false)
                TSApplication.setmIsStartSystem(false)
                TSApplication.setmIsRecharged(false)
                if (isTargetDevice(name)) {
                    MLog.d("robin:","发现电瓶检测设备:name == " + device.name + "  mac==  " + device.address)
                    // Scanning stops at the first match, so only one connection attempt is
                    // started.
                    mTCBleAPI.stopScan(false)
                    // connectDevice runs on the send pool instead of inside the scan callback.
                    ThreadPools.getSendPool().execute(Runnable() {

                        var state = mTCBleAPI.connectDevice(device.address)
                        if(state) {
                            MLog.d("robin:","连接电瓶夹状态:${state}")
                            mBaseCmd.sendDataRequest()
                            // The preference is written only when connectDevice returns true.
                            PreferencesManager.getInstance(getAttachedContext()).put("IS_CONNECTED_BATTERY_TEST",true)
                        }
                    });
                }
            }
        })
    }
    /**
     * Sliding window of distinct characters. On a repeat, the window keeps only what follows the
     * earlier copy and then adds the new character. For "abcabcbb" the windows are a, ab, abc,
     * bca, cab, abc, cb and b, so the result is 3. An empty string skips the loop and returns 0.
     */
    fun lengthOfLongestUniqueRun(s: String) : Int{
        var max = 0
        var window = ""
        for(c in 0 .. s.length-1) {
            if(window.contains(s.get(c))) {
                if (max < window.length) max = window.length
                window = window.substring(window.indexOf(s.get(c)) + 1) + s.get(c)
            }else{
                window += s.get(c)
            }
        }
        return if (max<window.length) window.length else max
    }

    override fun initView() {
        // Every later call in this fragment uses these objects, and onResult receives the tester's
        // replies through the listener set here.
        mTCBleAPI = TCBleAPI.getDefault(requireActivity())
        mBaseCmd =  BatteryTester(mTCBleAPI)
        mBaseCmd.setListener(this)

        iv_top_state.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // The icon changes only when closeBluetooth or openBluetooth reports success, so a
                // failed toggle leaves it unchanged.
                if (mTCBleAPI.isBluetoothEnabled) {
                    if (mTCBleAPI.closeBluetooth()) {
                        iv_top_state.setImageResource(R.mipmap.navbar_ly_disabled)

                    }
                } else {
                    if (mTCBleAPI.openBluetooth()) {
                        iv_top_state.setImageResource(R.mipmap.navbar_ly_activation)
                    }
                }
            }
        })

        mBtConnectDialog = BtConnectDialog(requireActivity())
        // OK restarts the permission and connect flow; cancel drops the connection before it
        // closes the dialog.
        mBtConnectDialog.setOkListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                requestPermissions()
            }
        })
        mBtConnectDialog.setCancelListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                mTCBleAPI.closeConnection()
                mBtConnectDialog.dismiss()
            }
        })

        ll_test_battery.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                mType = 0
                requestPermissions()
            }
        })

        ll_open_system_test.setOnClickListener(object :View.OnClickListener {
            override fun onClick(p0: View?) {
                mType = 1
                requestPermissions()
            }
        })
        ll_charge_health.setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                mType = 2
                requestPermissions()
            }
        })
        ll_report.setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                // Only the report tile ignores rapid repeat taps.
                if(FastClickUtil.isFastClick()) return
                startActivity(Intent(context, AllReportActivity::class.java))
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // The Bluetooth state may have changed while the screen was hidden, so the icon is
        // refreshed on each resume.
        if (mTCBleAPI.isBluetoothEnabled) {
            iv_top_state.setImageResource(R.mipmap.navbar_ly_activation)
        } else {
            iv_top_state.setImageResource(R.mipmap.navbar_ly_disabled)
        }
    }

    fun onStateCleared() {

    }

    override fun onResult(state :Int,cmdData: String) {

        // Code 100: a successful tail clears the health flag, so the next battery test skips the
        // reset tip. Loading is hidden either way.
        if(state == 100){
            if(mBaseCmd.isSuccessByTail(cmdData)) {
                MLog.d("robin:","复位成功:")
                TSApplication.setmIsStartHealth(false)
                ToastUtils2.showShortToast(activity,getString(R.string.hardware_reset_success))
            }
            (activity as BaseActivity).hideLoading()
        }else if (state == 101){
            if(mBaseCmd.isSuccessByTail(cmdData)) {
                // The stopTest call runs 1500 ms later through the tile view's message queue.
                ll_test_battery.postDelayed({
                    mBaseCmd.stopTest();
                }, 1500)
            }else{
                ToastUtils2.showShortToast(activity,getString(R.string.connect_error_hint))
                (activity as BaseActivity).hideLoading()
                mTCBleAPI.closeConnection()
                // After a failed reply, the dialog is put in state 1 once the connection is
                // closed.
                mBtConnectDialog.setState(1)
            }
        }else if(state == 102){
            // Code 102 always hides loading and dismisses the dialog, but only a successful tail
            // opens the chosen page.
            if(mBaseCmd.isSuccessByTail(cmdData)) {
                MLog.d("robin:","上下机连接正常:")
                (activity as BaseActivity).hideLoading()
                mBtConnectDialog.dismiss()
                openTestPage()
            }else{
                (activity as BaseActivity).hideLoading()
                mBtConnectDialog.dismiss()
            }
        }
    }

}
