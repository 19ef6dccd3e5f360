package com.evratix.thinksnsplus.community

import com.evratix.baseproject.network.AppException

fun CreatePostViewModel.getMoreTopicsError(it: AppException) {
    showErrorTips(it.errorMsg)
    // Loading is flagged finished here too, after the error tip is shown.
    loadingLiveData.value = true
}
