/*
 * Retrofit interface for orders and payments, called as suspend functions. createOrder and
 * getOderPayInfo send a SubmitPayInfo as the request body, serialized by Retrofit's converter. The
 * other calls pass their arguments as query parameters, even on POST. Most results are wrapped in
 * BaseResult, but getProductDetail returns a bare ProductDetail.
 */
package com.evratix.thinksnsplus.data.source.newRemote

import com.renvenix.data.beans.BaseResult
import com.renvenix.data.beans.DeviceListNewBean
import com.renvenix.data.beans.ExpenseInfo
import com.evratix.thinksnsplus.data.beans.NewOderInfo
import com.evratix.thinksnsplus.data.beans.OrderDetailInfo
import com.evratix.thinksnsplus.data.beans.PayInfoBean
import com.evratix.thinksnsplus.data.beans.PhysicalInfo
import com.evratix.thinksnsplus.data.beans.SubmitPayInfo
import com.evratix.thinksnsplus.data.beans.order.ProductDetail
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Order endpoints of OrderRepository. getOrderList, delOrder, getOrderInfo and getProductDetail
 * use the paths of remote.OrderClient; the others have no path in the tree and are named after
 * their methods.
 */
interface OrderClient {
    @POST("api/v2/user/createOrder")
    suspend fun createOrder(@Body body: SubmitPayInfo): BaseResult<PayInfoBean>

    @POST("api/v2/user/delOrder")
    suspend fun delOrder(@Query("id") id: Int): BaseResult<Any>

    @POST("api/v2/user/getOrderList")
    suspend fun getOrderList(
        @Query("device_sn") device_sn: String,
        @Query("channel") channel: String,
        @Query("page") page: Int
    ): BaseResult<NewOderInfo>

    /**
     * Takes the same SubmitPayInfo body as createOrder but returns an ExpenseInfo instead of a
     * PayInfoBean.
     */
    @POST("api/v2/user/getOderPayInfo")
    suspend fun getOderPayInfo(@Body body: SubmitPayInfo): BaseResult<ExpenseInfo>

    @POST("api/v2/user/getOrderInfo")
    suspend fun getOrderInfo(@Query("id") id: Int): BaseResult<OrderDetailInfo>

    @GET("api/v2/user/getPhysicalInfo")
    suspend fun getPhysicalInfo(@Query("number") number: String, @Query("carrier") carrier: Int): BaseResult<PhysicalInfo>

    /**
     * The Kotlin parameter type is sent under the query name product_name, as an integer.
     */
    @POST("api/v2/user/getProductDetail")
    suspend fun getProductDetail(
        @Query("vin") vin: String,
        @Query("device_sn") device_sn: String,
        @Query("product_name") type: Int,
        @Query("app_name") app_name: String,
        @Query("soft_package_id") soft_package_id: String
    ): ProductDetail

    /**
     * The payload is nullable, so callers must handle a result that carries no device list.
     */
    @GET("api/v2/user/getSnList")
    suspend fun getSnList(): BaseResult<DeviceListNewBean?>

    @POST("api/v2/user/payOrder")
    suspend fun payOrder(@Query("id") id: Int, @Query("pay_type") pay_type: Int): BaseResult<PayInfoBean?>
}
