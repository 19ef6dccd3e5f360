/*
 * Requests an email verification code, with getVerifyCodeByEmailResult receiving responses and
 * getVerifyCodeByEmailError given as the error callback.
 */
package com.evratix.thinksnsplus.modules.password.findpassword

import com.evratix.baseproject.baselib.base.viewmodel.requestFlow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun ForgetPasswordTowViewModel.getVerifyCodeByEmailBlock(email: String) {
    requestFlow({ getVerifyCodeByEmailRequest(email) }, { getVerifyCodeByEmailError(it) }).collectLatest {
        getVerifyCodeByEmailResult(it)
    }
}
