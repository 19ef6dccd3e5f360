/*
 * Declares the HTTPS calls for signing in and registering. Both send their arguments as
 * URL-encoded form fields and resolve to a BaseResult holding an AuthBean.
 */
package com.evratix.thinksnsplus.data.source.newRemote

import com.renvenix.data.beans.BaseResult
import com.evratix.thinksnsplus.data.beans.AuthBean
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface LoginClient {
    /**
     *
     *  登录 V2接口
     */
    @FormUrlEncoded
    @POST("https://user.vendor.example/api/login")
    suspend fun loginV2(
        @Field("user_name") username: String,
        @Field("password") password: String,
        @Field("verifiable_type") type: Int
    ): BaseResult<AuthBean>

    /**
     * A null argument is dropped from the form, so the server sees that field as absent.
     */
    @FormUrlEncoded
    @POST("https://user.vendor.example/api/user/store")
    suspend fun register(
        @Field("email") email: String?,
        @Field("verifiable_code") verifiable_code: String?,
        @Field("invite_code") invite_code: String?
    ): BaseResult<AuthBean>
}
