/*
 * Logs in with an email and code through the view model's repository, setting the login status to
 * 1 on a non-null result and to 0 on failure.
 */
package com.evratix.thinksnsplus.modules.password.findpassword

import com.evratix.baseproject.baselib.base.viewmodel.requestFlow
import kotlinx.coroutines.flow.collectLatest

suspend fun ForgetPasswordTowViewModel.loginBlock(email: String, code: String) {
    val function = suspend {
        repository.login(email, code, UserCommonClient.userCommonClient.getLoginClient())
    }
    // Sets the status to 0 first, then rethrows so the error still propagates.
    val errorFunction = loginError@{ error: Throwable ->
        getLoginStatus().value = 0
        throw error
    }
    requestFlow(function, errorFunction, true).collectLatest { value ->
        hideLoading()
        if (value != null) {
            getLoginStatus().value = 1
        }

    }


}
