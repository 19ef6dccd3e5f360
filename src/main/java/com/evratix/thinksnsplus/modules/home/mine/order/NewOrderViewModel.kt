package com.evratix.thinksnsplus.modules.home.mine.order

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.renvenix.data.beans.DeviceListNewBean
import com.renvenix.data.beans.ExpenseInfo
import com.evratix.baseproject.baselib.base.viewmodel.BaseViewModel
import com.evratix.thinksnsplus.data.beans.NewOderInfo
import com.evratix.thinksnsplus.data.beans.OrderDetailInfo
import com.evratix.thinksnsplus.data.beans.PayInfoBean
import com.evratix.thinksnsplus.data.beans.PhysicalInfo
import com.evratix.thinksnsplus.data.beans.SubmitPayInfo
import com.evratix.thinksnsplus.data.beans.order.ProductDetail
import com.evratix.thinksnsplus.data.source.newRepository.OrderRepository

import kotlinx.coroutines.launch

/**
 * Each request runs in viewModelScope, so it is cancelled when the ViewModel is cleared and its
 * result is not posted.
 */
open class NewOrderViewModel : BaseViewModel() {
    /**
     * The repository is created lazily on first use and then shared by every call.
     */
    val orderRepository by lazy { OrderRepository() }
    val orderListLiveData = MutableLiveData<NewOderInfo>()
    val delOrder = MutableLiveData<Boolean>()
    val payInfo = MutableLiveData<PayInfoBean>()
    val oderPayInfoLiveData = MutableLiveData<ExpenseInfo>()
    val physicalLiveData = MutableLiveData<PhysicalInfo>()
    val oderDetailInfoLiveData = MutableLiveData<OrderDetailInfo>()
    val createOrderLiveData = MutableLiveData<PayInfoBean>()
    /**
     * Nothing in this class writes to this LiveData; createOrder reports through
     * createOrderLiveData.
     */
    val createOrderErrorLiveData = MutableLiveData<PayInfoBean>()
    val snListLiveData = MutableLiveData<DeviceListNewBean>()
    val productLiveData = MutableLiveData<ProductDetail>()

    fun getOderList(device_sn: String, channel: String, page: Int) {
        viewModelScope.launch {
            // Setting value is main-thread only; viewModelScope runs on the main dispatcher, so
            // results post directly. An exception from the repository is not caught here and no
            // value is posted.
            orderListLiveData.value = orderRepository.getOrderList(device_sn, channel, page)
        }
    }

    fun createOrder(body: SubmitPayInfo) {
        viewModelScope.launch {
            createOrderLiveData.value = orderRepository.createOrder(body)
        }
    }

    fun delOrder(id: Int) {
        viewModelScope.launch {
            // Calling twice starts two concurrent coroutines; the LiveData keeps whichever result
            // arrives last.
            delOrder.value = orderRepository.deleteOrder(id)
        }
    }

    fun payOrder(id: Int, pay_type: Int) {
        viewModelScope.launch {
            payInfo.value = orderRepository.payOrder(id, pay_type)
        }
    }

    fun getSnList() {
        viewModelScope.launch {
            snListLiveData.value = orderRepository.getSnList()
        }
    }

    fun getOderPayInfo(body: SubmitPayInfo) {
        viewModelScope.launch {
            oderPayInfoLiveData.value = orderRepository.getOrderPayInfo(body)
        }
    }

    fun getOderInfo(id: Int) {
        viewModelScope.launch {
            oderDetailInfoLiveData.value = orderRepository.getOrderDetailInfo(id)
        }
    }

    fun getProductDetail(
        vin: String,
        device_sn: String,
        type: Int,
        soft_package_id: String,
    ) {
        viewModelScope.launch {
            productLiveData.value = orderRepository.getProductDetail(vin, device_sn, type, soft_package_id)
        }
    }


}
