/*
 * Ends a failed profile change: hides loading and posts code -1 with the exception's message.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo

import com.evratix.baseproject.network.AppException

internal fun UserInfoViewModel.changeUserInfoError(appException: AppException) {
    hideLoading()
    changeResult.value = UserInfoViewModel.ChangeResult(-1, appException.errorMsg)
}
