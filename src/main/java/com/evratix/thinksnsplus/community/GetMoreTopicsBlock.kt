package com.evratix.thinksnsplus.community

import com.evratix.baseproject.baselib.base.viewmodel.requestFlow
import kotlinx.coroutines.flow.collectLatest

suspend fun CreatePostViewModel.getMoreTopics(topicsName: String) {
    // Fetches the next page of topics matching the name and forwards each result to
    // getMoreTopicsResult.
    requestFlow({ getMoreTopicsRequest(topicsName) }, { getMoreTopicsError(it) }).collectLatest {
        getMoreTopicsResult(it)
    }
}
