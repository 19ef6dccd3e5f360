package com.evratix.thinksnsplus.community.details

import com.evratix.baseproject.baselib.base.viewmodel.requestFlow
import kotlinx.coroutines.flow.collect

/**
 * The trailing false is a requestFlow flag that the unfollow call leaves at its default;
 * refreshError handles failures here.
 */
suspend fun CommunityDetailsViewModel.refreshCoroutine(redirectType: Int) =
    requestFlow({
        refreshRequest(this, redirectType)
    }, {
        refreshError()
    }, false).collect {
        refreshResult(this,it)
    }
