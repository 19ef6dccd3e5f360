/*
 * Declares Retrofit endpoints for buying and managing diagnostic products: product and reset
 * checks, order creation and lookup, payment tokens and the payment calls themselves,
 * serial-number checks and TPMS device binding. Every method returns a cold RxJava Observable, so
 * no request is sent until something subscribes. Relative paths resolve against the Retrofit base
 * URL. getSnList, getVipTime and getAutoCodeByVin carry absolute URLs, which Retrofit uses as
 * given and ignores the base URL for. Almost every argument is an @Query, so even the POST calls
 * send their data in the query string with no body; unbindPressureDevice is the only call that
 * sends a form-encoded body.
 */
package com.evratix.thinksnsplus.data.source.remote;

import com.renvenix.data.beans.BaseResult;
import com.renvenix.data.beans.DeviceListNewBean;
import com.renvenix.data.beans.VipTimeBean;
import com.renvenix.diagnose.module.cloud.model.AutoCode;
import com.evratix.common.bean.DeviceListBean;
import com.evratix.common.comment.DriverVinInfo;
import com.evratix.thinksnsplus.data.beans.IfBuyBean;
import com.evratix.thinksnsplus.data.beans.MessageBean;
import com.evratix.thinksnsplus.data.beans.MessageResponse;
import com.evratix.thinksnsplus.data.beans.order.OrderInfo;
import com.evratix.thinksnsplus.data.beans.order.ProductDetail;
import com.evratix.thinksnsplus.data.beans.pay.PayInfo;

import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The plain order calls and the Mini variants (getMiniOrderList, tcodePayMini, getOrderInfoMini,
 * delMiniOrder) use different paths and return types: the plain ones use the thinksnsplus
 * OrderInfo or MessageBean, and the Mini ones use the renvenix OrderInfo, mostly inside
 * BaseResult. product_name is typed Integer in getProductDetail, int in getPayToken and String
 * elsewhere; Retrofit sends each as its toString, so 3 becomes "3" in all three. A null Integer or
 * String drops that query parameter entirely, while the primitive int is always sent. Retrofit
 * rejects null keys or values in the unbindPressureDevice map with an IllegalArgumentException
 * before the request is made.
 */
public interface OrderClient {

    // 根据vin 和 device_sn 获取产品信息
    @POST("api/v2/user/getProductDetail")
    Observable<ProductDetail> getProductDetail(@Query("vin") String vin,
                                               @Query("device_sn") String device_sn,
                                               @Query("product_name") Integer product_name,
                                               @Query("app_name") String app_name,
                                               @Query("soft_package_id")String soft_package_id);

    // 获取支付token
    @POST("api/v2/brainToken")
    Observable<PayInfo> getPayToken(@Query("order_no") String order_no,
                                    @Query("vin") String vin,
                                    @Query("device_sn") String device_sn,
                                    @Query("product_name") int product_name,
                                    @Query("product_time") String product_time,
                                    @Query("car_make") String car_make,
                                    @Query("car_model") String car_model,
                                    @Query("car_year") String car_year,
                                    @Query("client_from") String client_from,
                                    @Query("app_name") String app_name);

    // 支付接口
    @POST("api/v2/brainValidate")
    Observable<PayInfo> pay(@Query("order_no") String order_no,
                            @Query("pay_type") int pay_type,
                            @Query("paymentMethodNonce") String paymentMethodNonce);

    // PayPal支付接口
    @GET("api/v2/payPalAuthorizeCapture")
    Observable<PayInfo> payByPayPal(@Query("order_no") String order_no,
                                    @Query("cc") String cc);


    // 信用卡支付并授权
    @GET("api/v2/authStart")
    Observable<PayInfo> payByCreditCard(@Query("order_no") String order_no,
                                        @Query("card_number") String card_number,
                                        @Query("expiration_date") String expiration_date,
                                        @Query("card_code") String card_code);

    // 生成订单
    @POST("api/v2/checkOrder")
    Observable<MessageResponse> checkOrder(@Query("product_name") String product_name,
                                           @Query("vin") String vin,
                                           @Query("device_sn") String device_sn,
                                           @Query("car_brand") String car_brand,
                                           @Query("car_year") String car_year,
                                           @Query("car_model") String car_model,
                                           @Query("reset_info") String reset_info,
                                           @Query("client_from") String client_from,
                                           @Query("app_name") String app_name);

    //  查询自定义TPMS设备SN列表
    @GET("api/v2/user/getPressDeviceList")
    Observable<BaseResult<List<DeviceListBean>>> getTpmsSnList();

    // 检查序列号是否已激活
    @POST("api/v2/ifBuyDevice")
    Observable<IfBuyBean> ifBuyDevice(@Query("device_sn") String device_sn,
                                      @Query("car_brand") String car_brand,
                                      @Query("vin") String vin,
                                      @Query("app_name") String app_name);
    //获取SN列表
    @GET("https://user.vendor.example/api/device/list")
    Observable<BaseResult<DeviceListNewBean>> getSnList();

    // 检查序列号是否过了激活时间
    @GET("api/v2/user/isRenew")
    Observable<MessageBean> checkRenew(@Query("vin") String vin,@Query("device_sn") String device_sn);

    // 检查复位是否支持
    @GET("api/v2/user/checkResetValid")
    Observable<MessageBean> checkResetValid(@Query("soft_name") String soft_name,
                                            @Query("car_make") String car_make,
                                            @Query("car_model") String car_model,
                                            @Query("car_year") String car_year);

    // 创建销售订单
    @POST("api/v2/makeSaleOrder")
    Observable<MessageBean> makeSaleOrder(@Query("days") String days,
                                          @Query("vin") String vin,
                                          @Query("device_sn") String device_sn,
                                          @Query("car_brand") String car_brand,
                                          @Query("car_year") String car_year,
                                          @Query("product_name") String product_name,
                                          @Query("car_model") String car_model,
                                          @Query("client_from") String client_from,
                                          @Query("app_name") String app_name);

    // 获取用户在该APP上的所有订单
    @POST("api/v2/user/getOrderList")
    Observable<List<OrderInfo>> getOrderList(@Query("after") Long after,
                                             @Query("limit") Integer limit,
                                             @Query("app_name") String app_name);

    // 删除一个订单
    @POST("api/v2/user/delOrder")
    Observable<OrderInfo> delOrder(@Query("order_no") String order_no);

    // 通过订单ID和TCode付款
    @POST("api/v2/user/tcodePay")
    Observable<MessageBean> tcodePay(@Query("order_no") String order_no,
                                     @Query("tcode") String tcode,
                                     @Query("app_name") String app_name);

    // 获取订单详情
    @POST("api/v2/user/getOrderInfo")
    Observable<OrderInfo> getOrderInfo(@Query("order_no") String order_no);

    // 获取用户在该APP上的所有订单
    @GET("api/v2/user/diagOrderList")
    Observable<BaseResult<List<com.renvenix.data.beans.OrderInfo>>> getMiniOrderList(@Query("after") Long after,
                                                                                     @Query("limit") Integer limit,
                                                                                     @Query("app_name") String app_name);

    // 通过订单ID和TCode付款
    @POST("api/v2/user/tcodePayDiag")
    Observable<MessageBean> tcodePayMini(@Query("order_no") String order_no,
                                         @Query("tcode") String tcode,
                                         @Query("app_name") String app_name,
                                         @Query("cc") String cc,
                                         @Query("token") String token);

    // 获取订单详情
    @GET("api/v2/user/getOrderDetail")
    Observable<com.renvenix.data.beans.OrderInfo> getOrderInfoMini(@Query("order_no") String order_no);

    // 删除一个订单
    @POST("api/v2/user/cancelOrder")
    Observable<BaseResult<Object>> delMiniOrder(@Query("order_no") String order_no,
                                                @Query("cc") String cc,
                                                @Query("token") String token);

    // 查询车辆数据和设备序列号
    @GET("api/v2/user/getDriverVinList")
    Observable<BaseResult<DriverVinInfo>> getDriverVINList(@Query("device_sn") String device_sn);

    // 查询当前用户是否绑定TPMS设备
    @GET("api/v2/user/miniIsPressDevice")
    Observable<BaseResult<Integer>> isMiniPress();

    // 查询当前用户会员时间
    @GET("http://user.vendor.example/api/member/getMemberExpiryDate")
    Observable<BaseResult<VipTimeBean>> getVipTime(@Query("device_sn") String device_sn);

    // 通过VIN获取车型
    @GET("http://app.api.vendor.example/api/getBrandByVin")
    Observable<BaseResult<AutoCode>> getAutoCodeByVin(@Query("vin") String vin,
                                                            @Query("sn") String sn,
                                                            @Query("sign") String sign,
                                                            @Query("app_id") String app_id,
                                                            @Query("ver") String ver,
                                                            @Query("cc") String cc,
                                                            @Query("cnv") String cnv,
                                                            @Query("type") int type);

    // 解绑TPMS
    @FormUrlEncoded
    @POST("api/v2/user/unbindPressureDevice")
    Observable<BaseResult<Object>> unbindPressureDevice(@FieldMap Map<String, String> params);

    // 检查序列号是否已激活（Mini）
    @GET("api/v2/user/checkDeviceTcode")
    Observable<BaseResult<MessageBean>> checkDeviceTcode(@Query("device_sn") String device_sn);
}
