/*
 * Completes a successful login: hides the loading indicator, notifies the view model, sets
 * loadingState to true, then overwrites the saved last login type.
 */
package com.evratix.thinksnsplus.modules.password.findpassword

import com.evratix.common.base.BaseApplication
import com.evratix.common.utils.SharePreferenceUtils

internal class LoginSuccessHandler(private val viewModel: ForgetPasswordThreeViewModel) {
    suspend operator fun invoke() {
        viewModel.hideLoading()
        viewModel.onLoginSuccess()
        viewModel.loadingState.value = true // 更新 LiveData 状态

        // 清空上次登录方式
        SharePreferenceUtils.saveString(
            BaseApplication.getContext(),
            "last_login_type",
            ""
        )
    }
}
