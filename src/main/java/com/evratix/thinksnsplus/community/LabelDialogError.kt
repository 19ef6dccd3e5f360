package com.evratix.thinksnsplus.community

import com.evratix.baseproject.network.AppException

/**
 * This does not hide loading, unlike the result handler.
 */
fun CreatePostViewModel.showLabelDialogError(it: AppException) {
    showErrorTips(it.errorMsg)
}
