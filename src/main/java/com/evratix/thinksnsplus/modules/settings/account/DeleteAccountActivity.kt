/*
 * Runs account deletion as a series of steps in a ViewPager2 that cannot be swiped. The current
 * step lives in the view model: stepChanges moves the pager, and page selection writes the
 * position back with setCurrentStep. Back goes one page back until step 0. When deleteResult
 * reports true, the saved auth entry is cleared and the login screen replaces this one.
 */
package com.evratix.thinksnsplus.modules.settings.account

import android.content.Intent
import androidx.viewpager2.widget.ViewPager2
import app.di.factory.AuthRepository2
import app.settings.account.di.AccountActions
import app.settings.account.di.DeleteAccountStepAdapter
import com.evratix.baseproject.baselib.base.BaseToolBarActivity
import com.evratix.common.utils.SharePreferenceUtils
import com.evratix.common.utils.SoftKeyboardUtils
import com.evratix.thinksnsplus.modules.login.LoginActivityNew

class DeleteAccountActivity : BaseToolBarActivity<DeleteAccountViewModel>(com.us.evtavo.R.layout.activity_delete_account) {

    lateinit var mViewPager: ViewPager2

    override fun inflateId() {
        super.inflateId()
        // mViewPager is lateinit, so reading it before inflateId has run throws.
        mViewPager = findViewById<ViewPager2>(com.us.evtavo.R.id.view_pager2)!!
    }

    override fun init() {
        mViewPager.adapter = DeleteAccountStepAdapter(this)
        // Keeps up to three pages on each side of the current one, so earlier steps keep their
        // views while the user moves through them.
        mViewPager.offscreenPageLimit = 3
        // Swiping is off, so pages change only through the view model's step or the back handler.
        mViewPager.isUserInputEnabled = false
    }

    override fun onBackPressed() {
        // Example: on step 2, back sets step 1, shows page 1 and hides the keyboard; on step 0,
        // back closes the activity as usual.
        if (mViewModel.currentStep() >= 1) {
            mViewModel.setCurrentStep(mViewModel.currentStep() - 1)
            mViewPager.setCurrentItem(mViewModel.currentStep())
            SoftKeyboardUtils.hide(this);
        } else {
            super.onBackPressed()
        }
    }

    override fun setObserver() {
        super.setObserver()
        this.mViewModel.stepChanges().observe(this, {
            mViewPager.setCurrentItem(it)
        })
        // The account is gone: its stored sign-in goes too, and the sign-in screen opens.
        this.mViewModel.deleteResult.observe(this, {
            if (it) {
                SharePreferenceUtils.saveObject(this, AuthRepository2.SHAREPREFERENCE_AUTH, null)
                startActivity(Intent(this, LoginActivityNew::class.java))
                finish()
            }
        })
        mViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Writes every page change back to the view model, including changes the
                // stepChanges observer started.
                mViewModel.setCurrentStep(position)
            }
        })
    }

    override fun needCenterLoadingDialog() = true

    override fun setTitle(): String {
        return getString(com.fenrerix.video.R.string.delete_account)
    }

}
