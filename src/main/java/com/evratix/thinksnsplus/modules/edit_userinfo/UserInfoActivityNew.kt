/*
 * Shows the signed-in user's name and intro for editing and lists their tags, with all state held
 * by UserInfoViewModel. init fills the fields from the cached user record, falls back to the auth
 * bean's own user, and requests the tags. setObserver turns save results, tag lists and
 * name-availability answers into messages and views. On save, only changed values go out: a
 * different name triggers a name check, and a different intro is saved directly.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import com.evratix.baseproject.baselib.base.BaseToolBarActivity
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.zhy.view.flowlayout.TagFlowLayout

/** The signed-in user's name and intro, edited and saved (a changed name is saved once it is found free), and their tags. */
class UserInfoActivityNew : BaseToolBarActivity<UserInfoViewModel>(com.us.evtavo.R.layout.activity_user_info_new,
        intArrayOf(com.us.evtavo.R.id.bt_save)) {
    private lateinit var etName: EditText
    private lateinit var etIntro: EditText
    private lateinit var flTags: TagFlowLayout
    private lateinit var tvTagHint: TextView
    private var user: UserInfoBean? = null

    override fun inflateId() {
        super.inflateId()
        etName = findViewById(com.us.evtavo.R.id.et_user_name)!!
        etIntro = findViewById(com.us.evtavo.R.id.et_user_intro)!!
        flTags = findViewById(com.us.evtavo.R.id.fl_tags)!!
        tvTagHint = findViewById(com.us.evtavo.R.id.tv_tag_hint)!!
    }

    override fun init() {
        // With no auth bean, user stays null, so both fields start empty and any non-empty name
        // counts as changed.
        user = AppApplication.getAuthBean()?.let { mViewModel.mUserInfoBeanGreenDao.getSingleDataFromCache(it.user_id) ?: it.user }
        etName.setText(user?.name)
        etIntro.setText(user?.intro)
        mViewModel.loadUserTags()
    }

    override fun setObserver() {
        super.setObserver()
        mViewModel.changeResult.observe(this, Observer {
            // Code 1 means success; any other code shows the message carried in the result.
            if (it.code == 1) showSnackSuccessMessage(getString(com.fenrerix.video.R.string.user_info_saved)) else mViewModel.showErrorTips(it.msg)
        })
        // With no tag the hint asks for some; otherwise the tags show.
        mViewModel.currentUserTagsLiveData().observe(this, Observer {
            tvTagHint.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            flTags.adapter = UserTagAdapter(it, this)
        })
        mViewModel.userNameAvailable.observe(this, Observer {
            // Only a taken name is reported here; a free name produces no message in this
            // observer.
            if (!it) mViewModel.showErrorTips(getString(com.fenrerix.video.R.string.user_name_taken))
        })
    }

    override fun onClick(v: View) {
        val name = etName.text.toString()
        val intro = etIntro.text.toString()
        if (name.isEmpty()) {
            mViewModel.showErrorTips(getString(com.fenrerix.video.R.string.login_input_username))
            return
        }
        if (name != user?.name) mViewModel.checkUserName(name)
        // A null intro is compared as the empty string, so an empty intro left untouched sends
        // nothing. The intro is saved on its own, apart from the name check; for example, with the
        // name unchanged and the intro changed from null to "hi", only the intro is sent.
        if (intro != (user?.intro ?: "")) mViewModel.changeUserInfo(intro = intro)
    }

    override fun setTitle(): String = getString(com.fenrerix.video.R.string.edit_user_info)
}
