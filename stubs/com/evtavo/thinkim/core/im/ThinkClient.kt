// Stand-in for the ThinkIM service SDK client (com.evtavo.thinkim.core.im.ThinkClient): no IM service here,
// so no message is ever sent or recalled through it and its channel stores keep nothing.
package com.evtavo.thinkim.core.im

class ThinkClient private constructor() {
    private val channel = IMChannel()

    fun getIMChannel(): IMChannel = channel

    /** No IM service to connect to: never connected. */
    fun isConnected(): Boolean = false

    /** No IM service to log in to: never logged in. */
    fun isLoggedIn(): Boolean = false

    class IMChannel {
        val msgDao = MsgDao()
        val recallDao = RecallDao()
    }

    class MsgDao {
        fun setMessageSent(localId: Long) {}
    }

    class RecallDao {
        fun setMessageRecall() {}
    }

    object ThinkClientHolder {
        @JvmStatic
        fun getInstance(): ThinkClient = instance
    }

    companion object {
        val instance = ThinkClient()
    }
}
