package com.evratix.thinksnsplus.community.base

import com.evratix.baseproject.baselib.base.viewmodel.requestFlow
import kotlinx.coroutines.flow.collectLatest

class BaseCommentViewModelShield1(private val model: BaseCommentViewModel, private val type: Int, private val id: Int) {

    /**
     * Loading is hidden on both the error path and the success path, so the indicator clears
     * whether the request fails or returns a response.
     */
    suspend operator fun invoke() {
        model.requestFlow(
            request = { model.communityRepository.shield(type, id).first() },
            onError = { model.hideLoading() },
            showLoading = true
        ).collectLatest {
            model.hideLoading()
            // A code of 0 means the shield request succeeded
            if (it.code == 0) {
                // Posting the type and id pair lets observers know exactly which item was
                // shielded.
                model.shieldLiveData.value = Pair(type, id)
            } else {
                model.showErrorTips(it.msg)
            }
        }
    }
}
