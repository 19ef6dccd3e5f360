package com.evtavo.thinkim.core.im.listener

/** What a file download tells its screen: progress in bytes, then completion or the error. */
interface DownListener {
    fun onProgress(progress: Int, total: Int) {}

    fun onComplete()

    fun onError(e: Throwable?)
}
