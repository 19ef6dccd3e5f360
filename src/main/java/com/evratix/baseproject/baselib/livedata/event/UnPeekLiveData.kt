package com.evratix.baseproject.baselib.livedata.event

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Live data that gives an observer only the values set after it started observing: a value set
 * earlier is not replayed to it (an event, not a state).
 */
open class UnPeekLiveData<T> : MutableLiveData<T>() {
    private var version = 0

    override fun setValue(value: T?) {
        version++
        super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val startVersion = version
        super.observe(owner) { if (version > startVersion) observer.onChanged(it) }
    }
}
