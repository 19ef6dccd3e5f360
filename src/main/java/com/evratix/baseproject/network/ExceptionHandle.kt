package com.evratix.baseproject.network

import com.evratix.baseproject.R
import com.evratix.common.base.BaseApplication
import retrofit2.HttpException
import java.io.IOException

/**
 * Turns what a request threw into an AppException with a message for the user.
 */
object ExceptionHandle {
    fun handleException(e: Throwable?): AppException = when (e) {
        is AppException -> e
        is HttpException -> AppException(com.evratix.thinksnsplus.base.ResponseSubscriber.serverMessage(e), e)
        is IOException -> AppException(BaseApplication.getContext().getString(R.string.err_net_not_work), e)
        else -> AppException(e?.message ?: e?.javaClass?.simpleName ?: "", e)
    }
}
