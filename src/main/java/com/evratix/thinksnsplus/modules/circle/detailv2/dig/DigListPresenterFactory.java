/*
 * Builds a DigListPresenter. Each get() constructs a new presenter with the view from
 * viewProvider, then runs the members injector to fill its injected fields and returns that same
 * instance. DaggerDigListComponent wraps this factory in DoubleCheck, so there it is invoked once
 * per component.
 */
package com.evratix.thinksnsplus.modules.circle.detailv2.dig;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DigListPresenterFactory implements Factory<DigListPresenter> {
  private static final boolean ASSERTIONS_DISABLED = !DigListPresenterFactory.class.desiredAssertionStatus();

  private final MembersInjector<DigListPresenter> membersInjector;
  private final Provider<DigListContract.View> viewProvider;

  public DigListPresenterFactory(
      MembersInjector<DigListPresenter> membersInjector,
      Provider<DigListContract.View> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public DigListPresenter get() {
    // Construction comes before field injection, so the repositories are still null inside the
    // constructor and are set only when injectMembers returns.
    return MembersInjectors.injectMembers(membersInjector, new DigListPresenter(viewProvider.get()));
  }

  public static Factory<DigListPresenter> create(
      MembersInjector<DigListPresenter> membersInjector,
      Provider<DigListContract.View> viewProvider) {
    return new DigListPresenterFactory(membersInjector, viewProvider);
  }
}
