/*
 * Ends a failed FAQ search by hiding the loading indicator and showing the exception's error
 * message.
 */
package com.evratix.thinksnsplus.modules.home.message.help

import com.evratix.baseproject.network.AppException

internal fun ServiceAndHelpViewModel.searchFaqError(exception: AppException) {
    hideLoading()
    showErrorTips(exception.errorMsg)
}
