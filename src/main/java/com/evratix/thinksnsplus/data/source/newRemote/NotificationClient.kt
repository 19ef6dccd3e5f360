package com.evratix.thinksnsplus.data.source.newRemote

import com.renvenix.data.beans.BaseResult
import com.evratix.thinksnsplus.data.beans.notify.NotificationMsgBean
import retrofit2.http.GET
import retrofit2.http.Query

interface NotificationClient {
    // No notification-list path stands in the tree: named after the method.
    @GET("api/get/notifications")
    suspend fun getNotifications(@Query("page") page: Int, @Query("limit") limit: Int): BaseResult<NotificationMsgBean>
}
