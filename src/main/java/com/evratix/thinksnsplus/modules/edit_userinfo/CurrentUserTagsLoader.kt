package com.evratix.thinksnsplus.modules.edit_userinfo

import com.evratix.baseproject.baselib.base.viewmodel.requestFlow
import kotlinx.coroutines.flow.collect

 /**
  * Fetches the current user's tags, caches them locally, then publishes them.
  */
 internal suspend fun UserInfoViewModel.loadCurrentUserTags() {
    requestFlow({
        val userTags = userInfoRepository().getCurrentUserTags()
        // tags fetched for the current user are all owned by that user
        userTags.forEach { it.mine_has = true }
        // Flags are set before saving so the cached rows record ownership; saving first would
        // store them unflagged.
        userTagDao().saveMultiData(userTags)
        userTags
    }, {}).collect { currentUserTagsLiveData().value = it }
}
