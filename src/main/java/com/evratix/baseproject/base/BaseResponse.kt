package com.evratix.baseproject.base

/** A server reply: code 1 is success, message the server's text, data its payload. */
class BaseResponse<T> {
    var code: Int = 0
    var message: String? = null
    var data: T? = null
}
