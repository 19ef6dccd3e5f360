/*
 * Fetches one page of orders for a device and channel, then puts the page data into
 * orderListLiveData or shows the response message when code is nonzero.
 */
package com.evratix.thinksnsplus.modules.home.mine.order

import androidx.lifecycle.viewModelScope
import com.evratix.baseproject.baselib.base.viewmodel.requestFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * 获取订单列表
 */
fun NewOrderViewModel.getOderList(device_sn: String, channel: String, page: Int) {
    viewModelScope.launch {
        requestFlow(
            {
                orderRepository.getOrderList2(device_sn, channel, page)
            },
            {
                hideLoading()
                showErrorTips(it.errorMsg)
            }, showLoading = true
        ).collect {
            // Loading is hidden for every response before the code is checked.
            hideLoading()
            if (it.code != 0) {
                showErrorTips(it.msg)
            } else {
                orderListLiveData.value = it.data
            }
        }
    }
}
