/*
 * On a failed feedback-history request, hides the loading indicator and shows the exception's
 * message as an error tip.
 */
package com.evratix.thinksnsplus.modules.feedback

import com.evratix.baseproject.network.AppException

class FeedbackHistoriesErrorHandler(private val model: FeedBackViewModel) {
    operator fun invoke(exception: AppException) {
        model.hideLoading()
        model.showErrorTips(exception.errorMsg)
    }
}
