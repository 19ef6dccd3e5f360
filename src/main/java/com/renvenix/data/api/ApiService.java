/*
 * Declares the remote HTTP endpoints as a Retrofit interface, where each method maps to one
 * request. Retrofit builds the implementation, which writes the arguments into query strings, form
 * fields or a body and returns an rx Observable of the parsed reply. Most paths are relative and
 * resolve against the base URL of the Retrofit instance. A few carry a full URL and go to that
 * host instead.
 */
package com.renvenix.data.api;

import com.renvenix.data.beans.BaseResult;
import com.renvenix.data.beans.DeviceInfo;
import com.renvenix.data.beans.LoginBean;
import com.renvenix.data.beans.PointTaxesBean;
import com.renvenix.data.beans.RegisterBena;
import com.renvenix.data.beans.ShopBanner;
import com.renvenix.data.beans.SoftComment;
import com.renvenix.data.beans.SoftDocument;
import com.renvenix.data.beans.TcarSoftInfo;
import com.renvenix.diagnose.module.base.CommonResponse;
import com.renvenix.diagnose.module.diagnose.model.ConfAllowSoftResult;
import com.renvenix.diagnose.module.diagnose.model.X431PadDtoSoft;
import com.evratix.common.comment.DemoInfo;
import com.evratix.common.comment.DriverVinInfo;
import com.evratix.thinksnsplus.data.beans.AddressCountry;
import com.evratix.thinksnsplus.data.beans.ShopAddress;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface ApiService {

    @POST("http://systemus.vendor.example/api/observer-log")
    Observable<BaseResult<Object>> uploadObserverLog(@Body MultipartBody body);



    @FormUrlEncoded
    @Headers({
        "Domain-Name: US"
    })
    @POST("/?action=verifycode.send_code")
    Observable<BaseResult<Object>> sendVerifyCode(@QueryMap Map<String, String> options,
                                                  @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @Headers({
        "Domain-Name: US"
    })
    @POST("/?action=passport_service.login")
    Observable<BaseResult<LoginBean>> login(@FieldMap Map<String, String> map);


    @FormUrlEncoded
    @Headers({
        "Domain-Name: US"
    })
    @POST("/?action=passport_service.register")
    Observable<BaseResult<RegisterBena>> register(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @Headers({
        "Domain-Name: US"
    })
    @POST("/?action=passport_service.reset_pass")
    Observable<BaseResult<Object>> resetPassword(@FieldMap Map<String, String> map);


    /**
     * Seven query parameters are sent in the declared order. The two int flags are written as
     * decimal text, and a null String argument is left out of the URL.
     */
    @GET("api/v2/user/getSoftList")
    Observable<BaseResult<List<X431PadDtoSoft>>> getSoftList(@Query("pdt_code") String pdtCode, @Query("client_type") String clientType, @Query("bit_type") String bitType, @Query("lan_id") String lanId, @Query("serial_no") String serialNo, @Query("is_diag_plus") int DiagPlus, @Query("if_have_son_car") int ifHaveSonCar);

    @GET("api/v2/user/getDeviceList")
    Observable<BaseResult<Object>> getDeviceList(@QueryMap Map<String, String> options);


    @POST("api/v2/user/checkSoftAll")
    Observable<BaseResult<Integer>> checkSoftAll(@Query("device_sn") String serialNo);

    @FormUrlEncoded
    @POST("api/v2/user/registerProductForPad")
    Observable<BaseResult<Object>> registerProductForPad(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("api/v2/user/bindingPressureDevice")
    Observable<BaseResult<Object>> bindingPressureDevice(@FieldMap Map<String, String> options);

    @GET("api/v2/user/getFreeSoft")
    Observable<BaseResult<Object>> getFreeSoft(@Query("serial_no") String serialNo);

    @POST("api/v2/user/getSelfSetNum")
    Observable<BaseResult<ConfAllowSoftResult>> getSelfSetNum();

    @POST("api/v2/user/setSelfSoft")
    Observable<CommonResponse> setSelfSoft(@Query("soft_package_id") String pkgSoftId);

    @FormUrlEncoded
    @POST("api/v2/user/setSoftFree")
    Observable<CommonResponse> setSoftFree(@FieldMap Map<String, String> options);



    @GET("api/v2/getTokenDamen")
    Observable<BaseResult<DemoInfo>> getToken();

    @GET("api/v2/user/getAddressList")
    Observable<BaseResult<List<ShopAddress>>> getAddressList();

    @FormUrlEncoded
    @POST("api/v2/user/delAddress")
    Observable<BaseResult<Object>> deleteAddress(@Field("id") String id);

    /**
     * The country and state lookups use a full URL on a separate host, so they bypass the base
     * URL. Both send lang as a form field, and getStateList adds cid.
     */
    @FormUrlEncoded
    @POST("http://api.vendor.example/Api/Index/countryList")
    Observable<BaseResult<List<AddressCountry>>> getCountryList(@Field("lang") String lang);

    @FormUrlEncoded
    @POST("http://api.vendor.example/Api/Index/stateList")
    Observable<BaseResult<List<AddressCountry>>> getStateList(@Field("cid") String id, @Field("lang") String lang);

    @FormUrlEncoded
    @POST("api/v2/user/addressSetDefault")
    Observable<BaseResult<Object>> setAddressDefault(@Field("id") String id);

    @GET("api/v2/user/getBannerList")
    Observable<BaseResult<List<ShopBanner>>> getBannerList();

    /**
     * This uses the same path as getBannerList but adds paging and filter query parameters. Null
     * arguments are omitted, so passing all nulls sends the same request as getBannerList.
     */
    @GET("api/v2/user/getBannerList")
    Observable<BaseResult<List<ShopBanner>>> getBannerPage(@Query("limit") String limit, @Query("after") String after, @Query("device_type") String deviceType, @Query("ad_type") String adType, @Query("app_name") String appName);

    /**
     * This posts to the same path as registerProductForPad but parses the reply as CommonResponse
     * instead of BaseResult. Only the mapping of the response JSON differs.
     */
    @FormUrlEncoded
    @POST("api/v2/user/registerProductForPad")
    Observable<CommonResponse> registerProductForPadCommon(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("api/v2/user/addressAdd")
    Observable<BaseResult<Object>> addAddress(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("api/v2/user/editAddress")
    Observable<BaseResult<Object>> editAddress(@FieldMap Map<String, String> options);


    @GET("api/v2/user/getDriverVinList")
    Observable<BaseResult<DriverVinInfo>> getDriverVinList(@Query("device_sn") String deviceSn);

    @GET("api/v2/user/getHardList")
    Observable<BaseResult<List<DeviceInfo>>> getHardList(@Query("client_type") int clientType, @Query("device_type") String deviceType);


    /**
     * All six values, including the card number, expiry and card code, are written as form fields
     * in the POST body rather than in the URL.
     */
    @FormUrlEncoded
    @POST("api/v2/user/authStartDiag")
    Observable<BaseResult<Object>> authStartDiag(@Field("cc") String cc,@Field("token") String token,
                                                 @Field("order_no") String order_no,@Field("card_number") String card_number,
                                                 @Field("expiration_date") String expiration_date,@Field("card_code") String card_code);



    @FormUrlEncoded
    @POST("api/v2/user/makeDiagOrder")
    Observable<BaseResult<Object>> makeDiagOrder(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("api/v2/user/pointComment")
    Observable<BaseResult<Object>> submitPointComment(@Field("point") int point, @Field("comment") String comment, @Field("soft_package_id") String soft_package_id, @Field("client_type") String client_type);

    @FormUrlEncoded
    @POST("api/v2/user/checkUserComment")
    Observable<BaseResult<Object>> checkUserComment(@Field("soft_package_id") String soft_package_id);
    /**
     * The leading slash makes this path resolve from the host root, unlike the relative paths
     * around it, so any path segment of the base URL is ignored.
     */
    @FormUrlEncoded
    @POST("/api/v2/user/obtainPoint")
    Observable<BaseResult<Object>> obtainPoint(@Field("point_type") int point, @Field("app_name") String allMarketName, @Field("share_type") int share_type);


    /**
     * after is a boxed Long, so it can be null. In that case Retrofit omits it, and only
     * soft_package_id and limit are sent.
     */
    @GET("api/v2/user/getPointCommentList")
    Observable<BaseResult<SoftComment>> getPointCommentList(@Query("soft_package_id") String soft_package_id, @Query("limit") int limit, @Query("after") Long after);


    @FormUrlEncoded
    @POST("api/v2/user/getProductByPackage")
    Observable<BaseResult<TcarSoftInfo>> getProductByPackage(@Field("soft_package_id") String soft_package_id, @Field("version_no") String version_no,
    @Field("lan_id") String lan_id, @Field("soft_id") String soft_id, @Field("client_type") String client_type);

    @FormUrlEncoded
    @POST("http://aws.vendor-ads.example/AdPush/Api/getSoftDetailByName")
    Observable<BaseResult<List<SoftDocument>>> getSoftDetailByName(@Field("soft_name") String soft_name, @Field("ver_no") String ver_no);


    /**
     * The query keys differ from the Java parameter names: shop_type is sent as is_sf, and
     * car_diag as app_name.
     */
    @GET("api/v2/user/getPointTax")
    Observable<BaseResult<PointTaxesBean>> getPointTax(@Query("product_info") String product_info, @Query("client_type") String client_type, @Query("is_sf") String shop_type, @Query("app_name") String car_diag);

}
