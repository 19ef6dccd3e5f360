/*
 * Exposes the order endpoints of a Retrofit-backed OrderClient as suspend functions: creating,
 * pricing, paying, listing and deleting orders, plus order detail, shipment tracking, product
 * detail and the device serial list. Each call forwards its arguments untouched and keeps no
 * state, so errors and cancellation pass from the client straight to the caller.
 */
package com.evratix.thinksnsplus.data.source.newRepository

import com.renvenix.data.beans.BaseResult
import com.renvenix.data.beans.DeviceListNewBean
import com.renvenix.data.beans.ExpenseInfo
import com.evratix.common.dagger.module.HttpClientModule
import com.evratix.thinksnsplus.data.beans.NewOderInfo
import com.evratix.thinksnsplus.data.beans.OrderDetailInfo
import com.evratix.thinksnsplus.data.beans.PayInfoBean
import com.evratix.thinksnsplus.data.beans.PhysicalInfo
import com.evratix.thinksnsplus.data.beans.SubmitPayInfo
import com.evratix.thinksnsplus.data.beans.order.ProductDetail
import com.evratix.thinksnsplus.data.source.newRemote.OrderClient

class OrderRepository : BaseRepository() {
    /**
     * Created once per repository instance, on first use, from HttpClientModule's shared Retrofit
     * instance.
     */
    val orderClient: OrderClient by
            lazy { HttpClientModule.getRetrofit().create(OrderClient::class.java) }

    suspend fun createOrder2(body: SubmitPayInfo): BaseResult<PayInfoBean> = orderClient.createOrder(body)

    suspend fun deleteOrder(id: Int): BaseResult<Any> = orderClient.delOrder(id)

    /**
     * The page number is forwarded as given; nothing here tracks paging, so the caller must keep
     * the next page.
     */
    suspend fun getOrderList2(device_sn: String, channel: String, page: Int): BaseResult<NewOderInfo> = orderClient.getOrderList(device_sn, channel, page)

    /**
     * Takes the same SubmitPayInfo body as createOrder2 but yields ExpenseInfo instead of
     * PayInfoBean.
     */
    suspend fun getOrderPayInfo(body: SubmitPayInfo): BaseResult<ExpenseInfo> = orderClient.getOderPayInfo(body)

    suspend fun getOrderInfo2(id: Int): BaseResult<OrderDetailInfo> = orderClient.getOrderInfo(id)

    suspend fun getPhysicalInfo2(number: String, carrier: Int): BaseResult<PhysicalInfo> = orderClient.getPhysicalInfo(number, carrier)

    /**
     * Unlike the other calls, this returns ProductDetail directly rather than inside a BaseResult,
     * so there is no wrapper status to check.
     */
    suspend fun getProductDetail3(
            vin: String,
            device_sn: String,
            type: Int,
            app_name: String,
            soft_package_id: String
    ): ProductDetail = orderClient.getProductDetail(vin, device_sn, type, app_name, soft_package_id)

    suspend fun getSnList2(): BaseResult<DeviceListNewBean?> = orderClient.getSnList()

    suspend fun payOrder2(id: Int, pay_type: Int): BaseResult<PayInfoBean?> = orderClient.payOrder(id, pay_type)
}
