package com.evratix.thinksnsplus.community

import com.evratix.baseproject.baselib.base.viewmodel.requestFlow
import kotlinx.coroutines.flow.collectLatest

/**
 * The created topic goes to handleCreateTopicsResult, and failures go to createTopicsError.
 * collectLatest drops unfinished handling when a newer value arrives.
 */
suspend fun CreatePostViewModel.createTopicsFlow(name: String) {
    requestFlow(
        request = { createTopicsRequest(name) },
        onError = { createTopicsError(it) }
    ).collectLatest { handleCreateTopicsResult(it) }
}
