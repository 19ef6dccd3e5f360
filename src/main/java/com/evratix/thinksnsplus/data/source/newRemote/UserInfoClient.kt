/*
 * Declares the Retrofit service for user account calls: loading and editing profiles, checking
 * names and invite codes, third-party login, and managing tags and the block list. Each method is
 * a suspend function, so callers run it from a coroutine and get the response body converted to
 * the declared return type. Relative paths resolve against the Retrofit base URL, while methods
 * with a full URL, in the annotation or as a default Url argument, go to a separate user host.
 */
package com.evratix.thinksnsplus.data.source.newRemote

import com.renvenix.data.beans.BaseList
import com.renvenix.data.beans.BaseResult
import com.renvenix.data.beans.InviteExistsBean
import com.evratix.thinksnsplus.data.beans.AuthBean
import com.evratix.thinksnsplus.data.beans.BlockBean
import com.evratix.thinksnsplus.data.beans.OpenRecordBean
import com.evratix.thinksnsplus.data.beans.TagCategoryBean
import com.evratix.thinksnsplus.data.beans.UpdateUserInfoTaskParams
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.beans.UserInfoBeanNew
import com.evratix.thinksnsplus.data.beans.UserTagBean
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface UserInfoClient {

    /**
     * Takes no user id, so the profile returned belongs to whichever user the request's
     * credentials identify.
     */
    @GET("api/v2/user")
    suspend fun getCurrentLoginUserInfo(): UserInfoBean

    /**
     * All three ids are non-null, so every call must supply the following and follower values
     * along with the path id.
     */
    @GET("api/v2/users/{user_id}")
    suspend fun getUserInfoById(
        @Path("user_id") userId: Long,
        @Query("following") followingUserId: Long,
        @Query("follower") followerUserId: Long
    ): UserInfoBean

    @GET("api/v2/userNameCheck")
    suspend fun getCheckUserName(@Query("user_name")userName: String?): BaseResult<Any>

    /**
     * A full URL in the annotation bypasses the base URL, so this check always goes to the user
     * host.
     */
    @GET("https://user.vendor.example/api/verify/inviteCode")
    suspend fun getCheckInvite(@Query("invite_code")userName: String?): BaseResult<InviteExistsBean>

    @PATCH("api/v2/user")
    suspend fun changeUserInfo(@Body userInfoTaskParams: UpdateUserInfoTaskParams): Any

    /**
     * Retrofit leaves a null form field out of the request rather than sending it empty.
     */
    @FormUrlEncoded
    @POST("api/v2/thirdLogin")
    suspend fun thirdLoginNew(
        @Field("union_id")union_id: String?,
        @Field("app_name")app_name: String?
    ): AuthBean

    @GET("api/v2/tags")
    suspend fun getAllTags(): List<TagCategoryBean>

    @GET("api/v2/user/tags")
    suspend fun getCurrentUserTags(): List<UserTagBean>

    @PUT("api/v2/user/tags/{tag_id}")
    suspend fun addTag(@Path("tag_id") tag_id: Long): Any

    @DELETE("api/v2/user/tags/{tag_id}")
    suspend fun deleteTag(@Path("tag_id") tag_id: Long): Any

    /**
     * Retrofit rejects a null path value, so a null userId fails before any request is sent.
     */
    @POST("api/v2/user/black/{user_id}")
    suspend fun addUserToBlackList(@Path("user_id") userId: Long?): Any

    @DELETE("api/v2/user/black/{user_id}")
    suspend fun removeUserFromBlackList(@Path("user_id") userId: Long?): Any

    /**
     * Every field defaults to null and null fields are dropped, so updateUserInfoNew(name = "x")
     * posts only name. The url default can still be overridden per call.
     */
    @FormUrlEncoded
    @POST
    suspend fun updateUserInfoNew(
        @Url url: String = "https://user.vendor.example/api/user/set",
        @Field(value = "name") name: String? = null,
        @Field(value = "sex") sex: Int? = null,
        @Field(value = "bio")intro: String? = null,
        @Field(value = "avatar")avatar: String? = null,
        @Field(value = "bg")bg: String? = null,
        @Field(value = "password") password: String? = null,
        @Field(value = "birthday") birthday: String? = null
    ): BaseResult<Any>

    @GET("https://user.vendor.example/api/getUserById")
    suspend fun getUserInfoByIdNew(@Query("user_id")userId: Int): BaseResult<UserInfoBeanNew>

    @GET
    suspend fun getUserInfoNew(@Url url: String = "https://user.vendor.example/api/user"): BaseResult<UserInfoBeanNew>

    @GET("https://user.vendor.example/api/member/getOrderRecord")
    suspend fun getOrderRecord(@Query("device_sn")sn: String): BaseResult<BaseList<OpenRecordBean>>

    /**
     * Pages the block list: last_id gives where the previous page ended and size is the requested
     * page length.
     */
    @GET("https://user.vendor.example/api/user/shields")
    suspend fun getUserBlackList(
        @Query("last_id")last_id:Int,
        @Query("size")size:Int
    ): BaseResult<BaseList<BlockBean>>
}
