/*
 * Runs the FAQ detail fetch through requestFlow, sending failures to onFaqDetailError and each
 * collected result to onFaqDetailResult, which checks the code.
 */
package com.evratix.thinksnsplus.modules.home.message.notifacationlist

import com.evratix.baseproject.baselib.base.viewmodel.requestFlow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun NotificationViewModel.loadFaqDetailFlow(id: Int) {
    requestFlow(
        request = { fetchFaqDetail(id) },
        onError = {
            onFaqDetailError(it)
        },
    ).collectLatest {
        onFaqDetailResult(it)
    }
}
