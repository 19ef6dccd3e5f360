/*
 * Builds a new QuestionDetailPresenter on each get(). It reads the view from the view provider,
 * passes it to the presenter constructor, runs the members injector on the new presenter and
 * returns it.
 */
package qa.questiondetail.di;

import com.evratix.thinksnsplus.modules.q_a.detail.question.QuestionDetailContract;

import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class QuestionDetailPresenterFactory implements Factory<QuestionDetailPresenter> {
    private final MembersInjector<QuestionDetailPresenter> questionDetailPresenterMembersInjector;
    private final Provider<QuestionDetailContract.View> rootViewProvider;

    public QuestionDetailPresenterFactory(MembersInjector<QuestionDetailPresenter> questionDetailPresenterMembersInjector, Provider<QuestionDetailContract.View> rootViewProvider) {
        this.questionDetailPresenterMembersInjector = questionDetailPresenterMembersInjector;
        this.rootViewProvider = rootViewProvider;
    }

    public static Factory<QuestionDetailPresenter> create(MembersInjector<QuestionDetailPresenter> questionDetailPresenterMembersInjector, Provider<QuestionDetailContract.View> rootViewProvider) {
        return new QuestionDetailPresenterFactory(questionDetailPresenterMembersInjector, rootViewProvider);
    }

    @Override
    public QuestionDetailPresenter get() {
        // Nothing is cached, so two get() calls build two presenters and read the view twice.
        // Field injection runs only after construction, so the constructor cannot use injected
        // fields.
        return MembersInjectors.injectMembers(this.questionDetailPresenterMembersInjector, new QuestionDetailPresenter(this.rootViewProvider.get()));
    }
}
