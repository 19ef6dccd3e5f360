package com.evratix.thinksnsplus.community

import com.evratix.baseproject.network.AppException

fun CommunityPersonViewModel.refreshDataError(it: AppException) {
    // Marks loading complete even on failure so the refresh indicator stops.
    showErrorTips(it.errorMsg)
    getLoadComplete().value = true
}
