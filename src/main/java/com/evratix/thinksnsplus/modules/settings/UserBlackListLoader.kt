/*
 * Fetches the block list from the given offset through requestFlow. Results go to
 * BlackListResultHandler, and failures hide loading and show the error message.
 */
package com.evratix.thinksnsplus.modules.settings

import com.evratix.baseproject.baselib.base.viewmodel.requestFlow
import kotlinx.coroutines.flow.collectLatest

class UserBlackListLoader(private val viewModel: BlockedAccountViewModel, private val offset: Int) {

    suspend operator fun invoke() {
        viewModel.requestFlow(
            { viewModel.getUserBlackListRequest(offset) },
            {
                viewModel.hideLoading()
                viewModel.showErrorTips(it.errorMsg)
            }
        ).collectLatest {
            BlackListResultHandler(viewModel).invoke(it)
        }
    }
}
