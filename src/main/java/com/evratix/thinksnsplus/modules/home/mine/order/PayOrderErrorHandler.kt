/*
 * Error callback for payOrderFlow: on an AppException it calls hideLoading, then shows errorMsg
 * through showErrorTips.
 */
package com.evratix.thinksnsplus.modules.home.mine.order

import com.evratix.baseproject.network.AppException

internal class PayOrderErrorHandler(private val viewModel: NewOrderViewModel) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        viewModel.hideLoading()
        viewModel.showErrorTips(it.errorMsg)
    }
}
