/*
 * Registration result: a user id on success, a message on failure.
 */
package com.evtavo.thinkim.core.im.listener

interface RegisterCallback {
    fun onSuccess(userId: String)

    fun onFail(msg: String)
}
