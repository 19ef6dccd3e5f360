/*
 * Builds account-management presenters for Dagger. get() first constructs a presenter from the
 * view provider's result. It then passes that presenter through the members injector, so its
 * fields are set before it is returned. The factory keeps both collaborators and reuses them on
 * every call.
 */
package com.evratix.thinksnsplus.modules.settings.account;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AccountManagementPresenter_Factory implements Factory<AccountManagementPresenter> {
  private final MembersInjector<AccountManagementPresenter> membersInjector;

  private final Provider<AccountManagementContract.View> viewProvider;

  public AccountManagementPresenter_Factory(
      MembersInjector<AccountManagementPresenter> membersInjector,
      Provider<AccountManagementContract.View> viewProvider) {
    // Asserts run only when the JVM enables assertions. Otherwise a null provider is stored here
    // and fails on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public AccountManagementPresenter get() {
    // Each call builds a new presenter. The constructor's view argument is in place before any
    // field injection runs.
    return MembersInjectors.injectMembers(membersInjector, new AccountManagementPresenter(viewProvider.get()));
  }

  public static Factory<AccountManagementPresenter> create(
      MembersInjector<AccountManagementPresenter> membersInjector,
      Provider<AccountManagementContract.View> viewProvider) {
    return new AccountManagementPresenter_Factory(membersInjector, viewProvider);
  }

}
