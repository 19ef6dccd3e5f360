/*
 * Error callback for loadSnList: on an AppException it calls hideLoading, then showErrorTips with
 * errorMsg.
 */
package com.evratix.thinksnsplus.modules.home.mine.order

import com.evratix.baseproject.network.AppException

internal class SnListErrorHandler(private val viewModel: NewOrderViewModel) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        viewModel.hideLoading()
        viewModel.showErrorTips(it.errorMsg)
    }
}
