/*
 * After a failed code request, re-enables clicking, clears loading, shows the message and sets
 * mTicker to -1.
 */
package com.evratix.thinksnsplus.modules.password.findpassword

import com.evratix.baseproject.network.AppException

internal fun ForgetPasswordTowViewModel.getVerifyCodeByEmailError(it: AppException) {
    hideLoading()
    showErrorTips(it.errorMsg)
    mIsClickable.value = true
    mIsLoading.value = false
    mTicker.value = -1
}
