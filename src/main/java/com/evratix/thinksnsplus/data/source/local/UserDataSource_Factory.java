/*
 * Supplies UserDataSource objects to Dagger. get builds a new one from the provided Application,
 * which creates its user DAO, then returns it after the members injector has run. create forwards
 * to the constructor.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserDataSource_Factory implements Factory<UserDataSource> {
  private final MembersInjector<UserDataSource> membersInjector;
  private final Provider<Application> applicationProvider;

  public UserDataSource_Factory(MembersInjector<UserDataSource> membersInjector, Provider<Application> applicationProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UserDataSource get() {
    // No caching happens here: each call makes a new source and a new DAO object.
    return MembersInjectors.injectMembers(membersInjector, new UserDataSource(applicationProvider.get()));
  }

  public static Factory<UserDataSource> create(MembersInjector<UserDataSource> membersInjector, Provider<Application> applicationProvider) {
    return new UserDataSource_Factory(membersInjector, applicationProvider);
  }
}
