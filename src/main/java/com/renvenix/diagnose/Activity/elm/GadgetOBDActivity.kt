/*
 * Shows saved diagnostic reports grouped by month and lets the user connect an OBD900-style or ELM
 * Bluetooth device to receive new report data. The BLUETOOTH_STATE extra is read into type and
 * picks the flavour: it decides the title, the toolbar icon, the report type passed to loadReports
 * and which Bluetooth controller onClick sets up. Reports are fetched page by page through the
 * view model, and its LiveData feeds notifyReportList, which merges each page into the tree
 * adapter. For OBD900, raw bytes from BluetoothController build up in hexString until a full
 * packet is framed and sent to the view model; the report URL that comes back opens in a WebView.
 * onResume resets paging and marks Bluetooth for setup again, because onPause and onDestroy stop
 * both controllers and unregister the receiver.
 */
package com.renvenix.diagnose.activity.elm

import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.tbruyelle.rxpermissions3.RxPermissions
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.renvenix.data.beans.OBD900ReportListBean
import com.renvenix.diagnose.Activity.WebViewActivity
import com.renvenix.diagnose.activity.elm.adapter.NodeAdapter
import com.renvenix.diagnosemodule.utils.ByteHexHelper
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.evratix.baseproject.baselib.base.BaseToolBarActivity
import com.evratix.baseproject.bluetooth.BleBroadcastReceiver
import com.evratix.baseproject.bluetooth.BluetoothController
import com.evratix.baseproject.bluetooth.elm.ELMBluetoothController
import com.evratix.common.utils.MLog
import com.evratix.common.utils.TimeUtils
import com.evratix.thinksnsplus.modules.settings.aboutus.CustomWEBActivity
import com.us.evtavo.R
import app.main.diag.ui.report.viewmodel.ObdReportViewModel
import app.diag.datastream.LocationPermissionHelper
import app.report.node.ReportChildNode
import app.report.node.ReportGroupNode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * R.id.rl_transfer is handed to the base class and is the only id that onClick handles here.
 */
class GadgetOBDActivity : BaseToolBarActivity<ObdReportViewModel>(R.layout.activity_gadget_obd, intArrayOf(R.id.rl_transfer)),OnRefreshLoadMoreListener {
    var blueToothOBD900ConnectionDialog: BlueToothConnectionDialog? = null
    var registerOBD900BroadcastReceiver: BleBroadcastReceiver? = null
    /**
     * Set to the chosen device's name only by the OBD900 dialog callback and not read elsewhere in
     * this class.
     */
    var deviceSn :String?=""
    var adapter: NodeAdapter? = null
    /**
     * Copy of the BLUETOOTH_STATE extra: 0 means the OBD900 flow, and any other value the ELM
     * flow, for item clicks and report loading.
     */
    var type = 0
    /**
     * Stops initBluetooth or initELMBluetooth from running again on repeated taps; onResume sets
     * it back to true after onPause has torn the controller down.
     */
    var needInitBluetooth = true
    /**
     * Cleared while a device is connected, so the toolbar button cannot open firmware upgrade
     * during a transfer.
     */
    var needShowUpgradeOBDBin = true
    /**
     * Hex text of the bytes received so far for the packet being framed in read.
     */
    var hexString = ""
    /**
     * Current report page, starting at 1; notifyReportList appends when it is above 1 and replaces
     * the list otherwise.
     */
    var page = 1
    override fun setTitle(): String {
        var title = ""
        title = if (intent.getIntExtra("BLUETOOTH_STATE", 0)==0){
            "THINKOBD 900"
        }else{
            "ELM"
        }
        return title
    }

    override fun setRightRes(): Int {
        var bg = 0
        // Only state 0 gets the OTA icon; state 1 and any other value return 0.
        when (intent.getIntExtra("BLUETOOTH_STATE",0)){
            0->{
                bg = com.fenrerix.video.R.mipmap.ic_firm_ota
            }
            1->{
                bg = 0
            }
        }
        return bg
    }

    override fun setRightClick(): View.OnClickListener? {
        return View.OnClickListener {
             if (needShowUpgradeOBDBin){
                 startActivity(Intent(this@GadgetOBDActivity,FirmwareUpgradeActivity::class.java))
             }
        }
    }

    override fun needCenterLoadingDialog(): Boolean {
        return true
    }

    /**
     * Sets up the list, the refresh listener and the observers; the centre loading shown here is
     * hidden by the report-list observer.
     */
    override fun init() {
        setMRxPermissions(RxPermissions(this@GadgetOBDActivity))
        showCenterLoading("")
        type = intent.getIntExtra("BLUETOOTH_STATE", 0)
        adapter = NodeAdapter()
        findViewById<RecyclerView>(R.id.elv_report_list)!!.layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.elv_report_list)!!.adapter = adapter

        // The transfer card starts in its idle texts, and the reportUrl observer restores the same
        // texts after every transfer.
        showTransferInfo(getString(com.fenrerix.video.R.string.waiting_for_transmission), getString(com.fenrerix.video.R.string.select_the_transfer_content))
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)!!
            .setOnRefreshLoadMoreListener(this)
        // Load-more is not triggered while the list is shorter than the screen.
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)!!.setEnableLoadMoreWhenContentNotFull(false)
        // Registers the delete icon so taps on it reach the child-click listener, not the
        // item-click listener.
        adapter?.addChildClickViewIds(com.zenmeno.core.R.id.iv_del)
        adapter?.setOnItemClickListener(object : OnItemClickListener{
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                val adp = adapter as NodeAdapter
                val baseNode: BaseNode = adp.getItem(position)

                // Child rows open their report URL, in WebViewActivity for type 0 and in
                // CustomWEBActivity otherwise; group rows only toggle their expansion.
                if (baseNode is ReportChildNode) {
                    if (type==0){
                        startActivity(
                            Intent(this@GadgetOBDActivity, WebViewActivity::class.java).apply {
                                putExtra("url", baseNode.url)
                                putExtra("is_report",true)
                                putExtra("title", getString(com.fenrerix.video.R.string.report))
                            }
                        )
                    }else{
                        CustomWEBActivity.startWeb(this@GadgetOBDActivity, baseNode.url, getString(com.fenrerix.video.R.string.report))
                    }

                } else if (baseNode is ReportGroupNode) {
                    if (baseNode.isExpanded) {
                        adp.collapse(position)
                    } else {
                        adp.expand(position)
                    }
                }
            }

        })
        adapter?.setOnItemChildClickListener(object : OnItemChildClickListener{
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                if (view.id == com.zenmeno.core.R.id.iv_del){
                    val any = adapter.data[position]
                    if (any is ReportChildNode) {
                        val adp = adapter as NodeAdapter
                        adp.findParentNode(any as BaseNode)
                        // Deletion runs only for a child that has a parent group in the adapter;
                        // the server delete is requested before the row is removed locally.
                        if (adp.findParentNode(any as BaseNode) >= 0) { // 删除根节点下的子节点
                        mViewModel.deleteReport(any.id.toString())
                        // With fewer than three rows, for example one group and its only child,
                        // the whole list is cleared and the empty view shown, so no empty group
                        // header is left behind.
                        if(adp.data.size<3){
                            adp.setList(null)
                            adapter.setEmptyView(com.zenmeno.core.R.layout.list_empty_view)
                        }else{
                            adp.removeAt(position)
                        }
                        }
                    }
                }
            }

        })
        // Runs for every page response, from refresh or load-more, and always ends both refresh
        // animations before looking at the data.
        mViewModel.reportListLiveData().observe(this, Observer {
            findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)!!.finishLoadMore()
            findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)!!.finishRefresh()
            hideCenterLoading()
            if (null ==  it){
            }else{
                // A page with fewer than 10 reports is treated as the last one, so load-more stays
                // off until onRefresh or onResume turns it on again.
                if (it.data.list.size<10){
                    findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)!!.setEnableLoadMore(false)
                }
                // An empty page shows the empty view and skips notifyReportList.
                if (it.data.list.size<1){
                    adapter?.setEmptyView(com.zenmeno.core.R.layout.list_empty_view)
                }else{
                    notifyReportList(it)
                }
            }
        })
    }
    /**
     * Sets up the OBD900 controller once per resume: the discovery receiver feeds found devices to
     * the dialog, and the state callback drives the connected layout and the packet framing.
     */
    private fun initBluetooth() {
        BluetoothController.getInstance().initBluDevice(this@GadgetOBDActivity)
        registerOBD900BroadcastReceiver = BluetoothController.getInstance().registerBroadcastReceiver(this) { device ->
            MLog.e("weq", "search---" + device.name)
            blueToothOBD900ConnectionDialog?.addDevice(device,if (type==0)0 else 1)
        }
        BluetoothController.getInstance().setOnBluetoothStateCallback(object :
            BluetoothController.OnBluetoothStateCallback {
            // On success the screen switches to the connected layout and the device list closes.
            override fun connectSuc() {
                bluetoothConnectState(true)
                blueToothOBD900ConnectionDialog?.dismissDeviceList()
            }
            override fun connectionFail() {
                blueToothOBD900ConnectionDialog?.showRetry(true)
            }

            override fun connectionLost() {
                bluetoothConnectState(false)
            }

            // 数据包以7E开头、7F结尾，第2、3字节为小端序的包长度
            override fun read(buffer: ByteArray?) {
                // Each read appends to the buffer; one packet may arrive split over several reads.
                hexString += ByteHexHelper.bytesToHexString(buffer)
                // A buffer that does not begin with the start marker is dropped at once, so a
                // later read is needed to start a new packet.
                if (hexString.length > 1) {
                    if (hexString.subSequence(0, 2).toString().uppercase() != "7E") {
                        hexString = ""
                    }
                }
                // Needs more than six hex characters, at least four bytes, before the length is
                // read. Example: 7E 0C 00 gives "00"+"0C" = 0x000C = 12 bytes, so 24 hex
                // characters are waited for.
                if (hexString.length > 6) {
                    val dataLength = (hexString.substring(4, 6) + hexString.substring(2, 4)).toInt(16)
                    if (hexString.length / 2 >= dataLength) {
                        // The packet is exactly dataLength bytes; anything after it goes into
                        // rest.
                        val packet = hexString.substring(0, dataLength * 2)
                        val rest = hexString.substring(dataLength * 2)
                        hexString = ""
                        if (packet.endsWith("7F", true)) {
                            MLog.e("weq","接收到蓝牙数据包内容" +  packet)
                            // The text views are updated on the main dispatcher whatever thread
                            // delivers read.
                            lifecycleScope.launch(Dispatchers.Main) {
                                showTransferInfo(
                                    getString(com.fenrerix.video.R.string.data_transfer),
                                    getString(com.fenrerix.video.R.string.data_transfer_please_wait)
                                )
                            }
                            // The whole packet, start and end markers included, goes to the view
                            // model as hex text.
                            mViewModel.sendData(packet)

                            // Bytes after a complete packet ending in 7F are kept as the start of
                            // the next packet. Otherwise the buffer is cleared.
                            hexString = rest
                        }
                    }
                }
            }
        })
        // initBluetooth can run again after each resume, so the old observer is removed first;
        // otherwise every transfer would open several WebViews.
        mViewModel.reportUrlLiveData().removeObservers(this@GadgetOBDActivity)
        mViewModel.reportUrlLiveData().observe(this@GadgetOBDActivity,
            Observer {
                showTransferInfo(
                    getString(com.fenrerix.video.R.string.waiting_for_transmission),
                    getString(com.fenrerix.video.R.string.select_the_transfer_content)
                )
                // The view model's "error" value only resets the transfer texts and opens no
                // report.
                if (it != "error") {
                    startActivity(
                        Intent(this@GadgetOBDActivity, WebViewActivity::class.java).apply {
                            putExtra("url", it)
                            putExtra("is_report",true)
                            putExtra("title", getString(com.fenrerix.video.R.string.report))
                        }
                    )
                }
            })
    }
    /**
     * ELM counterpart of initBluetooth: it shares the receiver field and dialog but reacts only to
     * the numeric connect states below and does no packet framing here.
     */
    private fun initELMBluetooth() {
        ELMBluetoothController.getInstance().initBluDevice(this@GadgetOBDActivity)
        registerOBD900BroadcastReceiver = ELMBluetoothController.getInstance().registerBroadcastReceiver(this) { device ->
            MLog.e("weq", "search---" + device.name)
            blueToothOBD900ConnectionDialog?.addDevice(device,if (type==0)0 else 1)
        }
        ELMBluetoothController.getInstance().setConnectCallback(object :
            ELMBluetoothController.ConnectCallback {
            override fun connectState(connectState: Int) {
                // State 5 shows retry unless the activity is finishing; state 3 closes the dialog
                // and opens ElmReadActivity; other states are ignored.
                when(connectState){
                    5->{
                        if (!isFinishing){
                            blueToothOBD900ConnectionDialog?.showRetry(true)
                        }
                    }
                    3->{
                        blueToothOBD900ConnectionDialog?.dismiss()
                        startActivity(
                            Intent(this@GadgetOBDActivity, ElmReadActivity::class.java)
                    )
                    }
                }
            }

        })
    }
    /**
     * Posted to the main dispatcher because it is called from Bluetooth callbacks; it shows
     * cl_loading while connected and the normal layout otherwise, and hides the toolbar button
     * while connected.
     */
    private fun bluetoothConnectState(isConnect: Boolean) {
        lifecycleScope.launch(Dispatchers.Main) {
            blueToothOBD900ConnectionDialog?.dismiss()
            findViewById<ConstraintLayout>(R.id.cl_loading)!!.isVisible = isConnect
            findViewById<LinearLayout>(R.id.cl_normal)!!.isVisible = !isConnect
            setRightGone(if(isConnect)View.GONE else View.VISIBLE)
            needShowUpgradeOBDBin = !isConnect
        }
    }
    private fun showTransferInfo(title: String, tips: String) {
        findViewById<TextView>(R.id.tv_transfer)!!.text = title
        findViewById<TextView>(R.id.tv_transfer_detail)!!.text = tips
    }
    // 按年月将报告分组，翻页时同月的报告追加到最后一个分组
    private fun notifyReportList(obd900ReportListBean: OBD900ReportListBean) {
        val entity: MutableList<BaseNode> = java.util.ArrayList()
        val list = obd900ReportListBean.data.list
        val simpleArrayList: java.util.ArrayList<String> = java.util.ArrayList()
        for (i in list.indices) {
            if (i == 0) {
                simpleArrayList.add(list[i].created_at)
            } else {
                val a: String  = simpleArrayList.get(simpleArrayList.size-1)
                // created_at is a seconds string; times 1000 turns it into milliseconds for
                // millis2String.
                val b: Int = TimeUtils.millis2String(a.toLong().times(1000L)).substring(0,7).replace("-","").toInt()
                val c: String = TimeUtils.millis2String(list[i].created_at.toLong().times(1000L)).substring(0,7).replace("-","")
                if (c.toInt()<b) {
                    simpleArrayList.add(list[i].created_at)
                }
            }
        }
        for (i2 in simpleArrayList.indices) {
            val group: MutableList<BaseNode> = java.util.ArrayList()
            // Every report is tested against every month key, so the cost is months times reports,
            // and each report joins only the group whose prefix matches.
            for (j in list.indices) {
                // This is read again for every report because nodeAddData below changes the item
                // count. The last row's parent, or the last row itself when that group is collapsed,
                // is the group that ended the previous page.
                val a: Int = adapter?.itemCount?.minus(1) ?: 0
                // On pages after the first, reports from the same month as the adapter's last
                // group go straight into that group.
                if (i2 == 0 && a>=0 && page>1) {
                    val parentIndex = adapter?.findParentNode(a) ?: 0
                    // The last row is either a child, whose parent index is found, or a group
                    // itself when findParentNode returns a negative index.
                    val parentNode = adapter?.data?.get(if (parentIndex >= 0) parentIndex else a) as ReportGroupNode
                    if (TimeUtils.millis2String(parentNode.title.toLong().times(1000L)).substring(0,7) ==
                        TimeUtils.millis2String(list[j].created_at.toLong().times(1000L)).substring(0,7)) {
                        val item = ReportChildNode(
                            "${list[j].car_brand}${list[j].car_series}${list[j].diag_car_mode}${list[j].car_producing_year}",
                            list[j].vin,
                            list[j].id,
                            list[j].url,
                            list[j].created_at,
                            list[j].data_type,
                        )
                        adapter?.nodeAddData(parentNode, item)
                        continue
                    }
                }
                if (TimeUtils.millis2String(simpleArrayList[i2].toLong().times(1000L)).substring(0,7) ==
                    TimeUtils.millis2String(list[j].created_at.toLong().times(1000L)).substring(0,7)) {
                    val item = ReportChildNode(
                        "${list[j].car_brand}${list[j].car_series}${list[j].diag_car_mode}${list[j].car_producing_year}",
                        list[j].vin,
                        list[j].id,
                        list[j].url,
                        list[j].created_at,
                        list[j].data_type,
                    )
                    group.add(item);
                }
            }
            // A month that continues the existing last group was already appended above, so no
            // second header is created for it.
            val a = adapter?.itemCount?.minus(1) ?: 0
            if (a>=0 && page>1){
                val parentIndex = adapter?.findParentNode(a) ?: 0
                val parentNode = adapter?.data?.get(if (parentIndex >= 0) parentIndex else a) as ReportGroupNode
                if ( TimeUtils.millis2String(parentNode.title.toLong().times(1000L)).substring(0, 7) == TimeUtils.millis2String(simpleArrayList[i2].toLong().times(1000L)).substring(0, 7)){
                    continue
                }
            }
            // A group's title is the created_at of its first report, which is why the title is
            // parsed back as seconds in the checks above.
            val entityRoot = ReportGroupNode(
                group,simpleArrayList[i2])
            // New groups start expanded, so their children appear in the flat adapter data at
            // once.
            entityRoot.isExpanded = true
            entity.add(entityRoot)
        }
        // Later pages append their groups after the existing rows; page 1 replaces the whole tree.
        if (page>1){
            adapter?.addData(entity)
        }else{
            adapter?.setList(entity)
        }
    }


    override fun onPause() {
        super.onPause()
        MLog.e("weq","onPause")
        // Both controllers are stopped and unregistered with the same receiver whichever one
        // registered it; a throw from any call skips the rest of the block and is only printed.
        if (null != registerOBD900BroadcastReceiver) {
            try {
                BluetoothController.getInstance().stop()
                BluetoothController.getInstance().unregister(this, registerOBD900BroadcastReceiver);
                ELMBluetoothController.getInstance().stop()
                ELMBluetoothController.getInstance().unregister(this, registerOBD900BroadcastReceiver);
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Same teardown as onPause, run only when a receiver was registered.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (null != registerOBD900BroadcastReceiver) {
            try {
                BluetoothController.getInstance().stop()
                BluetoothController.getInstance().unregister(this, registerOBD900BroadcastReceiver);
                ELMBluetoothController.getInstance().stop()
                ELMBluetoothController.getInstance().unregister(this, registerOBD900BroadcastReceiver);
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    override fun onResume() {
        // This reloads from page 1 on every return to the screen.
        page = 1
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)!!.setEnableLoadMore(true)
        mViewModel.loadReports(page,  if(type ==0)"11"else "12")
        // Makes the next transfer tap set the controller up again after the teardown in onPause.
        needInitBluetooth = true
        super.onResume()
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.rl_transfer -> {
                // The device dialog is shown only after location permission is granted; the
                // flavour is read again from the intent extra.
                LocationPermissionHelper(this, object : LocationPermissionHelper.PermissionCallback {
                    override fun onGranted() {
                        when(intent.getIntExtra("BLUETOOTH_STATE",0)){
                            0->{
                                if (needInitBluetooth) {
                                    initBluetooth()
                                    needInitBluetooth = false
                                }
                                // A new dialog is made on each tap; its constructor callback
                                // connects and records the device name in deviceSn.
                                blueToothOBD900ConnectionDialog =
                                    BlueToothConnectionDialog.newInstance{ bluetoothDevice ->
                                        BluetoothController.getInstance()
                                            .connectDevice(this@GadgetOBDActivity, bluetoothDevice)
                                        deviceSn = bluetoothDevice.name
                                    }
                                // Picking a device from the list connects and closes the list, so
                                // connectSuc or connectionFail then decides what the dialog shows.
                                blueToothOBD900ConnectionDialog?.setDeviceSelectListener(object : BlueToothConnectionDialog.DeviceSelectListener {
                                    override fun onCancel() {
                                        BluetoothController.getInstance().cancel()
                                    }

                                    override fun onDeviceSelected(bluetoothDevice: BluetoothDevice) {
                                        BluetoothController.getInstance()
                                            .connectDevice(this@GadgetOBDActivity, bluetoothDevice)
                                        blueToothOBD900ConnectionDialog?.dismissDeviceList()
                                    }
                                })
                                blueToothOBD900ConnectionDialog?.show(supportFragmentManager, "look")
                                // Scanning starts after the dialog is shown, so found devices have
                                // a dialog to go into.
                                BluetoothController.getInstance().scan()
                            }
                            1->{
                                if (needInitBluetooth) {
                                    initELMBluetooth()
                                    needInitBluetooth = false
                                }
                                blueToothOBD900ConnectionDialog =
                                    BlueToothConnectionDialog.newInstance{ bluetoothDevice ->
                                        ELMBluetoothController.getInstance()
                                            .connectDevice(bluetoothDevice)
                                    }
                                blueToothOBD900ConnectionDialog?.setDeviceSelectListener(object : BlueToothConnectionDialog.DeviceSelectListener {
                                    // Cancelling the ELM connection shows centre loading and hides
                                    // it 2000 ms later.
                                    override fun onCancel() {
                                        ELMBluetoothController.getInstance().cancel()
                                        showCenterLoading("", false)
                                        Handler().postDelayed({ hideCenterLoading() }, 2000)
                                    }

                                    override fun onDeviceSelected(bluetoothDevice: BluetoothDevice) {
                                        ELMBluetoothController.getInstance()
                                            .connectDevice(bluetoothDevice)
                                        blueToothOBD900ConnectionDialog?.dismissDeviceList()
                                    }
                                })
                                blueToothOBD900ConnectionDialog?.show(supportFragmentManager, "look")
                                ELMBluetoothController.getInstance().scan()
                            }
                        }

                    }

                })
            }
        }
    }
    /**
     * While the connected layout is visible, back returns to the normal layout and stops the
     * OBD900 controller instead of closing the screen.
     */
    override fun onBackPressed() {
        if (findViewById<ConstraintLayout>(R.id.cl_loading)!!.isVisible){
            bluetoothConnectState(false)
            BluetoothController.getInstance().stop()
        }else{
            super.onBackPressed()
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The next page's groups are merged by notifyReportList because page is now above 1.
        page++
        mViewModel.loadReports(page,  if(type ==0)"11"else "12")
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
            // Same reset as onResume, without marking Bluetooth for setup again.
            page = 1
            findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)!!.setEnableLoadMore(true)
            mViewModel.loadReports(page,  if(type ==0)"11"else "12")

    }
}
