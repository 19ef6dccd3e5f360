/*
 * On login failure, sets loginResult to 0 and shows the error message.
 */
package com.evratix.thinksnsplus.modules.password.findpassword

import com.evratix.baseproject.network.AppException

internal fun ForgetPasswordTowViewModel.loginError(it: AppException) {
    loginResult.value = 0
    showErrorTips(it.errorMsg)
}
