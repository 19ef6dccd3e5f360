/*
 * Runs the email-and-password login request as a flow and maps its result onto the view model's
 * loading state.
 */
package com.evratix.thinksnsplus.modules.login

import com.evratix.baseproject.baselib.base.viewmodel.requestFlow
import com.evratix.thinksnsplus.data.beans.AuthBean
import kotlinx.coroutines.flow.collectLatest

/**
 * @Description:密码登录
 */
suspend fun LoginViewModel.loginFlow(
    email: String,
    password: String,
) {
    // On failure, loadingState is set to 0 and the error message is shown.
    requestFlow<AuthBean>(
        request = { loginRequest(email, password) },
        onError = {
            loadingState.value = 0
            showErrorTips(it.errorMsg)
        },
        true
    ).collectLatest {
        hideLoading()
        // Only a non-null AuthBean is a success: onLoginSuccess runs, then loadingState becomes 1.
        it?.let {
            onLoginSuccess()
            loadingState.value = 1
        }
    }
}
