/*
 * Loads a notification page via requestFlow, routing errors to onNotificationsError and results to
 * onNotificationsResult; collectLatest cancels an unfinished handler when a newer result arrives.
 */
package com.evratix.thinksnsplus.modules.home.message.notifacationlist

import com.evratix.baseproject.baselib.base.viewmodel.requestFlow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun NotificationViewModel.loadNotificationsFlow(page: Int, size: Int) {
    requestFlow(
        request = { fetchNotifications(page, size) },
        onError = {
            onNotificationsError(it)
        },
    ).collectLatest {
        onNotificationsResult(it)
    }
}
