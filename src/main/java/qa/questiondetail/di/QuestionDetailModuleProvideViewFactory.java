/*
 * Supplies the question-detail view by calling the module's provideView on every get(), so each
 * call returns whatever view the module holds.
 */
package qa.questiondetail.di;

import com.evratix.thinksnsplus.modules.q_a.detail.question.QuestionDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QuestionDetailModuleProvideViewFactory implements Factory<QuestionDetailContract.View> {
    private final QuestionDetailModule module;

    public QuestionDetailModuleProvideViewFactory(QuestionDetailModule module) {
        this.module = module;
    }

    public static Factory<QuestionDetailContract.View> create(QuestionDetailModule module) {
        return new QuestionDetailModuleProvideViewFactory(module);
    }

    @Override
    public QuestionDetailContract.View get() {
        // If provideView returns null, this throws a NullPointerException with the given message
        // instead of letting null reach the presenter.
        return Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
