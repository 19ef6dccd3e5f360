/*
 * Fetches question details and answer lists from QAClient. The network work is subscribed on the
 * io scheduler and results are delivered on the Android main thread. The client is taken once in
 * the constructor; the injected fields are assigned only afterwards, so the constructor cannot use
 * them.
 */
package app.di.factory;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.AnswerInfoBean;
import com.evratix.thinksnsplus.data.beans.qa.QAListInfoBean;
import com.evratix.thinksnsplus.data.source.remote.QAClient;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import java.util.List;

import javax.inject.Inject;

import app.di.dao.AnswerDraftBeanGreenDao;
import app.di.dao.QAPublishBeanGreenDao;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** The question-and-answer repository of the question presenters; its fields are set by its members injector. */
public class BaseQaRepository {
    private final QAClient mQAClient;

    @Inject
    Application mContext;
    @Inject
    QAPublishBeanGreenDao mQAPublishBeanGreenDao;
    @Inject
    AnswerDraftBeanGreenDao mAnswerDraftBeanGreenDao;
    @Inject
    UserInfoRepository2 mUserInfoRepository;

    @Inject
    public BaseQaRepository(RemoteServiceManager serviceManager) {
        // The client is fixed here for the life of this repository.
        mQAClient = serviceManager.getQAClient();
    }

    public Observable<QAListInfoBean> getQuestionDetail(Long questionId) {
        // subscribeOn sets the thread where the request runs and observeOn the thread where
        // subscribers receive the result, so callers may update views directly in their handlers.
        return mQAClient.getQuestionDetail(questionId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<AnswerInfoBean>> getAnswerList(Long questionId) {
        return mQAClient.getAnswerList(questionId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
