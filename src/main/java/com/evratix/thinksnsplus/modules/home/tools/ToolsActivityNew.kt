/*
 * Presents a tools screen and handles taps on the ids passed to the base constructor, which are
 * the same ids onClick dispatches on. Those taps lead to the flashlight, tire-pressure (TPMS),
 * battery clip, coverage lookup, repair info, acceleration test and two OBD Bluetooth entries.
 * init dereferences the views bound in inflateId with !!, registers a Bluetooth receiver, restores
 * the saved flashlight state and asks the view model for the open state. setObserver turns that
 * open state into the visibility of the OBD900 tile and spacer. Most entries depend on the
 * "serialNo" preference, and users without one are routed to SnRegsterDialog variants.
 */
package com.evratix.thinksnsplus.modules.home.tools

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.renvenix.diagnose.Activity.Bluetooth.BluetoothTcarActivity
import com.renvenix.diagnose.Activity.diagnose.adapter.IBuyDiagDialogService
import com.renvenix.diagnose.activity.elm.GadgetOBDActivity
import com.renvenix.diagnose.activity.serialnumber.SnListActivity
import com.renvenix.diagnose.activity.serialnumber.SnTpmsRegisterActivity
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.evtavo.baselib.ui.activity.HomeActivity
import com.us.evtavo.R
import com.fenrerix.video.R as VideoR
import com.evratix.baseproject.baselib.base.BaseToolBarActivity
import com.evratix.baseproject.bluetooth.BluetoothServiceManager
import com.evratix.baseproject.statistics.MessageBean
import com.evratix.baseproject.statistics.StatisticsUtils
import com.renvenix.framework.utils.language.LanguageUtils
import com.evratix.common.base.BaseApplication
import com.evratix.common.bean.DeviceListBean
import com.evratix.common.config.ApplicationConfig
import com.evratix.common.utils.EaseDeviceUtils
import com.evratix.common.utils.MLog
import com.evratix.common.utils.NetUtils
import com.evratix.common.utils.SharePreferenceUtils
import com.evratix.thinksnsplus.SnRegsterDialog
import com.evratix.thinksnsplus.modules.home.acceleration.AccelerationTimerActivity
import com.evratix.thinksnsplus.modules.home.tpms.TpmsConnectDialog
import com.evratix.thinksnsplus.modules.settings.aboutus.CustomWEBActivity
import com.evratix.thinksnsplus.utils.DemoTpmsUtils

import app.diag.datastream.DeviceTypeUtils
import app.diag.datastream.LocationPermissionHelper
import app.dialog.PermissionDialog
import com.renvenix.framework.cache.PreferenceHelper
import app.diag.soft.TpmsManager
import app.core.link.ConnectionManager
import app.diag.soft.SoftDataManager
import com.evratix.thinksnsplus.BuyDiagServiceImpl
import app.openstate.ToolsViewModel
import app.config2.StringUtils2

/**
 * 工具箱页面
 */
class ToolsActivityNew : BaseToolBarActivity<ToolsViewModel>(R.layout.fragment_tools,
    intArrayOf(R.id.diagnose_main_flash, R.id.diagnose_main_repair_info,
        R.id.diagnose_main_tpms, R.id.diagnose_main_easy, R.id.diagnose_main_coverage_list,
        R.id.thinkobd_900, R.id.elm_327, R.id.diagnose_main_speed)
) {

    /**
     * Bound in inflateId; this icon and toggleIcon are always switched together between their on
     * and off images, in init and in toggleFlashlight.
     */
    var flashlightIcon: ImageView? = null
    var toggleIcon: ImageView? = null
    /**
     * Mirrors the "sharepreference_flash_light_state" preference: init reads it, and
     * toggleFlashlight flips it and writes it back.
     */
    private var flashlightOn = false
    /**
     * Written only by bluetoothReceiver and read only by startDiagnoseEntry, where it decides
     * between the Bluetooth connect screen and the acceleration timer.
     */
    private var bluetoothConnected = false
    var flashLayout: RelativeLayout? = null
    /**
     * Shown only when isThinkDriver() is true; see init.
     */
    var speedLayout: RelativeLayout? = null
    /**
     * Its visibility is driven only by mODBControlLiveData in setObserver.
     */
    var thinkObd900Layout: RelativeLayout? = null
    /**
     * Spacer whose visibility is set in init and then again by the observer in setObserver, both
     * times depending on isThinkDriver().
     */
    var space: View? = null

    /**
     * 0 = obd900
     * 1 = ELM327
     */
    val obd900Mode = 0

    val deviceType = 1
    /**
     * Extra key for GadgetOBDActivity; the thinkobd_900 tile puts 0 and the elm_327 tile puts 1,
     * matching the numbering noted on obd900Mode.
     */
    val bluetoothStateKey = "BLUETOOTH_STATE"


    /**
     * Opens the TPMS gun diagnose when the current device type supports it.
     * Returns false without doing anything otherwise.
     */
    private fun connectSyteVex(): Boolean {
        // Any one of the three type checks is enough. isThinkDriver() is accepted here but not in
        // hasConnectedDevices, so on a device where only isThinkDriver() holds this opens diagnose
        // while hasConnectedDevices returns false.
        if (DeviceTypeUtils.isCurrentSnValid() || DeviceTypeUtils.isThinkMini() || DeviceTypeUtils.isThinkDriver()) {
            // Get TPMS gun serial from preferences, or use empty string if not available
            val gunSerialNo = PreferenceHelper.getInstance(this)
                .getString("SyteVexSerialNo", "")

            // A new TpmsManager is created on each call, and the serial read above is passed as
            // read, with no emptiness check.
            val tpmsManager = TpmsManager()
            // noDiag is cleared only after openDiagnose returns. The demo path in
            // showBuyDiagDialog sets the same flag to true instead.
            tpmsManager.openDiagnose(this, gunSerialNo)

            // Set noDiag = false after connecting diagnostic
            ApplicationConfig.noDiag = false
            return true
        }
        return false
    }

    /**
     * Binds the views used by init, toggleFlashlight and setObserver; flashlightIcon comes from
     * the R.id.obd_icon view.
     */
    override fun inflateId() {
        flashlightIcon = findViewById(R.id.obd_icon)
        toggleIcon = findViewById(R.id.toggle_icon)
        flashLayout = findViewById(R.id.diagnose_main_flash)
        speedLayout = findViewById(R.id.diagnose_main_speed)
        thinkObd900Layout = findViewById(R.id.thinkobd_900)
        space = findViewById(R.id.space)
    }

    override fun init() {
        // Registered first, so link broadcasts that arrive while this screen lives update
        // bluetoothConnected; onDestroy unregisters it.
        registerBluetoothReceiver()
        // The speed tile and the spacer are mutually exclusive here: isThinkDriver() shows the
        // speed tile and hides the spacer, otherwise the reverse.
        if (DeviceTypeUtils.isThinkDriver()) {
            speedLayout!!.visibility = View.VISIBLE
            space!!.visibility = View.GONE
        } else {
            speedLayout!!.visibility = View.GONE
            space!!.visibility = View.VISIBLE
        }
        // The answer arrives through mODBControlLiveData in setObserver, whose handler sets space
        // again and may replace the value chosen just above.
        mViewModel.checkOpenState()
        //手电筒默认关闭
        flashlightOn =
            SharePreferenceUtils.getBoolean(this, "sharepreference_flash_light_state", false)
        // Only the icons are set from the saved value here; changeFlashLight is called only from
        // toggleFlashlight.
        if (flashlightOn) {
            flashlightIcon!!.setImageResource(VideoR.mipmap.index_carmain_flashlight_open)
            toggleIcon!!.setImageResource(VideoR.mipmap.light_on)
        } else {
            flashlightIcon!!.setImageResource(VideoR.mipmap.index_carmain_flashlight)
            toggleIcon!!.setImageResource(VideoR.mipmap.light_off)
        }
    }

    override fun onClick(view: View) {
        super.onClick(view)
        // Read once per tap and shared by the repair-info gate and the coverage branch below.
        val sn = PreferenceHelper.getInstance(this)
            .getString("serialNo")
        //无sn码弹窗登录
        if (view.id == R.id.diagnose_main_repair_info && StringUtils2.isEmpty(sn)) {
            showSnRegisterDialog()
            return
        }
        when (view.id) {
            R.id.diagnose_main_flash ->              //闪光灯
                toggleFlashlight()

            R.id.diagnose_main_tpms ->              //胎压监测
            {
                StatisticsUtils.click("key_home_tpms")
                // Decision order once location permission is granted: with no stored TPMS serial
                // and no filtered devices, the register dialog opens. Otherwise, if
                // hasConnectedDevices holds, connectSyteVex is tried with showTpmsConnectDialog as
                // the fallback. Failing both, the buy dialog opens. Example: stored serial empty
                // and filteredDevices null gives hasTpmsDevice false, so showSnRegisterDialog2
                // runs.
                LocationPermissionHelper(
                    this, object : LocationPermissionHelper.PermissionCallback {
                        override fun onGranted() {
                            if (!hasTpmsDevice()) {
                                //胎压没sn码或没展示序列号
                                showSnRegisterDialog2()
                            }
                            // 判断有无胎压设备
                            else if (hasConnectedDevices()) {
                                // 有胎压设备，连接主机再启动
                                if (!connectSyteVex()) {
                                    showTpmsConnectDialog()
                                }
                            } else {
                                showBuyDiagDialog()
                            }
                        }
                    })
            }

            R.id.diagnose_main_easy ->              //电池电夹
            {
                // Opens HomeActivity directly, with no serial or Bluetooth check.
                StatisticsUtils.click("key_home_battery_clip")
                startActivity(
                    Intent(
                        this@ToolsActivityNew,
                        HomeActivity::class.java
                    )
                )
            }

            R.id.diagnose_main_coverage_list ->              //覆盖车型查询
            {
                // Both URLs append commercial by concatenating the Boolean false; without a stored
                // serial a fixed sn value is sent instead of the user's.
                if (!TextUtils.isEmpty(sn)) {
                    //有sn码
                    CustomWEBActivity.startWeb(this,
                        "https://h5.vendor.example/coveragetk/all?sn=" + sn + "&commercial=" + false,
                        getString(VideoR.string.coverage_list))
                } else {
                    //无sn码
                    CustomWEBActivity.startWeb(this,
                        "https://h5.vendor.example/coveragetk/all?sn=97986&commercial=" + false,
                        getString(VideoR.string.coverage_list))
                }
                StatisticsUtils.click("key_home_coverage_list")
            }

            R.id.diagnose_main_repair_info ->              //维修信息
            {
                // The lang parameter comes from LanguageUtils.getLanguage() on each tap; no serial
                // is sent on this path.
                val repairInfoUrl = ("http://learning.vendor.example/#/diagnosticstudy?logintype=androidapp&lang="
                    + LanguageUtils.getLanguage() + "&em=SampleApp")
                CustomWEBActivity.startWeb(this, repairInfoUrl, getString(VideoR.string.repair_info))
                StatisticsUtils.click("key_home_reports")
            }

            R.id.diagnose_main_speed ->              //加速测试
            {
                handleAccelerationRequest()
            }

            R.id.thinkobd_900 ->              //obd900
            {
                // When Bluetooth is off, only the system enable request is shown and the tap ends,
                // so the user must tap again after enabling. This branch leaves ENTER_TYPE at
                // whatever onResume last set, which is 0.
                if (!ensureBluetoothEnabled()) return
                val intent = Intent(
                    this@ToolsActivityNew,
                    GadgetOBDActivity::class.java
                )
                intent.putExtra(bluetoothStateKey, 0)
                startActivity(intent)
            }

            R.id.elm_327 ->              //OBD2
            {
                if (!ensureBluetoothEnabled()) return
                // Set just before launching; onResume puts it back to 0 when the user returns, so
                // a later thinkobd_900 tap does not inherit 1.
                BluetoothServiceManager.ENTER_TYPE = 1
                val intent = Intent(
                    this@ToolsActivityNew,
                    GadgetOBDActivity::class.java
                )
                intent.putExtra(bluetoothStateKey, 1)
                startActivity(intent)
            }

            else -> {}
        }
    }

    /**
     * Keeps bluetoothConnected and DiagnoseConstants.driviceConnStatus in step with link events.
     * Adapter off, adapter turning off and ACL disconnect all run the same teardown on the
     * ConnectionManager singleton. The custom success action is the only event that sets both
     * flags to true.
     */
    var bluetoothReceiver: BroadcastReceiver? = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                BluetoothAdapter.ACTION_STATE_CHANGED -> {
                    // A missing extra yields -1, which matches no branch below, so such an intent
                    // is ignored.
                    val state = intent.getIntExtra(
                        BluetoothAdapter.EXTRA_STATE,
                        -1
                    )
                    when (state) {
                        BluetoothAdapter.STATE_TURNING_OFF, BluetoothAdapter.STATE_OFF -> {
                            MLog.e("jdoe", "首页广播  蓝牙状态已经关闭 》》》》》》》》》》》")
                            DiagnoseConstants.driviceConnStatus = false
                            // 断开蓝牙
                            ConnectionManager.getInstance().closeConnection()
                            ConnectionManager.getInstance().release()
                            bluetoothConnected = false
                        }

                        // Switching Bluetooth on only logs; the connected flags wait for the
                        // custom success broadcast.
                        BluetoothAdapter.STATE_ON -> {
                            MLog.e("jdoe", "首页广播  蓝牙状态已经打开 》》》》》》》》》》》")
                        }
                    }
                }

                "action.bt.device.con.success" -> {
                    // Reached only for the custom action string added in
                    // registerBluetoothReceiver; both literals must stay identical or the
                    // connected flags never turn true.
                    MLog.e("jdoe", "首页广播  蓝牙连接成功 》》》》》》》》》》》")
                    DiagnoseConstants.driviceConnStatus = true
                    bluetoothConnected = true
                }

                BluetoothDevice.ACTION_ACL_DISCONNECTED -> {
                    MLog.e("jdoe", "首页广播  蓝牙断开连接 》》》》》》》》》》》")
                    DiagnoseConstants.driviceConnStatus = false
                    // 断开蓝牙
                    ConnectionManager.getInstance().closeConnection()
                    ConnectionManager.getInstance().release()
                    bluetoothConnected = false
                }
            }
        }
    }

    /**
     * The three actions added here are exactly the ones onReceive handles; adding a case there
     * needs a matching addAction here.
     */
    private fun registerBluetoothReceiver() {
        val filter = IntentFilter()
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        filter.addAction("action.bt.device.con.success")
        registerReceiver(bluetoothReceiver, filter)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration made in init.
        bluetoothReceiver?.let { unregisterReceiver(it) }
    }

    override fun onResume() {
        super.onResume()
        // Runs each time the screen regains focus, undoing the 1 set by the elm_327 branch.
        BluetoothServiceManager.ENTER_TYPE = 0
    }

    /**
     * True when the stored TPMS serial is non-empty or filteredDevices has at least one entry; a
     * null list falls through ?: to false.
     */
    private fun hasTpmsDevice(): Boolean {
        return (!TextUtils.isEmpty(PreferenceHelper.getInstance(this).getString("SyteVexSerialNo", ""))
                || SoftDataManager.getInstance().filteredDevices?.size?.let {
            it > 0
        } ?: false)
    }

    /**
     * Uses three API tiers, which must list the same permissions as getRequiredPermissions. From
     * API 33 any of the three media permissions or the two Bluetooth ones missing gives true. On
     * API 31 and 32 the tier is storage plus Bluetooth. Below that it is location plus storage.
     */
    fun isPermissionMissing(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            !mRxPermissions.isGranted(Manifest.permission.READ_MEDIA_IMAGES) ||
                            !mRxPermissions.isGranted(Manifest.permission.READ_MEDIA_AUDIO) ||
                            !mRxPermissions.isGranted(Manifest.permission.READ_MEDIA_VIDEO) ||
                            !mRxPermissions.isGranted(Manifest.permission.BLUETOOTH_CONNECT) ||
                            !mRxPermissions.isGranted(Manifest.permission.BLUETOOTH_SCAN)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            !mRxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                            !mRxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE) ||
                            !mRxPermissions.isGranted(Manifest.permission.BLUETOOTH_CONNECT) ||
                            !mRxPermissions.isGranted(Manifest.permission.BLUETOOTH_SCAN)
        } else {
            !mRxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION) ||
                            !mRxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION) ||
                            !mRxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                            !mRxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    /**
     * Passed as varargs to mRxPermissions.request in showPermissionDialog; keep each tier equal to
     * the one in isPermissionMissing.
     */
    fun getRequiredPermissions(): Array<String> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN
            )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN
            )
        } else {
            arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
    }

    /**
     * Branches only on SoftDataManager.loadStatus; a value other than 102 to 105 does nothing
     * beyond the click statistic. With 103 and an existing connection, permissions are checked
     * first. With 103 and no connection, startDiagnoseEntry runs without a permission check.
     */
    fun handleAccelerationRequest() {
        StatisticsUtils.click("key_tool_acceleration")
        if (SoftDataManager.getInstance().loadStatus == 103) {
            val connectionManager: ConnectionManager = ConnectionManager.getInstance()
            if (connectionManager.connection != null) {
                // 已连接，进行权限检查
                if (isPermissionMissing()) {
                    showPermissionDialog()
                } else {
                    startDiagnoseEntry()
                }
            } else {
                startDiagnoseEntry()
            }
        } else if (SoftDataManager.getInstance().loadStatus == 105 && NetUtils.netIsConnected(BaseApplication.getContext())) {
            // 重新加载数据
            val sn =
                PreferenceHelper.getInstance(this).getString("serialNo")
            // This method does not observe the result of loadAllCars; a later tap re-evaluates
            // loadStatus.
            showCenterLoading(VideoR.string.loading, true)
            SoftDataManager.getInstance().loadAllCars(sn)
        } else if (SoftDataManager.getInstance().loadStatus == 105) {
            showSnackErrorMessage(getString(VideoR.string.err_net_not_work))
        } else if (SoftDataManager.getInstance().loadStatus == 102) {
            // Only shows the loading view; nothing here starts or waits for a load.
            showCenterLoading(VideoR.string.loading, true)
        } else if (SoftDataManager.getInstance().loadStatus == 104) {
            showSnackErrorMessage(getString(VideoR.string.load_soft_list_failed))
        }
    }

    /**
     * Checks run in order: an empty serial opens the register dialog before the Bluetooth flag is
     * looked at, and the timer opens only when both checks pass.
     */
    private fun startDiagnoseEntry() {
        val sn = PreferenceHelper.getInstance(this).getString("serialNo")
        when {
            StringUtils2.isEmpty(sn) -> {
                showSnRegisterDialog()
            }

            // bluetoothConnected only becomes true on the "action.bt.device.con.success"
            // broadcast, so right after this screen opens it is false even if a link already
            // exists, and the user is sent to BluetoothTcarActivity.
            !bluetoothConnected -> {
                startActivityForResult(
                    Intent(this, BluetoothTcarActivity::class.java),
                    1001
                )
            }

            else -> {
                startActivity(Intent(this, AccelerationTimerActivity::class.java))
            }
        }
    }

    /**
     * Mode 1 dialog: result 1 opens SnListActivity with flag "1", result 4 starts the TPMS demo,
     * and any other result does nothing.
     */
    fun showSnRegisterDialog() {
        val registerDialog =
            SnRegsterDialog(
                this,
                1,
                object :
                    SnRegsterDialog.OnSnRegisterListener {
                    override fun onSnRegister(isRegister: Int) {
                        if (isRegister == 1) {
                            startActivity(
                                Intent()
                                    .setClass(this@ToolsActivityNew, SnListActivity::class.java)
                                    .putExtra(
                                        "flag",
                                        "1"
                                    )
                            )
                        } else if (isRegister == 4) {
                            DemoTpmsUtils.startDemo(this@ToolsActivityNew)
                        }
                    }
                })
        registerDialog.show()
    }

    /**
     * Mode 5 dialog: every result, whatever its value, opens SnListActivity with flag "1".
     */
    fun showSnListDialog() {
        val registerDialog =
            SnRegsterDialog(
                this,
                5,
                object :
                    SnRegsterDialog.OnSnRegisterListener {
                    override fun onSnRegister(isRegister: Int) {
                        startActivity(
                            Intent()
                                .setClass(this@ToolsActivityNew, SnListActivity::class.java)
                                .putExtra(
                                    "flag",
                                    "1"
                                )
                        )
                    }
                })
        registerDialog.show()
    }

    /**
     * The loop variable is never inspected, so the result is true exactly when deviceList is
     * non-null and non-empty and either type check holds.
     */
    private fun hasConnectedDevices(): Boolean {
        // Checks whether the device list holds any entry while the device type supports TPMS
        if (SoftDataManager.getInstance().deviceList != null && SoftDataManager.getInstance().deviceList.size > 0) {
            for (device in SoftDataManager.getInstance().deviceList) {
                if (DeviceTypeUtils.isCurrentSnValid() ||
                    DeviceTypeUtils.isThinkMini()
                ) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Only selected == 1 acts. isThinkDriver() calls connectSyteVex and ignores its return value;
     * any other device sets noDiag to true before starting the TPMS demo.
     */
    fun showBuyDiagDialog() {
        BuyDiagServiceImpl().showBuyDialog(this,
            object : IBuyDiagDialogService.OnBuyResultListener {
                override fun onBuyResult(selected: Int) {
                    if (selected == 1) {
                        if (DeviceTypeUtils.isThinkDriver()) {
                            connectSyteVex()
                        } else {
                            ApplicationConfig.noDiag = true
                            DemoTpmsUtils.startTpms(this@ToolsActivityNew)
                        }
                    }
                }
            })
    }

    fun showTpmsConnectDialog() {
        // Uses the same filter as hasConnectedDevices, and that check does not depend on the
        // device. So the dialog gets either every entry of deviceList or none.
        val deviceList = ArrayList<DeviceListBean>()
        if (SoftDataManager.getInstance().deviceList != null && SoftDataManager.getInstance().deviceList.size > 0) {
            for (device in SoftDataManager.getInstance().deviceList) {
                if (DeviceTypeUtils.isCurrentSnValid() ||
                    DeviceTypeUtils.isThinkMini()
                ) {
                    deviceList.add(device)
                }
            }
        }
        val tpmsConnectDialog = TpmsConnectDialog(this, deviceList,
            object : TpmsConnectDialog.Callback {
                override fun callback() {
                    // Shows the centered loading view with an empty message when the dialog
                    // reports back.
                    showCenterLoading("")
                }
            })
        tpmsConnectDialog.show()
    }

    /**
     * Same mode 1 dialog as showSnRegisterDialog, but given the TPMS message, image and
     * applyDemoState(false) before show. Here result 1 opens SnTpmsRegisterActivity and result 4
     * is ignored.
     */
    fun showSnRegisterDialog2() {
        val registerDialog =
            SnRegsterDialog(
                this,
                1,
                object :
                    SnRegsterDialog.OnSnRegisterListener {
                    override fun onSnRegister(isRegister: Int) {
                        if (isRegister == 1) {
                            startActivity(
                                Intent()
                                    .setClass(
                                        this@ToolsActivityNew,
                                        SnTpmsRegisterActivity::class.java
                                    )
                            )
                        }
                    }
                })
        registerDialog.showMessage(getString(VideoR.string.buy_tpms_device_tips))
        registerDialog.showImage(VideoR.mipmap.icon_activation_tpms_dialog)
        registerDialog.applyDemoState(false)
        registerDialog.show()
    }

    /**
     * Uses mode 2 and is reached only from handleAccelerationRequest once a connection exists. A
     * grant goes straight to startDiagnoseEntry, so loadStatus is not checked again.
     */
    private fun showPermissionDialog() {
        val permissionRequest = PermissionDialog(this, 2,
            object : PermissionDialog.PermissionCallback {
                override fun onConfirm() {
                    mRxPermissions.request(*getRequiredPermissions()).subscribe { granted ->
                        if (granted) {
                            startDiagnoseEntry()
                        } else {
                            // 引导用户去设置页面开启权限
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            val uri = Uri.fromParts("package", packageName, null)
                            intent.data = uri
                            try {
                                startActivity(intent)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }

                // Cancelling leaves the acceleration request unstarted.
                override fun cancel() {}
            })
        permissionRequest.show()
    }

    /**
     * Flips flashlightOn, swaps both icons and calls changeFlashLight with the new value. It then
     * records the click with name set to on or off. The state is saved after either branch so that
     * init restores the icons next time.
     */
    private fun toggleFlashlight() {
        if (!flashlightOn) {
            flashlightOn = true
            flashlightIcon!!.setImageResource(VideoR.mipmap.index_carmain_flashlight_open)
            toggleIcon!!.setImageResource(VideoR.mipmap.light_on)
            EaseDeviceUtils.changeFlashLight(flashlightOn, this@ToolsActivityNew)
            val messageBean = MessageBean()
            messageBean.vin = ""
            messageBean.status = ""
            messageBean.errorMsg = ""
            messageBean.name = "开启"
            StatisticsUtils.click("key_tool_flashlight", messageBean)
        } else {
            flashlightOn = false
            flashlightIcon!!.setImageResource(VideoR.mipmap.index_carmain_flashlight)
            toggleIcon!!.setImageResource(VideoR.mipmap.light_off)
            EaseDeviceUtils.changeFlashLight(flashlightOn, this@ToolsActivityNew)
            val messageBean = MessageBean()
            messageBean.name = "关闭"
            messageBean.vin = ""
            messageBean.status = ""
            messageBean.errorMsg = ""
            StatisticsUtils.click("key_tool_flashlight", messageBean)
        }
        SharePreferenceUtils.saveBoolean(
            this@ToolsActivityNew,
            "sharepreference_flash_light_state",
            flashlightOn
        )
    }

    override fun setObserver() {
        super.setObserver()
        // Worked cases: isThinkDriver() with true shows the tile and hides the spacer;
        // isThinkDriver() with false hides the tile and shows the spacer. Otherwise true shows
        // both and false hides both. Safe calls are used here, unlike the !! calls in init.
        mViewModel.mODBControlLiveData.observe(this) {
            if (it) {
                thinkObd900Layout?.visibility = View.VISIBLE
                space?.visibility = if (DeviceTypeUtils.isThinkDriver()) View.GONE else View.VISIBLE
            } else {
                thinkObd900Layout?.visibility = View.GONE
                space?.visibility = if (DeviceTypeUtils.isThinkDriver()) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * The title comes from the video module's string resources.
     */
    override fun setTitle(): String {
        return getString(VideoR.string.mine_tv_user_small_tools)
    }

    /**
     * Returns false right after firing the system enable request; the caller then stops, and the
     * original tap is not resumed once Bluetooth comes on.
     */
    private fun ensureBluetoothEnabled(): Boolean {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        if (!adapter.isEnabled) {
            // 请求开启蓝牙
            startActivity(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
            return false
        }
        return true
    }

}
