package com.evratix.thinksnsplus.community.base

import com.evratix.baseproject.baselib.base.viewmodel.requestFlow
import kotlinx.coroutines.flow.collectLatest

/**
 * Each emitted result replaces any still-processing one because of collectLatest.
 */
suspend fun BaseCommentViewModel.likeComment(
    id: Int,
    type: Int,
    category: Int,
    categoryId: Int
) = requestFlow({ likeCommentRequest(id, type, category, categoryId) }, { onLikeCommentError(it) }, true)
    .collectLatest { result ->
        this.onLikeCommentResult(result, id, type)
    }
