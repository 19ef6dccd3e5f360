package com.evratix.baseproject.network.state

import com.evratix.baseproject.network.AppException

/**
 * Outcome of a request kept in live data: the data, or the error.
 */
sealed class ResultState<out T> {
    data class Success<out T>(val data: T) : ResultState<T>()
    data class Error(val error: AppException) : ResultState<Nothing>()
}
