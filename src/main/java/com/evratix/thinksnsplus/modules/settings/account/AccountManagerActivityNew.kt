/*
 * Account management screen with two actions, change password and delete account. Change password
 * opens ChangePasswordActivityNew with a has_psd flag taken from the signed-in user. Delete
 * account calls the view model. The boolean that resultChanges later emits picks the next screen:
 * true opens DeleteAccountActivity and false opens DeleteAccountResultActivity.
 */
package com.evratix.thinksnsplus.modules.settings.account

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import com.evratix.baseproject.baselib.base.BaseToolBarActivity
import com.evratix.baseproject.utils.FastClickUtil
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.modules.password.changepassword.ChangePasswordActivityNew

class AccountManagerActivityNew : BaseToolBarActivity<DeleteAccountViewModel>(com.us.evtavo.R.layout.activity_account_manager_new,
        intArrayOf(com.us.evtavo.R.id.bt_change_password, com.us.evtavo.R.id.bt_delete_account)){

    override fun needCenterLoadingDialog() = true

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
             com.us.evtavo.R.id.bt_change_password -> {
                 // When FastClickUtil.isFastClick() is true, the click is ignored and nothing is
                 // started.
                 if (FastClickUtil.isFastClick()) return
                 val intent = Intent(this, ChangePasswordActivityNew::class.java)
                 // has_psd is true only when an auth bean with a user exists and
                 // isInitial_password is set; a missing bean or user gives false. The !! runs only
                 // after the null check has passed.
                 if (AppApplication.getAuthBean()?.user!=null&&AppApplication.getAuthBean()!!.user.isInitial_password){
                     intent.putExtra("has_psd",true)
                 }else{
                     intent.putExtra("has_psd",false)
                 }
                 startActivity(intent)
             }
             com.us.evtavo.R.id.bt_delete_account -> {
                 if (FastClickUtil.isFastClick()) return
                 this.mViewModel.deleteAccount()
             }
        }
    }

    override fun setObserver() {
        super.setObserver()
        // Every emission opens one screen. This activity is the lifecycle owner, so results arrive
        // only while it is active.
        this.mViewModel.resultChanges().observe(this, Observer {
            if (it)startActivity(Intent(this, DeleteAccountActivity::class.java))
            else startActivity(Intent(this, DeleteAccountResultActivity::class.java))
        })
    }

    override fun init() {

    }

    override fun setTitle(): String {
        return getString(com.fenrerix.video.R.string.account_management)
    }
}
