/*
 * Creates CarInfoRepository objects: get() takes a RemoteServiceManager from its provider, builds
 * the repository with it, and then passes it to the members injector, which sets the application
 * field.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CarInfoRepository_Factory implements Factory<CarInfoRepository> {
  private final MembersInjector<CarInfoRepository> membersInjector;
  private final Provider<RemoteServiceManager> serviceManagerProvider;

  public CarInfoRepository_Factory(MembersInjector<CarInfoRepository> membersInjector, Provider<RemoteServiceManager> serviceManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  /**
   * A new repository is made on every call, and its application field stays null until
   * injectMembers has run.
   */
  @Override
  public CarInfoRepository get() {
    return MembersInjectors.injectMembers(membersInjector, new CarInfoRepository(serviceManagerProvider.get()));
  }

  public static Factory<CarInfoRepository> create(MembersInjector<CarInfoRepository> membersInjector, Provider<RemoteServiceManager> serviceManagerProvider) {
    return new CarInfoRepository_Factory(membersInjector, serviceManagerProvider);
  }
}
