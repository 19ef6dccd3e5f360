package com.evratix.baseproject.network

/**
 * A failed request as the screens show it: errorMsg is the text for the user.
 */
class AppException(val errorMsg: String, cause: Throwable? = null) : Exception(errorMsg, cause)
