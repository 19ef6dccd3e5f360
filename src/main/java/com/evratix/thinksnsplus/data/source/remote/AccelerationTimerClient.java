package com.evratix.thinksnsplus.data.source.remote;

import com.renvenix.data.beans.BaseResult;
import com.evratix.thinksnsplus.data.beans.AccelerationTimerInfo;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit endpoints returning Observable streams; each call only builds the request, which is sent when
 * the stream is subscribed.
 */
public interface AccelerationTimerClient {

    /**
     * 上传加速成绩
     *
     * @param vin VIN
     * @param device_sn 设备序列号
     * @param unit 单位
     * @param speed_type 加速类型
     * @param speed_time 加速秒数
     */
    @POST("api/v2/user/speedMileRecord")
    Observable<BaseResult<String>> postSpeedMileRecord(@Query("vin") String vin, @Query("device_sn") String device_sn, @Query("unit") int unit, @Query("speed_type") int speed_type, @Query("speed_time") String speed_time, @Query("car_make") String car_make, @Query("car_model") String car_model, @Query("car_year") String car_year, @Query("user_name") String user_name);

    /**
     * 获取排行榜
     * @param unit 单位
     */
    @GET("api/v2/user/rankList")
    Observable<BaseResult<List<AccelerationTimerInfo>>> getRankList(@Query("unit") int unit);

    /**
     * 获取我的记录
     * @param limit 数量
     * @param after 上一次最后的时间
     */
    @GET("api/v2/user/getMyRecordList")
    Observable<BaseResult<List<AccelerationTimerInfo>>> getMyRecordList(@Query("limit") int limit, @Query("after") Long after);
}
