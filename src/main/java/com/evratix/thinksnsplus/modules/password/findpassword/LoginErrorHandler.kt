/*
 * Handles a failed login by resetting loadingState to false, hiding the loading indicator and
 * showing the exception message as an error tip.
 */
package com.evratix.thinksnsplus.modules.password.findpassword

import com.evratix.baseproject.network.AppException

internal class LoginErrorHandler(private val viewModel: ForgetPasswordThreeViewModel) {
    operator fun invoke(it: AppException) {
        viewModel.loadingState.value = false
        viewModel.hideLoading()
        viewModel.showErrorTips(it.message)
    }
}
