package com.evratix.thinksnsplus.community.base

/**
 * Returns the raw repository result; callers handle loading and errors themselves.
 */
suspend fun BaseCommentViewModel.shieldRequest(type: Int, id: Int) = getRepository().shield(type, id)
