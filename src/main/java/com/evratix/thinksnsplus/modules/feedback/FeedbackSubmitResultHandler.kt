/*
 * Hides loading and publishes true only for a non-null result with code 0, and false otherwise.
 */
package com.evratix.thinksnsplus.modules.feedback

import com.renvenix.data.beans.BaseResult

class FeedbackSubmitResultHandler(private val model: FeedBackViewModel) {
    suspend operator fun invoke(result: BaseResult<*>?) {
        model.hideLoading()
        model.feedbackSubmitLiveData.value = result?.code == 0
    }
}
