package com.evratix.baseproject.network.remote;

import com.evratix.common.bean.BaseResultV2;
import com.evratix.common.bean.FixDownloadBinModel;
import com.evratix.common.bean.TpmsDownloadBinBean;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * API 客户端接口
 */
public interface DiagClient {

    /**
     * 获取升级文件信息
     * @param sn 设备序列号
     * @param random 随机参数
     */
    @GET("https://update-api.example/api/api/softInfo/getApkNewLicense")
    Observable<FixDownloadBinModel> getDownLoadBinMessage(@Query("sn") String sn, @Query("random") String random);

    /**
     * 获取胎压bin文件升级信息
     * @param serialNo 胎压设备序列号
     */
    @FormUrlEncoded
    @POST("http://link-api.example/SmartLink/Device/QueryLatestPublicSoftPro")
    Observable<BaseResultV2<TpmsDownloadBinBean>> getTpmsSoft(@Field("serialNo") String serialNo);

}
