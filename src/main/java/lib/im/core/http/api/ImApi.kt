package lib.im.core.http.api

import com.evratix.baseproject.base.BaseResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The IM server's API (base URL from HttpClientModule's setting). */
interface ImApi {
    /** Rates the customer-service dialog that a message belongs to. */
    @FormUrlEncoded
    @POST("submitScore")
    suspend fun submitScore(
        @Field("sn") sn: String,
        @Field("score") score: Int,
        @Field("dialog_id") dialogId: String,
        @Field("log_id") logId: String
    ): BaseResponse<Any>

    /** The user's customer-service history before logId. */
    @FormUrlEncoded
    @POST("serviceHistory")
    suspend fun serviceHistory(
        @Field("user_id") userId: String,
        @Field("log_id") logId: Long,
        @Field("type") type: Int
    ): BaseResponse<Any>

    /** The user's private chat history with toId before logId. */
    @FormUrlEncoded
    @POST("privateHistory")
    suspend fun privateHistory(
        @Field("user_id") userId: String,
        @Field("to_id") toId: String,
        @Field("log_id") logId: Long
    ): BaseResponse<Any>
}
