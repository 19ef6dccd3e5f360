package com.evratix.thinksnsplus.community

import com.evratix.baseproject.network.AppException

class SearchUserError(private val owner: SearchUserCoroutine) {
    fun invoke(it: AppException) {
        owner.viewModel.showErrorTips(it.errorMsg)
        // Set on failure too, so the loading state ends either way.
        owner.viewModel.loadFinished().value = true
    }
}
