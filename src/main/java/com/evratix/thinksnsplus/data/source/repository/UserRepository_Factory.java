/*
 * Creates UserRepository instances by calling the constructor with the current
 * RemoteServiceManager and then letting the members injector set mUserRepository2. Each get()
 * gives a new UserRepository, which holds whatever the UserRepository2 provider returns on that
 * call.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
  private final MembersInjector<UserRepository> membersInjector;
  private final Provider<RemoteServiceManager> serviceManagerProvider;

  public UserRepository_Factory(MembersInjector<UserRepository> membersInjector, Provider<RemoteServiceManager> serviceManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public UserRepository get() {
    return MembersInjectors.injectMembers(membersInjector, new UserRepository(serviceManagerProvider.get()));
  }

  public static Factory<UserRepository> create(MembersInjector<UserRepository> membersInjector, Provider<RemoteServiceManager> serviceManagerProvider) {
    return new UserRepository_Factory(membersInjector, serviceManagerProvider);
  }
}
