/*
 * On a failed name check, hides loading and shows the error message as a tip.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo

import com.evratix.baseproject.network.AppException

internal fun UserInfoViewModel.checkUserNameError(appException: AppException) {
    hideLoading()
    showErrorTips(appException.errorMsg)
}
