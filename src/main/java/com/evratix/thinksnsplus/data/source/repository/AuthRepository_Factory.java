/*
 * Builds AuthRepository instances on demand: get() asks the service-manager provider for a
 * RemoteServiceManager, passes it to the constructor, then hands the new object to the members
 * injector before returning it.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AuthRepository_Factory implements Factory<AuthRepository> {
  private final MembersInjector<AuthRepository> membersInjector;
  private final Provider<RemoteServiceManager> serviceManagerProvider;

  public AuthRepository_Factory(MembersInjector<AuthRepository> membersInjector, Provider<RemoteServiceManager> serviceManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  /**
   * Each call constructs a fresh repository, and the factory itself caches nothing, so any sharing
   * depends on how a component wraps it.
   */
  @Override
  public AuthRepository get() {
    return MembersInjectors.injectMembers(membersInjector, new AuthRepository(serviceManagerProvider.get()));
  }

  public static Factory<AuthRepository> create(MembersInjector<AuthRepository> membersInjector, Provider<RemoteServiceManager> serviceManagerProvider) {
    return new AuthRepository_Factory(membersInjector, serviceManagerProvider);
  }
}
