/*
 * Supplies BaseDynamicRepository objects: each get() builds one from the current
 * RemoteServiceManager, from which the constructor takes the diagnose and dynamic clients. It then
 * runs the members injector to set the repository's five injected fields.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BaseDynamicRepository_Factory implements Factory<BaseDynamicRepository> {
  private final MembersInjector<BaseDynamicRepository> membersInjector;
  private final Provider<RemoteServiceManager> serviceManagerProvider;

  public BaseDynamicRepository_Factory(MembersInjector<BaseDynamicRepository> membersInjector, Provider<RemoteServiceManager> serviceManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  /**
   * Construction must come before injection: the injected stores are null until injectMembers
   * returns, while the two clients are already set.
   */
  @Override
  public BaseDynamicRepository get() {
    return MembersInjectors.injectMembers(membersInjector, new BaseDynamicRepository(serviceManagerProvider.get()));
  }

  public static Factory<BaseDynamicRepository> create(MembersInjector<BaseDynamicRepository> membersInjector, Provider<RemoteServiceManager> serviceManagerProvider) {
    return new BaseDynamicRepository_Factory(membersInjector, serviceManagerProvider);
  }
}
