/*
 * Provides one shared RxJava Consumer of Unit that ignores every value.
 */
package com.evratix.thinksnsplus.modules.login

import io.reactivex.rxjava3.functions.Consumer

object UnitConsumer : Consumer<Unit> {
    override fun accept(aVoid: Unit) {
        // no action
    }
}
