/*
 * The presenter for the question detail screen. requestQuestionDetail asks the Q&A repository for
 * the question and its answer list together and combines them with DetailZipFunction, which
 * receives the presenter and the question id. onDetailLoaded stores the question and answers in
 * their local stores and then passes them to the view. Errors are shown as a snack message.
 */
package qa.questiondetail.di;

import com.evratix.baseproject.share.SharePolicy;
import com.evratix.thinksnsplus.base.BasePresenter2;
import com.evratix.thinksnsplus.data.beans.AnswerInfoBean;
import com.evratix.thinksnsplus.data.beans.qa.QAListInfoBean;
import com.evratix.thinksnsplus.modules.q_a.detail.question.QuestionDetailContract;

import java.util.List;

import app.di.component.BaseSubscriber;
import app.di.dao.AnswerInfoListBeanGreenDao;
import app.di.dao.QAListInfoBeanGreenDao;
import app.di.factory.BaseQaRepository;
import app.di.factory.SystemRepository;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

/** A question with its answers, read together from the Q&A repository and kept in the local stores. */
public class QuestionDetailPresenter extends BasePresenter2<QuestionDetailContract.View> implements QuestionDetailContract.Presenter {
    SharePolicy sharePolicy;
    AnswerInfoListBeanGreenDao answerInfo;
    QAListInfoBeanGreenDao qaList;
    SystemRepository systemRepo;
    BaseQaRepository baseQaRepo;

    public QuestionDetailPresenter(QuestionDetailContract.View rootView) {
        super(rootView);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void requestQuestionDetail(Long questionId) {
        // zip emits only after both sources have emitted, pairing their items. An error from
        // either source ends the whole request.
        Observable.zip(baseQaRepo.getQuestionDetail(questionId), baseQaRepo.getAnswerList(questionId),
                new DetailZipFunction(this, questionId)).subscribe(new BaseSubscriber<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscrebe(d);
            }

            // The combined value is not read here.
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onFailure(String message, int code) {
                mRootView.showSnackErrorMessage(message);
            }
        });
    }

    /** Keeps the question and its answers and shows them. */
    void onDetailLoaded(Long questionId, QAListInfoBean info, List<AnswerInfoBean> answers) {
        // The requested id is set on the bean before storing, so the stored row is keyed by it.
        info.setId(questionId);
        // insertOrReplace overwrites an earlier copy of the same question.
        qaList.insertOrReplace(info);
        answerInfo.saveMultiData(answers);
        // The view is updated only after both stores are written.
        mRootView.setQuestionDetail(info, answers);
    }
}
