package app.log.util

import android.util.Log

/** The IM log: one line per call, under the IM tag or the tag given. */
object NotificationFieldHolder {
    fun log(msg: String) {
        Log.d("ThinkIM", msg)
    }

    fun logWithTag(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
