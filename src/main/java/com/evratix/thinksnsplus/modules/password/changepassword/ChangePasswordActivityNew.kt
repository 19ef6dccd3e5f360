/*
 * Lets the user type a new password twice, then calls setPassword on the view model. The screen
 * closes once the view model's update status reports 1.
 */
package com.evratix.thinksnsplus.modules.password.changepassword

import android.view.View
import android.widget.EditText
import androidx.lifecycle.Observer
import com.evratix.baseproject.baselib.base.BaseToolBarActivity

/** Change (extra has_psd true) or first set of the password: the new one typed twice. */
class ChangePasswordActivityNew : BaseToolBarActivity<ChangePasswordViewModel>(com.us.evtavo.R.layout.activity_change_password_new,
        intArrayOf(com.us.evtavo.R.id.bt_sure)) {
    private lateinit var etPassword: EditText
    private lateinit var etConfirmPassword: EditText

    override fun needCenterLoadingDialog() = true

    override fun inflateId() {
        super.inflateId()
        etPassword = findViewById(com.us.evtavo.R.id.et_password)!!
        etConfirmPassword = findViewById(com.us.evtavo.R.id.et_confirm_password)!!
    }

    override fun init() {
    }

    override fun onClick(v: View) {
        // The password is not trimmed, so the confirmation must match it character for character.
        val password = etPassword.text.toString()
        when {
            password.isEmpty() -> mViewModel.showErrorTips(getString(com.fenrerix.video.R.string.new_password_toast_hint))
            // The empty check runs first, so a blank entry shows that tip even when both fields
            // match.
            password != etConfirmPassword.text.toString() -> mViewModel.showErrorTips(getString(com.fenrerix.video.R.string.password_diffrent))
            else -> mViewModel.setPassword(password)
        }
    }

    override fun setObserver() {
        super.setObserver()
        // Any status other than 1 keeps the screen open.
        mViewModel.updateStatus().observe(this, Observer { if (it == 1) finish() })
    }

    /**
     * Without the extra, the default false applies and the set-password title shows.
     */
    override fun setTitle(): String = getString(if (intent.getBooleanExtra("has_psd", false))
        com.fenrerix.video.R.string.change_password else com.fenrerix.video.R.string.set_password)
}
