/*
 * Loads a user's profile via requestFlow, shows an error tip on request failure or a non-zero
 * code, and on success updates the cached user and vip flag before publishing the data.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo

import app.user.UserHelper
import com.evratix.baseproject.baselib.base.viewmodel.requestFlow
import kotlinx.coroutines.flow.collect

 internal suspend fun UserInfoViewModel.loadUserInfo(userId: Int) {
    requestFlow({
        userInfoRepository.getUserInfo(userId)
    }, {
        showErrorTips(it.errorMsg)
    }).collect {
        if (it.code == 0 && it.data != null) {
            // keep the locally cached user name, avatar and vip state in sync
            UserHelper.updateUser("" + it.data.user_id, it.data.name
                    ?: "", it.data.avatar)
            // The vip flag is keyed by the requested userId, while updateUser above uses the
            // returned user_id.
            UserHelper.setVip(userId.toString(), it.data.is_vip == 1)
            userInfoLiveData.value = it.data
        } else showErrorTips(it.msg)
    }
}
