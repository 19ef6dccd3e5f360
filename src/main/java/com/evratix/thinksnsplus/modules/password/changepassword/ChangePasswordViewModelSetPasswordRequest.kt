/*
 * Sends only the password field to the user info repository update.
 */
package com.evratix.thinksnsplus.modules.password.changepassword

internal suspend fun ChangePasswordViewModel.requestPasswordUpdate(password: String) =
    userInfoRepository.updateUserInfo(password = password)
