/*
 * Dagger module holding the view passed to its constructor and providing that same object wherever
 * AnswerDigListContract.View is required, such as the presenter's constructor.
 */
package qa.answerdig.di;

import com.evratix.thinksnsplus.modules.q_a.detail.answer.dig_list.AnswerDigListContract;

import dagger.Module;
import dagger.Provides;

@Module
public class AnswerDigListPresenterModule {
    private AnswerDigListContract.View view;

    public AnswerDigListPresenterModule(AnswerDigListContract.View view) {
        this.view = view;
    }

    @Provides
    public AnswerDigListContract.View provideView() {
        return view;
    }
}
