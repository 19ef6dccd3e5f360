/*
 * Builds AccountBindPresenter instances. Each get call asks the view provider for a view, passes
 * it to the constructor, then runs the members injector on the new presenter. Its field
 * dependencies are therefore set before it is returned.
 */
package com.evratix.thinksnsplus.modules.settings.bind;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AccountBindPresenter_Factory implements Factory<AccountBindPresenter> {
  private final MembersInjector<AccountBindPresenter> membersInjector;

  private final Provider<AccountBindContract.View> viewProvider;

  public AccountBindPresenter_Factory(
      MembersInjector<AccountBindPresenter> membersInjector,
      Provider<AccountBindContract.View> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public AccountBindPresenter get() {
    // Construction happens before field injection, so the injected fields are still unset while
    // the presenter's constructor runs.
    return MembersInjectors.injectMembers(membersInjector, new AccountBindPresenter(viewProvider.get()));
  }

  public static Factory<AccountBindPresenter> create(
      MembersInjector<AccountBindPresenter> membersInjector,
      Provider<AccountBindContract.View> viewProvider) {
    return new AccountBindPresenter_Factory(membersInjector, viewProvider);
  }
}
