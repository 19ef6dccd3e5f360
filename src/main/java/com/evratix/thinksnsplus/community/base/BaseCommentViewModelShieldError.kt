package com.evratix.thinksnsplus.community.base

import com.evratix.baseproject.network.AppException

/**
 * Pairs with shieldRequest: clears loading before showing the failure text.
 */
fun BaseCommentViewModel.shieldError(): (AppException) -> Unit =
    {
        hideLoading()
        showErrorTips(it.errorMsg)
    }
