/*
 * Sends the account-deletion request, using the stored email and code, through the view model's
 * requestFlow. Failures go to DeleteCountErrorHandler and each emitted result goes to
 * DeleteCountResultHandler.
 */
package com.evratix.thinksnsplus.modules.settings.account

import com.evratix.baseproject.baselib.base.viewmodel.requestFlow
import com.renvenix.data.beans.BaseResult
import kotlinx.coroutines.flow.collect

class DeleteCountAction(val viewModel: DeleteAccountViewModel, val email:String, val code:String) {

    suspend fun execute(){
        // Built once before collecting, so every emitted result goes to the same handler.
        val deleteCountResultHandler = DeleteCountResultHandler(viewModel)
        viewModel.requestFlow({deleteCountRequest(this)}, DeleteCountErrorHandler(viewModel),true).collect { deleteCountResultHandler(it) }
    }
}

/** The deletion request: the account's email and the code sent to it. */
@Suppress("UNCHECKED_CAST")
suspend fun deleteCountRequest(action: DeleteCountAction) =
    action.viewModel.verifyCodeRepository.deleteVerifyCount(action.email, action.code) as BaseResult<Nothing?>
