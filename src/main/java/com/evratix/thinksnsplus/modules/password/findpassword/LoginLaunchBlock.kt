/*
 * Runs the login through the view model's requestFlow with loading shown. Failures go to
 * LoginErrorHandler, and each collected result triggers LoginSuccessHandler.
 */
package com.evratix.thinksnsplus.modules.password.findpassword

import com.evratix.baseproject.baselib.base.viewmodel.requestFlow
import kotlinx.coroutines.flow.collectLatest

internal class LoginLaunchBlock(private val viewModel: ForgetPasswordThreeViewModel) {
    suspend operator fun invoke() {
        viewModel.requestFlow(
            request = { LoginAuthBlock(viewModel).invoke() },
            onError = { LoginErrorHandler(viewModel).invoke(it) },
            showLoading = true
        ).collectLatest { LoginSuccessHandler(viewModel).invoke() }
    }
}
