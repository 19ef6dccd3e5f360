package com.evratix.thinksnsplus.data.beans.notify

/** One row of the notification list (NotificationNewAdapter). */
data class Data(
    val type: Int?,
    val msg_title: String?,
    val content: String?,
    val cover: String?,
    val link: String?,
    val link_remark: String?,
    val created_at: String?
)
