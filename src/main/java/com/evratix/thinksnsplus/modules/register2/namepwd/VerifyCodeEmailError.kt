/*
 * Handles a failed email-code request by hiding loading and showing errorMsg. It then resets
 * vertifyCodeEnableLiveData to 1 and codeStatusLiveData to -1.
 */
package com.evratix.thinksnsplus.modules.register2.namepwd

import com.evratix.baseproject.network.AppException

class VerifyCodeEmailError(private val model: RegisterViewModel) {
    operator fun invoke(it: AppException) {
        model.apply {
            hideLoading()
            showErrorTips(it.errorMsg)
            vertifyCodeEnableLiveData.value=1
            codeStatusLiveData.value=-1

        }
    }


}
