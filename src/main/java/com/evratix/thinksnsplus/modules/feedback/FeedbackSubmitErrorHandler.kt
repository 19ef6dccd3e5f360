/*
 * On a failed feedback submission, hides the loading indicator and shows the exception's message
 * as an error tip.
 */
package com.evratix.thinksnsplus.modules.feedback

import com.evratix.baseproject.network.AppException

class FeedbackSubmitErrorHandler(private val model: FeedBackViewModel) {
    operator fun invoke(exception: AppException) {
        model.hideLoading()
        model.showErrorTips(exception.errorMsg)
    }
}
