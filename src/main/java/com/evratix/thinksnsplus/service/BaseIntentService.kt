package com.evratix.thinksnsplus.service

import android.app.IntentService
import io.reactivex.rxjava3.disposables.CompositeDisposable

/** The app's background services: each intent is handled on the IntentService's worker; what a service subscribes to ends with it. */
abstract class BaseIntentService(name: String) : IntentService(name) {
    protected val mSubscriptions = CompositeDisposable()

    override fun onDestroy() {
        mSubscriptions.dispose()
        super.onDestroy()
    }
}
