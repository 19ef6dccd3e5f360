/*
 * Applies a pay-order BaseResult: both branches call hideLoading, then code 0 publishes data, even
 * if null, and any other code shows msg.
 */
package com.evratix.thinksnsplus.modules.home.mine.order

import com.renvenix.data.beans.BaseResult
import com.evratix.thinksnsplus.data.beans.PayInfoBean

internal suspend fun NewOrderViewModel.handlePayOrderResult(result: BaseResult<PayInfoBean?>) {
    // A missing or non-zero code counts as a failure
    if (result.code != 0) {
        hideLoading()
        showErrorTips(result.msg)
    } else {
        hideLoading()
        payInfoLiveData.value = result.data
        // The same data also goes to createOrderLiveData.
        createOrderLiveData.value = result.data
    }
}
