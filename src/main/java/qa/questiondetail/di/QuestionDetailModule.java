/*
 * Keeps the view passed to the constructor and returns that same instance from provideView, so the
 * graph gets its view from outside.
 */
package qa.questiondetail.di;

import com.evratix.thinksnsplus.modules.q_a.detail.question.QuestionDetailContract;

import dagger.Module;
import dagger.Provides;

@Module
public class QuestionDetailModule {

    private QuestionDetailContract.View view;

    public QuestionDetailModule(QuestionDetailContract.View mView) {
        view = mView;
    }

    @Provides
    public QuestionDetailContract.View provideView() {
        return view;
    }
}
