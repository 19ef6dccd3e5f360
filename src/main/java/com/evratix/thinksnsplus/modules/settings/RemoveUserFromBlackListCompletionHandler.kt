/*
 * Ends a block-removal request by hiding the loading state.
 */
package com.evratix.thinksnsplus.modules.settings

class RemoveUserFromBlackListCompletionHandler(private val viewModel: BlockedAccountViewModel) {

    operator fun invoke() {
        viewModel.hideLoading()
    }
}
