/*
 * Checks a name with loading shown; errors go to checkUserNameError, and each result goes with the
 * name to checkUserNameResult.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo

import com.evratix.baseproject.baselib.base.viewmodel.requestFlow
import kotlinx.coroutines.flow.collect

suspend fun UserInfoViewModel.checkUserNameBlock(userName: String) {
    requestFlow(
        request = { checkUserNameRequest(userName) },
        onError = { checkUserNameError(it) },
        showLoading = true
    ).collect { result -> checkUserNameResult(result, userName) }
}
