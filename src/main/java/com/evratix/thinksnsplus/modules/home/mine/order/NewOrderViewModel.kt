/*
 * Holds order screen state as LiveData and starts order requests in viewModelScope, so they are
 * cancelled when the ViewModel is cleared. createOrder and delOrder wrap a repository call in
 * requestFlow, whose error callback hides loading and shows the error message, and route the
 * collected response by its code into the matching LiveData. The remaining public methods only
 * launch a coroutine and run a suspending helper with their arguments, so their results arrive
 * through whatever LiveData those helpers update.
 */
package com.evratix.thinksnsplus.modules.home.mine.order

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.renvenix.data.beans.DeviceListNewBean
import com.renvenix.data.beans.ExpenseInfo
import com.evratix.baseproject.baselib.base.viewmodel.BaseViewModel
import com.evratix.baseproject.baselib.base.viewmodel.requestFlow
import com.evratix.thinksnsplus.data.beans.NewOderInfo
import com.evratix.thinksnsplus.data.beans.OrderDetailInfo
import com.evratix.thinksnsplus.data.beans.PayInfoBean
import com.evratix.thinksnsplus.data.beans.PhysicalInfo
import com.evratix.thinksnsplus.data.beans.SubmitPayInfo
import com.evratix.thinksnsplus.data.beans.order.ProductDetail
import com.evratix.thinksnsplus.data.source.newRepository.OrderRepository

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

open class NewOrderViewModel : BaseViewModel() {
    /**
     * Created on first access and then reused by every request from this ViewModel.
     */
    val orderRepository by lazy { OrderRepository() }
    val orderListLiveData = MutableLiveData<NewOderInfo>()
    val createOrderResultLiveData = MutableLiveData<Boolean>()
    val payInfoLiveData = MutableLiveData<PayInfoBean>()
    val expenseInfoLiveData = MutableLiveData<ExpenseInfo>()
    val orderPayInfoLiveData = MutableLiveData<PayInfoBean>()
    val physicalInfoLiveData = MutableLiveData<PhysicalInfo>()
    val orderDetailInfoLiveData = MutableLiveData<OrderDetailInfo>()
    val createOrderLiveData = MutableLiveData<PayInfoBean>()
    val createOrderErrorLiveData = MutableLiveData<PayInfoBean>()
    val snListLiveData = MutableLiveData<DeviceListNewBean>()
    val productDetailLiveData = MutableLiveData<ProductDetail>()

    fun createOrder(body: SubmitPayInfo) {
        viewModelScope.launch {
            requestFlow({
                orderRepository.createOrder2(body)
            }, {
                hideLoading()
                showErrorTips(it.errorMsg)
            }, true).collect {
                // Loading is hidden before the code is checked, so it clears for every collected
                // response.
                hideLoading()
                when (it.code) {
                    0 -> {
                        createOrderLiveData.value = it.data
                    }
                    // Code 20001 still carries data, which goes to orderPayInfoLiveData rather
                    // than createOrderLiveData; other non-zero codes only show the message.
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
                // Observers of createOrderResultLiveData get true on code 0 and false on any other
                // code; a failure handled by the error callback posts nothing there.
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

    fun payOrder(id: Int, pay_type: Int) {
        viewModelScope.launch {
            payOrderFlow(id, pay_type)
        }
    }

    fun getSnList() {
        viewModelScope.launch {
            loadSnList()
        }
    }

    fun getOderPayInfo(body: SubmitPayInfo) {
        viewModelScope.launch {
            orderPayInfoFlow(body)
        }
    }

    /**
     * Forwards the four identifiers unchanged to productDetailFlow.
     */
    fun getProductDetail(
        vin: String,
        device_sn: String,
        type: Int,
        soft_package_id: String,
    ) {
        viewModelScope.launch {
            productDetailFlow(vin, device_sn, type, soft_package_id)
        }
    }


}
