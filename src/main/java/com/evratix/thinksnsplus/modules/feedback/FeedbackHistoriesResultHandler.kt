/*
 * Hides loading first, then publishes the history list to feedbackHistoriesLiveData when the code
 * is 0, or shows the result's message otherwise.
 */
package com.evratix.thinksnsplus.modules.feedback

import com.renvenix.data.beans.BaseResult
import com.evratix.thinksnsplus.data.beans.FeedbackHistoryBean

class FeedbackHistoriesResultHandler(private val model: FeedBackViewModel) {
    suspend operator fun invoke(result: BaseResult<List<FeedbackHistoryBean>>) {
        model.hideLoading()
        if (result.code == 0) {
            model.feedbackHistoriesLiveData.value = result.data
        } else {
            model.showErrorTips(result.msg)
        }
    }
}
