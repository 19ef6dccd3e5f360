package com.evratix.thinksnsplus.community.base

/**
 * Forwards all four arguments unchanged to the repository; no validation happens here.
 */
suspend fun BaseCommentViewModel.likeCommentRequest(
    id: Int,
    type: Int,
    category: Int,
    categoryId: Int
) = repository.likeComment(id, type, category, categoryId)
