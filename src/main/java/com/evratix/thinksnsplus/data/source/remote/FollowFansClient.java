package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit interface for follower, following and mutual-friend lists. The user lists page by
 * numeric offset rather than by id cursor. The parameter named maxId is actually sent as "limit",
 * so it caps the page size and is not an id; passing null omits it.
 */
public interface FollowFansClient {
    /**
     * 获取某用户的粉丝列表
     *
     * @param userId 获取用户的用户Id
     * @return 返回粉丝列表对象 model-{@link UserInfoBean}
     */
    @GET("api/v2/users/{user_id}/followers")
    Observable<List<UserInfoBean>> getUserFansList(@Path("user_id") long userId, @Query("offset") long offset,
                                                   @Query("limit") Integer maxId);

    /**
     * 获取某用户的关注列表
     *
     * @param userId 获取用户的用户Id
     * @return 返回关注列表对象 model-{@link UserInfoBean}
     */
    @GET("api/v2/users/{user_id}/followings")
    Observable<List<UserInfoBean>> getUserFollowsList(@Path("user_id") long userId, @Query("offset") long offset,
                                                      @Query("limit") Integer maxId);

    /**
     * 获取当前用户的好友列表
     *
     * @return 返回好友列表对象 model-{@link UserInfoBean}
     */
    @GET("api/v2/user/follow-mutual")
    Observable<List<UserInfoBean>> getUserFriendsList(@Query("offset") long offset,
                                                      @Query("limit") Integer maxId,
                                                      @Query("keyword") String keyword);

    /** Follows the user (path named after the method: no path for it in the tree). */
    @PUT("api/v2/user/followUser/{user_id}")
    Observable<Object> followUser(@Path("user_id") long userId);

    /** Ends following the user (path named after the method: no path for it in the tree). */
    @DELETE("api/v2/user/cancleFollowUser/{user_id}")
    Observable<Object> cancleFollowUser(@Path("user_id") long userId);
}
