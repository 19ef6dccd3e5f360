/*
 * The five button ids passed to the base activity are the ones onClick handles. After inflateId
 * finds the cache-size label, init asks the view model for the cache size. setObserver writes each
 * size value into the label and shows a success snack whenever an upload result arrives. Cache
 * clearing and log upload are handed to the view model, and sign-out opens the login screen only
 * when clearAuthInfo returns true.
 */
package com.evratix.thinksnsplus.modules.settings

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import app.settings.SettingsViewModel
import com.evratix.baseproject.baselib.base.BaseToolBarActivity
import com.evratix.thinksnsplus.modules.login.LoginActivityNew
import com.evratix.thinksnsplus.modules.settings.aboutus.AboutUsActivity
import com.evratix.thinksnsplus.modules.settings.account.AccountManagerActivityNew

/** The Mine tab's settings: the cache size and its clearing, sending the log, account management, about us, and signing out. */
class SettingActivityNew : BaseToolBarActivity<SettingsViewModel>(com.us.evtavo.R.layout.activity_setting_new,
        intArrayOf(com.us.evtavo.R.id.bt_clean_cache, com.us.evtavo.R.id.bt_upload_log,
        com.us.evtavo.R.id.bt_account_management, com.us.evtavo.R.id.bt_about_us, com.us.evtavo.R.id.bt_login_out)) {
    private lateinit var tvCacheSize: TextView

    override fun inflateId() {
        super.inflateId()
        // tvCacheSize is lateinit, so reading it before this assignment throws; the cache-size
        // observer writes to it.
        tvCacheSize = findViewById(com.us.evtavo.R.id.tv_cache_size)!!
    }

    override fun init() {
        mViewModel.loadCacheSize()
    }

    override fun setObserver() {
        super.setObserver()
        mViewModel.mCacheSizeLiveData.observe(this, Observer { tvCacheSize.text = it })
        // The emitted value itself is ignored; any emission counts as a successful upload.
        mViewModel.mUploadLiveData.observe(this, Observer { showSnackSuccessMessage(getString(com.fenrerix.video.R.string.upload_log_success)) })
    }

    override fun onClick(v: View) {
        when (v.id) {
            com.us.evtavo.R.id.bt_clean_cache -> mViewModel.cleanCache()
            com.us.evtavo.R.id.bt_upload_log -> mViewModel.uploadLog()
            com.us.evtavo.R.id.bt_account_management -> startActivity(Intent(this, AccountManagerActivityNew::class.java))
            com.us.evtavo.R.id.bt_about_us -> startActivity(Intent(this, AboutUsActivity::class.java))
            // When clearAuthInfo returns false, the screen stays open and nothing else happens.
            com.us.evtavo.R.id.bt_login_out -> if (mViewModel.clearAuthInfo()) {
                startActivity(Intent(this, LoginActivityNew::class.java))
                finish()
            }
        }
    }

    override fun setTitle(): String = getString(com.fenrerix.video.R.string.setting)
}
