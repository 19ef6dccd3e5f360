/*
 * Writes an outcome into a LiveData of ResultState, wrapping either a value as Success or a
 * handled exception as Error. Java callers see these as ResultStateKt.
 */
@file:JvmName("ResultStateKt")

package com.evratix.baseproject.network.state

import androidx.lifecycle.MutableLiveData
import com.evratix.baseproject.network.ExceptionHandle

fun <T> MutableLiveData<ResultState<T>>.paresException(e: Throwable) {
    // The exception is first mapped by ExceptionHandle. Assigning value must happen on the main
    // thread.
    this.value =
        ResultState.Error(ExceptionHandle.handleException(e))
}

fun <T> MutableLiveData<ResultState<T>>.paresResult(result: T) {
    this.value = ResultState.Success(result)
}
