package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.data.beans.InfoListDataBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** Retrofit client of the community API, created from the app's Retrofit and held by RemoteServiceManager. */
public interface InfoMainClient {
    /** One news article. No path in the tree: named after the method. */
    @GET("api/v2/news/getInfoDetail")
    Observable<InfoListDataBean> getInfoDetail(@Query("news_id") Long newsId);

    /** A page of the users who liked a news article, after the like id "after". No path in the tree: named after the method. */
    @GET("api/v2/news/getInfoDigListV2")
    Observable<List<UserInfoBean>> getInfoDigListV2(@Query("news_id") String newsId, @Query("after") Long after);

    /** A page of the news, newest first, after the article "after". No path in the tree: named after the method. */
    @GET("api/v2/news/getInfoList")
    Observable<List<InfoListDataBean>> getInfoList(@Query("after") Long after, @Query("limit") Integer limit);
}
