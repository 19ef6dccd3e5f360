/*
 * Fetches feedback history from the view model's help repository and returns the raw BaseResult
 * for the result handler to check.
 */
package com.evratix.thinksnsplus.modules.feedback

import com.renvenix.data.beans.BaseResult
import com.evratix.thinksnsplus.data.beans.FeedbackHistoryBean

class FeedbackHistoriesRequest(private val model: FeedBackViewModel) {
    suspend operator fun invoke(): BaseResult<List<FeedbackHistoryBean>> {
        return model.helpRepository.fetchFeedbackHistory()
    }
}
