/*
 * Declares the Retrofit calls behind the help screens: rating an FAQ entry, sending and listing
 * feedback, reading FAQ details, loading common and paged question lists, searching FAQs and
 * filing reports. Each annotation holds an absolute URL, so Retrofit sends the request to that
 * host whatever base URL it was built with. Every method is a suspend function and must be called
 * from a coroutine, and every reply arrives wrapped in BaseResult.
 */
package com.evratix.thinksnsplus.data.source.newRemote

import com.renvenix.data.beans.BaseResult
import com.evratix.thinksnsplus.data.beans.FeedbackHistoryBean
import com.evratix.thinksnsplus.data.beans.ReportBean
import com.evratix.thinksnsplus.data.beans.question.QuestionBean
import com.evratix.thinksnsplus.data.beans.question.QuestionDetail
import com.evratix.thinksnsplus.data.beans.question.QuestionExpandBean
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface HelpClient {
//    客户端反馈
    @FormUrlEncoded
    @POST("http://user.vendor.example/api/user/faqAction")
    suspend fun faqLikeAction(
        @Field("type") type: Int,
        @Field("faq_id") id: Int,
        @Field("from") from: String
    ): BaseResult<Any>

    /**
     * The converter factory serializes the bean, and the same type comes back as the list item of
     * feedbackHistories.
     */
    @POST("http://user.vendor.example/api/add/feedback")
    suspend fun submitFeedback(@Body body: FeedbackHistoryBean): BaseResult<Any>

    @GET("http://user.vendor.example/api/get/feedback")
    suspend fun feedbackHistories(): BaseResult<List<FeedbackHistoryBean>>

    @GET("http://user.vendor.example/api/get/faqDetail")
    suspend fun getFaqDetail(@Query("id") id: Int, @Query("from") from: String): BaseResult<QuestionDetail?>

    @GET("http://user.vendor.example/api/get/commonList")
    suspend fun getCommonList(@Query("lang") lang: String): BaseResult<List<QuestionBean>>

    /**
     * Retrofit leaves a query parameter out of the URL when its value is null, so a null limit or
     * page lets the server choose the paging.
     */
    @GET("http://user.vendor.example/api/get/moreData")
    suspend fun getMoreCommonList(
        @Query("lang") lang: String,
        @Query("limit") limit: Int?,
        @Query("page") page: Int?
    ): BaseResult<List<QuestionExpandBean>>

    /**
     * With the default null search, no title parameter is sent.
     */
    @GET("http://user.vendor.example/api/search/faq")
    suspend fun searchFaqList(
        @Query("lang") lang: String,
        @Query("title") search: String? = null,
        @Query("limit") limit: Int?,
        @Query("page") page: Int?
    ): BaseResult<List<QuestionBean>>

    @POST("http://user.vendor.example/api/common/report")
    suspend fun submitReport(@Body body: ReportBean): BaseResult<Any>
}
