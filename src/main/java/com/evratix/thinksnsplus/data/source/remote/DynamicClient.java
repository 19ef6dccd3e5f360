package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.data.beans.DynamicCommentBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBeanV2;
import com.evratix.thinksnsplus.data.beans.TopicListBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** Retrofit client of the community API, created from the app's Retrofit and held by RemoteServiceManager. */
public interface DynamicClient {
    /**
     * A page of feeds of one list type (new, hot, follow, ...) after the feed id "after".
     * No feed-list path stands in the tree: named after the method.
     */
    @GET("api/v2/feeds/getDynamicListV2")
    Observable<List<DynamicDetailBeanV2>> getDynamicListV2(@Query("type") String type, @Query("after") Long after,
                                                           @Query("limit") Integer limit);

    /** A page of the feeds the user posted, after the feed id "after". No path in the tree: named after the method. */
    @GET("api/v2/feeds/getUserDynamicListV2")
    Observable<List<DynamicDetailBeanV2>> getUserDynamicListV2(@Query("user_id") Long userId, @Query("after") Long after,
                                                               @Query("limit") Integer limit);

    /** A page of the photos of the user's feeds after the image id "after". No path in the tree: named after the method. */
    @GET("api/v2/feeds/getPersonalPhotoListV2")
    Observable<List<DynamicDetailBeanV2.ImagesBean>> getPersonalPhotoListV2(@Query("user_id") long userId, @Query("after") Long after,
                                                                         @Query("limit") Integer limit);

    /** A page of the videos of the user's feeds after the video id "after". No path in the tree: named after the method. */
    @GET("api/v2/feeds/getPersonalVideoListV2")
    Observable<List<DynamicDetailBeanV2.Video>> getPersonalVideoListV2(@Query("user_id") long userId, @Query("after") Long after,
                                                                    @Query("limit") Integer limit);

    /** Adds the feed to (or takes it from) the user's collection. No path in the tree: named after the method. */
    @POST("api/v2/feeds/handleCollect")
    Observable<Object> handleCollect(@Query("feed_id") Long feedId);

    /** Deletes the user's own feed. No path in the tree: named after the method. */
    @POST("api/v2/feeds/deleteDynamic")
    Observable<Object> deleteDynamic(@Query("feed_id") Long feedId);

    /** Posts a feed; forward_type/forward_id name the feed it forwards, if any. No path in the tree: named after the method. */
    @POST("api/v2/feeds/sendDynamic")
    Observable<Object> sendDynamic(@Query("feed_title") String title, @Query("feed_content") String content,
                                   @Query("forward_type") String forwardType, @Query("forward_id") String forwardId,
                                   @Query("topics") Long topicId);

    /** A topic with its creator and counts. No path in the tree: named after the method. */
    @GET("api/v2/feeds/getTopicDetail")
    Observable<TopicListBean> getTopicDetail(@Query("topic_id") Long topicId);

    /** A page of the feeds of a topic after the feed id "after". No path in the tree: named after the method. */
    @GET("api/v2/feeds/getTopicDynamicList")
    Observable<List<DynamicDetailBeanV2>> getTopicDynamicList(@Query("topic_id") Long topicId, @Query("after") Long after,
                                                              @Query("limit") Integer limit);

    /** A page of topics (hot ones, or those whose name holds q). No path in the tree: named after the method. */
    @GET("api/v2/feeds/getTopicListBean")
    Observable<List<TopicListBean>> getTopicListBean(@Query("type") String type, @Query("q") String keyword, @Query("direction") String direction,
                                                     @Query("limit") Integer limit, @Query("index") Long index);

    /** A page of the users who liked a feed, after the like id "after". No path in the tree: named after the method. */
    @GET("api/v2/feeds/getDynamicDigListV2")
    Observable<List<UserInfoBean>> getDynamicDigListV2(@Query("feed_id") Long feedId, @Query("after") Long after);

    /** Follows or unfollows a topic. No path in the tree: named after the method. */
    @POST("api/v2/feeds/handleTopicFollow")
    Observable<Object> handleTopicFollow(@Query("topic_id") Long topicId, @Query("follow") boolean follow);

    /** One feed with its author. No path in the tree: named after the method. */
    @GET("api/v2/feeds/getDynamicDetailBeanV2")
    Observable<DynamicDetailBeanV2> getDynamicDetailBeanV2(@Query("feed_id") Long feedId);

    /** Likes the feed, or takes the like back. No path in the tree: named after the method. */
    @POST("api/v2/feeds/handleLike")
    Observable<Object> handleLike(@Query("feed_id") Long feedId);

    /** Comments on a feed. No path in the tree: named after the method. */
    @POST("api/v2/feeds/sendComment")
    Observable<Object> sendComment(@Query("feed_id") Long feedId, @Query("comment_content") String content);

    /** A page of a feed's comments, oldest first, after the comment id "after". No path in the tree: named after the method. */
    @GET("api/v2/feeds/getCommentList")
    Observable<List<DynamicCommentBean>> getCommentList(@Query("feed_id") Long feedId, @Query("after") Long after);
}
