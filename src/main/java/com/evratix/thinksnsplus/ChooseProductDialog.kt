/*
 * A bottom-anchored dialog lists the given devices in a RecyclerView, lets the user tap one, and
 * reports that device's serial number on confirm. The constructor inflates the layout first, then
 * wires the list, the close button and the window size, and finally the confirm button. A row tap
 * stores the tapped bean in deviceListBean and hands its device_sn to the adapter. Confirm reads
 * that stored bean: it calls the listener only if a row was tapped, and it dismisses the dialog
 * either way.
 */
package com.evratix.thinksnsplus

import android.app.Dialog
import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenmeno.core.R
import com.evratix.baseproject.widget.button.LoadingButton
import com.evratix.common.bean.DeviceListBean

import com.renvenix.framework.cache.PreferenceHelper

class ChooseProductDialog : Dialog {
    private var mClickSureListener: ClickSureListener? = null
    /**
     * The constructor's list, indexed directly by the clicked adapter position.
     */
    var deviceListBeans: MutableList<DeviceListBean>
    /**
     * Stays null until a row is tapped, and while it is null the confirm button only dismisses.
     */
    private var deviceListBean: DeviceListBean? = null

    private val snAdapter: SnAdapter by lazy {
        SnAdapter()
    }

    private fun initRecyclerView() {
        // The stored serial number is read here but its value is not used
        PreferenceHelper.getInstance(context).getString("serialNo")
        val recyclerView = findViewById<RecyclerView>(com.fenrerix.video.R.id.recyclerView)!!
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = snAdapter
        snAdapter.setNewInstance(deviceListBeans)
        // Position maps straight into deviceListBeans, so tapping the third row selects
        // deviceListBeans[2].
        snAdapter.setOnItemClickListener { _, _, position ->
            deviceListBean = deviceListBeans[position]
            snAdapter.setSelectedSn(deviceListBean!!.device_sn)
            // Redraws every row so the adapter can reflect the newly set serial number.
            snAdapter.notifyDataSetChanged()
        }
    }

    private fun initCloseButton() {
        findViewById<ImageView>(R.id.iv_close)!!.setOnClickListener {
            dismiss()
        }
    }


    interface ClickSureListener {
        fun click(sn: String)
    }

    /**
     * setContentView has to run before the init methods, because they look up views with
     * findViewById and would get null otherwise.
     */
    constructor(context: Context, deviceListBeans: MutableList<DeviceListBean>, clickSureListener: ClickSureListener) : super(context, R.style.daig) {
        this.deviceListBeans = deviceListBeans
        //这里使用自定义的布局文件
        setContentView(R.layout.choose_prodc_layout)
        this.initRecyclerView()
        this.initCloseButton()
        this.initWindow()
        this.mClickSureListener = clickSureListener
        val btSure = findViewById<LoadingButton>(R.id.bt_sure)!!
        btSure.setOnClickListener {
            var sn = ""
            // With no selection, the listener is skipped and an empty serial number is never sent.
            if (deviceListBean != null) {
                sn = deviceListBean!!.device_sn
                mClickSureListener!!.click(sn)
            }
            dismiss()
        }
    }


    /**
     * Sizes the window to the full display and anchors it to the bottom, e.g. a 1080x2340 display
     * gives a 1080x2340 window, and makes the decor background fully transparent.
     */
    private fun initWindow() {
        val window = window
        if (window != null) {
            val dm = DisplayMetrics()
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            windowManager.defaultDisplay.getMetrics(dm)
            val params = window.attributes
            params.width = dm.widthPixels
            params.height = dm.heightPixels
            params.gravity = Gravity.BOTTOM
            window.attributes = params
            val view = window.decorView
            val background = view.background
            background.alpha = 0
        }
    }

}
