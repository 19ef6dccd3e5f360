/*
 * Fetches a page of notifications through NotificationClient, whose client is built lazily from
 * the shared Retrofit on first use.
 */
package com.evratix.thinksnsplus.data.source.newRepository

import com.renvenix.data.beans.BaseResult
import com.evratix.common.dagger.module.HttpClientModule
import com.evratix.thinksnsplus.data.beans.notify.NotificationMsgBean
import com.evratix.thinksnsplus.data.source.newRemote.NotificationClient

class NotificationRepository : BaseRepository() {
    val notificationClient: NotificationClient by
            lazy { HttpClientModule.getRetrofit().create(NotificationClient::class.java) }

    /**
     * size is sent as the limit query parameter.
     */
    suspend fun getNotifications(page: Int, size: Int): BaseResult<NotificationMsgBean> =
        notificationClient.getNotifications(page, size)
}
