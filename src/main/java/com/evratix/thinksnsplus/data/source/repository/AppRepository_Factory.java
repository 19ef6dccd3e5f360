/*
 * Each get() builds a new AppRepository in two steps: construct it with the current
 * RemoteServiceManager, then have the members injector fill its fields before it is returned.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AppRepository_Factory implements Factory<AppRepository> {
  private final MembersInjector<AppRepository> membersInjector;
  private final Provider<RemoteServiceManager> serviceManagerProvider;

  public AppRepository_Factory(MembersInjector<AppRepository> membersInjector, Provider<RemoteServiceManager> serviceManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public AppRepository get() {
    // MembersInjectors.injectMembers runs the injector on the new object and returns that same
    // object, so callers never receive a repository with its fields still unset.
    return MembersInjectors.injectMembers(membersInjector, new AppRepository(serviceManagerProvider.get()));
  }

  public static Factory<AppRepository> create(MembersInjector<AppRepository> membersInjector, Provider<RemoteServiceManager> serviceManagerProvider) {
    return new AppRepository_Factory(membersInjector, serviceManagerProvider);
  }
}
