/*
 * Sends a new password through requestFlow and routes each outcome to the result or error handler.
 */
package com.evratix.thinksnsplus.modules.password.changepassword

import com.evratix.baseproject.baselib.base.viewmodel.requestFlow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun ChangePasswordViewModel.setPasswordFlow(password: String) {
    // collectLatest drops handling of an earlier result if a newer one arrives.
    requestFlow({ requestPasswordUpdate(password) }, { handlePasswordError(it) }, true).collectLatest { result ->
        handlePasswordResult(result)
    }
}
