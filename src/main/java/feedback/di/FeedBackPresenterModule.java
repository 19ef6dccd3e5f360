/*
 * Carries the feedback view given at construction and exposes it through getView() as the
 * component's FeedBackContract.View binding.
 */
package feedback.di;

import com.evratix.thinksnsplus.modules.feedback.FeedBackContract;

import dagger.Module;
import dagger.Provides;

@Module
public class FeedBackPresenterModule {
    public FeedBackContract.View view;

    public FeedBackPresenterModule(FeedBackContract.View view) {
        this.view = view;
    }

    @Provides
    public FeedBackContract.View getView() {
        return this.view;
    }
}
