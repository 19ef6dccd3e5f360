/*
 * Loads one order's detail and then its logistics, putting the detail into orderDetailInfoLiveData
 * as soon as it arrives and the logistics into physicalInfoLiveData when the flow's value is
 * collected.
 */
package com.evratix.thinksnsplus.modules.home.mine.order

import androidx.lifecycle.viewModelScope
import com.evratix.baseproject.baselib.base.viewmodel.requestFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * 获取订单详情
 */
fun NewOrderViewModel.getOderInfo(id: Int) {
    viewModelScope.launch {
        requestFlow(
            {
                // Two requests run in sequence inside one flow: order detail first, then logistics
                // for its express number; a failed detail ends it with null.
                orderRepository.getOrderInfo2(id).let { res ->
                    if (res.code != 0) {
                        hideLoading()
                        showErrorTips(res.msg)
                        null
                    } else {
                        orderDetailInfoLiveData.postValue(res.data)
                        // Uses the express_no and shipment_enterprise of the detail just loaded,
                        // and this logistics response becomes the value the collector receives.
                        orderRepository.getPhysicalInfo2(res.data.express_no, res.data.shipment_enterprise)
                    }
                }
            },
            {
                hideLoading()
                showErrorTips(it.errorMsg)
            }, showLoading = true
        ).collect {
            // A null value means the detail request failed and its message was already shown, so
            // the collector does nothing.
            it ?: return@collect
            if (it.code != 0) {
                hideLoading()
                showErrorTips(it.msg)
            } else {
                hideLoading()
                physicalInfoLiveData.value = it.data
            }
        }
    }
}
