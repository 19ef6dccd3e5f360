/*
 * Builds BlackBoxMainPresenter in two steps: the constructor gets the view from rootViewProvider,
 * then membersInjector fills the repository fields. get makes a new presenter on every call, and
 * nothing is cached.
 */
package diagnose.blackbox.di;

import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class BlackBoxMainPresenter_Factory implements Factory<BlackBoxMainPresenter> {
  private final MembersInjector<BlackBoxMainPresenter> membersInjector;
  private final Provider<BlackBoxMainContract.View2> rootViewProvider;

  public BlackBoxMainPresenter_Factory(
      MembersInjector<BlackBoxMainPresenter> blackBoxMainPresenterMembersInjector,
      Provider<BlackBoxMainContract.View2> rootViewProvider) {
    this.membersInjector = blackBoxMainPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  public static Factory<BlackBoxMainPresenter> create(
      MembersInjector<BlackBoxMainPresenter> blackBoxMainPresenterMembersInjector,
      Provider<BlackBoxMainContract.View2> rootViewProvider) {
    return new BlackBoxMainPresenter_Factory(blackBoxMainPresenterMembersInjector, rootViewProvider);
  }

  @Override
  public BlackBoxMainPresenter get() {
    // Field injection runs after construction, so the constructor cannot use dynamicRepository or
    // the base repositories; MembersInjectors.injectMembers returns the same instance once it is
    // filled.
    return MembersInjectors.injectMembers(
        membersInjector, new BlackBoxMainPresenter(rootViewProvider.get()));
  }
}
