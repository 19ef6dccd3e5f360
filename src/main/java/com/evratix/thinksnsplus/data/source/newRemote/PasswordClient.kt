/*
 * Declares the HTTPS calls for resetting a forgotten password with an email and a verification
 * code, and for changing a known password. Both post URL-encoded form fields and read no typed
 * payload from the reply.
 */
package com.evratix.thinksnsplus.data.source.newRemote

import com.renvenix.data.beans.BaseResult
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * In findPasswordV2 a null argument is left out of the form.
 */
interface PasswordClient {
    /**
     *
     *  AppV2忘记密码
     */
    @FormUrlEncoded
    @POST("https://user.vendor.example/api/user/forgetPassword")
    suspend fun findPasswordV2(
        @Field("email")
        email: String?,
        @Field("verifiable_code")
        vertifyCode: String?,
        @Field("password")
        password: String?
    ): BaseResult<Any>

    /**
     *
     *  AppV2修改密码
     */
    @FormUrlEncoded
    @POST("https://user.vendor.example/api/user/updatePassword")
    suspend fun changePasswordV2(
        @Field("old_password") oldPassword: String,
        @Field("new_password") newPassword: String
    ): BaseResult<Any>
}
