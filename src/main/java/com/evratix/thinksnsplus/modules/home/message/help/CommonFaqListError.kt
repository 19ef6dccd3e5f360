/*
 * Shows the error message of a failed common-FAQ request through the view model's error tips.
 */
package com.evratix.thinksnsplus.modules.home.message.help

import com.evratix.baseproject.network.AppException

internal class CommonFaqListError(private val model: ServiceAndHelpViewModel) {
    operator fun invoke(it: AppException) {
        model.showErrorTips(it.errorMsg)
    }
}
