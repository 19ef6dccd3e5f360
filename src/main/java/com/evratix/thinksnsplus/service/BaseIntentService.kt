package com.evratix.thinksnsplus.service

import android.app.IntentService
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * The app's background services: each intent is handled on the IntentService's worker. What a service subscribes to
 * is kept in mSubscriptions; a request may answer after onHandleIntent has returned and the service stopped.
 */
abstract class BaseIntentService(name: String) : IntentService(name) {
    protected val mSubscriptions = CompositeDisposable()
}
