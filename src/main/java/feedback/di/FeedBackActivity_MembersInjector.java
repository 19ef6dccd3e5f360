/*
 * Injects a FeedBackActivity by passing the FeedBackPresenter provider to the base activity's
 * presenter injector; DaggerFeedBackComponent.inject() calls it with FeedBackPresenterFactory as
 * that provider.
 */
package feedback.di;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.modules.feedback.FeedBackActivity;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class FeedBackActivity_MembersInjector implements MembersInjector<FeedBackActivity> {
    private final Provider<FeedBackPresenter> presenterProvider;

    public FeedBackActivity_MembersInjector(Provider<FeedBackPresenter> mPresenterProvider) {
        this.presenterProvider = mPresenterProvider;
    }

    public static MembersInjector<FeedBackActivity> create(Provider<FeedBackPresenter> mPresenterProvider) {
        return new FeedBackActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(FeedBackActivity instance) {
        // A null activity fails here with NullPointerException before the base injector is
        // reached.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
