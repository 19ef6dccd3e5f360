package com.evratix.thinksnsplus.community

/**
 * A last id of 0 asks for the first page; load-more passes the last seen id instead.
 */
suspend fun CommunityPersonViewModel.refreshDataRequest(type: String, userId: Int) = getRepository().getUserPosts(type, "",0, 0, userId)
