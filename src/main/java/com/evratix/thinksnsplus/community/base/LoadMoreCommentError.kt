package com.evratix.thinksnsplus.community.base

import com.evratix.baseproject.network.AppException

fun BaseCommentViewModel.onLoadMoreCommentError(
    it: AppException
) {
    // Signals completion even on failure so the load-more spinner stops.
    loadMoreComplete.value = true
    showErrorTips(it.errorMsg)
}
