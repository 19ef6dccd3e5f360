package com.evratix.thinksnsplus.data.beans.notify

/** One page of notifications. */
data class NotificationMsgBean(val data: List<Data>?)
