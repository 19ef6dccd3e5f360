/*
 * Declares the Retrofit calls used around launch and upkeep: fetching the ad list and the OBD900
 * switch, uploading files and diagnostic logs, and posting usage statistics as form fields. The
 * absolute URLs spread these calls over several hosts, whatever base URL Retrofit was built with.
 */
package com.evratix.thinksnsplus.data.source.newRemote

import com.renvenix.data.beans.AdBean
import com.renvenix.data.beans.BaseResult
import com.renvenix.data.beans.FileUpload
import com.renvenix.data.beans.OpenCheckBean
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface LaunchClient {

//    公共
//    应用内广告列表
    @GET("http://app.vendor.example/api/getAdvertisingAndProduct")
    suspend fun getAdList(): BaseResult<AdBean>

//     OBD900开关
    @GET("http://link.vendor.example/Home/Cloud/getConfigOBD900")
    suspend fun checkODB900(): BaseResult<OpenCheckBean>

    /**
     * Retrofit skips a null file part, and the configured converter turns type into a part body.
     */
    @Multipart
    @POST("http://system.vendor.example/api/publicUpload")
    suspend fun uploadFile(@Part file: MultipartBody.Part?, @Part("type") type: Int): BaseResult<FileUpload>

    @POST("http://system.vendor.example/api/observer-log")
    suspend fun upLoadFile(@Body params: MultipartBody?): BaseResult<Any>

    /**
     * Null fields are left out of the form body, and the Void type means no payload is read from
     * the reply.
     */
    @FormUrlEncoded
    @POST("http://system.vendor.example/api/diagLog/save")
    suspend fun uploadLogFile(
        @Field("email") email: String?,
        @Field("device_sn") device_sn: String?,
        @Field("vin") vin: String?,
        @Field("car_style") car_style: String?,
        @Field("inspection_date") inspection_date: String?,
        @Field("file") file: String?
    ): BaseResult<Void>
//  新版App端 统计APP使用数据
    @FormUrlEncoded
    @POST("http://system.vendor.example/api/buried-point")
    suspend fun setNewAppStatistical(@FieldMap map: Map<String, String>): BaseResult<Any>

}
