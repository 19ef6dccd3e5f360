/*
 * Hides loading first so it clears on both branches, then posts the page to listLiveData when the
 * code is zero; a null or nonzero code shows the message.
 */
package com.evratix.thinksnsplus.modules.home.message.notifacationlist

import com.renvenix.data.beans.BaseResult
import com.evratix.thinksnsplus.data.beans.notify.NotificationMsgBean

internal suspend fun NotificationViewModel.onNotificationsResult(
    result: BaseResult<NotificationMsgBean>,
) {
    hideLoading()
    val code = result.code
    val errorMsg = result.msg
    if (null != code && code == 0) {
        listLiveData.value = result.data
    } else {
        showErrorTips(errorMsg)
    }

}
