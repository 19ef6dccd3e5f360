package com.renvenix.data.beans;

import java.util.List;

import okhttp3.RequestBody;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The paths are relative to the base URL of the shared Retrofit client (the api.base.url setting).
 */
public interface OBD900Client {
    /**
     * 用户反馈，故障码订阅
     * @param jsonStr 请求的参数
     * @return 响应的json字符串
     */
    @POST("Home/Cloud/reportObd900")
    Observable<OBD900RespBean> uploadReportForObd900(@Body RequestBody jsonStr);

    /**
     * 用户反馈，故障码订阅列表
     * @param sub_report_type 用户提交的反馈标识（0全部信息，2故障码）
     * @param page            当前页
     * @param limit           每页数据量
     * @return 响应的json字符串
     */
    @GET("Home/Cloud/userReportList")
    Observable<OBD900ReportListBean> getOBD900ReportList(@Query("sub_report_type") String sub_report_type
            , @Query("page") String page, @Query("limit") String limit);

    /**
     * 删除用户反馈，故障码订阅列表
     * @param id 故障码反馈列表指定id
     * @return 响应的json字符串
     */
    @GET("Home/Cloud/deleteReport")
    Observable<OBD900ReportListBean> delOBD900ReportList(@Query("id") String id);

    /**
     * 获取OBD900最新版本号
     * @param body 参数
     * @return 响应的json字符串
     */
    @POST("api/api/publicSoftInfo/getPublicSoftListByName")
    Observable<Obd900AppBinBean> getAppBin(@Body RequestBody body);

    /**
     * elm故障码库
     * @param body 参数
     * @return 响应的json字符串
     */
    @POST("Home/Cloud/getDtcInfo")
    Observable<BaseResult<List<CodeInfo>>> getElmDtc(@Body RequestBody body);
}
