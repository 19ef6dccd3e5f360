/*
 * Runs the unblock request for one user id through the view model's requestFlow. Failures go to
 * the error handler, and each collected emission goes to the completion handler, which hides
 * loading.
 */
package com.evratix.thinksnsplus.modules.settings

import com.evratix.baseproject.baselib.base.viewmodel.requestFlow
import kotlinx.coroutines.flow.collectLatest

class RemoveUserFromBlackListLoader(private val viewModel: BlockedAccountViewModel, private val id: Int) {

    suspend operator fun invoke() {
        viewModel.requestFlow(
            { RemoveUserFromBlackListRequest(viewModel, id).invoke() },
            { RemoveUserFromBlackListErrorHandler(viewModel).invoke(it) }
        ).collectLatest {
            RemoveUserFromBlackListCompletionHandler(viewModel).invoke()
        }
    }
}
