/*
 * Runs a FAQ like call for the given type and id through the view model's requestFlow, sending
 * failures to the error handler and collected results to the result handler.
 */
package com.evratix.thinksnsplus.modules.home.message.notifacationlist

import com.evratix.baseproject.baselib.base.viewmodel.requestFlow
import kotlinx.coroutines.flow.collectLatest

class LikeFaqActionBlock(
    private val model: NotificationViewModel,
    private val type: Int,
    private val id: Int
) {
    suspend operator fun invoke() {
        model.requestFlow(
            { LikeFaqActionRequestBlock(model, type, id).invoke() },
            { LikeFaqActionErrorHandler(model).invoke(it) }
        ).collectLatest { LikeFaqActionResultHandler().invoke(it) }
    }
}
