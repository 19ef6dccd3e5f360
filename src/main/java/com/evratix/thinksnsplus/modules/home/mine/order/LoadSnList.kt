/*
 * Runs requestSnList through requestFlow, sending each collected result to handleSnList and errors
 * to SnListErrorHandler.
 */
package com.evratix.thinksnsplus.modules.home.mine.order

import com.evratix.baseproject.baselib.base.viewmodel.requestFlow
import kotlinx.coroutines.flow.collect

internal suspend fun NewOrderViewModel.loadSnList() {
    requestFlow(
        request = { requestSnList() },
        onError = SnListErrorHandler(this),
    ).collect { handleSnList(it) }
}
