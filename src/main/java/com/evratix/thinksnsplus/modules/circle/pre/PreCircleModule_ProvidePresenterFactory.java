/*
 * Creates a new PreCirclePresenter on each get. It asks the view provider for a view, constructs
 * the presenter with that view, runs the members injector over it, and returns the injected
 * presenter.
 */
package com.evratix.thinksnsplus.modules.circle.pre;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PreCircleModule_ProvidePresenterFactory implements Factory<PreCirclePresenter> {
  private final MembersInjector<PreCirclePresenter> membersInjector;

  private final Provider<PreCircleContract.View> viewProvider;

  public PreCircleModule_ProvidePresenterFactory(
      MembersInjector<PreCirclePresenter> membersInjector, Provider<PreCircleContract.View> viewProvider) {
    // These asserts run only with assertions enabled; otherwise a null is stored and fails on the
    // first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public PreCirclePresenter get() {
    // The constructor receives only the view, and the repository fields are set after
    // construction, so the presenter's constructor cannot use them yet.
    return MembersInjectors.injectMembers(membersInjector,
      new PreCirclePresenter(viewProvider.get()));
  }

  public static Factory<PreCirclePresenter> create(MembersInjector<PreCirclePresenter> membersInjector,
      Provider<PreCircleContract.View> viewProvider) {
    return new PreCircleModule_ProvidePresenterFactory(membersInjector, viewProvider);
  }
}
