/*
 * Runs orderPayInfoRequest through requestFlow, routing exceptions to handleOrderPayInfoError and
 * each emitted result to handleOrderPayInfoResult.
 */
package com.evratix.thinksnsplus.modules.home.mine.order

import com.evratix.baseproject.baselib.base.viewmodel.requestFlow
import com.evratix.thinksnsplus.data.beans.SubmitPayInfo
import kotlinx.coroutines.flow.collect

suspend fun NewOrderViewModel.orderPayInfoFlow(body: SubmitPayInfo){
    requestFlow({orderPayInfoRequest(body)}, {
        handleOrderPayInfoError(it)
    },true).collect {
        handleOrderPayInfoResult(it)
    }
}
