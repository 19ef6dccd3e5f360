/*
 * Opens the main screen. It places a HomeFragment, built with an empty Bundle, into the shared
 * activity_ts container and shows a toolbar with the app title. On view setup it also shows a
 * TSnackbar with the battery folder tip and a battery clip icon.
 */
package com.evtavo.baselib.ui.activity

import android.os.Bundle
import android.view.ViewGroup
import com.evtavo.baselib.ui.fragment.HomeFragment
import com.evtavo.batterytest.base.BaseActivity
import com.evratix.baseproject.R
import com.evratix.common.mysnackbar.TSnackbar
import com.evratix.common.utils.ActivityUtils

/**
 * @Describe 主页
 *
 */
class HomeActivity : BaseActivity() {
    override fun showToolbar(): Boolean = true

    override fun setCenterTitle(): String? = getString(R.string.title_think_easy)


    override fun layoutId(): Int = R.layout.activity_ts

    override fun initView() {
        setStatusBarColor(com.renvenix.baselib.R.color.white)
        ActivityUtils.addFragmentToActivity(supportFragmentManager, HomeFragment.newInstance(Bundle()), R.id.fl_fragment_container)
        // The content frame's rootView is the window's top view, so the snackbar is attached above
        // the whole layout, not inside the fragment container.
        val root: ViewGroup = findViewById<ViewGroup>(android.R.id.content)!!
        val snackbar = TSnackbar.make(root.rootView, getString(R.string.battery_folder_tip), 0)
        // The icon is drawn at the left of the message, using size 50f and padding 50.
        snackbar.setIconLeft(R.mipmap.pc_battery_clip, 50f)
        snackbar.setIconPadding(50)
        snackbar.show()

    }


    override fun start() {}

    override fun initData() {}


}
