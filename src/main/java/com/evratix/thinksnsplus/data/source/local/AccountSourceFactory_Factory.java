/*
 * Produces AccountSourceFactory objects on demand: each get() takes the application from its
 * provider, hands it to the constructor and returns the object once members injection has run on
 * it.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AccountSourceFactory_Factory implements Factory<AccountSourceFactory> {
  private final MembersInjector<AccountSourceFactory> membersInjector;
  private final Provider<Application> applicationProvider;

  public AccountSourceFactory_Factory(MembersInjector<AccountSourceFactory> membersInjector, Provider<Application> applicationProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AccountSourceFactory get() {
    // Nothing is cached here, so two calls give two distinct objects.
    return MembersInjectors.injectMembers(membersInjector, new AccountSourceFactory(applicationProvider.get()));
  }

  /**
   * This static method does the same as the constructor but returns the result as a Factory, so
   * callers need not name the concrete class.
   */
  public static Factory<AccountSourceFactory> create(MembersInjector<AccountSourceFactory> membersInjector, Provider<Application> applicationProvider) {
    return new AccountSourceFactory_Factory(membersInjector, applicationProvider);
  }
}
