/*
 * Runs the profile change as a request flow with loading shown, routing failures to
 * changeUserInfoError and each collected result to changeUserInfoSuccess, which receives only name
 * and intro.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo

import com.evratix.baseproject.baselib.base.viewmodel.requestFlow
import kotlinx.coroutines.flow.collect

suspend fun UserInfoViewModel.changeUserInfoBlock(
    name: String? = null,
    intro: String? = null,
    avatar: String? = null,
    sex: Int? = null,
    birthday: String? = null
) {
    requestFlow(
        request = { changeUserInfoRequest(name, intro, avatar, sex, birthday) },
        onError = { changeUserInfoError(it) },
        showLoading = true
    ).collect { changeUserInfoSuccess(name, intro) }
}
