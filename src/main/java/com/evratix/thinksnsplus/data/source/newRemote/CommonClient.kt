package com.evratix.thinksnsplus.data.source.newRemote

import com.evratix.common.bean.DeviceListBean
import com.renvenix.data.beans.BaseResult
import com.renvenix.data.beans.CodeExistsBean
import com.renvenix.data.beans.UserExistsBean
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit client of the common community API for the coroutine repositories (BaseRepository
 * makes it from the app's Retrofit). The account calls of app.account AccountRepository have no
 * path in the tree: they are named after their methods (api/v2/user/<method>).
 */
interface CommonClient {
    @GET("api/v2/user/getCodeExists")
    suspend fun getCodeExists(@Query("email") email: String, @Query("code") code: String,
                              @Query("type") type: Int): BaseResult<CodeExistsBean>

    @GET("api/v2/user/getSnList")
    suspend fun getSnList(@Query("type") type: Int, @Query("page") page: Int,
                          @Query("app_name") appName: String): List<DeviceListBean>

    @GET("api/v2/user/getTpmsSnList")
    suspend fun getTpmsSnList(): BaseResult<List<DeviceListBean>>

    @GET("api/v2/user/getUserExists")
    suspend fun getUserExists(@Query("user") user: String): BaseResult<UserExistsBean>

    @POST("api/v2/user/deleteCount")
    suspend fun deleteCount(@Query("email") email: String, @Query("code") code: String): BaseResult<Any>

    @POST("api/v2/user/getVerifyCodeByEmail")
    suspend fun getVerifyCodeByEmail(@Query("phone") phone: String?, @Query("email") email: String,
                                     @Query("type") type: Int): BaseResult<CodeExistsBean>

    @POST("api/v2/user/shield")
    suspend fun shield(@Query("type") type: Int, @Query("id") id: Int): BaseResult<Any>
}
