package com.evratix.thinksnsplus.community

import com.evratix.baseproject.baselib.base.viewmodel.requestFlow

import kotlinx.coroutines.flow.collect

/**
 * Holds the query for one follow-list page; each step gets a fresh helper that reads these fields
 * back from this object.
 */
class FollowListCoroutine(
    val viewModel: FollowViewModel,
    val userId: Int,
    val type: Int,
    val lastId: Int,
    val size: Int
) {
    suspend operator fun invoke() {
        viewModel.requestFlow(
            { FollowListRequest(this).invoke() },
            {
                FollowListError(this).invoke(it)
            }, true
        ).collect { FollowListSuccess(this).invoke(it) }
    }
}
