package com.evratix.thinksnsplus.community

import com.evratix.baseproject.baselib.base.viewmodel.requestFlow
import kotlinx.coroutines.flow.collect

/**
 * 取消关注用户
 */
class UnFollowUserRequest(private val viewModel: CommunityPersonViewModel,private val id:Int) {
    /**
     * Shows loading while unfollowing; a failed call goes to UnFollowUserErrorHandler and a
     * returned result goes to UnFollowUserResultHandler.
     */
    suspend fun invokeSuspend() {
        viewModel.requestFlow(
                request = { UnFollowUserCall(viewModel,id).run() },
                onError = {
                    UnFollowUserErrorHandler(viewModel).handle(it)
                },
                showLoading = true
        ).collect(UnFollowUserResultHandler(viewModel)::handle)
    }
}
