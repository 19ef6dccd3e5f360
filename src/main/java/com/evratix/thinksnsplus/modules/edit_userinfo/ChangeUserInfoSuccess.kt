/*
 * After a successful change, hides loading, posts an update event, patches the cached user, then
 * posts code 1.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo

import com.evratix.thinksnsplus.base.AppApplication
import org.simple.eventbus.EventBus

internal fun UserInfoViewModel.changeUserInfoSuccess(name: String? = null, intro: String? = null) {
    hideLoading()
    // 更新用户信息
    EventBus.getDefault().post(true, "event_userinfo_update")
    // The cached record is looked up by the auth bean's user_id.
    val userInfo = mUserInfoBeanGreenDao.getSingleDataFromCache(AppApplication.getAuthBean().user_id.toLong())
    // Null or empty values keep the cached ones.
    if (!name.isNullOrEmpty()) {
        userInfo.name = name
    }
    if (!intro.isNullOrEmpty()) {
        userInfo.intro = intro
    }
    mUserInfoBeanGreenDao.insertOrReplace(userInfo)
    changeResult.value = UserInfoViewModel.ChangeResult(1, "")
}
