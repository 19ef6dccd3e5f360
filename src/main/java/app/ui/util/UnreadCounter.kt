package app.ui.util

import java.util.concurrent.ConcurrentHashMap

/** Pushes received and not yet read, by push type. */
class UnreadCounter private constructor() {
    private val unread = ConcurrentHashMap<String, Int>()

    /** A push of [type] arrived ([title]: its text). */
    fun onPushReceived(type: String, title: String) {
        unread.merge(type, 1, Int::plus)
    }

    companion object {
        @JvmField
        val instance = UnreadCounter()
    }
}
