package com.evratix.thinksnsplus.community

import com.evratix.baseproject.network.AppException

/**
 * Shows only the error message; loading state is not touched here.
 */
fun CreatePostViewModel.showCreateTopicError(it: AppException) {
    showErrorTips(it.errorMsg)
}
