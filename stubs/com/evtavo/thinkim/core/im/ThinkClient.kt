// Stand-in for the ThinkIM service SDK client (com.evtavo.thinkim.core.im.ThinkClient): no IM service here,
// so no message is ever sent or recalled through it and its channel stores keep nothing.
package com.evtavo.thinkim.core.im

class ThinkClient private constructor() {
    private val channel = IMChannel()

    fun getIMChannel(): IMChannel = channel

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

    companion object {
        val instance = ThinkClient()
    }
}
