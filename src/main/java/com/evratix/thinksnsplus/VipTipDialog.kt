/*
 * A message dialog picks its title, its confirm label and whether it shows a cancel button from an
 * integer type. Confirm calls the listener and then dismisses, while cancel only dismisses. Type 0
 * is a single-button notice. Type 1 puts a date built from time into its message. Types 2 to 6
 * show a plain confirm label with different messages. Any other type leaves the layout's own text
 * and visibility in place. The window is made full-size, bottom-anchored and transparent right
 * after the layout is set, before the buttons are wired.
 */
package com.evratix.thinksnsplus

import android.app.Dialog
import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import com.zenmeno.core.R
import com.evratix.common.utils.TimeUtils

class VipTipDialog : Dialog {
    /**
     * Holds seconds rather than milliseconds; only type 1 reads it, scaling it by 1000 before
     * formatting.
     */
    var time: Long = 0
    private var mClickSureListener: ClickSureListener? = null

    constructor(context: Context, type: Int, time: Long, clickSureListener: ClickSureListener) : super(context, R.style.daig) {
        setContentView(com.us.evtavo.R.layout.vip_tip_layout)
        this.initWindow()
        this.time = time
        this.mClickSureListener = clickSureListener
        val cancel = findViewById<TextView>(com.us.evtavo.R.id.tv_cancel)!!
        val sure = findViewById<TextView>(com.us.evtavo.R.id.tv_sure)!!
        cancel.setOnClickListener { dismiss() }
        sure.setOnClickListener {
            // The listener comes from a non-null constructor parameter and is set before any click
            // can happen, so this call always has a target.
            mClickSureListener!!.clickSure()
            dismiss()
        }

        // Each branch sets cancel visibility, the confirm label and the title. There is no else
        // branch, so an unknown type shows the layout defaults.
        when (type) {
            0 -> {
                // Hiding cancel leaves confirm, labelled as an acknowledgement, as the only way
                // out besides back or outside taps.
                cancel.visibility = View.GONE
                sure.text = context.getString(com.fenrerix.video.R.string.got_it)
                val tips = findViewById<TextView>(com.us.evtavo.R.id.tv_title)!!
                tips.text = context.getString(com.fenrerix.video.R.string.vip_hardware_tip)
            }
            1 -> {
                cancel.visibility = View.VISIBLE
                sure.text = context.getString(com.fenrerix.video.R.string.soft_renew)
                val tips = findViewById<TextView>(com.us.evtavo.R.id.tv_title)!!
                // Seconds become milliseconds for the formatter, e.g. time 1700000000 is passed as
                // 1700000000000.
                tips.text = context.getString(com.fenrerix.video.R.string.vip_repeat_purchase_tip, TimeUtils.millis2StringMDY(time * 1000))
            }
            // Types 2 and 3 set identical text and visibility.
            2 -> {
                cancel.visibility = View.VISIBLE
                sure.text = context.getString(com.fenrerix.video.R.string.sure)
                val tips = findViewById<TextView>(com.us.evtavo.R.id.tv_title)!!
                tips.text = context.getString(com.fenrerix.video.R.string.confirm_unfollow)
            }
            3 -> {
                cancel.visibility = View.VISIBLE
                sure.text = context.getString(com.fenrerix.video.R.string.sure)
                val tips = findViewById<TextView>(com.us.evtavo.R.id.tv_title)!!
                tips.text = context.getString(com.fenrerix.video.R.string.confirm_unfollow)
            }
            4 -> {
                cancel.visibility = View.VISIBLE
                sure.text = context.getString(com.fenrerix.video.R.string.sure)
                val tips = findViewById<TextView>(com.us.evtavo.R.id.tv_title)!!
                tips.text = context.getString(com.fenrerix.video.R.string.community_del_post_tip)
            }
            5 -> {
                cancel.visibility = View.VISIBLE
                sure.text = context.getString(com.fenrerix.video.R.string.sure)
                val tips = findViewById<TextView>(com.us.evtavo.R.id.tv_title)!!
                tips.text = context.getString(com.fenrerix.video.R.string.community_del_comment_tip)
            }
            6 -> {
                cancel.visibility = View.VISIBLE
                sure.text = context.getString(com.fenrerix.video.R.string.sure)
                val tips = findViewById<TextView>(com.us.evtavo.R.id.tv_title)!!
                tips.text = context.getString(com.fenrerix.video.R.string.update_new_version_tips)
            }
        }
    }

    interface ClickSureListener {
        fun clickSure()
    }

    /**
     * Stretches the window to the display's full width and height, pins it to the bottom, and sets
     * the decor background alpha to 0 so only the layout's own drawing shows.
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
