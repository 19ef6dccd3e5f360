package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.data.beans.AnswerInfoBean;
import com.evratix.thinksnsplus.data.beans.qa.QAListInfoBean;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.GET;
import retrofit2.http.POST;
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

    /** Asks a question; answers the stored question. No path in the tree: named after the method. */
    @POST("api/v2/qa/sendQuestion")
    Observable<QAListInfoBean> sendQuestion(@Query("subject") String subject, @Query("body") String body,
                                            @Query("anonymity") int anonymity);

    /** Answers a question; answers the stored answer. No path in the tree: named after the method. */
    @POST("api/v2/qa/sendAnswer")
    Observable<AnswerInfoBean> sendAnswer(@Query("question_id") Long questionId, @Query("body") String body,
                                          @Query("anonymity") int anonymity);
}
