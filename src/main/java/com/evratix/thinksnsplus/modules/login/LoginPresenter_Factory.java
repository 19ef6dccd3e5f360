/*
 * Dagger factory for LoginPresenter. get() builds a new presenter from the view provider's current
 * value and then runs the members injector on it. Callers wanting a single instance wrap this
 * factory, as DoubleCheck does in DaggerLoginComponent.
 */
package com.evratix.thinksnsplus.modules.login;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> membersInjector;

  private final Provider<LoginContract.View> viewProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> membersInjector, Provider<LoginContract.View> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public LoginPresenter get() {
    // Each call creates a new presenter: the constructor receives the view, and field injection
    // happens after construction.
    return MembersInjectors.injectMembers(membersInjector, new LoginPresenter(viewProvider.get()));
  }

  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> membersInjector, Provider<LoginContract.View> viewProvider) {
    return new LoginPresenter_Factory(membersInjector, viewProvider);
  }
}
