/*
 * Passes the edit fields to userInfoRepository.changeUserInfo, reordered so sex comes second and
 * birthday is passed by name.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo

internal suspend fun UserInfoViewModel.changeUserInfoRequest(
    name: String? = null,
    intro: String? = null,
    avatar: String? = null,
    sex: Int? = null,
    birthday: String? = null
) = userInfoRepository.changeUserInfo(name, sex, intro, avatar, birthday = birthday)
