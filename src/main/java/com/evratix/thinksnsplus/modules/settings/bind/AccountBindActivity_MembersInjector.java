/*
 * Fills an AccountBindActivity's injected fields once the activity exists: the constructor or
 * create keeps a presenter provider, and injectMembers passes it to the base-activity injector,
 * which sets the presenter field.
 */
package com.evratix.thinksnsplus.modules.settings.bind;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountBindActivity_MembersInjector implements MembersInjector<AccountBindActivity> {
  private final Provider<AccountBindPresenter> presenterProvider;

  public AccountBindActivity_MembersInjector(Provider<AccountBindPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AccountBindActivity> create(
      Provider<AccountBindPresenter> presenterProvider) {
    return new AccountBindActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AccountBindActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(AccountBindActivity instance) {
    // A null instance is rejected with a NullPointerException before the presenter provider is
    // asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
