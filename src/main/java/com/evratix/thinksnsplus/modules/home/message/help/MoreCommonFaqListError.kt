/*
 * Handles a failed more-questions request by hiding the loading indicator, then showing the error
 * message.
 */
package com.evratix.thinksnsplus.modules.home.message.help

import com.evratix.baseproject.network.AppException

internal class MoreCommonFaqListError(private val model: ServiceAndHelpViewModel) {
    operator fun invoke(it: AppException) {
        model.hideLoading()
        model.showErrorTips(it.errorMsg)
    }
}
