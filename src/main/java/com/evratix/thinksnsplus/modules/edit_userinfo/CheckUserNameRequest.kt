/*
 * Delegates the name check to userInfoRepository.checkUserName and returns its result.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo

internal suspend fun UserInfoViewModel.checkUserNameRequest(userName: String) =
    userInfoRepository.checkUserName(userName)
