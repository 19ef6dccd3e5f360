package com.evratix.thinksnsplus.community

import com.evratix.baseproject.baselib.base.viewmodel.requestFlow
import kotlinx.coroutines.flow.collectLatest

/**
 * Shows a loading state, then hands each response or failure for the given type to the result or
 * error handler.
 */
suspend fun CreatePostViewModel.getLabelShowDialog(type: Int) {
    showLoading("")
        requestFlow({ getLabelShowDialogRequest(type) }, { getLabelShowDialogError(it) }).collectLatest {
            getLabelShowDialogResult(it, type)
        }
}
