/*
 * Passes the four arguments unchanged to productDetailRequest inside requestFlow, routing
 * exceptions to handleProductDetailError and each emitted detail to handleProductDetailResult.
 */
package com.evratix.thinksnsplus.modules.home.mine.order

import com.evratix.baseproject.baselib.base.viewmodel.requestFlow
import kotlinx.coroutines.flow.collect

suspend fun NewOrderViewModel.productDetailFlow(
    vin : String,
    device_sn : String,
    type : Int,
    soft_package_id : String){
    // Unlike orderPayInfoFlow, requestFlow gets no third argument here.
    requestFlow({productDetailRequest(vin, device_sn, type, soft_package_id)}, {
        handleProductDetailError(it)
    }).collect {
        handleProductDetailResult(it)
    }
}
