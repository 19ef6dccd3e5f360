package com.evratix.thinksnsplus.modules.login

import q.c.a.g.g_2

/**
 * Shared stateless instance; callers can reuse it wherever a no-op Unit consumer is needed.
 */
object UnitConsumer : g_2<Unit> {
    override fun accept(aVoid: Unit) {
        // no action
    }
}
