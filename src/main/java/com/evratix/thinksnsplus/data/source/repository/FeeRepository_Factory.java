/*
 * Creates a FeeRepository in two steps: the constructor receives a RemoteServiceManager from its
 * provider, then the members injector fills the @Inject field before the object is returned. Each
 * get() call produces a fresh instance.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FeeRepository_Factory implements Factory<FeeRepository> {
  private final MembersInjector<FeeRepository> membersInjector;
  private final Provider<RemoteServiceManager> serviceManagerProvider;

  public FeeRepository_Factory(MembersInjector<FeeRepository> membersInjector, Provider<RemoteServiceManager> serviceManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public FeeRepository get() {
    // MembersInjectors.injectMembers runs the injector on the new object and returns that same
    // object, so callers never get it with its user repository unset.
    return MembersInjectors.injectMembers(membersInjector, new FeeRepository(serviceManagerProvider.get()));
  }

  public static Factory<FeeRepository> create(MembersInjector<FeeRepository> membersInjector, Provider<RemoteServiceManager> serviceManagerProvider) {
    return new FeeRepository_Factory(membersInjector, serviceManagerProvider);
  }
}
