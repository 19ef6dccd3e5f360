/*
 * An RxJava consumer that accepts Boolean events and discards them.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo

import io.reactivex.rxjava3.functions.Consumer

class EmptyBooleanConsumer : Consumer<Any> {
    override fun accept(o: Any) {
        // A non-Boolean value throws ClassCastException here.
        onKeyboardStateChanged(o as Boolean)
    }

    fun onKeyboardStateChanged(aBoolean: Boolean) {}

    companion object {
        val instance = EmptyBooleanConsumer()
    }
}
