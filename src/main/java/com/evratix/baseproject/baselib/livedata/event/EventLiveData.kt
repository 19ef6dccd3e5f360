package com.evratix.baseproject.baselib.livedata.event

/**
 * Event live data of the view models (messages, page jumps, loading dialog).
 */
class EventLiveData<T> : UnPeekLiveData<T>()
