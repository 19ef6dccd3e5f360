package com.evratix.thinksnsplus.community.base

/**
 * lateId is the anchor comment id for fetching the page after it.
 */
suspend fun BaseCommentViewModel.loadMoreCommentRequest(
    id: Int,
    type: Int,
    lateId: Int
) = repository.loadMoreComments(id, type, lateId)
