/*
 * Checks the emailed verification code for password recovery, with checkCodeResult receiving
 * results and checkCodeError given as the error callback.
 */
package com.evratix.thinksnsplus.modules.password.findpassword

import com.evratix.baseproject.baselib.base.viewmodel.requestFlow
import kotlinx.coroutines.flow.collectLatest

/**
 *
 * @Describe 找回密码验证邮箱的验证码
 */
 suspend fun ForgetPasswordTowViewModel.checkCodeBlock(email: String, code: String) {
    requestFlow({ checkCodeRequest(email, code) }, { checkCodeError(it) }).collectLatest {
        checkCodeResult(it)
    }
}
