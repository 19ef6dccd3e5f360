/*
 * Handles a failed block-removal request by hiding loading and showing the exception's error
 * message.
 */
package com.evratix.thinksnsplus.modules.settings

import com.evratix.baseproject.network.AppException

class RemoveUserFromBlackListErrorHandler(private val viewModel: BlockedAccountViewModel) {

    operator fun invoke(it: AppException) {
        viewModel.hideLoading()
        viewModel.showErrorTips(it.errorMsg)
    }
}
