package com.evratix.thinksnsplus.community.base

import com.evratix.baseproject.baselib.base.viewmodel.requestFlow
import kotlinx.coroutines.flow.collect

class LoadMoreCommentDataBlock constructor(
    val viewModel: BaseCommentViewModel,
    val id: Int,
    val type: Int,
    val lateId: Int,
) {
    /**
     * Request, error and result handlers each take this block, so they read id, type and lateId
     * from it.
     */
    suspend operator fun invoke() {
        viewModel.requestFlow(
            LoadMoreCommentRequest(this),
            LoadMoreCommentError(this),
            false
        ).collect(LoadMoreCommentResult(this))
    }
}
