package com.evratix.thinksnsplus.modules.login

import com.evratix.baseproject.network.AppException

/**
 * Handles a failed third-party login; status 422 asks the user to bind an account.
 */
internal class ThirdLoginErrorHandler(
    private val model: LoginViewModel,
    private val mobThirdBean: ThirdLoginBean?
) : (AppException) -> Unit {
    /**
     * 422 does not show an error; it publishes the third-party bean so the user can bind an
     * account.
     */
    override fun invoke(it: AppException) {
        // Resets loading before either branch, so both outcomes leave loadingState at 0.
        model.loadingState.value = 0
        if (it.stateCode == 422) {
            model.thirdBindRequired.value = mobThirdBean
        } else {
            model.showErrorTips(it.errorMsg)
        }
    }
}
