/*
 * Handles a failed password request by setting status 0, hiding loading and showing the exception
 * message.
 */
package com.evratix.thinksnsplus.modules.password.changepassword

import com.evratix.baseproject.network.AppException

internal fun ChangePasswordViewModel.handlePasswordError(throwable: AppException) {
    updateStatus().value = 0
    hideLoading()
    showErrorTips(throwable.message)
}
