/*
 * Requests an email verification code through requestFlow, sending failures to GetCodeErrorHandler
 * and each emitted result to a new GetCodeResultHandler.
 */
package com.evratix.thinksnsplus.modules.settings.account

import com.evratix.baseproject.baselib.base.viewmodel.requestFlow
import kotlinx.coroutines.flow.collect

class GetCodeAction(val viewModel: DeleteAccountViewModel,val email:String) {

    suspend fun execute(){
        viewModel.requestFlow(
            {GetCodeRequest(this)()},GetCodeErrorHandler(viewModel)).collect {
            GetCodeResultHandler(viewModel,email).invoke(it)
        }
    }
}
