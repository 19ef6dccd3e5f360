package com.evratix.thinksnsplus.community

import com.evratix.baseproject.network.AppException

class UnFollowUserErrorHandler(private val viewModel: CommunityPersonViewModel) {
    /**
     * Shows the exception's errorMsg; loading is not hidden here.
     */
    fun handle(it: AppException) {
        viewModel.showErrorTips(it.errorMsg)
    }
}
