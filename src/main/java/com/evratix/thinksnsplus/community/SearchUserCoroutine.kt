package com.evratix.thinksnsplus.community

import com.evratix.baseproject.baselib.base.viewmodel.requestFlow

import kotlinx.coroutines.flow.collect

class SearchUserCoroutine(
    val viewModel: FollowViewModel,
    val search: String,
    val lastId: Int
) {
    suspend operator fun invoke() {
        // Same request, error and success wiring as the follow list, but passes false as the third
        // argument.
        viewModel.requestFlow(
            { SearchUserRequest(this).invoke() },
            { SearchUserError(this).invoke(it) },
            false
        ).collect { SearchUserSuccess(this).invoke(it) }
    }
}
