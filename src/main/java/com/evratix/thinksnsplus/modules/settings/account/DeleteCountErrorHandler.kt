/*
 * Handles a failed deletion request by hiding the loading state, showing the exception's message
 * and setting deleteResult to false.
 */
package com.evratix.thinksnsplus.modules.settings.account

import com.evratix.baseproject.network.AppException

class DeleteCountErrorHandler(private val viewModel: DeleteAccountViewModel) : Function1<AppException, Unit> {
    override fun invoke(p1: AppException) {
        viewModel.hideLoading()
        viewModel.showErrorTips(p1.errorMsg)
        viewModel.deleteResult.value = false
    }

}
