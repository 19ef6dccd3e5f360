/*
 * Supplies AccountDataSourceModule instances by pairing an application provider with a members
 * injector, and nothing is constructed until get() is called.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AccountDataSourceModule_Factory implements Factory<AccountDataSourceModule> {
  private final MembersInjector<AccountDataSourceModule> membersInjector;
  private final Provider<Application> applicationProvider;

  public AccountDataSourceModule_Factory(MembersInjector<AccountDataSourceModule> membersInjector, Provider<Application> applicationProvider) {
    // Java assertions are off unless the runtime turns them on, so in a normal run a null argument
    // is kept and only fails at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AccountDataSourceModule get() {
    // The provider is asked for the application on every call, and a fresh object is built each
    // time rather than reused.
    return MembersInjectors.injectMembers(membersInjector, new AccountDataSourceModule(applicationProvider.get()));
  }

  public static Factory<AccountDataSourceModule> create(MembersInjector<AccountDataSourceModule> membersInjector, Provider<Application> applicationProvider) {
    return new AccountDataSourceModule_Factory(membersInjector, applicationProvider);
  }
}
