/*
 * Adapts a Kotlin function to an RxJava Consumer, forwarding each accepted item.
 */
package app.download.mission

import io.reactivex.rxjava3.functions.Consumer

class LambdaConsumer<T : Any>(private val callback: (T) -> Unit) : Consumer<T> {
    override fun accept(t: T) = callback(t)
}
