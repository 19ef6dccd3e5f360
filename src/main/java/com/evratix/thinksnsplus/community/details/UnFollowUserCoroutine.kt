package com.evratix.thinksnsplus.community.details

import com.evratix.baseproject.baselib.base.viewmodel.requestFlow
import kotlinx.coroutines.flow.collect

/**
 * Any nonzero result code keeps followState unchanged and shows the server message instead.
 */
suspend fun CommunityDetailsViewModel.unFollowUserCoroutine(id: Int) =
    requestFlow({
        this.repository.unFollowUser(id)
    }, {
        showErrorTips(it.errorMsg)
    }).collect {
        // Loading is hidden before the code check, so it clears on both success and failure.
        hideLoading()
        // a result code of 0 means the unfollow succeeded
        if (it.code == 0) {
            followState.value = false
        } else {
            showErrorTips(it.msg)
        }
    }
