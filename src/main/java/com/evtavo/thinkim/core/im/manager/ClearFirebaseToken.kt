/*
 * Clears the session user's push token on the server and logs any failure.
 */
package com.evtavo.thinkim.core.im.manager

import app.im.core.chat.data.api.ApiClient
import app.log.util.NotificationFieldHolder

suspend fun clearFirebaseToken(token: String, manager: ThinkChatManager) {
    try {
        // A token that is not numeric throws here, and the catch only logs it.
        ApiClient.create().clearToken(token.toInt(), manager.session.userId)
    } catch (error: Exception) {
        NotificationFieldHolder.log("Firebase token 清除错误 $error")
    }
}
