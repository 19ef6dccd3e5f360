package com.evtavo.thinkim.core.im.listener

/** The outcome of an IM login. */
interface LoginCallback {
    fun onSuccess()

    fun onFail(msg: String, errorCode: Int)
}
