/*
 * Declares the diagnose service calls as a Retrofit interface, so each method becomes one HTTP
 * POST to a path relative to the client's base URL. All arguments travel as URL query parameters
 * rather than a request body, in declaration order. Each call returns an RxJava Observable that
 * emits the parsed response bean. The interface keeps no state, and none of its methods needs to
 * be called before another.
 */
package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.data.beans.IfBuyBean;
import com.evratix.thinksnsplus.data.beans.MessageBean;
import com.evratix.thinksnsplus.data.beans.MessageResponse;
import com.evratix.thinksnsplus.data.beans.RemoteCode;
import com.evratix.thinksnsplus.data.beans.ReportResultBean;
import com.evratix.thinksnsplus.data.beans.TokenBean;
import com.evratix.thinksnsplus.data.beans.report.DiagnoseReportBean;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 *
 * 诊断
 */

public interface DiagnoseClient {
    /**
     * 检查订单
     *
     * @param productName 产品名称
     * @param vin         车辆VIN
     */
    @POST("api/v2/checkOrder")
    Observable<MessageResponse> checkOrder(
            @Query("product_name") String productName,
            @Query("vin") String vin,
            @Query("device_sn") String sn,
            @Query("car_brand") String brand,
            @Query("car_year") String year,
            @Query("car_model") String model,
            @Query("client_from") String client_from,
            @Query("app_name") String appName
    );

    /**
     * 获取用户token
     */
    @POST("api/v2/getToken")
    Observable<TokenBean> getToken(
            @Query("app_name") String appName,
            @Query("device_sn") String sn
    );

    /**
     * 生成销售订单
     */
    @POST("api/v2/makeSaleOrder")
    Observable<MessageBean> makeSaleOrder(
            @Query("days") String days,
            @Query("vin") String vin,
            @Query("device_sn") String sn,
            @Query("car_brand") String brand,
            @Query("car_year") String year,
            @Query("product_name") String product_name,
            @Query("car_model") String model,
            @Query("client_from") String client_from,
            @Query("app_name") String appName
    );
    /**
     * 查询是否已购买设备
     */
    @POST("api/v2/ifBuyDevice")
    Observable<IfBuyBean> ifBuyDevice(
            @Query("device_sn") String device_sn,
            @Query("car_brand") String car_brand,
            @Query("vin") String vin,
            @Query("app_name") String appName
    );
    /**
     * 保存diagnose报告信息
     *
     */
    @POST("api/v2/user/reportStore")
    Observable<ReportResultBean> saveDiagnoseReportInfo(
            @Query("report_id") String reportId,
            @Query("device_sn") String deviceSn,
            @Query("vin") String vin,
            @Query("car_brand") String carBrand,
            @Query("car_style") String carStyle,
            @Query("car_year") String carYear,
            @Query("fault_codes") String faultCodes,
            @Query("fault_count") String faultCount,
            @Query("create_time") String createTime,
            @Query("url") String url,
            @Query("sub_report_type") String subReportType,
            @Query("support_system") String supportSystem,
            @Query("un_support_system") String unSupportSystem,
            @Query("diag_time") int diagTime,
            @Query("product_type") String productType,
            @Query("data_stream_sum") String dataStreamSum,
            @Query("support_system_sum") String supportSystemSum,
            @Query("app_from") String from,
            @Query("app_name") String appName
    );

    /**
     * Fetches one page of saved reports. Because limit is a boxed Integer, Retrofit leaves the
     * limit parameter out entirely when it is null, while since_id is a primitive long and is
     * always sent, under the name "after". For example, a limit of 20, a since_id of 0, "a" and
     * "b" give a URL ending in reportList?limit=20&after=0&product_type=a&app_name=b. A null
     * product_type or appName is likewise dropped from the query.
     */
    @POST("api/v2/user/reportList")
    Observable<List<DiagnoseReportBean>> getDiagnoseReportList(@Query("limit") Integer limit,
                                                               @Query("after") long since_id,
                                                               @Query("product_type") String product_type,
                                                               @Query("app_name") String appName);

    /**
     * Identifies the report by report_id alone, with no device, app or vehicle parameters, and
     * reads the reply into the same ReportResultBean type that saveDiagnoseReportInfo uses.
     */
    @POST("api/v2/user/delReport")
    Observable<ReportResultBean> delReport(@Query("report_id") String reportId);

    /**
     * Requests a remote diagnose code for one vehicle, described by device serial, VIN, brand,
     * style and year, under the same user path as the report calls. Unlike most calls here it
     * sends no app_name, and any argument passed as null is left out of the query.
     */
    @POST("api/v2/user/makeRemoteCode")
    Observable<RemoteCode> getRemoteDiagnoseCode(@Query("device_sn") String deviceSn,
                                                 @Query("vin") String vin,
                                                 @Query("car_brand") String carBrand,
                                                 @Query("car_style") String carStyle,
                                                 @Query("car_year") String carYear);
}
