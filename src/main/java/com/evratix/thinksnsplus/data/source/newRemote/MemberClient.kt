/*
 * Retrofit interface for membership. The two GET calls return member home data wrapped in
 * BaseResponse, and sendReport posts a report as form fields.
 */
package com.evratix.thinksnsplus.data.source.newRemote

import com.evratix.baseproject.base.BaseResponse
import com.evratix.common.bean.MemberHomeBean
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/** Membership endpoints (no path in the tree: each is named after its method). */
interface MemberClient {
    @GET("api/v2/member/getMemberActivity")
    suspend fun getMemberActivity(): BaseResponse<MemberHomeBean>

    @GET("api/v2/member/getRenewActivity")
    suspend fun getRenewActivity(): BaseResponse<MemberHomeBean>

    /**
     * All six parameters are non-null, so Retrofit sends every field on each call.
     */
    @FormUrlEncoded
    @POST("api/v2/member/sendReport")
    suspend fun sendReport(
        @Field("type") type: Int,
        @Field("other_id") otherId: Int,
        @Field("nominal") nominal: Int,
        @Field("reason_type") reasonType: Int,
        @Field("content_type") contentType: Int,
        @Field("describe") describe: String
    ): BaseResponse<Any>
}
