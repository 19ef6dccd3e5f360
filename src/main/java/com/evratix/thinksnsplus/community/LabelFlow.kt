package com.evratix.thinksnsplus.community

import com.evratix.baseproject.baselib.base.viewmodel.requestFlow
import kotlinx.coroutines.flow.collectLatest

/**
 * Passes no onError, and handleLabels never checks result.code, so this path shows no error to the
 * user.
 */
suspend fun CreatePostViewModel.loadLabels(elementType: Int) {
    requestFlow(request = { fetchTopLabels(elementType) })
        .collectLatest { handleLabels(it) }
}

/**
 * The dialog variant reports both thrown errors and non-zero codes.
 */
suspend fun CreatePostViewModel.loadLabelsShowDialog(elementType: Int) {
    requestFlow(
        request = { fetchTopLabels(elementType) },
        onError = { showLabelDialogError(it) }
    ).collectLatest { handleLabelDialogResult(it) }
}
