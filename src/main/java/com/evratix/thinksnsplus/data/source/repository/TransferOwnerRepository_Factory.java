/*
 * Builds TransferOwnerRepository instances for the dependency graph: each get() constructs a new
 * repository from the current RemoteServiceManager, then hands it to the members injector, which
 * fills its field-injected dependencies before it is returned. Callers obtain the factory through
 * create(). The constructor's asserts check for null providers only when Java assertions are
 * enabled.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TransferOwnerRepository_Factory implements Factory<TransferOwnerRepository> {
  private final MembersInjector<TransferOwnerRepository> membersInjector;
  private final Provider<RemoteServiceManager> serviceManagerProvider;

  public TransferOwnerRepository_Factory(MembersInjector<TransferOwnerRepository> membersInjector, Provider<RemoteServiceManager> serviceManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public TransferOwnerRepository get() {
    return MembersInjectors.injectMembers(membersInjector, new TransferOwnerRepository(serviceManagerProvider.get()));
  }

  public static Factory<TransferOwnerRepository> create(MembersInjector<TransferOwnerRepository> membersInjector, Provider<RemoteServiceManager> serviceManagerProvider) {
    return new TransferOwnerRepository_Factory(membersInjector, serviceManagerProvider);
  }
}
