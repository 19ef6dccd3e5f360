/*
 * Runs payOrderRequest through requestFlow with showLoading = true; results go to
 * handlePayOrderResult and errors to PayOrderErrorHandler, and both call hideLoading.
 */
package com.evratix.thinksnsplus.modules.home.mine.order

import com.evratix.baseproject.baselib.base.viewmodel.requestFlow
import kotlinx.coroutines.flow.collect

internal suspend fun NewOrderViewModel.payOrderFlow(id: Int, payType: Int) {
    requestFlow(
        request = { payOrderRequest(id, payType) },
        onError = PayOrderErrorHandler(this),
        showLoading = true,
    ).collect { handlePayOrderResult(it) }
}
