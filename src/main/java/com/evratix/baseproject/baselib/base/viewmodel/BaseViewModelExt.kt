package com.evratix.baseproject.baselib.base.viewmodel

import androidx.lifecycle.viewModelScope
import com.evratix.baseproject.network.AppException
import com.evratix.baseproject.network.ExceptionHandle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A request as a flow: the block runs on the IO dispatcher and its result is emitted; a failure
 * goes to onError as an AppException. With showLoading the loading dialog shows meanwhile.
 */
fun <T> BaseViewModel.requestFlow(
    request: suspend () -> T,
    onError: (AppException) -> Unit = {},
    showLoading: Boolean = false
): Flow<T> = flow { emit(request()) }
    .flowOn(Dispatchers.IO)
    .onStart { if (showLoading) showLoading("") }
    .catch { onError(ExceptionHandle.handleException(it)) }
    .onCompletion { if (showLoading) hideLoading() }

/**
 * Runs the request in the view model's scope and hands its result to success, or its failure
 * (as an AppException) to error.
 */
fun <T> BaseViewModel.request(
    block: suspend () -> T,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    isShowDialog: Boolean = false
): Job = viewModelScope.launch {
    if (isShowDialog) showLoading("")
    runCatching { withContext(Dispatchers.IO) { block() } }
        .onSuccess {
            if (isShowDialog) hideLoading()
            success(it)
        }
        .onFailure {
            if (isShowDialog) hideLoading()
            error(ExceptionHandle.handleException(it))
        }
}
