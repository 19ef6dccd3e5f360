/*
 * Reports a failed code request by showing the exception's message and setting getCodeResult to 0.
 */
package com.evratix.thinksnsplus.modules.settings.account

import com.evratix.baseproject.network.AppException

class GetCodeErrorHandler(private val viewModel: DeleteAccountViewModel): (AppException) -> Unit {
    override fun invoke(p1: AppException) {
        viewModel.showErrorTips(p1.errorMsg)
        viewModel.getCodeResult.value = 0
    }

}
