/*
 * Builds a DynamicPresenter around the view from its provider, then runs the member injector on it
 * before returning it. Each get builds a new presenter. DaggerHomeComponent wraps this factory in
 * DoubleCheck, so through that component only the first get reaches it.
 */
package app.home.injection;

import com.evratix.thinksnsplus.modules.home.HomeContract;

import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomePresenterFactory implements dagger.internal.Factory<DynamicPresenter> {
  private final dagger.MembersInjector<DynamicPresenter> homePresenterMembersInjector;

  private final Provider<HomeContract.View> rootViewProvider;

  public HomePresenterFactory(
      dagger.MembersInjector<DynamicPresenter> homePresenterMembersInjector,
      Provider<HomeContract.View> rootViewProvider) {
    this.homePresenterMembersInjector = homePresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public DynamicPresenter get() {
    // The view is fetched on every call. The new presenter is then passed, with the injector, to
    // MembersInjectors.injectMembers.
    return MembersInjectors.injectMembers(
        homePresenterMembersInjector, new DynamicPresenter(rootViewProvider.get()));
  }

  /**
   * A plain static factory; whether the result is wrapped in a caching provider is left to the
   * caller.
   */
  public static dagger.internal.Factory<DynamicPresenter> create(
      dagger.MembersInjector<DynamicPresenter> homePresenterMembersInjector,
      Provider<HomeContract.View> rootViewProvider) {
    return new HomePresenterFactory(homePresenterMembersInjector, rootViewProvider);
  }
}
