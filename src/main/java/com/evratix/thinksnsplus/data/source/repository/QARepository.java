/*
 * Wraps the Q&A client's answer-detail, question and answer requests, passing each client
 * Observable through BaseDynamicRepository.onMain before returning it. The client is taken from
 * the service manager once in the constructor and kept. The other fields are set by field
 * injection afterwards, so they are null during construction.
 */
package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.AnswerInfoBean;
import com.evratix.thinksnsplus.data.beans.qa.QAListInfoBean;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.local.BaseRepoModule;
import com.evratix.thinksnsplus.data.source.remote.QAClient;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import javax.inject.Inject;

import io.reactivex.rxjava3.core.Observable;

/** The question-and-answer repository; its local stores are set by QARepository_MembersInjector. */
public class QARepository {
    private final QAClient mQAClient;
    @Inject
    Application mApplication;
    @Inject
    AlbumRepoProvider mAlbumRepoProvider;
    @Inject
    BaseRepoModule mBaseRepoModule;
    @Inject
    UserRepository2 mUserRepository2;

    @Inject
    public QARepository(RemoteServiceManager serviceManager) {
        mQAClient = serviceManager.getQAClient();
    }

    public Observable<AnswerInfoBean> getAnswerDetail(Long answerId) {
        return BaseDynamicRepository.onMain(mQAClient.getAnswerDetail(answerId));
    }

    public Observable<QAListInfoBean> publishQuestion(String subject, String body, boolean anonymity) {
        // The boolean goes to the client as an int flag: anonymity true gives 1 and false gives 0,
        // and publishAnswer uses the same mapping.
        return BaseDynamicRepository.onMain(mQAClient.sendQuestion(subject, body, anonymity ? 1 : 0));
    }

    public Observable<AnswerInfoBean> publishAnswer(Long questionId, String body, boolean anonymity) {
        return BaseDynamicRepository.onMain(mQAClient.sendAnswer(questionId, body, anonymity ? 1 : 0));
    }
}
