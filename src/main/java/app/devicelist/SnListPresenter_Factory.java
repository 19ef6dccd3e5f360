/*
 * Dagger factory that builds a new SnListPresenter on each get() call. The presenter is first
 * constructed with the view from rootViewProvider, and then the members injector fills its
 * injected fields before the instance is returned.
 */
package app.devicelist;

import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SnListPresenter_Factory implements Factory<SnListPresenter> {
  private final MembersInjector<SnListPresenter> snListPresenterMembersInjector;
  private final Provider<SnListContract.View2> rootViewProvider;

  public SnListPresenter_Factory(
      MembersInjector<SnListPresenter> snListPresenterMembersInjector,
      Provider<SnListContract.View2> rootViewProvider) {
    this.snListPresenterMembersInjector = snListPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public SnListPresenter get() {
    // Construction happens before member injection, so payRepository and launchRepository are
    // still null inside the SnListPresenter constructor.
    return MembersInjectors.injectMembers(
        snListPresenterMembersInjector, new SnListPresenter(rootViewProvider.get()));
  }

  public static Factory<SnListPresenter> create(
      MembersInjector<SnListPresenter> snListPresenterMembersInjector,
      Provider<SnListContract.View2> rootViewProvider) {
    return new SnListPresenter_Factory(snListPresenterMembersInjector, rootViewProvider);
  }
}
