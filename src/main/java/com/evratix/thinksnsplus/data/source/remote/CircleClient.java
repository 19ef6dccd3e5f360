package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.data.beans.CircleInfo;
import com.evratix.thinksnsplus.data.beans.CirclePostCommentBean;
import com.evratix.thinksnsplus.data.beans.CirclePostListBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** Retrofit client of the community API, created from the app's Retrofit and held by RemoteServiceManager. */
public interface CircleClient {
    /** One post of a circle. No path in the tree: named after the method. */
    @GET("api/v2/groups/getPostDetail")
    Observable<CirclePostListBean> getPostDetail(@Query("group_id") Long circleId, @Query("post_id") Long postId);

    /** The comments of a post. No path in the tree: named after the method. */
    @GET("api/v2/groups/getPostComments")
    Observable<List<CirclePostCommentBean>> getPostComments(@Query("post_id") Long postId);

    /** One circle. No path in the tree: named after the method. */
    @GET("api/v2/groups/getCircleInfo")
    Observable<CircleInfo> getCircleInfo(@Query("group_id") Long circleId);

    /** The posts of a circle. No path in the tree: named after the method. */
    @GET("api/v2/groups/getPostList")
    Observable<List<CirclePostListBean>> getPostList(@Query("group_id") Long circleId);

    /** A page of the users who liked a post, after the like id "after". No path in the tree: named after the method. */
    @GET("api/v2/groups/getPostDigList")
    Observable<List<UserInfoBean>> getPostDigList(@Query("post_id") long postId, @Query("limit") Integer limit, @Query("after") Long after);
}
