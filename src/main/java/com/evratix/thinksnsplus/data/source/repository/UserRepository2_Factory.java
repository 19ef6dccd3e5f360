/*
 * Supplies UserRepository2 instances: each get() constructs one around the provider's current
 * RemoteServiceManager. It then runs the members injector, so the local source, account factory,
 * app repository, Application and cover repository are in place before the repository is returned.
 * Nothing is cached, so two get() calls give two separate repositories.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserRepository2_Factory implements Factory<UserRepository2> {
  private final MembersInjector<UserRepository2> membersInjector;
  private final Provider<RemoteServiceManager> serviceManagerProvider;

  public UserRepository2_Factory(MembersInjector<UserRepository2> membersInjector, Provider<RemoteServiceManager> serviceManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public UserRepository2 get() {
    return MembersInjectors.injectMembers(membersInjector, new UserRepository2(serviceManagerProvider.get()));
  }

  public static Factory<UserRepository2> create(MembersInjector<UserRepository2> membersInjector, Provider<RemoteServiceManager> serviceManagerProvider) {
    return new UserRepository2_Factory(membersInjector, serviceManagerProvider);
  }
}
