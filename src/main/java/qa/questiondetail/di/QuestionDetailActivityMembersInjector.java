/*
 * Injects the question-detail presenter into a QuestionDetailActivity. create() and the
 * constructor store a presenter provider, and injectMembers hands that provider to the shared
 * base-activity presenter injector.
 */
package qa.questiondetail.di;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.modules.q_a.detail.question.QuestionDetailActivity;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class QuestionDetailActivityMembersInjector implements MembersInjector<QuestionDetailActivity> {
    private final Provider<QuestionDetailPresenter> presenterProvider;

    public QuestionDetailActivityMembersInjector(Provider<QuestionDetailPresenter> mPresenterProvider) {
        this.presenterProvider = mPresenterProvider;
    }

    /**
     * Static equivalent of the constructor; it stores the given provider as is and does no null
     * check.
     */
    public static MembersInjector<QuestionDetailActivity> create(Provider<QuestionDetailPresenter> mPresenterProvider) {
        return new QuestionDetailActivityMembersInjector(mPresenterProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(QuestionDetailActivity instance) {
        // A null activity fails here with a NullPointerException before the presenter provider is
        // handed over.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        BaseActivity_MembersInjector.injectMPresenter(instance, this.presenterProvider);
    }
}
