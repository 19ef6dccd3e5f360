/*
 * Supplies the FeedBackContract.View held by a FeedBackPresenterModule; the component builds one
 * of these from the Builder's module and feeds it to FeedBackPresenterFactory.
 */
package feedback.di;

import com.evratix.thinksnsplus.modules.feedback.FeedBackContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedBackViewFactory implements Factory<FeedBackContract.View> {
    private final FeedBackPresenterModule feedBackPresenterModule;

    public FeedBackViewFactory(FeedBackPresenterModule module) {
        this.feedBackPresenterModule = module;
    }

    public static Factory<FeedBackContract.View> create(FeedBackPresenterModule module) {
        return new FeedBackViewFactory(module);
    }

    public static FeedBackContract.View provideView(FeedBackPresenterModule instance) {
        return instance.getView();
    }

    @Override
    public FeedBackContract.View get() {
        // A module whose view is null makes get() throw NullPointerException, while provideView
        // returns the value unchecked.
        return Preconditions.checkNotNull(feedBackPresenterModule.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
