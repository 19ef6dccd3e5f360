/*
 * Loads feedback history with requestFlow and showLoading set to true, passing exceptions to the
 * error handler and each collected result to the result handler.
 */
package com.evratix.thinksnsplus.modules.feedback

import com.evratix.baseproject.baselib.base.viewmodel.requestFlow
import kotlinx.coroutines.flow.collect

class FeedbackHistoriesLoader(private val model: FeedBackViewModel) {
    suspend operator fun invoke() {
        model.requestFlow(
            FeedbackHistoriesRequest(model)::invoke,
            FeedbackHistoriesErrorHandler(model)::invoke,
            showLoading = true
        ).collect { result ->
            FeedbackHistoriesResultHandler(model)(result)
        }
    }
}
