package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.thinksnsplus.data.beans.CommentTypeInfo;
import com.renvenix.data.beans.BaseResult;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CommonClient {

    @GET("api/v2/bootstrappers")
    Observable<SystemConfigBean> getBootstrappersInfo();

    @GET("api/v2/comment/log")
    Observable<BaseResult<CommentTypeInfo>> getCommentLog(@Query("last_id") int lastId, @Query("type") int type);

    /** Reports a resource of the given type with the user's reason. No path in the tree: named after the method. */
    @POST("api/v2/report")
    Observable<Object> report(@Query("type") String type, @Query("id") String id, @Query("reason") String reason);

    /** The feedback screen's text; path not in the tree: named after the method. */
    @FormUrlEncoded
    @POST("api/v2/systemFeedback")
    rx.Observable<Object> systemFeedback(@Field("content") String content, @Field("system_mark") long systemMark);
}
