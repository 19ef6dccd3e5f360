package com.evratix.thinksnsplus.community.base

import com.evratix.baseproject.network.AppException

class RefreshDialogCommentDataError(
    private val block: RefreshDialogCommentDataBlock
) : (AppException) -> Unit {
    /**
     * Only shows the message; finishLoading is not set here, unlike the inline refresh handler.
     */
    override fun invoke(error: AppException) {
        block.viewModel.showErrorTips(error.errorMsg)
    }
}
