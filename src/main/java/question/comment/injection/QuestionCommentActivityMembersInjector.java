/*
 * Injects the question-comment presenter into a QuestionCommentActivity. It hands its stored
 * presenter provider to the shared base-activity injector, and DaggerQuestionCommentComponent
 * supplies a DoubleCheck-wrapped provider.
 */
package question.comment.injection;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.modules.q_a.detail.question.comment.QuestionCommentActivity;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class QuestionCommentActivityMembersInjector implements MembersInjector<QuestionCommentActivity> {
    private final Provider<QuestionCommentPresenter> presenterProvider;

    public QuestionCommentActivityMembersInjector(Provider<QuestionCommentPresenter> mPresenterProvider) {
        this.presenterProvider = mPresenterProvider;
    }

    /**
     * Static equivalent of the constructor; the provider is stored without a null check.
     */
    public static MembersInjector<QuestionCommentActivity> create(Provider<QuestionCommentPresenter> mPresenterProvider) {
        return new QuestionCommentActivityMembersInjector(mPresenterProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(QuestionCommentActivity instance) {
        // A null activity fails here with a NullPointerException, which is also what
        // DaggerQuestionCommentComponent.inject raises for a null argument.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        BaseActivity_MembersInjector.injectMPresenter(instance, this.presenterProvider);
    }
}
