/*
 * Reads an account and a password, checks that both are filled, and passes them to
 * LoginViewModel.login. The view model's loadingState then settles the outcome: 1 starts
 * HomeActivity and closes this screen. The two text links leave for other screens before any check
 * runs.
 */
package com.evratix.thinksnsplus.modules.login

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.lifecycle.Observer
import com.evratix.baseproject.baselib.base.BaseToolBarActivity
import com.evratix.thinksnsplus.modules.home.HomeActivity
import com.evratix.thinksnsplus.modules.password.findpassword.FindPasswordActivity
import com.evratix.thinksnsplus.modules.register2.namepwd.RegisterNamePwdActivity

/** Password sign-in (e-mail and password); once signed in the home screen starts again. Its links open sign-up and the forgotten-password reset. */
class LoginActivityNew : BaseToolBarActivity<LoginViewModel>(com.us.evtavo.R.layout.activity_login_new,
        intArrayOf(com.us.evtavo.R.id.bt_login_login, com.us.evtavo.R.id.tv_regist, com.us.evtavo.R.id.tv_forget_password)) {
    private lateinit var etAccount: EditText
    private lateinit var etPassword: EditText

    override fun needCenterLoadingDialog() = true

    override fun inflateId() {
        super.inflateId()
        // The !! makes a layout that lacks either field fail right here, rather than at the first
        // click.
        etAccount = findViewById(com.us.evtavo.R.id.et_login_phone)!!
        etPassword = findViewById(com.us.evtavo.R.id.et_login_password)!!
    }

    override fun init() {
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Both links return from onClick, so they never reach the validation below.
            com.us.evtavo.R.id.tv_regist -> return startActivity(Intent(this, RegisterNamePwdActivity::class.java))
            com.us.evtavo.R.id.tv_forget_password -> return startActivity(Intent(this, FindPasswordActivity::class.java))
        }
        // Only the account is trimmed; the password is sent exactly as typed, spaces included.
        val account = etAccount.text.toString().trim()
        val password = etPassword.text.toString()
        // The checks run in order, so an empty account is reported before an empty password, and
        // only one tip shows.
        when {
            account.isEmpty() -> mViewModel.showErrorTips(getString(com.evratix.baseproject.R.string.email_address_is_empty))
            password.isEmpty() -> mViewModel.showErrorTips(getString(com.evratix.baseproject.R.string.login_input_password))
            else -> mViewModel.login(account, password)
        }
    }

    override fun setObserver() {
        super.setObserver()
        mViewModel.loadingState.observe(this, Observer {
            // Any other value, such as a failure, leaves the screen open for another try.
            if (it == 1) {
                startActivity(Intent(this, HomeActivity::class.java))
                finish()
            }
        })
    }

    override fun setTitle(): String = getString(com.fenrerix.video.R.string.login)
}
