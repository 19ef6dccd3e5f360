/*
 * Requests one page of notifications of the given size from the notification repository, returning
 * the wrapped result unchecked.
 */
package com.evratix.thinksnsplus.modules.home.message.notifacationlist

import com.renvenix.data.beans.BaseResult
import com.evratix.thinksnsplus.data.beans.notify.NotificationMsgBean

internal suspend fun NotificationViewModel.fetchNotifications(
    page: Int,
    size: Int,
): BaseResult<NotificationMsgBean> {
    return notificationRepository.getNotifications(page, size)
}
