/*
 * Clears loading and sets mTicker to 1; only a non-null bean sets second to interval times
 * sendValidateCodeTime, then calls onStart.
 */
package com.evratix.thinksnsplus.modules.password.findpassword

import com.renvenix.data.beans.CodeExistsBean

internal fun ForgetPasswordTowViewModel.getVerifyCodeByEmailResult(bean: CodeExistsBean?) {
    hideLoading()
    mIsLoading.value = false
    mTicker.value = 1
    bean?.run {
        second = interval * sendValidateCodeTime
        onStart()
    }
}
