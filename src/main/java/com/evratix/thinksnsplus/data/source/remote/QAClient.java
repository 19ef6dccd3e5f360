package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.data.beans.AnswerInfoBean;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** Retrofit client of the community API, created from the app's Retrofit and held by RemoteServiceManager. */
public interface QAClient {
    /** One answer with its author. No path in the tree: named after the method. */
    @GET("api/v2/qa/getAnswerDetail")
    Observable<AnswerInfoBean> getAnswerDetail(@Query("answer_id") Long answerId);
}
