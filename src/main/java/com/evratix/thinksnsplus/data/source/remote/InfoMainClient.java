package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.data.beans.InfoListDataBean;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** Retrofit client of the community API, created from the app's Retrofit and held by RemoteServiceManager. */
public interface InfoMainClient {
    /** One news article. No path in the tree: named after the method. */
    @GET("api/v2/news/getInfoDetail")
    Observable<InfoListDataBean> getInfoDetail(@Query("news_id") Long newsId);
}
