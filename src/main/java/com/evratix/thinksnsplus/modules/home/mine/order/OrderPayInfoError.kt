/*
 * On a failed pay-info request, hides loading and shows the exception's errorMsg.
 */
package com.evratix.thinksnsplus.modules.home.mine.order

import com.evratix.baseproject.network.AppException

fun NewOrderViewModel.handleOrderPayInfoError(it: AppException){
    hideLoading()
    showErrorTips(it.errorMsg)
}
