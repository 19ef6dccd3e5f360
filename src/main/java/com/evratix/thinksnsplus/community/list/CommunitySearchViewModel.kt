package com.evratix.thinksnsplus.community.list

import com.evratix.baseproject.baselib.livedata.event.EventLiveData
import com.evratix.thinksnsplus.community.base.BaseCommentViewModel

/** Searching the community's lists (topics, posts): loadingLiveData tells that a page came back, or failed. */
open class CommunitySearchViewModel : BaseCommentViewModel() {
    val loadingLiveData = EventLiveData<Boolean>()
}
