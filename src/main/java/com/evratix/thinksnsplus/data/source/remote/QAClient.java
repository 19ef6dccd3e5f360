package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.data.beans.AnswerInfoBean;
import com.evratix.thinksnsplus.data.beans.qa.QAListInfoBean;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** Retrofit client of the community API, created from the app's Retrofit and held by RemoteServiceManager. */
public interface QAClient {
    /** One answer with its author. No path in the tree: named after the method. */
    @GET("api/v2/qa/getAnswerDetail")
    Observable<AnswerInfoBean> getAnswerDetail(@Query("answer_id") Long answerId);

    /** One question. No path in the tree: named after the method. */
    @GET("api/v2/qa/getQuestionDetail")
    Observable<QAListInfoBean> getQuestionDetail(@Query("question_id") Long questionId);

    /** The answers to a question. No path in the tree: named after the method. */
    @GET("api/v2/qa/getAnswerList")
    Observable<List<AnswerInfoBean>> getAnswerList(@Query("question_id") Long questionId);
}
