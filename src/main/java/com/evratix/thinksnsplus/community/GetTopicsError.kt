package com.evratix.thinksnsplus.community

import com.evratix.baseproject.network.AppException

fun CreatePostViewModel.getTopicsError(it: AppException) {
    // A failure only ends loading; no error tip is shown here.
    loadingLiveData.value = true
}
