package com.evratix.thinksnsplus.modules.home.mine.order

import androidx.lifecycle.viewModelScope
import com.evratix.baseproject.baselib.base.viewmodel.BaseViewModel
import com.evratix.baseproject.baselib.base.viewmodel.requestFlow
import com.evratix.thinksnsplus.data.beans.SubmitPayInfo
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * LiveData values are set directly, relying on collection on the main dispatcher of
 * viewModelScope.
 */
class NewOrderViewModel : BaseViewModel() {
    fun createOrder(body: SubmitPayInfo) {
        viewModelScope.launch {
            requestFlow({
                orderRepository.createOrder2(body)
            }, {
                // The error callback must also hide loading, because collect is not reached when
                // the request fails.
                hideLoading()
                showErrorTips(it.errorMsg)
            }, true).collect {
                hideLoading()
                // Code 20001 is not an error: its payload goes to orderPayInfoLiveData rather than
                // createOrderLiveData, so observers of the two LiveData must not expect both. Any
                // other non-zero code only shows the server message.
                when (it.code) {
                    0 -> {
                        createOrderLiveData.value = it.data
                    }
                    20001 -> {
                        orderPayInfoLiveData.value = it.data
                    }
                    else -> {
                        showErrorTips(it.msg)
                    }
                }
            }
        }
    }

    /**
     * 删除 取消订单
     */
    fun delOrder(id: Int) {
        viewModelScope.launch {
            requestFlow({
                orderRepository.deleteOrder(id)
            }, {
                hideLoading()
                showErrorTips(it.errorMsg)
            }, true).collect {
                // Both branches post to createOrderResultLiveData, so observers always get true or
                // false for this delete.
                when (it.code) {
                    0 -> {
                        hideLoading()
                        createOrderResultLiveData.value = true
                    }
                    else -> {
                        hideLoading()
                        createOrderResultLiveData.value = false
                        showErrorTips(it.msg)
                    }
                }
            }
        }
    }

}
