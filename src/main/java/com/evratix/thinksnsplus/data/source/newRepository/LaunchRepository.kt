/*
 * Provides suspend functions that each pass their arguments unchanged to one Retrofit-backed
 * LaunchClient and return its result. They cover an open check, the ad list, app statistics, and
 * file and log uploads. No result is changed here, and exceptions from the client reach the
 * caller.
 */
package com.evratix.thinksnsplus.data.source.newRepository

import com.renvenix.data.beans.AdBean
import com.renvenix.data.beans.BaseResult
import com.renvenix.data.beans.FileUpload
import com.renvenix.data.beans.OpenCheckBean
import com.evratix.common.dagger.module.HttpClientModule
import com.evratix.thinksnsplus.data.source.newRemote.LaunchClient
import okhttp3.MultipartBody

class LaunchRepository : BaseRepository() {
    /**
     * Built on first access rather than at construction, from the shared Retrofit instance; the
     * default lazy mode is synchronized, so concurrent first calls still create only one client.
     */
    val launchClient: LaunchClient by
            lazy { HttpClientModule.getRetrofit().create(LaunchClient::class.java) }

    suspend fun checkOpen(): BaseResult<OpenCheckBean> = launchClient.checkODB900()

    // 获取广告列表
    suspend fun getAdList2(): BaseResult<AdBean> = launchClient.getAdList()

    // 上传APP统计信息
    suspend fun reportAppStatistical(map: Map<String, String>): BaseResult<Any> = launchClient.setNewAppStatistical(map)

    /**
     * Sends a whole prebuilt multipart body, unlike uploadFilePart, which sends a single part
     * together with a type.
     */
    suspend fun uploadFileBody(params: MultipartBody): BaseResult<Any> = launchClient.upLoadFile(params)

    // 上传文件
    suspend fun uploadFilePart(
        file: MultipartBody.Part,
        type: Int
    ): BaseResult<FileUpload> = launchClient.uploadFile(file, type)

    // 上传日志
    suspend fun uploadLogFile2(
            email: String?,
            device_sn: String?,
            vin: String?,
            car_style: String?,
            inspection_date: String?,
            url: String?
    ): BaseResult<Void> = launchClient.uploadLogFile(email, device_sn,
            vin, car_style, inspection_date, url)
}
