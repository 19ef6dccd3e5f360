/*
 * Declares the HTTP calls for device registration, software lists and selection, orders and
 * payment, shop addresses, account login and diagnosis-log uploads as Retrofit methods that each
 * return a cold RxJava Observable. No request goes out until a caller subscribes, and each new
 * subscription sends it again. Requests are encoded as form bodies (@Field, @FieldMap), query
 * strings (@Query, @QueryMap), multipart parts, or whole OkHttp bodies passed through @Body. Most
 * answers are parsed into a BaseResult with a typed data part; the rest use CommonResponse,
 * BaseJsonV2 or a bare model. The methods share no state and need no call order among themselves.
 */
package app.order.api;

import com.renvenix.data.beans.AdBean;
import com.renvenix.data.beans.BaseResult;
import com.renvenix.data.beans.DeviceInfo;
import com.renvenix.data.beans.DeviceNameBean;
import com.renvenix.data.beans.FileUpload;
import com.renvenix.data.beans.HotCarBean;
import com.renvenix.data.beans.LoginBean;
import com.renvenix.data.beans.OpenCheckBean;
import com.renvenix.data.beans.PointTaxesBean;
import com.renvenix.data.beans.RegisterBena;
import com.renvenix.data.beans.SoftComment;
import com.renvenix.data.beans.SoftDocument;
import com.renvenix.data.beans.TcarSoftInfo;
import com.renvenix.diagnose.module.base.CommonResponse;
import com.renvenix.feedback.model.DiagLogHistoryDetailResponse;
import com.renvenix.feedback.model.DiagnosticLogCategoryResponse;
import com.renvenix.diagnose.module.diagnose.model.CarIconData;
import com.renvenix.diagnose.module.diagnose.model.ConfAllowSoftResult;
import com.renvenix.diagnose.module.diagnose.model.SoftDetailInfo;
import com.renvenix.diagnose.module.diagnose.model.X431PadDtoSoft;
import com.evratix.common.bean.CreateOrderResult;
import com.evratix.common.comment.DemoInfo;
import com.evratix.common.comment.DriverVinInfo;
import com.evratix.common.comment.TpmsSoftInfo;
import com.evratix.thinksnsplus.data.beans.AddressCountry;
import com.evratix.common.base.BaseJsonV2;
import com.evratix.thinksnsplus.data.beans.AllResetBean;
import com.evratix.thinksnsplus.data.beans.CarInfoBean;
import com.evratix.thinksnsplus.data.beans.SafePayBean;
import com.evratix.thinksnsplus.data.beans.ShopAddress;
import com.evratix.thinksnsplus.data.beans.pay.NewPay;
import com.evratix.thinksnsplus.data.beans.pay.PayOrder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit service whose methods return Observable streams. Relative paths resolve against the client's
 * base URL, and full URLs override it for that call.
 */
public interface EvtaVoOrderApi {

    /**
     * Sends the caller's map as form fields. The same path is declared again by registerProduct,
     * which reads the answer as CommonResponse instead of BaseResult.
     */
    @FormUrlEncoded
    @POST("api/v2/user/registerProductForPad")
    Observable<BaseResult<Object>> registerPadProduct(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("api/v2/user/bindingPressureDevice")
    Observable<BaseResult<Object>> bindPressureDevice(@FieldMap Map<String, String> params);

    /** Paths not in the tree: named after the methods, like the other api/v2/user calls. */
    @FormUrlEncoded
    @POST("api/v2/user/submitDeviceInfo")
    Observable<CommonResponse> submitDeviceInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/v2/user/submitFeedback")
    Observable<CommonResponse> submitFeedback(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/v2/user/submitPayResult")
    Observable<BaseResult<Object>> submitPayResult(@FieldMap Map<String, String> params);

    /** The diagnosis-log feedback calls (com.renvenix.feedback.api.DiagnosticLogUploader), named after their methods. */
    @FormUrlEncoded
    @POST("api/v2/user/getLogDetail")
    Observable<DiagLogHistoryDetailResponse> getLogDetail(@Field("logId") String logId);

    /**
     * Sends the same single logId form field as getLogDetail, but parses the answer into the
     * category model.
     */
    @FormUrlEncoded
    @POST("api/v2/user/getLogCategory")
    Observable<DiagnosticLogCategoryResponse> getLogCategory(@Field("logId") String logId);

    @FormUrlEncoded
    @POST("api/v2/user/continueFeedback")
    Observable<CommonResponse> continueFeedback(@Field("logId") String logId, @Field("content") String content);

    @GET("https://catalog.example/api/diagProductList")
    Observable<BaseResult<List<String>>> getDiagProductList();


    /**
     * The method name and the path differ: the call fetches replacementPName and parses the data
     * part as a list of DeviceNameBean.
     */
    @GET("https://catalog.example/api/replacementPName")
    Observable<BaseResult<List<DeviceNameBean>>> getDeviceName();



    @GET("https://catalog.example/api/getPopularModels")
    Observable<BaseResult<List<HotCarBean>>> getPopularModels();


    @FormUrlEncoded
    @POST("api/v2/user/setSoftFree")
    Observable<CommonResponse> setSoftFree(@FieldMap Map<String,String> map);

    /**
     * Three separate form fields. Any null argument is left out of the body, so the server then
     * sees only the remaining fields.
     */
    @FormUrlEncoded
    @POST("api/v2/user/getProductByPackage")
    Observable<BaseResult<TcarSoftInfo>> getProductByPackage(@Field("soft_package_id") String soft_package_id,
                                                     @Field("lan_id") String lan_id,
                                                     @Field("client_type") String client_type);


    /**
     * client_type is an int here, while most other calls take it as a String; either way it ends
     * up as text in the query string.
     */
    @GET("api/v2/user/getHardList")
    Observable<BaseResult<List<DeviceInfo>>> getHardList(@Query("client_type") int client_type, @Query("device_type") String device_type);


    @GET("api/v2/user/getFreeSoft")
    Observable<BaseResult<Object>> getFreeSoft(@Query("serial_no") String serial_no);

    /** Path not in the tree: named after the method, like the other api/v2/user calls. */
    @GET("api/v2/user/getFreeSoftPackageIds")
    Observable<BaseResult<List<String>>> getFreeSoftPackageIds();


    //获取语言列表接口
    @GET("api/v2/user/getSoftList")
    Observable<BaseResult<List<X431PadDtoSoft>>> getSoftList(@Query("pdt_code") String pdt_code,
                                                     @Query("client_type") String client_type,
                                                     @Query("bit_type") String bit_type,
                                                     @Query("lan_id") String lan_id,
                                                     @Query("serial_no") String serial_no,
                                                     @Query("is_diag_plus") int is_diag_plus,
                                                     @Query("if_have_son_car") int if_have_son_car);

    /**
     * 软件下载列表
     * @param device_sn
     * @param lan_type
     * @param app_type
     * @return
     */
    @GET("https://accounts.example/api/v2/device/getSoftwareList")
    Observable<BaseResult<CarIconData>> getSoftwareListByLanguage(@Query("device_sn") String device_sn,
                                                          @Query("lan_type") String lan_type,
                                                          @Query("app_type") int app_type);

    /**
     * Calls the same URL as getSoftwareListByLanguage, but sends bit_type instead of lan_type and
     * app_type, so the server gets a different set of query parameters for the same answer model.
     */
    @GET("https://accounts.example/api/v2/device/getSoftwareList")
    Observable<BaseResult<CarIconData>> getSoftwareList(@Query("device_sn") String device_sn,
                                                @Query("bit_type") String bit_type);

    /**
     * 设置自选软件
     */
    @POST("api/v2/user/setSelfSoft")
    Observable<CommonResponse> setSelfSoft(@Query("soft_package_id") String soft_package_id);

    /**
     * A POST with no parameters. Retrofit sends an empty request body for it.
     */
    @POST("api/v2/user/getSelfSetNum")
    Observable<BaseResult<ConfAllowSoftResult>> getSelfSetNum();

    /**
     * Form POST in which soft_name and ver_no go as fields. The data part is a list of
     * SoftDocument and may hold more than one entry.
     */
    @FormUrlEncoded
    @POST("https://docs.example/AdPush/Api/getSoftDetailByName")
    Observable<BaseResult<List<SoftDocument>>> getSoftDetailByName(@Field("soft_name") String soft_name,
                                                           @Field("ver_no") String ver_no);

    /**
     * A POST without a body parameter: Retrofit sends an empty body, and both values travel in the
     * query string instead of a form.
     */
    @POST("https://accounts.example/api/device/setSoftSelect")
    Observable<CommonResponse> setSoftSelect(@Query("soft_package_id") String soft_package_id,
                                     @Query("device_sn") String device_sn);

    /**
     * The serial_no argument is sent under the query name device_sn. The data part is a single
     * Integer.
     */
    @POST("api/v2/user/checkSoftAll")
    Observable<BaseResult<Integer>> checkAllSoft(@Query("device_sn") String serial_no);


    /**
     * The data part is typed Object, so callers have to inspect its shape themselves.
     */
    @FormUrlEncoded
    @POST("api/v2/user/checkUserComment")
    Observable<BaseResult<Object>> checkUserComment(@Field("soft_package_id") String soft_package_id);

    /**
     * The method name and the path differ (makeOrderSafe). The answer carries a SafePayBean.
     */
    @FormUrlEncoded
    @POST("api/v2/user/makeOrderSafe")
    Observable<BaseResult<SafePayBean>> makeSafeOrder(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("api/v2/user/makeDiagOrder")
    Observable<BaseResult<Object>> makeDiagOrder(@FieldMap Map<String,String> map);


    /**
     * Posts the order map to the accounts host and types the data part as PayOrder, whereas
     * makeDiagOrder on the base URL types its data part as Object.
     */
    @FormUrlEncoded
    @POST("https://accounts.example/api/diag/makeDiagSoftOrder")
    Observable<BaseResult<PayOrder>> makeDiagSoftOrder(@FieldMap Map<String,String> map);




    /**
     * 支付接口
     * <p>
     * card_no 卡号
     * card_year 有效期年
     * card_month 有效期月
     * card_cvv 安全码
     */
    @FormUrlEncoded
    @POST("https://accounts.example/api/diag/orderPay")
    Observable<BaseResult<NewPay>> payOrder(@Field("order_type") String order_type,
                                    @Field("order_no") String order_no,
                                    @Field("pay_type") int pay_type,
                                    @Field("card_no") String card_no,
                                    @Field("card_year") String card_year,
                                    @Field("card_month") String card_month,
                                    @Field("card_cvv") String card_cvv);


    /**
     * 商城修改收货地址
     *
     * @return 提交结果
     */
    @FormUrlEncoded
    @POST("api/v2/user/editAddress")
    Observable<BaseResult<Object>> editAddress(@FieldMap Map<String, String> map);

    /**
     * The path reads getTokenDamen while the method is getDamenToken. The data part is a DemoInfo.
     */
    @GET("api/v2/getTokenDamen")
    Observable<BaseResult<DemoInfo>> getDamenToken();

    /**
     * after is a boxed Long so that it can be null, and Retrofit leaves a null query value out of
     * the URL. limit is a primitive int, so it is always sent.
     */
    @GET("api/v2/user/getPointCommentList")
    Observable<BaseResult<SoftComment>> getPointCommentList(@Query("soft_package_id") String soft_package_id,
                                                    @Query("limit") int limit,
                                                    @Query("after") Long after);


    /**
     * A GET whose four String values all become query parameters, each dropped when null.
     * getDevicePointTax below calls the accounts host and adds device_sn and order_type.
     */
    @GET("api/v2/user/getPointTax")
    Observable<BaseResult<PointTaxesBean>> getPointTax(@Query("product_info") String product_info,
                                               @Query("client_type") String client_type,
                                               @Query("is_sf") String is_sf,
                                               @Query("app_name") String app_name);

    /**
     * Unlike getPointTax this is a POST, yet every value is a query parameter, so the request body
     * is empty.
     */
    @POST("https://accounts.example/api/getPointTax")
    Observable<BaseResult<PointTaxesBean>> getDevicePointTax(@Query("device_sn") String device_sn,
                                                     @Query("order_type") String order_type,
                                                     @Query("product_info") String product_info,
                                                     @Query("client_type") String client_type,
                                                     @Query("is_sf") String is_sf,
                                                     @Query("app_name") String app_name);


    //保存诊断报告数据
    @FormUrlEncoded
    @POST("https://records.example/api/diagLog/save")
    Observable<BaseResult<Void>> saveDiagLog(@Field("email") String email,
                                     @Field("device_sn") String serialNo,
                                     @Field("vin") String vin,
                                     @Field("car_style") String carType,
                                     @Field("inspection_date") String inspectionDate,
                                     @Field("file") String files);


    /**
     * The path starts with a slash, so it resolves from the root of the base URL's host and drops
     * any path segment the base URL carries. The relative api/v2/user paths keep that segment.
     */
    @FormUrlEncoded
    @POST("/api/v2/user/obtainPoint")
    Observable<BaseResult<Object>> obtainPoint(@Field("point_type") int point_type, @Field("app_name") String app_name, @Field("share_type") int share_type);


    @GET("api/v2/user/getDeviceList")
    Observable<BaseResult<Object>> getDeviceList(@QueryMap Map<String, String> map);

    @GET("https://accounts.example/api/newAdvertise")
    Observable<BaseResult<AdBean>> getAdvertise(@Query("customized") String customized);


    /** Price of the serial number's software; path not in the tree: named after the method. */
    @GET("api/v2/user/getPriceInfo")
    Observable<BaseResult<Object>> getPriceInfo(@Query("serial_no") String serial_no);

    //所有的地址
    @GET("api/v2/user/getAddressList")
    Observable<BaseResult<List<ShopAddress>>> getAddressList();

    //新增地址
    @FormUrlEncoded
    @POST("api/v2/user/addressAdd")
    Observable<BaseResult<Object>> addAddress(@FieldMap Map<String, String> map);

    /**
     * Deletes the address by its id field; setDefaultAddress sends the same single field.
     */
    @FormUrlEncoded
    @POST("api/v2/user/delAddress")
    Observable<BaseResult<Object>> deleteAddress(@Field("id") String id);




    //        提交评论
    @FormUrlEncoded
    @POST("api/v2/user/pointComment")
    Observable<BaseResult<Object>> submitPointComment(@Field("point") int point,
                                              @Field("comment") String comment,
                                              @Field("soft_package_id") String soft_package_id,
                                              @Field("client_type") String client_type);

    //设置默认地址
    @FormUrlEncoded
    @POST("api/v2/user/addressSetDefault")
    Observable<BaseResult<Object>> setDefaultAddress(@Field("id") String id);

    //支持的国家
    @FormUrlEncoded
    @POST("https://regions.example/Api/Index/countryList")
    Observable<BaseResult<List<AddressCountry>>> getCountryList(@Field("lang") String language);

    //支持的地区
    @FormUrlEncoded
    @POST("https://regions.example/Api/Index/stateList")
    Observable<BaseResult<List<AddressCountry>>> getStateList(@Field("cid") String cid, @Field("lang") String language);

    /**
     * 发送验证码
     */
    @Headers("Domain-Name: US")
    @FormUrlEncoded
    @POST("/?action=verifycode.send_code")
    Observable<BaseResult<Object>> sendVerifyCode(@QueryMap Map<String, String> query,
                                          @FieldMap Map<String, String> map);


    //    重置密码
    @Headers("Domain-Name: US")
    @FormUrlEncoded
    @POST("/?action=passport_service.reset_pass")
    Observable<BaseResult<Object>> resetPassword(@FieldMap Map<String, String> map);


    /**
     * Adds a fixed Domain-Name header to every request of this method. The action travels as a
     * query parameter written into the path, and the credentials go as form fields from the
     * caller's map.
     */
    @FormUrlEncoded
    @Headers("Domain-Name: US")
    @POST("/?action=passport_service.login")
    Observable<BaseResult<LoginBean>> login(@FieldMap Map<String, String> map);

    /**
     * Same shape as login: the fixed Domain-Name header, the action in the query string and form
     * fields from the map. The answer is parsed as RegisterBena.
     */
    @FormUrlEncoded
    @Headers("Domain-Name: US")
    @POST("/?action=passport_service.register")
    Observable<BaseResult<RegisterBena>> register(@FieldMap Map<String, String> map);


    @Multipart
    @POST("https://records.example/api/publicUpload")
    Observable<BaseResult<FileUpload>> uploadFile(@Part MultipartBody.Part map, @Part("type") int type);


    /**
     * Posts to the same path as registerPadProduct but parses the answer as CommonResponse, so
     * callers pick the method by the response type they read.
     */
    @FormUrlEncoded
    @POST("api/v2/user/registerProductForPad")
    Observable<CommonResponse> registerProduct(@FieldMap Map<String, String> map);

    /**
     * Fetches the reset data for one device serial as a single AllResetBean.
     */
    @GET("api/v2/user/getAllReset")
    Observable<BaseResult<AllResetBean>> getAllReset(@Query("device_sn") String device_sn);

    /** Brands (type 1), models of a brand (2) or years of a model (3) that a reset software package covers. */
    @GET("api/v2/user/getResetInfo")
    Observable<BaseJsonV2<ArrayList<CarInfoBean>>> getResetInfo(@Query("package_id") String packageId, @Query("car_brand") String carBrand,
                                                                 @Query("car_model") String carModel, @Query("type") int type);


    /**
     * The caller builds the whole body, content type included, and Retrofit sends that RequestBody
     * as it is.
     */
    @POST("https://purchase.example/api/v2/order/create_order")
    Observable<BaseResult<CreateOrderResult>> createOrder(@Body RequestBody body);


    //上传日志
    @POST("https://records.example/api/observer-log")
    Observable<BaseResult<Object>> uploadObserverLog(@Body MultipartBody body);


    /**
     * The serial_no argument is sent under the query name device_sn.
     */
    @GET("api/v2/user/getDriverVinList")
    Observable<BaseResult<DriverVinInfo>> getDriverVINList(@Query("device_sn") String serial_no);


    //固件升级
    @GET("https://records.example/api/get-t100-upgrade_file")
    Observable<BaseResult<TpmsSoftInfo>> getT100UpgradeFile();


    /**
     * The form names differ from the parameter names: new_login_cookie_ucs is sent as cc. The card
     * number, expiry date and card code go as plain form fields next to the token and order
     * number.
     */
    @FormUrlEncoded
    @POST("api/v2/user/authStartDiag")
    Observable<BaseResult<Object>> authStartDiag(@Field("cc") String new_login_cookie_ucs,
                                         @Field("token") String token,
                                         @Field("order_no") String order_no,
                                         @Field("card_number") String card_number,
                                         @Field("expiration_date") String expiration_date,
                                         @Field("card_code") String card_code);

    /**
     * Adds the caller's header map to this one request. The answer is parsed straight into
     * SoftDetailInfo without a BaseResult wrapper.
     */
    @POST("https://packages.example/api/api/softInfo/getAppSoftInfoList")
    Observable<SoftDetailInfo> getAppSoftInfoList(@Body RequestBody body, @HeaderMap Map<String, String> headers);

    /**
     * Both config calls parse into OpenCheckBean. This one takes no arguments, while
     * getUserLogConfig below sends an email query parameter.
     */
    @GET("https://bridge.example/Home/Cloud/getConfigOBD900")
    Observable<BaseResult<OpenCheckBean>> getObd900Config();

    @GET("https://records.example/api/userLog/config")
    Observable<BaseResult<OpenCheckBean>> getUserLogConfig(@Query("email") String email);

    /**
     * The activation fields come from the caller's map, and the answer is parsed as
     * CommonResponse.
     */
    @FormUrlEncoded
    @POST("https://accounts.example/api/device/active")
    Observable<CommonResponse> activateDevice(@FieldMap Map<String, String> map);
}
