package com.evratix.thinksnsplus.community.base

import com.evratix.baseproject.network.AppException

/**
 * Clears the loading state before showing the failure message.
 */
fun BaseCommentViewModel.onLikeCommentError(it: AppException) {
    hideLoading()
    showErrorTips(it.errorMsg)
}
