/*
 * Adds Kotlin extension functions that end an RxJava 3 Completable, Single, Maybe, Observable or
 * Flowable stream based on an Android LifecycleOwner. Each function gets a RxLifecycle provider
 * for the owner from AndroidLifecycle and applies its transformer with compose. The
 * bindToLifecycle forms let the provider pick the ending event from the owner's current state. The
 * bindUntilEvent forms end the stream at the event the caller passes in.
 */
package rxlifecycle.kotlin.android.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.trello.lifecycle4.android.lifecycle.AndroidLifecycle
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Flowable

fun Completable.bindToLifecycle(owner: LifecycleOwner): Completable {
    // Completable emits no items, so the provider's transformer is typed with Completable itself
    // instead of an item type.
    return this.compose(AndroidLifecycle.createLifecycleProvider(owner).bindToLifecycle<Completable>())
}

fun <T : Any> Single<T>.bindToLifecycle(owner: LifecycleOwner): Single<T> {
    // The returned Single must be the one that gets subscribed, because the binding lives in the
    // composed chain.
    return this.compose(AndroidLifecycle.createLifecycleProvider(owner).bindToLifecycle<T>())
}

fun <T : Any> Maybe<T>.bindToLifecycle(owner: LifecycleOwner): Maybe<T> {
    return this.compose(AndroidLifecycle.createLifecycleProvider(owner).bindToLifecycle<T>())
}

fun <T : Any> Observable<T>.bindToLifecycle(owner: LifecycleOwner): Observable<T> {
    return this.compose(AndroidLifecycle.createLifecycleProvider(owner).bindToLifecycle<T>())
}

/**
 * Works the same as the other types, but for backpressured streams.
 */
fun <T : Any> Flowable<T>.bindToLifecycle(owner: LifecycleOwner): Flowable<T> {
    return this.compose(AndroidLifecycle.createLifecycleProvider(owner).bindToLifecycle<T>())
}

/**
 * The event passed in, for example ON_DESTROY, ends the Completable when the owner reaches that
 * event.
 */
fun Completable.bindUntilEvent(owner: LifecycleOwner, event: Lifecycle.Event): Completable {
    return this.compose(AndroidLifecycle.createLifecycleProvider(owner).bindUntilEvent<Completable>(event))
}

fun <T : Any> Single<T>.bindUntilEvent(owner: LifecycleOwner, event: Lifecycle.Event): Single<T> {
    return this.compose(AndroidLifecycle.createLifecycleProvider(owner).bindUntilEvent<T>(event))
}

fun <T : Any> Maybe<T>.bindUntilEvent(owner: LifecycleOwner, event: Lifecycle.Event): Maybe<T> {
    return this.compose(AndroidLifecycle.createLifecycleProvider(owner).bindUntilEvent<T>(event))
}

/**
 * If the owner never reaches the given event, the binding does not end the stream.
 */
fun <T : Any> Observable<T>.bindUntilEvent(owner: LifecycleOwner, event: Lifecycle.Event): Observable<T> {
    return this.compose(AndroidLifecycle.createLifecycleProvider(owner).bindUntilEvent<T>(event))
}

/**
 * Ends the Flowable at the event the caller passes in, whatever the owner's current state is.
 */
fun <T : Any> Flowable<T>.bindUntilEvent(owner: LifecycleOwner, event: Lifecycle.Event): Flowable<T> {
    return this.compose(AndroidLifecycle.createLifecycleProvider(owner).bindUntilEvent<T>(event))
}
