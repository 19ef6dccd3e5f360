/*
 * Builds a StickTopPresenter on demand. Each get asks the view provider for a view, constructs a
 * new presenter around it, and runs the members injector over that presenter so its injected
 * fields are set before it is returned.
 */
package com.evratix.thinksnsplus.modules.wallet.sticktop;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StickTopPresenterFactory implements Factory<StickTopPresenter> {
  private final MembersInjector<StickTopPresenter> presenterMembersInjector;

  private final Provider<StickTopContract.View> viewProvider;

  public StickTopPresenterFactory(
      MembersInjector<StickTopPresenter> presenterMembersInjector,
      Provider<StickTopContract.View> viewProvider) {
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public StickTopPresenter get() {
    // Construction comes before field injection, so the presenter's constructor cannot use any
    // injected field. Because a new presenter is made on every call, two calls never share one.
    return MembersInjectors.injectMembers(
        presenterMembersInjector, new StickTopPresenter(viewProvider.get()));
  }

  public static Factory<StickTopPresenter> create(
      MembersInjector<StickTopPresenter> presenterMembersInjector,
      Provider<StickTopContract.View> viewProvider) {
    return new StickTopPresenterFactory(presenterMembersInjector, viewProvider);
  }
}
