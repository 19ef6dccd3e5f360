package com.evratix.thinksnsplus.modules.guide

import android.content.Intent
import androidx.lifecycle.Observer
import com.evratix.baseproject.baselib.base.BaseActivity
import com.us.evtavo.R

/**
 * The launcher: starts the app data, then opens the screen GuideViewModel picks (AdvertActivity
 * or HomeActivity) and closes itself.
 */
class GuideActivity : BaseActivity<GuideViewModel>(R.layout.activity_guide, isFullScreen = true) {

    override fun init() {
        mViewModel.initAppData()
        mViewModel.checkAdvertising()
    }

    override fun setObserver() {
        mViewModel.mStartClassLiveData.observe(this, Observer {
            startActivity(Intent(this, it))
            finish()
        })
    }
}
