/*
 * Passes the stored mUserName and mPassWord to mUserInfoRepository.updateUserInfo as a suspend
 * call.
 */
package com.evratix.thinksnsplus.modules.register2.namepwd

internal suspend fun RegisterViewModel.changeInfoRequest() =
        mUserInfoRepository.updateUserInfo(name = mUserName, password = mPassWord)
