/*
 * Shows the failure message of a like request as an error tip on the view model.
 */
package com.evratix.thinksnsplus.modules.home.message.notifacationlist

import com.evratix.baseproject.network.AppException

class LikeFaqActionErrorHandler(private val model: NotificationViewModel) {
    operator fun invoke(it: AppException) {
        model.showErrorTips(it.errorMsg)
    }
}
