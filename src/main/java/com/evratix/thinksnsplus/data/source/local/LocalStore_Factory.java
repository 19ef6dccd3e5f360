/*
 * Supplies LocalStore objects to Dagger: get builds one from the provided Application and returns
 * it after the members injector has run on it. create forwards to the constructor.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LocalStore_Factory implements Factory<LocalStore> {
  private final MembersInjector<LocalStore> membersInjector;
  private final Provider<Application> applicationProvider;

  public LocalStore_Factory(MembersInjector<LocalStore> membersInjector, Provider<Application> applicationProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LocalStore get() {
    // The Application is fetched from its provider on every call, not once at construction.
    return MembersInjectors.injectMembers(membersInjector, new LocalStore(applicationProvider.get()));
  }

  public static Factory<LocalStore> create(MembersInjector<LocalStore> membersInjector, Provider<Application> applicationProvider) {
    return new LocalStore_Factory(membersInjector, applicationProvider);
  }
}
