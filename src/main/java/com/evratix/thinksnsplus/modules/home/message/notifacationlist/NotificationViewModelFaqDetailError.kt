/*
 * Shows the exception's error message when loading FAQ detail fails.
 */
package com.evratix.thinksnsplus.modules.home.message.notifacationlist

import com.evratix.baseproject.network.AppException

internal fun NotificationViewModel.onFaqDetailError(it: AppException) {
    showErrorTips(it.errorMsg)
}
