/*
 * Sends an email verification code. If the result carries data, it opens the verify-code page and
 * starts a countdown. The result is returned to the caller either way.
 */
package com.evratix.thinksnsplus.modules.register2.namepwd

import com.renvenix.data.beans.BaseResult
import com.renvenix.data.beans.CodeExistsBean
import app.core.common.register.verify.code.VerifyCodeType

/**
 * @Description: 请求验证码
 *
 */
class VerifyCodeEmailRequest(
    private val model: RegisterViewModel,
    private val email : String,
) {
    suspend operator fun invoke() : BaseResult<CodeExistsBean> {
        val result = model.mPasswordRepository.sendEmailVerifyCode(email = email, 2)
        (result.data)?.let { data ->
            //跳转到验证码页面
            model.goToPage(VerifyCodeType.verifyCodePage())
            //计时时长
            model.countDownMillis = data.interval * model.sToMsSpacing
            // countDownMillis is set to data.interval times sToMsSpacing before this call. For
            // example, 60 times 1000 gives 60000.
            model.startCountDown()
        }

        return result
    }




}
