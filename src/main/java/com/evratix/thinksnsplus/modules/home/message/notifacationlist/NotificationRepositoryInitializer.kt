/*
 * Builds a new NotificationRepository on every call, so it can serve wherever a no-argument
 * repository factory is expected.
 */
package com.evratix.thinksnsplus.modules.home.message.notifacationlist

import com.evratix.thinksnsplus.data.source.newRepository.NotificationRepository

internal object NotificationRepositoryInitializer : () -> NotificationRepository {
    override fun invoke() = NotificationRepository()
}
