/*
 * On notification-list failure, hides the loading indicator, then shows the error message.
 */
package com.evratix.thinksnsplus.modules.home.message.notifacationlist

import com.evratix.baseproject.network.AppException

internal fun NotificationViewModel.onNotificationsError(it: AppException) {
    hideLoading()
    showErrorTips(it.errorMsg)
}
