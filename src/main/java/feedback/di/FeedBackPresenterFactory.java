/*
 * Creates a feedback presenter on each get(): it pulls the view from the view provider, constructs
 * the presenter with it, then runs the members injector to fill the remaining fields and returns
 * that same instance.
 */
package feedback.di;

import com.evratix.thinksnsplus.modules.feedback.FeedBackContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FeedBackPresenterFactory implements Factory<FeedBackPresenter> {
  private final MembersInjector<FeedBackPresenter> presenterMembersInjector;
  private final Provider<FeedBackContract.View> viewProvider;

  public FeedBackPresenterFactory(
      MembersInjector<FeedBackPresenter> feedBackPresenterMembersInjector,
      Provider<FeedBackContract.View> rootViewProvider) {
    this.presenterMembersInjector = feedBackPresenterMembersInjector;
    this.viewProvider = rootViewProvider;
  }

  public static Factory<FeedBackPresenter> create(
      MembersInjector<FeedBackPresenter> feedBackPresenterMembersInjector,
      Provider<FeedBackContract.View> rootViewProvider) {
    return new FeedBackPresenterFactory(feedBackPresenterMembersInjector, rootViewProvider);
  }

  @Override
  public FeedBackPresenter get() {
    // Constructor first, fields second, so the injected fields are not yet set while the
    // constructor runs.
    return MembersInjectors.injectMembers(
        presenterMembersInjector, new FeedBackPresenter(viewProvider.get()));
  }
}
