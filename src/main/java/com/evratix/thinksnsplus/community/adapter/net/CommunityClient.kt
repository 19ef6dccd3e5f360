package com.evratix.thinksnsplus.community.adapter.net

import com.renvenix.data.beans.BaseArrayResult
import com.renvenix.data.beans.BaseList
import com.renvenix.data.beans.BaseResult
import com.evratix.thinksnsplus.data.beans.CommentTypeInfo
import com.evratix.thinksnsplus.data.beans.FollowBean
import com.evratix.thinksnsplus.data.beans.community.CommunityCommentsBean
import com.evratix.thinksnsplus.data.beans.community.CommunityUserBean
import com.evratix.thinksnsplus.data.beans.community.LikeBean
import com.evratix.thinksnsplus.data.beans.community.Post
import com.evratix.thinksnsplus.data.beans.community.PostsBean
import com.evratix.thinksnsplus.data.beans.community.TopLabelBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * <br> 社区模块服务器接口
 *
 * <br> 说明:客户端与服务器间的交互接口
 */
interface CommunityClient {
    /**
     * 社区里面的帖子顶部标签
     */
    @GET("https://api.community.example/api/v2/labels")
    suspend fun getLabel(@Query("type")type:Int):BaseArrayResult<TopLabelBean>

    /**
     * 获取帖子列表
     */
    @GET("https://api.community.example/api/v2/topics/list")
    suspend fun getCommunityList(
        @Query("search")search:String,
        @Query("type")type:String,
        @Query("topic_id")topic_id:Int,
        @Query("last_id")last_id:Int,
        @Query("user_id")user_id:Int
    ):BaseResult<Post>


    /**
     * 获取话题列表
     */
    @GET("https://api.community.example/api/v2/topics")
    suspend fun getTopics(@Query("name")name:String,
                          @Query("last_id")last_id:Int
    ):BaseArrayResult<TopLabelBean>

    /**
     * 创建一个主题
     */
    @FormUrlEncoded
    @POST("https://api.community.example/api/v2/topics/create")
    suspend fun createTopics(@Field("topic_name")topic_name:String):BaseResult<TopLabelBean>

    /**
     * 创建帖子
     */
    @POST("https://api.community.example/api/v2/posts/create")
    suspend fun createPost(@Body requestBody: RequestBody):BaseResult<Boolean>

    /**
     * 获取帖子详情
     */
    @GET("https://api.community.example/api/v2/posts/info")
    suspend fun communityInfo(@Query("id") id:Int):BaseResult<PostsBean>

    /**
     * 案例里面的帖子详情
     */
    @GET("https://api.community.example/api/v2/case/info")
    suspend fun caseInfo(@Query("id") id:Int):BaseResult<PostsBean>

    /**
     * 评论列表
     */
    @GET("https://api.community.example/api/common/comment/list")
    suspend fun commentList(@Query("last_id")last_id:Int,
                            @Query("type")type:Int,
                            @Query("data_id")data_id:Int):BaseResult<BaseList<CommunityCommentsBean>>

    /**
     * 获取评论记录
     */
    @GET("https://api.community.example/api/v2/comment/log")
    suspend fun commentType(@Query("last_id")last_id:Int,
                            @Query("type")type:Int):BaseResult<CommentTypeInfo>

    /**
     * 点赞 取消点赞
     */
    @GET("https://api.community.example/api/common/thumb")
    suspend fun likeInfo(@Query("data_id")posts_id:Int,
                         @Query("type")type:Int,
                         @Query("category")category:Int,
                         @Query("category_id")category_id:Int):BaseResult<LikeBean>

    /**
     * 删除
     */
    @GET("https://api.community.example/api/common/delete")
    suspend fun delete(@Query("type")type:Int,
                       @Query("data_id")data_id:Int):BaseResult<Any>


    /**
     * 屏蔽
     */
    @GET("https://api.community.example/api/posts/shield")
    suspend fun shield(@Query("type")type:Int,
                       @Query("data_id")data_id:Int):BaseResult<Any>

    /**
     * 获取关注列表
     */
    @GET("https://api.community.example/api/v2/follow/list")
    suspend fun followList(@Query("user_id")user_id:Int,
                           @Query("type")type:Int,
                           @Query("last_id")last_id:Int,
                           @Query("size")size:Int):BaseResult<FollowBean>

    /**
     * 关注用户
     */
    @FormUrlEncoded
    @POST("https://api.community.example/api/v2/follow/user")
    suspend fun followUser(@Field("target_user_id") target_user_id: Int):BaseResult<Any>

    /**
     * 获取用户资料
     */
    @GET("https://api.community.example/api/v2/community/info")
    suspend fun getUserInfo(@Query("user_id")user_id:Int):BaseResult<CommunityUserBean>


    /**
     * 发送评论
     */
    @FormUrlEncoded
    @POST("https://api.community.example/api/common/comment")
    suspend fun sendComment(@Field("p_id")p_id:Int,
                            @Field("reply_id")reply_id:Int?,
                            @Field("data_id")data_id:Int,
                            @Field("content")content:String,
                            @Field("img")img:String?,
                            @Field("type")type:Int,
                            @Field("category")category:Int):BaseResult<Any>

    /**
     * 用户搜索
     */
    @GET("https://api.community.example/api/v2/user/list")
    suspend fun searchUser(@Query("search")search:String,
                            @Query("last_id")last_id:Int):BaseResult<FollowBean>
}
